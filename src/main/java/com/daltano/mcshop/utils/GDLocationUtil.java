/*
 * Gets a single location fix through the AMap client. A lazily created singleton exposes
 * startOnceLocation, which builds a new client for each call and sets it to fix once. Its wrapping
 * listener tears that client down before passing the location to the caller's listener.
 */
package com.daltano.mcshop.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One-shot location through the AMap location client.
 */
public class GDLocationUtil {

    private static GDLocationUtil instance;

    private GDLocationUtil() {
    }

    public static GDLocationUtil getInstance() {
        if (instance == null) {
            instance = new GDLocationUtil();
        }
        return instance;
    }

    /**
     * Starts a single fix; the client is released after it reports.
     */
    public void startOnceLocation(Context context, final AMapLocationListener listener) {
        // The application context keeps the client from holding on to the caller's Activity.
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is stopped and destroyed before the caller's listener runs, so it is
                // released even if that listener throws.
                client.stopLocation();
                client.onDestroy();
                listener.onLocationChanged(aMapLocation);
            }
        });
        client.startLocation();
    }
}
