package com.britetor.fragments;

import android.widget.ExpandableListView;

class EbookTocFragment$4 implements ExpandableListView.OnGroupExpandListener {
	final EbookTocFragment ebookTocFragment;
	
	EbookTocFragment$4(final EbookTocFragment fragment) {
		ebookTocFragment = fragment;
	}
	
	/**
	 * This adds no behaviour, and the list still expands the group itself.
	 */
	public void onGroupExpand(int groupPosition) {
	}
}
