/*
 * Wall-material calculator screen that also places banner and interstitial ads. On a button click
 * it requires every input to be filled and parses them as doubles. It then derives a volume from
 * three inputs minus an area term, counts how many joint-padded units fit in it, and splits the
 * leftover mortar volume by two proportions into cement bags, cost and sand, writing results into
 * six text views. Ads load in onCreate, once more after a 4-second delay, and in a loop that
 * onResume starts on the shared handler. The loop's current task is kept in refreshRunnable so
 * onPause can remove it, while onDestroy clears everything still pending on the handler.
 */
package com.PelroTra.DivisionCalculator.DVCAL_BuilderCalculator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Random;

public class DVCAL_builder_Bricks_Meter extends DVCAL_BaseActivity
{
    Button calculateButton;
    private TextView aggregateResultView;
    private TextView cementBagsResultView;
    private TextView cementQuantityResultView;
    private TextView cementCostResultView;
    private EditText aggregateRatioInput;
    private EditText cementRatioInput;
    private EditText cementBagPriceInput;
    private EditText cementCostInput;
    private EditText sandRatioInput;
    private EditText lengthInput;
    private EditText thicknessInput;
    private EditText heightInput;
    private EditText dryDensityInput;
    private EditText weightPerKgInput;
    private EditText mortarSandInput;
    private EditText mortarDryInput;
    private EditText doorAreaInput;
    private EditText bricksCountInput;
    private TextView sandResultView;
    private TextView totalResultView;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper; both the
     * one-shot large-banner task and the repeating refresh loop go through it.
     */
    Handler handler = new Handler();
    /**
     * Holds the refresh task last posted by onResume; it stays null until onResume runs while
     * online, and onPause removes whatever it refers to.
     */
    Runnable refreshRunnable;
    /**
     * Milliseconds; serves both as the first delay after onResume and as the interval between
     * later refreshes.
     */
    int refreshDelay = 15000;

    @Override
    public void onBackPressed() {
        try {
            if(AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() { finish(); }
                        },"",AdManager.interstitialTag);
            } else { finish(); }
        } catch (Exception e) {
            e.getMessage();
            // The toast appears only when the string stored under "id" in the "Showtoast"
            // preferences equals "1"; a missing entry reads as the default and does not match.
            SharedPreferences sharedPreferences = getSharedPreferences("Showtoast",MODE_PRIVATE);
            if (sharedPreferences.getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
            // Default back handling runs only on this failure path; the normal paths call finish
            // instead.
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_builder_activity_bricks__meter);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The dialog does not stop onCreate; the banner block below sees the same offline state
        // and falls through to fallback banners.
        if(!AdHelper.isOnline(this)) { NoInternetDialog noInternetDialog = new NoInternetDialog(DVCAL_builder_Bricks_Meter.this); noInternetDialog.show(); }

        try {
            if (AdHelper.isOnline(this)) {
                Random random = new Random();
                // The index is drawn uniformly over banner1Ids. If that array were empty, nextInt
                // would throw IllegalArgumentException, which the surrounding catch swallows along
                // with any other failure so the screen still opens.
                int rand = random.nextInt(AdManager.banner1Ids.length);
                // An empty id at the drawn slot falls back to slot 0, and every other argument is
                // always taken from slot 0, so only the id varies. For example, with three ids and
                // a non-empty slot 2 drawn, banner1Ids[2] is paired with the slot-0 keys, sizes
                // and labels.
                if (AdManager.banner1Ids[rand].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.banner1Ids[0], AdManager.banner1Keys[0], AdManager.banner1Extras[0], AdManager.banner1Pos[0], AdManager.banner1Sizes[0], AdManager.banner1Flags[0], AdManager.bannerDefault, AdManager.bannerSecondary, AdManager.bannerTertiary, AdManager.banner1Labels[0], AdManager.banner1Tags[0], AdManager.banner1Styles[0], AdManager.banner1Colors[0], AdManager.banner1Widths[0], AdManager.banner1Heights[0], AdManager.banner1Lists[0]);
                } else {
                    AdManager.getInstance(this).loadBanner(findViewById(R.id.banner_container_ban1), AdManager.banner1Ids[rand], AdManager.banner1Keys[0], AdManager.banner1Extras[0], AdManager.banner1Pos[0], AdManager.banner1Sizes[0], AdManager.banner1Flags[0], AdManager.bannerDefault, AdManager.bannerSecondary, AdManager.bannerTertiary, AdManager.banner1Labels[0], AdManager.banner1Tags[0], AdManager.banner1Styles[0], AdManager.banner1Colors[0], AdManager.banner1Widths[0], AdManager.banner1Heights[0], AdManager.banner1Lists[0]);
                }
                int rand1 = random.nextInt(AdManager.bannerIds.length);
                // Logs the drawn bannerIds index next to the length of bannerSlots, which is a
                // different array from the one the index was drawn over.
                Log.e("#admob_kll", rand1 + "=" + AdManager.bannerSlots.length);
                if (AdManager.bannerIds[rand1].isEmpty()) {
                    AdManager.getInstance(this).loadBannerSecondary("2", findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerDefault, AdManager.bannerExtras[0], AdManager.bannerPos[0], AdManager.bannerSizes[0], AdManager.bannerFlags[0], AdManager.bannerTertiary, AdManager.bannerLabels[0], AdManager.bannerSlots[0]);
                } else {
                    AdManager.getInstance(this).loadBannerSecondary("2", findViewById(R.id.banner_container), AdManager.bannerIds[rand1], AdManager.bannerKeys[0], AdManager.bannerDefault, AdManager.bannerExtras[0], AdManager.bannerPos[0], AdManager.bannerSizes[0], AdManager.bannerFlags[0], AdManager.bannerTertiary, AdManager.bannerLabels[0], AdManager.bannerSlots[0]);
                }
            } else {
                // Offline path: both containers get fallback banners instead of network loads.
                AdHelper.showFallbackPrimaryBanner(this, findViewById(R.id.banner_container_ban1));
                AdHelper.showFallbackBanner(this, findViewById(R.id.banner_container));
            }
        } catch (Exception e) { e.getMessage(); }

        // This is posted on the field handler; onPause does not cancel it, onDestroy does.
        // It runs once, 4000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connectivity is checked again when the task fires 4 seconds later, so it can
                    // differ from what onCreate saw.
                    if (AdHelper.isOnline(DVCAL_builder_Bricks_Meter.this)) { Random random2 = new Random();
                        int rand2 = random2.nextInt(AdManager.bannerIds.length);
                        // The template view is made visible before the large banner loads into it;
                        // the offline branch hides it instead.
                        findViewById(R.id.my_template).setVisibility(View.VISIBLE);
                        // Same empty-id rule as above: an empty random bannerIds entry falls back
                        // to bannerIds[0], while the remaining parameters come from the banner1
                        // arrays at slot 0.
                        if (AdManager.bannerIds[rand2].isEmpty()) {
                            AdManager.getInstance(DVCAL_builder_Bricks_Meter.this).loadLargeBanner(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),AdManager.bannerIds[0],AdManager.banner1Keys[0],AdManager.banner1Extras[0],AdManager.banner1Pos[0],AdManager.banner1Sizes[0],AdManager.banner1Flags[0],AdManager.bannerDefault,AdManager.bannerSecondary,AdManager.bannerTertiary,AdManager.banner1Labels[0],AdManager.banner1Tags[0],AdManager.banner1Styles[0],AdManager.banner1Colors[0],AdManager.banner1Widths[0],AdManager.banner1Heights[0],AdManager.banner1Lists[0]);
                        }else {
                            AdManager.getInstance(DVCAL_builder_Bricks_Meter.this).loadLargeBanner(findViewById(R.id.large_container),
                                    findViewById(R.id.my_template),AdManager.bannerIds[rand2],AdManager.banner1Keys[0],AdManager.banner1Extras[0],AdManager.banner1Pos[0],AdManager.banner1Sizes[0],AdManager.banner1Flags[0],AdManager.bannerDefault,AdManager.bannerSecondary,AdManager.bannerTertiary,AdManager.banner1Labels[0],AdManager.banner1Tags[0],AdManager.banner1Styles[0],AdManager.banner1Colors[0],AdManager.banner1Widths[0],AdManager.banner1Heights[0],AdManager.banner1Lists[0]);
                        }

                    } else {
                        findViewById(R.id.my_template).setVisibility(View.GONE);
                        AdHelper.showFallbackLargeBanner(DVCAL_builder_Bricks_Meter.this, findViewById(R.id.large_container)); }
                }catch (Exception e) { e.getMessage(); }
            } }, 4000);
        Dialog dialog=new Dialog(this);

        calculateButton =  findViewById(R.id.btn);
        cementRatioInput = findViewById(R.id.roc);
        sandRatioInput = findViewById(R.id.ros);
        aggregateRatioInput = findViewById(R.id.roagg);
        lengthInput = findViewById(R.id.l);
        thicknessInput = findViewById(R.id.t);
        heightInput = findViewById(R.id.h);
        cementBagPriceInput = findViewById(R.id.cbp);
        dryDensityInput = findViewById(R.id.dry);
        weightPerKgInput = findViewById(R.id.kg);
        bricksCountInput = findViewById(R.id.nos);
        cementCostInput = findViewById(R.id.ccp);
        mortarDryInput= findViewById(R.id.mdry);
        totalResultView = findViewById(R.id.rtv);
        cementBagsResultView = findViewById(R.id.rcb);
        cementQuantityResultView = findViewById(R.id.rcc);
        cementCostResultView = findViewById(R.id.rcp);
        sandResultView = findViewById(R.id.rs);
        aggregateResultView = findViewById(R.id.ragg);
        mortarSandInput = findViewById(R.id.ms);
        doorAreaInput = findViewById(R.id.door);
        // Every value is read from the views at click time, so nothing is cached between clicks
        // and each click recomputes all six outputs.
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {

                // getCurrentFocus returns null when no view has focus, making this line throw; the
                // empty catch then just skips hiding the keyboard.
                try { InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e) {}

                // Any empty field stops the calculation with a toast and leaves the previous
                // results on screen. Only emptiness is checked here; text that Double.valueOf
                // cannot parse is caught further down.
                if (cementRatioInput.getText().toString().equals("")
                        || sandRatioInput.getText().toString().equals("")
                        || aggregateRatioInput.getText().toString().equals("")
                        || lengthInput.getText().toString().equals("")
                        || thicknessInput.getText().toString().equals("")
                        || heightInput.getText().toString().equals("")
                        || cementBagPriceInput.getText().toString().equals("")
                        || dryDensityInput.getText().toString().equals("")
                        || weightPerKgInput.getText().toString().equals("")
                        || bricksCountInput.getText().toString().equals("")
                        || cementCostInput.getText().toString().equals("")
                        || mortarSandInput.getText().toString().equals("")
                        || mortarDryInput.getText().toString().equals("")
                        || doorAreaInput.getText().toString().equals("")) {
                    Toast.makeText(DVCAL_builder_Bricks_Meter.this,
                            "Please enter some details",Toast.LENGTH_SHORT).show();return; }

                String cementRatio = cementRatioInput.getText().toString();
                String sandRatio = sandRatioInput.getText().toString();
                String aggregateRatio = aggregateRatioInput.getText().toString();
                String length = lengthInput.getText().toString();
                String thickness = thicknessInput.getText().toString();
                String height = heightInput.getText().toString();
                String dryDensity = dryDensityInput.getText().toString();
                String cementBagPrice = cementBagPriceInput.getText().toString();
                String weightPerKg = weightPerKgInput.getText().toString();
                String bricksCount = bricksCountInput.getText().toString();
                String cementCost = cementCostInput.getText().toString();
                String mortarSand = mortarSandInput.getText().toString();
                String mortarDry = mortarDryInput.getText().toString();

                // Only NumberFormatException is caught. Division by zero on doubles does not
                // throw: a zero per-bag weight or a zero sum of the two mortar proportions yields
                // Infinity or NaN, which DecimalFormat prints as text.
                try {
                double dcnum = Double.valueOf(cementRatio);
                double dsandNum = Double.valueOf(sandRatio);
                double daggNum = Double.valueOf(aggregateRatio);
                double dlenNum = Double.valueOf(length);
                double dthick = Double.valueOf(thickness);
                double dheight = Double.valueOf(height);
                double ddryDensity = Double.valueOf(dryDensity);
                double dcementBagPrice = Double.valueOf(cementBagPrice);
                double dweightperkg = Double.valueOf(weightPerKg);
                double dbricksCount = Double.valueOf(bricksCount);
                double dcementCost = Double.valueOf(cementCost);
                double dmortarSand = Double.valueOf(mortarSand);
                double dmortardry = Double.valueOf(mortarDry);
                // The third value is divided by 1000 before use, so 230 becomes 0.23.
                daggNum = daggNum / 1000;
                double dvolFactor = dcnum * dsandNum * daggNum;
                double dvolFactor0= Double.valueOf(doorAreaInput.getText().toString());
                // The scaled third value multiplies both the product of the first two inputs and
                // the door-area input, giving (first × second − door) × third / 1000. For example,
                // 5, 3, 230 and a door of 2 give (15 − 2) × 0.23 = 2.99.
                dvolFactor-=((dvolFactor0)*daggNum);

                // Multiplying by the count input gives the first displayed total; with a count of
                // 1 it stays 2.99.
                double ddryVolumeOfManyBricks = dvolFactor * dbricksCount;
                // "##.###" keeps up to three fraction digits, drops trailing zeros, rounds
                // half-even and never truncates the integer part, so 2.99 shows as "2.99" and
                // 1495.0 as "1495".
                totalResultView.setText(new DecimalFormat("##.###").format(ddryVolumeOfManyBricks));

                // unit size including a 10 mm joint on each side, converted from mm^3 to m^3
                double caveratio1 = 10;
                double caveratio2 = 10;
                double caveratio3 = 10;
                caveratio1 += dlenNum;
                caveratio2 += dthick;
                caveratio3 += dheight;
                // With inputs of 190, 90 and 90, this gives (200 × 100 × 100) / 1e9 = 0.002.
                double caveratio = caveratio1 * caveratio2 * caveratio3;
                caveratio = caveratio / 1000000000;
                // Counts how many padded units fit in the volume, scaled by the count input;
                // continuing the example, 2.99 / 0.002 × 1 = 1495.
                double dbrickUnits = dvolFactor / caveratio * dbricksCount;
                // The quantity view shows that unit count multiplied by the density input.
                cementQuantityResultView.setText(new DecimalFormat("##.###").format(dbrickUnits * ddryDensity));
                // dvolFactor is reused from here on. It now holds the volume left after
                // subtracting the unpadded units (190 × 90 × 90 / 1e9 = 0.001539 each, × 1495 ≈
                // 2.3008) from 2.99, about 0.6892, multiplied by the dry-factor input; 1.33 gives
                // about 0.9166. This line must come after the two above, which still need the old
                // value.
                dvolFactor =((ddryVolumeOfManyBricks - (((dlenNum * dthick * dheight) / 1000000000) * dbrickUnits)) * dmortardry);
                // The two proportion inputs split that volume, and the first gets volume × first /
                // (first + sand); with 1 and 6 that is 0.9166 / 7 ≈ 0.1309.
                double dcementbags = (dvolFactor * dcementCost) / (dcementCost + dmortarSand) ;
                // The share is multiplied by 1440 and then divided by the per-bag weight input;
                // with 50 that gives 0.1309 × 1440 / 50 ≈ 3.77.
                dcementbags*=1440;
                dcementbags/=dweightperkg;
                cementBagsResultView.setText(new DecimalFormat("##.###").format(dcementbags));
                // Cost is the fractional bag count times the bag price, with no rounding up to
                // whole bags first.
                cementCostResultView.setText(new DecimalFormat("##.###").format(dcementbags * dcementBagPrice));
                // Sand gets the complementary share of the same volume, 0.9166 × 6 / 7 ≈ 0.7857,
                // so the two shares add up to dvolFactor.
                sandResultView.setText(new DecimalFormat("##.###").format((dvolFactor * dmortarSand) /(dcementCost + dmortarSand) ));
                // This view receives the unit count computed earlier, without the density factor
                // applied.
                aggregateResultView.setText(new DecimalFormat("##.###").format(dbrickUnits));
                } catch (NumberFormatException e) {
                    Toast.makeText(DVCAL_builder_Bricks_Meter.this,
                            "Please enter valid numbers",Toast.LENGTH_SHORT).show(); }
            }
        });
    }

    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) { e.printStackTrace(); }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, covering both
        // the delayed large-banner task and the refresh loop, so neither runs after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // The loop starts only if the device is online at resume time. The assignment
                // inside the call stores the new task so onPause can remove exactly that instance;
                // because onPause has removed the previous one, normally only one loop is pending.
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String adStatus = AdManager.adStatus;
                        // Reloads happen only when AdManager.adStatus is exactly "Awesome"; null
                        // or any other value skips this run, but the loop keeps going.
                        if (adStatus != null && adStatus.equals("Awesome")) {
                            Random random = new Random();
                            // Here the ids stay at slot 0 and the random choice moves to
                            // banner1Lists. The same drawn index is reused for the large banner,
                            // while bannerSlots gets its own draw below.
                            int rand = random.nextInt(AdManager.banner1Lists.length);
                            AdManager.getInstance(DVCAL_builder_Bricks_Meter.this).loadBanner(findViewById(R.id.banner_container_ban1),
                                    AdManager.banner1Ids[0], AdManager.banner1Keys[0], AdManager.banner1Extras[0], AdManager.banner1Pos[0], AdManager.banner1Sizes[0], AdManager.banner1Flags[0],
                                    AdManager.bannerDefault, AdManager.bannerSecondary, AdManager.bannerTertiary, AdManager.banner1Labels[0], AdManager.banner1Tags[0], AdManager.banner1Styles[0],
                                    AdManager.banner1Colors[0], AdManager.banner1Widths[0], AdManager.banner1Heights[0], AdManager.banner1Lists[rand]);
                            int rand1 = random.nextInt(AdManager.bannerSlots.length);
                            AdManager.getInstance(DVCAL_builder_Bricks_Meter.this).loadBannerSecondary("2", findViewById(R.id.banner_container),
                                    AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerDefault, AdManager.bannerExtras[0], AdManager.bannerPos[0], AdManager.bannerSizes[0],
                                    AdManager.bannerFlags[0], AdManager.bannerTertiary, AdManager.bannerLabels[0], AdManager.bannerSlots[rand1]);
                            AdManager.getInstance(DVCAL_builder_Bricks_Meter.this).loadLargeBanner(findViewById(R.id.large_container), findViewById(R.id.my_template),
                                    AdManager.bannerIds[0], AdManager.banner1Keys[0], AdManager.banner1Extras[0], AdManager.banner1Pos[0], AdManager.banner1Sizes[0], AdManager.banner1Flags[0],
                                    AdManager.bannerDefault, AdManager.bannerSecondary, AdManager.bannerTertiary, AdManager.banner1Labels[0], AdManager.banner1Tags[0], AdManager.banner1Styles[0],
                                    AdManager.banner1Colors[0], AdManager.banner1Widths[0], AdManager.banner1Heights[0], AdManager.banner1Lists[rand]);
                        }
                        // Reposting at the end of every run, whatever adStatus was, is what
                        // repeats the refresh every refreshDelay milliseconds until onPause or
                        // onDestroy removes it.
                        handler.postDelayed(refreshRunnable, refreshDelay);
                    } }, refreshDelay);
            }
        } catch (Exception e) { e.getMessage(); }
        super.onResume();
    }
}
