/*
 * Abstract binding for the vertical year layout that holds six cast views, a bindable click
 * listener and a bindable Boolean disabled flag, with both setters left to a subclass. Static
 * factories resolve the binding through ViewDataBinding.bind or inflateInternal with
 * LayoutIds.layout_year_vertical. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones. Each result is cast to this type, so the view or layout id
 * must map to this binding.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritor.widget.DrawableTextView;

import app.resources2.LayoutIds;

public abstract class LayoutYearVerticalBinding extends ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final DrawableTextView textButton;
    @Bindable
    protected Boolean mDisabled;

    public abstract void setDisabled(@Nullable Boolean disabled);

    @Nullable
    public Boolean getDisabled() {
        return mDisabled;
    }

    /**
     * Stores the views exactly as passed; localFieldCount goes to ViewDataBinding.
     */
    public LayoutYearVerticalBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, RecyclerView recyclerView, NestedScrollView scrollView, DrawableTextView textButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textButton = textButton;
    }

    @Deprecated
    public static LayoutYearVerticalBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding for the layout id, and the cast holds only if the
        // view was inflated from layout_year_vertical.
        return (LayoutYearVerticalBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.layout_year_vertical);
    }

    public static LayoutYearVerticalBinding bind(@NonNull View view) {
        return LayoutYearVerticalBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutYearVerticalBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutYearVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_year_vertical, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutYearVerticalBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and a false attach flag leave the root detached with no parent layout
        // params.
        return (LayoutYearVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_year_vertical, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutYearVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutYearVerticalBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutYearVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return LayoutYearVerticalBinding.inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
