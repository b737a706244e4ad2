// Stands in for the backend's resource endpoints (school/publisher/own resources, page add-ons, question search).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubs.server.AccountApi.pick;
import static stubs.server.AccountApi.success;
import static stubs.server.School.flag;
import static stubs.server.School.get;
import static stubs.server.School.nodes;
import static stubs.server.School.objects;
import static stubs.server.School.str;
import static stubs.server.School.strings;
import static stubs.server.StandInServer.on;
import static stubs.server.StandInServer.school;

/**
 * Resources of the user's sections and subjects, and the add-ons (recordings, photos, files)
 * users attach to a book's pages: uploaded, created as a TOC node, and published by a teacher to
 * sections, after which the students of those sections find them in the book.
 */
final class Resources {

    private Resources() {
    }

    static void register() {
        on("POST", "user_management/apis/v1/get_resources", c -> resources(c.user, c.json(), c.base));
        on("POST", "user_management/apis/v1/upload_toc_add_on_attachment", c -> {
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
            school.files.put(id, (byte[]) parts.get(field));
            school.add("uploads", file);
            JsonObject out = success(true, "Uploaded");
            out.addProperty("guid", id);
            return out;
        });
        on("POST", "user_management/apis/v1/create_toc_add_on_resource", Resources::create);
        on("POST", "user_management/apis/v1/publish_toc_add_on_resource", c -> {
            JsonObject body = c.json();
            JsonObject addOn = school.find("toc_add_ons", "id", str(body, "toc_add_on_id"));
            if (addOn == null || addOn.get("owner_id").getAsInt() != c.userId()) {
                return StandInServer.Reply.error(404, "No such resource");
            }
            if (!c.isTeacher()) {
                return StandInServer.Reply.error(403, "Only teachers publish resources");
            }
            addOn.add("group_ids", School.array(strings(get(body, "group_ids")).stream()
                    .filter(g -> school.sectionsOf(c.user).contains(Integer.valueOf(g))).collect(Collectors.toList())));
            addOn.add("user_ids", get(body, "user_ids") == null ? new JsonArray() : get(body, "user_ids"));
            addOn.addProperty("published_at", Times.nowMillis() / 1000);
            if (get(body, "page_nos") != null) {
                addOn.getAsJsonObject("toc").add("page_nos", get(body, "page_nos"));
            }
            addOn.getAsJsonObject("toc").addProperty("from_published", true);
            JsonObject out = success(true, "Published");
            out.add("data", addOn.get("toc"));
            return out;
        });
        on("POST", "user_management/apis/v1/delete_toc_add_on", c -> {
            String id = str(c.json(), "id");
            boolean mine = school.where("toc_add_ons", a -> String.valueOf(id).equals(str(a, "id")) && a.get("owner_id").getAsInt() == c.userId()).size() > 0;
            school.remove("toc_add_ons", a -> mine && String.valueOf(id).equals(str(a, "id")));
            return success(mine, mine ? "Deleted" : "No such resource of yours");
        });
        on("POST", "assessment/apis/k12/search_questions", c -> questions(c.json()));
    }

    /** A new add-on of the user on a book's page: a TOC node with its attachment, kept unpublished until published. */
    private static Object create(StandInServer.Call c) {
        JsonObject body = c.json();
        List<String> files = strings(get(body, "attachment_guids"));
        if (school.book(str(body, "book_guid")) == null || files.isEmpty() && String.valueOf(str(body, "web_link")).isEmpty()) {
            return StandInServer.Reply.error(422, "A book and an attachment or link are needed");
        }
        String id = String.valueOf(school.nextId());
        JsonObject toc = pick(body, "name", "label", "player", "book_guid", "chapter_guid", "asset_guid");
        toc.addProperty("guid", "addon-" + id);
        toc.addProperty("itemType", flag(body, "is_recording") ? "recording" : "resource");
        toc.addProperty("downloadId", files.isEmpty() ? "" : files.get(0));
        toc.addProperty("src", String.valueOf(str(body, "web_link")));
        toc.add("params", new JsonObject());
        toc.add("childs", new JsonArray());
        toc.addProperty("self_created", true);
        toc.addProperty("is_recording", flag(body, "is_recording"));
        toc.add("page_nos", School.array(get(body, "page_no") == null ? List.of() : List.of(get(body, "page_no").getAsInt())));
        JsonObject addOn = new JsonObject();
        addOn.addProperty("id", id);
        addOn.addProperty("owner_id", c.userId());
        addOn.addProperty("book_guid", str(body, "book_guid"));
        addOn.addProperty("chapter_guid", str(body, "chapter_guid"));
        addOn.addProperty("attachment_guid", files.isEmpty() ? null : files.get(0));
        addOn.add("group_ids", new JsonArray());
        addOn.add("toc", toc);
        school.add("toc_add_ons", addOn);
        JsonObject out = success(true, "Created");
        out.addProperty("id", id);
        out.add("data", toc);
        return out;
    }

    private static JsonObject resources(JsonObject user, JsonObject body, String base) {
        List<String> sections = strings(get(body, "section_ids"));
        List<String> subjects = strings(get(body, "subject_guids"));
        JsonArray school_ = new JsonArray();
        JsonArray publisher = new JsonArray();
        for (JsonObject r : school.where("resources", r -> SchoolApi.visible(user, r))) {
            boolean inSections = sections.isEmpty() || strings(r.get("sections")).stream().anyMatch(sections::contains);
            if (!inSections || !subjects.isEmpty() && strings(r.get("subjects")).stream().noneMatch(subjects::contains)) {
                continue;
            }
            if ("school".equals(str(r, "kind"))) {
                JsonObject o = pick(r, "id", "name", "player", "published_at");
                o.addProperty("guid", "res-" + str(r, "id"));
                o.addProperty("label", str(r, "name"));
                o.addProperty("itemType", "resource");
                o.addProperty("downloadId", str(r, "attachment_id"));
                o.addProperty("subject_name", SchoolApi.subjectName(strings(r.get("subjects")).get(0)));
                o.addProperty("group_names", strings(r.get("sections")).stream().map(s -> school.sectionName(Integer.parseInt(s))).collect(Collectors.joining(", ")));
                o.addProperty("is_published", true);
                o.add("attachment_guids", School.array(List.of(str(r, "attachment_id"))));
                school_.add(o);
            } else {
                JsonObject[] found = school.asset(str(r, "asset"));
                JsonObject content = new JsonObject();
                content.addProperty("guid", str(found[0], "guid"));
                content.addProperty("player", str(found[0], "player"));
                content.addProperty("downloadId", str(found[0], "downloadId"));
                JsonObject o = pick(r, "name", "published_at");
                o.addProperty("desc", str(found[1], "name") + ": " + str(found[0], "name"));
                o.addProperty("imgUrl", base + "/covers/" + str(found[1], "guid") + ".png");
                o.add("content", content);
                for (String f : new String[]{"guid", "player", "downloadId", "itemType"}) {
                    o.addProperty(f, str(found[0], f));
                }
                o.addProperty("is_published", true);
                o.add("items", new JsonArray());
                publisher.add(o);
            }
        }
        JsonArray unpublished = new JsonArray();
        school.where("toc_add_ons", a -> a.get("owner_id").getAsInt() == user.get("id").getAsInt() && a.getAsJsonArray("group_ids").size() == 0)
                .forEach(a -> {
                    JsonObject toc = a.getAsJsonObject("toc").deepCopy();
                    toc.addProperty("id", str(a, "id"));
                    unpublished.add(toc);
                });
        JsonObject library = new JsonObject();
        library.add("school_resources", school_);
        library.add("publisher_resources", publisher);
        JsonObject mine = new JsonObject();
        mine.add("published", new JsonArray());
        mine.add("un_published", unpublished);
        JsonObject out = new JsonObject();
        out.add("library", library);
        out.add("my_resources", mine);
        return out;
    }

    /** The practice questions of the chapter holding the PDF, the page each belongs to by its order (one page after another). */
    private static JsonArray questions(JsonObject body) {
        JsonArray out = new JsonArray();
        JsonObject[] found = str(body, "pdf_download_id") == null ? null : school.asset(str(body, "pdf_download_id"));
        if (found == null) {
            return out;
        }
        List<Integer> pages = strings(get(body, "page_nos")).stream().map(Integer::valueOf).collect(Collectors.toList());
        int count = Packages.pageCount(found[0], found[1]);
        for (JsonObject chapter : objects(found[1].getAsJsonObject("toc").getAsJsonArray("childs"))) {
            if (!nodes(chapter).contains(found[0])) {
                continue;
            }
            int i = 0;
            for (JsonObject n : nodes(chapter).stream().filter(n -> n.has("quiz")).collect(Collectors.toList())) {
                for (JsonElement q : Packages.quizJson(school.quiz(str(n, "quiz"))).getAsJsonArray("questions")) {
                    int page = 1 + i++ % count;
                    if (pages.isEmpty() || pages.contains(page)) {
                        JsonObject o = q.getAsJsonObject().deepCopy();
                        o.addProperty("page_no", page);
                        out.add(o);
                    }
                }
            }
        }
        return out;
    }
}
