/*
 * Gathers another set of layout resources under one class. Each constant copies the int of the
 * R.layout field with the same name, for passing to setContentView, LayoutInflater.inflate or an
 * adapter. Renaming or deleting a layout file breaks compilation at its line here until the line
 * is changed to match.
 */
package app.res4;

import com.drarovan.hhome.R;

/**
 * The layout resources that the code names through this class, as aapt numbers them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    /**
     * activity_class_task and fragment_class_task are separate layouts with separate IDs; which
     * one a screen shows depends on the constant its code passes.
     */
    public static final int activity_class_task = R.layout.activity_class_task;
    public static final int activity_clock_list = R.layout.activity_clock_list;
    public static final int activity_team_task_details = R.layout.activity_team_task_details;
    public static final int activity_team_task_release = R.layout.activity_team_task_release;
    public static final int empty_task_small = R.layout.empty_task_small;
    public static final int foot_task_release = R.layout.foot_task_release;
    public static final int foot_team_task = R.layout.foot_team_task;
    public static final int fragment_class_task = R.layout.fragment_class_task;
    public static final int fragment_clock_list = R.layout.fragment_clock_list;
    public static final int fragment_team_photo = R.layout.fragment_team_photo;
    public static final int head_task_release = R.layout.head_task_release;
    public static final int item_child_clock_task_del = R.layout.item_child_clock_task_del;
    public static final int item_clock_name = R.layout.item_clock_name;
    public static final int item_task_gird = R.layout.item_task_gird;
    public static final int item_task_vertical = R.layout.item_task_vertical;
    public static final int item_team_look_photo = R.layout.item_team_look_photo;
    public static final int item_team_task_details = R.layout.item_team_task_details;
    public static final int item_team_user_details = R.layout.item_team_user_details;
}
