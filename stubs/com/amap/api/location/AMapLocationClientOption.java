// Stand-in for AMapLocationClientOption of the AMap location SDK (not served by any registry):
// the stand-in client gives one fix only, so there is nothing to hold.
package com.amap.api.location;

public class AMapLocationClientOption {

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        return this;
    }
}
