/*
 * Lists tests from a Toc tree, either as flat test rows or as difficulty-labelled groups, each
 * holding a nested list of its child tests. getItemViewType picks the group layout only when
 * sublists are enabled and the Toc has children. Each group builds a fresh TestListViewAdapter for
 * its children with sublists off and analytics on, so nesting stops after one level. A test row
 * enables its take-test button when ProgressRepository reports all its player assets complete,
 * opens the content player on tap, and for assessments can open AssessmentActivity in analytics
 * mode. The Context must be an Activity, since the completion check is posted with runOnUiThread.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.players.AssessmentActivity;
import com.britetor.datasource.repository.ProgressRepository;
import com.britetor.models.Toc;
import com.britetor.utils.AsyncTaskUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TestListViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Toc> tocs;
    private boolean showAnalytics;
    private boolean showSublist;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public interface ContentViewType {
        int ASSET = 1;
        int ASSET_WITH_CHILD = 2;
    }

    public TestListViewAdapter(Context context, List<Toc> tocs, boolean showSublist, boolean showAnalytics) {
        this.context = context;
        this.tocs = tocs;
        this.showSublist = showSublist;
        this.showAnalytics = showAnalytics;
    }


    @Override
    public int getItemCount() {
        return tocs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A Toc with children becomes a group only when showSublist is true; with showSublist
        // false, every row is a plain test row whether or not it has children.
        if (showSublist && tocs.get(position).getChilds().size() > 0) {
            return ContentViewType.ASSET_WITH_CHILD;
        }
        return ContentViewType.ASSET;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        // getItemViewType only produces the two ContentViewType codes, so each case here yields a
        // holder.
        switch (viewType) {
            case ContentViewType.ASSET:
                view = layoutInflater.inflate(R.layout.select_test_button, parent, false);
                viewHolder = new TestViewHolder(view);
                break;
            case ContentViewType.ASSET_WITH_CHILD:
                view = layoutInflater.inflate(R.layout.sub_test_list_item, parent, false);
                viewHolder = new SubTestViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Toc content = tocs.get(position);

        if (holder instanceof SubTestViewHolder) {
            SubTestViewHolder subTestViewHolder = (SubTestViewHolder) holder;
            subTestViewHolder.subHeading.setText(content.getName());
            subTestViewHolder.subHeading.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));

            // The label background follows the lowercased group name, so "Medium" and "MEDIUM"
            // both match medium. Any name other than easy, medium or hard falls back to the easy
            // shape.
            switch (content.getName().toLowerCase()) {
                case "easy":
                    subTestViewHolder.subHeading.setBackground(context.getDrawable(R.drawable.easy_label_shape));
                    break;
                case "medium":
                    subTestViewHolder.subHeading.setBackground(context.getDrawable(R.drawable.medium_label_shape));
                    break;
                case "hard":
                    subTestViewHolder.subHeading.setBackground(context.getDrawable(R.drawable.hard_label_shape));
                    break;
                default:
                    subTestViewHolder.subHeading.setBackground(context.getDrawable(R.drawable.easy_label_shape));
            }
            // A new nested adapter is created on every bind of the group.
            subTestViewHolder.populateSubTestList(context, content.getChilds());
        }

        if (holder instanceof TestViewHolder) {
            final TestViewHolder testViewHolder = (TestViewHolder) holder;
            testViewHolder.testName.setText(content.getName());

            // guids collects the row's own guid plus the guid of every descendant whose Toc has a
            // non-empty player, for the completion check below.
            final List<String> guids = new ArrayList<>();
            getChildAssetGuids(content, guids);
            // The background task only posts the lookup back to the UI thread, so
            // ProgressRepository.isSubContentCompleted runs there and the button is updated there;
            // context is cast to Activity for this.
            AsyncTaskUtil.newInstance(new AsyncTaskUtil.IAsyncCallbacks() {
                @Override
                public String doInBackground(String... params) {
                    ((Activity) context).runOnUiThread(() -> {
                        testViewHolder.takeTestButton.setEnabled(ProgressRepository.isSubContentCompleted(guids));
                    });
                    return null;
                }

                @Override
                public void onPostExecute(String param) {
                }
            });

            testViewHolder.testLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is disabled while openContentPlayer runs and re-enabled right after,
                    // within the same click. The label TEST is set on the Toc before it is handed
                    // to the player.
                    testViewHolder.testLayout.setEnabled(false);
                    content.setLabel("TEST");
                    ContentPlayerUtil.openContentPlayer(context, content, false, null);
                    testViewHolder.testLayout.setEnabled(true);
                }
            });


            // Only assessments can show analytics; every other item type hides the button.
            if (content.getItemType().equalsIgnoreCase("assessment")) {
                // Visible only when analytics are enabled for this adapter and the asset is
                // completed. For example, a completed assessment in a top-level list built with
                // showAnalytics false stays hidden, while the same assessment inside a nested
                // group list is shown.
                testViewHolder.showAnalyticsButton.setVisibility(
                        !showAnalytics || !ProgressRepository.isAssetCompleted(content.getGuid())
                                ? View.GONE
                                : View.VISIBLE);
                if (testViewHolder.showAnalyticsButton != null) {
                    testViewHolder.showAnalyticsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Analytics open only if there is a network or the assessment's
                            // downloaded file exists at the location for its download ID. With
                            // neither, a toast asks the user to check the connection.
                            if (!HelperUtil.isNetworkAvailable()
                                    && !FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(content.getDownloadId()))) {
                                Logger.i("No offline content and no internet available.");
                                Logger.i("Skipping further execution.");
                                Logger.i("----------------------------");
                                ViewUtils.showToast(context, R.string.check_your_internet);
                                return;
                            }
                            Intent intent = new Intent(context, AssessmentActivity.class);
                            Bundle args = new Bundle();
                            // The Toc is passed whole as a Serializable extra, together with
                            // ANALYTICS set to true.
                            args.putSerializable("TOC", content);
                            args.putBoolean("ANALYTICS", true);
                            intent.putExtras(args);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                testViewHolder.showAnalyticsButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Depth-first, parent before children: for A (player set) with child B (no player) whose child
     * C has a player, the list becomes [A, C]. A null or empty player excludes only that node, not
     * its children.
     */
    private void getChildAssetGuids(Toc toc, List<String> assetList) {
        // Check if the Toc has a player, if so add it to the filtered list
        if (toc.getPlayer() != null && !toc.getPlayer().isEmpty()) {
            assetList.add(toc.getGuid());
        }

        // Recursively call this method on any children
        for (Toc child : toc.getChilds()) {
            getChildAssetGuids(child, assetList);
        }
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

    /**
     * Group row: a difficulty heading over a RecyclerView of the group's child tests.
     */
    private class SubTestViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private TextView subHeading;
        private RecyclerView subTestList;

        SubTestViewHolder(View view) {
            super(view);
            subHeading = view.findViewById(R.id.subHeading);
            subTestList = view.findViewById(R.id.subTestList);
        }

        /**
         * Stores context for the layout manager built in setAdapter; if the layout has no
         * subTestList view, nothing is attached.
         */
        void populateSubTestList(final Context context, List<Toc> childs) {
            this.context = context;
            if (subTestList != null) {
                TestListViewAdapter testListViewAdapter = new TestListViewAdapter(context, childs, false, true);
                setAdapter(subTestList, testListViewAdapter);
            }
        }

        /**
         * Sets a vertical LinearLayoutManager and a default animator on each call, then attaches
         * the adapter.
         */
        private void setAdapter(RecyclerView recyclerView, TestListViewAdapter testListViewAdapter) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(testListViewAdapter);
            testListViewAdapter.notifyDataSetChanged();
        }
    }
}
