/*
 * Group-expand listener that holds its fragment; onGroupExpand is empty, so expanding a group
 * triggers no extra action here.
 */
package com.britetor.fragments;

import android.widget.ExpandableListView;

class EbookTocFragmentGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final EbookTocFragment ebookTocFragment;
	
	EbookTocFragmentGroupExpandListener(final EbookTocFragment fragment) {
		ebookTocFragment = fragment;
	}
	
	public void onGroupExpand(int groupPosition) {
	}
}
