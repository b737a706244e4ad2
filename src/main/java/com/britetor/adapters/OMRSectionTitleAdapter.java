/*
 * Renders one list row per quiz section, each row holding a header and a horizontal strip of
 * circular question badges whose icon and text color show each question's state. In answer mode a
 * badge's state comes from the matching question in the given OmrData (its selected options and
 * review flag). In review mode it comes from the review object's matching question (its correct
 * flag and selected options). Tapping a badge asks the activity to jump to that question by ID.
 * Badge labels follow OmrData's numbering format, either restarting in each section or derived
 * from the question ID itself.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.britetor.R;
import com.britetor.activity.players.OMRAssessmentActivity;
import com.britetor.models.OMRAssessment;
import com.britetor.utils.OptionTextUtil;

import java.util.List;

/**
 * Backed by the section list handed to the superclass; when that list is empty, a single synthetic
 * section covering every question of the assessment is shown instead.
 */
public class OMRSectionTitleAdapter extends ArrayAdapter<OMRAssessment.QuizSection> {
    private Context context;
    private List<OMRAssessment.QuizSection> sections;
    private OMRAssessment.OmrData omrData;
    private OMRAssessmentReview omrAssessmentReview;

    /**
     * Read from omrData once in the constructor; answer-mode badge lookups scan this list linearly
     * for each badge.
     */
    private List<OMRAssessment.QuestionsDaum> questionsList;
    /**
     * When true, badges show graded results from omrAssessmentReview instead of the in-progress
     * answers from questionsList.
     */
    private boolean isReview;
    private OMRAssessmentActivity omrAssessmentActivity;
    private OMRAssessment omrAssessment;


    public OMRSectionTitleAdapter(Context context, List<OMRAssessment.QuizSection> sections, OMRAssessment.OmrData omrData, boolean isReview, OMRAssessmentReview omrAssessmentReview, OMRAssessmentActivity omrAssessmentActivity, OMRAssessment omrAssessment) {
        // Resource ID 0 is passed because getView inflates its own row layout rather than using
        // ArrayAdapter's default view.
        super(context, 0, sections);
        this.context = context;
        this.sections = sections;
        this.omrData = omrData;
        this.questionsList = omrData.getQuestionsData();
        this.isReview = isReview;
        this.omrAssessmentReview= omrAssessmentReview;
        this.omrAssessmentActivity = omrAssessmentActivity;
        this.omrAssessment= omrAssessment;
        this.sections.size();

    }

    // At least one row is shown; with no sections a dummy section lists all questions
    @Override
    public int getCount() {
        return Math.max(1, sections.size());
    }

    // Override this method to notify the adapter of data changes
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged(); // Call the superclass method to update the list view
    }

    /**
     * Linear scan by question ID that returns the first match, so cost grows with the question
     * count for every badge drawn.
     */
    private OMRAssessment.QuestionsDaum getQuestionByIdData(String id) {
        for (OMRAssessment.QuestionsDaum question : questionsList) {
            if (question.getQuestionId().equals(id)) {
                return question;
            }
        }
        return null; // Return null if the question with the specified ID is not found
    }

    /**
     * Same first-match lookup against the review questions; getView only calls it when isReview is
     * true.
     */
    private OMRAssessmentReview.Question getReviewQuestionByIdData(String id) {
        for (OMRAssessmentReview.Question question : omrAssessmentReview.getQuestions()) {
            if (question.getQuestionId().equals(id)) {
                return question;
            }
        }
        return null; // Return null if the question with the specified ID is not found
    }

    /**
     * The empty name makes getView show the plain "Questions: " header, and taking every question
     * ID of the assessment puts all questions in this one row.
     */
    private OMRAssessment.QuizSection generateDummySection(){
        OMRAssessment.QuizSection dummySection = new OMRAssessment.QuizSection();
        dummySection.setName("");
        dummySection.setInstructions("");
        dummySection.setQuestionIds(omrAssessment.getQuestionIds());
        dummySection.setTotalMarks(0L);
        return dummySection;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so an existing convertView is reused and its old badges are cleared
        // below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.omr_section_list_item, parent, false);
        }


        OMRAssessment.QuizSection section;
        // With no sections getCount still reports 1, so the synthetic section is used here instead
        // of indexing the empty list.
        if(sections.size()==0){
            section = generateDummySection();
        }else {
            section = sections.get(position);
        }

        TextView sectionName = convertView.findViewById(R.id.sectionName);

        // Example: a section named "Physics" at position 1 is headed "Section 2: Physics", while
        // an empty name gives "Questions: " at any position.
        sectionName.setText(section.getName().equalsIgnoreCase("")? "Questions: ":"Section "+(position+1)+": "+section.getName());

        LinearLayout questionNumbersLayout = convertView.findViewById(R.id.questionNumbersLayout);
        // Drops badges left over from a recycled row before this section's badges are added.
        questionNumbersLayout.removeAllViews();
        for (int i = 0; i < section.getQuestionIds().size(); i++) {
            String questionId = section.getQuestionIds().get(i);

            OMRAssessment.QuestionsDaum questiondata=null;
            OMRAssessmentReview.Question reviewQuestion=null;

            // Only one lookup runs; the other variable stays null and is read only in the matching
            // branch below.
            if(!this.isReview){
                questiondata= getQuestionByIdData(questionId);
            }else {
                reviewQuestion = getReviewQuestionByIdData(questionId);
            }

            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            relativeLayout.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(context);

            TextView textView = new TextView(context);

            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true);

            RippleDrawable drawable = (RippleDrawable) context.getDrawable(typedValue.resourceId);

            OvalShape circle = new OvalShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(circle);
            shapeDrawable.getPaint().setColor(Color.WHITE);

            // A single empty state set matches every state, so the ripple is always light gray,
            // and the white oval mask keeps it inside the badge circle.
            ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.LTGRAY});

            imageView.setBackground(new RippleDrawable(colorStateList, null, shapeDrawable));

            // questionId is a fresh variable in each loop iteration, so each badge jumps to its
            // own question.
            imageView.setOnClickListener(v -> {
                omrAssessmentActivity.jumpToQuestion(questionId);

            });

            boolean isReview = this.isReview;

            if(!isReview){
                List<Integer> selectedOptions = questiondata.getSelectedOptions();
                // Precedence: answered and marked for review, then answered, then only marked for
                // review, then not answered; only the last uses black text.
                if(questiondata.isReviewStatus() && selectedOptions!=null && !selectedOptions.isEmpty()){
                    imageView.setImageResource(R.drawable.omr_answered_reviewed);
                    textView.setTextColor(Color.WHITE);
                } else if(selectedOptions!=null && !selectedOptions.isEmpty() ){
                    imageView.setImageResource(R.drawable.omr_answered_summary);
                    textView.setTextColor(Color.WHITE);
                } else if(questiondata.isReviewStatus()){
                    imageView.setImageResource(R.drawable.omr_bookmark_review);
                    textView.setTextColor(Color.WHITE);
                } else {
                    imageView.setImageResource(R.drawable.omr_not_answered);
                    textView.setTextColor(Color.BLACK);
                }

            } else if (isReview) {
                List<String> selectedOptions= reviewQuestion.getSelectedOptions();
                Boolean result= reviewQuestion.getCorrect();
                // Correct answers come first; an incorrect result with at least one selected
                // option shows the wrong-answer icon; an incorrect result with no selection falls
                // through to not-answered.
                if(result==true){
                    imageView.setImageResource(R.drawable.omr_answered_summary);
                    textView.setTextColor(Color.WHITE);
                }else if(result==false && selectedOptions.size()>0 ) {
                    imageView.setImageResource(R.drawable.omr_wrong_answered);
                    textView.setTextColor(Color.WHITE);
                }else {
                    imageView.setImageResource(R.drawable.omr_not_answered);
                    textView.setTextColor(Color.BLACK);
                }

            }
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // These padding values are raw pixels, not dp.
            imageView.setPadding( 8, 0,  8, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            relativeLayout.addView(imageView);

            // With "start_again", the third badge of any section is numbered from i+1 = 3.
            // Otherwise the number is parsed from the question ID, so "17" gives 17, and a
            // non-numeric ID throws NumberFormatException.
            if(omrData.getNumberingFormat().getSections().equalsIgnoreCase("start_again")){
                textView.setText(""+ OptionTextUtil.getOptionText(i+1,omrData.getNumberingFormat().getQuestions(),omrData.getQuestionsData().size()));
            }else {
                textView.setText("" + OptionTextUtil.getOptionText(Integer.parseInt(questionId),omrData.getNumberingFormat().getQuestions(),omrData.getQuestionsData().size()  ));
            }
            // setTextSize(float) takes scaled pixels, so the label scales with the user's font
            // setting.
            textView.setTextSize(8);
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centering within the RelativeLayout lays the number over the badge image.
            textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
            textView.setLayoutParams(textLayoutParams);
            textView.setPadding( 0,0,0,0);
            textView.setGravity(Gravity.CENTER);
            relativeLayout.addView(textView);

            questionNumbersLayout.addView(relativeLayout);
        }

        return convertView;
    }

    private String formatQuestionNumbers(List<String> questionIds) {
        StringBuilder builder = new StringBuilder();
        for (String questionId : questionIds) {
            builder.append(questionId).append(", ");
        }
        // Remove the trailing comma and space
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 2);
        }
        return builder.toString();
    }
}
