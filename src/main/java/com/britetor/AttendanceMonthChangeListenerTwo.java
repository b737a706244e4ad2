/*
 * Forwards every calendar page change to the activity it was constructed with, which recalculates
 * the month's start and end dates.
 */
package com.britetor;

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;

class AttendanceMonthChangeListenerTwo implements OnCalendarPageChangeListener {

    final AttendanceActivity activity;

    AttendanceMonthChangeListenerTwo(AttendanceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChange() {
        activity.getMonthStartAndEndDate();
    }

}
