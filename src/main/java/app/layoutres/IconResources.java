/*
 * Holds five int constants rising by one from 2131689472; only ic_launcher is set in the static
 * block, to 2131689473.
 */
package app.layoutres;

public final class IconResources {
    public static final int dialog_close_icon = 2131689472;

    public static final int ic_launcher;

    public static final int ic_launcher_round = 2131689474;

    public static final int icon_splash = 2131689475;

    public static final int link = 2131689476;

    static {
        ic_launcher = 2131689473;
    }
}
