/*
 * Connects the home search layout's views to a single click listener. The constructor locates the
 * views, setClickListener stores the listener and sets a dirty bit, and executeBindings later
 * attaches the listener to clearButton and cancelText. A long of dirty bits records what changed
 * between passes: 0x1 for the listener and 0x2 for a full invalidation. Every write, read and
 * clear of those bits holds the object's lock, so a setter on another thread cannot lose a bit.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

/**
 * Binds clickListener ; the click listener goes to clearButton, cancelText.
 */
public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slots 4 and 7 are not
        // in this map and are not looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.et_search, 1);
        sViewsWithIds.put(IdRes.history_group, 2);
        sViewsWithIds.put(IdRes.result_group, 3);
        sViewsWithIds.put(IdRes.rv_history, 5);
        sViewsWithIds.put(IdRes.rv_result, 6);
        sViewsWithIds.put(IdRes.tv_history, 8);
        sViewsWithIds.put(IdRes.tv_empty, 9);
        sViewsWithIds.put(IdRes.history_divider, 10);
        sViewsWithIds.put(IdRes.result_divider, 11);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus the eleven child views, passed to the superclass in
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no local fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.velritor.widget.ClearEditText) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.clearButton != null) this.clearButton.setTag(null);
        if (this.cancelText != null) this.cancelText.setTag(null);
        setRootTag(root);
        // Ends construction with the 0x2 bit set, so the first executeBindings pass applies the
        // listener even if none was ever set, attaching null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already passes the only check in
            // executeBindings, so earlier bits add nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id makes this return false, so a caller can tell the layout has no
        // such variable.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks only the listener as changed; requestRebind below schedules
            // executeBindings instead of running it at once.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so
        // both views get the listener; with flags of 0 nothing is reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.clearButton != null) this.clearButton.setOnClickListener(clickListener);
            if (this.cancelText != null) this.cancelText.setOnClickListener(clickListener);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
