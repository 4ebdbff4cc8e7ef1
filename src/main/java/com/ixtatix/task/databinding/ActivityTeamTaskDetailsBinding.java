/*
 * Declares the binding for the activity_team_task_details layout. It holds final references to the
 * app bar, buttons, text views, two RecyclerViews, a swipe-refresh layout and a toolbar, plus two
 * bindable variables: a loading flag and a click listener. The setters for both variables are
 * abstract, so the concrete subclass stores the values and schedules view updates; the getters
 * here only read the protected fields. inflate and bind are keyed by
 * LayoutIds.activity_team_task_details. DataBinderMapperImpl builds
 * ActivityTeamTaskDetailsBindingImpl once the root tag equals
 * "layout/activity_team_task_details_0".
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.velritor.widget.DrawableTextView;

import app.res4.LayoutIds;

public abstract class ActivityTeamTaskDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton leftButton;

  /**
   * A boxed Boolean, so besides true and false it can be null when never set; getLoading returns
   * that null rather than false.
   */
  @Bindable
  protected java.lang.Boolean mLoading;

  @NonNull
  public final AppCompatButton rightButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final DrawableTextView statusText;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final DrawableTextView nameText;

  @NonNull
  public final DrawableTextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final RecyclerView userList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final DrawableTextView submitText;

  @NonNull
  public final DrawableTextView editText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView endText;

  /**
   * Holds the last listener given to setClickListener, and is null until one is set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Twenty-two views are stored in the order given, so the subclass must pass them in exactly this
   * parameter order. Same-typed neighbours, such as leftButton and rightButton, the two
   * RecyclerViews or startText and endText, would otherwise be swapped with no error.
   */
  public ActivityTeamTaskDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout rootLayout, AppCompatButton leftButton,
      AppCompatButton rightButton, CoordinatorLayout coordinatorLayout,
      ExpandableTextView descriptionText, DrawableTextView statusText, AppCompatImageView backImage,
      AppCompatImageView avatarImage, DrawableTextView nameText, DrawableTextView timeText,
      TextView countText, RecyclerView photoList, RecyclerView userList,
      SwipeRefreshLayout refreshLayout, TextView emptyText, Toolbar toolbar,
      AppCompatTextView titleLabel, DrawableTextView submitText, DrawableTextView editText,
      TextView startText, TextView endText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.rootLayout = rootLayout;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.backImage = backImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.photoList = photoList;
    this.userList = userList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.submitText = submitText;
    this.editText = editText;
    this.startText = startText;
    this.endText = endText;
  }

  /**
   * Nothing in this class assigns mLoading, so only the subclass's implementation of this setter
   * changes what getLoading returns.
   */
  public abstract void setLoading(@Nullable java.lang.Boolean loading);

  @Nullable
  public java.lang.Boolean getLoading() {
    return mLoading;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload then calls
    // inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root is returned without being added
    // to any container.
    return inflateInternal(inflater, LayoutIds.activity_team_task_details, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTeamTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, LayoutIds.activity_team_task_details, root, attachToRoot, bindingComponent);
  }

  public static ActivityTeamTaskDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamTaskDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on DataBinderMapperImpl returning ActivityTeamTaskDetailsBindingImpl for
    // this id. A root carrying any other tag makes that mapper throw instead of returning a
    // binding.
    return (ActivityTeamTaskDetailsBinding) bind(bindingComponent, view, LayoutIds.activity_team_task_details);
  }
}
