/*
 * Typed handle for the fragment_home_dynamic layout, holding the views and nested bindings that
 * the concrete subclass resolves from the inflated tree and hands to the constructor. The static
 * bind and inflate factories build an instance either from an existing view or from a
 * LayoutInflater, resolving the subclass through the data binding framework by this layout's id.
 * The click listener lives here in a bindable field. The subclass's setter writes it and schedules
 * the views to be updated, and the getter only reads it back.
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

public abstract class FragmentHomeDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupHorizontal;

  @NonNull
  public final LayoutSetLeftBinding layoutSetLeft;

  @NonNull
  public final MyRecyclerView pageRecyclerView;

  @NonNull
  public final NestedScrollView scrollHorizontal;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Wraps a ViewStub, so the vertical layout and its binding exist only after the stub is
   * inflated; until then getBinding gives null, which the subclass checks before pushing values.
   */
  @NonNull
  public final ViewStubProxy verticalStub;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount is the number of observed child objects the base class tracks; the subclass
   * passes 1, for the included left-panel binding.
   */
  public FragmentHomeDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Group groupHorizontal, LayoutSetLeftBinding layoutSetLeft,
      MyRecyclerView pageRecyclerView, NestedScrollView scrollHorizontal, SeekBar seekBar,
      ViewStubProxy verticalStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.groupHorizontal = groupHorizontal;
    this.layoutSetLeft = layoutSetLeft;
    this.pageRecyclerView = pageRecyclerView;
    this.scrollHorizontal = scrollHorizontal;
    this.seekBar = seekBar;
    this.verticalStub = verticalStub;
  }

  /**
   * Implemented in the subclass, which stores the value, sets a dirty bit and requests a rebind
   * instead of touching the views directly.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Looks the binding up by this layout's id through the framework and casts the result; the
   * component argument is passed through unchanged.
   */
  @Deprecated
  public static FragmentHomeDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeDynamicBinding)bind(component, view, LayoutIds.fragment_home_dynamic);
  }

  public static FragmentHomeDynamicBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which is null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeDynamicBinding)inflateInternal(inflater, LayoutIds.fragment_home_dynamic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root is not given layout
    // parameters from a parent.
    return (FragmentHomeDynamicBinding)inflateInternal(inflater, LayoutIds.fragment_home_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; when attachToRoot is true
    // the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
