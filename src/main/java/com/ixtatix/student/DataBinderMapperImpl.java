/*
 * Maps this module's 33 data-binding layouts to their binding classes and back, for the
 * data-binding runtime to query. A static table turns a layout resource id into a local code from
 * 1 to 33. getDataBinder switches on that code, checks the root view's tag against the expected
 * string and builds the matching binding. getLayoutId runs the other way, from a tag string to a
 * layout id, through a second static table, and convertBrIdToString resolves bindable property ids
 * to names. The tables, the switch cases and the tag strings must agree with one another for a
 * layout to bind.
 */
package com.ixtatix.student;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

import app.resources2.LayoutIds;

/**
 * All lookup data lives in static fields filled once in static blocks when the class is first
 * loaded, and every method only reads them, so instances carry no state of their own and any
 * number of them answer alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by layout resource id, valued with a local code that selects a case in getDataBinder;
     * SparseIntArray.get returns 0 for a missing key, which is why codes start at 1 and 0 stands
     * for a layout outside this module. The initial capacity of 33 matches the entry count, and
     * more entries only make the array grow.
     */
    public static final android.util.SparseIntArray layoutCodes = new android.util.SparseIntArray(33);

    static {
        // Codes follow the alphabetical order of the layout names; a new layout needs a fresh code
        // here, a case with that code in getDataBinder and an entry in InnerLayoutIdLookup, or it
        // will bind on one path and not the other.
        layoutCodes.put(LayoutIds.activity_add_base, 1);
        layoutCodes.put(LayoutIds.activity_add_health, 2);
        layoutCodes.put(LayoutIds.activity_add_honor, 3);
        layoutCodes.put(LayoutIds.activity_add_job, 4);
        layoutCodes.put(LayoutIds.activity_add_subject, 5);
        layoutCodes.put(LayoutIds.activity_archives_settings, 6);
        layoutCodes.put(LayoutIds.activity_child_archives, 7);
        layoutCodes.put(LayoutIds.activity_record_base, 8);
        layoutCodes.put(LayoutIds.activity_select_child, 9);
        layoutCodes.put(LayoutIds.activity_select_student_profile, 10);
        layoutCodes.put(LayoutIds.activity_update_record_list, 11);
        layoutCodes.put(LayoutIds.dialog_archives_style, 12);
        layoutCodes.put(LayoutIds.dialog_select_month, 13);
        layoutCodes.put(LayoutIds.frag_home_album, 14);
        layoutCodes.put(LayoutIds.frag_home_growth_record, 15);
        layoutCodes.put(LayoutIds.fragment_home_base, 16);
        layoutCodes.put(LayoutIds.fragment_home_dynamic, 17);
        layoutCodes.put(LayoutIds.fragment_home_health, 18);
        layoutCodes.put(LayoutIds.fragment_home_honor, 19);
        layoutCodes.put(LayoutIds.fragment_home_job, 20);
        layoutCodes.put(LayoutIds.fragment_home_subject, 21);
        layoutCodes.put(LayoutIds.item_home_album_time, 22);
        layoutCodes.put(LayoutIds.item_select_month, 23);
        layoutCodes.put(LayoutIds.item_select_student_profile, 24);
        layoutCodes.put(LayoutIds.item_student_archive, 25);
        layoutCodes.put(LayoutIds.item_student_base, 26);
        layoutCodes.put(LayoutIds.item_student_health, 27);
        layoutCodes.put(LayoutIds.item_student_subject, 28);
        layoutCodes.put(LayoutIds.item_update_record, 29);
        layoutCodes.put(LayoutIds.layout_album_vertical, 30);
        layoutCodes.put(LayoutIds.layout_event_vertical, 31);
        layoutCodes.put(LayoutIds.layout_set_left, 32);
        // Code 33 is the highest and matches the last switch case; a code added here without its
        // own case would fall through the switch, and getDataBinder would return null for that
        // layout.
        layoutCodes.put(LayoutIds.layout_year_vertical, 33);
    }

    /**
     * Builds the binding for a single root view inflated from layoutId. It returns null when the
     * layout is not in layoutCodes, and throws when the layout is known but the view has no tag or
     * a tag other than the one expected for that layout, so an unknown layout and a mismatched
     * view take different paths.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // Unknown ids come back as 0 and skip the whole block. Example:
        // LayoutIds.activity_add_health looks up to 2, so case 2 runs and expects the tag for that
        // layout.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of this module's, so views
            // of other layouts never reach the tag check.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose view has no tag can't be matched to a binding class, so
                // this is treated as an error rather than a null result.
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with the one literal string for its
            // layout, return a fresh binding built from component and view on a match, and
            // otherwise throw with the layout name and the tag received.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal, so a tag of any type is compared without a
                    // cast. Example: with code 1, a tag of "layout/activity_add_base_0" yields an
                    // ActivityAddBaseBindingImpl, while a view here tagged
                    // "layout/activity_add_health_0" throws.
                    if ("layout/activity_add_base_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityAddBaseBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_add_base is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_add_health_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityAddHealthBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_add_health is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_add_honor_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityAddHonorBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_add_honor is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_add_job_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityAddJobBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_add_job is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_add_subject_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityAddSubjectBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_add_subject is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_archives_settings_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityArchivesSettingsBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_archives_settings is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_child_archives_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityChildArchivesBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_child_archives is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_record_base_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityRecordBaseBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_record_base is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_select_child_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivitySelectChildBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_select_child is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_select_student_profile_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivitySelectStudentProfileBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_select_student_profile is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_update_record_list_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ActivityUpdateRecordListBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for activity_update_record_list is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/dialog_archives_style_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.DialogArchivesStyleBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for dialog_archives_style is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/dialog_select_month_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.DialogSelectMonthBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for dialog_select_month is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/frag_home_album_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragHomeAlbumBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for frag_home_album is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/frag_home_growth_record_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragHomeGrowthRecordBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for frag_home_growth_record is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/fragment_home_base_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeBaseBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_base is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/fragment_home_dynamic_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeDynamicBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_dynamic is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/fragment_home_health_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeHealthBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_health is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/fragment_home_honor_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeHonorBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_honor is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/fragment_home_job_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeJobBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_job is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/fragment_home_subject_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.FragmentHomeSubjectBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for fragment_home_subject is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/item_home_album_time_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemHomeAlbumTimeBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_home_album_time is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/item_select_month_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemSelectMonthBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_select_month is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/item_select_student_profile_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemSelectStudentProfileBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_select_student_profile is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/item_student_archive_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemStudentArchiveBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_student_archive is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/item_student_base_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemStudentBaseBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_student_base is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/item_student_health_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemStudentHealthBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_student_health is invalid. Received: " + tag);
                }
                case  28: {
                    if ("layout/item_student_subject_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemStudentSubjectBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_student_subject is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/item_update_record_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.ItemUpdateRecordBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for item_update_record is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/layout_album_vertical_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.LayoutAlbumVerticalBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for layout_album_vertical is invalid. Received: " + tag);
                }
                case  31: {
                    if ("layout/layout_event_vertical_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.LayoutEventVerticalBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for layout_event_vertical is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/layout_set_left_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.LayoutSetLeftBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for layout_set_left is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/layout_year_vertical_0".equals(tag)) {
                        return new com.ixtatix.student.databinding.LayoutYearVerticalBindingImpl(component, view);
                    }
                    throw new java.lang.IllegalArgumentException("The tag for layout_year_vertical is invalid. Received: " + tag);
                }
            }
        }
        // Each known code either returns or throws inside its case, so control gets here only for
        // layout ids absent from layoutCodes or for a code with no case.
        return null;
    }

    /**
     * Variant for a layout given as several root views; the checks run against the first view in
     * the array.
     */
    @Override
    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {

        // A null or empty array yields null before any table lookup, so the views[0] read below
        // never indexes an empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        // Layouts outside layoutCodes yield null, the same rule the single-view method applies.
        if (layoutCodes.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is examined; a missing tag throws just as it does for a single
        // view.
        final Object tag = views[0].getTag();
        if (tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root view's tag to its layout resource id, answering 0 for a null tag
     * and for any tag not in InnerLayoutIdLookup. Example: "layout/item_select_month_0" gives
     * LayoutIds.item_select_month, which layoutCodes in turn maps to code 23.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get would take a null key and simply miss; this test returns the same 0 without
        // the lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // A missing key gives a null Integer, and unboxing it would throw, hence the explicit test
        // before the value is returned as an int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a bindable property id into its name through InnerBrLookup; ids outside 0 to 12 come
     * back null, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of five other packages in a fixed order, as new instances on each call,
     * so the caller owns the list it gets; the capacity of 5 matches the five add calls below.
     */
    @Override
    public java.util.List<DataBinderMapper> collectDependencies() {
        java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
        result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    /**
     * Id-to-name table for bindable properties. Id 0 is "_all", the id the data-binding library
     * uses for a change to every property, and the names from 1 to 12 run alphabetically; the
     * capacity of 13 matches the entry count.
     */
    public static class InnerBrLookup {
        public static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "btName");
            sKeys.put(2, "data");
            sKeys.put(3, "isChecked");
            sKeys.put(4, "isFamily");
            sKeys.put(5, "item");
            sKeys.put(6, "name");
            sKeys.put(7, "onClickListener");
            sKeys.put(8, "showAll");
            sKeys.put(9, "showDelete");
            sKeys.put(10, "style");
            sKeys.put(11, "textMonth");
            sKeys.put(12, "titleName");
        }
    }

    /**
     * Tag-to-layout-id table read by getLayoutId. Its keys are the same 33 strings the switch in
     * getDataBinder compares against, and its values are the same LayoutIds constants that key
     * layoutCodes, so this table and layoutCodes plus the switch are two directions over one set
     * of layouts.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

        static {
            // Each key is "layout/" plus the layout name plus "_0". A key mistyped here would make
            // getLayoutId return 0 for that layout while getDataBinder still accepts the correct
            // tag.
            sKeys.put("layout/activity_add_base_0", LayoutIds.activity_add_base);
            sKeys.put("layout/activity_add_health_0", LayoutIds.activity_add_health);
            sKeys.put("layout/activity_add_honor_0", LayoutIds.activity_add_honor);
            sKeys.put("layout/activity_add_job_0", LayoutIds.activity_add_job);
            sKeys.put("layout/activity_add_subject_0", LayoutIds.activity_add_subject);
            sKeys.put("layout/activity_archives_settings_0", LayoutIds.activity_archives_settings);
            sKeys.put("layout/activity_child_archives_0", LayoutIds.activity_child_archives);
            sKeys.put("layout/activity_record_base_0", LayoutIds.activity_record_base);
            sKeys.put("layout/activity_select_child_0", LayoutIds.activity_select_child);
            sKeys.put("layout/activity_select_student_profile_0", LayoutIds.activity_select_student_profile);
            sKeys.put("layout/activity_update_record_list_0", LayoutIds.activity_update_record_list);
            sKeys.put("layout/dialog_archives_style_0", LayoutIds.dialog_archives_style);
            sKeys.put("layout/dialog_select_month_0", LayoutIds.dialog_select_month);
            sKeys.put("layout/frag_home_album_0", LayoutIds.frag_home_album);
            sKeys.put("layout/frag_home_growth_record_0", LayoutIds.frag_home_growth_record);
            sKeys.put("layout/fragment_home_base_0", LayoutIds.fragment_home_base);
            sKeys.put("layout/fragment_home_dynamic_0", LayoutIds.fragment_home_dynamic);
            sKeys.put("layout/fragment_home_health_0", LayoutIds.fragment_home_health);
            sKeys.put("layout/fragment_home_honor_0", LayoutIds.fragment_home_honor);
            sKeys.put("layout/fragment_home_job_0", LayoutIds.fragment_home_job);
            sKeys.put("layout/fragment_home_subject_0", LayoutIds.fragment_home_subject);
            sKeys.put("layout/item_home_album_time_0", LayoutIds.item_home_album_time);
            sKeys.put("layout/item_select_month_0", LayoutIds.item_select_month);
            sKeys.put("layout/item_select_student_profile_0", LayoutIds.item_select_student_profile);
            sKeys.put("layout/item_student_archive_0", LayoutIds.item_student_archive);
            sKeys.put("layout/item_student_base_0", LayoutIds.item_student_base);
            sKeys.put("layout/item_student_health_0", LayoutIds.item_student_health);
            sKeys.put("layout/item_student_subject_0", LayoutIds.item_student_subject);
            sKeys.put("layout/item_update_record_0", LayoutIds.item_update_record);
            sKeys.put("layout/layout_album_vertical_0", LayoutIds.layout_album_vertical);
            sKeys.put("layout/layout_event_vertical_0", LayoutIds.layout_event_vertical);
            sKeys.put("layout/layout_set_left_0", LayoutIds.layout_set_left);
            sKeys.put("layout/layout_year_vertical_0", LayoutIds.layout_year_vertical);
        }
    }
}
