/*
 * Resolves data-binding classes for the publish module's layouts. A static table maps each layout
 * resource id to a private index from 1 to 25. getDataBinder switches on that index and checks the
 * root view's tag before it builds the matching binding, while InnerLayoutIdLookup maps the same
 * tags back to resource ids. InnerBrLookup names the bindable property ids, and
 * collectDependencies lists the mappers of other modules, so lookups that get null or 0 here can
 * be tried there. Adding a layout means keeping the constant, both tables and a switch case in
 * step.
 */
package com.velritor.publish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.publish.databinding.ActivityDraftsClassBindingImpl;
import com.velritor.publish.databinding.ActivityDynamicAddTagBindingImpl;
import com.velritor.publish.databinding.ActivityHomePublishNewBindingImpl;
import com.velritor.publish.databinding.ActivityPersonRecordBindingImpl;
import com.velritor.publish.databinding.ActivityPublishCompleteBindingImpl;
import com.velritor.publish.databinding.ActivityPublishDynamicBindingImpl;
import com.velritor.publish.databinding.ActivityRecordDetailsBindingImpl;
import com.velritor.publish.databinding.ActivitySelectRecipientBindingImpl;
import com.velritor.publish.databinding.ActivitySendPicturesBindingImpl;
import com.velritor.publish.databinding.ActivitySendPicturesTabBindingImpl;
import com.velritor.publish.databinding.ActivityStartTaskBindingImpl;
import com.velritor.publish.databinding.ActivitySyncClassBindingImpl;
import com.velritor.publish.databinding.ActivityTemplateBrowseBindingImpl;
import com.velritor.publish.databinding.FragmentDraftsClassBindingImpl;
import com.velritor.publish.databinding.FragmentMyReleasedBindingImpl;
import com.velritor.publish.databinding.FragmentSendPicturesBindingImpl;
import com.velritor.publish.databinding.FragmentSendPicturesTabBindingImpl;
import com.velritor.publish.databinding.FragmentStartTaskBindingImpl;
import com.velritor.publish.databinding.FragmentStartTaskChildBindingImpl;
import com.velritor.publish.databinding.HeadRecordDetailsBindingImpl;
import com.velritor.publish.databinding.ItemAddTagBindingImpl;
import com.velritor.publish.databinding.ItemDynamicTagBindingImpl;
import com.velritor.publish.databinding.ItemSendPicturesBindingImpl;
import com.velritor.publish.databinding.ItemStartTaskBindingImpl;
import com.velritor.publish.databinding.ItemTeamStartTaskBindingImpl;

import res.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not one of this module's. Each value must be unique, or two layouts would share one
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYDRAFTSCLASS = 1;

  private static final int LAYOUT_ACTIVITYDYNAMICADDTAG = 2;

  private static final int LAYOUT_ACTIVITYHOMEPUBLISHNEW = 3;

  private static final int LAYOUT_ACTIVITYPERSONRECORD = 4;

  private static final int LAYOUT_ACTIVITYPUBLISHCOMPLETE = 5;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 6;

  private static final int LAYOUT_ACTIVITYRECORDDETAILS = 7;

  private static final int LAYOUT_ACTIVITYSELECTRECIPIENT = 8;

  private static final int LAYOUT_ACTIVITYSENDPICTURES = 9;

  private static final int LAYOUT_ACTIVITYSENDPICTURESTAB = 10;

  private static final int LAYOUT_ACTIVITYSTARTTASK = 11;

  private static final int LAYOUT_ACTIVITYSYNCCLASS = 12;

  private static final int LAYOUT_ACTIVITYTEMPLATEBROWSE = 13;

  private static final int LAYOUT_FRAGMENTDRAFTSCLASS = 14;

  private static final int LAYOUT_FRAGMENTMYRELEASED = 15;

  private static final int LAYOUT_FRAGMENTSENDPICTURES = 16;

  private static final int LAYOUT_FRAGMENTSENDPICTURESTAB = 17;

  private static final int LAYOUT_FRAGMENTSTARTTASK = 18;

  private static final int LAYOUT_FRAGMENTSTARTTASKCHILD = 19;

  private static final int LAYOUT_HEADRECORDDETAILS = 20;

  private static final int LAYOUT_ITEMADDTAG = 21;

  private static final int LAYOUT_ITEMDYNAMICTAG = 22;

  private static final int LAYOUT_ITEMSENDPICTURES = 23;

  private static final int LAYOUT_ITEMSTARTTASK = 24;

  private static final int LAYOUT_ITEMTEAMSTARTTASK = 25;

  /**
   * Keyed by layout resource id, with the private index as the value. The initial capacity of 25
   * matches the number of entries put in below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class loads, before any lookup. If the same layout id were put twice,
    // only the last index would be kept, because put replaces an existing value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_drafts_class, LAYOUT_ACTIVITYDRAFTSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_dynamic_add_tag, LAYOUT_ACTIVITYDYNAMICADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_home_publish_new, LAYOUT_ACTIVITYHOMEPUBLISHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_person_record, LAYOUT_ACTIVITYPERSONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_publish_complete, LAYOUT_ACTIVITYPUBLISHCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_record_details, LAYOUT_ACTIVITYRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_select_recipient, LAYOUT_ACTIVITYSELECTRECIPIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_send_pictures, LAYOUT_ACTIVITYSENDPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_send_pictures_tab, LAYOUT_ACTIVITYSENDPICTURESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_start_task, LAYOUT_ACTIVITYSTARTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_sync_class, LAYOUT_ACTIVITYSYNCCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_template_browse, LAYOUT_ACTIVITYTEMPLATEBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_drafts_class, LAYOUT_FRAGMENTDRAFTSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_my_released, LAYOUT_FRAGMENTMYRELEASED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_send_pictures, LAYOUT_FRAGMENTSENDPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_send_pictures_tab, LAYOUT_FRAGMENTSENDPICTURESTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_start_task, LAYOUT_FRAGMENTSTARTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_start_task_child, LAYOUT_FRAGMENTSTARTTASKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.head_record_details, LAYOUT_HEADRECORDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_add_tag, LAYOUT_ITEMADDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_dynamic_tag, LAYOUT_ITEMDYNAMICTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_send_pictures, LAYOUT_ITEMSENDPICTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_start_task, LAYOUT_ITEMSTARTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_team_start_task, LAYOUT_ITEMTEAMSTARTTASK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch and ends at the null return, which tells the
    // caller this mapper does not own the layout. Example: LayoutRes.item_add_tag maps to 21, so
    // the LAYOUT_ITEMADDTAG case builds ItemAddTagBindingImpl when the tag is
    // "layout/item_add_tag_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every index in the table is positive, so this test separates known layouts from the 0
    // returned for missing keys.
    if(localizedLayoutId > 0) {
      // The tag on the inflated root view identifies the layout it came from. A missing tag fails
      // with RuntimeException before any case runs, and the view must be non-null for getTag to
      // succeed.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases mirror the constants above one to one, so every index from 1 to 25 is handled
      // and no default branch is reached for a known layout.
      switch(localizedLayoutId) {
        // Each case accepts exactly one tag string; any other tag throws IllegalArgumentException
        // naming the layout, instead of returning null.
        case  LAYOUT_ACTIVITYDRAFTSCLASS: {
          if ("layout/activity_drafts_class_0".equals(tag)) {
            return new ActivityDraftsClassBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout id can be traced.
          throw new IllegalArgumentException("The tag for activity_drafts_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICADDTAG: {
          if ("layout/activity_dynamic_add_tag_0".equals(tag)) {
            return new ActivityDynamicAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_add_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEPUBLISHNEW: {
          if ("layout/activity_home_publish_new_0".equals(tag)) {
            return new ActivityHomePublishNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_publish_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONRECORD: {
          if ("layout/activity_person_record_0".equals(tag)) {
            return new ActivityPersonRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHCOMPLETE: {
          if ("layout/activity_publish_complete_0".equals(tag)) {
            return new ActivityPublishCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
          if ("layout/activity_publish_dynamic_0".equals(tag)) {
            return new ActivityPublishDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDDETAILS: {
          if ("layout/activity_record_details_0".equals(tag)) {
            return new ActivityRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTRECIPIENT: {
          if ("layout/activity_select_recipient_0".equals(tag)) {
            return new ActivitySelectRecipientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_recipient is invalid. Received: " + tag);
        }
        // The send-pictures layouts exist in activity, tab, fragment and item forms, each with its
        // own index, tag and binding class, so these similar names must not be swapped between
        // cases.
        case  LAYOUT_ACTIVITYSENDPICTURES: {
          if ("layout/activity_send_pictures_0".equals(tag)) {
            return new ActivitySendPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDPICTURESTAB: {
          if ("layout/activity_send_pictures_tab_0".equals(tag)) {
            return new ActivitySendPicturesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_pictures_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTARTTASK: {
          if ("layout/activity_start_task_0".equals(tag)) {
            return new ActivityStartTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNCCLASS: {
          if ("layout/activity_sync_class_0".equals(tag)) {
            return new ActivitySyncClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sync_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEBROWSE: {
          if ("layout/activity_template_browse_0".equals(tag)) {
            return new ActivityTemplateBrowseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_browse is invalid. Received: " + tag);
        }
        // Fragment layouts resolve the same way as activity layouts; only the index, tag string
        // and binding class differ from case to case.
        case  LAYOUT_FRAGMENTDRAFTSCLASS: {
          if ("layout/fragment_drafts_class_0".equals(tag)) {
            return new FragmentDraftsClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drafts_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYRELEASED: {
          if ("layout/fragment_my_released_0".equals(tag)) {
            return new FragmentMyReleasedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_released is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDPICTURES: {
          if ("layout/fragment_send_pictures_0".equals(tag)) {
            return new FragmentSendPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDPICTURESTAB: {
          if ("layout/fragment_send_pictures_tab_0".equals(tag)) {
            return new FragmentSendPicturesTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_pictures_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTTASK: {
          if ("layout/fragment_start_task_0".equals(tag)) {
            return new FragmentStartTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTTASKCHILD: {
          if ("layout/fragment_start_task_child_0".equals(tag)) {
            return new FragmentStartTaskChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_task_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADRECORDDETAILS: {
          if ("layout/head_record_details_0".equals(tag)) {
            return new HeadRecordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_record_details is invalid. Received: " + tag);
        }
        // Each successful call constructs a new binding instance around the given view.
        case  LAYOUT_ITEMADDTAG: {
          if ("layout/item_add_tag_0".equals(tag)) {
            return new ItemAddTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDYNAMICTAG: {
          if ("layout/item_dynamic_tag_0".equals(tag)) {
            return new ItemDynamicTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dynamic_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDPICTURES: {
          if ("layout/item_send_pictures_0".equals(tag)) {
            return new ItemSendPicturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_send_pictures is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARTTASK: {
          if ("layout/item_start_task_0".equals(tag)) {
            return new ItemStartTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_start_task is invalid. Received: " + tag);
        }
        // The last index, 25, matches the capacity given to both INTERNAL_LAYOUT_ID_LOOKUP and
        // InnerLayoutIdLookup.
        case  LAYOUT_ITEMTEAMSTARTTASK: {
          if ("layout/item_team_start_task_0".equals(tag)) {
            return new ItemTeamStartTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_start_task is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP; a known id either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, this overload only checks that the first view carries a tag and then
    // returns null, because this mapper builds no binding from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later roots are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from a root-view tag to its layout resource id; a null tag returns 0 without
    // touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the HashMap, turned into 0 so the caller can move on. A known
    // tag such as "layout/fragment_my_released_0" returns LayoutRes.fragment_my_released after
    // unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Maps a bindable property id to its name, for example 3 to "onClickListener". Ids outside 0
    // to 4 return null, because SparseArray.get has no other default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The data-binding runtime calls this when the mapper is registered, so the mappers of dependent
   * libraries are searched as well as this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; the capacity of 5 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Each entry is the mapper of a dependency, used for layouts, tags and property ids this class
    // answers with null or 0.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each lookup table lives in its own nested class, so it is initialised only when first used,
   * apart from the other.
   */
  public static class InnerBrLookup {
    /**
     * Id 0, "_all", is the data-binding entry that stands for every property at once. Ids 1 to 4
     * name the bindable variables, and they must match the ids the generated bindings use.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "btName");
      sKeys.put(2, "data");
      sKeys.put(3, "onClickListener");
      sKeys.put(4, "titleName");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must equal, character for character, the tag strings tested in getDataBinder. Each
     * value must also be a key of INTERNAL_LAYOUT_ID_LOOKUP, or getLayoutId and getDataBinder
     * disagree about a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Example: the tag "layout/item_start_task_0" resolves to LayoutRes.item_start_task, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into index 24.
      sKeys.put("layout/activity_drafts_class_0", LayoutRes.activity_drafts_class);
      sKeys.put("layout/activity_dynamic_add_tag_0", LayoutRes.activity_dynamic_add_tag);
      sKeys.put("layout/activity_home_publish_new_0", LayoutRes.activity_home_publish_new);
      sKeys.put("layout/activity_person_record_0", LayoutRes.activity_person_record);
      sKeys.put("layout/activity_publish_complete_0", LayoutRes.activity_publish_complete);
      sKeys.put("layout/activity_publish_dynamic_0", LayoutRes.activity_publish_dynamic);
      sKeys.put("layout/activity_record_details_0", LayoutRes.activity_record_details);
      sKeys.put("layout/activity_select_recipient_0", LayoutRes.activity_select_recipient);
      sKeys.put("layout/activity_send_pictures_0", LayoutRes.activity_send_pictures);
      sKeys.put("layout/activity_send_pictures_tab_0", LayoutRes.activity_send_pictures_tab);
      sKeys.put("layout/activity_start_task_0", LayoutRes.activity_start_task);
      sKeys.put("layout/activity_sync_class_0", LayoutRes.activity_sync_class);
      sKeys.put("layout/activity_template_browse_0", LayoutRes.activity_template_browse);
      sKeys.put("layout/fragment_drafts_class_0", LayoutRes.fragment_drafts_class);
      sKeys.put("layout/fragment_my_released_0", LayoutRes.fragment_my_released);
      sKeys.put("layout/fragment_send_pictures_0", LayoutRes.fragment_send_pictures);
      sKeys.put("layout/fragment_send_pictures_tab_0", LayoutRes.fragment_send_pictures_tab);
      sKeys.put("layout/fragment_start_task_0", LayoutRes.fragment_start_task);
      sKeys.put("layout/fragment_start_task_child_0", LayoutRes.fragment_start_task_child);
      sKeys.put("layout/head_record_details_0", LayoutRes.head_record_details);
      sKeys.put("layout/item_add_tag_0", LayoutRes.item_add_tag);
      sKeys.put("layout/item_dynamic_tag_0", LayoutRes.item_dynamic_tag);
      sKeys.put("layout/item_send_pictures_0", LayoutRes.item_send_pictures);
      sKeys.put("layout/item_start_task_0", LayoutRes.item_start_task);
      sKeys.put("layout/item_team_start_task_0", LayoutRes.item_team_start_task);
    }
  }
}
