// Stand-in for MagicIndicator's PositionData: where one tab and its content sit in the navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Coordinates are in the indicator's frame; the content's left and right equal the tab's when unknown. */
public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;

    public int width() {
        return right - left;
    }

    public int horizontalCenter() {
        return left + width() / 2;
    }
}
