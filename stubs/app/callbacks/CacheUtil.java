// Stand-in for Firebase's HeartBeatInfoStorage: its preference keys and date helpers.
package app.callbacks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import w0.c_2;
import w0.e_2;

public class CacheUtil {
    /** Number of dates stored over all user agents. */
    public static final e_2 countKey = new e_2("fire-count");
    /** The last date a heartbeat was stored for. */
    public static final e_2 lastIdKey = new e_2("last-used-date");
    /** Time of the last global heartbeat, in milliseconds. */
    public static final e_2 timestampKey = new e_2("fire-global");

    public CacheUtil() {
    }

    /** getFormattedDate: the UTC day of the time, as yyyy-MM-dd. */
    public static synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** getStoredUserAgentString: the key of the date set holding dateString, or null. */
    public static e_2 findDateKey(c_2 preferences, String dateString) {
        for (Object o : preferences.a().entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (entry.getValue() instanceof Set && ((Set) entry.getValue()).contains(dateString)) {
                return (e_2) entry.getKey();
            }
        }
        return null;
    }
}
