/*
 * Shows live classes as cards with subject, topic, teacher, a time range and a provider logo. Each
 * bind compares the class times with the current clock to pick the card's button: an enabled start
 * button, a dimmed disabled start button, or a recording button. Starting a class first posts
 * attendance through fetchData and then opens the meeting link with an ACTION_VIEW intent. If the
 * adapter is built with a publish id, the first bound card whose id matches it is opened
 * automatically once, provided its start time has passed. Timestamps arrive in seconds or
 * milliseconds, and the three private time helpers normalise them by digit count.
 */
package com.britetor.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.britetor.R;
import com.britetor.models.LiveClasses;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassesAdapter extends RecyclerView.Adapter<LiveClassesAdapter.LiveClassesVHodler>{

    /**
     * Used to inflate rows, start activities, show toasts and force a logout. Every intent sets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a context
     * that is not an activity.
     */
    Context mContext;
    private List<LiveClasses> liveClasses;
    /**
     * Id of the class to open automatically. onBindViewHolder compares it case-insensitively with
     * each item's id.
     */
    private String Notification_Publish_ID;
    /**
     * Set on the first match, so the automatic launch happens at most once per adapter instance
     * even though the same card is bound again on scroll or refresh.
     */
    private boolean NOTIFICATION_TEST_LAUNCHED = false;
    /**
     * Taken once from the shared Retrofit singleton and used only by fetchData.
     */
    protected final LearnflixEndpoints taskService;

    public LiveClassesAdapter(Context mContext, List<LiveClasses> liveClass, String Notification_Publish_ID) {
        taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
        this.mContext = mContext;
        // The list is stored as given, not copied, so later changes by the caller show up after a
        // notify call.
        this.liveClasses = liveClass;
        this.Notification_Publish_ID=Notification_Publish_ID;
    }

    @Override
    public LiveClassesVHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent here, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pallet_live_class, parent, false);
        return new LiveClassesVHodler(view);
    }

    @Override
    public void onBindViewHolder(LiveClassesVHodler holder, int position) {
        holder.subjectName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.topicName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.teacherName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.time.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.lcStartButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.lcRecordingButton.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        // One "now" snapshot in milliseconds is taken per bind, so every comparison below uses the
        // same instant.
        long lastmodified = System.currentTimeMillis();

        // The provider string is matched case-insensitively against four known names, and any
        // other value gets the generic logo.
        if(liveClasses.get(position).getData().getMeeting_provider().equalsIgnoreCase("zoom")){
            holder.lc_Logo.setImageResource(R.drawable.zoom_video_logo);
        }else if(liveClasses.get(position).getData().getMeeting_provider().equalsIgnoreCase("webex")){
            holder.lc_Logo.setImageResource(R.drawable.webex_logo);
        }else if(liveClasses.get(position).getData().getMeeting_provider().equalsIgnoreCase("google meet")){
            holder.lc_Logo.setImageResource(R.drawable.google_meet_logo);
        }else if(liveClasses.get(position).getData().getMeeting_provider().equalsIgnoreCase("microsoft teams")){
            holder.lc_Logo.setImageResource(R.drawable.microsoft_teams_logo);
        }else {
            holder.lc_Logo.setImageResource(R.drawable.lcls_logo);
        }

        holder.subjectName.setText(liveClasses.get(position).getSubject_name());
        holder.topicName.setText(liveClasses.get(position).getTopic_name());
        holder.teacherName.setText(liveClasses.get(position).getTeacher_name());
        // Shows times as "HH:mm to HH:mm" in the device's default time zone.
        holder.time.setText(getLocalTime(liveClasses.get(position).getStart_time())+" to "+getLocalTime(liveClasses.get(position).getEnd_time()));
        if (!NOTIFICATION_TEST_LAUNCHED && Notification_Publish_ID != ""&& liveClasses.get(position).getId().equalsIgnoreCase(Notification_Publish_ID)) {

            NOTIFICATION_TEST_LAUNCHED = true;

            // If the class has not started yet, a toast is shown and the method returns. That
            // return skips the button setup below for this bind only, because the flag is already
            // set and later binds run normally.
            if((getTimeInSec(liveClasses.get(position).getStart_time())>getTimeInSec(lastmodified))){
                Toast.makeText(mContext,"Class not yet commenced/completed", Toast.LENGTH_LONG).show();
                return;
            }else{
                // fetchData is asynchronous, so the meeting opens without waiting for the
                // attendance result.
                fetchData(liveClasses.get(position).getId());
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The link is trimmed because surrounding whitespace would otherwise become part
                // of the parsed URI.
                intent.setData(Uri.parse(liveClasses.get(position).getData().getMeeting_link().trim()));
                mContext.startActivity(intent);
            }
        }
       // A same-day check compares the yyyy-MM-dd strings of the start time and now. On the same
       // day only the start time matters: a started class gets an enabled button and a later one a
       // disabled button. The end time is not checked in this branch.
       if(getLocalDate(liveClasses.get(position).getStart_time()).equalsIgnoreCase(getLocalDate(lastmodified))){

            // Using <= makes a class joinable in the very second it starts.
            if(getTimeInSec(liveClasses.get(position).getStart_time())<=getTimeInSec(lastmodified)){
                holder.lcRecordingButton.setVisibility(View.GONE);
                holder.lcStartButton.setVisibility(View.VISIBLE);
                holder.lcStartButton.setEnabled(true);
                holder.lcStartButton.setAlpha(1f);
                // The listener is set again on every bind because holders are recycled. It reads
                // the item at the position captured when the card was bound.
                holder.lcStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData(liveClasses.get(position).getId());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(liveClasses.get(position).getData().getMeeting_link().trim()));
                        mContext.startActivity(intent);
                    }
                });
            }else{
                // Alpha 0.4 together with setEnabled(false) shows a class that has not started
                // yet.
                holder.lcRecordingButton.setVisibility(View.GONE);
                holder.lcStartButton.setVisibility(View.VISIBLE);
                holder.lcStartButton.setEnabled(false);
                holder.lcStartButton.setAlpha(0.4f);
            }

        }else{

            // On a different day, the branches give: class already ended gives a recording button,
            // class running now (for example, one that crosses midnight) gives an enabled start
            // button, and any other case gives a disabled start button.
            if((getTimeInSec(liveClasses.get(position).getEnd_time())<getTimeInSec(lastmodified))){
                holder.lcStartButton.setVisibility(View.GONE);
                holder.lcRecordingButton.setVisibility(View.VISIBLE);
                holder.lcRecordingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The literal value "link" in the recording field is treated as meaning
                        // that no recording exists.
                        if(liveClasses.get(position).getData().getMeeting_recording_link().equalsIgnoreCase("link")){
                            Toast.makeText(mContext,"Recording link is not available",Toast.LENGTH_LONG).show();
                        }else{

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String recording_url =liveClasses.get(position).getData().getMeeting_recording_link().trim();
                            if(!recording_url.startsWith("https") && !recording_url.startsWith("http")){
                                recording_url = "http://"+recording_url;
                            }
                            intent.setData(Uri.parse(recording_url));
                            mContext.startActivity(intent);
                        }
                    }
                });
            }else if((getTimeInSec(liveClasses.get(position).getStart_time())<=getTimeInSec(lastmodified)) && (getTimeInSec(liveClasses.get(position).getEnd_time())>getTimeInSec(lastmodified))){
                holder.lcRecordingButton.setVisibility(View.GONE);
                holder.lcStartButton.setVisibility(View.VISIBLE);
                holder.lcStartButton.setEnabled(true);
                holder.lcStartButton.setAlpha(1f);
                holder.lcStartButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fetchData(liveClasses.get(position).getId());
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(liveClasses.get(position).getData().getMeeting_link()));
                        mContext.startActivity(intent);
                    }
                });
            } else{
                // A different day that has not started yet gets the same disabled, dimmed start
                // button as the same-day case.
                holder.lcRecordingButton.setVisibility(View.GONE);
                holder.lcStartButton.setVisibility(View.VISIBLE);
                holder.lcStartButton.setEnabled(false);
                holder.lcStartButton.setAlpha(0.4f);
           }

        }
    }

    /**
     * Posts {"live_class_id": id} to the attendance endpoint with the user's Authorization header.
     * If no network is available, it shows a toast and sends nothing. Results arrive
     * asynchronously through the callback on the main thread. A 401 forces a logout, any other
     * non-success status or a transport failure shows a retry toast, and a success is only logged.
     */
    private void fetchData(String live_class_id) {

        if (HelperUtil.isNetworkAvailable()) {

            Logger.i("---------------------");
            Logger.i("mark my attendance api:");
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("live_class_id", live_class_id);

            } catch (JSONException e) {
                // JSONObject.put declares a checked JSONException, so it is caught here. On
                // failure the stack trace is printed and the body is sent without the field.
                e.printStackTrace();
            }

            JsonParser jp = new JsonParser();
            String jsonString;
            // jsonObj is declared as a JSONObject, so the else branch always runs and serialises
            // it through the instrumentation helper.
            if (!(jsonObj instanceof JSONObject)) {
                jsonString = jsonObj.toString();
            } else {
                jsonString = JSONObjectInstrumentation.toString(jsonObj);
            }
            // The org.json text is re-parsed into a Gson JsonObject because the endpoint takes a
            // Gson body. The cast holds because the text is a JSON object.
            JsonObject body = (JsonObject) jp.parse(jsonString);

            // Only the Authorization value is taken from the header map built by HelperUtil.
            final Call<ResponseBody> call = taskService.postMarkMyAttendance(HelperUtil.getHeader().get("Authorization"),
                    body);
            Logger.i("Post api request to portal....");
            // call.request() builds the request without sending it. Here it is used only to log
            // the URL.
            Logger.i(call.request().url().toString());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.i("Data received with response code: " + response.code());
                    // 401 is checked before isSuccessful, so an expired session logs the user out
                    // instead of showing the retry toast.
                    if (response.code() == 401) {
                        ActivityUtil.forceLogout(mContext);
                        return;
                    }
                    if (response.isSuccessful()) {

                        // The response body is not read on success.
                        Logger.i("Successful response from mark my attendance api.");


                    } else {
                        // Any other unsuccessful code shows a retry toast.
                        Logger.d("Error posting mark my attendance api."+ " Response code: " + response.code());
                        ViewUtils.showToast(mContext, R.string.error_fetching_data_try_again);

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network failures are logged and the user sees a retry toast.
                    Logger.e("Error posting live class attenence api.");
                    ViewUtils.showToast(mContext, R.string.error_fetching_data_try_again);
                }
            });
        }
        else {
            ViewUtils.showToast(mContext, R.string.check_your_internet);
            Logger.i("Internet not available.");
        }
    }


    @Override
    public int getItemCount() {
        // The card count is the size of the list given to the constructor.
        return liveClasses.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding does not search the view
     * tree again.
     */
    public static class LiveClassesVHodler extends RecyclerView.ViewHolder {
        TextView subjectName,topicName,teacherName,time;
        ImageView lc_Logo;
        Button lcStartButton,lcRecordingButton;

        public LiveClassesVHodler(View itemView) {
            super(itemView);
            subjectName=(TextView) itemView.findViewById(R.id.lc_subject_name);
            teacherName=(TextView) itemView.findViewById(R.id.lc_teacher_name);
            topicName=(TextView) itemView.findViewById(R.id.lc_topic_name);
            time=(TextView) itemView.findViewById(R.id.lc_time);
            lc_Logo=(ImageView) itemView.findViewById(R.id.lc_logo);
            lcStartButton=(Button) itemView.findViewById(R.id.lc_start_btn);
            lcRecordingButton=(Button) itemView.findViewById(R.id.lc_recording_btn);
        }
    }

    /**
     * A 10-digit value is treated as seconds and multiplied by 1000, and any other length as
     * milliseconds. The result is formatted as 24-hour HH:mm in the default locale and time zone.
     */
    private   String getLocalTime(long pubTime)
    {
        Date date;
        if(String.valueOf(pubTime).length()==10){
           date = new Date(pubTime * 1000);
        }else{
           date = new Date(pubTime);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * Uses the same normalisation and formats to yyyy-MM-dd, so two results are equal exactly when
     * both instants fall on the same local calendar day.
     */
    private   String getLocalDate(long pubTime)
    {
        Date date;
        if(String.valueOf(pubTime).length()==10){
            date = new Date(pubTime * 1000);
        }else{
            date = new Date(pubTime);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    // Timestamps may arrive in seconds (10 digits) or in milliseconds.
    private   long getTimeInSec(long pubTime)
    {
        // Any length other than 10 is treated as milliseconds, and integer division drops the
        // remainder: 1234567890123 becomes 1234567890.
        if(String.valueOf(pubTime).length()==10){
            return pubTime;
        }else{
            return pubTime/1000;
        }
    }

    private void testIntent(int position) {

    }
}
