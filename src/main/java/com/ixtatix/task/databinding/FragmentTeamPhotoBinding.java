/*
 * Binds the team photo fragment layout, whose one exposed view is a RecyclerView. The static
 * factories either attach to a view that is already inflated or inflate the layout. Each path
 * hands the same layout id to the ViewDataBinding helpers and uses DataBindingUtil's default
 * component unless the caller supplies one. A concrete subclass does the view lookup and the
 * rebinding.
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

import app.res4.LayoutIds;

public abstract class FragmentTeamPhotoBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView arrives already looked up, which is what lets the field be final;
     * _localFieldCount is how many observable fields the subclass watches.
     */
    public FragmentTeamPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentTeamPhotoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTeamPhotoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, so a view inflated
        // from another layout is not bound as this one.
        return (FragmentTeamPhotoBinding) bind(component, view, LayoutIds.fragment_team_photo);
    }

    @NonNull
    public static FragmentTeamPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateStandalone(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateIntoParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTeamPhotoBinding inflateStandalone(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns a root that is not attached, so no
        // parent's layout params are applied to it.
        return inflateInternal(inflater, LayoutIds.fragment_team_photo, (ViewGroup)null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTeamPhotoBinding inflateIntoParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(inflater, LayoutIds.fragment_team_photo, parent, attachToParent, component);
    }
}
