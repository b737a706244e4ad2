/*
 * Keeps the app's login state, user choices and cached server data in one Android shared
 * preferences store, reached through the application class, as static get/set pairs keyed by
 * string constants or inline key strings. Plain values are stored as strings, booleans, ints and
 * longs. Lists and models are turned into JSON with Gson, and the user object with Jackson; the
 * JSON readers catch any exception and return null. The user object is also held in a static field
 * so repeated reads skip parsing, and setSubscriptionStatus derives a status and earliest expiry
 * from a server response before saving through setUserObject. Writes use apply(), which queues
 * them to disk asynchronously while the in-memory store updates at once.
 */
package com.britetor.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.britetor.BritetorApp;
import com.britetor.datasource.dto.SubscriptionStatusResponseDTO;
import com.britetor.datasource.dto.SubscriptionValidityDTO;
import com.britetor.datasource.dto.UserSubscriptionsDTO;
import com.britetor.models.Bookshelf;
import com.britetor.models.GradesSectionSubjectsBooks;
import com.britetor.models.K12Assignments;
import com.britetor.models.K12ObjectiveTests;
import com.britetor.models.K12SubjectiveTests;
import com.britetor.models.LNPSubjectFilters;
import com.britetor.models.PublishedTests;
import com.britetor.models.UserObject;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has only static members and keeps one shared cache field, so every caller sees the same stored
 * state.
 */
public class SharedPreferencesUtil {

    /**
     * Key names in the preferences store; changing a value means data already saved under the old
     * key is no longer read.
     */
    private static final String REQUEST_FORCE_UPDATE = "REQUEST_FORCE_UPDATE";
    private static final String AUTHORIZATION = "AUTHORIZATION";
    private static final String USER_OBJECT = "USER_OBJECT";
    private static final String CURRENT_BOOKSHELF = "CURRENT_BOOKSHELF";
    private static final String CURRENT_TIME = "CURRENT_TIME";
    private static final String CURRENT_TOC_JSON = "CURRENT_TOC_JSON";
    private static final String RESUME_BOOKSHELVE = "RESUME_BOOKSHELVE";
    private static final String RESUME_TOC = "RESUME_TOC";
    private static final String FIREBASE_TOKEN = "FIREBASE_TOKEN";
    private static final String IS_MOBILE_NO_LOGIN = "IS_MOBILE_NO_LOGIN";
    private static final String IS_TEACHER = "IS_TEACHER";
    private static final String IS_SECTIONS_MAPPED = "IS_SECTIONS_MAPPED";
    private static final String SELECTED_GRADE_ID = "SELECTED_GRADE_ID";
    private static final String SELECTED_ATTEND_GRADE_ID = "SELECTED_ATTEND_GRADE_ID";
    private static final String SELECTED_GRADE = "SELECTED_GRADE";
    private static final String SELECTED_SUBJECT = "SELECTED_SUBJECT";
    private static final String SELECTED_SECTION = "SELECTED_SECTION";
    private static final String INSTITUTE_FEATURES_ENABLED = "INSTITUTE_FEATURES_ENABLED";

    private static final String BOOKSHELVES = "BOOKSHELVES";
    private static final String PUBLISHEDTESTS = "PUBLISHEDTESTS";
    private static final String K12OBJECTIVETESTS = "K12OBJECTIVETESTS";
    private static final String K12SUBJECTIVETESTS = "K12SUBJECTIVETESTS";
    private static final String K12ASSIGNMENTTESTS = "K12ASSIGNMENTTESTS";
    private static final String SUBJECT_FILTERS_LIST_STUDENT = "SUBJECT_FILTERS_LIST_STUDENT";
    private static final String TEACHER_SELECTED_FILTER_TEXT = "TEACHER_SELECTED_FILTER_TEXT";
    private static final String TRANSLATE_TO_LANG = "TRANSLATE_TO_LANG";


    private static final String TEACHER_SELECTED_FILTER_ATTENDANCE_TEXT = "TEACHER_SELECTED_FILTER_ATTENDANCE_TEXT";

    private static final String IS_INSTALLED = "IS_INSTALLED";

    private static final String GRADES_SECTIONS_SUBJECTS_BOOKS = "GRADES_SECTIONS_SUBJECTS_BOOKS";

    private static final String TEACHER_SELECTED_FILTER_BOOKS = "TEACHER_SELECTED_FILTER_BOOKS";
    private static final String SUBJECT_FILTER_GUID = "SUBJECT_FILTER_GUID";


    /**
     * Private so the class is used only through its static methods.
     */
    private SharedPreferencesUtil() {

    }

    /**
     * Comes from ServerTime rather than the device clock; setSubscriptionStatus compares expiry
     * against this value.
     */
    public static long getCurrentTime() {
        return ServerTime.getTimeMillis();
    }

    /**
     * Stores the argument multiplied by 1000, so 1700 is saved as 1700000.
     */
    public static void setCurrentTime(long currentTime) {
        BritetorApp.getSharedPreferences().edit().putLong(CURRENT_TIME, currentTime * 1000).apply();
    }

    /**
     * Returns null until a token has been saved.
     */
    public static String getFirebaseToken() {
        return BritetorApp.getSharedPreferences().getString(FIREBASE_TOKEN, null);
    }

    public static void setFirebaseToken(String authorization) {
        BritetorApp.getSharedPreferences().edit().putString(FIREBASE_TOKEN, authorization).apply();
    }

    /**
     * Returns null when no value is stored, which is exactly what makes isLoggedIn report false.
     */
    public static String getAuthorization() {
        return BritetorApp.getSharedPreferences().getString(AUTHORIZATION, null);
    }

    /**
     * On Android, putString with a null value removes the key, so logout's null call makes the
     * getter return null again.
     */
    public static void setAuthorization(String authorization) {
        BritetorApp.getSharedPreferences().edit().putString(AUTHORIZATION, authorization).apply();
    }

    /**
     * Reads false until the flag has been written once.
     */
    public static boolean isInstalled() {
        return BritetorApp.getSharedPreferences().getBoolean(IS_INSTALLED, false);
    }

    public static void setIsInstalled(boolean isMobileNoLogin) {
        BritetorApp.getSharedPreferences().edit().putBoolean(IS_INSTALLED, isMobileNoLogin).apply();
    }


    public static boolean isRequestForceUpdate() {
        return BritetorApp.getSharedPreferences().getBoolean(REQUEST_FORCE_UPDATE, false);
    }

    public static void setRequestForceUpdate(boolean isMobileNoLogin) {
        BritetorApp.getSharedPreferences().edit().putBoolean(REQUEST_FORCE_UPDATE, isMobileNoLogin).apply();
    }

    /**
     * Defaults to an empty string instead of null, so callers can compare or test length without a
     * null check.
     */
    public static String getTeacherSelectedFilter() {
        return BritetorApp.getSharedPreferences().getString(TEACHER_SELECTED_FILTER_TEXT, "");
    }

    public static String getSelectedTranslateLanguage() {
        return BritetorApp.getSharedPreferences().getString(TRANSLATE_TO_LANG, "");
    }

    public static void setSelectedTranslateLanguage(String selectedLang) {
        BritetorApp.getSharedPreferences().edit().putString(TRANSLATE_TO_LANG, selectedLang).apply();
    }

    public static void setTeacherSelectedFilter(String selectedFilter) {
        BritetorApp.getSharedPreferences().edit().putString(TEACHER_SELECTED_FILTER_TEXT, selectedFilter).apply();
    }

    public static String getTeacherSelectedFilterForAttendance() {
        return BritetorApp.getSharedPreferences().getString(TEACHER_SELECTED_FILTER_ATTENDANCE_TEXT, "");
    }

    public static void setTeacherSelectedFilterForAttendance(String selectedFilter) {
        BritetorApp.getSharedPreferences().edit().putString(TEACHER_SELECTED_FILTER_ATTENDANCE_TEXT, selectedFilter).apply();
    }

    /**
     * Gson returns null for a null string, so a missing key and a corrupt value both give null.
     * The anonymous TypeToken subclass keeps the generic type, so elements come back as Bookshelf
     * rather than generic maps.
     */
    public static List<Bookshelf> getTeacherFilteredBookshelf() {
        String json = BritetorApp.getSharedPreferences().getString(TEACHER_SELECTED_FILTER_BOOKS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Bookshelf>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Unlike the other flags this one defaults to true, so a teacher with nothing stored reads as
     * mapped.
     */
    public static boolean getIsTeacherSectionMapped() {
        return BritetorApp.getSharedPreferences().getBoolean(IS_SECTIONS_MAPPED, true);
    }

    public static void setTeacherSectionsMapped(boolean listener) {
        BritetorApp.getSharedPreferences().edit().putBoolean(IS_SECTIONS_MAPPED, listener).apply();
    }


    /**
     * Uses an inline key string; an empty string means nothing has been saved.
     */
    public static String getIsTeacherSectionMapData() {
        return BritetorApp.getSharedPreferences().getString("IS_SECTIONS_MAP_DATA", "");
    }

    public static void setTeacherSectionsMapData(String listener) {
        BritetorApp.getSharedPreferences().edit().putString("IS_SECTIONS_MAP_DATA", listener).apply();
    }


    /**
     * Kept under its own key, independent of the older map data, so writing one never changes the
     * other.
     */
    public static String getIsTeacherSectionMapDataNew() {
        return BritetorApp.getSharedPreferences().getString("IS_SECTIONS_MAP_DATA_NEW", "");
    }

    public static void setTeacherSectionsMapDataNew(String listener) {
        BritetorApp.getSharedPreferences().edit().putString("IS_SECTIONS_MAP_DATA_NEW", listener).apply();
    }


    /**
     * A null list leaves the saved JSON in place and only raises the app's markBookshelfRefetch
     * flag. A non-null list lowers the flag and overwrites the stored JSON; an empty list is
     * stored as [].
     */
    public static void setTeacherFilteredBookshelf(List<Bookshelf> bookshelves) {
        if (bookshelves == null) {
            BritetorApp.markBookshelfRefetch = true;
            return;
        }
        BritetorApp.markBookshelfRefetch = false;
        Gson gson = new Gson();
        String json = gson.toJson(bookshelves);
        BritetorApp.getSharedPreferences().edit().putString(TEACHER_SELECTED_FILTER_BOOKS, json).apply();
    }

    /**
     * Cache filled by the first successful read or by setUserObject; while it is non-null the
     * store is not read again.
     */
    private static UserObject userObject;

    /**
     * A cache hit returns the same instance every time, so a caller that changes it changes what
     * all later callers see, even before it is saved. A missing key passes null to Jackson, which
     * throws; the catch turns that into a null return.
     */
    public static UserObject getUserObject() {
        if (userObject != null) {
            return userObject;
        }
        String json = BritetorApp.getSharedPreferences().getString(USER_OBJECT, null);
        try {

            userObject = JacksonUtils.getMapper().readValue(json, UserObject.class);
            return userObject;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The second getUserObject call is served from the cache. A user whose id is null makes
     * toString throw.
     */
    public static String getUserId() {
        if (getUserObject() == null) {
            return null;
        } else {
            return getUserObject().getId().toString();
        }

    }

    /**
     * The cache is set only after serialization succeeds, so on a JsonProcessingException both the
     * store and the cache keep their old values. A null user is written as the JSON text null,
     * which Jackson reads back as null.
     */
    public static void setUserObject(UserObject userObj) {
        try {

            String json = JacksonUtils.getMapper().writeValueAsString(userObj);
            BritetorApp.getSharedPreferences().edit().putString(USER_OBJECT, json).apply();
            userObject = userObj;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any stored authorization, even an empty one, counts as logged in.
     */
    public static boolean isLoggedIn() {
        return getAuthorization() != null;
    }

    /**
     * Incomplete when there is no user or the first name is null or empty; a name of only spaces
     * counts as complete. The user must have a profile, or getFirstName is called on null.
     */
    public static boolean isProfileComplete() {
        return !(getUserObject() == null || getUserObject().getProfile().getFirstName() == null || getUserObject().getProfile().getFirstName().length() == 0);
    }

    /**
     * Drops the Firebase topic, clears authorization, user and resume data, then resets the
     * app-wide bookshelf and table-of-contents fields and the ServerTime cache.
     */
    public static void logout() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("testTopic");
        setAuthorization(null);
        // Also nulls the static cache, so the next getUserObject reads the stored null and returns
        // null.
        setUserObject(null);
        ContentAndResumeUtil.clearResumeData();
        // A null list does not erase the saved bookshelves; per setBookshelf it only sets the
        // refetch flag.
        setBookshelf(null);
        BritetorApp.getSharedPreferences().edit().clear();
        BritetorApp.getSharedPreferences().edit().apply();
        BritetorApp.currentBookshelf = null;
        BritetorApp.currentSubjectToc = null;
        ServerTime.clearCache();
    }

    /**
     * Returns null when no subject has been chosen.
     */
    public static String getSubjectFilterGuid() {
        return BritetorApp.getSharedPreferences().getString(SUBJECT_FILTER_GUID, null);
    }

    public static void setSubjectFilterGuid(String subjectGuid) {
        BritetorApp.getSharedPreferences().edit().putString(SUBJECT_FILTER_GUID, subjectGuid).apply();
    }

    /**
     * Same Gson pattern as the bookshelf readers: null for a missing key or JSON that does not
     * parse.
     */
    public static List<LNPSubjectFilters> getStudentSubjectFilters() {
        String json = BritetorApp.getSharedPreferences().getString(SUBJECT_FILTERS_LIST_STUDENT, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<LNPSubjectFilters>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list is ignored, so the previous filters stay stored.
     */
    public static void setSubjectFiltersListStudent(List<LNPSubjectFilters> responseBody) {
        if (responseBody == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(responseBody);
        BritetorApp.getSharedPreferences().edit().putString(SUBJECT_FILTERS_LIST_STUDENT, json).apply();
    }

    /**
     * Elements come back typed as Bookshelf through the TypeToken; null if nothing is stored or
     * the JSON fails to parse.
     */
    public static List<Bookshelf> getBookshelf() {
        String json = BritetorApp.getSharedPreferences().getString(BOOKSHELVES, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Bookshelf>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shares markBookshelfRefetch with setTeacherFilteredBookshelf, so whichever of the two runs
     * last decides the flag.
     */
    public static void setBookshelf(List<Bookshelf> bookshelves) {
        if (bookshelves == null) {
            BritetorApp.markBookshelfRefetch = true;
            return;
        }
        BritetorApp.markBookshelfRefetch = false;
        Gson gson = new Gson();
        String json = gson.toJson(bookshelves);
        BritetorApp.getSharedPreferences().edit().putString(BOOKSHELVES, json).apply();
    }

    /**
     * Reads false until a login method has been recorded.
     */
    public static boolean isMobileNoLogin() {
        return BritetorApp.getSharedPreferences().getBoolean(IS_MOBILE_NO_LOGIN, false);
    }

    public static void setIsMobileNoLogin(boolean isMobileNoLogin) {
        BritetorApp.getSharedPreferences().edit().putBoolean(IS_MOBILE_NO_LOGIN, isMobileNoLogin).apply();
    }

    public static boolean isTeacherLogin() {
        return BritetorApp.getSharedPreferences().getBoolean(IS_TEACHER, false);
    }

    public static void setIsTeacherLogin(boolean isTeacherLogin) {
        BritetorApp.getSharedPreferences().edit().putBoolean(IS_TEACHER, isTeacherLogin).apply();
    }

    /**
     * Returns 0 when unset, so a stored id of 0 looks the same as no choice.
     */
    public static int getSelectedGrade() {
        return BritetorApp.getSharedPreferences().getInt(SELECTED_GRADE_ID, 0);
    }

    public static void setSelectedGrade(int gradeID) {
        BritetorApp.getSharedPreferences().edit().putInt(SELECTED_GRADE_ID, gradeID).apply();
    }


    /**
     * Kept apart from the selected grade so the attendance screen's choice does not overwrite it;
     * 0 when unset.
     */
    public static int getSelectedAttendGrade() {
        return BritetorApp.getSharedPreferences().getInt(SELECTED_ATTEND_GRADE_ID, 0);
    }

    public static void setSelectedAttendGrade(int gradeID) {
        BritetorApp.getSharedPreferences().edit().putInt(SELECTED_ATTEND_GRADE_ID, gradeID).apply();
    }

    /**
     * Index keys are inline strings; 0 when unset, which points at the first entry of whatever
     * list the caller uses.
     */
    public static int getSelectedGradeIndex() {
        return BritetorApp.getSharedPreferences().getInt("SELECTED_GRADE_INDEX", 0);
    }

    public static void setSelectedGradeIndex(int gradeID) {
        BritetorApp.getSharedPreferences().edit().putInt("SELECTED_GRADE_INDEX", gradeID).apply();
    }

    public static int getSelectedSectionIndex() {
        return BritetorApp.getSharedPreferences().getInt("SELECTED_SEC_INDEX", 0);
    }

    public static void setSelectedSectionIndex(int selectedSection) {
        BritetorApp.getSharedPreferences().edit().putInt("SELECTED_SEC_INDEX", selectedSection).apply();
    }

    public static int getSelectedSubjectIndex() {
        return BritetorApp.getSharedPreferences().getInt("SELECTED_SUBJ_INDEX", 0);
    }

    public static void setSelectedSubjectIndex(int gradeID) {
        BritetorApp.getSharedPreferences().edit().putInt("SELECTED_SUBJ_INDEX", gradeID).apply();
    }

    /**
     * These three string keys default to an empty string rather than null.
     */
    public static String getSelectedSectionData() {
        return BritetorApp.getSharedPreferences().getString(SELECTED_SECTION, "");
    }

    public static void setSelectedSectionData(String gradeData) {
        BritetorApp.getSharedPreferences().edit().putString(SELECTED_SECTION, gradeData).apply();
    }

    public static String getSelectedGradeData() {
        return BritetorApp.getSharedPreferences().getString(SELECTED_GRADE, "");
    }

    public static void setSelectedGradeData(String gradeData) {
        BritetorApp.getSharedPreferences().edit().putString(SELECTED_GRADE, gradeData).apply();
    }

    public static String getSelectedSubjectData() {
        return BritetorApp.getSharedPreferences().getString(SELECTED_SUBJECT, "");
    }

    public static void setSelectedSubjectData(String gradeData) {
        BritetorApp.getSharedPreferences().edit().putString(SELECTED_SUBJECT, gradeData).apply();
    }

    /**
     * No null check: Gson writes a null list as the text null, which the getter reads back as
     * null.
     */
    public static void setInstFeatures(List<String> features) {
        Gson gson = new Gson();
        String json = gson.toJson(features);
        BritetorApp.getSharedPreferences().edit().putString(INSTITUTE_FEATURES_ENABLED, json).apply();
    }

    /**
     * Gson's TypeToken gives a list of String; null when missing or when the JSON does not parse.
     */
    public static List<String> getInstFeatures() {
        String json = BritetorApp.getSharedPreferences().getString(INSTITUTE_FEATURES_ENABLED, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list is stored as the text null rather than left unchanged, unlike
     * setSubscriptionFiltersListStudent.
     */
    public static void setPublishedTests(List<PublishedTests> publishedTests) {
        Gson gson = new Gson();
        String json = gson.toJson(publishedTests);
        BritetorApp.getSharedPreferences().edit().putString(PUBLISHEDTESTS, json).apply();
    }

    /**
     * Null for a missing key or unreadable JSON; elements are typed as PublishedTests through the
     * TypeToken.
     */
    public static List<PublishedTests> getPublishedTests() {
        String json = BritetorApp.getSharedPreferences().getString(PUBLISHEDTESTS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PublishedTests>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setAssetsProgressUsersMapTeacher(JSONObject response) {
        Gson gson = new Gson();
        String json = gson.toJson(response);
        BritetorApp.getSharedPreferences().edit().putString("TEACHER_ASSETS_RESP", json).apply();
    }

    /**
     * Gson builds the JSONObject by reflection from the stored text; any failure returns null.
     */
    public static JSONObject getAssetsProgressUsersMapTeacher() {
        String json = BritetorApp.getSharedPreferences().getString("TEACHER_ASSETS_RESP", null);
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, JSONObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setAssetsProgressAllUserIDSTeacher(JSONArray response) {
        Gson gson = new Gson();
        String json = gson.toJson(response);
        BritetorApp.getSharedPreferences().edit().putString("TEACHER_ASSETS_ALLUSERIDS", json).apply();
    }

    /**
     * Same reflective Gson read as the map reader above, keyed by its own inline string.
     */
    public static JSONArray getAssetsProgressAllUserIDSTeacher() {
        String json = BritetorApp.getSharedPreferences().getString("TEACHER_ASSETS_ALLUSERIDS", null);
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, JSONArray.class);
        } catch (Exception e) {
            return null;
        }
    }


    public static void setAssetsProgressTeacher(HashMap<String, JSONObject> response) {
        Gson gson = new Gson();
        String json = gson.toJson(response);
        BritetorApp.getSharedPreferences().edit().putString("TEACHER_ASSETS", json).apply();
    }

    /**
     * Read with the raw HashMap.class, so nested values come back as Gson's generic maps, lists,
     * strings and doubles.
     */
    public static HashMap getAssetsProgressTeacher() {
        String json = BritetorApp.getSharedPreferences().getString("TEACHER_ASSETS", null);
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, HashMap.class);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Stored under its own key; a null list is saved as the text null.
     */
    public static void setGradesSecSubejBooks(List<GradesSectionSubjectsBooks> gradesSecSubejBooks) {
        Gson gson = new Gson();
        String json = gson.toJson(gradesSecSubejBooks);
        BritetorApp.getSharedPreferences().edit().putString(GRADES_SECTIONS_SUBJECTS_BOOKS, json).apply();
    }

    /**
     * Null for a missing key or unreadable JSON, like the other list readers.
     */
    public static List<GradesSectionSubjectsBooks> getGradesSecSubejBooks() {
        String json = BritetorApp.getSharedPreferences().getString(GRADES_SECTIONS_SUBJECTS_BOOKS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<GradesSectionSubjectsBooks>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The objective, subjective and assignment lists each use a separate key, so saving one never
     * changes another.
     */
    public static void setK12ObjectiveTests(List<K12ObjectiveTests> publishedTests) {
        Gson gson = new Gson();
        String json = gson.toJson(publishedTests);
        BritetorApp.getSharedPreferences().edit().putString(K12OBJECTIVETESTS, json).apply();
    }

    public static List<K12ObjectiveTests> getK12Objective() {
        String json = BritetorApp.getSharedPreferences().getString(K12OBJECTIVETESTS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<K12ObjectiveTests>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setK12SubjectiveTests(List<K12SubjectiveTests> publishedTests) {
        Gson gson = new Gson();
        String json = gson.toJson(publishedTests);
        BritetorApp.getSharedPreferences().edit().putString(K12SUBJECTIVETESTS, json).apply();
    }

    public static List<K12SubjectiveTests> getK12SubjectiveTests() {
        String json = BritetorApp.getSharedPreferences().getString(K12SUBJECTIVETESTS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<K12SubjectiveTests>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A null list is stored as the text null, which the getter reads back as null.
     */
    public static void setK12assignmenttests(List<K12Assignments> publishedTests) {
        Gson gson = new Gson();
        String json = gson.toJson(publishedTests);
        BritetorApp.getSharedPreferences().edit().putString(K12ASSIGNMENTTESTS, json).apply();
    }

    public static List<K12Assignments> getK12AssignmentTests() {
        String json = BritetorApp.getSharedPreferences().getString(K12ASSIGNMENTTESTS, null);
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<K12Assignments>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does nothing when no user is stored. Otherwise copies class and retail data, sets the expiry
     * to the earliest end time among unexpired subscriptions and validity entries, groups validity
     * entries by download id, then maps the server status string to a subscription status and
     * saves the user.
     */
    public static void setSubscriptionStatus(SubscriptionStatusResponseDTO dto) {

        Logger.i("Saving subscription response.");
        // This is the cached instance, so the changes below are visible to other callers in memory
        // before setUserObject persists them.
        UserObject userObject = SharedPreferencesUtil.getUserObject();
        if (userObject != null) {
            userObject.setClassTagGuid(dto.getClassTagGuid());
            userObject.setRetail(dto.isRetail());
            // 1 marks that no unexpired end time has been seen yet
            userObject.setExpiryTime(1L);
            userObject.setSubscriptions(dto.getSubscriptions());
            if (dto.getSubscriptions() != null) {
                // Keeps the smallest end time among unexpired subscriptions. For unexpired ends of
                // 5000 then 3000, the first replaces the sentinel with 5000 and the second lowers
                // it to 3000; expired entries are skipped.
                for (UserSubscriptionsDTO userSubscriptionsDTO : dto.getSubscriptions()) {
                    if (!userSubscriptionsDTO.isExpired()) {
                        if (userObject.getExpiryTime() == 1) {
                            userObject.setExpiryTime(userSubscriptionsDTO.getEndsMillis());
                        }
                        // Just after the sentinel is replaced the values are equal, so this check
                        // only lowers the expiry for a later, earlier end.
                        if (userObject.getExpiryTime() > userSubscriptionsDTO.getEndsMillis()) {
                            userObject.setExpiryTime(userSubscriptionsDTO.getEndsMillis());
                        }
                    }
                }
            }
            // A fresh map replaces the old one, so entries from an earlier response do not pile
            // up.
            userObject.setValidityList(new HashMap<String, List<SubscriptionValidityDTO>>());
            // Starts true and is cleared by any unexpired validity entry that is not a trial;
            // expired entries and the subscriptions above have no effect on it.
            boolean allTrial = true;
            for (SubscriptionValidityDTO subscriptionValidityDTO : dto.getValidityList()) {
                // Groups entries by download id; two entries for A and one for B give A with two
                // items and B with one.
                if (userObject.getValidityList().get(subscriptionValidityDTO.getDownloadId()) == null) {
                    userObject.getValidityList().put(subscriptionValidityDTO.getDownloadId(), new ArrayList<SubscriptionValidityDTO>());
                }
                userObject.getValidityList().get(subscriptionValidityDTO.getDownloadId()).add(subscriptionValidityDTO);

                // Unexpired validity entries lower the expiry the same way as subscriptions, so
                // the result is the earliest end across both lists.
                if (!subscriptionValidityDTO.isExpired()) {
                    if (userObject.getExpiryTime() == 1) {
                        userObject.setExpiryTime(subscriptionValidityDTO.getEndsMillis());
                    }
                    if (userObject.getExpiryTime() > subscriptionValidityDTO.getEndsMillis()) {
                        userObject.setExpiryTime(subscriptionValidityDTO.getEndsMillis());
                    }
                    if (!(subscriptionValidityDTO.isTrial())) {
                        allTrial = false;
                    }
                }
            }
            // If no unexpired end time was found, the vacuous true is dropped so an empty or fully
            // expired list is not reported as a trial.
            if (userObject.getExpiryTime() == 1) {
                allTrial = false;
            }
            // Matched after uppercasing, so subscribed and SUBSCRIBED are treated alike; any other
            // value leaves the previous status.
            switch (dto.getStatus().toUpperCase()) {
                case "NEW":
                    userObject.setSubscriptionStatus(Constants.SubscriptionStatus.NEW);
                    // Overrides the computed earliest end time with 0.
                    userObject.setExpiryTime(0L);
                    break;
                case "SUBSCRIBED":
                    // With one unexpired trial entry ending at 9000, the result is TRIAL. With a
                    // non-trial entry ending at 9000 it is ACTIVE at time 8000 and EXPIRED at
                    // 10000. With nothing unexpired the expiry stays 1, below any real clock,
                    // giving EXPIRED.
                    if (allTrial) {
                        userObject.setSubscriptionStatus(Constants.SubscriptionStatus.TRIAL);
                    } else if (userObject.getExpiryTime() > getCurrentTime()) {
                        userObject.setSubscriptionStatus(Constants.SubscriptionStatus.SUBSCRIPTION_ACTIVE);
                    } else {
                        userObject.setSubscriptionStatus(Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED);
                    }
                    break;
                case "TRIAL":
                    // Keeps the computed expiry, unlike NEW.
                    userObject.setSubscriptionStatus(Constants.SubscriptionStatus.TRIAL);
                    break;
            }
            Logger.i("Computed user susbcription found : " + userObject.getSubscriptionStatus());
            // Persists the changes and leaves the cache pointing at this same instance.
            setUserObject(userObject);

        }

    }
}
