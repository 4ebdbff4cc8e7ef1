// Stand-in for Umeng push (com.umeng.umsdk:push is served, but its classes do not load on a JVM): the screen a vendor channel's notification click opens.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Hands the clicked notification (its message JSON in the "body" extra) to {@link #onMessage}. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("body")) {
            onMessage(getIntent());
        }
    }

    public void onMessage(Intent intent) {
    }
}
