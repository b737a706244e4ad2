package com.britetor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.madhubun.educate360";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "madhubun";
  public static final int VERSION_CODE = 241036;
  public static final String VERSION_NAME = "1.8.56";
}
