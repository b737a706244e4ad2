/*
 * Shows one section's subjects as tickable chips and keeps, in maps shared by every instance,
 * which subjects students may see in each section; it then sends that map to the server. The
 * constructor loads the stored teacher section map from SharedPreferencesUtil into static
 * JSONObjects. onBindViewHolder reads them to decide which chips are ticked, and each click edits
 * this section's entry in the visible map. getFinalData builds the request body from those maps,
 * and updateTeacherSectionsSubjectsMap posts it through Retrofit; on a reported success it records
 * the mapping and restarts into DriveIntoClassesActivity. Because the fields are static, the last
 * constructor call decides which map objects all instances read and edit.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.DriveIntoClassesActivity;
import com.britetor.R;
import com.britetor.models.GradesSectionSubjects;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VisibleSubjectsForEditClassAdapter extends RecyclerView.Adapter<VisibleSubjectsForEditClassAdapter.ViewHolder> {

    private List<GradesSectionSubjects.Subjects> sections;
    private String sectionID;
    /**
     * Static so that the static network callback can start an activity; each constructor
     * overwrites it with its own context.
     */
    private static Context mcontext;
    VisibleEditClassSubjectsAdapter outerAdapter;
    /**
     * The whole stored document parsed from preferences, holding both section_subjects_map and
     * student_section_subjects_map.
     */
    private static JSONObject sectionsMappedObject = new JSONObject();
    /**
     * Maps a section id to the array of subject guids that students may see; clicks edit this map.
     */
    private static JSONObject finalSubjectsVisibleMappedObject = new JSONObject();
    /**
     * Maps a section id to every subject guid assigned to it, and is used to check whether a
     * subject belongs to the section.
     */
    private static JSONObject finalSectMappedObject = new JSONObject();

    /**
     * sectionID is compared with the map keys ignoring case, so it must match the keys' text apart
     * from case.
     */
    public VisibleSubjectsForEditClassAdapter(Context context, List<GradesSectionSubjects.Subjects> sections, String sectionID, VisibleEditClassSubjectsAdapter outerAdapter) {
        mcontext = context;
        this.sections = sections;
        this.sectionID = sectionID;
        this.outerAdapter = outerAdapter;

        // When the stored visible map is empty, the full section map is used in its place, so
        // every assigned subject starts ticked. Both fields then point at the same JSONObject, and
        // toggles also change finalSectMappedObject. If a key is missing, the JSONException leaves
        // any map not yet reassigned empty.
        finalSectMappedObject = new JSONObject();
        finalSubjectsVisibleMappedObject = new JSONObject();
        try {
            // If the stored text is not valid JSON, sectionsMappedObject keeps its earlier value
            // and both final maps stay as the new empty objects set above.
            sectionsMappedObject = new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            finalSectMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
            finalSubjectsVisibleMappedObject = sectionsMappedObject.getJSONObject("student_section_subjects_map");
            if (finalSubjectsVisibleMappedObject.length() == 0) {
                finalSubjectsVisibleMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mcontext);
        View view = layoutInflater.inflate(R.layout.selected_visible_list_item_edit_class, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView tickImg;
        private LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.selected_unselected_txtvw);
            tickImg = itemView.findViewById(R.id.tick_img);
            layout = itemView.findViewById(R.id.selected_unselected_layout_l);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(sections.get(position).getName());
        // Every row is first reset to the unticked look, because holders are reused and would
        // otherwise keep an earlier row's tick.
        holder.tickImg.setVisibility(View.GONE);
        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));
        if(finalSectMappedObject != null){
            // Only the key equal to this sectionID (ignoring case) can tick the row; other keys
            // are walked but leave the row as set above.
            for (Iterator<String> iter = finalSectMappedObject.keys(); iter.hasNext(); ) {
                String key = iter.next();
                try {
                    String sectMapSubArray = finalSectMappedObject.getString(key);
                    if (finalSubjectsVisibleMappedObject.has(key)) {
                        String visibleJsonArray = finalSubjectsVisibleMappedObject.getString(key);
                        // Both checks search the text form of the arrays. For example, if key "7"
                        // maps to ["g1","g2"] in both maps, the subject with guid g2 in section 7
                        // is ticked.
                        if (sectionID.equalsIgnoreCase(key) && sectMapSubArray.contains(sections.get(position).getGuid()) && (visibleJsonArray.contains(sections.get(position).getGuid()))) {
                            holder.tickImg.setVisibility(View.VISIBLE);
                            holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
                            holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
                        }
                    }
                    if (sectionID.equalsIgnoreCase(key)) {
                        if (finalSectMappedObject.get(key).toString().contains(sections.get(position).getGuid()) ){
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // A click flips the row. A subject already in this section's visible array is removed and
        // shown unticked; otherwise it is appended and shown ticked. The views change directly,
        // without notifying the adapter.
        holder.layout.setOnClickListener(view -> {
            if (sectionsMappedObject != null) {
                try {
                    if (finalSubjectsVisibleMappedObject.has(sectionID) && finalSubjectsVisibleMappedObject.get(sectionID).toString().contains(sections.get(position).getGuid())) {
                        holder.tickImg.setVisibility(View.GONE);
                        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
                        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));

                        // The array is rebuilt from its text, edited, and then put back under
                        // sectionID, replacing the stored value instead of changing it in place.
                        JSONArray sectMapSubArray = new JSONArray(finalSubjectsVisibleMappedObject.get(sectionID).toString());
                        for (int i = 0; i < sectMapSubArray.length(); i++) {
                            if (sectMapSubArray.get(i).equals(sections.get(position).getGuid())) {
                                sectMapSubArray.remove(i);
                            }
                        }
                        finalSubjectsVisibleMappedObject.put(sectionID, sectMapSubArray);

                    } else {
                        holder.tickImg.setVisibility(View.VISIBLE);
                        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
                        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
                        // A section with no entry yet first gets an empty array, so the copy below
                        // has something to parse.
                        if (!finalSubjectsVisibleMappedObject.has(sectionID)) {
                            finalSubjectsVisibleMappedObject.put(sectionID, new JSONArray());
                        }
                        JSONArray sectMapSubArray = new JSONArray(finalSubjectsVisibleMappedObject.get(sectionID).toString());
                        sectMapSubArray.put(sections.get(position).getGuid());
                        finalSubjectsVisibleMappedObject.put(sectionID, sectMapSubArray);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the request body from the stored section_subjects_map and the edited visible map,
     * then sends it. If the visible map is empty, the full section map is sent as the student map,
     * so every assigned subject stays visible. After a JSON error, whatever parts were already put
     * are still sent.
     */
    public static void getFinalData() {
        JSONObject sectMapObj = new JSONObject();
        try {
            sectionsMappedObject = new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            sectMapObj.put("section_subjects_map", sectionsMappedObject.getJSONObject("section_subjects_map"));
            if (finalSubjectsVisibleMappedObject.length() == 0) {
                sectMapObj.put("student_section_subjects_map", sectionsMappedObject.getJSONObject("section_subjects_map"));
            } else {
                sectMapObj.put("student_section_subjects_map", finalSubjectsVisibleMappedObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        updateTeacherSectionsSubjectsMap(sectMapObj);
    }

    /**
     * Turns the org.json object into a Gson JsonObject through its text form, because the endpoint
     * call takes a Gson JsonObject. The call is enqueued, so the reply arrives on a callback
     * instead of blocking.
     */
    public static void updateTeacherSectionsSubjectsMap(JSONObject object) {
        JsonParser parser = new JsonParser();
        JsonElement gsonObject = parser.parse(String.valueOf(object));
        Call<ResponseBody> call = RetrofitSingleton.getInstance().getLearnflixEndPoints().updateTeacherSectionSubjectsMap(HelperUtil.getHeader(), (JsonObject) gsonObject);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // Replies outside the 2xx range are only logged above; no flag or screen changes.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // getString also returns "true" when the field is a JSON boolean, so both
                        // forms pass the check below.
                        String success = json.getString("success");

                        if (success.equalsIgnoreCase("true")) {
                            SharedPreferencesUtil.setTeacherSectionsMapped(true);

                            Intent intent = new Intent(mcontext, DriveIntoClassesActivity.class);
                            // NEW_TASK lets the static context start the screen even when it is
                            // not an Activity. CLEAR_TASK drops the existing back stack behind
                            // DriveIntoClassesActivity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mcontext.startActivity(intent);

                        } else {
                            // Any success value other than true marks the sections as not mapped
                            // and stays on the current screen.
                            SharedPreferencesUtil.setTeacherSectionsMapped(false);
                        }

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Network Error: " + t.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
