/*
 * Shows a ChildListItem in one row, writing its class name into titleText and its child name into
 * countText. The constructor collects the layout's five views into an array, passes them to the
 * ItemHomeClassBinding parent and marks all bindings dirty. setChildItem, also reached through
 * setVariable, stores the item, raises dirty bit 1 and asks the ViewDataBinding base to schedule a
 * rebind. executeBindings then takes and clears the bits and pushes both strings to the views.
 * After construction mDirtyFlags is only read or changed inside synchronized(this) blocks.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.organization.ChildListItem;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

public class ItemHomeClassBindingImpl extends ItemHomeClassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with no binding expression are found by id: iv goes to slot 3 and tv_cut to slot 4
        // of the array mapBindings fills, matching the indexes the constructor casts.
        sViewsWithIds.put(IdRes.iv, 3);
        sViewsWithIds.put(IdRes.tv_cut, 4);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemHomeClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size: slot 0 is the root, 1 and 2 hold the bound text views, and 3
        // and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemHomeClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass set both texts even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything; executeBindings tests the mask 0x3, so this bit or
            // the item bit 1 triggers the update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            setChildItem((ChildListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChildItem(@Nullable ChildListItem childItem) {
        this.mChildItem = childItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means an item set while the views are being
            // updated raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local field variables
        ChildListItem localChildItem = mChildItem;
        String childItemChildName = null;
        String childItemClassName = null;

        // With a null item both strings stay null, so both text views are emptied rather than
        // keeping older text.
        if ((dirtyFlags & 0x3L) != 0) {

            // read childItem != null
            boolean childItemJavaLangObjectNull = false;


            childItemJavaLangObjectNull = (localChildItem) != (null);
            if (childItemJavaLangObjectNull) {

                childItemChildName = localChildItem.getChildName();
                childItemClassName = localChildItem.getClassName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, childItemClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, childItemChildName);
        }
    }


}
