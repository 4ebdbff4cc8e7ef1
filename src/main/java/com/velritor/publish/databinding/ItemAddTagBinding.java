/*
 * Exposes the icon and label views of item_add_tag together with a bindable TagItem property. The
 * concrete subclass implements setTagItem, writing mTagItem, and getTagItem reads the value back.
 * Static bind and inflate methods route through ViewDataBinding with LayoutRes.item_add_tag and
 * cast the result to this type; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.dynamic.TagItem;

import res.LayoutRes;

public abstract class ItemAddTagBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  protected TagItem mTagItem;

  /**
   * The subclass stores the value in mTagItem and schedules a rebind, so callers should set the
   * item through this method.
   */
  public abstract void setTagItem(@Nullable TagItem tagItem);

  @Nullable
  public TagItem getTagItem() {
    return mTagItem;
  }

  /**
   * The views are stored in the order icon, then label; mTagItem is not set here.
   */
  public ItemAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @Deprecated
  public static ItemAddTagBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only when view is the root of an item_add_tag inflation.
    return (ItemAddTagBinding)bind(component, view, LayoutRes.item_add_tag);
  }

  public static ItemAddTagBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddTagBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAddTagBinding)inflateInternal(inflater, LayoutRes.item_add_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddTagBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must attach the returned root.
    return (ItemAddTagBinding)inflateInternal(inflater, LayoutRes.item_add_tag, null, false, component);
  }

  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
