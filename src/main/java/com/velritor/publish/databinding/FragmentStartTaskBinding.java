/*
 * Gives typed access to the llContent container, the MagicIndicator and the ViewPager2 declared in
 * fragment_start_task, and builds that access either by inflating the layout or by binding an
 * existing root view. Each static method funnels into ViewDataBinding.bind or inflateInternal with
 * LayoutRes.fragment_start_task and casts the result to this type. The component-free overloads
 * delegate to the deprecated ones with DataBindingUtil.getDefaultComponent(), so both paths share
 * one code path. The view references are fixed at construction by a concrete subclass.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutRes;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentStartTaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only a subclass calls this, after it has located the views; the three views must be passed in
   * the order llContent, magicIndicator, vp, or the fields end up holding the wrong views.
   */
  public FragmentStartTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llContent, MagicIndicator magicIndicator, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @Deprecated
  public static FragmentStartTaskBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Fails unless view was inflated from fragment_start_task, because the result is cast to this
    // type.
    return (FragmentStartTaskBinding)bind(component, view, LayoutRes.fragment_start_task);
  }

  public static FragmentStartTaskBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStartTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, its layout params apply to the inflated view even with attachToRoot
    // false; with true, the view is also added to root.
    return (FragmentStartTaskBinding)inflateInternal(inflater, LayoutRes.fragment_start_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStartTaskBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentStartTaskBinding)inflateInternal(inflater, LayoutRes.fragment_start_task, null, false, component);
  }

  @NonNull
  public static FragmentStartTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is supplied, so the caller attaches the returned root itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
