/*
 * Fragment with ten yes/no switches that keeps a running tally of how many are turned on and shows
 * it in a sentence below them. Every switch reports to the one onCheckedChanged, which moves the
 * tally up or down and rewrites the answer text. The yes button opens BadBreakfastActivity
 * whatever the tally is. count and answerText are static, so every instance of this fragment
 * shares them, and onCreateView sets count back to zero each time a view is built.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class BreakfastQuestions extends Fragment implements CompoundButton.OnCheckedChangeListener{
    /**
     * Tapping it opens BadBreakfastActivity; it is assigned in onCreateView, so it is null until
     * the first view has been built.
     */
    ImageView mBtnYes;
    /**
     * The answer text view of this instance's current view.
     */
    TextView mAnswerText;
    /**
     * Static, so it is shared by all instances; it is reset whenever a view is created, so it
     * equals the number of checked switches, 0 to 10.
     */
    private static int count=0;
    /**
     * Holds the last message built; each branch assigns it just before passing it to setText, so
     * an old value is never the one displayed.
     */
    private static String answerText;

    /**
     * Builds the view each time the fragment's view is created, and starts count at zero.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it here and then again.
        View mRootView=inflater.inflate(R.layout.activity_breakfast_questions,container,false);
        count=0;
        SwitchCompat mSwitchFirst = (SwitchCompat) mRootView.findViewById(R.id.first);
        SwitchCompat mSwitchSecond = (SwitchCompat) mRootView.findViewById(R.id.second);
        SwitchCompat mSwitchThird = (SwitchCompat) mRootView.findViewById(R.id.third);
        SwitchCompat mSwitchFourth = (SwitchCompat) mRootView.findViewById(R.id.fourth);
        SwitchCompat mSwitchFifth = (SwitchCompat) mRootView.findViewById(R.id.fith);
        SwitchCompat mSwitchSixth = (SwitchCompat) mRootView.findViewById(R.id.sixth);
        SwitchCompat mSwitchSeventh = (SwitchCompat) mRootView.findViewById(R.id.seventh);
        SwitchCompat mSwitchEighth = (SwitchCompat) mRootView.findViewById(R.id.eighth);
        SwitchCompat mSwitchNinth = (SwitchCompat) mRootView.findViewById(R.id.ninth);
        SwitchCompat mSwitchTenth = (SwitchCompat) mRootView.findViewById(R.id.tenth);

        // Listeners are attached only after inflation, so just the changes made from here on, by
        // the user or by code, move count.
        mSwitchFirst.setOnCheckedChangeListener(this);
        mSwitchSecond.setOnCheckedChangeListener(this);
        mSwitchThird.setOnCheckedChangeListener(this);
        mSwitchFourth.setOnCheckedChangeListener(this);
        mSwitchFifth.setOnCheckedChangeListener(this);
        mSwitchSixth.setOnCheckedChangeListener(this);
        mSwitchSeventh.setOnCheckedChangeListener(this);
        mSwitchEighth.setOnCheckedChangeListener(this);
        mSwitchNinth.setOnCheckedChangeListener(this);
        mSwitchTenth.setOnCheckedChangeListener(this);

        mAnswerText= (TextView) mRootView.findViewById(R.id.tvAnsText);
        mBtnYes= (ImageView) mRootView.findViewById(R.id.btnYes);

        // The click handler never reads count, so the next screen opens whatever the tally is; the
        // intent uses the host activity, from getActivity(), as its context.
        mBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mActivityIntent=new Intent(getActivity(),BadBreakfastActivity.class);
                startActivity(mActivityIntent);
            }
        });

        // The answer text keeps its layout value until the first switch change rewrites it.
        return mRootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // All ten cases run the same steps: add one on check or subtract one on uncheck, then
        // build the message from the new count and show it. For example, turning on first and
        // third gives count 2 and the text "You have opted 'yes' for 2 times, ..."; turning third
        // off again drops count to 1 and rewrites the text.
        switch (buttonView.getId()){
            // R.id values are compile-time constants in an application module, which is what lets
            // them serve as case labels.
            case R.id.first:
                if (isChecked){
                    count++;
                    // The number in the message is the count after this change, not before it.
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    // mAnswerText is this instance's view, so the text lands on its own screen.
                    mAnswerText.setText(answerText);
                }else
                {
                    // Decrement has no lower bound; count stays in step with the switches only
                    // while each uncheck follows a counted check of the same switch since the last
                    // reset.
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            // Same steps as the first switch; only the id differs.
            case R.id.second:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.third:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.fourth:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.fith:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.sixth:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.seventh:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.eighth:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            case R.id.ninth:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
            // Last of the ten cases; a view id not listed here matches no case and leaves count
            // and the text unchanged.
            case R.id.tenth:
                if (isChecked){
                    count++;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }else
                {
                    count--;
                    answerText="You have opted 'yes' for "+count+" times,"+" you are also belong to those people who don't start their day with HEALTHY BREAKFAST as we you seen in the previous video";
                    mAnswerText.setText(answerText);
                }
                break;
        }
    }
}
