/*
 * Shows each string in a list as one row in a RecyclerView, with the row's text set to that
 * string. The adapter holds the caller's list itself, so the list must be non-null, and later
 * changes show only after a notify call on the adapter.
 */
package com.britetor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.britetor.databinding.SubjectListItemBinding;

import java.util.List;

/**
 * The teacher's subjects on the profile, one chip each.
 */
public class SubjectListProfileAdapter extends RecyclerView.Adapter<SubjectListProfileAdapter.ViewHolder> {

    private Context mcontext;
    private List<String> subjects;

    public SubjectListProfileAdapter(Context context, List<String> subjects) {
        this.mcontext = context;
        this.subjects = subjects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, since RecyclerView attaches rows itself.
        return new ViewHolder(SubjectListItemBinding.inflate(LayoutInflater.from(mcontext), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The subject name string is used as the row text as it stands.
        holder.binding.subjectClassName.setText(subjects.get(position));
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final SubjectListItemBinding binding;

        public ViewHolder(SubjectListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
