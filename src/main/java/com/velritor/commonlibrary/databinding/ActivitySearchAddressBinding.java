/*
 * Abstract binding for the activity_search_address layout. It holds a title AppCompatTextView, a
 * ClearEditText, a RecyclerView and a plain View as public final fields. Every inflate and bind
 * overload ends in ViewDataBinding with BaseViewIds.activity_search_address, and those without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). The concrete instance comes
 * from DataBinderMapperImpl, which first checks the root tag "layout/activity_search_address_0".
 */
package com.velritor.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.ClearEditText;

import app.layoutres.BaseViewIds;

public abstract class ActivitySearchAddressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final ClearEditText searchInput;
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final View emptyView;

    /**
     * Fields are assigned from parameters in order, so a subclass passes title, searchInput,
     * addressList and emptyView in exactly that sequence.
     */
    public ActivitySearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, ClearEditText searchInput, RecyclerView addressList, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.searchInput = searchInput;
        this.addressList = addressList;
        this.emptyView = emptyView;
    }

    @Deprecated
    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; when attachToRoot is true the inflated layout is added to root.
        return ViewDataBinding.<ActivitySearchAddressBinding>inflateInternal(inflater, BaseViewIds.activity_search_address, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the inflated root is returned on its own.
        return ViewDataBinding.<ActivitySearchAddressBinding>inflateInternal(inflater, BaseViewIds.activity_search_address, null, false, component);
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySearchAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // A view whose tag is not "layout/activity_search_address_0" makes the mapper throw
        // IllegalArgumentException instead of reaching this cast.
        return (ActivitySearchAddressBinding)bind(component, view, BaseViewIds.activity_search_address);
    }

    public static ActivitySearchAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
