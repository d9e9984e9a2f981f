/*
 * Maps the app's 34 data-binding layouts to the binding classes that wrap them. A layout resource
 * id is first turned into a private index from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that index, checks the root view's tag string and builds the
 * matching binding. getLayoutId runs the other way, from a tag string back to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies hands back mappers from two dependency modules.
 */
package com.galrera.english;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrera.english.databinding.ActivityCourseBindingImpl;
import com.galrera.english.databinding.ActivityCourseDetailBindingImpl;
import com.galrera.english.databinding.ActivityCourseSortBindingImpl;
import com.galrera.english.databinding.ActivityDeclareBindingImpl;
import com.galrera.english.databinding.ActivityFeedBackBindingImpl;
import com.galrera.english.databinding.ActivityFeedbackListBindingImpl;
import com.galrera.english.databinding.ActivityMainBindingImpl;
import com.galrera.english.databinding.ActivityMemberBindingImpl;
import com.galrera.english.databinding.ActivityPraiseBindingImpl;
import com.galrera.english.databinding.ActivityRjCourseBindingImpl;
import com.galrera.english.databinding.ActivitySearchBindingImpl;
import com.galrera.english.databinding.ActivitySettingBindingImpl;
import com.galrera.english.databinding.ActivitySingleDetailBindingImpl;
import com.galrera.english.databinding.ActivitySplashBindingImpl;
import com.galrera.english.databinding.ActivityWebviewBindingImpl;
import com.galrera.english.databinding.FragmentCourseMemberBindingImpl;
import com.galrera.english.databinding.FragmentHomeBindingImpl;
import com.galrera.english.databinding.FragmentMemberBindingImpl;
import com.galrera.english.databinding.FragmentMineBindingImpl;
import com.galrera.english.databinding.FragmentModelFourBindingImpl;
import com.galrera.english.databinding.FragmentModelHotBindingImpl;
import com.galrera.english.databinding.FragmentModelOneBindingImpl;
import com.galrera.english.databinding.FragmentModelThreeBindingImpl;
import com.galrera.english.databinding.FragmentModelTwoBindingImpl;
import com.galrera.english.databinding.FragmentRecordBindingImpl;
import com.galrera.english.databinding.ItemCourseBindingImpl;
import com.galrera.english.databinding.ItemFragmentBindingImpl;
import com.galrera.english.databinding.ItemFragmentFourBindingImpl;
import com.galrera.english.databinding.ItemFragmentThreeBindingImpl;
import com.galrera.english.databinding.ItemFragmentTwoBindingImpl;
import com.galrera.english.databinding.ItemHomeBindingImpl;
import com.galrera.english.databinding.ItemModelOneBindingImpl;
import com.galrera.english.databinding.ItemModelThreeBindingImpl;
import com.galrera.english.databinding.ItemModelTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only the static lookup tables in this class hold state, and they are filled once in static
 * initializers and then only read. That makes every lookup method a plain read of those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets a private index from 1 to 34, one per layout, in the same order as the
   * imports. Starting at 1 is needed, because a missing key in INTERNAL_LAYOUT_ID_LOOKUP reads
   * back as 0, and getDataBinder treats 0 as "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYCOURSE = 1;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCOURSESORT = 3;

  private static final int LAYOUT_ACTIVITYDECLARE = 4;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMEMBER = 8;

  private static final int LAYOUT_ACTIVITYPRAISE = 9;

  private static final int LAYOUT_ACTIVITYRJCOURSE = 10;

  private static final int LAYOUT_ACTIVITYSEARCH = 11;

  private static final int LAYOUT_ACTIVITYSETTING = 12;

  private static final int LAYOUT_ACTIVITYSINGLEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTCOURSEMEMBER = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTMEMBER = 18;

  private static final int LAYOUT_FRAGMENTMINE = 19;

  private static final int LAYOUT_FRAGMENTMODELFOUR = 20;

  private static final int LAYOUT_FRAGMENTMODELHOT = 21;

  private static final int LAYOUT_FRAGMENTMODELONE = 22;

  private static final int LAYOUT_FRAGMENTMODELTHREE = 23;

  private static final int LAYOUT_FRAGMENTMODELTWO = 24;

  private static final int LAYOUT_FRAGMENTRECORD = 25;

  private static final int LAYOUT_ITEMCOURSE = 26;

  private static final int LAYOUT_ITEMFRAGMENT = 27;

  private static final int LAYOUT_ITEMFRAGMENTFOUR = 28;

  private static final int LAYOUT_ITEMFRAGMENTTHREE = 29;

  private static final int LAYOUT_ITEMFRAGMENTTWO = 30;

  private static final int LAYOUT_ITEMHOME = 31;

  private static final int LAYOUT_ITEMMODELONE = 32;

  private static final int LAYOUT_ITEMMODELTHREE = 33;

  /**
   * 34 is the highest index and also the number of layouts. That count matches the initial sizes
   * given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_ITEMMODELTWO = 34;

  /**
   * Keys are R.layout resource ids and values are the indices above. SparseIntArray keeps ints
   * without boxing them, and get returns 0 for any id that was never put. A size of 34 lets all
   * the puts below fit without the array growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Every line pairs one R.layout id with its index. A layout added to the app must get a new
    // constant, a line here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup. If
    // any of these is left out, that layout yields null or an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_course, LAYOUT_ACTIVITYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_course_sort, LAYOUT_ACTIVITYCOURSESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_declare, LAYOUT_ACTIVITYDECLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_praise, LAYOUT_ACTIVITYPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_rj_course, LAYOUT_ACTIVITYRJCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_single_detail, LAYOUT_ACTIVITYSINGLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_course_member, LAYOUT_FRAGMENTCOURSEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_member, LAYOUT_FRAGMENTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_model_four, LAYOUT_FRAGMENTMODELFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_model_hot, LAYOUT_FRAGMENTMODELHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_model_one, LAYOUT_FRAGMENTMODELONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_model_three, LAYOUT_FRAGMENTMODELTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_model_two, LAYOUT_FRAGMENTMODELTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_fragment, LAYOUT_ITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_fragment_four, LAYOUT_ITEMFRAGMENTFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_fragment_three, LAYOUT_ITEMFRAGMENTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_fragment_two, LAYOUT_ITEMFRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_model_one, LAYOUT_ITEMMODELONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_model_three, LAYOUT_ITEMMODELTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.galrera.english.R.layout.item_model_two, LAYOUT_ITEMMODELTWO);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.activity_main looks up to
   * 7, which selects the LAYOUT_ACTIVITYMAIN case. The root tag must then be
   * "layout/activity_main_0", and the call returns a new ActivityMainBindingImpl. An id not in the
   * table returns null instead of throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never registered comes back as 0 here, not as an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indices 1 to 34 go on to the tag check. Unknown layouts skip it and fall to the null at
    // the end, even when their view has no tag.
    if(localizedLayoutId > 0) {
      // The tag on the root view is the only thing compared against the expected string. This is
      // why a registered layout whose root carries no tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is a RuntimeException rather than a null return. Callers therefore cannot
        // tell it apart from other failures by the result alone; it surfaces only as a thrown
        // exception.
        throw new RuntimeException("view must have a tag");
      }
      // Every case that exists either returns a binding or throws. So once a registered index
      // reaches here, the method ends inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSE: {
          // The tag is compared with equals on the literal string, so a non-String tag such as an
          // Integer never matches and lands on the throw below.
          if ("layout/activity_course_0".equals(tag)) {
            return new ActivityCourseBindingImpl(component, view);
          }
          // A registered layout with the wrong tag throws IllegalArgumentException and puts the
          // tag it received in the message. This catches a root view inflated from some other
          // layout but passed with this layout's id.
          throw new IllegalArgumentException("The tag for activity_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSEDETAIL: {
          if ("layout/activity_course_detail_0".equals(tag)) {
            return new ActivityCourseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOURSESORT: {
          if ("layout/activity_course_sort_0".equals(tag)) {
            return new ActivityCourseSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_course_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDECLARE: {
          if ("layout/activity_declare_0".equals(tag)) {
            return new ActivityDeclareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_declare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        // Same pattern as every case: index 7 accepts only "layout/activity_main_0". Any other
        // tag, for example "layout/activity_main_1", throws rather than falling through.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBER: {
          if ("layout/activity_member_0".equals(tag)) {
            return new ActivityMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAISE: {
          if ("layout/activity_praise_0".equals(tag)) {
            return new ActivityPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRJCOURSE: {
          if ("layout/activity_rj_course_0".equals(tag)) {
            return new ActivityRjCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rj_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSINGLEDETAIL: {
          if ("layout/activity_single_detail_0".equals(tag)) {
            return new ActivitySingleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_single_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // The fragment layouts from index 16 to 25 follow the same tag-then-construct rule as the
        // activity layouts above. Each case's tag string must be kept equal to its key in
        // InnerLayoutIdLookup.sKeys.
        case  LAYOUT_FRAGMENTCOURSEMEMBER: {
          if ("layout/fragment_course_member_0".equals(tag)) {
            return new FragmentCourseMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBER: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new FragmentMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELFOUR: {
          if ("layout/fragment_model_four_0".equals(tag)) {
            return new FragmentModelFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_four is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELHOT: {
          if ("layout/fragment_model_hot_0".equals(tag)) {
            return new FragmentModelHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELONE: {
          if ("layout/fragment_model_one_0".equals(tag)) {
            return new FragmentModelOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELTHREE: {
          if ("layout/fragment_model_three_0".equals(tag)) {
            return new FragmentModelThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODELTWO: {
          if ("layout/fragment_model_two_0".equals(tag)) {
            return new FragmentModelTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        // The item layouts, indices 26 to 34, follow the same rule. Each constructor receives the
        // same component and view that were passed in, without change.
        case  LAYOUT_ITEMCOURSE: {
          if ("layout/item_course_0".equals(tag)) {
            return new ItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENT: {
          if ("layout/item_fragment_0".equals(tag)) {
            return new ItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTFOUR: {
          if ("layout/item_fragment_four_0".equals(tag)) {
            return new ItemFragmentFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_four is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTTHREE: {
          if ("layout/item_fragment_three_0".equals(tag)) {
            return new ItemFragmentThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFRAGMENTTWO: {
          if ("layout/item_fragment_two_0".equals(tag)) {
            return new ItemFragmentTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELONE: {
          if ("layout/item_model_one_0".equals(tag)) {
            return new ItemModelOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMODELTHREE: {
          if ("layout/item_model_three_0".equals(tag)) {
            return new ItemModelThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_three is invalid. Received: " + tag);
        }
        // This is the last case, index 34. A new layout needs its own case here, or its index
        // passes the check above and then falls out of the switch to the null below.
        case  LAYOUT_ITEMMODELTWO: {
          if ("layout/item_model_two_0".equals(tag)) {
            return new ItemModelTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_model_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every registered index returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for layouts given as several root views. It checks the input, looks up the index and
   * reads the tag the same way as the single-view form, with the tag taken from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a registered layout whose first view has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here and returns null. That includes unknown ids and
    // registered ids that pass the tag check.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/item_home_0" gives
   * R.layout.item_home. Feeding that id to getDataBinder then looks up index 31 and builds an
   * ItemHomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag that is not a key. The result is kept as an Integer so
    // the null test below can run before unboxing; unboxing null directly would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 stands for "unknown tag", in the same way that 0 means "not registered" in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into its name through InnerBrLookup. Only id 0 is registered, so any other
   * id gives null, since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new instance of each of two dependency modules'
   * mappers. The order of the two adds is the order in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table that convertBrIdToString reads. It is public and static, so
   * other code can read or change sKeys directly.
   */
  public static class InnerBrLookup {
    /**
     * Starts with room for the one entry put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", the only name in this table.
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor keeps this class from being instantiated; only its static table is
     * meant for use.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holder for the tag-to-layout-id table that getLayoutId reads. It is kept separate from
   * INTERNAL_LAYOUT_ID_LOOKUP, which maps ids to indices instead.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 34 up to 64 buckets. With the default load factor
     * of 0.75 it resizes only past 48 entries, so the 34 puts below never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key must equal, character for character, the string tested in the matching
      // getDataBinder case. Otherwise a tag found here would map to an id whose binding then
      // rejects that same tag.
      sKeys.put("layout/activity_course_0", com.galrera.english.R.layout.activity_course);
      sKeys.put("layout/activity_course_detail_0", com.galrera.english.R.layout.activity_course_detail);
      sKeys.put("layout/activity_course_sort_0", com.galrera.english.R.layout.activity_course_sort);
      sKeys.put("layout/activity_declare_0", com.galrera.english.R.layout.activity_declare);
      sKeys.put("layout/activity_feed_back_0", com.galrera.english.R.layout.activity_feed_back);
      sKeys.put("layout/activity_feedback_list_0", com.galrera.english.R.layout.activity_feedback_list);
      sKeys.put("layout/activity_main_0", com.galrera.english.R.layout.activity_main);
      sKeys.put("layout/activity_member_0", com.galrera.english.R.layout.activity_member);
      sKeys.put("layout/activity_praise_0", com.galrera.english.R.layout.activity_praise);
      sKeys.put("layout/activity_rj_course_0", com.galrera.english.R.layout.activity_rj_course);
      sKeys.put("layout/activity_search_0", com.galrera.english.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.galrera.english.R.layout.activity_setting);
      sKeys.put("layout/activity_single_detail_0", com.galrera.english.R.layout.activity_single_detail);
      sKeys.put("layout/activity_splash_0", com.galrera.english.R.layout.activity_splash);
      sKeys.put("layout/activity_webview_0", com.galrera.english.R.layout.activity_webview);
      sKeys.put("layout/fragment_course_member_0", com.galrera.english.R.layout.fragment_course_member);
      sKeys.put("layout/fragment_home_0", com.galrera.english.R.layout.fragment_home);
      sKeys.put("layout/fragment_member_0", com.galrera.english.R.layout.fragment_member);
      sKeys.put("layout/fragment_mine_0", com.galrera.english.R.layout.fragment_mine);
      sKeys.put("layout/fragment_model_four_0", com.galrera.english.R.layout.fragment_model_four);
      sKeys.put("layout/fragment_model_hot_0", com.galrera.english.R.layout.fragment_model_hot);
      sKeys.put("layout/fragment_model_one_0", com.galrera.english.R.layout.fragment_model_one);
      sKeys.put("layout/fragment_model_three_0", com.galrera.english.R.layout.fragment_model_three);
      sKeys.put("layout/fragment_model_two_0", com.galrera.english.R.layout.fragment_model_two);
      sKeys.put("layout/fragment_record_0", com.galrera.english.R.layout.fragment_record);
      sKeys.put("layout/item_course_0", com.galrera.english.R.layout.item_course);
      sKeys.put("layout/item_fragment_0", com.galrera.english.R.layout.item_fragment);
      sKeys.put("layout/item_fragment_four_0", com.galrera.english.R.layout.item_fragment_four);
      sKeys.put("layout/item_fragment_three_0", com.galrera.english.R.layout.item_fragment_three);
      sKeys.put("layout/item_fragment_two_0", com.galrera.english.R.layout.item_fragment_two);
      sKeys.put("layout/item_home_0", com.galrera.english.R.layout.item_home);
      sKeys.put("layout/item_model_one_0", com.galrera.english.R.layout.item_model_one);
      sKeys.put("layout/item_model_three_0", com.galrera.english.R.layout.item_model_three);
      // This is the 34th and last entry, matching the 34 indices and the 34 cases in
      // getDataBinder.
      sKeys.put("layout/item_model_two_0", com.galrera.english.R.layout.item_model_two);
    }

    /**
     * The private constructor keeps the holder from being instantiated, so sKeys is reached only
     * through the class.
     */
    private InnerLayoutIdLookup() {}
  }
}
