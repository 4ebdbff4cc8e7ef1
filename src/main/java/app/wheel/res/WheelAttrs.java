/*
 * Holds 22 int constants, one per wheel attribute, plus WheelStyle, which is set in the static
 * block. The values rise in declaration order but skip some numbers, e.g. from 2130970155 straight
 * to 2130970161. WheelViewAttrs.WheelView lists the same 22 values in the same order, so the two
 * files stay in agreement only if a change made here is also made there.
 */
package app.wheel.res;

/**
 * WheelView 相关的属性资源列表
 */
public final class WheelAttrs {

    /**
     * atmospheric 效果是否开启
     */
    public static final int wheel_atmosphericEnabled = 2130970147;

    /**
     * 帷幕颜色
     */
    public static final int wheel_curtainColor = 2130970148;

    /**
     * 帷幕圆角
     */
    public static final int wheel_curtainCorner = 2130970149;

    /**
     * 帷幕样式设置的开关
     */
    public static final int wheel_curtainEnabled = 2130970150;

    /**
     * 帷幕圆角半径
     */
    public static final int wheel_curtainRadius = 2130970151;

    /**
     * 是否开启弧形滚轮
     */
    public static final int wheel_curvedEnabled = 2130970152;

    /**
     * 弧形滚轮中指示器两端的空隙大小
     */
    public static final int wheel_curvedIndicatorSpace = 2130970153;

    /**
     * 弧形滚轮中最大偏转角度
     */
    public static final int wheel_curvedMaxAngle = 2130970154;

    /**
     * 是否开启滚轮循环
     */
    public static final int wheel_cyclicEnabled = 2130970155;

    /**
     * 指示器的颜色
     */
    public static final int wheel_indicatorColor = 2130970161;

    /**
     * 指示器开关设置
     */
    public static final int wheel_indicatorEnabled = 2130970162;

    /**
     * 指示器大小
     */
    public static final int wheel_indicatorSize = 2130970163;

    /**
     * 每个条目的间距
     */
    public static final int wheel_itemSpace = 2130970165;

    /**
     * 设置 item 子项文本的对齐方式
     */
    public static final int wheel_itemTextAlign = 2130970166;

    /**
     * Item 子项（选中）字体是否加粗
     */
    public static final int wheel_itemTextBoldSelected = 2130970167;

    /**
     * Item 子项文本颜色
     */
    public static final int wheel_itemTextColor = 2130970168;

    /**
     * Item 子项（选中）文本颜色
     */
    public static final int wheel_itemTextColorSelected = 2130970169;

    /**
     * Item 子项文本尺寸
     */
    public static final int wheel_itemTextSize = 2130970170;

    /**
     * Item 子项（选中）文本尺寸
     */
    public static final int wheel_itemTextSizeSelected = 2130970171;

    /**
     * Item 子项的最大文本宽度
     */
    public static final int wheel_maxWidthText = 2130970174;

    /**
     * 是否启用每个条目一样的宽度
     */
    public static final int wheel_sameWidthEnabled = 2130970178;

    /**
     * 可见条目的数量
     */
    public static final int wheel_visibleItemCount = 2130970184;

    /**
     * Blank final, so it is read from this class at run time rather than copied into the code that
     * uses it; its value, 2130968579, lies below the attribute values above.
     */
    public static final int WheelStyle;

    static {
        // 获取 WheelStyle
        WheelStyle = 2130968579;
    }
}
