/*
 * Concrete binding for the feedback layout. It maps the inflated tree into fifteen slots, hands
 * them to the base constructor and keeps the click handler on the contact and submit buttons.
 * Pending work is tracked in the bits of mDirtyFlags: 0x1 for a whole-toolbar change reported
 * through onFieldChange, 0x2 for a new handler and 0x4 for a full invalidation. Setters and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears them under
 * the object lock, reattaches the listeners when 0x2 or 0x4 is set and finally runs the included
 * toolbar's bindings.
 */
package com.velritor.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarovan.home.BindingIds;
import app.resources.ViewIds;

import app.layoutres.BaseViewIds;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots, equal to the count given to mapBindings; the include sits on slot 0, the
    // root, and puts the base_toolbar binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {3},
            new int[] {BaseViewIds.base_toolbar});
    // Views with ids get fixed slots 4 to 14. Slots 1 and 2, the two buttons that take the
    // listener, are found by their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.scroll_view, 4);
    sViewsWithIds.put(ViewIds.tv_screenshot, 5);
    sViewsWithIds.put(ViewIds.recycler_view, 6);
    sViewsWithIds.put(ViewIds.v1, 7);
    sViewsWithIds.put(ViewIds.issue, 8);
    sViewsWithIds.put(ViewIds.cl_top, 9);
    sViewsWithIds.put(ViewIds.et_content, 10);
    sViewsWithIds.put(ViewIds.tv_num, 11);
    sViewsWithIds.put(ViewIds.v2, 12);
    sViewsWithIds.put(ViewIds.contact, 13);
    sViewsWithIds.put(ViewIds.et_contact, 14);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an array of 15; every index read in the next constructor
    // must be below that size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  public ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field, the toolbar, which onFieldChange sees as field 0.
    // Each cast assumes its slot holds that type, e.g. slot 3 the toolbar binding and slot 2 the
    // LoadingButton.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[3]
        , (com.velritor.widget.loadingbutton.LoadingButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.velritor.widget.DrawableTextView) bindings[13]
        , (com.velritor.widget.EditTextWithScrollView) bindings[14]
        , (com.velritor.widget.EditTextWithScrollView) bindings[10]
        , (com.velritor.widget.DrawableTextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (com.velritor.widget.DrawableTextView) bindings[5]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[12]
        );
    // Clears the marker tags that mapBindings used to locate these views.
    this.contactButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.submitButton.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.includedToolbar);
    // Stores this binding on the root view so a later bind on the same view can reuse it.
    setRootTag(root);
    // Marks everything dirty so the first pass attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment: 0x4 by itself satisfies the 0x6 mask, and the toolbar is invalidated
        // separately on the next line.
        mDirtyFlags = 0x4L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending when this binding has any dirty bit or the included toolbar has work of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the clickHandler id is accepted; other ids return false and change nothing. A value
    // that is not an OnClickListener fails the cast.
    if (BindingIds.clickHandler == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x2 is caught by the 0x6 mask in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    // Property observers are notified before the rebind is queued.
    notifyPropertyChanged(BindingIds.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field 0 is the toolbar, the single local field declared to the base constructor; other ids
      // return false.
      case 0 :
        return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change (BindingIds.all) sets 0x1 and is reported as handled; other field
    // ids return false without touching the flags.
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
    // Takes and zeroes the flags in one locked step, so changes made during the pass set fresh
    // bits for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so both buttons receive the same listener in this pass.
    android.view.View.OnClickListener clickHandler = mClickHandler;

    // rebind listeners when the handler changed or everything was invalidated
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: after setClickHandler alone the flags are 0x2, and 0x2 & 0x6 = 0x2, so both
        // listeners are set; after a toolbar change alone they are 0x1, and 0x1 & 0x6 = 0, so this
        // is skipped. A null handler removes the listeners.
        this.contactButton.setOnClickListener(clickHandler);
        this.submitButton.setOnClickListener(clickHandler);
    }
    // The toolbar's bindings run after this binding's own updates, in the same pass.
    executeBindingsOn(includedToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Gives the included toolbar the same owner, so it observes the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
}
