/*
 * Fills one search-result row from a SearchParentItem, with the real name in nameText and the
 * mobile number in phoneText. setSearchParent, or setVariable with the searchParent id, stores the
 * item, raises bit 0x1 and schedules a rebind, while the constructor's invalidateAll raises bit
 * 0x2. executeBindings takes and clears the flags under the lock and writes both texts when either
 * bit was set. A null item sets both texts to null.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

/**
 * Binds item_parents_search: the parent's name and mobile.
 */
public class ItemParentsSearchBindingImpl extends ItemParentsSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_head, 1);
        // Slots 1 and 4 are found by id; slots 2 and 3 are placed by mapBindings from their layout
        // tags.
        sViewsWithIds.put(ViewIds.tv_relation, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemParentsSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and four child views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemParentsSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // The two views that executeBindings writes lose their binding tag once mapping is done.
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor's call lands here: 0x2 replaces the all-ones start value so the
            // first pass fills both texts.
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
        // Returns true only for the searchParent id; other ids return false, and a value of
        // another type throws ClassCastException at the cast.
        if (BindingIds.searchParent == variableId) {
            setSearchParent((com.velritor.commonlibrary.model.entity.organization.SearchParentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSearchParent(@Nullable com.velritor.commonlibrary.model.entity.organization.SearchParentItem searchParent) {
        this.mSearchParent = searchParent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are notified before the rebind is requested.
        notifyPropertyChanged(BindingIds.searchParent);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass raise a new bit for
            // the next one.
            mDirtyFlags = 0;
        }
        // Both texts are taken from this single read of the field.
        com.velritor.commonlibrary.model.entity.organization.SearchParentItem searchParent = this.mSearchParent;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, searchParent == null ? null : searchParent.getRealName());
        }
        // Same test as above, so the name and the mobile are always refreshed together for bit 0x1
        // or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, searchParent == null ? null : searchParent.getMobile());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
