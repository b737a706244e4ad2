/*
 * Adapts a list of course names to a spinner. ArrayAdapter builds or reuses each row and binds the
 * string, and this class then sets one medium font on the returned text view, both in the closed
 * spinner and in its dropdown.
 */
package com.britetor.widgets;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.britetor.utils.FontUtils;

import java.util.List;

/**
 * Spinner adapter for the book (course) choices of the analytics screen, in the app's medium
 * font. The item layouts are single text views.
 */
public class ProductCourseSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Fetched once when the adapter is built and shared by every row it styles.
     */
    private final Typeface typeface = FontUtils.getFont(FontUtils.FontTypes.AVENIR_MEDIUM);

    public ProductCourseSpinnerAdapter(Activity activity, int resource, List<String> courses) {
        super(activity, resource, courses);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds only while the item layout's root is a TextView, which ArrayAdapter has
        // already filled with the string at this position.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Dropdown rows come through this separate call, so the font must be set here too.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
