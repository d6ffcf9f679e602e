/*
 * Maps this module's six data-binding layouts to their generated binding classes for the androidx
 * data binding runtime. getDataBinder turns an R.layout id into a local code 1–6, checks the root
 * view's tag against the expected 'layout/<name>_0' string and builds the matching binding;
 * unknown layouts yield null. getLayoutId and convertBrIdToString answer the reverse lookups from
 * two lazily built tables. collectDependencies lists the mappers of the modules this one depends
 * on.
 */
package com.eldator.topschool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldator.topschool.databinding.HomeLayoutBindingImpl;
import com.eldator.topschool.databinding.LayoutAttachmentBindingImpl;
import com.eldator.topschool.databinding.LayoutDateHeaderBindingImpl;
import com.eldator.topschool.databinding.LayoutGenAttachmentBindingImpl;
import com.eldator.topschool.databinding.ListItemGeneralNotificationBindingImpl;
import com.eldator.topschool.databinding.ListItemNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and the > 0
   * test in getDataBinder relies on that.
   */
  private static final int LAYOUT_HOMELAYOUT = 1;

  private static final int LAYOUT_LAYOUTATTACHMENT = 2;

  private static final int LAYOUT_LAYOUTDATEHEADER = 3;

  private static final int LAYOUT_LAYOUTGENATTACHMENT = 4;

  private static final int LAYOUT_LISTITEMGENERALNOTIFICATION = 5;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 6;

  /**
   * Capacity 6 matches the six layouts put below. Adding a layout means a new constant, a put
   * here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout, LAYOUT_HOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_attachment, LAYOUT_LAYOUTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_date_header, LAYOUT_LAYOUTDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gen_attachment, LAYOUT_LAYOUTGENATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_general_notification, LAYOUT_LISTITEMGENERALNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Untagged views fail with a RuntimeException before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMELAYOUT: {
          // The match is exact: a view tagged for another layout, or with any other suffix, throws
          // IllegalArgumentException naming the tag it received.
          if ("layout/home_layout_0".equals(tag)) {
            return new HomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTATTACHMENT: {
          if ("layout/layout_attachment_0".equals(tag)) {
            return new LayoutAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATEHEADER: {
          if ("layout/layout_date_header_0".equals(tag)) {
            return new LayoutDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGENATTACHMENT: {
          if ("layout/layout_gen_attachment_0".equals(tag)) {
            return new LayoutGenAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gen_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGENERALNOTIFICATION: {
          if ("layout/list_item_general_notification_0".equals(tag)) {
            return new ListItemGeneralNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_general_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATION: {
          if ("layout/list_item_notification_0".equals(tag)) {
            return new ListItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids not in the table return null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The array form never builds a binding: it ends in
      // null unless that tag is missing, which throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, e.g. 'layout/home_layout_0' gives
    // R.layout.home_layout and 'layout/other_0' gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0–18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New mapper instances are created on every call, in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elmelia.scholr.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it, filling the table, only when convertBrIdToString first
   * reads sKeys. Its 19 entries mirror the constants in BR and must stay in step with them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "CongratulationsDialogViewModel");
      sKeys.put(2, "InviteFriendViewModel");
      sKeys.put(3, "QuizTestNativeViewModel");
      sKeys.put(4, "WalletAmountViewModel");
      sKeys.put(5, "cardViewModel");
      sKeys.put(6, "kycViewModel");
      sKeys.put(7, "model");
      sKeys.put(8, "quizViewModel");
      sKeys.put(9, "quizViewNewModel");
      sKeys.put(10, "scholarshipModel");
      sKeys.put(11, "selectYourAppointmentDialogModel");
      sKeys.put(12, "selectYourMessageDialogModel");
      sKeys.put(13, "studentProfileViewModel");
      sKeys.put(14, "teacherInfoViewModel");
      sKeys.put(15, "teacherKycViewModel");
      sKeys.put(16, "teacherProfileViewModel");
      sKeys.put(17, "teacherSaveDetailViewModel");
      sKeys.put(18, "viewModel");
    }
  }

  /**
   * The same lazy holder for getLayoutId. Its keys are the tag strings getDataBinder compares
   * against, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/home_layout_0", R.layout.home_layout);
      sKeys.put("layout/layout_attachment_0", R.layout.layout_attachment);
      sKeys.put("layout/layout_date_header_0", R.layout.layout_date_header);
      sKeys.put("layout/layout_gen_attachment_0", R.layout.layout_gen_attachment);
      sKeys.put("layout/list_item_general_notification_0", R.layout.list_item_general_notification);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
    }
  }
}
