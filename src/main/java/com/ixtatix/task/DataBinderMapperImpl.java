/*
 * Maps layout resource ids and view tags of this module's data-bound layouts to their binding
 * classes, so the data binding runtime can build a binding for an inflated view. A layout id is
 * first turned into an index from 1 to 13 by layoutIndices. getDataBinder then checks that the
 * root view's tag equals the expected "layout/<name>_0" string before constructing the matching
 * Impl class. LayoutTagLookup gives the reverse path from tag to layout id, and BindingNameLookup
 * turns binding variable ids into names. Other modules' mappers are returned by
 * collectDependencies.
 */
package com.ixtatix.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatix.task.databinding.ActivityClassTaskBindingImpl;
import com.ixtatix.task.databinding.ActivityClockListBindingImpl;
import com.ixtatix.task.databinding.ActivityTeamTaskDetailsBindingImpl;
import com.ixtatix.task.databinding.ActivityTeamTaskReleaseBindingImpl;
import com.ixtatix.task.databinding.FootTaskReleaseBindingImpl;
import com.ixtatix.task.databinding.FragmentClassTaskBindingImpl;
import com.ixtatix.task.databinding.FragmentClockListBindingImpl;
import com.ixtatix.task.databinding.FragmentTeamPhotoBindingImpl;
import com.ixtatix.task.databinding.HeadTaskReleaseBindingImpl;
import com.ixtatix.task.databinding.ItemClockNameBindingImpl;
import com.ixtatix.task.databinding.ItemTeamLookPhotoBindingImpl;
import com.ixtatix.task.databinding.ItemTeamTaskDetailsBindingImpl;
import com.ixtatix.task.databinding.ItemTeamUserDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res4.LayoutIds;

public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> index of the binding created for it
  public static final SparseIntArray layoutIndices = new SparseIntArray(13);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 in
    // getDataBinder means the layout is not one of these thirteen. Each index put here must have a
    // matching case in getDataBinder's switch.
    layoutIndices.put(LayoutIds.activity_class_task, 1);
    layoutIndices.put(LayoutIds.activity_clock_list, 2);
    layoutIndices.put(LayoutIds.activity_team_task_details, 3);
    layoutIndices.put(LayoutIds.activity_team_task_release, 4);
    layoutIndices.put(LayoutIds.foot_task_release, 5);
    layoutIndices.put(LayoutIds.fragment_class_task, 6);
    layoutIndices.put(LayoutIds.fragment_clock_list, 7);
    layoutIndices.put(LayoutIds.fragment_team_photo, 8);
    layoutIndices.put(LayoutIds.head_task_release, 9);
    layoutIndices.put(LayoutIds.item_clock_name, 10);
    layoutIndices.put(LayoutIds.item_team_look_photo, 11);
    layoutIndices.put(LayoutIds.item_team_task_details, 12);
    layoutIndices.put(LayoutIds.item_team_user_details, 13);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list and fresh mapper instances on every call, one per dependent module.
    // Layout ids and tags this mapper answers with null or 0 can then be looked up through them;
    // the capacity of 5 equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Returns null for an id with no entry in BindingNameLookup, for example 7, because
    // SparseArray.get without a default gives null.
    return BindingNameLookup.names.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id with no entry in layoutIndices yields 0, which skips the tag check and the
    // switch and returns null.
    int index = layoutIndices.get(layoutId);
    if (index > 0) {
      Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout, so this case throws rather than
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. For example, LayoutIds.item_clock_name maps to index 10,
      // so the tag must be exactly "layout/item_clock_name_0". Any other tag raises
      // IllegalArgumentException naming the received tag; on a match a new
      // ItemClockNameBindingImpl is built over that view.
      switch (index) {
        case 1:
          if (!"layout/activity_class_task_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_class_task is invalid. Received: " + tag);
          }
          return new ActivityClassTaskBindingImpl(component, view);
        case 2:
          if (!"layout/activity_clock_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_clock_list is invalid. Received: " + tag);
          }
          return new ActivityClockListBindingImpl(component, view);
        case 3:
          if (!"layout/activity_team_task_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_team_task_details is invalid. Received: " + tag);
          }
          return new ActivityTeamTaskDetailsBindingImpl(component, view);
        case 4:
          if (!"layout/activity_team_task_release_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_team_task_release is invalid. Received: " + tag);
          }
          return new ActivityTeamTaskReleaseBindingImpl(component, view);
        case 5:
          if (!"layout/foot_task_release_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for foot_task_release is invalid. Received: " + tag);
          }
          return new FootTaskReleaseBindingImpl(component, view);
        case 6:
          if (!"layout/fragment_class_task_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_class_task is invalid. Received: " + tag);
          }
          return new FragmentClassTaskBindingImpl(component, view);
        case 7:
          if (!"layout/fragment_clock_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_clock_list is invalid. Received: " + tag);
          }
          return new FragmentClockListBindingImpl(component, view);
        case 8:
          if (!"layout/fragment_team_photo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_team_photo is invalid. Received: " + tag);
          }
          return new FragmentTeamPhotoBindingImpl(component, view);
        case 9:
          if (!"layout/head_task_release_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for head_task_release is invalid. Received: " + tag);
          }
          return new HeadTaskReleaseBindingImpl(component, view);
        case 10:
          if (!"layout/item_clock_name_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_clock_name is invalid. Received: " + tag);
          }
          return new ItemClockNameBindingImpl(component, view);
        case 11:
          if (!"layout/item_team_look_photo_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_team_look_photo is invalid. Received: " + tag);
          }
          return new ItemTeamLookPhotoBindingImpl(component, view);
        case 12:
          if (!"layout/item_team_task_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_team_task_details is invalid. Received: " + tag);
          }
          return new ItemTeamTaskDetailsBindingImpl(component, view);
        case 13:
          if (!"layout/item_team_user_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_team_user_details is invalid. Received: " + tag);
          }
          return new ItemTeamUserDetailsBindingImpl(component, view);
        default:
          break;
      }
    }
    // Reached when layoutId has no entry in layoutIndices.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only for a layout id this mapper knows. When the
    // check passes, and in every other case, the result is null, so no binding is built here from
    // an array of root views.
    if (views != null && views.length != 0 && layoutIndices.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not found" value layoutIndices uses. For example,
    // "layout/foot_task_release_0" returns LayoutIds.foot_task_release.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutTagLookup.tagToLayoutId.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  // layout tag -> layout resource id
  public static class LayoutTagLookup {
    /**
     * Keys must match, character for character, the tags compared in getDataBinder. Otherwise
     * getLayoutId and getDataBinder would disagree about the same view.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(13);

    static {
      tagToLayoutId.put("layout/activity_class_task_0", LayoutIds.activity_class_task);
      tagToLayoutId.put("layout/activity_clock_list_0", LayoutIds.activity_clock_list);
      tagToLayoutId.put("layout/activity_team_task_details_0", LayoutIds.activity_team_task_details);
      tagToLayoutId.put("layout/activity_team_task_release_0", LayoutIds.activity_team_task_release);
      tagToLayoutId.put("layout/foot_task_release_0", LayoutIds.foot_task_release);
      tagToLayoutId.put("layout/fragment_class_task_0", LayoutIds.fragment_class_task);
      tagToLayoutId.put("layout/fragment_clock_list_0", LayoutIds.fragment_clock_list);
      tagToLayoutId.put("layout/fragment_team_photo_0", LayoutIds.fragment_team_photo);
      tagToLayoutId.put("layout/head_task_release_0", LayoutIds.head_task_release);
      tagToLayoutId.put("layout/item_clock_name_0", LayoutIds.item_clock_name);
      tagToLayoutId.put("layout/item_team_look_photo_0", LayoutIds.item_team_look_photo);
      tagToLayoutId.put("layout/item_team_task_details_0", LayoutIds.item_team_task_details);
      tagToLayoutId.put("layout/item_team_user_details_0", LayoutIds.item_team_user_details);
    }
  }

  // binding variable id -> variable name
  public static class BindingNameLookup {
    /**
     * Ids 0 to 6 are stored, and the capacity of 7 equals that count.
     */
    public static final SparseArray<String> names = new SparseArray<>(7);

    static {
      names.put(0, "_all");
      names.put(1, "admin");
      names.put(2, "btName");
      names.put(3, "data");
      names.put(4, "item");
      names.put(5, "onClickListener");
      names.put(6, "titleName");
    }
  }
}
