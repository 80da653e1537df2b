/*
 * Lets the user pick a bank, state, district and branch in turn, each from a picker activity
 * started for a result. It then reads the bank's text asset and shows that branch's IFSC, MICR,
 * address, phone and branch code, with buttons that copy them to the clipboard. onActivityResult
 * is the hub: the request code tells which level came back, the next selector is enabled and the
 * levels below are blanked. A branch reply runs loadBranchDetails and then showBranchDetails,
 * which share detailRows. Banner and native ads load in onCreate, an interstitial is shown before
 * each picker and on back, and a Handler task reloads ads every refreshDelay ms between onResume
 * and onPause.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import network.NetworkUtils;

@SuppressLint("WrongConstant")
public class CALCULATOR_IFSCActivity extends BaseActivity {
    /**
     * The district and branch cards are disabled whenever a level above them changes; the state
     * card is only looked up in onCreate and kept as a local.
     */
    private CardView branchCard;
    private LinearLayout buttonLayout;
    private RelativeLayout contentLayout;
    private CardView districtCard;
    /**
     * Fields of the matched branch record, split on "*": index 0 is the address, 1 the phone, 2
     * the IFSC and 3 the MICR. It is null until a branch lookup succeeds, and it is reset to null
     * whenever a bank, state or branch is chosen again.
     */
    private String[] detailRows;

    /**
     * Detail views, filled only by showBranchDetails.
     */
    private TextView addressText;
    /**
     * The four selector views also hold the current selection: the asset lookup and the picker
     * intents read their text back.
     */
    public TextView bankText;
    private TextView branchCodeText;
    private TextView branchText;
    public TextView districtText;
    public TextView ifscText;
    private TextView micrText;
    private TextView phoneText;
    public TextView stateText;

    /**
     * Shows or hides the details panel from detailRows alone. Null or empty hides both the content
     * and button layouts but leaves the old texts in place; otherwise the five detail views are
     * filled. A non-empty array needs at least four fields and an IFSC of at least six characters,
     * or the indexing or substring throws here, outside any catch.
     */
    private void showBranchDetails() {
        if (this.detailRows == null || this.detailRows.length <= 0) {
            this.contentLayout.setVisibility(View.GONE);
            this.buttonLayout.setVisibility(View.GONE);
            return;
        }
        this.contentLayout.setVisibility(View.VISIBLE);
        this.buttonLayout.setVisibility(View.VISIBLE);
        // Field 2 is the IFSC. For an 11-character value such as "ABCD0123456", the branch-code
        // line below takes substring(5), which gives "123456".
        this.ifscText.setText(this.detailRows[2]);
        this.micrText.setText(this.detailRows[3]);
        this.addressText.setText(this.detailRows[0]);
        this.phoneText.setText(this.detailRows[1]);
        // Branch code is the last six characters of the IFSC code
        this.branchCodeText.setText(this.detailRows[2].substring(this.detailRows[2].length() - 6));
    }

    /**
     * True only for null or zero length; a string of spaces counts as a value. It is used to
     * ignore picker replies that carry no usable name.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Opens the asset IFSC_Code/<bank text>.txt, so the shown bank name must match an asset file
     * name exactly. On a match it sets detailRows, and it never clears it, so callers reset
     * detailRows first to let a miss hide the panel. A missing asset, a file shorter than four
     * lines (readLine returns null and the split throws) or any other exception is swallowed,
     * leaving detailRows unchanged.
     */
    private void loadBranchDetails() {
        try (InputStreamReader inputStreamReader = new InputStreamReader(getAssets().open("IFSC_Code/" + this.bankText.getText().toString() + ".txt"), "UTF-8");
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            // Three header lines are read and discarded; the records are expected on the fourth
            // line.
            bufferedReader.readLine();
            bufferedReader.readLine();
            bufferedReader.readLine();
            // "**" is escaped because split takes a regex; "a**b**c" gives three records. An empty
            // fourth line still gives one empty record, so the loop runs whenever that line
            // exists.
            String[] records = bufferedReader.readLine().split("\\*\\*");
            if (records.length > 0) {
                int i = 0;
                while (true) {
                    if (i >= records.length) {
                        break;
                    }
                    String record = records[i];
                    // This is a substring match on "state->district->branch->", and the first record
                    // that contains it wins. The trailing arrow keeps a branch whose name begins
                    // another branch's name from matching that other record.
                    if (record.contains(this.stateText.getText().toString() + "->" + this.districtText.getText().toString() + "->" + this.branchText.getText().toString() + "->")) {
                        // Worked example: "S->D->B->Addr*Phone*IFSC*MICR" splits on "->" into four
                        // parts, and part 3 split on "*" gives address, phone, IFSC and MICR, the
                        // order showBranchDetails reads. A record ending right after the branch
                        // arrow yields only three parts, and the index throws into the catch.
                        this.detailRows = record.split("->")[3].split("\\*");
                        break;
                    }
                    i++;
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds the copy-all text as labelled fields separated by blank lines, read from the views at
     * call time. showBranchDetails hides the panel without clearing these views, so the text
     * reflects whatever was last filled in.
     */
    public String buildAllDetailsText() {
        return "Bank: " + this.bankText.getText().toString() + "\n\nAddress: " + this.addressText.getText().toString() + "\n\nDistrict: " + this.districtText.getText().toString() + "\n\nState: " + this.stateText.getText().toString() + "\n\nBranch: " + this.branchText.getText().toString() + "\n\nPhone number: " + this.phoneText.getText().toString() + "\n\nIFSC Code: " + this.ifscText.getText().toString() + "\n\nMICR Code: " + this.micrText.getText().toString() + "\n\nBranch Code: " + this.branchCodeText.getText().toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 100) {
            // A new bank blanks state, district and branch, clears detailRows and hides the panel
            // through showBranchDetails; of the three lower selectors, only state is enabled.
            if (requestCode == 121 && intent.hasExtra("SELECTED_ITEM")) {
                String bankName = intent.getStringExtra("SELECTED_ITEM");
                if (!isNullOrEmpty(bankName)) {
                    this.bankText.setText(bankName);
                    this.stateText.setEnabled(true);
                    this.stateText.setText("");
                    this.districtText.setEnabled(false);
                    this.districtText.setText("");
                    this.branchText.setEnabled(false);
                    this.branchText.setText("");
                    this.detailRows = null;
                    showBranchDetails();
                } else {
                    // An empty bank name leaves all texts as they were but disables the state
                    // selector.
                    this.stateText.setEnabled(false);
                }
                // These calls run for empty and non-empty names alike. They change only the
                // enabled flag, not visibility, so whether the panel shows is decided by
                // showBranchDetails alone.
                this.districtCard.setEnabled(false);
                this.branchCard.setEnabled(false);
                this.contentLayout.setEnabled(false);
                this.buttonLayout.setEnabled(false);
            } else if (requestCode == 122 && intent.hasExtra("SELECTED_ITEM")) {
                String stateName = intent.getStringExtra("SELECTED_ITEM");
                if (!isNullOrEmpty(stateName)) {
                    this.stateText.setText(stateName);
                    this.districtText.setEnabled(true);
                    this.districtText.setText("");
                    this.branchText.setEnabled(false);
                    this.branchText.setText("");
                    this.detailRows = null;
                    showBranchDetails();
                } else {
                    this.districtText.setEnabled(false);
                }
                this.branchCard.setEnabled(false);
                this.contentLayout.setEnabled(false);
                this.buttonLayout.setEnabled(false);
            } else if (requestCode == 123 && intent.hasExtra("SELECTED_ITEM")) {
                // A new district enables and blanks the branch selector. Unlike the two cases
                // above, it neither resets detailRows nor calls showBranchDetails, so a panel
                // already on screen stays visible.
                String districtName = intent.getStringExtra("SELECTED_ITEM");
                if (!isNullOrEmpty(districtName)) {
                    this.districtText.setText(districtName);
                    this.branchText.setEnabled(true);
                    this.branchText.setText("");
                } else {
                    this.branchText.setEnabled(false);
                }
                this.contentLayout.setEnabled(false);
                this.buttonLayout.setEnabled(false);
            } else if (requestCode == 124 && intent.hasExtra("SELECTED_ITEM")) {
                String branchName = intent.getStringExtra("SELECTED_ITEM");
                // detailRows is cleared before the lookup so that a miss or a failed read hides
                // the panel instead of keeping the previous branch. With an empty name, the lookup
                // reruns on the branch text already shown.
                this.detailRows = null;
                if (!isNullOrEmpty(branchName)) {
                    this.branchText.setText(branchName);
                }
                loadBranchDetails();
                showBranchDetails();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Closing the ad finishes the activity; offline it finishes at once.
        try {
            if (NetworkUtils.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public final void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialFlag);
            } else {
                finish();
            }
        } catch (Exception e) {
            // Any exception from the ad path leaves the activity open. The toast with the message
            // appears only when the Showtoast preferences hold "1" under "id".
            String message = e.getMessage();
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.bankbalance_activity_i_f_s_c);

        // Going offline shows the dialog but does not stop setup; views and listeners below are
        // still wired.
        if (!NetworkUtils.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            // Online, a banner and a native ad are requested and an interstitial is preloaded into
            // the container later passed to showInterstitial. Offline, NetworkUtils fills the same
            // two containers instead. An exception on either path is swallowed so the view setup
            // below still runs.
            if (NetworkUtils.isOnline(this)) {

                // BANNER
                int index = new Random().nextInt(AdManager.bannerAdIds.length);
                // A random slot of bannerAdIds is tried first, and slot 0 is used when that id is
                // empty. With three ids, nextInt(3) returns 0, 1 or 2. Every other argument comes
                // from slot 0 in both calls, so they differ only in the id.
                if (!AdManager.bannerAdIds[index].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.bannerAdIds[index],
                            AdManager.bannerTypes[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerKeys[0],
                            AdManager.bannerExtras[0], AdManager.adPlacement, AdManager.adLabel, AdManager.adTag,
                            AdManager.bannerFallbacks[0],
                            AdManager.bannerTitles[0],
                            AdManager.bannerBodies[0],
                            AdManager.bannerIcons[0],
                            AdManager.bannerCallToActions[0],
                            AdManager.bannerHeadlines[0],
                            AdManager.bannerFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.bannerAdIds[0],
                            AdManager.bannerTypes[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerFlags[0],
                            AdManager.bannerKeys[0],
                            AdManager.bannerExtras[0], AdManager.adPlacement, AdManager.adLabel, AdManager.adTag,
                            AdManager.bannerFallbacks[0],
                            AdManager.bannerTitles[0],
                            AdManager.bannerBodies[0],
                            AdManager.bannerIcons[0],
                            AdManager.bannerCallToActions[0],
                            AdManager.bannerHeadlines[0],
                            AdManager.bannerFallbackIds[0]);
                }

                // Native
                int index1 = new Random().nextInt(AdManager.nativeAdIds.length);
                // Logs the chosen native index against the number of native fallback ids, at error
                // level.
                Log.e("#admob_kll", index1 + "=" + AdManager.nativeFallbackIds.length);
                // Same choice as the banner: a random native id, or slot 0 when it is empty. The
                // leading "2" is passed unchanged by every native call in this class.
                if (!AdManager.nativeAdIds[index1].isEmpty()) {
                    AdManager.getInstance(this).loadNativeAd("2",
                            (ViewGroup) findViewById(ViewIds.banner_container_native),
                            AdManager.nativeAdIds[index1],
                            AdManager.nativeTypes[0], AdManager.adPlacement,
                            AdManager.nativeSizes[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativeKeys[0],
                            AdManager.nativeExtras[0], AdManager.adTag,
                            AdManager.nativeFallbacks[0],
                            AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeAd("2",
                            (ViewGroup) findViewById(ViewIds.banner_container_native),
                            AdManager.nativeAdIds[0],
                            AdManager.nativeTypes[0], AdManager.adPlacement,
                            AdManager.nativeSizes[0],
                            AdManager.nativeFlags[0],
                            AdManager.nativeKeys[0],
                            AdManager.nativeExtras[0], AdManager.adTag,
                            AdManager.nativeFallbacks[0],
                            AdManager.nativeFallbackIds[0]);
                }

                // Interstitial
                AdManager.getInstance(this).preloadInterstitial(this,
                        (ViewGroup) findViewById(ViewIds.interstial_container),
                        "");

            } else {
                // The offline loaders receive only the activity and the two containers.
                NetworkUtils.loadBannerAd(this, (ViewGroup) findViewById(ViewIds.banner_container));
                NetworkUtils.loadNativeAd(this, (ViewGroup) findViewById(ViewIds.banner_container_native));
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }

        // These lookups must follow setContentView. Every later handler reads the fields set here,
        // so they must be assigned before any click or picker reply can arrive.
        CardView stateCard = (CardView) findViewById(ViewIds.cvSelectState);
        this.districtCard = (CardView) findViewById(ViewIds.cvSelectDistrict);
        this.branchCard = (CardView) findViewById(ViewIds.cvSelectBranch);
        this.bankText = (TextView) findViewById(ViewIds.txvSelectBank);
        this.stateText = (TextView) findViewById(ViewIds.txvSelectState);
        this.districtText = (TextView) findViewById(ViewIds.txvSelectDistrict);
        this.branchText = (TextView) findViewById(ViewIds.txvSelectBranch);
        this.contentLayout = (RelativeLayout) findViewById(ViewIds.rlContent);
        this.ifscText = (TextView) findViewById(ViewIds.tvIFSC);
        this.micrText = (TextView) findViewById(ViewIds.tvMICR);
        this.addressText = (TextView) findViewById(ViewIds.tvAddress);
        this.phoneText = (TextView) findViewById(ViewIds.tvPhoneNo);
        this.branchCodeText = (TextView) findViewById(ViewIds.tvBranchCode);
        this.buttonLayout = (LinearLayout) findViewById(ViewIds.layoutBtn);
        ((TextView) findViewById(ViewIds.toolbar_text)).setText("IFSC Code");
        ((ImageView) findViewById(ViewIds.iv_back)).setOnClickListener(new View.OnClickListener() {
            // The toolbar back arrow goes through onBackPressed, so it too shows the interstitial
            // before finishing.
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        // Only the bank selector starts enabled. A disabled view delivers no clicks, so the state,
        // district and branch pickers open only after onActivityResult enables them in turn.
        this.stateText.setEnabled(false);
        this.districtText.setEnabled(false);
        this.branchText.setEnabled(false);
        // Online, each selector shows an interstitial and starts the picker from onAdClosed, so
        // the picker opens only once the ad is closed; offline it starts at once. TYPE names the
        // level, and the extras carry the names chosen above it.
        this.bankText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (NetworkUtils.isOnline(CALCULATOR_IFSCActivity.this)) {
                        AdManager.getInstance(CALCULATOR_IFSCActivity.this).showInterstitial(CALCULATOR_IFSCActivity.this,

                                (ViewGroup) findViewById(ViewIds.interstial_container),

                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "BANK"), 121);
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {
                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "BANK"), 121);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    // A failure to show the ad or to start the picker is reported only through
                    // this toast, gated on the same preference as in onBackPressed.
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });
        // The state picker receives the chosen bank through BANK_NAME, under request code 122.
        this.stateText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (NetworkUtils.isOnline(CALCULATOR_IFSCActivity.this)) {
                        AdManager.getInstance(CALCULATOR_IFSCActivity.this).showInterstitial(CALCULATOR_IFSCActivity.this,

                                (ViewGroup) findViewById(ViewIds.interstial_container),

                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "STATE").putExtra("BANK_NAME", bankText.getText().toString()), 122);
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {
                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "STATE").putExtra("BANK_NAME", bankText.getText().toString()), 122);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();
                    }
                }


            }
        });
        // The district picker receives the bank and the state, under request code 123.
        this.districtText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (NetworkUtils.isOnline(CALCULATOR_IFSCActivity.this)) {
                        AdManager.getInstance(CALCULATOR_IFSCActivity.this).showInterstitial(CALCULATOR_IFSCActivity.this,

                                (ViewGroup) findViewById(ViewIds.interstial_container),

                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "DISTRICT").putExtra("BANK_NAME", bankText.getText().toString()).putExtra("STATE_NAME", stateText.getText().toString()), 123);
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {
                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "DISTRICT").putExtra("BANK_NAME", bankText.getText().toString()).putExtra("STATE_NAME", stateText.getText().toString()), 123);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();
                    }
                }


            }
        });
        // The branch picker receives bank, state and district, under request code 124, whose reply
        // triggers the asset lookup.
        this.branchText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    if (NetworkUtils.isOnline(CALCULATOR_IFSCActivity.this)) {
                        AdManager.getInstance(CALCULATOR_IFSCActivity.this).showInterstitial(CALCULATOR_IFSCActivity.this,

                                (ViewGroup) findViewById(ViewIds.interstial_container),

                                new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "BRANCH").putExtra("BANK_NAME", bankText.getText().toString()).putExtra("STATE_NAME", stateText.getText().toString()).putExtra("DISTRICT_NAME", districtText.getText().toString()), 124);
                                    }
                                }, "", AdManager.interstitialFlag);
                    } else {
                        startActivityForResult(new Intent(CALCULATOR_IFSCActivity.this, CALCULATOR_IFSCActivity2.class).putExtra("TYPE", "BRANCH").putExtra("BANK_NAME", bankText.getText().toString()).putExtra("STATE_NAME", stateText.getText().toString()).putExtra("DISTRICT_NAME", districtText.getText().toString()), 124);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + message, Toast.LENGTH_LONG).show();
                    }
                }


            }
        });
        // Copies only the IFSC view's text, under the label "IFSC Code"; "clipboard" is the value
        // of Context.CLIPBOARD_SERVICE.
        findViewById(ViewIds.btnCopyIFSC).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("IFSC Code", ifscText.getText().toString()));
                Toast.makeText(CALCULATOR_IFSCActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });
        // Copies the full summary from buildAllDetailsText, with an empty clip label.
        findViewById(ViewIds.btnCopyAll).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", buildAllDetailsText()));
                Toast.makeText(CALCULATOR_IFSCActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Milliseconds between ad refreshes; 15000 ms is 15 seconds, used for both the first run and
     * each repeat.
     */
    int refreshDelay = 15000;
    /**
     * Built with the activity, so it posts to the looper of the thread that constructs it.
     * refreshTask holds the task currently scheduled so that onPause can cancel it.
     */
    Handler handler = new Handler();
    Runnable refreshTask;

    @Override
    protected void onPause() {
        try {
            // Each run reposts itself, so removing refreshTask is what ends the chain; without it
            // ads would keep reloading while the activity is paused.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // Each resume builds a new task, stores it in refreshTask for onPause and schedules it
            // refreshDelay ms out. When offline at resume, nothing is scheduled until the next
            // resume.
            if (NetworkUtils.isOnline(this)) {
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only while AdManager.statusFlag equals that literal string.
                        // The task reschedules either way, so the check repeats every 15 seconds.
                        if (AdManager.statusFlag != null && AdManager.statusFlag.equals("Awesome")) {
                            // Unlike onCreate, the refresh always uses the slot 0 ids and varies
                            // only the fallback id, picked by a random index.
                            int index = new Random().nextInt(AdManager.bannerFallbackIds.length);
                            AdManager.getInstance(CALCULATOR_IFSCActivity.this).loadBanner((ViewGroup) findViewById(ViewIds.banner_container),
                                    AdManager.bannerAdIds[0],
                                    AdManager.bannerTypes[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerExtras[0], AdManager.adPlacement, AdManager.adLabel, AdManager.adTag,
                                    AdManager.bannerFallbacks[0],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerBodies[0],
                                    AdManager.bannerIcons[0],
                                    AdManager.bannerCallToActions[0],
                                    AdManager.bannerHeadlines[0],
                                    AdManager.bannerFallbackIds[index]);

                            // The native refresh works the same way: slot 0 ids with a randomly
                            // indexed fallback id.
                            int index1 = new Random().nextInt(AdManager.nativeAdIds.length);
                            AdManager.getInstance(CALCULATOR_IFSCActivity.this).loadNativeAd("2",
                                    (ViewGroup) findViewById(ViewIds.banner_container_native),
                                    AdManager.nativeAdIds[0],
                                    AdManager.nativeTypes[0], AdManager.adPlacement,
                                    AdManager.nativeSizes[0],
                                    AdManager.nativeFlags[0],
                                    AdManager.nativeKeys[0],
                                    AdManager.nativeExtras[0], AdManager.adTag,
                                    AdManager.nativeFallbacks[0],
                                    AdManager.nativeFallbackIds[index1]);

                        }
                        // Reposting the same refreshTask reference keeps the chain tied to the
                        // object that onPause removes.
                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);
            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        super.onResume();
    }
}
