/*
 * Declares the typed view handles for the about-us layout and the static entry points that inflate
 * or bind it. A concrete subclass supplies every view through the constructor and implements the
 * click-handler setter. Each short inflate or bind overload fills in DataBindingUtil's default
 * component and calls a component-taking variant. That variant passes the about-us layout id to
 * ViewDataBinding's inflateInternal or bind and casts the result to this type. The one bindable
 * variable, the click handler, lives in mClickHandler and is read back through getClickHandler.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources.LayoutIds;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setClickHandler and read during its binding pass to wire listeners;
   * it stays null until a handler is set.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar
   * keeps its own pending state and lifecycle owner.
   */
  @NonNull
  public final BaseToolbarBinding includedToolbar;

  @NonNull
  public final ConstraintLayout firstItemLayout;

  @NonNull
  public final ConstraintLayout secondItemLayout;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Only stores views the caller has already resolved. _localFieldCount goes to ViewDataBinding as
   * the number of local fields it will observe.
   */
  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding includedToolbar, ConstraintLayout firstItemLayout,
      ConstraintLayout secondItemLayout, ConstraintLayout versionLayout,
      ShapeableImageView avatarImage, TextView bottomText, TextView contentText, TextView linkText,
      TextView titleText, TextView versionText, View dividerOne, View dividerTwo, View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.versionLayout = versionLayout;
    this.avatarImage = avatarImage;
    this.bottomText = bottomText;
    this.contentText = contentText;
    this.linkText = linkText;
    this.titleText = titleText;
    this.versionText = versionText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  /**
   * Left abstract so the concrete binding can also mark the handler dirty and schedule a rebind,
   * not just store the field.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Deprecated
  public static ActivityAboutUsBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // Looks the root up against the about-us layout id; the cast assumes the view really was
    // inflated from that layout.
    return (ActivityAboutUsBinding)bind(component, root, LayoutIds.activity_about_us);
  }

  public static ActivityAboutUsBinding bind(@NonNull View root) {
    // The default component is whatever was set on DataBindingUtil, and it may be null.
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are used as LayoutInflater uses them: with attachToRoot true the
    // inflated tree is added to root.
    return (ActivityAboutUsBinding)inflateInternal(inflater, LayoutIds.activity_about_us, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so no parent layout params are applied to the
    // root.
    return (ActivityAboutUsBinding)inflateInternal(inflater, LayoutIds.activity_about_us, null, false, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the deprecated group variant, with the default component filled in.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
