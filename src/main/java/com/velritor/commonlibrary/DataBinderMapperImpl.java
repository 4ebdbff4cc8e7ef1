/*
 * Resolves layout resource ids and root-view tags into binding objects for fifteen layouts. A
 * static SparseIntArray turns each BaseViewIds layout id into a private code from 1 to 15.
 * getDataBinder switches on that code, requires the root view's tag to equal the matching
 * "layout/<name>_0" string, and builds the matching BindingImpl. getLayoutId runs the other way,
 * from tag string to layout id, through InnerLayoutIdLookup, and convertBrIdToString reads
 * variable names from InnerBrLookup. Both lookup tables are filled once in static initializers and
 * only read by the methods shown, while collectDependencies returns mappers from four other
 * packages.
 */
package com.velritor.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.ActivityFileTransferBindingImpl;
import com.velritor.commonlibrary.databinding.ActivitySearchAddressBindingImpl;
import com.velritor.commonlibrary.databinding.ActivitySelectAddressBindingImpl;
import com.velritor.commonlibrary.databinding.ActivityWebViewBindingImpl;
import com.velritor.commonlibrary.databinding.BaseToolbar2BindingImpl;
import com.velritor.commonlibrary.databinding.BaseToolbar3BindingImpl;
import com.velritor.commonlibrary.databinding.BaseToolbarBindingImpl;
import com.velritor.commonlibrary.databinding.DialogComingSoonBindingImpl;
import com.velritor.commonlibrary.databinding.DialogHomeTemplateBindingImpl;
import com.velritor.commonlibrary.databinding.EmptyClassBindingImpl;
import com.velritor.commonlibrary.databinding.FragmentFilesBindingImpl;
import com.velritor.commonlibrary.databinding.ItemDynamicMorePicBindingImpl;
import com.velritor.commonlibrary.databinding.ItemPhotoClassBindingImpl;
import com.velritor.commonlibrary.databinding.ItemSearchAddressBindingImpl;
import com.velritor.commonlibrary.databinding.ItemSmartAlbumBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layoutres.BaseViewIds;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Private layout codes run from 1 to 15 and serve only as switch cases. They start at 1
     * because SparseIntArray.get returns 0 for a missing key, so getDataBinder reads 0 as "not one
     * of these layouts". A layout given code 0 could never be reached.
     */
    private static final int LAYOUT_ACTIVITYFILETRANSFER = 1;

    private static final int LAYOUT_ACTIVITYSEARCHADDRESS = 2;

    private static final int LAYOUT_ACTIVITYSELECTADDRESS = 3;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

    private static final int LAYOUT_BASETOOLBAR = 5;

    private static final int LAYOUT_BASETOOLBAR2 = 6;

    private static final int LAYOUT_BASETOOLBAR3 = 7;

    private static final int LAYOUT_DIALOGCOMINGSOON = 8;

    private static final int LAYOUT_DIALOGHOMETEMPLATE = 9;

    private static final int LAYOUT_EMPTYCLASS = 10;

    private static final int LAYOUT_FRAGMENTFILES = 11;

    private static final int LAYOUT_ITEMDYNAMICMOREPIC = 12;

    private static final int LAYOUT_ITEMPHOTOCLASS = 13;

    private static final int LAYOUT_ITEMSEARCHADDRESS = 14;

    private static final int LAYOUT_ITEMSMARTALBUM = 15;

    /**
     * Capacity 15 matches the fifteen put calls below. Each BaseViewIds layout id maps to exactly
     * one code, and every code stored here needs its own case in getDataBinder's switch.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.activity_file_transfer, LAYOUT_ACTIVITYFILETRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.activity_search_address, LAYOUT_ACTIVITYSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.activity_select_address, LAYOUT_ACTIVITYSELECTADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.base_toolbar, LAYOUT_BASETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.base_toolbar2, LAYOUT_BASETOOLBAR2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.base_toolbar3, LAYOUT_BASETOOLBAR3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.dialog_coming_soon, LAYOUT_DIALOGCOMINGSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.dialog_home_template, LAYOUT_DIALOGHOMETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.empty_class, LAYOUT_EMPTYCLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.fragment_files, LAYOUT_FRAGMENTFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.item_dynamic_more_pic, LAYOUT_ITEMDYNAMICMOREPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.item_photo_class, LAYOUT_ITEMPHOTOCLASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.item_search_address, LAYOUT_ITEMSEARCHADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.item_smart_album, LAYOUT_ITEMSMARTALBUM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id absent from the table yields 0, skips the whole block and returns null. For
        // example, the base_toolbar2 id yields 6 and reaches the LAYOUT_BASETOOLBAR2 case.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts. An untagged root view for one of them throws
            // RuntimeException here, rather than quietly getting a null binding.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag and otherwise throws IllegalArgumentException
            // carrying the received tag. For example, layoutId base_toolbar with tag
            // "layout/base_toolbar2_0" maps to code 5, fails the equals test and throws, though
            // that tag is valid for another layout. Adding a layout means adding a constant, a
            // table entry, a case here and a key in InnerLayoutIdLookup.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFILETRANSFER: {
                    // Calling equals on the literal means a tag of another type, such as an
                    // Integer, compares false and reaches the throw instead of failing with
                    // ClassCastException.
                    if ("layout/activity_file_transfer_0".equals(tag)) {
                        return new ActivityFileTransferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_file_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCHADDRESS: {
                    if ("layout/activity_search_address_0".equals(tag)) {
                        return new ActivitySearchAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTADDRESS: {
                    if ("layout/activity_select_address_0".equals(tag)) {
                        return new ActivitySelectAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWEBVIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ActivityWebViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBAR: {
                    if ("layout/base_toolbar_0".equals(tag)) {
                        return new BaseToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBAR2: {
                    if ("layout/base_toolbar2_0".equals(tag)) {
                        return new BaseToolbar2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar2 is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBAR3: {
                    if ("layout/base_toolbar3_0".equals(tag)) {
                        return new BaseToolbar3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar3 is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOMINGSOON: {
                    if ("layout/dialog_coming_soon_0".equals(tag)) {
                        return new DialogComingSoonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_coming_soon is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGHOMETEMPLATE: {
                    if ("layout/dialog_home_template_0".equals(tag)) {
                        return new DialogHomeTemplateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_home_template is invalid. Received: " + tag);
                }
                case  LAYOUT_EMPTYCLASS: {
                    if ("layout/empty_class_0".equals(tag)) {
                        return new EmptyClassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for empty_class is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILES: {
                    if ("layout/fragment_files_0".equals(tag)) {
                        return new FragmentFilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDYNAMICMOREPIC: {
                    if ("layout/item_dynamic_more_pic_0".equals(tag)) {
                        return new ItemDynamicMorePicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dynamic_more_pic is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMPHOTOCLASS: {
                    if ("layout/item_photo_class_0".equals(tag)) {
                        return new ItemPhotoClassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_photo_class is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSEARCHADDRESS: {
                    if ("layout/item_search_address_0".equals(tag)) {
                        return new ItemSearchAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_address is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSMARTALBUM: {
                    if ("layout/item_smart_album_0".equals(tag)) {
                        return new ItemSmartAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_smart_album is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because each of the
        // fifteen cases either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also guarantees that
        // views[0] exists below.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the first view's tag is checked: a null tag throws
        // RuntimeException and any other tag falls through to null. No path in this overload
        // builds a binding.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Reads InnerBrLookup directly. Ids 0 to 4 give a name and any other id gives
        // SparseArray's default of null; for example, 3 gives "onClickListener" and 9 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added. Each call builds a new list holding new
        // mapper instances, so nothing is cached here and the returned list is the caller's own.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the HashMap is consulted. Zero is also the result for an
        // unknown tag, so callers cannot tell the two cases apart.
        if (tag == null) {
            return 0;
        }
        // Returning the Integer straight as an int would unbox null and throw
        // NullPointerException, so a missing key becomes 0 first. For example,
        // "layout/fragment_files_0" gives BaseViewIds.fragment_files and "layout/fragment_files_1"
        // gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Index-to-name table behind convertBrIdToString. Index 0 holds "_all" and indexes 1 to 4 hold
     * the variable names in alphabetical order; capacity 5 matches the five entries.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "btName");
            sKeys.put(2, "data");
            sKeys.put(3, "onClickListener");
            sKeys.put(4, "titleName");
        }
    }

    /**
     * Tag-to-layout table behind getLayoutId, the inverse of the tag checks in getDataBinder. Each
     * key must match, character for character, the literal tested in its switch case, or a tag
     * resolved here would be rejected there.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);
        static {
            sKeys.put("layout/activity_file_transfer_0", BaseViewIds.activity_file_transfer);
            sKeys.put("layout/activity_search_address_0", BaseViewIds.activity_search_address);
            sKeys.put("layout/activity_select_address_0", BaseViewIds.activity_select_address);
            sKeys.put("layout/activity_web_view_0", BaseViewIds.activity_web_view);
            sKeys.put("layout/base_toolbar_0", BaseViewIds.base_toolbar);
            sKeys.put("layout/base_toolbar2_0", BaseViewIds.base_toolbar2);
            sKeys.put("layout/base_toolbar3_0", BaseViewIds.base_toolbar3);
            sKeys.put("layout/dialog_coming_soon_0", BaseViewIds.dialog_coming_soon);
            sKeys.put("layout/dialog_home_template_0", BaseViewIds.dialog_home_template);
            sKeys.put("layout/empty_class_0", BaseViewIds.empty_class);
            sKeys.put("layout/fragment_files_0", BaseViewIds.fragment_files);
            sKeys.put("layout/item_dynamic_more_pic_0", BaseViewIds.item_dynamic_more_pic);
            sKeys.put("layout/item_photo_class_0", BaseViewIds.item_photo_class);
            sKeys.put("layout/item_search_address_0", BaseViewIds.item_search_address);
            sKeys.put("layout/item_smart_album_0", BaseViewIds.item_smart_album);
        }
    }
}
