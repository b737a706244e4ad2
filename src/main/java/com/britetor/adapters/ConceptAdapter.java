/*
 * Shows each child of one Toc concept as a titled section that holds its own nested vertical list.
 * The type from getItemViewType does not choose a layout here; every section inflates the same
 * one. Instead the type is passed, with the section's children and the concept's name, to a new
 * ConceptSubListAdapter that fills the nested list.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.Toc;
import com.britetor.utils.FontUtils;

import java.util.regex.Pattern;

public class ConceptAdapter extends RecyclerView.Adapter {
    private Context context;
    private Toc concept;

    public ConceptAdapter(Context context, Toc concept) {
        this.context = context;
        this.concept = concept;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pallet_concept_video, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Toc item = concept.getChilds().get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.contentType.setText(item.getName());
            // Names made only of ASCII letters, digits, dots, question marks and spaces are shown
            // in capitals, such as "Part 1.2". Any other character, such as a colon or a non-Latin
            // letter, keeps the original case. Both branches set the flag because holders are
            // reused.
            if(Pattern.matches("[a-zA-Z0-9.? ]*", item.getName())){
                viewHolder.contentType.setAllCaps(true);
            }else{
                viewHolder.contentType.setAllCaps(false);
            }

            final Context context = viewHolder.milestoneList.getContext();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            viewHolder.milestoneList.setLayoutManager(layoutManager);

            // A new layout manager and a new sub-adapter are created on every bind.
            viewHolder.milestoneList.setAdapter(new ConceptSubListAdapter(context, getItemViewType(position),
                    item.getChilds(), concept.getName()));
        }
    }

    @Override
    public int getItemCount() {
        return concept.getChilds().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only "milestone" and "three_line" are matched as case-sensitive substrings. The other
        // types must equal the whole string, ignoring case. Milestone is checked first, and any
        // type that matches nothing also falls back to MILESTONE.
        String itemtype = concept.getChilds().get(position).getItemType();

        if (itemtype.contains("milestone")) {
            return ConceptViewType.MILESTONE;
        } else if (itemtype.equalsIgnoreCase("revision")) {
            return ConceptViewType.REVISION;
        } else if (itemtype.equalsIgnoreCase("concept practice")) {
            return ConceptViewType.CONCEPT_PRACTICE;
        } else if (itemtype.contains("three_line")) {
            return ConceptViewType.THREE_LINE;
        } else if (itemtype.equalsIgnoreCase("one_line")) {
            return ConceptViewType.ONE_LINE;
        } else if (itemtype.equalsIgnoreCase("two_line")) {
            return ConceptViewType.TWO_LINE;
        }
        return ConceptViewType.MILESTONE;
    }

    /**
     * View-type codes handed to ConceptSubListAdapter for each section.
     */
    public interface ConceptViewType {
        int MILESTONE = 1;
        int REVISION = 2;
        int CONCEPT_PRACTICE = 3;
        int ONE_LINE = 4;
        int TWO_LINE = 5;
        int THREE_LINE = 6;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView contentType;
        RecyclerView milestoneList;

        ViewHolder(View v) {
            super(v);
            contentType = v.findViewById(R.id.content_type);
            contentType.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            milestoneList = v.findViewById(R.id.milestone_list);
        }
    }

}
