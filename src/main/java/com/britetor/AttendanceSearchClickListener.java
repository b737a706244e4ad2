/*
 * Runs MarkAttendanceActivity's student search, and is handed that activity when the search icon's
 * listener is created.
 */
package com.britetor;

import android.view.View;

class AttendanceSearchClickListener implements View.OnClickListener {
   final MarkAttendanceActivity     attendanceActivity;
   
   AttendanceSearchClickListener(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   /**
    * Runs the activity's search on every tap.
    */
   public void onClick(final View v) {
      this.attendanceActivity.handleSearch();
   }
   
}
