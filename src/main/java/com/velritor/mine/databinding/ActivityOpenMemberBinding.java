/*
 * Holds typed references to the views of the activity_open_member layout: the root
 * ConstraintLayout, a back button image, the title text, a Toolbar, a MagicIndicator and a
 * ViewPager2. It also holds two bindable values, a click listener and a title string. The setters
 * are abstract, and the subclass shown stores each value, marks it dirty and schedules a rebind;
 * the getters here only return the stored field. The inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component forms, which call
 * inflateInternal or bind with LayoutIds.activity_open_member.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOpenMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 taskPager;

  /**
   * This listener is applied to backButton during the rebind; it stays null until setClickListener
   * is called.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * This text is written into titleText during the rebind; it stays null until setTitle is called.
   */
  @Bindable
  protected String mTitle;

  public ActivityOpenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView backButton, MagicIndicator magicIndicator,
      Toolbar toolbar, AppCompatTextView titleText, ViewPager2 taskPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.taskPager = taskPager;
  }

  /**
   * The implementation must mark the value dirty; assigning mClickListener directly would not
   * reach backButton.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last value passed to setClickListener, even if the pass that applies it has not
    // run yet.
    return mClickListener;
  }

  /**
   * The implementation must mark the value dirty and request a rebind so that titleText is
   * updated.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOpenMemberBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root without adding it to any
    // parent.
    return (ActivityOpenMemberBinding)inflateInternal(inflater, LayoutIds.activity_open_member, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOpenMemberBinding inflateWithGroupAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityOpenMemberBinding)inflateInternal(inflater, LayoutIds.activity_open_member, root, attachToRoot, component);
  }

  public static ActivityOpenMemberBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenMemberBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is an ActivityOpenMemberBinding.
    return (ActivityOpenMemberBinding)bind(component, view, LayoutIds.activity_open_member);
  }
}
