/*
 * Abstract binding for the class photo album screen. It exposes the views of
 * activity_class_photo_album, a nested binding for the bottom bar, and bindable title and click
 * listener values. A generated subclass supplies the setters. The static helpers inflate or bind
 * with layout id LayoutIds.activity_class_photo_album and cast the result to this type.
 */
package com.ixtatix.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resource.LayoutIds;

/**
 * Works the same way as the class album binding. It adds a nested bottom binding, a select-all
 * button, a settings button and a loading animation.
 */
public abstract class ActivityClassPhotoAlbumBinding extends ViewDataBinding {
  /**
   * This is a binding object rather than a view. Its own views and variables are reached through
   * it instead of through fields on this class.
   */
  @NonNull
  public final LayoutPhotoBottomBinding bottomBinding;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView selectAllButton;

  /**
   * A Lottie view, held so the screen can show or hide a loading animation.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView settingButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Written only by the subclass setters and read by getClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Written only by the subclass setters and read by getTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount goes to ViewDataBinding. The other arguments are the resolved views, plus the
   * nested binding for the bottom bar.
   */
  public ActivityClassPhotoAlbumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPhotoBottomBinding bottomBinding,
      AppCompatImageView backButton, AppCompatImageView selectAllButton,
      LottieAnimationView loadingAnimation, RecyclerView photoRecyclerView,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, AppCompatImageView settingButton,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBinding = bottomBinding;
    this.backButton = backButton;
    this.selectAllButton = selectAllButton;
    this.loadingAnimation = loadingAnimation;
    this.photoRecyclerView = photoRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.settingButton = settingButton;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Deprecated
  public static ActivityClassPhotoAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_class_photo_album.
    return (ActivityClassPhotoAlbumBinding)bind(component, view, LayoutIds.activity_class_photo_album);
  }

  @Deprecated
  @NonNull
  public static ActivityClassPhotoAlbumBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal receives this layout id, so the binding it returns is the matching subclass.
    return (ActivityClassPhotoAlbumBinding)inflateInternal(inflater, LayoutIds.activity_class_photo_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the deprecated overload, which passes a null root and false for attachToRoot.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The caller is responsible for adding the
    // root view.
    return (ActivityClassPhotoAlbumBinding)inflateInternal(inflater, LayoutIds.activity_class_photo_album, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ActivityClassPhotoAlbumBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
