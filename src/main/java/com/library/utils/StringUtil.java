package com.library.utils;

import java.util.Locale;

public class StringUtil {

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** Two decimals, e.g. 12.5 -> "12.50". */
    public static String to2Decimal(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** The whole number in s, or 0 when s is empty or no whole number. */
    public static long toLong(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String s) {
        return CheckUtil.checkPhone(s);
    }

    /** Masks the middle four digits of a phone number: 13812345678 -> 138****5678. */
    public static String phone4Unknown(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
