/*
 * Backs a two-tab pager over teacher attendance data: an All tab and a Pending tab. Each tab is a
 * TeacherAttendanceTabFragment built from the same list, with a flag that selects pending-only.
 * New or filtered data is pushed into both fragments, and the pager is then told to refresh.
 */
package com.britetor.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.britetor.fragments.TeacherAttendanceTabFragment;
import com.britetor.models.DayAndSessionWiseAttendance;

import java.util.ArrayList;
import java.util.List;

/**
 * Always exactly two tabs. Both fragments are created once in the constructor and reused for the
 * life of the adapter, unless the FragmentManager restores its own instances, which replace them.
 */
public class TeacherAttendancePagerAdapter extends FragmentPagerAdapter {

    private List<DayAndSessionWiseAttendance> data;

    private List<TeacherAttendanceTabFragment> fragments;

    private boolean showPendingItems = false;

    public TeacherAttendancePagerAdapter(FragmentManager fm, List<DayAndSessionWiseAttendance> data) {

        super(fm);
        this.data = data;
        fragments = new ArrayList<>();

        // Index 0 is the All tab (flag false) and index 1 the Pending tab (flag true), matching
        // getPageTitle.
        fragments.add(TeacherAttendanceTabFragment.newInstance(data, false));
        fragments.add(TeacherAttendanceTabFragment.newInstance(data, true));
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Any position other than 0 is titled Pending.
        if (position == 0) {
            return "All";
        }
        return "Pending";
    }

    public void updateData(List<DayAndSessionWiseAttendance> data) {

        this.data = data;

        // Both fragments receive the same list, and each applies its own pending flag.
        for (TeacherAttendanceTabFragment fragment :
                fragments) {
            fragment.updateData(data);
        }

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Storing whatever instance the manager returns keeps later updateData, setFilter and
        // getFragment calls aimed at the fragment actually attached.
        Object item = super.instantiateItem(container, position);
        if (item instanceof TeacherAttendanceTabFragment) {
            fragments.set(position, (TeacherAttendanceTabFragment) item);
        }
        return item;
    }

    public TeacherAttendanceTabFragment getFragment(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Set filter
     */
    public void setFilter(boolean showPendingItems, List<DayAndSessionWiseAttendance> filteredData) {

        // The filtered list replaces data and goes to both tabs in the same way as updateData.
        this.data = filteredData;
        this.showPendingItems = showPendingItems;

        for (TeacherAttendanceTabFragment fragment :
                fragments) {
            fragment.updateData(filteredData);
        }

        notifyDataSetChanged();
    }

}
