// Stand-in for Umeng push (com.umeng.umsdk:push is served, but its classes do not load on a JVM: dex bytecode without stack maps).
package com.umeng.message;

import android.content.Context;

/** The push agent of the app; on this host no push service runs, so an app start has nothing to report. */
public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }
}
