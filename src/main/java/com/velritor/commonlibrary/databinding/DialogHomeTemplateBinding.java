/*
 * Wraps a view hierarchy inflated from dialog_home_template and keeps final references to its
 * seven views: an XBanner, a button, a ConstraintLayout container, a title, a message, and a left
 * and a right icon. New instances come from inflating the layout (optionally into a parent) or
 * from binding a view that was already inflated from it. Each factory path ends in the library's
 * bind or inflateInternal with LayoutRes.dialog_home_template, and the public overloads only add
 * DataBindingUtil's default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

import res.LayoutRes;

public abstract class DialogHomeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView message;

  /**
   * A concrete subclass calls this with views it has already located. The binding component, root
   * and local field count go to ViewDataBinding, and because the fields are final the view
   * references cannot change afterwards.
   */
  public DialogHomeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, AppCompatButton button, ConstraintLayout container, TextView title,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.button = button;
    this.container = container;
    this.title = title;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.message = message;
  }

  @Deprecated
  public static DialogHomeTemplateBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_home_template hierarchy, and the cast relies
    // on the binding resolved for that layout id being this type.
    return (DialogHomeTemplateBinding)bind(component, view, LayoutRes.dialog_home_template);
  }

  public static DialogHomeTemplateBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHomeTemplateBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (DialogHomeTemplateBinding)inflateInternal(inflater, LayoutRes.dialog_home_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogHomeTemplateBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogHomeTemplateBinding)inflateInternal(inflater, LayoutRes.dialog_home_template, null, false, component);
  }

  @NonNull
  public static DialogHomeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
