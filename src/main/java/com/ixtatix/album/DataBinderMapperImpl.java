/*
 * Maps this module's layout resource ids and the tags stamped on their root views to the generated
 * binding classes. getDataBinder converts a layout id to a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the matching BindingImpl.
 * getLayoutId goes the other way, from tag to layout id, through LayoutTagMap. BrNames turns
 * variable ids back into names. collectDependencies lists the mappers of the libraries this module
 * uses, so layouts and variables it does not know can be handled by them.
 */
package com.ixtatix.album;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatix.album.databinding.ActivityClassAlbumBindingImpl;
import com.ixtatix.album.databinding.ActivityClassPhotoAlbumBindingImpl;
import com.ixtatix.album.databinding.ActivityPhotoAlbumSettingBindingImpl;
import com.ixtatix.album.databinding.ActivitySchoolAlbumBindingImpl;
import com.ixtatix.album.databinding.ActivitySmartAlbumBindingImpl;
import com.ixtatix.album.databinding.ItemPhotoSchoolBindingImpl;
import com.ixtatix.album.databinding.LayoutPhotoBottomBindingImpl;

import app.resource.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run from 1 to 7. The value 0 is kept free because SparseIntArray.get returns 0
     * for a missing key, and 0 therefore means "not one of ours".
     */
    private static final int LAYOUT_ACTIVITYCLASSALBUM = 1;

    private static final int LAYOUT_ACTIVITYCLASSPHOTOALBUM = 2;

    private static final int LAYOUT_ACTIVITYPHOTOALBUMSETTING = 3;

    private static final int LAYOUT_ACTIVITYSCHOOLALBUM = 4;

    private static final int LAYOUT_ACTIVITYSMARTALBUM = 5;

    private static final int LAYOUT_ITEMPHOTOSCHOOL = 6;

    private static final int LAYOUT_LAYOUTPHOTOBOTTOM = 7;

    /**
     * Keyed by resource layout id, valued by the local index used in the switch below. Its seven
     * entries must stay in step with LayoutTagMap and with the switch cases.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_class_album, LAYOUT_ACTIVITYCLASSALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_class_photo_album, LAYOUT_ACTIVITYCLASSPHOTOALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_photo_album_setting, LAYOUT_ACTIVITYPHOTOALBUMSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_school_album, LAYOUT_ACTIVITYSCHOOLALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_smart_album, LAYOUT_ACTIVITYSMARTALBUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_photo_school, LAYOUT_ITEMPHOTOSCHOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.layout_photo_bottom, LAYOUT_LAYOUTPHOTOBOTTOM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layoutId that is not registered above yields 0. The method then skips straight to
        // returning null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A root view produced by data binding carries a "layout/<name>_0" tag. A view without
            // one cannot be matched to a binding, so this is treated as a hard error rather than a
            // null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: a layoutId of LayoutIds.item_photo_school looks up index 6. The tag must
            // then equal "layout/item_photo_school_0" to get an ItemPhotoSchoolBindingImpl. Any
            // other tag throws IllegalArgumentException and shows the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCLASSALBUM: {
                    if("layout/activity_class_album_0".equals(tag)) {
                        return new ActivityClassAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_class_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCLASSPHOTOALBUM: {
                    if("layout/activity_class_photo_album_0".equals(tag)) {
                        return new ActivityClassPhotoAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_class_photo_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOALBUMSETTING: {
                    if("layout/activity_photo_album_setting_0".equals(tag)) {
                        return new ActivityPhotoAlbumSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_album_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSCHOOLALBUM: {
                    if("layout/activity_school_album_0".equals(tag)) {
                        return new ActivitySchoolAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_school_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSMARTALBUM: {
                    if("layout/activity_smart_album_0".equals(tag)) {
                        return new ActivitySmartAlbumBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smart_album is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPHOTOSCHOOL: {
                    if("layout/item_photo_school_0".equals(tag)) {
                        return new ItemPhotoSchoolBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo_school is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPHOTOBOTTOM: {
                    if("layout/layout_photo_bottom_0".equals(tag)) {
                        return new LayoutPhotoBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_photo_bottom is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layouts not registered in this mapper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same "unknown" value that a failed lookup gives.
        if (tag == null) {
            return 0;
        }
        // An unknown tag leaves tmpVal null, which is reported as 0 rather than unboxed.
        Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in BrNames.
        return BrNames.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below. Each one covers the layouts and
        // variables of one library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
        result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Index 0 is "_all". The other entries hold the names of the bindable variables, sorted by id.
     */
    public static class BrNames {
        public static final SparseArray<String> brNames = new SparseArray<String>(6);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "btName");
            brNames.put(2, "data");
            brNames.put(3, "onClickListener");
            brNames.put(4, "title");
            brNames.put(5, "titleName");
        }
    }

    /**
     * The inverse of the tags checked in getDataBinder. Each key must match the string that
     * getDataBinder compares against exactly.
     */
    public static class LayoutTagMap {
        public static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(7);
        static {
            layoutTagToId.put("layout/activity_class_album_0", LayoutIds.activity_class_album);
            layoutTagToId.put("layout/activity_class_photo_album_0", LayoutIds.activity_class_photo_album);
            layoutTagToId.put("layout/activity_photo_album_setting_0", LayoutIds.activity_photo_album_setting);
            layoutTagToId.put("layout/activity_school_album_0", LayoutIds.activity_school_album);
            layoutTagToId.put("layout/activity_smart_album_0", LayoutIds.activity_smart_album);
            layoutTagToId.put("layout/item_photo_school_0", LayoutIds.item_photo_school);
            layoutTagToId.put("layout/layout_photo_bottom_0", LayoutIds.layout_photo_bottom);
        }
    }
}
