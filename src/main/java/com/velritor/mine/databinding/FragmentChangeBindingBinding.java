/*
 * Declares typed handles for the fragment_change_binding layout, which holds an included toolbar,
 * an exit button and a tip text, along with one bindable phone string. A subclass passes the
 * located views to the constructor and implements setPhone. The static bind and inflate paths all
 * lead into ViewDataBinding with this layout id. They use the default component unless one is
 * given.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;

import app.resources.LayoutIds;

public abstract class FragmentChangeBindingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final DrawableTextView tipText;

  /**
   * Holds the phone last given to setPhone, from which the tip text is built. Writing the field
   * directly marks nothing dirty, so no view changes.
   */
  @Bindable
  protected String mPhone;

  public FragmentChangeBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseToolbarBinding toolbar, AppCompatButton exitButton,
      DrawableTextView tipText) {
    // _localFieldCount is the number of observable fields the subclass watches. The views are
    // stored as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.exitButton = exitButton;
    this.tipText = tipText;
  }

  /**
   * The implementation in this document stores the value, raises its dirty bit, notifies observers
   * and schedules a rebind.
   */
  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  @Deprecated
  public static FragmentChangeBindingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_change_binding. The component may be null.
    return (FragmentChangeBindingBinding)bind(component, view, LayoutIds.fragment_change_binding);
  }

  public static FragmentChangeBindingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeBindingBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the single point where the inflate overloads meet the layout id.
    return ViewDataBinding.<FragmentChangeBindingBinding>inflateInternal(inflater, LayoutIds.fragment_change_binding, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChangeBindingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back unattached.
    return inflateWithGroup(inflater, null, false, component);
  }

  @NonNull
  public static FragmentChangeBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChangeBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
