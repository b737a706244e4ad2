/*
 * Lets the user pick a class or subject report and saves it as a CSV file. After saving, it posts
 * a notification that opens the file. A submit click reads the checked radio button's label, and
 * the matching fetch method checks connectivity and enqueues an asynchronous call on the shared
 * endpoint interface. Its callback forces logout on 401 or streams a successful body into the
 * stream-based downloadCSV. That method writes a timestamped file, then calls setNotification,
 * which uses getOpenFileIntent to make the tap open the file. The view fields are set in onCreate
 * and are used later by the click handler.
 */
package com.britetor.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.britetor.BritetorApp;
import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyllabusCompletionActivity extends BaseActivity {

    RadioGroup reportsGroup;
    RadioButton reportRadioBtn;
    Button submitBtn;
    TextView title;
    View backButton;
    /**
     * Taken from the Retrofit singleton when the activity is constructed, so both report fetches
     * share one endpoint interface.
     */
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the findViewById calls below, since they search this layout.
        setContentView(R.layout.activity_syllabus_completion);

        backButton = findViewById(R.id.syll_completion_back_button);
        backButton.setOnClickListener(x -> onBackPressed());

        reportsGroup = findViewById(R.id.reportGroup);
        submitBtn = findViewById(R.id.submit_report_btn);
        title = findViewById(R.id.syllabus_completion_title);
        title.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadCSV();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the closing screen leaves with the slide-down animation and the
        // screen beneath gets no enter animation (0).
        overridePendingTransition(0, R.anim.slide_down);
    }

    private void downloadCSV() {
       // The report is chosen by comparing the checked button's visible label, case-insensitively,
       // with "class report" or "subject report"; any other label does nothing.
       reportRadioBtn = (RadioButton) findViewById(reportsGroup.getCheckedRadioButtonId());
        if(reportRadioBtn.getText().toString().equalsIgnoreCase("class report")) {
            classReport();
        } else if(reportRadioBtn.getText().toString().equalsIgnoreCase("subject report")) {
            subjectReport();
        }
    }

    private void classReport() {
        fetchClassReports();
    }

    private void subjectReport() {
        fetchSubjectReports();
    }

    private void fetchClassReports() {
        // When offline, a toast is shown and no request is enqueued.
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            Logger.i("Internet not available.");
            return;
        }

        Call<ResponseBody> call = taskService.getClassReports(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());

                // A 401 is treated as an ended session: forceLogout runs and the body is not read.
                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                // Other non-2xx codes, such as 500, fall through with only the log line above.
                if (response.isSuccessful()) {
                    try {
                       downloadCSV(response.body().byteStream(),"class_report");
                    } catch (Exception e) {
                        LogInstrumentation.d("Syllabus Completion", "Exception: " + e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network-level failures such as timeouts are only logged; the user sees no
                // message.
                LogInstrumentation.d("Syllabus Completion", "Failed to fetch data from server");
            }
        });
    }

    /**
     * Same flow as fetchClassReports, but with getSubjectReports and the "subject_report" file
     * prefix.
     */
    private void fetchSubjectReports() {
        if (!HelperUtil.isNetworkAvailable()) {
            ViewUtils.showToast(this, R.string.check_your_internet);
            Logger.i("Internet not available.");
            return;
        }

        Call<ResponseBody> call = taskService.getSubjectReports(HelperUtil.getHeader());

        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Logger.i("Data received with response code: " + response.code());

                if (response.code() == 401) {
                    ActivityUtil.forceLogout(getBaseContext());
                    return;
                }

                if (response.isSuccessful()) {
                    try {
                        downloadCSV(response.body().byteStream(),"subject_report");
                    } catch (Exception e) {
                        LogInstrumentation.d("Syllabus Completion", "Exception: " + e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogInstrumentation.d("Syllabus Completion", "Failed to fetch data from server");
            }
        });
    }


    /**
     * Called from the Retrofit callbacks, which Retrofit delivers on the Android main thread, so
     * the toasts here can be shown directly.
     */
    public void downloadCSV(InputStream inputStream,String filename){
        Toast.makeText(this, "Download intiated", Toast.LENGTH_SHORT).show();

        // Appends the current time in milliseconds so repeated downloads get distinct names; for
        // example, "class_report" becomes "class_report_123456" and then
        // "class_report_123456.csv".
        filename = filename+"_"+new Date().getTime();

        // Up to Android 9 the public Downloads folder, later the app's own (as DownloadUtil.downloadCSV).
        String outputFile = (Build.VERSION.SDK_INT <= 28 ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)).getPath() + File.separator  + filename +".csv";

        // try-with-resources closes both streams even when a read or write throws partway.
        try (InputStream in = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            byte[] fileReader = new byte[4096];

            while (true) {
                int read = inputStream.read(fileReader);

                // read returns -1 at end of stream, which ends the copy; each other pass writes
                // only the bytes actually read.
                if (read <= 0) {
                    break;
                }

                fileOutputStream.write(fileReader, 0, read);

            }

            fileOutputStream.close();
            inputStream.close();

            // Because setNotification runs inside the try, an exception while posting it also
            // leads to the failure toast.
            Toast.makeText(this, "Download completed...", Toast.LENGTH_SHORT).show();
            setNotification(filename, outputFile);
        } catch (Exception e) {
            Toast.makeText(this, "Download failed...", Toast.LENGTH_LONG).show();
        }


    }


    private void setNotification(String filename, String path){
        Context context = BritetorApp.getAppContext();
        // The manager and builder use the application context, while the PendingIntent and
        // FileProvider below use this activity.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        // The same id names the channel, is set on the builder and serves as the notify tag; with
        // the fixed id 1, each new report notification replaces the previous one.
        String NOTIFICATION_CHANNEL_ID = "my_channel_01";
        // Channels exist only from API 26; creating one with the same id on each download does not
        // add a second channel.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "my_channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("This is my channel");
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(Integer.parseInt(String.valueOf(R.drawable.app_logo)))
                .setContentTitle("Report download completed")
                .setContentText(filename+".csv")
                .setAutoCancel(true);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so a tap
        // opens the newest file; FLAG_IMMUTABLE is required from API 31.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, getOpenFileIntent(this,path),  PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        mNotificationManager.notify(NOTIFICATION_CHANNEL_ID,1, builder.build());
    }


    /**
     * Wraps the file in a content URI from FileProvider. getUriForFile throws
     * IllegalArgumentException if the path is outside the provider's configured paths for that
     * authority.
     */
    private static Intent getOpenFileIntent (Activity context, String filePath) {
        File file = new File(filePath);
        Uri imageUri = FileProvider.getUriForFile(
                context,
                context.getString(R.string.file_provider_authority),
                file);
        Intent shareIntent = new Intent(Intent.ACTION_VIEW);
        // The MIME type is looked up from the URI's extension, so a path ending in ".csv" is
        // matched on "csv".
        shareIntent.setDataAndType(imageUri,MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(String.valueOf(imageUri))));
         shareIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                 | Intent.FLAG_ACTIVITY_CLEAR_TOP);
         // Gives the viewer app read access to the content URI, which it cannot open without this
         // grant.
         shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return shareIntent;
    }
}
