/*
 * Declares the views of a person-record screen, namely a back icon, toolbar and title, a
 * status-bar view, a swipe-refresh container and two RecyclerViews, plus one bindable MyChildItem.
 * The static bind and inflate methods all create the binding from
 * LayoutRes.activity_person_record, using DataBindingUtil.getDefaultComponent() when no component
 * is given, and the subclass fills the view fields in its constructor. The child item is stored by
 * setChildItem and read back by getChildItem; it is null until set.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.model.entity.student.MyChildItem;
import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import res.LayoutRes;

public abstract class ActivityPersonRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView sampleRecyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final MySwipeRefreshLayout swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @Bindable
  protected MyChildItem mChildItem;

  /**
   * A null argument clears the stored item.
   */
  public abstract void setChildItem(@Nullable MyChildItem childItem);

  @Nullable
  public MyChildItem getChildItem() {
    return mChildItem;
  }

  /**
   * Every view argument is required; rv and sampleRecyclerView share a type, so swapping them
   * would still compile yet bind the wrong list.
   */
  public ActivityPersonRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImage, RecyclerView rv,
      RecyclerView sampleRecyclerView, View statusBarView,
      MySwipeRefreshLayout swipe, Toolbar toolbar, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.rv = rv;
    this.sampleRecyclerView = sampleRecyclerView;
    this.statusBarView = statusBarView;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Deprecated
  public static ActivityPersonRecordBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast holds only for views from
    // activity_person_record.
    return (ActivityPersonRecordBinding)bind(component, view, LayoutRes.activity_person_record);
  }

  public static ActivityPersonRecordBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonRecordBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false parent only supplies layout
    // params, and a null parent gives none.
    return (ActivityPersonRecordBinding)inflateInternal(inflater, LayoutRes.activity_person_record, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonRecordBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityPersonRecordBinding)inflateInternal(inflater, LayoutRes.activity_person_record, null, false, component);
  }

  @NonNull
  public static ActivityPersonRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
