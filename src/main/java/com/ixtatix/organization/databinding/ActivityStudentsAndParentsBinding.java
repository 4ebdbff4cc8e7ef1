/*
 * Declares the views of the students-and-parents layout together with two variables, a
 * ChildAndParentData record and a click listener. The views are an included toolbar, name, grade
 * and class texts, an avatar, an action text, a parent list inside a refresh layout, and two
 * dividers. A subclass maps the views, passes them into the constructor and implements both
 * setters. The static inflate and bind methods create or wrap the tree for
 * LayoutIds.activity_students_and_parents with the default or a given component, and the getters
 * return whatever the setters stored.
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

import com.velritor.commonlibrary.model.entity.organization.ChildAndParentData;

import app.res3.LayoutIds;

public abstract class ActivityStudentsAndParentsBinding extends ViewDataBinding {

    // variables
    @Bindable public com.velritor.commonlibrary.model.entity.organization.ChildAndParentData mChildAndParent;
    /**
     * Null until setClickListener runs; mChildAndParent, declared just above, stays null the same
     * way until setChildAndParent runs.
     */
    @Bindable public android.view.View.OnClickListener mClickListener;

    // views
    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.velritor.widget.DrawableTextView actionText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    public final android.widget.TextView gradeText;
    @NonNull
    public final android.widget.TextView classText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView parentList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;

    /**
     * Only stores the views; whether any of them shows data from ChildAndParentData is decided by
     * the subclass. localFieldCount goes to ViewDataBinding for its observed fields.
     */
    public ActivityStudentsAndParentsBinding(Object _bindingComponent, View root, int localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbar
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.velritor.widget.DrawableTextView actionText
        , android.widget.TextView nameText
        , com.google.android.material.imageview.ShapeableImageView avatarImage
        , android.widget.TextView gradeText
        , android.widget.TextView classText
        , androidx.recyclerview.widget.RecyclerView parentList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , android.view.View topDivider
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.gradeText = gradeText;
        this.classText = classText;
        this.parentList = parentList;
        this.refreshLayout = refreshLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * Implemented by the subclass; getChildAndParent returns the value it stores in
     * mChildAndParent.
     */
    public abstract void setChildAndParent(@Nullable ChildAndParentData ChildAndParent);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Uses DataBindingUtil's default component; attachToRoot decides whether the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityStudentsAndParentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStudentsAndParentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with the activity_students_and_parents
        // layout.
        return ViewDataBinding.<ActivityStudentsAndParentsBinding>inflateInternal(inflater, LayoutIds.activity_students_and_parents, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStudentsAndParentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is attached to nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStudentsAndParentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStudentsAndParentsBinding>inflateInternal(inflater, LayoutIds.activity_students_and_parents, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_students_and_parents, using the default
     * component.
     */
    public static ActivityStudentsAndParentsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStudentsAndParentsBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding found for the view is cast to this class.
        return (ActivityStudentsAndParentsBinding)bind(component, view, LayoutIds.activity_students_and_parents);
    }

  /**
   * Returns the last record given to setChildAndParent, or null before the first call.
   */
  @Nullable
  public com.velritor.commonlibrary.model.entity.organization.ChildAndParentData getChildAndParent() {
    return mChildAndParent;
  }

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
