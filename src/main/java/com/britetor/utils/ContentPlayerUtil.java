package com.britetor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.gson.Gson;
import com.britetor.FloatingWidgetManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.ConceptActivity;
import com.britetor.activity.SelectTestActivity;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.activity.players.AudioActivity;
import com.britetor.activity.players.EpubActivity;
import com.britetor.activity.players.HTMLPlayerActivity;
import com.britetor.activity.players.PdfActivity;
import com.britetor.activity.players.TcePlayerActivity;
import com.britetor.activity.players.VideoActivity;
import com.britetor.datasource.dto.Attachment;
import com.britetor.datasource.dto.SessionsDTO;
import com.britetor.datasource.dto.UsagesDTO;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.model.ServerResponseEntity;
import com.britetor.datasource.model.UsagesEntity;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.datasource.repository.ServerResponseRepository;
import com.britetor.datasource.repository.UsagesRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.Bookshelf;
import com.britetor.models.Toc;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * @class ContentPlayerUtil
 * @description This class contains utilities to open a player for the given TOC
 */
public class ContentPlayerUtil {

    /**
     * Opens the player or screen matching the given TOC.
     *
     * @param context
     * @param toc
     * @param hasResume
     * @param bundle
     */

    public static void openContentPlayer(Context context, Toc toc, boolean hasResume, Bundle bundle) {
        // Routes a TOC to its player, or to the concept or test screen when it has no player. On a
        // fresh open it first caches the TOC as a server response and records resume data.
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            // A bundle supplied by the caller is modified in place and receives every key put
            // below.
            bundle = new Bundle();
        }

        // Skipped when resuming, so a resumed open never rewrites the cached response or resume
        // data. A serialization failure is only logged and navigation continues.
        if (!hasResume) {
            try {
                // if no response exists for this content, insert it here
                ServerResponseEntity entity = new ServerResponseEntity(toc.getGuid(),
                        JacksonUtils.getMapper().writeValueAsString(toc));
                // Stores the Jackson-serialized TOC under its guid.
                ServerResponseRepository.getInstance().insertOrSkipResponse(entity);
            } catch (JsonProcessingException e) {
                Logger.d("Server response missing for content player with guid: " + toc.getGuid());
            }
        }

        // store the TOC in the bundle
        bundle.putSerializable("TOC", toc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", toc.getGuid());

        // check for the player in the TOC
        String player = toc.getPlayer() != null ? toc.getPlayer().toLowerCase() : null;

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {

            if (!hasResume) {
                // Recorded before the player is resolved, so it is kept even when the type is
                // unsupported or the offline check stops the open.
                ContentAndResumeUtil.updateResumeData("content-player", toc.getGuid());
            }

            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", toc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", toc.getGuid());

            // This return happens after the server response and the "content-player" resume data
            // have been written and the bundle filled, so those stay in place even though nothing
            // opens.
            if (player.equalsIgnoreCase("epub")) {
                ViewUtils.showToast(context, "Epub as Asset is not supported. ");
                return;
            }

            Class activity = null;

            // The switch is case-sensitive, but the player was lowercased above, so values like
            // "PDF" or "Web YouTube" still match.
            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    bundle.putInt("PAGE_NUMBER", getPDFResumePageNumber(toc.getGuid()));
                    bundle.putString("PLAYER_TYPE", "pdf");
                    bundle.putString("ITEM_TYPE", toc.getItemType());
                    bundle.putString("ASSET_NAME", toc.getName());
                    activity = PdfActivity.class;
                    break;
                case "weblink":
                case "web youtube":
                case "web vimeo":
                case "html":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = HTMLPlayerActivity.class;
                    break;
                case "tce":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = TcePlayerActivity.class;
                    break;
                case "assessment":
                    activity = AssessmentActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            // Opening goes ahead when online, or when offline if the file for this download id
            // exists locally. An unknown player leaves activity null: online, nothing opens and
            // nothing is shown; offline without the file, the toast still appears.
            if (isOnline || FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(toc.getDownloadId()))) {
                // if any activity is initialized, start it
                if (activity != null && player.equalsIgnoreCase("audio")) {
                    // Audio never starts AudioActivity from here; it plays in the floating widget
                    // instead. The activity check only confirms that the player matched "audio".
                    FloatingWidgetManager.getInstance(context, toc, toc.getDownloadId(),
                            toc.getGuid()).showFloatingWidget();
                } else if (activity != null) {
                    // create an intent
                    Intent intent = new Intent(context, activity);
                    intent.putExtras(bundle);

                    // when resuming, start in a new task
                    if (hasResume) {
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already on the
                        // intent.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // start activity
                    Logger.i("Opening player: " + activity.getName());
                    Logger.i("----------------------------");
                    openPlayer(context, intent);
                }
            } else {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                ViewUtils.showToast(context, R.string.check_your_internet);
            }

        } else {
            // if no player present, open a concept or a test screen

            if (!hasResume) {
                // The topic is recorded only for screens without a player; the player branch
                // records "content-player" instead.
                ContentAndResumeUtil.updateResumeData("TAB_TYPE", "core");
                ContentAndResumeUtil.updateResumeData("topic", toc.getGuid());
            }

            Class screen = null;

            // A null item type makes this switch throw NullPointerException. Any value other than
            // "concept" opens the test screen.
            switch (toc.getItemType()) {
                case "concept":
                    screen = ConceptActivity.class;
                    break;
                default:
                    screen = SelectTestActivity.class;
                    break;
            }

            // start the respective activity
            Intent intent = new Intent(context, screen);
            intent.putExtras(bundle);
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening screen: " + screen.getName());
            Logger.i("----------------------------");

            // The cast below requires context to be an Activity, also on the resume path where
            // FLAG_ACTIVITY_NEW_TASK is set.
            context.startActivity(intent);
            // set the transition
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens the player or screen matching the given TOC, marking whether it is a digital asset.
     *
     * @param context
     * @param toc
     * @param hasResume
     * @param istypeDigitalAsset
     * @param bundle
     */


    public static void openContentPlayer(Context context, Toc toc, boolean hasResume, boolean istypeDigitalAsset, Bundle bundle) {
        // Same routing as the overload without istypeDigitalAsset, plus TYPE_DIGITAL_ASSET in the
        // bundle. Unlike that overload, it has no early rejection for "epub".
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (!hasResume) {
            try {
                // if no response exists for this content, insert it here
                ServerResponseEntity entity = new ServerResponseEntity(toc.getGuid(),
                        JacksonUtils.getMapper().writeValueAsString(toc));
                ServerResponseRepository.getInstance().insertOrSkipResponse(entity);
            } catch (JsonProcessingException e) {
                Logger.d("Server response missing for content player with guid: " + toc.getGuid());
            }
        }

        // store the TOC in the bundle
        bundle.putSerializable("TOC", toc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", toc.getGuid());

        // check for the player in the TOC
        String player = toc.getPlayer() != null ? toc.getPlayer().toLowerCase() : null;

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {

            if (!hasResume) {
                ContentAndResumeUtil.updateResumeData("content-player", toc.getGuid());
            }

            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", toc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", toc.getGuid());

            // push whether this is a digital asset
            bundle.putBoolean("TYPE_DIGITAL_ASSET", istypeDigitalAsset);

            Class activity = null;

            // "epub" has no case here, so it leaves activity null and opens nothing.
            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    bundle.putInt("PAGE_NUMBER", getPDFResumePageNumber(toc.getGuid()));
                    bundle.putString("PLAYER_TYPE", "pdf");
                    bundle.putString("ITEM_TYPE", toc.getItemType());
                    bundle.putString("ASSET_NAME", toc.getName());
                    activity = PdfActivity.class;
                    break;
                case "weblink":
                case "web youtube":
                case "web vimeo":
                case "html":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = HTMLPlayerActivity.class;
                    break;
                case "tce":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = TcePlayerActivity.class;
                    break;
                case "assessment":
                    activity = AssessmentActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            if (isOnline || FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(toc.getDownloadId()))) {
                // if any activity is initialized, start it
                if (activity != null && player.equalsIgnoreCase("audio")) {
                    FloatingWidgetManager.getInstance(context, toc, toc.getDownloadId(),
                            toc.getGuid()).showFloatingWidget();
                } else if (activity != null) {
                    // create an intent
                    Intent intent = new Intent(context, activity);
                    intent.putExtras(bundle);

                    // when resuming, start in a new task
                    if (hasResume) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // start activity
                    Logger.i("Opening player: " + activity.getName());
                    Logger.i("----------------------------");
                    openPlayer(context, intent);
                }
            } else {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                ViewUtils.showToast(context, R.string.check_your_internet);
            }

        } else {
            // if no player present, open a concept or a test screen

            if (!hasResume) {
                ContentAndResumeUtil.updateResumeData("TAB_TYPE", "core");
                ContentAndResumeUtil.updateResumeData("topic", toc.getGuid());
            }

            Class screen = null;

            switch (toc.getItemType()) {
                case "concept":
                    screen = ConceptActivity.class;
                    break;
                default:
                    screen = SelectTestActivity.class;
                    break;
            }

            // start the respective activity
            Intent intent = new Intent(context, screen);
            intent.putExtras(bundle);
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening screen: " + screen.getName());
            Logger.i("----------------------------");

            context.startActivity(intent);
            // set the transition
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens the player for a chapter of an ebook.
     *
     * @param context
     * @param ebookToc
     * @param chapterToc
     * @param currentChapterIndex
     * @param hasResume
     * @param bundle
     */

    public static void openContentPlayer(Context context, Toc ebookToc, Toc chapterToc, int currentChapterIndex, boolean hasResume, Bundle bundle) {
        // Opens a chapter within an ebook. This overload never caches a server response or writes
        // resume data, whatever hasResume is.
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            bundle = new Bundle();
        }

        // store the TOC in the bundle
        bundle.putSerializable("TOC", chapterToc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", chapterToc.getGuid());

        // check for the player in the TOC
        String player = chapterToc.getPlayer();

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {
            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", chapterToc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", chapterToc.getGuid());

            Class activity = null;

            // The player is not lowercased in this overload, so only exact lowercase values match.
            // Any other casing leaves activity null.
            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    bundle.putInt("PAGE_NUMBER", chapterToc.getParams().getStartPage());
                    bundle.putInt("LAST_PAGE_NUMBER_CHAPTER", chapterToc.getParams().getEndPage());
                    bundle.putInt("CURRENT_CHAPTER_INDEX", currentChapterIndex);
                    // When both pages are zero, open at the first child's start page and chapter
                    // index 0. This needs ebookToc to have at least one child, and chapterToc must
                    // have non-null params.
                    if (chapterToc.getParams().getStartPage() == 0 && chapterToc.getParams().getEndPage() == 0) {
                        bundle.putInt("PAGE_NUMBER", ebookToc.getChilds().get(0).getParams().getStartPage());
                        bundle.putInt("LAST_PAGE_NUMBER_CHAPTER", ebookToc.getChilds().get(0).getParams().getEndPage());
                        bundle.putInt("CURRENT_CHAPTER_INDEX", 0);
                    }
                    // This replaces the chapter TOC stored above, so PdfActivity receives the
                    // whole book. The chapter travels through BritetorApp.currentChapterToc. These
                    // statics are set even if the offline check later stops the open.
                    bundle.putSerializable("TOC", ebookToc);
                    bundle.putSerializable("TYPE_BOOK", true);
                    BritetorApp.currentSubjectToc = ebookToc;
                    BritetorApp.currentChapterToc = chapterToc;

                    bundle.putString("PLAYER_TYPE", "pdf");

                    bundle.putString("ITEM_TYPE", chapterToc.getItemType());

                    activity = PdfActivity.class;
                    break;
                case "html":
                    activity = HTMLPlayerActivity.class;
                    break;
                case "assessment":
                    activity = AssessmentActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            if (isOnline || FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(chapterToc.getDownloadId()))) {
                // if any activity is initialized, start it
                if (activity != null && player.equalsIgnoreCase("audio")) {
                    FloatingWidgetManager.getInstance(context, chapterToc, chapterToc.getDownloadId(),
                            chapterToc.getGuid()).showFloatingWidget();
                } else if (activity != null) {
                    // create an intent
                    Intent intent = new Intent(context, activity);
                    intent.putExtras(bundle);

                    // when resuming, start in a new task
                    if (hasResume) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // start activity
                    Logger.i("Opening player: " + activity.getName());
                    Logger.i("----------------------------");
                    openPlayer(context, intent);
                }
            } else {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                ViewUtils.showToast(context, R.string.check_your_internet);
            }

        } else {
            // if no player present, open a concept or a test screen

            Class screen = null;

            switch (chapterToc.getItemType()) {
                case "concept":
                    screen = ConceptActivity.class;
                    break;
                default:
                    screen = SelectTestActivity.class;
                    break;
            }

            // start the respective activity
            Intent intent = new Intent(context, screen);
            intent.putExtras(bundle);
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening screen: " + screen.getName());
            Logger.i("----------------------------");

            context.startActivity(intent);
            // set the transition
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens the player for a chapter of an ebook at the given page.
     *
     * @param context
     * @param ebookToc
     * @param chapterToc
     * @param currentChapterIndex
     * @param currentPageNo
     * @param hasResume
     * @param bundle
     */


    public static void openContentPlayer(Context context, Toc ebookToc, Toc chapterToc, int currentChapterIndex, int currentPageNo, boolean hasResume, Bundle bundle) {
        // Like the chapter overload, but it also carries the target page and NOTES_NAVIGATION. It
        // is the only overload that opens EpubActivity.
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            bundle = new Bundle();
        }

        // store the TOC in the bundle
        bundle.putSerializable("TOC", chapterToc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", chapterToc.getGuid());

        // check for the player in the TOC
        String player = chapterToc.getPlayer();

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {
            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", chapterToc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", chapterToc.getGuid());

            Class activity = null;

            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    // The page range comes straight from the chapter params, with no fallback when
                    // both are zero. The page to show is passed separately as CURRENT_PAGE_NO.
                    bundle.putInt("PAGE_NUMBER", chapterToc.getParams().getStartPage());
                    bundle.putInt("LAST_PAGE_NUMBER_CHAPTER", chapterToc.getParams().getEndPage());
                    bundle.putInt("CURRENT_CHAPTER_INDEX", currentChapterIndex);
                    bundle.putInt("CURRENT_PAGE_NO", currentPageNo);
                    bundle.putSerializable("TOC", ebookToc);
                    bundle.putSerializable("TYPE_BOOK", true);
                    bundle.putSerializable("NOTES_NAVIGATION", true);
                    BritetorApp.currentSubjectToc = ebookToc;
                    BritetorApp.currentChapterToc = chapterToc;

                    bundle.putString("PLAYER_TYPE", "pdf");

                    bundle.putString("ITEM_TYPE", chapterToc.getItemType());

                    activity = PdfActivity.class;
                    break;
                // Epub receives the whole book as TOC and sets the same statics as the PDF case.
                case "epub":
                    bundle.putInt("CURRENT_CHAPTER_INDEX", currentChapterIndex);
                    bundle.putSerializable("TOC", ebookToc);
                    bundle.putSerializable("TYPE_BOOK", true);
                    bundle.putSerializable("NOTES_NAVIGATION", true);
                    BritetorApp.currentSubjectToc = ebookToc;
                    BritetorApp.currentChapterToc = chapterToc;

                    bundle.putString("PLAYER_TYPE", "epub");

                    bundle.putString("ITEM_TYPE", chapterToc.getItemType());

                    activity = EpubActivity.class;
                    break;
                case "html":
                    activity = HTMLPlayerActivity.class;
                    break;
                case "assessment":
                    activity = AssessmentActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            if (isOnline || FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(chapterToc.getDownloadId()))) {
                // if any activity is initialized, start it
                if (activity != null && player.equalsIgnoreCase("audio")) {
                    FloatingWidgetManager.getInstance(context, chapterToc, chapterToc.getDownloadId(),
                            chapterToc.getGuid()).showFloatingWidget();
                } else if (activity != null) {
                    // create an intent
                    Intent intent = new Intent(context, activity);
                    intent.putExtras(bundle);

                    // when resuming, start in a new task
                    if (hasResume) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // start activity
                    Logger.i("Opening player: " + activity.getName());
                    Logger.i("----------------------------");
                    openPlayer(context, intent);
                }
            } else {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                ViewUtils.showToast(context, R.string.check_your_internet);
            }

        } else {
            // if no player present, open a concept or a test screen

            Class screen = null;

            switch (chapterToc.getItemType()) {
                case "concept":
                    screen = ConceptActivity.class;
                    break;
                default:
                    screen = SelectTestActivity.class;
                    break;
            }

            // start the respective activity
            Intent intent = new Intent(context, screen);
            intent.putExtras(bundle);
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening screen: " + screen.getName());
            Logger.i("----------------------------");

            context.startActivity(intent);
            // set the transition
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens the player or screen matching the given TOC at the given page.
     *
     * @param context
     * @param toc
     * @param currentPageNo
     * @param hasResume
     * @param bundle
     */
    public static void openContentPlayer(Context context, Toc toc, int currentPageNo, boolean hasResume,
                                         Bundle bundle) {
        // Like the first overload, but a PDF opens at currentPageNo instead of the stored resume
        // page, and ASSET_NAME is not set.
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (!hasResume) {
            try {
                // if no response exists for this content, insert it here
                ServerResponseEntity entity = new ServerResponseEntity(toc.getGuid(),
                        JacksonUtils.getMapper().writeValueAsString(toc));
                ServerResponseRepository.getInstance().insertOrSkipResponse(entity);
            } catch (JsonProcessingException e) {
                Logger.d("Server response missing for content player with guid: " + toc.getGuid());
            }
        }

        // store the TOC in the bundle
        bundle.putSerializable("TOC", toc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", toc.getGuid());

        // check for the player in the TOC
        String player = toc.getPlayer() != null ? toc.getPlayer().toLowerCase() : null;

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {

            if (!hasResume) {
                ContentAndResumeUtil.updateResumeData("content-player", toc.getGuid());
            }

            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", toc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", toc.getGuid());

            Class activity = null;

            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    // PAGE_NUMBER and CURRENT_PAGE_NO carry the same value here.
                    bundle.putInt("PAGE_NUMBER", currentPageNo);
                    bundle.putString("PLAYER_TYPE", "pdf");
                    bundle.putString("ITEM_TYPE", toc.getItemType());
                    bundle.putInt("CURRENT_PAGE_NO", currentPageNo);
                    bundle.putSerializable("NOTES_NAVIGATION", true);
                    activity = PdfActivity.class;
                    break;
                case "weblink":
                case "web youtube":
                case "web vimeo":
                case "html":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = HTMLPlayerActivity.class;
                    break;
                case "tce":
                    // push the player to the bundle
                    bundle.putString("PLAYER_TYPE", player);
                    activity = TcePlayerActivity.class;
                    break;
                case "assessment":
                    activity = AssessmentActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            if (isOnline || FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(toc.getDownloadId()))) {
                // if any activity is initialized, start it
                if (activity != null && player.equalsIgnoreCase("audio")) {
                    FloatingWidgetManager.getInstance(context, toc, toc.getDownloadId(),
                            toc.getGuid()).showFloatingWidget();
                } else if (activity != null) {
                    // create an intent
                    Intent intent = new Intent(context, activity);
                    intent.putExtras(bundle);

                    // when resuming, start in a new task
                    if (hasResume) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // start activity
                    Logger.i("Opening player: " + activity.getName());
                    Logger.i("----------------------------");
                    openPlayer(context, intent);
                }
            } else {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                ViewUtils.showToast(context, R.string.check_your_internet);
            }

        } else {
            // if no player present, open a concept or a test screen

            if (!hasResume) {
                ContentAndResumeUtil.updateResumeData("TAB_TYPE", "core");
                ContentAndResumeUtil.updateResumeData("topic", toc.getGuid());
            }

            Class screen = null;

            switch (toc.getItemType()) {
                case "concept":
                    screen = ConceptActivity.class;
                    break;
                default:
                    screen = SelectTestActivity.class;
                    break;
            }

            // start the respective activity
            Intent intent = new Intent(context, screen);
            intent.putExtras(bundle);
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening screen: " + screen.getName());
            Logger.i("----------------------------");

            context.startActivity(intent);
            // set the transition
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /**
     * Opens the player for a bookshelf item.
     *
     * @param context
     * @param bookshelf
     * @param hasResume
     */
    public static void openContentPlayer(Context context, Bookshelf bookshelf, boolean hasResume) {

        // Opens a library item. It always builds a fresh bundle, and GUID and TOC are not put in
        // it.
        Logger.i("----------------------------");
        Logger.i("Selecting the appropiate player");

        Bundle bundle = new Bundle();

        if (!hasResume) {
            try {
                // if no response exists for this content, insert it here
                ServerResponseEntity entity = new ServerResponseEntity(bookshelf.getContent().getGuid(),
                        JacksonUtils.getMapper().writeValueAsString(bookshelf));
                ServerResponseRepository.getInstance().insertOrSkipResponse(entity);
            } catch (JsonProcessingException e) {
                Logger.d("Server response missing for content player with guid: " + bookshelf.getContent().getGuid());
            }

            // Resets resume state for the library tab: an empty topic and chapter index -1.
            ContentAndResumeUtil.updateResumeData("content-player", bookshelf.getContent().getGuid());
            ContentAndResumeUtil.updateResumeData("TAB_TYPE", "library");
            ContentAndResumeUtil.updateResumeData("topic", "");
            ContentAndResumeUtil.setChapterIndex(-1);
        }

        // push the download id to the bundle
        bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", bookshelf.getContent().getDownloadId());

        // push the guid for the progress to the bundle
        bundle.putSerializable("PROGRESS_GUID", bookshelf.getContent().getGuid());
        Class activity = null;
        Intent intent = null;

        // getPlayer() must be non-null, or this throws NullPointerException. Matching here ignores
        // case.
        if (bookshelf.getContent().getPlayer().equalsIgnoreCase("html")) {
            activity = HTMLPlayerActivity.class;
            intent = new Intent(context, activity);
        } else if (bookshelf.getContent().getPlayer().equalsIgnoreCase("ebook")
                || bookshelf.getContent().getPlayer().equalsIgnoreCase("pdf")) {

            // Books and papers need a download record with status "completed" and the file on
            // disk. Network state is not consulted, so being online does not help.
            DownloadEntity availableDownload = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(bookshelf.getContent().getDownloadId());
            // books and papers open only from a completed local download
            if (availableDownload == null || !availableDownload.status.equalsIgnoreCase("completed")
                    || !FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(bookshelf.getContent().getDownloadId()))) {
                Logger.i("No offline content and no internet available.");
                Logger.i("Skipping further execution.");
                Logger.i("----------------------------");

                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one. The toast is shown 700 ms later, after this method has returned.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    ViewUtils.showToast(context, R.string.please_download_book_paper);
                }, 700);
                return;
            }

            // push the player to the bundle
            bundle.putString("PLAYER_TYPE", bookshelf.getContent().getPlayer());

            // resume from the last read page
            bundle.putInt("PAGE_NUMBER", getPDFResumePageNumber(bookshelf.getContent().getGuid()));

            activity = PdfActivity.class;

            intent = new Intent(context, activity);
        }

        // if any activity is initialized, start it
        if (intent != null) {
            intent.putExtras(bundle);

            // when resuming, start in a new task
            if (hasResume) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Logger.i("Opening pdf player");
            Logger.i("----------------------------");
            openPlayer(context, intent);
        }
    }

    /**
     * Opens an attachment by wrapping it in a minimal Toc. It never caches a server response or
     * writes resume data, and it never sets FLAG_ACTIVITY_NEW_TASK. Only video, audio and pdf
     * open, and the player string is matched exactly as given.
     */
    public static void openContentPlayer(Context context, Attachment attachment, Bundle bundle) {
        // get the bundle from parameters or initialize a new one
        if (bundle == null) {
            bundle = new Bundle();
        }

        Toc toc = new Toc();
        toc.setGuid(attachment.getGuid());
        toc.setDownloadId(attachment.getDownloadId());
        toc.setName(attachment.getName());
        toc.setPlayer(attachment.getPlayer());
        // The item type is set to the player string, so a PDF attachment gets ITEM_TYPE "pdf".
        toc.setItemType(attachment.getPlayer());

        // store the TOC in the bundle
        bundle.putSerializable("TOC", toc);

        // push the guid of the content in the bundle
        bundle.putString("GUID", toc.getGuid());

        // check for the player in the TOC
        String player = toc.getPlayer();

        // if player present, redirect accordingly
        if (player != null && player.length() > 0) {
            // push the download id to the bundle
            bundle.putSerializable("CONTENT_PLAYER_DOWNLOAD_ID", toc.getDownloadId());

            // push the guid for the progress to the bundle
            bundle.putSerializable("PROGRESS_GUID", toc.getGuid());

            Class activity = null;

            // Any other player, including html, leaves activity null and opens nothing.
            switch (player) {
                case "video":
                    activity = VideoActivity.class;
                    break;
                case "audio":
                    activity = AudioActivity.class;
                    break;
                case "pdf":
                    bundle.putInt("PAGE_NUMBER", getPDFResumePageNumber(toc.getGuid()));
                    bundle.putString("PLAYER_TYPE", "pdf");
                    bundle.putString("ITEM_TYPE", toc.getItemType());
                    activity = PdfActivity.class;
                    break;
            }

            boolean isOnline = HelperUtil.isNetworkAvailable();
            // Offline without the local file, this shows the toast and returns before anything
            // opens.
            if (!isOnline && !FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(toc.getDownloadId()))) {
                ViewUtils.showToast(context, R.string.check_your_internet);
                return;
            }

            // if any activity is initialized, start it
            if (activity != null && player.equalsIgnoreCase("audio")) {
                FloatingWidgetManager.getInstance(context, toc, toc.getDownloadId(),
                        toc.getGuid()).showFloatingWidget();
            } else if (activity != null) {
                // create an intent
                Intent intent = new Intent(context, activity);
                intent.putExtras(bundle);

                // start activity
                openPlayer(context, intent);
            }
        }
    }

    /**
     * Resume page for a PDF is the second value of the last segment in the last session of the
     * latest stored usage, rounded. For example, a last segment of [4.0, 12.6] gives page 13. No
     * usage, an empty session or segment list, or any parse or index error (such as null sessions
     * or a segment with fewer than two values) falls back to page 1.
     */
    private static int getPDFResumePageNumber(String pdfGuid) {
        UsagesEntity usagesEntity = UsagesRepository.getInstance().getLastUsageForAsset(pdfGuid);
        if (usagesEntity != null) {
            try {
                UsagesDTO usagesDTO = new Gson().fromJson(usagesEntity.getPostData(), UsagesDTO.class);
                List<SessionsDTO> sessionsDTOS = usagesDTO.getSessions();
                if (sessionsDTOS.size() > 0) {
                    List<List<Double>> segment = sessionsDTOS.get(sessionsDTOS.size() - 1).getSegment();
                    if (segment.size() > 0) {
                        // Math.round on a double returns a long, so it is cast back to int.
                        return (int) Math.round(segment.get(segment.size() - 1).get(1));
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return 1;
    }

    /**
     * The intent is started only from isSubscribed. If the expiry check takes the dialog or
     * dismiss path, nothing opens and the caller is not told.
     */
    private static void openPlayer(Context context, Intent intent) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void onOpenDialog() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void isSubscribed() {
                context.startActivity(intent);
            }
        });
    }

}
