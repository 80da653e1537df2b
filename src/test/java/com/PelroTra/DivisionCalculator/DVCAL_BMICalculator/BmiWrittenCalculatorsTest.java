/*
 * Exercises the calculators opened from the BMI category's other content pages, each with its own
 * input, button and answer ids. Each test types values, clicks calculate and compares the full
 * answer string, which pins down both the formula and its number format. Several tests then switch
 * the gender spinner through female and recompute with the same inputs. Validation is checked
 * through field errors, including a month-range check and a strict date format.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BMICalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calculators written for the content pages that named them, reached through the category. */
@RunWith(RobolectricTestRunner.class)
public class BmiWrittenCalculatorsTest extends BmiScreens {

    /**
     * Row 1 of the gender spinner is female. Tests check the male result first, with no selection
     * made, so male is the starting row.
     */
    static void female(Activity a) {
        ((Spinner) a.findViewById(R.id.sp_gender)).setSelection(1);
    }

    @Test
    public void bodyAdiposityIndex() {
        Activity a = open(R.id.lay_body_adipose_index, R.id.lay_BodyAdipose);
        // Hip is checked before height, so an empty click flags the hip field.
        click(a, R.id.tv_calculate_adiposity);
        assertEquals("Enter hip circumference", error(a, R.id.et_hip).toString());
        type(a, R.id.et_hip, "100");
        type(a, R.id.et_height, "160");
        // The result is given to two decimals and followed by a percent sign.
        click(a, R.id.tv_calculate_adiposity);
        // 1.6^1.5 = 2.02386; 100 / 2.02386 - 18 = 31.41
        assertEquals("Body adiposity index : 31.41 %", text(a, R.id.tv_ans_adiposity));
    }

    @Test
    public void basalMetabolicRate() {
        Activity a = open(R.id.lay_basal_metabolic_rate, R.id.lay_BasalMetabolic);
        type(a, R.id.et_age, "30");
        type(a, R.id.et_weight, "70");
        // Age and weight are filled, so height is the first missing field.
        click(a, R.id.tv_calculate_bmr);
        assertEquals("Enter height", error(a, R.id.et_height).toString());
        type(a, R.id.et_height, "175");
        click(a, R.id.tv_calculate_bmr);
        // 10 * 70 + 6.25 * 175 - 5 * 30 + 5 = 700 + 1093.75 - 150 + 5 = 1648.75
        assertEquals("Basal metabolic rate : 1649 kcal/day", text(a, R.id.tv_ans_bmr));
        // The inputs are unchanged and only the sex term differs: +5 becomes -161, a drop of 166
        // from 1648.75.
        female(a);
        click(a, R.id.tv_calculate_bmr);
        // 1643.75 - 161 = 1482.75
        assertEquals("Basal metabolic rate : 1483 kcal/day", text(a, R.id.tv_ans_bmr));
    }

    @Test
    public void bloodVolume() {
        Activity a = open(R.id.lay_blood_volume, R.id.lay_BloodVolume);
        type(a, R.id.et_height, "180");
        type(a, R.id.et_weight, "80");
        // Height is converted from centimetres to metres (180 to 1.8) before it is cubed.
        click(a, R.id.tv_calculate_blood_volume);
        // 0.3669 * 1.8^3 + 0.03219 * 80 + 0.6041 = 2.1398 + 2.5752 + 0.6041 = 5.32
        assertEquals("Blood volume : 5.32 L", text(a, R.id.tv_ans_blood_volume));
        female(a);
        click(a, R.id.tv_calculate_blood_volume);
        // 0.3561 * 5.832 + 0.03308 * 80 + 0.1833 = 2.0768 + 2.6464 + 0.1833 = 4.91
        assertEquals("Blood volume : 4.91 L", text(a, R.id.tv_ans_blood_volume));
    }

    @Test
    public void bodySurfaceArea() {
        Activity a = open(R.id.lay_body_surface_area, R.id.lay_BodySurface);
        type(a, R.id.et_height, "180");
        click(a, R.id.tv_calculate_bsa);
        assertEquals("Enter weight", error(a, R.id.et_weight).toString());
        type(a, R.id.et_weight, "80");
        click(a, R.id.tv_calculate_bsa);
        // sqrt(180 * 80 / 3600) = sqrt(4) = 2
        assertEquals("Body surface area : 2.00 m²", text(a, R.id.tv_ans_bsa));
    }

    @Test
    public void caloriesBurned() {
        Activity a = open(R.id.lay_calories_burn, R.id.lay_CaloriesBurn);
        ((Spinner) a.findViewById(R.id.sp_activity)).setSelection(1); // running, 9.8 MET
        type(a, R.id.et_weight, "70");
        // Minutes are divided by 60, so 30 gives the 0.5 hours in the formula.
        type(a, R.id.et_minute, "30");
        click(a, R.id.tv_calculate_calories);
        // 9.8 * 70 * 0.5 h = 343
        assertEquals("Calories burned : 343 kcal", text(a, R.id.tv_ans_calories));
    }

    @Test
    public void childGrowthShowsMediansOnTheResultScreen() {
        Activity a = open(R.id.lay_child_growth, R.id.lay_ChildGrowth);
        // 61 months is one past the accepted 0-60 range, so it gets the range error.
        type(a, R.id.et_age, "61");
        click(a, R.id.tv_calculate_child_growth);
        assertEquals("Enter age in months (0 to 60)", error(a, R.id.et_age).toString());
        type(a, R.id.et_age, "15");
        click(a, R.id.tv_calculate_child_growth);
        // Valid input opens a separate result screen, whose views are read from the activity that
        // next returns.
        Activity result = next(a);
        // boy, halfway between 12 months (75.7 cm, 9.6 kg) and 18 months (82.3 cm, 10.9 kg)
        assertEquals("Age of child in months : \n15 months", text(result, R.id.tv_ans_age));
        // Values between table ages are interpolated linearly. 15 is halfway through the 12-18
        // step, so (75.7 + 82.3) / 2 = 79.0 and (9.6 + 10.9) / 2 = 10.25, shown to one decimal as
        // 10.3.
        assertEquals("Average height : 79.0 cm\nAverage weight : 10.3 kg", text(result, R.id.tv_min_heightweight));
    }

    @Test
    public void childHeightPrediction() {
        Activity a = open(R.id.lay_height_prediction, R.id.lay_HeightPridiction);
        type(a, R.id.et_father_height, "180");
        type(a, R.id.et_mother_height, "165");
        click(a, R.id.tv_calculate_height_prediction);
        // (180 + 165 + 13) / 2 = 179
        assertEquals("Predicted adult height : 179.0 cm", text(a, R.id.tv_ans_height_prediction));
        female(a);
        click(a, R.id.tv_calculate_height_prediction);
        // (345 - 13) / 2 = 166
        assertEquals("Predicted adult height : 166.0 cm", text(a, R.id.tv_ans_height_prediction));
    }

    @Test
    public void idealBodyWeight() {
        Activity a = open(R.id.lay_idea_body_wight, R.id.lay_Idealbodywight);
        click(a, R.id.tv_calculate_ideal_weight);
        assertEquals("Enter height", error(a, R.id.et_height).toString());
        type(a, R.id.et_height, "180");
        click(a, R.id.tv_calculate_ideal_weight);
        // 180 / 2.54 = 70.866 in; 50 + 2.3 * 10.866 = 74.99
        assertEquals("Ideal body weight : 75.0 kg", text(a, R.id.tv_ans_ideal_weight));
    }

    @Test
    public void ovulationAndNextPeriod() {
        Activity a = open(R.id.lay_menstrual_ovulation, R.id.lay_MenstrualOvula);
        // 31 February does not exist, and the parse rejects it rather than rolling it over into
        // March.
        type(a, R.id.et_period_date, "31-02-2024");
        click(a, R.id.tv_calculate_ovulation);
        assertEquals("Enter a date as dd-MM-yyyy", error(a, R.id.et_period_date).toString());
        type(a, R.id.et_period_date, "01-03-2024");
        type(a, R.id.et_cycle_length, "28");
        // The fertile window runs from five days before ovulation to one day after: 15 - 5 = 10
        // and 15 + 1 = 16.
        click(a, R.id.tv_calculate_ovulation);
        // next period 1 Mar + 28 = 29 Mar; ovulation 29 - 14 = 15 Mar; window 10 Mar - 16 Mar
        assertEquals("Ovulation date : 15 Mar 2024\nFertile window : 10 Mar 2024 - 16 Mar 2024\n"
                + "Next period : 29 Mar 2024", text(a, R.id.tv_ans_ovulation));
    }

    @Test
    public void pregnancyDueDate() {
        Activity a = open(R.id.lay_pregnency_due_date, R.id.lay_Pragnancydue);
        type(a, R.id.et_period_date, "01-01-2024");
        click(a, R.id.tv_calculate_due_date);
        // 1 Jan 2024 + 280 days = day 281 of a leap year = 7 Oct 2024
        assertEquals("First day of your last period : 01 Jan 2024\nEstimated date of delivery : 07 Oct 2024",
                text(a, R.id.tv_ans_due_date));
    }

    @Test
    public void smokingRisk() {
        Activity a = open(R.id.lay_smoking_risk, R.id.lay_SmokingRisk);
        type(a, R.id.et_cigarettes, "20");
        click(a, R.id.tv_calculate_smoking);
        assertEquals("Enter years of smoking", error(a, R.id.et_years).toString());
        type(a, R.id.et_years, "15");
        // 15 pack-years lies in the 10-to-under-20 band. 20 itself, checked next, is the first
        // value rated High.
        click(a, R.id.tv_calculate_smoking);
        // 20 / 20 * 15 = 15 pack-years: 10 to under 20 is moderate
        assertEquals("Pack-years : 15.0\nHealth risk : Moderate", text(a, R.id.tv_ans_smoking));
        type(a, R.id.et_years, "20");
        click(a, R.id.tv_calculate_smoking);
        assertEquals("Pack-years : 20.0\nHealth risk : High", text(a, R.id.tv_ans_smoking));
    }

    @Test
    public void waistToHipRatio() {
        Activity a = open(R.id.lay_waist_hip_ratio, R.id.lay_Waisthip);
        type(a, R.id.et_waist, "90");
        type(a, R.id.et_hip, "100");
        click(a, R.id.tv_calculate_whr);
        // 90 / 100 = 0.90: a man's low band reaches 0.95
        assertEquals("Waist to hip ratio : 0.90\nHealth risk : Low", text(a, R.id.tv_ans_whr));
        // The ratio stays at 0.90, so only the female thresholds change the risk.
        female(a);
        click(a, R.id.tv_calculate_whr);
        // a woman's moderate band ends at 0.85
        assertEquals("Waist to hip ratio : 0.90\nHealth risk : High", text(a, R.id.tv_ans_whr));
    }
}
