/*
 * Screen that lists banks with their USSD dial strings and surrounds the list with ads. onCreate
 * warns when offline, loads a banner and preloads an interstitial, fills the bank list, and hands
 * the RecyclerView an AdapterBuilder that wraps a PlainBankAdapter. onResume starts a
 * self-repeating Handler task that reloads the banner every adRefreshDelay milliseconds, and
 * onPause removes it, so at most one refresh chain runs while the screen is visible. Back, from
 * the system or the toolbar icon, shows the interstitial when online and closes the screen only
 * once that ad is closed.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;
import java.util.Random;

import ads.AdManager;
import nativeads.AdapterBuilder;
import app.res.DrawableIds;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import model.BankInfo;
import network.NetworkUtils;
import adapter.PlainBankAdapter;

public class CALCULATOR_USSDCodeActivity extends BaseActivity {
    RecyclerView recyclerView;
    ArrayList<BankInfo> banks = new ArrayList<>();
    ImageView backButton;

    /**
     * Appends to banks rather than replacing it, so it must run only once per activity; onCreate
     * is its only caller. Each entry takes a name, a USSD dial string, two short codes and a
     * drawable id, and the list order is the order shown.
     */
    private void loadBanks() {
        banks.add(new BankInfo("Abhyudaya Co-op Bank", "*99*87#", "ACB", "ABHY", DrawableIds.bankbalance_abhyudaya));
        banks.add(new BankInfo("Allahabad Bank", "*99*54#", "ALB", "ALLA", DrawableIds.bankbalance_allhabad_bank));
        banks.add(new BankInfo("Andhra Bank", "*99*59#", "ANB", "ANDB", DrawableIds.bankbalance_andhra_bank));
        banks.add(new BankInfo("Apna Sahakari Bank", "*99*85#", "APN", "ASBL", DrawableIds.bankbalance_apnasah));
        banks.add(new BankInfo("Axis Bank", "*99*45#", "AXB", "UTIB", DrawableIds.bankbalance_axis_bank));

        banks.add(new BankInfo("Bank of Baroda", "*99*48#", "BOB", "BARB", DrawableIds.bankbalancebank_of_baroda));
        banks.add(new BankInfo("Bank of India", "*99*47#", "BOI", "BKID", DrawableIds.bankbalancebank_of_india));
        banks.add(new BankInfo("Bank of Maharashtra", "*99*61#", "BOM", "MAHB", DrawableIds.bankbalancebank_of_maharashtra));
        banks.add(new BankInfo("Canara Bank", "*99*46#", "CNB", "CNRB", DrawableIds.canara_bank));
        banks.add(new BankInfo("Central Bank of India", "*99*51#", "CBI", "CBIN", DrawableIds.bankbalancecentral_bank_of_india));
        banks.add(new BankInfo("Corporation Bank", "*99*57#", "CRB", "CORP", DrawableIds.corporation_bank));


        banks.add(new BankInfo("DCB Bank", "*99*65#", "DCB", "DCBL", DrawableIds.bankbalance_dcb_bank));
        banks.add(new BankInfo("Dena Bank", "*99*78#", "DNB", "BKDN", DrawableIds.bankbalance_dena_bank));
        banks.add(new BankInfo("Federal Bank", "*99*72#", "FBL", "FDRL", DrawableIds.federal_bank));
        banks.add(new BankInfo("Gujarat State Co-op Bank", "*99*90#", "GSC", "GSCB", DrawableIds.bankbalance_the_gujarat));
        banks.add(new BankInfo("Hasti Co-op Bank", "*99*89#", "HCB", "HCBL", DrawableIds.bankbalance_the_hasti));
        banks.add(new BankInfo("HDFC Bank", "*99*43#", "HDF", "HDFC", DrawableIds.bankbalance_hdfc_bank));


        banks.add(new BankInfo("ICICI Bank", "*99*44#", "ICI", "ICICI", DrawableIds.icici_bank));
        banks.add(new BankInfo("IDBI Bank", "*99*49#", "IDB", "IBKL", DrawableIds.idbi_bank));
        banks.add(new BankInfo("Indian Bank", "*99*58#", "INB", "IDIB", DrawableIds.indusind_bank));
        banks.add(new BankInfo("Indian Overseas Bank", "*99*52#", "IOB", "IOBA", DrawableIds.indian_overseas_bank));
        banks.add(new BankInfo("IndusInd Bank", "*99*69#", "IIB", "INDB", DrawableIds.indusind_bank));


        banks.add(new BankInfo("Janata Sahakari Bank", "*99*81#", "JSB", "JSBP", DrawableIds.bankbalance_janata));

        banks.add(new BankInfo("Karnataka Bank", "*99*76#", "KTB", "KARB", DrawableIds.karnataka_bank));
        banks.add(new BankInfo("Karur Vysya Bank", "*99*75#", "KVB", "KVBL", DrawableIds.karur_vysya_bank));
        banks.add(new BankInfo("Kotak Mahindra Bank", "*99*68#", "KMB", "KKBK", DrawableIds.kotak_bank));

        banks.add(new BankInfo("Mehsana Urban Co-op Bank", "*99*82#", "MUC", "MSNU", DrawableIds.bankbalance_the_mehsana));
        banks.add(new BankInfo("Nainital Bank", "*99*80#", "NTB", "NTBL", DrawableIds.bankbalance_the_nainital));
        banks.add(new BankInfo("NKGSB Co-op Bank", "*99*83#", "NGB", "NKGS", DrawableIds.bankbalance_nkgsb));

        banks.add(new BankInfo("Oriental Bank of Commerce", "*99*53#", "OBC", "ORBC", DrawableIds.oriental_bank_of_commerce));

        banks.add(new BankInfo("Punjab National Bank", "*99*42#", "PNB", "PUNB", DrawableIds.punjab_national_bank));

        banks.add(new BankInfo("RBL Bank", "*99*79#", "RBL", "RATN", DrawableIds.rbl_bank));

        banks.add(new BankInfo("Saraswat Bank", "*99*84#", "SRC", "SRCB", DrawableIds.bankbalance_saraswat));
        banks.add(new BankInfo("State Bank of Bikaner & Jaipur", "*99*70#", "SBJ", "SBBJ", DrawableIds.state_bank_of_bikaner_and_jaipur));
        banks.add(new BankInfo("State Bank of Hyderabad", "*99*60#", "SBH", "SBHY", DrawableIds.state_bank_of_hydrabad));

    }

    /**
     * super is not called: the screen closes only through finish, either in the ad's close
     * callback or directly when offline.
     */
    @Override
    public void onBackPressed() {

        // If showing the ad throws, the screen stays open and the error goes to the catch below.
        try {
            if (NetworkUtils.isConnected(this)) {
                AdManager.getInstance(this).showInterstitial(this,
                        (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },"",AdManager.interstitialPlacement);

            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();

            // The error message is shown as a toast only when the "Showtoast" preferences hold "1"
            // under the key "id"; otherwise it is dropped.
            SharedPreferences prefs = getSharedPreferences("Showtoast", Context.MODE_PRIVATE);
            String pointsValue = prefs.getString("id", "");

            if (pointsValue.equals("1")){
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();

            }


        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankbalance_activity_u_s_s_d_code);
        // The dialog is only a notice; onCreate goes on to build the whole screen while offline.
        if (!NetworkUtils.isConnected(this)) {
            NoInternetDialog dialog = new NoInternetDialog(this);
            dialog.show();
        }


        try {
            if (NetworkUtils.isConnected(this)) {
                Random random = new Random();
                // nextInt throws on an empty bannerIds array; that exception is caught below, so
                // the list is still built.
                int index = random.nextInt(AdManager.bannerIds.length);
                // An empty id at the drawn slot falls back to slot 0. With three ids where slot 2
                // is empty, drawing 2 loads bannerIds[0]; drawing 1 loads bannerIds[1]. Every
                // other banner and interstitial argument always comes from slot 0 in both
                // branches.
                if (AdManager.bannerIds[index].isEmpty()) {
                    AdManager.getInstance(this).loadBanner(
                            (ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.bannerIds[0],
                            AdManager.bannerNames[0],
                            AdManager.bannerTitles[0],
                            AdManager.bannerUrls[0],
                            AdManager.bannerImages[0],
                            AdManager.bannerTexts[0],
                            AdManager.nativeIds,
                            AdManager.nativeNames,
                            AdManager.nativeTypes,
                            AdManager.interstitialIds[0],
                            AdManager.interstitialNames[0],
                            AdManager.interstitialTitles[0],
                            AdManager.interstitialUrls[0],
                            AdManager.interstitialImages[0],
                            AdManager.interstitialTypes[0],
                            AdManager.interstitialTexts[0]
                    );
                } else {
                    AdManager.getInstance(this).loadBanner(
                            (ViewGroup) findViewById(ViewIds.banner_container),
                            AdManager.bannerIds[index],
                            AdManager.bannerNames[0],
                            AdManager.bannerTitles[0],
                            AdManager.bannerUrls[0],
                            AdManager.bannerImages[0],
                            AdManager.bannerTexts[0],
                            AdManager.nativeIds,
                            AdManager.nativeNames,
                            AdManager.nativeTypes,
                            AdManager.interstitialIds[0],
                            AdManager.interstitialNames[0],
                            AdManager.interstitialTitles[0],
                            AdManager.interstitialUrls[0],
                            AdManager.interstitialImages[0],
                            AdManager.interstitialTypes[0],
                            AdManager.interstitialTexts[0]
                    );
                }

                // Preloads into the same container that onBackPressed later shows the interstitial
                // in.
                AdManager.getInstance(this).preloadInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), "");

            } else {
                // If there's no internet
                NetworkUtils.showNoInternetBanner(this, (ViewGroup) findViewById(ViewIds.banner_container));

            }
        } catch (Exception e) {
            // Any ad failure is swallowed here so that the list setup below still runs.
            e.getMessage();
        }
        recyclerView = findViewById(ViewIds.nraery);
        backButton = findViewById(ViewIds.iv_back);
        TextView title = findViewById(ViewIds.toolbar_text);
        title.setText("USSD Banking");
        // The toolbar back icon goes through the same ad-then-finish path as the system back.
        backButton.setOnClickListener(v -> onBackPressed());
        loadBanks();

        // The plain adapter gets mode 0; it is not set on the RecyclerView itself, only wrapped by
        // the ad adapter below.
        PlainBankAdapter adapter = new PlainBankAdapter(banks, this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Random random = new Random();
        // A second, independent draw, so the native layout slot need not match the banner slot. It
        // is outside the try, so bannerIds must be non-empty here and nativeLayouts must have at
        // least as many entries as bannerIds.
        int index = random.nextInt(AdManager.bannerIds.length);
        AdapterBuilder ads;
        // An empty banner id at the drawn slot again means slot 0, here for the native ad layout;
        // ads are placed with spacing 3 and the "small" type.
        if (AdManager.bannerIds[index].isEmpty()) {
            ads = AdapterBuilder.AdBuilder.adUnit(
                    AdManager.nativeLayouts[0],
                    adapter,
                    "small"
            ).spacing(3).build();
        } else {
            ads = AdapterBuilder.AdBuilder.adUnit(
                    AdManager.nativeLayouts[index],
                    adapter,
                    "small"
            ).spacing(3).build();


        }
        // Set this adapter to the RecyclerView
        recyclerView.setAdapter(ads);


    }
    /**
     * Created during construction on the main thread, so posted tasks run on that thread and may
     * touch views.
     */
    Handler handler = new Handler();
    /**
     * Replaced on each online onResume and removed in onPause.
     */
    Runnable adRefreshTask;
    /**
     * Milliseconds: 15000 is 15 seconds between refreshes and before the first one.
     */
    int adRefreshDelay = 15000;

    @Override
    protected void onPause() {
        try {
            // Removing the pending task stops the chain, because each run only continues by
            // posting itself again.
            handler.removeCallbacks(adRefreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {

        try {

            // When offline at resume no task is posted, so the banner is not refreshed until a
            // later resume finds a connection.
            if (NetworkUtils.isConnected(this)) {
                // Start the recursive task
                adRefreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Checked on every tick, so the banner reloads only while adState equals
                        // "Awesome", yet the chain keeps ticking when it does not.
                        if(AdManager.adState != null && AdManager.adState.equals("Awesome")){
                            Random random = new Random();
                            // Only the last argument varies: a random interstitial text, while
                            // every other argument always uses slot 0.
                            int randomIndex = random.nextInt(AdManager.interstitialTexts.length);
                            AdManager.getInstance(CALCULATOR_USSDCodeActivity.this).loadBanner(
                                    (ViewGroup) findViewById(ViewIds.banner_container),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerNames[0],
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerUrls[0],
                                    AdManager.bannerImages[0],
                                    AdManager.bannerTexts[0],
                                    AdManager.nativeIds,
                                    AdManager.nativeNames,
                                    AdManager.nativeTypes,
                                    AdManager.interstitialIds[0],
                                    AdManager.interstitialNames[0],
                                    AdManager.interstitialTitles[0],
                                    AdManager.interstitialUrls[0],
                                    AdManager.interstitialImages[0],
                                    AdManager.interstitialTypes[0],
                                    AdManager.interstitialTexts[randomIndex]
                            );
                        }

                        // Schedule the next execution after adRefreshDelay
                        handler.postDelayed(adRefreshTask, adRefreshDelay);
                    }
                };

                // The first refresh comes one full delay after resume, not at once, since the
                // banner was already loaded in onCreate.
                handler.postDelayed(adRefreshTask, adRefreshDelay);

            }
        } catch (Exception e) {

            // A failure while scheduling is swallowed so that super.onResume below still runs.
            e.getMessage();
        }


        super.onResume();
    }
}
