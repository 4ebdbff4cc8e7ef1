// Stand-in for AndroidPicker's CountyEntity: a county's code and name.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class CountyEntity implements Serializable {

    private final String code;
    private final String name;

    public CountyEntity(String code, String name) {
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
