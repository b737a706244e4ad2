/*
 * Click handler that calls the attendance activity's setPostData with true and the session date
 * and number the activity holds at click time.
 */
package com.britetor;

import android.view.View;

class ConfirmAttendanceClickListener implements View.OnClickListener {
   final MarkAttendanceActivity     attendanceActivity;
   
   ConfirmAttendanceClickListener(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   public void onClick(final View v) {
      this.attendanceActivity.setPostData(true, this.attendanceActivity.sessionDate, this.attendanceActivity.sessionNo);
   }
   
}
