/*
 * Declares the typed view holder for the activity_children_set layout. It holds final fields for
 * the views data binding reaches, the included toolbar binding, and three bindable variables: a
 * member item, a nullable Boolean bind-state switch and a shared click listener. Instances come
 * from the static inflate or bind factories, which resolve to ViewDataBinding with this layout's
 * id. The setters are abstract and are implemented in ActivityChildrenSetBindingImpl. That class
 * turns the member into texts, the Boolean into the visibility of two opposite view sets, and the
 * listener into click handling. The getters return what was last set.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;

import app.res3.LayoutIds;

public abstract class ActivityChildrenSetBinding extends ViewDataBinding {
  /**
   * Binding of the included base toolbar layout; its pending work is executed from this binding's
   * pass.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton bindButton;

  @NonNull
  public final AppCompatButton unbindButton;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final ConstraintLayout cardIdLayout;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout unbindLayout;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView dateLabel;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group bindGroup;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayoutCompat contentList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView childIdText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView realNameText;

  @NonNull
  public final View genderDivider;

  @NonNull
  public final View dateDivider;

  @Bindable
  protected FamilyMemberItem mMember;

  /**
   * Boxed so it can be null; when bound, a null value is unboxed as false and behaves exactly like
   * false.
   */
  @Bindable
  protected Boolean mShowBindState;

  /**
   * One listener shared by both buttons; null until setClickListener runs.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views in the order the caller passes them; _localFieldCount sizes the base class's
   * table of observed fields.
   */
  public ActivityChildrenSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseToolbarBinding toolbar, TextView titleText, AppCompatButton bindButton,
      AppCompatButton unbindButton, TextView nameLabel, ConstraintLayout genderLayout,
      ConstraintLayout dateLayout, ConstraintLayout cardIdLayout, ConstraintLayout bindLayout,
      ConstraintLayout unbindLayout, TextView genderLabel, TextView dateLabel, Group bindGroup,
      ShapeableImageView avatarImage, LinearLayoutCompat contentList, TextView nameText,
      TextView followText, TextView childIdText, TextView birthdayText, TextView genderText,
      TextView realNameText, View genderDivider, View dateDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bindButton = bindButton;
    this.unbindButton = unbindButton;
    this.nameLabel = nameLabel;
    this.genderLayout = genderLayout;
    this.dateLayout = dateLayout;
    this.cardIdLayout = cardIdLayout;
    this.bindLayout = bindLayout;
    this.unbindLayout = unbindLayout;
    this.genderLabel = genderLabel;
    this.dateLabel = dateLabel;
    this.bindGroup = bindGroup;
    this.avatarImage = avatarImage;
    this.contentList = contentList;
    this.nameText = nameText;
    this.followText = followText;
    this.childIdText = childIdText;
    this.birthdayText = birthdayText;
    this.genderText = genderText;
    this.realNameText = realNameText;
    this.genderDivider = genderDivider;
    this.dateDivider = dateDivider;
  }

  public abstract void setMember(@Nullable FamilyMemberItem member);

  /**
   * Null is accepted and is treated as false once the bindings run.
   */
  public abstract void setShowBindState(@Nullable Boolean showBindState);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Inflates activity_children_set and binds it with the given component; attachToRoot decides
   * whether the new tree is added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityChildrenSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChildrenSetBinding>inflateInternal(inflater, LayoutIds.activity_children_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChildrenSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChildrenSetBinding>inflateInternal(inflater, LayoutIds.activity_children_set, null, false, component);
  }

  /**
   * Usual entry point: inflates with no parent, using the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityChildrenSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChildrenSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view; the cast assumes the view was inflated from
   * activity_children_set.
   */
  @Deprecated
  public static ActivityChildrenSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChildrenSetBinding)bind(component, view, LayoutIds.activity_children_set);
  }

  public static ActivityChildrenSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public FamilyMemberItem getMember() {
    return mMember;
  }

  /**
   * Returns the boxed value as stored, so it can be null even though the bindings treat null as
   * false.
   */
  @Nullable
  public Boolean getShowBindState() {
    return mShowBindState;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
