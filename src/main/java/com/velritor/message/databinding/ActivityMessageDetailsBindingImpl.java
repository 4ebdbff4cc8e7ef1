/*
 * Concrete binding for the message details screen. It writes the item's title, time and content
 * into the three text views, toggles the group, and puts one listener on both buttons. The
 * constructor maps nine slots, clears their tags, attaches the toolbar as a child binding and
 * forces a full pass. Setters OR in a bit and request a rebind. executeBindings snapshots the
 * flags, rewrites only the groups whose bits are set, and always runs the toolbar.
 */
package com.velritor.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import com.velritor.commonlibrary.databinding.BaseToolbarBinding;
import com.velritor.commonlibrary.model.entity.message.MessageItem;
import com.velritor.message.R;

/**
 * Dirty bits: 0x1 toolbar, 0x2 item, 0x4 onClickListener, 0x8 full refresh.
 */
public class ActivityMessageDetailsBindingImpl extends ActivityMessageDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 root, 1 the toolbar include, 2 to 7 the bound views, 8 the page found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0 of the layout holds a single include, base_toolbar, whose binding is placed in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {1},
            new int[] {R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMessageDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMessageDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which onFieldChange treats as the toolbar. Slot order:
        // btConsent 6, btDown 5, content 4, date 3, title 2, and group 7.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (BaseToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btConsent.setTag(null);
        this.btDown.setTag(null);
        this.group.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches the toolbar as a child binding, whose passes run from executeBindingsOn below.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x8 replaces any pending bits; 0x8 falls inside both masks in
            // executeBindings, so all texts, the visibility and both listeners are rewritten.
            mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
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
        // Pending work in the toolbar counts as well, even when this binding's own flags are
        // clear.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than item and onClickListener return false, and a wrong object type for a
        // known id throws ClassCastException on the cast.
        if (BindingIds.item == variableId) {
            setItem((MessageItem) variable);
        } else if (BindingIds.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable MessageItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change to field 0 sets 0x1. That bit lies outside both masks below,
        // so it touches none of this binding's views and only marks work as pending.
        if (localFieldId == 0 && fieldId == BindingIds.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItem item = mItem;
        View.OnClickListener onClickListener = mOnClickListener;
        // 0xa is the item bit (0x2) or the full-refresh bit (0x8). For example, setItem alone
        // leaves 0x2, which passes this test but not the 0xc listener test.
        if ((dirtyFlags & 0xaL) != 0) {
            // The buttons show while the message still waits for an answer (btVisible).
            boolean btVisible = item != null && item.getBtVisible();
            // A null item sets all three texts to null and, with btVisible false, hides the group.
            TextViewBindingAdapter.setText(this.tvTitle, item != null ? item.getTitle() : null);
            TextViewBindingAdapter.setText(this.tvDate, item != null ? item.getCreateTime() : null);
            TextViewBindingAdapter.setText(this.tvContent, item != null ? item.getContent() : null);
            this.group.setVisibility(btVisible ? View.VISIBLE : View.GONE);
        }
        // 0xc is the listener bit (0x4) or the full-refresh bit (0x8); both buttons get the same
        // listener, which may be null.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btConsent.setOnClickListener(onClickListener);
            this.btDown.setOnClickListener(onClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever this binding's flags were.
        executeBindingsOn(toolbar);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
