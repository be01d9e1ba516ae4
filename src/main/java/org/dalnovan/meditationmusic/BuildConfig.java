package org.dalnovan.meditationmusic;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "org.dalnovan.meditationmusic";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 29605;

  public static final String VERSION_NAME = "2.96";
}
