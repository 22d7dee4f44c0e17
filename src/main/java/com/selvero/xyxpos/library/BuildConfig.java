package com.selvero.xyxpos.library;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvero.xyxpos.library";
  public static final String BUILD_TYPE = "release";
  public static final String COUNTRYCODE = "OUV";
  public static final String ENV = "PROD";
}
