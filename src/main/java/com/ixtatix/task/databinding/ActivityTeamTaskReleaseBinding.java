/*
 * Holds typed references to the views of the team task release layout and one bindable click
 * listener, which a subclass applies. The static bind and inflate helpers pass
 * LayoutIds.activity_team_task_release to ViewDataBinding and cast the result to this type. They
 * use DataBindingUtil's default component unless one is given. toolbarBinding, footBinding and
 * headBinding are bindings of nested layouts rather than views, so their own views are reached
 * through them.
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

public abstract class ActivityTeamTaskReleaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbarBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final FootTaskReleaseBinding footBinding;
    @NonNull
    public final HeadTaskReleaseBinding headBinding;
    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final LinearLayoutCompat timeLayout;
    @NonNull
    public final LinearLayoutCompat bottomLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final com.velritor.widget.DrawableTextView taskName;
    @NonNull
    public final TextView subtitle;
    // variables
    @Bindable
    protected View.OnClickListener mClickListener;

    public ActivityTeamTaskReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.velritor.commonlibrary.databinding.BaseToolbarBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , FootTaskReleaseBinding footBinding
        , HeadTaskReleaseBinding headBinding
        , LinearLayoutCompat contentLayout
        , LinearLayoutCompat timeLayout
        , LinearLayoutCompat bottomLayout
        , TextView title
        , com.velritor.widget.DrawableTextView taskName
        , TextView subtitle
        ) {
        // The component and _localFieldCount go straight to ViewDataBinding; every other argument
        // is stored as given in the matching final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.button = button;
        this.rootLayout = rootLayout;
        this.footBinding = footBinding;
        this.headBinding = headBinding;
        this.contentLayout = contentLayout;
        this.timeLayout = timeLayout;
        this.bottomLayout = bottomLayout;
        this.title = title;
        this.taskName = taskName;
        this.subtitle = subtitle;
    }
    /**
     * Abstract so the implementing class can record the change and schedule a rebind of the views
     * that use the listener.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Deprecated
    public static ActivityTeamTaskReleaseBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // Casts the binding that ViewDataBinding maps for this layout id to this type.
        return (ActivityTeamTaskReleaseBinding) bind(bindingComponent, root, LayoutIds.activity_team_task_release);
    }

    public static ActivityTeamTaskReleaseBinding bind(@NonNull View root) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set process-wide,
        // which may be null.
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityTeamTaskReleaseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (ActivityTeamTaskReleaseBinding) inflateInternal(inflater, LayoutIds.activity_team_task_release, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityTeamTaskReleaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and false, so the inflated root stays detached and gets no parent layout
        // parameters.
        return inflateWithParent(inflater, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityTeamTaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeamTaskReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Same as inflateWithParent, with the default component filled in.
        return inflateWithParent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

}
