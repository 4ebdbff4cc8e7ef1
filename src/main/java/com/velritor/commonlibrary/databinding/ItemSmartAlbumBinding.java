/*
 * Holds the views of the item_smart_album layout (three ShapeableImageViews, a type icon and an
 * overlay View) along with the SmartAlbumItem bound to them. Static factories build the binding by
 * inflating LayoutRes.item_smart_album or by binding a view inflated from it, and cast the library
 * result to this type. getItem reads the protected mItem directly, and storing a new item is left
 * to the abstract setItem of the concrete binding.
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
import com.velritor.commonlibrary.model.entity.album.SmartAlbumItem;

import res.LayoutRes;

public abstract class ItemSmartAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView photo1;

  @NonNull
  public final ShapeableImageView photo2;

  @NonNull
  public final ShapeableImageView photo3;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final View overlay;

  @Bindable
  protected SmartAlbumItem mItem;

  public ItemSmartAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView photo1, ShapeableImageView photo2, ShapeableImageView photo3,
      AppCompatImageView typeIcon, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.typeIcon = typeIcon;
    this.overlay = overlay;
  }

  @Deprecated
  public static ItemSmartAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for item_smart_album is this type, and the view must
    // be that layout's root.
    return (ItemSmartAlbumBinding)bind(component, view, LayoutRes.item_smart_album);
  }

  public static ItemSmartAlbumBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmartAlbumBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSmartAlbumBinding)inflateInternal(inflater, LayoutRes.item_smart_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSmartAlbumBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSmartAlbumBinding)inflateInternal(inflater, LayoutRes.item_smart_album, null, false, component);
  }

  @NonNull
  public static ItemSmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached until the caller adds it to a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithGroupAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public SmartAlbumItem getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable SmartAlbumItem item);
}
