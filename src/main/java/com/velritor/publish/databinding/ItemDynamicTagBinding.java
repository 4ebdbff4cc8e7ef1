/*
 * Binds the single label TextView of item_dynamic_tag to a TagItem property and provides the bind
 * and inflate entry points for that layout. A subclass implements setTagItem to write mTagItem,
 * and getTagItem returns what was written. Every factory calls ViewDataBinding.bind or
 * inflateInternal with LayoutRes.item_dynamic_tag; the component-free overloads use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.dynamic.TagItem;

import res.LayoutRes;

public abstract class ItemDynamicTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @Bindable
  protected TagItem mTagItem;

  /**
   * The concrete subclass writes mTagItem here, so the value does not bypass the binding.
   */
  public abstract void setTagItem(@Nullable TagItem tagItem);

  @Nullable
  public TagItem getTagItem() {
    return mTagItem;
  }

  public ItemDynamicTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @Deprecated
  public static ItemDynamicTagBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_dynamic_tag for the cast to hold.
    return (ItemDynamicTagBinding)bind(component, view, LayoutRes.item_dynamic_tag);
  }

  public static ItemDynamicTagBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTagBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDynamicTagBinding)inflateInternal(inflater, LayoutRes.item_dynamic_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicTagBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and lacks container layout params.
    return (ItemDynamicTagBinding)inflateInternal(inflater, LayoutRes.item_dynamic_tag, null, false, component);
  }

  @NonNull
  public static ItemDynamicTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
