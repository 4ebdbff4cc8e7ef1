/*
 * Adds five routes in the "dynamic" group to the given map: four Activity screens and one
 * Fragment. Each entry's RouteMeta repeats its key in lower case as the path. Every entry also
 * carries the same null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velritor.dynamic.ui.DynamicFragment;
import com.velritor.dynamic.ui.activity.AllTopicsActivity;
import com.velritor.dynamic.ui.activity.CreateTopicsActivity;
import com.velritor.dynamic.ui.activity.DynamicDetailsActivity;
import com.velritor.dynamic.ui.activity.TopicsDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/AllTopicsActivity", RouteMeta.build(RouteType.ACTIVITY, AllTopicsActivity.class, "/dynamic/alltopicsactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/CreateTopicsActivity", RouteMeta.build(RouteType.ACTIVITY, CreateTopicsActivity.class, "/dynamic/createtopicsactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/DynamicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailsActivity.class, "/dynamic/dynamicdetailsactivity", "dynamic", null, -1, Integer.MIN_VALUE));
    // RouteType.FRAGMENT marks this as a fragment route, so ARouter's navigation hands back a
    // DynamicFragment instance instead of starting an Activity, and the caller has to attach that
    // instance itself.
    atlas.put("/dynamic/DynamicFragment", RouteMeta.build(RouteType.FRAGMENT, DynamicFragment.class, "/dynamic/dynamicfragment", "dynamic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dynamic/TopicsDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TopicsDetailsActivity.class, "/dynamic/topicsdetailsactivity", "dynamic", null, -1, Integer.MIN_VALUE));
  }
}
