/*
 * Handles the reply to an attendance download request made from TeacherAttendanceActivity. A
 * successful HTTP response has its body streamed to DownloadUtil.downloadCSV under the name
 * "student_wise_data". A non-success status, an exception while saving, or a transport failure
 * each end in the same generic toast on the activity's application context.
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

class AttendanceDataCallback implements Callback<ResponseBody> {

  /**
   * Holds a strong reference that supplies the Context for both the download and every toast.
   */
  final TeacherAttendanceActivity activity;

  AttendanceDataCallback(final TeacherAttendanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    Logger.i("Data received with response code: " + response.code());

    // isSuccessful is true for 2xx codes only, so a status such as 401 or 500 goes to the else
    // branch without reading the body.
    if (response.isSuccessful()) {
      try {
        // Any exception here, including one from a null body, is logged and the user sees a
        // message.
        DownloadUtil.downloadCSV(response.body().byteStream(), "student_wise_data", activity);
      }
      catch (Exception e) {
        // The exception message goes only to the debug log, while the user sees the generic text.
        LogInstrumentation.d("Download Data", "Exception: " + e.getMessage());
        ViewUtils.showToast(activity.getApplicationContext(),
          "Something went wrong. Please try again after sometime.");
      }
    }
    else {
      ViewUtils.showToast(activity.getApplicationContext(),
        "Something went wrong. Please try again after sometime.");
    }
  }

  @Override
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    // Transport failures are logged and reported to the user.
    LogInstrumentation.d("Download Data", "Failed to fetch data from server");
    ViewUtils.showToast(activity.getApplicationContext(),
      "Something went wrong. Please try again after sometime.");
  }
}
