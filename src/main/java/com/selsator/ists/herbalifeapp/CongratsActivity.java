/*
 * Welcome screen that greets the user by the first name stored in the "register" preferences and
 * then sends them on to UserInputActivity. It colours the status bar on Lollipop and later and
 * installs the toolbar as the action bar with its title hidden. When Proceed is tapped, it closes
 * itself before starting the input screen.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class CongratsActivity extends AppCompatActivity {
    Button mBtnProceed;
    TextView tvCongrats;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats);

        // setStatusBarColor exists only from API 21, so older versions keep the theme's bar; the
        // translucent flag is cleared and the bar-background flag set so the colour actually
        // shows.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            Window mWindow=getWindow();
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mWindow.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        }

        // If the toolbar is missing or getSupportActionBar() returns null, the
        // NullPointerException is caught and printed, and the screen carries on with the title
        // unhidden.
        try {
            Toolbar mToolbar= (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

      // With no stored firstName the greeting has an empty name.
      SharedPreferences sp=getSharedPreferences("register",Context.MODE_PRIVATE);
        String substitutedName=sp.getString("firstName","");

        tvCongrats= (TextView) findViewById(R.id.tvCongrats);

        tvCongrats.setText("Congratulations "+substitutedName+" on taking your first step towards Better Health. Our nutritional habits and lifestyle can tell very much about ourselves. Learn about those key actions that affect our wellness and make adjustments in order to have great changes.");

        mBtnProceed= (Button) findViewById(R.id.btnProceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mUserInputIntent =new Intent(CongratsActivity.this, UserInputActivity.class);
                // finish() only marks this activity to close, so the next line still starts
                // UserInputActivity; Back from there will not return to this screen.
                finish();
                startActivity(mUserInputIntent);
            }
        });
    }
}
