/*
 * Holds a swipe-to-refresh container and the recycler view inside it as public fields for a
 * refreshable list. No variables are declared, and the constructor only stores the two views its
 * subclass pulls out of the layout.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A refreshable list (drafts, or a person's records).
 */
public abstract class FragmentDraftsClassBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeDrafts;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDrafts;

    /**
     * Views arrive in binding slot order: the refresh container from slot 1, then the list from
     * slot 2.
     */
    public FragmentDraftsClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeDrafts
        , androidx.recyclerview.widget.RecyclerView rvDrafts
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeDrafts = swipeDrafts;
        this.rvDrafts = rvDrafts;
    }

}
