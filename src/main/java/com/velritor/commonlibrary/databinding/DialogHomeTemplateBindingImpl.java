/*
 * Binds the dialog_home_template layout, which declares no variables. The second constructor
 * receives an eight-slot array from mapBindings, passes slots 1 to 7 to the parent in a fixed
 * order and keeps slot 0 as the root FrameLayout. The only state is mDirtyFlags, where 0x1 means a
 * bind is pending: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it, and
 * executeBindings only clears it, because no expression reads data.
 */
package com.velritor.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.layoutres.IdRes;

/**
 * Concrete dialog_home_template binding: seven views found by id and no variables.
 */
public class DialogHomeTemplateBindingImpl extends DialogHomeTemplateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with the array slot its view lands in, so these numbers must agree
        // with the bindings[1] to bindings[7] casts below; a mismatch hands the parent the wrong
        // view or throws ClassCastException.
        sViewsWithIds.put(IdRes.banner, 1);
        sViewsWithIds.put(IdRes.button, 2);
        sViewsWithIds.put(IdRes.container, 3);
        sViewsWithIds.put(IdRes.tv_title, 4);
        sViewsWithIds.put(IdRes.left_icon, 5);
        sViewsWithIds.put(IdRes.right_icon, 6);
        sViewsWithIds.put(IdRes.tv_message, 7);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public DialogHomeTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogHomeTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.stx.xhb.androidx.XBanner) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after the line before cleared the root's layout tag, so
        // the root view leads back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
