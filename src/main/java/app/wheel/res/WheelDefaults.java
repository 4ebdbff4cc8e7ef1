/*
 * Holds one int constant, WheelDefault, set to 2132017922 in the static block.
 */
package app.wheel.res;

/**
 * WheelView 相关的样式资源列表
 */
public final class WheelDefaults {

    public static final int WheelDefault;

    static {
        WheelDefault = 2132017922;
    }
}
