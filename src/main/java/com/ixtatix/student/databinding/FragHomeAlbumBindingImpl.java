/*
 * Connects the home album views to their values. Static tables tell mapBindings which slot of an
 * eight-entry array receives each view and the included left-hand layout, and the constructor
 * fills the fields from that array and asks for a first full bind. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, pushes the click listener to the included layout and, once inflated, to the vertical
 * stub's binding, then runs both child bindings.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class FragHomeAlbumBindingImpl extends FragHomeAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the ConstraintLayout; slot 2 is the stub and slot 3 the
        // include, while 4 to 7 are the views matched by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 holds the include layout_set_left, whose binding goes
        // to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_set_left"},
            new int[] {3},
            new int[] {LayoutIds.layout_set_left});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vertical, 2);
        sViewsWithIds.put(ViewIds.scroll_horizontal, 4);
        sViewsWithIds.put(ViewIds.rv_page, 5);
        sViewsWithIds.put(ViewIds.seek_bar, 6);
        sViewsWithIds.put(ViewIds.group_horizontal, 7);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragHomeAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragHomeAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.ixtatix.student.databinding.LayoutSetLeftBinding) bindings[3]
            , (com.velritor.commonlibrary.widget.MyRecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Clears the tag that marked this view for lookup during mapping.
        this.constraintLayout.setTag(null);
        // Registers the include as a child of this binding.
        setContainedBinding(this.layoutSetLeft);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding created when the stub inflates know this binding as its parent.
        this.verticalStub.setContainingBinding(this);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and replaces it with
        // 0x4, so the first executeBindings pushes the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because bit 0x4 alone makes every
                // block in executeBindings run.
                mDirtyFlags = 0x4L;
        }
        layoutSetLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only the include is consulted here, not the stub's binding.
        if (layoutSetLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // An unknown id leaves state untouched and returns false, so the caller learns that
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The lock guards mDirtyFlags against an executeBindings that reads and clears it at
            // the same time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same owner as this binding.
        layoutSetLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutSetLeftChanged((com.ixtatix.student.databinding.LayoutSetLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutSetLeftChanged(LayoutSetLeftBinding LayoutSetLeft, int fieldId) {
        // Any other property id returns false and requests no rebind.
        if (fieldId == BindingIds.layoutSetLeft) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock; a setter that runs during
            // the rest of this pass sets new bits and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // The mask 0x6 covers the listener bit 0x2 and the full-rebind bit 0x4; a change in the
        // include alone gives 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSetLeft.setClickListener(clickListener);
            if (this.verticalStub.isInflated()) {
                // The value is set by id because the stub binding's type is not known here, and it
                // is reached only after inflation.
                this.verticalStub.getBinding().setVariable(BindingIds.clickListener, clickListener);
            }
        }
        // The child bindings run after their values are set, so their views update in the same
        // pass.
        executeBindingsOn(layoutSetLeft);
        if (verticalStub.getBinding() != null) {
            executeBindingsOn(verticalStub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSetLeft
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
