/*
 * Fills one card per book with the student's progress and the class's progress, each as a progress
 * bar and as a percent text. The list and activity come in through the constructor, and each bind
 * reads one book by position. The class value is cast to int for its bar, while the text prints
 * the value as it is.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.databinding.PalletBookCoverageAnalyticsBinding;
import com.britetor.models.BookCoverageAnalytics;
import com.britetor.utils.FontUtils;

import java.util.List;

/**
 * One card per book: the student's progress and the class's, both in percent, as bars and text.
 */
public class AnalyticsBookCoverageChartAdapter extends RecyclerView.Adapter<AnalyticsBookCoverageChartAdapter.ViewHolder> {

    private final Activity activity;
    private final List<BookCoverageAnalytics> books;

    public AnalyticsBookCoverageChartAdapter(Activity activity, List<BookCoverageAnalytics> books) {
        this.activity = activity;
        this.books = books;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView adds the card itself.
        return new ViewHolder(PalletBookCoverageAnalyticsBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookCoverageAnalytics book = books.get(position);
        holder.card.subjectName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.card.subjectName.setText(book.getName());
        holder.card.bookProgress.setProgress(book.getProgress());
        // The cast drops any fraction of the class progress for the bar, while the text below
        // prints the full value followed by "%".
        holder.card.groupProgress.setProgress((int) book.getGroup_progress());
        holder.card.myProgressTv.setText(book.getProgress() + "%");
        holder.card.classProgressTv.setText(book.getGroup_progress() + "%");
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given at construction; a null list would throw
        // here.
        return books.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final PalletBookCoverageAnalyticsBinding card;

        ViewHolder(PalletBookCoverageAnalyticsBinding card) {
            super(card.getRoot());
            this.card = card;
        }
    }
}
