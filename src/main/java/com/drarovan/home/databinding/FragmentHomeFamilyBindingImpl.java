/*
 * Binds the home family fragment's views to one click listener, which is attached to the four
 * tabs, the back icon and the action text. The constructor finds sixteen child views, among them a
 * banner, a nested scroll host, a view pager and a swipe layout, and ends with invalidateAll so
 * the first pass applies the listener. Dirty bits are 0x1 for the listener and 0x2 for full
 * invalidation, and they are read and cleared under the object's lock.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

/**
 * Binds clickListener ; the click listener goes to tabAll, tabHot, tabNew, tabOther, backIcon, actionText.
 */
public class FragmentHomeFamilyBindingImpl extends FragmentHomeFamilyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots here; slots 4 to 7, 12 and 15 are not listed and are not looked up by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.app_bar_layout, 1);
        sViewsWithIds.put(IdRes.banner, 2);
        sViewsWithIds.put(IdRes.scroll_host, 3);
        sViewsWithIds.put(IdRes.divider, 8);
        sViewsWithIds.put(IdRes.family_vp, 9);
        sViewsWithIds.put(IdRes.coordinator, 10);
        sViewsWithIds.put(IdRes.home_family_swipe, 11);
        sViewsWithIds.put(IdRes.ll_tab, 13);
        sViewsWithIds.put(IdRes.magic_indicator_family, 14);
        sViewsWithIds.put(IdRes.bottom_divider, 16);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentHomeFamilyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root at 0 and the sixteen child views, passed to the superclass in
        // index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public FragmentHomeFamilyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.stx.xhb.androidx.XBanner) bindings[2]
            , (com.ixtatix.baselibrary.weight.NestedScrollableHost) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[4]
            , (com.velritor.widget.DrawableTextView) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
            , (com.velritor.widget.DrawableTextView) bindings[15]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.tabAll != null) this.tabAll.setTag(null);
        if (this.tabHot != null) this.tabHot.setTag(null);
        if (this.tabNew != null) this.tabNew.setTag(null);
        if (this.tabOther != null) this.tabOther.setTag(null);
        if (this.backIcon != null) this.backIcon.setTag(null);
        if (this.actionText != null) this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone passes the 0x3 mask, so the first pass runs even when no listener has been
            // set, and then attaches null.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only clickListener is accepted; any other id makes this return false.
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener dirty; requestRebind then schedules the pass that attaches it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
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
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener(l) the flags are 0x1 and 0x1 & 0x3 = 1, so all six views
        // get l; a null listener is passed on as null to each view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (this.tabAll != null) this.tabAll.setOnClickListener(clickListener);
            if (this.tabHot != null) this.tabHot.setOnClickListener(clickListener);
            if (this.tabNew != null) this.tabNew.setOnClickListener(clickListener);
            if (this.tabOther != null) this.tabOther.setOnClickListener(clickListener);
            if (this.backIcon != null) this.backIcon.setOnClickListener(clickListener);
            if (this.actionText != null) this.actionText.setOnClickListener(clickListener);
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
