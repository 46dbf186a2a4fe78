// Stand-in for AMapLocationClient of the AMap location SDK (not served by any registry), on the
// platform LocationManager: one fix, the newest last known location of the GPS / network / passive providers,
// else the first update from the enabled ones on the main looper; the city comes from the platform Geocoder
// (null if none). Results are delivered on the main thread. Error codes: 0 = a fix,
// 12 = no location permission, 13 = no enabled provider or no fix within 30 s.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private static final long FIX_TIMEOUT_MS = 30000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final LocationListener mUpdates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable mTimeout = new Runnable() {
        @Override
        public void run() {
            stopLocation();
            deliver(error(13));
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The option is ignored, so this stub gives one fix per startLocation call whatever the option
     * says; the SDK client applies it, and by default keeps delivering fixes at an interval unless
     * once-only locating is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            post(error(12));
            return;
        }
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            post(error(13));
            return;
        }
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER};
        Location best = null;
        for (String provider : providers) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            post(toAMapLocation(best));
            return;
        }
        mStarted = true;
        boolean requested = false;
        for (String provider : providers) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider) && manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, 1000L, 0f, mUpdates, Looper.getMainLooper());
                requested = true;
            }
        }
        if (!requested) {
            stopLocation();
            post(error(13));
        } else {
            mHandler.postDelayed(mTimeout, FIX_TIMEOUT_MS);
        }
    }

    public void stopLocation() {
        mHandler.removeCallbacks(mTimeout);
        if (mStarted) {
            mStarted = false;
            LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                manager.removeUpdates(mUpdates);
            }
        }
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void onFix(Location location) {
        stopLocation();
        deliver(toAMapLocation(location));
    }

    private AMapLocation toAMapLocation(Location location) {
        AMapLocation result = new AMapLocation(location);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(mContext).getFromLocation(
                        location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.mCity = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                // no city: the fix itself is still good
            }
        }
        return result;
    }

    private static AMapLocation error(int code) {
        AMapLocation result = new AMapLocation("");
        result.mErrorCode = code;
        return result;
    }

    private void post(final AMapLocation location) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }
}
