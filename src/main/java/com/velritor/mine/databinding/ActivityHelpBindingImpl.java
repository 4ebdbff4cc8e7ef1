/*
 * Binding for activity_help that sets the clickHandler variable on refreshButton and forwards
 * invalidation, pending checks, the lifecycle owner and binding passes to the included toolbar
 * binding. The constructor maps seven slots, clears the tags of the root and refreshButton and
 * forces a full pass. setClickHandler sets bit 0x2, invalidateAll sets 0x4, and toolbar changes
 * set 0x1. executeBindings applies the handler when 0x2 or 0x4 is set.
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
 * Binds activity_help: slot 0 is the root, slot 1 the included toolbar; the click listener goes on the tagged views.
 */
public class ActivityHelpBindingImpl extends ActivityHelpBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 the root, 1 the toolbar include, 2 refreshButton, and 3 to 6 from the id
    // table below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"base_toolbar"},
        new int[] {1},
        new int[] {BaseViewIds.base_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 6 are found by view id; apart from the root, slot 2 is the only view bound by
    // tag.
    sViewsWithIds.put(ViewIds.et_search, 3);
    sViewsWithIds.put(ViewIds.swipe, 4);
    sViewsWithIds.put(ViewIds.rv, 5);
    sViewsWithIds.put(ViewIds.tv_feedback, 6);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, the toolbar. The casts run in the base constructor's
    // parameter order, so slot 5 comes before slot 4.
    super(bindingComponent, root, 1
        , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (com.velritor.widget.ClearEditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (com.velritor.widget.DrawableTextView) bindings[6]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.refreshButton.setTag(null);
    // Attaches the toolbar as a child binding, whose passes run from executeBindingsOn below.
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is inside the 0x6 mask, so the next pass sets the handler, which is null if none was
      // ever set.
      mDirtyFlags = 0x4L;
    }
    // The toolbar keeps its own flags, so it is invalidated separately.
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
    // Pending work in the toolbar counts too, even when this binding's flags are clear.
    return includedToolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only clickHandler is accepted; an object that is not a View.OnClickListener makes the cast
    // throw ClassCastException.
    if (BindingIds.clickHandler == variableId) {
      setClickHandler((View.OnClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
    this.mClickHandler = clickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.clickHandler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Whole-object toolbar changes set 0x1, which the 0x6 mask ignores, so they only mark work as
    // pending.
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
    View.OnClickListener clickHandler = mClickHandler;
    // 0x6 is the handler bit (0x2) or the full-refresh bit (0x4). For example, after
    // setClickHandler the flags are 0x2, 0x2 & 0x6 = 0x2, and the button gets the new handler.
    if ((dirtyFlags & 0x6L) != 0) {
      this.refreshButton.setOnClickListener(clickHandler);
    }
    // Runs the toolbar's pending bindings on every pass.
    executeBindingsOn(includedToolbar);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
