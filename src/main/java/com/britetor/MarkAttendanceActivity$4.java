package com.britetor;

import android.view.View;

class MarkAttendanceActivity$4 implements View.OnClickListener {
   final MarkAttendanceActivity     attendanceActivity;
   
   MarkAttendanceActivity$4(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   /**
    * Runs the activity's search on every tap.
    */
   public void onClick(final View v) {
      this.attendanceActivity.handleSearch();
   }
   
}
