/*
 * Lists learning resources in three groups chosen by a spinner: school library, publisher library
 * and the user's own unpublished items. fetchResources posts a query to the resources endpoint and
 * keeps the whole response in resourcesData. The spinner listener and the response callback both
 * read spinnerCurrentIndex to pick which list to show, so whichever runs later decides what
 * appears. Swipe-to-refresh repeats the fetch, and the shimmer placeholder is turned off whatever
 * the outcome.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.ResourcesAdapter;
import com.britetor.models.Resources;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResourcesActivity extends BaseActivity {
    @BindView(R.id.resources_rcv)
    RecyclerView resourcesRCV;
    @BindView(R.id.back_button)
    public View backButton;
    @BindView(R.id.res_tv)
    public TextView title;
    @BindView(R.id.shimmerViewContainer)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.tv_no_available)
    TextView noDataAvailableTV;

    @BindView(R.id.swipe_resources)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.resource_spinner)
    Spinner resourcesSpinner;
    private Resources resourcesData;
    /**
     * Index of the selected spinner entry: 0 is school resources, 1 publisher resources, 2 my
     * unpublished resources. It starts at 0, so a response that arrives before any selection shows
     * school resources.
     */
    private int spinnerCurrentIndex = 0;
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
        // Fills the @BindView fields; every use of those views must come after this call.
        ButterKnife.bind(this);
        backButton.setOnClickListener(view -> onBackPressed());
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchResources();
                // Hides the refresh indicator after 1000 ms, whether or not the new fetch has
                // finished.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(this);
        resourcesRCV.setLayoutManager(verticalLayoutManager);
        // The fetch starts before the spinner is set up. Its callback runs later on the main
        // thread and reads whatever index the spinner has stored by then.
        fetchResources();
        setSpinner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_down);
    }

    private void setSpinner() {
        List<String> books = new ArrayList<String>();
        books.add("Library - School Resources");
        books.add("Library - Brightleaf 360 Resources");
        books.add("My Resources");

        ArrayAdapter<String> sbookAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item_subject, books);
        sbookAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resourcesSpinner.setAdapter(sbookAdapter);
        resourcesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerCurrentIndex = position;
                // Before the first response arrives, only the index is recorded; the response
                // callback then shows the matching list.
                if (resourcesData != null) {

                    if (position == 0) {
                        loadLibResources(resourcesData.getLibrary().getSchool_resources());

                    } else if (position == 1) {
                        loadPubResources(resourcesData.getLibrary().getPublisher_resources());
                    } else if (position == 2) {
                        // Unpublished items use the publisher loader, since both come as lists of
                        // untyped objects.
                        loadPubResources(resourcesData.getMy_resources().getUn_published());

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void loadLibResources(List<Resources.Library.SchoolResources> school_resources) {
        // An empty list shows the no-data message; the adapter is still replaced, so rows from the
        // previous list disappear.
        if (school_resources.size() == 0)
            noDataAvailableTV.setVisibility(View.VISIBLE);
        else
            noDataAvailableTV.setVisibility(View.GONE);
        // The adapter gets the school list and null in the publisher slot; loadPubResources does
        // the reverse.
        ResourcesAdapter adapter = new ResourcesAdapter(this, school_resources, null);
        adapter.notifyDataSetChanged();
        resourcesRCV.setAdapter(adapter);
    }

    private void loadPubResources(List<Object> publisher_resources) {
        if (publisher_resources.size() == 0)
            noDataAvailableTV.setVisibility(View.VISIBLE);
        else
            noDataAvailableTV.setVisibility(View.GONE);
        ResourcesAdapter adapter = new ResourcesAdapter(this, null, publisher_resources);
        adapter.notifyDataSetChanged();
        resourcesRCV.setAdapter(adapter);
    }

    private void fetchResources() {
        JsonObject object = null;
        JSONObject postparams = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so the request body ends up
            // holding only the two empty arrays.
            postparams.put("end_time", null);
            postparams.put("start_time", null);
            postparams.put("section_ids", new JSONArray());
            postparams.put("subject_guids", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Converts the org.json object to its string form and parses it again, to get the Gson
        // JsonObject the endpoint takes.
        JsonParser parser = new JsonParser();
        object = (JsonObject) parser.parse(String.valueOf(postparams));


        final Call<Resources> mService = taskService.getResources(HelperUtil.getHeader(), object);

        Logger.i("Making api request to portal....");
        Logger.i(mService.request().url().toString());
        mService.enqueue(new Callback<Resources>() {
            @Override
            public void onResponse(Call<Resources> call, Response<Resources> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.isSuccessful()) {
                    // Replaces the cached data, so later spinner changes pick their lists from
                    // this latest response.
                    resourcesData = response.body();
                    if (resourcesData != null) {
                        if (spinnerCurrentIndex == 0) {
                            loadLibResources(resourcesData.getLibrary().getSchool_resources());

                        } else if (spinnerCurrentIndex == 1) {
                            loadPubResources(resourcesData.getLibrary().getPublisher_resources());
                        } else if (spinnerCurrentIndex == 2) {

                            loadPubResources(resourcesData.getMy_resources().getUn_published());
                        }
                    }
                    // Shimmer is turned off on success, on an error code and on failure alike, so
                    // the loading placeholder does not stay up once the call ends.
                    ViewUtils.enableShimmer(shimmerViewContainer, false);
                } else {
                    ViewUtils.enableShimmer(shimmerViewContainer, false);
                }
            }

            @Override
            public void onFailure(Call<Resources> call, Throwable t) {
                // A network or parsing failure leaves the shown list and resourcesData as they
                // were; only the shimmer changes.
                LogInstrumentation.e("Resources", "failed");
                Logger.e("Resources failed");
                ViewUtils.enableShimmer(shimmerViewContainer, false);
            }
        });
    }
}
