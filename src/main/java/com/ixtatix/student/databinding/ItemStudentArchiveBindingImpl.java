/*
 * Fills an archive row from an archive item. The cover image, type and title come from the item's
 * fields, and the row is faded when the item is checked. setArchiveItem, or setVariable with
 * BindingIds.variable, stores the item and marks it dirty. A later executeBindings copies and
 * clears mDirtyFlags under the lock, reads the item's fields, and pushes them to the views. Only
 * coverImage, typeText and titleText receive data. firstText and secondaryText receive the shared
 * alpha only.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ItemStudentArchiveBindingImpl extends ItemStudentArchiveBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // iv_select has an id but no binding expression, so it is registered here and mapBindings
        // stores it at slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_select, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStudentArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 root, 1 coverImage, 2 typeText, 3 titleText, 4 secondaryText, 5
        // firstText, 6 selectIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemStudentArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views that were located by tag. selectIcon was located by
        // id, so its tag is left untouched.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.typeText.setTag(null);
        this.secondaryText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so an unbound row still gets alpha 1.0 and null texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Any bit inside mask 0x3 triggers the full
                // update below.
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
        // Any variable id other than BindingIds.variable returns false without changing the item.
        if (BindingIds.variable == variableId) {
            setArchiveItem((com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setArchiveItem(@Nullable com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem ArchiveItem) {
        this.mArchiveItem = ArchiveItem;
        synchronized(this) {
            // The dirty bit is raised before the rebind request, so the queued pass sees the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.variable);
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
            dirtyFlags = mDirtyFlags;
            // A setArchiveItem that arrives after this copy raises the flag again and causes
            // another pass.
            mDirtyFlags = 0;
        }
        com.velritor.commonlibrary.model.entity.template.ArchiveByChildItem archiveItem = this.mArchiveItem;

        float alphaVariable = 0.0f;
        boolean archiveItemChecked = false;
        java.lang.String archiveItemTitle = null;
        java.lang.String archiveItemTypeName = null;
        java.lang.String archiveItemCover = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title, type and cover stay null and checked stays false, so
                // the row is drawn at full opacity.
                if (archiveItem != null) {
                    // read archiveItem.title
                    archiveItemTitle = archiveItem.getTitle();
                    // read archiveItem.checked
                    archiveItemChecked = archiveItem.isChecked();
                    // read archiveItem.typeName
                    archiveItemTypeName = archiveItem.getTypeName();
                    // read archiveItem.cover
                    archiveItemCover = archiveItem.getCover();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(archiveItemChecked) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read archiveItem.checked? 0.4f : 1.0f
                alphaVariable = ((archiveItemChecked) ? (0.4f) : (1.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            bindingadapter.ImageBindingAdapter.loadImage(this.coverImage, archiveItemCover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, archiveItemTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, archiveItemTitle);
            // View.setAlpha exists only from API level 11, so older platforms skip the fade.
            if (getBuildSdkInt() >= 11) {

                this.coverImage.setAlpha(alphaVariable);
                this.firstText.setAlpha(alphaVariable);
                this.typeText.setAlpha(alphaVariable);
                this.secondaryText.setAlpha(alphaVariable);
                this.titleText.setAlpha(alphaVariable);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archiveItem
        flag 1 (0x2L): null
    flag mapping end*/
}
