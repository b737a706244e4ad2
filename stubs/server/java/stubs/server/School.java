// Stands in for the backend's database: records loaded from stubs/server/data plus what the app posts.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/**
 * The records of one small school, merged from every JSON file of the data folder (the system
 * property "britetor.server.data", or stubs/server/data found from the working directory up), and
 * kept in memory: what the app posts is added to the same records. Sessions (tokens) and sent
 * one-time passwords are held here too.
 */
final class School {

    final JsonObject db = new JsonObject();
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Files the app uploaded (profile pictures, attachments, answer sheets), by name. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(90_000);

    static School load() throws IOException {
        School school = new School();
        List<Path> files;
        try (var list = Files.list(dataDir())) {
            files = list.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            JsonObject part = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            part.entrySet().forEach(e -> school.db.add(e.getKey(), e.getValue()));
        }
        return school;
    }

    private static Path dataDir() {
        String set = System.getProperty("britetor.server.data");
        if (set != null) {
            return Paths.get(set);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path data = dir.resolve("stubs/server/data");
            if (Files.isDirectory(data)) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/server/data not found; set -Dbritetor.server.data");
    }

    // ---- generic access to the records

    /** The named list of records (created empty when the data has none). */
    synchronized JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject object(String name) {
        return db.has(name) ? db.getAsJsonObject(name) : new JsonObject();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        return objects(list(name)).stream().filter(test).collect(Collectors.toList());
    }

    JsonObject find(String name, String field, String value) {
        if (value == null) {
            return null;
        }
        return where(name, o -> value.equals(str(o, field))).stream().findFirst().orElse(null);
    }

    synchronized void add(String name, JsonObject record) {
        list(name).add(record);
    }

    synchronized void remove(String name, Predicate<JsonObject> test) {
        JsonArray kept = new JsonArray();
        objects(list(name)).stream().filter(test.negate()).forEach(kept::add);
        db.add(name, kept);
    }

    int nextId() {
        return ids.incrementAndGet();
    }

    /** The field name in its other spelling (first_name and firstName); names of neither form as they are. */
    static String twin(String name) {
        if (name.matches("[a-z][a-z0-9]*(_[a-z0-9]+)+")) {
            Matcher m = Pattern.compile("_([a-z0-9])").matcher(name);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, m.group(1).toUpperCase());
            }
            return m.appendTail(sb).toString();
        }
        return name.matches("[a-z][a-z0-9]*([A-Z][a-z0-9]*)+") ? name.replaceAll("([A-Z])", "_$1").toLowerCase() : name;
    }

    /** A field of a posted or stored record, in either spelling. */
    static JsonElement get(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        return e != null ? e : o.get(twin(field));
    }

    static String str(JsonObject o, String field) {
        JsonElement e = get(o, field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean flag(JsonObject o, String field) {
        JsonElement e = get(o, field);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static List<String> strings(JsonElement array) {
        if (array == null || !array.isJsonArray()) {
            return new ArrayList<>();
        }
        return StreamSupport.stream(array.getAsJsonArray().spliterator(), false)
                .map(JsonElement::getAsString).collect(Collectors.toList());
    }

    static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            if (item instanceof JsonElement) {
                a.add((JsonElement) item);
            } else if (item instanceof Number) {
                a.add((Number) item);
            } else {
                a.add(String.valueOf(item));
            }
        }
        return a;
    }

    // ---- users and sessions

    JsonObject user(int id) {
        return where("users", u -> u.get("id").getAsInt() == id).stream().findFirst().orElse(null);
    }

    /** The user known by this username, phone number or e-mail (case-insensitive for names and mails). */
    JsonObject userByLogin(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        String l = login.trim();
        String digits = l.replaceAll("^\\+?91", "");
        return where("users", u -> l.equalsIgnoreCase(str(u, "username")) || l.equalsIgnoreCase(str(u, "email"))
                || digits.equals(str(u, "phone_number"))).stream().findFirst().orElse(null);
    }

    static boolean isTeacher(JsonObject user) {
        return strings(user.get("roles")).contains("teacher");
    }

    /** Opens a session for the user and returns its token as the app sends it back (Authorization header). */
    String signIn(JsonObject user) {
        String token = "Bearer " + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token.substring(7), user.get("id").getAsInt());
        return token;
    }

    JsonObject userForToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        Integer id = tokens.get(authorization.replaceFirst("^Bearer\\s+", "").trim());
        return id == null ? null : user(id);
    }

    /** A fresh one-time password for this phone number or e-mail. */
    String sendOtp(String to) {
        String otp = String.format("%04d", new java.util.Random().nextInt(10_000));
        otps.put(to, otp);
        System.out.println("[stand-in server] one-time password for " + to + ": " + otp);
        return otp;
    }

    boolean checkOtp(String to, String otp) {
        return otp != null && to != null && otp.equals(otps.get(to)) && otps.remove(to) != null;
    }

    // ---- the school: grades, sections, subjects, books

    JsonObject grade(String guidOrId) {
        return where("grades", g -> guidOrId != null && (guidOrId.equals(str(g, "guid")) || guidOrId.equals(str(g, "id"))))
                .stream().findFirst().orElse(null);
    }

    /** The grade holding this section id. */
    JsonObject gradeOfSection(int sectionId) {
        return where("grades", g -> objects(g.getAsJsonArray("sections")).stream()
                .anyMatch(s -> s.get("id").getAsInt() == sectionId)).stream().findFirst().orElse(null);
    }

    JsonObject section(int sectionId) {
        for (JsonObject g : objects(list("grades"))) {
            for (JsonObject s : objects(g.getAsJsonArray("sections"))) {
                if (s.get("id").getAsInt() == sectionId) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The student's grade (school students by section, retail students by the class they chose). */
    JsonObject gradeOf(JsonObject user) {
        if (user.has("section_id") && !user.get("section_id").isJsonNull()) {
            return gradeOfSection(user.get("section_id").getAsInt());
        }
        return grade(str(user, "class_guid"));
    }

    /** Section ids the user belongs to: a student's own section, or the sections a teacher teaches. */
    List<Integer> sectionsOf(JsonObject user) {
        if (isTeacher(user)) {
            return strings(user.get("sections")).stream().map(Integer::valueOf).collect(Collectors.toList());
        }
        List<Integer> out = new ArrayList<>();
        if (user.has("section_id") && !user.get("section_id").isJsonNull()) {
            out.add(user.get("section_id").getAsInt());
        }
        return out;
    }

    /** "Grade 6 A" for a section id. */
    String sectionName(int sectionId) {
        JsonObject g = gradeOfSection(sectionId);
        return g == null ? "" : str(g, "name") + " " + str(section(sectionId), "name");
    }

    /** A book by its guid, or by its download id (the app names a book by either). */
    JsonObject book(String guid) {
        JsonObject book = find("books", "guid", guid);
        return book != null || guid == null ? book : where("books", b -> guid.equals(str(b, "downloadId"))
                || guid.equals(str(b.getAsJsonObject("toc"), "downloadId"))).stream().findFirst().orElse(null);
    }

    /** The books of the user's grade(s): a student's grade, or the grades of a teacher's sections. */
    List<JsonObject> booksOf(JsonObject user) {
        List<String> guids = new ArrayList<>();
        List<JsonObject> grades = new ArrayList<>();
        if (isTeacher(user)) {
            sectionsOf(user).forEach(s -> grades.add(gradeOfSection(s)));
        } else if (gradeOf(user) != null) {
            grades.add(gradeOf(user));
        }
        List<String> visible = isTeacher(user) ? null : visibleSubjects(user);
        for (JsonObject g : grades) {
            for (JsonObject subject : objects(g.getAsJsonArray("subjects"))) {
                if (visible == null || visible.contains(str(subject, "guid"))) {
                    strings(subject.get("book_guids")).stream().filter(b -> !guids.contains(b)).forEach(guids::add);
                }
            }
        }
        return guids.stream().map(this::book).filter(b -> b != null).collect(Collectors.toList());
    }

    /** The subjects the teachers of a student's section let its students see (null: no teacher has chosen, all are seen). */
    private List<String> visibleSubjects(JsonObject student) {
        List<String> out = null;
        for (int section : sectionsOf(student)) {
            for (JsonObject t : where("users", u -> isTeacher(u) && u.has("student_section_subjects_map"))) {
                JsonElement chosen = t.getAsJsonObject("student_section_subjects_map").get(String.valueOf(section));
                if (chosen != null && chosen.isJsonArray()) {
                    out = out == null ? new ArrayList<>() : out;
                    out.addAll(strings(chosen));
                }
            }
        }
        return out;
    }

    /** Whether the user may open the whole book: a school user of its grade, or a paid subscription or a free book taken that covers its tag. */
    boolean hasAccess(JsonObject user, JsonObject book) {
        if (!flag(user, "retail")) {
            return booksOf(user).contains(book);
        }
        long now = Times.nowMillis();
        return where("orders", o -> o.get("user_id").getAsInt() == user.get("id").getAsInt() && (flag(o, "paid") || flag(o, "free"))
                && strings(o.get("tag_guids")).contains(str(book, "tag_guid")) && Times.millis(o.get("ends")) > now).size() > 0;
    }

    /** Every node of a TOC tree, depth first. */
    static List<JsonObject> nodes(JsonObject toc) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject child : objects(toc.getAsJsonArray("childs"))) {
            out.add(child);
            out.addAll(nodes(child));
        }
        return out;
    }

    /** The TOC node (asset, chapter or book) whose download id or guid this is, with its book. */
    JsonObject[] asset(String id) {
        for (JsonObject book : objects(list("books"))) {
            if (id.equals(str(book, "guid")) || id.equals(str(book, "downloadId")) || id.equals(str(book.getAsJsonObject("toc"), "downloadId"))) {
                return new JsonObject[]{book, book};
            }
            for (JsonObject node : nodes(book.getAsJsonObject("toc"))) {
                if (id.equals(str(node, "downloadId")) || id.equals(str(node, "guid"))) {
                    return new JsonObject[]{node, book};
                }
            }
            for (JsonObject library : objects(book.getAsJsonObject("toc").getAsJsonArray("library"))) {
                for (JsonObject item : objects(library.getAsJsonArray("items"))) {
                    if (item.has("content") && id.equals(str(item.getAsJsonObject("content"), "downloadId"))) {
                        return new JsonObject[]{item, book};
                    }
                }
            }
        }
        return null;
    }

    /** A quiz (practice or test) by guid. */
    JsonObject quiz(String guid) {
        JsonObject quiz = find("quizzes", "guid", guid);
        return quiz != null ? quiz : find("test_quizzes", "guid", guid);
    }
}
