/*
 * Registers the five screens of the task module with ARouter under the group "task". When ARouter
 * first resolves a path in that group, it calls loadInto, which fills the shared atlas map keyed
 * by path. Each entry is an activity route with no declared parameter types, priority -1 and extra
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixtatix.task.ui.ClassTaskActivity;
import com.ixtatix.task.ui.activity.TeamClockListActivity;
import com.ixtatix.task.ui.activity.TeamLookPhotoActivity;
import com.ixtatix.task.ui.activity.TeamTaskDetailsActivity;
import com.ixtatix.task.ui.activity.TeamTaskReleaseActivity;

import java.util.Map;

/**
 * The "task" routes, one per @Route of com.ixtatix.task (the group the router's compiler writes
 * from them; the tree had none).
 */
public class ARouter$$Group$$task implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key is the path as callers write it, with its capitals. The path passed to RouteMeta
    // is the lower-cased form. Both carry the group "task".
    atlas.put("/task/ClassTaskActivity", RouteMeta.build(RouteType.ACTIVITY, ClassTaskActivity.class, "/task/classtaskactivity", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/TeamClockListActivity", RouteMeta.build(RouteType.ACTIVITY, TeamClockListActivity.class, "/task/teamclocklistactivity", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/TeamLookPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, TeamLookPhotoActivity.class, "/task/teamlookphotoactivity", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/TeamTaskDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TeamTaskDetailsActivity.class, "/task/teamtaskdetailsactivity", "task", null, -1, Integer.MIN_VALUE));
    atlas.put("/task/TeamTaskReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, TeamTaskReleaseActivity.class, "/task/teamtaskreleaseactivity", "task", null, -1, Integer.MIN_VALUE));
  }
}
