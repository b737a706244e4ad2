/*
 * Binds layout activity_home_page: inflate builds the view tree, bind finds 24 named views under
 * the root, and the resulting object exposes each one as a final field beside the RelativeLayout
 * root. All 24 are required, so a binding either holds every view or is not created at all. The
 * shimmer container is not kept as a plain view but wrapped in its own ShimmerBinding, so its
 * inner views are reached through that nested object. The fields are final, so a binding always
 * points at the views of the tree it was built from.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;
import com.britetor.widgets.NonScrollRecyclerView;

public final class ActivityHomePageBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the same view handed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView alertNotify;

    @NonNull
    public final RelativeLayout alertRlayout;

    @NonNull
    public final NonScrollRecyclerView bookshelfList;

    @NonNull
    public final RelativeLayout certRlayout;

    @NonNull
    public final TextView certificateCount;

    @NonNull
    public final ImageView certificateIcon;

    @NonNull
    public final ImageView filterBooks;

    @NonNull
    public final TextView homeGreeting;

    @NonNull
    public final TextView homeHeading;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final LinearLayout profileLayout;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ImageView qrScanner;

    @NonNull
    public final LinearLayout resumeCard;

    @NonNull
    public final TextView resumeChapter;

    @NonNull
    public final TextView resumeLearning;

    @NonNull
    public final TextView resumeMilestone;

    @NonNull
    public final TextView resumeSubject;

    @NonNull
    public final TextView resumeTopic;

    @NonNull
    public final TextView selectedGradeSubjTxtview;

    /**
     * Not a view but the binding built from the shimmer container view, so that view and its inner
     * views are reached through this object rather than directly.
     */
    @NonNull
    public final ShimmerBinding shimmerViewContainer;

    @NonNull
    public final RelativeLayout subscriptionButton;

    @NonNull
    public final TextView subscriptionButtonTextView;

    private ActivityHomePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertNotify,
            @NonNull RelativeLayout alertRlayout, @NonNull NonScrollRecyclerView bookshelfList,
            @NonNull RelativeLayout certRlayout, @NonNull TextView certificateCount,
            @NonNull ImageView certificateIcon, @NonNull ImageView filterBooks,
            @NonNull TextView homeGreeting, @NonNull TextView homeHeading,
            @NonNull ImageView notificationIcon, @NonNull ImageView profile,
            @NonNull LinearLayout profileLayout, @NonNull ProgressBar progress,
            @NonNull ImageView qrScanner, @NonNull LinearLayout resumeCard,
            @NonNull TextView resumeChapter, @NonNull TextView resumeLearning,
            @NonNull TextView resumeMilestone, @NonNull TextView resumeSubject,
            @NonNull TextView resumeTopic, @NonNull TextView selectedGradeSubjTxtview,
            @NonNull ShimmerBinding shimmerViewContainer,
            @NonNull RelativeLayout subscriptionButton,
            @NonNull TextView subscriptionButtonTextView) {
        this.rootView = rootView;
        this.alertNotify = alertNotify;
        this.alertRlayout = alertRlayout;
        this.bookshelfList = bookshelfList;
        this.certRlayout = certRlayout;
        this.certificateCount = certificateCount;
        this.certificateIcon = certificateIcon;
        this.filterBooks = filterBooks;
        this.homeGreeting = homeGreeting;
        this.homeHeading = homeHeading;
        this.notificationIcon = notificationIcon;
        this.profile = profile;
        this.profileLayout = profileLayout;
        this.progress = progress;
        this.qrScanner = qrScanner;
        this.resumeCard = resumeCard;
        this.resumeChapter = resumeChapter;
        this.resumeLearning = resumeLearning;
        this.resumeMilestone = resumeMilestone;
        this.resumeSubject = resumeSubject;
        this.resumeTopic = resumeTopic;
        this.selectedGradeSubjTxtview = selectedGradeSubjTxtview;
        this.shimmerViewContainer = shimmerViewContainer;
        this.subscriptionButton = subscriptionButton;
        this.subscriptionButtonTextView = subscriptionButtonTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, left
        // for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. Attaching happens
        // in the next step, and attachToParent true requires a non-null parent because addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both cases, so inflating here and binding an existing view
        // share one lookup path.
        return bind(root);
    }

    @NonNull
    public static ActivityHomePageBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found, and later views are never searched. If, say, progress is missing, the
        // first twelve lookups succeed, id holds R.id.progress, and the exception names that id.
        missingId: {
            id = R.id.alert_notify;
            ImageView alertNotify = ViewBindings.findChildViewById(rootView, id);
            if (alertNotify == null) {
                break missingId;
            }

            id = R.id.alert_rlayout;
            RelativeLayout alertRlayout = ViewBindings.findChildViewById(rootView, id);
            if (alertRlayout == null) {
                break missingId;
            }

            id = R.id.bookshelfList;
            // The found view must be a NonScrollRecyclerView. A view of another type under this id
            // makes the generic lookup fail with ClassCastException at this assignment, not with a
            // missing-view error.
            NonScrollRecyclerView bookshelfList = ViewBindings.findChildViewById(rootView, id);
            if (bookshelfList == null) {
                break missingId;
            }

            id = R.id.cert_rlayout;
            RelativeLayout certRlayout = ViewBindings.findChildViewById(rootView, id);
            if (certRlayout == null) {
                break missingId;
            }

            id = R.id.certificate_count;
            TextView certificateCount = ViewBindings.findChildViewById(rootView, id);
            if (certificateCount == null) {
                break missingId;
            }

            id = R.id.certificate_icon;
            ImageView certificateIcon = ViewBindings.findChildViewById(rootView, id);
            if (certificateIcon == null) {
                break missingId;
            }

            id = R.id.filter_books;
            ImageView filterBooks = ViewBindings.findChildViewById(rootView, id);
            if (filterBooks == null) {
                break missingId;
            }

            id = R.id.homeGreeting;
            TextView homeGreeting = ViewBindings.findChildViewById(rootView, id);
            if (homeGreeting == null) {
                break missingId;
            }

            id = R.id.homeHeading;
            TextView homeHeading = ViewBindings.findChildViewById(rootView, id);
            if (homeHeading == null) {
                break missingId;
            }

            id = R.id.notification_icon;
            ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
            if (notificationIcon == null) {
                break missingId;
            }

            id = R.id.profile;
            ImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.profile_layout;
            LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
            if (profileLayout == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.qrScanner;
            ImageView qrScanner = ViewBindings.findChildViewById(rootView, id);
            if (qrScanner == null) {
                break missingId;
            }

            id = R.id.resumeCard;
            LinearLayout resumeCard = ViewBindings.findChildViewById(rootView, id);
            if (resumeCard == null) {
                break missingId;
            }

            id = R.id.resumeChapter;
            TextView resumeChapter = ViewBindings.findChildViewById(rootView, id);
            if (resumeChapter == null) {
                break missingId;
            }

            id = R.id.resumeLearning;
            TextView resumeLearning = ViewBindings.findChildViewById(rootView, id);
            if (resumeLearning == null) {
                break missingId;
            }

            id = R.id.resumeMilestone;
            TextView resumeMilestone = ViewBindings.findChildViewById(rootView, id);
            if (resumeMilestone == null) {
                break missingId;
            }

            id = R.id.resumeSubject;
            TextView resumeSubject = ViewBindings.findChildViewById(rootView, id);
            if (resumeSubject == null) {
                break missingId;
            }

            id = R.id.resumeTopic;
            TextView resumeTopic = ViewBindings.findChildViewById(rootView, id);
            if (resumeTopic == null) {
                break missingId;
            }

            id = R.id.selected_grade_subj_txtview;
            TextView selectedGradeSubjTxtview = ViewBindings.findChildViewById(rootView, id);
            if (selectedGradeSubjTxtview == null) {
                break missingId;
            }

            id = R.id.shimmerViewContainer;
            // Looked up as a plain View because only the binding built from it next is kept.
            View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }
            // ShimmerBinding.bind runs before the last two lookups, so an exception from it stops
            // binding before subscriptionButton and subscriptionButtonTextView are checked. Its
            // result, not the raw view, goes into the constructor.
            ShimmerBinding binding_shimmerViewContainer = ShimmerBinding.bind(shimmerViewContainer);

            id = R.id.subscriptionButton;
            RelativeLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionButton == null) {
                break missingId;
            }

            id = R.id.subscriptionButtonTextView;
            TextView subscriptionButtonTextView = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionButtonTextView == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded. The root cast assumes the layout's top
            // view is a RelativeLayout and throws ClassCastException otherwise.
            return new ActivityHomePageBinding((RelativeLayout) rootView, alertNotify,
                    alertRlayout, bookshelfList, certRlayout, certificateCount, certificateIcon,
                    filterBooks, homeGreeting, homeHeading, notificationIcon, profile, profileLayout,
                    progress, qrScanner, resumeCard, resumeChapter, resumeLearning, resumeMilestone,
                    resumeSubject, resumeTopic, selectedGradeSubjTxtview, binding_shimmerViewContainer,
                    subscriptionButton, subscriptionButtonTextView);
        }
        // getResourceName gives the full name of the id in package:type/entry form, so a missing
        // progress view would be reported with a name ending in id/progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
