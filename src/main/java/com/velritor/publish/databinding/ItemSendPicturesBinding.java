/*
 * Declares the cover, badge and title views of item_send_pictures and a bindable TemplateListItem
 * named item. ItemSendPicturesBindingImpl implements setItem, which stores the item and triggers
 * executeBindings to push its cover URL, title and diy state into those views. Static bind and
 * inflate methods reach ViewDataBinding with LayoutRes.item_send_pictures; the overloads that omit
 * the component pass DataBindingUtil.getDefaultComponent().
 */
package com.velritor.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.template.TemplateListItem;

import res.LayoutRes;

public abstract class ItemSendPicturesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Set only through setItem. A null value is allowed: the implementation then shows no title and
   * hides the badge.
   */
  @Bindable
  protected TemplateListItem mItem;

  /**
   * Arguments run cover, badge, title, which differs from the field declaration order, so the
   * implementation passes slots 1, 2 and 3 in that sequence.
   */
  public ItemSendPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover, AppCompatImageView badge, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.badge = badge;
    this.title = title;
  }

  /**
   * The implementation stores the item, marks dirty bit 0x1 and requests a rebind, so views update
   * on the next executeBindings and not inside this call.
   */
  public abstract void setItem(@Nullable TemplateListItem item);

  @Nullable
  public TemplateListItem getItem() {
    return mItem;
  }

  @Deprecated
  public static ItemSendPicturesBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Valid only for the root view of an item_send_pictures inflation.
    return (ItemSendPicturesBinding)bind(component, view, LayoutRes.item_send_pictures);
  }

  public static ItemSendPicturesBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSendPicturesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSendPicturesBinding)inflateInternal(inflater, LayoutRes.item_send_pictures, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSendPicturesBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller adds it.
    return (ItemSendPicturesBinding)inflateInternal(inflater, LayoutRes.item_send_pictures, null, false, component);
  }

  @NonNull
  public static ItemSendPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSendPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
