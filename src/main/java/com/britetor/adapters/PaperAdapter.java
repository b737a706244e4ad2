/*
 * Binds a list of bookshelf papers into cards that show each paper's name, and opens the content
 * player when a card is tapped. A tap proceeds only if the paper's file already exists at the
 * location derived from its download ID, or if a network connection is available. Otherwise a
 * short toast asks the user to check the connection.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.Bookshelf;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;

import java.util.List;

public class PaperAdapter extends RecyclerView.Adapter<PaperAdapter.ViewHolder> {

    private List<Bookshelf> values;
    private Context context;


    public PaperAdapter(Context context, List<Bookshelf> myDataset) {
        this.context=context;
        values = myDataset;
    }

    @Override
    public PaperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pallet_paper, parent, false);
        PaperAdapter.ViewHolder vh = new PaperAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final PaperAdapter.ViewHolder holder, final int position) {
        final Bookshelf samplePaper = values.get(position);

        holder.paperName.setText(samplePaper.getName());
        holder.paperName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));

        holder.element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is disabled while the click is handled and re-enabled at the end of the
                // same synchronous call.
                holder.element.setEnabled(false);
                String fileLocation = DownloadUtil.getFileLocation(samplePaper.getContent().getDownloadId());
                // A local file lets the paper open offline; without one, network availability
                // decides whether the player opens.
                if(FilesUtil.checkIfFileExists(fileLocation) ||  HelperUtil.isNetworkAvailable()) {
                    openPdfPlayer(samplePaper);
                } else {
                    Toast.makeText(context, R.string.check_your_internet, Toast.LENGTH_SHORT).show();
                }

                holder.element.setEnabled(true);
            }
        });

    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View element;

        TextView paperName;


        ViewHolder(View v) {
            super(v);

            element = v.findViewById(R.id.element);
            paperName = (TextView) v.findViewById(R.id.paper_name);


        }
    }

    private void openPdfPlayer(Bookshelf sampleContent) {
        // The false flag is passed unchanged to ContentPlayerUtil, which defines its meaning.
        ContentPlayerUtil.openContentPlayer(context,sampleContent,false);
    }

    public void onDestroy() {

    }
}
