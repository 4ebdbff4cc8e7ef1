/*
 * Abstract binding for the school class album layout. It exposes the back button, the toolbar with
 * its icon and text, a swipe-refresh wrapper and the class list as final fields, and holds one
 * bindable click listener. The static bind and inflate helpers resolve through ViewDataBinding
 * with the activity_school_album layout id and cast the result to this type, falling back to
 * DataBindingUtil's default component. The concrete subclass implements setClickListener, which
 * stores the value in mClickListener for getClickListener to return.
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
* 学校班级相册
*/
public abstract class ActivitySchoolAlbumBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setClickListener and read back by getClickListener; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView classRecycler;

  @NonNull
  public final MySwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarIcon;

  @NonNull
  public final AppCompatTextView toolbarText;

  /**
   * Views arrive already found by the concrete subclass; _localFieldCount is how many observable
   * fields that subclass tracks.
   */
  public ActivitySchoolAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, RecyclerView classRecycler,
      MySwipeRefreshLayout swipeRefresh, Toolbar toolbar, AppCompatImageView toolbarIcon,
      AppCompatTextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.classRecycler = classRecycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarText = toolbarText;
  }

  public static ActivitySchoolAlbumBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySchoolAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast means the view must have been inflated from activity_school_album.
    return (ActivitySchoolAlbumBinding)ViewDataBinding.bind(component, view, LayoutIds.activity_school_album);
  }

  @NonNull
  public static ActivitySchoolAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolAlbumBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the root itself.
    return (ActivitySchoolAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_school_album, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySchoolAlbumBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to the given root.
    return (ActivitySchoolAlbumBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_school_album, root, attachToRoot, component);
  }

  /**
   * The concrete binding implements this by storing the listener, marking it dirty and scheduling
   * a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns null until a listener has been set.
    return mClickListener;
  }
}
