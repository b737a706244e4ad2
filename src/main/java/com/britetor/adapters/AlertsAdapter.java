/*
 * Binds a list of alerts to cards and marks an alert viewed on the server when a non-teacher taps
 * it. Each card shows title and message, renders the message as HTML with tappable links when it
 * contains a paragraph tag, and greys out alerts that have a viewed time. A tap checks the start
 * time, opens a screen chosen by the alert's type or launch module, and then posts the viewed
 * state. Every outcome of that post asks the hosting AlertsActivity to refetch its alerts, so the
 * context must be that activity.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.R;
import com.britetor.activity.AlertsActivity;
import com.britetor.activity.CertificatesActivity;
import com.britetor.activity.K12HomeWorkPageActivity;
import com.britetor.activity.K12TestsPageActivity;
import com.britetor.activity.LiveClassesPageActivity;
import com.britetor.activity.NotificationActivity;
import com.britetor.models.AlertsDTO;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.FontUtils;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertsAdapter extends RecyclerView.Adapter<AlertsAdapter.AlertViewHolder> {
    /**
     * Retrofit endpoint set taken from the shared singleton and used only by postViewedState.
     */
    protected final LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();
    private Context mcontext;
    private List<AlertsDTO> alertslist;
    private boolean isTeacher = false;
    /**
     * The list is used as given and read at tap time by position, so it must not change between
     * binding and tapping. getUserObject() must be non-null here, and only the first role is
     * checked.
     */
    public AlertsAdapter(Context context, List<AlertsDTO> alertslistlist) {
        mcontext = context;
        alertslist = alertslistlist;
        if (SharedPreferencesUtil.getUserObject().getRoles().get(0).equalsIgnoreCase("teacher")){
            isTeacher = true;
        }
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlertViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.pallet_alert_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlertViewHolder holder, final int position) {
        holder.alertMessage.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_LIGHT));
        holder.alertTitle.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.alertMessage.setText(alertslist.get(position).getMessage());
        // A message with a paragraph tag is parsed as HTML, and LinkMovementMethod makes its links
        // tappable. The empty listener makes the message view clickable, so taps on it are handled
        // there and do not reach the card.
        if (alertslist.get(position).getMessage().contains("<p>")){
            holder.alertMessage.setText(Html.fromHtml(alertslist.get(position).getMessage()));
            holder.alertMessage.setMovementMethod(LinkMovementMethod.getInstance());
            holder.alertMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        else{
            // Clears the link handling a recycled holder may still have from an HTML alert.
            holder.alertMessage.setOnClickListener(null);
            holder.alertMessage.setMovementMethod(null);
        }
        holder.alertTitle.setText(alertslist.get(position).getTitle());

        // Both branches set colours, so a recycled card never keeps the viewed grey of another
        // alert.
        if (alertslist.get(position).getViewed_time() > 0){//if it was viewed
            holder.alertTitle.setTextColor(Color.LTGRAY);
            holder.alertMessage.setTextColor(Color.LTGRAY);
        }
        else{ //if it was not viewed
            holder.alertTitle.setTextColor(mcontext.getResources().getColor(R.color.theme_color));
            holder.alertMessage.setTextColor(mcontext.getResources().getColor(R.color.editTextColor));
        }

        // Teachers get no card listener, so tapping a card neither opens a screen nor marks the
        // alert viewed.
        if(!isTeacher){
            holder.alertCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    long currentDateTime = setTime(System.currentTimeMillis());


                    // start_time is compared against the current time in epoch seconds. An alert
                    // that starts later only shows a toast and is not marked viewed.
                    if(alertslist.get(position).getStart_time()>currentDateTime){
                        (Toast.makeText(mcontext, alertslist.get(position).getTitle()+" has not yet commenced", Toast.LENGTH_LONG)).show();
                    }
                    else{
                        // Alerts of type toc_add_on_resource or with no launch data are ignored on
                        // tap. The first matching branch below wins, so an alert whose type
                        // contains "certificates" opens certificates even if its module names
                        // another screen.
                        if ((!alertslist.get(position).getType().equalsIgnoreCase("toc_add_on_resource"))&&alertslist.get(position).getLaunch_data()!=null){
                            if(alertslist.get(position).getType().toLowerCase().contains("certificates")||alertslist.get(position).getLaunch_data().getModule().toLowerCase().contains("certificates")){
                                Intent intent = new Intent(mcontext, CertificatesActivity.class);
                                intent.putExtra("NOTIFICATION_LAUNCH_MODULE",alertslist.get(position).getLaunch_data().getModule());
                                // Certificates, notifications and live classes pass the metadata
                                // id, while homework and tests pass the published id.
                                intent.putExtra("NOTIFICATION_LAUNCH_PUB_ID",alertslist.get(position).getLaunch_data().getMetadata().getId());
                                // The context is cast to Activity for the slide-up transition, so
                                // it must be an Activity.
                                mcontext.startActivity(intent);
                                ((Activity)mcontext).overridePendingTransition(R.anim.slide_up, 0);

                            }
                            else if(alertslist.get(position).getType().equalsIgnoreCase("notification")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("notifications")){
                                Intent intent = new Intent(mcontext, NotificationActivity.class);
                                intent.putExtra("NOTIFICATION_LAUNCH_MODULE",alertslist.get(position).getLaunch_data().getModule());
                                intent.putExtra("NOTIFICATION_LAUNCH_PUB_ID",alertslist.get(position).getLaunch_data().getMetadata().getId());
                                mcontext.startActivity(intent);
                                ((Activity)mcontext).overridePendingTransition(R.anim.slide_up, 0);
                            }
                            else if(alertslist.get(position).getType().equalsIgnoreCase("live_class")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("live_classes")){
                                Intent intent = new Intent(mcontext, LiveClassesPageActivity.class);
                                intent.putExtra("NOTIFICATION_LAUNCH_MODULE",alertslist.get(position).getLaunch_data().getModule());
                                intent.putExtra("NOTIFICATION_LAUNCH_PUB_ID",alertslist.get(position).getLaunch_data().getMetadata().getId());
                                mcontext.startActivity(intent);
                                ((Activity)mcontext).overridePendingTransition(R.anim.slide_up, 0);
                            }
                            else if(alertslist.get(position).getType().equalsIgnoreCase("home_work_online")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("homework_assignment")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("homework_quiz")){
                                Intent intent = new Intent(mcontext, K12HomeWorkPageActivity.class);
                                intent.putExtra("NOTIFICATION_LAUNCH_MODULE",alertslist.get(position).getLaunch_data().getModule());
                                intent.putExtra("NOTIFICATION_LAUNCH_PUB_ID",alertslist.get(position).getLaunch_data().getMetadata().getPublished_id());
                                mcontext.startActivity(intent);
                                ((Activity)mcontext).overridePendingTransition(R.anim.slide_up, 0);

                            }
                            else if(alertslist.get(position).getType().equalsIgnoreCase("assessments_online")||alertslist.get(position).getType().equalsIgnoreCase("assessments_subjective_test")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("assessments_online")||alertslist.get(position).getLaunch_data().getModule().equalsIgnoreCase("assessments_pen_and_paper")){
                                Intent intent = new Intent(mcontext, K12TestsPageActivity.class);
                                intent.putExtra("NOTIFICATION_LAUNCH_MODULE",alertslist.get(position).getLaunch_data().getModule());
                                intent.putExtra("NOTIFICATION_LAUNCH_PUB_ID",alertslist.get(position).getLaunch_data().getMetadata().getPublished_id());
                                mcontext.startActivity(intent);
                                ((Activity)mcontext).overridePendingTransition(R.anim.slide_up, 0);

                            }
                            // This runs after any matched or unmatched branch, so every tap that
                            // passes the checks above marks the alert viewed. The list refetch
                            // starts once the post has completed.
                            postViewedState(alertslist.get(position).getId());
                        }
                    }
                }
            });
        }
    }


    /**
     * Returns epoch seconds. A 10-digit value is taken as seconds already; any other length is
     * treated as milliseconds and divided by 1000, so 1234567890123 gives 1234567890.
     */
    private long setTime(long currentDateTime) {
        long finalTime = 0;
        int previousTimeStamp = String.valueOf(currentDateTime).length();
        if (previousTimeStamp == 10){//already in seconds
            finalTime = currentDateTime;
        }
        else{//milliseconds, convert to seconds
            finalTime = (currentDateTime/1000);
        }
        return finalTime;
    }


    /**
     * Fire-and-forget: skipped without network. The viewed time is sent as epoch seconds in a
     * string. No response, including 401 or a failed "success", shows anything; every outcome
     * refetches the list.
     */
    private void postViewedState(String alertID) {
        if (HelperUtil.isNetworkAvailable()) {


            // Integer division drops the milliseconds, giving whole epoch seconds.
            long tsLong = new Date().getTime()/1000;
            String currentDateTime = String.valueOf(tsLong);


            Call<ResponseBody> call;

            // Only the Authorization header from this map is sent.
            final Map<String, String> headers = HelperUtil.getHeader();


            call = taskService.postAlertViewedState(headers.get("Authorization"), alertID, currentDateTime);
            Logger.i("Making api request to portal....");
            Logger.i(call.request().url().toString());
            // The call runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so touching the activity from them is allowed.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    Logger.i("Data received with response code: " + response.code());
                    ((AlertsActivity)mcontext).fetchNotificationsfromUrl();

                    // The refetch has already been requested above, so returning on 401 only skips
                    // the body parsing.
                    if (response.code() == 401) {
                        return;
                    }

                    if (response.isSuccessful()) {
                        try {

                            // The response body can be read only once. A body that is not JSON, or
                            // that has no "success" key, ends in a logged exception and nothing
                            // else.
                            JSONObject jsonObj = new JSONObject(response.body().string());
                            String success_status =  jsonObj.getString("success");
                            if (success_status.equalsIgnoreCase("true")){
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is logged and still refreshes the list.
                    Logger.d("Error fetching alerts. " + t.getMessage());
                    ((AlertsActivity)mcontext).fetchNotificationsfromUrl();
                }

            });
        } else {
            // Without network no post is made, but the list is still refetched.
            Logger.i("Missing internet connection.");
            ((AlertsActivity)mcontext).fetchNotificationsfromUrl();

        }
    }


    @Override
    public int getItemCount() {
        // Count follows the list passed to the constructor.
        return alertslist.size();
    }

    /**
     * Looks up the card's views once per holder so that each bind does not search the view tree
     * again.
     */
    public class AlertViewHolder extends RecyclerView.ViewHolder {
        private TextView alertMessage,alertTitle;
        private CardView alertCard;

        public AlertViewHolder(View itemView) {
            super(itemView);
            alertMessage = (TextView) itemView.findViewById(R.id.alert_message);
            alertTitle = (TextView) itemView.findViewById(R.id.alert_type);
            alertCard = (CardView) itemView.findViewById(R.id.alert_card);

        }
    }
}
