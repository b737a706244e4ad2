/*
 * Holds app-wide constant values: flags, server addresses, file and folder names, size and time
 * units, intent and resume-data keys, player type names, and enums for download and subscription
 * state.
 */
package com.britetor.utils;

public class Constants {

    public static final boolean IS_PROD_APP = true;
    public static final boolean SCREEN_SHARE_DISABLED = false;

    public static final String BASE_URL = "https://login.learnapp.example/";
    public static final String WEB_BASE_URL_STAGE = "http://stage.webapp.example";
    public static final String WEB_BASE_URL_PROD = "https://webapp.example";
    public static final long SUBJECT_FILTER_START_TIME = 1507927279;
    public static final String APP_NAME = "Study App";
    public static final String APP_NAME_TO_SEND= "studyapp";

    public static final String NOTES = "note";
    public static final String BOOK = "book";
    public static final String BOOKMARK = "bookmark";
    public static final String HTML_ZIP = "htmlcontent.zip";
    public static final String APP_ZIP = "app_zip";
    public static final String ZIP = ".zip";
    public static final String PDF_ZIP = "pdf.zip";
    public static final String PDF_NAME = "pdfcontent.pdf";
    public static final String PAPERS = "papers";
    public static final String CHAPTERS = "chapters";
    public static final String ASSESSMENT_ZIP = "assessment.zip";
    public static final String ASSESSMENT_JSON_FILE = "assessment.json";
    public static final String CONTENT = "/content1/";
    public static final String VIDEO_FILE = "video.zip";
    public static final String EBOOK = "ebook";
    public static final String EBOOKS = "ebooks";
    public static final String CONTENT_ASSETS = "content_assets";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    public static final long ONE_DAY = 86400000;
    /**
     * One mebibyte in bytes: 1024 × 1024 = 1,048,576.
     */
    public static final long SIZE_1MB = 1048576;

    public interface LogTags {
        String SYNC = "SYNC";
    }

    /**
     * The three parts sum to TOTAL: 25 for tests plus 75 for concepts plus 0 for revision is 100.
     */
    public interface PercentageWeightage {
        double TOTAL = 100;
        double TEST = 25;
        double CONCEPT = 75;
        /**
         * Written as 00, which is the integer literal zero widened to 0.0.
         */
        double REVISION = 00;
    }

    public enum OFFLINE_DOWNLOAD_STATE {
        UNAVAILABLE, IN_PROGRESS, AVAILABLE, UNZIPPING, WAITING, PAUSED,INCOMPLETE,IMMUTABLE_SD_CARD_CONTENT
    }

    public enum SubscriptionStatus {
        NEW, TRIAL, SUBSCRIPTION_ACTIVE, SUBSCRIPTION_EXPIRED, FUTURE_SUBSCRIPTION

    }

    /**
     * Keys for extras passed between screens; the subscription list screen receives SUBJECT_NAME,
     * BOOK_GUID and KEY_TOC this way. Values such as URL, PRODUCT_ID and COUPON_CODE are lower
     * case, unlike the rest.
     */
    public interface Keys {
        String KEY_TOC = "TOC";
        String TYPE_EBOOK = "TYPE_BOOK";
        String SUBJECT_NAME = "SUBJECT_NAME";
        String TYPE_ASSET = "TYPE_ASSET";
        String ASSET_NAME = "ASSET_NAME";
        String PLAYER_TYPE = "PLAYER_TYPE";
        String PROGRESS_GUID = "PROGRESS_GUID";
        String BOOK_GUID = "BOOK_GUID";
        String CHAPTER_ID = "CHAPTER_ID";
        String CONCEPT_NAME = "CONCEPT_NAME";
        String ITEM_TYPE = "ITEM_TYPE";
        String CURRENT_CHAPTER_INDEX = "CURRENT_CHAPTER_INDEX";
        String LAST_PAGE_NUMBER_CHAPTER = "LAST_PAGE_NUMBER_CHAPTER";
        String PAGE_NUMBER = "PAGE_NUMBER";
        String GUID = "GUID";
        String CURRENT_PAGE_NO = "CURRENT_PAGE_NO";
        String MODULE_NAME = "MODULE_NAME";
        String CONCEPT_CONTENT = "CONCEPT_CONTENT";
        String URL = "url";
        String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
        String STUDENT_INFO = "STUDENT_INFO";
        String PRODUCT_ID = "product_id";
        String COUPON_CODE = "coupon_code";
        String CONTENT_PLAYER_DOWNLOAD_ID = "CONTENT_PLAYER_DOWNLOAD_ID";
    }

    /**
     * Keys of the resume-data map in ContentAndResumeUtil. BOOK, TAB_TYPE, CONTENT_PLAYER,
     * CHAPTER_INDEX and TOPIC also appear in launch paths, so their values must match the path
     * segments and query names: a path is parsed by using its first and fourth segments as keys,
     * and "chapter" and "topic" as query parameter names.
     */
    public interface ResumeConstants {
        String BOOK = "book";
        String TOPIC = "topic";
        /**
         * The value "chapter" is the query parameter name; the map entry under it holds the
         * chapter index as a string, or the text "null" when there is none.
         */
        String CHAPTER_INDEX = "chapter";
        String CONTENT_PLAYER = "content-player";
        String CHAPTER_GUID = "CHAPTER_GUID";
        String TAB_TYPE = "TAB_TYPE";
    }

    public interface PlayerTypes {
        String TOC = "toc";
        String HTML = "html";
        String PDF = "pdf";
        String VIDEO = "video";
        String AUDIO = "audio";
        String WEB_VIMEO = "web vimeo";
        String WEB_YOUTUBE = "web youtube";
        String WEBLINK = "weblink";
        String EBOOK = "ebook";
        String TCE = "tce";
        String CONCEPT = "concept";
        String ASSESSMENT = "assessment";
        String OTHER = "other";
    }
}
