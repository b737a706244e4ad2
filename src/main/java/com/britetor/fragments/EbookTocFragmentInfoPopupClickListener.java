/*
 * Click handler that opens the video/audio info popup, using the fragment's view context and the
 * infoForvideoAudioInfoPopup value read at click time.
 */
package com.britetor.fragments;

import android.view.View;

import com.britetor.VideoAudioInfoPopupWindowHelper;

class EbookTocFragmentInfoPopupClickListener implements View.OnClickListener {
	final EbookTocFragment ebookTocFragment;
	
	EbookTocFragmentInfoPopupClickListener(final EbookTocFragment fragment) {
		ebookTocFragment = fragment;
	}
	
	public void onClick(View view) {
		VideoAudioInfoPopupWindowHelper.showPopupMenu(ebookTocFragment.view.getContext(), ebookTocFragment.infoForvideoAudioInfoPopup);
	}
}
