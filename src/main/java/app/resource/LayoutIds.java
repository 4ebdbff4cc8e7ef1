/*
 * Copies R.layout values from the com.drarovan.hhome R class into static fields, giving the code
 * one holder for the layout ids it refers to; each value is the kind of int that
 * LayoutInflater.inflate or Activity.setContentView accepts.
 */
package app.resource;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_class_album = R.layout.activity_class_album;
    public static final int activity_class_photo_album = R.layout.activity_class_photo_album;
    public static final int activity_photo_album_setting = R.layout.activity_photo_album_setting;
    public static final int activity_school_album = R.layout.activity_school_album;
    public static final int activity_smart_album = R.layout.activity_smart_album;
    public static final int dialog_new_album = R.layout.dialog_new_album;
    public static final int item_photo_album = R.layout.item_photo_album;
    public static final int item_photo_album_header = R.layout.item_photo_album_header;
    public static final int item_photo_album_video = R.layout.item_photo_album_video;
    public static final int item_photo_school = R.layout.item_photo_school;
    /**
     * item_unknown here and in app.resources2.LayoutIds both read R.layout.item_unknown, so the
     * two fields are equal.
     */
    public static final int item_unknown = R.layout.item_unknown;
    public static final int layout_photo_bottom = R.layout.layout_photo_bottom;
}
