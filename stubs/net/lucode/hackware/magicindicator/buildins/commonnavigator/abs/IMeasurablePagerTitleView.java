// Stand-in for MagicIndicator's IMeasurablePagerTitleView: a tab that tells where its content (text) starts and ends.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Horizontal bounds of the content, in the tab's own coordinates; used for indicators as wide as the text. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentRight();
}
