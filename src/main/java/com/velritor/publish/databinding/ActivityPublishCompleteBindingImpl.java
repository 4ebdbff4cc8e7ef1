/*
 * Concrete binding for the publish-complete layout: it resolves the layout's views into a
 * five-slot array, keeps a dirty-flag word, and pushes the stored click listener onto the three
 * image views. setClickListener and invalidateAll each set a flag and request a rebind.
 * executeBindings later reads and clears the flags under the object lock, then applies the
 * listener. A new listener therefore takes effect only when pending bindings run, not inside the
 * setter.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.res2.IdRes;

public class ActivityPublishCompleteBindingImpl extends ActivityPublishCompleteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title view is found by id, in slot 4. Slots 0 to 3 hold the root and the three
        // image views, which are located through their binding tags.
        sViewsWithIds.put(IdRes.tv, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityPublishCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The image slots run in reverse: ivFirst takes slot 3 and ivThird takes slot 1. The local
     * field count is 0 because nothing observable is bound.
     */
    public ActivityPublishCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that were used to locate these views. tvTitle was found by id
        // and needs no clearing.
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them. 0x2 still passes the 0x3 mask in
                // executeBindings, so the listener, even a null one, is reapplied to all three
                // views.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is left unhandled and reported with false.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: with the flags at 0, setting a listener makes them 0x1. Since 0x1 & 0x3 is
            // nonzero, the next executeBindings applies the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The copy and the reset happen together under the lock, so a flag set after the reset
        // stays set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivFirst.setOnClickListener(clickListener);
            this.ivSecond.setOnClickListener(clickListener);
            this.ivThird.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
