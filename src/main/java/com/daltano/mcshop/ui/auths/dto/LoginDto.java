/*
 * Plain public fields for a token, mobile number, email and nickname.
 */
package com.daltano.mcshop.ui.auths.dto;

public class LoginDto {
    public String token;
    public String mobile;
    public String email;
    public String nickName;
}
