/*
 * Shows the user's alerts in a list fetched from the server, first in onCreate and again on each
 * pull to refresh. fetchNotificationsfromUrl checks the network, shows a loading indicator and
 * enqueues the request. The request's callbacks first clear the loading state through stopLoading.
 * A response then logs out on 401, installs a new AlertsAdapter with the result, or shows an error
 * toast.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.AlertsAdapter;
import com.britetor.databinding.ActivityAlertsBinding;
import com.britetor.models.AlertsDTO;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's alerts, opened from the home page's bell. A tapped alert opens its screen and the
 * list is fetched again (AlertsAdapter); pulling down also refreshes it.
 */
public class AlertsActivity extends BaseActivity {

    /**
     * Set in onCreate and used later by the asynchronous request callbacks.
     */
    private ActivityAlertsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlertsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.alertsTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        binding.alertBackButton.setOnClickListener(v -> onBackPressed());
        // The header is shared with the messages screen; alerts have no search.
        binding.notificationSearch.setVisibility(View.GONE);
        binding.recyclerViewAlerts.setLayoutManager(new LinearLayoutManager(this));
        // Each pull runs the same fetch as the first load.
        binding.swipeAlerts.setOnRefreshListener(this::fetchNotificationsfromUrl);
        fetchNotificationsfromUrl();
    }

    /**
     * Replaces the list with the server's alerts. The shimmer covers the first load, the progress
     * bar later ones.
     */
    public void fetchNotificationsfromUrl() {
        // With no network no callback will run, so the pull spinner has to be stopped here.
        if (!HelperUtil.isNetworkAvailable()) {
            binding.swipeAlerts.setRefreshing(false);
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        // The adapter is set only after a successful response with a body. Until then the shimmer
        // stands in for the empty list; after that the progress bar shows over the old list.
        boolean firstLoad = binding.recyclerViewAlerts.getAdapter() == null;
        ViewUtils.enableShimmer(binding.shimmerViewContainer.shimmerViewContainer, firstLoad);
        binding.alertsProgress.setVisibility(firstLoad ? View.GONE : View.VISIBLE);
        Call<List<AlertsDTO>> call = taskService.getAlertsData(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        // The request runs asynchronously, and Retrofit delivers the results on the main thread,
        // where the views are touched.
        call.enqueue(new Callback<List<AlertsDTO>>() {
            @Override
            public void onResponse(Call<List<AlertsDTO>> call, Response<List<AlertsDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                // Loading is stopped before branching, so every response outcome clears the
                // indicators.
                stopLoading();
                if (response.code() == 401) {
                    // A 401 ends the session instead of showing the list.
                    ActivityUtil.forceLogout(getBaseContext());
                } else if (response.isSuccessful() && response.body() != null) {
                    List<AlertsDTO> alerts = response.body();
                    // A new adapter replaces the whole list, and from then on later fetches count
                    // as refreshes.
                    binding.recyclerViewAlerts.setAdapter(new AlertsAdapter(AlertsActivity.this, alerts));
                    // An empty but successful response shows the "no alerts" message.
                    binding.tvNoAlertsAvailable.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ViewUtils.showToast(AlertsActivity.this, R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<List<AlertsDTO>> call, Throwable t) {
                // A failure only logs and stops loading: no toast is shown, and any list already
                // shown stays.
                Logger.d("Error fetching alerts. " + t.getMessage());
                stopLoading();
            }
        });
    }

    /**
     * Turns off the shimmer, the progress bar and the pull spinner together, whichever of them was
     * on.
     */
    private void stopLoading() {
        ViewUtils.enableShimmer(binding.shimmerViewContainer.shimmerViewContainer, false);
        binding.alertsProgress.setVisibility(View.GONE);
        binding.swipeAlerts.setRefreshing(false);
    }
}
