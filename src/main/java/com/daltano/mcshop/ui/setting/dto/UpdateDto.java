/*
 * Plain holder of three public fields: a numeric version code, a version string and a URL.
 */
package com.daltano.mcshop.ui.setting.dto;

public class UpdateDto {
    public int versionCode;
    public String version;
    public String url;
}
