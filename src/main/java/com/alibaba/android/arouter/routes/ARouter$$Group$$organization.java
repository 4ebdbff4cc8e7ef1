/*
 * Adds the fourteen "organization" routes to the given map, and every one is an Activity route.
 * The classes come from two packages, the activity package and its family subpackage, but they
 * share one group, so all fourteen are keyed under "/organization/". Each RouteMeta has the same
 * shape: the screen class, its key lower-cased as the stored path, the group name, a null
 * parameter-type map, priority -1 and extra Integer.MIN_VALUE. loadInto keeps no state and only
 * writes into the map it receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ixtatix.organization.ui.activity.ClassCodeInviteActivity;
import com.ixtatix.organization.ui.activity.ClassInformationActivity;
import com.ixtatix.organization.ui.activity.ClassManagerActivity;
import com.ixtatix.organization.ui.activity.InviteParentsActivity;
import com.ixtatix.organization.ui.activity.JoinClassActivity;
import com.ixtatix.organization.ui.activity.JoinClassNewActivity;
import com.ixtatix.organization.ui.activity.MembersClassActivity;
import com.ixtatix.organization.ui.activity.ParentsStudentsActivity;
import com.ixtatix.organization.ui.activity.StudentsAndParentsActivity;
import com.ixtatix.organization.ui.activity.TeacherListActivity;
import com.ixtatix.organization.ui.activity.family.ChildrenEditActivity;
import com.ixtatix.organization.ui.activity.family.ChildrenSetActivity;
import com.ixtatix.organization.ui.activity.family.JoinFamilyActivity;
import com.ixtatix.organization.ui.activity.family.MembersFamilyActivity;

import java.util.Map;

/**
 * Holds no fields, so any instance behaves the same, and repeated loadInto calls put the same
 * fourteen entries each time.
 */
public class ARouter$$Group$$organization implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ChildrenEditActivity and the other family-subpackage classes still use the "/organization/"
    // prefix and the "organization" group argument, and on every line the key's first segment
    // equals the group string.
    atlas.put("/organization/ChildrenEditActivity", RouteMeta.build(RouteType.ACTIVITY, ChildrenEditActivity.class, "/organization/childreneditactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/ChildrenSetActivity", RouteMeta.build(RouteType.ACTIVITY, ChildrenSetActivity.class, "/organization/childrensetactivity", "organization", null, -1, Integer.MIN_VALUE));
    // The stored path is the key with every letter lower-cased, e.g.
    // "/organization/ClassCodeInviteActivity" becomes "/organization/classcodeinviteactivity", so
    // code reading RouteMeta.getPath() sees the lower-case form rather than the map key.
    atlas.put("/organization/ClassCodeInviteActivity", RouteMeta.build(RouteType.ACTIVITY, ClassCodeInviteActivity.class, "/organization/classcodeinviteactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/ClassInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ClassInformationActivity.class, "/organization/classinformationactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/ClassManagerActivity", RouteMeta.build(RouteType.ACTIVITY, ClassManagerActivity.class, "/organization/classmanageractivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/InviteParentsActivity", RouteMeta.build(RouteType.ACTIVITY, InviteParentsActivity.class, "/organization/inviteparentsactivity", "organization", null, -1, Integer.MIN_VALUE));
    // JoinClassActivity and JoinClassNewActivity are separate keys naming separate classes, so
    // both entries stay in the map and a caller picks one by its exact key.
    atlas.put("/organization/JoinClassActivity", RouteMeta.build(RouteType.ACTIVITY, JoinClassActivity.class, "/organization/joinclassactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/JoinClassNewActivity", RouteMeta.build(RouteType.ACTIVITY, JoinClassNewActivity.class, "/organization/joinclassnewactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/JoinFamilyActivity", RouteMeta.build(RouteType.ACTIVITY, JoinFamilyActivity.class, "/organization/joinfamilyactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/MembersClassActivity", RouteMeta.build(RouteType.ACTIVITY, MembersClassActivity.class, "/organization/membersclassactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/MembersFamilyActivity", RouteMeta.build(RouteType.ACTIVITY, MembersFamilyActivity.class, "/organization/membersfamilyactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/ParentsStudentsActivity", RouteMeta.build(RouteType.ACTIVITY, ParentsStudentsActivity.class, "/organization/parentsstudentsactivity", "organization", null, -1, Integer.MIN_VALUE));
    // StudentsAndParentsActivity and ParentsStudentsActivity are distinct keys naming distinct
    // classes, so neither entry replaces the other.
    atlas.put("/organization/StudentsAndParentsActivity", RouteMeta.build(RouteType.ACTIVITY, StudentsAndParentsActivity.class, "/organization/studentsandparentsactivity", "organization", null, -1, Integer.MIN_VALUE));
    atlas.put("/organization/TeacherListActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherListActivity.class, "/organization/teacherlistactivity", "organization", null, -1, Integer.MIN_VALUE));
  }
}
