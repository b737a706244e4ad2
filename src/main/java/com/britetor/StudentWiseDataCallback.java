/*
 * Retrofit callback for the student-wise data request. A successful reply's body stream goes to
 * DownloadUtil.downloadCSV under the name "student_wise_data". A thrown exception, a non-success
 * code or a network failure each show the same retry toast on the activity's application context.
 */
package com.britetor;

import com.britetor.utils.DownloadUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StudentWiseDataCallback implements Callback<ResponseBody> {
   final MarkAttendanceActivity     attendanceActivity;
   
   StudentWiseDataCallback(final MarkAttendanceActivity attendanceActivity) {
      this.attendanceActivity = attendanceActivity;
   }
   
   public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
      // Logged for every reply, success or not, before the branch.
      Logger.i("Data received with response code: " + response.code());
      if (response.isSuccessful()) {
         try {
            // downloadCSV reports its own write errors. A missing body is logged and shown as a toast.
            DownloadUtil.downloadCSV(response.body().byteStream(), "student_wise_data", this.attendanceActivity);
         }
         catch (Exception e) {
            // Only the exception message is logged, without its stack trace.
            LogInstrumentation.d("Syllabus Completion", "Exception: " + e.getMessage());
            ViewUtils.showToast(this.attendanceActivity.getApplicationContext(), "Something went wrong. Please try again after sometime.");
         }
      }
      else {
         // A non-2xx reply shows the same toast.
         ViewUtils.showToast(this.attendanceActivity.getApplicationContext(), "Something went wrong. Please try again after sometime.");
      }
   }
   
   /**
    * A network failure is logged and reported to the user.
    */
   public void onFailure(final Call<ResponseBody> call, final Throwable t) {
      LogInstrumentation.d("Download Data", "Failed to fetch data from server");
      ViewUtils.showToast(this.attendanceActivity.getApplicationContext(), "Something went wrong. Please try again after sometime.");
   }
   
}
