/*
 * Declares typed handles for the fragment_account layout: an included toolbar, a bind-status text,
 * a phone text and an exit button, with no bindable variables. A subclass finds the views and
 * hands them to the constructor. Every static bind or inflate call reaches ViewDataBinding with
 * the fragment_account layout id, using the default component when none is passed.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources.LayoutIds;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindStatusText;

  @NonNull
  public final AppCompatButton exitButton;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Only stores the views the subclass has already located. _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton exitButton, TextView bindStatusText,
      AppCompatTextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.exitButton = exitButton;
    this.bindStatusText = bindStatusText;
    this.phoneText = phoneText;
  }

  @Deprecated
  public static FragmentAccountBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated from fragment_account and casts the result. The
    // component may be null.
    return (FragmentAccountBinding)bind(component, view, LayoutIds.fragment_account);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    // Uses the default component, so this is the usual way to bind an existing view.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the fragment_account layout id.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, LayoutIds.fragment_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return inflateWithGroup(inflater, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
