// Stand-in for LoadSir's LoadLayout: the frame that holds the registered target and its state pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the target (the success state) and, on top of it, at most one state page. While a state
 * page shows, the target stays in the frame but is invisible, so it keeps its place and size.
 */
final class LoadLayout extends FrameLayout {

    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private final View content;
    private View stateView;
    private Class<? extends Callback> current;

    LoadLayout(Context context, View content) {
        super(context);
        this.content = content;
        callbacks.put(SuccessCallback.class, new SuccessCallback(content));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    Callback require(Class<? extends Callback> cls) {
        Callback callback = callbacks.get(cls);
        if (callback == null) {
            throw new IllegalArgumentException(cls.getName() + " was not added to this LoadSir");
        }
        return callback;
    }

    void show(Class<? extends Callback> cls) {
        Callback callback = require(cls);
        if (cls == current) {
            return;
        }
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
        if (callback instanceof SuccessCallback) {
            content.setVisibility(View.VISIBLE);
        } else {
            View view = callback.getRootView(this);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            content.setVisibility(View.INVISIBLE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateView = view;
        }
        current = cls;
    }
}
