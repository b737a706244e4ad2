/*
 * Binds a list of bookshelves to a RecyclerView, one row per shelf, each row holding a header and
 * a nested list of that shelf's items. The shelf's layout orientation sets the row type, and the
 * row type picks which row layout is inflated. Binding then fills whichever list widget that
 * layout contains: a non-scrolling grid driven by ContentAdapter, or a horizontal RecyclerView
 * driven by EbookAdapter. The adapter keeps the caller's list and reads it directly on every count
 * and bind call.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.models.Bookshelf;
import com.britetor.utils.FontUtils;
import com.britetor.widgets.NonScrollGridView;

import java.util.List;

public class BookshelfContentAdapter extends RecyclerView.Adapter {

    /**
     * Row view type codes returned by getItemViewType and compared in onCreateViewHolder; any
     * value other than HORIZONTAL yields the vertical layout.
     */
    public interface LayoutViewType {
        int HORIZONTAL = 1;
        int VERTICAL = 2;
    }

    private Context context;
    private List<Bookshelf> bookshelves;
    /**
     * Passed to every ContentAdapter built for grid rows; it stays false unless the three-argument
     * constructor sets it.
     */
    private boolean isRelatedBookshelf = false;

    public BookshelfContentAdapter(Context context, List<Bookshelf> bookshelves) {
        this.context = context;
        this.bookshelves = bookshelves;
    }

    public BookshelfContentAdapter(Context context, List<Bookshelf> bookshelves, boolean isRelatedBookshelf) {
        this.context = context;
        this.bookshelves = bookshelves;
        this.isRelatedBookshelf = isRelatedBookshelf;
    }

    /**
     * Caches the header and both possible list widgets; findViewById leaves null whichever list
     * widget the inflated layout lacks, and onBindViewHolder relies on that null to decide how to
     * fill the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView contentHeader;
        private NonScrollGridView contentListView;
        private RecyclerView ebookListView;

        ViewHolder(View view) {
            super(view);
            contentHeader = view.findViewById(R.id.contentHeader);
            contentHeader.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
            contentListView = view.findViewById(R.id.contentList);
            ebookListView = view.findViewById(R.id.ebookList);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The vertical layout is inflated first as the default and replaced when the type is
        // HORIZONTAL, so a HORIZONTAL row inflates twice and any other type code gets the vertical
        // layout.
        View view = inflater.inflate(R.layout.pallet_home_vertical_content, parent, false);
        if (viewType == LayoutViewType.HORIZONTAL)
            view = inflater.inflate(R.layout.pallet_home_horizontal_content, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Bookshelf bookshelf = bookshelves.get(position);
        if (holder instanceof ViewHolder) {
            ViewHolder bookShelfHolder = (ViewHolder) holder;

            // Shelves whose item list is null or empty get a cleared header and no list adapter,
            // so a recycled row shows nothing from its previous shelf.
            if (bookshelf.getItems() != null && bookshelf.getItems().size() > 0) {

                bookShelfHolder.contentHeader.setText(bookshelf.getName());

                // The grid widget is checked first, so if a layout held both widgets only the grid
                // would be filled.
                if (bookShelfHolder.contentListView != null) {

                    // Nested scrolling is turned off so the grid does not take part in nested
                    // scrolling with the enclosing list.
                    bookShelfHolder.contentListView.setNestedScrollingEnabled(false);
                    // The context given to the constructor must be an Activity here or the cast
                    // throws ClassCastException; a new adapter is created on every bind.
                    ContentAdapter adapter = new ContentAdapter((Activity) context, bookshelf.getItems(), isRelatedBookshelf);
                    bookShelfHolder.contentListView.setAdapter(adapter);


                } else if (bookShelfHolder.ebookListView != null) {

                    // Each bind gives the ebook list a fresh horizontal, non-reversed layout
                    // manager before attaching a new EbookAdapter over the shelf's items.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                    bookShelfHolder.ebookListView.setLayoutManager(layoutManager);
                    EbookAdapter ebookAdapter = new EbookAdapter(context, bookshelf.getItems());
                    bookShelfHolder.ebookListView.setAdapter(ebookAdapter);


                }
            } else {
                bookShelfHolder.contentHeader.setText("");
                if (bookShelfHolder.contentListView != null)
                    bookShelfHolder.contentListView.setAdapter(null);
                if (bookShelfHolder.ebookListView != null)
                    bookShelfHolder.ebookListView.setAdapter(null);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The orientation code doubles as the view type, so RecyclerView only reuses rows between
        // shelves of the same orientation.
        return getOrientation(position);
    }

    @Override
    public int getItemCount() {
        return bookshelves.size();
    }

    /*
     * Picks the layout type from the bookshelf's orientation;
     * the misspelled "horizantal" is accepted as horizontal too.
     */
    private int getOrientation(int position) {
        // Expects each shelf to carry a layout with a non-null orientation string; matching
        // ignores case, so "HORIZONTAL" gives 1 while "grid" or "vertical" gives 2.
        String type = bookshelves.get(position).getLayout().getOrientation();
        if (type.equalsIgnoreCase("horizontal") || type.equalsIgnoreCase("horizantal"))
            return LayoutViewType.HORIZONTAL;
        else return LayoutViewType.VERTICAL;
    }

}
