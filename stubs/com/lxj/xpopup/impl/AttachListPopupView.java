// Stand-in for XPopup's AttachListPopupView: a list that drops down from a view.
package com.lxj.xpopup.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Shown as a ListPopupWindow anchored to the builder's view (or the activity's window when there
 * is none), as wide as its widest entry. Tapping an entry dismisses the list and reports the entry.
 */
public class AttachListPopupView {

    private final Context context;
    private final View anchor;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;
    private ListPopupWindow window;

    public AttachListPopupView(Context context, View anchor, String[] data, int[] iconIds, OnSelectListener listener) {
        this.context = context;
        this.anchor = anchor;
        this.data = data == null ? new String[0] : data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    public AttachListPopupView show() {
        View anchorView = anchor;
        if (anchorView == null && context instanceof Activity) {
            anchorView = ((Activity) context).getWindow().getDecorView();
        }
        if (anchorView == null) {
            return this;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
                return view;
            }
        };
        // A platform ListPopupWindow is shown here, unlike XPopup, which draws and animates its
        // own popup view.
        window = new ListPopupWindow(context);
        window.setAnchorView(anchorView);
        window.setAdapter(adapter);
        window.setContentWidth(widestEntry(adapter));
        window.setModal(true);
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            }
        });
        window.show();
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }

    private int widestEntry(ArrayAdapter<String> adapter) {
        int widest = 0;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, null);
            item.measure(unspecified, unspecified);
            widest = Math.max(widest, item.getMeasuredWidth());
        }
        return widest;
    }
}
