/*
 * Declares the record-details screen's binding: a toolbar and a header, each a nested binding of
 * an included layout, plus a recycler view and a swipe-refresh container. It has no bindable
 * variables, and the fields are set once by the constructor. The static inflate and bind overloads
 * create or attach it for LayoutRes.activity_record_details. The shorter forms pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import res.LayoutRes;

public abstract class ActivityRecordDetailsBinding extends ViewDataBinding {
  /**
   * A nested binding object rather than a view, so its views are reached through its own fields.
   */
  @NonNull
  public final BaseToolbarBinding toolbarBinding;

  /**
   * Another nested binding. The subclass invalidates it, runs its bindings and hands it the
   * lifecycle owner together with the parent.
   */
  @NonNull
  public final HeadRecordDetailsBinding headBinding;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MySwipeRefreshLayout swipe;

  /**
   * The subclass passes 2 for _localFieldCount, one observed field for each nested binding.
   */
  public ActivityRecordDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbarBinding, HeadRecordDetailsBinding headBinding,
      RecyclerView rv, MySwipeRefreshLayout swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.headBinding = headBinding;
    this.rv = rv;
    this.swipe = swipe;
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordDetailsBinding>inflateInternal(inflater, LayoutRes.activity_record_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityRecordDetailsBinding>inflateInternal(inflater, LayoutRes.activity_record_details, null, false, component);
  }

  public static ActivityRecordDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordDetailsBinding)ViewDataBinding.bind(component, view, LayoutRes.activity_record_details);
  }
}
