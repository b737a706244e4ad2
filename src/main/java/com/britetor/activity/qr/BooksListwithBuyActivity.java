/*
 * Displays one subscription plan: its title, the first book's name, the book count, a validity
 * line and a buy button whose label shows the discounted price beside the struck-through original,
 * above a list of the plan's books. onCreate binds the views, reads the plan and a navigation flag
 * from the intent, then calls setFontStyles, setRecyclerView and setUI in that order.
 * setRecyclerView may replace the plan with the one held in BritetorApp.qrCodeOrBookOptions, so
 * setUI must run after it. Tapping buy writes the plan back into that shared object before opening
 * QrSubscribeActivity, and the Intent it opens carries no extras.
 */
package com.britetor.activity.qr;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.qrorsubscriptions.SubscriptionBooksListAdapter;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one subscription plan, its books and a buy button. It reads the plan from the intent or
 * from BritetorApp, depending on the entry point.
 */
public class BooksListwithBuyActivity extends BaseActivity {

    /**
     * ButterKnife assigns these during bind(), so they are null before that call; they are public
     * because the generated binding class writes them directly.
     */
    @BindView(R.id.subscriptionTitle)
    public TextView subscriptionTitle;
    @BindView(R.id.planNameTxtVw)
    public TextView planNameTxtVw;
    @BindView(R.id.planBooksCountTxtVw)
    public TextView planBooksCountTxtVw;
    @BindView(R.id.planValidityTxtVw)
    public TextView planValidityTxtVw;
    @BindView(R.id.subscriptionBuyBtn)
    public Button subscriptionBuyBtn;
    @BindView(R.id.allChaptersTxtVw)
    public TextView allChaptersTxtVw;
    @BindView(R.id.allContentsTxtVw)
    public TextView allContentsTxtVw;
    @BindView(R.id.bookslistRCV)
    public RecyclerView bookslistRCV;
    @BindView(R.id.planDetailsTxtVw)
    public TextView planDetailsTxtVw;
    @BindView(R.id.changeSubscriptionBtn)
    public Button changeSubscriptionBtn;

    /**
     * Reference to the shared options object, taken in setRecyclerView.
     */
    private QrCodeOrBookOptions qrCodeOrBookOptions = null;

    /**
     * The plan on screen, first taken from the intent and then replaced by the shared plan when
     * the flag below is false; setUI writes no text while it is null.
     */
    private QrCodeOrBookOptions.SubscriptionData subscriptionData = null;

    /**
     * True only when the intent says the screen was opened from the subscription list; it decides
     * where the plan comes from and whether the change-plan button is shown.
     */
    private boolean isNavigatedFromSubscriptionListScreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_books_listwith_buy);

        // Pads the root by the system bar insets so content is not drawn under the status or
        // navigation bars, and returns the insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Must follow setContentView, because the views are looked up in the layout just inflated;
        // every later step uses the bound fields.
        ButterKnife.bind(this);

        // Null when the extra is absent; setRecyclerView may overwrite this value in any case.
        subscriptionData = (QrCodeOrBookOptions.SubscriptionData) getIntent().getSerializableExtra("MODEL_OF_SELECTED_SUBSCRIPTION_BOOKS", QrCodeOrBookOptions.SubscriptionData.class);

        // Defaults to false, which selects the shared-plan path in setRecyclerView.
        isNavigatedFromSubscriptionListScreen = getIntent().getBooleanExtra("NAVIGATION_FROM_SUBSCRIPTION_LIST", false);

        setFontStyles();
        // Must run before setUI, since it can swap subscriptionData for the shared plan that setUI
        // then renders.
        setRecyclerView();
        setUI();

        subscriptionBuyBtn.setOnClickListener(v -> {
            // Copies the displayed plan into the shared object so the next screen works on the
            // same plan.
            BritetorApp.qrCodeOrBookOptions.setSubscriptionData(subscriptionData);
            ActivityUtil.openNewActivity(BooksListwithBuyActivity.this, new Intent(BooksListwithBuyActivity.this, QrSubscribeActivity.class));
            // Re-enables the button half a second later; the inner runOnUiThread keeps the view
            // update on the main thread.
            new Handler().postDelayed(() -> runOnUiThread(() -> subscriptionBuyBtn.setEnabled(true)), 500);
        });

        // Leaves this screen, returning to the previous one; the button is visible only on the
        // subscription-list path.
        changeSubscriptionBtn.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Takes seconds since the epoch and formats them with the device locale and time zone.
     */
    private String getDateFromEpoch(long epochTime){
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        // Scales seconds to the milliseconds Date expects, e.g. 1,000,000,000 s becomes
        // 1,000,000,000,000 ms.
        Date date = new Date(epochTime*1000L);
        return format.format(date);
    }

    private void setUI(){
        if (subscriptionData != null) {
            // Requires a non-empty books list, since the plan name is taken from the first book.
            planNameTxtVw.setText("Name: "+subscriptionData.getBooksData().get(0).getName());
            subscriptionTitle.setText(subscriptionData.getName());

            // With three books this gives "3", which is reused in both the count line and the buy
            // label.
            String booksCountTxt = String.valueOf(subscriptionData.getBooksData().size());

            SpannableStringBuilder booksCountBuilder = new SpannableStringBuilder();

            SpannableString styledBookCountTxt = new SpannableString(booksCountTxt+" books");
            // EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to " in plan" appended next, so
            // the view reads "3 books in plan" with only "3 books" bold.
            styledBookCountTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, styledBookCountTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            booksCountBuilder.append(styledBookCountTxt);
            booksCountBuilder.append(" in plan");

            planBooksCountTxtVw.setText(booksCountBuilder);

            SpannableStringBuilder validityDateBuilder = new SpannableStringBuilder();
            // The type is matched ignoring case; any type other than the two handled here leaves
            // the validity view's existing text unchanged.
            if(subscriptionData.getSubscriptionType().equalsIgnoreCase("fixed_days")){
                validityDateBuilder.append("Valid for ");
                SpannableString styledSubscriptionDays = new SpannableString(subscriptionData.getDays()+" days");
                styledSubscriptionDays.setSpan(new StyleSpan(Typeface.BOLD), 0, styledSubscriptionDays.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                validityDateBuilder.append(styledSubscriptionDays);
                validityDateBuilder.append(" from the date of purchase.");
                planValidityTxtVw.setText(validityDateBuilder);

            } else if (subscriptionData.getSubscriptionType().equalsIgnoreCase("fixed_date")) {

                validityDateBuilder.append("Valid until ");
                // The end time is treated as epoch seconds and shown as the date the plan expires.
                String subscriptionEndDate = getDateFromEpoch(subscriptionData.getEnds().longValue());
                SpannableString styledSubscriptionValidity = new SpannableString(subscriptionEndDate);
                styledSubscriptionValidity.setSpan(new StyleSpan(Typeface.BOLD), 0, styledSubscriptionValidity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                validityDateBuilder.append(styledSubscriptionValidity);
                planValidityTxtVw.setText(validityDateBuilder);

            }

            // Both prices are prefixed with the Indian rupee sign.
            String discountedPrice = "\u20B9"+subscriptionData.getDiscountedPrice();
            String originalPrice = "\u20B9"+subscriptionData.getPrice();

            SpannableStringBuilder builder = new SpannableStringBuilder();

            // For three books, a discounted price of 199 and a price of 499, the finished label
            // reads "Buy 3 Books @ ₹199 ₹499 only".
            builder .append("Buy ").append(booksCountTxt).append(" Books").append(" @ ");

            SpannableString styledDiscountedPrice = new SpannableString(discountedPrice);
            // Only the discounted price is bold; both prices are white, and the original is also
            // struck through.
            styledDiscountedPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, discountedPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledDiscountedPrice.setSpan(new ForegroundColorSpan(Color.WHITE), 0, discountedPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder .append(styledDiscountedPrice).append(" ");

            SpannableString styledOriginalPrice = new SpannableString(originalPrice);
            styledOriginalPrice.setSpan(new ForegroundColorSpan(Color.WHITE), 0, originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledOriginalPrice.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder .append(styledOriginalPrice).append(" only");

            subscriptionBuyBtn.setText(builder);
        }
    }

    private void setRecyclerView(){
        // When not coming from the subscription list, the plan shown is the shared BritetorApp one.
        // That replaces any value taken from the intent.
        qrCodeOrBookOptions = BritetorApp.qrCodeOrBookOptions;
        List<QrCodeOrBookOptions.BooksDaum> booksList = new ArrayList<>();
        // On the subscription-list path the intent's plan is kept and the button to go back and
        // pick another is shown.
        if (isNavigatedFromSubscriptionListScreen) {
            changeSubscriptionBtn.setVisibility(View.VISIBLE);
            booksList = subscriptionData.getBooksData();
        } else {
            changeSubscriptionBtn.setVisibility(View.GONE);
            // Otherwise the shared plan replaces the intent's plan, so setUI and the buy button
            // both use it.
            subscriptionData = BritetorApp.qrCodeOrBookOptions.getSubscriptionData();
            booksList = subscriptionData.getBooksData();
        }
        bookslistRCV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given a list up front, so the RecyclerView's own size need not change
        // when items change.
        bookslistRCV.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls together with its enclosing scrolling
        // layout rather than on its own.
        bookslistRCV.setNestedScrollingEnabled(false);
        SubscriptionBooksListAdapter subscriptionBooksListAdapter = new SubscriptionBooksListAdapter(booksList, this);
        bookslistRCV.setAdapter(subscriptionBooksListAdapter);
    }

    /**
     * Only delegates to the default back handling, which closes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /** set all fonts in this class*/
    private void setFontStyles() {
        // The two headings use the heavy face and the body text views use the light face.
        subscriptionTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        planDetailsTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));

        planNameTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        planBooksCountTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        planValidityTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        allChaptersTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        allContentsTxtVw.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));

    }
}
