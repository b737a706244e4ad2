/*
 * Shows each subscription plan as a card with its name, price, first book, book count and
 * validity, and a button that opens BooksListwithBuyActivity for the plan. onBindViewHolder sets
 * the fonts, fills the texts (with bold parts built from spans), loads the first book's cover, and
 * attaches a listener that passes the plan model in the intent.
 */
package com.britetor.adapters.qrorsubscriptions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.qr.BooksListwithBuyActivity;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ImageUtils;

import java.util.List;

public class SubscriptionsListAdapter extends RecyclerView.Adapter<SubscriptionsListAdapter.ViewHolder> {

    /**
     * Caches every view of a subscription card, looked up once when the card is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subscriptionTitle;
        public ImageView bookCoverImgVw;
        public TextView subscriptionPrice;
        public TextView bookNameTxtVw;

        public TextView allChaptersTxtVw;
        public TextView allContentsTxtVw;
        public TextView planBooksCountTxtVw;
        public TextView planValidityTxtVw;
        public Button subscriptionBooksViewBtn;

        public ViewHolder(View v) {
            super(v);
            subscriptionTitle = (TextView) v.findViewById(R.id.subscriptionTitle);
            bookCoverImgVw = (ImageView) v.findViewById(R.id.bookCoverImgVw);
            subscriptionPrice = (TextView) v.findViewById(R.id.subscriptionPrice);
            bookNameTxtVw = (TextView) v.findViewById(R.id.bookNameTxtVw);

            allChaptersTxtVw = (TextView) v.findViewById(R.id.allChaptersTxtVw);
            allContentsTxtVw = (TextView) v.findViewById(R.id.allContentsTxtVw);
            planBooksCountTxtVw = (TextView) v.findViewById(R.id.planBooksCountTxtVw);
            planValidityTxtVw = (TextView) v.findViewById(R.id.planValidityTxtVw);
            subscriptionBooksViewBtn = (Button) v.findViewById(R.id.subscriptionBooksViewBtn);
        }
    }

    private List<QrCodeOrBookOptions.SubscriptionData> SubscriptionsList;
    private Context mContext;

    /**
     * The context must be an Activity, because the click listener casts it to apply the
     * transition.
     */
    public SubscriptionsListAdapter(List<QrCodeOrBookOptions.SubscriptionData> list, Context context) {
        this.SubscriptionsList = list;
        this.mContext = context;
    }

    @Override
    public SubscriptionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.item_subscription, parent, false);

        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubscriptionsListAdapter.ViewHolder holder, int position) {

        final QrCodeOrBookOptions.SubscriptionData subscription = SubscriptionsList.get(position);

        // Fonts are set on each bind, so recycled cards always use Avenir medium.
        holder.subscriptionTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.bookNameTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.planBooksCountTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.planValidityTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.allChaptersTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.allContentsTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        holder.subscriptionTitle.setText(subscription.getName());

        // The price is the rupee_synbol string followed by the discounted price; for example, a
        // discounted price of 499 is shown as that symbol then 499.
        String subscriptionPrice = mContext.getString(R.string.rupee_synbol) + subscription.getDiscountedPrice();

        // The first book supplies the cover and the book name, so each subscription needs at least
        // one book in its books data.
        String booksImgUrl = subscription.getBooksData().get(0).getIcon_url();
        ImageUtils.loadImageViewFromUrl(holder.bookCoverImgVw, booksImgUrl, true);

        holder.subscriptionPrice.setText(subscriptionPrice);
        holder.bookNameTxtVw.setText(subscription.getBooksData().get(0).getName());

        // The plan's book count is the size of its books list. For example, 3 books gives "3 books
        // in plan", with "3 books" in bold.
        String planBooksCnt = String.valueOf(subscription.getBooksData().size());
        SpannableStringBuilder cs = new SpannableStringBuilder();
        // a string that you want to append as bold
        SpannableString boldPlanBooksCnt = new SpannableString(planBooksCnt + " books");
        boldPlanBooksCnt.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPlanBooksCnt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cs.append(boldPlanBooksCnt);
        cs.append(" in plan");

        holder.planBooksCountTxtVw.setText(cs);

        SpannableStringBuilder csValidity = new SpannableStringBuilder();
        // Only "fixed_days" and "fixed_date" (case-insensitive) set the validity text. Any other
        // type clears the view.
        if(subscription.getSubscriptionType().equalsIgnoreCase("fixed_days")) {
            // For fixed_days with 30 days, the text reads "Valid for 30 days from the date of
            // purchase." with "30 days" in bold.
            csValidity.append("Valid for ");
            SpannableString boldPlanDays = new SpannableString(subscription.getDays() + " days");
            boldPlanDays.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPlanDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            csValidity.append(boldPlanDays);
            csValidity.append(" from the date of purchase.");
            holder.planValidityTxtVw.setText(csValidity);
        } else if(subscription.getSubscriptionType().equalsIgnoreCase("fixed_date")) {
            csValidity.append("Valid until ");
            // For fixed_date, the end time is turned into a date by HelperUtil.getDateFromEpoch,
            // and that date is shown in bold after "Valid until ".
            SpannableString boldPlanDate = new SpannableString(HelperUtil.getDateFromEpoch(subscription.getEnds()));
            boldPlanDate.setSpan(new StyleSpan(Typeface.BOLD), 0, boldPlanDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            csValidity.append(boldPlanDate);
            holder.planValidityTxtVw.setText(csValidity);
        } else {
            // Clearing the view keeps a recycled card from showing another plan's validity.
            holder.planValidityTxtVw.setText("");
        }

        // The listener captures this card's subscription, so the button always opens the plan that
        // was bound to the card.
        holder.subscriptionBooksViewBtn.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BooksListwithBuyActivity.class);
            // The whole plan model goes into the intent, so its type must be one that
            // Intent.putExtra accepts (Serializable or Parcelable) for this call to compile. The
            // second extra marks that navigation came from this list.
            intent.putExtra("MODEL_OF_SELECTED_SUBSCRIPTION_BOOKS", subscription);
            intent.putExtra("NAVIGATION_FROM_SUBSCRIPTION_LIST", true);
            mContext.startActivity(intent);
            ((Activity)mContext).overridePendingTransition(R.anim.slide_from_left, 0);
        });
    }

    @Override
    public int getItemCount() {
        return SubscriptionsList.size();
    }

}
