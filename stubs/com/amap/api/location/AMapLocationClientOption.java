// Stand-in for AMap's AMapLocationClientOption: what a location request asks for.
package com.amap.api.location;

/** One fix per start either way here; the cache setting does not change where the fix comes from. */
public class AMapLocationClientOption {

    boolean onceLocation;
    boolean needAddress = true;
    boolean locationCacheEnable = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Whether the fix should carry its address (the city). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }
}
