/*
 * Holds typed references to the views of the foot_task_release layout and one bindable click
 * listener. The static bind and inflate helpers pass LayoutIds.foot_task_release to
 * ViewDataBinding and cast the result to this type. An implementing subclass stores and applies
 * the listener. ActivityTeamTaskReleaseBinding holds an instance of this type as its footBinding
 * field.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res4.LayoutIds;

public abstract class FootTaskReleaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.cardview.widget.CardView shadow;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskTxt;
    @NonNull
    public final com.velritor.widget.DrawableTextView template;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected View.OnClickListener mClickListener;

    public FootTaskReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , View line1
        , LinearLayoutCompat contentLayout
        , androidx.cardview.widget.CardView shadow
        , TextView taskName
        , TextView taskTxt
        , com.velritor.widget.DrawableTextView template
        , TextView title
        ) {
        // The component and _localFieldCount go to ViewDataBinding; each view argument is kept
        // unchanged in its final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.line1 = line1;
        this.contentLayout = contentLayout;
        this.shadow = shadow;
        this.taskName = taskName;
        this.taskTxt = taskTxt;
        this.template = template;
        this.title = title;
    }
    /**
     * Abstract so the implementing class decides which views get the listener and when the rebind
     * happens.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Deprecated
    public static FootTaskReleaseBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding maps for the foot_task_release id to this type.
        return (FootTaskReleaseBinding) bind(bindingComponent, root, LayoutIds.foot_task_release);
    }

    public static FootTaskReleaseBinding bind(@NonNull View root) {
        // Passes DataBindingUtil's process-wide default component, which may be null.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FootTaskReleaseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (FootTaskReleaseBinding) inflateInternal(inflater, LayoutIds.foot_task_release, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FootTaskReleaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false, so the inflated root stays detached.
        return inflateWithParent(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static FootTaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FootTaskReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithParent with the default component filled in.
        return inflateWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
