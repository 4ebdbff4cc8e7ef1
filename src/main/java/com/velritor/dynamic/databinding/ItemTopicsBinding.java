/*
 * Exposes the cover image and three text views of the item_topics layout, plus one bindable
 * TagItem. The static inflate and bind factories hand the layout id to ViewDataBinding, which
 * creates the concrete binding. setTagItem is implemented in that subclass, and getTagItem reads
 * back the field it stores.
 */
package com.velritor.dynamic.databinding;

import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.dynamic.TagItem;
import com.velritor.widget.DrawableTextView;

public abstract class ItemTopicsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final DrawableTextView countText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected TagItem mTagItem;

  /**
   * Argument order must match the parameters. contentText and titleText are both TextView, so a
   * swap still compiles but shows title and content in each other's place.
   */
  public ItemTopicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView cover, TextView contentText, DrawableTextView countText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.contentText = contentText;
    this.countText = countText;
    this.titleText = titleText;
  }

  /**
   * ItemTopicsBindingImpl stores the item, marks it dirty and requests a rebind that writes the
   * title, content and count texts.
   */
  public abstract void setTagItem(@Nullable TagItem tagItem);

  @Nullable
  public TagItem getTagItem() {
    return mTagItem;
  }

  @Deprecated
  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the view to root and only borrowing its layout
    // parameters.
    return ViewDataBinding.<ItemTopicsBinding>inflateInternal(inflater, LayoutIds.item_topics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached.
    return ViewDataBinding.<ItemTopicsBinding>inflateInternal(inflater, LayoutIds.item_topics, null, false, component);
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_topics.
    return (ItemTopicsBinding)bind(component, view, LayoutIds.item_topics);
  }

  public static ItemTopicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
