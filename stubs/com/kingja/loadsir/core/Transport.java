// Stand-in for LoadSir's Transport: lets a caller change a state page's view before it is shown.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
