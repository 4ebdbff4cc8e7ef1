// Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies a CommonNavigator's tabs and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** May return null: then no indicator is drawn. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** The tab's share of the width in adjust mode; every tab weighs 1 unless overridden. */
    public float getTitleWeight(Context context, int index) {
        return 1f;
    }
}
