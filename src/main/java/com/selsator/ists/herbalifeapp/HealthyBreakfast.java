/*
 * Fragment that only inflates the activity_breakfast_important layout for its page, passing false
 * so that the fragment framework, not the inflater, attaches the view to the container.
 */
package com.selsator.ists.herbalifeapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HealthyBreakfast extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View breakfastImportant = inflater.inflate(R.layout.activity_breakfast_important, container, false);

        return breakfastImportant;
    }
}
