// Stand-in for LoadSir's LoadService: switches a registered target between its state pages.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.List;

/**
 * Made by {@link LoadSir#register}. The target is moved into a {@link LoadLayout} that takes its
 * place (index and layout params) in the target's parent. A target not yet in a parent is wrapped
 * when it is first attached to a window; states asked for before that are applied then.
 * State changes made off the main thread are posted to it.
 *
 * @param <T> type the caller tags this service with; not used by the service
 */
public class LoadService<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoadLayout loadLayout;

    LoadService(Object target, List<Callback> prototypes, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        View view = targetView(target);
        loadLayout = new LoadLayout(view.getContext(), view);
        for (Callback prototype : prototypes) {
            Callback callback = copyOf(prototype);
            callback.attach(view.getContext(), onReloadListener);
            loadLayout.addCallback(callback);
        }
        if (view.getParent() instanceof ViewGroup) {
            wrap(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    // Not during the attach pass itself: the parent is still dispatching it.
                    v.post(() -> wrap(v));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** @throws IllegalArgumentException if no callback of that class was added */
    public void showCallback(Class<? extends Callback> callback) {
        loadLayout.require(callback);
        onMain(() -> loadLayout.show(callback));
    }

    /** Hands the state page of that class (inflated if it was not yet) to transport. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback state = loadLayout.require(callback);
        onMain(() -> transport.order(loadLayout.getContext(), state.getRootView(loadLayout)));
        return this;
    }

    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    private void wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null || parent == loadLayout) {
            return;
        }
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);
        loadLayout.addView(view, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(loadLayout, index, params);
    }

    private static View targetView(Object target) {
        if (target instanceof View) {
            return (View) target;
        }
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            if (content == null || content.getChildCount() == 0) {
                throw new IllegalStateException("register the activity after setContentView");
            }
            return content.getChildAt(0);
        }
        throw new IllegalArgumentException("LoadSir target must be a View or an Activity: " + target);
    }

    /** A fresh instance per service, so two services never share one state view. */
    private static Callback copyOf(Callback prototype) {
        try {
            java.lang.reflect.Constructor<? extends Callback> constructor =
                    prototype.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            return prototype;
        }
    }
}
