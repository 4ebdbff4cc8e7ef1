/*
 * Adds thirteen Activity routes in the "publish" group to the given map. The target classes live
 * in several subpackages (drafts, dynamic, released, template) and in the activity package itself.
 * Yet each key is just "/publish/" plus the class's simple name, so the subpackage never appears
 * in a route. Every RouteMeta carries a lower-cased copy of its key as the path, the group name, a
 * null parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velritor.publish.ui.activity.HomePublishActivity;
import com.velritor.publish.ui.activity.drafts.DraftsClassActivity;
import com.velritor.publish.ui.activity.dynamic.PublishDynamicActivity;
import com.velritor.publish.ui.activity.released.MyReleasedActivity;
import com.velritor.publish.ui.activity.released.PersonRecordActivity;
import com.velritor.publish.ui.activity.released.RecordDetailsActivity;
import com.velritor.publish.ui.activity.template.PublishCompleteActivity;
import com.velritor.publish.ui.activity.template.SelectRecipientActivity;
import com.velritor.publish.ui.activity.template.SendPicturesActivity;
import com.velritor.publish.ui.activity.template.SendPicturesTabActivity;
import com.velritor.publish.ui.activity.template.StartTaskActivity;
import com.velritor.publish.ui.activity.template.SyncClassActivity;
import com.velritor.publish.ui.activity.template.TemplateBrowseActivity;

import java.util.Map;

/**
 * Holds no state, so loadInto can run more than once on the same map; each run puts the same
 * thirteen entries again, and each replaces the previous value under its key.
 */
public class ARouter$$Group$$publish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For example, the key "/publish/DraftsClassActivity" stores the path
    // "/publish/draftsclassactivity" and the group "publish".
    atlas.put("/publish/DraftsClassActivity", RouteMeta.build(RouteType.ACTIVITY, DraftsClassActivity.class, "/publish/draftsclassactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/HomePublishActivity", RouteMeta.build(RouteType.ACTIVITY, HomePublishActivity.class, "/publish/homepublishactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/MyReleasedActivity", RouteMeta.build(RouteType.ACTIVITY, MyReleasedActivity.class, "/publish/myreleasedactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/PersonRecordActivity", RouteMeta.build(RouteType.ACTIVITY, PersonRecordActivity.class, "/publish/personrecordactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/PublishCompleteActivity", RouteMeta.build(RouteType.ACTIVITY, PublishCompleteActivity.class, "/publish/publishcompleteactivity", "publish", null, -1, Integer.MIN_VALUE));
    // Despite its dynamic subpackage, this route's key begins with "/publish/", so it is found
    // under the "publish" group and not among the "/dynamic/" routes.
    atlas.put("/publish/PublishDynamicActivity", RouteMeta.build(RouteType.ACTIVITY, PublishDynamicActivity.class, "/publish/publishdynamicactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/RecordDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, RecordDetailsActivity.class, "/publish/recorddetailsactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/SelectRecipientActivity", RouteMeta.build(RouteType.ACTIVITY, SelectRecipientActivity.class, "/publish/selectrecipientactivity", "publish", null, -1, Integer.MIN_VALUE));
    // SendPicturesActivity and SendPicturesTabActivity are separate keys and separate classes, and
    // each resolves to its own screen.
    atlas.put("/publish/SendPicturesActivity", RouteMeta.build(RouteType.ACTIVITY, SendPicturesActivity.class, "/publish/sendpicturesactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/SendPicturesTabActivity", RouteMeta.build(RouteType.ACTIVITY, SendPicturesTabActivity.class, "/publish/sendpicturestabactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/StartTaskActivity", RouteMeta.build(RouteType.ACTIVITY, StartTaskActivity.class, "/publish/starttaskactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/SyncClassActivity", RouteMeta.build(RouteType.ACTIVITY, SyncClassActivity.class, "/publish/syncclassactivity", "publish", null, -1, Integer.MIN_VALUE));
    atlas.put("/publish/TemplateBrowseActivity", RouteMeta.build(RouteType.ACTIVITY, TemplateBrowseActivity.class, "/publish/templatebrowseactivity", "publish", null, -1, Integer.MIN_VALUE));
  }
}
