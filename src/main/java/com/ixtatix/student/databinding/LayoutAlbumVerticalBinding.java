/*
 * Abstract binding for the vertical album layout that holds the already cast views and a bindable
 * click listener, leaving setClickListener to a subclass. Each static factory ends in
 * ViewDataBinding.bind or inflateInternal with LayoutIds.layout_album_vertical. The non-deprecated
 * bind and inflate overloads fill in DataBindingUtil's default component and forward to the
 * deprecated variants that take one explicitly. The returned object is cast to this type, so it
 * must be the binding the library maps to that layout id.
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

public abstract class LayoutAlbumVerticalBinding extends ViewDataBinding {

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
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final DrawableTextView textButton;

    /**
     * The views arrive already found and cast, so this constructor only stores them;
     * localFieldCount goes straight to ViewDataBinding.
     */
    public LayoutAlbumVerticalBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, RecyclerView recyclerView, NestedScrollView scrollView, DrawableTextView textButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.textButton = textButton;
    }

    @Deprecated
    public static LayoutAlbumVerticalBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind picks the binding by layout id, and the cast holds only if the view
        // was inflated from layout_album_vertical.
        return (LayoutAlbumVerticalBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.layout_album_vertical);
    }

    public static LayoutAlbumVerticalBinding bind(@NonNull View view) {
        // getDefaultComponent may return null when no default has been set, which the component
        // parameter accepts.
        return LayoutAlbumVerticalBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAlbumVerticalBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (LayoutAlbumVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_album_vertical, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutAlbumVerticalBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false leaves the inflated root detached and without
        // layout params from any parent.
        return (LayoutAlbumVerticalBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_album_vertical, null, false, bindingComponent);
    }

    @NonNull
    public static LayoutAlbumVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return LayoutAlbumVerticalBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAlbumVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return LayoutAlbumVerticalBinding.inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
