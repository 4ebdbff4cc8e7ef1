/*
 * Binds the photo-upload screen: one click listener is attached to the confirm and cancel buttons
 * and the three photo views, and an included base_toolbar layout is carried as the nested toolbar
 * binding. The toolbar binding is kept in step with this one, because invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. Dirty bits are 0x1
 * for the listener, 0x2 for a change reported by the toolbar and 0x4 for a full invalidation, and
 * all of them are read and cleared under the object's lock.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

/**
 * Binds clickListener ; the click listener goes to confirmButton, cancelButton, photoFirst, photoSecond, photoThird.
 */
public class ActivityUploadPhotoBindingImpl extends ActivityUploadPhotoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all; the toolbar layout is included under the root at slot 0, and its
        // binding lands in slot 1, which the constructor passes on as the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the three text views are looked up by id; slots 2 to 6 are not in this map.
        sViewsWithIds.put(IdRes.tv_tip, 7);
        sViewsWithIds.put(IdRes.tv_count, 8);
        sViewsWithIds.put(IdRes.tv_hint, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUploadPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityUploadPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the toolbar binding at local id 0, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.confirmButton != null) this.confirmButton.setTag(null);
        if (this.cancelButton != null) this.cancelButton.setTag(null);
        if (this.photoFirst != null) this.photoFirst.setTag(null);
        if (this.photoSecond != null) this.photoSecond.setTag(null);
        if (this.photoThird != null) this.photoThird.setTag(null);
        // Registers the toolbar as a contained binding, so a rebind the toolbar requests is routed
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone passes the mask in executeBindings; the toolbar is invalidated on the next
            // line because its flags live in its own binding.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as well, so this returns true if either binding has
        // changes not yet applied.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change to all properties of local field 0, the toolbar, is handled; returning
        // true lets the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        // Mask 0x5 is the listener bit plus full invalidation. A toolbar-only change (0x2) gives
        // 0x2 & 0x5 = 0, so the five listeners are left as they are while the toolbar still
        // rebinds below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (this.confirmButton != null) this.confirmButton.setOnClickListener(clickListener);
            if (this.cancelButton != null) this.cancelButton.setOnClickListener(clickListener);
            if (this.photoFirst != null) this.photoFirst.setOnClickListener(clickListener);
            if (this.photoSecond != null) this.photoSecond.setOnClickListener(clickListener);
            if (this.photoThird != null) this.photoThird.setOnClickListener(clickListener);
        }
        // Runs the toolbar's pending bindings after this binding's own, so one pass updates both.
        executeBindingsOn(toolbar);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
