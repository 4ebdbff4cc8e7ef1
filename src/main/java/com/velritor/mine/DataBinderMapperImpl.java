/*
 * Maps each of this module's layout resource ids to the binding class that wraps a view inflated
 * from that layout, checking the root view's tag before building it. A static SparseIntArray turns
 * a platform layout id into a dense index from 1 to 23, and the switch in getDataBinder dispatches
 * on that index; ids missing from the table read back as 0 and yield null. getLayoutId goes the
 * other way, from a tag string to a layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString names binding variables through InnerBrLookup. collectDependencies returns
 * the mappers of the libraries this module relies on.
 */
package com.velritor.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritor.mine.databinding.ActivityAboutUsBindingImpl;
import com.velritor.mine.databinding.ActivityAccountBindingImpl;
import com.velritor.mine.databinding.ActivityFeedbackBindingImpl;
import com.velritor.mine.databinding.ActivityHelpBindingImpl;
import com.velritor.mine.databinding.ActivityHelpContentBindingImpl;
import com.velritor.mine.databinding.ActivityLogoutExplainBindingImpl;
import com.velritor.mine.databinding.ActivityModifyNameBindingImpl;
import com.velritor.mine.databinding.ActivityOpenMemberBindingImpl;
import com.velritor.mine.databinding.ActivitySecurityCenterBindingImpl;
import com.velritor.mine.databinding.ActivitySettingBindingImpl;
import com.velritor.mine.databinding.ActivitySweepCodeFailureBindingImpl;
import com.velritor.mine.databinding.ActivityUserInformationBindingImpl;
import com.velritor.mine.databinding.FragChangeBindingNextBindingImpl;
import com.velritor.mine.databinding.FragmentAccountBindingImpl;
import com.velritor.mine.databinding.FragmentChangeBindingBindingImpl;
import com.velritor.mine.databinding.FragmentFamilyOpenMemberBindingImpl;
import com.velritor.mine.databinding.FragmentLogoutBindingImpl;
import com.velritor.mine.databinding.FragmentLogoutExplainBindingImpl;
import com.velritor.mine.databinding.FragmentLogoutNextBindingImpl;
import com.velritor.mine.databinding.FragmentLogoutSucceedBindingImpl;
import com.velritor.mine.databinding.FragmentMineBindingImpl;
import com.velritor.mine.databinding.FragmentStudentOpenMemberBindingImpl;
import com.velritor.mine.databinding.ItemMineBindingImpl;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables that are filled once, when this class
 * and its nested classes are loaded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key is a LayoutIds value and value is the case number used in getDataBinder; every layout here
   * also has a tag string in InnerLayoutIdLookup, and the two tables are kept in step.
   */
  public static final SparseIntArray layoutIndexes;

  static {
    // Capacity 23 matches the 23 entries put below; SparseIntArray grows past it if needed, so the
    // number is only a sizing hint.
    layoutIndexes = new SparseIntArray(23);
    // Indexes start at 1 because SparseIntArray.get returns 0 for an absent key, which leaves 0 to
    // mean that the layout does not belong to this module.
    layoutIndexes.put(LayoutIds.activity_about_us, 1);
    layoutIndexes.put(LayoutIds.activity_account, 2);
    layoutIndexes.put(LayoutIds.activity_feedback, 3);
    layoutIndexes.put(LayoutIds.activity_help, 4);
    layoutIndexes.put(LayoutIds.activity_help_content, 5);
    layoutIndexes.put(LayoutIds.activity_logout_explain, 6);
    layoutIndexes.put(LayoutIds.activity_modify_name, 7);
    layoutIndexes.put(LayoutIds.activity_open_member, 8);
    layoutIndexes.put(LayoutIds.activity_security_center, 9);
    layoutIndexes.put(LayoutIds.activity_setting, 10);
    layoutIndexes.put(LayoutIds.activity_sweep_code_failure, 11);
    layoutIndexes.put(LayoutIds.activity_user_information, 12);
    layoutIndexes.put(LayoutIds.frag_change_binding_next, 13);
    layoutIndexes.put(LayoutIds.fragment_account, 14);
    layoutIndexes.put(LayoutIds.fragment_change_binding, 15);
    layoutIndexes.put(LayoutIds.fragment_family_open_member, 16);
    layoutIndexes.put(LayoutIds.fragment_logout, 17);
    layoutIndexes.put(LayoutIds.fragment_logout_explain, 18);
    layoutIndexes.put(LayoutIds.fragment_logout_next, 19);
    layoutIndexes.put(LayoutIds.fragment_logout_succeed, 20);
    layoutIndexes.put(LayoutIds.fragment_mine, 21);
    layoutIndexes.put(LayoutIds.fragment_student_open_member, 22);
    layoutIndexes.put(LayoutIds.item_mine, 23);
  }

  /**
   * Returns a new binding for a view inflated from one of this module's layouts, or null for a
   * layout it does not own; it throws when the layout is owned but the root tag is missing or does
   * not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.activity_setting reads back as 10 and reaches case 10, while a layout
    // from another module reads back as 0, skips the whole block and falls through to the null
    // return.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a tagless view from another
      // module returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // Each case below compares the tag to a string, so a null tag is rejected here with a
        // RuntimeException before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag of its layout and otherwise throws
      // IllegalArgumentException naming the layout and the tag received; equals is called on the
      // literal, so a tag that is not a String just fails the comparison.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_help_content_0".equals(tag)) {
            return new ActivityHelpContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_content is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_logout_explain_0".equals(tag)) {
            return new ActivityLogoutExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logout_explain is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_modify_name_0".equals(tag)) {
            return new ActivityModifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_name is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_open_member_0".equals(tag)) {
            return new ActivityOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_member is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new ActivitySecurityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/activity_sweep_code_failure_0".equals(tag)) {
            return new ActivitySweepCodeFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sweep_code_failure is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/activity_user_information_0".equals(tag)) {
            return new ActivityUserInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/frag_change_binding_next_0".equals(tag)) {
            return new FragChangeBindingNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_change_binding_next is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_change_binding_0".equals(tag)) {
            return new FragmentChangeBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_binding is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_family_open_member_0".equals(tag)) {
            return new FragmentFamilyOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_open_member is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_logout_0".equals(tag)) {
            return new FragmentLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_logout_explain_0".equals(tag)) {
            return new FragmentLogoutExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_explain is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_logout_next_0".equals(tag)) {
            return new FragmentLogoutNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_next is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_logout_succeed_0".equals(tag)) {
            return new FragmentLogoutSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_logout_succeed is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_student_open_member_0".equals(tag)) {
            return new FragmentStudentOpenMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_student_open_member is invalid. Received: " + tag);
        }
        // Case 23 is the highest index; adding a layout takes a new entry in layoutIndexes, a new
        // case here and a matching key in InnerLayoutIdLookup.
        case  23: {
          if ("layout/item_mine_0".equals(tag)) {
            return new ItemMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIndexes, since each matched case either
    // returns or throws.
    return null;
  }

  /**
   * Variant that takes the root views as an array together with the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is never
    // taken from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; a known layout whose first view has no tag throws,
      // and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Resolves a root view's tag string to a layout id, returning 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so there is a single "not found"
    // value.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_mine_0" returns LayoutIds.fragment_mine; a tag from another module
    // misses the map, and the null Integer becomes 0 here instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 6, so an unknown id yields null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Gives the mappers of the libraries this module depends on, so that their layouts and variable
   * ids can be resolved alongside this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call builds new instances, so no list
    // or mapper is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.velritor.commonlibrary.DataBinderMapperImpl());
    result.add(new com.ixtatix.baselibrary.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids 0 to 6 mapped to their names; after "_all" at 0 the names run in
   * alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is reserved for "_all", the name that covers every variable at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "btName");
      sKeys.put(2, "click");
      sKeys.put(3, "data");
      sKeys.put(4, "onClickListener");
      sKeys.put(5, "phone");
      sKeys.put(6, "titleName");
    }
  }

  /**
   * Reverse of the dispatch in getDataBinder: each key is the exact tag string that a case
   * compares against, and each value is the layout id that layoutIndexes maps to that same case,
   * so a tag found here leads back to the same binding class.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_about_us_0", LayoutIds.activity_about_us);
      sKeys.put("layout/activity_account_0", LayoutIds.activity_account);
      sKeys.put("layout/activity_feedback_0", LayoutIds.activity_feedback);
      sKeys.put("layout/activity_help_0", LayoutIds.activity_help);
      sKeys.put("layout/activity_help_content_0", LayoutIds.activity_help_content);
      sKeys.put("layout/activity_logout_explain_0", LayoutIds.activity_logout_explain);
      sKeys.put("layout/activity_modify_name_0", LayoutIds.activity_modify_name);
      sKeys.put("layout/activity_open_member_0", LayoutIds.activity_open_member);
      sKeys.put("layout/activity_security_center_0", LayoutIds.activity_security_center);
      sKeys.put("layout/activity_setting_0", LayoutIds.activity_setting);
      sKeys.put("layout/activity_sweep_code_failure_0", LayoutIds.activity_sweep_code_failure);
      sKeys.put("layout/activity_user_information_0", LayoutIds.activity_user_information);
      sKeys.put("layout/frag_change_binding_next_0", LayoutIds.frag_change_binding_next);
      sKeys.put("layout/fragment_account_0", LayoutIds.fragment_account);
      sKeys.put("layout/fragment_change_binding_0", LayoutIds.fragment_change_binding);
      sKeys.put("layout/fragment_family_open_member_0", LayoutIds.fragment_family_open_member);
      sKeys.put("layout/fragment_logout_0", LayoutIds.fragment_logout);
      sKeys.put("layout/fragment_logout_explain_0", LayoutIds.fragment_logout_explain);
      sKeys.put("layout/fragment_logout_next_0", LayoutIds.fragment_logout_next);
      sKeys.put("layout/fragment_logout_succeed_0", LayoutIds.fragment_logout_succeed);
      sKeys.put("layout/fragment_mine_0", LayoutIds.fragment_mine);
      sKeys.put("layout/fragment_student_open_member_0", LayoutIds.fragment_student_open_member);
      sKeys.put("layout/item_mine_0", LayoutIds.item_mine);
    }
  }
}
