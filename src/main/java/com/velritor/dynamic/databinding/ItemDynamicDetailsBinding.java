/*
 * Exposes the views of the item_dynamic_details layout (an avatar, a line view and three text
 * views) together with one bindable DynamicCommentItem. The static inflate and bind factories pass
 * the layout id to ViewDataBinding, which creates the matching concrete binding. setComment is
 * left to that subclass, and getComment reads back the field the subclass fills.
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
import com.velritor.commonlibrary.model.entity.dynamic.DynamicCommentItem;

public abstract class ItemDynamicDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected DynamicCommentItem mComment;

  /**
   * Argument order must match the parameter list. contentText, createTimeText and nameText are all
   * TextView, so swapping two of them still compiles but puts text in the wrong view.
   */
  public ItemDynamicDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatar, View lineView, TextView contentText, TextView createTimeText,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.lineView = lineView;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.nameText = nameText;
  }

  /**
   * ItemDynamicDetailsBindingImpl stores the value in mComment, marks it dirty and requests a
   * rebind that rewrites the name and time texts.
   */
  public abstract void setComment(@Nullable DynamicCommentItem comment);

  @Nullable
  public DynamicCommentItem getComment() {
    return mComment;
  }

  @Deprecated
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ItemDynamicDetailsBinding>inflateInternal(inflater, LayoutIds.item_dynamic_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated view is left detached.
    return ViewDataBinding.<ItemDynamicDetailsBinding>inflateInternal(inflater, LayoutIds.item_dynamic_details, null, false, component);
  }

  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDynamicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view came from item_dynamic_details.
    return (ItemDynamicDetailsBinding)bind(component, view, LayoutIds.item_dynamic_details);
  }

  public static ItemDynamicDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
