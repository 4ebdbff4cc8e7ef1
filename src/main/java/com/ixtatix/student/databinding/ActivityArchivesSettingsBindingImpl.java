/*
 * Applies the archives settings variables to the views. The display mode picks the text on a
 * label, hide-extras toggles the second setting row and the spacer, and one click handler is
 * attached to all three rows. Each setter stores its value, ORs a bit into mDirtyFlags under the
 * instance lock, notifies observers and requests a rebind. executeBindings copies and clears the
 * flags, recomputes only the values whose bits are set, writes them, and then runs the toolbar's
 * bindings; lifecycle owner and full invalidation are forwarded to the toolbar.
 */
package com.ixtatix.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.widget.DrawableTextView;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.resources2.ViewIds;

public class ActivityArchivesSettingsBindingImpl extends ActivityArchivesSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayoutCompat mboundView0;
    @NonNull
    public final DrawableTextView mboundView2;
    /**
     * Bits: 0x1 toolbar change, 0x2 display mode, 0x4 hide-extras, 0x8 click handler, 0x10 full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1, 3 and 5 the setting rows, 2 the label, 4 the spacer, 6
        // the included toolbar and 7 the divider, which is located by its view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_toolbar"},
                new int[]{6},
                new int[]{BaseViewIds.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view1, 7);
    }

    public ActivityArchivesSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    public ActivityArchivesSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so the row fields take slots 1, 3
        // and 5, not 1, 2 and 3, and the spacer takes slot 4.
        super(bindingComponent, root, 1,
                (BaseToolbarBinding) bindings[6],
                (LinearLayoutCompat) bindings[1],
                (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[5],
                (View) bindings[7],
                (View) bindings[4]);
        // set binding contained
        this.setContainedBinding(this.toolbar);
        // initialize views
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The slot 2 label has no field in the superclass, so it is kept here to receive the
        // display-mode text.
        this.mboundView2 = (DrawableTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.settingItem1.setTag(null);
        this.settingItem2.setTag(null);
        this.settingItem3.setTag(null);
        this.spacer.setTag(null);
        this.setRootTag(root);
        // invalidate all to refresh ui
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar may still have pending bindings
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.displayMode == variableId) {
            this.setDisplayMode((Integer) variable);
        } else if (BindingIds.hideExtras == variableId) {
            this.setHideExtras((Boolean) variable);
        } else if (BindingIds.clickListener == variableId) {
            this.setClickHandler((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, which every mask in executeBindings includes, so one pass after this
            // rewrites all views.
            this.mDirtyFlags = 16L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onBaseToolbarChange((BaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onBaseToolbarChange(BaseToolbarBinding Old, int fieldId) {
        // Only BindingIds.toolbar on local field 0 sets bit 0x1; that bit is in none of the masks
        // below, so it leads only to the toolbar's own rebind.
        if (fieldId == BindingIds.toolbar) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked block means a setter that runs during this pass sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer displayMode = this.mDisplayMode;
        String displayModeDisplayModeInt0StringLayoutGridViewStringLayoutListView = null;
        int mHideExtrasViewGONEViewVISIBLE = 0;
        boolean hideExtras = false;
        View.OnClickListener clickHandler = this.mClickHandler;
        // 0x12 is display mode or full invalidation; for example, setDisplayMode(0) leaves the
        // flags at 0x2, 0x2 & 0x12 is nonzero, and the label gets the first string.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null display mode into 0, so an unset mode also takes the first
            // label.
            boolean displayModeInt0 = ViewDataBinding.safeUnbox(displayMode) == 0;
            if ((dirtyFlags & 0x12L) != 0) {
                if (displayModeInt0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            displayModeDisplayModeInt0StringLayoutGridViewStringLayoutListView = displayModeInt0 ? "图册显示" : "列表显示";
        }
        if ((dirtyFlags & 0x14L) != 0) {
            hideExtras = ViewDataBinding.safeUnbox(this.mHideExtras);
            if ((dirtyFlags & 0x14L) != 0) {
                if (hideExtras) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // After setHideExtras(true) the flags hold 0x4, so both views become GONE; a null flag
            // unboxes to false and keeps them VISIBLE.
            mHideExtrasViewGONEViewVISIBLE = ((hideExtras) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x18 is the handler bit or full invalidation; all three rows receive the same handler,
        // including a null one.
        if ((dirtyFlags & 0x18L) != 0) {
            this.settingItem1.setOnClickListener(clickHandler);
            this.settingItem2.setOnClickListener(clickHandler);
            this.settingItem3.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.settingItem2.setVisibility(mHideExtrasViewGONEViewVISIBLE);
            this.spacer.setVisibility(mHideExtrasViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, displayModeDisplayModeInt0StringLayoutGridViewStringLayoutListView);
        }
        // Runs last, after this binding's views, on every pass regardless of flags.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void setHideExtras(@Nullable Boolean HideExtras) {
        this.mHideExtras = HideExtras;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BindingIds.hideExtras);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setDisplayMode(@Nullable Integer DisplayMode) {
        this.mDisplayMode = DisplayMode;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BindingIds.displayMode);
        super.requestRebind();
    }
}
