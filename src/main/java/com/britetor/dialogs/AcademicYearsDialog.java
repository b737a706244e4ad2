/*
 * Shows a full-screen dialog in which the user picks one academic year from a list the caller
 * supplies, then sends that choice to the server. Callers build it through newInstance, which
 * stores the activity, year list and listener that onCreate and the network callback later read.
 * The spinner's selection handler keeps the chosen year's id and name in two fields. The save
 * button posts the id asynchronously, and only a reply whose success field reads true clears
 * several cached user settings, passes the year name to the listener and closes the dialog.
 */
package com.britetor.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.SubscriptionUpdater;
import com.britetor.models.AcademicYears;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AcademicYearsDialog extends Dialog {
    private Spinner acYearSpinner;
    private LinearLayout noAcLayout, acLayout;
    private Button saveChanges;
    /**
     * Read by position, so spinner index i always maps to academicYearsList.get(i).
     */
    private List<AcademicYears> academicYearsList;
    private Activity activity;
    /**
     * Empty until the spinner reports a selection; updateAcademicYear sends whatever value this
     * holds at save time.
     */
    private String selectedYearID = "";
    private String selectedYearName = "";
    private ImageView backButton;

    ICallbackListener mListener;

    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    public interface ICallbackListener {
        void isSuccess(String yearName);
    }

    /**
     * Private so that instances come only from newInstance, which fills the fields onCreate
     * depends on.
     */
    private AcademicYearsDialog(Activity context, int themeId) {
        super(context, themeId);
    }

    /**
     * Get new instance of Dialog.
     *
     * @return New instance AcademicYearsDialog.
     */
    public static AcademicYearsDialog newInstance(Activity activity, List<AcademicYears> academicYearsList, ICallbackListener mListener) {
        AcademicYearsDialog academicYearsDialog = new AcademicYearsDialog(activity, R.style.FullscreenDialogTheme);
        academicYearsDialog.activity = activity;
        academicYearsDialog.mListener = mListener;
        academicYearsDialog.academicYearsList = academicYearsList;
        return academicYearsDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_academic_year);
        acYearSpinner = findViewById(R.id.ac_year_spinner);
        noAcLayout = findViewById(R.id.no_ac_layout);
        acLayout = findViewById(R.id.ac_layout);
        saveChanges = findViewById(R.id.UpdateAcYearButton);
        saveChanges.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        backButton = findViewById(R.id.backButton);

        backButton.setOnClickListener(view -> {
            dismiss();
        });

        // An empty list shows the no-year layout instead, and the spinner then has no items to
        // select.
        if (academicYearsList.size() == 0) {
            acLayout.setVisibility(View.GONE);
            noAcLayout.setVisibility(View.VISIBLE);
        } else {
            acLayout.setVisibility(View.VISIBLE);
            noAcLayout.setVisibility(View.GONE);
        }
        // Names are added in list order, which keeps adapter positions aligned with
        // academicYearsList for the selection handler.
        List<String> spinnerArray = new ArrayList<>();
        for (AcademicYears academicYears : academicYearsList) {
            spinnerArray.add(academicYears.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        acYearSpinner.setAdapter(adapter);
        acYearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> a, View v, int position, long id) {
                // Android's Spinner also reports its initial selection once laid out, so with a
                // non-empty list these fields hold the first year before the user touches it.
                selectedYearID = academicYearsList.get(position).getId();
                selectedYearName = academicYearsList.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        saveChanges.setOnClickListener(view -> {
            // Set before updateAcademicYear runs its network check, so it stays set even when the
            // request is never sent.
            BritetorApp.markBookshelfRefetch = true;
            updateAcademicYear();
        });
    }

    private void updateAcademicYear() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(activity, R.string.check_your_internet);
            return;
        }
        // The request body is {"academic_year_id": id}, built with org.json and then reparsed into
        // a Gson tree because the endpoint takes a Gson JsonObject.
        JSONObject acadYear = new JSONObject();
        try {
            acadYear.put("academic_year_id", selectedYearID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonParser parser = new JsonParser();
        JsonObject gsonObject = (JsonObject) parser.parse(String.valueOf(acadYear));

        Call<ResponseBody> call = taskService.updateAcademicYear(HelperUtil.getHeader(), gsonObject, "madhubun");
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 logs the user out and returns before the body is read, so no toast or
                // listener call follows.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(activity);
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        // A missing success key or an unreadable body throws into the catch below,
                        // which only prints the trace, so the dialog stays open with no toast.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String success = jsonObject.getString("success");
                        // getString turns a JSON boolean true into "true", so both that boolean
                        // and the string "true" in any letter case count as success.
                        if (success.equalsIgnoreCase("true")) {
                            ViewUtils.showToast(activity, "Academic year successfully updated.");
                            // Clears the cached bookshelf and empties the user object's validity
                            // map, then refreshes subscription status and resets both teacher
                            // filters, all before the listener hears of the change.
                            SharedPreferencesUtil.setBookshelf(null);
                            SharedPreferencesUtil.getUserObject().setValidityList(new HashMap<>());

                            SubscriptionUpdater.updateSubscriptionStatus(activity);
                            SharedPreferencesUtil.setTeacherSelectedFilter("");
                            SharedPreferencesUtil.setTeacherSelectedFilterForAttendance("");

                            // The listener receives the selected year's name, not its id, and is
                            // called before the dialog closes.
                            mListener.isSuccess(selectedYearName);
                            dismiss();
                        } else {
                            ViewUtils.showToast(activity, "Unable to update Academic year. Please try again after sometime.");
                        }
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ViewUtils.showToast(activity, "Academic year could not be updated. Please try later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures show the same message as a non-2xx reply, and the dialog
                // stays open so the user can retry.
                ViewUtils.showToast(activity, "Academic year could not be updated. Please try later.");

            }
        });
    }
}
