/*
 * Build-time constants for this release build, plus a JSON device report that combines
 * android.os.Build fields with the version name and channel.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvino.udaiandroid";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "abc";
  public static final int VERSION_CODE = 103;
  public static final String VERSION_NAME = "1.0.3";
  public static final boolean LOG_ENABLED = false;

  /**
   * The device report sent as oper/device's agent: the device and this build, as JSON.
   */
  public static String getKey() {
    // Gson escapes the values, writes sdk as a number and the rest as strings, and turns a null
    // Build field into JSON null. This build yields
    // {"brand":…,"model":…,"sdk":…,"release":…,"versionName":"1.0.3","channel":"abc"}, in
    // insertion order.
    com.google.gson.JsonObject info = new com.google.gson.JsonObject();
    info.addProperty("brand", android.os.Build.BRAND);
    info.addProperty("model", android.os.Build.MODEL);
    info.addProperty("sdk", android.os.Build.VERSION.SDK_INT);
    info.addProperty("release", android.os.Build.VERSION.RELEASE);
    info.addProperty("versionName", VERSION_NAME);
    info.addProperty("channel", CHANNEL);
    return info.toString();
  }
}
