/*
 * Holds the cover, title and edit-button views of a collaboration template row, together with the
 * item bound to them. ItemTeamStartTaskBindingImpl finds the three views by id, passes them in and
 * implements setItem, and getItem returns the field that setItem stores.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One collaboration task template: cover, title and its edit button.
 */
public abstract class ItemTeamStartTaskBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCover;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * ItemTeamStartTaskBindingImpl never writes to this view while binding; callers reach it
     * through this field.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivEdit;

    /**
     * Null until setItem runs, so getItem can return null.
     */
    @Bindable
    protected com.velritor.commonlibrary.model.entity.template.TeamTemplateItem mItem;

    public ItemTeamStartTaskBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCover
        , android.widget.TextView tvTitle
        , androidx.appcompat.widget.AppCompatImageView ivEdit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.ivEdit = ivEdit;
    }

    public abstract void setItem(@Nullable com.velritor.commonlibrary.model.entity.template.TeamTemplateItem item);

    @Nullable
    public com.velritor.commonlibrary.model.entity.template.TeamTemplateItem getItem() {
        return mItem;
    }

}
