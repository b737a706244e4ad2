/*
 * Shows a grade's sections as tappable chips for editing a teacher's classes. The picked sections
 * are the keys of a static JSON map loaded from preferences by each new adapter. Binding marks a
 * row selected when its section id is a key. Tapping either removes that key or adds it with an
 * empty subject array, and every toggle immediately saves both maps back to preferences through
 * getFinalSectionsData.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.GradesSectionSubjects;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionForEditClassAdapter extends RecyclerView.Adapter<SectionForEditClassAdapter.ViewHolder> {

    private Context mcontext;
    private List<GradesSectionSubjects.Sections> sections;
    /**
     * Holds the whole stored JSON. It stays the initial empty object if the stored string does not
     * parse.
     */
    private JSONObject sectionsMappedObject = new JSONObject();
    /**
     * Static and reloaded by every new adapter; each pick is saved to preferences as it is made.
     */
    private static JSONObject finalSectMappedObject = new JSONObject();
    /**
     * Never changed by this adapter; it is carried along so that each save writes it back as it
     * was loaded.
     */
    private static JSONObject finalSubjectsVisibleMappedObject = new JSONObject();


    public SectionForEditClassAdapter(Context mcontext, List<GradesSectionSubjects.Sections> sectionsList) {
        this.mcontext = mcontext;
        this.sections = sectionsList;
        // If the stored data does not parse or a key is missing, the error is only printed. A map
        // not reloaded stays empty, not as an earlier adapter left it.
        finalSectMappedObject = new JSONObject();
        finalSubjectsVisibleMappedObject = new JSONObject();
        try {
            // The stored string must be a JSON object containing both "section_subjects_map" and
            // "student_section_subjects_map".
            sectionsMappedObject = new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            finalSectMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
            finalSubjectsVisibleMappedObject = sectionsMappedObject.getJSONObject("student_section_subjects_map");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private ImageView tickImg;
        private TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.selected_unselected_txtvw);
            tickImg = itemView.findViewById(R.id.tick_img);
            layout = itemView.findViewById(R.id.selected_unselected_layout_l);
        }
    }

    @NonNull
    @Override
    public SectionForEditClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionForEditClassAdapter.ViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.selected_list_item_edit_class, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionForEditClassAdapter.ViewHolder holder, int position) {
        // The row is first reset to the unselected look, because a recycled holder may still show
        // the selected look from another section.
        holder.textView.setText(sections.get(position).getName());
        holder.tickImg.setVisibility(View.GONE);
        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));

        // Keys are compared with the section id as text, ignoring case. The loop does not stop at
        // a match, so a duplicate match only repeats the same styling.
        if(finalSectMappedObject != null){
            Iterator<String> iterator =  finalSectMappedObject.keys();
            while (iterator.hasNext()) {
                if(iterator.next().equalsIgnoreCase(String.valueOf(sections.get(position).getId()))) {
                    holder.tickImg.setVisibility(View.VISIBLE);
                    holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
                    holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
                }
            }}

        // Toggles the section between selected and unselected
        holder.layout.setOnClickListener(v -> {
            if (sectionsMappedObject != null) {
                Iterator<String> iterator = finalSectMappedObject.keys();
                while (iterator.hasNext()) {
                    // Returning right after the removal means the iterator is never advanced once
                    // the map has changed under it.
                    if (iterator.next().equalsIgnoreCase(String.valueOf(sections.get(position).getId()))) {
                        holder.tickImg.setVisibility(View.GONE);
                        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
                        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));
                        finalSectMappedObject.remove(String.valueOf(sections.get(position).getId()));
                        getFinalSectionsData();
                        return;
                    }
                }
            }
            holder.tickImg.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
            holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
            try {
                // A newly picked section starts with an empty subject array, and put replaces any
                // existing value for that id.
                finalSectMappedObject.put(String.valueOf(sections.get(position).getId()), new JSONArray());
                // kept in preferences at once, so a grade row bound later (its new adapter reloads them) keeps it
                getFinalSectionsData();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Returns nothing; it writes both static maps under their two keys as one JSON string to
     * preferences. If a put fails, the error is printed and the partly built object is still
     * saved.
     */
    public static void getFinalSectionsData(){
        JSONObject object = new JSONObject();
        try {
            object.put("section_subjects_map", finalSectMappedObject);
            object.put("student_section_subjects_map", finalSubjectsVisibleMappedObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPreferencesUtil.setTeacherSectionsMapData(object.toString());
    }

    @Override
    public int getItemCount() {
        // One chip per section; the list must not be null.
        return sections.size();
    }
}
