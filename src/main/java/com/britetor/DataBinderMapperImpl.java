/*
 * Lets androidx data binding turn a layout resource id and its inflated root view into the
 * generated binding for seven login and OTP layouts, and convert tags and variable ids to and from
 * names. A layout id is first narrowed to a local id 1 to 7, then the root's tag must equal the
 * layout's "layout/<name>_0" string before a binding is built. Layouts and ids not listed here
 * yield null or 0, and collectDependencies supplies the library mappers that resolve those.
 */
package com.britetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britetor.databinding.ActivityConfirmOtpBindingImpl;
import com.britetor.databinding.ActivityLoginBindingImpl;
import com.britetor.databinding.ActivityLoginClassSelectBindingImpl;
import com.britetor.databinding.ActivityLoginOptionalEmailBindingImpl;
import com.britetor.databinding.ActivityLoginStudentNameBindingImpl;
import com.britetor.databinding.ActivityLoginUsingSchoolCredentialsBindingImpl;
import com.britetor.databinding.ActivityLoginWithMobileNumberBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMOTP = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINCLASSSELECT = 3;

  private static final int LAYOUT_ACTIVITYLOGINOPTIONALEMAIL = 4;

  private static final int LAYOUT_ACTIVITYLOGINSTUDENTNAME = 5;

  private static final int LAYOUT_ACTIVITYLOGINUSINGSCHOOLCREDENTIALS = 6;

  private static final int LAYOUT_ACTIVITYLOGINWITHMOBILENUMBER = 7;

  /**
   * Maps each public R.layout id to the local ids above; the capacity of 7 matches the seven
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_otp, LAYOUT_ACTIVITYCONFIRMOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_class_select, LAYOUT_ACTIVITYLOGINCLASSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_optional_email, LAYOUT_ACTIVITYLOGINOPTIONALEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_student_name, LAYOUT_ACTIVITYLOGINSTUDENTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_using_school_credentials, LAYOUT_ACTIVITYLOGINUSINGSCHOOLCREDENTIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_mobile_number, LAYOUT_ACTIVITYLOGINWITHMOBILENUMBER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 2, while any layout not listed gives 0 and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag raises RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONFIRMOTP: {
          // The tag must equal this exact string; a known layout with any other tag raises
          // IllegalArgumentException naming what was received.
          if ("layout/activity_confirm_otp_0".equals(tag)) {
            return new ActivityConfirmOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINCLASSSELECT: {
          if ("layout/activity_login_class_select_0".equals(tag)) {
            return new ActivityLoginClassSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_class_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINOPTIONALEMAIL: {
          if ("layout/activity_login_optional_email_0".equals(tag)) {
            return new ActivityLoginOptionalEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_optional_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINSTUDENTNAME: {
          if ("layout/activity_login_student_name_0".equals(tag)) {
            return new ActivityLoginStudentNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_student_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINUSINGSCHOOLCREDENTIALS: {
          if ("layout/activity_login_using_school_credentials_0".equals(tag)) {
            return new ActivityLoginUsingSchoolCredentialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_using_school_credentials is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHMOBILENUMBER: {
          if ("layout/activity_login_with_mobile_number_0".equals(tag)) {
            return new ActivityLoginWithMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_mobile_number is invalid. Received: " + tag);
        }
      }
    }
    // Returning null leaves unknown layouts to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested class, its table is built only when first used; its entries must mirror the BR
   * constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "changeFocusToContinueButton");
      sKeys.put(2, "changeFocusToSendOtpButton");
      sKeys.put(3, "confirmOtpButtonEnabled");
      sKeys.put(4, "continueButtonEnabled");
      sKeys.put(5, "editTextMobileOrEmail");
      sKeys.put(6, "editTextUserIDOrMobile");
      sKeys.put(7, "getEmailEnabled");
      sKeys.put(8, "resendOtpButtonEnabled");
      sKeys.put(9, "selectClassesEnabled");
      sKeys.put(10, "sendOtpButtonEnabled");
      sKeys.put(11, "showDashboardEnabled");
      sKeys.put(12, "signupMode");
      sKeys.put(13, "userMessageInEmailFragment");
      sKeys.put(14, "userMessageInSelectClassFragment");
      sKeys.put(15, "userMobileOrEmail");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder; keys must match those strings exactly.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_confirm_otp_0", com.britetor.R.layout.activity_confirm_otp);
      sKeys.put("layout/activity_login_0", com.britetor.R.layout.activity_login);
      sKeys.put("layout/activity_login_class_select_0", com.britetor.R.layout.activity_login_class_select);
      sKeys.put("layout/activity_login_optional_email_0", com.britetor.R.layout.activity_login_optional_email);
      sKeys.put("layout/activity_login_student_name_0", com.britetor.R.layout.activity_login_student_name);
      sKeys.put("layout/activity_login_using_school_credentials_0", com.britetor.R.layout.activity_login_using_school_credentials);
      sKeys.put("layout/activity_login_with_mobile_number_0", com.britetor.R.layout.activity_login_with_mobile_number);
    }
  }
}
