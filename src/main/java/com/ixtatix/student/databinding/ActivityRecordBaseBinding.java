/*
 * Declares view handles for the record screen: an included toolbar binding, an included
 * ItemUpdateRecordBinding, a RecyclerView and a SwipeRefreshLayout, with no bindable variables.
 * Static bind and inflate methods tie it to LayoutIds.activity_record_base and fill in
 * DataBindingUtil's default component when none is given.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

import app.resources2.LayoutIds;

public abstract class ActivityRecordBaseBinding extends ViewDataBinding {

    @NonNull
    public final BaseToolbarBinding toolbar;
    /**
     * A nested binding of its own, so its views are reached through this field rather than
     * directly on this class.
     */
    @NonNull
    public final ItemUpdateRecordBinding itemUpdateRecord;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The four handles are final and set only here; localFieldCount goes to the base class
     * unchanged.
     */
    public ActivityRecordBaseBinding(Object bindingComponent, View root, int localFieldCount, BaseToolbarBinding toolbar, ItemUpdateRecordBinding itemUpdateRecord, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.itemUpdateRecord = itemUpdateRecord;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Deprecated
    public static ActivityRecordBaseBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout.
        return (ActivityRecordBaseBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_record_base);
    }

    @Deprecated
    @NonNull
    public static ActivityRecordBaseBinding inflateWithAttachToParent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root,
                                                                      boolean attachToParent,
                                                                      @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_record_base, root, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityRecordBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // Passing null and false returns a root that is not attached to any parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_record_base, null, false, bindingComponent);
    }

    public static ActivityRecordBaseBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent only when attachToParent is true.
        return inflateWithAttachToParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecordBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflation with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
