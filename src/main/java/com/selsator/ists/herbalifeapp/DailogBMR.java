/*
 * Dialog that shows the dialog_bmr layout without a title bar; everything on screen comes from
 * that layout, since the constructor only keeps the context.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class DailogBMR extends Dialog implements View.OnClickListener {
    public Button mClose;
    TextView mProteinText;

    TextView mTextTitle;
    String textContents;
    String textTitles;
    Context mContext;
    public DailogBMR(@NonNull Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is requested before setContentView because window features cannot be added once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bmr);
    }

    @Override
    public void onClick(View view) {

    }
}
