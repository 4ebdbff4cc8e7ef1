/*
 * Adds the "home" group's two routes to the given map: HomeFragment as a fragment route and
 * UploadPhotoActivity as an Activity route, both with a null parameter-type map, priority -1 and
 * extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.drarovan.home.HomeFragment;
import com.drarovan.home.ui.activity.UploadPhotoActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/homefragment", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/UploadPhotoActivity", RouteMeta.build(RouteType.ACTIVITY, UploadPhotoActivity.class, "/home/uploadphotoactivity", "home", null, -1, Integer.MIN_VALUE));
  }
}
