/*
 * Fills a clock-list row from one Dk item, putting its name and student number into two text
 * views. Instead of dirty bits, it remembers the object last bound: executeBindings records the
 * item it used, and invalidateAll resets that record to the binding itself. setClock and
 * setSelected only store their value and request a rebind.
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
 * Binds clock's texts. The adapter sets it through its setter and then executes, so a row is rebound
 * whenever the field holds another value than the one last bound.
 */
public class ItemClockNameBindingImpl extends ItemClockNameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so mapBindings takes four slots for these three ids.
        sViewsWithIds.put(ViewIds.iv, 1);
        sViewsWithIds.put(ViewIds.tv_name, 2);
        sViewsWithIds.put(ViewIds.tv_no, 3);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This starts as the binding itself, a value no Dk item can be, so even a null clock counts as
     * pending until the first execution (null != this).
     */
    private Object boundItem = this;

    public ItemClockNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemClockNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting the marker, rather than a flag, forces the next execution even when the
            // item is unchanged.
            boundItem = this;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is a reference comparison. An equal item that is a new instance still counts as
            // pending, while the same instance changed in place does not.
            return boundItem != mClock;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.clock == variableId) {
            setClock((com.velritor.commonlibrary.model.entity.task.Dk) variable);
            return true;
        }
        // selected is accepted and stored, but it takes part in no comparison.
        if (BindingIds.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClock(@Nullable com.velritor.commonlibrary.model.entity.task.Dk item) {
        this.mClock = item;
        notifyPropertyChanged(BindingIds.clock);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean item) {
        this.mSelected = item;
        // Unlike setClock, this announces no property change.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        com.velritor.commonlibrary.model.entity.task.Dk item;
        synchronized(this) {
            item = mClock;
            // The read and the marker update happen under one lock. If setClock lands after this
            // read, the two differ and the row stays pending.
            boundItem = item;
        }
        // A null item clears both texts. The name goes to nameText and the student number to
        // statusText.
        TextViewBindingAdapter.setText(this.nameText, item == null ? null : item.getName());
        TextViewBindingAdapter.setText(this.statusText, item == null ? null : item.getStudentNo());
    }
}
