/*
 * Toggles the attendance summary: it flips the activity's isExpanded flag and recalculates the
 * attendance values. It then shows the summary layout with the expand icon, or removes it with
 * GONE and the close icon.
 */
package com.britetor;

import android.view.View;

class SummaryToggleClickListener implements View.OnClickListener {
   final MarkAttendanceActivity     attendanceActivity;
   
   SummaryToggleClickListener(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   public void onClick(final View v) {
      this.attendanceActivity.isExpanded = !this.attendanceActivity.isExpanded;
      // Recalculation runs on both expand and collapse, before the visibility changes.
      this.attendanceActivity.calculateAttendanceValues();
      if (this.attendanceActivity.isExpanded) {
         this.attendanceActivity.summaryExpandCloseImgVw.setImageResource(R.drawable.ic_summary_expand);
         this.attendanceActivity.summaryRelLayout.setVisibility(View.VISIBLE);
      }
      else {
         this.attendanceActivity.summaryExpandCloseImgVw.setImageResource(R.drawable.ic_summary_close);
         this.attendanceActivity.summaryRelLayout.setVisibility(View.GONE);
      }
   }
   
}
