/*
 * Unit-tests the BMI and waist-to-hip helpers in Utils: the rounding of each calculation, and each
 * grading label on both sides of its band boundaries.
 */
package com.selsator.ists.herbalifeapp;

import static org.junit.Assert.assertEquals;

import com.selsator.ists.herbalifeapp.util.Utils;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void bmiIsRoundedAndGradedWithItsBoundaries() {
        // 70 / 1.75² ≈ 22.86 becomes 23.0 and 55 / 1.75² ≈ 17.96 becomes 18.0, so BMI is rounded
        // to a whole number.
        assertEquals(23.0, Utils.bmiCalc(70, 175), 0);
        assertEquals(18.0, Utils.bmiCalc(55, 175), 0);
        double[] bmi = {17, 18, 19, 23, 24, 25, 26, 27, 28};
        String[] text = {"Underweight/HighRisk", "Underweight/HighRisk", "Normal/Healthy", "Normal/Healthy",
                "Overweight/IncreasedRisk", "Overweight/IncreasedRisk", "Obese/HighRisk", "Obese/HighRisk",
                "Highly Obese/Very HighRisk"};
        String[] color = {"#009fc2", "#009fc2", "#7bc143", "#7bc143", "#fdb813", "#fdb813", "#fdb813", "#fdb813", "#e31937"};
        // The bands are 18 and below underweight, 19 to 23 normal, 24 to 25 overweight, 26 to 27
        // obese, and 28 highly obese; the color string is checked alongside each label.
        for (int i = 0; i < bmi.length; i++) {
            assertEquals("BMI " + bmi[i], text[i], Utils.bmiText(bmi[i]).get("BMIText"));
            assertEquals("BMI " + bmi[i], color[i], Utils.bmiText(bmi[i]).get("BMIColor"));
        }
    }

    @Test
    public void whrIsRoundedToTwoDecimalsAndGradedWithItsBoundaries() {
        assertEquals(0.84, Utils.whrCalc(80, 95), 0);
        double[] whr = {0.84, 0.85, 0.90, 0.91, 0.95, 0.96, 1.00, 1.01};
        String[] text = {"Excellent", "Good", "Good", "Unhealthy", "Unhealthy", "High", "High", "Extreme High"};
        // The bands are 0.84 excellent, 0.85 to 0.90 good, 0.91 to 0.95 unhealthy, 0.96 to 1.00
        // high, and 1.01 extreme high.
        for (int i = 0; i < whr.length; i++) {
            assertEquals("WHR " + whr[i], text[i], Utils.whrText(whr[i]).get("WHRText"));
        }
    }
}
