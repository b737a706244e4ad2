/*
 * When the search text field loses focus, copies its current text into the fragment's search
 * parameters and hides the soft keyboard from the root view. Gaining focus does nothing, so typing
 * alone never changes the parameters; the text is committed only when focus leaves the field.
 */
package com.britetor.fragments;

import android.view.View;
import android.widget.TextView;

import com.britetor.datasource.dto.NotificationSearchParametersDTO;
import com.britetor.utils.ViewUtils;

class NotificationsSearchFragmentSearchTextFocusListener implements View.OnFocusChangeListener {
	final NotificationsSearchFragment notificationsSearchFragment;
    final TextView notificationSearchText;
    final View rootView;
	
	NotificationsSearchFragmentSearchTextFocusListener(final NotificationsSearchFragment notificationsSearchFragment, final TextView textView, final View view) {
		this.notificationsSearchFragment = notificationsSearchFragment;
        this.notificationSearchText = textView;
        rootView = view;
	}
	
	public void onFocusChange(View view, boolean b) {
        if (!b) {
            // The parameters object is read from the fragment, given the new search string, and
            // passed back through setSearchParameters rather than only edited in place.
            NotificationSearchParametersDTO notificationSearchParametersDTO = notificationsSearchFragment.getSearchParameters();
            notificationSearchParametersDTO.setSearchString(notificationSearchText.getText().toString());
            notificationsSearchFragment.setSearchParameters(notificationSearchParametersDTO);
            ViewUtils.hide_keyboard_from(notificationsSearchFragment.context, rootView);
        }
	}
}
