/*
 * Shows which of two archive styles is chosen by making one check image visible. setArchivesStyle
 * stores the Integer, sets bit 0x1 and requests a rebind. executeBindings then clears the flags
 * and sets the visibility of both images from that one value. The other views are only held, found
 * by id, for the code that uses this dialog.
 */
package com.ixtatix.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

/**
 * Concrete dialog_archives_style binding: the two style options, each marked by its check image
 * (slots 1 and 2) when archivesStyle is 0 or 1.
 */
public class DialogArchivesStyleBindingImpl extends DialogArchivesStyleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views with their slots. Slots 1 and 2 are left for the check images bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.cl_first, 4);
        sViewsWithIds.put(ViewIds.iv_first, 5);
        sViewsWithIds.put(ViewIds.cl_second, 6);
        sViewsWithIds.put(ViewIds.iv_second, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogArchivesStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two check images and the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogArchivesStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: 5 and 7 are the per-option images, 4 and 6 the option
        // rows, 1 and 2 the check images and 3 the title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the two bound images once they are placed.
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first bind sets both images even before a style is
        // given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only archivesStyle is known here. Any other id returns false, and a non-Integer value
        // fails its cast.
        if (BindingIds.archivesStyle == variableId) {
            setArchivesStyle((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArchivesStyle(@Nullable java.lang.Integer ArchivesStyle) {
        this.mArchivesStyle = ArchivesStyle;
        synchronized(this) {
            // Set under the lock that executeBindings clears the flags under, so a change during a
            // bind waits for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.archivesStyle);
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
            mDirtyFlags = 0;
        }
        // A null style unboxes to 0, so before a value is set the first check image shows.
        int style = androidx.databinding.ViewDataBinding.safeUnbox(mArchivesStyle);
        // 0x3 covers archivesStyle and full rebind. Style 1 makes imageThird INVISIBLE and
        // imageFourth VISIBLE, while a value such as 2 hides both. INVISIBLE keeps each image's
        // space, so the rows do not shift.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageThird.setVisibility(style == 0 ? View.VISIBLE : View.INVISIBLE);
            this.imageFourth.setVisibility(style == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archivesStyle
        flag 1 (0x2L): null
    flag mapping end*/
}
