package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_electricity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElectricityBillTest {

    /** Category screen -> tile -> content page -> its image -> the next screen. */
    private static Activity open(int tile, int image) {
        return reach(DVCAL_Category_electricity.class, tile, image);
    }

    /** Bill calculator: picks the category by position, goes on to its form. */
    private static Activity form(int categoryPosition) {
        Activity categories = open(R.id.lay_billcal, R.id.ec_bill_card);
        ((Spinner) categories.findViewById(R.id.spin_categories)).setSelection(categoryPosition);
        categories.findViewById(R.id.enter).performClick();
        return next(categories);
    }

    private static Activity calculate(Activity form) {
        form.findViewById(R.id.btn_calculate).performClick();
        return next(form);
    }

    @Test
    public void rgprTwoMonthBill() {
        Activity f = form(0); // RGPR; BPL "No", 2 months, ED preset to 7.5 %
        type(f, R.id.edit_load, "3");
        type(f, R.id.edit_unit, "250");
        Activity bill = calculate(f);
        // fixed (2..4 kW, 2 months) 50; energy 100 x 2.65 + 100 x 3.10 + 50 x 3.75 = 762.50
        // fuel 190 paise x 250 / 100 = 475; duty 7.5 % of 1287.50 = 96.5625; total 1384.0625
        assertEquals("50.00", text(bill, R.id.view_fix));
        assertEquals("762.50", text(bill, R.id.view_energy));
        assertEquals("475.00", text(bill, R.id.view_fuel));
        assertEquals("96.56", text(bill, R.id.view_ed));
        assertEquals("1384.06", text(bill, R.id.view_total));
    }

    @Test
    public void oneMonthBillsForRgprAndBplRgpu() {
        Activity f = form(0); // RGPR, ED 7.5 %
        select(f, R.id.spin_duration, 1); // 1 month
        type(f, R.id.edit_load, "3");
        type(f, R.id.edit_unit, "120");
        Activity bill = calculate(f);
        // fixed 25; energy 50 x 2.65 + 50 x 3.10 + 20 x 3.75 = 362.50; fuel 190 x 120 / 100 = 228
        // duty 7.5 % of 615.50 = 46.16; total 661.66
        assertEquals("25.00", text(bill, R.id.view_fix));
        assertEquals("362.50", text(bill, R.id.view_energy));
        assertEquals("661.66", text(bill, R.id.view_total));

        f = form(1); // RGPU, ED 15 %
        select(f, R.id.spin_bpl, 2); // "Yes"
        select(f, R.id.spin_duration, 1);
        type(f, R.id.edit_load, "1");
        type(f, R.id.edit_unit, "80");
        bill = calculate(f);
        // BPL fixed 5; energy 50 x 1.50 + 30 x 3.50 = 180; fuel 152; duty 15 % of 337 = 50.55; total 387.55
        assertEquals("5.00", text(bill, R.id.view_fix));
        assertEquals("180.00", text(bill, R.id.view_energy));
        assertEquals("387.55", text(bill, R.id.view_total));
    }

    @Test
    public void rgpuBplTwoMonthBill() {
        Activity f = form(1); // RGPU; ED preset to 15 %
        select(f, R.id.spin_bpl, 2); // "Yes"
        type(f, R.id.edit_load, "1");
        type(f, R.id.edit_unit, "150");
        Activity bill = calculate(f);
        // BPL fixed 10; energy 100 x 1.50 + 50 x 3.50 = 325; fuel 190 x 150 / 100 = 285
        // duty 15 % of 620 = 93; total 713
        assertEquals("10.00", text(bill, R.id.view_fix));
        assertEquals("325.00", text(bill, R.id.view_energy));
        assertEquals("713.00", text(bill, R.id.view_total));
    }

    @Test
    public void rgprFourMonthBillHalvesTheUnits() {
        Activity f = form(0);
        select(f, R.id.spin_duration, 2); // 4 months
        type(f, R.id.edit_load, "5");
        type(f, R.id.edit_unit, "300");
        Activity bill = calculate(f);
        // 300 / 2 = 150 units: energy (100 x 2.65 + 50 x 3.10) x 2 = 840; fuel 190 x 150 / 100 x 2 = 570
        // fixed (4..6 kW, 4 months) 180; duty 7.5 % of 1590 = 119.25; total 1709.25
        assertEquals("180.00", text(bill, R.id.view_fix));
        assertEquals("840.00", text(bill, R.id.view_energy));
        assertEquals("570.00", text(bill, R.id.view_fuel));
        assertEquals("1709.25", text(bill, R.id.view_total));
    }

    @Test
    public void nrgpTwoMonthBillAboveTenKw() {
        Activity f = form(2);
        select(f, R.id.spin_duration, 1); // 2 months
        select(f, R.id.spin_ed, 3); // 10 %
        type(f, R.id.edit_load, "14");
        type(f, R.id.edit_unit, "400");
        Activity bill = calculate(f);
        // fixed (10 x 50 + 4 x 85) x 2 = 1680; energy 400 x 4.65 = 1860; fuel 190 x 400 / 100 = 760
        // duty 10 % of 4300 = 430; total 4730
        assertEquals("1680.00", text(bill, R.id.view_fix));
        assertEquals("1860.00", text(bill, R.id.view_energy));
        assertEquals("430.00", text(bill, R.id.view_ed));
        assertEquals("4730.00", text(bill, R.id.view_total));
    }

    @Test
    public void nrgpLoadAboveFortyKwIsRejected() {
        Activity f = form(2);
        type(f, R.id.edit_load, "41");
        type(f, R.id.edit_unit, "400");
        f.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter Valid Load", ((EditText) f.findViewById(R.id.edit_load)).getError().toString());
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    @Test
    public void ltmdBillOnRecordedDemand() {
        Activity f = form(3); // ED 25 %
        type(f, R.id.edit_load, "50");
        type(f, R.id.edit_unit, "1000");
        type(f, R.id.edit_kvarh, "200");
        type(f, R.id.edit_md, "45");
        Activity bill = calculate(f);
        // floor 85 % of 50 = 42.5 < 45 < 50: fixed 40 x 90 + 5 x 130 = 4250; energy 1000 x 4.60 = 4600
        // reactive 200 x 0.10 = 20; fuel 1900; duty 25 % of 10770 = 2692.50; total 13462.50
        assertEquals("4250.00", text(bill, R.id.view_fix));
        assertEquals("20.00", text(bill, R.id.view_reactive_cal));
        assertEquals("2692.50", text(bill, R.id.view_ed));
        assertEquals("13462.50", text(bill, R.id.view_total));
    }

    @Test
    public void ltmdMissingDemandIsFlagged() {
        Activity f = form(3);
        type(f, R.id.edit_load, "50");
        type(f, R.id.edit_unit, "1000");
        type(f, R.id.edit_kvarh, "200");
        f.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter Maximum Demand", ((EditText) f.findViewById(R.id.edit_md)).getError().toString());
    }

    @Test
    public void agricultureTwoMonthBill() {
        Activity f = form(4); // A2 (AG), 2 months
        type(f, R.id.edit_load, "5");
        type(f, R.id.edit_unit, "1000");
        Activity bill = calculate(f);
        // fixed 5 HP x 20 x 2 = 200; energy 1000 x 0.60 = 600; no fuel or duty: total 800
        assertEquals("600.00", text(bill, R.id.view_energy));
        assertEquals("800.00", text(bill, R.id.view_total));
    }

    @Test
    public void glpBillWithTypedFuelCharge() {
        Activity f = form(7); // GLP; ED preset 15 %, 2 months
        f.findViewById(R.id.text_fuel).performClick(); // shows the manual fuel field
        type(f, R.id.edit_fuel, "250");
        type(f, R.id.edit_load, "2");
        type(f, R.id.edit_unit, "200");
        Activity bill = calculate(f);
        // fixed 140 (2 months); energy 200 x 3.90 = 780; fuel 250 x 200 / 100 = 500
        // duty 15 % of 1420 = 213; total 1633
        assertEquals("500.00", text(bill, R.id.view_fuel));
        assertEquals("1633.00", text(bill, R.id.view_total));
    }

    @Test
    public void tmpBillCountsDays() {
        Activity f = form(10); // TMP; ED 25 %
        type(f, R.id.edit_load, "5");
        type(f, R.id.edit_unit, "100");
        type(f, R.id.edit_days, "10");
        Activity bill = calculate(f);
        // fixed 10 days x 15 x 5 kW = 750; energy 100 x 4.65 = 465; fuel 190
        // duty 25 % of 1405 = 351.25; total 1756.25
        assertEquals("750.00", text(bill, R.id.view_fix));
        assertEquals("1756.25", text(bill, R.id.view_total));
    }

    @Test
    public void waterWorksPrivateBillAndFuelRange() {
        Activity f = form(12); // WW.PR; ED preset 15 %, 2 months
        type(f, R.id.edit_load, "4");
        type(f, R.id.edit_unit, "500");
        f.findViewById(R.id.text_fuel).performClick();
        type(f, R.id.edit_fuel, "350");
        f.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter a fuel charge from 100 to 300", ((EditText) f.findViewById(R.id.edit_fuel)).getError().toString());
        assertNull(shadowOf(f).getNextStartedActivity());
        f.findViewById(R.id.text_fuel).performClick(); // hides it again: the saved rate applies
        Activity bill = calculate(f);
        // fixed 4 x 25 x 2 = 200; energy 500 x 4.00 = 2000; fuel 190 x 500 / 100 = 950
        // duty 15 % of 3150 = 472.50; total 3622.50
        assertEquals("200.00", text(bill, R.id.view_fix));
        assertEquals("3622.50", text(bill, R.id.view_total));
    }

    @Test
    public void helpIconShowsSampleBill() {
        Activity f = form(0);
        f.findViewById(R.id.img_unit).performClick();
        Activity demo = next(f);
        assertEquals("Your units are printed here on the bill", text(demo, R.id.demo_text));
    }

    @Test
    public void a1BillYearlyAndTwoMonthly() {
        Activity a = open(R.id.lay_a1bill, R.id.ec_a1_card);
        type(a, R.id.edit_load, "10");
        a.findViewById(R.id.btn_calculate).performClick();
        // above 7.5 HP, old rule 807.5 x 10 = 8075.00 a year, / 6 = 1345.83 for two months;
        // new rule 665 x 10 = 6650.00 a year, / 6 = 1108.33
        assertEquals("8075.00", text(a, R.id.view_yeayly_bill));
        assertEquals("1345.83", text(a, R.id.view_two_month_bill));
        assertEquals("6650.00", text(a, R.id.new_yeayly_bill));
        assertEquals("1108.33", text(a, R.id.new_two_month_bill));
        type(a, R.id.edit_load, "");
        a.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter Valid Load", ((EditText) a.findViewById(R.id.edit_load)).getError().toString());
    }

    @Test
    public void chargesTableSwitchesToBimonthly() {
        Activity a = open(R.id.lay_billchare, R.id.ec_charges);
        idle();
        assertEquals("Rs 15", text(a, R.id.rgpr1));
        assertEquals("Rs 50", text(a, R.id.nrgp_10kw));
        select(a, R.id.spin_duration, 1);
        idle();
        assertEquals("Rs 30", text(a, R.id.rgpr1));
        assertEquals("Rs 100", text(a, R.id.nrgp_10kw));
        assertEquals("Above 500 units", text(a, R.id.next_all));
    }

    @Test
    public void latePaymentChargeBetweenTwoDates() {
        Activity a = open(R.id.lay_dpcal, R.id.ec_dpc_card);
        a.findViewById(R.id.btn_calculate).performClick();
        assertEquals("Enter Last Date of Payment", ((EditText) a.findViewById(R.id.last_date)).getError().toString());
        type(a, R.id.last_date, "1/3/2024");
        type(a, R.id.current_date, "31/3/2024");
        a.findViewById(R.id.amount).requestFocus(); // the days are counted when the amount gets focus
        type(a, R.id.amount, "1000");
        select(a, R.id.spin_per, 2); // 18 %
        a.findViewById(R.id.btn_calculate).performClick();
        // 1 to 31 March, both days counted: 31 days; 1000 x 31 x 18 / 36500 = 15.287
        assertEquals("31", text(a, R.id.txt_day));
        assertEquals("Delayed payment charge: 15.29", text(a, R.id.dpc_amt));
    }

    @Test
    public void latePaymentChargeCountsADateChangedAfterTheAmount() {
        Activity a = open(R.id.lay_dpcal, R.id.ec_dpc_card);
        type(a, R.id.last_date, "1/3/2024");
        type(a, R.id.current_date, "31/3/2024");
        a.findViewById(R.id.amount).requestFocus();
        type(a, R.id.amount, "1000");
        type(a, R.id.current_date, "10/3/2024");
        a.findViewById(R.id.btn_calculate).performClick();
        // 1 to 10 March: 10 days at 12 %; 1000 x 10 x 12 / 36500 = 3.288
        assertEquals("10", text(a, R.id.txt_day));
        assertEquals("Delayed payment charge: 3.29", text(a, R.id.dpc_amt));
    }
}
