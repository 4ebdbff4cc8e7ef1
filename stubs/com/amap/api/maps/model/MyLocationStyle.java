// Stand-in for AMap's MyLocationStyle: how the map follows the device's location.
package com.amap.api.maps.model;

/** Type 1 (LOCATION_TYPE_LOCATE) finds the device once and moves the camera there. */
public class MyLocationStyle {

    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType = LOCATION_TYPE_LOCATE;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
