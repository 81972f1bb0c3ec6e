/*
 * Shows the achieving screen, and tapping its image button opens ProductSuccessActivity on top of
 * it.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class AchievingActivity extends AppCompatActivity {
    ImageView mAchieving;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_achieving);

        // The cast assumes the view with this id is an ImageView, and since this activity never
        // finishes itself, Back from the next screen returns here.
        mAchieving= (ImageView) findViewById(R.id.btnAcheiving);
        mAchieving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent=new Intent(AchievingActivity.this,ProductSuccessActivity.class);
                startActivity(mIntent);
            }
        });
    }


}
