/*
 * Fills the item_family_template views from a TemplateListItem. setTemplateItem, or setVariable
 * with BindingIds.data, stores the item, marks bit 0x1 and requests a rebind; invalidateAll marks
 * bit 0x2. executeBindings then reads the item's cover URL and title when either bit is set, and
 * pushes them into the image and the text view. Every read and write of mDirtyFlags holds the lock
 * on this.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritor.commonlibrary.model.entity.template.TemplateListItem;
import com.lihang.ShadowLayout;
import com.drarovan.home.BindingIds;
import bindingadapter.ImageBindingAdapter;

public class ItemFamilyTemplateBindingImpl extends ItemFamilyTemplateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id here, so mapBindings fills its three slots only from views
        // that carry binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    public final ShadowLayout mboundView0;
    /**
     * Starts at -1. invalidateAll in the constructor then replaces this with 0x2, so a new binding
     * always has a pending pass.
     */
    public long mDirtyFlags = -1L;

    public ItemFamilyTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFamilyTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used for lookup, once the views have been captured.
        this.coverImage.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces the flags instead of OR-ing into
                // them, and bit 0x1 is set only by setTemplateItem.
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
        // Only BindingIds.data is accepted, and returning false lets the caller know any other id
        // is not a variable here. A value that isn't a TemplateListItem fails the cast with
        // ClassCastException.
        if (BindingIds.data == variableId) {
            setTemplateItem((TemplateListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplateItem(@Nullable TemplateListItem TemplateItem) {
        this.mTemplateItem = TemplateItem;
        synchronized(this) {
            // Marks the item as changed. OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered for BindingIds.data that the item changed, before the rebind
        // is requested.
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A setter that runs
            // after this point marks a new flag for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String templateItemTitle = null;
        String templateItemCoverUrl = null;
        TemplateListItem templateItem = mTemplateItem;

        // Mask 0x3 covers both the item bit and the invalidate-all bit. Example: a new binding
        // holds 0x2, and setTemplateItem makes it 0x3; 0x3 & 0x3 is non-zero, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (templateItem != null) {
                    // read templateItem.coverUrl
                    templateItemCoverUrl = templateItem.getCoverUrl();
                    // read templateItem.title
                    templateItemTitle = templateItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the item is null, both strings stay null and are still passed to loadImage and
            // setText rather than skipped.
            ImageBindingAdapter.loadImage(this.coverImage, templateItemCoverUrl);
            TextViewBindingAdapter.setText(this.titleText, templateItemTitle);
        }
    }
}
