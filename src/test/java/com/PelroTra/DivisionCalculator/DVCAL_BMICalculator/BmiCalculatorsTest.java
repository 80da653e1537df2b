/*
 * Drives the calculators reached from the BMI category through their own screens under
 * Robolectric. Each test opens a calculator from a category tile and then a content page tile.
 * Most tests then type into fields, click the calculate button and check the exact answer text, a
 * field error or the latest toast. Where validation is tested, fields are filled one at a time
 * between clicks, so each message shows the order in which the calculator checks its fields.
 * Opening, clicking, picking from pop-ups and reading errors come from BmiScreens and its parent.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CalendarView;
import android.widget.ImageView;

import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_blood_pressure.bmica_BodyBloodPressureChartActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_heart_rate.DVCAL_bmica_BodyHeartRateChartActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_body_metabolic_index.DVCAL_bmica_BodyMetabolicIndexChartActivity;
import com.PelroTra.DivisionCalculator.DVCAL_BMICalculator.DVCAL_bmica_find_body_alcohol.DVCAL_bmica_FindBodyAlcoholChartActivity;
import com.PelroTra.DivisionCalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calculators the first commit holds, reached through the BMI category and content pages. */
@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorsTest extends BmiScreens {

    @Test
    public void bmiInFeetAndPounds() {
        // No pick call comes before typing, so the expected figure depends on the screen's
        // starting units of feet, inches and pounds.
        Activity a = open(R.id.lay_bmi_cal, R.id.lay_BMIc);
        type(a, R.id.et_age, "30");
        type(a, R.id.et_height_feet, "5");
        type(a, R.id.et_height_inch, "10");
        type(a, R.id.et_weight, "154");
        click(a, R.id.tv_search_bmi);
        // (10 + 12 * 5) * 2.54 = 177.8 cm; 154 / 2.20462 = 69.853 kg; 69.853 / 1.778^2 = 22.10
        assertEquals("Your BMI is : 22.10", text(a, R.id.tv_ans_bmi));
        // 22.10 falls inside the 18-24 recommended band, so the state reads Normal.
        assertEquals("Normal", text(a, R.id.tv_current_state));
        assertEquals("Recommended BMI : 18-24", text(a, R.id.tv_recomended));
    }

    @Test
    public void bmiInCentimetresAndKilograms_between24And25IsNormalNotUnderweight() {
        // This tile leads to a screen that uses the same field and button ids as the BMI
        // calculator, so the same helpers drive it.
        Activity a = open(R.id.lay_body_mass_index, R.id.lay_bodymass);
        // Row indexes select from each unit pop-up. Both units are picked before typing, so the
        // 170 typed into the feet field is read as centimetres.
        pick(a, R.id.tv_heightunit, 1); // cm
        pick(a, R.id.tv_weightunit, 0); // kg
        type(a, R.id.et_age, "25");
        type(a, R.id.et_height_feet, "170");
        type(a, R.id.et_weight, "70.8");
        click(a, R.id.tv_search_bmi);
        // 70.8 / 1.70^2 = 70.8 / 2.89 = 24.50
        assertEquals("Your BMI is : 24.50", text(a, R.id.tv_ans_bmi));
        // 24.50 is above the 18-24 recommended band but must still be classed Normal, which is the
        // boundary the test name guards.
        assertEquals("Normal", text(a, R.id.tv_current_state));
    }

    @Test
    public void bmiFieldErrors() {
        Activity a = open(R.id.lay_bmi_cal, R.id.lay_BMIc);
        // With every field empty, only the first check, age, reports. Filling one field per click
        // moves the error on, which fixes the order as age, then feet, then inches.
        click(a, R.id.tv_search_bmi);
        assertEquals("Enter age", error(a, R.id.et_age).toString());
        type(a, R.id.et_age, "30");
        click(a, R.id.tv_search_bmi);
        assertEquals("Enter height in feet", error(a, R.id.et_height_feet).toString());
        type(a, R.id.et_height_feet, "5");
        click(a, R.id.tv_search_bmi);
        assertEquals("Enter Height in inches", error(a, R.id.et_height_inch).toString());
    }

    @Test
    public void aLonePointInANumberFieldIsAskedForAgain() {
        // A lone point cannot be parsed as a number, so each calculator must treat it as missing
        // input. BMI and waist ratio flag the field, while cholesterol and treadmill answer with a
        // toast.
        Activity bmi = open(R.id.lay_bmi_cal, R.id.lay_BMIc);
        type(bmi, R.id.et_age, "30");
        type(bmi, R.id.et_height_feet, ".");
        type(bmi, R.id.et_height_inch, "10");
        type(bmi, R.id.et_weight, "154");
        click(bmi, R.id.tv_search_bmi);
        assertEquals("Enter height in feet", error(bmi, R.id.et_height_feet).toString());

        Activity whr = open(R.id.lay_weight_height_ratio, R.id.lay_weightheight);
        type(whr, R.id.et_weight, "32");
        type(whr, R.id.et_height_feet, "5");
        type(whr, R.id.inches_last, ".");
        click(whr, R.id.tv_search_whr);
        assertEquals("Enter height in inches", error(whr, R.id.inches_last).toString());

        Activity cholesterol = open(R.id.lay_cholestrol, R.id.lay_Cholestrol);
        type(cholesterol, R.id.et_hdl, ".");
        type(cholesterol, R.id.et_ldl, "100");
        type(cholesterol, R.id.et_triglyceride, "150");
        click(cholesterol, R.id.tv_search_cholestrol);
        // For bad HDL text, cholesterol answers with this toast rather than the field error its
        // empty check sets.
        assertEquals("Invalid number", ShadowToast.getTextOfLatestToast());

        Activity treadmill = open(R.id.lay_treadmill, R.id.lay_Treadmill);
        type(treadmill, R.id.et_minute, ".");
        click(treadmill, R.id.tv_calculate_trademill);
        // Treadmill gives the same toast for a lone point as for an empty time field.
        assertEquals("Enter time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bloodPressureRatesEachReadingAlone() {
        Activity a = open(R.id.lay_blood_pressure, R.id.lay_BloodPressure);
        // With both readings empty, only the systolic field carries the error.
        click(a, R.id.tv_calculate_bloodpressure);
        assertEquals("Enter Valid Values", error(a, R.id.et_systolic_pressure).toString());
        type(a, R.id.et_systolic_pressure, "118");
        type(a, R.id.et_diastolic_pressure, "95");
        click(a, R.id.tv_calculate_bloodpressure);
        // 118 < 120: normal; 90 <= 95 <= 99: stage 1
        assertEquals("Upper (systolic) reading\nNormal blood pressure", text(a, R.id.tv_systolic_ans));
        // The two readings get separate ratings, so a normal systolic neither lifts nor lowers the
        // diastolic stage.
        assertEquals("Lower (diastolic) reading\nHigh blood pressure (stage 1)", text(a, R.id.tv_diastolic_ans));
    }

    @Test
    public void bloodDonationNextDateIs90DaysOn() {
        Activity a = open(R.id.lay_blood_donation, R.id.lay_BloodDonation);
        CalendarView calendar = a.findViewById(R.id.mFCalendarView);
        // the user picks 15 January 2024 (month 0)
        ((CalendarView.OnDateChangeListener) calendar).onSelectedDayChange(calendar, 2024, 0, 15);
        click(a, R.id.tv_search_date);
        // 15 Jan + 16 = 31 Jan, + 29 (Feb 2024) + 31 (Mar) = 76, + 14 = 90 -> 14 Apr 2024
        assertEquals("Date of last donation : 15 Jan 2024", text(a, R.id.tv_prev_date));
        assertEquals("Date of next donation : 14 Apr 2024", text(a, R.id.tv_next_date));
    }

    @Test
    public void totalCholesterolAndUnitOfTheChosenField() {
        Activity a = open(R.id.lay_cholestrol, R.id.lay_Cholestrol);
        // On an empty click, HDL is checked first, and its error text is the lipoprotein's full
        // name.
        click(a, R.id.tv_search_cholestrol);
        assertEquals("High Density lipoprotein", error(a, R.id.et_hdl).toString());
        type(a, R.id.et_hdl, "50");
        type(a, R.id.et_ldl, "100");
        type(a, R.id.et_triglyceride, "150");
        click(a, R.id.tv_search_cholestrol);
        // 50 + 100 + 150 / 5 = 180
        assertEquals("Your total cholesterol (mg/dL) : 180", text(a, R.id.tv_ans_bmr));

        // Units are set per field: moving triglyceride to mmol/L leaves LDL in mg/dL, and the
        // total is still given in mg/dL.
        pick(a, R.id.tv_triglyceride, 1); // mmol/L on the triglyceride field only
        assertEquals("mmol/L", text(a, R.id.tv_triglyceride));
        assertEquals("mg/dL", text(a, R.id.tv_ldl));
        type(a, R.id.et_triglyceride, "2");
        click(a, R.id.tv_search_cholestrol);
        // 2 * 88.57 = 177.14 mg/dL; 50 + 100 + 177.14 / 5 = 185.4
        assertEquals("Your total cholesterol (mg/dL) : 185", text(a, R.id.tv_ans_bmr));

        pick(a, R.id.tv_hdl, 1);
        // Triglyceride keeps its 2 mmol/L from the step before, which is where 35.43 (177.14 / 5)
        // comes from.
        type(a, R.id.et_hdl, "1.3");
        click(a, R.id.tv_search_cholestrol);
        // 1.3 * 38.67 = 50.27 mg/dL; 50.27 + 100 + 35.43 = 185.7
        assertEquals("Your total cholesterol (mg/dL) : 186", text(a, R.id.tv_ans_bmr));
    }

    @Test
    public void dailyWaterIntake() {
        Activity a = open(R.id.lay_daily_water_intake, R.id.lay_Dailywater);
        // An empty weight is reported with a toast rather than a field error.
        click(a, R.id.tv_calculate_waterintake);
        assertEquals("Enter weight", ShadowToast.getTextOfLatestToast());
        // The starting weight unit is pounds, so 154 is converted to kilograms before the
        // division.
        type(a, R.id.et_weight, "154");
        click(a, R.id.tv_calculate_waterintake);
        // 154 lbs / 2.204622 = 69.853 kg; / 0.024 = 2910.6 ml
        assertEquals("Daily water intake  : 2911ml", text(a, R.id.tv_waterintake_result));
        pick(a, R.id.tv_weight, 1); // kg
        type(a, R.id.et_weight, "72");
        click(a, R.id.tv_calculate_waterintake);
        // 72 / 0.024 = 3000
        assertEquals("Daily water intake  : 3000ml", text(a, R.id.tv_waterintake_result));
    }

    @Test
    public void bloodAlcohol() {
        Activity a = open(R.id.lay_find_Alcohol, R.id.lay_FindAlcohol);
        click(a, R.id.tv_search_bloodalcohol_content);
        assertEquals("Enter drink volume", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_drinkvolume, "1000");
        type(a, R.id.et_alcohol_level, "12");
        type(a, R.id.et_timepassed, "1");
        type(a, R.id.et_weight, "150");
        click(a, R.id.tv_search_bloodalcohol_content);
        // 1000 ml * 0.033814 = 33.814 oz, 12 % = 4.05768 oz; * 5.14 / (150 lbs * 0.73 (male)) = 0.19047;
        // - 1 h * 0.015 = 0.1755
        assertEquals("Blood alcohol content (BAC) : 0.18", text(a, R.id.tv_alcohol_result));
        // Row 2 of the time-unit pop-up is day, so the earlier 1 now counts as 24 hours, while the
        // other fields keep their values.
        pick(a, R.id.tv_timeunit, 2); // day
        click(a, R.id.tv_search_bloodalcohol_content);
        // 24 h * 0.015 = 0.36 > 0.1905: none left
        assertEquals("Blood alcohol content (BAC) : 0", text(a, R.id.tv_alcohol_result));
    }

    @Test
    public void targetHeartRate() {
        Activity a = open(R.id.lay_heart_rate, R.id.lay_HeartRate);
        click(a, R.id.tv_search_heart_rate);
        assertEquals("Enter age", error(a, R.id.et_age).toString());
        type(a, R.id.et_age, "30");
        click(a, R.id.tv_search_heart_rate);
        assertEquals("Enter heart rate", error(a, R.id.et_heart_rate).toString());
        type(a, R.id.et_heart_rate, "70");
        // The heart rate of 70 is required but plays no part in the maximum: 190 comes from the
        // age alone.
        click(a, R.id.tv_search_heart_rate);
        // 220 - 30 = 190
        assertEquals("Maximum heart rate: 190 bpm", text(a, R.id.tv_ans_heartrate));
    }

    @Test
    public void bodyFrameSizeByWrist() {
        Activity a = open(R.id.lay_body_frame, R.id.lay_BodyFrame);
        // Height is typed as decimal feet (5.8), not as feet plus inches.
        type(a, R.id.et_height_feet, "5.8");
        click(a, R.id.tv_search_bmi);
        // The wrist measurement goes in the field with the et_weight id, and this is the message
        // it gives when empty.
        assertEquals("Enter waist", error(a, R.id.et_weight).toString());
        type(a, R.id.et_weight, "7");
        click(a, R.id.tv_search_bmi);
        // male, taller than 5.5 ft: 6.5 <= 7 in < 7.5 -> medium
        assertEquals("Your body frame : Medium", text(a, R.id.tv_ans_bmr));
        // A Medium frame also sets the smiling image. getCreatedFromResId reports which drawable
        // resource the ImageView was given.
        assertEquals(R.drawable.bmica_imoji_smile, shadowOf(((ImageView) a.findViewById(R.id.iv_imoji)).getDrawable()).getCreatedFromResId());
        pick(a, R.id.tv_gender, 1); // Female
        // On this screen, row 0 of the weight-unit pop-up switches the wrist entry to centimetres,
        // and gender row 1 is Female.
        pick(a, R.id.tv_weightunit, 0); // cm
        type(a, R.id.et_height_feet, "5.3");
        type(a, R.id.et_weight, "15.5");
        click(a, R.id.tv_search_bmi);
        // 15.5 cm / 2.54 = 6.10 in; female 5.2-5.5 ft: 6.0 <= 6.10 < 6.25 -> medium
        assertEquals("Your body frame : Medium", text(a, R.id.tv_ans_bmr));
    }

    @Test
    public void treadmillVo2Max() {
        Activity a = open(R.id.lay_treadmill, R.id.lay_Treadmill);
        click(a, R.id.tv_calculate_trademill);
        assertEquals("Enter time", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_minute, "10");
        // Male is the starting gender, so the first result uses the male formula.
        click(a, R.id.tv_calculate_trademill);
        // male: 14.8 - 13.79 + 45.1 - 12.0 = 34.11
        assertEquals("VO2 max (ml/kg/min): 34.11", text(a, R.id.tv_trademill_result));
        pick(a, R.id.tv_gender, 1); // Female
        // The time stays at 10 minutes, so only the gender-specific formula changes the answer.
        click(a, R.id.tv_calculate_trademill);
        // 10 * 4.38 - 3.9 = 39.90
        assertEquals("VO2 max (ml/kg/min): 39.90", text(a, R.id.tv_trademill_result));
    }

    @Test
    public void waistToHeightRatio() {
        Activity a = open(R.id.lay_weight_height_ratio, R.id.lay_weightheight);
        click(a, R.id.tv_search_whr);
        assertEquals("Enter Waist", error(a, R.id.et_weight).toString());
        type(a, R.id.et_weight, "32");
        type(a, R.id.et_height_feet, "5");
        // Height is split over a feet field and an inches field: 5 ft 7 in = 67 in.
        type(a, R.id.inches_last, "7");
        click(a, R.id.tv_search_whr);
        // 32 in / 67 in * 100 = 47.76: male 46-53 healthy
        assertEquals("Your waist to height ratio is 47.76", text(a, R.id.tv_ans_bmr));
        assertEquals("Your body is Healthy", text(a, R.id.tv_ans_healthrisk));
    }

    @Test
    public void chartsOpenFromTheirCalculators() {
        Activity bmi = open(R.id.lay_bmi_cal, R.id.lay_BMIc);
        // Each chart link starts another activity, and the test checks the class of the activity
        // that next returns.
        click(bmi, R.id.tv_bmichart);
        assertTrue(next(bmi) instanceof DVCAL_bmica_BodyMetabolicIndexChartActivity);

        Activity bp = open(R.id.lay_blood_pressure, R.id.lay_BloodPressure);
        click(bp, R.id.tv_bloodpressure_chart);
        assertTrue(next(bp) instanceof bmica_BodyBloodPressureChartActivity);

        Activity hr = open(R.id.lay_heart_rate, R.id.lay_HeartRate);
        click(hr, R.id.tv_heartrate_chart);
        Activity hrChart = next(hr);
        assertTrue(hrChart instanceof DVCAL_bmica_BodyHeartRateChartActivity);
        // The heart rate chart is created far enough for its labels to exist, so the 50% column
        // text can be read.
        assertEquals("50%", text(hrChart, R.id.tv_50));

        Activity alcohol = open(R.id.lay_find_Alcohol, R.id.lay_FindAlcohol);
        click(alcohol, R.id.tv_alcohol_result_chart);
        assertTrue(next(alcohol) instanceof DVCAL_bmica_FindBodyAlcoholChartActivity);
        // Nothing more is queued after the chart start, so the click started one activity only.
        assertNull(shadowOf(alcohol).getNextStartedActivity());
    }
}
