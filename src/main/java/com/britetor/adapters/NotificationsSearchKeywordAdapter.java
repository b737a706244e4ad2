/*
 * Shows keyword chips that the user toggles between a gray (unselected) and a teal (selected)
 * background. The adapter keeps the current selection in selectedKeywordsList, and after every
 * toggle setParameters sends the whole selection to the search fragment's callback. For a subject
 * list it sends the strings themselves. Otherwise it sends integer group ids found by matching
 * each selected name against the class-year list.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.datasource.dto.NotificationSearchSectionDTO;
import com.britetor.fragments.NotificationsSearchFragment;
import com.britetor.utils.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsSearchKeywordAdapter extends RecyclerView.Adapter<NotificationsSearchKeywordAdapter.ViewHolder> {
    private Context context;
    private List<String> keywordsList;
    private NotificationsSearchFragment.NotificationSearchFragmentCallback listener;
    /**
     * The selection lives in the adapter, not in the views, so a recycled chip is redrawn with the
     * right background. It starts empty.
     */
    private List<String> selectedKeywordsList = new ArrayList<>();
    /**
     * Decides which callback setParameters calls and whether class names are mapped to ids.
     */
    private boolean isSubjectList;
    /**
     * Read only when isSubjectList is false, where it supplies the name-to-id mapping.
     */
    private List<NotificationSearchSectionDTO> classYearList;


    public NotificationsSearchKeywordAdapter(Context context, List<String> keywordsList, boolean isSubjectList,List<NotificationSearchSectionDTO> classYearList,NotificationsSearchFragment.NotificationSearchFragmentCallback listener) {
        this.context = context;
        this.listener = listener;
        this.keywordsList = keywordsList;
        this.isSubjectList = isSubjectList;
        this.classYearList = classYearList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.pallet_notification_search_keyword, parent, false);
        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Horizontal padding comes from a dimension resource, and vertical padding is a fixed 10
        // px. Padding is applied again after every setBackground because a background drawable
        // with its own padding replaces the view's padding.
        final int padding = (int) context.getResources().getDimension(R.dimen.xxlarge_padding);
        holder.textView.setText(keywordsList.get(position));
        final String keywordText = keywordsList.get(position);
        holder.textView.setText(keywordText);
        holder.textView.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_HEAVY));
        // The background is chosen from the stored selection, not from the holder, so a recycled
        // holder does not keep the previous row's state.
        holder.textView.setBackground(ContextCompat.getDrawable(context, selectedKeywordsList.contains(keywordText)
                ? R.drawable.rounded_button_with_teal_bg : R.drawable.rounded_button_with_gray_bg));
        holder.textView.setPadding(padding, 10, padding, 10);

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chip's state is read from its drawable: drawables loaded from the same
                // resource share a ConstantState, so a match with the gray drawable means
                // unselected and the click selects it.
                if (java.util.Objects.equals(holder.textView.getBackground().getConstantState(),
                        ContextCompat.getDrawable(context, R.drawable.rounded_button_with_gray_bg).getConstantState())) {
                    holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_button_with_teal_bg));
                    holder.textView.setPadding(padding, 10, padding, 10);
                    if (selectedKeywordsList != null) {
                        // The contains check keeps duplicates out of the selection.
                        if (!selectedKeywordsList.contains(keywordText)) {
                            selectedKeywordsList.add(keywordText);
                        }
                    } else {
                        selectedKeywordsList.add(keywordText);
                    }
                } else {
                    holder.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_button_with_gray_bg));
                    holder.textView.setPadding(padding, 10, padding, 10);
                    if (selectedKeywordsList != null) {
                        if (selectedKeywordsList.contains(keywordText))
                            selectedKeywordsList.remove(keywordText);
                    }
                }
                // The callback gets the full current selection after every click, not just the
                // chip that changed.
                setParameters();
            }
        });
    }

    private void setParameters() {
        if (isSubjectList) {
            listener.updateSubject(selectedKeywordsList);
        } else {
            // Each selected name is matched case-insensitively to the first class year with the
            // same full name, and that id is converted with Integer.valueOf. Names with no match
            // are skipped, and ids keep the order of the selection. For example, a selected "Class
            // 5 A" against an entry named "class 5 a" with id "12" gives [12].
            List<Integer> groupIds = new ArrayList<>();
            for (String selectedClassName : selectedKeywordsList) {
                for (NotificationSearchSectionDTO classYear : classYearList) {
                    if (classYear.getFullName().equalsIgnoreCase(selectedClassName)) {
                        groupIds.add(Integer.valueOf(classYear.getId()));
                        break;
                    }
                }
            }
            listener.updateGroupids(groupIds);
        }
    }

    @Override
    public int getItemCount() {
        // One chip per keyword, with the count taken from keywordsList.
        return keywordsList.size();
    }

    /**
     * Holds the single chip TextView, which is looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View keywordView) {
            super(keywordView);
            textView = keywordView.findViewById(R.id.notification_search_keyword);
        }
    }
}
