/*
 * Holds the cover and title views of a template row together with the item bound to them. The
 * subclass ItemStartTaskBindingImpl finds the views, hands them to this constructor and implements
 * setItem, and getItem reads back the field that setItem writes.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One sign-in task template: cover and title.
 */
public abstract class ItemStartTaskBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Stays null until setItem runs, so getItem may return null.
     */
    @Bindable
    protected com.velritor.commonlibrary.model.entity.template.SignTemplateItem mItem;

    /**
     * The views arrive already looked up, and they are stored as given.
     */
    public ItemStartTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable com.velritor.commonlibrary.model.entity.template.SignTemplateItem item);

    @Nullable
    public com.velritor.commonlibrary.model.entity.template.SignTemplateItem getItem() {
        return mItem;
    }

}
