/*
 * Binds the calendar_day_layout view: a LinearLayout root holding one TextView with id
 * calendarDayText. inflate creates the view and bind finds that TextView, throwing
 * NullPointerException with its resource name when it is absent.
 */
package com.britetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.britetor.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view this binding resolves; it stays non-null for the binding's lifetime.
     */
    @NonNull
    public final TextView calendarDayText;

    private CalendarDayLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView calendarDayText) {
        this.rootView = rootView;
        this.calendarDayText = calendarDayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the LinearLayout root for bind; an attachToParent of true
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.calendarDayText;
            TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
            if (calendarDayText == null) {
                break missingId;
            }

            // Root cast to LinearLayout; a root of another class throws ClassCastException here
            // rather than the missing-id error.
            return new CalendarDayLayoutBinding((LinearLayout) rootView, calendarDayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
