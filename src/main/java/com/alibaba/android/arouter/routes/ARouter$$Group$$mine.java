/*
 * Adds five routes in the "mine" group to the given map: four Activity screens and MineFragment as
 * a fragment route. Map.put replaces any entry already stored under the same key, so a value put
 * earlier under one of these keys is overwritten by this call.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velritor.mine.ui.MineFragment;
import com.velritor.mine.ui.activity.FeedbackActivity;
import com.velritor.mine.ui.activity.OpenMemberActivity;
import com.velritor.mine.ui.activity.SettingActivity;
import com.velritor.mine.ui.activity.UserInformationActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedbackactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Although it sits among the Activity entries, this one is typed RouteType.FRAGMENT, so
    // navigating to it yields a MineFragment object rather than opening a screen.
    atlas.put("/mine/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/minefragment", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/OpenMemberActivity", RouteMeta.build(RouteType.ACTIVITY, OpenMemberActivity.class, "/mine/openmemberactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/UserInformationActivity", RouteMeta.build(RouteType.ACTIVITY, UserInformationActivity.class, "/mine/userinformationactivity", "mine", null, -1, Integer.MIN_VALUE));
  }
}
