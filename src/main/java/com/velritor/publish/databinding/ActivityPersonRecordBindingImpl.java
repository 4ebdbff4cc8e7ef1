/*
 * Implements the person-record binding: it maps the root and seven id-carrying views into slots,
 * exposes them as fields, and keeps a MyChildItem variable. No view in this layout is bound to an
 * expression, so executeBindings only clears the dirty flags, and setChildItem stores the item for
 * getChildItem without marking anything dirty or scheduling a pass. The constructor still calls
 * invalidateAll, which sets bit 0x2 and requests one rebind that clears it.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.res2.IdRes;

public class ActivityPersonRecordBindingImpl extends ActivityPersonRecordBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is found by id, and slots 1 to 7 follow the order of the puts below;
        // slot 0 is the root container.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.status_bar_view, 1);
        sViewsWithIds.put(IdRes.toolbar, 2);
        sViewsWithIds.put(IdRes.iv_back, 3);
        sViewsWithIds.put(IdRes.toolbar_tv, 4);
        sViewsWithIds.put(IdRes.swipe, 5);
        sViewsWithIds.put(IdRes.rv_sample, 6);
        sViewsWithIds.put(IdRes.rv, 7);
    }
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPersonRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityPersonRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: backImage is slot 3 (iv_back),
        // rv is slot 7 (rv) and sampleRecyclerView is slot 6 (rv_sample).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root is the only view here that carries a binding tag, so it is the only one
        // cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the all-ones initial value with bit 0x2, so hasPendingBindings stays true until
        // the requested pass runs.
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
        // Any other id is refused with false and the stored item stays unchanged.
        if (BindingIds.childItem == variableId) {
            setChildItem((com.velritor.commonlibrary.model.entity.student.MyChildItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildItem(@Nullable com.velritor.commonlibrary.model.entity.student.MyChildItem ChildItem) {
        this.mChildItem = ChildItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is read from mChildItem here, so its value matters only to code that calls
        // getChildItem.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
