/*
 * Abstract data binding for the class-manager add screen. It exposes confirm and cancel buttons, a
 * clearable name input, two RecyclerViews, a swipe refresh layout, an empty-state text and the
 * included toolbar binding. Two bindable variables, a ClassManagerAddDataVm view model and a click
 * listener, are stored here and changed only through abstract setters that a generated subclass
 * implements. The static factories use LayoutIds.activity_class_manager_add and add
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;
import com.ixtatix.organization.ui.activity.vm.ClassManagerAddDataVm;

import app.res3.LayoutIds;

public abstract class ActivityClassManagerAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * A ClearEditText rather than a plain edit text; it is exposed as a field for code to read
   * directly.
   */
  @NonNull
  public final ClearEditText nameInput;

  /**
   * One of two lists on this screen; selectedList is the other, and both are separate views.
   */
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A plain text view; this class contains no logic that shows or hides it.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * The included toolbar's own binding object, not a view.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Null until setViewModel is called on the subclass.
   */
  @Bindable
  protected ClassManagerAddDataVm mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The toolbar comes first, and the subclass passes views by position; the two AppCompatButtons
   * and two RecyclerViews share types, so a swapped pair compiles but binds the wrong view.
   */
  public ActivityClassManagerAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, AppCompatButton confirmButton,
      AppCompatButton cancelButton, ClearEditText nameInput, RecyclerView memberList,
      RecyclerView selectedList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.memberList = memberList;
    this.selectedList = selectedList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  /**
   * Implemented by the generated subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ClassManagerAddDataVm viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityClassManagerAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapper yields this class for the class-manager-add layout id.
    return (ActivityClassManagerAddBinding)bind(component, view, LayoutIds.activity_class_manager_add);
  }

  public static ActivityClassManagerAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree.
    return ViewDataBinding.<ActivityClassManagerAddBinding>inflateInternal(inflater, LayoutIds.activity_class_manager_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClassManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return (ActivityClassManagerAddBinding)inflateInternal(inflater, LayoutIds.activity_class_manager_add, null, false, component);
  }

  @NonNull
  public static ActivityClassManagerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassManagerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, supplying the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassManagerAddDataVm getViewModel() {
    // Returns null until a view model is set.
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
