/*
 * Concrete binding for the choose-subject layout, built from the slot array that mapBindings
 * fills. The included toolbar sits in slot 2, the views with ids swipe and rv in slots 3 and 4,
 * the submit button in slot 1 and the root in slot 0. Setters and toolbar field changes record
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings takes and clears those
 * bits, reattaches the click listener to the submit button when bit 0x2 or 0x4 is set, and then
 * runs the toolbar's pending bindings.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;

public class ActivityChooseSubjectBindingImpl extends ActivityChooseSubjectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 submit button, 2 included toolbar, 3 refresh layout, 4 list; the
        // include entry puts the base_toolbar layout into slot 2 under parent slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {app.layoutres.BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.res3.ViewIds.swipe, 3);
        sViewsWithIds.put(app.res3.ViewIds.rv, 4);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityChooseSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the slot array that the three-argument
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityChooseSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field, the toolbar at local id 0, which matches case 0 in
        // onFieldChange; the slot order here must match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (BaseToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        // Registers the toolbar as a child binding so that its lifecycle and rebinds are driven
        // from this one.
        setContainedBinding(this.toolbar);
        // Clears the binding tag that the view carried so mapBindings could find it; the root is
        // tagged separately by setRootTag.
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: earlier bits are replaced by 0x4, which still passes
                // the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The toolbar has its own dirty flags, so it has to be invalidated separately for a full
        // refresh.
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
        // A pending change inside the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the clickListener id is accepted; any other id leaves everything unchanged and
        // returns false.
        if (com.drarovan.home.BindingIds.clickListener == variableId) {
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
            // Bit 0x2 marks the listener as changed; notifyPropertyChanged then informs observers
            // of the bindable property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.drarovan.home.BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar; any other id is ignored.
                return onChangeToolbar((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(BaseToolbarBinding Toolbar, int fieldId) {
        // Only the toolbar field id sets bit 0x1, and returning true makes the base class schedule
        // a rebind. Bit 0x1 is outside the 0x6 mask, so a toolbar change alone does not reassign
        // the button listener.
        if (fieldId == com.drarovan.home.BindingIds.toolbar) {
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
            // The flags are taken and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // After setClickListener, flags are 0x2 and 0x2 & 0x6 = 2, so the listener is applied;
        // after only a toolbar change, 0x1 & 0x6 = 0 and the button is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        // Runs after this binding's own work, so the toolbar's pending changes are applied in the
        // same frame.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
