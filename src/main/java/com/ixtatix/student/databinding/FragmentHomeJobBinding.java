/*
 * Holds typed references to the views of the fragment_home_job layout. These are a root constraint
 * layout, a group, the binding of an included left-side layout, a recycler view, a horizontal
 * scroll view, a seek bar and a proxy for a vertical view stub. It also carries two bindable
 * values, a click listener and a selected flag: the getters here return them, and a subclass
 * supplies the setters that queue the view update. The static bind and inflate overloads pass the
 * layout id to ViewDataBinding and cast what it returns, and the shorter overloads fill in
 * DataBindingUtil's default component.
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

public abstract class FragmentHomeJobBinding extends ViewDataBinding {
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
   * Protected so the subclass setter can store into it; the getter returns null until a listener
   * has been set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Boxed so it can hold null, which it does until setSelected runs.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * The layout's views arrive already resolved by the caller; the field count tells the base class
   * how many observed fields to track.
   */
  public FragmentHomeJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * The implementation stores the listener, marks it dirty and asks for a rebind instead of
   * touching views at once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Builds or fetches the binding for a view of this layout through ViewDataBinding.bind and casts
   * the result to this type.
   */
  @Deprecated
  public static FragmentHomeJobBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeJobBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_home_job);
  }

  /**
   * Same as the two-argument form, using DataBindingUtil's default component.
   */
  public static FragmentHomeJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to the inflation, so a null root with false
    // leaves the new view unattached.
    return (FragmentHomeJobBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home_job, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentHomeJobBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_home_job, null, false, component);
  }

  @NonNull
  public static FragmentHomeJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then the parentless inflate above.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and delegates to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
