/*
 * Concrete binding for activity_class_task: it finds its views in the inflated tree, records what
 * changed in the bit field mDirtyFlags, and pushes changes to the views in executeBindings.
 * setClickListener sets bit 0x2, a toolbar property change reported through onFieldChange sets
 * 0x1, and invalidateAll resets the field to 0x4. executeBindings reads and clears the flags under
 * the same lock the setters use, then updates the action image and runs the included toolbar's
 * bindings. The toolbar binding is invalidated, checked for pending work and given the lifecycle
 * owner together with this one.
 */
package com.ixtatix.task.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapter.ViewAdapters;

import app.layoutres.BaseViewIds;

import com.drarovan.home.BindingIds;
import app.res4.ViewIds;

public class ActivityClassTaskBindingImpl extends ActivityClassTaskBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before any
   * binding pass runs.
   */
  public long mDirtyFlags = -1L;

  public ActivityClassTaskBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 5-slot array: slot 0 is the root layout and slot 1 the
    // action image. Slot 2 is the included toolbar from sIncludes, and slots 3 and 4 are the
    // indicator and pager from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityClassTaskBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    // Clears the tags mapBindings used to find these views; setRootTag below then stores this
    // binding on the root.
    this.actionImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending 0x1 or 0x2 is dropped. That loses nothing,
      // because 0x4 alone makes executeBindings apply every binding.
      mDirtyFlags = 0x4L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar also counts, even when this binding's own flags are
    // clear.
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only BindingIds.clickListener is accepted. Any other id returns false and changes nothing,
    // telling the caller this layout has no such variable.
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
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x2 alone makes executeBindings reapply only the listener, not the boolean attribute
      // set on the first pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included toolbar, the one field counted by the 1 passed to the
        // superclass.
        return onToolbarChanged((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onToolbarChanged(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
    // Only the toolbar property id marks 0x1, and other ids return false. Bit 0x1 has no branch of
    // its own in executeBindings, which runs the toolbar's bindings on every pass anyway.
    if (fieldId == BindingIds.toolbar) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing under the lock means a setter called during this pass sets fresh
      // bits for the next pass instead of having them cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // 0x2: click listener changed, 0x4: first binding pass
    long clickListenerDirty = (dirtyFlags & 0x6L);
    // For example, right after construction the flags are 0x4, so both the attribute and the
    // listener are applied. After a later setClickListener they are 0x2, so only the listener is
    // reapplied.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewAdapters.setBooleanAttribute(this.actionImage, true);
    }
    if(clickListenerDirty != 0) {
      this.actionImage.setOnClickListener(clickListener);
    }
    // Runs on every pass, whichever flags were set.
    executeBindingsOn(includedToolbar);
  }

  static {
    // 5 is the total slot count; the base_toolbar include sits under root slot 0 and fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
        new String[] {"base_toolbar"},
        new int[] {2},
        new int[] {BaseViewIds.base_toolbar});
    // These views carry no binding expression and are found by id: magic_indicator goes to slot 3
    // and vp_task to slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.magic_indicator, 3);
    sViewsWithIds.put(ViewIds.vp_task, 4);
  }
}
