/*
 * Lists the subscription plans for a book, taken from the options object stored in
 * BritetorApp.qrCodeOrBookOptions. onCreate binds the views, sets the fonts and texts, and gives a
 * vertical list the plans from getSubscriptions. That method walks the nested options and returns
 * an empty list when any link is missing, so the screen opens with no cards instead of failing.
 * The list is read once, when the activity is created.
 */
package com.britetor.activity.qr;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.qrorsubscriptions.SubscriptionsListAdapter;
import com.britetor.models.QrCodeOrBookOptions;
import com.britetor.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans that sell a book, from the book's access options that its subject screen fetched
 * (BritetorApp.qrCodeOrBookOptions). Each card leads to the plan's books and its purchase.
 */
public class SubscriptionsListActivity extends BaseActivity {

    @BindView(R.id.subscriptionVwCloseImgVw)
    ImageView subscriptionVwCloseImgVw;
    @BindView(R.id.subscriptionsListRCV)
    RecyclerView subscriptionsListRCV;
    @BindView(R.id.subscriptionMebshpTitle)
    TextView subscriptionMebshpTitle;
    @BindView(R.id.subscriptionPremRelatedText)
    TextView subscriptionPremRelatedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions_list);
        // Must come after setContentView, since the BindView lookups search the inflated layout.
        ButterKnife.bind(this);

        subscriptionMebshpTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        subscriptionPremRelatedText.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        subscriptionMebshpTitle.setText(R.string.pick_a_membership_that_suits_you);
        subscriptionPremRelatedText.setText(R.string.join_membership_explore_a_vast_library);
        // The close icon behaves like the system back action.
        subscriptionVwCloseImgVw.setOnClickListener(v -> onBackPressed());

        subscriptionsListRCV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the list it gets here, so replacing BritetorApp.qrCodeOrBookOptions
        // later does not change what this screen shows.
        subscriptionsListRCV.setAdapter(new SubscriptionsListAdapter(getSubscriptions(), this));
    }

    /**
     * Empty when the options are not loaded or offer nothing to buy.
     */
    private List<QrCodeOrBookOptions.SubscriptionData> getSubscriptions() {
        QrCodeOrBookOptions options = BritetorApp.qrCodeOrBookOptions;
        // Each link from the options down to the subscriptions is checked in turn; a null at any
        // level returns a new empty list rather than throwing.
        if (options == null || options.getBookData() == null || options.getBookData().getAccessOptions() == null
                || options.getBookData().getAccessOptions().getBuyData() == null
                || options.getBookData().getAccessOptions().getBuyData().getSubscriptionsData() == null) {
            return new ArrayList<>();
        }
        // Returns the model's own list object, not a copy.
        return options.getBookData().getAccessOptions().getBuyData().getSubscriptionsData();
    }
}
