/*
 * Connects the team task details layout to two bound values: a click listener and a loading flag.
 * The constructor locates 23 views through mapBindings, hands them to the
 * ActivityTeamTaskDetailsBinding constructor, then calls invalidateAll to schedule a first pass.
 * Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the views whose inputs
 * changed. Bit 0x1 stands for the listener, 0x2 for loading and 0x4 for a full refresh.
 */
package com.ixtatix.task.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.res4.ViewIds;

public class ActivityTeamTaskDetailsBindingImpl extends ActivityTeamTaskDetailsBinding {

    /**
     * Null because mapBindings is given no included layouts to bind for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view IDs and values are slots in the bindings array. Slots 10 to 22 are found
        // by ID, while slots 0 to 9 are not listed here and are located by mapBindings from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 10);
        sViewsWithIds.put(ViewIds.tv, 11);
        sViewsWithIds.put(ViewIds.swipe, 12);
        sViewsWithIds.put(ViewIds.coordinator, 13);
        sViewsWithIds.put(ViewIds.app_bar, 14);
        sViewsWithIds.put(ViewIds.task_name, 15);
        sViewsWithIds.put(ViewIds.ep_tv, 16);
        sViewsWithIds.put(ViewIds.rv_pic, 17);
        sViewsWithIds.put(ViewIds.tv_task_time, 18);
        sViewsWithIds.put(ViewIds.tv_end_time, 19);
        sViewsWithIds.put(ViewIds.tv_class_name, 20);
        sViewsWithIds.put(ViewIds.rv, 21);
        sViewsWithIds.put(ViewIds.bt_cl, 22);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTeamTaskDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one slot per mapped view, indexes 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityTeamTaskDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast decides which slot becomes which parent field, so the order must match the
        // parent constructor's parameters; a slot holding a view of another type throws
        // ClassCastException. The 0 is the count of observed local fields, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[16]
            , (com.velritor.widget.DrawableTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.velritor.widget.DrawableTextView) bindings[7]
            , (com.velritor.widget.DrawableTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.velritor.widget.DrawableTextView) bindings[20]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // These views carried binding tags used only to find them; clearing each leaves the view's
        // tag free for other code.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.statusText.setTag(null);
        this.backImage.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because it schedules executeBindings,
        // which touches those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already satisfies both the listener
                // mask 0x5 and the loading mask 0x6, so every view update runs on the next pass.
                mDirtyFlags = 0x4L;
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
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.loading);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means any bit set after this point waits for the
        // next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        int ViewVISIBLEViewGONE = 0;
        java.lang.Boolean loading = mLoading;

        if ((dirtyFlags & 0x6L) != 0) {
                    // read loading == true? View.VISIBLE : View.GONE
                    boolean loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
                    // safeUnbox turns null into false, so mLoading null gives View.GONE and
                    // Boolean.TRUE gives View.VISIBLE.
                    ViewVISIBLEViewGONE = ((loadingBoolean) ? (View.VISIBLE) : (View.GONE));
        if((dirtyFlags & 0x6L) != 0) {
            if(loadingBoolean) {
                        dirtyFlags |= 0x10L;
            }
            else {
                        dirtyFlags |= 0x8L;
            }
        }
            }

        // Only these three views follow loading. For example, setLoading(true) alone leaves the
        // flags at 0x2, so this block shows them while the listener block, masked by 0x5, is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftButton.setVisibility(ViewVISIBLEViewGONE);
            this.avatarImage.setVisibility(ViewVISIBLEViewGONE);
            this.nameText.setVisibility(ViewVISIBLEViewGONE);
        }
        // 0x5 is the clickListener bit 0x1 or the full-refresh bit 0x4. A null listener is passed
        // on to every view here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftButton.setOnClickListener(clickListener);
            this.rightButton.setOnClickListener(clickListener);
            this.statusText.setOnClickListener(clickListener);
            this.backImage.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.nameText.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
            this.editText.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
