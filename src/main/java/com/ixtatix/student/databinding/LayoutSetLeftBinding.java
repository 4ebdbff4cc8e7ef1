/*
 * Abstract binding for the set-left layout that holds five cast views plus two bindable values, a
 * text string and a click listener, whose setters a subclass implements. Static factories resolve
 * the binding through ViewDataBinding.bind or inflateInternal with LayoutIds.layout_set_left. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to the
 * deprecated ones. Results are cast to this type, which holds only when the view or layout id maps
 * to this binding.
 */
package com.ixtatix.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class LayoutSetLeftBinding extends ViewDataBinding {

    @Bindable
    protected String mText;

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return mText;
    }
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView dateText;

    /**
     * Only stores the views; the caller decides which inflated view becomes container or dateText.
     */
    public LayoutSetLeftBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, ConstraintLayout container, TextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.dateText = dateText;
    }

    @Deprecated
    public static LayoutSetLeftBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutSetLeftBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.layout_set_left);
    }

    public static LayoutSetLeftBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component, which may be null when none has been
        // set.
        return LayoutSetLeftBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSetLeftBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // With attachToParent true the inflated root is added to parent; otherwise a non-null
        // parent only supplies layout params.
        return (LayoutSetLeftBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_set_left, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutSetLeftBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LayoutSetLeftBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_set_left, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutSetLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutSetLeftBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSetLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return LayoutSetLeftBinding.inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
