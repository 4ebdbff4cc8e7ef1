/*
 * Concrete binding for the create-topics layout that applies one click listener to the left and
 * right buttons and the cover image, and drives the nested toolbar binding alongside. Setters and
 * toolbar change callbacks set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings swaps the flags to zero, applies the listener if bit 0x2 or 0x4 was set, and
 * then always runs executeBindingsOn(toolbar). invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the toolbar as well, so the two bindings stay in step.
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

public class ActivityCreateTopicsBindingImpl extends ActivityCreateTopicsBinding  {

  /**
   * Thirteen slots, one per entry in the bindings array; the include at slot 4 under the root at
   * slot 0 is the base_toolbar layout.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {4},
            new int[] {BaseViewIds.base_toolbar});
    // Slots 5 to 12 are located by view id; slots 1 to 3 hold the cover image and the two buttons,
    // whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_add, 5);
    sViewsWithIds.put(ViewIds.topics_title, 6);
    sViewsWithIds.put(ViewIds.v1, 7);
    sViewsWithIds.put(ViewIds.et_title, 8);
    sViewsWithIds.put(ViewIds.tv_number_title, 9);
    sViewsWithIds.put(ViewIds.v2, 10);
    sViewsWithIds.put(ViewIds.et_about, 11);
    sViewsWithIds.put(ViewIds.tv_number, 12);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the toolbar reported a change, 0x2 means the click listener was set, and 0x4
   * means a full invalidation; -1 holds until the constructor's invalidateAll sets 0x4.
   */
  public long mDirtyFlags = -1L;

  public ActivityCreateTopicsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ActivityCreateTopicsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 makes the toolbar observed field 0, which is why onFieldChange sends
    // case 0 to onToolbarChanged.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.velritor.widget.EditTextWithScrollView) bindings[11]
        , (com.velritor.widget.EditTextWithScrollView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        );
    // Links the toolbar binding to this one as its container before the first invalidation.
    setContainedBinding(this.toolbar);
    this.btnLeft.setTag(null);
    this.btnRight.setTag(null);
    this.ivCover.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment drops any pending 0x1 and 0x2 bits; 0x4 alone still passes the 0x6 mask in
        // executeBindings.
        mDirtyFlags = 0x4L;
    }
    // The toolbar keeps its own dirty flags, so it must be invalidated separately.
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
      // Unknown variable ids return false and change nothing.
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
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar binding observes the same lifecycle as this one.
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
    // Only the all-fields notification marks the toolbar dirty; other field ids return false and
    // set nothing. Bit 0x1 lies outside the 0x6 mask, so a toolbar change does not reapply the
    // click listener.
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
    android.view.View.OnClickListener clickListener = mClickListener;

    // Example: after setClickListener(l) the flags hold 0x2, and 0x2 & 0x6 is nonzero, so l goes
    // to all three views; a toolbar-only change (0x1) skips this block.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnLeft.setOnClickListener(clickListener);
      this.btnRight.setOnClickListener(clickListener);
      this.ivCover.setOnClickListener(clickListener);
    }
    // Runs on every pass, so the toolbar's own pending bindings are applied whatever bits were set
    // here.
    executeBindingsOn(toolbar);
  }
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): clickListener
    flag mapping end*/
}
