/*
 * Declares the typed view holder for the item_update_record layout: a cover image, title and time
 * texts, a DrawableTextView status, and a bindable content string. A subclass implements
 * setContent and maps the string onto views. This class keeps the view references and provides
 * static bind and inflate methods for LayoutIds.item_update_record. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.ixtatix.student.databinding;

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
import com.velritor.widget.DrawableTextView;

import app.resources2.LayoutIds;

public abstract class ItemUpdateRecordBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final DrawableTextView statusText;

  /**
   * This is null until setContent is called, and getContent returns it as stored.
   */
  @Bindable
  protected String mContent;

  public ItemUpdateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView coverImage, TextView titleText, TextView timeText,
      DrawableTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  /**
   * Accepts null, so a subclass must decide what the views show when there is no content.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @Deprecated
  public static ItemUpdateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view belonging to item_update_record.
    return (ItemUpdateRecordBinding)bind(component, view, LayoutIds.item_update_record);
  }

  public static ItemUpdateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root, as LayoutInflater does.
    return (ItemUpdateRecordBinding)inflateInternal(inflater, LayoutIds.item_update_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is left detached.
    return (ItemUpdateRecordBinding)inflateInternal(inflater, LayoutIds.item_update_record, null, false, component);
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpdateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
