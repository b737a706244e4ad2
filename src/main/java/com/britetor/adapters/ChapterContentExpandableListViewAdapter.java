/*
 * Feeds an ExpandableListView with a book's chapters: each group row is a chapter Toc, and each
 * child row is one of its content items, followed by a trailing analytics row when the chapter has
 * children. Chapter and content row views are built once and cached in holders keyed by guid, so
 * getGroupView and getChildView bind data only on first creation, and later changes are written
 * straight into the cached holders. A Handler started in the constructor reruns updateDownloadUI
 * every second to restate each chapter's offline download icon until onDestroy clears it.
 * refreshProgressUI supplies per-chapter progress, which updateProgressUI animates into the bars.
 * For teacher logins, a chapter row also opens a lesson-plan sheet through a chain of portal
 * requests that share markedLessonPlans, currentChapterLessonPlanCount and
 * BritetorApp.currentChapterToc, and it can show the chapter's students split by whether they
 * appear in its stored progress ids.
 */
package com.britetor.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.ChapterAnalyticsActivity;
import com.britetor.datasource.dto.ChapterProgressDTO;
import com.britetor.datasource.dto.DownloadDTO;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.dialogs.SubscriptionDialog;
import com.britetor.models.MarkLessonPlan;
import com.britetor.models.ProgressTeacher;
import com.britetor.models.Toc;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.Constants;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.MatomoApp;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.SubscriptionUtil;
import com.britetor.utils.ViewUtils;
import com.britetor.widgets.NonScrollListView;
import com.britetor.widgets.NonScrollableRecyclerView;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChapterContentExpandableListViewAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows and build dialogs; content rows, the analytics click and
     * ChapterSubContentAdapter cast it to Activity, so it must be an Activity for those paths.
     */
    private Context context;
    /**
     * Chapter names in chapterList order, one per chapter; getGroupCount is its size, and
     * getChildrenCount uses the name at a position to find that chapter's child-name list.
     */
    private List<String> expandableListTitle = new ArrayList<>();
    /**
     * Chapters in display order; group position N is chapterList.get(N), and the download and
     * progress refreshes walk it in the same order.
     */
    private List<Toc> chapterList;
    /**
     * Passed to the analytics screen and used by updateProgressUI to load chapter progress from
     * ProgressRepository when no progress has been supplied.
     */
    private String bookGuid;
    /**
     * Key into currentChapterMap, so each subject remembers one expanded chapter guid.
     */
    private String subjectName;
    /**
     * One endpoint object shared by every instance of this adapter and used by the three
     * lesson-plan requests.
     */
    static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Chapter row holders keyed by chapter guid. Only getGroupView fills it, and getChildView, the
     * expand and collapse callbacks and both refreshes read it, so they expect the chapter's row
     * to have been built first. Multi chapter practice rows are never stored here.
     */
    private Map<String, ChapterViewHolder> viewHolders = new HashMap<>();
    /**
     * Child-row names keyed by chapter name: the chapter's child names plus a trailing "Chapter
     * Analytics" entry, so the list size is the child row count.
     */
    private HashMap<String, List<String>> expandableListDetail = new HashMap<>();
    /**
     * Student progress percentages keyed by chapter guid. While this map is empty, getGroupView
     * draws no progress at all, for teachers too. refreshProgressUI replaces its contents, and
     * updateProgressUI fills it from ProgressRepository when it is empty.
     */
    private Map<String, Double> chapterProgressMap = new HashMap<>();
    /**
     * Stays true until the first pass of getGroupView reaches the last group; while it is true,
     * each chapter row that gets built may expand itself to restore the subject's last opened
     * chapter.
     */
    private boolean onStart = true;
    /**
     * App-wide map from subject name to last expanded chapter guid; onGroupExpanded writes into it
     * and hands it back to BritetorApp.
     */
    private Map<String, String> currentChapterMap = BritetorApp.getInstance().getCurrentChapterGuid();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * construction needs a thread with a Looper, and the download refresh runs on that thread.
     */
    private Handler h = new Handler();
    private int delay = 1000; //milliseconds
    private Runnable runnable;
    /**
     * For each chapter guid, the asset Tocs that DownloadUtil.getAllDownloadIds collects, keyed by
     * download id; updateDownloadUI sums download progress over the key set.
     */
    private LinkedHashMap<String, LinkedHashMap<String, Toc>> chapterDownloadTocs = new LinkedHashMap<>();
    private int mcpElementCount = 0; // multi chapter practice rows seen so far, left out of chapter numbering
    /**
     * Teacher data loaded in the constructor: every student id, read as ints, used to list the
     * students missing from a chapter's progress ids.
     */
    private JSONArray allUserIDS = new JSONArray();
    /**
     * Teacher data: student id, as a string key, mapped to the student's name.
     */
    private JSONObject usersMap = new JSONObject();
    /**
     * Teacher progress keyed by chapter guid. Gson reads each value as
     * ProgressTeacher.GuidProgress, with p as the percentage and c_u_ids as the student ids.
     */
    private HashMap<String, JSONObject> assetsProgressTeacher = new HashMap<>();
    /**
     * The lesson-plan sheet that lessonPlanBottomSheet built last; its update and close handlers
     * dismiss it through this field.
     */
    private BottomSheetDialog lessonPlanDialog;
    /**
     * Lesson plan count for BritetorApp.currentChapterToc from the last count response, or -1 when
     * none was parsed; lessonPlanBottomSheet builds that many day boxes.
     */
    private int currentChapterLessonPlanCount = -1;
    /**
     * Marked days for the current chapter, as "Day N" mapped to a boolean. getMarkedLessonPlans
     * sets it, the sheet's check boxes edit it, a completion tap resets it to null, and
     * markOrUpdateLessonPlan sends it.
     */
    private JSONObject markedLessonPlans;
    /**
     * Holds the adapter of the content row built most recently; each new content row overwrites
     * it.
     */
    ChapterSubContentAdapter chapterSubContentAdapter;
    private MatomoApp matomoApp = new MatomoApp();
    /**
     * String form of the institute feature set from preferences, or null. A teacher row shows its
     * completion control only when this string contains "lesson_plan".
     */
    private String instFeatures;



    /**
     * Redraws the download state, then reposts itself on h after delay. Once the constructor
     * schedules runnable, this repeats every second until onDestroy clears h's queue.
     */
    private void runDownloadUpdate() {
        updateDownloadUI();
        h.postDelayed(runnable, delay);
    }

    /**
     * Builds the group and child name lists and the per-chapter download maps from myChapterList,
     * starts the one-second download refresh, and loads teacher progress data from preferences.
     * Every chapter's getChilds() must be non-null here, because getNameList iterates it.
     */
    public ChapterContentExpandableListViewAdapter(Context context,
                                                   List<Toc> myChapterList, String bookGuid, String subjectName,
                                                   ExpandableListView chapterExpandableListView) {
        this.context = context;
        this.chapterList = myChapterList;
        this.bookGuid = bookGuid;
        this.subjectName = subjectName;
        // Titles, detail lists and download maps all follow myChapterList, so group position N
        // refers to the same chapter in each of them.
        for (Toc chapter : myChapterList) {
            expandableListTitle.add(chapter.getName());
            expandableListDetail.put(chapter.getName(), getNameList(chapter.getChilds()));
            LinkedHashMap<String, Toc> assetTocs = new LinkedHashMap<>();
            // Fills assetTocs in place with the chapter's downloadable assets, so each chapter
            // guid gets its own download-id map.
            DownloadUtil.getAllDownloadIds(chapter, assetTocs);
            chapterDownloadTocs.put(chapter.getGuid(), assetTocs);
        }
        // runnable must be set before the first post, because runDownloadUpdate reposts this same
        // field.
        runnable = this::runDownloadUpdate;
        h.postDelayed(runnable, delay);
        // Only a teacher login with stored progress replaces the empty defaults; otherwise the
        // three teacher fields stay empty and every teacher progress lookup finds nothing.
        if (SharedPreferencesUtil.isTeacherLogin() &&
                SharedPreferencesUtil.getAssetsProgressTeacher() != null) {
            assetsProgressTeacher = SharedPreferencesUtil.getAssetsProgressTeacher();
            usersMap = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();
            allUserIDS = SharedPreferencesUtil.getAssetsProgressAllUserIDSTeacher();
        }
        // Read once here, so later changes to the stored features do not reach this adapter.
        if (SharedPreferencesUtil.getInstFeatures() != null) {
            String instValue = SharedPreferencesUtil.getInstFeatures().toString();
            instFeatures = instValue;

        }

    }

    /**
     * Returns the children's names with "Chapter Analytics" appended when there is at least one
     * child. Example: children A and B give [A, B, Chapter Analytics], three rows, and
     * getChildView draws the last one with its analytics branch. No children give an empty list,
     * so the chapter has no child rows.
     */
    private List<String> getNameList(List<Toc> children) {
        List<String> childNames = new ArrayList<>();
        for (Toc child : children) {
            childNames.add(child.getName());
        }
        if (children.size() != 0) {
            childNames.add("Chapter Analytics");
        }
        return childNames;
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Valid only for positions below the real child count, because the trailing analytics row
        // has no Toc; getChildView never calls this for the last child.
        return this.getGroup(listPosition).getChilds().get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are plain positions; with hasStableIds false, the list does not rely on them
        // across data changes.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Needs getGroupView to have cached this chapter's holder already, because content rows
        // are cached inside that holder.
        Toc chapterContent = chapterList.get(listPosition);
        ChapterViewHolder chapterViewHolder = viewHolders.get(chapterContent.getGuid());
        ContentViewHolder finalViewHolder;

        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The last child is the analytics row that getNameList appends after the real children.
        if (isLastChild) {
            // The analytics row is cached under the key "0", so it is inflated and bound once per
            // chapter.
            finalViewHolder = chapterViewHolder.childViewHolders.get("0");
            if (finalViewHolder == null) {

                convertView = layoutInflater.inflate(R.layout.layout_chapter_analytics, parent, false);
                finalViewHolder = new ContentViewHolder();
                finalViewHolder.convertView = convertView;
                chapterViewHolder.childViewHolders.put("0", finalViewHolder);

                finalViewHolder.chapterAnalyticsTextView = convertView.findViewById(R.id.analyticsTitle);
                finalViewHolder.chapterAnalyticsTextView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
                finalViewHolder.chapterAnalytics = convertView.findViewById(R.id.btn_chapter_analytics);
                finalViewHolder.chapterAnalytics.setBackground(context.getResources().getDrawable(R.drawable.rectangle5));
                finalViewHolder.chapterAnalytics.setEnabled(true);

                // The active state is read only when the row is first built; a later change to the
                // chapter Toc does not re-dim a cached row.
                if (chapterContent.isActive()) {
                    finalViewHolder.chapterAnalytics.setEnabled(true);
                    finalViewHolder.chapterAnalytics.setAlpha(1f);
                } else {
                    finalViewHolder.chapterAnalytics.setEnabled(false);
                    finalViewHolder.chapterAnalytics.setAlpha(0.5f);
                }

                final ContentViewHolder analyticsHolder = finalViewHolder;
                // The button stays disabled while the click runs and is re-enabled before the
                // handler returns. Offline, only a toast appears; online, ChapterAnalyticsActivity
                // gets the chapter guid, the book guid and the chapter Toc.
                finalViewHolder.chapterAnalytics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        analyticsHolder.chapterAnalytics.setEnabled(false);
                        if (HelperUtil.isNetworkAvailable()) {
                            Intent chapterAnalyticsCardsIntent = new Intent(context, ChapterAnalyticsActivity.class);
                            chapterAnalyticsCardsIntent.putExtra("CHAPTER_ID", chapterContent.getGuid());
                            chapterAnalyticsCardsIntent.putExtra("BOOK_GUID", bookGuid);
                            chapterAnalyticsCardsIntent.putExtra("TOC", chapterContent);
                            ActivityUtil.openNewActivity(context, chapterAnalyticsCardsIntent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        } else {
                            ViewUtils.showToast(context, R.string.check_your_internet);
                        }
                        analyticsHolder.chapterAnalytics.setEnabled(true);
                    }
                });

                // Teachers never see the analytics button, but the row itself still fills the last
                // child slot.
                if (SharedPreferencesUtil.isTeacherLogin())
                    finalViewHolder.chapterAnalytics.setVisibility(View.GONE);

            }
        } else {

            // Real content rows are cached by their own guid, so each content item is inflated
            // once and reused whenever the list asks for it again.
            Toc contentItem = (Toc) this.getChild(listPosition, expandedListPosition);
            finalViewHolder = chapterViewHolder.childViewHolders.get(contentItem.getGuid());
            if (finalViewHolder == null) {
                convertView = layoutInflater.inflate(R.layout.pallet_chapter_content, parent, false);
                finalViewHolder = new ContentViewHolder();
                finalViewHolder.convertView = convertView;
                chapterViewHolder.childViewHolders.put(contentItem.getGuid(), finalViewHolder);

                finalViewHolder.context = context;
                finalViewHolder.contentLogo = convertView.findViewById(R.id.content_logo);
                finalViewHolder.contentHeader = convertView.findViewById(R.id.content_header);
                finalViewHolder.contentHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
                finalViewHolder.chapterSubContent = convertView.findViewById(R.id.chapter_sub_content_list);

                // A null name shows as empty text and skips the icon choice below.
                String chapterContentHeader = contentItem.getName() != null ? contentItem.getName() : "";
                finalViewHolder.contentHeader.setText(chapterContentHeader);

                if (contentItem.isActive()) {
                    finalViewHolder.contentHeader.setEnabled(true);
                    finalViewHolder.contentHeader.setAlpha(1f);
                    finalViewHolder.contentLogo.setEnabled(true);
                    finalViewHolder.contentLogo.setAlpha(1f);

                } else {
                    finalViewHolder.contentHeader.setEnabled(false);
                    finalViewHolder.contentHeader.setAlpha(0.5f);
                    finalViewHolder.contentLogo.setEnabled(false);
                    finalViewHolder.contentLogo.setAlpha(0.5f);
                }

                if (contentItem.getName() != null) {
                    Drawable drawableIcon;

                    // Picks the icon from the lower-cased name: "chapter tests" or "test" gets the
                    // test icon, "revision" gets the revision icon, and any other name, such as
                    // "Concepts", gets the concept icon.
                    switch (contentItem.getName().toLowerCase()) {
                        case "chapter tests":
                        case "test":
                            drawableIcon = context.getDrawable(R.drawable.chapter_test);
                            break;
                        case "revision":
                            drawableIcon = context.getDrawable(R.drawable.revision_logo);
                            break;
                        default:
                            drawableIcon = context.getDrawable(R.drawable.concept);
                    }
                    finalViewHolder.contentLogo.setImageDrawable(drawableIcon);
                }

                // Each content row gets its own sub-content adapter, built from the content item,
                // its group position and the chapter guid; updateDownloadUI later reaches this
                // adapter through the row's RecyclerView.
                chapterSubContentAdapter = new ChapterSubContentAdapter((Activity) this.context,
                        contentItem, listPosition, this.getGroup(listPosition).getGuid());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                finalViewHolder.chapterSubContent.setLayoutManager(mLayoutManager);
                finalViewHolder.chapterSubContent.setAdapter(chapterSubContentAdapter);

                chapterViewHolder.childViewHolders.put(contentItem.getGuid(), finalViewHolder);
            } else {
                // A cached row refreshes its own adapter, then calls updateNotes on that same
                // adapter.
                finalViewHolder.chapterSubContent.getAdapter().notifyDataSetChanged();
                ((ChapterSubContentAdapter) finalViewHolder.chapterSubContent.getAdapter()).updateNotes();
            }
        }
        return finalViewHolder.convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Counts the entries in the list that getNameList built. A chapter with N children reports
        // N + 1 rows; a chapter with none reports 0 and cannot expand.
        return this.expandableListDetail.get(this.expandableListTitle.get(listPosition)).size();
    }

    @Override
    public Toc getGroup(int listPosition) {
        return this.chapterList.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListTitle.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Toc chapterTitle = getGroup(listPosition);

        ChapterViewHolder chapterViewHolder = viewHolders.get(chapterTitle.getGuid());

        // Rows are cached per chapter guid and bound only when first built. When a holder already
        // exists, its view is returned unchanged, so later state must be written straight into the
        // holder, as onGroupExpanded, updateProgressUI and updateDownloadUI do.
        if (chapterViewHolder == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Chapters with children get the full row, including the teacher controls below.
            // Childless groups fall through to either a multi chapter practice row or a plain
            // chapter row without teacher controls.
            if (chapterTitle.getChilds() != null && chapterTitle.getChilds().size() != 0) {
                convertView = layoutInflater.inflate(R.layout.pallet_chapter, null);
                chapterViewHolder = new ChapterViewHolder(convertView);
                viewHolders.put(chapterTitle.getGuid(), chapterViewHolder);

                // The display number skips the multi chapter practice rows counted so far.
                // Example: position 0 a chapter, 1 a practice row and 2 a chapter give 1, then 3 -
                // 1 = 2, shown as "01" and "02".
                String chapterIndexForDisplay = intToString((listPosition + 1) - mcpElementCount);
                chapterViewHolder.chapterIndex.setText(chapterIndexForDisplay);
                chapterViewHolder.chapterTitle.setText(chapterTitle.getName());

                // Teacher-only controls: the lesson plan sheet, completion marking, the info
                // dialog and the student progress list.
                if (SharedPreferencesUtil.isTeacherLogin()) {
                    chapterViewHolder.studentProgressTxtVw.setVisibility(View.VISIBLE);
                    // Records the analytics event and makes this chapter the current one for the
                    // lesson-plan requests. It then starts the count request, whose success leads
                    // on to the marked-days request and the sheet.
                    chapterViewHolder.lessonPlan.setOnClickListener((v) -> {
                        String eventName = "Open Lesson Plan Dailog";
                        String categoryName = "ChaterContentExpandableListViewAdapter";
                        String action = "Open lesson plan";
                        String componentName = "Click [Lesson Plan] in chapter";
                        String comments = "Click [Lesson Plan] in chapter";
                        matomoApp.setMatomoEvents("View Lesson Plan", categoryName, action, componentName,
                                comments, eventName);
                        BritetorApp.currentChapterToc = chapterTitle;
                        getLessonPlans();
                    });

                    // contains is a substring test on the whole features string.
                    if(instFeatures != null && instFeatures.contains("lesson_plan")) {
                        chapterViewHolder.lesson_plan_complete_llayout.setVisibility(View.VISIBLE);
                    }
                    TextView popoverMessage = chapterViewHolder.popoverMessage;

                    chapterViewHolder.infoIcon.setOnClickListener((v) -> {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        alertDialog.setTitle("Info");
                        alertDialog.setMessage("Once the Lesson Plans have been marked as completed, the Chapter Resources will be unlocked for the students");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        alert.show();
                    });
                    // Tapping the popover message hides it.
                    popoverMessage.setOnClickListener((v) -> popoverMessage.setVisibility(View.GONE));

                    TextView completedTxtVw = chapterViewHolder.lessonPlanCompleted;
                    LinearLayout progressAPI = chapterViewHolder.progressAPI;
                    chapterViewHolder.lessonPlanCompleted.setVisibility(View.VISIBLE);
                    // A completed chapter gets the grey background when its row is first built;
                    // the click callback applies the same background after a successful update.
                    if (chapterTitle.isLessonPlanCompleted()) {
                        chapterViewHolder.lessonPlanCompleted.setBackgroundResource(R.drawable.rounded_button_grey_bg);
                    }
                    chapterViewHolder.lessonPlanCompleted.setOnClickListener((v) -> {
                        // Once the chapter is marked complete, the button does nothing. A failed
                        // request sets the flag to false and leaves the button active for another
                        // try.
                        if (chapterTitle.isLessonPlanCompleted()) {
                            return;
                        }
                        // Swaps the button text for the progress layout; the request's callback
                        // swaps them back, whatever the outcome.
                        progressAPI.setVisibility(View.VISIBLE);
                        completedTxtVw.setVisibility(View.GONE);

                        String eventName = "Open Lesson Plan Dailog";
                        String categoryName = "ChaterContentExpandableListViewAdapter";
                        String action = "Open lesson plan";
                        String componentName = "Click [Lesson Plan] in chapter";
                        String comments = "Click [Lesson Plan] in chapter";
                        matomoApp.setMatomoEvents("View Lesson Plan", categoryName, action, componentName,
                                comments, eventName);
                        BritetorApp.currentChapterToc = chapterTitle;
                        markedLessonPlans = null; // the days of a sheet shown before belong to its own chapter
                        // With markedLessonPlans null, the request carries an empty object of
                        // days, so this path marks completion for the chapter without sending any
                        // day states.
                        markOrUpdateLessonPlan(new LessonPlanCallback() {
                            @Override
                            public void onLessonPlanUpdated(boolean success) {
                                progressAPI.setVisibility(View.GONE);
                                completedTxtVw.setVisibility(View.VISIBLE);
                                if (success) {
                                    chapterTitle.setLessonPlanCompleted(true);
                                    completedTxtVw.setBackgroundResource(R.drawable.rounded_button_grey_bg);
                                } else {
                                    chapterTitle.setLessonPlanCompleted(false);
                                }
                                // Redraws the list. Cached group rows come back unchanged, while
                                // cached content rows refresh their sub-content adapters in
                                // getChildView.
                                notifyDataSetChanged();
                            }
                        });
                    });
                    // Shows two lists for this chapter: the names of students whose ids appear in
                    // its c_u_ids, and the names of the remaining students from allUserIDS.
                    chapterViewHolder.progressBarRelLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Gson gson = new Gson();
                            // A chapter missing from the map gives the text "null", which Gson
                            // reads as a null object, so both lists stay empty.
                            String json = String.valueOf(assetsProgressTeacher.get(chapterTitle.getGuid()));
                            ProgressTeacher.GuidProgress progressLocal = gson.fromJson(json, ProgressTeacher.GuidProgress.class);

                            List<String> studentNames = new ArrayList<>();
                            List<String> allStudentsNames = new ArrayList<>();

                            // Ids found in c_u_ids are removed from the map that this read
                            // returns. In the second loop, get throws JSONException for those ids,
                            // which is caught, so only students outside c_u_ids are listed.
                            // Example: allUserIDS [1, 2, 3] and c_u_ids [2] give a first list with
                            // the name of 2 and a second list with the names of 1 and 3.
                            JSONObject usersMapCopy = SharedPreferencesUtil.getAssetsProgressUsersMapTeacher();

                            if (progressLocal != null) {
                                for (int i = 0; i < progressLocal.getC_u_ids().size(); i++) {
                                    try {
                                        studentNames.add(String.valueOf(usersMap.get(String.valueOf(progressLocal.getC_u_ids().get(i)))));
                                        usersMapCopy.remove(String.valueOf(progressLocal.getC_u_ids().get(i)));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                for (int i = 0; i < allUserIDS.length(); i++) {
                                    try {
                                        allStudentsNames.add(String.valueOf(usersMapCopy.get(String.valueOf(allUserIDS.getInt(i)))));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, studentNames);
                            ArrayAdapter<String> allStudentsNameAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, allStudentsNames);

                            View popup_view = LayoutInflater.from(context).inflate(R.layout.pallet_users_list, null);

                            TextView testName = popup_view.findViewById(R.id.test_name_sr);
                            ImageView closeDialog = popup_view.findViewById(R.id.dialog_sr_close);
                            ListView list = popup_view.findViewById(R.id.lst_users);
                            ListView allStudents = popup_view.findViewById(R.id.lst_users_2);

                            testName.setText(chapterTitle.getName());

                            list.setAdapter(adapter);
                            allStudents.setAdapter(allStudentsNameAdapter);

                            BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
                            dialog.setContentView(popup_view);

                            closeDialog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            // Not cancelable, so the back key and outside taps leave the sheet
                            // open; only the close icon dismisses it.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    });

                }

                // intToString pads the metadata counts to two digits; without metadata, the
                // layout's default texts stay.
                if (chapterTitle.getMetadata() != null) {
                    int conceptCount = chapterTitle.getMetadata().getConcepts();
                    int questionCount = chapterTitle.getMetadata().getQuestions();
                    int videoCount = chapterTitle.getMetadata().getVideos();

                    chapterViewHolder.conceptCount.setText(intToString(conceptCount));
                    chapterViewHolder.questionCount.setText(intToString(questionCount));
                    chapterViewHolder.videoCount.setText(intToString(videoCount));

                }

                chapterViewHolder.downloadProgressLayout.setVisibility(View.GONE);

                // Both branches hide the metadata block; only the arrows differ, up when expanded
                // and down when collapsed.
                if (isExpanded) {
                    chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
                    chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowUp.setVisibility(View.VISIBLE);
                    chapterViewHolder.toggleArrowDown.setVisibility(View.GONE);
                } else {
                    chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
                    chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowUp.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowDown.setVisibility(View.VISIBLE);
                }

                if (this.chapterProgressMap.size() > 0) {
                    // Rounds to at most four decimals with a dot separator whatever the device
                    // locale, so parseDouble can read the text back; for example, 42.123456
                    // becomes 42.1235.
                    DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                    double progress = 0D;
                    // Teachers read p from their per-chapter JSON, and students read
                    // chapterProgressMap; a missing entry leaves progress at 0.
                    if (SharedPreferencesUtil.isTeacherLogin()) {

                        if (assetsProgressTeacher.size() > 0) {
                            Gson gson = new Gson();
                            String json = String.valueOf(assetsProgressTeacher.get(chapterTitle.getGuid()));
                            ProgressTeacher.GuidProgress progressLocal = gson.fromJson(json, ProgressTeacher.GuidProgress.class);

                            if (progressLocal != null)
                                progress = Double.parseDouble(df.format(progressLocal.getP()));
                        }

                    } else {
                        if (this.chapterProgressMap.get(chapterTitle.getGuid()) != null)
                            progress = Double.parseDouble((df.format(this.chapterProgressMap.get(chapterTitle.getGuid()))));
                    }
                    if (progress > 100D) {
                        progress = 100D;
                    }
                    // Scales to hundredths of a percent after rounding up: 42.31 becomes 43, so
                    // the bar gets 4300 and the text reads "43%". This matches the max of 10000
                    // that setProgressMax with 100 sets in updateProgressUI. Values above 100 were
                    // clamped to 100 just above.
                    chapterViewHolder.progressBar.setProgress((int) Math.ceil(progress) * 100);
                    chapterViewHolder.progressPercentage.setText((int) Math.ceil(progress) + "%");
                }

                // First pass only. The row for the subject's remembered chapter expands itself and
                // collapses group 0 if that is a different group. With no remembered chapter,
                // group 0 is expanded; expandGroup calls back onGroupExpanded, which stores that
                // group's guid for the subject, so rows built later take the first branch.
                if (this.onStart) {
                    if (listPosition == this.expandableListTitle.size() - 1) {
                        this.onStart = false;
                    }
                    // parent is cast to ExpandableListView, so this adapter works only when
                    // attached to one.
                    ExpandableListView mExpandableListView = (ExpandableListView) parent;
                    if (currentChapterMap.containsKey(this.subjectName)) {
                        if (this.currentChapterMap.get(this.subjectName).equalsIgnoreCase(chapterTitle.getGuid())) {
                            mExpandableListView.expandGroup(listPosition);
                            if (listPosition != 0) {
                                mExpandableListView.collapseGroup(0);
                            }
                        }
                    } else {
                        mExpandableListView.expandGroup(0);
                    }
                }

                // Inactive chapters are dimmed to half alpha. In this branch the title stays
                // enabled, and only the progress views are disabled.
                if (chapterTitle.isActive()) {
                    chapterViewHolder.chapterTitle.setEnabled(true);
                    chapterViewHolder.chapterTitle.setAlpha(1f);
                    chapterViewHolder.progressBar.setEnabled(true);
                    chapterViewHolder.progressBar.setAlpha(1f);
                    chapterViewHolder.progressPercentage.setEnabled(true);
                    chapterViewHolder.progressPercentage.setAlpha(1f);
                    chapterViewHolder.toggleArrowUp.setAlpha(1f);
                    chapterViewHolder.toggleArrowDown.setAlpha(1f);

                } else {
                    chapterViewHolder.chapterTitle.setAlpha(0.5f);
                    chapterViewHolder.progressBar.setEnabled(false);
                    chapterViewHolder.progressBar.setAlpha(0.5f);
                    chapterViewHolder.progressPercentage.setEnabled(false);
                    chapterViewHolder.progressPercentage.setAlpha(0.5f);
                    chapterViewHolder.toggleArrowUp.setAlpha(0.5f);
                    chapterViewHolder.toggleArrowDown.setAlpha(0.5f);
                }

            } else {
                //CONTAINS MULTI CHAPTER PRACTICE ELEMENT
                if (chapterTitle.getPlayer() != null
                        && chapterTitle.getItemType().equalsIgnoreCase("multi_chapter_test")) {

                    // Multi chapter practice rows are inflated on every call and never cached, and
                    // each call also adds one to mcpElementCount. Tapping the row opens the
                    // content player for this Toc.
                    convertView = layoutInflater.inflate(R.layout.pallet_multi_chapter_practice, null);

                    TextView titleTxtVw = convertView.findViewById(R.id.chapter_name);
                    titleTxtVw.setText(chapterTitle.getName());

                    convertView.findViewById(R.id.mcp_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ContentPlayerUtil.openContentPlayer(context, chapterTitle, false, null);
                        }
                    });

                    // Only the practice row in the last group position shows the bottom shadow.
                    if (listPosition == chapterList.size() - 1)
                        convertView.findViewById(R.id.mcp_bottom_shadow).setVisibility(View.VISIBLE);

                    mcpElementCount++;
                    return convertView;
                }

                //CHAPTER CONTENT VIEW
                convertView = layoutInflater.inflate(R.layout.pallet_chapter, null);
                // A childless chapter that is not a practice row gets the same binding as above,
                // but without teacher controls and without child rows, because getChildrenCount
                // reports 0.
                chapterViewHolder = new ChapterViewHolder(convertView);
                viewHolders.put(chapterTitle.getGuid(), chapterViewHolder);

                String chapterIndexForDisplay = intToString((listPosition + 1) - mcpElementCount);
                chapterViewHolder.chapterIndex.setText(chapterIndexForDisplay);
                chapterViewHolder.chapterTitle.setText(chapterTitle.getName());

                if (chapterTitle.getMetadata() != null) {

                    int conceptCount = chapterTitle.getMetadata().getConcepts();
                    int questionCount = chapterTitle.getMetadata().getQuestions();
                    int videoCount = chapterTitle.getMetadata().getVideos();

                    chapterViewHolder.conceptCount.setText(intToString(conceptCount));
                    chapterViewHolder.questionCount.setText(intToString(questionCount));
                    chapterViewHolder.videoCount.setText(intToString(videoCount));

                }

                chapterViewHolder.downloadProgressLayout.setVisibility(View.GONE);

                if (isExpanded) {
                    chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
                    chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowUp.setVisibility(View.VISIBLE);
                    chapterViewHolder.toggleArrowDown.setVisibility(View.GONE);
                } else {
                    chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
                    chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowUp.setVisibility(View.GONE);
                    chapterViewHolder.toggleArrowDown.setVisibility(View.VISIBLE);
                }

                // Applies the same progress rules and hundredths scaling as the row with children.
                if (this.chapterProgressMap.size() > 0) {
                    DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                    double progress = 0D;
                    if (SharedPreferencesUtil.isTeacherLogin()) {

                        if (assetsProgressTeacher.size() > 0) {
                            Gson gson = new Gson();
                            String json = String.valueOf(assetsProgressTeacher.get(chapterTitle.getGuid()));
                            ProgressTeacher.GuidProgress progressLocal = gson.fromJson(json, ProgressTeacher.GuidProgress.class);

                            if (progressLocal != null)
                                progress = Double.parseDouble(df.format(progressLocal.getP()));
                        }

                    } else {
                        if (this.chapterProgressMap.get(chapterTitle.getGuid()) != null)
                            progress = Double.parseDouble((df.format(this.chapterProgressMap.get(chapterTitle.getGuid()))));
                    }
                    if (progress > 100D) {
                        progress = 100D;
                    }
                    chapterViewHolder.progressBar.setProgress((int) Math.ceil(progress) * 100);
                    chapterViewHolder.progressPercentage.setText((int) Math.ceil(progress) + "%");

                }

                // Applies the same first-pass expansion rules as the row with children.
                if (this.onStart) {
                    if (listPosition == this.expandableListTitle.size() - 1) {
                        this.onStart = false;
                    }
                    ExpandableListView mExpandableListView = (ExpandableListView) parent;
                    if (currentChapterMap.containsKey(this.subjectName)) {
                        if (this.currentChapterMap.get(this.subjectName).equalsIgnoreCase(chapterTitle.getGuid())) {
                            mExpandableListView.expandGroup(listPosition);
                            if (listPosition != 0) {
                                mExpandableListView.collapseGroup(0);
                            }
                        }
                    } else {
                        mExpandableListView.expandGroup(0);
                    }
                }

                if (chapterTitle.isActive()) {
                    chapterViewHolder.chapterTitle.setEnabled(true);
                    chapterViewHolder.chapterTitle.setAlpha(1f);
                    chapterViewHolder.progressBar.setEnabled(true);
                    chapterViewHolder.progressBar.setAlpha(1f);
                    chapterViewHolder.progressPercentage.setEnabled(true);
                    chapterViewHolder.progressPercentage.setAlpha(1f);
                    chapterViewHolder.toggleArrowUp.setAlpha(1f);
                    chapterViewHolder.toggleArrowDown.setAlpha(1f);

                } else {
                    chapterViewHolder.chapterTitle.setAlpha(0.5f);
                    chapterViewHolder.progressBar.setEnabled(false);
                    chapterViewHolder.progressBar.setAlpha(0.5f);
                    chapterViewHolder.progressPercentage.setEnabled(false);
                    chapterViewHolder.progressPercentage.setAlpha(0.5f);
                    chapterViewHolder.toggleArrowUp.setAlpha(0.5f);
                    chapterViewHolder.toggleArrowDown.setAlpha(0.5f);
                }
            }
        }

        // For chapter rows, this is the cached holder's view, whether just built or reused.
        return chapterViewHolder.convertView;


    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions and not tied to chapters, so they are not stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        return true;
    }

    /**
     * Caches every view of a chapter group row, looked up once in the constructor, along with the
     * chapter's content-row holders. It stays in viewHolders for the adapter's life, and the
     * refresh methods update it in place.
     */
    private class ChapterViewHolder {
        private NonScrollListView chapterContent;

        /**
         * Content-row holders keyed by content guid, plus the analytics row under "0";
         * updateDownloadUI walks them to refresh each sub-content adapter.
         */
        Map<String, ContentViewHolder> childViewHolders = new HashMap<>();

        private View convertView;
        private TextView chapterIndex;
        private TextView chapterTitle;
        private TextView progressPercentage;
        private ProgressBar progressBar;
        private RelativeLayout progressBarRelLayout;
        TextView studentProgressTxtVw;
        TextView lessonPlan;
        TextView lessonPlanCompleted;
        LinearLayout lesson_plan_complete_llayout;
        LinearLayout progressAPI;
        TextView popoverMessage;
        ImageView infoIcon;

        private View metaDataLayout;
        private View metaDataDivider;

        private TextView conceptCount;
        private TextView questionCount;
        private TextView videoCount;

        private TextView conceptText;
        private TextView questionText;
        private TextView videoText;

        View downloadProgressLayout;
        ImageView downloadIcon;
        ProgressBar progressCircular;
        ImageView updateButton;
        ImageView cancelIcon;
        ProgressBar unzippingProgress;
        ImageView deleteIcon;

        private ImageView toggleArrowUp;
        private ImageView toggleArrowDown;

        /**
         * Finds every view in a chapter row and applies the fonts; the layout must contain all of
         * these ids, or the setTypeface calls fail on a null view.
         */
        ChapterViewHolder(View convertView) {
            this.convertView = convertView;

            this.chapterIndex = convertView.findViewById(R.id.chapter_index);
            this.chapterTitle = convertView.findViewById(R.id.chapter_name);
            this.progressPercentage = convertView.findViewById(R.id.progress_percentage);
            this.progressBar = convertView.findViewById(R.id.progress);
            this.progressBarRelLayout = convertView.findViewById(R.id.chapter_progress_bar_rlayout);
            this.studentProgressTxtVw = convertView.findViewById(R.id.student_progress_txtvw);
            this.lessonPlan = convertView.findViewById(R.id.lesson_plan_text);
            this.lessonPlanCompleted = convertView.findViewById(R.id.lesson_plan_complete);
            this.lesson_plan_complete_llayout = convertView.findViewById(R.id.lesson_plan_complete_llayout);
            this.progressAPI = convertView.findViewById(R.id.progress_api_layout);
            this.popoverMessage = convertView.findViewById(R.id.popoverMessage);
            this.infoIcon = convertView.findViewById(R.id.infoIcon);

            this.metaDataLayout = convertView.findViewById(R.id.chapter_meta_data);
            this.metaDataDivider = convertView.findViewById(R.id.meta_data_divider);

            this.conceptCount = convertView.findViewById(R.id.concept_count);
            this.questionCount = convertView.findViewById(R.id.question_count);
            this.videoCount = convertView.findViewById(R.id.video_count);

            this.conceptText = convertView.findViewById(R.id.concept_text);
            this.questionText = convertView.findViewById(R.id.question_text);
            this.videoText = convertView.findViewById(R.id.video_text);

            downloadProgressLayout = convertView.findViewById(R.id.download_state);
            downloadIcon = convertView.findViewById(R.id.download_icon);
            progressCircular = convertView.findViewById(R.id.progress_circular);
            updateButton = convertView.findViewById(R.id.update_button);
            cancelIcon = convertView.findViewById(R.id.cancel_icon);
            unzippingProgress = convertView.findViewById(R.id.unzipping_progress);
            deleteIcon = convertView.findViewById(R.id.delete_icon);

            this.toggleArrowUp = convertView.findViewById(R.id.list_toggle_up);
            this.toggleArrowDown = convertView.findViewById(R.id.list_toggle_down);

            this.chapterIndex.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            this.chapterTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.progressPercentage.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.videoCount.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.conceptText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.videoText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.questionText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.questionCount.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            this.conceptCount.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        }
    }

    /**
     * Views of one child row: the content fields for a content item, or only chapterAnalytics and
     * its title for the analytics row.
     */
    private class ContentViewHolder {
        private View convertView;
        private ImageView contentLogo;
        private TextView contentHeader;
        private NonScrollableRecyclerView chapterSubContent;
        private View chapterAnalytics;
        private TextView chapterAnalyticsTextView;
        private Context context;
    }



    /**
     * Asks before deleting a chapter's downloads and returns without a dialog if the storage
     * permission check fails. Yes switches the row to the WAITING look (spinner and cancel icon)
     * and deletes the given download ids; No dismisses the dialog.
     */
    private void confirmDeleteDownload(final ChapterViewHolder viewHolder, final List<String> assetDownloadIds, final View finalConvertView) {

        if (!ActivityUtil.checkStoragePermission(context))
            return;

        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    DownloadUtil.deleteDownload(assetDownloadIds);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.sure_to_delete)
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Follows the same flow as confirmDeleteDownload: a permission check, then a yes/no dialog
     * that shows WAITING and deletes on Yes.
     */
    private void confirmDeleteDownloadSecond(final ChapterViewHolder viewHolder, final List<String> assetDownloadIds, final View finalConvertView) {

        if (!ActivityUtil.checkStoragePermission(context))
            return;

        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.WAITING, 0);
                    DownloadUtil.deleteDownload(assetDownloadIds);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.sure_to_delete)
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }

    /**
     * Sets the bar's max in hundredths of the given value, so 100 gives 10000, matching progress
     * values scaled by 100 elsewhere.
     */
    private void setProgressMax(ProgressBar pb, int progressMax) {
        pb.setMax(progressMax * 100);
    }

    /**
     * Animates the bar's progress property from its current value to progressTo × 100 over one
     * second, slowing toward the end; for example, 43 animates to 4300.
     */
    private void setProgressAnimate(ProgressBar pb, int progressTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), (progressTo * 100));
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * Hides every download icon and spinner first, then shows only the views for downloadState, so
     * each call fully replaces the previous state. A state with no case here, such as
     * IMMUTABLE_SD_CARD_CONTENT, leaves everything hidden.
     */
    private void updateDownloadIcon(ChapterViewHolder viewHolder, Constants.OFFLINE_DOWNLOAD_STATE downloadState, int downloadProgress) {

        viewHolder.downloadIcon.setVisibility(View.GONE);
        viewHolder.unzippingProgress.setVisibility(View.GONE);
        viewHolder.deleteIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setVisibility(View.GONE);
        viewHolder.cancelIcon.setEnabled(true);
        viewHolder.progressCircular.setVisibility(View.GONE);
        viewHolder.updateButton.setVisibility(View.GONE);
        switch (downloadState) {
            case UNAVAILABLE:
                viewHolder.downloadIcon.setVisibility(View.VISIBLE);
                break;
            case IN_PROGRESS:
                viewHolder.progressCircular.setVisibility(View.VISIBLE);
                // Only IN_PROGRESS passes the percentage to the circular bar; AVAILABLE resets it
                // to 0.
                viewHolder.progressCircular.setProgress(downloadProgress);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                break;
            case AVAILABLE:
                viewHolder.deleteIcon.setVisibility(View.VISIBLE);
                viewHolder.progressCircular.setProgress(0);
                break;
            case WAITING:
                viewHolder.unzippingProgress.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setVisibility(View.VISIBLE);
                viewHolder.cancelIcon.setEnabled(true);
                break;
            case INCOMPLETE:
                viewHolder.updateButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 0 gives "00" and 12 gives "12".
     */
    private String intToString(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Shows the up arrow for the expanded chapter and records it as the subject's current chapter,
     * in currentChapterMap and in BritetorApp, so the next first pass of getGroupView reopens it.
     * The chapter's holder must already exist in viewHolders.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        ChapterViewHolder chapterViewHolder = viewHolders.get(getGroup(groupPosition).getGuid());
        chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
        chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
        chapterViewHolder.toggleArrowUp.setVisibility(View.VISIBLE);
        chapterViewHolder.toggleArrowDown.setVisibility(View.GONE);
        this.currentChapterMap.put(this.subjectName, this.getGroup(groupPosition).getGuid());
        BritetorApp.getInstance().setCurrentChapterGuid(currentChapterMap);
    }

    /**
     * Shows the down arrow on collapse and leaves the subject's remembered chapter as it was.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        ChapterViewHolder chapterViewHolder = viewHolders.get(getGroup(groupPosition).getGuid());
        chapterViewHolder.metaDataLayout.setVisibility(View.GONE);
        chapterViewHolder.metaDataDivider.setVisibility(View.GONE);
        chapterViewHolder.toggleArrowUp.setVisibility(View.GONE);
        chapterViewHolder.toggleArrowDown.setVisibility(View.VISIBLE);
    }

    /**
     * Runs every second from runDownloadUpdate. For each chapter with a cached row, it sums its
     * asset downloads into a percentage and picks a download state. It then asks every cached
     * content row's sub-content adapter to refresh its own download state.
     */
    private void updateDownloadUI() {

        for (Toc chapter : chapterList) {
            String chapterGuid = chapter.getGuid();
            Set<String> assetDownloadIds = chapterDownloadTocs.get(chapterGuid).keySet();
            // Each asset counts for an equal share. An empty id set makes this Infinity and the
            // product below NaN, which casts to 0, but the equality test then sets 100, because 0
            // == 0.
            double chapterPercent = 100.0 / assetDownloadIds.size();
            double chapterProgress = 0;
            boolean isSDCardsetAsStorage = true;
            boolean isAnyDownloadInProgress = false;

            for (String assetDownloadId : assetDownloadIds) {
                // Each active download adds its fraction done, so 50% adds 0.5. A download
                // reported AVAILABLE with progress 0 counts as fully done and adds 1.
                DownloadDTO activeDownload = BritetorApp.getActiveDownloads().get(assetDownloadId);
                if (activeDownload != null) {
                    chapterProgress += (activeDownload.getProgress() / 100.0);
                    if (activeDownload.getProgress() == 0 && activeDownload.getStatus() == Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE)
                        chapterProgress += 1;
                }
                // A registered fetcher for any asset marks the chapter as still downloading;
                // without one, a partial total is shown as INCOMPLETE.
                if (BritetorApp.getDownloadsFetchersList().containsKey(assetDownloadId))
                    isAnyDownloadInProgress = true;
                // Stays true only if every asset is SD card content. An empty id set also leaves
                // it true, which gives the chapter the IMMUTABLE_SD_CARD_CONTENT state with every
                // icon hidden.
                isSDCardsetAsStorage = isSDCardsetAsStorage && DownloadUtil.isSDCardContent(assetDownloadId);
            }

            // Example: 4 assets give 25 per asset. One asset at 50% and one AVAILABLE at 0 give
            // 0.5 + 1 = 1.5, and ceil(25 × 1.5) = 38.
            int chapterProgressPercentage = (int) Math.ceil(chapterPercent * chapterProgress);

            // When every asset is complete, or rounding goes above 100, the percentage is exactly
            // 100.
            if (chapterProgress == assetDownloadIds.size() || chapterProgressPercentage > 100) {
                chapterProgressPercentage = 100;
            }

            ChapterViewHolder viewHolder = viewHolders.get(chapterGuid);

            if (viewHolder != null) {
                if (isSDCardsetAsStorage) {
                    updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.IMMUTABLE_SD_CARD_CONTENT, 0);
                } else {
                    // 0 gives UNAVAILABLE (the download icon) and 100 gives AVAILABLE (the delete
                    // icon). Anything between gives IN_PROGRESS with the percentage when a fetcher
                    // is running, or INCOMPLETE (the update button) when none is.
                    if (chapterProgressPercentage != 0) {
                        if (chapterProgressPercentage != 100) {
                            if (isAnyDownloadInProgress) {
                                updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.IN_PROGRESS, chapterProgressPercentage);
                            } else {
                                updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.INCOMPLETE, chapterProgressPercentage);
                            }
                        } else {
                            updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.AVAILABLE, chapterProgressPercentage);
                        }
                    } else
                        updateDownloadIcon(viewHolder, Constants.OFFLINE_DOWNLOAD_STATE.UNAVAILABLE, chapterProgressPercentage);
                }
            }
        }

        for (ChapterViewHolder chapterViewHolder : viewHolders.values()) {
            Collection<ContentViewHolder> contentViewHolders = chapterViewHolder.childViewHolders.values();
            for (ContentViewHolder contentViewHolder : contentViewHolders) {
                // Every path in this adapter that touches metaDataLayout sets it to GONE, so this
                // test passes for each content row that has a sub-content adapter.
                if (contentViewHolder.chapterSubContent != null && contentViewHolder.chapterSubContent.getAdapter() != null && chapterViewHolder.metaDataLayout.getVisibility() == View.GONE) {
                    ((ChapterSubContentAdapter) contentViewHolder.chapterSubContent.getAdapter()).updateDownloadUI();
                }
            }
        }
    }

    /**
     * Replaces the student progress map with updatedProgress and redraws every cached row's bar;
     * an empty map makes updateProgressUI reload progress from ProgressRepository.
     */
    public void refreshProgressUI(Map<String, Double> updatedProgress) {
        this.chapterProgressMap.clear();
        this.chapterProgressMap.putAll(updatedProgress);
        updateProgressUI();
    }

    /**
     * Updates the progress bar, the percentage text and the dimming of every chapter that has a
     * cached row. Teachers read p from assetsProgressTeacher, and students read
     * chapterProgressMap. A missing value becomes 0, and anything above 100 becomes 100.
     */
    private void updateProgressUI() {

        if (this.chapterProgressMap.size() == 0) {
            List<ChapterProgressDTO> chapterProgressDTOS = ProgressRepository.getChapterLevelProgress(this.bookGuid);
            for (ChapterProgressDTO chapterProgressDTO : chapterProgressDTOS) {
                chapterProgressMap.put(chapterProgressDTO.getChapterGuid(), chapterProgressDTO.getProgressPercentage());
            }
        }

        for (Toc chapter : chapterList) {

            ChapterViewHolder viewHolder = viewHolders.get(chapter.getGuid());
            Double progressPercentage = null;

            if (SharedPreferencesUtil.isTeacherLogin()) {
                if (assetsProgressTeacher.size() > 0) {

                    Gson gson = new Gson();
                    // A chapter absent from the teacher map gives "null", which Gson reads as
                    // null, so the percentage falls back to 0 below. Unlike in getGroupView, p is
                    // not rounded to four decimals here.
                    String json = String.valueOf(assetsProgressTeacher.get(chapter.getGuid()));
                    ProgressTeacher.GuidProgress progressLocal = gson.fromJson(json, ProgressTeacher.GuidProgress.class);

                    if (progressLocal != null)
                        progressPercentage = Double.parseDouble(String.valueOf(progressLocal.getP()));
                }
            } else {
                progressPercentage = chapterProgressMap.get(chapter.getGuid());
            }
            if (progressPercentage == null)
                progressPercentage = 0D;
            if (progressPercentage > 100D) {
                progressPercentage = 100D;
            }

            if (viewHolder != null) {
                // Sets the rounded value before raising the max to 10000, so the animation starts
                // from that small value. Example: 42.3 becomes 43, the max becomes 10000, and the
                // bar animates from 43 to 4300 while the text shows "43%".
                viewHolder.progressBar.setProgress((int) Math.ceil(progressPercentage));
                setProgressMax(viewHolder.progressBar, 100);
                setProgressAnimate(viewHolder.progressBar, (int) Math.ceil(progressPercentage));
                viewHolder.progressPercentage.setText((int) Math.ceil(progressPercentage) + "%");
            }

            // Chapters without a rendered row (e.g. multi chapter practice) have no holder
            if (viewHolder == null) {
                continue;
            }

            if (chapter.isActive()) {
                viewHolder.chapterTitle.setEnabled(true);
                viewHolder.chapterTitle.setAlpha(1f);
                viewHolder.progressBar.setEnabled(true);
                viewHolder.progressBar.setAlpha(1f);
                viewHolder.progressPercentage.setEnabled(true);
                viewHolder.progressPercentage.setAlpha(1f);
                viewHolder.toggleArrowUp.setAlpha(1f);
                viewHolder.toggleArrowDown.setAlpha(1f);

            } else {
                viewHolder.chapterTitle.setAlpha(0.5f);
                viewHolder.progressBar.setEnabled(false);
                viewHolder.progressBar.setAlpha(0.5f);
                viewHolder.progressPercentage.setEnabled(false);
                viewHolder.progressPercentage.setAlpha(0.5f);
                viewHolder.toggleArrowUp.setAlpha(0.5f);
                viewHolder.toggleArrowDown.setAlpha(0.5f);
            }
        }
    }

    /**
     * Stops the one-second download refresh by removing every pending callback and message on h.
     * Until this runs, runnable keeps rescheduling itself and keeps this adapter reachable from
     * the handler's queue.
     */
    public void onDestroy() {
        h.removeCallbacksAndMessages(null);
    }

    /**
     * Starts the download only after SubscriptionUtil.checkExpiry reports an active subscription
     * through isSubscribed; dismissing or opening the subscription dialog starts nothing.
     */
    private void downloadFiles(String downloadId, LinkedHashMap<String, Toc> assetIdItemMap, List<String> downloadNames, int position) {
        SubscriptionUtil.checkExpiry(context, new SubscriptionDialog.ICallback() {
            @Override
            public void isSubscribed() {
                DownloadUtil.downloadFiles(downloadId, assetIdItemMap, downloadNames, 0, position);
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onOpenDialog() {

            }
        });
    }

    /**
     * Writes one download's status into the app-wide active download record, and its progress too
     * when a progress value is passed; any values after the first are ignored.
     */
    private void updateDownloadStatus(String assetDownloadId, Constants.OFFLINE_DOWNLOAD_STATE status, Integer... progressArg) {
        BritetorApp.updateActiveDownloadStatus(assetDownloadId, status);

        if (progressArg.length > 0) {
            BritetorApp.updateActiveDownloadProgress(assetDownloadId, progressArg[0]);
        }
    }

    /**
     * Builds and shows the teacher's lesson-plan sheet for BritetorApp.currentChapterToc, with one
     * check box per day, "Day 1" to "Day N" for N = lessonPlanCount. markedLessonPlans must be
     * non-null on entry; getMarkedLessonPlans sets it just before calling.
     */
    private void lessonPlanBottomSheet(int lessonPlanCount) {
        View popup_view = LayoutInflater.from(context).inflate(R.layout.pallet_lesson_plan, null);
        TextView testName = popup_view.findViewById(R.id.test_name_sr);
        TextView noLessonPlans = popup_view.findViewById(R.id.no_lesson_plans);
        ImageView closeDialog = popup_view.findViewById(R.id.dialog_sr_close);
        LinearLayout mainLayout = popup_view.findViewById(R.id.rootContainer);
        Button updateLessonPlan = popup_view.findViewById(R.id.updateLessonPlan);
        // The button starts dimmed; each box toggle then sets both its alpha and its enabled
        // state.
        updateLessonPlan.setAlpha(0.5f);

        boolean isChecked;
        for (int i = 0; i < lessonPlanCount; i++) {
            try {
                // A day missing from markedLessonPlans throws JSONException and counts as
                // unchecked; parseBoolean treats any text other than "true", in any letter case,
                // as false.
                isChecked = Boolean.parseBoolean(markedLessonPlans.get("Day " + (i + 1)).toString());
            } catch (JSONException e) {
                isChecked = false;
                e.printStackTrace();
            }

            CheckBox checkBox = new CheckBox(context);
            checkBox.setText("Day " + (i + 1));

            // Unchecked days are written back as false, so after the loop the object holds an
            // entry for every day, and the update request sends them all.
            if(!isChecked) {
                try {
                    markedLessonPlans.put("Day " + (i + 1), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Days already marked on the server show checked and disabled, so this sheet cannot
            // unmark them.
            if(isChecked) {
                checkBox.setChecked(true);
                checkBox.setEnabled(false);
            }

            checkBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Writes the toggled box's day, its text such as "Day 3", into markedLessonPlans. The
            // update button follows the latest toggle only: checking a box enables it, and
            // unchecking any box disables it.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            if(buttonView.isChecked()) {
                                markedLessonPlans.put(buttonView.getText().toString(), true);
                                updateLessonPlan.setEnabled(true);
                                updateLessonPlan.setAlpha(1);
                            } else {
                                markedLessonPlans.put(buttonView.getText().toString(), false);
                                updateLessonPlan.setEnabled(false);
                                updateLessonPlan.setAlpha(0.3f);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                }
            });
            // Boxes are added only when the layout has the rootContainer view.
            if (mainLayout != null) {
                mainLayout.addView(checkBox);
            }
        }

        // Sends the days as checked now; the sheet closes once the server has them.
        updateLessonPlan.setOnClickListener((v) -> markOrUpdateLessonPlan(success -> {
            if (success) {
                lessonPlanDialog.dismiss();
            }
        }));

        // Only a count of exactly 0 shows the empty message. A count of -1, left when the count
        // response lacked this chapter, builds no boxes and shows no message.
        if (lessonPlanCount == 0) {
            noLessonPlans.setVisibility(View.VISIBLE);
        }

        testName.setText(BritetorApp.currentChapterToc.getName());

        // Stored in the field before any handler can run, because the update and close handlers
        // dismiss the sheet through lessonPlanDialog.
        lessonPlanDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        lessonPlanDialog.setContentView(popup_view);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lessonPlanDialog.dismiss();
            }
        });

        // Not cancelable, so only the close icon or a successful update dismisses it.
        lessonPlanDialog.setCancelable(false);
        lessonPlanDialog.show();
    }


    /**
     * Posts the marked days for BritetorApp.currentChapterToc and reports the result through
     * callback. Being offline, a request failure, a non-2xx status, an unreadable body, or a body
     * whose "success" is not "true" each report false.
     */
    private void markOrUpdateLessonPlan(LessonPlanCallback callback) {
        // Offline, no request is made and the callback gets false at once, so the caller's spinner
        // is cleared.
        if (HelperUtil.isNetworkAvailable()) {
            String eventName = "Update Lesson Plan";
            String categoryName = "ChaterContentExpandableListViewAdapter";
            String action = "Update lesson plan";
            String componentName = "Click [Update Lesson Plan]";
            String comments = "Click [Update Lesson Plan]";
            matomoApp.setMatomoEvents(eventName, categoryName, action, componentName,
                    comments, eventName);
            MarkLessonPlan markLessonPlan = new MarkLessonPlan();
            // Needs BritetorApp.currentBookshelf and currentChapterToc to be set; both click
            // handlers set currentChapterToc before calling.
            markLessonPlan.setBook_guid(BritetorApp.currentBookshelf.getContent().getDownloadId());
            markLessonPlan.setChapter_guid(BritetorApp.currentChapterToc.getGuid());
            markLessonPlan.setGroup_id(SharedPreferencesUtil.getSelectedGrade());
            // Sends the days marked in the sheet ("Day N": true/false), or an empty object before
            // any sheet was shown. The book guid comes from the current bookshelf's download id
            // and the group from the selected grade.
            markLessonPlan.setLps_marked_data(new JsonParser().parse(markedLessonPlans != null ? markedLessonPlans.toString() : "{}"));

            // The request is queued, and its callbacks run later, so this method returns before
            // any result arrives.
            Call<ResponseBody> call = taskService.markLessonPlan(HelperUtil.getHeader(), markLessonPlan);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    // Success needs both a 2xx status and a "success" field equal to "true",
                    // ignoring case; getString also turns a JSON boolean true into "true". Toasts
                    // appear only for parsed responses; a non-2xx status reports false without
                    // one.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response.body().string());

                            if (jsonResponse.getString("success").equalsIgnoreCase("true")) {
                                Toast.makeText(BritetorApp.getAppContext(),
                                        "Successfully updated the lesson plan.",
                                        Toast.LENGTH_LONG).show();

                                callback.onLessonPlanUpdated(true);
                            } else {
                                Toast.makeText(BritetorApp.getAppContext(),
                                        "Failed to update lesson plan.",
                                        Toast.LENGTH_LONG).show();

                                callback.onLessonPlanUpdated(false);
                            }
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            callback.onLessonPlanUpdated(false);
                        }
                    } else {
                        callback.onLessonPlanUpdated(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error posting marked lesson plans. " + t.getMessage());
                    // A network or conversion failure also reports false, so the completion
                    // spinner is cleared and an open sheet stays open.
                    callback.onLessonPlanUpdated(false);
                }
            });
        } else {
            Logger.i("Missing internet connection.");
            callback.onLessonPlanUpdated(false);
        }
    }

    /**
     * First step in opening the sheet: fetches the per-chapter lesson plan counts for the current
     * book, then, on a 2xx response, chains getMarkedLessonPlans, which builds the sheet. An
     * offline state or a failed request only logs, so the tap shows nothing.
     */
    private void getLessonPlans() {
        if (HelperUtil.isNetworkAvailable()) {
            // The count request is keyed only by the book's download id; the current chapter's
            // count is picked out of the response.
            Call<ResponseBody> responseBodyCall = taskService.getNoofLessonPlans(HelperUtil.getHeader(), BritetorApp.currentBookshelf.getContent().getDownloadId());
            Logger.i("Making api request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    if (response.isSuccessful()) {
                        // Get marked lesson plans
                        getMarkedLessonPlans();

                        // The marked plan request is already queued, but its callback runs on the
                        // main thread only after this one returns. The count parsed here is
                        // therefore set before the sheet is built. A chapter missing from the
                        // response leaves the count at -1.
                        currentChapterLessonPlanCount = -1;
                        try {
                            JSONObject jsonResponse = new JSONObject(response.body().string());
                            // The response maps chapter guids to counts, and the value is parsed
                            // from its text form, so 5 and "5" both give 5.
                            currentChapterLessonPlanCount = Integer.parseInt(jsonResponse.get(BritetorApp.currentChapterToc.getGuid()).toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching get no of lesson plans. " + t.getMessage());

                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }

    /**
     * Second step: fetches the marked days for the current book and the selected grade, keeps the
     * current chapter's entry, and opens the sheet with the count from getLessonPlans. Errors and
     * an offline state only log, so no sheet opens.
     */
    private void getMarkedLessonPlans() {
        if (HelperUtil.isNetworkAvailable()) {
            // Keyed by the book's download id and by the selected grade as a string; the update
            // request sends the same grade as its group id.
            Call<ResponseBody> responseBodyCall = taskService.getMarkedLessonPlans(HelperUtil.getHeader(),
                    BritetorApp.currentBookshelf.getContent().getDownloadId(),
                    String.valueOf(SharedPreferencesUtil.getSelectedGrade()));
            Logger.i("Making api request to portal....");
            Logger.i(responseBodyCall.request().url().toString());
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    int statusCode = response.code();
                    if (response.isSuccessful()) {

                        try {
                            JSONObject jsonResponse = new JSONObject(response.body().string());
                            // Starts from an empty object, so a chapter missing from the response
                            // opens with no days marked, rather than with days left from an
                            // earlier chapter.
                            markedLessonPlans = new JSONObject();

                            if (jsonResponse.has(BritetorApp.currentChapterToc.getGuid())) {
                                // The chapter's value must be a JSON object mapping "Day N" to a
                                // boolean.
                                markedLessonPlans = (JSONObject) jsonResponse.get(BritetorApp.currentChapterToc.getGuid());
                            }
                            // Reached only when the body was read and parsed; a read or parse
                            // error skips the sheet.
                            lessonPlanBottomSheet(currentChapterLessonPlanCount);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Logger.d("Error fetching marked lesson plans. " + t.getMessage());

                }
            });
        } else {
            Logger.i("Missing internet connection.");
        }
    }

    /**
     * Receives the outcome of markOrUpdateLessonPlan: true only when the portal confirmed the
     * update.
     */
    public interface LessonPlanCallback {
        void onLessonPlanUpdated(boolean success);
    }
}
