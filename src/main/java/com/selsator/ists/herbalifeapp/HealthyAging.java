/*
 * Fragment that only inflates the activity_healthy_aging layout for its page, passing false so
 * that the fragment framework, not the inflater, attaches the view to the container.
 */
package com.selsator.ists.herbalifeapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HealthyAging extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View healthyAging = inflater.inflate(R.layout.activity_healthy_aging, container, false);
        return healthyAging;
    }
}
