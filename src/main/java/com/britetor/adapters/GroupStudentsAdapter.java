/*
 * Shows each GroupStudents entry of a list as one row in a RecyclerView, with the row's text set
 * to the student's name. The adapter stores a reference to the list it is given, not a copy, so
 * later edits to that list are seen only after the adapter is told through one of its notify
 * methods.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.databinding.StudentListItemBinding;
import com.britetor.models.GroupStudents;

import java.util.List;

/**
 * The students of a class or section, one row each, for the profile's students sheet.
 */
public class GroupStudentsAdapter extends RecyclerView.Adapter<GroupStudentsAdapter.ViewHolder> {

    private Context mcontext;
    private List<GroupStudents> students;

    public GroupStudentsAdapter(Context context, List<GroupStudents> students) {
        this.mcontext = context;
        this.students = students;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False for attachToRoot because RecyclerView adds the row to the parent itself; the
        // parent still supplies the layout params.
        return new ViewHolder(StudentListItemBinding.inflate(LayoutInflater.from(mcontext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row's subjectClassName view carries the student's name.
        holder.binding.subjectClassName.setText(students.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final StudentListItemBinding binding;

        public ViewHolder(StudentListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
