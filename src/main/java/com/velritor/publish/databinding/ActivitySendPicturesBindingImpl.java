/*
 * Binds the activity_send_pictures layout to one click handler and to the binding of the included
 * base_toolbar2 layout. mapBindings fills twenty-five slots, and the constructor passes slots 1 to
 * 24 to the base class in order. Bit 0x1 marks a new click handler and 0x2 a full invalidation.
 * executeBindings snapshots and clears the bits under the lock, sets the handler on six views when
 * either is set, then runs the toolbar's pending bindings on every pass.
 */
package com.velritor.publish.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.publish.R;

/**
 * ActivitySendPicturesBinding as the layout activity_send_pictures lays it out: every view is found by its id, the included layouts by their root tag.
 */
public class ActivitySendPicturesBindingImpl extends ActivitySendPicturesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-five slots to match mapBindings below; index 0 is the parent whose child tagged
        // base_toolbar2 fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar2"},
            new int[] {1},
            new int[] {R.layout.base_toolbar2});
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the view's argument position in the constructor's super
        // call, or the wrong view gets cast.
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.subtitle_text, 3);
        sViewsWithIds.put(R.id.cl, 4);
        sViewsWithIds.put(R.id.cl_location, 5);
        sViewsWithIds.put(R.id.cl_recipient, 6);
        sViewsWithIds.put(R.id.cl_synchronize, 7);
        sViewsWithIds.put(R.id.et_title, 8);
        sViewsWithIds.put(R.id.et_content, 9);
        sViewsWithIds.put(R.id.iv_cover, 10);
        sViewsWithIds.put(R.id.counter_text, 11);
        sViewsWithIds.put(R.id.hint_text, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.bt_browse, 14);
        sViewsWithIds.put(R.id.tip_text, 15);
        sViewsWithIds.put(R.id.bt_issue, 16);
        sViewsWithIds.put(R.id.first_action_text, 17);
        sViewsWithIds.put(R.id.second_action_text, 18);
        sViewsWithIds.put(R.id.third_action_text, 19);
        sViewsWithIds.put(R.id.notice_text, 20);
        sViewsWithIds.put(R.id.top_divider, 21);
        sViewsWithIds.put(R.id.bottom_divider, 22);
        sViewsWithIds.put(R.id.left_divider, 23);
        sViewsWithIds.put(R.id.right_divider, 24);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySendPicturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first because the base class constructor takes the views. The count
        // is the largest slot plus one: 24 + 1 = 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivitySendPicturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Custom widget classes are cast at slots 8, 9 and 17 to 19, so the layout must declare
        // those exact types there.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbar2Binding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.velritor.widget.EditTextWithScrollView) bindings[8]
            , (com.velritor.widget.EditTextWithScrollView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.velritor.widget.DrawableTextView) bindings[17]
            , (com.velritor.widget.DrawableTextView) bindings[18]
            , (com.velritor.widget.DrawableTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only tag cleared here, since every other view was matched by id.
        this.mboundView0.setTag(null);
        // Links the base_toolbar2 binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1, but 0x2 alone passes the 0x3 mask, so nothing is
            // lost.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding as well, so a full rebind covers its views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the toolbar also counts.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id comes from com.drarovan.home.BindingIds. Any other id returns false, and a
        // non-listener value throws ClassCastException.
        if (com.drarovan.home.BindingIds.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies observers of clickHandler and requests a rebind.
     * Null is accepted and is set on the views as is.
     */
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.drarovan.home.BindingIds.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field change is refused; toolbar updates still bind because executeBindings runs
        // the toolbar on every pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and reset in one locked step, so a handler set mid-pass raises a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setClickHandler the flags are 0x1, and 0x1 & 0x3 = 1, so the six views
        // get mClickHandler; with flags of 0 they keep their current listener.
        if ((dirtyFlags & 0x3L) != 0) {
            imageLayout.setOnClickListener(mClickHandler);
            addLayout.setOnClickListener(mClickHandler);
            submitLayout.setOnClickListener(mClickHandler);
            pictureImage.setOnClickListener(mClickHandler);
            countText.setOnClickListener(mClickHandler);
            emptyText.setOnClickListener(mClickHandler);
        }
        // Runs on each pass whatever the bits are, so toolbar changes bind too.
        executeBindingsOn(toolbar);
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor sets it to exactly 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
