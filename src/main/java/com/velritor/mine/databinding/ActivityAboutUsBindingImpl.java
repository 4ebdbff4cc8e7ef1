/*
 * Concrete binding for the about-us layout. It maps the inflated tree into fourteen slots, hands
 * them to the base constructor and keeps one click handler wired to the two item layouts and the
 * link text. State sits in the bits of mDirtyFlags: 0x1 for a whole-toolbar change reported
 * through onFieldChange, 0x2 for a new click handler and 0x4 for a full invalidation. Setters and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the bits
 * under the object lock, sets listeners when 0x2 or 0x4 is present, then runs the included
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

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fourteen slots, matching the count given to mapBindings; the include is declared on slot 0,
    // the root, and places the base_toolbar binding in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, 
            new String[] {"base_toolbar"},
            new int[] {4},
            new int[] {BaseViewIds.base_toolbar});
    // Views with ids get fixed slots 5 to 13 here. Slots 1 to 3 hold the views that take the click
    // listener, and mapBindings finds those by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_us, 5);
    sViewsWithIds.put(ViewIds.tv_jj, 6);
    sViewsWithIds.put(ViewIds.tv_content, 7);
    sViewsWithIds.put(ViewIds.cl_version, 8);
    sViewsWithIds.put(ViewIds.tv_version, 9);
    sViewsWithIds.put(ViewIds.v1, 10);
    sViewsWithIds.put(ViewIds.v2, 11);
    sViewsWithIds.put(ViewIds.v3, 12);
    sViewsWithIds.put(ViewIds.tv_bottom, 13);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills an array of 14; every index read in the next constructor
    // must be below that size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field, the toolbar, handled as local field 0 in
    // onFieldChange. Each cast assumes its slot holds that type, e.g. slot 4 the toolbar binding.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        );
    // Clears the marker tags that mapBindings used to find these views.
    this.secondItemLayout.setTag(null);
    this.firstItemLayout.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.linkText.setTag(null);
    // Registers the toolbar as a child binding of this one.
    setContainedBinding(this.includedToolbar);
    // Stores this binding on the root view so a later bind call on the same view can find it
    // instead of building another.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x4 alone falls inside the 0x6 mask, and the toolbar is
        // invalidated directly on the next line.
        mDirtyFlags = 0x4L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending when this binding has any dirty bit or the included toolbar reports pending work
      // of its own.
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
    // Only the clickHandler id is accepted; any other id returns false and changes nothing. A
    // value that is not an OnClickListener fails the cast.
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
      // Bit 0x2 is the one executeBindings picks up through its 0x6 mask.
      mDirtyFlags |= 0x2L;
    }
    // Observers of the property are told before the rebind is queued.
    notifyPropertyChanged(BindingIds.clickHandler);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the toolbar, the single field declared to the base constructor; any other
      // id returns false.
      case 0 :
        return onChangeToolbar((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeToolbar(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
    // Only a whole-object change (BindingIds.all) sets 0x1 and counts as handled; any other field
    // id returns false and leaves the flags alone.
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
    // Copies and zeroes the flags in one locked step, so a change made during the pass sets fresh
    // bits for the next rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so all three views get the same listener within this pass.
    android.view.View.OnClickListener clickHandler = mClickHandler;

    // rebind listeners when the handler changed or everything was invalidated
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: a handler change alone leaves 0x2, and 0x2 & 0x6 = 0x2, so these run; a toolbar
        // change alone leaves 0x1, and 0x1 & 0x6 = 0, so they are skipped. A null handler removes
        // the listeners.
        this.firstItemLayout.setOnClickListener(clickHandler);
        this.secondItemLayout.setOnClickListener(clickHandler);
        this.linkText.setOnClickListener(clickHandler);
    }
    // The toolbar's pending bindings run after this binding's own work, in the same pass.
    executeBindingsOn(includedToolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on so the included toolbar observes the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }
}
