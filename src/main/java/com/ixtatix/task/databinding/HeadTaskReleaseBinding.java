/*
 * Binds the task release header layout, exposing a title editor, a scrolling content editor and a
 * RecyclerView. The factory methods either attach to an existing view or inflate the layout. All
 * of them pass the same layout id to the ViewDataBinding helpers, with DataBindingUtil's default
 * component unless one is given. The no-component bind and inflate forms delegate to the
 * deprecated forms that take a component, so behaviour lives in one place per path. A concrete
 * subclass maps the views and runs the rebinding.
 */
package com.ixtatix.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.EditTextWithScrollView;
import com.velritor.widget.MyEditText;

import app.res4.LayoutIds;

public abstract class HeadTaskReleaseBinding extends ViewDataBinding {
    @NonNull
    public final EditTextWithScrollView contentEditText;
    @NonNull
    public final MyEditText titleEditText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order here is content, title, recycler; a subclass must pass its looked-up
     * views in this same order or the fields receive the wrong views.
     */
    public HeadTaskReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditTextWithScrollView contentEditText, MyEditText titleEditText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditText = contentEditText;
        this.titleEditText = titleEditText;
        this.recyclerView = recyclerView;
    }

    public static HeadTaskReleaseBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeadTaskReleaseBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Uses the head_task_release layout id, so the view must come from that layout.
        return (HeadTaskReleaseBinding) bind(component, view, LayoutIds.head_task_release);
    }

    @NonNull
    public static HeadTaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadTaskReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeadTaskReleaseBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns an unattached root; the caller must add it to a parent itself.
        return inflateInternal(inflater, LayoutIds.head_task_release, (ViewGroup)null, false, component);
    }

    @Deprecated
    @NonNull
    public static HeadTaskReleaseBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the inflated root is added to parent, so parent must not be
        // null in that case.
        return inflateInternal(inflater, LayoutIds.head_task_release, parent, attachToParent, component);
    }
}
