/*
 * Holds the views of the fragment_student_open_member layout, which are an icon, three texts and
 * six divider views, plus one click-listener variable. The static inflate and bind methods pass
 * the layout id to the data binding library, which builds the concrete subclass, and the shorter
 * forms use the default component. Only the abstract setter, supplied by that subclass, changes
 * the listener; this class reads it back through the getter.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class FragmentStudentOpenMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView actionText;

  /**
   * The dividers are typed as plain View, so only the View API is reachable through them without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerFifth;

  @NonNull
  public final View dividerFourth;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerSixth;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Backing field of the listener variable; only the subclass's setClickListener writes it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Positional arguments differ from field order: iconImage follows actionText, and the dividers
   * come last as divider, dividerFifth, dividerFourth, dividerSecond, dividerSixth, dividerThird.
   * All six share the View type, so a misordered call compiles and swaps them without any error.
   */
  public FragmentStudentOpenMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView actionText, AppCompatImageView iconImage,
      AppCompatTextView subtitleText, AppCompatTextView titleText, View divider, View dividerFifth,
      View dividerFourth, View dividerSecond, View dividerSixth, View dividerThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.divider = divider;
    this.dividerFifth = dividerFifth;
    this.dividerFourth = dividerFourth;
    this.dividerSecond = dividerSecond;
    this.dividerSixth = dividerSixth;
    this.dividerThird = dividerThird;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentStudentOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates fragment_student_open_member and returns the binding the library
   * created for it.
   */
  @NonNull
  @Deprecated
  public static FragmentStudentOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentOpenMemberBinding>inflateInternal(inflater, LayoutIds.fragment_student_open_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudentOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudentOpenMemberBinding>inflateInternal(inflater, LayoutIds.fragment_student_open_member, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static FragmentStudentOpenMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentOpenMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_student_open_member.
    return (FragmentStudentOpenMemberBinding)bind(component, view, LayoutIds.fragment_student_open_member);
  }

  /**
   * The subclass stores the listener and schedules a rebind; null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Null until a listener is set.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
