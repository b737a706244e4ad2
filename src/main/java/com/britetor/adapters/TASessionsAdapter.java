/*
 * Shows the sessions of a single day, each with its name, a status badge and the day's date.
 * Tapping a session's edit icon opens the attendance screen for it. All rows share one date, given
 * in seconds at construction, while each row's badge comes from its Session's status and holiday
 * flags. The badge is reset to Pending on every bind before the flags are applied, so recycled
 * rows never keep an earlier row's badge.
 */
package com.britetor.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.MarkAttendanceActivity;
import com.britetor.R;
import com.britetor.models.DayAndSessionWiseAttendance;
import com.britetor.utils.FontUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TASessionsAdapter extends RecyclerView.Adapter<TASessionsAdapter.ViewHolder> {

    private List<DayAndSessionWiseAttendance.Session> sessions;
    /**
     * Day of the sessions in seconds since the epoch, shared by every row and passed on to
     * MarkAttendanceActivity.
     */
    private int sessionDate;

    public TASessionsAdapter(List<DayAndSessionWiseAttendance.Session> sessions, int sessionDate) {
        this.sessions = sessions;
        this.sessionDate = sessionDate;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_session, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.sessionName.setText(sessions.get(position).getSession_name());

        //Typeface
        holder.sessionName.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM));
        holder.sessionDate.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_ROMAN));

        //Default to pending status
        holder.sessionStatusTV.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_pending));
        holder.sessionStatusTV.setText("Pending");
        holder.sessionStatusTV.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.attendance_pending_text_color));

        // Badge precedence: a session with status true shows Done even if it is also a holiday.
        // Only a session without status but with the holiday flag shows Holiday, and all others
        // stay Pending.
        if (sessions.get(position).isStatus()) {
            holder.sessionStatusTV.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_done));
            holder.sessionStatusTV.setText("Done");
            holder.sessionStatusTV.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.attendance_done_text_color));
        }
        //If session is having no status and is a holiday
        if (!sessions.get(position).isStatus() && sessions.get(position).isIs_holiday()) {
            holder.sessionStatusTV.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_holiday));
            holder.sessionStatusTV.setText("Holiday");
            holder.sessionStatusTV.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
        }
        holder.sessionDate.setText(getMonthAndDay());

        // The activity receives both values as strings; for example, session number 3 is sent as
        // "3". The session is read from the list at tap time, at the position captured during this
        // bind.
        holder.editIcon.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), MarkAttendanceActivity.class);
            intent.putExtra("sessionDate", String.valueOf(sessionDate));
            intent.putExtra("session_no", String.valueOf(sessions.get(position).getSession_no()));
            view.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {

        return sessions.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView sessionName;
        public ImageView sessionStatus;
        public TextView sessionStatusTV;
        public TextView sessionDate;
        public ImageView editIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            sessionName = (TextView) itemView.findViewById(R.id.session_name);
            sessionStatus = (ImageView) itemView.findViewById(R.id.session_status);
            sessionStatusTV = (TextView) itemView.findViewById(R.id.session_status_tv);
            sessionDate = (TextView) itemView.findViewById(R.id.session_date);
            editIcon = (ImageView) itemView.findViewById(R.id.edit_icon);
        }
    }

    /**
     * Formats sessionDate as an abbreviated month name and day of month in the device's default
     * locale. Multiplying by 1000L widens to long before the multiply, so a seconds value such as
     * 2000000000 becomes 2000000000000 milliseconds without int overflow.
     */
    private String getMonthAndDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d", Locale.getDefault());
        return dateFormat.format(new Date(sessionDate * 1000L));
    }
}
