/*
 * Builds the messages search panel: a keyword field plus subject and class chips loaded from two
 * server calls. Chip taps reach keywordCallback, which writes them into the shared
 * searchParameters object. A tap on the search icon adds the typed text and passes that same
 * object to the host, if the host implements NotificationSearchResultsListener. The context comes
 * from newInstance or, failing that, from onAttach. The binding is cleared in onDestroyView so
 * that late responses are ignored.
 */
package com.britetor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.adapters.NotificationsSearchKeywordAdapter;
import com.britetor.databinding.PalletNotificationSearchBinding;
import com.britetor.datasource.dto.NotificationSearchParametersDTO;
import com.britetor.datasource.dto.NotificationSearchSectionDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Search panel of the messages screen: a keyword, subject chips and class chips. The search icon
 * hands the collected parameters to the host activity (NotificationSearchResultsListener).
 */
public class NotificationsSearchFragment extends Fragment {

    /**
     * Implemented by the host activity, which runs the search.
     */
    public interface NotificationSearchResultsListener {
        /**
         * Receives the same parameters object this fragment keeps editing, not a copy.
         */
        void searchParameters(NotificationSearchParametersDTO searchParameters);
    }

    /**
     * Receives the chip selections of NotificationsSearchKeywordAdapter.
     */
    public interface NotificationSearchFragmentCallback {
        /**
         * Called with the list of chosen subject names.
         */
        void updateSubject(List<String> subjects);

        /**
         * Called with the ids of the chosen classes.
         */
        void updateGroupids(List<Integer> groupIds);
    }

    /**
     * Used for layout managers, adapters, logout and hiding the keyboard.
     */
    Context context;
    /**
     * Mutated by keywordCallback and by the search icon, and returned by getSearchParameters.
     */
    private NotificationSearchParametersDTO searchParameters = new NotificationSearchParametersDTO();
    private NotificationSearchResultsListener listener;
    private PalletNotificationSearchBinding binding;
    /**
     * One endpoint object per fragment from the Retrofit singleton.
     */
    private final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    /**
     * Writes the chip selections into the search parameters.
     */
    private final NotificationSearchFragmentCallback keywordCallback = new NotificationSearchFragmentCallback() {
        @Override
        public void updateSubject(List<String> subjects) {
            // Replaces the whole subject list with the adapter's current selection.
            searchParameters.setSubjects(subjects);
        }

        @Override
        public void updateGroupids(List<Integer> groupIds) {
            // Class selections are stored as sections.
            searchParameters.setSections(groupIds);
        }
    };

    public static NotificationsSearchFragment newInstance(Context context) {
        NotificationsSearchFragment fragment = new NotificationsSearchFragment();
        // Set only on this instance; a fragment recreated by the framework gets its context in
        // onAttach instead.
        fragment.context = context;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context hostContext) {
        super.onAttach(hostContext);
        // A context passed to newInstance is kept, and the host is used only when none was given.
        if (context == null) {
            context = hostContext;
        }
        // If the host does not implement the listener, the search icon only reads the text and
        // hides the keyboard.
        if (hostContext instanceof NotificationSearchResultsListener) {
            listener = (NotificationSearchResultsListener) hostContext;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PalletNotificationSearchBinding.inflate(inflater, container, false);
        binding.notificationSearchText.setOnFocusChangeListener(
                new NotificationsSearchFragmentSearchTextFocusListener(this, binding.notificationSearchText, binding.getRoot()));
        binding.notificationSearchIcon.setOnClickListener(v -> {
            // The text may still have focus, so it is taken here too.
            searchParameters.setSearchString(binding.notificationSearchText.getText().toString());
            // Closes the soft keyboard before the host runs the search.
            ViewUtils.hide_keyboard_from(context, binding.getRoot());
            // The listener stays null when the host does not implement the interface.
            if (listener != null) {
                listener.searchParameters(searchParameters);
            }
        });
        // Both chip lists use a flexbox layout, so chips run in rows and wrap.
        setChipLayout(binding.notificationSearchKeywordSubject);
        setChipLayout(binding.notificationSearchKeywordClass);
        // The two requests are independent and may finish in either order.
        fetchSubjects();
        fetchClasses();
        return binding.getRoot();
    }

    public NotificationSearchParametersDTO getSearchParameters() {
        return searchParameters;
    }

    /**
     * keywordCallback reads the field at call time, so later chip taps write into the object
     * passed here.
     */
    public void setSearchParameters(NotificationSearchParametersDTO searchParameters) {
        this.searchParameters = searchParameters;
    }

    /**
     * Sets up a flexbox row layout manager for one chip list.
     */
    private void setChipLayout(RecyclerView recyclerView) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void fetchSubjects() {
        Call<List<String>> call = taskService.getNotificationsSubjectKeyword(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        // call.request() returns the built request before enqueue, so its URL can be logged.
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 logs the user out, and no chips are shown.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(context);
                } else if (response.isSuccessful() && response.body() != null && binding != null) {
                    // The subject chips get the flag true and an empty list, where the class chips
                    // get false and the section list.
                    binding.notificationSearchKeywordSubject.setAdapter(new NotificationsSearchKeywordAdapter(context,
                            response.body(), true, new ArrayList<>(), keywordCallback));
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Logger.d("Error fetching subjects. " + t.getMessage());
            }
        });
    }

    private void fetchClasses() {
        Call<List<NotificationSearchSectionDTO>> call = taskService.getNotificationsClassYearKeyword(HelperUtil.getHeader());
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<NotificationSearchSectionDTO>>() {
            @Override
            public void onResponse(Call<List<NotificationSearchSectionDTO>> call, Response<List<NotificationSearchSectionDTO>> response) {
                Logger.i("Data received with response code: " + response.code());
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(context);
                } else if (response.isSuccessful() && response.body() != null && binding != null) {
                    List<String> classNames = new ArrayList<>();
                    // Names are added in server order, so the name at index i belongs to the
                    // section at index i of the list handed to the adapter.
                    for (NotificationSearchSectionDTO section : response.body()) {
                        classNames.add(section.getFullName());
                    }
                    binding.notificationSearchKeywordClass.setAdapter(new NotificationsSearchKeywordAdapter(context,
                            classNames, false, response.body(), keywordCallback));
                }
            }

            @Override
            public void onFailure(Call<List<NotificationSearchSectionDTO>> call, Throwable t) {
                // Failures are only logged, and the class chips stay empty.
                Logger.d("Error fetching classes. " + t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that pending callbacks see null and leave the destroyed views alone.
        binding = null;
    }
}
