/*
 * Click handler that calls the attendance activity's setPostData with false and the session date
 * and number the activity holds at click time.
 */
package com.britetor;

import android.view.View;

class SaveAttendanceClickListener implements View.OnClickListener {
   final MarkAttendanceActivity     attendanceActivity;
   
   SaveAttendanceClickListener(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   public void onClick(final View v) {
      this.attendanceActivity.setPostData(false, this.attendanceActivity.sessionDate, this.attendanceActivity.sessionNo);
   }
   
}
