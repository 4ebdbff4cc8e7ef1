/*
 * Exposes the refresh container and recycler view of the released-items list as public fields.
 * With no variables declared, the constructor just keeps the two views its subclass finds in the
 * layout.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The refreshable list of what the user released.
 */
public abstract class FragmentMyReleasedBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeDrafts;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDrafts;

    /**
     * The order matches binding slots 1 and 2, with the refresh container first.
     */
    public FragmentMyReleasedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeDrafts
        , androidx.recyclerview.widget.RecyclerView rvDrafts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeDrafts = swipeDrafts;
        this.rvDrafts = rvDrafts;
    }

}
