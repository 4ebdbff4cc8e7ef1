/*
 * Holds typed references to the act_activity_add_family views, which are an included toolbar
 * binding and two linear layouts. It also keeps one bindable variable, a click listener. Static
 * factories create the binding by inflation or by wrapping an existing view. They resolve to
 * ViewDataBinding.bind or inflateInternal with this layout's id, and the shorter overloads use
 * DataBindingUtil's default component. The listener's setter is left to the subclass, which is
 * expected to mark the binding dirty. The getter here only returns the stored field.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.res3.LayoutIds;

public abstract class ActivityAddFamilyBinding extends ViewDataBinding {
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat firstLayout;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat secondLayout;

  /**
   * Written by the subclass setter. It stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The three view references are final and assigned once, and the local field count sizes the
   * base class's observer slots.
   */
  public ActivityAddFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, androidx.appcompat.widget.LinearLayoutCompat firstLayout,
      androidx.appcompat.widget.LinearLayoutCompat secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  @Deprecated
  public static ActivityAddFamilyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_add_family, because the cast depends on the runtime
    // returning this type's registered subclass.
    return (ActivityAddFamilyBinding)bind(component, view, LayoutIds.activity_add_family);
  }

  public static ActivityAddFamilyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFamilyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAddFamilyBinding)inflateInternal(inflater, LayoutIds.activity_add_family, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFamilyBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return (ActivityAddFamilyBinding)inflateInternal(inflater, LayoutIds.activity_add_family, null, false, component);
  }

  @NonNull
  public static ActivityAddFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns whatever the last setClickListener call stored, which may be null.
    return mClickListener;
  }
}
