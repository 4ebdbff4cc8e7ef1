/*
 * Keeps the swipe-to-refresh container and recycler view of a picture list as public fields. It
 * declares no variables, and its constructor only records the two views handed to it by the
 * subclass.
 */
package com.velritor.publish.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The refreshable list of picture templates of one type.
 */
public abstract class FragmentSendPicturesBinding extends ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeReleased;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReleased;

    /**
     * The parameters follow binding slots 1 and 2: refresh container first, then the list.
     */
    public FragmentSendPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeReleased
        , androidx.recyclerview.widget.RecyclerView rvReleased
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeReleased = swipeReleased;
        this.rvReleased = rvReleased;
    }

}
