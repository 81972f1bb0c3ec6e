/*
 * Screen with two switches that both open Video1UpComingActivity when turned on, while turning
 * either one off does nothing. The weight-gain switch starts the video screen for a result, and
 * when that result comes back onActivityResult opens KeyAreasActivity. The body-work switch starts
 * the same screen plainly, so returning from it leads nowhere further.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

public class BadBreakfastActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    private boolean isBodyWorkCheck;
    private boolean isWeightGainCheck;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bad_breakfast);

        SwitchCompat mWeightGaining= (SwitchCompat) findViewById(R.id.swWeightGaining);
        mWeightGaining.setOnCheckedChangeListener(this);
        SwitchCompat mSwBodyWork= (SwitchCompat) findViewById(R.id.swBodyWork);
        mSwBodyWork.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // One listener serves both switches, so the view id picks the branch.
        switch (buttonView.getId()){
            case R.id.swWeightGaining:
                if (isChecked) {
                    Intent mIntent = new Intent(this, Video1UpComingActivity.class);
                    // Request code 2 is what routes the return from this screen to
                    // onActivityResult below.
                    startActivityForResult(mIntent,2);

                }
                break;
            case R.id.swBodyWork:
                if (isChecked) {
                    startActivity(new Intent(this, Video1UpComingActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code, result code and data are all ignored, so any result delivered here,
        // cancelled ones included, leads on to KeyAreasActivity.
        startActivity(new Intent(this, KeyAreasActivity.class));
    }
}
