/*
 * Shows one row per chapter, each with a horizontal nested list of assets whose player matches
 * assetName, plus prev/next arrows that move that list one item at a time. onBindViewHolder
 * flattens the chapter's descendants through getFilteredChilds, gives the result to
 * FilterAssetListAdapter and sets the starting arrow state. The arrow listeners read and scroll a
 * layout manager created in the same bind. A chapter with no matching assets shows the
 * not-available text instead of the list.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.Toc;

import java.util.ArrayList;
import java.util.List;

public class FilteredAssetChapterListAdapter extends RecyclerView.Adapter<FilteredAssetChapterListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Each element becomes one row; the assets are taken from the grandchildren of its children
     * and deeper.
     */
    private List<Toc> filterToc;
    /**
     * Only this value is lowercased before matching, so for assetName "Video" a player of "video"
     * matches but "Video" does not.
     */
    private String assetName;

    public FilteredAssetChapterListAdapter(Context mContext, List<Toc> filterToc, String assetName) {
        this.mContext = mContext;
        this.filterToc = filterToc;
        this.assetName = assetName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_ch_asset_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.chapterName.setText(filterToc.get(position).getName());
        // A new manager is made on every bind, and the arrow listeners below capture this
        // instance, so they always scroll this row's current list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.listRCV.setLayoutManager(layoutManager);
        List<Toc> toc = getFilteredChilds(filterToc.get(position).getChilds());
        // Holders are recycled, so arrows are first reset to enabled and opaque in case a previous
        // row left them disabled.
        holder.assetPrev.setAlpha(1f);
        holder.assetNext.setAlpha(1f);
        holder.assetNext.setEnabled(true);
        holder.assetPrev.setEnabled(true);
        if (toc.size() > 0) {
            FilterAssetListAdapter adapter = new FilterAssetListAdapter(mContext, toc, assetName, "filter");
            holder.listRCV.setAdapter(adapter);
            holder.contentNotAvailbleTxt.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.VISIBLE);
            // The list starts at item 0, so with several assets only prev is disabled; with
            // exactly one asset both arrows are disabled.
            if (toc.size() > 1) {
                holder.assetPrev.setAlpha(0.5f);
                holder.assetPrev.setEnabled(false);
            } else {
                holder.assetPrev.setAlpha(0.5f);
                holder.assetNext.setAlpha(0.5f);
                holder.assetNext.setEnabled(false);
                holder.assetPrev.setEnabled(false);
            }


        } else {
            holder.contentNotAvailbleTxt.setVisibility(View.VISIBLE);
            holder.linearLayout.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind so they refer to this bind's holder and layout
        // manager.
        holder.assetNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    layoutManager.scrollToPosition(currentPosition + 1);
                    // If the first visible item was the second to last, the scroll brings the last
                    // item forward and next is disabled; with 5 items, position 3 scrolls to 4 and
                    // next greys out.
                    if (currentPosition == layoutManager.getItemCount() - 2) {
                        holder.assetNext.setEnabled(false);
                        holder.assetNext.setAlpha(0.5f);
                        holder.assetPrev.setAlpha(1f);
                        holder.assetPrev.setEnabled(true);
                    } else {
                        holder.assetNext.setEnabled(true);
                        holder.assetNext.setAlpha(1f);
                        holder.assetPrev.setAlpha(1f);
                        holder.assetPrev.setEnabled(true);
                    }
                }
            }
        });

        holder.assetPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = layoutManager.findFirstVisibleItemPosition();
                // Position 0 is skipped so the scroll never targets index -1.
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition > 0) {
                    layoutManager.scrollToPosition(currentPosition - 1);
                    // Position 1 scrolls to 0, the first item, so prev is disabled and next
                    // re-enabled.
                    if (currentPosition == 1) {
                        holder.assetPrev.setEnabled(false);
                        holder.assetPrev.setAlpha(0.5f);
                        holder.assetNext.setEnabled(true);
                        holder.assetNext.setAlpha(1f);
                    } else {
                        holder.assetPrev.setEnabled(true);
                        holder.assetPrev.setAlpha(1f);
                        holder.assetNext.setEnabled(true);
                        holder.assetNext.setAlpha(1f);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterToc.size();
    }

    // Custom ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView chapterName, contentNotAvailbleTxt;
        private RecyclerView listRCV;
        private ImageView assetPrev, assetNext;
        private LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            contentNotAvailbleTxt = itemView.findViewById(R.id.contentNotAvailbleTxt);
            listRCV = itemView.findViewById(R.id.item_list_rcv);
            linearLayout = itemView.findViewById(R.id.linearLayout1);
            assetPrev = itemView.findViewById(R.id.assetPrev);
            assetNext = itemView.findViewById(R.id.assetNext);
        }
    }

    /**
     * Collects matching assets from the tree under one chapter, in traversal order, and changes
     * the Toc objects in place by setting active, subtitle and accessible flags. Each grandchild
     * is either a folder (empty download id with children), whose children's children are
     * searched, or a leaf with a download id and no children.
     */
    public List<Toc> getFilteredChilds(List<Toc> childs) {
        List<Toc> filteredChild = new ArrayList<>();
        for (Toc toc2 : childs) {
            for (Toc toc3 : toc2.getChilds()) {
                // Folder case: the active flag is copied down one level at a time, so each leaf
                // ends up with its own parent's flag, which was itself copied from toc3.
                if (toc3.getDownloadId().equalsIgnoreCase("") && toc3.getChilds().size() > 0) {
                    for (Toc subToc : toc3.getChilds()) {
                        subToc.setActive(toc3.isActive());
                        if (subToc.getDownloadId().equalsIgnoreCase("") && subToc.getChilds().size() > 0) {
                            for (Toc subToc1 : subToc.getChilds()) {
                                subToc1.setActive(subToc.isActive());
                                if (assetName.toLowerCase().contains(subToc1.getPlayer())) {
                                    subToc1.setAssetSubTitle(subToc.getName());
                                    // Accessibility comes from the outer folder toc3, not from the
                                    // immediate parent, while the subtitle is the immediate
                                    // parent's name.
                                    subToc1.setAccessible(toc3.isAccessible());
                                    filteredChild.add(subToc1);
                                }
                            }
                        }
                    }
                } else if (!toc2.getName().equalsIgnoreCase("Teacher published resources") && !toc3.getDownloadId().equalsIgnoreCase("") && toc3.getChilds().size() == 0) {
                    // Leaves outside the teacher-published section are matched by player, and
                    // their subtitle becomes the section name.
                    if (assetName.toLowerCase().contains(toc3.getPlayer())) {
                        toc3.setAssetSubTitle(toc2.getName());
                        filteredChild.add(toc3);
                    }
                } else if (toc2.getName().equalsIgnoreCase("Teacher published resources") && !toc3.getDownloadId().equalsIgnoreCase("") && toc3.getChilds().size() == 0) {
                    // Leaves in the teacher-published section ignore player and match only when
                    // assetName contains "resources".
                    if (assetName.toLowerCase().contains("resources")) {
                        toc3.setAssetSubTitle(toc2.getName());
                        filteredChild.add(toc3);
                    }
                }
            }
        }
        return filteredChild;
    }
}
