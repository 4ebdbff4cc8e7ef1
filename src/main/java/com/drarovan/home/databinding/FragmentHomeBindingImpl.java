/*
 * Binds the home fragment layout to a HomeBgVm, showing two LiveData values from it on maskView: a
 * float alpha and a boolean hidden flag that chooses between GONE and VISIBLE. The dirty bits in
 * mDirtyFlags connect the parts: setViewModel, the LiveData callbacks in onFieldChange and
 * invalidateAll each set a bit and ask for a rebind, and executeBindings takes and clears the bits
 * and refreshes only the properties they affect. Bit 0x1 means alpha changed, 0x2 means hidden
 * changed, 0x4 means a new model, and 0x8 means refresh everything.
 */
package com.drarovan.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.drarovan.home.BindingIds;
import com.drarovan.home.IdRes;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array; slot 0 is the root and slot 1 is maskView, which
   * need no entry here because they carry binding expressions instead of an id lookup.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(IdRes.status_bar_view, 2);
    sViewsWithIds.put(IdRes.home_indicator, 3);
    sViewsWithIds.put(IdRes.vp_home, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor immediately calls invalidateAll, which replaces
   * it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root, maskView, and the three id-mapped views at indexes 2 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: index 3 is the indicator and index 2 the
    // status bar view, matching sViewsWithIds.
    super(bindingComponent, root, 2
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that marked these views for binding lookup, so the tags are free once the
    // fields hold the views.
    this.mboundView0.setTag(null);
    this.maskView.setTag(null);
    setRootTag(root);
    // Forces a complete first pass, so maskView takes its values from the model before the first
    // frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs because 0x8 alone is part of both masks used in executeBindings
        // (0xd and 0xe), so both properties are refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change is waiting for executeBindings, which clears the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The only variable this layout accepts has id BindingIds.data; any other id returns false so
    // a caller can tell it was ignored, and a value of the wrong type throws ClassCastException
    // here.
    if (BindingIds.data == variableId) {
      setViewModel((com.velritor.commonlibrary.vm.HomeBgVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.velritor.commonlibrary.vm.HomeBgVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 belongs to both the alpha mask 0xd and the hidden mask 0xe, so a new model makes
      // both LiveData values be read and observed again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.data);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the ones given to updateLiveDataRegistration in executeBindings: 0 for
    // alpha, 1 for hidden.
    switch (localFieldId) {
      case 0 :
        return onAlphaChanged((MutableLiveData<Float>) object, fieldId);
      case 1 :
        return onHiddenChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onAlphaChanged(MutableLiveData<Float> viewModelAlpha, int fieldId) {
    // Only a whole-value change (BindingIds.all) marks the field dirty; returning true lets the
    // base class schedule the rebind.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onHiddenChanged(MutableLiveData<Boolean> viewModelHidden, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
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
      // Taking and clearing the flags together under the lock means a change that arrives during
      // this pass sets fresh bits and leads to another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.velritor.commonlibrary.vm.HomeBgVm viewModel = mViewModel;
    int viewModelHiddenGetValueViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Float> viewModelAlpha = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHidden = null;
    float viewModelAlphaGetValue = 0.0f;
    java.lang.Float viewModelAlphaGetValue1 = null;
    java.lang.Boolean viewModelHiddenGetValue = null;
    boolean viewModelHiddenGetValue1 = false;

    // 0xf covers the four defined bits, so a pass with none of them set reads nothing.
    if ((dirtyFlags & 0xfL) != 0) {



        // 0xd is 0x1, 0x4 and 0x8, so alpha is refreshed after its own LiveData changes, a new
        // model, or invalidateAll, but not when only hidden changed (0x2 & 0xd is 0).
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.alpha
                viewModelAlpha = viewModel.getAlpha();
            }
            // Re-registers slot 0 on whichever LiveData the current model returns, so a replaced
            // model stops driving the mask; a null argument ends observation of that slot.
            updateLiveDataRegistration(0, viewModelAlpha);


            if (viewModelAlpha != null) {
                // read viewModel.alpha.getValue()
                viewModelAlphaGetValue1 = viewModelAlpha.getValue();
            }

            // A null model, LiveData or value unboxes to 0.0f here, which leaves the mask fully
            // transparent.
            viewModelAlphaGetValue =androidx.databinding.ViewDataBinding.safeUnbox(viewModelAlphaGetValue1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.hidden
                viewModelHidden = viewModel.getHidden();
            }
            // Same re-registration as for alpha, on slot 1, so hidden changes from the current
            // model come back through onHiddenChanged.
            updateLiveDataRegistration(1, viewModelHidden);


            if (viewModelHidden != null) {
                // read viewModel.hidden.getValue()
                viewModelHiddenGetValue = viewModelHidden.getValue();
            }

            // A missing value unboxes to false, so the mask defaults to VISIBLE.
            viewModelHiddenGetValue1 =androidx.databinding.ViewDataBinding.safeUnbox(viewModelHiddenGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelHiddenGetValue1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // For example, hidden holding true gives View.GONE; holding false or null gives
            // View.VISIBLE.
            viewModelHiddenGetValueViewGONEViewVISIBLE = ((viewModelHiddenGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // The same mask as the read step, so the view is written only when a fresh alpha was computed
    // above.
    if ((dirtyFlags & 0xdL) != 0) {
        // setAlpha needs API 11
        if (getBuildSdkInt() >= 11) {
            this.maskView.setAlpha(viewModelAlphaGetValue);
        }
    }
    // Applies visibility only when the hidden value was re-read, leaving it alone when only alpha
    // changed.
    if ((dirtyFlags & 0xeL) != 0) {

        this.maskView.setVisibility(viewModelHiddenGetValueViewGONEViewVISIBLE);
    }
}
}
