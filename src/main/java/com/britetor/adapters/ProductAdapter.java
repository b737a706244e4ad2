/*
 * Shows purchasable product packages as cards with name, price, description and validity, and
 * reports a Buy Now tap to the supplied callback with the tapped position. Packages with a nonzero
 * discount show the original price struck through by a red drawable, next to the discounted price.
 * Subscribed packages show a subscribed label in place of the buy button. Fonts are set once per
 * view holder, so binding only sets text, drawables, visibility and the click listener.
 */
package com.britetor.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.ProductPackage;
import com.britetor.utils.FontUtils;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {
    private List<ProductPackage> productPackageList;
    private Context context;
    /**
     * Receives the adapter position of the tapped buy button; the caller maps it back to its own
     * package list.
     */
    private IBuyNowCallback callback;

    public interface IBuyNowCallback {
        void onClick(int position);
    }

    /**
     * Typefaces are set once here when the holder is created, so recycled holders keep their fonts
     * without work on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView productName;
        public TextView productDiscountedPrice;
        public TextView productPrice;
        public TextView productDescription;
        public TextView productValidTill;
        public TextView buyNowButton;

        public TextView subscribedButton;

        public ViewHolder(View v) {
            super(v);
            productName = (TextView) v.findViewById(R.id.productName);
            productName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));

            productDiscountedPrice = (TextView) v.findViewById(R.id.productDiscountedPrice);
            productDiscountedPrice.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            productPrice = (TextView) v.findViewById(R.id.productPrice);
            productPrice.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));


            productDescription = (TextView) v.findViewById(R.id.productDescription);
            productDescription.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            productValidTill = (TextView) v.findViewById(R.id.productValidTill);
            productValidTill.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            buyNowButton = (TextView) v.findViewById(R.id.buyNowButton);
            buyNowButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

            subscribedButton = (TextView) v.findViewById(R.id.subscribedButton);
            subscribedButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        }
    }


    public ProductAdapter(Context context, List<ProductPackage> variantList, IBuyNowCallback callback) {
        this.productPackageList = variantList;
        this.context = context;
        this.callback = callback;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pallet_product_package, parent, false);
        RecyclerView.ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        final ProductPackage pp = productPackageList.get(position);
        final ViewHolder holder = (ViewHolder) vh;

        holder.productName.setText(pp.getName());
        holder.productPrice.setText(Html.fromHtml("\u20B9 " + pp.getPrice()));

        // Holders are recycled, so each branch clears or sets the strike drawable and the
        // discounted-price visibility; otherwise a full-price package could keep a strike-through
        // from an earlier discounted one.
        if (pp.getDiscountPercent() == 0) {
            holder.productPrice.setBackground(null);
            // View.setForeground is used only from API 23; older versions draw the strike drawable
            // as the background instead.
            if (Build.VERSION.SDK_INT >= 23) {
                holder.productPrice.setForeground(null);
            }
            holder.productDiscountedPrice.setVisibility(View.GONE);
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                holder.productPrice.setForeground(context.getResources().getDrawable(R.drawable.red_strikethrough));
            } else {
                holder.productPrice.setBackground(context.getResources().getDrawable(R.drawable.red_strikethrough));
            }
            holder.productDiscountedPrice.setText(Html.fromHtml("\u20B9 " + pp.getDiscountedPrice()));
            holder.productDiscountedPrice.setVisibility(View.VISIBLE);
        }

        holder.productDescription.setText(pp.getDescription());
        holder.productValidTill.setText("Valid Till - "+pp.getValidTill());

        // The two buttons are toggled as a pair so exactly one is visible on a recycled holder.
        if(pp.isSubscribed()){
            holder.buyNowButton.setVisibility(View.GONE);
            holder.subscribedButton.setVisibility(View.VISIBLE);
        }else{
            holder.buyNowButton.setVisibility(View.VISIBLE);
            holder.subscribedButton.setVisibility(View.GONE);
            // position is captured at bind time, and that value is what the callback receives.
            holder.buyNowButton.setOnClickListener(view -> callback.onClick(position));
        }

    }

    @Override
    public int getItemCount() {
        return productPackageList.size();
    }

}
