// Stand-in for LoadSir's Callback: one state page of a LoadService, made from a layout id.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A state page. Subclasses return a layout id from {@link #onCreateView()}; the page is inflated
 * the first time it is needed. A tap on the page calls the reload listener unless
 * {@link #onReloadEvent} returns true.
 */
public abstract class Callback {

    /** Called when the user taps a state page and it does not consume the tap. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** @return the layout id of this page */
    public abstract int onCreateView();

    /** @return true to consume a tap on this page, so the reload listener is not called */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Binds this page to the context it inflates in and the listener that taps go to. */
    public void attach(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    /** Inflates the page on first use (with parent's layout params) and returns it. */
    public View getRootView(ViewGroup parent) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
        }
        return rootView;
    }
}
