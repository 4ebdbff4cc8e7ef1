/*
 * Implements the foot_task_release binding with one bound value, a click listener applied to
 * contentLayout. The constructor finds nine views through mapBindings, passes them to
 * FootTaskReleaseBinding and calls invalidateAll. setClickListener marks bit 0x1 and requests a
 * rebind. executeBindings applies the listener when that bit or the full-refresh bit 0x2 is set.
 */
package com.ixtatix.task.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.drarovan.home.BindingIds;
import app.res4.ViewIds;

public class FootTaskReleaseBindingImpl extends FootTaskReleaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by view ID; slots 0 and 1, rootLayout and contentLayout, are not
        // listed and are located through the layout's binding tags.
        sViewsWithIds.put(ViewIds.tv_task_name, 2);
        sViewsWithIds.put(ViewIds.tv_template, 3);
        sViewsWithIds.put(ViewIds.line1, 4);
        sViewsWithIds.put(ViewIds.shadow, 5);
        sViewsWithIds.put(ViewIds.iv_cover, 6);
        sViewsWithIds.put(ViewIds.tv_title, 7);
        sViewsWithIds.put(ViewIds.tv_task_txt, 8);
    }

    public FootTaskReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FootTaskReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick each field's slot, so the order must follow the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (View) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (TextView) bindings[7]
            );
        // Only these two views were tagged for binding, so only their tags are cleared.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it alone is enough because the apply mask
                // 0x3 includes it.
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
        // Only clickListener is recognised; any other id returns false with nothing stored.
        boolean variableSet = true;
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
        // Set under the lock so a concurrent executeBindings cannot clear the bit unseen.
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear together, so a bit set afterwards stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x3 is the listener bit 0x1 or the full-refresh bit 0x2; a null listener removes
        // any listener already on contentLayout.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
