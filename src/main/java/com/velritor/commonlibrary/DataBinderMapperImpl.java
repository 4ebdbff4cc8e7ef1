package com.velritor.commonlibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.ActivityFileTransferBindingImpl;
import com.velritor.commonlibrary.databinding.BaseToolbarBindingImpl;
import com.velritor.commonlibrary.databinding.FragmentFilesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layoutres.BaseViewIds;

/**
 * Maps this module's layout ids and view tags to their binding classes. Layouts it does not know
 * are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local codes run from 1 to 15 and serve as switch cases. They must stay distinct and
     * nonzero, because 0 means "not found".
     */
    private static final int LAYOUT_ACTIVITYFILETRANSFER = 1;

    private static final int LAYOUT_BASETOOLBAR = 5;

    private static final int LAYOUT_FRAGMENTFILES = 11;

    /**
     * SparseIntArray.get returns 0 for an absent key. An id from another module therefore yields 0
     * and skips the switch. The capacity of 15 matches the puts below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.activity_file_transfer, LAYOUT_ACTIVITYFILETRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.base_toolbar, LAYOUT_BASETOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BaseViewIds.fragment_files, LAYOUT_FRAGMENTFILES);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The resource id is first turned into the small local code, then switched on.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view without a tag cannot be matched to a layout, so it fails with a
            // RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYFILETRANSFER: {
                    // The tag must equal the same string keyed in InnerLayoutIdLookup. Renaming
                    // one without the other makes this layout throw.
                    if ("layout/activity_file_transfer_0".equals(tag)) {
                        return new ActivityFileTransferBindingImpl(component, view);
                    }
                    // A known layout id with a wrong tag is an error, not a fallthrough to another
                    // mapper.
                    throw new IllegalArgumentException("The tag for activity_file_transfer is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBAR: {
                    if ("layout/base_toolbar_0".equals(tag)) {
                        return new BaseToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTFILES: {
                    if ("layout/fragment_files_0".equals(tag)) {
                        return new FragmentFilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
                }
            }
        }
        // Ids that are not in the lookup return null here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard runs before views[0] is read, so a null or empty array returns null.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get yields null for an id outside 0 to 4.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is guarded, because the map returns null for unknown tags.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Binding variable ids 0 to 4 and their names, read by convertBrIdToString.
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
     * Tag string to layout resource id. The keys must match the tags checked in getDataBinder.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);
        static {
            sKeys.put("layout/activity_file_transfer_0", BaseViewIds.activity_file_transfer);
            sKeys.put("layout/base_toolbar_0", BaseViewIds.base_toolbar);
            sKeys.put("layout/fragment_files_0", BaseViewIds.fragment_files);
        }
    }
}
