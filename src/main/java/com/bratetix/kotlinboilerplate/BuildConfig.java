package com.bratetix.kotlinboilerplate;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.patpat.rider";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.0.20";
  public static final int VERSION_CODE = 81;
}
