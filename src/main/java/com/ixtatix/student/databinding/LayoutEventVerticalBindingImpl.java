/*
 * Turns the disabled flag and click listener of the event layout into view state. setDisabled sets
 * dirty bit 0x1, setClickListener sets bit 0x2 and invalidateAll sets bit 0x4, and each then
 * requests a rebind; setVariable routes the two variable ids to these setters. executeBindings
 * takes and clears the flags under the lock. It then applies the listeners when bit 0x2 or 0x4 is
 * set, and alpha and enabled state when bit 0x1 or 0x4 is set, so a full invalidation refreshes
 * both.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class LayoutEventVerticalBindingImpl extends LayoutEventVerticalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
            // Only the recycler view is looked up by id. It gets slot 6 of the seven passed to
            // mapBindings, after slots 0 to 5 for the root and the views that carry expressions.
            sViewsWithIds.put(ViewIds.rv, 6);
        }
    }

    public long dirtyFlags = -1L;

    public LayoutEventVerticalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutEventVerticalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root. Slots 3, 1, 5 and 4 become the first to fourth
        // images and slot 2 the title, so field order does not follow slot order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4], (RecyclerView) bindings[6], (NestedScrollView) bindings[0], (TextView) bindings[2]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setClickListener(@Nullable View.OnClickListener value) {
        this.mClickListener = value;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock so a setter running during the pass marks its bit for the next
            // pass.
            this.dirtyFlags = 0L;
        }

        Boolean disabled = this.mDisabled;
        View.OnClickListener clickListener = this.mClickListener;

        float disabledAlpha = 0;
        boolean enabled = false;
        if ((dirtyFlags & 0x5L) != 0L) {

            // safeUnbox turns a null Boolean into false, so an unset disabled flag means fully
            // opaque and enabled.
            boolean safeUnbox = ViewDataBinding.safeUnbox(disabled);
            if ((dirtyFlags & 0x5L) != 0L) {

                if (safeUnbox) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            if (safeUnbox) {
                // Example: disabled true gives alpha 0.4 and enabled false, while false or null
                // gives alpha 1.0 and enabled true.
                disabledAlpha = 0.4F;
            } else {
                disabledAlpha = 1.0F;
            }

            enabled = ViewDataBinding.safeUnbox(safeUnbox ? Boolean.FALSE : Boolean.TRUE);
        }

        // The 0x6 mask matches a new listener (0x2) or invalidateAll (0x4); a null listener
        // removes the images' click listeners.
        if ((dirtyFlags & 0x6L) != 0L) {
            // listeners
            this.firstImage.setOnClickListener(clickListener);
            this.secondImage.setOnClickListener(clickListener);
            this.thirdImage.setOnClickListener(clickListener);
            this.fourthImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setAlpha exists only from API 11, hence the guard; the enabled state below is
            // applied regardless.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Alpha goes to the first and fourth images and the title, while enabled state
                // goes to the first, second and fourth images; the third image gets neither.
                this.firstImage.setAlpha(disabledAlpha);
                this.fourthImage.setAlpha(disabledAlpha);
                this.titleText.setAlpha(disabledAlpha);
            }
            this.firstImage.setEnabled(enabled);
            this.secondImage.setEnabled(enabled);
            this.fourthImage.setEnabled(enabled);
        }
    }

    public void setDisabled(@Nullable Boolean value) {
        this.mDisabled = value;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingIds.disabled);
        super.requestRebind();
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
        // Unknown ids return false so the caller knows this layout does not declare that variable.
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
