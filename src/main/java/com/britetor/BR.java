/*
 * Ids 0 to 16 name each bindable variable in the app's layouts; 0 (_all) stands for all variables
 * at once in data binding. DataBinderMapperImpl.InnerBrLookup maps the same numbers back to these
 * names, so both must change together.
 */
package com.britetor;

/**
 * Data binding variable ids generated
 * during build time based on the variables and layouts.
 */
public class BR {
  public static final int _all = 0;
  public static final int changeFocusToContinueButton = 1;
  public static final int changeFocusToSendOtpButton = 2;
  public static final int confirmOtpButtonEnabled = 3;
  public static final int continueButtonEnabled = 4;
  public static final int editTextMobileOrEmail = 5;
  public static final int editTextUserIDOrMobile = 6;
  public static final int getEmailEnabled = 7;
  public static final int resendOtpButtonEnabled = 8;
  public static final int selectClassesEnabled = 9;
  public static final int sendOtpButtonEnabled = 10;
  public static final int showDashboardEnabled = 11;
  public static final int signupMode = 12;
  public static final int userMessageInEmailFragment = 13;
  public static final int userMessageInSelectClassFragment = 14;
  public static final int userMobileOrEmail = 15;
  public static final int viewModel = 16;
}
