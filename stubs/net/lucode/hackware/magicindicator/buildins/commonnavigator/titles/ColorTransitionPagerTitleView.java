// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a text tab whose colour blends between normal and selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Selected shows selectedColor, deselected normalColor; while entering or leaving the colour is
 * blended by the percentage, so half way in it is the mid point of the two colours.
 */
public class ColorTransitionPagerTitleView extends TextView implements IMeasurablePagerTitleView {

    private int normalColor;
    private int selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void a(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(normalColor, selectedColor, enterPercent));
    }

    @Override
    public void c(int index, int totalCount) {
        // MagicIndicator's version leaves the selected and deselected callbacks empty, colouring
        // only on enter and leave; this stub sets the final colour in c and a.
        setTextColor(selectedColor);
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(selectedColor, normalColor, leavePercent));
    }

    @Override
    public int getContentLeft() {
        // MagicIndicator adds getLeft() here, giving the parent's frame; this stub counts from the
        // tab's own left edge.
        return (getWidth() - textWidth()) / 2;
    }

    @Override
    public int getContentRight() {
        return getContentLeft() + textWidth();
    }

    private int textWidth() {
        CharSequence text = getText();
        int width = text == null ? 0 : (int) getPaint().measureText(text.toString());
        return Math.min(width, getWidth());
    }

    private static int blend(int from, int to, float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = channel(from >>> 24, to >>> 24, f);
        int r = channel((from >> 16) & 0xff, (to >> 16) & 0xff, f);
        int g = channel((from >> 8) & 0xff, (to >> 8) & 0xff, f);
        int b = channel(from & 0xff, to & 0xff, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
