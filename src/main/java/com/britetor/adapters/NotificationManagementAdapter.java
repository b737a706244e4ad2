/*
 * Runs a two-tab pager of notification card pages for the current user. Tab 0 shows every
 * notification, and tab 1 only those whose relevant attachment has a download id. Both lists are
 * loaded once in the constructor from the repository and handed to NotificationCardPageFragment
 * instances, which are created when the pager asks for them.
 */
package com.britetor.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.britetor.datasource.repository.NotificationRespository;
import com.britetor.fragments.NotificationCardPageFragment;
import com.britetor.models.NotificationDTO;
import com.britetor.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationManagementAdapter extends FragmentStatePagerAdapter {

    private List<NotificationDTO> notificationAll = new ArrayList<>();
    private List<NotificationDTO> notificationWithAttachments = new ArrayList<>();

    private NotificationRespository notificationRespository = new NotificationRespository();

    public NotificationManagementAdapter(FragmentManager fm) {
        super(fm);
        // The lists are loaded only here, so they reflect storage at the time of construction and
        // are never reloaded by this adapter.
        populateData();
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 returns an empty Fragment. getCount returns 2, so the pager
        // only asks for 0 and 1.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = NotificationCardPageFragment.newInstance(notificationAll);
                break;
            case 1:
                fragment = NotificationCardPageFragment.newInstance(notificationWithAttachments);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "All";
            case 1:
                return "With Attachments";
        }
        // Positions outside the two tabs have no title.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    private void populateData() {
        notificationAll = new ArrayList<>();
        notificationAll = notificationRespository.fetchAll(SharedPreferencesUtil.getUserId());
        notificationWithAttachments = withAttachmentList(notificationAll);
    }

    /**
     * Notifications with a null or empty attachment list are dropped. With exactly one attachment,
     * that attachment must have a download id. With two or more, only the second one (index 1) is
     * checked. For example, [A without id, B with id] is kept, and [A with id, B without id] is
     * dropped.
     */
    private List<NotificationDTO> withAttachmentList(List<NotificationDTO> notificationAll) {
        List<NotificationDTO> notificationWithAttachments = new ArrayList<>();
        for (NotificationDTO notificationDTO : notificationAll) {
            if (notificationDTO.getAttachments() != null && notificationDTO.getAttachments().size() > 0) {
                if (notificationDTO.getAttachments().size() == 1) {
                    if (notificationDTO.getAttachments().get(0).getDownloadId() != null) {
                        notificationWithAttachments.add(notificationDTO);
                    }
                } else if (notificationDTO.getAttachments().get(1).getDownloadId() != null) {
                    notificationWithAttachments.add(notificationDTO);
                }
            }
        }
        return notificationWithAttachments;
    }

}
