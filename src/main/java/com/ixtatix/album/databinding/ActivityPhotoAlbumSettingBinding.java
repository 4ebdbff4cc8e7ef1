/*
 * Abstract binding for the photo album settings layout, holding its name label, two scrollable
 * edit fields and an included toolbar binding as final fields set once in the constructor. The
 * static bind and inflate helpers all resolve through ViewDataBinding with the layout id
 * activity_photo_album_setting and cast the result to this type. The short forms pass
 * DataBindingUtil's default component to the deprecated forms that take a component.
 */
package com.ixtatix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;
import com.velritor.widget.EditTextWithScrollView;

import app.resource.LayoutIds;

public abstract class ActivityPhotoAlbumSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditTextWithScrollView contentEditText;

  @NonNull
  public final EditTextWithScrollView nameEditText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final BaseToolbar2Binding toolbarBinding;

  /**
   * Receives views the concrete subclass has already located; _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  public ActivityPhotoAlbumSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbar2Binding toolbarBinding, EditTextWithScrollView contentEditText,
      EditTextWithScrollView nameEditText, TextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    this.contentEditText = contentEditText;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
  }

  public static ActivityPhotoAlbumSettingBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default binding component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoAlbumSettingBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_photo_album_setting.
    return (ActivityPhotoAlbumSettingBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_photo_album_setting);
  }

  @NonNull
  public static ActivityPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhotoAlbumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the new root is returned detached.
    return (ActivityPhotoAlbumSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_photo_album_setting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPhotoAlbumSettingBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated view is added to root.
    return (ActivityPhotoAlbumSettingBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_photo_album_setting, root, attachToRoot, component);
  }
}
