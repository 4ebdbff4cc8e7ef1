/*
 * Binds the class photo album screen's views to a title string and one shared click listener, and
 * nests the photo bottom bar as an included binding. Each setter stores its value, sets its bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose bits were set. Text typed into the title view
 * flows back through titleViewandroidTextAttrChanged into setTitle, giving two-way binding. The
 * included bottom binding is invalidated, checked for pending work, executed and given the
 * lifecycle owner together with this one.
 */
package com.ixtatix.album.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.resource.LayoutIds;
import app.resource.ViewIds;

public class ActivityClassPhotoAlbumBindingImpl extends ActivityClassPhotoAlbumBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 10 binding slots: index 0, the root, contains one include tagged
        // layout_photo_bottom, and that include's binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_photo_bottom"},
            new int[] {6},
            new int[] {LayoutIds.layout_photo_bottom});
        // Views without binding tags are found by their ids instead and placed in slots 7, 8 and
        // 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 7);
        sViewsWithIds.put(ViewIds.swipe, 8);
        sViewsWithIds.put(ViewIds.rv, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener titleViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the title view's text changes: it reads the current text and writes it into
        // the title variable through setTitle, which marks the title dirty and schedules a rebind.
        @Override
        public void onChange() {
            // Inverse of title
            java.lang.String titleString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleView);
            // localize variables for thread safety
            ActivityClassPhotoAlbumBindingImpl binding = ActivityClassPhotoAlbumBindingImpl.this;
            // title
            java.lang.String title = binding.mTitle;
            if (binding != null) {
                binding.setTitle(titleString);
            }
        }
    };

    public ActivityClassPhotoAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 10-element array using sIncludes
        // and sViewsWithIds; the second constructor then takes the typed views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityClassPhotoAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; local field 0 is the included bottom
        // binding, handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixtatix.album.databinding.LayoutPhotoBottomBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Links the included bottom binding to this one as its child binding.
        setContainedBinding(this.bottomBinding);
        // The binding tags were needed only for mapBindings to find these views, so they are
        // cleared once the views are located.
        this.backButton.setTag(null);
        this.selectAllButton.setTag(null);
        this.settingButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every view field is set: it replaces the all-ones initial flags with the
        // full-rebind bit 0x8 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included bottom binding, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangePhotoBottom((com.ixtatix.album.databinding.LayoutPhotoBottomBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePhotoBottom(com.ixtatix.album.databinding.LayoutPhotoBottomBinding PhotoBottom, int fieldId) {
        // Only a whole-object change of the included binding sets bit 0x1, and single-property
        // changes return false. Bit 0x1 is not tested in executeBindings, but it keeps
        // hasPendingBindings true until the next pass.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // title
        java.lang.String title = mTitle;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0xc is clickListener (0x4) plus full rebind (0x8). After setTitle alone the flags
        // are 0x2, and 0x2 & 0xc is 0, so the listeners are left untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.selectAllButton.setOnClickListener(clickListener);
            this.settingButton.setOnClickListener(clickListener);
            this.loadingAnimation.setOnClickListener(clickListener);
        }
        // Mask 0xa is title (0x2) plus 0x8, so the text is reapplied after setTitle or a full
        // rebind but not after setClickListener alone (0x4 & 0xa = 0).
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The inverse-binding text watcher is attached only on a full rebind (0x8), so it is
        // installed once after invalidateAll and not again on each title change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleViewandroidTextAttrChanged);
        }
        // The included binding is executed on every pass, whatever this binding's own flags were.
        executeBindingsOn(bottomBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit of this binding is set or the included binding has
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: earlier bits are replaced by 0x8, and every mask
            // in executeBindings includes 0x8, so all bindings are reapplied.
            mDirtyFlags = 0x8L;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An id matching neither variable changes nothing and
        // returns false; a value of the wrong type fails the cast.
        if (BindingIds.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x2 reads
        // the new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the title property, then schedules executeBindings to push the
        // value into titleView.
        notifyPropertyChanged(BindingIds.title);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 makes the next pass set this listener on all four clickable views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included bottom binding.
        bottomBinding.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottom
        flag 1 (0x2L): title
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
