/*
 * Abstract data binding for the choose-subject layout. It holds final references to the submit
 * button, the subject list, the refresh layout and the included toolbar's own binding, plus one
 * bindable click listener. The static bind and inflate overloads pass
 * LayoutIds.activity_choose_subject to ViewDataBinding. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A generated subclass implements setClickListener and does
 * the actual view updates.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.res3.LayoutIds;

public abstract class ActivityChooseSubjectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding for the included toolbar layout, not a view; its own views are reached
   * through it.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * Written only by the subclass's setClickListener and read by getClickListener; it stays null
   * until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  public ActivityChooseSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton submitButton, RecyclerView subjectList,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.subjectList = subjectList;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Deprecated
  public static ActivityChooseSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding mapper produced this class for the layout id; the
    // default-component overload below routes here.
    return (ActivityChooseSubjectBinding)bind(component, view, LayoutIds.activity_choose_subject);
  }

  public static ActivityChooseSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged; a null root with attachToRoot true has nothing to
    // attach to.
    return ViewDataBinding.<ActivityChooseSubjectBinding>inflateInternal(inflater, LayoutIds.activity_choose_subject, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return (ActivityChooseSubjectBinding)inflateInternal(inflater, LayoutIds.activity_choose_subject, null, false, component);
  }

  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
