/*
 * Lists the layout resources for a group of screens, dialogs, fragments and list items under one
 * class. Each constant holds the int of the R.layout field with the same name. Callers hand these
 * ints to whatever inflates layouts, such as setContentView, LayoutInflater.inflate or an adapter,
 * and the resource is resolved against the current configuration at inflation time. The private
 * constructor leaves the fields as the only use of the class. A renamed or deleted layout file
 * stops compilation at the matching line.
 */
package app.res3;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * To Android, the act_ and activity_ prefixes mean nothing; both kinds are plain layout IDs,
     * and the prefix lives only in the name.
     */
    public static final int act_invite_parents_message = R.layout.act_invite_parents_message;
    public static final int act_invite_parents_search = R.layout.act_invite_parents_search;
    public static final int act_parents_students = R.layout.act_parents_students;
    public static final int activity_add_child_succeed = R.layout.activity_add_child_succeed;
    public static final int activity_add_family = R.layout.activity_add_family;
    public static final int activity_children_edit = R.layout.activity_children_edit;
    public static final int activity_children_set = R.layout.activity_children_set;
    public static final int activity_choose_subject = R.layout.activity_choose_subject;
    public static final int activity_class_code_invite = R.layout.activity_class_code_invite;
    public static final int activity_class_information = R.layout.activity_class_information;
    public static final int activity_class_manager = R.layout.activity_class_manager;
    public static final int activity_class_manager_add = R.layout.activity_class_manager_add;
    public static final int activity_family_member = R.layout.activity_family_member;
    public static final int activity_family_set = R.layout.activity_family_set;
    public static final int activity_invite_parents = R.layout.activity_invite_parents;
    /**
     * activity_join_class and activity_join_class_new are two distinct layouts with distinct IDs.
     * Which one appears depends only on the constant a caller passes, not on resource qualifiers
     * chosen by the system.
     */
    public static final int activity_join_class = R.layout.activity_join_class;
    public static final int activity_join_class_new = R.layout.activity_join_class_new;
    public static final int activity_join_class_succeed = R.layout.activity_join_class_succeed;
    public static final int activity_join_family = R.layout.activity_join_family;
    public static final int activity_members_class = R.layout.activity_members_class;
    public static final int activity_members_family = R.layout.activity_members_family;
    public static final int activity_move_children = R.layout.activity_move_children;
    public static final int activity_parents_set = R.layout.activity_parents_set;
    public static final int activity_remove_member = R.layout.activity_remove_member;
    public static final int activity_select_school = R.layout.activity_select_school;
    public static final int activity_students_and_parents = R.layout.activity_students_and_parents;
    public static final int activity_teacher_list = R.layout.activity_teacher_list;
    public static final int activity_teacher_set = R.layout.activity_teacher_set;
    public static final int activity_transfer_parents = R.layout.activity_transfer_parents;
    public static final int activity_waiting_review = R.layout.activity_waiting_review;
    /**
     * app.res.LayoutIds also lists base_layout_empty2 and reads the same R.layout field, so both
     * constants hold one value and inflate the same file.
     */
    public static final int base_layout_empty2 = R.layout.base_layout_empty2;
    public static final int dialog_family_status = R.layout.dialog_family_status;
    public static final int fragment_family_member = R.layout.fragment_family_member;
    public static final int item_choose_subject = R.layout.item_choose_subject;
    public static final int item_class_manager = R.layout.item_class_manager;
    public static final int item_family_member = R.layout.item_family_member;
    public static final int item_family_search = R.layout.item_family_search;
    public static final int item_family_status = R.layout.item_family_status;
    public static final int item_members_class = R.layout.item_members_class;
    public static final int item_move_children = R.layout.item_move_children;
    public static final int item_parents_search = R.layout.item_parents_search;
    public static final int item_parents_students = R.layout.item_parents_students;
    public static final int item_students_parents_edit = R.layout.item_students_parents_edit;
    public static final int item_teacher = R.layout.item_teacher;
    /**
     * Names such as item_teacher exist only at build time; at run time just the int travels. A
     * number seen in a log can be turned back into its name with Resources.getResourceEntryName.
     */
    public static final int item_transfer_parents = R.layout.item_transfer_parents;
}
