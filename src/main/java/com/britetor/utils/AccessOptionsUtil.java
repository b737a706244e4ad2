/*
 * Shows the trial, free and buy access cards for a book and wires what each does when tapped.
 * Click handlers are set first; then the access options for the book's download id are fetched,
 * stored in BritetorApp.qrCodeOrBookOptions, and used to show, hide, enable or relabel each card
 * once the response arrives. The free card's handler reads that stored result, so it depends on a
 * fetch having completed.
 */
package com.britetor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.britetor.ApiManager;
import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.qr.SubscriptionsListActivity;
import com.britetor.models.Bookshelf;
import com.britetor.models.QrCodeOrBookOptions;

public class AccessOptionsUtil {

    public static void setAccessOptionsForABook(
            Context context,
            RelativeLayout accessOptionsRLayout,
            CardView accessTrailCrdVw,
            CardView accessFreeCrdVw,
            CardView accessBuyCrdVw,
            TextView accessTrailBtn,
            TextView accessFreeTextView,
            TextView exploreStudyPlansInfoTextView,
            String subjectName,
            Bookshelf book,
            String toc
    ) {

        // The container is shown right away; each card keeps its layout visibility until the fetch
        // succeeds.
        accessOptionsRLayout.setVisibility(View.VISIBLE);

        accessTrailCrdVw.setOnClickListener(v -> {
            showPopupWindowForTrailConfirmation(context, v);
        });

        accessFreeCrdVw.setOnClickListener(v -> {
            // The subscription id comes from the globally stored options at tap time, not from a
            // value captured here, so it reflects the latest successful fetch for any book.
            requestCallForSelectedAccessOption(context, "ACCESS_FREE",
                    BritetorApp.qrCodeOrBookOptions.getBookData().getAccessOptions().getFreeData().getSubscriptionId());
        });

        // Opens the subscription list with the subject name, book guid and TOC as extras keyed by
        // Constants.Keys; the transition call casts context, so context must be an Activity.
        accessBuyCrdVw.setOnClickListener(v -> {
            Intent intent = new Intent(context, SubscriptionsListActivity.class);
            intent.putExtra(Constants.Keys.SUBJECT_NAME, subjectName);
            intent.putExtra(Constants.Keys.BOOK_GUID, book.getContent().getGuid());
            intent.putExtra(Constants.Keys.KEY_TOC, toc);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_from_right,
                    R.anim.slide_to_left);
        });

                ApiManager.getInstance().fetchOptionForQrCodeOrBookGuid(context,
                        "", book.getContent().getDownloadId(),
                        new ApiManager.ApiCallback<QrCodeOrBookOptions>() {
                    @Override
                    public void onSuccess(QrCodeOrBookOptions qrCodeOrBookOptions) {
                        // Stored before the type check, so even a non-book response replaces the
                        // global options that the free card reads.
                        BritetorApp.qrCodeOrBookOptions = qrCodeOrBookOptions;
                        // Only a response whose data type equals "book", ignoring case, changes
                        // the cards; any other type leaves them as they are.
                        if (qrCodeOrBookOptions.getDataIsFor().equalsIgnoreCase("book")) {
                            QrCodeOrBookOptions.AccessOptions accessOptions = qrCodeOrBookOptions.getBookData().getAccessOptions();
                            boolean trialOptionPresence = accessOptions.getTrialData().getAvailable();
                            boolean freeOptionPresence = accessOptions.getFreeData().getIsAvailable();
                            boolean buyOptionPresence = accessOptions.getBuyData().getAvailable();
                            if (trialOptionPresence) {
                                // For example, 7 trial days gives the label "Start a 7 days
                                // Trial".
                                accessTrailBtn.setText(String.format("Start a %s days Trial", accessOptions.getTrialData().getTrialDays()));
                                accessTrailCrdVw.setVisibility(View.VISIBLE);
                            } else {
                                accessTrailCrdVw.setVisibility(View.GONE);
                            }
                            if (freeOptionPresence) {
                                accessFreeCrdVw.setVisibility(View.VISIBLE);
                                // A user whose validity list already has this book's guid gets the
                                // free card shown but disabled and relabelled; otherwise it stays
                                // enabled with its existing label.
                                if (SharedPreferencesUtil.getUserObject().getValidityList()
                                        .containsKey(qrCodeOrBookOptions.getBookData().getGuid())) {
                                    accessFreeCrdVw.setEnabled(false);
                                    accessFreeTextView.setText("Already on bookshelf!");
                                } else {
                                    accessFreeCrdVw.setEnabled(true);
                                }
                            } else {
                                accessFreeCrdVw.setVisibility(View.GONE);
                            }
                            // The study plans hint follows the buy card, shown or hidden with it.
                            if (!buyOptionPresence) {
                                accessBuyCrdVw.setVisibility(View.GONE);
                                exploreStudyPlansInfoTextView.setVisibility(View.GONE);
                            } else {
                                accessBuyCrdVw.setVisibility(View.VISIBLE);
                                exploreStudyPlansInfoTextView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Failures are only logged; the cards stay in their layout state and the
                        // global options keep their previous value.
                        Log.d("Book code", "Error fetching data: " + t.getMessage());
                    }
                });
    }

    private static void showPopupWindowForTrailConfirmation(Context context, View view) {
    }

    private static void requestCallForSelectedAccessOption(Context context, String start_trail, String subscriptionId) {
    }
}
