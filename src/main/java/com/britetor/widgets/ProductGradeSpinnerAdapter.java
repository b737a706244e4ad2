/*
 * Adapts a list of grade names to a spinner. ArrayAdapter builds or reuses each row, and this
 * class then sets the caller's typeface on the text view, for the closed view and the dropdown
 * alike.
 */
package com.britetor.widgets;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Spinner adapter for the grade choices of the subscription screens, drawn in the given font.
 * The item layouts are single text views.
 */
public class ProductGradeSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Set once by the constructor and applied to every row this adapter returns.
     */
    private final Typeface typeface;

    public ProductGradeSpinnerAdapter(Activity activity, int resource, List<String> grades, Typeface typeface) {
        super(activity, resource, grades);
        this.typeface = typeface;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Set on every call, reused rows included, because convertView may come back from any
        // position.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // The dropdown list asks for its rows through this method, so without it they would keep
        // the layout's own font.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTypeface(typeface);
        return view;
    }
}
