/*
 * Keeps heartbeat days in one SharedPreferences file per application id. Each agent has its own
 * "agent:"-prefixed key holding a string set of UTC days, and the "global" key holds the day of
 * the last global heartbeat. Every public method is synchronized on the instance and writes with
 * commit, so changes are on disk before the call returns. Deleting clears only agent keys, so the
 * global day survives it.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Heartbeat days per user agent and the day of the last global heartbeat, kept in the shared
 * preferences of one application id. Agent keys carry the prefix "agent:".
 */
public final class HeartBeatStorage {
    private static final String AGENT = "agent:";
    private static final String GLOBAL = "global";
    private final SharedPreferences prefs;

    public HeartBeatStorage(Context context, String applicationId) {
        prefs = context.getSharedPreferences("heartbeat-storage-" + applicationId, Context.MODE_PRIVATE);
    }

    /**
     * A new formatter per call, because SimpleDateFormat is not thread-safe and this static method
     * is not under the instance lock; millis 0 gives "1970-01-01" whatever the device time zone.
     */
    static String day(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Adds the day of {@code millis} to the agent's days; a day already there is kept once. */
    public synchronized void storeHeartBeat(String agent, long millis) {
        // The set returned by getStringSet must not be modified, so it is copied; a missing key
        // starts from an empty set.
        Set<String> dates = new HashSet<>(prefs.getStringSet(AGENT + agent, new HashSet<>()));
        // add returns false for a day already present, so a second heartbeat on the same UTC day
        // writes nothing.
        if (dates.add(day(millis))) {
            prefs.edit().putStringSet(AGENT + agent, dates).commit();
        }
    }

    public synchronized ArrayList<HeartBeatEntry> getAllHeartBeats() {
        ArrayList<HeartBeatEntry> entries = new ArrayList<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (e.getKey().startsWith(AGENT)) {
                // Every "agent:" value is taken to be a string set; zero-padded year-month-day
                // strings sort by plain text order into date order.
                ArrayList<String> dates = new ArrayList<>((Set<String>) e.getValue());
                dates.sort(null);
                // Stripping the prefix turns key "agent:x" back into agent "x".
                entries.add(new HeartBeatEntry(e.getKey().substring(AGENT.length()), dates));
            }
        }
        return entries;
    }

    public synchronized void deleteAllHeartBeats() {
        SharedPreferences.Editor editor = prefs.edit();
        // Removals only take effect at commit, so editing while iterating the map from getAll is
        // fine; the "global" key is left alone.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(AGENT)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }

    public synchronized boolean isGlobalHeartBeatDue(long millis) {
        // Due whenever no global day is stored yet; the test is by calendar day, so 23:59 UTC and
        // 00:01 UTC the next day count as different.
        return !day(millis).equals(prefs.getString(GLOBAL, null));
    }

    public synchronized void updateGlobalHeartBeat() {
        // Records the day of the current clock, not of a time passed in.
        prefs.edit().putString(GLOBAL, day(System.currentTimeMillis())).commit();
    }
}
