package uk.co.alviro.creditcard;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String BUILD_TYPE = "releaseFD";
  public static final String FLAVOR = "aquaProd";
  public static final int VERSION_CODE = 1901281555;
  public static final String VERSION_NAME = "2.0.14";
  public static final String BASE_URL = "https://portal-mobile.example/";
  public static final String BUILD_ENVIRONMENT = "PROD";
  public static final String CHAT_FEATURE_ON = "false";
  public static final String CHAT_CAMPAIGN_ID_UAT = "null";
  public static final String CHAT_ENGAGEMENT_ID_UAT = "null";
  public static final String CHAT_CAMPAIGN_ID = "YOUR_CHAT_CAMPAIGN_ID";
  public static final String CHAT_ENGAGEMENT_ID = "YOUR_CHAT_ENGAGEMENT_ID";
  public static final String GIT_SHA = "66ccdfd";
  public static final String GIT_AUTHOR = "Alex Sample";
  public static final String BUILD_AUTHOR = "Alex Sample";
  public static final String BUILD_TIMESTAMP = "28-01-2019 15:55:20.657+0000";
  public static final String GIT_COMMENT = "Turn off resource shrinking and minify as they don't work with GenerateJSONAdapter used for Moshi codegen";
  public static final String FLAVOR_brand = "aqua";
  public static final String APPLICATION_ID = "com.fd.accessplusecs.aqua";
  public static final String BRAND_NAME = "Aqua";
  public static final String CHAT_BRAND_ID = "YOUR_CHAT_BRAND_ID";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
  public static final String FLAVOR_environment = "prod";
  public static final String OS_VARIANT = "Android";
  public static final String SHA256_CERTIFICATE_HASH = "kZQYFTYYME/CwwQzYRRbTQXJ4BkPqZpVi3j+FE+Bo3U=";
}
