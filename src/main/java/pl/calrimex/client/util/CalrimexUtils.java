package pl.calrimex.client.util;

import android.util.Log;

/**
 * Logging under one tag, and names that identify classes in stored data.
 */
public class CalrimexUtils {

    private CalrimexUtils() {
    }

    /**
     * Logs at debug level, only when DBG is on.
     */
    public static void log(String message) {
        if (CalrimexConstants.DBG) {
            Log.d(CalrimexConstants.TAG, message);
        }
    }

    public static void logError(String message) {
        Log.e(CalrimexConstants.TAG, message);
    }

    /**
     * The simple name of the class, e.g. "Grade" for Grade.class.
     */
    public static String getClassId(Class clazz) {
        return clazz.getSimpleName();
    }
}
