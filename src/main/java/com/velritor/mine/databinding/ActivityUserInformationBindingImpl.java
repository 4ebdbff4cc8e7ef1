/*
 * Connects the activity_user_information layout to one click listener and to the included toolbar
 * binding. mapBindings fills eleven slots: the root, the toolbar include, six tagged clickable
 * views and three views found by id. The constructor passes slots 1 to 10 to the base class in
 * order. In mDirtyFlags, bit 0x1 marks a change on local field 0, 0x2 a new listener and 0x4 a
 * full invalidation. executeBindings snapshots and clears the bits, reattaches the listener to the
 * six clickable views when 0x2 or 0x4 is set, then runs the toolbar's bindings.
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
 * Binds activity_user_information: slot 0 is the root, slot 1 the included toolbar; the click listener goes on the tagged views.
 */
public class ActivityUserInformationBindingImpl extends ActivityUserInformationBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots; index 0 is the parent whose child tagged base_toolbar becomes slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"base_toolbar"},
        new int[] {1},
        new int[] {BaseViewIds.base_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots 8 to 10 are matched by view id; slots 2 to 7 carry binding tags instead, which are
    // cleared below.
    sViewsWithIds.put(ViewIds.et_name, 8);
    sViewsWithIds.put(ViewIds.tv_gender, 9);
    sViewsWithIds.put(ViewIds.tv_address, 10);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityUserInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is built first because the base class constructor takes the views as arguments.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityUserInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    // These six views had binding tags for lookup and are the same six that receive the listener.
    this.avatarView.setTag(null);
    this.editImage.setTag(null);
    this.genderLayout.setTag(null);
    this.addressLayout.setTag(null);
    this.quitButton.setTag(null);
    this.saveButton.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Sets bit 0x4 and requests the first rebind, so even a null listener is applied once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: a full rebind covers bits 0x1 and 0x2 as well.
      mDirtyFlags = 0x4L;
    }
    // Invalidating the toolbar makes the full rebind reach its views too.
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
    // Returns true if either this binding or the toolbar has work left.
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.clickListener == variableId) {
      // A value of another type throws ClassCastException here; unknown ids return false.
      setClickListener((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // Null is allowed and is applied to all six views like any other listener.
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x2 lies inside the 0x6 mask checked in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar binding gets the same lifecycle owner.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 with BindingIds.all counts. Its bit 0x1 is outside 0x6, so it does not reattach
    // listeners.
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
      // Read and reset in one locked step, so a setter running during the pass leaves its bit for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // Example: a setClickListener call after the first pass leaves the flags at 0x2; 0x2 & 0x6 =
    // 0x2, so the six views get the new listener.
    if ((dirtyFlags & 0x6L) != 0) {
      this.avatarView.setOnClickListener(clickListener);
      this.editImage.setOnClickListener(clickListener);
      this.genderLayout.setOnClickListener(clickListener);
      this.addressLayout.setOnClickListener(clickListener);
      this.quitButton.setOnClickListener(clickListener);
      this.saveButton.setOnClickListener(clickListener);
    }
    // Runs whatever the bits are, so the toolbar's own changes still bind.
    executeBindingsOn(toolbar);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
