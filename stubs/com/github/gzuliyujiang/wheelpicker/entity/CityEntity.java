// Stand-in for AndroidPicker's CityEntity: a city's code and name.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class CityEntity implements Serializable {

    private final String code;
    private final String name;

    public CityEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /** The code. */
    public String a() {
        return code;
    }

    /** The name. */
    public String b() {
        return name;
    }
}
