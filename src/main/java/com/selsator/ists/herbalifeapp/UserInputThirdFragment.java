/*
 * Collects the third page of the profile form, a health-priority spinner and free-text goal and
 * challenge fields, prefilled from the "profile" preferences. On submit it gathers the
 * measurements that UserInputFirstFragment exposes as static views, plus gender, water, exercise
 * and meal values held statically on ApplicationActivity. It rejects the "select" spinner entry,
 * then writes everything to "profile" preferences, inserts a customer row through the content
 * resolver and sends an update to the server with HttpUpdateCustomerData. The static linearLayout
 * is the snackbar anchor that HttpAddStatisticsData also uses, so onCreateView must have run
 * before those snackbars can show.
 */
package com.selsator.ists.herbalifeapp;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selsator.ists.herbalifeapp.net.HttpUpdateCustomerData;
import com.selsator.ists.herbalifeapp.util.Utils;

public class UserInputThirdFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Static so the network classes can anchor snackbars on this screen; each onCreateView
     * replaces it, so it refers to the most recently created view.
     */
    public static LinearLayout linearLayout;
    SharedPreferences sharedPrefProfile;
    SharedPreferences sharedPrefRegister;
    EditText etHealthGoals;
    EditText etHealthGoals2;
    EditText etAchieving;
    Spinner spHealthPriority;
    TextView tvHealthPriority;
    Button btnSubmit;
    private String firstName, lastName, email, mobileNo;
    private String whaptsNo;
    private String dob;
    private String weight;
    private String targetWeight;
    private String height;
    private String waist;
    private String hip;
    /**
     * Combined text of both goal fields, built on submit and saved under "mHealthGoals".
     */
    String mHealthGoals = "";
    String mAchieving = "";
    /**
     * Spinner text read on submit; it stays null until the first submit.
     */
    String mHealthPriority = null;
    /**
     * Organization id from "register" preferences; it is 0 when registration never stored one.
     */
    int o_id;
    private String gender;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_user_input_three, container, false);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.user_input_third);
        spHealthPriority = (Spinner) rootView.findViewById(R.id.spHealthPriority);
        etHealthGoals = (EditText) rootView.findViewById(R.id.etHealthGoals1);
        etHealthGoals2 = (EditText) rootView.findViewById(R.id.etHealthGoals2);
        etAchieving = (EditText) rootView.findViewById(R.id.etAchieving);
        tvHealthPriority = (TextView) rootView.findViewById(R.id.tvHealthPriority);
        // "profile" holds this form's answers, while "register" holds the identity that
        // HttpAddCustomerData or HttpGetCustomerData commit after a successful server reply.
        sharedPrefProfile = getActivity().getSharedPreferences("profile", Context.MODE_PRIVATE);
        sharedPrefRegister = getActivity().getSharedPreferences("register", Context.MODE_PRIVATE);

        // Read once when the view is created and reused later as first_name in the local insert;
        // it is an empty string if nothing is stored yet.
        firstName = sharedPrefRegister.getString("firstName", "");
        tvHealthPriority.setText(firstName + " specify Your Health and Wellness Priorities?(select one or all)");
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.health_priority_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spHealthPriority.setAdapter(adapter);

        // The stored goals string is the already-combined value, so a saved "lose weight, sleep"
        // reappears entirely in the first goal field, and the second field starts empty.
        String healthGoals = sharedPrefProfile.getString("mHealthGoals", "");
        String achieving = sharedPrefProfile.getString("mAchieving", "");

        etHealthGoals.setText(healthGoals);
        etAchieving.setText(achieving);

        btnSubmit = (Button) rootView.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // These static views belong to UserInputFirstFragment, so that fragment's view
                // must exist before submit, or these reads cannot get their text.
                whaptsNo = UserInputFirstFragment.mWhaptsNo.getText().toString().trim();
                dob = UserInputFirstFragment.mDob.getText().toString().trim();
                weight = UserInputFirstFragment.mWeight.getText().toString().trim();
                targetWeight = UserInputFirstFragment.mTargetWeight.getText().toString().trim();
                height = UserInputFirstFragment.mHeight.getText().toString().trim();
                waist = UserInputFirstFragment.mWaist.getText().toString().trim();
                hip = UserInputFirstFragment.mHip.getText().toString().trim();
                mHealthPriority = spHealthPriority.getSelectedItem().toString().trim();
                String mHealthGoals1 = etHealthGoals.getText().toString().trim();
                String mHealthGoals2 = etHealthGoals2.getText().toString().trim();
                // Adds the ", " separator only when both parts are non-empty. For example, "lose
                // weight" and "sleep" give "lose weight, sleep"; "lose weight" and "" give "lose
                // weight"; two empty fields give "".
                mHealthGoals = mHealthGoals1.isEmpty() || mHealthGoals2.isEmpty() ? mHealthGoals1 + mHealthGoals2 : mHealthGoals1 + ", " + mHealthGoals2;
                mAchieving = etAchieving.getText().toString().trim();
                // The literal spinner entry "select" counts as no choice. Any other entry lets the
                // save and upload go ahead.
                if(mHealthPriority.equals("select")){
                    errorSnackbar("Please select health priority");
                } else {
                    // The identity fields are read only after validation passes, straight from
                    // "register" preferences. Missing keys default to 0 or "".
                    o_id = sharedPrefRegister.getInt("organizationId", 0);
                    lastName = sharedPrefRegister.getString("lastName", "");
                    email = sharedPrefRegister.getString("email", "");
                    mobileNo = sharedPrefRegister.getString("mobileNo", "");

                    SharedPreferences.Editor editor = sharedPrefProfile.edit();
                    editor.putString("whaptsNo", whaptsNo);
                    // The date of birth is stored under the key "age", the same key
                    // HttpGetCustomerData writes.
                    editor.putString("age", dob);
                    editor.putString("gender", ApplicationActivity.mGender);
                    editor.putString("weight", weight);
                    editor.putString("targetWeight", targetWeight);
                    editor.putString("height", height);
                    editor.putString("waist", waist);
                    editor.putString("hip", hip);
                    editor.putString("mHealthPriority", mHealthPriority);
                    editor.putString("mHealthGoals", mHealthGoals);
                    editor.putString("mAchieving", mAchieving);
                    editor.putString("mWater", ApplicationActivity.mWater);
                    editor.putString("mExercise", ApplicationActivity.mExercise);
                    editor.putString("mMeal", ApplicationActivity.mMeal);
                    // commit writes synchronously, so the preferences are saved before the local
                    // insert and the server request start.
                    editor.commit();


                    // The local row holds identity, contact and goal fields, but weight, waist and
                    // hip go only to preferences and the server call.
                    ContentValues values = new ContentValues();
                    values.put("first_name", firstName);
                    values.put("last_name", lastName);
                    values.put("email", email);
                    values.put("mobile_no", mobileNo);
                    values.put("whatsapp_no", whaptsNo);
                    values.put("dob", dob);
                    values.put("gender", ApplicationActivity.mGender);
                    values.put("target_weight", targetWeight);
                    values.put("height", height);
                    values.put("goal", mHealthGoals);
                    values.put("challenges", mAchieving);
                    // Stored as epoch milliseconds at the moment of submit.
                    values.put("date_time", System.currentTimeMillis());

                    getActivity().getContentResolver().insert(SelsatorDataBaseHelper.CustomerColumn.CONTENT_URI, values);

                    // The current date-time string from Utils is passed as the last argument of
                    // the update call.
                    String validOfferEndDate = Utils.currentDateTime();


                    //send request to server
                    HttpUpdateCustomerData httpUpdateCustomerData = new HttpUpdateCustomerData();
                    // Runs asynchronously. The call passes a null body, the organization id, 1,
                    // and the measurements and goals in this order, using the application context
                    // so the request does not depend on this fragment.
                    httpUpdateCustomerData.updateCustomerData(getActivity().getApplicationContext(), null, o_id, 1, weight, waist, hip, mobileNo, whaptsNo, dob, ApplicationActivity.mGender, targetWeight, height, mHealthGoals, mAchieving, validOfferEndDate);

                }
            }
        });

        // Both listener callbacks do nothing; the selection is read only when Submit is pressed.
        spHealthPriority.setOnItemSelectedListener(this);

        return rootView;
    }

    /**
     * Both onAttach overloads only delegate to the superclass.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows a long red snackbar with white text, anchored on linearLayout and coloured from
     * getActivity(), so the fragment must be attached.
     */
    private void errorSnackbar(String text) {
        Snackbar snackbar = Snackbar.make(linearLayout, text, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(),
                android.R.color.holo_red_dark));
        snackbar.show();
    }
}
