// Stands in for the backend's content endpoints and content hosts (bookshelf, TOC, access, super keys, packages, notes, usages, progress).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.School.flag;
import static stubs.server.School.get;
import static stubs.server.School.nodes;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.open;
import static stubs.server.StandInServer.school;

/**
 * Books and what is in them, for one user: the shelves of the user's grade, each book's table of
 * contents and the access lists that lock what the user has not got, super keys and encrypted
 * packages only for what is open to the user, and the notes, usages and results the app posts,
 * from which progress and analytics are worked out.
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register() {
        on("GET", "api/v1/bookshelf", c -> bookshelf(c.user, c.base));
        on("GET", "user_management/apis/v1/get_related_books", c -> {
            JsonObject book = school.book(c.q("book_guid"));
            JsonArray out = new JsonArray();
            if (book != null) {
                for (JsonObject shelf : objects(book.getAsJsonArray("related_books"))) {
                    out.add(shelf(shelf, strings(shelf.get("books")), c.base));
                }
            }
            return out;
        });
        on("GET", "user_management/apis/v1/get_options_available_for_qr_code_or_book", c -> AccountApi.qrOptions(c.user, c.q("qr_code"), c.q("book_guid"), c.base));
        on("POST", "user_management/apis/v1/request_to_assign_book_or_subscription", c -> AccountApi.assign(c.user, c.json()));
        on("GET", "user_management/apis/v1/content_access_and_toc_add_on_resources", c -> access(c.user, c.q("book_guid"), c.q("group_id")));
        on("GET", "user_management/apis/v1/toc_add_on_resources_student", c -> addOns(c.user, c.q("book_guid"), c.base));
        on("GET", "book_super_keys/{guid}", c -> {
            JsonArray out = new JsonArray();
            JsonObject book = school.book(c.param(0));
            if (book != null) {
                for (String id : downloadIds(book)) {
                    if (locked(c.user, id) == null) {
                        JsonObject k = new JsonObject();
                        k.addProperty("download_id", id);
                        k.addProperty("super_key", Packages.superKey(id));
                        out.add(k);
                    }
                }
            }
            return out;
        });
        on("GET", "attachment_download/{id}", c -> downloadInfo(c.user, c.param(0), c.base));
        open("GET", "content/toc/{guid}", c -> {
            JsonObject book = school.book(c.param(0));
            return book == null ? StandInServer.Reply.error(404, "No such book") : toc(book, c.base);
        });
        on("GET", "api/v1/toc/{guid}", c -> {
            JsonObject book = school.book(c.param(0));
            return book == null ? StandInServer.Reply.error(404, "No such book") : toc(book, c.base);
        });
        on("GET", "content_assets/{id}/super_key", c -> {
            String why = locked(c.user, c.param(0));
            if (why != null) {
                return StandInServer.Reply.error(403, why);
            }
            JsonObject out = new JsonObject();
            out.addProperty("super_key", Packages.superKey(c.param(0)));
            return out;
        });
        on("GET", "content_assets/{id}/app_zip_v1", c -> zip(c.user, c.param(0)));
        on("GET", "content_assets/{id}/original_attachment", c -> SchoolApi.originalAttachment(c));
        open("GET", "content/zip/{id}", c -> zip(Packages.signer(c), c.param(0)));
        open("GET", "content/file/{id}/{name}", c -> {
            String why = locked(Packages.signer(c), c.param(0));
            JsonObject[] found = school.asset(c.param(0));
            return why != null ? StandInServer.Reply.error(403, why) : Packages.pdf(str(found[0], "name"), strings(found[0].get("pages")));
        });
        open("GET", "streams/{id}/{file}", c -> {
            JsonObject[] found = school.asset(c.param(0));
            if (locked(Packages.signer(c), c.param(0)) != null) {
                return StandInServer.Reply.error(403, "Not open to this user");
            }
            JsonObject node = found != null ? found[0] : uploadedAudio(c.param(0));
            if (node == null || !node.has("seconds")) {
                return StandInServer.Reply.error(404, "No such stream");
            }
            return c.param(1).endsWith(".m3u8") ? Packages.playlist(node, c.q("u"), c.q("sig")) : Packages.segment();
        });
        open("GET", "covers/{guid}", c -> {
            JsonObject book = school.book(c.param(0).replace(".png", ""));
            return book == null ? StandInServer.Reply.error(404, "No such cover")
                    : new StandInServer.Reply(200, "image/png", Packages.cover(str(book, "colour")));
        });
        on("GET", "assessment/get_focus_area", c -> focusAreas(c.q("guid")));

        on("GET", "user_management/apis/v1/get_notes_bookmarks", c -> mine("notes", c.userId()));
        on("POST", "user_management/apis/v1/create_note_bookmark", c -> {
            JsonObject note = c.json();
            String id = str(note, "id");
            if (id == null || id.isEmpty()) {
                id = String.valueOf(school.nextId());
            }
            String noteId = id;
            school.remove("notes", n -> n.get("user_id").getAsInt() == c.userId() && noteId.equals(str(n, "id")));
            note.addProperty("id", noteId);
            note.addProperty("user_id", c.userId());
            school.add("notes", note);
            JsonObject out = AccountApi.success(true, "Saved");
            out.addProperty("id", noteId);
            return out;
        });
        on("POST", "user_management/apis/v1/delete_note_bookmark", c -> {
            String id = str(c.json(), "id");
            int before = school.list("notes").size();
            school.remove("notes", n -> n.get("user_id").getAsInt() == c.userId() && String.valueOf(id).equals(str(n, "id")));
            return AccountApi.success(school.list("notes").size() < before, id + (school.list("notes").size() < before ? " deleted" : " not found"));
        });
        on("POST", "usages", c -> keep(c, "usages"));
        on("POST", "assessment/quiz_attempt_data", c -> keep(c, "results"));
        on("GET", "get_book_progress_v3/{book}", c -> progress(c.userId(), c.param(0)));
        on("GET", "get_ebook_progress/{book}", c -> ebookProgress(c.userId(), c.param(0)));
        on("GET", "get_book_progress_v11", c -> classProgress(c.q("book_id"), c.q("group_id")));
        on("GET", "assessment/challenge_test_attempt_data", c -> {
            JsonObject out = new JsonObject();
            for (JsonObject r : results(c.userId())) {
                if (c.q("book_guid") == null || c.q("book_guid").equals(str(r, "book_id"))) {
                    out.add(str(r, "asset_guid"), r.get("posted"));
                }
            }
            return StandInServer.Reply.raw(out);
        });
        Analytics.register();
    }

    // ---- shelves and books

    private static JsonArray bookshelf(JsonObject user, String base) {
        List<JsonObject> mine = school.booksOf(user);
        JsonArray out = new JsonArray();
        for (JsonObject shelf : objects(school.list("shelves"))) {
            List<String> guids = new ArrayList<>();
            for (String guid : strings(shelf.get("books"))) {
                JsonObject book = school.book(guid);
                if (mine.contains(book) || school.hasAccess(user, book) || flag(user, "retail") && school.gradeOf(user) != null
                        && str(school.gradeOf(user), "guid").equals(str(book, "grade"))) {
                    guids.add(guid);
                }
            }
            if (!guids.isEmpty()) {
                out.add(shelf(shelf, guids, base));
            }
        }
        return out;
    }

    /** A shelf as the app reads it: its name and layout, and these books as its items. */
    private static JsonObject shelf(JsonObject shelf, List<String> guids, String base) {
        JsonObject s = AccountApi.pick(shelf, "name", "layout");
        JsonArray items = new JsonArray();
        guids.forEach(g -> items.add(item(school.book(g), base)));
        s.add("items", items);
        s.add("book_guids", School.array(guids));
        return s;
    }

    /** A book as a bookshelf item. */
    static JsonObject item(JsonObject book, String base) {
        JsonObject out = AccountApi.pick(book, "name", "desc", "metadata");
        out.addProperty("imgUrl", base + "/covers/" + str(book, "guid") + ".png");
        JsonObject content = new JsonObject();
        content.addProperty("guid", str(book, "guid"));
        content.addProperty("downloadId", book.has("downloadId") ? str(book, "downloadId") : str(book, "guid"));
        content.addProperty("player", str(book, "player"));
        content.addProperty("version", book.get("version").getAsInt());
        out.add("content", content);
        out.add("items", new JsonArray());
        return out;
    }

    /** The download ids of the book's packages: its own (e-books), its TOC's (EPUB) and every asset's. */
    static List<String> downloadIds(JsonObject book) {
        List<String> ids = new ArrayList<>();
        if (book.has("downloadId")) {
            ids.add(str(book, "downloadId"));
        }
        JsonObject toc = book.getAsJsonObject("toc");
        if (toc.has("downloadId")) {
            ids.add(str(toc, "downloadId"));
        }
        nodes(toc).stream().map(n -> str(n, "downloadId")).filter(id -> id != null && !ids.contains(id)).forEach(ids::add);
        return ids;
    }

    /** The book's TOC as the app reads it: every node with childs, params and player; server-only fields left out. */
    static JsonObject toc(JsonObject book, String base) {
        JsonObject toc = clean(book.getAsJsonObject("toc"));
        toc.addProperty("guid", str(book, "guid"));
        toc.addProperty("name", str(book, "name"));
        toc.add("metadata", book.get("metadata"));
        String id = book.has("downloadId") ? str(book, "downloadId") : str(book.getAsJsonObject("toc"), "downloadId");
        JsonObject content = new JsonObject();
        content.addProperty("guid", str(book, "guid"));
        // a book with no package of its own is known by its guid, as on the shelf
        content.addProperty("downloadId", id != null ? id : str(book, "guid"));
        toc.add("content", content);
        for (JsonObject node : nodes(toc)) {
            if (id != null && List.of("pdf", "epub").contains(str(node, "player")) && str(node, "downloadId").isEmpty()) {
                node.addProperty("downloadId", id);
            }
        }
        if (toc.has("library")) {
            JsonArray libraries = new JsonArray();
            for (JsonObject library : objects(toc.getAsJsonArray("library"))) {
                JsonObject l = AccountApi.pick(library, "name", "desc");
                JsonArray items = new JsonArray();
                for (JsonObject i : objects(library.getAsJsonArray("items"))) {
                    items.add(i.has("book") ? item(school.book(str(i, "book")), base) : AccountApi.pick(i, "name", "desc", "content"));
                }
                l.add("items", items);
                libraries.add(l);
            }
            toc.add("library", libraries);
        }
        return toc;
    }

    private static JsonObject clean(JsonObject node) {
        JsonObject out = AccountApi.pick(node, "guid", "name", "itemType", "player", "downloadId", "src", "label", "metadata", "params");
        for (String f : new String[]{"player", "downloadId"}) {
            if (!out.has(f)) {
                out.addProperty(f, "");
            }
        }
        if (!out.has("params")) {
            out.add("params", new JsonObject());
        }
        JsonArray childs = new JsonArray();
        objects(node.getAsJsonArray("childs")).forEach(c -> childs.add(clean(c)));
        out.add("childs", childs);
        if (node.has("library")) {
            out.add("library", node.get("library"));
        }
        return out;
    }

    private static Object downloadInfo(JsonObject user, String id, String base) {
        JsonObject out = new JsonObject();
        JsonObject book = school.book(id);
        if (book != null && book.has("toc")) {
            out.addProperty("download_url", base + "/content/toc/" + str(book, "guid"));
            out.addProperty("version", book.get("version").getAsInt());
            return out;
        }
        JsonObject[] found = school.asset(id);
        String signed = "?u=" + str(user, "id") + "&sig=" + Packages.sign(id + "/" + str(user, "id"));
        if (found == null) {
            JsonObject file = SchoolApi.attachment(id);
            if (file == null) {
                return StandInServer.Reply.error(404, "No such content");
            }
            out.addProperty("download_url", SchoolApi.fileUrl(id, user, base));
            if (uploadedAudio(id) != null) {
                out.addProperty("stream_url", base + "/streams/" + id + "/index.m3u8" + signed);
            }
            return out;
        }
        // a PDF asset links its own file (what a teacher's "download" saves); media link their packages
        boolean pdf = "pdf".equals(str(found[0], "player")) && found[0].has("pages");
        out.addProperty("download_url", base + (pdf ? "/content/file/" + id + "/" + id + ".pdf" : "/content/zip/" + id) + signed);
        if (found[0].has("seconds")) {
            out.addProperty("stream_url", base + "/streams/" + id + "/index.m3u8" + signed);
            out.addProperty("landscape_mode", flag(found[0], "landscape"));
        }
        return out;
    }

    /**
     * An uploaded file that a page's add-on plays as audio (a recording or an audio file), as a stream
     * node: the stand-in does not read its length, so it streams as one segment. Null for any other file.
     */
    private static JsonObject uploadedAudio(String id) {
        JsonObject addOn = school.find("toc_add_ons", "attachment_guid", id);
        if (addOn == null || !"audio".equals(str(addOn.getAsJsonObject("toc"), "player"))) {
            return null;
        }
        JsonObject node = new JsonObject();
        node.addProperty("seconds", 0);
        return node;
    }

    // ---- access

    /**
     * Why the user may not open this download id (null when open): a book of another class, a
     * whole-book package without the book, or a chapter outside the free ones without the book.
     */
    static String locked(JsonObject user, String downloadId) {
        JsonObject[] found = school.asset(downloadId);
        if (found == null) {
            return SchoolApi.attachment(downloadId) != null ? null : "No such content";
        }
        JsonObject book = found[1];
        if (user == null) {
            return "Sign in to open this";
        }
        if (school.hasAccess(user, book)) {
            return null;
        }
        if (!flag(user, "retail") || school.gradeOf(user) == null || !str(school.gradeOf(user), "guid").equals(str(book, "grade"))) {
            return "This book is not in your class";
        }
        for (JsonObject chapter : objects(book.getAsJsonObject("toc").getAsJsonArray("childs"))) {
            if (chapter == found[0] || nodes(chapter).contains(found[0])) {
                return free(book).contains(str(chapter, "guid")) ? null : "Subscribe to open " + str(chapter, "name");
            }
        }
        return "Subscribe to open " + str(book, "name");
    }

    /** The chapters open without a subscription: the free ones (also what a trial opens). */
    private static List<String> free(JsonObject book) {
        return strings(book.get("free_chapters"));
    }

    private static Object access(JsonObject user, String bookGuid, String groupId) {
        JsonObject book = school.book(bookGuid);
        if (book == null) {
            return StandInServer.Reply.error(404, "No such book");
        }
        List<String> chapters = objects(book.getAsJsonObject("toc").getAsJsonArray("childs")).stream()
                .map(ch -> str(ch, "guid")).collect(Collectors.toList());
        boolean all = school.hasAccess(user, book);
        List<String> free = free(book);
        JsonObject out = new JsonObject();
        out.add("locked", School.array(all ? List.of() : chapters.stream().filter(g -> !free.contains(g)).collect(Collectors.toList())));
        out.add("in_visible", new JsonArray());
        out.add("downloadable_guids", School.array(all ? chapters : free));
        out.add("trial_accessible_guids", School.array(free));
        out.add("completed_lesson_plans", School.array(SchoolApi.completedLessonPlans(bookGuid, groupId)));
        out.add("toc_add_ons", addOns(user, bookGuid, null));
        return out;
    }

    /** The resources teachers added to the book's chapters that this user sees: published to the user's section, or the teacher's own. */
    static JsonObject addOns(JsonObject user, String bookGuid, String base) {
        Map<String, JsonArray> byChapter = new LinkedHashMap<>();
        List<Integer> sections = school.sectionsOf(user);
        for (JsonObject a : objects(school.list("toc_add_ons"))) {
            boolean mine = a.get("owner_id").getAsInt() == user.get("id").getAsInt();
            boolean published = strings(a.get("group_ids")).stream().anyMatch(g -> sections.contains(Integer.valueOf(g)))
                    || strings(a.get("user_ids")).contains(str(user, "id"));
            if (String.valueOf(bookGuid).equals(str(a, "book_guid")) && (mine || published)) {
                byChapter.computeIfAbsent(str(a, "chapter_guid"), k -> new JsonArray()).add(a.getAsJsonObject("toc"));
            }
        }
        JsonObject out = new JsonObject();
        byChapter.forEach((chapter, childs) -> {
            JsonObject t = new JsonObject();
            t.addProperty("guid", chapter);
            t.add("childs", childs);
            t.add("params", new JsonObject());
            out.add(chapter, t);
        });
        return out;
    }

    private static Object zip(JsonObject user, String id) {
        String why = locked(user, id);
        if (why != null) {
            return StandInServer.Reply.error(403, why);
        }
        JsonObject[] found = school.asset(id);
        return Packages.zip(id, found[0], found[1]);
    }

    private static JsonArray focusAreas(String downloadId) {
        JsonArray out = new JsonArray();
        JsonObject[] found = downloadId == null ? null : school.asset(downloadId);
        if (found == null || !found[0].has("quiz")) {
            return out;
        }
        JsonObject quiz = school.quiz(str(found[0], "quiz"));
        for (JsonObject chapter : objects(found[1].getAsJsonObject("toc").getAsJsonArray("childs"))) {
            if (!nodes(chapter).contains(found[0])) {
                continue;
            }
            for (String concept : objects(quiz.getAsJsonArray("questions")).stream().map(q -> str(q, "concept")).distinct().collect(Collectors.toList())) {
                for (JsonObject n : nodes(chapter)) {
                    if (!"assessment".equals(str(n, "player")) && n.has("downloadId") && !"teacher".equals(str(n.getAsJsonObject("params"), "role"))) {
                        JsonObject f = AccountApi.pick(n, "guid", "name", "player", "downloadId");
                        f.addProperty("focus_area", concept);
                        out.add(f);
                        break;
                    }
                }
            }
        }
        return out;
    }

    // ---- what the app posts

    static JsonArray mine(String list, int userId) {
        JsonArray out = new JsonArray();
        school.where(list, o -> o.get("user_id").getAsInt() == userId).forEach(out::add);
        return out;
    }

    /** Keeps each posted record (usages, results) for the user, as posted ("posted") and read: its post_data JSON text merged in. */
    private static Object keep(StandInServer.Call c, String list) {
        int kept = 0;
        for (JsonObject record : records(c.json())) {
            record.addProperty("user_id", c.userId());
            record.addProperty("received_at", Times.nowMillis());
            if (list.equals("results")) {
                Analytics.score(record);
            }
            String uid = str(record, "uid");
            if (uid != null) {
                school.remove(list, o -> uid.equals(str(o, "uid")) && o.get("user_id").getAsInt() == c.userId());
            }
            school.add(list, record);
            kept++;
        }
        JsonObject out = AccountApi.success(kept > 0, kept + " saved");
        out.addProperty("count", kept);
        return out;
    }

    /** The records of a posted body: the objects of its first array (or the body itself), each one's post_data text parsed and merged in. */
    private static List<JsonObject> records(JsonObject body) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray array = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonArray()) {
                array = e.getValue().getAsJsonArray();
                break;
            }
        }
        for (JsonObject o : array == null ? List.of(body) : objects(array)) {
            JsonObject record = o.deepCopy();
            JsonElement post = get(o, "post_data");
            record.add("posted", o.deepCopy());
            if (post != null && post.isJsonPrimitive()) {
                try {
                    JsonObject posted = com.google.gson.JsonParser.parseString(post.getAsString()).getAsJsonObject();
                    posted.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                    record.add("posted", posted);
                } catch (RuntimeException ignored) {
                    // not JSON: kept as it came
                }
            }
            if (!record.entrySet().isEmpty()) {
                found.add(record);
            }
        }
        return found;
    }

    static List<JsonObject> usages(int userId) {
        return school.where("usages", u -> u.get("user_id").getAsInt() == userId);
    }

    static List<JsonObject> results(int userId) {
        return school.where("results", u -> u.get("user_id").getAsInt() == userId);
    }

    /** Per asset of the book the user used: completed once used (a quiz once a result is in), weighted equally within its chapter. */
    private static JsonArray progress(int userId, String bookGuid) {
        JsonArray out = new JsonArray();
        JsonObject book = school.book(bookGuid);
        if (book == null) {
            return out;
        }
        List<String> used = new ArrayList<>();
        usages(userId).forEach(u -> used.add(str(u, "asset_guid")));
        results(userId).forEach(r -> used.add(str(r, "asset_guid")));
        for (JsonObject chapter : objects(book.getAsJsonObject("toc").getAsJsonArray("childs"))) {
            List<JsonObject> assets = nodes(chapter).stream().filter(n -> n.has("downloadId")).collect(Collectors.toList());
            for (JsonObject a : assets) {
                if (used.contains(str(a, "guid"))) {
                    JsonObject p = new JsonObject();
                    p.addProperty("user_id", String.valueOf(userId));
                    p.addProperty("book_guid", bookGuid);
                    p.addProperty("chapter_guid", str(chapter, "guid"));
                    p.addProperty("asset_guid", str(a, "guid"));
                    p.addProperty("weightage", 100.0 / assets.size());
                    p.addProperty("is_completed", true);
                    out.add(p);
                }
            }
        }
        return out;
    }

    private static JsonArray ebookProgress(int userId, String bookGuid) {
        Map<String, JsonObject> byAsset = new LinkedHashMap<>();
        for (JsonObject u : usages(userId)) {
            if (bookGuid.equals(str(u, "book_id")) && !Analytics.pages(u).isEmpty()) {
                JsonObject p = byAsset.computeIfAbsent(str(u, "asset_guid"), g -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("book_guid", bookGuid);
                    o.addProperty("chapter_guid", str(u, "chapter_guid"));
                    o.addProperty("asset_guid", g);
                    o.addProperty("pages_read", 0);
                    return o;
                });
                p.addProperty("pages_read", p.get("pages_read").getAsInt() + Analytics.pages(u).size());
                JsonObject[] found = school.asset(String.valueOf(str(u, "asset_download_id")));
                p.addProperty("total_pages", found == null ? 0 : Packages.pageCount(found[0], found[1]));
            }
        }
        return School.array(byAsset.values());
    }

    /**
     * For a teacher: per asset and chapter of the book, the share (p, in percent) of the section's
     * students who completed it and their ids (c_u_ids); a chapter's share is its assets' average.
     */
    private static JsonObject classProgress(String bookGuid, String sectionId) {
        JsonObject out = new JsonObject();
        JsonObject users = new JsonObject();
        JsonArray ids = new JsonArray();
        Map<String, List<Integer>> done = new LinkedHashMap<>();
        List<JsonObject> students = AccountApi.students(Integer.parseInt(sectionId));
        for (JsonObject student : students) {
            ids.add(str(student, "id"));
            JsonObject p = student.getAsJsonObject("profile");
            users.addProperty(str(student, "id"), str(p, "first_name") + " " + str(p, "last_name"));
            for (JsonObject asset : objects(progress(student.get("id").getAsInt(), bookGuid))) {
                done.computeIfAbsent(str(asset, "asset_guid"), k -> new ArrayList<>()).add(student.get("id").getAsInt());
            }
        }
        JsonObject data = new JsonObject();
        JsonObject book = school.book(bookGuid);
        for (JsonObject chapter : book == null ? List.<JsonObject>of() : objects(book.getAsJsonObject("toc").getAsJsonArray("childs"))) {
            List<JsonObject> assets = nodes(chapter).stream().filter(n -> n.has("downloadId")).collect(Collectors.toList());
            double sum = 0;
            List<Integer> all = students.stream().map(st -> st.get("id").getAsInt()).collect(Collectors.toList());
            for (JsonObject a : assets) {
                List<Integer> by = done.getOrDefault(str(a, "guid"), List.of());
                JsonObject p = share(by, students.size());
                data.add(str(a, "guid"), p);
                sum += p.get("p").getAsDouble();
                all.retainAll(by);
            }
            JsonObject ch = share(assets.isEmpty() ? List.of() : all, students.size());
            ch.addProperty("p", assets.isEmpty() ? 0 : sum / assets.size());
            data.add(str(chapter, "guid"), ch);
        }
        out.add("data", data);
        out.add("users_map", users);
        out.add("all_user_ids", ids);
        return out;
    }

    private static JsonObject share(List<Integer> by, int of) {
        JsonObject o = new JsonObject();
        o.addProperty("p", of == 0 ? 0 : 100.0 * by.size() / of);
        o.add("c_u_ids", School.array(by));
        return o;
    }
}
