/*
 * Pairs an array of 22 attribute values with 22 int indexes into it, all set in the static block
 * when the class is initialized. The array holds the same values, in the same order, as the fields
 * of WheelAttrs, and each WheelView_ field gives the position of its attribute in that array.
 * Reading WheelView at a WheelView_ index therefore yields the matching WheelAttrs value; for
 * example, WheelView[WheelView_wheel_indicatorColor] is WheelView[9], which is 2130970161.
 */
package app.wheel.res;

/**
 * WheelView 相关的属性资源列表
 */
public final class WheelViewAttrs {

    /**
     * Array whose order defines what every index below means; its length is 22, so valid indexes
     * are 0 to 21.
     */
    public static final int[] WheelView;

    /**
     * atmospheric 效果是否开启
     */
    public static final int WheelView_wheel_atmosphericEnabled;

    /**
     * 帷幕颜色
     */
    public static final int WheelView_wheel_curtainColor;

    /**
     * 帷幕圆角
     */
    public static final int WheelView_wheel_curtainCorner;

    /**
     * 帷幕样式设置的开关
     */
    public static final int WheelView_wheel_curtainEnabled;

    /**
     * 帷幕圆角半径
     */
    public static final int WheelView_wheel_curtainRadius;

    /**
     * 是否开启弧形滚轮
     */
    public static final int WheelView_wheel_curvedEnabled;

    /**
     * 弧形滚轮中指示器两端的空隙大小
     */
    public static final int WheelView_wheel_curvedIndicatorSpace;

    /**
     * 弧形滚轮中最大偏转角度
     */
    public static final int WheelView_wheel_curvedMaxAngle;

    /**
     * 是否开启滚轮循环
     */
    public static final int WheelView_wheel_cyclicEnabled;

    /**
     * 指示器的颜色
     */
    public static final int WheelView_wheel_indicatorColor;

    /**
     * 指示器开关设置
     */
    public static final int WheelView_wheel_indicatorEnabled;

    /**
     * 指示器大小
     */
    public static final int WheelView_wheel_indicatorSize;

    /**
     * 每个条目的间距
     */
    public static final int WheelView_wheel_itemSpace;

    /**
     * 设置 item 子项文本的对齐方式
     */
    public static final int WheelView_wheel_itemTextAlign;

    /**
     * Item 子项（选中）字体是否加粗
     */
    public static final int WheelView_wheel_itemTextBoldSelected;

    /**
     * Item 子项文本颜色
     */
    public static final int WheelView_wheel_itemTextColor;

    /**
     * Item 子项（选中）文本颜色
     */
    public static final int WheelView_wheel_itemTextColorSelected;

    /**
     * Item 子项文本尺寸
     */
    public static final int WheelView_wheel_itemTextSize;

    /**
     * Item 子项（选中）文本尺寸
     */
    public static final int WheelView_wheel_itemTextSizeSelected;

    /**
     * Item 子项的最大文本宽度
     */
    public static final int WheelView_wheel_maxWidthText;

    /**
     * 是否启用每个条目一样的宽度
     */
    public static final int WheelView_wheel_sameWidthEnabled;

    /**
     * 可见条目的数量
     */
    public static final int WheelView_wheel_visibleItemCount;

    static {
        // Order of elements matters: the index fields are positions in this array, so inserting or
        // reordering an element shifts which value each index picks.
        WheelView = new int[]{
                2130970147,
                2130970148,
                2130970149,
                2130970150,
                2130970151,
                2130970152,
                2130970153,
                2130970154,
                2130970155,
                2130970161,
                2130970162,
                2130970163,
                2130970165,
                2130970166,
                2130970167,
                2130970168,
                2130970169,
                2130970170,
                2130970171,
                2130970174,
                2130970178,
                2130970184
        };
        // Indexes run from 0 to 21 in declaration order, matching the array positions; index 0
        // picks 2130970147, the first element.
        WheelView_wheel_atmosphericEnabled = 0;
        WheelView_wheel_curtainColor = 1;
        WheelView_wheel_curtainCorner = 2;
        WheelView_wheel_curtainEnabled = 3;
        WheelView_wheel_curtainRadius = 4;
        WheelView_wheel_curvedEnabled = 5;
        WheelView_wheel_curvedIndicatorSpace = 6;
        WheelView_wheel_curvedMaxAngle = 7;
        WheelView_wheel_cyclicEnabled = 8;
        // Indexes count positions, not values: the value jumps from 2130970155 to 2130970161 here,
        // yet the index steps only from 8 to 9.
        WheelView_wheel_indicatorColor = 9;
        WheelView_wheel_indicatorEnabled = 10;
        WheelView_wheel_indicatorSize = 11;
        // Index 12 picks 2130970165, matching WheelAttrs.wheel_itemSpace, even though 2130970164
        // is absent from the array.
        WheelView_wheel_itemSpace = 12;
        WheelView_wheel_itemTextAlign = 13;
        WheelView_wheel_itemTextBoldSelected = 14;
        WheelView_wheel_itemTextColor = 15;
        WheelView_wheel_itemTextColorSelected = 16;
        WheelView_wheel_itemTextSize = 17;
        WheelView_wheel_itemTextSizeSelected = 18;
        WheelView_wheel_maxWidthText = 19;
        WheelView_wheel_sameWidthEnabled = 20;
        // Last index, equal to WheelView.length minus one; an index of 22 or more would throw
        // ArrayIndexOutOfBoundsException when used on this array.
        WheelView_wheel_visibleItemCount = 21;
    }
}
