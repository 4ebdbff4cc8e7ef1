/*
 * Declares the typed view holder for the activity_children_edit layout. It holds one final field
 * per view that data binding reaches, plus two bindable variables: a member item and a shared
 * click listener. Callers get an instance from the static inflate or bind factories, which all
 * resolve to ViewDataBinding with this layout's id, and then hand in data through setMember and
 * setClickListener. The setters are abstract here. ActivityChildrenEditBindingImpl stores the
 * values, marks them dirty and pushes them into the views on the next binding pass, while the
 * getters only read back the stored values.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;
import com.velritor.widget.DrawableTextView;

import app.res3.LayoutIds;

public abstract class ActivityChildrenEditBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included base toolbar layout rather than a plain view; its own
   * bindings are executed from within this binding's pass.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout cardIdLayout;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final AppCompatEditText cardIdEdit;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final TextView cardIdLabel;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final DrawableTextView dateText;

  @NonNull
  public final DrawableTextView genderText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final View dateDivider;

  @NonNull
  public final View cardIdDivider;

  /**
   * Listener shared by every clickable view of the screen; it is null until setClickListener runs,
   * and the getter returns it exactly as stored.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Member item whose string fields feed the text views; it may be null, in which case every bound
   * text receives null.
   */
  @Bindable
  protected FamilyMemberItem mMember;

  /**
   * Only stores the views handed in; which view ends up in which field is decided by the caller's
   * slot order, and _localFieldCount sizes the base class's table of observed fields.
   */
  public ActivityChildrenEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, AppCompatButton submitButton, AppCompatButton deleteButton,
      TextView titleText, ConstraintLayout contentLayout, ConstraintLayout cardIdLayout,
      ConstraintLayout genderLayout, ConstraintLayout dateLayout, ConstraintLayout nameLayout,
      TextView nameLabel, AppCompatEditText cardIdEdit, AppCompatEditText nameEdit,
      TextView cardIdLabel, ShapeableImageView avatarImage, TextView genderLabel,
      DrawableTextView dateText, DrawableTextView genderText, TextView dateLabel, View genderDivider,
      View dateDivider, View cardIdDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.deleteButton = deleteButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardIdLayout = cardIdLayout;
    this.genderLayout = genderLayout;
    this.dateLayout = dateLayout;
    this.nameLayout = nameLayout;
    this.nameLabel = nameLabel;
    this.cardIdEdit = cardIdEdit;
    this.nameEdit = nameEdit;
    this.cardIdLabel = cardIdLabel;
    this.avatarImage = avatarImage;
    this.genderLabel = genderLabel;
    this.dateText = dateText;
    this.genderText = genderText;
    this.dateLabel = dateLabel;
    this.genderDivider = genderDivider;
    this.dateDivider = dateDivider;
    this.cardIdDivider = cardIdDivider;
  }

  /**
   * Abstract so the implementation can record the value, raise its dirty flag and schedule a
   * rebind; null is accepted.
   */
  public abstract void setMember(@Nullable FamilyMemberItem member);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Inflates the layout and binds it in one step; with attachToRoot true the new tree is added to
   * root, and component supplies the binding adapters.
   */
  @Deprecated
  @NonNull
  public static ActivityChildrenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildrenEditBinding>inflateInternal(inflater, LayoutIds.activity_children_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChildrenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildrenEditBinding>inflateInternal(inflater, LayoutIds.activity_children_edit, null, false, component);
  }

  /**
   * Usual entry point: inflates with no parent, using the default component held by
   * DataBindingUtil, through the deprecated overload.
   */
  @NonNull
  public static ActivityChildrenEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildrenEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view instead of inflating; the cast assumes the view came from
   * activity_children_edit.
   */
  @Deprecated
  public static ActivityChildrenEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChildrenEditBinding)bind(component, view, LayoutIds.activity_children_edit);
  }

  public static ActivityChildrenEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The getters return the last value given to the matching setter, not anything read back from
   * the views.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public FamilyMemberItem getMember() {
    return mMember;
  }
}
