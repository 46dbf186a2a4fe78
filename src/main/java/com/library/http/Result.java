package com.library.http;

/**
 * The server's answer envelope: {"code":200,"msg":"...","data":...}.
 */
public class Result<T> {
    public int code;
    public String msg;
    public T data;
}
