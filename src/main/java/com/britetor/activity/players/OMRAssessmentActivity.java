/*
 * Runs the test as a chain of steps. loadTest finds, or downloads and unzips, the package.
 * readTest parses assessment.json, opens the PDF, and goes to fetchReview or the start screen.
 * startTest runs after the password check, starts the countdown and opens the sheet. Answers live
 * in the answers map and the markedForReview set; showQuestion redraws the bubbles from them after
 * every tap and refreshes counts and sections through showSummary. A startTime of 0 means not yet
 * started, which decides what back and submit do.
 */
package com.britetor.activity.players;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.adapters.OMRAssessmentReview;
import com.britetor.adapters.OMRSectionTitleAdapter;
import com.britetor.databinding.OmrSummaryPopupWithSubmitBinding;
import com.britetor.datasource.model.AssessmentResultsEntity;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.AssessmentDataRepository;
import com.britetor.models.OMRAssessment;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.OptionTextUtil;
import com.britetor.utils.ViewUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.radaee.pdf.Document;
import com.radaee.reader.PDFLayoutView;
import com.radaee.view.ILayoutView;
import com.tonyodev.fetch2.Download;

import org.json.JSONObject;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An OMR test (player "omr"), from the tests list: extras guid, publishid, testname, test_state
 * ("start" or "review"), password. The test's package (original_attachment, kept like the online
 * tests' under "<guid>_tests") holds assessment.json and the question paper as a PDF. The paper
 * shows on top and the answer sheet below it: one question at a time with a bubble per option and
 * a mark for review, and the sections with every question's state (OMRSectionTitleAdapter), whose
 * markers jump to a question. Submitting, or the end of the time, saves the result like the online
 * tests (launch path "test/home"). Review shows the checked answers (get_quiz_question_attempts).
 */
public class OMRAssessmentActivity extends BaseActivity implements ILayoutView.PDFLayoutListener {

    /**
     * The question paper's page view. It reports page changes to this activity as its
     * PDFLayoutListener.
     */
    @BindView(R.id.pdfView)
    PDFLayoutView pdfView;
    @BindView(R.id.pdfLayout)
    RelativeLayout pdfLayout;
    @BindView(R.id.status)
    RelativeLayout statusLayout;
    @BindView(R.id.ebook_back_button)
    ImageView backButton;
    @BindView(R.id.theme)
    ImageView theme;
    /**
     * Hidden in onCreate and not shown again anywhere on this screen.
     */
    @BindView(R.id.fragment_placeholder)
    RelativeLayout fragRelativeLayout;
    /**
     * Positions are zero-based page numbers, kept in step with the PDF view in both directions.
     */
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.pageNumbers)
    TextView pageNumbers;
    @BindView(R.id.player_type)
    TextView playerTypeTextView;
    /**
     * Shows each section with a marker per question. Its adapter is replaced on every showSummary.
     */
    @BindView(R.id.sectionTitleListView)
    ListView sectionTitleLstView;
    @BindView(R.id.expandorcollapseImgVw)
    ImageView expandorcollapseImgVw;
    @BindView(R.id.expandorcollapseReviewImgVw)
    ImageView expandorcollapseReviewImgVw;
    /**
     * This panel and the two below it are opened and closed through toggle, which swaps the icon
     * as well.
     */
    @BindView(R.id.expand_collpase_llayout)
    LinearLayout expandCollpaseSecondLinlayout;
    @BindView(R.id.ques_summary_cardview)
    CardView ques_summary_cardview;
    @BindView(R.id.summary_exp_cls_img_change)
    ImageView summaryExpandCloseChangeImageView;
    @BindView(R.id.summaryRLayout)
    RelativeLayout summaryExpandCloseRelLayout;
    @BindView(R.id.summaryWholeInfoRelLayout)
    RelativeLayout summaryWholeInfoRelLayout;
    /**
     * Shows mm:ss of the remaining time. It is hidden, with its label, when there is no time limit
     * or in review.
     */
    @BindView(R.id.timer_txtview)
    TextView timerCountDownTxtView;
    @BindView(R.id.minTextVw)
    TextView timerMinTextVw;
    /**
     * Holds the current question's bubbles and is rebuilt by each showQuestion.
     */
    @BindView(R.id.optionsLayout)
    LinearLayout optionsLayout;
    @BindView(R.id.nextQuesBtn)
    Button nextQuesBtn;
    @BindView(R.id.prevQuesBtn)
    Button prevQuesBtn;
    @BindView(R.id.reviewBtn)
    ImageView reviewBtn;
    @BindView(R.id.omrSubmit)
    ImageView omrSubmit;
    @BindView(R.id.sectionNameTxtVw)
    TextView sectionNameTxtVw;
    /**
     * The four live counts here mirror the order of counts(): answered, not answered, marked only,
     * answered and marked.
     */
    @BindView(R.id.answered_txtvw)
    TextView countAnsweredQuestxtvw;
    @BindView(R.id.not_answered_txtvw)
    TextView countNotAnsweredQuestxtvw;
    @BindView(R.id.review_ques_txtvw)
    TextView countReviewQuestxtvw;
    @BindView(R.id.answered_review_ques_txtvw)
    TextView countAnsweredAndReviewQuestxtvw;
    /**
     * Shows "Question n of m" for the current question.
     */
    @BindView(R.id.pageNUmber)
    TextView pageNUmberCurrAndCount;
    @BindView(R.id.testNameTxtVw)
    TextView testNameTxtVwForStartScreen;
    @BindView(R.id.questionsTxtVw)
    TextView questionsTxtVwForStartScreen;
    @BindView(R.id.startTestBtn)
    Button startTestBtn;
    @BindView(R.id.reviewTestBtn)
    Button reviewTestBtn;
    @BindView(R.id.startScreenLayout)
    LinearLayout startScreenLayout;
    /**
     * Visible while the package loads. It carries the progress bar and the getReadyText message.
     */
    @BindView(R.id.initialScreenLayout)
    LinearLayout initialScreenLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.getReadyText)
    TextView getReadyText;
    @BindView(R.id.pdf_view_layout)
    LinearLayout pdfViewWithOMRScreenLayout;
    /**
     * These three review-only totals are computed from the checked answers in showSummary.
     */
    @BindView(R.id.wrong_ans_txtvw)
    TextView wrongAnsTxtvw;
    @BindView(R.id.correct_ans_txtvw)
    TextView correctAnsTxtvw;
    @BindView(R.id.unattempted_txtvw)
    TextView unattemptedTxtvw;
    /**
     * Shown instead of summaryLlayout1 in review mode.
     */
    @BindView(R.id.reviewSummaryLLayout)
    LinearLayout reviewSummaryLLayout;
    @BindView(R.id.summary_llaout_1)
    LinearLayout summaryLlayout1;
    @BindView(R.id.summaryAttemptSecondLLayout)
    LinearLayout summaryAttemptSecondLLayout;
    /**
     * Goes through the same back handling, so during a running test it opens the submit summary.
     */
    @BindView(R.id.omrFinishOrClose)
    ImageView omrFinishOrClose;

    /**
     * The sheet's models have no setters: they are read from JSON with snake_case names.
     */
    private static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    private String guid, publishedId, testPassword;
    /**
     * True only when test_state is "review", in any case. Any other value starts a new attempt.
     */
    private boolean isReview;
    /**
     * The parsed assessment.json. It is read again later for total_time, name and
     * numbering_format.
     */
    private JsonObject quiz;
    /**
     * Questions in file order. The indexes in this list are what current, prev and next refer to.
     */
    private final List<JsonObject> questions = new ArrayList<>();
    /**
     * Stays empty unless assessment.json has quiz_sections, in which case sectionOf returns an
     * empty name for every question.
     */
    private List<OMRAssessment.QuizSection> sections = new ArrayList<>();
    /**
     * Holds only the question ids. It is built in readTest and handed to the sections list.
     */
    private OMRAssessment omrAssessment;
    /**
     * Set only in review mode, once fetchReview parses the server's answer. Otherwise it stays
     * null.
     */
    private OMRAssessmentReview review;
    /**
     * Maps a question id to the chosen option ids as numbers. An entry can be an empty list after
     * its bubble is cleared, and counts() treats that as not answered.
     */
    private final Map<String, List<Integer>> answers = new HashMap<>();
    /**
     * Toggled by reviewBtn, independently of whether the question has an answer.
     */
    private final Set<String> markedForReview = new HashSet<>();
    private int current;
    /**
     * Stays 0 until startTest. onBackPressed and showSubmitSummary read 0 as not started.
     */
    private long startTime;
    /**
     * Null when the test has no total_time. Every cancel checks it first.
     */
    private CountDownTimer timer;
    /**
     * Owned by this activity and closed in onDestroy after the view releases it.
     */
    private final Document document = new Document();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omr_assessment);
        ButterKnife.bind(this);
        guid = getIntent().getStringExtra("guid");
        publishedId = getIntent().getStringExtra("publishid");
        testPassword = getIntent().getStringExtra("password");
        isReview = "review".equalsIgnoreCase(getIntent().getStringExtra("test_state"));
        playerTypeTextView.setText(getIntent().getStringExtra("testname"));
        testNameTxtVwForStartScreen.setText(getIntent().getStringExtra("testname"));
        // The start and sheet screens stay hidden until the package is read. The initial screen
        // shows the loading text meanwhile.
        theme.setVisibility(View.GONE);
        fragRelativeLayout.setVisibility(View.GONE);
        startScreenLayout.setVisibility(View.GONE);
        pdfViewWithOMRScreenLayout.setVisibility(View.GONE);
        initialScreenLayout.setVisibility(View.VISIBLE);
        getReadyText.setText("Loading...");

        backButton.setOnClickListener(v -> onBackPressed());
        omrFinishOrClose.setOnClickListener(v -> onBackPressed());
        omrSubmit.setOnClickListener(v -> showSubmitSummary());
        startTestBtn.setOnClickListener(v -> askPasswordAndStart());
        // Review skips the password and the timer and goes straight to the sheet.
        reviewTestBtn.setOnClickListener(v -> showSheet());
        // showQuestion ignores out-of-range indexes, and the buttons are disabled at either end
        // anyway.
        prevQuesBtn.setOnClickListener(v -> showQuestion(current - 1));
        nextQuesBtn.setOnClickListener(v -> showQuestion(current + 1));
        reviewBtn.setOnClickListener(v -> {
            String id = questionId(current);
            // remove returns false when the id was not marked, so one tap marks the question and
            // the next unmarks it.
            if (!markedForReview.remove(id)) {
                markedForReview.add(id);
            }
            showQuestion(current);
        });
        expandorcollapseImgVw.setOnClickListener(v -> toggle(expandCollpaseSecondLinlayout, expandorcollapseImgVw));
        expandorcollapseReviewImgVw.setOnClickListener(v -> toggle(summaryAttemptSecondLLayout, expandorcollapseReviewImgVw));
        summaryExpandCloseRelLayout.setOnClickListener(v -> toggle(summaryWholeInfoRelLayout, summaryExpandCloseChangeImageView));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags move the PDF. setProgress from OnPDFPageChanged calls this with
                // fromUser false, which avoids a loop between the two.
                if (fromUser) {
                    pdfView.PDFGotoPage(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        loadTest();
    }

    private void toggle(View panel, ImageView icon) {
        // Any state other than VISIBLE, GONE or INVISIBLE, counts as hidden, so the first tap on a
        // hidden panel shows it.
        boolean show = panel.getVisibility() != View.VISIBLE;
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        icon.setImageResource(show ? R.drawable.omr_collapse : R.drawable.omr_expand);
    }

    private void loadTest() {
        // The folder is keyed by guid plus "_tests". If it exists, the test is treated as already
        // on the device.
        String folder = DownloadUtil.getFileLocation(guid + "_tests");
        if (FilesUtil.checkIfFileExists(folder)) {
            readTest(folder);
        } else if (!HelperUtil.isNetworkAvailable()) {
            failed(getString(R.string.check_your_internet));
        } else if (DownloadUtil.getAvailableInternalMemorySize() < 104857600L) {
            // Reached when getAvailableInternalMemorySize reports less than 104857600. No download
            // is tried.
            failed(getString(R.string.insufficient_storage));
        } else {
            getReadyText.setText("Downloading in progress...");
            // The download is registered under the plain guid with no TOC, and the archive lands
            // in the "_tests" download location.
            DownloadUtil.downloadFileWithHeaders("https://portal.example/content_assets/" + guid + "/original_attachment",
                    DownloadUtil.getDownloadFileLocation(guid + "_tests"), guid + ".zip", guid, null, new DownloadUtil.Callback() {
                        @Override
                        public void onDownloadComplete(String dirPath, String fileName, DownloadEntity downloadEntity) {
                            HelperUtil.unpackZip(dirPath, fileName, new HelperUtil.UnzipCallback() {
                                @Override
                                public void onComplete() {
                                    // After unpacking, loadTest runs again and now takes the
                                    // readTest branch.
                                    runOnUiThread(() -> loadTest());
                                }

                                @Override
                                public void onUnzipError() {
                                    runOnUiThread(() -> failed(getString(R.string.something_went_wrong)));
                                }
                            });
                        }

                        @Override
                        public void onError(String error, long downloadedBytesPerSecond, long totalBytes) {
                            runOnUiThread(() -> failed(getString(R.string.something_went_wrong)));
                        }

                        @Override
                        public long onProgress(long progress) {
                            return progress;
                        }

                        @Override
                        public void onStarted(Download download) {
                        }

                        @Override
                        public void onPause(Download download) {
                        }

                        @Override
                        public void onQueued(Download download) {
                        }
                    });
        }
    }

    /**
     * Every load failure ends the screen with a toast. There is no retry from here.
     */
    private void failed(String message) {
        ViewUtils.showToast(this, message);
        finish();
    }

    /**
     * Reads the test and opens its question paper, then shows the start screen (or, for review,
     * fetches the checked answers first).
     */
    private void readTest(String folder) {
        // try-with-resources closes the reader on every path. An unreadable file, or one that is
        // not a JSON object, ends the screen.
        try (FileReader reader = new FileReader(new File(folder, "assessment.json"))) {
            quiz = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            failed(getString(R.string.something_went_wrong));
            return;
        }
        JsonArray ids = new JsonArray();
        for (JsonElement question : quiz.getAsJsonArray("questions")) {
            questions.add(question.getAsJsonObject());
            ids.add(question.getAsJsonObject().get("id"));
        }
        // The sheet model is filled by passing a {question_ids: [...]} object through GSON.
        JsonObject sheet = new JsonObject();
        sheet.add("question_ids", ids);
        omrAssessment = GSON.fromJson(sheet, OMRAssessment.class);
        if (quiz.has("quiz_sections")) {
            sections = GSON.fromJson(quiz.get("quiz_sections"), new TypeToken<List<OMRAssessment.QuizSection>>() {
            }.getType());
        }
        // The first file ending in .pdf, in any case, is taken as the paper and opened with an
        // empty password. With no paper, or a non-zero Open result, the paper and its status bar
        // are hidden and only the sheet shows.
        File[] papers = new File(folder).listFiles((dir, name) -> name.toLowerCase().endsWith(".pdf"));
        if (papers != null && papers.length > 0 && document.Open(papers[0].getPath(), "") == 0) {
            pdfView.PDFOpen(document, this);
            // The range 0 to pageCount−1 matches zero-based page numbers.
            seekBar.setMax(document.GetPageCount() - 1);
            pdfView.PDFGotoPage(0);
        } else {
            pdfLayout.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
        }
        // total_time is in seconds: startTest counts down total_time × 1000 ms. 5400 shows "| 90
        // min", while anything under 60 shows no minutes.
        int minutes = quiz.has("total_time") ? quiz.get("total_time").getAsInt() / 60 : 0;
        questionsTxtVwForStartScreen.setText(questions.size() + " Questions" + (minutes > 0 ? " | " + minutes + " min" : ""));
        startTestBtn.setVisibility(isReview ? View.GONE : View.VISIBLE);
        reviewTestBtn.setVisibility(isReview ? View.VISIBLE : View.GONE);
        // Review shows the start screen only after the checked answers arrive, so the sheet never
        // opens without them.
        if (isReview) {
            fetchReview();
        } else {
            showStartScreen();
        }
    }

    private void showStartScreen() {
        initialScreenLayout.setVisibility(View.GONE);
        startScreenLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Review needs the server's checked answers, so without a network the screen ends.
     */
    private void fetchReview() {
        if (!HelperUtil.isNetworkAvailable()) {
            failed(getString(R.string.check_your_internet));
            return;
        }
        taskService.getQuizQuestionAttemptsJEE(HelperUtil.getHeader(), guid, publishedId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 401 logs the user out and leaves this screen on its loading view.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                try {
                    // A null body or unparsable JSON lands in the catch, which closes the screen
                    // with the HTTP status message.
                    review = GSON.fromJson(response.body().string(), OMRAssessmentReview.class);
                    showStartScreen();
                } catch (Exception e) {
                    failed(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * A test with a password opens only with it.
     */
    private void askPasswordAndStart() {
        if (testPassword == null || testPassword.isEmpty()) {
            startTest();
            return;
        }
        // The field masks its text. The entry must equal the password exactly, including case.
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle("Test password").setView(input)
                .setPositiveButton("Start", (dialog, which) -> {
                    // A wrong entry closes the dialog and leaves the start screen up, so the user
                    // can tap Start again.
                    if (testPassword.equals(input.getText().toString())) {
                        startTest();
                    } else {
                        ViewUtils.showToast(this, "Wrong password");
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    private void startTest() {
        // Set before the timer starts, so a time-out submit always has a start time.
        startTime = System.currentTimeMillis();
        int seconds = quiz.has("total_time") ? quiz.get("total_time").getAsInt() : 0;
        if (seconds > 0) {
            // Ticks every second. With 125000 ms left it shows "02:05": 125000/60000 is 2 and 125
            // % 60 is 5.
            timer = new CountDownTimer(seconds * 1000L, 1000) {
                @Override
                public void onTick(long left) {
                    timerCountDownTxtView.setText(String.format("%02d:%02d", left / 60000, left / 1000 % 60));
                }

                @Override
                public void onFinish() {
                    ViewUtils.showToast(OMRAssessmentActivity.this, "Time is up");
                    // Time-out submits directly, skipping the summary dialog.
                    submit();
                }
            }.start();
        } else {
            timerCountDownTxtView.setVisibility(View.GONE);
            timerMinTextVw.setVisibility(View.GONE);
        }
        showSheet();
    }

    private void showSheet() {
        startScreenLayout.setVisibility(View.GONE);
        pdfViewWithOMRScreenLayout.setVisibility(View.VISIBLE);
        // In review the sheet is read-only. There is no submit or mark button, the checked totals
        // replace the live counts, and there is no timer.
        omrSubmit.setVisibility(isReview ? View.GONE : View.VISIBLE);
        reviewBtn.setVisibility(isReview ? View.GONE : View.VISIBLE);
        reviewSummaryLLayout.setVisibility(isReview ? View.VISIBLE : View.GONE);
        summaryLlayout1.setVisibility(isReview ? View.GONE : View.VISIBLE);
        if (isReview) {
            timerCountDownTxtView.setVisibility(View.GONE);
            timerMinTextVw.setVisibility(View.GONE);
        }
        // The sheet always opens at the first question.
        showQuestion(0);
    }

    /**
     * Called by the markers of the sections list.
     */
    public void jumpToQuestion(String questionId) {
        // Linear search by id. An unknown id leaves the current question unchanged.
        for (int i = 0; i < questions.size(); i++) {
            if (questionId(i).equals(questionId)) {
                showQuestion(i);
                return;
            }
        }
    }

    private String questionId(int index) {
        // getAsString returns the id as text whether the JSON holds it as a number or a string.
        return questions.get(index).get("id").getAsString();
    }

    private void showQuestion(int index) {
        // Out-of-range indexes return early, leaving current as it was.
        if (index < 0 || index >= questions.size()) {
            return;
        }
        current = index;
        String id = questionId(index);
        JsonObject question = questions.get(index);
        sectionNameTxtVw.setText(sectionOf(id));
        pageNUmberCurrAndCount.setText("Question " + (index + 1) + " of " + questions.size());
        prevQuesBtn.setEnabled(index > 0);
        nextQuesBtn.setEnabled(index < questions.size() - 1);
        // The mark button's icon shows whether this question is marked for review.
        reviewBtn.setImageResource(markedForReview.contains(id) ? R.drawable.omr_answered_reviewed : R.drawable.omr_bookmark_review);
        // These are the correct option ids as strings. The list is empty when correct_options is
        // absent or not an array.
        List<String> correct = strings(question.get("correct_options"));
        OMRAssessmentReview.Question checked = reviewOf(id);
        JsonArray options = question.getAsJsonArray("options");
        // All bubbles are rebuilt on every call, so their listeners always see the current
        // answers.
        optionsLayout.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            String optionId = options.get(i).getAsJsonObject().get("id").getAsString();
            TextView bubble = new TextView(this);
            // Labels come from OptionTextUtil by one-based position, starting at "A". Option ids
            // are used only to match answers.
            bubble.setText(OptionTextUtil.getOptionText(i + 1, "A", options.size()));
            bubble.setGravity(Gravity.CENTER);
            // Each bubble is a 40 dp square with a quarter-size margin (10 dp) on either side.
            int size = HelperUtil.convertDPtoPX(40);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 4, 0, size / 4, 0);
            bubble.setLayoutParams(params);
            int background;
            if (isReview) {
                boolean chosen = checked != null && checked.getSelectedOptions() != null && checked.getSelectedOptions().contains(optionId);
                // There are four review cases: chosen and correct, chosen and wrong, correct but
                // not chosen, and neither.
                background = chosen ? (correct.contains(optionId) ? R.drawable.omr_attemp_corr_rev_option : R.drawable.omr_attemp_incorr_rev_option)
                        : correct.contains(optionId) ? R.drawable.omr_corr_ans_rev_option : R.drawable.omr_review_custom_options;
            } else {
                List<Integer> chosen = answers.get(id);
                // Answers are stored as integers, so option ids must be numeric text for parseInt.
                boolean selected = chosen != null && chosen.contains(Integer.parseInt(optionId));
                // Unselected bubbles get the plain background. A selected bubble on a marked
                // question gets the review background, and other selected bubbles get the chosen
                // one.
                background = !selected ? R.drawable.omr_ques_options_bg
                        : markedForReview.contains(id) ? R.drawable.omr_ques_options_review_bg : R.drawable.omr_custom_options;
                bubble.setTextColor(selected ? Color.WHITE : Color.BLACK);
                // Only q_type "mmcq", in any case, allows several bubbles. A missing q_type means
                // a single answer.
                bubble.setOnClickListener(v -> choose(id, Integer.parseInt(optionId), "mmcq".equalsIgnoreCase(question.has("q_type") ? question.get("q_type").getAsString() : "")));
            }
            bubble.setBackgroundResource(background);
            optionsLayout.addView(bubble);
        }
        showSummary();
    }

    /**
     * A single-answer question keeps one bubble; tapping the chosen bubble clears it.
     */
    private void choose(String questionId, int option, boolean multiple) {
        // For a multi-answer question holding [2], tapping 5 gives [2, 5], and tapping 2 then
        // gives [5]. For a single answer holding [2], tapping 5 gives [5].
        List<Integer> chosen = answers.containsKey(questionId) ? answers.get(questionId) : new ArrayList<>();
        if (chosen.contains(option)) {
            // Integer.valueOf makes remove drop the element rather than the item at that index.
            chosen.remove(Integer.valueOf(option));
        } else {
            if (!multiple) {
                chosen.clear();
            }
            chosen.add(option);
        }
        answers.put(questionId, chosen);
        showQuestion(current);
    }

    private String sectionOf(String questionId) {
        for (OMRAssessment.QuizSection section : sections) {
            // The first section listing the id gives the name. A question in no section shows an
            // empty name.
            if (section.getQuestionIds().contains(questionId)) {
                return section.getName();
            }
        }
        return "";
    }

    private OMRAssessmentReview.Question reviewOf(String questionId) {
        if (review != null && review.getQuestions() != null) {
            for (OMRAssessmentReview.Question question : review.getQuestions()) {
                // Returns null when not in review, or when the server did not return the question.
                // Such a question is drawn unattempted, with its correct options marked.
                if (questionId.equals(question.getQuestionId())) {
                    return question;
                }
            }
        }
        return null;
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                // Each element is read as text, so these ids compare with the option ids taken
                // from the same JSON in showQuestion.
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /**
     * The counts by state and the sections list with a marker per question.
     */
    private void showSummary() {
        int[] counts = counts();
        countAnsweredQuestxtvw.setText(String.valueOf(counts[0]));
        countAnsweredAndReviewQuestxtvw.setText(String.valueOf(counts[1]));
        countReviewQuestxtvw.setText(String.valueOf(counts[2]));
        countNotAnsweredQuestxtvw.setText(String.valueOf(counts[3]));
        // The checked totals are recomputed on every call, though only in review mode.
        if (review != null) {
            // A question is right only when correct is TRUE, and wrong needs at least one selected
            // option. Everything else, including questions absent from the review, is unattempted:
            // with 30 questions, 18 right and 7 wrong, 5 show as unattempted.
            int right = 0, wrong = 0;
            for (OMRAssessmentReview.Question question : review.getQuestions()) {
                if (Boolean.TRUE.equals(question.getCorrect())) {
                    right++;
                } else if (question.getSelectedOptions() != null && !question.getSelectedOptions().isEmpty()) {
                    wrong++;
                }
            }
            correctAnsTxtvw.setText(String.valueOf(right));
            wrongAnsTxtvw.setText(String.valueOf(wrong));
            unattemptedTxtvw.setText(String.valueOf(questions.size() - right - wrong));
        }
        // A new adapter is built on each call, so the markers reflect the latest answers. The
        // activity is passed as the context and again for the markers' jumpToQuestion.
        sectionTitleLstView.setAdapter(new OMRSectionTitleAdapter(this, sections, sheet(), isReview, review, this, omrAssessment));
    }

    /**
     * Answered, answered and marked, only marked, not answered.
     */
    private int[] counts() {
        int[] counts = new int[4];
        for (int i = 0; i < questions.size(); i++) {
            String id = questionId(i);
            boolean answered = answers.containsKey(id) && !answers.get(id).isEmpty();
            boolean marked = markedForReview.contains(id);
            // The state picks the slot: answered and marked go to 1, answered only to 0, marked
            // only to 2, and neither to 3. A question with 2 answered, 1 answered and marked, and
            // 3 untouched among six gives {2, 1, 0, 3}.
            counts[answered ? (marked ? 1 : 0) : (marked ? 2 : 3)]++;
        }
        return counts;
    }

    /**
     * The answers so far as the sections list reads them.
     */
    private OMRAssessment.OmrData sheet() {
        JsonArray data = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            String id = questionId(i);
            JsonObject question = new JsonObject();
            question.addProperty("question_id", id);
            // Every question gets an entry, with an empty list when unanswered.
            question.add("selected_options", GSON.toJsonTree(answers.containsKey(id) ? answers.get(id) : new ArrayList<Integer>()));
            // review_status carries the mark whether or not the question has an answer.
            question.addProperty("review_status", markedForReview.contains(id));
            data.add(question);
        }
        JsonObject numbering = quiz.has("numbering_format") ? quiz.getAsJsonObject("numbering_format") : new JsonObject();
        // Without a questions entry, numbering is set to "1" and sections to "start_again". A
        // numbering_format that already has questions is passed on as it is.
        if (!numbering.has("questions")) {
            numbering.addProperty("questions", "1");
            numbering.addProperty("sections", "start_again");
        }
        JsonObject omrData = new JsonObject();
        omrData.add("questions_data", data);
        omrData.add("numbering_format", numbering);
        return GSON.fromJson(omrData, OMRAssessment.OmrData.class);
    }

    private void showSubmitSummary() {
        // Before the start or in review there is nothing to submit, so the screen just closes.
        if (isReview || startTime == 0) {
            finish();
            return;
        }
        OmrSummaryPopupWithSubmitBinding summary = OmrSummaryPopupWithSubmitBinding.inflate(getLayoutInflater());
        int[] counts = counts();
        summary.answeredTxtvw.setText(String.valueOf(counts[0]));
        summary.answeredReviewQuesTxtvw.setText(String.valueOf(counts[1]));
        summary.reviewQuesTxtvw.setText(String.valueOf(counts[2]));
        summary.notAnsweredTxtvw.setText(String.valueOf(counts[3]));
        summary.messageTextView.setText("Submit the test? Answers cannot be changed afterwards.");
        // Resume only closes the dialog. Finish closes it and submits.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(summary.getRoot()).create();
        summary.resumeButton.setOnClickListener(v -> dialog.dismiss());
        summary.finishButton.setOnClickListener(v -> {
            dialog.dismiss();
            submit();
        });
        dialog.show();
    }

    /**
     * Saves the answers as the test's result, to be posted with the other results.
     */
    private void submit() {
        // The timer is stopped first so it cannot fire a second submit.
        if (timer != null) {
            timer.cancel();
        }
        try {
            JSONObject result = new JSONObject();
            org.json.JSONArray answered = new org.json.JSONArray();
            for (int i = 0; i < questions.size(); i++) {
                String id = questionId(i);
                org.json.JSONArray selected = new org.json.JSONArray();
                // Every question is written, unanswered ones with an empty selected_options list.
                // Option numbers are turned back into strings.
                for (Integer option : answers.containsKey(id) ? answers.get(id) : new ArrayList<Integer>()) {
                    selected.put(String.valueOf(option));
                }
                answered.put(new JSONObject().put("question_id", id).put("selected_options", selected)
                        .put("marked_for_review", markedForReview.contains(id)));
            }
            long endTime = System.currentTimeMillis();
            // active_duration is in whole seconds since startTest. asset_download_id reuses the
            // guid and launch_path is fixed to "test/home".
            result.put("name", quiz.has("name") ? quiz.get("name").getAsString() : "")
                    .put("player", "omr")
                    .put("questions", answered)
                    .put("start_time", startTime)
                    .put("end_time", endTime)
                    .put("active_duration", (endTime - startTime) / 1000)
                    .put("asset_guid", guid)
                    .put("asset_download_id", guid)
                    .put("launch_path", "test/home")
                    .put("published_id", publishedId);
            HelperUtil.addDeviceInformation(result);
            // The result is stored locally, both as the JSON object and as its string form.
            // Nothing is sent from this method.
            AssessmentDataRepository.getInstance().insertAssessmentResult(new AssessmentResultsEntity(result, result.toString()));
        } catch (Exception e) {
            // If building the JSON fails, the screen stays open with the answers in memory. The
            // timer remains cancelled.
            ViewUtils.showToast(this, R.string.something_went_wrong);
            return;
        }
        // Records which test was just taken, as "<guid>_<publishedId>", in a static field of
        // BritetorApp.
        BritetorApp.takenTestGuidAndPublishId = guid + "_" + publishedId;
        setResult(4321);
        ViewUtils.showToast(this, "Test submitted");
        finish();
    }

    /**
     * During the test, leaving goes through the submit summary.
     */
    @Override
    public void onBackPressed() {
        // Once a test has started and is not in review, back cannot leave without passing the
        // submit summary.
        if (!isReview && startTime != 0) {
            showSubmitSummary();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it cannot call submit after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // The view is closed before the document it displays.
        pdfView.PDFClose();
        document.Close();
        super.onDestroy();
    }

    @Override
    public void OnPDFPageChanged(int pageno) {
        // Page numbers arrive zero-based: page 0 of a 12-page paper shows "1 / 12". The seek bar
        // follows as well.
        pageNumbers.setText((pageno + 1) + " / " + document.GetPageCount());
        seekBar.setProgress(pageno);
    }

    @Override
    public void OnPDFLongPressed(float x, float y) {
    }

    @Override
    public void OnPDFSelectEnd(String text) {
    }
}
