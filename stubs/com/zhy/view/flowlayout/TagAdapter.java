// Stand-in for FlowLayout's TagAdapter: makes one tag view per item of a list.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Reads the list it was given each time its layout refreshes, so changing that list and calling
 * {@link #notifyDataChanged()} shows the new items.
 */
public abstract class TagAdapter<T> {

    private final List<T> data;
    private TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Rebuilds the tag views of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.refresh();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
