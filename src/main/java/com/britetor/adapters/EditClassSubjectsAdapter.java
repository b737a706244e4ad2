/*
 * Lists selected sections, and each row shows a section's name over a nested list of its subjects
 * that wraps left to right. One SubjectForEditClassAdapter per section is built up front in the
 * constructor and reused on every bind. Each nested adapter therefore keeps whatever state it
 * holds while rows scroll and view holders are recycled.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.britetor.R;
import com.britetor.models.SeletedSectionSubjects;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;

import java.util.ArrayList;
import java.util.List;

public class EditClassSubjectsAdapter extends RecyclerView.Adapter<EditClassSubjectsAdapter.ViewHolder> {
    private Context mContext;
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private List<SeletedSectionSubjects> gradeSections;
    /**
     * Parallel to gradeSections by index: entry i belongs to section i, so the section list must
     * not change size or order after construction.
     */
    private List<SubjectForEditClassAdapter> subjectForEditClassAdapters;

    public EditClassSubjectsAdapter(Context mContext, List<SeletedSectionSubjects> seletedSectionSubjects) {
        this.mContext = mContext;
        this.gradeSections = seletedSectionSubjects;
        this.subjectForEditClassAdapters = new ArrayList<>();
        for (int i=0;i<this.gradeSections.size();i++){
            // Each child adapter gets the section's subjects, the section id as a string, and this
            // adapter as its parent.
            SubjectForEditClassAdapter SubjectForEditClassAdapter = new SubjectForEditClassAdapter(mContext,this.gradeSections.get(i).getSubjects(),String.valueOf(this.gradeSections.get(i).getId()),this);
            subjectForEditClassAdapters.add(SubjectForEditClassAdapter);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.section_item_with_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(gradeSections.get(position).getName());
        // Looked up by position rather than rebuilt, so an existing subject adapter is reattached
        // to whichever view holder now shows its section.
        SubjectForEditClassAdapter mAdapter = this.subjectForEditClassAdapters.get(position);
        holder.listRCV.setHasFixedSize(true);
        // The layout manager is still created per bind, since one cannot be attached to two
        // RecyclerViews; ROW with FLEX_START wraps subjects from the start of each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.listRCV.setLayoutManager(layoutManager);
        holder.listRCV.setAdapter(mAdapter);

    }

    @Override
    public int getItemCount() {
        return gradeSections.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView listRCV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.subject_class_name);
            listRCV = itemView.findViewById(R.id.item_list_rcv);


        }


    }

}
