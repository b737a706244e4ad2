/*
 * Shows an ebook's table of contents as an expandable list, with group names from groupList as
 * section headers and tocMap giving the Toc chapters under each name. Group rows show a
 * zero-padded number and a plus or minus icon. Tapping a chapter row opens it in the content
 * player, but only if the parent Toc's content has a download id that maps to a file on disk.
 * Before the player opens, the chapter's index in that Toc's child list is looked up and stored
 * along with its guid.
 */
package com.britetor.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.britetor.R;
import com.britetor.models.Toc;
import com.britetor.utils.ContentAndResumeUtil;
import com.britetor.utils.ContentPlayerUtil;
import com.britetor.utils.DownloadUtil;
import com.britetor.utils.FilesUtil;

import java.util.List;
import java.util.Map;

public class EbookGroupTocAdapter extends BaseExpandableListAdapter {
    private ChapterContentExpandableListViewAdapter chaptersAdapter;
    private List<String> groupList;
    /**
     * Keyed by the strings in groupList; every group name needs an entry, because the count, child
     * lookup and row binding call get on it with no null check.
     */
    private Map<String, List<Toc>> tocMap;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ExpandableListView chapterListView;
    /**
     * Parent Toc whose content holds the download id checked before opening, and whose child list
     * gives the chapter index handed to the player.
     */
    private Toc toclist;


    public EbookGroupTocAdapter(Context context, List<String> groups,
                                Map<String, List<Toc>> groupCollection, Toc toc) {
        this.mContext = context;
        groupList = groups;
        tocMap = groupCollection;
        toclist = toc;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(final int parentPosition) {
        return tocMap.get(groupList.get(parentPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(final int parentPosition, final int childPosition) {
        return tocMap.get(groupList.get(parentPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id repeats across groups: child 0 of every group
        // returns 0.
        return groupPosition;
    }

    @Override
    public long getChildId(final int parentPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        View result = null;
        String group = (String) getGroup(groupPosition);


        if (convertView != null) {
            result = convertView;
        }

        if (result == null) {
            result = mLayoutInflater.inflate(R.layout.pallet_ebook_toc_group, parent, false);
        }
        LinearLayout linearLayout =  result.findViewById(R.id.group_llayout);
        ImageView listToggle = (ImageView) result.findViewById(R.id.list_toggle_down);
        TextView groupName = (TextView) result.findViewById(R.id.group_toc_name);
        TextView textView = (TextView) result.findViewById(R.id.group_id);
        // Two-digit group number, zero-padded below 10
        String num= null;
        // Position 0 shows "01 ", position 8 shows "09 ", position 9 shows "10 ".
        if(groupPosition+1>9) {
            num = String.valueOf(groupPosition+1);
        }
        else {
            num = "0" + String.valueOf(groupPosition+1);
        }
        textView.setText(num + " ");
        groupName.setText(group);

        // Expanded groups get the minus icon with rotation reset to 0; collapsed groups get the
        // add icon and keep whatever rotation the view already had.
        if (isExpanded){
            listToggle.setImageResource(R.drawable.ic_minus);
            listToggle.setRotation(0);
        }
        else {
            listToggle.setImageResource(com.britetor.R.drawable.ic_add);
        }



        listToggle.setVisibility(View.VISIBLE);

        return result;
    }

    @Override
    public View getChildView(final int parentPosition, final int childPosition,
                             final boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView != null) {
            convertView = null;
        }
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.pallet_ebook_toc_item,
                    parent, false);
        }
        String child = tocMap.get(groupList.get(parentPosition)).get(childPosition).getName();


        TextView tvItem = convertView.findViewById(R.id.chapter_sub_content_header);
        LinearLayout llItem = convertView.findViewById(R.id.ebook_toc_chapter_item);
        tvItem.setText(child);

        llItem.setOnClickListener(view -> {

            try {
                // Opening goes ahead only when there is a download id and FilesUtil finds the file
                // at the location DownloadUtil gives for it; otherwise a toast asks the user to
                // download.
                if ((toclist.getContent().getDownloadId() != null) && FilesUtil.checkIfFileExists(DownloadUtil.getFileLocation(toclist.getContent().getDownloadId()))) {

                    Toc chapter = tocMap.get(groupList.get(parentPosition)).get(childPosition);
                    // indexOf compares with equals and gives -1 when the chapter is not in the
                    // parent's child list, and that value still reaches setChapterGuidAndIndex and
                    // the player.
                    int chapterIndex = toclist.getChilds().indexOf(chapter);

                    ContentAndResumeUtil.setChapterGuidAndIndex(tocMap.get(groupList.get(parentPosition)).get(childPosition).getGuid(), chapterIndex);
                    ContentPlayerUtil.openContentPlayer(mContext, toclist, chapter, chapterIndex, true, null);


                } else {
                    Toast.makeText(mContext, "Please download content", Toast.LENGTH_SHORT).show();
                }
            }
            catch (NullPointerException e) {
                Log.e("EbookGroupTocAdapter", "Unable to open chapter: content data missing", e);
                Toast.makeText(mContext, "Unable to open this chapter", Toast.LENGTH_SHORT).show();}
        });

        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
