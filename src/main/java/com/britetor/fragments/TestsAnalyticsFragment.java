/*
 * Builds one section's analytics page from two objects. They are passed through the arguments as
 * Gson JSON and parsed back in onCreateView. The tab number picks the section from
 * quiz_section_data. Its correct, incorrect and not-answered counts are kept in fields, which the
 * click listeners in this package read to fill the bottom sheet and draw the pie chart.
 * onCreateView fills the header and uses drawBarChart twice: once for marks against class figures,
 * once for correct answers by difficulty. It also wires the sheet's close button, the accuracy row
 * and the detail summary to their listeners.
 */
package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.britetor.R;
import com.britetor.databinding.BottomSheetBinding;
import com.britetor.databinding.FragmentTestsAnalyticsBinding;
import com.britetor.models.GetQuizQuestionAttempt;
import com.britetor.models.GetUserAttemptAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One section's tab of a published test's analytics: rank, score and accuracy, the section's
 * marks against the class, correct answers by difficulty, and the accuracy and detail sheets.
 */
public class TestsAnalyticsFragment extends Fragment {

    /**
     * Package-private so the click listeners can read these. All of them are set in onCreateView
     * and are empty before it runs.
     */
    GetUserAttemptAnalytics userAttemptAnalytics;
    private GetQuizQuestionAttempt quizQuestionAttempt;
    int tabNum;
    View view;
    BottomSheetBehavior bottomSheetBehavior;
    LinearLayout accuracyBottomShtLayout, detailSummaryBottomShtLayout;
    TextView bottomSheetTitle, percentageAccuracyTA, totalQuestionsCount, correctCount, incorrectCount, notAnsweredCount,
            subjectName, rankTextDS, marksScoredDS, timeSpentDS, minMarksDS, maxMarksDS, avgMarksDS;
    /**
     * Floats, so the accuracy divisions that use them are not integer divisions.
     */
    float correctQuesCount, incorrectQuesCount, notAnsweredQuesCount;

    public static TestsAnalyticsFragment newInstance(int tabNum, GetUserAttemptAnalytics userAttemptAnalytics,
                                                     GetQuizQuestionAttempt quizQuestionAttempt) {
        TestsAnalyticsFragment fragment = new TestsAnalyticsFragment();
        Bundle args = new Bundle();
        args.putInt("tabNum", tabNum);
        // Kept as JSON strings, which a Bundle holds whatever these classes implement. A null
        // object is written as the JSON null and parses back to null.
        args.putString("userAttemptAnalytics", new Gson().toJson(userAttemptAnalytics));
        args.putString("quizQuestionAttempt", new Gson().toJson(quizQuestionAttempt));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read from the arguments, which a fragment that the system makes anew (after a rotation) keeps.
        tabNum = requireArguments().getInt("tabNum");
        userAttemptAnalytics = new Gson().fromJson(requireArguments().getString("userAttemptAnalytics"), GetUserAttemptAnalytics.class);
        quizQuestionAttempt = new Gson().fromJson(requireArguments().getString("quizQuestionAttempt"), GetQuizQuestionAttempt.class);
        FragmentTestsAnalyticsBinding binding = FragmentTestsAnalyticsBinding.inflate(inflater, container, false);
        // The sheet is bound from the layout that is already inflated, looked up by id, so that
        // layout has to contain bottom_sheet1.
        BottomSheetBinding sheet = BottomSheetBinding.bind(binding.getRoot().findViewById(R.id.bottom_sheet1));
        view = binding.getRoot();
        // BottomSheetBehavior.from throws unless the view's parent is a CoordinatorLayout and the
        // view carries a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(sheet.bottomSheet1);
        accuracyBottomShtLayout = sheet.accuracySheetLlayout;
        detailSummaryBottomShtLayout = sheet.detailSummarySheetLlayout;
        bottomSheetTitle = sheet.bottomSheetTitle;
        percentageAccuracyTA = sheet.percentageAccuracyText;
        totalQuestionsCount = sheet.totalQuestionsCount;
        correctCount = sheet.correctCount;
        incorrectCount = sheet.incorrecctCount;
        notAnsweredCount = sheet.notAnsweredCount;
        rankTextDS = sheet.rank;
        marksScoredDS = sheet.marksScored;
        timeSpentDS = sheet.timeSpent;
        minMarksDS = sheet.minMarks;
        maxMarksDS = sheet.maxMarks;
        avgMarksDS = sheet.avgMarks;
        subjectName = binding.testTitle;
        sheet.bottomSheetClose.setOnClickListener(new TestsAnalyticsFragmentCloseSheetClickListener(this));
        binding.accuracyLlayout.setOnClickListener(new TestsAnalyticsFragmentAccuracyClickListener(this));
        binding.detailSummary.setOnClickListener(new TestsAnalyticsFragmentDetailSummaryClickListener(this));

        // tabNum has to be a valid index into quiz_section_data, or get throws.
        GetUserAttemptAnalytics.QuizSectionData section = userAttemptAnalytics.quiz_section_data.get(tabNum);
        correctQuesCount = section.getCorrect();
        incorrectQuesCount = section.getIncorrect();
        // Unattempted and skipped questions both count as not answered.
        notAnsweredQuesCount = section.getUnattempted() + section.getSkipped();
        subjectName.setText(section.getSub());
        // The cast drops any fraction, so a rank of 3.0 shows RANK - 3 and marks of 42.5 show
        // SCORE - 42.
        binding.rankText.setText("RANK - " + (int) section.getRank());
        binding.scoreText.setText("SCORE - " + (int) section.getMarks());
        // Math.max keeps the divisor at 1 or more, so a section with nothing answered shows 0%.
        // For example, 9 correct and 3 incorrect give 9 / 12 * 100 = 75%.
        binding.accuracyTextOveralSum.setText((int) (correctQuesCount / Math.max(1f, correctQuesCount + incorrectQuesCount) * 100) + "% Accuracy ");
        binding.testProgress1.setVisibility(View.GONE);
        // The section's marks against the class: quiz_section_details lines up with the tabs.
        if (tabNum < userAttemptAnalytics.quiz_section_details.size()) {
            GetUserAttemptAnalytics.QuizSectionDetails details = userAttemptAnalytics.quiz_section_details.get(tabNum);
            // The bars sit in the order You, Average, Highest, Lowest, at x positions 0 to 3.
            drawBarChart(binding.barChart, "Marks", Arrays.asList("You", "Average", "Highest", "Lowest"),
                    Arrays.asList(section.getMarks(), details.getAvg_score(), details.getMax_marks(), details.getMin_marks()));
        } else {
            // With no class figures for this tab, the whole bar chart card is hidden.
            binding.barChartCard.setVisibility(View.GONE);
        }
        // Correct answers of this section per difficulty level, in the order the levels appear.
        Map<String, Float> correctByLevel = new LinkedHashMap<>();
        // Without question data the map stays empty, and the difficulty card is hidden below.
        if (quizQuestionAttempt != null)
            for (GetQuizQuestionAttempt.Questions question : quizQuestionAttempt.questions)
                if (question.getDifficulty() != null && question.getSection_name() != null
                        && question.getSection_name().equalsIgnoreCase(section.getSub())) {
                    Float count = correctByLevel.get(question.getDifficulty());
                    // A level gets an entry even when none of its answers is correct. For example,
                    // Easy correct, Easy wrong and Hard wrong give Easy 1 and Hard 0.
                    correctByLevel.put(question.getDifficulty(), (count == null ? 0 : count) + (question.getCorrect() ? 1 : 0));
                }
        // The keys and values of a LinkedHashMap iterate in the same order, so each label stays
        // with its bar.
        drawBarChart(binding.barChartDiffLevels, "Correct answers", new ArrayList<>(correctByLevel.keySet()), new ArrayList<>(correctByLevel.values()));
        // The chart is still drawn when the map is empty; only its container is hidden.
        binding.diffLevelsLlayout.setVisibility(correctByLevel.isEmpty() ? View.GONE : View.VISIBLE);
        // Only the two bar charts are drawn; the time plot card stays hidden.
        binding.scatterTimePlotLlayout.setVisibility(View.GONE);
        return view;
    }

    private void drawBarChart(BarChart chart, String label, List<String> names, List<Float> values) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Each entry's x is its list index, which IndexAxisValueFormatter turns back into the name
        // at that index, so names and values must be in the same order.
        for (int i = 0; i < values.size(); i++) entries.add(new BarEntry(i, values.get(i)));
        BarDataSet dataSet = new BarDataSet(entries, label);
        // A single colour, used for every bar.
        dataSet.setColors(new int[]{ColorTemplate.rgb("#2ecc71")});
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        chart.setData(new BarData(dataSets));
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(names));
        // A granularity of 1 stops the axis from labelling fractional x values that have no name.
        chart.getXAxis().setGranularity(1f);
        chart.animateXY(1000, 1000);
        // Redraws the chart with the new data.
        chart.invalidate();
    }

    /**
     * The section's correct, incorrect and not answered questions.
     */
    void drawPieChart(View view) {
        // Looked up in the view passed in, which has to contain pie_chart_overall_summary.
        PieChart pieChart = view.findViewById(R.id.pie_chart_overall_summary);
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(correctQuesCount, "Correct"));
        entries.add(new PieEntry(incorrectQuesCount, "Incorrect"));
        entries.add(new PieEntry(notAnsweredQuesCount, "Not Answered"));
        PieDataSet dataSet = new PieDataSet(entries, "Section Accuracy");
        dataSet.setDrawValues(false);
        // Passing a context makes these be read as colour resource ids. They apply in entry order:
        // correct, incorrect, not answered.
        dataSet.setColors(new int[]{R.color.green, R.color.bg_revise_end, R.color.grey}, requireContext());
        pieChart.setData(new PieData(dataSet));
        pieChart.setDrawHoleEnabled(false);
        // Values, entry labels and the legend are all off, so the sheet's text fields carry the
        // numbers.
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.animateXY(1000, 1000);
    }
}
