/*
 * Adds the "message" group's routes to the given map: one Activity route and one fragment route,
 * each with a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velritor.message.ui.MessageFragment;
import com.velritor.message.ui.activity.MessageDetailsAct;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key ends in MessageDetailsActivity, but the target class is MessageDetailsAct.
    atlas.put("/message/MessageDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailsAct.class, "/message/messagedetailsactivity", "message", null, -1, Integer.MIN_VALUE));
    atlas.put("/message/MessageFragment", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/message/messagefragment", "message", null, -1, Integer.MIN_VALUE));
  }
}
