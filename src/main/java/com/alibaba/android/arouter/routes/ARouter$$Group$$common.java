/*
 * Adds two routes in the "common" group to the given map, each pointing at an Activity class with
 * a null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velritor.commonlibrary.activity.BrowserActivity;
import com.velritor.commonlibrary.activity.SelectAddressActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/common/SelectAddressActivity", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/common/selectaddressactivity", "common", null, -1, Integer.MIN_VALUE));
    // The key "/common/WebView" names BrowserActivity, so this key is not derived from the class
    // name.
    atlas.put("/common/WebView", RouteMeta.build(RouteType.ACTIVITY, BrowserActivity.class, "/common/webview", "common", null, -1, Integer.MIN_VALUE));
  }
}
