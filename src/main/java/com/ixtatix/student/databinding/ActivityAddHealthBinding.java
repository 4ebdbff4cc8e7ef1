/*
 * Typed view holder for the activity_add_health layout, exposing its included toolbar binding, a
 * page indicator and a ViewPager2 as final fields. As with the other binding types here, bind
 * attaches to an already inflated root and the inflate overloads create the view tree. The public
 * overloads supply DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.resources2.LayoutIds;

public abstract class ActivityAddHealthBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbar2Binding baseToolbar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views arrive already cast by the subclass constructor, which takes them from its
   * lookup array.
   */
  public ActivityAddHealthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding baseToolbar, MagicIndicator indicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseToolbar = baseToolbar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static ActivityAddHealthBinding bindDeprecated(@NonNull View root,
      @Nullable Object component) {
    // Creates the binding for an existing root from this layout id; the cast assumes the id maps
    // to this type.
    return (ActivityAddHealthBinding)bind(component, root, LayoutIds.activity_add_health);
  }

  public static ActivityAddHealthBinding bind(@NonNull View root) {
    return bindDeprecated(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddHealthBinding inflateWithParentDeprecated(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When parent is given, it supplies layout parameters for the inflated root, and the tree is
    // added to it only if attachToParent is true.
    return (ActivityAddHealthBinding)inflateInternal(inflater, LayoutIds.activity_add_health, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddHealthBinding inflateDeprecated(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAddHealthBinding)inflateInternal(inflater, LayoutIds.activity_add_health, null, false, component);
  }

  @NonNull
  public static ActivityAddHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component set through DataBindingUtil, which may be null.
    return inflateDeprecated(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentDeprecated(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
