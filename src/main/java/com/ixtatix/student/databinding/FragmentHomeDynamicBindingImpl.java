/*
 * Binds the fragment_home_dynamic layout. The static tables tell mapBindings which slot of an
 * eight-element array each view and the included left panel land in, and the constructor turns
 * those slots into typed fields. A bitmask of dirty flags records what changed: setters and
 * child-change callbacks set bits and request a rebind. executeBindings later takes and clears the
 * mask under the object lock, then pushes the click listener into the included binding and, once
 * inflated, into the stub's binding. Bit 0x1 marks a change in the included binding, 0x2 a new
 * click listener, and 0x4 a full invalidation.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class FragmentHomeDynamicBindingImpl extends FragmentHomeDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the ConstraintLayout, contains one include, layout_set_left, whose binding is
        // stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_set_left"}, new int[]{3}, new int[]{LayoutIds.layout_set_left});
        // Views located by resource id, each mapped to its slot; slots 0 and 1 are not listed and
        // have their tags cleared by the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.vertical, 2);
        sViewsWithIds.put(ViewIds.scroll_horizontal, 4);
        sViewsWithIds.put(ViewIds.rv_page, 5);
        sViewsWithIds.put(ViewIds.seek_bar, 6);
        sViewsWithIds.put(ViewIds.group_horizontal, 7);
    }

    /**
     * Starts with every bit set, so any mask in executeBindings matches until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentHomeDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array; 8 is the slot count and
        // matches the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public FragmentHomeDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, watched under local id 0 as handled in
        // onFieldChange. Slot 2 is wrapped in a ViewStubProxy because the ViewStub itself is
        // replaced from the tree when it inflates.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[7]
                , (LayoutSetLeftBinding) bindings[3]
                , (com.velritor.commonlibrary.widget.MyRecyclerView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.SeekBar) bindings[6]
                , new ViewStubProxy((android.view.ViewStub) bindings[2])
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The tags on these views only served to locate them during mapBindings, so they are
        // cleared once the fields hold the views.
        mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        // Registers the include so its changes arrive in onFieldChange; setContainingBinding links
        // the stub's future binding back to this one.
        setContainedBinding(this.layoutSetLeft);
        this.verticalStub.setContainingBinding(this);
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into layoutSetLeft and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR: 0x4 lies inside the 0x6 listener mask, so the
                // next pass resends the listener.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own views are rebound in the same pass.
        layoutSetLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any own bit is set, or else if the include still has unbound
        // changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSetLeft.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than clickListener, telling the caller this layout does
        // not use that variable; a value of the wrong type fails the cast with ClassCastException.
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
        // The value is stored before the bit is set; notifyPropertyChanged informs observers of
        // this binding, and requestRebind schedules executeBindings.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSetLeft((LayoutSetLeftBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutSetLeft(LayoutSetLeftBinding LayoutSetLeft, int fieldId) {
        // Only a whole-object change (_all) of the include sets bit 0x1 and returns true; any
        // other field id returns false and leaves the mask alone.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets fresh
            // bits for the next pass instead of being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // 0x6 is the listener bit 0x2 or the full bit 0x4. After only setClickListener the mask is
        // 0x2, and 0x2 & 0x6 = 0x2, so the listener is pushed. After only an include change the
        // mask is 0x1, and 0x1 & 0x6 = 0, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutSetLeft.setClickListener(clickListener);
            // Before the stub is inflated there is no binding to receive the value, so nothing is
            // sent to it on this pass.
            if (this.verticalStub.isInflated()) {
                this.verticalStub.getBinding().setVariable(BindingIds.clickListener, clickListener);
            }
        }
        // Child bindings run on every pass, whatever bits were set, so their own pending changes
        // are applied along with the parent's.
        executeBindingsOn(layoutSetLeft);
        if (verticalStub.getBinding() != null) {
            executeBindingsOn(verticalStub.getBinding());
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include so its LiveData expressions observe the same lifecycle
        // as this binding.
        layoutSetLeft.setLifecycleOwner(lifecycleOwner);
    }

}
