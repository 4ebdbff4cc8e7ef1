/*
 * Concrete binding for the dynamic-details layout that sets one click listener on the actions row
 * and both action text views, and keeps the included toolbar binding in step. Dirty bits in
 * mDirtyFlags, changed only under the object's lock, record what needs reapplying. executeBindings
 * takes and clears them, reapplies the listener when bit 0x2 or 0x4 is set, and then always calls
 * executeBindingsOn(toolbar). invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into the toolbar binding.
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
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;

public class ActivityDynamicDetailsBindingImpl extends ActivityDynamicDetailsBinding  {

  /**
   * Ten slots; slot 4 is the base_toolbar include under the root at slot 0.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {4},
            new int[] {BaseViewIds.base_toolbar});
    // Slots 5 to 9 are found by id, and ViewIds.view fills slot 7, which becomes the divider
    // field. Slots 1 to 3 hold the two action views and the actions row, whose tags the
    // constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.swipe, 5);
    sViewsWithIds.put(ViewIds.rv, 6);
    sViewsWithIds.put(ViewIds.view, 7);
    sViewsWithIds.put(ViewIds.iv_like, 8);
    sViewsWithIds.put(ViewIds.tv_like, 9);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the toolbar changed, 0x2 means the click listener was set, and 0x4 means a full
   * invalidation; -1 holds until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActivityDynamicDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public ActivityDynamicDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 makes the toolbar observed field 0. Slot 2 becomes tvLeftAction and slot
    // 1 becomes tvRightAction.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.ixtatix.baselibrary.weight.MySwipeRefreshLayout) bindings[5]
        , (com.velritor.widget.DrawableTextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (com.velritor.widget.DrawableTextView) bindings[1]
        , (android.view.View) bindings[7]
        );
    // Links the toolbar binding to this one as its container before the first invalidation.
    setContainedBinding(this.toolbar);
    this.layoutActions.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvLeftAction.setTag(null);
    this.tvRightAction.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to only the full-invalidation bit 0x4, which still satisfies the 0x6 mask.
        mDirtyFlags = 0x4L;
    }
    // The toolbar keeps separate dirty flags, so it is invalidated on its own.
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
    // There is pending work if either this binding or the toolbar has any.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    // Example: setClickListener(null) still sets 0x2, so the next pass clears the listener on all
    // three views.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar binding observes the same lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onToolbarChanged(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
    // Only the all-fields notification sets 0x1; since 0x1 is outside the 0x6 mask, it leads to a
    // toolbar pass without reapplying the listener.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released; a listener set after the swap is applied now, and again on
    // the pass its own flag requests.
    android.view.View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0x6L) != 0) {
      this.layoutActions.setOnClickListener(clickListener);
      this.tvLeftAction.setOnClickListener(clickListener);
      this.tvRightAction.setOnClickListener(clickListener);
    }
    // Runs on every pass, so the toolbar's pending bindings are applied whatever bits were set
    // here.
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): clickListener
    flag mapping end*/
}
