// Stand-in for AMap's AMapLocationListener: told of each location the client finds.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
