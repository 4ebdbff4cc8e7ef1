/*
 * Click listener that binds a fixed list position to a view and forwards each click, with that
 * position and the clicked view, to an ItemClickCallback.
 */
package app.ui.click;

import android.view.View;

/**
 * <pre>
 *     desc  : 列表项点击监听，点击时回调位置与视图
 *
 * </pre>
 */

public final class PositionClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;

    public final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
