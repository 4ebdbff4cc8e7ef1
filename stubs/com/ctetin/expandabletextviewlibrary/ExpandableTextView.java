// Stand-in for ExpandableTextView's ExpandableTextView: a TextView cut to a few lines until expanded.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

/**
 * Contracted, the text shows at most android:maxLines lines from the layout (3 when unset), ending
 * in an ellipsis; expanded, it shows in full. After each setContent, once the view has a width, the
 * line-count listener hears how many lines the whole text takes and whether that is more than the
 * contracted limit.
 */
public class ExpandableTextView extends TextView {

    public interface OnGetLineCountListener {
        void onGetLineCount(int lineCount, boolean canExpand);
    }

    private static final int DEFAULT_CONTRACT_LINES = 3;

    private final int contractLines;
    private String content = "";
    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnGetLineCountListener onGetLineCountListener;
    private boolean lineCountPending;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int fromLayout = getMaxLines();
        contractLines = fromLayout > 0 && fromLayout != Integer.MAX_VALUE ? fromLayout : DEFAULT_CONTRACT_LINES;
        setEllipsize(TextUtils.TruncateAt.END);
        applyStatus();
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        setText(this.content);
        applyStatus();
        lineCountPending = true;
        requestLayout();
    }

    public void setCurrStatus(StatusType status) {
        this.status = status == null ? StatusType.STATUS_CONTRACT : status;
        applyStatus();
    }

    public void setOnGetLineCountListener(OnGetLineCountListener listener) {
        this.onGetLineCountListener = listener;
    }

    private void applyStatus() {
        setMaxLines(status == StatusType.STATUS_EXPAND ? Integer.MAX_VALUE : contractLines);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int textWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (!lineCountPending || textWidth <= 0) {
            return;
        }
        lineCountPending = false;
        final int lineCount = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), textWidth)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build()
                .getLineCount();
        // Told after this layout pass, since the listener may change other views' layout.
        post(new Runnable() {
            @Override
            public void run() {
                OnGetLineCountListener listener = onGetLineCountListener;
                if (listener != null) {
                    listener.onGetLineCount(lineCount, lineCount > contractLines);
                }
            }
        });
    }
}
