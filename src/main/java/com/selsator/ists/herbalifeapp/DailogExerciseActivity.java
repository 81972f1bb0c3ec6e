/*
 * Shows a dialog with no window title, built from the dialog_exercise layout, holding a heading
 * supplied by the caller and a fixed HTML-formatted exercise recommendation. The constructor only
 * stores its arguments, and onCreate inflates the layout and fills both text views, so the heading
 * appears once the dialog is shown.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class DailogExerciseActivity extends Dialog implements
        android.view.View.OnClickListener {

    public Button mClose;
    TextView mProteinText, mTextTitle, mExerciseText;
    Context mContext;
    String textContents,textTitles;

    public DailogExerciseActivity(@NonNull Context context, String textContents, String textTitles) {
        super(context);
        this.mContext=context;
        this.textContents=textContents;
        this.textTitles=textTitles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exercise);

        mTextTitle= (TextView) findViewById(R.id.tv_dialog_title);
        mExerciseText= (TextView) findViewById(R.id.exerciseText);

        mTextTitle.setText(textTitles);
        // Html.fromHtml turns the small and sup tags into a small raised footnote marker "1" after
        // the text.
        mExerciseText.setText(Html.fromHtml("Ideally, we recommend minimum of 30 mins/ day, 5 times a " +
                " week 2 times a week, of Aerobic Exercise, like jogging or cycling. 3 times a week, of Anaerobic Exercise, like lifting" +
                " weights and flexibility exercises<small><sup>1</sup></small>"));

    }

    @Override
    public void onClick(View v) {
    }
}
