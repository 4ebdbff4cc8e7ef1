/*
 * Declares typed handles for the fragment_family_open_member layout: a title, an icon, four more
 * text views, eight dividers and a bindable click listener. Unlike the layouts above, it has no
 * included toolbar. A subclass passes every located view to the constructor in a fixed order and
 * implements setClickListener. The static bind and inflate methods go through ViewDataBinding with
 * this layout's id, using the default component unless one is supplied.
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class FragmentFamilyOpenMemberBinding extends ViewDataBinding {
  @NonNull
  public final View eighthDivider;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Holds the listener for getClickListener. This class only stores and returns it, and assigning
   * the field applies nothing to any view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass must pass the views in this parameter order, because each one is assigned to the
   * field of the matching name. _localFieldCount is the number of observable fields the subclass
   * watches.
   */
  public FragmentFamilyOpenMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage,
      TextView firstText, TextView secondText, AppCompatTextView thirdText,
      AppCompatTextView fourthText, View firstDivider, View secondDivider, View thirdDivider,
      View fourthDivider, View fifthDivider, View sixthDivider, View seventhDivider,
      View eighthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
  }

  /**
   * Subclasses decide how the listener reaches the views. This class only exposes it through
   * getClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static FragmentFamilyOpenMemberBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result. The component may be
    // null.
    return (FragmentFamilyOpenMemberBinding)bind(component, view, LayoutIds.fragment_family_open_member);
  }

  public static FragmentFamilyOpenMemberBinding bind(@NonNull View view) {
    // Uses the default component, so this is the usual way to wrap an existing view.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyOpenMemberBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with this layout's id.
    return ViewDataBinding.<FragmentFamilyOpenMemberBinding>inflateInternal(inflater, LayoutIds.fragment_family_open_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyOpenMemberBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return inflateWithGroup(inflater, null, false, component);
  }

  @NonNull
  public static FragmentFamilyOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true. Otherwise it comes back detached.
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
