/*
 * Shows a MyChildItem's real name in nameText. The constructor maps three views, passes the image
 * and the text view to ItemSearchChildBinding and marks all bindings dirty. setMyChildItem, also
 * reached through setVariable with BindingIds.data, stores the item, sets dirty bit 1 and requests
 * a rebind. executeBindings swaps out the bits under the lock and writes the name when bit 1 or
 * bit 2 is set.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.student.MyChildItem;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

public class ItemSearchChildBindingImpl extends ItemSearchChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // ivHead has no binding expression, so it is found by its id iv_head and stored in slot 2;
        // slot 0 is the root and slot 1 the name text.
        sViewsWithIds.put(IdRes.iv_head, 2);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemSearchChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, one more than the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSearchChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Starting fully dirty makes the first pass set the name text even before an item is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the rebind-everything bit; the 0x3 mask in executeBindings covers it
            // together with the item bit.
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
        // Any other variable id returns false and leaves the item as it was; a value of another
        // type fails at the cast.
        if (BindingIds.data == variableId) {
            setMyChildItem((MyChildItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMyChildItem(@Nullable MyChildItem myChildItem) {
        this.mMyChildItem = myChildItem;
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means an item set during this pass raises a fresh bit and is
            // bound on the next pass.
            mDirtyFlags = 0;
        }
        // local field variables
        MyChildItem localMyChildItem = mMyChildItem;
        String myChildItemRealName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read myChildItem != null
            boolean myChildItemJavaLangObjectNull = false;


            myChildItemJavaLangObjectNull = (localMyChildItem) != (null);
            // A null item leaves the name null, so the text view is cleared.
            if (myChildItemJavaLangObjectNull) {

                // read myChildItem.realName
                myChildItemRealName = localMyChildItem.getRealName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, myChildItemRealName);
        }
    }


}
