/*
 * Top-level data-binding mapper of the app module, which binds no layouts of its own.
 * collectDependencies returns fifteen mappers from the libraries and feature modules. Its own
 * layout tables are empty, so its getDataBinder methods end in null and getLayoutId in 0. What it
 * adds is InnerBrLookup, which convertBrIdToString uses to name the app-wide variable ids 0 to 23.
 */
package com.drarovan.hhome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds no entries, so get returns 0 for every layout id, and the tag checks in both
   * getDataBinder methods never run.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 15 matches the fifteen mappers added below; adding another one simply grows the
    // list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.velritor.dynamic.DataBinderMapperImpl());
    result.add(new com.velritor.main.DataBinderMapperImpl());
    result.add(new com.velritor.message.DataBinderMapperImpl());
    result.add(new com.velritor.mine.DataBinderMapperImpl());
    result.add(new com.velritor.publish.DataBinderMapperImpl());
    result.add(new com.ixtatix.album.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.organization.DataBinderMapperImpl());
    result.add(new com.ixtatix.student.DataBinderMapperImpl());
    result.add(new com.ixtatix.task.DataBinderMapperImpl());
    result.add(new com.drarovan.home.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Always reached, since no layout id maps to a positive local id here.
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
      // A null tag gives 0, the same result as any other tag, because InnerLayoutIdLookup is
      // empty.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside 0 to 23, so convertBrIdToString(24) returns
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * App-wide ids, sorted by name with _all at 0. BindingIds in com.drarovan.home uses these
     * numbers (data 5, onClickListener 14).
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "admin");
      sKeys.put(2, "btName");
      sKeys.put(3, "click");
      sKeys.put(4, "commentData");
      sKeys.put(5, "data");
      sKeys.put(6, "familyName");
      sKeys.put(7, "familyUrl");
      sKeys.put(8, "isChecked");
      sKeys.put(9, "isEdit");
      sKeys.put(10, "isFamily");
      sKeys.put(11, "isMe");
      sKeys.put(12, "item");
      sKeys.put(13, "name");
      sKeys.put(14, "onClickListener");
      sKeys.put(15, "phone");
      sKeys.put(16, "showAll");
      sKeys.put(17, "showDelete");
      sKeys.put(18, "size");
      sKeys.put(19, "style");
      sKeys.put(20, "textMonth");
      sKeys.put(21, "title");
      sKeys.put(22, "titleName");
      sKeys.put(23, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId returns 0 for every tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
