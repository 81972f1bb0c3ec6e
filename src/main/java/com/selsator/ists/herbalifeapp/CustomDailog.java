/*
 * Dialog that shows a title and body given by the caller, plus six fixed bullet points, and closes
 * when its button is tapped. The constructor only stores the two strings and onCreate, which runs
 * when the dialog is first created, puts them into the views. That means both strings must be
 * supplied at construction, before show().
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

public class CustomDailog extends Dialog implements View.OnClickListener{
    Context mContext;
    public Button mClose;
    TextView mText;

    TextView mTextTitle;
    String textContents;
    String textTitles;

    TextView mBodyPointOne;
    TextView mBodyPointTwo;
    TextView mBodyPointThree;
    TextView mBodyPointFour;
    TextView mBodyPointFive;
    TextView mBodyPointSix;
    /**
     * A null string reaches setText unchanged, and TextView shows null as empty; the context is
     * kept in mContext.
     */
    public CustomDailog(@NonNull Context context, String passedData, String passedTitles) {
        super(context);
        this.mContext=context;
        this.textContents=passedData;
        this.textTitles=passedTitles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is added; without it the dialog gets a default title bar above the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        mText= (TextView) findViewById(R.id.txt_dia);
        // The text is set once here, so changing textContents or textTitles after the dialog is
        // created does not change what is shown.
        mText.setText(textContents);

        mTextTitle= (TextView) findViewById(R.id.tv_dialog_title);
        mTextTitle.setText(textTitles);

        mBodyPointOne= (TextView) findViewById(R.id.bodyPointOne);
        mBodyPointTwo= (TextView) findViewById(R.id.bodyPointTwo);
        mBodyPointThree= (TextView) findViewById(R.id.bodyPointThree);
        mBodyPointFour= (TextView) findViewById(R.id.bodyPointFour);
        mBodyPointFive= (TextView) findViewById(R.id.bodyPointFive);
        mBodyPointSix= (TextView) findViewById(R.id.bodyPointSix);


        // fromHtml turns the &#8226; entity into a bullet character; these lines do not depend on
        // the passed data.
        mBodyPointOne.setText(Html.fromHtml("&#8226; It regulates body temperature"));
        mBodyPointTwo.setText(Html.fromHtml("&#8226; Removes waste from the body"));
        mBodyPointThree.setText(Html.fromHtml("&#8226; Delivers nutrients, oxygen and glucose into the cells, giving us the energy"));
        mBodyPointFour.setText(Html.fromHtml("&#8226; Gives a natural moisturizing the skin and other tissues"));
        mBodyPointFive.setText(Html.fromHtml("&#8226; Makes the joints more flexible and helps to strengthen muscles"));
        mBodyPointSix.setText(Html.fromHtml("&#8226; Regulates digestion"));

        // The close button's id is btn_yes, and onClick checks for that id, so only this button
        // dismisses the dialog.
        mClose= (Button) findViewById(R.id.btn_yes);
        mClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btn_yes){
            dismiss();
        }
    }
}
