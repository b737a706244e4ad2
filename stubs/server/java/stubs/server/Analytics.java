// Stands in for the backend's analytics: scores results and sums usages into the analytics the app asks for.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.School.get;
import static stubs.server.School.nodes;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.school;

/**
 * Every analytic is worked out when asked, from what the app posted: results are scored against
 * the quiz's correct options when they arrive, usages give learning and practice time (their
 * active_duration, in seconds), and the class figures are the averages over the user's section.
 */
final class Analytics {

    private Analytics() {
    }

    static void register() {
        on("GET", "user_management/apis/admin/student_books", c -> {
            JsonArray out = new JsonArray();
            school.booksOf(c.user).forEach(b -> {
                JsonObject o = new JsonObject();
                o.addProperty("book_id", str(b, "guid"));
                out.add(o);
            });
            return out;
        });
        on("POST", "get_subject_wise_summaries_v11", c -> subjectWise(c.user, strings(get(c.json(), "book_ids")),
                Times.millis(get(c.json(), "start_time")), Times.millis(get(c.json(), "end_time"))));
        on("GET", "get_book_analytics/{book}", c -> {
            JsonObject book = school.book(c.param(0));
            if (book == null) {
                return StandInServer.Reply.error(404, "No such book");
            }
            long[] t = times(c.userId(), book, null);
            JsonObject out = new JsonObject();
            out.addProperty("book_guid", str(book, "guid"));
            out.addProperty("name", str(book, "name"));
            out.addProperty("learn_time", clock(t[0]));
            out.addProperty("practice_time", clock(t[1]));
            out.addProperty("practice_test_time", clock(t[1]));
            out.addProperty("test_time", clock(t[2]));
            return out;
        });
        on("GET", "get_chapter_analytics_v2/{book}/{chapter}", c -> chapter(c.userId(), c.param(0), c.param(1)));
        on("GET", "get_chapter_asset_usages/{book}/{chapter}", c -> {
            JsonObject book = school.book(c.param(0));
            JsonObject chapter = book == null ? null : chapterOf(book, c.param(1));
            JsonArray assets = new JsonArray();
            if (chapter != null) {
                for (JsonObject a : nodes(chapter)) {
                    long seconds = ContentApi.usages(c.userId()).stream().filter(u -> str(a, "guid").equals(str(u, "asset_guid")))
                            .mapToLong(Analytics::seconds).sum();
                    if (a.has("downloadId") && seconds > 0) {
                        JsonObject o = new JsonObject();
                        o.addProperty("asset_name", str(a, "name"));
                        o.addProperty("player", str(a, "player"));
                        o.addProperty("duration", clock(seconds));
                        assets.add(o);
                    }
                }
            }
            JsonObject learn = new JsonObject();
            learn.add("assets", assets);
            JsonArray out = new JsonArray();
            out.add(learn);
            return out;
        });
        on("GET", "assessment/apis/k12/generate_student_assessment_summary_report_template", c -> {
            JsonObject user = c.q("user_id") == null ? c.user : school.user(Integer.parseInt(c.q("user_id")));
            if (user == null || (user != c.user && !c.isTeacher())) {
                return StandInServer.Reply.error(403, "Not your report");
            }
            List<String> lines = new ArrayList<>();
            for (JsonObject r : ContentApi.results(user.get("id").getAsInt())) {
                JsonObject s = r.getAsJsonObject("score_data");
                if (s != null) {
                    lines.add(str(s, "name") + ": " + str(s, "marks_scored") + " / " + str(s, "total") + " (" + Math.round(s.get("percent").getAsDouble()) + "%)");
                }
            }
            JsonObject p = user.getAsJsonObject("profile");
            return Packages.pdf("Report card: " + str(p, "first_name") + " " + str(p, "last_name"), lines.isEmpty() ? List.of("No assessments yet") : lines);
        });
    }

    // ---- scoring

    /** Scores a posted result against its quiz (a test's by published id, else the asset's), into "score_data" and "percent". */
    static void score(JsonObject result) {
        JsonObject test = Tests.objective(str(result, "published_id"));
        JsonObject quiz = test != null ? Tests.quiz(test) : null;
        if (quiz == null) {
            JsonObject[] found = str(result, "asset_download_id") == null ? null : school.asset(str(result, "asset_download_id"));
            if (found == null && str(result, "asset_guid") != null) {
                found = school.asset(str(result, "asset_guid"));
            }
            quiz = found != null && found[0].has("quiz") ? Packages.quizJson(school.quiz(str(found[0], "quiz"))) : null;
        }
        if (quiz == null) {
            return;
        }
        Map<String, List<String>> chosen = new HashMap<>();
        JsonArray answers = answers(result);
        for (JsonObject a : objects(answers)) {
            String id = first(a, "question_id", "questionId", "qid", "id");
            JsonElement sel = null;
            for (String k : new String[]{"selected_options", "selectedOptions", "selected", "answers", "answer", "user_answer"}) {
                sel = sel != null ? sel : get(a, k);
            }
            if (id != null && sel != null && !sel.isJsonNull()) {
                chosen.put(id, sel.isJsonArray() ? strings(sel) : List.of(sel.getAsString()));
            }
        }
        int correct = 0;
        int wrong = 0;
        JsonArray questions = new JsonArray();
        int index = 0;
        for (JsonObject q : objects(quiz.getAsJsonArray("questions"))) {
            List<String> right = strings(q.get("correct_options"));
            List<String> sel = chosen.getOrDefault(str(q, "id"), List.of());
            boolean ok = !sel.isEmpty() && sel.containsAll(right) && right.containsAll(sel);
            correct += ok ? 1 : 0;
            wrong += !sel.isEmpty() && !ok ? 1 : 0;
            JsonObject o = new JsonObject();
            o.addProperty("question_id", str(q, "id"));
            o.add("selected_options", School.array(sel));
            o.add("correct_options", School.array(right));
            o.addProperty("correct", ok);
            o.addProperty("section_name", str(quiz.getAsJsonArray("quiz_sections").get(0).getAsJsonObject(), "name"));
            o.addProperty("concept", str(q, "concept"));
            o.addProperty("difficulty", "medium");
            o.addProperty("questionIndex", index++);
            questions.add(o);
        }
        int total = questions.size();
        if (answers.size() == 0 && get(result, "score") != null && get(result, "score").isJsonPrimitive()) {
            correct = (int) Math.min(total, Math.round(get(result, "score").getAsDouble()));
            wrong = total - correct;
        }
        JsonObject s = new JsonObject();
        s.addProperty("name", str(quiz, "name"));
        s.addProperty("total", total);
        s.addProperty("correct", correct);
        s.addProperty("in_correct", wrong);
        s.addProperty("un_attempted", total - correct - wrong);
        s.addProperty("marks_scored", correct);
        s.addProperty("percent", total == 0 ? 0 : 100.0 * correct / total);
        s.addProperty("time", seconds(result));
        s.add("questions", questions);
        result.add("score_data", s);
        result.addProperty("percent", s.get("percent").getAsDouble());
    }

    /** The first array in the result (at any depth) whose items carry a question id: the user's answers. */
    private static JsonArray answers(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            if (a.size() > 0 && a.get(0).isJsonObject() && first(a.get(0).getAsJsonObject(), "question_id", "questionId", "qid") != null) {
                return a;
            }
            for (JsonElement item : a) {
                JsonArray found = answers(item);
                if (found.size() > 0) {
                    return found;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                if (!entry.getKey().equals("score_data")) {
                    JsonArray found = answers(entry.getValue());
                    if (found.size() > 0) {
                        return found;
                    }
                }
            }
        }
        return new JsonArray();
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            if (str(o, k) != null) {
                return str(o, k);
            }
        }
        return null;
    }

    /** The latest scored result of each student of the user's section for this test. */
    private static Map<Integer, JsonObject> classResults(JsonObject user, JsonObject test) {
        Map<Integer, JsonObject> out = new HashMap<>();
        for (int section : school.sectionsOf(user)) {
            for (JsonObject s : AccountApi.students(section)) {
                List<JsonObject> mine = Tests.attempts(s.get("id").getAsInt(), test);
                if (!mine.isEmpty() && mine.get(mine.size() - 1).has("score_data")) {
                    out.put(s.get("id").getAsInt(), mine.get(mine.size() - 1).getAsJsonObject("score_data"));
                }
            }
        }
        return out;
    }

    private static JsonObject latest(JsonObject user, String guid, String publishedId) {
        JsonObject test = Tests.objective(publishedId != null ? publishedId : guid);
        if (test == null) {
            return null;
        }
        List<JsonObject> mine = Tests.attempts(user.get("id").getAsInt(), test);
        return mine.isEmpty() || !mine.get(mine.size() - 1).has("score_data") ? null : mine.get(mine.size() - 1).getAsJsonObject("score_data");
    }

    static Object questionAttempts(JsonObject user, String guid, String publishedId) {
        JsonObject s = latest(user, guid, publishedId);
        if (s == null) {
            return StandInServer.Reply.error(404, "No attempt yet");
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_topics", objects(s.getAsJsonArray("questions")).stream().map(q -> str(q, "concept")).distinct().count());
        for (String f : new String[]{"correct", "in_correct", "un_attempted"}) {
            out.add(f, s.get(f));
        }
        JsonObject section = new JsonObject();
        section.addProperty("name", str(s.getAsJsonArray("questions").get(0).getAsJsonObject(), "section_name"));
        section.add("total_questions", s.get("total"));
        JsonArray sections = new JsonArray();
        sections.add(section);
        out.add("sections", sections);
        out.add("questions", s.get("questions"));
        return out;
    }

    /** The user's score in the test with the class's rank, lowest, highest and average marks. */
    static Object attemptAnalytics(JsonObject user, String guid, String publishedId) {
        JsonObject test = Tests.objective(publishedId != null ? publishedId : guid);
        JsonObject s = latest(user, guid, publishedId);
        if (test == null || s == null) {
            return StandInServer.Reply.error(404, "No attempt yet");
        }
        if (Times.millis(test.get("show_score_after")) > Times.nowMillis()) {
            return StandInServer.Reply.error(403, "Scores are released later");
        }
        List<Double> marks = classResults(user, test).values().stream().map(r -> r.get("marks_scored").getAsDouble()).collect(Collectors.toList());
        double mine = s.get("marks_scored").getAsDouble();
        int total = s.get("total").getAsInt();
        int attempted = total - s.get("un_attempted").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("total_questions", total);
        out.addProperty("total_score", total);
        out.addProperty("total_time", test.get("duration").getAsInt() * 60);
        out.add("time", s.get("time"));
        out.addProperty("marks_scored", mine);
        for (String f : new String[]{"correct", "in_correct", "un_attempted"}) {
            out.add(f, s.get(f));
        }
        out.addProperty("skipped", 0);
        // fractions here: the analytics screens show them times 100
        out.addProperty("accuracy", attempted == 0 ? 0 : (double) s.get("correct").getAsInt() / attempted);
        out.addProperty("attempt_rate", total == 0 ? 0 : (double) attempted / total);
        out.addProperty("rank", 1 + marks.stream().filter(m -> m > mine).count());
        out.addProperty("min_marks", marks.stream().mapToDouble(d -> d).min().orElse(mine));
        out.addProperty("max_marks", marks.stream().mapToDouble(d -> d).max().orElse(mine));
        out.addProperty("avg_marks", marks.stream().mapToDouble(d -> d).average().orElse(mine));
        JsonObject detail = new JsonObject();
        detail.addProperty("subject", str(s.getAsJsonArray("questions").get(0).getAsJsonObject(), "section_name")); // the section, named as in the question attempts
        detail.add("max_marks", out.get("max_marks"));
        detail.add("min_marks", out.get("min_marks"));
        detail.add("avg_score", out.get("avg_marks"));
        detail.addProperty("total_questions", total);
        JsonObject data = new JsonObject();
        data.add("sub", detail.get("subject"));
        data.add("active_duration", s.get("time"));
        data.addProperty("user", user.get("id").getAsInt());
        data.add("correct", s.get("correct"));
        data.add("incorrect", s.get("in_correct"));
        data.add("unattempted", s.get("un_attempted"));
        data.addProperty("skipped", 0);
        data.addProperty("total_questions", total);
        data.addProperty("marks", mine);
        data.add("rank", out.get("rank"));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonArray datas = new JsonArray();
        datas.add(data);
        out.add("quiz_section_details", details);
        out.add("quiz_section_data", datas);
        return out;
    }

    // ---- time and progress from usages

    /** A usage's active time in seconds. */
    static long seconds(JsonObject usage) {
        JsonElement d = get(usage, "active_duration");
        long v = d == null || !d.isJsonPrimitive() ? 0 : d.getAsLong();
        return v > 86_400 ? v / 1000 : v;
    }

    /** The pages a PDF usage covered: each session segment is [first page, last page]. */
    static List<Integer> pages(JsonObject usage) {
        List<Integer> out = new ArrayList<>();
        JsonElement sessions = get(usage, "sessions");
        for (JsonObject s : sessions == null || !sessions.isJsonArray() ? List.<JsonObject>of() : objects(sessions.getAsJsonArray())) {
            JsonElement seg = get(s, "segment");
            if (seg != null && seg.isJsonArray()) {
                for (JsonElement pair : seg.getAsJsonArray()) {
                    if (pair.isJsonArray() && pair.getAsJsonArray().size() == 2) {
                        for (int p = pair.getAsJsonArray().get(0).getAsInt(); p <= pair.getAsJsonArray().get(1).getAsInt(); p++) {
                            if (!out.contains(p)) {
                                out.add(p);
                            }
                        }
                    }
                }
            }
        }
        return out;
    }

    /** Whether a usage or result falls between the chosen times (its start time, else when it came); 0 leaves that end open. */
    static boolean within(JsonObject record, long from, long to) {
        long at = Times.millis(record.has("start_time") ? record.get("start_time") : record.get("received_at"));
        return (from == 0 || at >= from) && (to == 0 || at <= to);
    }

    private static long[] times(int userId, JsonObject book, JsonObject chapter) {
        return times(userId, book, chapter, 0, 0);
    }

    /** Learn, practice and test seconds of the user in the book (or one chapter of it), between the times given. */
    private static long[] times(int userId, JsonObject book, JsonObject chapter, long from, long to) {
        List<String> guids = nodes(chapter != null ? chapter : book.getAsJsonObject("toc")).stream().map(n -> str(n, "guid")).collect(Collectors.toList());
        long[] t = new long[3];
        for (JsonObject u : ContentApi.usages(userId)) {
            if (within(u, from, to) && guids.contains(str(u, "asset_guid")) || chapter == null && str(book, "guid").equals(str(u, "book_id"))) {
                t["assessment".equals(str(u, "player")) ? 1 : 0] += seconds(u);
            }
        }
        for (JsonObject r : ContentApi.results(userId)) {
            if (str(r, "published_id") != null && r.has("score_data") && chapter == null && within(r, from, to)) {
                t[2] += r.getAsJsonObject("score_data").get("time").getAsLong();
            }
        }
        return t;
    }

    static String clock(long seconds) {
        return seconds / 60 + "m " + seconds % 60 + "s";
    }

    /** How many of the book's assets the user has completed (used, or a quiz answered). */
    static long completed(int userId, JsonObject book) {
        return completed(userId, book, 0, 0);
    }

    private static long completed(int userId, JsonObject book, long from, long to) {
        List<String> used = new ArrayList<>();
        ContentApi.usages(userId).stream().filter(u -> within(u, from, to)).forEach(u -> used.add(str(u, "asset_guid")));
        ContentApi.results(userId).stream().filter(r -> within(r, from, to)).forEach(r -> used.add(str(r, "asset_guid")));
        return nodes(book.getAsJsonObject("toc")).stream().filter(n -> n.has("downloadId") && used.contains(str(n, "guid"))).count();
    }

    private static JsonObject chapterOf(JsonObject book, String guid) {
        return objects(book.getAsJsonObject("toc").getAsJsonArray("childs")).stream().filter(ch -> guid.equals(str(ch, "guid"))).findFirst().orElse(null);
    }

    private static Object chapter(int userId, String bookGuid, String chapterGuid) {
        JsonObject book = school.book(bookGuid);
        JsonObject chapter = book == null ? null : chapterOf(book, chapterGuid);
        if (chapter == null) {
            return StandInServer.Reply.error(404, "No such chapter");
        }
        long[] t = times(userId, book, chapter);
        JsonObject out = new JsonObject();
        out.addProperty("learn_time", clock(t[0]));
        out.addProperty("practice_test_time", clock(t[1]));
        out.addProperty("test_time", clock(t[2]));
        List<JsonObject> quizzes = nodes(chapter).stream().filter(n -> n.has("quiz")).collect(Collectors.toList());
        JsonArray attempted = new JsonArray();
        for (JsonObject q : quizzes) {
            List<JsonObject> rs = ContentApi.results(userId).stream().filter(r -> str(q, "guid").equals(str(r, "asset_guid")) && r.has("score_data"))
                    .collect(Collectors.toList());
            if (!rs.isEmpty()) {
                JsonObject s = rs.get(rs.size() - 1).getAsJsonObject("score_data");
                int total = s.get("total").getAsInt();
                int tried = total - s.get("un_attempted").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("guid", str(q, "guid"));
                o.addProperty("name", str(q, "name"));
                o.add("correct", s.get("correct"));
                o.add("in_correct", s.get("in_correct"));
                o.addProperty("skipped_questions", 0);
                o.add("unattempted", s.get("un_attempted"));
                o.add("score", s.get("marks_scored"));
                o.addProperty("total", total);
                o.addProperty("accuracy", tried == 0 ? 0 : 100.0 * s.get("correct").getAsInt() / tried);
                o.addProperty("attempt_rate", total == 0 ? 0 : 100.0 * tried / total);
                o.addProperty("time_per_question", total == 0 ? 0 : (double) s.get("time").getAsLong() / total);
                attempted.add(o);
            }
        }
        JsonObject completion = new JsonObject();
        completion.addProperty("chapter_tests_completed", String.valueOf(attempted.size()));
        completion.addProperty("total_chapter_tests", String.valueOf(quizzes.size()));
        completion.add("assessments_attempted_data", attempted);
        out.add("chapter_test_completion_data_x", completion);
        return out;
    }

    /** Per book: the user's quiz percentages, progress and time against the section's averages, from what was done between the times given. */
    private static JsonObject subjectWise(JsonObject user, List<String> bookIds, long from, long to) {
        List<JsonObject> books = (bookIds.isEmpty() ? school.booksOf(user) : bookIds.stream().map(school::book).filter(b -> b != null)
                .collect(Collectors.toList()));
        List<JsonObject> classmates = school.sectionsOf(user).stream().flatMap(s -> AccountApi.students(s).stream()).collect(Collectors.toList());
        JsonArray assessments = new JsonArray();
        JsonArray course = new JsonArray();
        JsonArray usage = new JsonArray();
        int id = user.get("id").getAsInt();
        for (JsonObject book : books) {
            long total = Math.max(1, nodes(book.getAsJsonObject("toc")).stream().filter(n -> n.has("downloadId")).count());
            double classProgress = classmates.stream().mapToDouble(s -> 100.0 * completed(s.get("id").getAsInt(), book, from, to) / total).average().orElse(0);
            JsonObject c = new JsonObject();
            c.addProperty("name", str(book, "name"));
            c.addProperty("progress", Math.round(100.0 * completed(id, book, from, to) / total));
            c.addProperty("group_progress", Math.round(classProgress));
            course.add(c);
            long[] mine = times(id, book, null, from, to);
            double groupLearn = classmates.stream().mapToLong(s -> times(s.get("id").getAsInt(), book, null, from, to)[0]).average().orElse(0);
            double groupPractice = classmates.stream().mapToLong(s -> times(s.get("id").getAsInt(), book, null, from, to)[1]).average().orElse(0);
            JsonObject u = new JsonObject();
            u.addProperty("name", str(book, "name"));
            u.addProperty("learn_time", mine[0]);
            u.addProperty("group_learn_time", Math.round(groupLearn));
            u.addProperty("practice_time", mine[1]);
            u.addProperty("group_practice_time", Math.round(groupPractice));
            u.addProperty("lt_percent", mine[0] + mine[1] == 0 ? 0 : 100.0 * mine[0] / (mine[0] + mine[1]));
            u.addProperty("pt_percent", mine[0] + mine[1] == 0 ? 0 : 100.0 * mine[1] / (mine[0] + mine[1]));
            u.addProperty("glt_percent", groupLearn + groupPractice == 0 ? 0 : Math.round(100.0 * groupLearn / (groupLearn + groupPractice)));
            u.addProperty("gpt_percent", groupLearn + groupPractice == 0 ? 0 : Math.round(100.0 * groupPractice / (groupLearn + groupPractice)));
            usage.add(u);
            JsonArray points = new JsonArray();
            double sum = 0;
            double groupSum = 0;
            for (JsonObject q : nodes(book.getAsJsonObject("toc")).stream().filter(n -> n.has("quiz")).collect(Collectors.toList())) {
                double p = best(id, q, from, to);
                double g = classmates.stream().mapToDouble(s -> best(s.get("id").getAsInt(), q, from, to)).filter(b -> b >= 0).average().orElse(0);
                if (p >= 0) {
                    JsonObject point = new JsonObject();
                    point.addProperty("percent", p);
                    point.addProperty("group_percent", Math.max(0, g));
                    points.add(point);
                    sum += p;
                    groupSum += Math.max(0, g);
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("tag_guid", str(book, "guid"));
            a.addProperty("tag_name", str(book, "name"));
            a.add("assessments", points);
            JsonObject summary = new JsonObject();
            summary.addProperty("total", points.size());
            summary.addProperty("avg_percent", points.size() == 0 ? 0 : Math.round(100 * sum / points.size()) / 100.0);
            summary.addProperty("avg_group_percent", points.size() == 0 ? 0 : Math.round(100 * groupSum / points.size()) / 100.0);
            a.add("assessments_summary", summary);
            assessments.add(a);
        }
        JsonObject out = new JsonObject();
        out.add("assessments", assessments);
        out.add("course", course);
        out.add("usage", usage);
        return out;
    }

    /** The user's best percentage in a practice quiz between the times given, or -1 when not taken. */
    private static double best(int userId, JsonObject quizAsset, long from, long to) {
        return ContentApi.results(userId).stream().filter(r -> str(quizAsset, "guid").equals(str(r, "asset_guid")) && r.has("percent") && within(r, from, to))
                .mapToDouble(r -> r.get("percent").getAsDouble()).max().orElse(-1);
    }
}
