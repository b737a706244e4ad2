// Stands in for the backend's attendance endpoints (student calendar, teacher marking, day/session status, CSV overview).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static stubs.server.AccountApi.success;
import static stubs.server.School.flag;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.school;

/**
 * Attendance by section, day (epoch seconds of its local midnight) and session: teachers mark and
 * confirm it, students see their confirmed days against the class average.
 */
final class Attendance {

    private Attendance() {
    }

    static void register() {
        on("GET", "user_management/apis/attendance/v1/get_attendance_values", c -> {
            JsonObject out = new JsonObject();
            out.add("attendance_values", school.list("attendance_values"));
            return out;
        });
        on("GET", "user_management/apis/attendance/v1/student_attendance_data", c -> student(c.user,
                Long.parseLong(c.q("start_time")), Long.parseLong(c.q("end_time"))));
        on("GET", "user_management/apis/attendance/v1/get_attendance", c -> {
            int section = Integer.parseInt(c.q("section_id"));
            JsonObject mark = mark(section, Long.parseLong(c.q("date")), Integer.parseInt(c.q("session_no")));
            JsonArray out = new JsonArray();
            for (JsonObject s : AccountApi.students(section)) {
                JsonObject p = s.getAsJsonObject("profile");
                JsonObject o = new JsonObject();
                o.addProperty("student_id", str(s, "id"));
                o.addProperty("student_name", str(p, "first_name") + " " + str(p, "last_name"));
                o.addProperty("roll_no", str(s, "roll_no"));
                o.addProperty("attendance_id", mark == null ? null : str(mark.getAsJsonObject("data"), str(s, "id")));
                out.add(o);
            }
            return out;
        });
        on("POST", "user_management/apis/attendance/v1/mark_attendance", Attendance::markAttendance);
        on("GET", "user_management/apis/attendance/v1/day_wise_session_wise_attendance_status", c -> days(
                Integer.parseInt(c.q("section_id")), Long.parseLong(c.q("start_time")), Long.parseLong(c.q("end_time"))));
        on("GET", "user_management/apis/attendance/v1/student_wise_attendance_overview", c -> overview(Integer.parseInt(c.q("group_id"))));
    }

    private static long day(JsonElement date) {
        return Instant.ofEpochMilli(Times.millis(date)).atZone(Times.zone()).toLocalDate().atStartOfDay(Times.zone()).toEpochSecond();
    }

    private static JsonObject mark(int section, long date, int session) {
        long d = day(new com.google.gson.JsonPrimitive(date));
        return school.where("attendance", a -> a.get("section_id").getAsInt() == section && day(a.get("date")) == d
                && a.get("session_no").getAsInt() == session).stream().findFirst().orElse(null);
    }

    private static String holiday(long daySeconds) {
        return school.where("holidays", h -> day(h.get("date")) == daySeconds).stream().map(h -> str(h, "name")).findFirst().orElse(null);
    }

    private static String sessionName(int no) {
        return objects(school.list("sessions_per_day")).stream().filter(s -> s.get("session_no").getAsInt() == no)
                .map(s -> str(s, "session_name")).findFirst().orElse("Session " + no);
    }

    private static boolean present(String valueId) {
        return school.where("attendance_values", v -> v.get("id").getAsString().equals(valueId)).stream()
                .anyMatch(v -> str(v, "name").toLowerCase().contains("present"));
    }

    /** A student's confirmed sessions and the holidays between the times, with the student's and the class's share present. */
    private static JsonObject student(JsonObject user, long from, long to) {
        JsonObject days = new JsonObject();
        JsonObject holidays = new JsonObject();
        int section = school.sectionsOf(user).isEmpty() ? -1 : school.sectionsOf(user).get(0);
        String id = str(user, "id");
        int mine = 0;
        int mineTotal = 0;
        int all = 0;
        int allTotal = 0;
        for (JsonObject a : school.where("attendance", a -> a.get("section_id").getAsInt() == section && flag(a, "confirmed"))) {
            long d = day(a.get("date"));
            if (d < from || d > to) {
                continue;
            }
            for (Map.Entry<String, JsonElement> e : a.getAsJsonObject("data").entrySet()) {
                allTotal++;
                all += present(e.getValue().getAsString()) ? 1 : 0;
            }
            String value = str(a.getAsJsonObject("data"), id);
            if (value == null) {
                continue;
            }
            mineTotal++;
            mine += present(value) ? 1 : 0;
            if (!days.has(String.valueOf(d))) {
                JsonObject sd = new JsonObject();
                sd.add("sessions", new JsonArray());
                days.add(String.valueOf(d), sd);
            }
            JsonObject s = new JsonObject();
            s.addProperty("session_no", a.get("session_no").getAsInt());
            s.addProperty("session_name", sessionName(a.get("session_no").getAsInt()));
            s.addProperty("present", present(value));
            s.addProperty("status", present(value) ? "present" : "absent");
            days.getAsJsonObject(String.valueOf(d)).getAsJsonArray("sessions").add(s);
        }
        for (JsonObject h : objects(school.list("holidays"))) {
            long d = day(h.get("date"));
            if (d >= from && d <= to) {
                holidays.addProperty(String.valueOf(d), str(h, "name"));
            }
        }
        JsonObject out = new JsonObject();
        out.add("attendance_data", days);
        out.add("holiday_data", holidays);
        out.addProperty("student_avg", mineTotal == 0 ? 0 : Math.round(100.0 * mine / mineTotal));
        out.addProperty("class_avg", allTotal == 0 ? 0 : Math.round(100.0 * all / allTotal));
        return out;
    }

    /** Saves (or confirms) one session's marks: data is the student list as the app received it, each with its mark. */
    private static Object markAttendance(StandInServer.Call c) {
        JsonObject body = c.json();
        int section = body.get("section_id").getAsInt();
        if (!c.isTeacher() || !school.sectionsOf(c.user).contains(section)) {
            return StandInServer.Reply.error(403, "Only the class's teacher marks its attendance");
        }
        long date = day(body.get("date"));
        int session = body.get("session_no").getAsInt();
        JsonObject existing = mark(section, date, session);
        if (existing != null && flag(existing, "confirmed")) {
            return success(false, "This session is already confirmed");
        }
        JsonObject data = new JsonObject();
        List<JsonObject> students = AccountApi.students(section);
        for (JsonObject entry : objects(body.getAsJsonArray("data"))) {
            String value = str(entry, "attendance_id");
            String sid = str(entry, "student_id") != null ? str(entry, "student_id") : str(entry, "id");
            for (JsonObject s : students) {
                JsonObject p = s.getAsJsonObject("profile");
                if (value != null && !value.isEmpty() && (str(s, "id").equals(sid)
                        || sid == null && (str(p, "first_name") + " " + str(p, "last_name")).equals(str(entry, "student_name")))) {
                    data.addProperty(str(s, "id"), value);
                }
            }
        }
        school.remove("attendance", a -> a == existing);
        JsonObject record = new JsonObject();
        record.addProperty("section_id", section);
        record.addProperty("date", date);
        record.addProperty("session_no", session);
        record.addProperty("confirmed", body.has("confirmed") && body.get("confirmed").getAsBoolean());
        record.add("data", data);
        school.add("attendance", record);
        return success(true, record.get("confirmed").getAsBoolean() ? "Attendance confirmed" : "Attendance saved");
    }

    /** Each school day between the times (up to today) with its sessions: marked and confirmed (status) or pending, or a holiday. */
    private static JsonArray days(int section, long from, long to) {
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now(StandInServer.clock.withZone(Times.zone()));
        for (LocalDate d = Instant.ofEpochSecond(from).atZone(Times.zone()).toLocalDate(); !d.isAfter(today)
                && d.atStartOfDay(Times.zone()).toEpochSecond() <= to; d = d.plusDays(1)) {
            long seconds = d.atStartOfDay(Times.zone()).toEpochSecond();
            if (d.getDayOfWeek().getValue() == 7) {
                continue;
            }
            JsonArray sessions = new JsonArray();
            for (JsonObject s : objects(school.list("sessions_per_day"))) {
                JsonObject mark = mark(section, seconds, s.get("session_no").getAsInt());
                JsonObject o = new JsonObject();
                o.add("session_no", s.get("session_no"));
                o.add("session_name", s.get("session_name"));
                o.addProperty("status", mark != null && flag(mark, "confirmed"));
                o.addProperty("is_holiday", holiday(seconds) != null);
                sessions.add(o);
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", seconds);
            day.add("sessions", sessions);
            out.add(day);
        }
        return out;
    }

    /** CSV: each student of the section with sessions present, absent and the share present. */
    private static byte[] overview(int section) {
        StringBuilder csv = new StringBuilder("Roll no,Student,Present,Absent,Attendance %\n");
        for (JsonObject s : AccountApi.students(section)) {
            int present = 0;
            int absent = 0;
            for (JsonObject a : school.where("attendance", a -> a.get("section_id").getAsInt() == section && flag(a, "confirmed"))) {
                String v = str(a.getAsJsonObject("data"), str(s, "id"));
                if (v != null) {
                    present += present(v) ? 1 : 0;
                    absent += present(v) ? 0 : 1;
                }
            }
            JsonObject p = s.getAsJsonObject("profile");
            csv.append(str(s, "roll_no")).append(',').append(str(p, "first_name")).append(' ').append(str(p, "last_name")).append(',')
                    .append(present).append(',').append(absent).append(',').append(present + absent == 0 ? 0 : Math.round(100.0 * present / (present + absent)))
                    .append('\n');
        }
        return csv.toString().getBytes(StandardCharsets.UTF_8);
    }
}
