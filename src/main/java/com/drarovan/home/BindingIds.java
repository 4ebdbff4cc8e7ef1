package com.drarovan.home;

/**
 * Values follow com.drarovan.hhome's app-wide table, not this package's local one.
 */
public class BindingIds {
    public static final int all = 0;

    public static final int clickListener = 4;

    public static final int data = 5;

    public static final int onClickListener = 14;

    public static final int album = 101;

    public static final int dynamicImage = 103;

    public static final int item = 104;

    public static final int poiItem = 105;

    public static final int subtitle = 106;

    public static final int toolbar = 108;

    public static final int title = 30;

    public static final int clickHandler = 152;

    public static final int childItem = 401;

    public static final int tagItem = 402;
}
