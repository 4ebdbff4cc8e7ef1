/*
 * Exposes the views of the fragment_home_subject layout as typed, final fields. They are a root
 * constraint layout, a group, the binding of the included left-set layout, a recycler view, a
 * horizontal scroll view, a seek bar and a proxy for a vertical view stub. A click listener and a
 * selected flag are bindable values: the getters here read them back, and the setters are left to
 * the implementing subclass, which schedules the view update. The static bind and inflate methods
 * hand the layout id to ViewDataBinding and cast the binding it returns; the overloads without a
 * component argument use DataBindingUtil's default component.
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

public abstract class FragmentHomeSubjectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupHorizontal;

  @NonNull
  public final LayoutSetLeftBinding layoutSetLeft;

  @NonNull
  public final MyRecyclerView rvPage;

  @NonNull
  public final NestedScrollView scrollHorizontal;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ViewStubProxy verticalStub;

  /**
   * Written by the subclass setter, so it stays null until a listener is supplied.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A nullable Boolean, so unset and false are different states.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The views are resolved by the caller before this runs; the field count sizes the base class's
   * tracking of observed fields.
   */
  public FragmentHomeSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group groupHorizontal, LayoutSetLeftBinding layoutSetLeft,
      MyRecyclerView rvPage, NestedScrollView scrollHorizontal, SeekBar seekBar,
      ViewStubProxy verticalStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.groupHorizontal = groupHorizontal;
    this.layoutSetLeft = layoutSetLeft;
    this.rvPage = rvPage;
    this.scrollHorizontal = scrollHorizontal;
    this.seekBar = seekBar;
    this.verticalStub = verticalStub;
  }

  /**
   * The subclass stores the listener, flags it dirty and requests a rebind that forwards it to the
   * child layouts.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Same path as the listener, with its own dirty flag.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Deprecated
  public static FragmentHomeSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the binding that ViewDataBinding builds for fragment_home_subject to be of
    // this type.
    return (FragmentHomeSubjectBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_home_subject);
  }

  public static FragmentHomeSubjectBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach choice are handed to the inflation unchanged.
    return (FragmentHomeSubjectBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home_subject, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and not attached, so the returned root view must be added by the caller.
    return (FragmentHomeSubjectBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home_subject, null, false, component);
  }

  @NonNull
  public static FragmentHomeSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Wraps the parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
