package com.ixtatix.album.databinding;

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

import com.velritor.commonlibrary.model.entity.album.SchoolAlbumVo;

import app.resource.LayoutIds;

/**
 * Typed holder for item_photo_school: a school album's three cover pictures and its name, plus
 * the bindable mItem.
 */
public abstract class ItemPhotoSchoolBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cover1;

  @NonNull
  public final AppCompatImageView cover2;

  @NonNull
  public final AppCompatImageView cover3;

  @NonNull
  public final AppCompatTextView albumName;

  @Bindable
  protected SchoolAlbumVo mItem;

  public ItemPhotoSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cover1, AppCompatImageView cover2, AppCompatImageView cover3,
      AppCompatTextView albumName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.albumName = albumName;
  }

  @Nullable
  public SchoolAlbumVo getItem() {
    return mItem;
  }

  public abstract void setItem(@Nullable SchoolAlbumVo item);

  @NonNull
  public static ItemPhotoSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ItemPhotoSchoolBinding)inflateInternal(inflater, LayoutIds.item_photo_school, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhotoSchoolBinding bind(@NonNull View view) {
    return (ItemPhotoSchoolBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.item_photo_school);
  }
}
