/*
 * Gathers a set of layout resources under one class. Each constant holds the int of the R.layout
 * field with the same name, for setContentView or LayoutInflater.inflate. A renamed or deleted
 * layout file stops compilation at its line here.
 */
package app.res;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_all_topics = R.layout.activity_all_topics;
    public static final int activity_create_topics = R.layout.activity_create_topics;
    public static final int activity_dynamic_details = R.layout.activity_dynamic_details;
    public static final int activity_topics_details = R.layout.activity_topics_details;
    /**
     * app.res3.LayoutIds also lists base_layout_empty2; both read R.layout.base_layout_empty2, so
     * the two constants hold the same value.
     */
    public static final int base_layout_empty2 = R.layout.base_layout_empty2;
    public static final int base_layout_error2 = R.layout.base_layout_error2;
    public static final int empty_class = R.layout.empty_class;
    public static final int frag_dynamic_child = R.layout.frag_dynamic_child;
    public static final int fragment_dynamic = R.layout.fragment_dynamic;
    public static final int head_dynamic = R.layout.head_dynamic;
    public static final int head_dynamic_details = R.layout.head_dynamic_details;
    public static final int head_topics_details = R.layout.head_topics_details;
    public static final int item_dynamic_details = R.layout.item_dynamic_details;
    public static final int item_topics = R.layout.item_topics;
}
