/*
 * Concrete binding for the all-topics layout that pushes its one bindable variable, a click
 * listener, onto both image views. Setters record changes as bits in mDirtyFlags under the
 * object's lock and then request a rebind. executeBindings later swaps the flags to zero under the
 * same lock and applies the listener only if a relevant bit was set. The constructor maps the view
 * tree into a six-slot array, whose slot numbers tie sViewsWithIds to the cast arguments. It then
 * marks everything dirty, so the first pass always runs.
 */
package com.velritor.dynamic.databinding;

import com.drarovan.home.BindingIds;
import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAllTopicsBindingImpl extends ActivityAllTopicsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: slots 3 to 5 are found by id, while slots 0 to 2
   * hold the root and the two images, whose tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.tv_num, 3);
    sViewsWithIds.put(ViewIds.swipe_topics, 4);
    sViewsWithIds.put(ViewIds.rv_topics, 5);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the click listener changed and 0x2 means a full invalidation; -1 sets every bit
   * until the constructor's invalidateAll narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public ActivityAllTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ActivityAllTopicsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means this layout observes no fields, which is why onFieldChange returns
    // false. Slot 2 becomes imageLeft and slot 1 becomes imageRight.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.imageLeft.setTag(null);
    this.imageRight.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is replaced; executeBindings still rebinds
        // because its 0x3 mask includes 0x2.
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
    // Any other variable id returns false, so callers can tell the id does not belong to this
    // binding.
    if (BindingIds.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    // Example: after setClickListener(l) the flags include 0x1, so the next executeBindings sees
    // 0x1 & 0x3 != 0 and sets l on both images; passing null likewise sets a null listener.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Reading and clearing the flags inside one lock means a setter that runs later in this method
    // sets a fresh bit and gets another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;

    // The 0x3 mask covers both the listener bit and the full-invalidation bit.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageLeft.setOnClickListener(clickListener);
      this.imageRight.setOnClickListener(clickListener);
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickListener
    flag mapping end*/
}
