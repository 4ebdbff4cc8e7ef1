/*
 * Abstract binding for the class album screen, holding the views of the activity_class_album
 * layout and the two bindable values, title and click listener. The concrete
 * ActivityClassAlbumBindingImpl supplies the setters. The static inflate and bind helpers route
 * through ViewDataBinding with layout id LayoutIds.activity_class_album and cast the result to
 * this type.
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

import app.resource.LayoutIds;

/**
 * Each view field is final and is set once by the constructor from the views that the subclass has
 * located.
 */
public abstract class ActivityClassAlbumBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView albumRecyclerView;

  @NonNull
  public final SwipeRefreshLayout albumSwipeRefresh;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView rightButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Stored here so the getters can read it. Only the subclass setters write it, which lets them
   * mark the binding dirty at the same time.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mTitle;

  /**
   * _localFieldCount is passed on to ViewDataBinding. The view arguments arrive already resolved
   * from the inflated hierarchy.
   */
  public ActivityClassAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRecyclerView, SwipeRefreshLayout albumSwipeRefresh,
      AppCompatImageView leftButton, Toolbar toolbar, AppCompatImageView rightButton,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecyclerView = albumRecyclerView;
    this.albumSwipeRefresh = albumSwipeRefresh;
    this.leftButton = leftButton;
    this.toolbar = toolbar;
    this.rightButton = rightButton;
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
  public static ActivityClassAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_class_album. That is the layout id
    // passed here.
    return (ActivityClassAlbumBinding)bind(component, view, LayoutIds.activity_class_album);
  }

  @Deprecated
  @NonNull
  public static ActivityClassAlbumBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityClassAlbumBinding)inflateInternal(inflater, LayoutIds.activity_class_album, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the deprecated overload, which inflates with no
    // parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClassAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged. Only the component is defaulted.
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClassAlbumBinding)inflateInternal(inflater, LayoutIds.activity_class_album, null, false, component);
  }

  /**
   * Binds an already inflated view using the default binding component.
   */
  public static ActivityClassAlbumBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
