package com.daltano.mcshop.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * System helpers.
 */
public class SystemUtil {

    /**
     * The installed versionCode, or 0 when it cannot be read.
     */
    public static int getVesion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
