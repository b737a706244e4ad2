/*
 * Scans the user's content folder for downloaded items, shows them as ticked rows with their sizes
 * and a total, and deletes the ticked ones. loadDownloads fills two collections that the adapter
 * and the delete button share: downloads, the folders in list order, and selectedIds, the ticked
 * folder names, which the rows' check boxes edit. confirmDelete hands a copy of the ticked ids to
 * DownloadUtil.deleteDownload and then calls loadDownloads to rescan the disk and rebuild the
 * list.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.databinding.PalletDeleteDownloadsBinding;
import com.britetor.datasource.model.DownloadEntity;
import com.britetor.datasource.repository.DownloadsRepository;
import com.britetor.models.Toc;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.britetor.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Frees storage: lists the user's downloaded content (one folder per download id in the
 * internal content location), all ticked, with sizes and their total, and deletes the ticked
 * ones after a confirmation. Content on the SD card is not listed: it cannot be deleted.
 */
public class DeleteActivity extends BaseActivity {

    /**
     * Adapter positions index this list, so it changes only inside loadDownloads, which then sets
     * a new adapter.
     */
    private final List<File> downloads = new ArrayList<>();
    /**
     * A folder name is its download id; the set ignores repeated ticks and keeps the order they
     * were made.
     */
    private final Set<String> selectedIds = new LinkedHashSet<>();
    private RecyclerView downloadList;
    private TextView totalSpaceValue;
    private TextView noDownloadsText;
    private Button deleteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete);
        findViewById(R.id.backButton).setOnClickListener(v -> onBackPressed());
        downloadList = findViewById(R.id.download_list);
        totalSpaceValue = findViewById(R.id.total_space_value);
        noDownloadsText = findViewById(R.id.startDownloadingText);
        deleteButton = findViewById(R.id.btn_delete);
        downloadList.setLayoutManager(new LinearLayoutManager(this));
        deleteButton.setOnClickListener(v -> confirmDelete());
        loadDownloads();
    }

    private void loadDownloads() {
        // Both collections are emptied first so a reload after a delete keeps no removed folder or
        // stale tick.
        downloads.clear();
        selectedIds.clear();
        String userId = SharedPreferencesUtil.getUserId();
        // With no user id, or a folder that is missing or unreadable, folders is null and the
        // screen shows no downloads and a zero total.
        File[] folders = userId == null ? null : new File(BritetorApp.getInternalContentLocation(), userId).listFiles();
        long total = 0;
        if (folders != null) {
            for (File folder : folders) {
                // The user's log files share this location.
                if (folder.isDirectory() && !folder.getName().equals("logs")) {
                    downloads.add(folder);
                    selectedIds.add(folder.getName());
                    total += sizeOf(folder);
                }
            }
        }
        totalSpaceValue.setText(Formatter.formatShortFileSize(this, total));
        noDownloadsText.setVisibility(downloads.isEmpty() ? View.VISIBLE : View.GONE);
        // Nothing to delete disables the button, so confirmDelete is never reached with an empty
        // list.
        deleteButton.setEnabled(!downloads.isEmpty());
        downloadList.setAdapter(new DownloadsAdapter());
    }

    private void confirmDelete() {
        if (selectedIds.isEmpty()) {
            ViewUtils.showToast(this, "Select the downloads to delete.");
            return;
        }
        new AlertDialog.Builder(this).setMessage(R.string.sure_to_delete)
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Removes the files and their download records and marks them not downloaded.
                    DownloadUtil.deleteDownload(new ArrayList<>(selectedIds));
                    // The rescan shows what is left on disk, with every remaining row ticked
                    // again.
                    loadDownloads();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The name of the download's node in the TOC of the book last opened, or the id when it has none. */
    private static String tocName(String downloadId) {
        // Built anew on each call; when no book has been opened the map stays empty and the id
        // itself is returned.
        LinkedHashMap<String, Toc> nodes = new LinkedHashMap<>();
        if (BritetorApp.currentSubjectToc != null) {
            DownloadUtil.getAllDownloadIds(BritetorApp.currentSubjectToc, nodes);
        }
        Toc node = nodes.get(downloadId);
        return node != null ? node.getName() : downloadId;
    }

    /**
     * Total bytes under a path: listFiles returns null for a plain file, which ends the recursion
     * with its length, and an empty folder adds up to zero. A folder holding files of 100 and 250
     * bytes and a subfolder with one of 50 bytes gives 400.
     */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(PalletDeleteDownloadsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            File folder = downloads.get(position);
            String downloadId = folder.getName();
            // The name saved with the download, else its name in the book last opened, else its id.
            DownloadEntity entity = DownloadsRepository.getInstance().getDownloadEntityByDownloadId(downloadId);
            String name = entity != null && entity.chapterName != null && !entity.chapterName.isEmpty()
                    ? entity.chapterName : tocName(downloadId);
            // The old listener is removed first, because a recycled holder still carries the
            // previous row's listener and setChecked would otherwise change that row's id in
            // selectedIds.
            holder.binding.deleteCheckBox.setOnCheckedChangeListener(null);
            holder.binding.deleteCheckBox.setText(name);
            holder.binding.deleteCheckBox.setChecked(selectedIds.contains(downloadId));
            holder.binding.deleteCheckBox.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    selectedIds.add(downloadId);
                } else {
                    selectedIds.remove(downloadId);
                }
            });
            // The size is measured again on every bind by walking the folder.
            holder.binding.assetSize.setText(Formatter.formatShortFileSize(DeleteActivity.this, sizeOf(folder)));
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final PalletDeleteDownloadsBinding binding;

            ViewHolder(PalletDeleteDownloadsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
