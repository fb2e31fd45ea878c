/*
 * Compile-time constants for the device module's release build: mocking, logging and debug are
 * off, and EXPORT_PACKAGE names its export package.
 */
package device.export;

public final class DeviceExportConfig {
  public static final String BUILD_TYPE = "release";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_SECRET = "YOUR_APP_SECRET";
  public static final boolean ENABLE_MOCK = false;
  public static final boolean ENABLE_LOGGING = false;
  public static final boolean DEBUG = false;
  public static final String EXPORT_PACKAGE = "com.fenvatia.haoqing.device.export";
}
