/*
 * Declares the views of the add-tag screen layout, namely a back icon, submit text, tag list,
 * toolbar and its title, plus one bindable click listener that the subclass applies to views.
 * Callers get an instance from bind or one of the inflate methods, which differ only in whether a
 * parent view and a DataBindingComponent are supplied; the plain overloads use
 * DataBindingUtil.getDefaultComponent(). After that, setClickListener is the way to hook up
 * clicks, and getClickListener returns whatever was last stored, or null before any call.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutRes;

public abstract class ActivityDynamicAddTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView submitText;

  @Bindable
  protected View.OnClickListener mClickListener;

  public ActivityDynamicAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, RelativeLayout rl, RecyclerView tagRecycler,
      Toolbar toolbar, AppCompatTextView toolbarTitle, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.rl = rl;
    this.tagRecycler = tagRecycler;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.submitText = submitText;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind; views pick it up on
   * the next executeBindings, not at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static ActivityDynamicAddTagBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class ViewDataBinding creates, so the cast holds only
    // for views from activity_dynamic_add_tag.
    return (ActivityDynamicAddTagBinding)bind(component, view, LayoutRes.activity_dynamic_add_tag);
  }

  public static ActivityDynamicAddTagBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicAddTagBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent during inflation; with false parent
    // only supplies layout params.
    return (ActivityDynamicAddTagBinding)inflateInternal(inflater, LayoutRes.activity_dynamic_add_tag, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicAddTagBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityDynamicAddTagBinding)inflateInternal(inflater, LayoutRes.activity_dynamic_add_tag, null, false, component);
  }

  @NonNull
  public static ActivityDynamicAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
