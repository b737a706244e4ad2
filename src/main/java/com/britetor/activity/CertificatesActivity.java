/*
 * Loads the user's certificates from the server into a list, showing a shimmer on first load and
 * the pull-to-refresh spinner on later ones. onCreate sets up the views and calls
 * fetchCertificates, and each pull calls it again; every path it takes, offline, a reply or a
 * failure, ends in stopLoading. A 401 reply logs the user out; any other reply is parsed with Gson
 * and bound through a new CertificatesAdapter.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.CertificatesAdapter;
import com.britetor.databinding.ActivityCertificatesBinding;
import com.britetor.models.CertificateResponse;
import com.britetor.models.Certificates;
import com.britetor.utils.APIServiceUtil;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's book certificates, issued or in progress, opened from the home page, the profile or
 * a certificate alert. Pulling down fetches them again.
 */
public class CertificatesActivity extends BaseActivity {

    /**
     * Set in onCreate before the first fetch; the network callbacks use it, so they rely on it
     * being ready.
     */
    private ActivityCertificatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertificatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.alertsTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.certificatesRcv.setLayoutManager(new LinearLayoutManager(this));
        binding.swipeCerificates.setOnRefreshListener(this::fetchCertificates);
        // The shimmer stays on until stopLoading runs after the first fetch.
        ViewUtils.enableShimmer(binding.shimmerViewContainer.shimmerViewContainer, true);
        fetchCertificates();
    }

    private void fetchCertificates() {
        // Offline, APIServiceUtil makes no call and only calls onFailure, which shows no message.
        if (!HelperUtil.isNetworkAvailable()) {
            stopLoading();
            ViewUtils.showToast(this, R.string.check_your_internet);
            return;
        }
        APIServiceUtil.fetchCertificates(this, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());
                // Loading stops before the status is checked, so the shimmer and spinner end even
                // on logout or on a body that cannot be read.
                stopLoading();
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }
                try {
                    List<Certificates> certificates = new Gson().fromJson(response.body().string(),
                            CertificateResponse.class).getData();
                    // A new adapter replaces the old one on each fetch, so a refresh shows only
                    // the latest list.
                    binding.certificatesRcv.setAdapter(new CertificatesAdapter(CertificatesActivity.this, certificates));
                    // An empty list shows the no-certificates text; a non-empty one hides it.
                    binding.tvNoCertificatesAvailable.setVisibility(certificates.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    // An error status has no body, and a body without data has no list.
                    Logger.e("Error reading certificates. " + e.getMessage());
                    ViewUtils.showToast(CertificatesActivity.this, R.string.error_fetching_data_try_again);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Logger.d("Error fetching certificates. " + t.getMessage());
                // No toast here; the user only sees loading stop.
                stopLoading();
            }
        });
    }

    private void stopLoading() {
        ViewUtils.enableShimmer(binding.shimmerViewContainer.shimmerViewContainer, false);
        binding.swipeCerificates.setRefreshing(false);
    }
}
