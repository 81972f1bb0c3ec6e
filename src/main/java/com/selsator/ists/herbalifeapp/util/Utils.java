/*
 * Computes BMI and waist-to-hip ratio from measurements, grades each into text in a HashMap, with
 * a hex colour added for BMI, and formats today's date.
 */
package com.selsator.ists.herbalifeapp.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class Utils {
    /**
     * Height is in centimetres; 70 kg at 175 cm gives 70 / 1.75² ≈ 22.86, rounded to the whole
     * number 23.
     */
    public static double bmiCalc(double weight, double height ){

        double heigtInMetter = height/100;
        double BMI = weight/(heigtInMetter * heigtInMetter);
        return Math.round(BMI);
    }

    /**
     * Branches are checked in order, so a whole number such as 23 lands in Normal/Healthy. An
     * unrounded value in a gap such as 23.05 matches no branch and returns an empty map.
     */
    public static HashMap bmiText(double bmi){
        HashMap<String, String> result = new HashMap<>();
        if (18.1 > bmi ){

            result.put("BMIText", "Underweight/HighRisk");
            result.put("BMIColor", "#009fc2");
        }else if (18.1 <= bmi && 23 >= bmi) {

            result.put("BMIText", "Normal/Healthy");
            result.put("BMIColor", "#7bc143");
        }else if (23.1 <= bmi && 25 >= bmi) {

            result.put("BMIText", "Overweight/IncreasedRisk");
            result.put("BMIColor", "#fdb813");
        }else if (25.1 <= bmi && 27 >= bmi) {

            result.put("BMIText", "Obese/HighRisk");
            result.put("BMIColor", "#fdb813");
        }else if (27.1 <= bmi) {

            result.put("BMIText", "Highly Obese/Very HighRisk");
            result.put("BMIColor", "#e31937");
        }
        return result;
    }

    public static double whrCalc(double waist, double hip ){

        double WHR = waist/hip;
        // keep two decimals so the ratio can still be graded by whrText
        return Math.round(WHR * 100) / 100.0;
    }

    /**
     * Boundary values go to the earlier branch, so 0.90 is Good and 0.95 is Unhealthy; waist 80
     * and hip 95 give 0.84, which is Excellent.
     */
    public static HashMap whrText(double whr){
        HashMap<String, String> result = new HashMap<>();

        if (0.85 > whr ){

            result.put("WHRText", "Excellent");
        }else if (0.85 <= whr && 0.90 >= whr) {

            result.put("WHRText", "Good");
        }
        else if (0.90 <= whr && 0.95 >= whr) {

            result.put("WHRText", "Unhealthy");
        }
        else if (0.95 <= whr && 1.00 >= whr) {

            result.put("WHRText", "High");
        }
        else if (1.0 < whr) {

            result.put("WHRText", "Extreme High");
        }
        return result;
    }

    public static String currentDateTime(){

        // Only the date is formatted, in the default time zone, and it is printed to standard
        // output before being returned.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        System.out.println("Current Date & Time="+dateFormat.format(cal.getTime()));
        return dateFormat.format(cal.getTime());
    }
}
