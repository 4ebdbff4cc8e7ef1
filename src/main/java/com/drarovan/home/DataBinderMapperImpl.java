/*
 * Data-binding mapper for the home module's fourteen layouts. getDataBinder turns a layout
 * resource id into a local index 1 to 14 through layoutIds. It then checks that the root view's
 * tag is the string expected for that layout, and only then constructs the matching BindingImpl; a
 * layout not in the table yields null. InnerLayoutIdLookup runs the other way, from tag string to
 * resource id, and InnerBrLookup names this module's five local variable ids. All tables are
 * filled in static initializers when the class loads and are only read afterwards.
 */
package com.drarovan.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.databinding.ActivityHomeSearchBindingImpl;
import com.drarovan.home.databinding.ActivityUploadPhotoBindingImpl;
import com.drarovan.home.databinding.ActivityUploadPhotoSucceedBindingImpl;
import com.drarovan.home.databinding.DialogHomeClassBindingImpl;
import com.drarovan.home.databinding.DialogHomeFamilyBindingImpl;
import com.drarovan.home.databinding.FragmentHomeBindingImpl;
import com.drarovan.home.databinding.FragmentHomeClassBindingImpl;
import com.drarovan.home.databinding.FragmentHomeFamilyBindingImpl;
import com.drarovan.home.databinding.FragmentHomeFamilyChildBindingImpl;
import com.drarovan.home.databinding.ItemFamilyTemplateBindingImpl;
import com.drarovan.home.databinding.ItemHomeClassBindingImpl;
import com.drarovan.home.databinding.ItemHomeFamilyBindingImpl;
import com.drarovan.home.databinding.ItemSearchChildBindingImpl;
import com.drarovan.home.databinding.ItemSearchTemplateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource id to local index. SparseIntArray.get returns 0 for a missing key, which is why
   * local indices start at 1 and 0 means the layout is not this module's.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(14);

  /**
   * Local indices 1 to 14 serve as switch labels in getDataBinder. Each must stay positive and
   * unique: a 0 would be read as an unknown layout, and a duplicate would not compile as a case
   * label.
   */
  private static final int LAYOUT_ACTIVITYHOMESEARCH = 1;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTO = 2;

  private static final int LAYOUT_ACTIVITYUPLOADPHOTOSUCCEED = 3;

  private static final int LAYOUT_DIALOGHOMECLASS = 4;

  private static final int LAYOUT_DIALOGHOMEFAMILY = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTHOMECLASS = 7;

  private static final int LAYOUT_FRAGMENTHOMEFAMILY = 8;

  private static final int LAYOUT_FRAGMENTHOMEFAMILYCHILD = 9;

  private static final int LAYOUT_ITEMFAMILYTEMPLATE = 10;

  private static final int LAYOUT_ITEMHOMECLASS = 11;

  private static final int LAYOUT_ITEMHOMEFAMILY = 12;

  private static final int LAYOUT_ITEMSEARCHCHILD = 13;

  private static final int LAYOUT_ITEMSEARCHTEMPLATE = 14;

  static {
    // Adding a layout takes four matching edits: a LAYOUT_ constant, a put here, a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. For example, R.layout.fragment_home is
    // stored here with index 6.
    layoutIds.put(R.layout.activity_home_search, LAYOUT_ACTIVITYHOMESEARCH);
    layoutIds.put(R.layout.activity_upload_photo, LAYOUT_ACTIVITYUPLOADPHOTO);
    layoutIds.put(R.layout.activity_upload_photo_succeed, LAYOUT_ACTIVITYUPLOADPHOTOSUCCEED);
    layoutIds.put(R.layout.dialog_home_class, LAYOUT_DIALOGHOMECLASS);
    layoutIds.put(R.layout.dialog_home_family, LAYOUT_DIALOGHOMEFAMILY);
    layoutIds.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIds.put(R.layout.fragment_home_class, LAYOUT_FRAGMENTHOMECLASS);
    layoutIds.put(R.layout.fragment_home_family, LAYOUT_FRAGMENTHOMEFAMILY);
    layoutIds.put(R.layout.fragment_home_family_child, LAYOUT_FRAGMENTHOMEFAMILYCHILD);
    layoutIds.put(R.layout.item_family_template, LAYOUT_ITEMFAMILYTEMPLATE);
    layoutIds.put(R.layout.item_home_class, LAYOUT_ITEMHOMECLASS);
    layoutIds.put(R.layout.item_home_family, LAYOUT_ITEMHOMEFAMILY);
    layoutIds.put(R.layout.item_search_child, LAYOUT_ITEMSEARCHCHILD);
    layoutIds.put(R.layout.item_search_template, LAYOUT_ITEMSEARCHTEMPLATE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 fits the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_home_family gives 12 and leads to case LAYOUT_ITEMHOMEFAMILY,
    // while a layout id from another module gives 0 and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views from other modules are never
      // required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag is treated as an error and throws instead
        // of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMESEARCH: {
          // Calling equals on the string literal accepts a tag of any type without a cast; any
          // value other than this exact string falls through to the throw below.
          if ("layout/activity_home_search_0".equals(tag)) {
            return new ActivityHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPHOTO: {
          if ("layout/activity_upload_photo_0".equals(tag)) {
            return new ActivityUploadPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPHOTOSUCCEED: {
          if ("layout/activity_upload_photo_succeed_0".equals(tag)) {
            return new ActivityUploadPhotoSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_photo_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMECLASS: {
          if ("layout/dialog_home_class_0".equals(tag)) {
            return new DialogHomeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_class is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMEFAMILY: {
          if ("layout/dialog_home_family_0".equals(tag)) {
            return new DialogHomeFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECLASS: {
          if ("layout/fragment_home_class_0".equals(tag)) {
            return new FragmentHomeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFAMILY: {
          if ("layout/fragment_home_family_0".equals(tag)) {
            return new FragmentHomeFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_family is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFAMILYCHILD: {
          if ("layout/fragment_home_family_child_0".equals(tag)) {
            return new FragmentHomeFamilyChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_family_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYTEMPLATE: {
          if ("layout/item_family_template_0".equals(tag)) {
            return new ItemFamilyTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECLASS: {
          if ("layout/item_home_class_0".equals(tag)) {
            return new ItemHomeClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFAMILY: {
          // Example: a view tagged layout/item_home_class_0 but passed with the id of
          // item_home_family fails this check, and the IllegalArgumentException below reports the
          // received tag.
          if ("layout/item_home_family_0".equals(tag)) {
            return new ItemHomeFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHCHILD: {
          if ("layout/item_search_child_0".equals(tag)) {
            return new ItemSearchChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTEMPLATE: {
          if ("layout/item_search_template_0".equals(tag)) {
            return new ItemSearchTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_template is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, since each of the fourteen cases either returns
    // a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a registered layout. Even when the tag
      // is present the method still returns null, since no case builds a binding from several root
      // views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_home_0 gives R.layout.fragment_home; a tag missing from the map
    // gives 0 through the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 4 return their names; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Local ids, sorted by name with _all at 0. They are numbered separately from
   * com.drarovan.hhome's table: data is 2 here and 5 there.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 matches the five entries put below.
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

  /**
   * Reverse of layoutIds plus the tag check. Each key must equal the tag string tested in the
   * matching getDataBinder case, or getLayoutId and getDataBinder disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // The fully qualified com.drarovan.home.R names the same class as the plain R used above,
      // since this file is in that package.
      sKeys.put("layout/activity_home_search_0", com.drarovan.home.R.layout.activity_home_search);
      sKeys.put("layout/activity_upload_photo_0", com.drarovan.home.R.layout.activity_upload_photo);
      sKeys.put("layout/activity_upload_photo_succeed_0", com.drarovan.home.R.layout.activity_upload_photo_succeed);
      sKeys.put("layout/dialog_home_class_0", com.drarovan.home.R.layout.dialog_home_class);
      sKeys.put("layout/dialog_home_family_0", com.drarovan.home.R.layout.dialog_home_family);
      sKeys.put("layout/fragment_home_0", com.drarovan.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_class_0", com.drarovan.home.R.layout.fragment_home_class);
      sKeys.put("layout/fragment_home_family_0", com.drarovan.home.R.layout.fragment_home_family);
      sKeys.put("layout/fragment_home_family_child_0", com.drarovan.home.R.layout.fragment_home_family_child);
      sKeys.put("layout/item_family_template_0", com.drarovan.home.R.layout.item_family_template);
      sKeys.put("layout/item_home_class_0", com.drarovan.home.R.layout.item_home_class);
      sKeys.put("layout/item_home_family_0", com.drarovan.home.R.layout.item_home_family);
      sKeys.put("layout/item_search_child_0", com.drarovan.home.R.layout.item_search_child);
      sKeys.put("layout/item_search_template_0", com.drarovan.home.R.layout.item_search_template);
    }
  }
}
