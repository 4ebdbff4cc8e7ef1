/*
 * Declares the views and two variables, a FamilyMemberItem and a click listener, of the
 * parents-set layout, plus factories that create or wrap a binding for it. A subclass such as
 * ActivityParentsSetBindingImpl maps the views, passes them into the constructor and implements
 * both setters; these fields only hold what they receive. Every inflate overload ends in
 * inflateInternal with LayoutIds.activity_parents_set, and every bind overload looks up the
 * binding of a view inflated earlier. mFamilyMember and mClickListener stay null until their
 * setters run.
 */
package com.ixtatix.organization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem;

import app.res3.LayoutIds;

public abstract class ActivityParentsSetBinding extends ViewDataBinding {

    // variables
    @Bindable public FamilyMemberItem mFamilyMember;
    /**
     * ActivityParentsSetBindingImpl gives this listener to primaryButton, secondaryButton,
     * headLayout and subjectLayout.
     */
    @Bindable public View.OnClickListener mClickListener;

    // views
    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout phoneLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout subjectLayout;
    /**
     * ActivityParentsSetBindingImpl fetches this view by id through viewIdMap and assigns it no
     * value.
     */
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView headImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final android.widget.TextView nameLabel;
    @NonNull
    public final android.widget.TextView phoneLabel;
    @NonNull
    public final android.widget.TextView subjectLabel;
    /**
     * In ActivityParentsSetBindingImpl, realNameText and mobileText are the only views whose text
     * comes from a variable: familyMember's realName and mobile.
     */
    @NonNull
    public final android.widget.TextView realNameText;
    @NonNull
    public final android.widget.TextView mobileText;
    @NonNull
    public final com.velritor.widget.DrawableTextView subjectText;

    /**
     * localFieldCount sizes ViewDataBinding's table of observed fields;
     * ActivityParentsSetBindingImpl passes 1 for the toolbar. The view fields are final, so they
     * stay fixed for the life of the binding.
     */
    public ActivityParentsSetBinding(Object _bindingComponent, View root, int localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton
        , androidx.constraintlayout.widget.ConstraintLayout headLayout
        , androidx.constraintlayout.widget.ConstraintLayout nameLayout
        , androidx.constraintlayout.widget.ConstraintLayout phoneLayout
        , androidx.constraintlayout.widget.ConstraintLayout subjectLayout
        , com.google.android.material.imageview.ShapeableImageView headImage
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , android.widget.TextView nameLabel
        , android.widget.TextView phoneLabel
        , android.widget.TextView subjectLabel
        , android.widget.TextView realNameText
        , android.widget.TextView mobileText
        , com.velritor.widget.DrawableTextView subjectText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headLayout = headLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.subjectLayout = subjectLayout;
        this.headImage = headImage;
        this.contentLayout = contentLayout;
        this.nameLabel = nameLabel;
        this.phoneLabel = phoneLabel;
        this.subjectLabel = subjectLabel;
        this.realNameText = realNameText;
        this.mobileText = mobileText;
        this.subjectText = subjectText;
    }
    /**
     * The subclass stores the item and marks the name and mobile texts for the next pass.
     */
    public abstract void setFamilyMember(@Nullable FamilyMemberItem FamilyMember);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the new tree is added
     * to root.
     */
    @NonNull
    public static ActivityParentsSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParentsSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the sibling below, always with the
        // activity_parents_set layout.
        return ViewDataBinding.<ActivityParentsSetBinding>inflateInternal(inflater, LayoutIds.activity_parents_set, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityParentsSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned tree is attached to nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityParentsSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityParentsSetBinding>inflateInternal(inflater, LayoutIds.activity_parents_set, null, false, component);
    }
    /**
     * For a view already inflated from activity_parents_set; the result is cast to this class.
     */
    public static ActivityParentsSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityParentsSetBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityParentsSetBinding)bind(component, view, LayoutIds.activity_parents_set);
    }

  /**
   * Returns the last item given to setFamilyMember, or null before the first call.
   */
  @Nullable
  public FamilyMemberItem getFamilyMember() {
    return mFamilyMember;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
