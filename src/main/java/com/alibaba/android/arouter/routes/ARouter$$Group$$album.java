/*
 * Fills a caller-supplied map with seven album screen routes, each keyed by a string under
 * "/album/". Each entry's RouteMeta holds the Activity class, a lower-cased copy of the key as its
 * path, the group "album", a null parameter-type map, priority -1 and extra Integer.MIN_VALUE. The
 * class keeps no state, and loadInto only writes into the map it is given.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixtatix.album.ui.activity.ClassAlbumActivity;
import com.ixtatix.album.ui.activity.ClassPhotoAlbumActivity;
import com.ixtatix.album.ui.activity.FamilyPhotoAlbumActivity;
import com.ixtatix.album.ui.activity.FamilyTimeAlbumActivity;
import com.ixtatix.album.ui.activity.SchoolAlbumActivity;
import com.ixtatix.album.ui.activity.SmartAlbumActivity;
import com.ixtatix.album.ui.activity.TimeAlbumActivity;

import java.util.Map;

public class ARouter$$Group$$album implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/album/ClassAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, ClassAlbumActivity.class, "/album/classalbumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/ClassPhotoAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, ClassPhotoAlbumActivity.class, "/album/classphotoalbumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/FamilyPhotoAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyPhotoAlbumActivity.class, "/album/familyphotoalbumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/FamilyTimeAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, FamilyTimeAlbumActivity.class, "/album/familytimealbumactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/SchoolAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, SchoolAlbumActivity.class, "/album/schoolalbumactivity", "album", null, -1, Integer.MIN_VALUE));
    // The key says SmartAlbumsActivity while the class is SmartAlbumActivity, so lookups must use
    // the key string exactly as written here, not one built from the class name.
    atlas.put("/album/SmartAlbumsActivity", RouteMeta.build(RouteType.ACTIVITY, SmartAlbumActivity.class, "/album/smartalbumsactivity", "album", null, -1, Integer.MIN_VALUE));
    atlas.put("/album/TimeAlbumActivity", RouteMeta.build(RouteType.ACTIVITY, TimeAlbumActivity.class, "/album/timealbumactivity", "album", null, -1, Integer.MIN_VALUE));
  }
}
