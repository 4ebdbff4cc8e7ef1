/*
 * Holds typed references to the views of the class-manager screen and two bindable variables, a
 * click listener and a ClassManagerVm, which a subclass applies to those views. Callers get an
 * instance from an inflate overload, which inflates activity_class_manager, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component argument pass
 * the default binding component to the deprecated ones. Variables are changed through the abstract
 * setters so the subclass can mark them dirty and schedule a rebind.
 */
package com.ixtatix.organization.databinding;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtatix.organization.ui.activity.vm.ClassManagerVm;

import app.res3.LayoutIds;

public abstract class ActivityClassManagerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final AppCompatTextView searchText;

  /**
   * Read on each binding pass and attached to the back and menu buttons. Change it through
   * setClickListener, because writing the field directly schedules no rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Source of the search text: its searchKeyword is shown in searchText, and edits to searchText
   * are written back into it.
   */
  @Bindable
  protected ClassManagerVm mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding. The
   * view arguments arrive already located in the inflated hierarchy and are kept as final
   * references.
   */
  public ActivityClassManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, AppCompatImageView menuButton, AppCompatTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.menuButton = menuButton;
    this.searchText = searchText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setViewModel(@Nullable ClassManagerVm viewModel);

  /**
   * Passing a parent root lets the inflated layout take its layout parameters from it;
   * attachToRoot decides whether the result is also added to that parent.
   */
  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, LayoutIds.activity_class_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClassManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassManagerBinding>inflateInternal(inflater, LayoutIds.activity_class_manager, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_class_manager.
   */
  public static ActivityClassManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClassManagerBinding)bind(component, view, LayoutIds.activity_class_manager);
  }

  /**
   * Returns the last listener set, or null before any call to setClickListener.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public ClassManagerVm getViewModel() {
    return mViewModel;
  }
}
