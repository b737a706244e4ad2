/*
 * Runs a teacher's class-editing screen as up to three steps, shown by switching layouts: pick
 * sections, pick subjects, and, when the institute feature text contains
 * "student_bookshelf_visibility", choose which subjects students see. onCreate starts two async
 * requests. One loads the grade/section/subject tree into gradesSectionSubjects and the section
 * list. The other caches the teacher's section-to-subject map as JSON through
 * SharedPreferencesUtil. Each time the subject or visibility step opens, its list is rebuilt by
 * matching that cached map's section_subjects_map keys against section ids in the loaded tree, and
 * each save fetches the map again.
 */
package com.britetor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.EditClassSectionAdapter;
import com.britetor.adapters.EditClassSubjectsAdapter;
import com.britetor.adapters.SectionForEditClassAdapter;
import com.britetor.adapters.SubjectForEditClassAdapter;
import com.britetor.adapters.VisibleEditClassSubjectsAdapter;
import com.britetor.adapters.VisibleSubjectsForEditClassAdapter;
import com.britetor.models.GradesSectionSubjects;
import com.britetor.models.SeletedSectionSubjects;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditClasssAndSubjectActivity extends BaseActivity {

    /**
     * Static, so every instance shares the endpoint object taken from the Retrofit singleton when
     * the class is loaded.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @BindView(R.id.backButton)
    ImageView backButton;

    @BindView(R.id.sectionsRCV)
    RecyclerView sectionsRCV;

    @BindView(R.id.subjectsRCV)
    RecyclerView subjectsRCV;

    @BindView(R.id.nextButton1)
    Button nextButton1;

    @BindView(R.id.sections_layout_l)
    LinearLayout sectionsLayout;

    @BindView(R.id.subjects_layout_l)
    LinearLayout subjectsLayout;

    @BindView(R.id.previous_btn)
    Button previousButton;

    @BindView(R.id.save_button)
    Button saveButton;

    @BindView(R.id.subjectsVisibleRCV)
    RecyclerView subjectsVisibleRCV;

    @BindView(R.id.visible_next_button)
    Button nextBtnForVisible;

    @BindView(R.id.info_icon)
    ImageView infoIcon;

    @BindView(R.id.subjects_visible_layout_l)
    LinearLayout subjectsVisibleLayout;

    @BindView(R.id.visible_previous_btn)
    Button previousVisibleButton;

    @BindView(R.id.visible_save_button)
    Button saveVisibleButton;




    /**
     * Static and replaced by setSelectedSubjectsUI and setHideOrVisibleSubjectsUI on every
     * rebuild, so it holds the map from the most recent step opened.
     */
    private static JSONObject finalSectMappedObject = new JSONObject();

    private static JSONObject finalSubjectsVisibleMappedObject = new JSONObject();


    /**
     * Whole document parsed from preferences; only its section_subjects_map member is read.
     */
    private JSONObject sectionsMappedObject = new JSONObject();
    /**
     * Last successful response of the map endpoint, reassigned in each getTeacherSecSubjMap
     * callback.
     */
    JSONObject sectionsMapData;

    /**
     * Stays the empty string when no features are stored, so the feature check below fails and the
     * plain Save flow is used.
     */
    String instFeatures = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_classs_and_subject);
        // Must follow setContentView and come before any view access below.
        ButterKnife.bind(this);

        sectionsLayout.setVisibility(View.VISIBLE);
        subjectsLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });


        if (SharedPreferencesUtil.getInstFeatures() != null) {
            instFeatures = SharedPreferencesUtil.getInstFeatures().toString();
        }


        // Both requests are enqueued and their callbacks may arrive in either order; neither
        // result exists when onCreate returns.
        getGradesSectionsSubjects();
        getTeacherSecSubjMap();

        nextButton1.setOnClickListener(v -> {
            // Ignores taps until the grades response has arrived; without this,
            // setSelectedSubjectsUI would iterate a null list.
            if (gradesSectionSubjects == null) return;
            // Runs before the step switches and before setSelectedSubjectsUI reads the cached map.
            SectionForEditClassAdapter.getFinalSectionsData();
            sectionsLayout.setVisibility(View.GONE);
            subjectsLayout.setVisibility(View.VISIBLE);

            setSelectedSubjectsUI();

        });

        previousButton.setOnClickListener(v -> {
            sectionsLayout.setVisibility(View.VISIBLE);
            subjectsLayout.setVisibility(View.GONE);
        });

        // Plain save path, used when the visibility feature is off: the adapter's static
        // getFinalData runs first, then the map is fetched again so the copy in preferences is
        // replaced by the server's.
        saveButton.setOnClickListener(v -> {
            SubjectForEditClassAdapter.getFinalData();
            getTeacherSecSubjMap();
        });

        // saveCurrentSelectedSubjects runs before the visibility list is built. All three step
        // layouts are set here because onCreate never sets the visibility layout.
        nextBtnForVisible.setOnClickListener(v -> {
            SubjectForEditClassAdapter.saveCurrentSelectedSubjects();
            sectionsLayout.setVisibility(View.GONE);
            subjectsLayout.setVisibility(View.GONE);
            subjectsVisibleLayout.setVisibility(View.VISIBLE);
            setHideOrVisibleSubjectsUI();
        });

        previousVisibleButton.setOnClickListener(v -> {
            sectionsLayout.setVisibility(View.GONE);
            subjectsLayout.setVisibility(View.VISIBLE);
            subjectsVisibleLayout.setVisibility(View.GONE);
        });

        // Final save on the visibility path, followed by the same refetch as the plain Save.
        saveVisibleButton.setOnClickListener(v -> {
            VisibleSubjectsForEditClassAdapter.getFinalData();
            getTeacherSecSubjMap();
        });

        // Substring test on the feature text. With the feature, the subject step ends in Next to
        // the visibility step; without it, it ends in Save. Exactly one of the two buttons shows.
        if(instFeatures.contains("student_bookshelf_visibility")){
            nextBtnForVisible.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        }
        else{
            nextBtnForVisible.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }

        infoIcon.setOnClickListener(v->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Subject Visibility for Students");
            builder.setMessage("Click to manage subject visibility. Initially, all subjects are visible.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss(); // Close the dialog when OK is clicked
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        });
    }

    /**
     * Builds the visibility step. For each loaded section whose id matches a map key, it keeps
     * only the subjects whose guid occurs in that key's value text. Example: key "12" with value
     * ["a1","b2"] and section 12 holding subjects a1 and c3 gives one entry, named grade plus
     * section, holding only a1. Expects gradesSectionSubjects to be loaded.
     */
    private void setHideOrVisibleSubjectsUI() {

        try{
            // If parsing fails, finalSectMappedObject is cleared and the list is built empty.
            sectionsMappedObject = new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            finalSectMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
        }catch (JSONException e){
            finalSectMappedObject = new JSONObject();
            e.printStackTrace();
        }

        List<SeletedSectionSubjects> selectedSubjectsList = new ArrayList<>();
        // Every map key is scanned for every section, so work grows with sections times keys. Each
        // key is compared, ignoring case, with the section id as text.
        for (GradesSectionSubjects grade : gradesSectionSubjects) {
            for (GradesSectionSubjects.Sections section : grade.getSections()) {
                Iterator<String> iterator = finalSectMappedObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    try {
                        String value = finalSectMappedObject.getString(key);
                        if (key.equalsIgnoreCase(String.valueOf(section.getId()))) {
                            SeletedSectionSubjects seletedSectionSubjects = new SeletedSectionSubjects();
                            String name = grade.getName() + " " + section.getName();
                            seletedSectionSubjects.setName(name);
                            seletedSectionSubjects.setId(section.getId());

                            List<GradesSectionSubjects.Subjects> subjectList = new ArrayList<>();
                            for (GradesSectionSubjects.Subjects subjects : section.getSubjects()) {
                                // A substring test on the value's raw text, not on parsed
                                // elements: a guid that occurs inside a longer string also
                                // matches.
                                if (value.contains(subjects.getGuid())) {
                                    subjectList.add(subjects);
                                }
                            }

                            // Sections with no matching subject are left out, so the list can be
                            // shorter than the number of mapped keys.
                            if(subjectList.size()>0) {
                                seletedSectionSubjects.setSubjects(subjectList);
                                selectedSubjectsList.add(seletedSectionSubjects);
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        }

       // The Flexbox manager lays items in rows starting at the leading edge.
       VisibleEditClassSubjectsAdapter visibleEditClassSubjectsAdapter = new VisibleEditClassSubjectsAdapter(this, selectedSubjectsList);
        subjectsVisibleRCV.setHasFixedSize(true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW); // Set flex direction to row
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); // Optional: justify content
        subjectsVisibleRCV.setLayoutManager(layoutManager);
        subjectsVisibleRCV.setAdapter(visibleEditClassSubjectsAdapter);
    }

    /**
     * Builds the subject-selection step from the same cached map, but each matching section brings
     * all of its subjects, unfiltered. Result order follows the loaded tree's grade and section
     * order, not the map's key order, and keys with no matching section are dropped.
     */
    private void setSelectedSubjectsUI() {
        try{
            // If parsing fails, the static map is cleared.
            sectionsMappedObject = new JSONObject(SharedPreferencesUtil.getIsTeacherSectionMapData());
            finalSectMappedObject = sectionsMappedObject.getJSONObject("section_subjects_map");
        }catch (JSONException e){
            finalSectMappedObject = new JSONObject();
            e.printStackTrace();
        }

        List<SeletedSectionSubjects> selectedSubjectsList = new ArrayList<>();
        for (GradesSectionSubjects grade: gradesSectionSubjects){
            for(GradesSectionSubjects.Sections section: grade.getSections()){
                Iterator<String> iterator = finalSectMappedObject.keys();
                while(iterator.hasNext()){
                    String key = iterator.next();
                    if(key.equalsIgnoreCase(String.valueOf(section.getId()))){
                       SeletedSectionSubjects seletedSectionSubjects = new SeletedSectionSubjects();
                       String name = grade.getName()+" "+section.getName();
                       seletedSectionSubjects.setName(name);
                       seletedSectionSubjects.setId(section.getId());
                       seletedSectionSubjects.setSubjects(section.getSubjects());
                       selectedSubjectsList.add(seletedSectionSubjects);
                    }
                }
            }
        }

       EditClassSubjectsAdapter editClassSubjectsAdapter = new EditClassSubjectsAdapter(this, selectedSubjectsList);
        subjectsRCV.setHasFixedSize(true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW); // Set flex direction to row
        layoutManager.setJustifyContent(JustifyContent.FLEX_START); // Optional: justify content
        subjectsRCV.setLayoutManager(layoutManager);
        subjectsRCV.setAdapter(editClassSubjectsAdapter);

    }

    /**
     * Null until the first successful grades response; read by both list builders and by the Next
     * guard.
     */
    List<GradesSectionSubjects> gradesSectionSubjects;
    /**
     * Loads the grade/section/subject tree and shows it as the section step. Retrofit on Android
     * delivers enqueue callbacks on the main thread, which lets onResponse build views directly.
     */
    private void getGradesSectionsSubjects() {
        Call<List<GradesSectionSubjects>> callSync = taskService.getGradesSectionsSubjects(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(callSync.request().url().toString());
        callSync.enqueue(new Callback<List<GradesSectionSubjects>>() {
            @Override
            public void onResponse(Call<List<GradesSectionSubjects>> call, Response<List<GradesSectionSubjects>> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 forces a logout and skips the rest, leaving gradesSectionSubjects null.
                if(response.code()==401)
                    ActivityUtil.forceLogout(getBaseContext());
                else {
                    if (response.isSuccessful()) {

                        // Assigned before the adapter is built, so Next works from here on.
                        gradesSectionSubjects = response.body();

                        EditClassSectionAdapter editClassSectionAdapter = new EditClassSectionAdapter(EditClasssAndSubjectActivity.this, gradesSectionSubjects);
                        sectionsRCV.setHasFixedSize(true);
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(EditClasssAndSubjectActivity.this);
                        layoutManager.setFlexDirection(FlexDirection.ROW); // Set flex direction to row
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START); // Optional: justify content
                        sectionsRCV.setLayoutManager(layoutManager);
                        sectionsRCV.setAdapter(editClassSectionAdapter);

                        Logger.e("fetching the GradeSecSubjects is successful.");
                    } else {
                        // Other non-success codes leave the field null and show a toast.
                        Logger.e("There was an error while fetching the GradeSecSubjects for profile.");
                        ViewUtils.showToast(getBaseContext(), "There was an error while fetching the data.");
                    }
                }
            }

            @Override
            public void onFailure(Call<List<GradesSectionSubjects>> call, Throwable throwable) {
                LogInstrumentation.d("Error", String.valueOf(throwable.getMessage()));
                Logger.d("Network error " + throwable.getMessage());
            }
        });
    }


    /**
     * Fetches the teacher's section-to-subject map and caches it in preferences for both list
     * builders. Called from onCreate and after each save. Non-success responses, including 401,
     * change nothing.
     */
    public void getTeacherSecSubjMap() {

        Call<ResponseBody> callSync = taskService.getTeacherSectionSubjectsMap(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(callSync.request().url().toString());
        callSync.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String respData = null;
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    try {
                        // If reading the body or parsing the JSON fails, control jumps to the
                        // catch before anything is stored, so the cache keeps its old contents.
                        sectionsMapData = new JSONObject(response.body().string());
                        // sectionsMapData is always a JSONObject here, so the
                        // JSONObjectInstrumentation.toString branch supplies the stored text.
                        respData = !(sectionsMapData instanceof JSONObject) ? sectionsMapData.toString() : JSONObjectInstrumentation.toString(sectionsMapData);
                        // Stored before the flag, so a response without section_subjects_map still
                        // updates the cache, while get() below throws and the flag keeps its old
                        // value.
                        SharedPreferencesUtil.setTeacherSectionsMapData(respData);

                        // Compared as text: a JSON null or {} sets the flag false, and
                        // {"12":["a1"]} sets it true.
                        if(sectionsMapData.get("section_subjects_map").toString().equalsIgnoreCase("null") || sectionsMapData.get("section_subjects_map").toString().equalsIgnoreCase("{}")){
                            SharedPreferencesUtil.setTeacherSectionsMapped(false);
                        }else {
                            SharedPreferencesUtil.setTeacherSectionsMapped(true);
                        }

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LogInstrumentation.d("Error", String.valueOf(throwable.getMessage()));
                Logger.d("Network Error: " + throwable.getMessage());
            }
        });
    }
}
