/*
 * Creates the binding object for three layouts from a layout's root view, checking the root's tag
 * against the one layout it must belong to. layoutIndexes turns a layout resource id into a local
 * case number from 1 to 3. The two inner lookups map back from tags to layout ids and from binding
 * ids to variable names. Layouts and ids this module does not know give null or 0, and
 * collectDependencies names the other mappers that handle them.
 */
package com.velritor.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.main.databinding.ActivityLoginBindingImpl;
import com.velritor.main.databinding.ActivitySplashBindingImpl;
import com.velritor.main.databinding.DialogLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper for this module's 3 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIndexes;

  static {
    // SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not one of these
    // three.
    layoutIndexes = new SparseIntArray(3);
    layoutIndexes.put(LayoutRes.activity_login, 1);
    layoutIndexes.put(LayoutRes.activity_splash, 2);
    layoutIndexes.put(LayoutRes.dialog_login, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root view of a known layout must carry its layout tag; a null tag fails here.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the matching tag with suffix _0 is accepted; any other tag throws, naming the tag
          // received.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a multi-root array only the first view's tag is checked; none of these layouts is built
    // from this path, so after the check it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Reverses the tags in getDataBinder: "layout/dialog_login_0" gives LayoutRes.dialog_login,
    // and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for ids not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and binding ids not handled here are left to these two library mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(com.drarovan.home.BindingIds.all, "_all");
      sKeys.put(com.drarovan.home.BindingIds.onClickListener, "onClickListener");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_login_0", LayoutRes.activity_login);
      sKeys.put("layout/activity_splash_0", LayoutRes.activity_splash);
      sKeys.put("layout/dialog_login_0", LayoutRes.dialog_login);
    }
  }
}
