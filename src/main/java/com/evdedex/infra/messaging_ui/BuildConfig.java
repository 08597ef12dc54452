package com.evdedex.infra.messaging_ui;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.evdedex.infra.messaging_ui";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 350;
  public static final String VERSION_NAME = "3.5.0.496";
}
