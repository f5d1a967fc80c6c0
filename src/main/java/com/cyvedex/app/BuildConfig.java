package com.cyvedex.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.cyvedex.app";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "0.8.11";
  public static final String API_BASE_URL = "https://service-host.example";
  public static final String BUILD_DATE = "2026-10-23";
  public static final String FIREBASE_WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
  public static final String MAP_STYLE_URL = "https://tiles.openfreemap.org/styles/liberty";
  public static final String WEB_BASE_URL = "https://service-host.example";
  public static final String DEV_AUTH_TOKEN = "dev-token";
  public static final String DEV_TEST_ROLE = "developer";
}
