/*
 * Provides the typed handle for the home album layout. The constructor receives the seven views
 * that a subclass has already located and keeps them in final fields. The click listener is a
 * bindable value whose setter is left to the subclass that schedules the rebind. Static bind and
 * inflate methods either attach a handle to an existing view or inflate the layout. Each of them
 * resolves to LayoutIds.frag_home_album and, when no component is given, uses DataBindingUtil's
 * default binding component.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velritor.commonlibrary.widget.MyRecyclerView;

import app.resources2.LayoutIds;

public abstract class FragHomeAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Group horizontalGroup;

  @NonNull
  public final LayoutSetLeftBinding layoutSetLeft;

  @NonNull
  public final MyRecyclerView pageRecyclerView;

  @NonNull
  public final NestedScrollView scrollHorizontalView;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Wraps the stub, so the vertical content and its binding exist only after the stub has been
   * inflated; until then only this proxy is usable.
   */
  @NonNull
  public final ViewStubProxy verticalStub;

  /**
   * Written by the subclass setter; the getter returns whatever was last set, or null if nothing
   * was.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the superclass how many observed fields the subclass tracks, and the
   * views are passed in so the subclass decides where each one comes from.
   */
  public FragHomeAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, Group horizontalGroup, LayoutSetLeftBinding layoutSetLeft,
      MyRecyclerView pageRecyclerView, NestedScrollView scrollHorizontalView, SeekBar seekBar,
      ViewStubProxy verticalStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.horizontalGroup = horizontalGroup;
    this.layoutSetLeft = layoutSetLeft;
    this.pageRecyclerView = pageRecyclerView;
    this.scrollHorizontalView = scrollHorizontalView;
    this.seekBar = seekBar;
    this.verticalStub = verticalStub;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static FragHomeAlbumBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the superclass returns a general binding; the layout id selects
    // which binding is built for the view.
    return (FragHomeAlbumBinding)bind(component, view, LayoutIds.frag_home_album);
  }

  public static FragHomeAlbumBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragHomeAlbumBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragHomeAlbumBinding)inflateInternal(inflater, LayoutIds.frag_home_album, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragHomeAlbumBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return (FragHomeAlbumBinding)inflateInternal(inflater, LayoutIds.frag_home_album, null, false, component);
  }

  @NonNull
  public static FragHomeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHomeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent only
    // supplies layout parameters.
    return inflateAttached(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
