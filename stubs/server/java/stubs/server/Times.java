// Stands in for the backend's clock: the data's times are written relative to the server's clock.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Relative times in the data files, resolved against {@link StandInServer#clock} when a reply is
 * written: "{now-2d}" is epoch seconds two days ago, "{today+10h:ms}" epoch milliseconds of 10:00
 * today, "{today-1d:date}" yesterday as yyyy-MM-dd. Offsets are d (days), h (hours), m (minutes).
 */
final class Times {

    private static final Pattern RELATIVE = Pattern.compile("\\{(now|today)((?:[+-]\\d+[dhm])*)(?::(ms|date))?}");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhm])");

    private Times() {
    }

    static long nowMillis() {
        return StandInServer.clock.millis();
    }

    static ZoneId zone() {
        return ZoneId.systemDefault();
    }

    /** Epoch milliseconds of a relative time, a number of seconds or milliseconds, or 0. */
    static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return 0;
        }
        Matcher m = RELATIVE.matcher(e.getAsString());
        if (m.matches()) {
            return at(m);
        }
        long n = e.getAsLong();
        return n < 100_000_000_000L ? n * 1000 : n;
    }

    private static long at(Matcher m) {
        long t = m.group(1).equals("now") ? nowMillis()
                : LocalDate.now(StandInServer.clock.withZone(zone())).atStartOfDay(zone()).toInstant().toEpochMilli();
        Matcher o = OFFSET.matcher(m.group(2));
        while (o.find()) {
            long unit = o.group(2).equals("d") ? 86_400_000L : o.group(2).equals("h") ? 3_600_000L : 60_000L;
            t += Long.parseLong(o.group(1)) * unit;
        }
        return t;
    }

    /** The value of a relative time string, or null when the string is none. */
    static JsonElement value(String s) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) {
            return null;
        }
        long t = at(m);
        if ("date".equals(m.group(3))) {
            return new JsonPrimitive(Instant.ofEpochMilli(t).atZone(zone()).toLocalDate().toString());
        }
        return new JsonPrimitive("ms".equals(m.group(3)) ? t : t / 1000);
    }
}
