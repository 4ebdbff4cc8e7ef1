/*
 * Binds a date entity to a single month label row. setDate, or setVariable with the id
 * BindingIds.variable, stores the entity and raises a dirty bit, and the base class then schedules
 * a rebind. executeBindings later reads date.b() and writes it, followed by a fixed suffix, into
 * monthText. mDirtyFlags is the only state shared between the setters and the rebind pass, and
 * every access to it is guarded by this object's monitor.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarovan.home.BindingIds;

public class ItemSelectMonthBindingImpl extends ItemSelectMonthBinding {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views that
     * are found only by id, so mapBindings locates both views through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSelectMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 2. Slot 0 holds the root ConstraintLayout and slot 1 holds monthText,
        // which matches the indices the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSelectMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate each view, so they do not remain on the
        // views.
        this.mboundView0.setTag(null);
        this.monthText.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass, so monthText is filled even if setDate is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because bit 0x2 stands for a full refresh. Any bit
                // inside mask 0x3 makes executeBindings redo all of its work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id BindingIds.variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BindingIds.variable == variableId) {
            setDate((com.github.gzuliyujiang.wheelpicker.entity.DateEntity) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDate(@Nullable com.github.gzuliyujiang.wheelpicker.entity.DateEntity Date) {
        this.mDate = Date;
        synchronized(this) {
            // The bit is raised before requestRebind, so the scheduled pass sees it.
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
            // The flags are copied and cleared under the lock. A setDate that lands after this
            // point raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.gzuliyujiang.wheelpicker.entity.DateEntity date = this.mDate;
        java.lang.String monthTextJavaLangStringDateBMonth = null;
        int dateMonth = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When date is null, dateMonth stays 0, so the label reads "0" plus the suffix. If
                // b() returns 7, the label reads "7" plus the suffix.
                if (date != null) {
                    // read date.b()
                    dateMonth = date.b();
                }


                monthTextJavaLangStringDateBMonth = (dateMonth) + ("月");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, monthTextJavaLangStringDateBMonth);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): null
    flag mapping end*/
}
