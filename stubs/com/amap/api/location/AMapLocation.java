// Stand-in for AMapLocation of the AMap location SDK (not served by any registry): a platform Location
// plus an error code (0 = a fix) and the city name.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    int mErrorCode;
    String mCity;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getCity() {
        return mCity;
    }
}
