/*
 * Backs a list of access options with one button row per entry, inflated from item_access_options.
 * The row count follows the option list given to the constructor.
 */
package com.britetor.adapters.qrorsubscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.QrCodeOrBookOptions;

import java.util.List;

public class AccessOptionsListAdapter extends RecyclerView.Adapter<AccessOptionsListAdapter.ViewHolder> {

    /**
     * Holds the row's button, looked up once when the row is created so binding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public Button accessBtnName;

        public ViewHolder(View itemView) {
            super(itemView);
            accessBtnName = (Button) itemView.findViewById(R.id.accessBtnName);
        }

    }

    private List<QrCodeOrBookOptions.AccessOptions> accessOptions;
    private Context mContext;

    public AccessOptionsListAdapter(List<QrCodeOrBookOptions.AccessOptions> optionsList, Context context) {
        this.accessOptions = optionsList;
        this.mContext = context;
    }

    @Override
    public AccessOptionsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent's context applies the RecyclerView's theme, and passing false
        // leaves attaching the row to the RecyclerView.
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.item_access_options, parent, false);

        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AccessOptionsListAdapter.ViewHolder holder, int position) {

        // Reads the option for this row; none of the holder's views are changed here.
        final QrCodeOrBookOptions.AccessOptions accessOptions = this.accessOptions.get(position);

    }

    @Override
    public int getItemCount() {
        return accessOptions.size();
    }
}
