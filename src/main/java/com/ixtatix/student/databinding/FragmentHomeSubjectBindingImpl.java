/*
 * Binds the fragment_home_subject layout with the same dirty-flag scheme as the job fragment.
 * Building the binding fills an 8-slot view array, registers the included left-set binding as
 * observed field 0, links the vertical stub and marks all values dirty. The click listener and
 * selected setters each set a flag and request a rebind. executeBindings then takes and clears the
 * flags, forwards changed values to the included and inflated stub bindings, and runs both child
 * bindings.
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

public class FragmentHomeSubjectBindingImpl extends FragmentHomeSubjectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 8 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include named layout_set_left is nested under the slot-1 view, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_set_left"},
            new int[] {3},
            new int[] {LayoutIds.layout_set_left});
        // The id-to-slot table, where vertical maps to 2, scroll_horizontal to 4 and
        // group_horizontal to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vertical, 2);
        sViewsWithIds.put(ViewIds.scroll_horizontal, 4);
        sViewsWithIds.put(ViewIds.rv_page, 5);
        sViewsWithIds.put(ViewIds.seek_bar, 6);
        sViewsWithIds.put(ViewIds.group_horizontal, 7);
    }
    /**
     * The outermost view, taken from slot 0.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentHomeSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views into an 8-entry array and passes it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentHomeSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included binding, with local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.ixtatix.student.databinding.LayoutSetLeftBinding) bindings[3]
            , (com.velritor.commonlibrary.widget.MyRecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Removes the tag that was used to locate this view during mapping.
        this.rootLayout.setTag(null);
        // Observes the included binding, so its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.layoutSetLeft);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the container of the binding the stub will create when it is
        // inflated.
        verticalStub.setContainingBinding(this);
        setRootTag(root);
        // Queues the initial full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x8, which both execute masks include, so both values are re-sent
                // to the children.
                mDirtyFlags = 0x8L;
        }
        // The included binding must be invalidated on its own because its flags are separate.
        layoutSetLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state makes this binding pending as well.
        if (layoutSetLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only clickListener and selected are accepted; any other id returns false.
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
        // The field is stored first, then flag 0x2, so the queued rebind sees the new listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Sets flag 0x4; null is forwarded as is.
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
        // The included binding gets the same lifecycle owner.
        layoutSetLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the included binding, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSetLeft((com.ixtatix.student.databinding.LayoutSetLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSetLeft(LayoutSetLeftBinding LayoutSetLeft, int fieldId) {
        // Only a whole-object change sets flag 0x1, keeping the binding pending until the next
        // pass runs the include; other field ids return false.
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
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets flags for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        Boolean selected = mSelected;
        // The mask 0xc is the selected flag 0x4 plus the invalidate flag 0x8.
        long dirtyFlagsAny = dirtyFlags & 0xcL;
        // The mask 0xa is the listener flag 0x2 plus 0x8. For example, flags of 0x2 pass this test
        // (0x2 & 0xa = 2) but fail the selected test (0x2 & 0xc = 0).
        if ((dirtyFlags & 0xaL) != 0) {
            this.layoutSetLeft.setClickListener(clickListener);
            // Values reach the stub's binding only after it has been inflated, and they are passed
            // by variable id.
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.clickListener, clickListener);
            }
        }
        if (dirtyFlagsAny != 0) {
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.selected, selected);
            }
        }
        // Both child bindings run on every pass, whatever this binding's own flags say.
        executeBindingsOn(layoutSetLeft);
        if (this.verticalStub.getBinding() != null) {
            executeBindingsOn(this.verticalStub.getBinding());
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll reduces the mask to 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSetLeft
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
