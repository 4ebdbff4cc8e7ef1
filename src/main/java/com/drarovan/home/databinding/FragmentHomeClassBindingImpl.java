/*
 * Binds the home class fragment to a ChildListItem and a click listener. setChildItem and
 * setClickListener each store a value and set a dirty bit; executeBindings later writes the child
 * name and class name into titleText and subtitleText and attaches the listener to eight views. An
 * included empty_class layout is kept as the nested emptyView binding, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to it. Dirty bits are 0x1
 * for the child item, 0x2 for the listener, 0x4 for a change reported by emptyView and 0x8 for
 * full invalidation, and every access to them holds the object's lock.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import com.drarovan.home.LayoutRes;
import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

/**
 * Binds childItem, clickListener ; the click listener goes to tabMain, tabSecond, tabThird, avatarImage, searchShadow, iconMore, iconAdd, iconClose.
 */
public class FragmentHomeClassBindingImpl extends FragmentHomeClassBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-two slots, matching mapBindings below; empty_class is included under the root at
        // slot 0, and its binding fills slot 9, which the constructor passes on as emptyView.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0,
            new String[] {"empty_class"},
            new int[] {9},
            new int[] {LayoutRes.empty_class});
        sViewsWithIds = new SparseIntArray();
        // Views with an id go to the slot given here; slots 6 to 8, 11, 14 and 20 to 22 are not
        // listed and are not looked up by id.
        sViewsWithIds.put(IdRes.app_bar_layout, 1);
        sViewsWithIds.put(IdRes.cl_header, 2);
        sViewsWithIds.put(IdRes.cl_banner, 3);
        sViewsWithIds.put(IdRes.cl_content, 4);
        sViewsWithIds.put(IdRes.cl_empty, 5);
        sViewsWithIds.put(IdRes.hidden_group, 10);
        sViewsWithIds.put(IdRes.home_class_swipe, 12);
        sViewsWithIds.put(IdRes.coordinator, 13);
        sViewsWithIds.put(IdRes.divider, 15);
        sViewsWithIds.put(IdRes.home_vp, 16);
        sViewsWithIds.put(IdRes.icon_back, 17);
        sViewsWithIds.put(IdRes.icon_search, 18);
        sViewsWithIds.put(IdRes.icon_share, 19);
        sViewsWithIds.put(IdRes.ll_tab, 23);
        sViewsWithIds.put(IdRes.magic_indicator, 24);
        sViewsWithIds.put(IdRes.bottom_shadow, 25);
        sViewsWithIds.put(IdRes.collapsing_toolbar, 26);
        sViewsWithIds.put(IdRes.tv_child_name, 27);
        sViewsWithIds.put(IdRes.tv_class_name, 28);
        sViewsWithIds.put(IdRes.tv_action, 29);
        sViewsWithIds.put(IdRes.tv_count, 30);
        sViewsWithIds.put(IdRes.tv_follow, 31);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentHomeClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    public FragmentHomeClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, emptyView at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[7]
            , (com.velritor.widget.DrawableTextView) bindings[8]
            , (com.velritor.commonlibrary.databinding.EmptyClassBinding) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (com.lihang.ShadowLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.viewpager2.widget.ViewPager2) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[24]
            , (com.lihang.ShadowLayout) bindings[25]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.velritor.widget.DrawableTextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.velritor.widget.DrawableTextView) bindings[31]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        if (this.tabMain != null) this.tabMain.setTag(null);
        if (this.tabSecond != null) this.tabSecond.setTag(null);
        if (this.tabThird != null) this.tabThird.setTag(null);
        if (this.avatarImage != null) this.avatarImage.setTag(null);
        if (this.searchShadow != null) this.searchShadow.setTag(null);
        if (this.iconMore != null) this.iconMore.setTag(null);
        if (this.iconAdd != null) this.iconAdd.setTag(null);
        if (this.iconClose != null) this.iconClose.setTag(null);
        // titleText and subtitleText have their tags cleared like the clickable views, but in
        // executeBindings they receive text, not the listener.
        if (this.titleText != null) this.titleText.setTag(null);
        if (this.subtitleText != null) this.subtitleText.setTag(null);
        // Makes emptyView a contained binding, so its changes come back through onFieldChange.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 passes both masks in executeBindings (0x8 & 0x9 and 0x8 & 0xa are both nonzero),
            // so the first pass writes the texts and the listeners.
            mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The child item is set through the variable id data, not a childItem id, so a layout or
        // caller must use BindingIds.data to set it.
        if (BindingIds.data == variableId) {
            setChildItem((com.velritor.commonlibrary.model.entity.organization.ChildListItem) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChildItem(@Nullable com.velritor.commonlibrary.model.entity.organization.ChildListItem ChildItem) {
        this.mChildItem = ChildItem;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites the two texts and leaves the
            // listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 makes the next pass reapply only the listeners, while the texts keep their
            // last value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included empty view shares this binding's lifecycle owner.
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Handles only a full change of emptyView. The 0x4 bit it sets is in neither mask of
        // executeBindings, so none of this binding's views are touched and only
        // executeBindingsOn(emptyView) does work.
        if (localFieldId == 0 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared; a setter that runs later sets its bit
        // again and so gets a pass of its own.
        com.velritor.commonlibrary.model.entity.organization.ChildListItem childItem = mChildItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null child item gives null text rather than an exception: with childItem null and
            // dirtyFlags 0x1, titleText and subtitleText are both set to null.
            if (this.titleText != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, childItem == null ? null : childItem.getChildName());
            if (this.subtitleText != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, childItem == null ? null : childItem.getClassName());
        }
        // Example: with only 0x2 set, 0x2 & 0x9 is 0 and 0x2 & 0xa is 2, so the listener goes to
        // all eight views while the texts are skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            if (this.tabMain != null) this.tabMain.setOnClickListener(clickListener);
            if (this.tabSecond != null) this.tabSecond.setOnClickListener(clickListener);
            if (this.tabThird != null) this.tabThird.setOnClickListener(clickListener);
            if (this.avatarImage != null) this.avatarImage.setOnClickListener(clickListener);
            if (this.searchShadow != null) this.searchShadow.setOnClickListener(clickListener);
            if (this.iconMore != null) this.iconMore.setOnClickListener(clickListener);
            if (this.iconAdd != null) this.iconAdd.setOnClickListener(clickListener);
            if (this.iconClose != null) this.iconClose.setOnClickListener(clickListener);
        }
        // Runs emptyView's pending bindings last, on every pass, whatever bits were set here.
        executeBindingsOn(emptyView);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
