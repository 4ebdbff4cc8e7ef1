/*
 * Binds the fragment_family_open_member layout, whose only variable is a click listener placed on
 * fourthText. mapBindings fills fifteen slots: the root, thirteen views matched by id and slot 6,
 * found by its binding tag. The constructor hands slots 1 to 14 to the base class in order. Two
 * dirty bits drive rebinding: 0x1 for a new listener and 0x2 for a full invalidation.
 * executeBindings snapshots and clears them under the lock and reapplies the listener when either
 * bit is set.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.layoutres.BaseViewIds;
import app.resources.ViewIds;
import com.drarovan.home.BindingIds;

/**
 * Binds fragment_family_open_member: slot 0 is the root; the click listener goes on the tagged views.
 */
public class FragmentFamilyOpenMemberBindingImpl extends FragmentFamilyOpenMemberBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so there is no child binding to invalidate or run.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 and 7 to 14 are matched by id; slot 6 is located through its binding tag
    // instead.
    sViewsWithIds.put(ViewIds.tv_title, 1);
    sViewsWithIds.put(ViewIds.iv, 2);
    sViewsWithIds.put(ViewIds.tv_first, 3);
    sViewsWithIds.put(ViewIds.tv_second, 4);
    sViewsWithIds.put(ViewIds.tv_price, 5);
    sViewsWithIds.put(ViewIds.v1, 7);
    sViewsWithIds.put(ViewIds.v2, 8);
    sViewsWithIds.put(ViewIds.v3, 9);
    sViewsWithIds.put(ViewIds.v4, 10);
    sViewsWithIds.put(ViewIds.v5, 11);
    sViewsWithIds.put(ViewIds.v6, 12);
    sViewsWithIds.put(ViewIds.v7, 13);
    sViewsWithIds.put(ViewIds.v8, 14);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFamilyOpenMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots, 0 to 14: the root plus one per view passed on below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentFamilyOpenMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is tracked.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tag on fourthText, the only view besides the root cleared here.
    this.fourthText.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 and requests the first rebind, so the listener, null until set, is applied
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits, since 0x2 alone already passes the 0x3 mask.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.clickListener == variableId) {
      // A non-listener value throws ClassCastException; any other id returns false.
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x1 marks only the listener as changed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: with no local fields, no change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.mClickListener;
    // 0x3 covers both bits. Example: flags of 0x1 after setClickListener give 0x1 & 0x3 = 1, so
    // fourthText gets the new listener; flags of 0 skip it.
    if ((dirtyFlags & 0x3L) != 0) {
      this.fourthText.setOnClickListener(clickListener);
    }
  }

  /**
   * All bits start set; invalidateAll in the constructor lowers this to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
