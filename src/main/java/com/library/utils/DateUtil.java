package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /** Reformats a date text from one pattern to another; a text that does not parse is returned as it is. */
    public static String parseToString(String time, String fromPattern, String toPattern) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(fromPattern, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
