/*
 * Base binding for an item that holds a count text and a recycler view list of children, with no
 * bindable variables of its own. Callers inflate it or bind an existing root view, then fill the
 * list and the count directly through the public view fields. All inflate overloads pass through
 * inflateInternal with the item_parents_students layout id, using the default DataBindingUtil
 * component when none is given.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.LayoutIds;

public abstract class ItemParentsStudentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childrenList;

  @NonNull
  public final TextView countText;

  /**
   * The parameter order is list then count, the reverse of their slots in the mapped bindings
   * array (count at 1, list at 2), so callers must pass the views by role, not by slot.
   */
  public ItemParentsStudentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView childrenList, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childrenList = childrenList;
    this.countText = countText;
  }

  @NonNull
  public static ItemParentsStudentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemParentsStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentsStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParentsStudentsBinding>inflateInternal(inflater, LayoutIds.item_parents_students, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemParentsStudentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflater creates the view detached and drops the root element's layout
    // params, unlike the overload that takes a parent.
    return ViewDataBinding.<ItemParentsStudentsBinding>inflateInternal(inflater, LayoutIds.item_parents_students, null, false, component);
  }

  public static ItemParentsStudentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParentsStudentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParentsStudentsBinding)bind(component, view, LayoutIds.item_parents_students);
  }
}
