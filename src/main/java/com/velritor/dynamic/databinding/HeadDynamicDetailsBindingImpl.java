/*
 * Concrete binding for head_dynamic_details. The constructor maps 11 slots: the root, then
 * nameText, timeText and contentText at 1 to 3 through their tags, and seven id-mapped views at 4
 * to 10, two of which are wrapped as ViewStubProxy. Two dirty bits drive it: 0x1 when setItem
 * stores a new item, and 0x2 for invalidateAll. executeBindings reads mItem once, copies its
 * content, name and create time into the three text views when either bit is set, and then runs
 * the binding of any stub that has been inflated.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class HeadDynamicDetailsBindingImpl extends HeadDynamicDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are ViewStubs, which the constructor wraps as vsImg and vsRv instead of
        // storing them directly.
        sViewsWithIds.put(ViewIds.iv_head, 4);
        sViewsWithIds.put(ViewIds.tv_patriarch, 5);
        sViewsWithIds.put(ViewIds.iv_menu, 6);
        sViewsWithIds.put(ViewIds.vs_img, 7);
        sViewsWithIds.put(ViewIds.vs_rv, 8);
        sViewsWithIds.put(ViewIds.rv_label, 9);
        sViewsWithIds.put(ViewIds.tv_number, 10);
    }

    public HeadDynamicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HeadDynamicDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters. For example, bindings[3] becomes contentText and bindings[1] becomes
        // nameText, which are the three text views written in executeBindings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[7])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            );
        this.contentText.setTag(null);
        // Gives the stub proxy its owner, so a binding created when the stub inflates can run
        // within this binding's rebinds.
        this.vsImg.setContainingBinding(this);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.vsRv.setContainingBinding(this);
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending item bit; 0x2 alone still triggers the text
                // update, because executeBindings tests 0x3.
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
        // Only the item id is accepted. Any other id returns false and leaves mItem unchanged.
        if (BindingIds.item == variableId) {
            setItem((com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed even if the same object is set again, so the texts are
            // always rewritten on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed, so changes inside it do not mark anything dirty. Only a new
        // setItem call refreshes the texts.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a setItem call during this pass does not mix values from two
        // items.
        com.velritor.commonlibrary.model.entity.dynamic.DynamicListItem item = mItem;
        java.lang.String itemContent = null;
        java.lang.String itemName = null;
        java.lang.String itemCreateTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves all three strings null, so the pass clears the content, name
                // and time texts instead of skipping them.
                if (item != null) {
                    // read item.content
                    itemContent = item.getContent();
                    // read item.name
                    itemName = item.getName();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                }
        }
        // The test is either bit. A setItem call gives 0x1 and a full invalidation gives 0x2, and
        // each rewrites all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreateTime);
        }
        // stubs have no binding until they are inflated
        if (vsImg.getBinding() != null) {
            executeBindingsOn(vsImg.getBinding());
        }
        if (vsRv.getBinding() != null) {
            executeBindingsOn(vsRv.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
