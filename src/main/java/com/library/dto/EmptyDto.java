package com.library.dto;

/**
 * Type of an answer whose data is ignored.
 */
public class EmptyDto {
}
