/*
 * Lists tests as rows showing the test name, a take-test button and an analytics button. The
 * take-test button is enabled only once the test's asset is marked completed in
 * ProgressRepository. Taps on a row and on the analytics button go to the two ClickEvent callbacks
 * supplied by the caller, each receiving the row's Toc.
 */
package com.britetor.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.models.Toc;

import java.util.List;

public class TestItemAdapter extends RecyclerView.Adapter<TestItemAdapter.TestViewHolder> {
    /**
     * Must be non-null before the adapter is shown, since getItemCount and onBindViewHolder read
     * it directly.
     */
    private List<Toc> testsList = null;
    /**
     * testClickEvent is called on every row tap without a null check, so it is required.
     * analyticsClickEvent may be null, which hides the analytics button.
     */
    private ClickEvent testClickEvent;
    private ClickEvent analyticsClickEvent;

    @Override
    public TestViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.select_test_button, viewGroup, false);
        return new TestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TestViewHolder testViewHolder, int position) {
        final Toc toc = testsList.get(position);
        testViewHolder.testName.setText(toc.getName());

        // Completion is looked up by the Toc's guid on each bind.
        testViewHolder.takeTestButton.setEnabled(ProgressRepository.isAssetCompleted(toc.getGuid()));
        testViewHolder.testLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testClickEvent.onClick(toc);
            }
        });

        // Visible only when the asset is completed and an analytics callback exists; for example,
        // a completed test with a null analyticsClickEvent hides the button.
        testViewHolder.showAnalyticsButton.setVisibility(
                ProgressRepository.isAssetCompleted(toc.getGuid())
                        && analyticsClickEvent != null
                        ? View.VISIBLE
                        : View.GONE);
        // The listener is attached whether or not the button is visible; a hidden button receives
        // no taps.
        if (testViewHolder.showAnalyticsButton != null && analyticsClickEvent != null) {
            testViewHolder.showAnalyticsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    analyticsClickEvent.onClick(toc);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return testsList.size();
    }

    public TestItemAdapter(List<Toc> testsList, ClickEvent testClickEvent, ClickEvent analyticsClickEvent) {
        this.testsList = testsList;
        this.testClickEvent = testClickEvent;
        this.analyticsClickEvent = analyticsClickEvent;
    }

    /**
     * Callback the caller implements to react to a tap on a row's Toc.
     */
    public interface ClickEvent {
        void onClick(Toc toc);
    }

    class TestViewHolder extends RecyclerView.ViewHolder {
        private View testLayout;
        private ImageView takeTestButton;
        private TextView testName;
        private View showAnalyticsButton;

        TestViewHolder(View view) {
            super(view);
            testLayout = view.findViewById(R.id.test_layout);
            takeTestButton = view.findViewById(R.id.takeTestButton);
            testName = view.findViewById(R.id.test_name);
            showAnalyticsButton = view.findViewById(R.id.showAnalyticsButton);
        }
    }
}
