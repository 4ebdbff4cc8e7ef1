/*
 * Shows a HomeTemplateItem: its title goes into titleText and its cover URL goes to
 * ImageBindingAdapter.loadImage for coverImage. The constructor maps three tagged views, gives the
 * image and title to ItemSearchTemplateBinding, keeps the ShadowLayout root and marks all bindings
 * dirty. setHomeTemplateItem, or setVariable with BindingIds.data, stores the item, sets dirty bit
 * 1 and requests a rebind. executeBindings takes and clears the bits under the lock and updates
 * both views when bit 1 or bit 2 is set.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.commonlibrary.model.entity.template.HomeTemplateItem;
import com.drarovan.home.BindingIds;
import bindingadapter.ImageBindingAdapter;

public class ItemSearchTemplateBindingImpl extends ItemSearchTemplateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here carries a binding tag, so mapBindings finds all of them by tag:
     * slot 0 is the root, 1 the cover image and 2 the title.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final com.lihang.ShadowLayout rootLayout;

    // dirty flags of the pending bindings
    public long mDirtyFlags = -1L;

    public ItemSearchTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching indexes 0 to 2 read in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemSearchTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.coverImage.setTag(null);
        this.rootLayout = (com.lihang.ShadowLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces a full rebind; the 0x3 mask in executeBindings treats it like a changed
            // item.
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
            setHomeTemplateItem((HomeTemplateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeTemplateItem(@Nullable HomeTemplateItem homeTemplateItem) {
        this.mHomeTemplateItem = homeTemplateItem;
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
            // Zeroing under the lock lets a setter that runs during this pass raise a fresh bit
            // for the next one.
            mDirtyFlags = 0;
        }
        // local field variables
        String homeTemplateItemTitle = null;
        HomeTemplateItem localHomeTemplateItem = mHomeTemplateItem;
        String homeTemplateItemCoverUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // read homeTemplateItem != null
            boolean homeTemplateItemJavaLangObjectNull = false;


            homeTemplateItemJavaLangObjectNull = (localHomeTemplateItem) != (null);
            // A null item leaves both the title and the URL null, and both are still passed on,
            // the null URL to loadImage and the null title to setText.
            if (homeTemplateItemJavaLangObjectNull) {


                // read homeTemplateItem.title
                homeTemplateItemTitle = localHomeTemplateItem.getTitle();
                // read homeTemplateItem.coverUrl
                homeTemplateItemCoverUrl = localHomeTemplateItem.getCoverUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.coverImage, homeTemplateItemCoverUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, homeTemplateItemTitle);
        }
    }


}
