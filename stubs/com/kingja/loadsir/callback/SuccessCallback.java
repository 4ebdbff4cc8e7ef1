// Stand-in for LoadSir's SuccessCallback: the state that shows the registered target itself.
package com.kingja.loadsir.callback;

import android.view.View;
import android.view.ViewGroup;

/** The content state: its view is the target that was registered, not an inflated layout. */
public final class SuccessCallback extends Callback {

    private final View content;

    public SuccessCallback(View content) {
        this.content = content;
    }

    @Override
    public int onCreateView() {
        return 0;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        return content;
    }
}
