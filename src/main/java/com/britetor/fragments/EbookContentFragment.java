package com.britetor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.britetor.databinding.FragmentEbookContentBinding;

/**
 * A page of the e-book menu pager (EbookMenuPagerAdapter: Content, Highlights, Bookmark). Its
 * layout, fragment_ebook_content, is an empty frame.
 */
public class EbookContentFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentEbookContentBinding.inflate(inflater, container, false).getRoot();
    }
}
