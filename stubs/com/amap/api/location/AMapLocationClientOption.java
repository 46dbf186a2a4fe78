// Stand-in for AMapLocationClientOption of the AMap location SDK (not served by any registry):
// one fix or continuous fixes.
package com.amap.api.location;

public class AMapLocationClientOption {

    boolean mOnceLocation;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        mOnceLocation = onceLocation;
        return this;
    }
}
