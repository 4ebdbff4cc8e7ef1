/*
 * Sets up LoadSir for the whole application: registerCallbacks adds five callback types, makes
 * SuccessCallback the default state and commits the builder.
 */
package app.loadsir;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadSir;
import com.ixtatix.baselibrary.weight.loadsir.EmptyCallback2;
import com.ixtatix.baselibrary.weight.loadsir.ErrorCallback2;
import com.ixtatix.baselibrary.weight.loadsir.LoadingCallback;
import com.ixtatix.baselibrary.weight.loadsir.ShimmerCallback;
import com.ixtatix.baselibrary.weight.loadsir.TimeoutCallback;

//全局加载页管理配置
public final class LoadSirConfig {

    /**
     * Shared instance; the class keeps no state, so this just gives callers one object to call
     * registerCallbacks on.
     */
    public static final LoadSirConfig INSTANCE = new LoadSirConfig ();

    /**
     * 注册加载页
     */
    public final void registerCallbacks() {
        // The chain must end with commit, which applies what the earlier calls set up; the default
        // is named by class rather than by instance.
        LoadSir.beginBuilder ()
                .addCallback ( new LoadingCallback () )
                .addCallback ( new ErrorCallback2 () )
                .addCallback ( new EmptyCallback2 () )
                .addCallback ( new TimeoutCallback () )
                .addCallback ( new ShimmerCallback () )
                .setDefaultCallback ( SuccessCallback.class )
                .commit ();
    }
}
