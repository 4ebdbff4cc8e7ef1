/*
 * Keeps final references to the button, icon, NestedScrollView and message of the empty_class
 * layout and supplies static factories that produce this binding. Inflating goes through
 * inflateInternal, while bind wraps a view already inflated from the layout. All paths use
 * LayoutRes.empty_class and cast the library's result to this type, and the short overloads supply
 * DataBindingUtil's default component.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutRes;

public abstract class EmptyClassBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView message;

  public EmptyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatImageView icon, NestedScrollView scrollView,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.scrollView = scrollView;
    this.message = message;
  }

  @Deprecated
  public static EmptyClassBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (EmptyClassBinding)bind(component, view, LayoutRes.empty_class);
  }

  public static EmptyClassBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyClassBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new hierarchy is added to root; when root is null, the XML
    // layout params have no parent to be resolved against.
    return (EmptyClassBinding)inflateInternal(inflater, LayoutRes.empty_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyClassBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root view, so the caller must add getRoot() to a
    // container itself.
    return (EmptyClassBinding)inflateInternal(inflater, LayoutRes.empty_class, null, false, component);
  }

  @NonNull
  public static EmptyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
