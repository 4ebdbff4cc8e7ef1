/*
 * Holds typed references to the class-picker dialog's close button, list and divider, and the
 * static factories that build them from the dialog_home_class layout. The object has no bindable
 * variables, so callers set up the list adapter and button handlers on these fields themselves.
 * Each inflate overload reaches ViewDataBinding.inflateInternal and each bind overload reaches the
 * base bind, both with LayoutRes.dialog_home_class.
 */
package com.drarovan.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.LayoutRes;

public abstract class DialogHomeClassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RecyclerView classList;

  @NonNull
  public final View divider;

  /**
   * Stores the three views once; the fields are final and never change for this binding.
   */
  public DialogHomeClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton closeButton, RecyclerView classList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.classList = classList;
    this.divider = divider;
  }

  @NonNull
  public static DialogHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root sets layout parameters and is the parent only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached, which suits a dialog whose window receives the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeClassBinding>inflateInternal(inflater, LayoutRes.dialog_home_class, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHomeClassBinding>inflateInternal(inflater, LayoutRes.dialog_home_class, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_home_class rather than creating a new one.
   */
  public static DialogHomeClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeClassBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeClassBinding)bind(component, view, LayoutRes.dialog_home_class);
  }
}
