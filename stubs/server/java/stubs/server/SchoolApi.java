// Stands in for the backend's school endpoints (classes, tests, homework, live classes, attendance, messages, alerts, certificates, resources).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.AccountApi.pick;
import static stubs.server.AccountApi.success;
import static stubs.server.School.flag;
import static stubs.server.School.nodes;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.open;
import static stubs.server.StandInServer.school;

/**
 * The school's work for one user: a student sees what is published to the student's section, a
 * teacher what goes to the teacher's sections. Submissions, attendance, lesson plans, add-ons and
 * alert views posted by the app are kept and show in what is asked afterwards.
 */
final class SchoolApi {

    private SchoolApi() {
    }

    static void register() {
        on("GET", "user_management/apis/v1/grades_sections_subjects_books", c -> grades(c.user, true));
        on("GET", "user_management/apis/v1/grades_sections_subjects", c -> grades(c.user, false));
        on("GET", "user_management/apis/v1/get_teacher_section_subjects_map", c -> {
            JsonObject out = new JsonObject();
            out.add("section_subjects_map", c.user.has("section_subjects_map") ? c.user.get("section_subjects_map") : null);
            out.add("student_section_subjects_map", c.user.has("student_section_subjects_map") ? c.user.get("student_section_subjects_map") : null);
            return out;
        });
        on("POST", "user_management/apis/v1/update_teacher_section_subjects_map", c -> {
            if (!c.isTeacher()) {
                return StandInServer.Reply.error(403, "Only teachers map classes and subjects");
            }
            for (String f : new String[]{"section_subjects_map", "student_section_subjects_map"}) {
                if (c.json().has(f)) {
                    c.user.add(f, c.json().get(f));
                }
            }
            return success(true, "Classes and subjects saved");
        });
        on("GET", "user_management/apis/v1/sections", c -> {
            JsonArray out = new JsonArray();
            for (int id : school.sectionsOf(c.user)) {
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("full_name", school.sectionName(id));
                out.add(s);
            }
            return out;
        });
        on("GET", "api/v1/subjects", c -> School.array(subjects(c.user).stream().map(s -> str(s, "name")).distinct().collect(Collectors.toList())));
        on("GET", "user_management/apis/v1/student/all_subjects", c -> School.array(subjects(c.user).stream().map(s -> str(s, "name")).distinct().collect(Collectors.toList())));
        on("GET", "user_management/apis/v1/student/lnp_subject_filters", c -> {
            JsonArray out = new JsonArray();
            subjects(c.user).forEach(s -> out.add(pick(s, "guid", "name")));
            return out;
        });
        on("GET", "user_management/apis/v1/group_students", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject s : AccountApi.students(Integer.parseInt(c.q("id")))) {
                JsonObject p = s.getAsJsonObject("profile");
                JsonObject o = pick(s, "id", "username", "email", "roll_no");
                o.addProperty("name", (str(p, "first_name") + " " + str(p, "last_name")).trim());
                out.add(o);
            }
            return out;
        });
        on("GET", "user_management/apis/v1/get_sections_with_book", c -> {
            JsonArray out = new JsonArray();
            for (int id : school.sectionsOf(c.user)) {
                JsonObject g = school.gradeOfSection(id);
                if (objects(g.getAsJsonArray("subjects")).stream().anyMatch(s -> strings(s.get("book_guids")).contains(c.q("book_guid")))) {
                    JsonObject s = new JsonObject();
                    s.addProperty("id", id);
                    s.addProperty("name", school.sectionName(id));
                    out.add(s);
                }
            }
            return out;
        });

        Tests.register();

        on("GET", "user_management/apis/v1/get_live_classes", c -> liveClasses(c.user, null));
        on("POST", "user_management/apis/v1/live_classes_student", c -> liveClasses(c.user, subjectFilter(c.json())));
        on("POST", "user_management/apis/v1/mark_my_attendance", c -> {
            JsonObject live = school.find("live_classes", "id", str(c.json(), "live_class_id"));
            if (live == null || !visible(c.user, live)) {
                return StandInServer.Reply.error(404, "No such live class");
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("live_class_id", str(live, "id"));
            mark.addProperty("user_id", c.userId());
            mark.addProperty("joined_at", Times.nowMillis());
            school.add("live_class_attendance", mark);
            return success(true, "Attendance marked");
        });

        Attendance.register();

        on("POST", "user_management/apis/v1/notifications_student", c -> messages(c.user, c.json(), c.base));
        on("POST", "user_management/apis/v1/search_notifications", c -> searchMessages(c.user, c.json()));

        on("GET", "user_management/apis/v1/get_alerts", c -> alerts(c.user));
        on("POST", "user_management/apis/v1/mark_as_viewed", c -> markViewed(c,
                c.q("viewed_time") == null ? String.valueOf(Times.nowMillis() / 1000) : c.q("viewed_time")));
        on("GET", "user_management/apis/v1/get_certificates", c -> certificates(c.user, c.base));
        open("GET", "certificates/{user}/{book}", c -> {
            JsonObject user = Packages.signer(c);
            JsonObject book = school.book(c.param(1).replace(".pdf", ""));
            if (user == null || book == null || !flag(certificate(user, book, c.base), "certificate_issued")) {
                return StandInServer.Reply.error(404, "No certificate");
            }
            JsonObject p = user.getAsJsonObject("profile");
            return Packages.pdf("Certificate of completion", List.of(str(p, "first_name") + " " + str(p, "last_name")
                    + " completed " + str(book, "name") + ", " + str(school.object("school"), "name")));
        });
        open("GET", "attachments/{id}/{name}", c -> {
            JsonObject file = attachment(c.param(0));
            return file == null || Packages.signer(c) == null ? StandInServer.Reply.error(404, "No such file") : fileBytes(file);
        });
        on("GET", "user_management/apis/v1/get_student_subject_reports", c -> report(c.user, false));
        on("GET", "user_management/apis/v1/get_student_class_reports", c -> report(c.user, true));

        on("GET", "user_management/apis/v1/no_of_lesson_plans", c -> {
            JsonObject out = new JsonObject();
            JsonObject book = school.book(c.q("book_guid"));
            if (book != null) {
                objects(book.getAsJsonObject("toc").getAsJsonArray("childs")).stream().filter(ch -> ch.has("lesson_plan_days"))
                        .forEach(ch -> out.add(str(ch, "guid"), ch.get("lesson_plan_days")));
            }
            return out;
        });
        on("GET", "user_management/apis/v1/marked_lesson_plans", c -> {
            JsonObject out = new JsonObject();
            for (JsonObject m : school.where("lesson_plans", m -> String.valueOf(c.q("book_guid")).equals(str(m, "book_guid"))
                    && String.valueOf(c.q("group_id")).equals(str(m, "group_id")))) {
                out.add(str(m, "chapter_guid"), m.get("lps_marked_data"));
            }
            return out;
        });
        on("POST", "user_management/apis/v1/mark_lesson_plan", c -> {
            JsonObject body = c.json();
            if (!c.isTeacher() || str(body, "chapter_guid") == null) {
                return StandInServer.Reply.error(422, "A teacher, a book, a chapter and a class are needed");
            }
            school.remove("lesson_plans", m -> str(m, "book_guid").equals(str(body, "book_guid"))
                    && str(m, "chapter_guid").equals(str(body, "chapter_guid")) && str(m, "group_id").equals(str(body, "group_id")));
            JsonObject m = pick(body, "book_guid", "chapter_guid", "group_id");
            m.add("lps_marked_data", School.get(body, "lps_marked_data"));
            school.add("lesson_plans", m);
            return success(true, "Lesson plan marked");
        });

        Resources.register();
    }

    // ---- classes and subjects

    /** The grades the user works in (a teacher's sections, or a student's own), with their subjects (and books). */
    private static JsonArray grades(JsonObject user, boolean books) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (int sectionId : school.sectionsOf(user)) {
            if (books && user.has("section_subjects_map") && user.get("section_subjects_map").isJsonObject()
                    && !user.getAsJsonObject("section_subjects_map").has(String.valueOf(sectionId))) {
                continue; // a section the teacher no longer chose to teach
            }
            JsonObject g = school.gradeOfSection(sectionId);
            JsonObject grade = out.computeIfAbsent(str(g, "guid"), k -> {
                JsonObject o = pick(g, "id", "guid", "name");
                o.add("sections", new JsonArray());
                return o;
            });
            JsonObject section = pick(school.section(sectionId), "id", "name");
            JsonArray subjects = new JsonArray();
            List<String> mapped = user.has("section_subjects_map") ? strings(user.getAsJsonObject("section_subjects_map").get(String.valueOf(sectionId))) : null;
            for (JsonObject s : objects(g.getAsJsonArray("subjects"))) {
                if (mapped == null || mapped.isEmpty() || !books || mapped.contains(str(s, "guid"))) {
                    subjects.add(books ? pick(s, "guid", "name", "book_guids") : pick(s, "guid", "name"));
                }
            }
            section.add("subjects", subjects);
            grade.getAsJsonArray("sections").add(section);
        }
        return School.array(out.values());
    }

    /** The subjects of the user's grade(s); for a teacher the mapped ones when a map is saved. */
    static List<JsonObject> subjects(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject grade : objects(grades(user, false))) {
            for (JsonObject section : objects(grade.getAsJsonArray("sections"))) {
                for (JsonObject s : objects(section.getAsJsonArray("subjects"))) {
                    if (out.stream().noneMatch(o -> str(o, "guid").equals(str(s, "guid")))) {
                        out.add(s);
                    }
                }
            }
        }
        return out;
    }

    static String subjectName(String guid) {
        for (JsonObject g : objects(school.list("grades"))) {
            for (JsonObject s : objects(g.getAsJsonArray("subjects"))) {
                if (guid.equals(str(s, "guid"))) {
                    return str(s, "name");
                }
            }
        }
        return guid;
    }

    /** Whether a record published to sections (and roles, if it names them) reaches the user. */
    static boolean visible(JsonObject user, JsonObject record) {
        List<String> roles = strings(record.get("roles"));
        if (!roles.isEmpty() && !roles.contains(School.isTeacher(user) ? "teacher" : "student")) {
            return false;
        }
        List<Integer> mine = school.sectionsOf(user);
        return strings(record.get("sections")).stream().map(Integer::valueOf).anyMatch(mine::contains);
    }

    /** The subject guids of an AssessmentBySubjectFilter body, or null for all. */
    static List<String> subjectFilter(JsonObject body) {
        List<String> guids = strings(School.get(body, "subject_guids"));
        return guids.isEmpty() ? null : guids;
    }

    static boolean inSubjects(JsonObject record, List<String> filter) {
        return filter == null || strings(record.get("subjects")).stream().anyMatch(filter::contains)
                || filter.contains(str(record, "subject"));
    }

    // ---- live classes

    private static JsonArray liveClasses(JsonObject user, List<String> filter) {
        JsonArray out = new JsonArray();
        for (JsonObject l : school.where("live_classes", l -> visible(user, l) && inSubjects(l, filter))) {
            JsonObject o = pick(l, "id", "subject_name", "topic_name", "start_time", "end_time");
            JsonObject teacher = school.user(l.get("teacher_id").getAsInt());
            JsonObject p = teacher.getAsJsonObject("profile");
            o.addProperty("teacher_name", str(p, "first_name") + " " + str(p, "last_name"));
            o.add("data", pick(l, "meeting_provider", "meeting_link", "meeting_recording_link"));
            o.addProperty("attended", !school.where("live_class_attendance", a -> str(a, "live_class_id").equals(str(l, "id"))
                    && a.get("user_id").getAsInt() == user.get("id").getAsInt()).isEmpty());
            out.add(o);
        }
        return out;
    }

    // ---- messages

    private static JsonArray messages(JsonObject user, JsonObject filter, String base) {
        List<String> subjects = filter == null ? null : subjectFilter(filter);
        long from = filter == null ? 0 : Times.millis(School.get(filter, "start_time"));
        long to = filter == null ? 0 : Times.millis(School.get(filter, "end_time"));
        JsonArray out = new JsonArray();
        for (JsonObject m : school.where("messages", m -> visible(user, m) || m.get("from_user").getAsInt() == user.get("id").getAsInt())) {
            long at = Times.millis(m.get("published_on"));
            if (!inSubjects(m, subjects) || (from > 0 && at < from) || (to > 0 && at > to)) {
                continue;
            }
            out.add(message(m, user, base));
        }
        return out;
    }

    private static JsonObject message(JsonObject m, JsonObject user, String base) {
        JsonObject o = pick(m, "id", "heading", "message");
        o.addProperty("subject", subjectName(str(m, "subject")));
        o.addProperty("published_on", Times.millis(m.get("published_on")) / 1000);
        JsonObject from = school.user(m.get("from_user").getAsInt());
        o.addProperty("user_id", str(from, "id"));
        o.addProperty("from_user", str(from.getAsJsonObject("profile"), "first_name") + " " + str(from.getAsJsonObject("profile"), "last_name"));
        o.add("sections", School.array(strings(m.get("sections")).stream().map(s -> school.sectionName(Integer.parseInt(s))).collect(Collectors.toList())));
        o.add("students", new JsonArray());
        JsonArray attachments = new JsonArray();
        for (String id : strings(m.get("attachments"))) {
            JsonObject file = attachment(id);
            JsonObject a = new JsonObject();
            a.addProperty("guid", id);
            a.addProperty("name", str(file, "file_name"));
            a.addProperty("player", "other");
            a.addProperty("download_id", id);
            a.addProperty("download_url", fileUrl(id, user, base));
            attachments.add(a);
        }
        o.add("attachments", attachments);
        JsonObject launch = new JsonObject();
        launch.addProperty("module", "notifications");
        JsonObject meta = new JsonObject();
        meta.addProperty("id", str(m, "id"));
        meta.addProperty("is_attachment_present", attachments.size() > 0);
        launch.add("metadata", meta);
        o.add("launch_data", launch);
        return o;
    }

    /** Messages whose heading or text holds the keyword, of the subjects (names) and sections (names) asked. */
    private static JsonArray searchMessages(JsonObject user, JsonObject body) {
        String keyword = String.valueOf(str(body, "search_string")).toLowerCase().trim();
        List<String> subjects = strings(School.get(body, "subjects"));
        List<String> sections = strings(School.get(body, "sections"));
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(messages(user, null, ""))) {
            boolean text = keyword.isEmpty() || keyword.equals("null") || (str(m, "heading") + " " + str(m, "message")).toLowerCase().contains(keyword);
            boolean subject = subjects.isEmpty() || subjects.stream().anyMatch(s -> s.equalsIgnoreCase(str(m, "subject")));
            boolean section = sections.isEmpty() || strings(m.get("sections")).stream().anyMatch(s -> sections.stream()
                    .anyMatch(q -> q.equalsIgnoreCase(s) || school.sectionName(toInt(q)).equalsIgnoreCase(s)));
            if (text && subject && section) {
                out.add(pick(m, "id", "heading", "message", "subject", "sections", "students"));
            }
        }
        return out;
    }

    private static int toInt(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : -1;
    }

    // ---- alerts and certificates

    private static JsonArray alerts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject a : school.where("alerts", a -> visible(user, a))) {
            JsonObject state = school.where("alert_states", s -> str(s, "alert_id").equals(str(a, "id"))
                    && s.get("user_id").getAsInt() == user.get("id").getAsInt()).stream().findFirst().orElse(new JsonObject());
            JsonObject o = pick(a, "id", "title", "message", "type", "start_time", "launch_data");
            o.addProperty("viewed_time", state.has("viewed_time") ? state.get("viewed_time").getAsLong() : 0);
            out.add(o);
        }
        return out;
    }

    private static Object markViewed(StandInServer.Call c, String value) {
        JsonObject alert = school.find("alerts", "id", c.q("alert_id"));
        if (alert == null || !visible(c.user, alert)) {
            return StandInServer.Reply.error(404, "No such alert");
        }
        JsonObject state = school.where("alert_states", s -> str(s, "alert_id").equals(c.q("alert_id")) && s.get("user_id").getAsInt() == c.userId())
                .stream().findFirst().orElse(null);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("alert_id", c.q("alert_id"));
            state.addProperty("user_id", c.userId());
            school.add("alert_states", state);
        }
        state.addProperty("viewed_time", (long) Double.parseDouble(value));
        return success(true, "Saved");
    }

    private static JsonObject certificates(JsonObject user, String base) {
        JsonArray data = new JsonArray();
        for (JsonObject book : school.booksOf(user)) {
            if (school.find("certificate_rules", "book", str(book, "guid")) != null) {
                data.add(certificate(user, book, base));
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** Progress toward a book's certificate: the percentage of its assets viewed, and practice quizzes passed, from the user's usages and results. */
    private static JsonObject certificate(JsonObject user, JsonObject book, String base) {
        JsonObject rule = school.find("certificate_rules", "book", str(book, "guid"));
        int userId = user.get("id").getAsInt();
        List<JsonObject> assets = nodes(book.getAsJsonObject("toc")).stream().filter(n -> n.has("downloadId")).collect(Collectors.toList());
        List<String> viewed = ContentApi.usages(userId).stream().map(u -> str(u, "asset_guid")).distinct().collect(Collectors.toList());
        double seen = assets.isEmpty() ? 0 : 100.0 * assets.stream().filter(a -> viewed.contains(str(a, "guid"))).count() / assets.size();
        List<JsonObject> quizzes = assets.stream().filter(a -> a.has("quiz")).collect(Collectors.toList());
        int percent = rule.get("quizzes_pass_percent").getAsInt();
        long passed = quizzes.stream().filter(q -> ContentApi.results(userId).stream().anyMatch(r -> str(q, "guid").equals(str(r, "asset_guid"))
                && r.has("percent") && r.get("percent").getAsDouble() >= percent)).count();
        int min = rule.get("min_content_to_view").getAsInt();
        boolean issued = seen >= min && passed >= quizzes.size();
        JsonObject o = new JsonObject();
        o.addProperty("book_name", str(book, "name"));
        o.addProperty("book_icon_url", base + "/covers/" + str(book, "guid") + ".png");
        o.addProperty("current_content_viewed", seen);
        o.addProperty("min_content_to_view", min);
        o.addProperty("quizzes_passed", passed);
        o.addProperty("total_quizzes", quizzes.size());
        o.addProperty("quizzes_pass_percent", percent);
        o.addProperty("certificate_issued", issued);
        o.addProperty("issued_at", issued ? Times.nowMillis() / 1000 : 0);
        String u = str(user, "id");
        o.addProperty("certificate_url", issued ? base + "/certificates/" + u + "/" + str(book, "guid") + ".pdf?u=" + u
                + "&sig=" + Packages.sign(u + "/" + u) : "");
        return o;
    }

    /** Syllabus completion as CSV: per student (class report) or per subject (subject report) of the teacher's sections. */
    private static byte[] report(JsonObject user, boolean byStudent) {
        StringBuilder csv = new StringBuilder(byStudent ? "Class,Student,Book,Completed assets,Total assets,Completion %\n"
                : "Class,Subject,Book,Average completion %\n");
        for (int section : school.sectionsOf(user)) {
            JsonObject grade = school.gradeOfSection(section);
            for (JsonObject subject : objects(grade.getAsJsonArray("subjects"))) {
                for (String guid : strings(subject.get("book_guids"))) {
                    JsonObject book = school.book(guid);
                    long total = nodes(book.getAsJsonObject("toc")).stream().filter(n -> n.has("downloadId")).count();
                    double sum = 0;
                    List<JsonObject> students = AccountApi.students(section);
                    for (JsonObject s : students) {
                        long done = Analytics.completed(s.get("id").getAsInt(), book);
                        double pct = total == 0 ? 0 : 100.0 * done / total;
                        sum += pct;
                        if (byStudent) {
                            JsonObject p = s.getAsJsonObject("profile");
                            csv.append(school.sectionName(section)).append(',').append(str(p, "first_name")).append(' ').append(str(p, "last_name"))
                                    .append(',').append(str(book, "name")).append(',').append(done).append(',').append(total)
                                    .append(',').append(Math.round(pct)).append('\n');
                        }
                    }
                    if (!byStudent) {
                        csv.append(school.sectionName(section)).append(',').append(str(subject, "name")).append(',').append(str(book, "name"))
                                .append(',').append(students.isEmpty() ? 0 : Math.round(sum / students.size())).append('\n');
                    }
                }
            }
        }
        return csv.toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- attachments

    /** A school file (test paper, solutions, message attachment, upload) by id. */
    static JsonObject attachment(String id) {
        JsonObject file = school.find("attachments", "id", id);
        return file != null ? file : school.find("uploads", "id", id);
    }

    static String fileUrl(String id, JsonObject user, String base) {
        String u = str(user, "id");
        return base + "/attachments/" + id + "/" + str(attachment(id), "file_name") + "?u=" + u + "&sig=" + Packages.sign(id + "/" + u);
    }

    static byte[] fileBytes(JsonObject file) {
        byte[] uploaded = school.files.get(str(file, "id"));
        return uploaded != null ? uploaded : Packages.pdf(str(file, "file_name"), strings(file.get("pages")));
    }

    /** content_assets/{id}/original_attachment: a K12 test's package, or a file's link ({url}) when is_redirect=false. */
    static Object originalAttachment(StandInServer.Call c) {
        String id = c.param(0);
        JsonObject test = Tests.objective(id);
        if (test != null) {
            return Tests.visibleTo(c.user, test) ? Tests.testPackage(test) : StandInServer.Reply.error(403, "This test is not for you");
        }
        JsonObject file = attachment(id);
        JsonObject addOn = school.find("toc_add_ons", "attachment_guid", id);
        if (file == null && addOn == null) {
            return StandInServer.Reply.error(404, "No such attachment");
        }
        if (file == null) {
            file = attachment(str(addOn, "attachment_guid"));
        }
        if ("false".equals(c.q("is_redirect"))) {
            JsonObject out = new JsonObject();
            out.addProperty("url", fileUrl(str(file, "id"), c.user, c.base));
            return out;
        }
        return fileBytes(file);
    }

    /** The chapters of the book whose every lesson-plan day the class (group) has marked done. */
    static List<String> completedLessonPlans(String bookGuid, String groupId) {
        List<String> out = new ArrayList<>();
        JsonObject book = school.book(bookGuid);
        for (JsonObject m : school.where("lesson_plans", m -> String.valueOf(bookGuid).equals(str(m, "book_guid"))
                && String.valueOf(groupId).equals(str(m, "group_id")))) {
            JsonElement marked = m.get("lps_marked_data");
            JsonObject chapter = objects(book.getAsJsonObject("toc").getAsJsonArray("childs")).stream()
                    .filter(ch -> str(ch, "guid").equals(str(m, "chapter_guid"))).findFirst().orElse(null);
            if (chapter != null && marked != null && marked.isJsonObject() && chapter.has("lesson_plan_days")
                    && marked.getAsJsonObject().entrySet().stream().filter(e -> e.getValue().getAsBoolean()).count()
                    >= chapter.get("lesson_plan_days").getAsInt()) {
                out.add(str(chapter, "guid"));
            }
        }
        return out;
    }
}
