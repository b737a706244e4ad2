/*
 * Lists the books of a subscription with a name and an icon, and opens SubjectActivity for a
 * tapped book. Each bind sets the name font and icon and attaches a click listener. The listener
 * builds a Bookshelf for the book, publishes it through BritetorApp.currentBookshelf, and then
 * starts the activity with a slide-in animation.
 */
package com.britetor.adapters.qrorsubscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.SubjectActivity;
import com.britetor.models.Bookshelf;
import com.britetor.models.Content;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.utils.FontUtils;
import com.britetor.utils.ImageUtils;

import java.util.List;

public class SubscriptionBooksListAdapter extends RecyclerView.Adapter<SubscriptionBooksListAdapter.ViewHolder> {

    /**
     * Caches the name, icon and clickable layout of a book row so binding does not look them up
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subscriptionBookItemName;
        public ImageView subscriptionBookItemIcon;
        public RelativeLayout bookItemInSubscriptionRLayout;

        public ViewHolder(View v) {
            super(v);
            subscriptionBookItemName = (TextView) v.findViewById(R.id.subscriptionBookItemName);
            subscriptionBookItemIcon = (ImageView) v.findViewById(R.id.subscriptionBookItemIcon);
            bookItemInSubscriptionRLayout = (RelativeLayout) v.findViewById(R.id.bookItemInSubscriptionRLayout);
        }
    }

    private List<QrCodeOrBookOptions.BooksDaum> booksList;
    private Context mContext;

    /**
     * The context is used for drawables, for starting activities and for the transition, so it
     * must be an Activity (see the cast in the click listener).
     */
    public SubscriptionBooksListAdapter(List<QrCodeOrBookOptions.BooksDaum> list, Context context) {
        this.booksList = list;
        this.mContext = context;
    }

    @Override
    public SubscriptionBooksListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subscription_book_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final QrCodeOrBookOptions.BooksDaum booksItem = booksList.get(position);
        holder.subscriptionBookItemName.setText(booksItem.getName());

        // The font is set on every bind, so recycled rows always show the Avenir heavy face.
        holder.subscriptionBookItemName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));

        // Both branches set an image, so a recycled row never keeps the previous book's icon. A
        // book without an icon URL shows the bitmap1 drawable.
        if (booksItem.getIcon_url() != null) {
            ImageUtils.loadImageViewFromUrl(holder.subscriptionBookItemIcon, booksItem.getIcon_url(), true);
        } else {
            Drawable thumbDrawable = mContext.getDrawable(R.drawable.bitmap1);
            holder.subscriptionBookItemIcon.setImageDrawable(thumbDrawable);
        }

        // The listener captures this row's booksItem, so each tap opens the book bound at that
        // time, even after the holder is rebound.
        holder.bookItemInSubscriptionRLayout.setOnClickListener(view -> {

            Intent intent = new Intent(mContext, SubjectActivity.class);
            // Both boolean extras are set to true, telling SubjectActivity that it was opened from
            // a subscription book item.
            intent.putExtra("IS_RELATED_BOOKSHELF", true);
            intent.putExtra("IS_FROM_SUBSCRIPTION_LIST_ITEM_BOOK", true);

            // The book is handed over through the static BritetorApp.currentBookshelf rather than
            // the intent, so it must be set before startActivity. The book guid goes in as the
            // download id, with an empty content guid and the "toc" player.
            Bookshelf bookshelf = new Bookshelf();
            bookshelf.setName(booksItem.getName());
            Content content = new Content();
            content.setDownloadId(booksItem.getGuid());
            content.setGuid("");
            content.setPlayer("toc");
            bookshelf.setContent(content);
            BritetorApp.currentBookshelf = bookshelf;
            mContext.startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.slide_from_right, 0);
        });
    }

    @Override
    public int getItemCount() {
        return booksList.size();
    }

}
