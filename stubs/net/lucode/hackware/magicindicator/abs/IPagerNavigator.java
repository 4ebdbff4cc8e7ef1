// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator hosts and forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

/** A navigator is told when it is put into or taken out of a MagicIndicator, and of every pager event. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Rebuilds the tabs from the navigator's adapter. */
    void notifyDataSetChanged();
}
