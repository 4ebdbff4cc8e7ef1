/*
 * Declares the view handles for the add-subject screen, an included toolbar binding and a recycler
 * list, and gives static entry points that inflate or bind the layout
 * LayoutIds.activity_add_subject. The public bind and inflate methods pass DataBindingUtil's
 * default component to the deprecated variants, which hand the work to ViewDataBinding.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.commonlibrary.databinding.BaseToolbar2Binding;

import app.resources2.LayoutIds;

public abstract class ActivityAddSubjectBinding extends ViewDataBinding {

    @NonNull
    public final BaseToolbar2Binding toolbar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount tells the base class how many observable fields the subclass watches; both
     * view handles are final and set only here.
     */
    public ActivityAddSubjectBinding(Object bindingComponent, View root, int localFieldCount, BaseToolbar2Binding toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    public static ActivityAddSubjectBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ActivityAddSubjectBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_add_subject);
    }

    @Deprecated
    @NonNull
    public static ActivityAddSubjectBinding inflateWithAttachToParent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root,
                                                                      boolean attachToParent,
                                                                      @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_add_subject, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityAddSubjectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached root that the caller adds to
        // a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_add_subject, null, false, bindingComponent);
    }

    public static ActivityAddSubjectBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is added to parent only when attachToParent is true.
        return inflateWithAttachToParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
