/*
 * Hosts a swipeable pager of three fragment pages above a row of dot indicators. onCreate draws
 * the dots for page 0, then attaches the adapter and a listener that redraws the dots each time a
 * page is selected, so the highlighted dot follows the visible page. The adapter creates fragments
 * by position and records each live instance in a sparse array, so the fragment currently shown at
 * a position can be fetched while it exists.
 */
package com.selsator.ists.herbalifeapp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HealthyAgingBreakfastActivity extends FragmentActivity {

    private LinearLayout dotsLayout;
    private TextView[] dots;
    private MyViewPagerAdapter myViewPagerAdapter;
    FragmentManager fm;

    /**
     * Only page selection does anything; the dots are rebuilt for the newly selected position.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener()
    {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            Log.i("onPageSelected",""+position);

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    
    public ViewPager viewPager;
    ImageButton profilebtn;
    FragmentTransaction transaction;
    FragmentManager fragmentManager;
    MyViewPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthy_aging_breakfast);


        viewPager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);

        // Runs after dotsLayout is found and before the pager has an adapter, so the first page
        // has its dots from the start.
        addBottomDots(0);

        fm = getSupportFragmentManager();

        pagerAdapter = new MyViewPagerAdapter(fm);
        // Called while the pager still has no adapter, so the pager opens on page 0, matching the
        // dots drawn for page 0.
        viewPager.setCurrentItem(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        }

    /**
     * A state pager adapter destroys fragments that move off screen and saves their state, so
     * registeredFragments holds only the fragments that currently exist.
     */
    public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
            private LayoutInflater layoutInflater;

            SparseArray<Fragment> registeredFragments = new SparseArray<>();

            public MyViewPagerAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override

            public Fragment getItem(int position) {


                // Positions 0 to 2 match getCount; only the first page receives arguments, with
                // "current_page" set to position + 1, which is 1.
                switch (position) {
                    case 0:
                        HealthyAging healthyAging= new HealthyAging();

                        // pass the page number to the fragment
                        Bundle args = new Bundle();
                        args.putInt("current_page", position + 1);
                        healthyAging.setArguments(args);

                        return healthyAging;
                    case 1:
                        return new HealthyBreakfast();
                    case 2:
                        return new BreakfastQuestions();

                }
                // Reached only for positions beyond 2, which getCount keeps the pager from asking
                // for.
                return null;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass may return a fragment restored from saved state instead of a new
                // one from getItem, so the returned instance is the one recorded.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                registeredFragments.put(position, fragment);
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The entry is dropped before the superclass destroys the fragment, so
                // getRegisteredFragment never returns a destroyed page.
                registeredFragments.remove(position);
                super.destroyItem(container, position, object);
            }

            /**
             * Returns null for any position whose fragment is not currently instantiated.
             */
            public Fragment getRegisteredFragment(int position) {
                return registeredFragments.get(position);
            }


            @Override
            public int getCount() {
                // Must match the three dots and the three getItem cases.
                return 3;
            }
        }

        /**
         * Rebuilds all three dots: each gets the inactive colour at index currentPage, then the
         * current dot gets the active colour at that same index. Both colour arrays therefore need
         * at least three entries; on page 2, for example, every dot uses colorsInactive[2] and the
         * third uses colorsActive[2].
         */
        private void addBottomDots(int currentPage) {

        dots = new TextView[3];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        // Clearing first keeps dots from piling up each time the page changes.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(55);
            dots[i].setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);

        }

        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }


}
