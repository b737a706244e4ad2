// Stands in for the backend's assessment endpoints (K12 tests, homework, pen-and-paper tests, assignments and their results).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.AccountApi.pick;
import static stubs.server.AccountApi.success;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.school;

/**
 * Published tests and homework of the user's section, with what the user has done: a result
 * posted for a test makes it completed (and its analytics ready once scores are released), an
 * answer sheet submitted makes a paper or assignment completed; the reviews and analytics are
 * worked out from the results of the whole class.
 */
final class Tests {

    private Tests() {
    }

    static void register() {
        on("GET", "assessment/apis/k12/objective_tests_student", c -> objectiveTests(c.user, null));
        on("POST", "assessment/apis/k12/objective_tests_student", c -> objectiveTests(c.user, SchoolApi.subjectFilter(c.json())));
        on("GET", "assessment/apis/published_tests", c -> objectiveTests(c.user, null));
        on("GET", "assessment/apis/k12/subjective_tests_student", c -> papers(c.user, "subjective_tests", null));
        on("POST", "assessment/apis/k12/subjective_tests_student", c -> papers(c.user, "subjective_tests", SchoolApi.subjectFilter(c.json())));
        on("GET", "assessment/apis/k12/assignments_student", c -> papers(c.user, "assignments", null));
        on("POST", "assessment/apis/k12/assignments_student", c -> papers(c.user, "assignments", SchoolApi.subjectFilter(c.json())));
        on("GET", "assessment/apis/k12/download_attachment", c -> {
            JsonObject file = SchoolApi.attachment(String.valueOf(c.q("id")));
            if (file == null) {
                return "false";
            }
            JsonObject out = new JsonObject();
            out.addProperty("url", SchoolApi.fileUrl(str(file, "id"), c.user, c.base));
            return out;
        });
        on("POST", "assessment/apis/k12/upload_submission_attachment", Tests::upload);
        on("POST", "assessment/apis/k12/submit_assignment", c -> submit(c, "assignments"));
        on("POST", "assessment/apis/k12/submit_subjective_test", c -> submit(c, "subjective_tests"));
        on("GET", "assessment/apis/k12/get_question_wise_evaluation_data", c -> evaluation(c.user, c.q("submission_id")));
        on("GET", "assessment/apis/get_quiz_json", c -> {
            JsonObject test = objective(c.q("published_id") != null ? c.q("published_id") : c.q("assessment_guid"));
            return test == null || !visibleTo(c.user, test) ? StandInServer.Reply.error(404, "No such test") : quiz(test);
        });
        on("GET", "assessment/get_quiz_question_attempts/{guid}", c -> Analytics.questionAttempts(c.user, c.param(0), null));
        on("GET", "assessment/get_quiz_question_attempts", c -> Analytics.questionAttempts(c.user, c.q("guid"), c.q("published_id")));
        on("GET", "assessment/get_user_attempt_analytics_v1/{guid}", c -> Analytics.attemptAnalytics(c.user, c.param(0), null));
        on("GET", "assessment/get_user_attempt_analytics_v1", c -> Analytics.attemptAnalytics(c.user, c.q("guid"), c.q("published_id")));
    }

    /** An objective test (or homework quiz) by id, guid or published id. */
    static JsonObject objective(String id) {
        return school.where("objective_tests", t -> id != null && (id.equals(str(t, "id")) || id.equals(str(t, "guid"))
                || id.equals(str(t, "published_id")))).stream().findFirst().orElse(null);
    }

    /** A school's test goes to its sections; a test-prep institute's test to the institute's students. */
    static boolean visibleTo(JsonObject user, JsonObject test) {
        return SchoolApi.visible(user, test) || test.has("school_name") && test.get("school_name").equals(user.get("school_name"));
    }

    static JsonObject quiz(JsonObject test) {
        JsonObject quiz = school.quiz(str(test, "quiz")).deepCopy();
        for (String f : new String[]{"name", "published_id", "time_open", "time_close", "show_score_after", "show_answers_after",
                "password", "shuffle_questions", "max_no_of_attempts", "player"}) {
            if (test.has(f)) {
                quiz.add(f, test.get(f));
            }
        }
        quiz.addProperty("total_time", test.get("duration").getAsInt() * 60);
        quiz.addProperty("total_marks", quiz.getAsJsonArray("questions").size());
        return Packages.quizJson(quiz);
    }

    private static JsonArray objectiveTests(JsonObject user, List<String> subjects) {
        JsonArray out = new JsonArray();
        school.where("objective_tests", t -> visibleTo(user, t) && SchoolApi.inSubjects(t, subjects)).forEach(t -> out.add(listed(user, t)));
        return out;
    }

    /** A test as listed for the user: its schedule and size, and whether the user has finished it. */
    private static JsonObject listed(JsonObject user, JsonObject t) {
        JsonObject o = pick(t, "id", "guid", "published_id", "name", "player", "quiz_type", "quiz_sub_type", "test_module", "time_open",
                "time_close", "show_score_after", "show_answers_after", "duration", "password", "shuffle_questions", "max_no_of_attempts",
                "solutions_attachment_id");
        int questions = school.quiz(str(t, "quiz")).getAsJsonArray("questions").size();
        o.addProperty("total_questions", questions);
        o.addProperty("total_marks", questions);
        o.addProperty("published_on", Times.millis(t.get("time_open")) / 1000); // seconds (an int in the app)
        boolean done = !attempts(user.get("id").getAsInt(), t).isEmpty();
        o.addProperty("completed", done);
        o.addProperty("is_analytics_ready", done && Times.millis(t.get("show_score_after")) <= Times.nowMillis());
        o.add("subjects", School.array(strings(t.get("subjects")).stream().map(SchoolApi::subjectName).collect(Collectors.toList())));
        o.add("grades", School.array(strings(t.get("sections")).stream().map(s -> str(school.gradeOfSection(Integer.parseInt(s)), "name"))
                .distinct().collect(Collectors.toList())));
        return o;
    }

    /** The user's results for the test (by published id, or by guid when posted without one). */
    static List<JsonObject> attempts(int userId, JsonObject t) {
        return ContentApi.results(userId).stream().filter(r -> str(t, "published_id").equals(str(r, "published_id"))
                || str(r, "published_id") == null && str(t, "guid").equals(str(r, "asset_guid"))).collect(Collectors.toList());
    }

    /** Pen-and-paper tests or assignments with the user's submission (and its evaluation once marked). */
    private static JsonArray papers(JsonObject user, String list, List<String> subjects) {
        JsonArray out = new JsonArray();
        for (JsonObject t : school.where(list, t -> SchoolApi.visible(user, t) && SchoolApi.inSubjects(t, subjects))) {
            JsonObject o = pick(t, "id", "published_id", "name", "attachment_id", "solutions_attachment_id", "share_solutions",
                    "share_score_remarks", "password", "time_open", "time_close", "total_marks");
            o.add("published_on", t.get("time_open"));
            List<String> names = strings(t.get("subjects")).stream().map(SchoolApi::subjectName).collect(Collectors.toList());
            o.add("subject", School.array(names));
            o.add("subjects", School.array(names));
            o.add("grade", School.array(List.of(str(school.gradeOf(user) == null ? school.gradeOfSection(school.sectionsOf(user).get(0))
                    : school.gradeOf(user), "name"))));
            JsonObject sub = submission(user.get("id").getAsInt(), str(t, "published_id"));
            o.addProperty("completed", sub != null);
            o.addProperty("is_evaluated", sub != null && sub.has("score"));
            if (sub != null) {
                JsonObject data = pick(sub, "id", "score", "remarks", "attachment_ids");
                data.addProperty("attachment_id", strings(sub.get("attachment_ids")).stream().findFirst().orElse(null));
                o.add("submission_data", data);
            }
            out.add(o);
        }
        return out;
    }

    static JsonObject submission(int userId, String publishedId) {
        return school.where("submissions", s -> s.get("user_id").getAsInt() == userId && String.valueOf(publishedId).equals(str(s, "published_id")))
                .stream().findFirst().orElse(null);
    }

    /** Keeps an uploaded answer sheet; its id goes into the submission. */
    private static Object upload(StandInServer.Call c) {
        Map<String, Object> parts = c.parts();
        String field = parts.keySet().stream().filter(k -> parts.get(k) instanceof byte[]).findFirst().orElse(null);
        if (field == null) {
            return StandInServer.Reply.error(422, "No file received");
        }
        String id = "att-up-" + school.nextId();
        JsonObject file = new JsonObject();
        file.addProperty("id", id);
        file.addProperty("file_name", String.valueOf(parts.get(field + ".filename")).replaceAll("[^A-Za-z0-9._-]", "_"));
        file.addProperty("user_id", c.userId());
        file.addProperty("assignment_id", String.valueOf(parts.get("assignment_id")));
        school.files.put(id, (byte[]) parts.get(field));
        school.add("uploads", file);
        JsonObject out = success(true, "Uploaded");
        out.addProperty("attachment_id", id);
        return out;
    }

    /** A submission: JSON {published_id, assignment_id, attachment_ids}, or multipart with the file itself. */
    private static Object submit(StandInServer.Call c, String list) {
        JsonObject body = c.json();
        List<String> files = strings(School.get(body, "attachment_ids"));
        if (c.multipart()) {
            Map<String, Object> parts = c.parts();
            body.addProperty("published_id", String.valueOf(parts.get("published_id")));
            body.addProperty("assignment_id", String.valueOf(parts.get("assignment_id")));
            Object uploaded = upload(c);
            if (uploaded instanceof StandInServer.Reply) {
                return uploaded;
            }
            files = List.of(str((JsonObject) uploaded, "attachment_id"));
        }
        String published = str(body, "published_id");
        JsonObject work = school.where(list, t -> String.valueOf(published).equals(str(t, "published_id"))
                || String.valueOf(str(body, "assignment_id")).equals(str(t, "id"))).stream().findFirst().orElse(null);
        if (work == null || !SchoolApi.visible(c.user, work)) {
            return StandInServer.Reply.error(404, "No such test or assignment");
        }
        if (files.isEmpty()) {
            return success(false, "Upload at least one file");
        }
        if (Times.millis(work.get("time_close")) < Times.nowMillis()) {
            return success(false, "The due date has passed");
        }
        JsonObject sub = submission(c.userId(), str(work, "published_id"));
        if (sub == null) {
            sub = new JsonObject();
            sub.addProperty("id", "s-" + school.nextId());
            sub.addProperty("user_id", c.userId());
            sub.addProperty("published_id", str(work, "published_id"));
            school.add("submissions", sub);
        }
        sub.add("attachment_ids", School.array(files));
        sub.addProperty("submitted_at", Times.nowMillis() / 1000);
        return success(true, "Submitted");
    }

    private static Object evaluation(JsonObject user, String submissionId) {
        JsonObject sub = school.where("submissions", s -> String.valueOf(submissionId).equals(str(s, "id"))
                && s.get("user_id").getAsInt() == user.get("id").getAsInt()).stream().findFirst().orElse(null);
        if (sub == null) {
            return StandInServer.Reply.error(404, "No such submission");
        }
        JsonObject work = school.find("subjective_tests", "published_id", str(sub, "published_id"));
        if (work == null) {
            work = school.find("assignments", "published_id", str(sub, "published_id"));
        }
        JsonObject out = new JsonObject();
        out.add("total_marks", work.get("total_marks"));
        out.add("total_score", sub.get("score"));
        out.add("remarks", sub.get("remarks"));
        out.add("questions_data", work.has("questions") ? work.get("questions") : new JsonArray());
        out.add("question_wise_evaluation_data", sub.has("evaluation") ? sub.get("evaluation") : new JsonArray());
        return out;
    }

    /** A K12 test's package: a plain assessment.json, the images its questions show (question_images/) and the question paper (PDF, for OMR). */
    static byte[] testPackage(JsonObject test) {
        Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject quiz = quiz(test);
        List<String> paper = new java.util.ArrayList<>();
        for (JsonObject q : objects(quiz.getAsJsonArray("questions"))) {
            paper.add((paper.size() + 1) + ". " + str(q, "question") + "   " + objects(q.getAsJsonArray("options")).stream()
                    .map(o -> "(" + str(o, "id") + ") " + str(o, "text")).collect(Collectors.joining("  ")));
            if (q.has("image")) {
                files.put("question_images/" + str(q, "image"), Packages.cover("#8D6E63"));
                q.addProperty("question", str(q, "question") + " <img alt= src=question_images/" + str(q, "image") + ">");
            }
        }
        files.put("assessment.json", StandInServer.Reply.bytes(quiz));
        files.put("question-paper.pdf", Packages.pdf(str(test, "name"), paper));
        return Packages.zipOf(files);
    }
}
