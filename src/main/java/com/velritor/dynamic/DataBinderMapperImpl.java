/*
 * Maps this module's layout resources to their binding classes for DataBindingUtil. A layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 10;
 * getDataBinder then checks the root view's tag against the layout's expected tag string and
 * builds the matching binding, throwing when the tag is missing or different. getLayoutId runs the
 * other way, from tag to layout id, and convertBrIdToString turns variable ids into names. Layouts
 * not in the table yield null or 0.
 */
package com.velritor.dynamic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.dynamic.databinding.ActivityAllTopicsBindingImpl;
import com.velritor.dynamic.databinding.ActivityCreateTopicsBindingImpl;
import com.velritor.dynamic.databinding.ActivityDynamicDetailsBindingImpl;
import com.velritor.dynamic.databinding.ActivityTopicsDetailsBindingImpl;
import com.velritor.dynamic.databinding.FragDynamicChildBindingImpl;
import com.velritor.dynamic.databinding.FragmentDynamicBindingImpl;
import com.velritor.dynamic.databinding.HeadDynamicDetailsBindingImpl;
import com.velritor.dynamic.databinding.HeadTopicsDetailsBindingImpl;
import com.velritor.dynamic.databinding.ItemDynamicDetailsBindingImpl;
import com.velritor.dynamic.databinding.ItemTopicsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the dynamic module's layout ids and view tags to their binding classes. Layouts it does
 * not know are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of this module's.
     */
    private static final int LAYOUT_ACTIVITYALLTOPICS = 1;

    private static final int LAYOUT_ACTIVITYCREATETOPICS = 2;

    private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 3;

    private static final int LAYOUT_ACTIVITYTOPICSDETAILS = 4;

    private static final int LAYOUT_FRAGDYNAMICCHILD = 5;

    private static final int LAYOUT_FRAGMENTDYNAMIC = 6;

    private static final int LAYOUT_HEADDYNAMICDETAILS = 7;

    private static final int LAYOUT_HEADTOPICSDETAILS = 8;

    private static final int LAYOUT_ITEMDYNAMICDETAILS = 9;

    private static final int LAYOUT_ITEMTOPICS = 10;

    /**
     * Capacity 10 matches the ten layouts put below; entries map R.layout ids to the local
     * numbers.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_topics, LAYOUT_ACTIVITYALLTOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_topics, LAYOUT_ACTIVITYCREATETOPICS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topics_details, LAYOUT_ACTIVITYTOPICSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_dynamic_child, LAYOUT_FRAGDYNAMICCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_dynamic_details, LAYOUT_HEADDYNAMICDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_topics_details, LAYOUT_HEADTOPICSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_details, LAYOUT_ITEMDYNAMICDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topics, LAYOUT_ITEMTOPICS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Example: a layout id from another module is absent, get gives 0, the test fails and the
        // method returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Every layout here is bound through its root tag, so a view without one cannot be
            // matched to a binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case handles one layout; adding a layout needs a constant, an entry in this
            // table, a case here and a tag entry in InnerLayoutIdLookup.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYALLTOPICS: {
                    // The tag has the form layout/<name>_0; calling equals on the constant also
                    // copes with a tag of another type without a cast.
                    if ("layout/activity_all_topics_0".equals(tag)) {
                        return new ActivityAllTopicsBindingImpl(component, view);
                    }
                    // A root tagged with another value was inflated from a different layout than
                    // the id given, which is reported rather than bound.
                    throw new IllegalArgumentException("The tag for activity_all_topics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCREATETOPICS: {
                    if ("layout/activity_create_topics_0".equals(tag)) {
                        return new ActivityCreateTopicsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_create_topics is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDYNAMICDETAILS: {
                    if ("layout/activity_dynamic_details_0".equals(tag)) {
                        return new ActivityDynamicDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTOPICSDETAILS: {
                    if ("layout/activity_topics_details_0".equals(tag)) {
                        return new ActivityTopicsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_topics_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGDYNAMICCHILD: {
                    if ("layout/frag_dynamic_child_0".equals(tag)) {
                        return new FragDynamicChildBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for frag_dynamic_child is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTDYNAMIC: {
                    if ("layout/fragment_dynamic_0".equals(tag)) {
                        return new FragmentDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADDYNAMICDETAILS: {
                    if ("layout/head_dynamic_details_0".equals(tag)) {
                        return new HeadDynamicDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for head_dynamic_details is invalid. Received: " + tag);
                }
                case  LAYOUT_HEADTOPICSDETAILS: {
                    if ("layout/head_topics_details_0".equals(tag)) {
                        return new HeadTopicsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for head_topics_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDYNAMICDETAILS: {
                    if ("layout/item_dynamic_details_0".equals(tag)) {
                        return new ItemDynamicDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dynamic_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTOPICS: {
                    if ("layout/item_topics_0".equals(tag)) {
                        return new ItemTopicsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_topics is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for a layout id absent from the table: each known id either returns a
        // binding or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is tested; for a known layout a missing tag throws, and
            // every path that does not throw returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id not in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Two mappers, the androidx base adapters mapper and the common library's mapper, in the
        // order they are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives null from the map, turned into 0, the same answer as for a null
        // tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * Variable ids to their names; id 0 is the whole-binding id named _all.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(5);
        static {
            sKeys.put(0, "_all");
            // SparseArray.put overwrites, so two names with the same id would leave only the later
            // one.
            sKeys.put(com.drarovan.home.BindingIds.clickListener, "clickListener");
            sKeys.put(com.drarovan.home.BindingIds.comment, "comment");
            sKeys.put(com.drarovan.home.BindingIds.item, "item");
            sKeys.put(com.drarovan.home.BindingIds.tagItem, "tagItem");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Tag to layout id, the reverse of INTERNAL_LAYOUT_ID_LOOKUP joined with the tag strings
         * checked in getDataBinder; the three must list the same ten layouts.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);
        static {
            // Keys carry the same _0 suffix that the getDataBinder checks compare against.
            sKeys.put("layout/activity_all_topics_0", R.layout.activity_all_topics);
            sKeys.put("layout/activity_create_topics_0", R.layout.activity_create_topics);
            sKeys.put("layout/activity_dynamic_details_0", R.layout.activity_dynamic_details);
            sKeys.put("layout/activity_topics_details_0", R.layout.activity_topics_details);
            sKeys.put("layout/frag_dynamic_child_0", R.layout.frag_dynamic_child);
            sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
            sKeys.put("layout/head_dynamic_details_0", R.layout.head_dynamic_details);
            sKeys.put("layout/head_topics_details_0", R.layout.head_topics_details);
            sKeys.put("layout/item_dynamic_details_0", R.layout.item_dynamic_details);
            sKeys.put("layout/item_topics_0", R.layout.item_topics);
        }
    }
}
