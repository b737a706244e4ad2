/*
 * Handles a tap on a calendar day by matching that day, as an epoch-seconds key, against the
 * activity's loaded attendance and holiday maps. It shows the session list, holiday info or a "no
 * sessions" toast accordingly.
 */
package com.britetor;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.britetor.models.GetAttendanceForStudent;
import com.britetor.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

class AttendanceDayClickListener implements OnDayClickListener {

    final AttendanceActivity activity;

    AttendanceDayClickListener(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDayClick(EventDay eventDay) {
        // Map keys are epoch seconds as strings, so a day whose calendar reads 1700000000000 ms
        // matches the key "1700000000"; any other time of day on the calendar gives a different
        // key and no match.
        long timeStamp = eventDay.getCalendar().getTimeInMillis() / 1000;//convert to epoch seconds
        String formattedDate = new SimpleDateFormat("dd MMMM", Locale.getDefault()).format(eventDay.getCalendar().getTime());
        boolean isSessionAvailable = false;
        // attendanceForStudent must already be loaded; the session map is read without a null
        // check, unlike the holiday map.
        Map<String, GetAttendanceForStudent.SessionData> sessionDataMap = activity.attendanceForStudent.getAttendance_data();
        for (Map.Entry<String, GetAttendanceForStudent.SessionData> session_data : sessionDataMap.entrySet()) {
            if (session_data.getKey().equalsIgnoreCase(String.valueOf(timeStamp))) {
                // Set even when the day's session list is empty, so that case shows only the
                // empty-sessions toast, not the final one too.
                isSessionAvailable = true;

                GetAttendanceForStudent.SessionData sessionData = session_data.getValue();

                if (sessionData.getSessions().isEmpty()) {
                    ViewUtils.showToast(activity, "No sessions for this day");
                } else {

                    activity.showSessionsListNew(sessionData.getSessions(), formattedDate);

                }
                break;
            }
        }

        // holiday data
        Map<String, String> holidayData = activity.attendanceForStudent.getHoliday_data();
        if (holidayData != null) {
            for (Map.Entry<String, String> holiday_data : holidayData.entrySet()) {
                if (holiday_data.getKey().equalsIgnoreCase(String.valueOf(timeStamp))) {
                    isSessionAvailable = true;
                    String holiday = holiday_data.getValue();
                    activity.showHolidayInfo(holiday, formattedDate);
                    break;
                }
            }

        }


        if (!isSessionAvailable) {
            ViewUtils.showToast(activity, "No sessions for this day");
        }
    }

}
