package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.BindingIds;
import com.velritor.widget.DrawableTextView;

import app.resources2.ViewIds;

/**
 * Concrete dialog_select_month binding: clickListener goes to the year arrows and the "all"
 * button, monthSelected marks that button as not chosen when a month is.
 */
public class DialogSelectMonthBindingImpl extends DialogSelectMonthBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_date, 4);
        sViewsWithIds.put(ViewIds.rv, 5);
    }

    /** Bit 0x1 is monthSelected, 0x2 clickListener and 0x4 a full rebind. */
    public long dirtyFlags = -1L;

    public DialogSelectMonthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogSelectMonthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[5], (DrawableTextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.confirmButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setMonthSelected(@Nullable Boolean monthSelected) {
        this.monthSelected = monthSelected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.monthSelected);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        boolean monthSelected = ViewDataBinding.safeUnbox(this.monthSelected);
        if ((dirtyFlags & 0x6L) != 0L) {
            this.iconLeft.setOnClickListener(clickListener);
            this.iconRight.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.confirmButton.setSelected(!monthSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.monthSelected == variableId) {
            this.setMonthSelected((Boolean) variable);
        } else if (BindingIds.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
