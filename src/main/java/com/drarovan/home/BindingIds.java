/*
 * Public int ids for data-binding variables. all and _all both hold 0, and data (5) and
 * onClickListener (14) equal the ids that the com.drarovan.hhome mapper gives those names. Most
 * other constants sit in bands grouped by hundreds: 101–108, 151–154, 301–317, 401–402, 501–504,
 * 611–614 and 701–708. These lie beyond that mapper's range of 0 to 23, so its convertBrIdToString
 * returns null for them.
 */
package com.drarovan.home;

/**
 * Values follow com.drarovan.hhome's app-wide table, not this package's local one.
 */
public class BindingIds {
    /**
     * Each field is a compile-time constant that javac copies into the classes using it, so a
     * changed value takes effect only after those classes are recompiled.
     */
    public static final int all = 0;

    public static final int clickListener = 4;

    public static final int data = 5;

    public static final int onClickListener = 14;

    public static final int album = 101;

    public static final int dynamicImage = 103;

    public static final int item = 104;

    public static final int poiItem = 105;

    public static final int subtitle = 106;

    public static final int title = 30;

    /**
     * Holds the same 0 as all, so either name refers to the same id.
     */
    public static final int _all = 0;

    public static final int avatarUrl = 301;

    public static final int childAndParent = 302;

    public static final int editable = 303;

    public static final int familyMember = 304;

    public static final int familyMemberItem = 305;

    public static final int familySearchItem = 306;

    public static final int info = 307;

    public static final int member = 308;

    public static final int memberCount = 309;

    public static final int parent = 310;

    public static final int parentAdminItem = 311;

    public static final int searchParent = 312;

    public static final int showBindState = 313;

    public static final int subjectItem = 314;

    public static final int teacher = 315;

    public static final int text = 316;

    public static final int viewModel = 317;

    public static final int toolbar = 108;
    public static final int callback = 151;

    public static final int clickHandler = 152;

    public static final int menuData = 153;

    public static final int phone = 154;

    public static final int finishedChildren = 501;

    public static final int loading = 502;

    public static final int clock = 503;

    public static final int selected = 504;

    public static final int childItem = 401;

    public static final int tagItem = 402;

    public static final int disabled = 611;

    public static final int enabled = 612;

    public static final int layoutSetLeft = 613;

    public static final int recordEnabled = 614;


    public static final int displayMode = 701;

    public static final int hideExtras = 702;

    public static final int content = 703;

    public static final int variable = 704;

    public static final int archivesStyle = 705;

    public static final int monthSelected = 706;

    public static final int myChildItem = 707;

    public static final int comment = 708;
}
