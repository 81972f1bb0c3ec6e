/*
 * Shows a dialog with no window title, built from the dialog_nutrition layout, that states the
 * user's daily protein need and three bullet facts under a heading supplied by the caller.
 * onCreate reads the weight last saved in the "profile" shared preferences and uses it directly as
 * the gram figure, on a one-gram-per-kilogram basis, so the dialog reflects whatever weight the
 * profile screens stored.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class DailogNutritionActivity extends Dialog implements
        android.view.View.OnClickListener {

    public Button mClose;
    TextView mProteinText, mTextTitle,mProteinOne,mProteinTwo,mProteinThree;
    Context mContext;
    String textContents,textTitles;

    public DailogNutritionActivity(@NonNull Context context, String textContents, String textTitles) {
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
        setContentView(R.layout.dialog_nutrition);
        SharedPreferences sharedPrefProfile = mContext.getSharedPreferences("profile", Context.MODE_PRIVATE);

        // When no weight has been saved, the empty default leaves the sentence below with no
        // number in it.
        String weightValue = sharedPrefProfile.getString("weight", "");
        mProteinText= (TextView) findViewById(R.id.tv_protein_text);
        mProteinOne = (TextView) findViewById(R.id.proteinPointOne);
        mProteinTwo = (TextView) findViewById(R.id.proteinPointTwo);
        mProteinThree = (TextView) findViewById(R.id.proteinPointThree);

        // The stored weight string is inserted as-is as the gram count; for example a saved "70"
        // gives "70 gram of protein per day". The first sentence is bold and ends with a small
        // superscript "1".
        String proteinPoint="<b>Your require "+weightValue+" gram of protein per day(1gm per 1 Kg of weight) to maintain your muscles mass and keep your organ healthy</b><small><sup>1</sup></small>." +
                " Protein helps satisfy your hunger, Maintains your muscle mass, Gives you " +
                "energy. When you don’t get enough protein TIRED, WEAK, FLABBY";
        mProteinText.setText(Html.fromHtml(proteinPoint));

        // These lookups work only after setContentView has inflated the layout.
        mTextTitle= (TextView) findViewById(R.id.tv_dialog_title);
        mTextTitle.setText(textTitles);

        // The "&#8226;" entity is rendered by Html.fromHtml as a bullet character.
        mProteinOne.setText(Html.fromHtml("&#8226; 9 out of 10 Indians consumed less than the adequate protein daily"));
        mProteinTwo.setText(Html.fromHtml("&#8226; 91% of vegetarian and 85% of non-vegetarian were deficient"));
        mProteinThree.setText(Html.fromHtml("&#8226; Lower age group (30-40) show better than average protein intake<small><sup>2</sup></small>"));

    }

    @Override
    public void onClick(View v) {
    }
}
