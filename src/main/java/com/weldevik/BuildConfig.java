/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.weldevik;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.weldevik";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "4.0.32-2";
}
