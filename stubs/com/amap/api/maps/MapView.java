// Stand-in for AMap's MapView: the view that holds the map; it shows where the camera looks instead of map tiles (a device's GL map engine).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/** The map is made with the view; onCreate shows it. */
public class MapView extends FrameLayout {

    private final AMap map;
    private final TextView center;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xF2));
        center = new TextView(context);
        center.setGravity(Gravity.CENTER);
        center.setTextColor(Color.DKGRAY);
        addView(center, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new AMap(context);
        map.onCameraShown(this::showCamera);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        showCamera();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    private void showCamera() {
        center.setText(String.format(Locale.US, "%.6f, %.6f",
                map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude));
    }
}
