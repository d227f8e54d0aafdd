package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvino.udaiandroid";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "abc";
  /**
   * Integer form of VERSION_NAME, e.g. 1.0.3 is written as 103.
   */
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
  public static final boolean LOG_ENABLED = false;
}
