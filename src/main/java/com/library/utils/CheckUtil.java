/*
 * Checks URL and mainland mobile-number text against regular expressions. Each check trims the
 * input first, and null always fails.
 */
package com.library.utils;

import java.util.regex.Pattern;

public class CheckUtil {
    /**
     * Needs an http or https scheme in any letter case, then a host with no blanks, slashes,
     * question marks or hashes.
     */
    private static final Pattern URL = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$", Pattern.CASE_INSENSITIVE);
    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    public static boolean checkURL(String url) {
        return url != null && URL.matcher(url.trim()).matches();
    }

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
