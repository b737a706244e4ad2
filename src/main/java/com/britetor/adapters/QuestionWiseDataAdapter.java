/*
 * Shows one row per question-wise evaluation entry. Each row's number comes from its position in
 * the list, and its marks, marks scored and remarks come from the matching list entry.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.QuestionWiseData;

import java.util.List;

public class QuestionWiseDataAdapter extends RecyclerView.Adapter<QuestionWiseDataAdapter.QuestionWiseDataViewHolder> {

    private Context mcontext;
    private List<QuestionWiseData.QuestionWiseEvaluationData> questionsList;

    /**
     * Keeps the caller's list reference rather than a copy, so the list must not be null, and
     * changes to it appear only after the adapter is notified.
     */
    public QuestionWiseDataAdapter(Context mcontext, List<QuestionWiseData.QuestionWiseEvaluationData> questions) {
        this.mcontext = mcontext;
        this.questionsList = questions;
    }

    public class QuestionWiseDataViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled once per inflated row and reused whenever RecyclerView recycles the holder for
         * another position.
         */
        private TextView questionNumber, questionMarks, questionScore, questionRemarks;

        public QuestionWiseDataViewHolder(@NonNull View itemView) {
            super(itemView);
            questionNumber = itemView.findViewById(R.id.ques_no);
            questionMarks = itemView.findViewById(R.id.ques_marks);
            questionScore = itemView.findViewById(R.id.ques_score);
            questionRemarks = itemView.findViewById(R.id.ques_remarks);
        }
    }

    @NonNull
    @Override
    public QuestionWiseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionWiseDataAdapter.QuestionWiseDataViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.pallet_question_wise, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionWiseDataViewHolder holder, int position) {
        // The number shown is the 1-based position, not anything from the data, so index 0 is
        // shown as "1".
        holder.questionNumber.setText(String.valueOf(position + 1));
        holder.questionMarks.setText(questionsList.get(position).getMarks());
        holder.questionScore.setText(questionsList.get(position).getMarks_scored());
        holder.questionRemarks.setText(questionsList.get(position).getRemarks());
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return questionsList.size();
    }
}
