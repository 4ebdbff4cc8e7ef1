/*
 * Declares the typed view holder for the fragment_logout_next layout: the included toolbar, a
 * button, three text views and a VerifyCodeView, each filled once through the constructor, plus a
 * bindable click listener whose setter a subclass supplies. The static inflate and bind overloads
 * all resolve through ViewDataBinding with LayoutIds.fragment_logout_next. Those without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.velritor.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.VerifyCodeView;

import app.resources.LayoutIds;

public abstract class FragmentLogoutNextBinding extends ViewDataBinding {
    @NonNull
    public final BaseToolbarBinding baseToolbar;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final VerifyCodeView verifyCodeView;
    /**
     * The subclass applies this one listener to both the button and tvPhone. The getter returns
     * the last value set, even before a rebind has applied it.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    public FragmentLogoutNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseToolbarBinding baseToolbar, AppCompatButton button, TextView tv1, TextView tv2,
            TextView tvPhone, VerifyCodeView verifyCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseToolbar = baseToolbar;
        this.button = button;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvPhone = tvPhone;
        this.verifyCodeView = verifyCodeView;
    }
    /**
     * Implementations record the change and request a rebind. Null is passed on to both views on
     * the next pass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public static FragmentLogoutNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root is left unattached and gets no parent layout params.
     */
    @NonNull
    public static FragmentLogoutNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Returns the concrete subclass the runtime creates for LayoutIds.fragment_logout_next,
        // typed as this class.
        return ViewDataBinding.<FragmentLogoutNextBinding>inflateInternal(inflater, LayoutIds.fragment_logout_next, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentLogoutNextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutNextBinding>inflateInternal(inflater, LayoutIds.fragment_logout_next, root, attachToRoot, component);
    }
    /**
     * Wraps a view that is already inflated, passing the layout id so the runtime picks the
     * matching binding class.
     */
    public static FragmentLogoutNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLogoutNextBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLogoutNextBinding)bind(component, view, LayoutIds.fragment_logout_next);
    }
}
