/*
 * Abstract binding for the smart album layout. It has a toolbar with back button, icon and text, a
 * sample list, and an album list inside a swipe-refresh wrapper, plus one bindable click listener.
 * Every bind and inflate helper goes through ViewDataBinding with the activity_smart_album layout
 * id and casts the result to this type, and the non-deprecated helpers supply DataBindingUtil's
 * default component. The concrete subclass implements setClickListener and fills mClickListener,
 * which getClickListener returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatix.baselibrary.weight.MySwipeRefreshLayout;

import app.resource.LayoutIds;

/**
* 智能精选
*/
public abstract class ActivitySmartAlbumBinding extends ViewDataBinding {
  /**
   * Null until setClickListener is called on the concrete binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final MySwipeRefreshLayout albumSwipeRefresh;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView sampleRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarText;

  /**
   * The views are located by the concrete subclass before this runs; _localFieldCount is how many
   * observable fields that subclass tracks.
   */
  public ActivitySmartAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView albumRecycler, MySwipeRefreshLayout albumSwipeRefresh,
      AppCompatImageView backButton, RecyclerView sampleRecycler, Toolbar toolbar,
      AppCompatImageView toolbarIcon, AppCompatTextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumRecycler = albumRecycler;
    this.albumSwipeRefresh = albumSwipeRefresh;
    this.backButton = backButton;
    this.sampleRecycler = sampleRecycler;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarText = toolbarText;
  }

  public static ActivitySmartAlbumBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast means the view must have been inflated from activity_smart_album.
    return (ActivitySmartAlbumBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_smart_album);
  }

  @NonNull
  public static ActivitySmartAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartAlbumBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the result.
    return (ActivitySmartAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_smart_album, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySmartAlbumBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root.
    return (ActivitySmartAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_smart_album, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete binding, which stores the listener, sets its dirty bit and
   * schedules a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last listener set, or null if none was set.
    return mClickListener;
  }
}
