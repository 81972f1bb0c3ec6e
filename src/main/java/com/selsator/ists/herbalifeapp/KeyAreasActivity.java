/*
 * Shows the four key areas as tappable texts built from Constant.name and Constant.subName, opens
 * a detail dialog for three of them, and moves on to AchievingActivity. onCreate fills each
 * TextView by index and makes the activity their click listener. onClick maps the view id back to
 * the same index and passes that area's texts to its dialog.
 */
package com.selsator.ists.herbalifeapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.selsator.ists.herbalifeapp.util.Constant;

/**
 * The four key areas of Constant.name with their texts; Nutrition, Hydration and Exercise open
 * their dialogs, Breakfast's text shows here only.
 */
public class KeyAreasActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_areas);

        // In the order of Constant.name: Nutrition, Breakfast, Hydration, Exercise.
        int[] areaIds = {R.id.keyNutrition, R.id.keyBreakfast, R.id.keyHydration, R.id.keyExercise};
        // Index i ties each view to the i-th entry of both arrays, so Constant.name and
        // Constant.subName need at least four entries.
        for (int i = 0; i < areaIds.length; i++) {
            TextView area = (TextView) findViewById(areaIds[i]);
            area.setText(Constant.name[i] + "\n" + Constant.subName[i]);
            area.setOnClickListener(this);
        }

        findViewById(R.id.btnKeyAreasProceed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(KeyAreasActivity.this, AchievingActivity.class));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Breakfast has no case here, so tapping it does nothing. Each dialog receives subName
        // before name.
        switch (view.getId()) {
            case R.id.keyNutrition:
                new DailogNutritionActivity(this, Constant.subName[0], Constant.name[0]).show();
                break;
            case R.id.keyHydration:
                new CustomDailog(this, Constant.subName[2], Constant.name[2]).show();
                break;
            case R.id.keyExercise:
                new DailogExerciseActivity(this, Constant.subName[3], Constant.name[3]).show();
                break;
        }
    }
}
