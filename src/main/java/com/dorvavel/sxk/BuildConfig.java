package com.dorvavel.sxk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorvavel.sxk";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.1";
  public static final String versionSuffix = "";
  public static final Boolean isRelease = Boolean.valueOf(true);
  public static final int VERSION_CODE = 34;
}
