package com.ixtatix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resource.LayoutIds;

/**
 * Typed holder for layout_photo_bottom: the selection bar under an album's photos (cancel, select
 * all, record, delete), with the bindable click listener its buttons share.
 */
public abstract class LayoutPhotoBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat selectionBar;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView checkAllButton;

  @NonNull
  public final AppCompatTextView recordButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  public LayoutPhotoBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat selectionBar, AppCompatTextView cancelButton,
      AppCompatTextView checkAllButton, AppCompatTextView recordButton,
      AppCompatTextView deleteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionBar = selectionBar;
    this.cancelButton = cancelButton;
    this.checkAllButton = checkAllButton;
    this.recordButton = recordButton;
    this.deleteButton = deleteButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static LayoutPhotoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (LayoutPhotoBottomBinding)inflateInternal(inflater, LayoutIds.layout_photo_bottom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPhotoBottomBinding bind(@NonNull View view) {
    return (LayoutPhotoBottomBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutIds.layout_photo_bottom);
  }
}
