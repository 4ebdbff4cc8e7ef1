/*
 * Holds typed references to the class-members screen: a toolbar binding, an action button, a
 * swipe-refresh container, avatar and icon images, four section rows, two RecyclerViews, six tab
 * texts with four labels, and six dividers. Two bindable variables feed the layout, a
 * ClassSetInfoData and a click listener; each is set through an abstract setter and read back
 * through a plain getter. Static factories inflate the layout or bind an existing view through the
 * data binding library, using DataBindingUtil.getDefaultComponent() when no component is given,
 * and cast the result to this type.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData;
import com.velritor.widget.DrawableTextView;

import app.res3.LayoutIds;

public abstract class ActivityMembersClassBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat sectionLayoutOne;

  @NonNull
  public final LinearLayoutCompat sectionLayoutTwo;

  @NonNull
  public final LinearLayoutCompat sectionLayoutThree;

  @NonNull
  public final LinearLayoutCompat sectionLayoutFour;

  /**
   * membersList and inviteList are separate RecyclerViews, so each needs its own adapter before it
   * shows any items.
   */
  @NonNull
  public final RecyclerView membersList;

  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final DrawableTextView tabOne;

  @NonNull
  public final TextView tabOneLabel;

  @NonNull
  public final DrawableTextView tabTwo;

  @NonNull
  public final TextView tabTwoLabel;

  @NonNull
  public final DrawableTextView tabThree;

  @NonNull
  public final TextView tabThreeLabel;

  @NonNull
  public final DrawableTextView tabFour;

  @NonNull
  public final TextView tabFourLabel;

  /**
   * tabFive and tabSix have no matching label TextView, unlike tabs one to four.
   */
  @NonNull
  public final DrawableTextView tabFive;

  @NonNull
  public final DrawableTextView tabSix;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  /**
   * Null until setClassSetInfo is called; getClassSetInfo returns whatever value was last set.
   */
  @Bindable
  protected ClassSetInfoData mClassSetInfo;

  /**
   * Held apart from mClassSetInfo, so setting one variable leaves the other unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes 28 views after the three base arguments; the subclass passes them by position, so this
   * parameter order must match its call exactly, or views land in the wrong fields.
   */
  public ActivityMembersClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton actionButton, ConstraintLayout rootLayout,
      SwipeRefreshLayout swipeRefresh, ShapeableImageView avatarImage,
      AppCompatImageView iconImage, LinearLayoutCompat sectionLayoutOne,
      LinearLayoutCompat sectionLayoutTwo, LinearLayoutCompat sectionLayoutThree,
      LinearLayoutCompat sectionLayoutFour, RecyclerView membersList, RecyclerView inviteList,
      DrawableTextView tabOne, TextView tabOneLabel, DrawableTextView tabTwo,
      TextView tabTwoLabel, DrawableTextView tabThree, TextView tabThreeLabel,
      DrawableTextView tabFour, TextView tabFourLabel, DrawableTextView tabFive,
      DrawableTextView tabSix, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive, View dividerSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.swipeRefresh = swipeRefresh;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.sectionLayoutOne = sectionLayoutOne;
    this.sectionLayoutTwo = sectionLayoutTwo;
    this.sectionLayoutThree = sectionLayoutThree;
    this.sectionLayoutFour = sectionLayoutFour;
    this.membersList = membersList;
    this.inviteList = inviteList;
    this.tabOne = tabOne;
    this.tabOneLabel = tabOneLabel;
    this.tabTwo = tabTwo;
    this.tabTwoLabel = tabTwoLabel;
    this.tabThree = tabThree;
    this.tabThreeLabel = tabThreeLabel;
    this.tabFour = tabFour;
    this.tabFourLabel = tabFourLabel;
    this.tabFive = tabFive;
    this.tabSix = tabSix;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
  }

  public abstract void setClassSetInfo(@Nullable ClassSetInfoData classSetInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityMembersClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the library returns
    // the binding registered for that layout id.
    return (ActivityMembersClassBinding)bind(component, view, LayoutIds.activity_members_class);
  }

  public static ActivityMembersClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMembersClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_members_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a detached tree that the caller adds to a parent, for example
    // through setContentView.
    return (ActivityMembersClassBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_members_class, null, false, component);
  }

  @NonNull
  public static ActivityMembersClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMembersClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component for the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassSetInfoData getClassSetInfo() {
    return mClassSetInfo;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
