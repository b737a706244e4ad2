/*
 * Fills a grid with one tile per book: name, cover image and a badge that shows only when
 * subscription details exist for the book's download id. Tapping a tile stores the book in
 * BritetorApp.currentBookshelf and opens SubjectActivity with the shelf's related flag as an
 * extra. Recycled views are rebound rather than inflated again.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.SubjectActivity;
import com.britetor.databinding.PalletSubjectBinding;
import com.britetor.models.Bookshelf;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ImageUtils;

import java.util.List;

/**
 * Grid of a vertical bookshelf: one tile per book with its cover, name and a trial badge. A tap
 * opens the book's subject screen, as a related-book preview when the shelf is one.
 */
public class ContentAdapter extends BaseAdapter {

    private Activity activity;
    private List<Bookshelf> items;
    private boolean isRelatedBookshelf;

    public ContentAdapter(Activity activity, List<Bookshelf> items, boolean isRelatedBookshelf) {
        this.activity = activity;
        this.items = items;
        this.isRelatedBookshelf = isRelatedBookshelf;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Bookshelf getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a tile only when there is no view to reuse; otherwise it binds the recycled
        // view.
        PalletSubjectBinding binding = convertView == null
                ? PalletSubjectBinding.inflate(activity.getLayoutInflater(), parent, false)
                : PalletSubjectBinding.bind(convertView);
        Bookshelf book = items.get(position);
        binding.subjectName.setText(book.getName());
        binding.subjectName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        ImageUtils.loadImageViewFromUrl(binding.subjectLogo, book.getImgUrl(), true);
        // The badge marks books the user holds only on trial.
        boolean isTrial = book.getContent() != null
                && HelperUtil.getSubscriptionDetailsForABook(book.getContent().getDownloadId()) != null;
        // Without content or without subscription details, the badge is hidden.
        binding.trailImageView.setVisibility(isTrial ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind, so a recycled tile opens the book now at its
        // position.
        binding.getRoot().setOnClickListener(v -> {
            // The book is handed over through this static field, not the intent; only the
            // related-bookshelf flag goes as an extra.
            BritetorApp.currentBookshelf = book;
            Intent intent = new Intent(activity, SubjectActivity.class);
            intent.putExtra("IS_RELATED_BOOKSHELF", isRelatedBookshelf);
            activity.startActivity(intent);
            // The new screen slides in from the right, and 0 sets no exit animation.
            activity.overridePendingTransition(R.anim.slide_from_right, 0);
        });
        return binding.getRoot();
    }
}
