/*
 * Gives typed access to the two views of the item_home_album_time layout, an image view and a year
 * text view. It also holds one bindable StudentImgYearItem, whose getter is here and whose setter
 * a subclass implements to schedule the text update. The static bind and inflate overloads pass
 * the layout id to ViewDataBinding and cast the result, with the shorter forms using
 * DataBindingUtil's default component.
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
import com.velritor.commonlibrary.model.entity.student.StudentImgYearItem;

import app.resources2.LayoutIds;

public abstract class ItemHomeAlbumTimeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView yearText;

  /**
   * Stays null until setItem is called; the subclass reads it when binding.
   */
  @Bindable
  protected StudentImgYearItem mItem;

  /**
   * Both views are resolved before construction and passed in.
   */
  public ItemHomeAlbumTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.yearText = yearText;
  }

  /**
   * The implementation stores the item and marks it dirty so the year text is rebuilt on the next
   * pass.
   */
  public abstract void setItem(@Nullable StudentImgYearItem item);

  @Nullable
  public StudentImgYearItem getItem() {
    return mItem;
  }

  @Deprecated
  public static ItemHomeAlbumTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for this layout's view.
    return (ItemHomeAlbumTimeBinding)ViewDataBinding.bind(component, view, LayoutIds.item_home_album_time);
  }

  public static ItemHomeAlbumTimeBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeAlbumTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed straight through to the inflation.
    return (ItemHomeAlbumTimeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_home_album_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeAlbumTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ItemHomeAlbumTimeBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_home_album_time, null, false, component);
  }

  @NonNull
  public static ItemHomeAlbumTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeAlbumTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
