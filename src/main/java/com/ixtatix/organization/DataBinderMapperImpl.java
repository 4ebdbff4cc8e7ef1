/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * layouts this module declares, and converts between tag strings, resource ids and bindable
 * property names. getDataBinder maps the resource id to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag is the expected "layout/<name>_0"
 * string, then builds the binding class for that layout. getLayoutId goes the other way, from a
 * tag string back to a resource id, through InnerLayoutIdLookup. convertBrIdToString reads
 * InnerBrLookup. All three tables are static, are filled once by static initializers when their
 * class loads, and are only read afterwards.
 */
package com.ixtatix.organization;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatix.organization.databinding.ActInviteParentsMessageBindingImpl;
import com.ixtatix.organization.databinding.ActInviteParentsSearchBindingImpl;
import com.ixtatix.organization.databinding.ActParentsStudentsBindingImpl;
import com.ixtatix.organization.databinding.ActivityAddChildSucceedBindingImpl;
import com.ixtatix.organization.databinding.ActivityAddFamilyBindingImpl;
import com.ixtatix.organization.databinding.ActivityChildrenEditBindingImpl;
import com.ixtatix.organization.databinding.ActivityChildrenSetBindingImpl;
import com.ixtatix.organization.databinding.ActivityChooseSubjectBindingImpl;
import com.ixtatix.organization.databinding.ActivityClassCodeInviteBindingImpl;
import com.ixtatix.organization.databinding.ActivityClassInformationBindingImpl;
import com.ixtatix.organization.databinding.ActivityClassManagerAddBindingImpl;
import com.ixtatix.organization.databinding.ActivityClassManagerBindingImpl;
import com.ixtatix.organization.databinding.ActivityFamilyMemberBindingImpl;
import com.ixtatix.organization.databinding.ActivityFamilySetBindingImpl;
import com.ixtatix.organization.databinding.ActivityInviteParentsBindingImpl;
import com.ixtatix.organization.databinding.ActivityJoinClassBindingImpl;
import com.ixtatix.organization.databinding.ActivityJoinClassNewBindingImpl;
import com.ixtatix.organization.databinding.ActivityJoinClassSucceedBindingImpl;
import com.ixtatix.organization.databinding.ActivityJoinFamilyBindingImpl;
import com.ixtatix.organization.databinding.ActivityMembersClassBindingImpl;
import com.ixtatix.organization.databinding.ActivityMembersFamilyBindingImpl;
import com.ixtatix.organization.databinding.ActivityMoveChildrenBindingImpl;
import com.ixtatix.organization.databinding.ActivityParentsSetBindingImpl;
import com.ixtatix.organization.databinding.ActivityRemoveMemberBindingImpl;
import com.ixtatix.organization.databinding.ActivitySelectSchoolBindingImpl;
import com.ixtatix.organization.databinding.ActivityStudentsAndParentsBindingImpl;
import com.ixtatix.organization.databinding.ActivityTeacherListBindingImpl;
import com.ixtatix.organization.databinding.ActivityTeacherSetBindingImpl;
import com.ixtatix.organization.databinding.ActivityTransferParentsBindingImpl;
import com.ixtatix.organization.databinding.ActivityWaitingReviewBindingImpl;
import com.ixtatix.organization.databinding.DialogFamilyStatusBindingImpl;
import com.ixtatix.organization.databinding.FragmentFamilyMemberBindingImpl;
import com.ixtatix.organization.databinding.ItemChooseSubjectBindingImpl;
import com.ixtatix.organization.databinding.ItemClassManagerBindingImpl;
import com.ixtatix.organization.databinding.ItemFamilyMemberBindingImpl;
import com.ixtatix.organization.databinding.ItemFamilySearchBindingImpl;
import com.ixtatix.organization.databinding.ItemFamilyStatusBindingImpl;
import com.ixtatix.organization.databinding.ItemMembersClassBindingImpl;
import com.ixtatix.organization.databinding.ItemMoveChildrenBindingImpl;
import com.ixtatix.organization.databinding.ItemParentsSearchBindingImpl;
import com.ixtatix.organization.databinding.ItemParentsStudentsBindingImpl;
import com.ixtatix.organization.databinding.ItemStudentsParentsEditBindingImpl;
import com.ixtatix.organization.databinding.ItemTeacherBindingImpl;
import com.ixtatix.organization.databinding.ItemTransferParentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances keep no fields of their own. Every method reads the static tables below or creates new
 * objects, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout indices run from 1 to 44 with no gaps, one per layout. They must be nonzero
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one
   * of these layouts". Each value must stay unique and must match exactly one case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTINVITEPARENTSMESSAGE = 1;

  private static final int LAYOUT_ACTINVITEPARENTSSEARCH = 2;

  private static final int LAYOUT_ACTPARENTSSTUDENTS = 3;

  private static final int LAYOUT_ACTIVITYADDCHILDSUCCEED = 4;

  private static final int LAYOUT_ACTIVITYADDFAMILY = 5;

  private static final int LAYOUT_ACTIVITYCHILDRENEDIT = 6;

  private static final int LAYOUT_ACTIVITYCHILDRENSET = 7;

  private static final int LAYOUT_ACTIVITYCHOOSESUBJECT = 8;

  private static final int LAYOUT_ACTIVITYCLASSCODEINVITE = 9;

  private static final int LAYOUT_ACTIVITYCLASSINFORMATION = 10;

  private static final int LAYOUT_ACTIVITYCLASSMANAGER = 11;

  private static final int LAYOUT_ACTIVITYCLASSMANAGERADD = 12;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBER = 13;

  private static final int LAYOUT_ACTIVITYFAMILYSET = 14;

  private static final int LAYOUT_ACTIVITYINVITEPARENTS = 15;

  private static final int LAYOUT_ACTIVITYJOINCLASS = 16;

  private static final int LAYOUT_ACTIVITYJOINCLASSNEW = 17;

  private static final int LAYOUT_ACTIVITYJOINCLASSSUCCEED = 18;

  private static final int LAYOUT_ACTIVITYJOINFAMILY = 19;

  private static final int LAYOUT_ACTIVITYMEMBERSCLASS = 20;

  private static final int LAYOUT_ACTIVITYMEMBERSFAMILY = 21;

  private static final int LAYOUT_ACTIVITYMOVECHILDREN = 22;

  private static final int LAYOUT_ACTIVITYPARENTSSET = 23;

  private static final int LAYOUT_ACTIVITYREMOVEMEMBER = 24;

  private static final int LAYOUT_ACTIVITYSELECTSCHOOL = 25;

  private static final int LAYOUT_ACTIVITYSTUDENTSANDPARENTS = 26;

  private static final int LAYOUT_ACTIVITYTEACHERLIST = 27;

  private static final int LAYOUT_ACTIVITYTEACHERSET = 28;

  private static final int LAYOUT_ACTIVITYTRANSFERPARENTS = 29;

  private static final int LAYOUT_ACTIVITYWAITINGREVIEW = 30;

  /**
   * Indices 31 and 32 cover the one dialog layout and the one fragment layout. Indices 33 through
   * 44 cover the item layouts.
   */
  private static final int LAYOUT_DIALOGFAMILYSTATUS = 31;

  private static final int LAYOUT_FRAGMENTFAMILYMEMBER = 32;

  private static final int LAYOUT_ITEMCHOOSESUBJECT = 33;

  private static final int LAYOUT_ITEMCLASSMANAGER = 34;

  private static final int LAYOUT_ITEMFAMILYMEMBER = 35;

  private static final int LAYOUT_ITEMFAMILYSEARCH = 36;

  private static final int LAYOUT_ITEMFAMILYSTATUS = 37;

  private static final int LAYOUT_ITEMMEMBERSCLASS = 38;

  private static final int LAYOUT_ITEMMOVECHILDREN = 39;

  private static final int LAYOUT_ITEMPARENTSSEARCH = 40;

  private static final int LAYOUT_ITEMPARENTSSTUDENTS = 41;

  private static final int LAYOUT_ITEMSTUDENTSPARENTSEDIT = 42;

  private static final int LAYOUT_ITEMTEACHER = 43;

  /**
   * The highest index, 44, equals the number of layouts and the initial capacity of both lookup
   * tables.
   */
  private static final int LAYOUT_ITEMTRANSFERPARENTS = 44;

  /**
   * Keys are layout resource ids from app.res3.LayoutIds and values are the local indices above.
   * The capacity of 44 matches the number of entries put into it. The field is public and mutable,
   * so a put from outside would change what getDataBinder accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // method can read it. If two layouts had the same resource id, the later put would replace the
    // earlier one. That id would then resolve only to the second index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.act_invite_parents_message, LAYOUT_ACTINVITEPARENTSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.act_invite_parents_search, LAYOUT_ACTINVITEPARENTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.act_parents_students, LAYOUT_ACTPARENTSSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_add_child_succeed, LAYOUT_ACTIVITYADDCHILDSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_add_family, LAYOUT_ACTIVITYADDFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_children_edit, LAYOUT_ACTIVITYCHILDRENEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_children_set, LAYOUT_ACTIVITYCHILDRENSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_choose_subject, LAYOUT_ACTIVITYCHOOSESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_class_code_invite, LAYOUT_ACTIVITYCLASSCODEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_class_information, LAYOUT_ACTIVITYCLASSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_class_manager, LAYOUT_ACTIVITYCLASSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_class_manager_add, LAYOUT_ACTIVITYCLASSMANAGERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_family_member, LAYOUT_ACTIVITYFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_family_set, LAYOUT_ACTIVITYFAMILYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_invite_parents, LAYOUT_ACTIVITYINVITEPARENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_join_class, LAYOUT_ACTIVITYJOINCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_join_class_new, LAYOUT_ACTIVITYJOINCLASSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_join_class_succeed, LAYOUT_ACTIVITYJOINCLASSSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_join_family, LAYOUT_ACTIVITYJOINFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_members_class, LAYOUT_ACTIVITYMEMBERSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_members_family, LAYOUT_ACTIVITYMEMBERSFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_move_children, LAYOUT_ACTIVITYMOVECHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_parents_set, LAYOUT_ACTIVITYPARENTSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_remove_member, LAYOUT_ACTIVITYREMOVEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_select_school, LAYOUT_ACTIVITYSELECTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_students_and_parents, LAYOUT_ACTIVITYSTUDENTSANDPARENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_teacher_list, LAYOUT_ACTIVITYTEACHERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_teacher_set, LAYOUT_ACTIVITYTEACHERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_transfer_parents, LAYOUT_ACTIVITYTRANSFERPARENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.activity_waiting_review, LAYOUT_ACTIVITYWAITINGREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.dialog_family_status, LAYOUT_DIALOGFAMILYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.fragment_family_member, LAYOUT_FRAGMENTFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_choose_subject, LAYOUT_ITEMCHOOSESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_class_manager, LAYOUT_ITEMCLASSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_family_member, LAYOUT_ITEMFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_family_search, LAYOUT_ITEMFAMILYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_family_status, LAYOUT_ITEMFAMILYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_members_class, LAYOUT_ITEMMEMBERSCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_move_children, LAYOUT_ITEMMOVECHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_parents_search, LAYOUT_ITEMPARENTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_parents_students, LAYOUT_ITEMPARENTSSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_students_parents_edit, LAYOUT_ITEMSTUDENTSPARENTSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_teacher, LAYOUT_ITEMTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.res3.LayoutIds.item_transfer_parents, LAYOUT_ITEMTRANSFERPARENTS);
  }

  /**
   * Builds a new list of five other mappers on every call. The initial capacity of 5 matches the
   * number of adds. Each mapper is a new instance, and this method does not cache them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the layout in three steps: resource id to local index, a check of the root view's
   * tag, then construction of the binding. For example, the id
   * app.res3.LayoutIds.activity_teacher_list looks up to 27. That selects the
   * LAYOUT_ACTIVITYTEACHERLIST case, and a view tagged "layout/activity_teacher_list_0" yields a
   * new ActivityTeacherListBindingImpl. An id that is not in the table yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for any id that was never put, so a layout not listed here
    // gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id has matched, so views from other layouts are never asked
      // for a tag here. The view must not be null on that path, because getTag is called on it
      // directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any per-layout check runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 44 cases either returns a new binding or throws, so no case falls through. An
      // index with no case label would leave the switch and return null, but the table holds only
      // the indices 1 to 44.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTINVITEPARENTSMESSAGE: {
          // Calling equals on the string literal means the tag may be any Object. A tag that is
          // not a String, or a String with a different name or suffix, fails this test and reaches
          // the throw below.
          if ("layout/act_invite_parents_message_0".equals(tag)) {
            return new ActInviteParentsMessageBindingImpl(component, view);
          }
          // A wrong tag is reported with IllegalArgumentException, while a missing tag was
          // reported earlier with RuntimeException. The message includes the tag that was
          // received, which helps when a layout's root element was changed.
          throw new IllegalArgumentException("The tag for act_invite_parents_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTINVITEPARENTSSEARCH: {
          if ("layout/act_invite_parents_search_0".equals(tag)) {
            return new ActInviteParentsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_invite_parents_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTPARENTSSTUDENTS: {
          if ("layout/act_parents_students_0".equals(tag)) {
            return new ActParentsStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_parents_students is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCHILDSUCCEED: {
          if ("layout/activity_add_child_succeed_0".equals(tag)) {
            return new ActivityAddChildSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_child_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDFAMILY: {
          if ("layout/activity_add_family_0".equals(tag)) {
            return new ActivityAddFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDRENEDIT: {
          if ("layout/activity_children_edit_0".equals(tag)) {
            return new ActivityChildrenEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_children_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHILDRENSET: {
          if ("layout/activity_children_set_0".equals(tag)) {
            return new ActivityChildrenSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_children_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESUBJECT: {
          if ("layout/activity_choose_subject_0".equals(tag)) {
            return new ActivityChooseSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSCODEINVITE: {
          if ("layout/activity_class_code_invite_0".equals(tag)) {
            return new ActivityClassCodeInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_code_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSINFORMATION: {
          if ("layout/activity_class_information_0".equals(tag)) {
            return new ActivityClassInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMANAGER: {
          if ("layout/activity_class_manager_0".equals(tag)) {
            return new ActivityClassManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMANAGERADD: {
          if ("layout/activity_class_manager_add_0".equals(tag)) {
            return new ActivityClassManagerAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_manager_add is invalid. Received: " + tag);
        }
        // The three family cases from index 13 onward differ from one another only in the layout
        // name inside the tag and the binding class they build.
        case  LAYOUT_ACTIVITYFAMILYMEMBER: {
          if ("layout/activity_family_member_0".equals(tag)) {
            return new ActivityFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYSET: {
          if ("layout/activity_family_set_0".equals(tag)) {
            return new ActivityFamilySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEPARENTS: {
          if ("layout/activity_invite_parents_0".equals(tag)) {
            return new ActivityInviteParentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_parents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCLASS: {
          if ("layout/activity_join_class_0".equals(tag)) {
            return new ActivityJoinClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCLASSNEW: {
          if ("layout/activity_join_class_new_0".equals(tag)) {
            return new ActivityJoinClassNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_class_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINCLASSSUCCEED: {
          if ("layout/activity_join_class_succeed_0".equals(tag)) {
            return new ActivityJoinClassSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_class_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOINFAMILY: {
          if ("layout/activity_join_family_0".equals(tag)) {
            return new ActivityJoinFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_join_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSCLASS: {
          if ("layout/activity_members_class_0".equals(tag)) {
            return new ActivityMembersClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_members_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERSFAMILY: {
          if ("layout/activity_members_family_0".equals(tag)) {
            return new ActivityMembersFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_members_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVECHILDREN: {
          if ("layout/activity_move_children_0".equals(tag)) {
            return new ActivityMoveChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARENTSSET: {
          if ("layout/activity_parents_set_0".equals(tag)) {
            return new ActivityParentsSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parents_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVEMEMBER: {
          if ("layout/activity_remove_member_0".equals(tag)) {
            return new ActivityRemoveMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSCHOOL: {
          if ("layout/activity_select_school_0".equals(tag)) {
            return new ActivitySelectSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDENTSANDPARENTS: {
          if ("layout/activity_students_and_parents_0".equals(tag)) {
            return new ActivityStudentsAndParentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_students_and_parents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERLIST: {
          if ("layout/activity_teacher_list_0".equals(tag)) {
            return new ActivityTeacherListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERSET: {
          if ("layout/activity_teacher_set_0".equals(tag)) {
            return new ActivityTeacherSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERPARENTS: {
          if ("layout/activity_transfer_parents_0".equals(tag)) {
            return new ActivityTransferParentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_parents is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAITINGREVIEW: {
          if ("layout/activity_waiting_review_0".equals(tag)) {
            return new ActivityWaitingReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waiting_review is invalid. Received: " + tag);
        }
        // The dialog layout is checked the same way as the activity layouts: an exact tag match,
        // then a new binding over the given view.
        case  LAYOUT_DIALOGFAMILYSTATUS: {
          if ("layout/dialog_family_status_0".equals(tag)) {
            return new DialogFamilyStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_family_status is invalid. Received: " + tag);
        }
        // The fragment layout follows the same pattern, so a fragment using it needs the same "_0"
        // tag on its root view.
        case  LAYOUT_FRAGMENTFAMILYMEMBER: {
          if ("layout/fragment_family_member_0".equals(tag)) {
            return new FragmentFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_member is invalid. Received: " + tag);
        }
        // The item layouts, from index 33 to 44, are handled the same way as the screen layouts.
        // Each inflated item root must carry its own exact tag string, or this call throws.
        case  LAYOUT_ITEMCHOOSESUBJECT: {
          if ("layout/item_choose_subject_0".equals(tag)) {
            return new ItemChooseSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSMANAGER: {
          if ("layout/item_class_manager_0".equals(tag)) {
            return new ItemClassManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_class_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBER: {
          if ("layout/item_family_member_0".equals(tag)) {
            return new ItemFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSEARCH: {
          if ("layout/item_family_search_0".equals(tag)) {
            return new ItemFamilySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSTATUS: {
          if ("layout/item_family_status_0".equals(tag)) {
            return new ItemFamilyStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERSCLASS: {
          if ("layout/item_members_class_0".equals(tag)) {
            return new ItemMembersClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_members_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOVECHILDREN: {
          if ("layout/item_move_children_0".equals(tag)) {
            return new ItemMoveChildrenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_move_children is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTSSEARCH: {
          if ("layout/item_parents_search_0".equals(tag)) {
            return new ItemParentsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parents_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTSSTUDENTS: {
          if ("layout/item_parents_students_0".equals(tag)) {
            return new ItemParentsStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parents_students is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDENTSPARENTSEDIT: {
          if ("layout/item_students_parents_edit_0".equals(tag)) {
            return new ItemStudentsParentsEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_students_parents_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEACHER: {
          if ("layout/item_teacher_0".equals(tag)) {
            return new ItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_teacher is invalid. Received: " + tag);
        }
        // This is the last case, index 44. Adding a layout needs four matching edits: a new
        // constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case here with the tag string, and the
        // same tag string as a key in InnerLayoutIdLookup.
        case  LAYOUT_ITEMTRANSFERPARENTS: {
          if ("layout/item_transfer_parents_0".equals(tag)) {
            return new ItemTransferParentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transfer_parents is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the resource id is not in the table, or when an index has no case
    // label.
    return null;
  }

  /**
   * Array variant for layouts whose roots are several views. The tag of the first view decides
   * whether the layout is valid.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. Views at later positions are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view variant, a listed layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every id in the table this method still returns null
      // once the tag check passes. It never builds a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. For example, "layout/item_teacher_0"
   * returns app.res3.LayoutIds.item_teacher. A null tag or any string that is not a key returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs before the lookup, so a null tag always gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed only after the null check, so a missing key gives 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a bindable id, for example 10 gives "vm" and 1 gives
   * "btName". SparseArray.get returns null for keys that were never put, so any id outside 0 to 10
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table from bindable property id to property name. It holds 11 entries, with ids 0 to 10 in
   * order: "_all" at 0, then the names in alphabetical order. The ids must match the ids the
   * binding classes use for the same names.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Id 0 holds "_all", which sorts before the letters and so takes the first slot.
      sKeys.put(0, "_all");
      sKeys.put(1, "btName");
      sKeys.put(2, "data");
      sKeys.put(3, "familyName");
      sKeys.put(4, "familyUrl");
      sKeys.put(5, "isEdit");
      sKeys.put(6, "isMe");
      sKeys.put(7, "onClickListener");
      sKeys.put(8, "size");
      sKeys.put(9, "titleName");
      // "vm" is the last name in alphabetical order and has the highest id, 10. The initial
      // capacity of 11 matches these 11 puts.
      sKeys.put(10, "vm");
    }
  }

  /**
   * Table from tag string to layout resource id, used by getLayoutId. Its 44 keys are the same
   * strings getDataBinder tests, so a tag it resolves also passes the equals check in the matching
   * case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must match the literal in the corresponding getDataBinder case character for
      // character. If a key differs, getLayoutId returns 0 for a tag that getDataBinder would
      // accept.
      sKeys.put("layout/act_invite_parents_message_0", app.res3.LayoutIds.act_invite_parents_message);
      sKeys.put("layout/act_invite_parents_search_0", app.res3.LayoutIds.act_invite_parents_search);
      sKeys.put("layout/act_parents_students_0", app.res3.LayoutIds.act_parents_students);
      sKeys.put("layout/activity_add_child_succeed_0", app.res3.LayoutIds.activity_add_child_succeed);
      sKeys.put("layout/activity_add_family_0", app.res3.LayoutIds.activity_add_family);
      sKeys.put("layout/activity_children_edit_0", app.res3.LayoutIds.activity_children_edit);
      sKeys.put("layout/activity_children_set_0", app.res3.LayoutIds.activity_children_set);
      sKeys.put("layout/activity_choose_subject_0", app.res3.LayoutIds.activity_choose_subject);
      sKeys.put("layout/activity_class_code_invite_0", app.res3.LayoutIds.activity_class_code_invite);
      sKeys.put("layout/activity_class_information_0", app.res3.LayoutIds.activity_class_information);
      sKeys.put("layout/activity_class_manager_0", app.res3.LayoutIds.activity_class_manager);
      sKeys.put("layout/activity_class_manager_add_0", app.res3.LayoutIds.activity_class_manager_add);
      sKeys.put("layout/activity_family_member_0", app.res3.LayoutIds.activity_family_member);
      sKeys.put("layout/activity_family_set_0", app.res3.LayoutIds.activity_family_set);
      sKeys.put("layout/activity_invite_parents_0", app.res3.LayoutIds.activity_invite_parents);
      sKeys.put("layout/activity_join_class_0", app.res3.LayoutIds.activity_join_class);
      sKeys.put("layout/activity_join_class_new_0", app.res3.LayoutIds.activity_join_class_new);
      sKeys.put("layout/activity_join_class_succeed_0", app.res3.LayoutIds.activity_join_class_succeed);
      sKeys.put("layout/activity_join_family_0", app.res3.LayoutIds.activity_join_family);
      sKeys.put("layout/activity_members_class_0", app.res3.LayoutIds.activity_members_class);
      sKeys.put("layout/activity_members_family_0", app.res3.LayoutIds.activity_members_family);
      sKeys.put("layout/activity_move_children_0", app.res3.LayoutIds.activity_move_children);
      sKeys.put("layout/activity_parents_set_0", app.res3.LayoutIds.activity_parents_set);
      sKeys.put("layout/activity_remove_member_0", app.res3.LayoutIds.activity_remove_member);
      sKeys.put("layout/activity_select_school_0", app.res3.LayoutIds.activity_select_school);
      sKeys.put("layout/activity_students_and_parents_0", app.res3.LayoutIds.activity_students_and_parents);
      sKeys.put("layout/activity_teacher_list_0", app.res3.LayoutIds.activity_teacher_list);
      sKeys.put("layout/activity_teacher_set_0", app.res3.LayoutIds.activity_teacher_set);
      sKeys.put("layout/activity_transfer_parents_0", app.res3.LayoutIds.activity_transfer_parents);
      sKeys.put("layout/activity_waiting_review_0", app.res3.LayoutIds.activity_waiting_review);
      sKeys.put("layout/dialog_family_status_0", app.res3.LayoutIds.dialog_family_status);
      sKeys.put("layout/fragment_family_member_0", app.res3.LayoutIds.fragment_family_member);
      sKeys.put("layout/item_choose_subject_0", app.res3.LayoutIds.item_choose_subject);
      sKeys.put("layout/item_class_manager_0", app.res3.LayoutIds.item_class_manager);
      sKeys.put("layout/item_family_member_0", app.res3.LayoutIds.item_family_member);
      sKeys.put("layout/item_family_search_0", app.res3.LayoutIds.item_family_search);
      sKeys.put("layout/item_family_status_0", app.res3.LayoutIds.item_family_status);
      sKeys.put("layout/item_members_class_0", app.res3.LayoutIds.item_members_class);
      sKeys.put("layout/item_move_children_0", app.res3.LayoutIds.item_move_children);
      sKeys.put("layout/item_parents_search_0", app.res3.LayoutIds.item_parents_search);
      sKeys.put("layout/item_parents_students_0", app.res3.LayoutIds.item_parents_students);
      sKeys.put("layout/item_students_parents_edit_0", app.res3.LayoutIds.item_students_parents_edit);
      sKeys.put("layout/item_teacher_0", app.res3.LayoutIds.item_teacher);
      // The 44th entry. It matches index 44 and the LAYOUT_ITEMTRANSFERPARENTS case, which closes
      // the set of layouts this class resolves.
      sKeys.put("layout/item_transfer_parents_0", app.res3.LayoutIds.item_transfer_parents);
    }
  }
}
