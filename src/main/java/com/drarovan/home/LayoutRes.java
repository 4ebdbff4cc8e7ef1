/*
 * Re-exports the layout ids of the com.drarovan.hhome R class as constants in com.drarovan.home,
 * so binding code in this package, such as the include of empty_class, can name a layout without
 * importing that R class. Each constant holds the same value as the R.layout field of the same
 * name.
 */
package com.drarovan.home;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutRes {
    /**
     * The private constructor keeps the class from being instantiated; it exists only to hold
     * static constants.
     */
    private LayoutRes() {
    }

    /**
     * Names match the R.layout fields one for one, so LayoutRes.x and R.layout.x can be swapped
     * with no other change.
     */
    public static final int activity_home_search = R.layout.activity_home_search;
    public static final int activity_upload_photo = R.layout.activity_upload_photo;
    public static final int activity_upload_photo_succeed = R.layout.activity_upload_photo_succeed;
    public static final int dialog_home_class = R.layout.dialog_home_class;
    public static final int dialog_home_family = R.layout.dialog_home_family;
    public static final int empty_class = R.layout.empty_class;
    public static final int fragment_home = R.layout.fragment_home;
    public static final int fragment_home_class = R.layout.fragment_home_class;
    public static final int fragment_home_family = R.layout.fragment_home_family;
    public static final int fragment_home_family_child = R.layout.fragment_home_family_child;
    public static final int head_family = R.layout.head_family;
    public static final int item_banner_imageview = R.layout.item_banner_imageview;
    public static final int item_family_template = R.layout.item_family_template;
    public static final int item_home_class = R.layout.item_home_class;
    public static final int item_home_family = R.layout.item_home_family;
    public static final int item_search_child = R.layout.item_search_child;
    public static final int item_search_template = R.layout.item_search_template;
}
