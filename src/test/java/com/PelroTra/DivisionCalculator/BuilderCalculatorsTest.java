/*
 * Robolectric tests for the builder category, each driving one calculator the way a user reaches
 * it. Each calculator test enters through `open`, which walks from the category screen through a
 * tile and a content-page image, checks which activity appeared and returns it. It then hands
 * id/value pairs to `calc`, which fills the fields, presses the calculate button and runs `idle`.
 * Finally it compares the displayed strings with the hand-worked figures in the comments. The last
 * tests check back navigation online and offline, then loop over the CALCULATORS array, built
 * directly, to check that empty and lone-dot input raises a toast.
 */
package com.PelroTra.DivisionCalculator;

import static com.PelroTra.DivisionCalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator.*;
import com.PelroTra.DivisionCalculator.DVCAL_Category.DVCAL_Category_builder;
import com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_Builder.DVCAL_Content_si_pifoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Builder category: each calculator reached through its category tile and content page. */
@RunWith(RobolectricTestRunner.class)
public class BuilderCalculatorsTest {

    /** Category screen -> tile -> content page -> its image -> the calculator. */
    private Activity open(int tile, int pageImage, Class<?> expected) throws Exception {
        // `reach` is called with the builder category class, the tile id and the page-image id, in
        // that order, matching the path a user taps.
        Activity calc = reach(DVCAL_Category_builder.class, tile, pageImage);
        // Checking the class first makes a wrong tile or image id fail here, naming both classes,
        // rather than later as a null view in `calc`.
        assertEquals(expected, calc.getClass());
        return calc;
    }

    /** Fills id/value pairs, then presses Calculate. */
    private void calc(Activity a, Object... pairs) {
        // The varargs alternate an Integer view id and a String value, so `pairs[i + 1]` needs an
        // even count and the right types. An odd count throws ArrayIndexOutOfBoundsException, and
        // a swapped pair throws ClassCastException. With no pairs the loop sets nothing and only
        // the click happens, which the empty-field test relies on.
        for (int i = 0; i < pairs.length; i += 2) {
            ((EditText) a.findViewById((Integer) pairs[i])).setText((String) pairs[i + 1]);
        }
        // Every calculator in CALCULATORS is driven through the same button id, `btn`.
        a.findViewById(R.id.btn).performClick();
        // `idle()` runs after the click and before `calc` returns, so callers read the output
        // views only once it has finished.
        idle();
    }

    /**
     * Room sides are in feet and tile sides are typed as 2 by 2. The 25 tiles shown by the comment
     * imply the tile sides are in feet too.
     */
    @Test
    public void tileFoot() throws Exception {
        Activity a = open(R.id.lay_tilesfoot, R.id.lay_tileunitfoot, DVCAL_builder_Tile_Foot.class);
        calc(a, R.id.length, "10", R.id.width, "10", R.id.nos, "1", R.id.rs, "50",
                R.id.tlength, "2", R.id.twidth, "2", R.id.rsm, "500");
        // area 10*10 = 100; tiles 100/(2*2) = 25, +10% = 27.5; cost 100*1.1*50 = 5500;
        // per sq m: 110/10.76391042*500 = 5109.667
        assertEquals("100", text(a, R.id.area));
        // "27.5" shows the 10% extra is added to the tile count without rounding up to whole
        // tiles.
        assertEquals("27.5", text(a, R.id.number));
        assertEquals("5500", text(a, R.id.cost));
        // The per-square-metre price is applied to the 110 sq ft including the extra: 110 /
        // 10.76391042 = 10.2193 m², times 500 = 5109.667.
        assertEquals("5109.667", text(a, R.id.costm));
    }

    /**
     * Room sides are in metres and tile sides are in centimetres, so 50 by 40 gives 0.5 × 0.4 =
     * 0.2 m² a tile.
     */
    @Test
    public void tileMeter() throws Exception {
        Activity a = open(R.id.lay_tilesmeter, R.id.lay_tilesunitmeter, DVCAL_builder_Tile_Meter.class);
        calc(a, R.id.length, "5", R.id.width, "4", R.id.nos, "1", R.id.rs, "10",
                R.id.tlength, "50", R.id.twidth, "40", R.id.rsm, "100");
        // area 5*4 = 20 m²; tile 50cm*40cm = 0.2 m² -> 100 tiles, +10% = 110;
        // per sq m: 22*100 = 2200; per sq ft: 22*10.76391042*10 = 2368.06
        assertEquals("20", text(a, R.id.area));
        assertEquals("110", text(a, R.id.number));
        assertEquals("2200", text(a, R.id.costm));
        // Here `cost` holds the per-square-foot result: 22 m² × 10.76391042 = 236.806 sq ft, times
        // 10 = 2368.06.
        assertEquals("2368.06", text(a, R.id.cost));
    }

    /**
     * `roagg` is the wall thickness in inches (9/12 ft), and `l`, `t`, `h` are the brick's sides
     * in inches. Numbers show with trailing zeros dropped and at most three decimals.
     */
    @Test
    public void bricksFoot() throws Exception {
        Activity a = open(R.id.lay_bricksfoot, R.id.lay_brickwallfoot, DVCAL_builder_Bricks_foot.class);
        calc(a, R.id.roc, "10", R.id.ros, "10", R.id.roagg, "9", R.id.door, "0", R.id.l, "9",
                R.id.t, "4", R.id.h, "3", R.id.cbp, "400", R.id.dry, "5", R.id.kg, "50",
                R.id.nos, "1", R.id.ccp, "1", R.id.ms, "6");
        // wall 10*10*(9/12) = 75 cu ft; brick 9*4*3/1728 = 0.0625 -> 1200 bricks, 95% = 1140;
        // bricks cost 1140*5 = 5700; mortar 30% = 22.5: cement 22.5/7*40.776259/50 = 2.621 bags,
        // *400 = 1048.532; sand 22.5*6/7 = 19.286
        assertEquals("75", text(a, R.id.rtv));
        assertEquals("1140", text(a, R.id.ragg));
        assertEquals("5700", text(a, R.id.rcc));
        // The divisor 7 matches 1 cement part plus the 6 typed into `ms`. 22.5 / 7 = 3.2143 cu ft
        // × 40.776259 kg/cu ft / 50 kg a bag = 2.621.
        assertEquals("2.621", text(a, R.id.rcb));
        assertEquals("1048.532", text(a, R.id.rcp));
        assertEquals("19.286", text(a, R.id.rs));
    }

    @Test
    public void bricksMeter() throws Exception {
        // Here thickness and brick sides are in millimetres: 230 mm = 0.23 m. Each brick side
        // gains 10 mm of joint, so 190 × 90 × 90 becomes 200 × 100 × 100.
        Activity a = open(R.id.lay_bricksmeter, R.id.lay_brickwallmeter, DVCAL_builder_Bricks_Meter.class);
        calc(a, R.id.roc, "3", R.id.ros, "4", R.id.roagg, "230", R.id.door, "1", R.id.l, "190",
                R.id.t, "90", R.id.h, "90", R.id.cbp, "400", R.id.dry, "8", R.id.kg, "50",
                R.id.nos, "1", R.id.ccp, "1", R.id.ms, "6", R.id.mdry, "1.33");
        // wall (3*4 - 1 door)*0.23 = 2.53 m³; brick with joints 0.2*0.1*0.1 = 0.002 -> 1265 bricks,
        // *8 = 10120; mortar (2.53 - 0.001539*1265)*1.33 = 0.77561: cement /7*1440/50 = 3.191 bags,
        // *400 = 1276.432; sand 0.77561*6/7 = 0.665
        assertEquals("2.53", text(a, R.id.rtv));
        // 2.53 / 0.002 = 1265 exactly. The bare brick volume 0.19 × 0.09 × 0.09 = 0.001539 m³ is
        // what the mortar step subtracts, with `mdry` 1.33 as the dry factor.
        assertEquals("1265", text(a, R.id.ragg));
        assertEquals("10120", text(a, R.id.rcc));
        // 0.77561 / 7 = 0.1108 m³ × 1440 kg/m³ / 50 = 3.191 bags. The 1440 plays the role that
        // 40.776259 plays in the foot version.
        assertEquals("3.191", text(a, R.id.rcb));
        assertEquals("1276.432", text(a, R.id.rcp));
        assertEquals("0.665", text(a, R.id.rs));
    }

    @Test
    public void concreteFoot() throws Exception {
        // The mix is 1:2:4, seven parts in all, so 77 / 7 = 11 cu ft of cement, and sand and
        // aggregate are 2 and 4 of those parts. `ccp` is a price per cubic foot, giving 50 × 100 =
        // 5000.
        Activity a = open(R.id.lay_concfoot, R.id.lay_concratefoot, DVCAL_builder_Mix_Concrete_Foot.class);
        calc(a, R.id.roc, "1", R.id.ros, "2", R.id.roagg, "4", R.id.l, "10", R.id.w, "10",
                R.id.h, "0.5", R.id.t, "400", R.id.dry, "1.54", R.id.kg, "50", R.id.nos, "1",
                R.id.ccp, "100");
        // 10*10*0.5 = 50 cu ft, *100 = 5000; dry 50*1.54 = 77 -> cement 11 cu ft
        // *40.776259/50 = 8.971 bags, *400 = 3588.311; sand 22, aggregate 44
        assertEquals("50", text(a, R.id.rtv));
        assertEquals("5000", text(a, R.id.rcc));
        assertEquals("8.971", text(a, R.id.rcb));
        assertEquals("3588.311", text(a, R.id.rcp));
        // Sand and aggregate are shown as volumes, 22 and 44 cu ft, not bags.
        assertEquals("22", text(a, R.id.rs));
        assertEquals("44", text(a, R.id.ragg));
    }

    @Test
    public void concreteMeter() throws Exception {
        // Same 1:2:4 mix as the foot version: 3 × 1.54 = 4.62 m³ dry, / 7 = 0.66 m³ cement, × 1440
        // / 50 = 19.008 bags.
        Activity a = open(R.id.lay_meter, R.id.lay_concratemeter, DVCAL_builder_Mix_Concrete_Meter.class);
        calc(a, R.id.roc, "1", R.id.ros, "2", R.id.roagg, "4", R.id.l, "5", R.id.w, "4",
                R.id.h, "0.15", R.id.t, "400", R.id.dry, "1.54", R.id.kg, "50", R.id.nos, "1",
                R.id.ccp, "5000");
        // 5*4*0.15 = 3 m³, *5000 = 15000; dry 4.62 -> cement 0.66 m³ *1440/50 = 19.008 bags,
        // *400 = 7603.2; sand 1.32, aggregate 2.64
        assertEquals("3", text(a, R.id.rtv));
        assertEquals("15000", text(a, R.id.rcc));
        assertEquals("19.008", text(a, R.id.rcb));
        assertEquals("7603.2", text(a, R.id.rcp));
        assertEquals("1.32", text(a, R.id.rs));
        assertEquals("2.64", text(a, R.id.ragg));
    }

    @Test
    public void roundConcreteFoot() throws Exception {
        // The same id serves as tile and page image here. `l` is the diameter and `nos` the number
        // of pieces, so 2 pieces double the single-column volume.
        Activity a = open(R.id.lay_concroundfoot, R.id.lay_concroundfoot, DVCAL_builder_Round_Concrete_foot.class);
        calc(a, R.id.roc, "1", R.id.ros, "2", R.id.roagg, "4", R.id.l, "2", R.id.h, "10",
                R.id.cbp, "400", R.id.dry, "1.54", R.id.kg, "50", R.id.nos, "2", R.id.ccp, "100");
        // 2*2*3.14159/4*10 = 31.4159 cu ft, 2 pieces = 62.832, *100 = 6283.18;
        // dry 62.8318*1.54 = 96.761 -> cement /7*40.776259/50 = 11.273 bags, *400 = 4509.201;
        // sand 2/7 = 27.646, aggregate 4/7 = 55.292
        assertEquals("62.832", text(a, R.id.rtv));
        // The cost comes from the unrounded volume, 62.8318 × 100 = 6283.18, while the volume is
        // shown rounded to 62.832.
        assertEquals("6283.18", text(a, R.id.rcc));
        assertEquals("11.273", text(a, R.id.rcb));
        assertEquals("4509.201", text(a, R.id.rcp));
        assertEquals("27.646", text(a, R.id.rs));
        assertEquals("55.292", text(a, R.id.ragg));
    }

    @Test
    public void roundConcreteMeter() throws Exception {
        // `l` is a 0.5 m diameter and `nos` gives 4 pieces.
        Activity a = open(R.id.lay_concroundmeter, R.id.lay_concroundmeter, DVCAL_builder_Round_Concrete_meter.class);
        calc(a, R.id.roc, "1", R.id.ros, "2", R.id.roagg, "4", R.id.l, "0.5", R.id.h, "3",
                R.id.cbp, "400", R.id.dry, "1.54", R.id.kg, "50", R.id.nos, "4", R.id.ccp, "5000");
        // 0.5*0.5*3.14159/4*3 = 0.589049 m³, 4 pieces = 2.356, *5000 = 11780.962;
        // dry 2.3562*1.54 = 3.6285 -> cement /7*1440/50 = 14.929 bags, *400 = 5971.534;
        // sand 2/7 = 1.037, aggregate 4/7 = 2.073
        assertEquals("2.356", text(a, R.id.rtv));
        assertEquals("11780.962", text(a, R.id.rcc));
        assertEquals("14.929", text(a, R.id.rcb));
        assertEquals("5971.534", text(a, R.id.rcp));
        assertEquals("1.037", text(a, R.id.rs));
        assertEquals("2.073", text(a, R.id.ragg));
    }

    @Test
    public void paintFoot() throws Exception {
        // The inputs give area 20 × 10 × `nos` 2 = 400 sq ft. Two coverage rates, 52.84 and 92.47
        // sq ft a gallon, give two gallon and price lines.
        Activity a = open(R.id.lay_paintsfoot, R.id.lay_paintfoot, DVCAL_builder_Paint_foot.class);
        calc(a, R.id.l, "20", R.id.h, "10", R.id.g, "1", R.id.gp, "500", R.id.nos, "2");
        // 20*10*2 = 400 sq ft; 400/52.84 = 7.57 gal, *500 = 3785.011; 400/92.47 = 4.326, *500 = 2162.864
        assertEquals("Total Paint Area = 400 Sq.Ft", text(a, R.id.area));
        // These outputs are whole sentences, and the asserts pin their exact wording, including
        // "paint" lower-case on this line and capitalised on the `ogallon` line.
        assertEquals("Total Required paint Gallons = 7.57", text(a, R.id.gallon));
        assertEquals("Total Paint Price = 3785.011", text(a, R.id.price));
        assertEquals("Total Required Paint Gallons = 4.326", text(a, R.id.ogallon));
        assertEquals("Total Paint Price = 2162.864", text(a, R.id.oprice));
    }

    @Test
    public void paintMeter() throws Exception {
        Activity a = open(R.id.lay_paintsmeter, R.id.lay_paintmeter, DVCAL_builder_Paint_Meter.class);
        // The 30 m² area is converted at 10.76391 sq ft per m² before the same two coverage rates
        // are applied.
        calc(a, R.id.l, "5", R.id.h, "3", R.id.g, "1", R.id.gp, "500", R.id.nos, "2");
        // 5*3*2 = 30 m² = 322.9173 sq ft; /52.84 = 6.111 gal, *500 = 3055.614;
        // /92.47 = 3.492 gal, *500 = 1746.065
        assertEquals("Total Paint Area = 30 Sq.M", text(a, R.id.area));
        assertEquals("Total Required paint Gallons = 6.111", text(a, R.id.gallon));
        assertEquals("Total Paint Price = 3055.614", text(a, R.id.price));
        assertEquals("Total Required Paint Gallons = 3.492", text(a, R.id.ogallon));
        assertEquals("Total Paint Price = 1746.065", text(a, R.id.oprice));
    }

    @Test
    public void plasterFoot() throws Exception {
        // `h` is the plaster thickness in millimetres, turned into feet by / 304.8: 12 mm =
        // 0.03937 ft. The 1:4 mix has 5 parts.
        Activity a = open(R.id.lay_unitfoot, R.id.lay_unitfoot, DVCAL_builder_Plaster.class);
        calc(a, R.id.roc, "1", R.id.ros, "4", R.id.l, "10", R.id.w, "10", R.id.h, "12",
                R.id.t, "400", R.id.dry, "1.27", R.id.kg, "50", R.id.nos, "1", R.id.ccp, "20");
        // area 10*10 = 100 sq ft, *20 = 2000; wet 100*(12/304.8)*1.27 = 5 cu ft:
        // cement 1/5 = 1 cu ft *40.776259/50 = 0.816 bags (0.81553), *400 = 326.21; sand 4
        assertEquals("100", text(a, R.id.rtv));
        assertEquals("2000", text(a, R.id.rcc));
        // The bag count shows rounded (0.816), but the price uses the unrounded 0.81553: 0.81553 ×
        // 400 = 326.21.
        assertEquals("0.816", text(a, R.id.rcb));
        assertEquals("326.21", text(a, R.id.rcp));
        assertEquals("4", text(a, R.id.rs));
    }

    @Test
    public void plasterMeter() throws Exception {
        // `nos` multiplies the area too, so 5 × 3 × 2 = 30 m². 12 mm becomes 0.012 m for the
        // wet-to-dry volume.
        Activity a = open(R.id.lay_unitmeter, R.id.lay_unitmeter, DVCAL_builder_Plaster_meter.class);
        calc(a, R.id.roc, "1", R.id.ros, "4", R.id.l, "5", R.id.w, "3", R.id.h, "12",
                R.id.t, "400", R.id.dry, "1.27", R.id.kg, "50", R.id.nos, "2", R.id.ccp, "200");
        // area 5*3*2 = 30 m², *200 = 6000; dry 15*0.012*1.27*2 = 0.4572 m³:
        // cement 1/5 *1440/50 = 2.633 bags, *400 = 1053.389; sand 4/5 = 0.366
        assertEquals("30", text(a, R.id.rtv));
        assertEquals("6000", text(a, R.id.rcc));
        assertEquals("2.633", text(a, R.id.rcb));
        assertEquals("1053.389", text(a, R.id.rcp));
        assertEquals("0.366", text(a, R.id.rs));
    }

    @Test
    public void slabSteelFoot() throws Exception {
        // The slab is 12 by 10 ft, bars are 10 mm, and both spacings are 6 inches (0.5 ft). Bar
        // weight uses d² / 162.2 kg a metre after dividing feet by 3.28083. The double space in
        // "long bar  =" is part of the pinned label.
        Activity a = open(R.id.lay_slabsteelfoot, R.id.lay_slabsteelfoot, DVCAL_builder_Slab_Steel_Foot.class);
        calc(a, R.id.roc, "12", R.id.ros, "10", R.id.roagg, "10", R.id.l, "6", R.id.h, "6",
                R.id.cbp, "60", R.id.nos, "1");
        // long bars 10/(6/12)+1 = 21, short 12/0.5+1 = 25; (21*12 + 25*10) = 502 ft /3.28083
        // *10²/162.2 = 94.334 kg, 0.094 t, *60 = 5660.052
        assertEquals("Total Slab Area = 120 Sq.Ft.", text(a, R.id.rtv));
        assertEquals("Total Required Steel = 94.334 kg.", text(a, R.id.rcc));
        assertEquals("Total Required Steel = 0.094 Ton.", text(a, R.id.rcb));
        assertEquals("Total Required Steel Cost = 5660.052 Amount.", text(a, R.id.rcp));
        assertEquals("Total Required pieces for long bar  = 21 Pieces.", text(a, R.id.rs));
        assertEquals("Total Required pieces for Short bar = 25 Pieces.", text(a, R.id.ragg));
    }

    @Test
    public void slabSteelMeter() throws Exception {
        // Spacings are in millimetres (150 mm = 0.15 m) on a 4 by 3 m slab. Only the weight, cost
        // and long-bar lines are checked.
        Activity a = open(R.id.lay_slabsteelmeter, R.id.lay_slabsteelmeter, DVCAL_builder_Slab_Steel_Mater.class);
        calc(a, R.id.roc, "4", R.id.ros, "3", R.id.roagg, "10", R.id.l, "150", R.id.h, "200",
                R.id.cbp, "60", R.id.nos, "1");
        // long bars 3/0.15+1 = 21, short 4/0.2+1 = 21; (21*4 + 21*3) = 147 m *10²/162.2 = 90.629 kg,
        // 0.091 t, *60 = 5437.731
        assertEquals("Total Required Steel = 90.629 kg.", text(a, R.id.rcc));
        assertEquals("Total Required Steel = 0.091 Ton.", text(a, R.id.rcb));
        assertEquals("Total Required Steel Cost = 5437.731 Amount.", text(a, R.id.rcp));
        assertEquals("Total Required pieces for long bar  = 21 Pieces.", text(a, R.id.rs));
    }

    @Test
    public void roundSteel() throws Exception {
        // `contains` is used because the number sits inside label text. The weight uses π ≈ 3.142
        // and 7850 kg/m³ at the spinners' starting positions.
        Activity a = open(R.id.lay_roundbar, R.id.lay_roundbar, DVCAL_builder_Round_steel.class);
        calc(a, R.id.dia, "20", R.id.length, "12", R.id.piece, "10", R.id.price, "60");
        // mm / meter / per kg / steel: 0.02²*3.142/4*12*7850*10 = 295.976 kg, 0.296 t, *60 = 17758.584
        assertTrue(text(a, R.id.steel_weight_kg).contains("295.976"));
        assertTrue(text(a, R.id.steel_weight_ton).contains("0.296"));
        assertTrue(text(a, R.id.steel_cost).contains("17758.584"));
    }

    @Test
    public void roundPipe() throws Exception {
        // The wall thickness `sizet` of 5 mm leaves a 90 mm bore from the 100 mm outside diameter.
        // The trailing space in "0.07 " rules out a longer number such as 0.0703.
        Activity a = open(R.id.lay_roundpipe, R.id.lay_roundpipe, DVCAL_builder_Round_Pipe_Weight.class);
        calc(a, R.id.dia, "100", R.id.sizet, "5", R.id.length, "6", R.id.piece, "1", R.id.price, "60");
        // (0.1² - 0.09²)*3.14159/4*6 m*7850 = 70.285 kg, 0.07 t, *60 = 4217.113
        assertTrue(text(a, R.id.steel_weight_kg).contains("70.285"));
        assertTrue(text(a, R.id.steel_weight_ton).contains("0.07 "));
        assertTrue(text(a, R.id.steel_cost).contains("4217.113"));
    }

    @Test
    public void beamWeight() throws Exception {
        Activity a = open(R.id.lay_beamsteel, R.id.lay_beamsteel, DVCAL_builder_Beam_Weight.class);
        // With the price spinner at position 2 the cost is kg × price × 0.001 × pieces: 162.024 ×
        // 50000 × 0.001 × 2 = 16202.4.
        select(a, R.id.spinnerprice, 2); // price per ton
        calc(a, R.id.dia, "200", R.id.sizet, "10", R.id.sizeb, "100", R.id.sizes, "8",
                R.id.length, "6", R.id.piece, "2", R.id.price, "50000");
        // 0.2*0.01 + (0.2-0.02)*0.008 = 0.00344 m² *6 m *7850 = 162.024 kg, 2 pieces = 324.048;
        // 0.324 t; 162.024*50000*0.001*2 = 16202.4
        assertTrue(text(a, R.id.steel_weight_kg).contains("324.048"));
        assertTrue(text(a, R.id.steel_weight_ton).contains("0.324"));
        assertTrue(text(a, R.id.steel_cost).contains("16202.4"));
    }

    @Test
    public void channelBarWeight() throws Exception {
        Activity a = open(R.id.lay_channelbar, R.id.lay_channelbar, DVCAL_builder_Channel_Bar_Weight.class);
        // Same dimensions and price mode as the beam test, so both sections give the same 0.00344
        // m² and the same results.
        select(a, R.id.spinnerprice, 2);
        calc(a, R.id.dia, "200", R.id.sizet, "10", R.id.sizeb, "100", R.id.sizes, "8",
                R.id.length, "6", R.id.piece, "2", R.id.price, "50000");
        // same section as the beam: 162.024 kg a piece -> 324.048 kg, 0.324 t, 16202.4
        assertTrue(text(a, R.id.steel_weight_kg).contains("324.048"));
        assertTrue(text(a, R.id.steel_weight_ton).contains("0.324"));
        assertTrue(text(a, R.id.steel_cost).contains("16202.4"));
    }

    @Test
    public void unitAndMaterialSpinnersChangeTheWeight() throws Exception {
        Activity a = open(R.id.lay_roundbar, R.id.lay_roundbar, DVCAL_builder_Round_steel.class);
        select(a, R.id.spinnerdia, 1);     // cm
        select(a, R.id.spinnerlength, 1);  // foot
        select(a, R.id.spinnersteel, 6);   // Copper, 8930 kg/m³
        calc(a, R.id.dia, "10", R.id.length, "3.28084", R.id.piece, "1", R.id.price, "1");
        // 10 cm = 0.1 m, 3.28084 ft = 1 m: 0.1²*3.142/4*1*8930 = 70.145 kg
        assertTrue(text(a, R.id.steel_weight_kg), text(a, R.id.steel_weight_kg).contains("70.145"));

        // Every size spinner is set to centimetres, so 20, 1, 10 and 0.8 cm match the beam test's
        // 200, 10, 100 and 8 mm. The price spinner is left where it starts, giving 56.347 × 1.
        Activity c = open(R.id.lay_channelbar, R.id.lay_channelbar, DVCAL_builder_Channel_Bar_Weight.class);
        select(c, R.id.spinnerdia, 1);    // cm
        select(c, R.id.spinnersizet, 1);  // cm
        select(c, R.id.spinnersizeb, 1);  // cm
        select(c, R.id.spinnersizes, 1);  // cm
        select(c, R.id.spinnersteel, 1);  // Aluminum, 2730
        calc(c, R.id.dia, "20", R.id.sizet, "1", R.id.sizeb, "10", R.id.sizes, "0.8",
                R.id.length, "6", R.id.piece, "1", R.id.price, "1");
        // 0.00344 m² *6 *2730 = 56.347 kg, priced per kg: 56.347
        assertTrue(text(c, R.id.steel_weight_kg), text(c, R.id.steel_weight_kg).contains("56.347"));
    }

    @Test
    public void backIconLeavesTheCategory() {
        // The category is built directly, and the back icon alone must finish it.
        Activity category = Robolectric.buildActivity(DVCAL_Category_builder.class).setup().get();
        category.findViewById(R.id.im_backs).performClick();
        assertTrue(category.isFinishing());
    }

    @Test
    public void backLeavesAContentPageOnlineAndOffline() {
        // The first page is built while a network is reported.
        Activity online = Robolectric.buildActivity(DVCAL_Content_si_pifoot.class).setup().get();
        online.onBackPressed();
        assertTrue(online.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before building the second page means its setup sees no
        // connection; back must still finish it.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(DVCAL_Content_si_pifoot.class).setup().get();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }

    /** The eighteen builder calculators. */
    private static final Class<?>[] CALCULATORS = {
            DVCAL_builder_Beam_Weight.class, DVCAL_builder_Bricks_Meter.class,
            DVCAL_builder_Bricks_foot.class, DVCAL_builder_Channel_Bar_Weight.class,
            DVCAL_builder_Mix_Concrete_Foot.class, DVCAL_builder_Mix_Concrete_Meter.class,
            DVCAL_builder_Paint_Meter.class, DVCAL_builder_Paint_foot.class,
            DVCAL_builder_Plaster.class, DVCAL_builder_Plaster_meter.class,
            DVCAL_builder_Round_Concrete_foot.class, DVCAL_builder_Round_Concrete_meter.class,
            DVCAL_builder_Round_Pipe_Weight.class, DVCAL_builder_Round_steel.class,
            DVCAL_builder_Slab_Steel_Foot.class, DVCAL_builder_Slab_Steel_Mater.class,
            DVCAL_builder_Tile_Foot.class, DVCAL_builder_Tile_Meter.class};

    /**
     * Each calculator is built directly rather than through tiles, so this covers all eighteen
     * classes in the array.
     */
    @Test
    public void everyCalculatorRefusesEmptyFields() {
        for (Class<?> cls : CALCULATORS) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
            // Resetting first means the toast read belongs to this calculator's click, not the
            // previous one's.
            ShadowToast.reset();
            calc(a);
            // The class name is the assert message, so a failure names the calculator whose toast
            // text differs.
            assertEquals(cls.getSimpleName(), "Please enter some details", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Types {@code value} into every field under {@code v}. */
    private void typeEverywhere(View v, String value) {
        // Walks the tree depth first, filling every EditText and ignoring other leaves, so no
        // field ids need listing per calculator.
        if (v instanceof EditText) {
            ((EditText) v).setText(value);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                typeEverywhere(((ViewGroup) v).getChildAt(i), value);
            }
        }
    }

    @Test
    public void everyCalculatorRefusesALoneDecimalPoint() {
        // Only the presence of a toast is asserted, leaving its wording open.
        for (Class<?> cls : CALCULATORS) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) cls).setup().get();
            ShadowToast.reset();
            // "." is not empty, so it passes the empty check and reaches the parse
            typeEverywhere(a.findViewById(android.R.id.content), ".");
            calc(a);
            // With the toasts reset just before the click, a non-null latest toast can only come
            // from this calculator.
            assertNotNull(cls.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }
}
