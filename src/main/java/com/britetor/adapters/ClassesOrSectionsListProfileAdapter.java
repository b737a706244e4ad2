/*
 * Lists classes or sections by full name; tapping one fetches its students from the server and
 * shows them in a bottom sheet. onBindViewHolder wires the tap to getGroupStudents with the item's
 * id. Its asynchronous Retrofit callback forces a logout on 401, shows an error toast on other
 * unsuccessful codes, or stores the result in groupStudents and passes it to showListOfStudents.
 * That method builds the sheet around a GroupStudentsAdapter and shows it only if the hosting
 * activity is still alive.
 */
package com.britetor.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.britetor.R;
import com.britetor.models.ClassesProfile;
import com.britetor.models.GroupStudents;
import com.britetor.retrofit.LearnflixEndpoints;
import com.britetor.retrofit.RetrofitSingleton;
import com.britetor.utils.ActivityUtil;
import com.britetor.utils.HelperUtil;
import com.britetor.utils.ViewUtils;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassesOrSectionsListProfileAdapter extends RecyclerView.Adapter<ClassesOrSectionsListProfileAdapter.ViewHolder> {

    private Context mcontext;
    private List<ClassesProfile> classes;
    /**
     * Holds the most recent successful response; each tap that succeeds overwrites it.
     */
    private List<GroupStudents> groupStudents;
    /**
     * Static, so every instance of this adapter shares one endpoint object taken from
     * RetrofitSingleton.
     */
    private static LearnflixEndpoints taskService = RetrofitSingleton.getInstance().getLearnflixEndPoints();


    public ClassesOrSectionsListProfileAdapter(Context context, List<ClassesProfile> classes) {
        this.mcontext = context;
        this.classes = classes;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mcontext).inflate(R.layout.subject_list_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.textView.setText(classes.get(position).getFull_name());
        holder.textView.setOnClickListener(v->{
            // The id is turned into a string and sent as the slug. The name is used only for the
            // sheet's title.
            getGroupStudents(String.valueOf(classes.get(position).getId()), classes.get(position).getFull_name());
        });
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.subject_class_name);
        }


    }
    private void getGroupStudents(String slug, String name){
        // The request carries the header from HelperUtil. enqueue runs it off the main thread, and
        // on Android Retrofit delivers the callbacks back on the main thread.
        Call<List<GroupStudents>> call = taskService.getGroupStudentsForSelectedSectionOrClass(HelperUtil.getHeader(), slug);
        Logger.i("Making api request to portal....");
        Logger.i(call.request().url().toString());
        call.enqueue(new Callback<List<GroupStudents>>() {
            @Override
            public void onResponse(Call<List<GroupStudents>> call, Response<List<GroupStudents>> response) {
                Logger.i("Data received with response code: " + response.code());
                // A 401 is handled before the success check and ends the callback after the forced
                // logout, so neither a sheet nor a toast appears.
                if(response.code()==401){
                    ActivityUtil.forceLogout(mcontext);
                    return;
                }
                if(response.isSuccessful() ) {
                    groupStudents = response.body();
                    showListOfStudents(groupStudents, name);
                    Logger.e("fetching the sections is successful.");

                }else{
                    Logger.e("There was an error while fetching the sections for profile.");
                    ViewUtils.showToast(mcontext, "There was an error while fetching the data.");
                }
            }

            @Override
            public void onFailure(Call<List<GroupStudents>> call, Throwable t) {
                LogInstrumentation.d("Error", String.valueOf(t.getMessage()));
                Logger.d("Network error " + t.getMessage());
            }
        });

    }

    private void showListOfStudents(List<GroupStudents> groupStudents, String name) {
        View dialogView = LayoutInflater.from(mcontext).inflate(R.layout.pallet_group_students_list, null);
        TextView test_name = dialogView.findViewById(R.id.test_name_sr);
        TextView no_data_available = dialogView.findViewById(R.id.no_data_available);
        ImageView dialog_sr_close = dialogView.findViewById(R.id.dialog_sr_close);
        RecyclerView group_students_rcv = dialogView.findViewById(R.id.group_students_rcv);
        test_name.setText("Students Info: " +name);
        GroupStudentsAdapter adapter = new GroupStudentsAdapter(mcontext, groupStudents);

        group_students_rcv.setHasFixedSize(true);
        group_students_rcv.setLayoutManager(new LinearLayoutManager(mcontext));
        group_students_rcv.setAdapter(adapter);

        // An empty list swaps the list view for the no-data message; the adapter stays attached in
        // both cases.
        if(groupStudents.size() == 0){
            no_data_available.setVisibility(View.VISIBLE);
            group_students_rcv.setVisibility(View.GONE);
        }else{
            no_data_available.setVisibility(View.GONE);
            group_students_rcv.setVisibility(View.VISIBLE);
        }

        // A dialog needs a live activity window, so building stops here if the context is an
        // activity that is finishing or destroyed. That can happen when the response arrives after
        // the user has left. Contexts that are not activities pass this check.
        if (mcontext instanceof Activity && (((Activity) mcontext).isFinishing() || ((Activity) mcontext).isDestroyed())) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(mcontext, R.style.BottomSheetDialog);
        dialog.setContentView(dialogView);

        dialog_sr_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Not cancelable, so back presses and outside taps do not close it; only the close icon's
        // listener dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
