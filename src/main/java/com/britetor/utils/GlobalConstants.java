/*
 * Holds app-wide constants: build switches, server bases, content and file names, sizes and time
 * spans, download and subscription states, and string keys for intents, resume state and player
 * types. Keys.URL, PRODUCT_ID and COUPON_CODE also act as the query names FirebaseNotificationUtil
 * reads from cart and weblink links.
 */
package com.britetor.utils;

public class GlobalConstants {

        /**
         * False marks a non-production build; BASE_URL below is a staging host.
         */
        public static final boolean IS_PROD_APP = false;
        public static final String APP_NAME_TO_SEND = "britetor";

        /**
         * Ends with a slash, unlike the two web base addresses below.
         */
        public static final String BASE_URL = "https://staging-portal.edu-app.example/";

        public static final String WEB_BASE_URL_PROD = "https://webapp.edu-app.example";
        public static final String WEB_BASE_URL_STAGE = "http://stage.edu-app.example";


        public static final String EBOOKS = "ebooks";
        public static final String EBOOK = "ebook";
        public static final String CHAPTERS = "chapters";
        public static final String BOOK = "book";
        public static final String NOTES = "note";
        public static final String BOOKMARK = "bookmark";


        public static final String CONTENT = "/content1/";
        public static final String PDF_NAME = "pdfcontent.pdf";
        public static final String ZIP = ".zip";
        public static final String PDF_ZIP = "pdf.zip";

        public static final String HTML_ZIP = "htmlcontent.zip";
        public static final String VIDEO_FILE = "video.zip";
        public static final String ASSESSMENT_JSON_FILE = "assessment.json";
        public static final String ASSESSMENT_ZIP = "assessment.zip";
        public static final String APP_ZIP = "app_zip";
        public static final String CONTENT_ASSETS = "content_assets";
        public static final String PAPERS = "papers";

        public static final boolean SCREEN_SHARE_DISABLED = false;

        /**
         * 1024 × 1024 bytes.
         */
        public static final long SIZE_1MB = 1048576;

        public static final long SUBJECT_FILTER_START_TIME = 1507927279L;

        /**
         * 24 × 60 × 60 × 1000 milliseconds.
         */
        public static final long ONE_DAY = 86400000;


        public enum OFFLINE_DOWNLOAD_STATE {
                UNAVAILABLE,
                IN_PROGRESS, AVAILABLE, UNZIPPING, WAITING, PAUSED, INCOMPLETE, IMMUTABLE_SD_CARD_CONTENT
        }

        public enum SubscriptionStatus {
                NEW, TRIAL, SUBSCRIPTION_ACTIVE, SUBSCRIPTION_EXPIRED, FUTURE_SUBSCRIPTION
        }
        public interface QuestionTypeConstants {
                String MMCQ_QUESTION = "mmcqQuestion";
                String SMCQ_QUESTION = "smcqQuestion";
        }

        public interface LogTags {
                String SYNC = "SYNC";
        }

        /**
         * Each value is a literal extra or query name. TYPE_EBOOK holds "TYPE_BOOK", not its own
         * name, so code must match on the value. URL, PRODUCT_ID and COUPON_CODE are lowercase
         * because they must equal the names inside incoming link queries.
         */
        public interface Keys {
                String MODEL_OF_SELECTED_SUBSCRIPTION_BOOKS = "MODEL_OF_SELECTED_SUBSCRIPTION_BOOKS";
                String TYPE_EBOOK = "TYPE_BOOK";
                String TYPE_DIGITAL_ASSET = "TYPE_DIGITAL_ASSET";
                String CHAPTER_ID = "CHAPTER_ID";
                String TYPE_ASSET = "TYPE_ASSET";
                String BOOK_GUID = "BOOK_GUID";
                String PLAYER_TYPE = "PLAYER_TYPE";
                String CURRENT_PAGE_NO = "CURRENT_PAGE_NO";
                String GUID = "GUID";
                String PAGE_NUMBER = "PAGE_NUMBER";
                String STUDENT_INFO = "STUDENT_INFO";
                String ITEM_TYPE = "ITEM_TYPE";
                String SUBJECT_NAME = "SUBJECT_NAME";
                String CURRENT_CHAPTER_INDEX = "CURRENT_CHAPTER_INDEX";
                String MODULE_NAME = "MODULE_NAME";
                String CONCEPT_NAME = "CONCEPT_NAME";
                String CONCEPT_CONTENT = "CONCEPT_CONTENT";
                String LAST_PAGE_NUMBER_CHAPTER = "LAST_PAGE_NUMBER_CHAPTER";
                String PROGRESS_GUID = "PROGRESS_GUID";
                String CONTENT_PLAYER_DOWNLOAD_ID = "CONTENT_PLAYER_DOWNLOAD_ID";
                String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";
                String IS_FROM_SUBSCRIPTION_LIST_ITEM_BOOK = "IS_FROM_SUBSCRIPTION_LIST_ITEM_BOOK";
                String NAVIGATION_FROM_SUBSCRIPTION_LIST = "NAVIGATION_FROM_SUBSCRIPTION_LIST";
                String IS_RELATED_BOOKSHELF = "IS_RELATED_BOOKSHELF";
                String ASSET_NAME = "ASSET_NAME";
                String ACCESS_FREE = "ACCESS_FREE";
                String ACCESS_TRIAL = "ACCESS_TRIAL";
                String KEY_TOC = "TOC";
                String URL = "url";
                String PRODUCT_ID = "product_id";
                String COUPON_CODE = "coupon_code";
        }

        public interface ResumeConstants {
                String TAB_TYPE = "TAB_TYPE";
                String BOOK = "book";
                String TOPIC = "topic";
                String CONTENT_PLAYER = "content-player";
                String CHAPTER_INDEX = "chapter";
                String CHAPTER_GUID = "CHAPTER_GUID";
        }

        /**
         * CONCEPT 75 plus TEST 25 plus REVISION 0 equals TOTAL 100.
         */
        public interface PercentageWeightage {
                double CONCEPT = 75.0;
                double TEST = 25.0;
                double REVISION = 0;
                double TOTAL = 100.0;
        }

        /**
         * WEB_YOUTUBE and WEB_VIMEO contain a space, so exact string comparisons must keep it.
         */
        public interface PlayerTypes {
                String VIDEO = "video";
                String OTHER = "other";
                String AUDIO = "audio";
                String TOC = "toc";
                String PDF = "pdf";
                String EPUB = "epub";
                String HTML = "html";
                String ASSESSMENT = "assessment";
                String CONCEPT = "concept";
                String WEBLINK = "weblink";
                String WEB_YOUTUBE = "web youtube";
                String WEB_VIMEO = "web vimeo";
                String TCE = "tce";
                String EBOOK = "ebook";
        }
}
