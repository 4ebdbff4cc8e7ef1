/*
 * Holds typed references to the family-member layout's views: back and add buttons, a toolbar, a
 * title text, a MagicIndicator and a ViewPager2. It also holds a single bindable click listener.
 * Instances come from the inflate overloads, which inflate activity_family_member, or from bind,
 * which wraps a view already inflated from it. The overloads without a component argument use the
 * default binding component. The indicator, pager, toolbar and title carry no binding expressions
 * and are reached only through these fields.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.res3.LayoutIds;

public abstract class ActivityFamilyMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ViewPager2 familyPager;

  /**
   * The subclass applies this listener to both the back and add buttons. Set it through
   * setClickListener so the change is marked dirty and rebound.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields. The views
   * arrive already found in the inflated hierarchy.
   */
  public ActivityFamilyMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatImageView backButton, AppCompatImageView addButton,
                                        MagicIndicator magicIndicator, Toolbar toolbar, AppCompatTextView titleText,
                                        ViewPager2 familyPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.addButton = addButton;
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.familyPager = familyPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Passing a parent root lets the inflated layout take its layout parameters from it;
   * attachToRoot decides whether the result is also added to that parent.
   */
  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyMemberBinding>inflateInternal(inflater, LayoutIds.activity_family_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyMemberBinding>inflateInternal(inflater, LayoutIds.activity_family_member, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view was inflated from activity_family_member.
   */
  public static ActivityFamilyMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyMemberBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
    return (ActivityFamilyMemberBinding)bind(component, view, LayoutIds.activity_family_member);
  }

  /**
   * Returns the last listener set, or null before any call to setClickListener.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
