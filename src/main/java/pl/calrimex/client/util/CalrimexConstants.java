package pl.calrimex.client.util;

/**
 * Shared constants: a debug flag and log tag visible only within this package, preference keys for
 * notifications and registration, and the names of the notification types.
 */
public class CalrimexConstants {
  /**
   * Package-private, so only classes in pl.calrimex.client.util can read DBG and TAG.
   */
  static final boolean DBG = true; // DEBUG
  static final String TAG = "calrimex-client-log";
  public static final String ENABLE_NOTIFICATIONS = "enable_notifications";
  public static final String ENABLED_NOTIFICATION_TYPES = "enabled_notification_types";
  public static final String[] NOTIFICATION_TYPES = {"announcements", "grades", "events", "lucky_numbers"};
  public static final String REGISTER = "register";
}
