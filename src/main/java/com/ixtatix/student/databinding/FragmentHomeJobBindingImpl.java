/*
 * Implements the fragment_home_job binding by tracking a bit mask of dirty values. Construction
 * maps the layout's views into an 8-slot array, wires the included left-set binding and the
 * vertical stub to this binding, and invalidates everything. Each setter records its value, sets
 * one flag and requests a rebind. A later executeBindings call snapshots and clears the flags,
 * then pushes the click listener to the included binding and to the stub's binding, and the
 * selected value to the stub's binding only. It finally executes the child bindings.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class FragmentHomeJobBindingImpl extends FragmentHomeJobBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table holds one entry per slot of the 8-slot bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include named layout_set_left sits inside the view in slot 1, and its binding goes
        // into slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_set_left"},
            new int[] {3},
            new int[] {LayoutIds.layout_set_left});
        // These views are found by id, and each id maps to its slot in the bindings array; for
        // example, rv_page lands in slot 5 and seek_bar in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vertical, 2);
        sViewsWithIds.put(ViewIds.scroll_horizontal, 4);
        sViewsWithIds.put(ViewIds.rv_page, 5);
        sViewsWithIds.put(ViewIds.seek_bar, 6);
        sViewsWithIds.put(ViewIds.group_horizontal, 7);
    }
    /**
     * The outer root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentHomeJobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an 8-element array using the two static tables, and
        // the array constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the included binding at local
        // field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.ixtatix.student.databinding.LayoutSetLeftBinding) bindings[3]
            , (com.velritor.commonlibrary.widget.MyRecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // Registers the included binding so that changes to it are reported through onFieldChange
        // with local field id 0.
        setContainedBinding(this.layoutSetLeft);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the parent of whatever binding the stub creates once it is inflated.
        verticalStub.setContainingBinding(this);
        setRootTag(root);
        // Marks the whole binding dirty so that the first pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the 0x8 flag is set; because 0x8 falls in
                // both masks tested in executeBindings, a full invalidate forwards both values.
                mDirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        layoutSetLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is taken because setters and executeBindings change the flags under the same
        // monitor.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (layoutSetLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than clickListener or selected, so the caller can tell
        // the variable was not used.
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The value is stored before the flag is set, so the rebind that follows reads the new
        // listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // The selected flag 0x4 mirrors the click listener path, and a null value is passed on
        // unchanged.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner so the included binding observes with it too.
        layoutSetLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSetLeft((com.ixtatix.student.databinding.LayoutSetLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSetLeft(LayoutSetLeftBinding LayoutSetLeft, int fieldId) {
        // Only a whole-object change of the included binding sets flag 0x1, which makes
        // hasPendingBindings true until the next pass; any other field id is reported as not
        // handled.
        if (fieldId == BindingIds._all) {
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
        // The flags are snapshotted and cleared under the lock, so a setter that runs during this
        // pass sets flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        Boolean selected = mSelected;
        // The mask 0xc combines the selected flag 0x4 and the invalidate flag 0x8.
        long dirtyFlagsAny = dirtyFlags & 0xcL;
        // The mask 0xa combines the click listener flag 0x2 and the invalidate flag 0x8. For
        // example, after only setSelected the flags are 0x4: 0x4 & 0xa is 0, so this block is
        // skipped, while 0x4 & 0xc is 4, so selected is still forwarded.
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutSetLeft.setClickListener(clickListener);
            // The stub has no binding before it is inflated; after inflation, values are set by
            // variable id because the stub binding's type is not fixed here.
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.clickListener, clickListener);
            }
        }
        if (dirtyFlagsAny != 0) {
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.selected, selected);
            }
        }
        // The child bindings run on every pass regardless of this binding's flags, so their own
        // pending changes are flushed too.
        executeBindingsOn(layoutSetLeft);
        if (this.verticalStub.getBinding() != null) {
            executeBindingsOn(this.verticalStub.getBinding());
        }
    }
    /**
     * Every bit starts set until the constructor's invalidateAll replaces the mask with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSetLeft
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
