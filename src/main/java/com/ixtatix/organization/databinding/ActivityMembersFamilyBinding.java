/*
 * Declares the typed binding for the family-members screen: final fields for the toolbar, buttons,
 * layouts, list, text views and dividers, plus three bindable variables. The static inflate and
 * bind factories create an instance from the activity_members_family layout, using the default
 * DataBindingUtil component when none is given. The abstract setters are implemented by the
 * concrete binding, which records what changed and schedules a rebind, while the getters here
 * return the last stored values.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.res3.LayoutIds;

public abstract class ActivityMembersFamilyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Listener attached to the clickable views; null until setClickListener is called.
     */
    @androidx.databinding.Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Family data whose cover, name, relation and master flag drive the views.
     */
    @Bindable
    protected com.velritor.commonlibrary.model.entity.organization.FamilyInfo mFamilyInfo;
    /**
     * Boxed count, so it may be null; it is turned into the member-count label.
     */
    @Bindable
    protected java.lang.Integer mMemberCount;
    /**
     * Binding of the included base_toolbar layout rather than a plain view.
     */
    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cameraImage;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat identityLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat relationLayout;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat moveLayout;
    @NonNull
    public final com.velritor.widget.DrawableTextView memberButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView memberList;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView relationText;
    @NonNull
    public final com.velritor.widget.DrawableTextView turnOverText;
    @NonNull
    public final com.velritor.widget.DrawableTextView moveText;
    @NonNull
    public final com.velritor.widget.DrawableTextView turnOverButton;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;
    @NonNull
    public final android.view.View divider3;
    @NonNull
    public final android.view.View divider4;
    /**
     * Inflates the layout, optionally attaching it to root, with an explicit binding component;
     * the cast assumes the layout produces this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityMembersFamilyBinding inflate(
        @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return (ActivityMembersFamilyBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_members_family, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, using the given component.
     */
    @Deprecated
    @NonNull
    public static ActivityMembersFamilyBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMembersFamilyBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_members_family, null, false, component);
    }
    /**
     * Preferred form: delegates to the two-argument overload with the default component.
     */
    @NonNull
    public static ActivityMembersFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the four-argument overload with the default component, keeping the caller's
     * root and attach choice.
     */
    @NonNull
    public static ActivityMembersFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that has already been inflated from this layout, using the default component.
     */
    public static ActivityMembersFamilyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMembersFamilyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityMembersFamilyBinding)bind(component, view, app.res3.LayoutIds.activity_members_family);
    }

    /**
     * Only stores the views that the subclass has already pulled out of the mapped bindings array;
     * _localFieldCount tells the base class how many observed fields to track.
     */
    public ActivityMembersFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , androidx.appcompat.widget.AppCompatImageView cameraImage
        , androidx.appcompat.widget.LinearLayoutCompat identityLayout
        , androidx.appcompat.widget.LinearLayoutCompat relationLayout
        , androidx.appcompat.widget.LinearLayoutCompat moveLayout
        , com.velritor.widget.DrawableTextView memberButton
        , androidx.recyclerview.widget.RecyclerView memberList
        , android.widget.TextView nameText
        , android.widget.TextView relationText
        , com.velritor.widget.DrawableTextView turnOverText
        , com.velritor.widget.DrawableTextView moveText
        , com.velritor.widget.DrawableTextView turnOverButton
        , android.view.View divider1
        , android.view.View divider2
        , android.view.View divider3
        , android.view.View divider4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.avatarImage = avatarImage;
        this.cameraImage = cameraImage;
        this.identityLayout = identityLayout;
        this.relationLayout = relationLayout;
        this.moveLayout = moveLayout;
        this.memberButton = memberButton;
        this.memberList = memberList;
        this.nameText = nameText;
        this.relationText = relationText;
        this.turnOverText = turnOverText;
        this.moveText = moveText;
        this.turnOverButton = turnOverButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
    /**
     * Implementations must store the value, mark its dirty bit and request a rebind so the views
     * pick up the change.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setFamilyInfo(@Nullable com.velritor.commonlibrary.model.entity.organization.FamilyInfo FamilyInfo);
    public abstract void setMemberCount(@Nullable java.lang.Integer MemberCount);

  /**
   * Returns the stored field directly; it is null until the setter has run.
   */
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Nullable
  public com.velritor.commonlibrary.model.entity.organization.FamilyInfo getFamilyInfo() {
    return mFamilyInfo;
  }

  @Nullable
  public java.lang.Integer getMemberCount() {
    return mMemberCount;
  }
}
