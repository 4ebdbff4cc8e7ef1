/*
 * Keeps the class-manager views in step with the bound ClassManagerVm and click listener by using
 * a bit mask of dirty flags. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask under the object lock and updates only
 * the views whose bits are set. The search text binds both ways: viewModel.searchKeyword is
 * registered as observable slot 0 and shown in searchText, and inverseListener copies the user's
 * edits back into it.
 */
package com.ixtatix.organization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtatix.organization.ui.activity.vm.ClassManagerVm;

import com.drarovan.home.BindingIds;
import app.res3.ViewIds;

public class ActivityClassManagerBindingImpl extends ActivityClassManagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the bindings array are filled by looking up these view ids. The lower
        // slots hold the root and the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 4);
        sViewsWithIds.put(ViewIds.swipe, 5);
        sViewsWithIds.put(ViewIds.rv, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes the edited search text back into viewModel.searchKeyword
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs through the text watcher installed in executeBindings. If no view model or no
            // searchKeyword field is bound, the edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(searchText);
            ClassManagerVm viewModel = ActivityClassManagerBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> searchKeyword = viewModel.getSearchKeyword();
                if (searchKeyword != null) {
                    searchKeyword.set(textString);
                }
            }
        }
    };

    public ActivityClassManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 7 slots, one for each view this binding reaches, and finds those
        // views inside root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityClassManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for viewModel.searchKeyword.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags on the views that mapBindings located by tag.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuButton.setTag(null);
        this.searchText.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the text watcher is installed and the views are filled
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 has no variable behind it. Every mask in executeBindings includes it, so a
                // full pass refreshes the text and the listeners and also installs the text
                // watcher.
                mDirtyFlags = 0x8L;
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
        // The method returns false for any id this layout does not declare, which tells the caller
        // the variable was not applied.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.ixtatix.organization.ui.activity.vm.ClassManagerVm) variable);
        }
        else if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatix.organization.ui.activity.vm.ClassManagerVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls under the 0xb mask, so the next pass reads searchKeyword from the new
            // view model and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: with only flag 0x4 set, 0x4 & 0xc is nonzero, so both buttons get the
            // listener again. 0x4 & 0xb is zero, so searchText is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable this binding registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchKeyword(((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchKeyword(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelSearchKeyword, int fieldId) {
        // Only a whole-object change notification sets flag 0x1. Any other property id returns
        // false and causes no rebind.
        if (fieldId == BindingIds._all) {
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
            // Because the flags are copied and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchKeywordGet = null;
        com.ixtatix.organization.ui.activity.vm.ClassManagerVm viewModel = this.mViewModel;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelSearchKeyword = null;

        if ((dirtyFlags & 0xbL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchKeyword
                        viewModelSearchKeyword = viewModel.getSearchKeyword();
                    }
                    // This runs even when viewModelSearchKeyword is null. Registering null drops
                    // the observer on the old field, so a replaced or cleared view model stops
                    // triggering rebinds.
                    updateRegistration(0, viewModelSearchKeyword);


                    if (viewModelSearchKeyword != null) {
                        // read viewModel.searchKeyword.get()
                        viewModelSearchKeywordGet = viewModelSearchKeyword.get();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.backButton.setOnClickListener(clickListener);
            this.menuButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When the view model or its keyword is null, a null string is passed.
            // TextViewBindingAdapter.setText skips the update when the contents match the current
            // text, so an edit echoed back through inverseListener and searchKeyword does not
            // reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelSearchKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full pass. setTextWatcher removes the watcher it added earlier
            // before adding the new one, so repeated full passes do not stack watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
