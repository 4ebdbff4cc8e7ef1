// Stand-in for AMap's AMapLocation: a location fix with the city it lies in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city;

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** The city name, when the address was asked for and could be found; else null. */
    public String getCity() {
        return city;
    }

    /** 0: this stand-in hands on only fixes it found, and null where it found none. */
    public int getErrorCode() {
        return 0;
    }

    void setCity(String city) {
        this.city = city;
    }
}
