package com.lanralix.android.tradiationnal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lanralix.android.tradiationnal";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tradiationnal";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.0.6";
  public static final String APP_NAME = "tradiationnal";
  public static final String TRADIATIONAL_BANNER_ADS = "YOUR_BANNER_AD_UNIT_ID";
  public static final String TRADIATIONAL_INTERSITIAL_ADS = "YOUR_INTERSTITIAL_AD_UNIT_ID";
  public static final String TRADIATIONAL_OPEN_ADS = "YOUR_APP_OPEN_AD_UNIT_ID";
}
