/*
 * Hosts the profile form as three swipeable pages. onCreate attaches a FragmentStatePagerAdapter
 * that builds a fresh fragment for each position: first, second, then third. getCount fixes the
 * number of pages at three.
 */
package com.selsator.ists.herbalifeapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Three-page profile form (personal details, water and activity, health priorities).
 */
public class UserInputActivity extends FragmentActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_input_pager);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new UserInputPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and keep only their saved state, so
     * getItem is called again to rebuild them.
     */
    public class UserInputPagerAdapter extends FragmentStatePagerAdapter {

        public UserInputPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 yields the third page. With getCount at 3, the pager
            // only asks for positions 0 to 2.
            switch (position) {
                case 0:
                    return new UserInputFirstFragment();
                case 1:
                    return new UserInputSecondFragment();
                default:
                    return new UserInputThirdFragment();
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
