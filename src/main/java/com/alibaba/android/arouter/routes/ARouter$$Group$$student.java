/*
 * Adds ten routes in the "student" group to the given map: eight fragment routes from the fragment
 * package and two Activity routes from the activity package. The RouteType argument is what
 * separates them: FRAGMENT for the eight fragment classes and ACTIVITY for the two Select screens.
 * Each RouteMeta also stores the key lower-cased as its path, the group name, a null
 * parameter-type map, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixtatix.student.ui.activity.SelectChildActivity;
import com.ixtatix.student.ui.activity.SelectStudentProfileActivity;
import com.ixtatix.student.ui.fragment.HomeAlbumFragment;
import com.ixtatix.student.ui.fragment.HomeBaseFragment;
import com.ixtatix.student.ui.fragment.HomeDynamicFragment;
import com.ixtatix.student.ui.fragment.HomeGrowthRecordFrag;
import com.ixtatix.student.ui.fragment.HomeHealthFragment;
import com.ixtatix.student.ui.fragment.HomeHonorFragment;
import com.ixtatix.student.ui.fragment.HomeJobFragment;
import com.ixtatix.student.ui.fragment.HomeSubjectFragment;

import java.util.Map;

public class ARouter$$Group$$student implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fragment routes yield a new instance through ARouter's navigation instead of opening a
    // screen, so each caller that asks for one gets its own object to place in a layout.
    atlas.put("/student/HomeAlbumFragment", RouteMeta.build(RouteType.FRAGMENT, HomeAlbumFragment.class, "/student/homealbumfragment", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeBaseFragment", RouteMeta.build(RouteType.FRAGMENT, HomeBaseFragment.class, "/student/homebasefragment", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeDynamicFragment", RouteMeta.build(RouteType.FRAGMENT, HomeDynamicFragment.class, "/student/homedynamicfragment", "student", null, -1, Integer.MIN_VALUE));
    // The key keeps the shortened name HomeGrowthRecordFrag, matching its class, so callers must
    // use that spelling.
    atlas.put("/student/HomeGrowthRecordFrag", RouteMeta.build(RouteType.FRAGMENT, HomeGrowthRecordFrag.class, "/student/homegrowthrecordfrag", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeHealthFragment", RouteMeta.build(RouteType.FRAGMENT, HomeHealthFragment.class, "/student/homehealthfragment", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeHonorFragment", RouteMeta.build(RouteType.FRAGMENT, HomeHonorFragment.class, "/student/homehonorfragment", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeJobFragment", RouteMeta.build(RouteType.FRAGMENT, HomeJobFragment.class, "/student/homejobfragment", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/HomeSubjectFragment", RouteMeta.build(RouteType.FRAGMENT, HomeSubjectFragment.class, "/student/homesubjectfragment", "student", null, -1, Integer.MIN_VALUE));
    // The two ACTIVITY entries start their screens through navigation rather than returning an
    // object to the caller.
    atlas.put("/student/SelectChildActivity", RouteMeta.build(RouteType.ACTIVITY, SelectChildActivity.class, "/student/selectchildactivity", "student", null, -1, Integer.MIN_VALUE));
    atlas.put("/student/SelectStudentProfileActivity", RouteMeta.build(RouteType.ACTIVITY, SelectStudentProfileActivity.class, "/student/selectstudentprofileactivity", "student", null, -1, Integer.MIN_VALUE));
  }
}
