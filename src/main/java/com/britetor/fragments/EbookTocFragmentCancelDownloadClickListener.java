/*
 * Click handler that passes the download id captured at construction to the fragment's
 * cancelDownload, so each button cancels its own download.
 */
package com.britetor.fragments;

import android.view.View;

class EbookTocFragmentCancelDownloadClickListener implements View.OnClickListener {
	final EbookTocFragment ebookTocFragment;
	final String downloadId;
	
	EbookTocFragmentCancelDownloadClickListener(final EbookTocFragment fragment, final String downloadId) {
		ebookTocFragment = fragment;
		this.downloadId = downloadId;
	}
	
	public void onClick(View view) {
		ebookTocFragment.cancelDownload(downloadId);
	}
}
