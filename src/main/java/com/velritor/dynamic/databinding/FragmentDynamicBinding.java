/*
 * Concrete view holder for the fragment_dynamic layout. It keeps the tab indicator, a spacer and
 * the ViewPager2 in final fields. The bind and inflate statics all resolve through ViewDataBinding
 * using LayoutIds.fragment_dynamic. The short forms add DataBindingUtil's default component, and
 * the one-argument inflate adds a null parent with no attachment.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view holder for fragment_dynamic, holding the tab indicatorDynamic, a spacer and the pager. It
 * has no variables.
 */
public abstract class FragmentDynamicBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorDynamic;

  /**
   * In the concrete binding this view is filled from the view with id status_bar_view.
   */
  @NonNull
  public final View spacerView;

  @NonNull
  public final ViewPager2 vpDynamic;

  /**
   * Views arrive already cast. The concrete binding passes a local field count of 0, because
   * nothing is observed.
   */
  public FragmentDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorDynamic, View spacerView, ViewPager2 vpDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorDynamic = indicatorDynamic;
    this.spacerView = spacerView;
    this.vpDynamic = vpDynamic;
  }

  @Deprecated
  public static FragmentDynamicBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast relies on root coming from fragment_dynamic, since bind chooses the binding class
    // by this layout id.
    return (FragmentDynamicBinding)bind(component, root, LayoutIds.fragment_dynamic);
  }

  public static FragmentDynamicBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflateWithComponentAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return inflateInternal(inflater, LayoutIds.fragment_dynamic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the root is returned detached.
    return inflateInternal(inflater, LayoutIds.fragment_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's parent and attach choice are kept, and the component is the default one.
    return inflateWithComponentAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
