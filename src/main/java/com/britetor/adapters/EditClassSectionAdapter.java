/*
 * Lists grades in a RecyclerView, and each row shows a grade's name above a nested RecyclerView of
 * that grade's sections. Each nested list is driven by a SectionForEditClassAdapter built for the
 * bound grade. A FlexboxLayoutManager places its items left to right and wraps them onto new
 * lines.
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
import com.britetor.models.GradesSectionSubjects;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;

import java.util.List;

public class EditClassSectionAdapter extends RecyclerView.Adapter<EditClassSectionAdapter.ViewHolder> {
    private Context mContext;
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private List<GradesSectionSubjects> gradeSections;

    public EditClassSectionAdapter(Context mContext, List<GradesSectionSubjects> gradesSectionSubjects) {
        this.mContext = mContext;
        this.gradeSections = gradesSectionSubjects;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.section_item_with_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(gradeSections.get(position).getName());
        // A new section adapter and layout manager are built on every bind; the picks outlive it in
        // preferences.
        SectionForEditClassAdapter mAdapter = new SectionForEditClassAdapter(mContext,gradeSections.get(position).getSections());
        // Marks the nested list's own size as independent of its adapter's contents, so item
        // changes inside it skip a full relayout of the list.
        holder.listRCV.setHasFixedSize(true);
        // A new layout manager is needed on each bind because one cannot be attached to two
        // RecyclerViews; ROW with FLEX_START fills each line from the start and wraps.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.listRCV.setLayoutManager(layoutManager);
        holder.listRCV.setAdapter(mAdapter);

    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in; the adapter holds that reference, so later changes
        // to it only show after a notify call.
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
