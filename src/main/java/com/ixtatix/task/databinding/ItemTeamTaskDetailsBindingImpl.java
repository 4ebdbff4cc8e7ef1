/*
 * Binds one finished-child row. The setter or setVariable stores the item and asks for a rebind,
 * and executeBindings copies the child's name into titleText. There are no dirty bits: boundItem
 * remembers the object last bound, and hasPendingBindings compares it by identity with the current
 * item. invalidateAll resets boundItem to the binding itself, which no item can equal, so the next
 * check reports work pending.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.res4.ViewIds;
import com.drarovan.home.BindingIds;

/**
 * Binds finishedChildren's texts. The adapter sets it through its setter and then executes, so a row is rebound
 * whenever the field holds another value than the one last bound.
 */
public class ItemTeamTaskDetailsBindingImpl extends ItemTeamTaskDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the six ids take slots 1 to 6 and the array has 7 entries.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.iv_head, 1);
        sViewsWithIds.put(ViewIds.iv, 2);
        sViewsWithIds.put(ViewIds.tv_name, 3);
        sViewsWithIds.put(ViewIds.tv_time, 4);
        sViewsWithIds.put(ViewIds.tv_status, 5);
        sViewsWithIds.put(ViewIds.tv_type, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts as this so that, before the first executeBindings, even a null item counts as not yet
     * bound.
     */
    private Object boundItem = this;

    public ItemTeamTaskDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemTeamTaskDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the layout gave the root for mapBindings; setRootTag then stores this
        // binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            boundItem = this;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Compares by identity, not equals. Setting an equal but distinct item still reports
            // pending work, while setting the same instance again reports none, though the setter
            // still requests a rebind.
            return boundItem != mFinishedChildren;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.finishedChildren == variableId) {
            setFinishedChildren((com.velritor.commonlibrary.model.entity.task.FinishedChildren) variable);
            return true;
        }
        // Any other id is refused and nothing is stored.
        return false;
    }

    @Override
    public void setFinishedChildren(@Nullable com.velritor.commonlibrary.model.entity.task.FinishedChildren item) {
        this.mFinishedChildren = item;
        notifyPropertyChanged(BindingIds.finishedChildren);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        com.velritor.commonlibrary.model.entity.task.FinishedChildren item;
        // Takes a snapshot under the lock. A setter running during the text update leaves
        // boundItem behind the new item, so hasPendingBindings still reports it.
        synchronized(this) {
            item = mFinishedChildren;
            boundItem = item;
        }
        // A null item clears the text rather than skipping the update.
        TextViewBindingAdapter.setText(this.titleText, item == null ? null : item.getChildName());
    }
}
