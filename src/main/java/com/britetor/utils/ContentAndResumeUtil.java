/*
 * Keeps the reader's resume position as a string map serialized to JSON under "RESUME_DATA" in
 * shared preferences, where each write reads the whole map, changes one entry and saves it back.
 * Launch paths of the form book/<book>/<tab>/content-player/<guid>?chapter=<index>&topic=<guid>
 * are built from that map and parsed back into it, and a book's last recorded usage restores the
 * map before its guids are returned. Chapter and concept TOCs are rebuilt from server responses
 * cached locally by guid.
 */
package com.britetor.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.britetor.BritetorApp;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.models.Bookshelf;
import com.britetor.models.Toc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentAndResumeUtil {

    /**
     * Depth-first, parent before children, returning the first node whose guid equals the one
     * given, or null when none does; every visited node needs a non-null guid and child list.
     */
    public static Toc getTocFromGuid(Toc currentToc, String guid) {
        if (currentToc == null) return null;
        // if we found it return it
        if (currentToc.getGuid().equals(guid))
            return currentToc;

        // check in childs
        for (Toc toc : currentToc.getChilds()) {
            Toc child = getTocFromGuid(toc, guid);
            if (child != null) return child;
        }

        return null;
    }

    public static void updateResumeData(String key, String data) {
        // Set a single resume entry, or remove it when the value is empty
        try {
            // first get the entire map
            HashMap<String, String> map = getResumeData();
            // now update the map
            if (data.isEmpty()) {
                // Removing rather than storing "" keeps an absent key distinct from a stored
                // value; data must be non-null, as isEmpty is called on it.
                map.remove(key);
            } else {
                map.put(key, data);
            }
            String resumeJson = JacksonUtils.getMapper().writeValueAsString(map);
            SharedPreferences SP = BritetorApp.getSharedPreferences();
            SP.edit().putString("RESUME_DATA", resumeJson).apply();
        } catch (JsonProcessingException e) {
            Log.d("Resume", "Error updating resume data:" + key + ", " + data);
        }
    }

    private static HashMap<String, String> getResumeData() {
        SharedPreferences SP = BritetorApp.getSharedPreferences();
        String resumeJson = SP.getString("RESUME_DATA", "{}");
        try {
            // A missing entry falls back to "{}" and so an empty map, as does unreadable JSON;
            // every writer in this class stores string values.
            return JacksonUtils.getMapper().readValue(resumeJson, HashMap.class);
        } catch (IOException e) {
            Log.d("Resume", "error getting resume data");
            return new HashMap<>();
        }
    }

    public static String getLaunchPathForUsages() {
        // gonna create usages launch path from our resume data
        HashMap<String, String> resumeData = getResumeData();

        // Example: book B1, tab T, content-player C, chapter "2" and topic X give
        // book/B1/T/content-player/C?chapter=2&topic=X; with chapter stored as the text "null" the
        // query becomes ?topic=X, and without a topic the topic part is left off.
        String path = "book" + "/" + resumeData.get(Constants.ResumeConstants.BOOK) +
                "/" + resumeData.get(Constants.ResumeConstants.TAB_TYPE) +
                "/" + Constants.ResumeConstants.CONTENT_PLAYER + "/" + resumeData.get(Constants.ResumeConstants.CONTENT_PLAYER) +
                (resumeData.get(Constants.ResumeConstants.CHAPTER_INDEX) != null && getResumeData().get(Constants.ResumeConstants.CHAPTER_INDEX).equalsIgnoreCase("null") ? "" : "?" + Constants.ResumeConstants.CHAPTER_INDEX +
                        "=" + resumeData.get(Constants.ResumeConstants.CHAPTER_INDEX)) +
                (resumeData.get(Constants.ResumeConstants.TOPIC) != null ? (resumeData.get(Constants.ResumeConstants.CHAPTER_INDEX) != null && resumeData.get(Constants.ResumeConstants.CHAPTER_INDEX).equalsIgnoreCase("null") ? "?" : "&") + Constants.ResumeConstants.TOPIC
                        + "=" + resumeData.get(Constants.ResumeConstants.TOPIC) : "");
        return path;
    }

    private static void populateResumeDataFromLaunchPath(String launchPath) {
        // An empty path leaves the stored data untouched; any other path replaces it entirely, so
        // keys not in the path are dropped.
        if (launchPath.isEmpty()) return;
        clearResumeData();
        String[] parts = launchPath.split("\\?");
        // The path needs at least three segments. The first segment is the key for the second
        // (book), the third is the tab type, and with exactly five segments the fourth becomes the
        // key for the fifth (content-player).
        String[] resumePart = parts[0].split("/");
        updateResumeData(resumePart[0], resumePart[1]);
        updateResumeData(Constants.ResumeConstants.TAB_TYPE, resumePart[2]);
        if (resumePart.length == 5)
            updateResumeData(resumePart[3], resumePart[4]);
        // Query pairs become entries by name; a pair without exactly one '=' is skipped. Parsing
        // the example from getLaunchPathForUsages gives back book, TAB_TYPE, content-player,
        // chapter and topic.
        for (int i = 0; parts.length > 1 && i < parts[1].split("&").length; i++) {
            String bpart = parts[1].split("&")[i];
            if (bpart.split("=").length == 2)
                updateResumeData(bpart.split("=")[0], bpart.split("=")[1]);
        }
    }

    public static void clearResumeData() {
        SharedPreferences SP = BritetorApp.getSharedPreferences();
        SP.edit().putString("RESUME_DATA", "{}").apply();
    }

    // returns the book, topic and content player guids of the last usage for this book
    public static List<String> getResumeGuids(String bookId) {
        // get last usage for this book id
        UsagesEntity usagesEntity = UsagesRepository.getInstance()
                .getLastUsagesByBookId(bookId);
        // With no recorded usage the stored resume data is left as it was and the list is empty.
        if(usagesEntity == null) return new ArrayList<>();

        try {
            JSONObject obj = usagesEntity.getJsonPostData();
            String launchPath = obj.get("launch_path").toString();
            populateResumeDataFromLaunchPath(launchPath);
        } catch (JSONException e) {
            // If launch_path cannot be read, the resume data already stored is used.
            Log.d("Resume", "Unable to populate data using launch path for book id: " + bookId);
        }
        HashMap<String, String> resumeData = getResumeData();
        List<String> guids = new ArrayList<>();
        if (getResumeData().containsKey(Constants.ResumeConstants.CHAPTER_INDEX) && !getResumeData().get(Constants.ResumeConstants.CHAPTER_INDEX).equalsIgnoreCase("null")) {
            int chapterIndex = Integer.parseInt(resumeData.get(Constants.ResumeConstants.CHAPTER_INDEX));
            // The index is removed before setChapterIndex so that the previous index it reads is
            // -1; this forces the chapter guid to be looked up again for the restored index.
            updateResumeData(Constants.ResumeConstants.CHAPTER_INDEX, "");
            setChapterIndex(chapterIndex);
        }
        // Guids come from the snapshot read before the chapter update, in the order book, topic
        // when present, content-player; the book and content-player entries are added even if
        // null.
        guids.add(resumeData.get(Constants.ResumeConstants.BOOK));
        if (resumeData.get(Constants.ResumeConstants.TOPIC) != null)
            guids.add(resumeData.get(Constants.ResumeConstants.TOPIC));
        guids.add(resumeData.get(Constants.ResumeConstants.CONTENT_PLAYER));
        return guids;
    }

    public static List<String> getGuidsFromLaunchPath(String launchPath) {
        populateResumeDataFromLaunchPath(launchPath);
        HashMap<String, String> resumeData = getResumeData();
        List<String> guids = new ArrayList<>();
        guids.add(resumeData.get(Constants.ResumeConstants.BOOK));
        if (resumeData.get(Constants.ResumeConstants.TOPIC) != null)
            guids.add(resumeData.get(Constants.ResumeConstants.TOPIC));
        guids.add(resumeData.get(Constants.ResumeConstants.CONTENT_PLAYER));
        return guids;
    }

    static void setChapterIndex(int chapterIndex) {
        // The previous index is read before the new one is written, since the comparison below
        // needs it.
        int prevIndex = getChapterIndex();
        updateResumeData(Constants.ResumeConstants.CHAPTER_INDEX, String.valueOf(chapterIndex));
        // -1 clears the chapter guid; an index equal to the previous one keeps the stored guid.
        if (chapterIndex == -1) {
            updateResumeData(Constants.ResumeConstants.CHAPTER_GUID, "");
        } else if (chapterIndex != prevIndex) {
            // When the chapter TOC is not available locally, the stored guid is removed.
            Toc chapterToc = getChapterToc();
            // getChapterToc reads the index written just above, so this lookup must follow that
            // write.
            updateResumeData(Constants.ResumeConstants.CHAPTER_GUID, chapterToc != null ? chapterToc.getGuid() : "");
        }
    }

    public static void setChapterGuidAndIndex(String chapterGuid, int chapterIndex) {
        // when we already have the chapter guid
        updateResumeData(Constants.ResumeConstants.CHAPTER_INDEX, String.valueOf(chapterIndex));
        // Both values are written as given, with no TOC lookup; passing "" as the guid removes it.
        updateResumeData(Constants.ResumeConstants.CHAPTER_GUID, chapterGuid);
    }

    public static int getChapterIndex() {
        // Returns -1 when no index is stored or it is the text "null"; otherwise the stored value
        // must parse as an int. Each call re-reads and parses the stored map up to four times.
        return getResumeData() != null && getResumeData().containsKey(Constants.ResumeConstants.CHAPTER_INDEX) && !getResumeData().get(Constants.ResumeConstants.CHAPTER_INDEX).equalsIgnoreCase("null") ?
                Integer.parseInt(getResumeData().get(Constants.ResumeConstants.CHAPTER_INDEX)) : -1;
    }

    public static Toc getChapterToc() {
        // load the saved data for this chapter
        Gson gson = new Gson();
        Toc toc = null, chapter = null;

        // Two cached lookups: the book guid gives the book's stored response, whose content
        // download id keys the book's stored TOC.
        ServerResponseEntity serverResponseEntity = ServerResponseRepository.getInstance().
                getResponseByGuid(getResumeData().get(Constants.ResumeConstants.BOOK));
        try {
            String responseStringBook = serverResponseEntity.getStringResponse();
            Bookshelf bookshelf = gson.fromJson(responseStringBook, Bookshelf.class);

            serverResponseEntity = ServerResponseRepository.getInstance().
                    getResponseByGuid(bookshelf.getContent().getDownloadId());
            String responseString = serverResponseEntity.getStringResponse();
            chapter = gson.fromJson(responseString, Toc.class);
        } catch (Exception e) {
            // this might not be available locally
            Log.d("Resume Content", "Book Toc not found" + getResumeData().get(Constants.ResumeConstants.BOOK));
        }
        // Any failure above, including a missing cache entry, leaves chapter null and the result
        // null; otherwise the result is the child at the stored index, so index 2 gives the third
        // child.
        if (chapter != null && getChapterIndex() > -1 && chapter.getChilds() != null)
            // gotta get this particular chapter
            toc = chapter.getChilds().get(getChapterIndex());
        return toc;
    }

    public static Toc getConceptToc() {
        try {
            Gson gson = new Gson();
            ServerResponseEntity serverResponseEntity = ServerResponseRepository.getInstance().
                    getResponseByGuid(getResumeData().get(Constants.ResumeConstants.TOPIC));

            String responseString = serverResponseEntity.getStringResponse();
            return gson.fromJson(responseString, Toc.class);
        } catch (Exception e) {
            // concept not found locally
            Log.d("Resume", "Concept TOC missing");
            return null;
        }
    }

    public static String getConceptGuid() {
        return getResumeData().get(Constants.ResumeConstants.TOPIC);

    }
    public static String getBookGuid(){
        return getResumeData().get(Constants.ResumeConstants.BOOK);
    }

    public static String getChapterGuid() {
        return getResumeData().get(Constants.ResumeConstants.CHAPTER_GUID);
    }

    public static String getTabType() {
        return getResumeData().get(Constants.ResumeConstants.TAB_TYPE);
    }
}
