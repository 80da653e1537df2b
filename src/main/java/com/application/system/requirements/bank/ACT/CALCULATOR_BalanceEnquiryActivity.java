/*
 * Shows a searchable list of banks, each with a logo and three number strings, and wraps the list
 * in a native-ad adapter. onCreate binds the toolbar views, fills the bank list once through
 * loadBanks, and sets up the RecyclerView with that wrapped adapter. Typing in the search field
 * rebuilds the list from a case-insensitive name match. The searchActive flag and the visibility
 * of the title, search icon and search field change together. Back, the clear drawable and
 * onRestart all close the search the same way. When no search is open, back shows an interstitial
 * while online before finishing.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import ads.AdManager;
import nativeads.AdapterBuilder;
import app.res.DrawableIds;
import app.res.ViewIds;
import model.BankInfo;
import network.NetworkUtils;
import adapter.BankAdapter;

/**
 * Activity whose list content comes from the banks field and whose toolbar switches between a
 * title and a search field.
 */
@SuppressLint("WrongConstant")
public class CALCULATOR_BalanceEnquiryActivity extends BaseActivity {

    /**
     * Holds the ad-wrapped adapter after onCreate, but a plain BankAdapter over the filtered
     * matches after any text change.
     */
    RecyclerView bankList;
    /**
     * Master list that the search always filters from, so filtering never removes entries from it.
     */
    ArrayList<BankInfo> banks = new ArrayList<>();
    ImageView backButton;
    ImageView searchIcon;
    /**
     * True only while the search field is visible and the title and search icon are hidden.
     */
    boolean searchActive = false;
    EditText searchField;
    TextView titleText;

    /**
     * Appends the fixed entries in display order. Each second argument is the first letter of the
     * bank's name, and "NA" fills the fourth slot where an entry has no value. A second call would
     * append every entry again, and onCreate calls it only once.
     */
    private void loadBanks() {
        this.banks.add(new BankInfo("Axis Bank", "A", "18004195959", "18004196969", "18604195555", DrawableIds.bankbalance_axis_bank));
        this.banks.add(new BankInfo("ICICI Bank", "I", "9594612612", "9594613613", "18002003344", DrawableIds.icici_bank));
        this.banks.add(new BankInfo("IDBI Bank", "I", "18008431122", "18008431133", "18002094324", DrawableIds.idbi_bank));
        this.banks.add(new BankInfo("IDFC Bank", "I", "18002700720", "5676732", "18004194332", DrawableIds.bankbalance_idfc));
        this.banks.add(new BankInfo("Dena Bank", "D", "09289356677", "09278656677", "18002336427", DrawableIds.bankbalance_dena_bank));
        this.banks.add(new BankInfo("State Bank of India", "S", "09223766666", "09223866666", "18004253800", DrawableIds.state_bank_of_india));
        this.banks.add(new BankInfo("Bank of Baroda", "B", "08468001111", "08468001122", "18001024455", DrawableIds.bankbalancebank_of_baroda));
        this.banks.add(new BankInfo("HDFC Bank", "H", "18002703333", "18002703355", "18602676161", DrawableIds.bankbalance_hdfc_bank));
        this.banks.add(new BankInfo("Bank Of India", "B", "09015135135", "9810558585", "1800220229", DrawableIds.bankbalancebank_of_india));
        this.banks.add(new BankInfo("Union Bank of India", "U", "09223008586", "09223008486", "18002082244", DrawableIds.union_bank_of_india));
        this.banks.add(new BankInfo("UCO Bank", "U", "09278792787", "09213125125", "18002740123", DrawableIds.uco_bank));
        this.banks.add(new BankInfo("Kotak Mahindra Bank", "K", "18002740110", "9971056767", "18602662666", DrawableIds.kotak_bank));
        this.banks.add(new BankInfo("Punjab National Bank", "P", "18001802223", "5607040", "18001802222", DrawableIds.punjab_national_bank));
        this.banks.add(new BankInfo("Yes Bank", "Y", "09223920000", "09223921111", "18001200", DrawableIds.yes_bank));
        this.banks.add(new BankInfo("Canara Bank", "C", "09015483483", "09015734744", "18004250018", DrawableIds.canara_bank));
        this.banks.add(new BankInfo("Corporation Bank", "C", "09289792897", "5667716", "18004253555", DrawableIds.corporation_bank));
        this.banks.add(new BankInfo("Vijaya Bank", "V", "18001035525", "18001035535", "18004255885", DrawableIds.vijaya_bank));
        this.banks.add(new BankInfo("Varachha Cooperative Bank Limited", "V", "02614008080", "NA", "18002587750", DrawableIds.vracha_cooperative_bank_limited));
        this.banks.add(new BankInfo("Allahabad Bank", "A", "09224150150", "09224150150", "18005722000", DrawableIds.bankbalance_allhabad_bank));
        this.banks.add(new BankInfo("HSBC Bank", "H", "18001034722", "9611124722", "18001034722", DrawableIds.hsbc_bank));
        this.banks.add(new BankInfo("Dhanlaxmi Bank", "D", "08067747700", "08067747733", "04876613000", DrawableIds.bankbalance_dhanlaxmi_bank));
        this.banks.add(new BankInfo("Central Bank of India", "C", "09555244442", "09555244441", "1800221911", DrawableIds.bankbalancecentral_bank_of_india));
        this.banks.add(new BankInfo("Andhra Bank", "A", "09223011300", "9223173924", "18004251515", DrawableIds.bankbalance_andhra_bank));
        this.banks.add(new BankInfo("Indian Bank", "I", "09289592895", "944439443", "180042500000", DrawableIds.indian_bank));
        this.banks.add(new BankInfo("Indian Overseas Bank", "I", "04442220004", "8424022122", "18004254445", DrawableIds.indian_overseas_bank));
        this.banks.add(new BankInfo("United Bank Of India", "U", "092230085486", "09223008486", "18002082244", DrawableIds.united_bank_of_india));
        this.banks.add(new BankInfo("ANZ Bank", "A", "18002000269", "NA", "18002000269", DrawableIds.bankbalance_anz_bank));
        this.banks.add(new BankInfo("Deutsche Bank", "D", "18001236601", "561615", "18602666601", DrawableIds.bankbalance_deutsche_bank));
        this.banks.add(new BankInfo("Federal Bank", "F", "08431900900", "08431600600", "18004201199", DrawableIds.federal_bank));
        this.banks.add(new BankInfo("Punjab & Sind Bank", "P", "07039035156", "9773056161", "18004198300", DrawableIds.indusind_bank));
        this.banks.add(new BankInfo("ABN Amro Bank", "A", "1800112224", "NA", "1800112224", DrawableIds.bankbalance_abn_amro));
        this.banks.add(new BankInfo("Karnataka Bank", "K", "18004251445", "18004251446", "18004251444", DrawableIds.karnataka_bank));
        this.banks.add(new BankInfo("DCB Bank", "D", "07506660011", "07506660022", "18002095363", DrawableIds.bankbalance_dcb_bank));
        this.banks.add(new BankInfo("Barclays Bank", "B", "02260007888", "NA", "02260007888", DrawableIds.bankbalance_barclays));
        this.banks.add(new BankInfo("Bharatiya Mahila Bank", "B", "9212438888", "9212438888", "1147472100", DrawableIds.bankbalance_the_bharat));
        this.banks.add(new BankInfo("Royal Bank of Scotland", "R", "09227148472", "NA", "1800112224", DrawableIds.bankbalance_scotia));
        this.banks.add(new BankInfo("Tamilnad Mercantile Bank", "T", "09211927373", "NA", "9842461461", DrawableIds.tamilnad_mercantile_bank));
        this.banks.add(new BankInfo("Syndicate Bank", "S", "09210332255", "9210332255", "180030113333", DrawableIds.syndicate_bank));
        this.banks.add(new BankInfo("RBL Bank", "R", "18004190610", "9223366333", "18001238040", DrawableIds.rbl_bank));
        this.banks.add(new BankInfo("State Bank of Mysore", "S", "09223766666", "09223866666", "18004252244", DrawableIds.state_bank_of_mysore));
        this.banks.add(new BankInfo("Bank of Maharashtra", "B", "18002334526", "9223181818", "18002334526", DrawableIds.bankbalancebank_of_maharashtra));
        this.banks.add(new BankInfo("Induslnd Bank", "I", "18002741000", "9212299955", "18605005004", DrawableIds.indusind_bank));
        this.banks.add(new BankInfo("Bandhan Bank", "B", "09223008666", "09223008777", "1800588181", DrawableIds.bankbalancebandhan_bank));
        this.banks.add(new BankInfo("Oriental Bank of Commerce", "O", "08067205757", "08067205767", "18001801235", DrawableIds.oriental_bank_of_commerce));
        this.banks.add(new BankInfo("State Bank of Hyderabad", "S", "09223766666", "09223866666", "18004251825", DrawableIds.state_bank_of_hydrabad));
        this.banks.add(new BankInfo("Lakshmi Vilas Bank", "L", "8882441155", "9282441155", "18004252233", DrawableIds.lakshmi_vilas_bank));
        this.banks.add(new BankInfo("State Bank of Patiyala", "S", "09223766666", "09223866666", "18001802010", DrawableIds.state_bank_of_patiala));
        this.banks.add(new BankInfo("State Bank of Bikaner & jaipur", "S", "09223766666", "09223866666", "18001806005", DrawableIds.state_bank_of_bikaner_and_jaipur));
        this.banks.add(new BankInfo("State Bank of Travancore", "S", "09223766666", "09223866666", "18004253800", DrawableIds.state_bank_of_travancore));
        this.banks.add(new BankInfo("Cirti Bank", "C", "18602102484", "NA", "18602102484", DrawableIds.cirti_bank));
    }

    /**
     * Back closes an open search first, so leaving the screen takes a second press.
     */
    @Override
    public void onBackPressed() {
        if (this.searchActive) {
            // Clearing the text fires the TextWatcher, which rebuilds the list with every bank
            // because an empty query matches all names.
            this.searchField.setText("");
            this.titleText.setVisibility(View.VISIBLE);
            this.searchField.setVisibility(View.GONE);
            this.searchIcon.setVisibility(View.VISIBLE);
            this.searchActive = false;
            return;
        }
        try {
            // Online, the activity finishes only from the ad-closed callback, so it stays open
            // until the interstitial reports closing. Offline, it finishes at once.
            if (NetworkUtils.isNetworkAvailable(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(ViewIds.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        CALCULATOR_BalanceEnquiryActivity.this.finish();
                    }
                }, "", AdManager.interstitialFlag);
                // Returning here stops the method from also reaching finish() below, which would
                // close the screen before the ad's callback runs.
                return;
            }
            finish();
        } catch (Exception e) {
            e.getMessage();
            // The exception is shown as a toast only when the "Showtoast" preference stores "1"
            // under "id". Otherwise it is dropped and the activity stays open.
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below, because they look up views
        // inside it.
        setContentView(R.layout.bankbalance_activity_balance_enquiry);
        this.bankList = (RecyclerView) findViewById(ViewIds.bankListRecyclerView);
        this.backButton = (ImageView) findViewById(ViewIds.iv_back);
        this.searchIcon = (ImageView) findViewById(ViewIds.search);
        this.searchField = (EditText) findViewById(ViewIds.et_search);
        this.titleText = (TextView) findViewById(ViewIds.toolbar_text);
        this.titleText.setText("Bank Details");
        // The toolbar back arrow reuses onBackPressed, so it also closes an open search before
        // leaving.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CALCULATOR_BalanceEnquiryActivity.this.onBackPressed();
            }
        });
        this.searchIcon.setVisibility(View.VISIBLE);
        // Opening search only swaps visibility and sets the flag. The list keeps its current
        // adapter until text changes.
        this.searchIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CALCULATOR_BalanceEnquiryActivity.this.searchIcon.setVisibility(View.GONE);
                CALCULATOR_BalanceEnquiryActivity.this.searchField.setVisibility(View.VISIBLE);
                CALCULATOR_BalanceEnquiryActivity.this.titleText.setVisibility(View.GONE);
                CALCULATOR_BalanceEnquiryActivity.this.searchActive = true;
            }
        });
        // A tap on the right-hand drawable of the search field closes the search
        this.searchField.setOnTouchListener(new View.OnTouchListener() {
            // Action 1 is ACTION_UP, so the clear runs on release. The touch counts only when its
            // raw x lies at or right of the field's right edge minus the width of compound
            // drawable index 2, the end drawable. For example, with getRight 1000 and a 48-pixel
            // drawable, x 952 or more clears the search, and x 951 returns false so normal editing
            // proceeds.
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() != 1 || motionEvent.getRawX() < ((float) (CALCULATOR_BalanceEnquiryActivity.this.searchField.getRight() - CALCULATOR_BalanceEnquiryActivity.this.searchField.getCompoundDrawables()[2].getBounds().width()))) {
                    return false;
                }
                // Same reset as in onBackPressed and onRestart. Returning true consumes the event
                // so the field does not also handle the tap.
                CALCULATOR_BalanceEnquiryActivity.this.searchField.setText("");
                CALCULATOR_BalanceEnquiryActivity.this.titleText.setVisibility(View.VISIBLE);
                CALCULATOR_BalanceEnquiryActivity.this.searchField.setVisibility(View.GONE);
                CALCULATOR_BalanceEnquiryActivity.this.searchIcon.setVisibility(View.VISIBLE);
                CALCULATOR_BalanceEnquiryActivity.this.searchActive = false;
                return true;
            }
        });
        this.searchField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Reads the field's full text rather than the s argument and filters the whole master
            // list on every keystroke.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String query = CALCULATOR_BalanceEnquiryActivity.this.searchField.getText().toString();
                ArrayList<BankInfo> matches = new ArrayList<>();
                Iterator<BankInfo> it = CALCULATOR_BalanceEnquiryActivity.this.banks.iterator();
                while (it.hasNext()) {
                    BankInfo bank = it.next();
                    // Wrapping the name in File and taking getName keeps only the part after the
                    // last path separator. No name here has one, so the whole name is matched.
                    // Both sides are lower-cased, so "bank of" matches "Bank of Baroda", "Bank Of
                    // India" and "State Bank of India".
                    if (new File(bank.getName()).getName().toLowerCase().contains(query.toLowerCase())) {
                        matches.add(bank);
                    }
                }
                // A new layout manager and a new BankAdapter are installed on each change. The
                // result has no ad wrapper, unlike the adapter set in onCreate.
                CALCULATOR_BalanceEnquiryActivity.this.bankList.setLayoutManager(new LinearLayoutManager(CALCULATOR_BalanceEnquiryActivity.this.getApplicationContext()));
                // The "qq" intent extra defaults to 0 when the launching intent lacks it, matching
                // the adapter built in onCreate.
                CALCULATOR_BalanceEnquiryActivity.this.bankList.setAdapter(new BankAdapter(matches, CALCULATOR_BalanceEnquiryActivity.this, 0, CALCULATOR_BalanceEnquiryActivity.this.getIntent().getIntExtra("qq", 0)));
            }
        });
        // The master list must be filled before the adapter below is built on it, or the first
        // screen would be empty.
        loadBanks();
        BankAdapter bankAdapter = new BankAdapter(this.banks, this, 0, getIntent().getIntExtra("qq", 0));
        this.bankList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Random random = new Random();
        // Pick a random native ad unit, falling back to the first one when the slot is empty
        int nativeIndex = random.nextInt(AdManager.nativeAdKeys.length);
        // The native-ad builder wraps bankAdapter with the chosen unit, the "small" label and
        // interval 4, and the built result becomes the list's adapter.
        bankList.setAdapter(
                AdapterBuilder.AdBuilder.create(
                                   (AdManager.nativeAdKeys[nativeIndex].isEmpty() ? AdManager.nativeAdUnits[0]
                                : AdManager.nativeAdUnits[nativeIndex])
                        , bankAdapter, "small")
                        .setInterval(4)
                        .build()
        );
    }

    /**
     * Returning to this screen always shows the title again rather than a search left open.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (this.searchActive) {
            // As in onBackPressed, this clear triggers the TextWatcher, so after a restart with
            // search open the list holds all banks in a plain BankAdapter without the ad wrapper.
            this.searchField.setText("");
            this.titleText.setVisibility(View.VISIBLE);
            this.searchField.setVisibility(View.GONE);
            this.searchIcon.setVisibility(View.VISIBLE);
            this.searchActive = false;
        }
    }
}
