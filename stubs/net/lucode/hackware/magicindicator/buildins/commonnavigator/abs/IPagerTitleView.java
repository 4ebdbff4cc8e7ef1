// Stand-in for MagicIndicator's IPagerTitleView: one tab, told how selected it is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The navigator calls {@code c} on the tab that became selected and {@code a} on every other tab;
 * while the pager scrolls it calls {@code b} on the tab coming in and {@code d} on the tab going
 * out, with how far (0 to 1) that has got and whether the movement goes from left to right.
 */
public interface IPagerTitleView {

    /** Deselected. */
    void a(int index, int totalCount);

    /** Entering: enterPercent 1 means fully selected. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);

    /** Selected. */
    void c(int index, int totalCount);

    /** Leaving: leavePercent 1 means fully deselected. */
    void d(int index, int totalCount, float leavePercent, boolean leftToRight);
}
