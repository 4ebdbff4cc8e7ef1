/*
 * Holds the views of the item_photo_class layout (three ShapeableImageViews, a count icon and an
 * overlay View) together with the ClassAlbumVo bound to them. Static factories inflate that
 * layout, optionally into a parent, or bind a view already inflated from it, and cast the library
 * result to this type. mAlbum is read by getAlbum and written through the abstract setAlbum of the
 * concrete binding.
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo;

import res.LayoutRes;

public abstract class ItemPhotoClassBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView photo1;

  @NonNull
  public final ShapeableImageView photo2;

  @NonNull
  public final ShapeableImageView photo3;

  @NonNull
  public final AppCompatImageView countIcon;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available on it
   * without a cast.
   */
  @NonNull
  public final View overlay;

  @Bindable
  protected ClassAlbumVo mAlbum;

  public ItemPhotoClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView photo1, ShapeableImageView photo2, ShapeableImageView photo3,
      AppCompatImageView countIcon, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.countIcon = countIcon;
    this.overlay = overlay;
  }

  @Deprecated
  public static ItemPhotoClassBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemPhotoClassBinding)bind(component, view, LayoutRes.item_photo_class);
  }

  public static ItemPhotoClassBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoClassBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given and attachToRoot is false, root only supplies layout params; if
    // attachToRoot is true, the inflated views are added to it.
    return (ItemPhotoClassBinding)inflateInternal(inflater, LayoutRes.item_photo_class, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPhotoClassBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPhotoClassBinding)inflateInternal(inflater, LayoutRes.item_photo_class, null, false, component);
  }

  @NonNull
  public static ItemPhotoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhotoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ClassAlbumVo getAlbum() {
    // Returns the stored album, which is null until assigned.
    return mAlbum;
  }

  /**
   * The parameter is marked nullable, so implementations must accept null.
   */
  public abstract void setAlbum(@Nullable ClassAlbumVo album);
}
