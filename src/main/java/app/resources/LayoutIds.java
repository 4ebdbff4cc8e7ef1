/*
 * Gathers R.layout values from the com.drarovan.hhome R class as static int fields, each copied
 * unchanged from the R field of the same name. This lets the layouts the code names be reached
 * through one class in this package.
 */
package app.resources;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    /**
     * The private constructor blocks instantiation from outside the class.
     */
    private LayoutIds() {
    }

    /**
     * Field order carries no meaning, because every initializer reads only its own R.layout entry.
     */
    public static final int activity_about_us = R.layout.activity_about_us;
    public static final int activity_account = R.layout.activity_account;
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_help = R.layout.activity_help;
    public static final int activity_help_content = R.layout.activity_help_content;
    public static final int activity_logout_explain = R.layout.activity_logout_explain;
    public static final int activity_modify_name = R.layout.activity_modify_name;
    public static final int activity_open_member = R.layout.activity_open_member;
    public static final int activity_security_center = R.layout.activity_security_center;
    public static final int activity_setting = R.layout.activity_setting;
    public static final int activity_sweep_code_failure = R.layout.activity_sweep_code_failure;
    public static final int activity_user_information = R.layout.activity_user_information;
    public static final int frag_change_binding_next = R.layout.frag_change_binding_next;
    public static final int fragment_account = R.layout.fragment_account;
    public static final int fragment_change_binding = R.layout.fragment_change_binding;
    public static final int fragment_family_open_member = R.layout.fragment_family_open_member;
    public static final int fragment_logout = R.layout.fragment_logout;
    public static final int fragment_logout_explain = R.layout.fragment_logout_explain;
    public static final int fragment_logout_next = R.layout.fragment_logout_next;
    public static final int fragment_logout_succeed = R.layout.fragment_logout_succeed;
    public static final int fragment_mine = R.layout.fragment_mine;
    public static final int fragment_student_open_member = R.layout.fragment_student_open_member;
    /**
     * An R.layout value identifies a whole layout file, not a view. The id values in this package
     * sit in ViewIds, and passing one kind where the other is expected still compiles, since both
     * are plain ints.
     */
    public static final int item_mine = R.layout.item_mine;
}
