/*
 * Binds layout activity_k12_homework_page: inflate builds the tree from the layout, bind searches
 * it in a fixed order, and the private constructor keeps what was found in final fields beside the
 * RelativeLayout root. Among the views are a TabLayout, a ViewPager, a subject Spinner and two
 * test Buttons. A caller reads them from the fields after one inflate or bind call.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.britetor.R;

/**
 * Binds the 13 named views of layout activity_k12_homework_page. Each field except tabItem through
 * tabItem4 is non-null, since bind() throws before reaching the constructor if any other lookup
 * fails.
 */
public final class ActivityK12HomeworkPageBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view given to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButtonTestsK12;

    @NonNull
    public final TextView layoutNameK12;

    @NonNull
    public final Button objectiveTestBtn;

    @NonNull
    public final Spinner subjectSpinner;

    @NonNull
    public final Button subjectiveTestBtn;

    /**
     * tabItem through tabItem4 are all typed TabItem, and are null when the TabLayout has consumed
     * them instead of keeping them as child views.
     */
    @Nullable
    public final TabItem tabItem;

    @Nullable
    public final TabItem tabItem2;

    @Nullable
    public final TabItem tabItem3;

    @Nullable
    public final TabItem tabItem4;

    /**
     * Required even though the tab items are optional; bind fails when this TabLayout is absent.
     */
    @NonNull
    public final TabLayout tabsTestsK12;

    @NonNull
    public final LinearLayout testsSelBtns;

    @NonNull
    public final ViewPager testsviewPagerK12;

    @NonNull
    public final LinearLayout topbarTest;

    /**
     * Only bind calls this, so the four TabItem arguments arrive as found, possibly null, while
     * every other argument has already been checked non-null.
     */
    private ActivityK12HomeworkPageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backButtonTestsK12, @NonNull TextView layoutNameK12,
            @NonNull Button objectiveTestBtn, @NonNull Spinner subjectSpinner,
            @NonNull Button subjectiveTestBtn, @Nullable TabItem tabItem, @Nullable TabItem tabItem2,
            @Nullable TabItem tabItem3, @Nullable TabItem tabItem4, @NonNull TabLayout tabsTestsK12,
            @NonNull LinearLayout testsSelBtns, @NonNull ViewPager testsviewPagerK12,
            @NonNull LinearLayout topbarTest) {
        this.rootView = rootView;
        this.backButtonTestsK12 = backButtonTestsK12;
        this.layoutNameK12 = layoutNameK12;
        this.objectiveTestBtn = objectiveTestBtn;
        this.subjectSpinner = subjectSpinner;
        this.subjectiveTestBtn = subjectiveTestBtn;
        this.tabItem = tabItem;
        this.tabItem2 = tabItem2;
        this.tabItem3 = tabItem3;
        this.tabItem4 = tabItem4;
        this.tabsTestsK12 = tabsTestsK12;
        this.testsSelBtns = testsSelBtns;
        this.testsviewPagerK12 = testsviewPagerK12;
        this.topbarTest = topbarTest;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityK12HomeworkPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityK12HomeworkPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout params while inflating. Attaching is done next,
        // and attachToParent true needs a non-null parent since addView is called on it.
        View root = inflater.inflate(R.layout.activity_k12_homework_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityK12HomeworkPageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // The first required view not found breaks out with id still naming it, and later views
        // are not searched.
        missingId: {
            id = R.id.backButtonTestsK12;
            ImageView backButtonTestsK12 = ViewBindings.findChildViewById(rootView, id);
            if (backButtonTestsK12 == null) {
                break missingId;
            }

            id = R.id.layoutName_k12;
            TextView layoutNameK12 = ViewBindings.findChildViewById(rootView, id);
            if (layoutNameK12 == null) {
                break missingId;
            }

            id = R.id.objective_test_btn;
            Button objectiveTestBtn = ViewBindings.findChildViewById(rootView, id);
            if (objectiveTestBtn == null) {
                break missingId;
            }

            id = R.id.subject_spinner;
            Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (subjectSpinner == null) {
                break missingId;
            }

            id = R.id.subjective_test_btn;
            Button subjectiveTestBtn = ViewBindings.findChildViewById(rootView, id);
            if (subjectiveTestBtn == null) {
                break missingId;
            }

            // The tab item lookups have no null check, so binding continues when they are absent.
            // id is reassigned for them but never reported, because the next lookup sets it to
            // R.id.tabsTests_k12 before any break can happen.
            id = R.id.tabItem;
            TabItem tabItem = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tabItem2;
            TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tabItem3;
            TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.tabItem4;
            TabItem tabItem4 = ViewBindings.findChildViewById(rootView, id);

            // Example: with all four tab items absent and this TabLayout present, tabItem through
            // tabItem4 end up null and bind goes on to tests_sel_btns. With this TabLayout absent,
            // the exception names tabsTests_k12.
            id = R.id.tabsTests_k12;
            TabLayout tabsTestsK12 = ViewBindings.findChildViewById(rootView, id);
            if (tabsTestsK12 == null) {
                break missingId;
            }

            id = R.id.tests_sel_btns;
            LinearLayout testsSelBtns = ViewBindings.findChildViewById(rootView, id);
            if (testsSelBtns == null) {
                break missingId;
            }

            id = R.id.testsviewPager_k12;
            ViewPager testsviewPagerK12 = ViewBindings.findChildViewById(rootView, id);
            if (testsviewPagerK12 == null) {
                break missingId;
            }

            id = R.id.topbar_test;
            LinearLayout topbarTest = ViewBindings.findChildViewById(rootView, id);
            if (topbarTest == null) {
                break missingId;
            }

            // Reached only once the nine required lookups succeed; a root that is not a
            // RelativeLayout makes this cast throw ClassCastException.
            return new ActivityK12HomeworkPageBinding((RelativeLayout) rootView, backButtonTestsK12,
                    layoutNameK12, objectiveTestBtn, subjectSpinner, subjectiveTestBtn, tabItem,
                    tabItem2, tabItem3, tabItem4, tabsTestsK12, testsSelBtns, testsviewPagerK12,
                    topbarTest);
        }
        // The message uses the id's full resource name from getResourceName, in package:type/entry
        // form, so it can only name one of the nine required ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
