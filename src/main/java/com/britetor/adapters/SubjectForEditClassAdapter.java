/*
 * Lists one section's subjects as selectable chips and keeps a map from section ID to a JSON array
 * of chosen subject GUIDs. Building an adapter loads that map from the stored data's
 * "section_subjects_map" into a static field. All instances share it, and the static methods read
 * it to save or send it. A tap adds or removes the subject in the shared map and repaints the
 * chip. saveCurrentSelectedSubjects stores the map with the stored student map. getFinalData posts
 * the map to the server and, if the reply reports success, opens DriveIntoClassesActivity as a new
 * task.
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.DriveIntoClassesActivity;
import com.britetor.R;
import com.britetor.models.GradesSectionSubjects;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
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

public class SubjectForEditClassAdapter extends RecyclerView.Adapter<SubjectForEditClassAdapter.ViewHolder> {
    private List<GradesSectionSubjects.Subjects> sections;
    private String sectionID;
    /**
     * Because it is static, building another adapter replaces it with a fresh parse of the stored
     * data. Edits made through earlier instances but not yet saved are dropped.
     */
    private static JSONObject finalSectMappedObject = new JSONObject();
    private JSONObject   sectionsMappedObject = new JSONObject();
    /**
     * Holds the application context statically so the network callback can start an activity
     * without a screen. Starting an activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
     */
    private static Context mcontext;
    EditClassSubjectsAdapter outerAdapter;
    public SubjectForEditClassAdapter(Context context, List<GradesSectionSubjects.Subjects> model,String sectID, EditClassSubjectsAdapter outerAdapter) {
        mcontext=context.getApplicationContext();
        sections = model;
        this.sectionID=sectID;
        this.outerAdapter=outerAdapter;
        // If the stored data fails to parse or lacks the key, the error is printed and the map is
        // cleared.
        try {
            sectionsMappedObject=new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            finalSectMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
        } catch (JSONException e) {
            finalSectMappedObject = new JSONObject();
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_list_item_edit_class, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(sections.get(position).getName());
        holder.tickImg.setVisibility(View.GONE);
        // Resets the chip to the unselected look first, because a recycled view may still look
        // ticked from another subject.
        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));


        if (finalSectMappedObject!=null){
            Iterator<String> iter = finalSectMappedObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                try {
                    // The section key is matched case-insensitively. The subject counts as
                    // selected when its GUID appears anywhere in the text form of that section's
                    // array.
                    if(sectionID.equalsIgnoreCase(key) && finalSectMappedObject.get(key).toString().contains(sections.get(position).getGuid())){
                        holder.tickImg.setVisibility(View.VISIBLE);

                        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
                        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }

        holder.layout.setOnClickListener((View view) -> {
            if(sectionsMappedObject!=null) {
                try {
                    // A ticked subject is unticked and its GUID removed; an unticked one is
                    // appended. A missing section key starts from an empty array.
                    if (finalSectMappedObject.optString(sectionID, "[]").contains(sections.get(position).getGuid())) {
                        holder.tickImg.setVisibility(View.GONE);
                        holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.gray_unselected));
                        holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.black));
                        // Rebuilds the array from its text, drops the entries equal to this GUID,
                        // and stores the result under the section. The return that follows skips
                        // the selected-look repaint at the end of the handler.
                        JSONArray arr=new JSONArray(finalSectMappedObject.get(sectionID).toString());
                        for (int i=0; i < arr.length(); i++){
                            if(arr.get(i).equals(sections.get(position).getGuid())){
                                arr.remove(i);
                            }

                        }
                        finalSectMappedObject.put(sectionID, arr);

                        return;
                    }
                    // A section with no entry yet starts from "[]". Tapping a subject with GUID g
                    // there stores [g] under the section.
                    JSONArray arr=new JSONArray(finalSectMappedObject.optString(sectionID, "[]"));

                    arr.put(sections.get(position).getGuid());
                    finalSectMappedObject.put(sectionID, arr);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached whenever the tap did not untick a subject: the chip gets the ticked look.
            holder.tickImg.setVisibility(View.VISIBLE);

            holder.layout.setBackgroundTintList(mcontext.getResources().getColorStateList(R.color.white));
            holder.textView.setTextColor(mcontext.getResources().getColorStateList(R.color.colorPrimaryDark));
        });
    }

    /**
     * Rereads the stored data to keep its student_section_subjects_map, then stores it together
     * with the edited section map. If the stored data does not parse or lacks that key, the
     * exception is printed and nothing is written.
     */
    public static void saveCurrentSelectedSubjects(){
        JSONObject jsonObject=new JSONObject();
        JSONObject sectionSubjectMappedObject=null;
        try {
            sectionSubjectMappedObject=new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            jsonObject.put("section_subjects_map",finalSectMappedObject);
            jsonObject.put("student_section_subjects_map", sectionSubjectMappedObject.getJSONObject("student_section_subjects_map"));
            // The combined object is turned into a string before it is written to preferences.
            SharedPreferencesUtil.setTeacherSectionsMapData(jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString( jsonObject ) : jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the shared map under section_subjects_map alone, without the student map, and sends it
     * to the server.
     */
    public static void getFinalData(){

        JSONObject sectionSubjectMappedObject=new JSONObject();
        try {
            sectionSubjectMappedObject.put("section_subjects_map",finalSectMappedObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        updateTeacherSectionsSubjectsMap(sectionSubjectMappedObject);
    }
    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView tickImg;
        private LinearLayout layout;


        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.selected_unselected_txtvw);
            tickImg = (ImageView) view.findViewById(R.id.tick_img);
            layout = (LinearLayout) view.findViewById(R.id.selected_unselected_layout_l);

        }
    }
    public static void updateTeacherSectionsSubjectsMap(JSONObject jsonObject) {
        // Converts the org.json object to a Gson JsonObject through its string form, which is the
        // type the endpoint call takes.
        JsonObject gsonObject = (JsonObject) new JsonParser().parse(String.valueOf(jsonObject));
        Call<ResponseBody> call = RetrofitSingleton.getInstance().getLearnflixEndPoints().updateTeacherSectionSubjectsMap(HelperUtil.getHeader(),gsonObject);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        // enqueue runs the request in the background, so this method returns before any response
        // arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: "+response.code());
                if (response.isSuccessful()) {
                    try {
                        // The body is read once as a string. On Android, getString turns a boolean
                        // true into "true", so either form of "success" passes the
                        // case-insensitive check.
                        JSONObject res = new JSONObject(response.body().string());
                        // On success the mapped flag is set and the task is cleared, so
                        // DriveIntoClassesActivity replaces the back stack. A reply whose success
                        // is not true sets the flag to false. An HTTP error code changes nothing.
                        if (res.getString("success").equalsIgnoreCase("true")) {
                            SharedPreferencesUtil.setTeacherSectionsMapped(true);
                            Intent driveIntoClassesIntent= new Intent(mcontext, DriveIntoClassesActivity.class);
                            driveIntoClassesIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mcontext.startActivity(driveIntoClassesIntent);
                        }else
                            SharedPreferencesUtil.setTeacherSectionsMapped(false);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Network Error: "+t.getMessage());

            }
        });
    }

}
