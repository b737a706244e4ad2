/*
 * Shows one row per section, each with the section name and a nested wrapping list of that
 * section's subjects. The constructor builds one VisibleSubjectsForEditClassAdapter per section up
 * front and keeps it in objectList at the same index as its section. onBindViewHolder then
 * attaches the stored inner adapter for that position to the row's own RecyclerView.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.britetor.R;
import com.britetor.models.SeletedSectionSubjects;

import java.util.ArrayList;
import java.util.List;

public class VisibleEditClassSubjectsAdapter extends RecyclerView.Adapter<VisibleEditClassSubjectsAdapter.ViewHolder> {

    private Context mContext;
    private List<SeletedSectionSubjects> gradeSections;

    private List<VisibleSubjectsForEditClassAdapter> objectList;

    /**
     * Inner adapters are created only here, so gradeSections must keep its size and order after
     * construction. Otherwise objectList.get(position) no longer matches the section shown. Each
     * inner adapter gets the section id as text, e.g. id 7 becomes "7".
     */
    public VisibleEditClassSubjectsAdapter(Context context, List<SeletedSectionSubjects> sections) {
        mContext = context;
        gradeSections = sections;
        objectList = new ArrayList<>();
        VisibleSubjectsForEditClassAdapter adapter;
        for (SeletedSectionSubjects mdl : gradeSections) {
            adapter = new VisibleSubjectsForEditClassAdapter(mContext, mdl.getSubjects(), String.valueOf(mdl.getId()), this);
            objectList.add(adapter);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.visible_section_item_with_subj_list, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private RecyclerView listRCV;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.subject_class_name);
            listRCV = itemView.findViewById(R.id.item_list_rcv);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(gradeSections.get(position).getName());
        // The inner adapter is reused across binds, so a row keeps the same adapter each time it
        // is shown. Only the layout manager is rebuilt on each bind.
        VisibleSubjectsForEditClassAdapter adapter = objectList.get(position);
        holder.listRCV.setHasFixedSize(true);
        // A ROW flexbox with FLEX_START places subject chips left to right and wraps them onto new
        // lines when a line fills.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        holder.listRCV.setLayoutManager(layoutManager);
        holder.listRCV.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return gradeSections.size();
    }
}
