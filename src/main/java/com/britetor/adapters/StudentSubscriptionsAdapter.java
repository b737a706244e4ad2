/*
 * Shows a student's subscriptions as cards. Each card's colour, date text and buttons depend on
 * whether it is expired, trial or active, and on how the current time compares with its start.
 * Button clicks go to the caller through IActionButtonCallback with the row position and a status:
 * the subscription action button sends SUBSCRIPTION_EXPIRED and the invoice button sends
 * SUBSCRIPTION_ACTIVE. Each bound holder is recorded by position in viewHolderMap, so a tap on any
 * card can hide every invoice button. A card's three-dot button toggles that card's own invoice
 * button.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.StudentSubscriptionDTO;
import com.britetor.utils.Constants;
import com.britetor.utils.FontUtils;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

public class StudentSubscriptionsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StudentSubscriptionDTO> studentSubscriptionDTOS;
    /**
     * Maps a position to the holder last bound there. Holders are recycled, so one holder can sit
     * under several positions, and nothing in this adapter removes entries.
     */
    private Map<Integer, ViewHolder> viewHolderMap = new HashMap<>();

    /**
     * Returns the live map, not a copy.
     */
    public Map<Integer, ViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    private IActionButtonCallback callback;

    public StudentSubscriptionsAdapter(Context context, List<StudentSubscriptionDTO> studentSubscriptionDTOS, IActionButtonCallback callback) {
        this.studentSubscriptionDTOS = studentSubscriptionDTOS;
        this.context = context;
        this.callback = callback;
    }

    /**
     * The status argument says which button was pressed, not the subscription's own state.
     */
    public interface IActionButtonCallback {
        void onClick(int position, Constants.SubscriptionStatus subscriptionStatus);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pallet_student_subscription, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Tapping a card body hides the invoice buttons on all recorded holders, including this
        // card's.
        view.setOnClickListener(view1 -> hideFloaters());
        return viewHolder;
    }

    private void hideFloaters() {
        for (ViewHolder viewHolder : getViewHolderMap().values()) {
            viewHolder.invoiceActionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {

        final StudentSubscriptionDTO studentSubscriptionDTO = studentSubscriptionDTOS.get(position);

        ViewHolder holder = (ViewHolder) vh;

        // Recorded on every bind. When a holder is recycled, the entry for its new position is
        // overwritten, while its old position's entry still points to the same holder.
        viewHolderMap.put(position, holder);

        holder.subscriptionName.setText(studentSubscriptionDTO.getName());

        // A null or empty description hides the text view instead of showing a blank line.
        if (!StringUtils.isEmpty(studentSubscriptionDTO.getDescription()))
            holder.subscriptionDescription.setText(studentSubscriptionDTO.getDescription());
        else holder.subscriptionDescription.setVisibility(View.GONE);

        // Expired wins over trial. An expired trial becomes SUBSCRIPTION_EXPIRED, and its trial
        // flag is checked again inside that case.
        Constants.SubscriptionStatus subscriptionStatus =
                (studentSubscriptionDTO.isExpired() ? Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED :
                        (studentSubscriptionDTO.isTrial() ? Constants.SubscriptionStatus.TRIAL :
                                Constants.SubscriptionStatus.SUBSCRIPTION_ACTIVE));

        switch (subscriptionStatus) {
            case TRIAL:
                holder.subscriptionCardView.setBackgroundColor(context.getResources().getColor(R.color.subscription_yellow));
                holder.subscriptionValidTill.setText("Valid Till - " + studentSubscriptionDTO.getValidTill());
                holder.subscriptionActionButton.setVisibility(View.VISIBLE);
                holder.threeDotActionButton.setVisibility(View.GONE);
                break;
            case SUBSCRIPTION_ACTIVE:
                holder.subscriptionCardView.setBackgroundColor(context.getResources().getColor(R.color.subscription_green));
                holder.subscriptionValidTill.setText("Valid Till - " + studentSubscriptionDTO.getValidTill());
                holder.subscriptionActionButton.setVisibility(View.GONE);
                // The three-dot button, which toggles the invoice button, is shown only when the
                // subscription has an order number.
                if (StringUtils.isEmpty(studentSubscriptionDTO.getOrderNumber()))
                    holder.threeDotActionButton.setVisibility(View.GONE);
                else holder.threeDotActionButton.setVisibility(View.VISIBLE);
                break;
            case SUBSCRIPTION_EXPIRED:
                // An expired subscription whose start is still later than the current time is
                // shown as upcoming, with an "Available from" start date. It gets a yellow card
                // with the action button if it is a trial, or a green card otherwise.
                if (SharedPreferencesUtil.getCurrentTime() < studentSubscriptionDTO.getStartsMillis()) {
                    if (studentSubscriptionDTO.isTrial()) {
                        holder.subscriptionActionButton.setVisibility(View.VISIBLE);
                        holder.threeDotActionButton.setVisibility(View.GONE);
                        holder.subscriptionCardView.setBackgroundColor(context.getResources().getColor(R.color.subscription_yellow));
                        // DateFormatUtils formats the start time in epoch milliseconds with this
                        // pattern, using the default time zone.
                        holder.subscriptionValidTill.setText("Available from - " + DateFormatUtils.format(studentSubscriptionDTO.getStartsMillis(), "dd-MMM-YYYY"));
                    } else {
                        holder.subscriptionCardView.setBackgroundColor(context.getResources().getColor(R.color.subscription_green));
                        holder.subscriptionValidTill.setText("Available from - " + DateFormatUtils.format(studentSubscriptionDTO.getStartsMillis(), "dd-MMM-YYYY"));
                        holder.subscriptionActionButton.setVisibility(View.GONE);
                        if (StringUtils.isEmpty(studentSubscriptionDTO.getOrderNumber()))
                            holder.threeDotActionButton.setVisibility(View.GONE);
                        else holder.threeDotActionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Once the start time has passed, the card is red and says "Expired on". The
                    // action button ends up visible, and the three-dot button again depends on the
                    // order number.
                    holder.subscriptionCardView.setBackgroundColor(context.getResources().getColor(R.color.subscription_red));
                    holder.subscriptionValidTill.setText("Expired on - " + studentSubscriptionDTO.getValidTill());
                    holder.subscriptionActionButton.setVisibility(View.GONE);
                    holder.subscriptionActionButton.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(studentSubscriptionDTO.getOrderNumber()))
                        holder.threeDotActionButton.setVisibility(View.GONE);
                    else holder.threeDotActionButton.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Sends SUBSCRIPTION_ACTIVE for this position, then hides the invoice button that was
        // tapped.
        holder.invoiceActionButton.setOnClickListener(view -> {
            callback.onClick(position, Constants.SubscriptionStatus.SUBSCRIPTION_ACTIVE);
            holder.invoiceActionButton.setVisibility(View.GONE);
        });

        // The button is disabled before the callback runs, so a second tap on the same view cannot
        // send the request again.
        holder.subscriptionActionButton.setOnClickListener(v -> {
            holder.subscriptionActionButton.setEnabled(false);
            callback.onClick(position, Constants.SubscriptionStatus.SUBSCRIPTION_EXPIRED);
        });
    }

    @Override
    public int getItemCount() {
        return studentSubscriptionDTOS.size();
    }

    /**
     * Finds the card's views once and sets their fonts. The three-dot listener is attached here
     * because it only touches this holder's own invoice button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subscriptionName;
        public TextView subscriptionDescription;
        public TextView subscriptionValidTill;
        public TextView invoiceActionButton;
        public View threeDotActionButton;
        public TextView subscriptionActionButton;
        public CardView subscriptionCardView;

        public ViewHolder(View v) {
            super(v);
            subscriptionName = (TextView) v.findViewById(R.id.subscriptionName);
            subscriptionName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
            subscriptionDescription = (TextView) v.findViewById(R.id.subscriptionDescription);
            subscriptionDescription.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            subscriptionValidTill = (TextView) v.findViewById(R.id.subscriptionValidTill);
            subscriptionValidTill.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            invoiceActionButton = (TextView) v.findViewById(R.id.invoiceActionButton);
            invoiceActionButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            threeDotActionButton = v.findViewById(R.id.threeDotActionButton);
            threeDotActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shows the invoice button if it is hidden and hides it if it is shown.
                    if (invoiceActionButton.getVisibility() == View.VISIBLE)
                        invoiceActionButton.setVisibility(View.GONE);
                    else
                        invoiceActionButton.setVisibility(View.VISIBLE);
                }
            });
            subscriptionActionButton = (TextView) v.findViewById(R.id.subscriptionActionButton);
            subscriptionActionButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
            subscriptionCardView = (CardView) v.findViewById(R.id.subscriptionCardView);
        }
    }
}
