/*
 * Maps the views of layout_year_vertical into its base binding and drives them from two variables.
 * clickListener (bit 0x2) goes on the three images and the text button. disabled (bit 0x1) sets
 * the alpha and enabled state of the first and third images. invalidateAll sets 0x4, which both
 * update groups test, so a full rebind redoes everything. executeBindings takes and clears the
 * flags under the lock, then updates only the groups whose bits were raised.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.BindingIds;
import com.velritor.widget.DrawableTextView;

import app.resources2.ViewIds;

/**
 * Concrete layout_year_vertical binding: clickListener goes to the three images and the year
 * button; disabled dims the add and settings images and turns them off.
 */
public class LayoutYearVerticalBindingImpl extends LayoutYearVerticalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list needs an id. The root and slots 1 to 4 are found by their layout tags, six
        // slots in all.
        sViewsWithIds.put(ViewIds.rv, 5);
    }

    /** Bit 0x1 is disabled, 0x2 clickListener and 0x4 a full rebind. */
    public long dirtyFlags = -1L;

    public LayoutYearVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LayoutYearVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text button takes slot 1 even though it is the last parameter, and the images take
        // slots 2 to 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (RecyclerView) bindings[5], (NestedScrollView) bindings[0], (DrawableTextView) bindings[1]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.scrollView.setTag(null);
        this.textButton.setTag(null);
        this.setRootTag(root);
        // This leaves dirtyFlags at 0x4 after the field initializer, so the first execution
        // applies both groups with a null listener and disabled as false.
        this.invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    public void setDisabled(@Nullable Boolean value) {
        this.mDisabled = value;
        synchronized (this) {
            // Each setter raises only its own bit, so changing disabled leaves the click listeners
            // untouched at the next execution.
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.disabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // safeUnbox turns a null Boolean into false, so an unset disabled leaves both images
        // enabled and fully opaque.
        boolean disabled = ViewDataBinding.safeUnbox(this.mDisabled);
        // 0x6 is the listener bit plus the full-rebind bit.
        if ((dirtyFlags & 0x6L) != 0L) {
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.textButton.setOnClickListener(clickListener);
        }
        // 0x5 is the disabled bit plus the full-rebind bit. For example, setDisabled(true) gives
        // flags 0x1, and 0x1 & 0x5 = 0x1, so the first and third images drop to alpha 0.4 and turn
        // off while the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.firstImage.setAlpha(disabled ? 0.4F : 1.0F);
            this.thirdImage.setAlpha(disabled ? 0.4F : 1.0F);
            // Turning the views off also stops their clicks; the alpha change alone would only dim
            // them.
            this.firstImage.setEnabled(!disabled);
            this.thirdImage.setEnabled(!disabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // disabled is checked first; unknown ids return false.
        if (BindingIds.disabled == variableId) {
            this.setDisabled((Boolean) variable);
        } else if (BindingIds.clickListener == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
