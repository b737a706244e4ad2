/*
 * Screen that lists the child entries of a Toc passed in through the launching intent, using a
 * vertical RecyclerView. onCreate reads the Toc, binds views, and builds the adapter. onResume
 * asks that adapter to redraw, so the list reflects any change to the shared child data.
 */
package com.britetor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetor.R;
import com.britetor.activity.players.BaseActivity;
import com.britetor.adapters.TestListViewAdapter;
import com.britetor.models.Toc;
import com.britetor.utils.FontUtils;
import com.britetor.utils.ViewUtils;

public class SelectTestActivity extends BaseActivity {

    /**
     * Replaced in onCreate by the intent extra, which may be null.
     */
    private Toc toc = new Toc();

    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.testList)
    RecyclerView testListView;

    private TestListViewAdapter testListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the serialized Toc stored under the "TOC" extra key. It is checked for null only
        // after the layout is set and views are bound.
        toc = (Toc) getIntent().getExtras().getSerializable("TOC");
        setContentView(R.layout.fragment_objective_tests_select_screen);
        ButterKnife.bind(this);

        // Without a Toc there is nothing to list. The screen shows a toast, finishes, and returns
        // so no field below is touched.
        if(toc == null){
            ViewUtils.showToast(this, R.string.something_went_wrong);
            finish();
            return;
        }
        header.setText(toc.getName());
        header.setTypeface(FontUtils.getFont(FontUtils.FontTypes.AVENIR_BLACK));
        // The fourth adapter argument is false only when the Toc name contains "ubjective".
        // Otherwise it is true. The first boolean is true in both cases.
        if(toc.getName().contains("ubjective")) {
            testListViewAdapter = new TestListViewAdapter(this, toc.getChilds(), true, false);
        }else{
            testListViewAdapter = new TestListViewAdapter(this, toc.getChilds(), true, true);
        }
        setAdapter(testListView, testListViewAdapter);
        testListView.setAdapter(testListViewAdapter);
    }

    /**
     * Sets a linear layout manager and default animator before attaching the adapter, then asks
     * for a full redraw.
     */
    private void setAdapter(RecyclerView recyclerView, TestListViewAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter stays null when onCreate finished early for a missing Toc.
        if(testListViewAdapter != null) {
            testListViewAdapter.notifyDataSetChanged();
        }
    }
}
