/*
 * Gives typed access to the join-class layout's toolbar binding, input field and submit row, with
 * a bindable click listener, and inflates or binds that layout through the data binding library.
 * The convenience overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking forms, which call ViewDataBinding.inflateInternal or bind with this layout's id
 * and cast the result. A caller inflates or binds first, then calls setClickListener so click
 * expressions in the layout have a handler.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.ClearEditText;

import app.res3.LayoutIds;

public abstract class ActivityJoinClassBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ClearEditText inputEditText;

  @NonNull
  public final LinearLayoutCompat submitLayout;

  /**
   * Holds the value passed to setClickListener, null before that call; getClickListener returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public ActivityJoinClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, ClearEditText inputEditText,
      LinearLayoutCompat submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.inputEditText = inputEditText;
    this.submitLayout = submitLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityJoinClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinClassBinding)bind(component, view, LayoutIds.activity_join_class);
  }

  public static ActivityJoinClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true it is added and the binding is still returned.
    return (ActivityJoinClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree gets no parent layout parameters and is
    // not attached anywhere.
    return (ActivityJoinClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_join_class, null, false, component);
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
