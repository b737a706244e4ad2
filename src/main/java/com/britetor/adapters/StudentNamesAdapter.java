/*
 * Shows one row per student with present and absent buttons, marking the choice by button
 * background and writing the chosen attendance ID into that student's entry. The constructor finds
 * the present and absent IDs once, from the attendance values passed in. onBindViewHolder draws
 * each row from its entry's ID. A click rewrites that ID, asks the activity to recalculate, and
 * redraws every row. All edits go to the adapter's own copy of the list, which getAttendanceData
 * returns.
 */
package com.britetor.adapters;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britetor.MarkAttendanceActivity;
import com.britetor.R;
import com.britetor.models.GetAttendanceForTeacher;
import com.britetor.models.KnowAttendanceValues;

import java.util.ArrayList;
import java.util.List;

public class StudentNamesAdapter extends RecyclerView.Adapter<StudentNamesAdapter.ViewHolder> {

    private List<GetAttendanceForTeacher> studentsData;
    private List<GetAttendanceForTeacher> originalStudentsData;
    private KnowAttendanceValues knowAttendanceValues=new KnowAttendanceValues();
    /**
     * IDs found in the constructor. Each stays empty when no attendance value name matches, or
     * when no attendance values are passed in.
     */
    private String presentUID="",absentUID="";
    private MarkAttendanceActivity markAttendanceActivity;
    public StudentNamesAdapter(MarkAttendanceActivity markAttendanceActivity,List<GetAttendanceForTeacher> data, KnowAttendanceValues knowAttendanceValues) {
        this.markAttendanceActivity=markAttendanceActivity;
        this.originalStudentsData = data;
        // The copy means updateData's clear and addAll change only this adapter's list, never the
        // list the caller passed in.
        this.studentsData = new ArrayList<>(data);
        this.knowAttendanceValues=knowAttendanceValues;
        if (knowAttendanceValues!=null)
        for (KnowAttendanceValues.AttendanceValue attendanceValue:knowAttendanceValues.getAttendance_values()){
            // An exact, case-sensitive name replaces any earlier value, so the last exact match
            // wins. With entries ("Present late", 7) then ("Present", 3), presentUID is set to 7
            // by the substring fallback and then to 3 by the exact match. Because of the else-if,
            // a name containing both words only counts as present.
            if ("Present".equals(attendanceValue.getName())) {
                presentUID=attendanceValue.getId();
            } else if ("Absent".equals(attendanceValue.getName())) {
                absentUID= attendanceValue.getId();
            }
            // The substring match is a fallback that only fills a UID that is still empty, so an
            // exact match is never overwritten. Among substring matches, the first entry wins.
            if (attendanceValue.getName().toLowerCase().contains("present")){
                if (presentUID.isEmpty()) presentUID=attendanceValue.getId();
            }
            else if (attendanceValue.getName().toLowerCase().contains("absent")){
                if (absentUID.isEmpty()) absentUID=attendanceValue.getId();
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView studentNo;
        public TextView studentName;
        public ImageView editIcon;
        public RadioGroup radioGroup;
        public RadioButton present;
        public RadioButton absent;
        public ViewHolder(View itemView) {
            super(itemView);
            studentNo = itemView.findViewById(R.id.student_no);
            studentName = itemView.findViewById(R.id.student_name);
            radioGroup = itemView.findViewById(R.id.attendanceRadioGroup);
            present = itemView.findViewById(R.id.radioPresent);
            absent = itemView.findViewById(R.id.radioAbsent);
        }
    }

    /**
     * Refills the working list in place, so a list returned earlier by getAttendanceData shows the
     * new entries. The whole set is redrawn because no positions are tracked.
     */
    public void updateData(List<GetAttendanceForTeacher> newData) {
        studentsData.clear();
        studentsData.addAll(newData);
        notifyDataSetChanged();
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_attendance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set student data
        holder.studentNo.setText(String.valueOf(position+1));
        // The number shown just before this is the position plus one, so the first row reads 1.
        holder.studentName.setText(studentsData.get(position).getStudent_name());

        // Set initial state
        if (studentsData.get(position).getAttendance_id()==null||studentsData.get(position).getAttendance_id().equalsIgnoreCase("")){
            holder.absent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
            holder.present.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
        }
        // The ID is compared case-insensitively with the IDs found in the constructor. Absent is
        // tested only when the ID is not the present one, and each branch also resets the other
        // button.
        if (studentsData.get(position).getAttendance_id()!=null&&studentsData.get(position).getAttendance_id().equalsIgnoreCase(presentUID)) {
            holder.present.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_student_present));
            holder.absent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
        } else if (studentsData.get(position).getAttendance_id()!=null&&studentsData.get(position).getAttendance_id().equalsIgnoreCase(absentUID)) {
            holder.absent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_student_absent));
            holder.present.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
        }

        // Handle radio button clicks
        holder.present.setOnClickListener(v -> handleRadioButtonClick(holder, position, true));
        // Both click handlers capture this bind's holder and position, and pass true for present
        // or false for absent.
        holder.absent.setOnClickListener(v -> handleRadioButtonClick(holder, position, false));
    }

    /**
     * Updates both backgrounds right away, then stores presentUID or absentUID in the entry. The
     * activity therefore recalculates only after the entry has its new value.
     */
    private void handleRadioButtonClick(ViewHolder holder, int position, boolean isPresent) {
        studentsData.get(position).setAttendance_id("");
            if (isPresent) {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_student_present);
                holder.present.setBackground(drawable);
                holder.absent.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
                studentsData.get(position).setAttendance_id(presentUID);
            } else {
                Drawable drawable = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_student_absent);
                holder.absent.setBackground(drawable);
                holder.present.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_student_attend_radio));
                studentsData.get(position).setAttendance_id(absentUID);
            }
        // An adapter built without an activity still records the choice, but skips the
        // recalculation.
        if (markAttendanceActivity!=null) {
            markAttendanceActivity.calculateAttendanceValues();
        }
        // Rebinds every row, so each one is redrawn from the updated list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return studentsData.size();
    }

    /**
     * Returns the working list itself, including every choice made through the buttons.
     */
    public List<GetAttendanceForTeacher> getAttendanceData() {
        return studentsData;
    }
}
