/*
 * Maps the message module's two layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag against the one expected string for that layout and constructs the matching Impl.
 * getLayoutId goes the other way, from tag string to layout id, and convertBrIdToString names
 * binding variable ids from InnerBrLookup.
 */
package com.velritor.message;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.message.databinding.ActivityMessageDetailsBindingImpl;
import com.velritor.message.databinding.FragmentMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the message module's layout ids and view tags to their binding classes. Layouts it does
 * not know are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYMESSAGEDETAILS = 1;

    private static final int LAYOUT_FRAGMENTMESSAGE = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_details, LAYOUT_ACTIVITYMESSAGEDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key and the local indices start at 1, so 0
        // means the layout is not one of this module's.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout's root must carry its tag, because the tag is what selects the
                // binding class.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMESSAGEDETAILS: {
                    // Only the "_0" tag is accepted for each layout; any other tag throws, with
                    // the received value in the message.
                    if ("layout/activity_message_details_0".equals(tag)) {
                        return new ActivityMessageDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMESSAGE: {
                    if ("layout/fragment_message_0".equals(tag)) {
                        return new FragmentMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout only views[0] is checked: a missing tag throws, and otherwise the
            // method falls through to null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id outside 0 to 2.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // Both a null tag and an unknown tag give 0, which is never a valid resource id.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(3);
        static {
            // Id 0, "_all", stands for a change to the whole object rather than to one property.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
            sKeys.put(2, "onClickListener");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder compares against, and the values
         * are the layout resource ids.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
        static {
            sKeys.put("layout/activity_message_details_0", R.layout.activity_message_details);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
        }
    }
}
