/*
 * Runs a currency converter screen: the user types an amount and picks a source and a target
 * currency in two spinners, and valid edits and spinner picks send a blocking GET to the
 * ExchangeApi base URL's /convert endpoint on the UI thread, read the JSON "result" number and
 * show it with at most two decimals and the target symbol. Spinner picks also store the conversion
 * as a tbl_history_cal row through CurrencyDatabase and reload the list shown in rvRates;
 * onItemClick deletes a row. The static flags ratesLoaded and conversionDone gate the first
 * selections. Ads load in onCreate and refresh on a 15-second Handler loop that lives between
 * onResume and onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_New_Module;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_CalulatorHistory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import app.currency.ui.AltRatesAdapter;
import app.currency.ui.CurrencySpinnerAdapter;
import app.database.CurrencyDatabase;

import ads.AdManager;

import helpers.AdHelper;
import app.flags.FlagLoader;
import dialogs.NoInternetDialog;
import utils.ConnectivityChecker;

import app.currency.model.HistoryItem;
import app.currency.model.HistoryListener;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.currency.ExchangeApi;

/**
 * Activity whose text watcher and spinner listeners share instance fields. Each side keeps three
 * strings: a currency code sent to the API, a flag code shown in the UI and stored in history, and
 * a display symbol derived from both codes.
 */
@SuppressLint({"WrongConstant"})
public class DVCAL_currency_Currency_Calculator extends AppCompatActivity implements HistoryListener {
    // Static, so it lasts for the whole process, not per screen. Once true, later to-spinner
    // selections skip the repeated conversion at the end of that listener, even in a newly opened
    // screen.
    public static boolean conversionDone;
    // Static like conversionDone. The from-spinner listener leaves it true after every call. Its
    // first callback, raised by the setSelection call in onCreate, only records fromCurrency when
    // the flag is still false; only later picks convert and save history.
    public static boolean ratesLoaded;
    // Adapter of rvRates; restoreHistory hands it each reloaded, reversed history list through
    // replaceItems.
    private AltRatesAdapter rateAdapter;
    // List view of saved conversions; it shows the reversed historyList that onItemClick indexes.
    private RecyclerView rvRates;
    // Target-currency picker; it is assigned after toSpinnerLayout's click listener is registered.
    Spinner toSpinner;
    // Last number parsed from the API's result field. It keeps its old value when a request fails
    // before the parse, and later displays and history rows reuse it.
    double convertedAmount = 0.0d;
    // Rebuilt before most uses. The pattern prints at least one integer digit and at most two
    // decimals, with the default locale's decimal separator.
    DecimalFormat decimalFormat;
    LinearLayout fromSpinnerLayout;
    LinearLayout toSpinnerLayout;
    // Shows fromCode, the flag code, while fromTitle shows the currency name.
    TextView fromText;
    TextView toText;
    TextView fromTitle;
    TextView toTitle;
    // Holds the formatted result followed by a space and toSymbol; the watcher and both listeners
    // overwrite it.
    TextView resultView;
    CircleImageView fromFlag;
    CircleImageView toFlag;
    // Set to the application context in onCreate and replaced by the activity in every
    // restoreHistory call. isOnline and the flag drawable lookups read it.
    Context context;
    Spinner fromSpinner;
    // Currency code used as the from= query parameter and passed to CurrencyCatalog.symbolOf. It
    // stays empty until the first from-spinner callback runs.
    String fromCurrency = "";
    // Currency code used as the to= query parameter. It stays empty until the first to-spinner
    // callback runs.
    String toCurrency = "";
    // URL of the latest request, rebuilt before each one from the amount and both currency codes.
    String apiUrl;
    EditText inputAmount;
    // Flag code of the picked source item. It is shown in fromText, chooses the flag image and is
    // stored as flagFrom in history.
    String fromCode = "";
    // Flag code of the picked target item, stored as flagTo in history.
    String toCode = "";
    // Symbol appended to the amount in rateFrom; it falls back to the raw currency code when one
    // code is still empty.
    String fromSymbol = "";
    // Symbol shown after every result and appended in rateTo.
    String toSymbol = "";
    // While true, the to-spinner listener skips its main conversion block.
    boolean converting = false;
    // While true, the from-spinner listener only records fromCurrency and does nothing else.
    boolean selectionSuppressed = false;
    // History text for the source side: the amount followed by fromSymbol. For example, amount 10
    // with symbol $ gives "10$". It starts as "1" until a listener fills it.
    private String rateFrom = "1";
    // History text for the target side: the formatted result followed by toSymbol. For example,
    // 9.876 with symbol € gives "9.88€".
    private String rateTo = "1";
    // Created while the activity is built on the main thread, so refreshRunnable runs on the main
    // looper.
    Handler handler = new Handler();
    // Ad refresh task; it is replaced in each onResume and unscheduled in onPause.
    Runnable refreshRunnable;
    // Delay between ad refreshes in milliseconds: 15000 ms is 15 seconds.
    int refreshDelay = 15000;
    // Container of the history list; onItemClick hides it once the last entry is deleted.
    RelativeLayout rateList;
    // Bundle from the latest restoreHistory call. onItemClick passes it back when it reloads
    // history.
    Bundle savedState;
    // Every restoreHistory call replaces this with a fresh list. After the reversal its order
    // matches rvRates, so the positions onItemClick receives index it directly.
    private List<HistoryItem> historyList = new ArrayList<>();

    // Reloads all history rows from CurrencyDatabase into historyList, reverses them and pushes
    // them to the adapter. It also sets context to the activity, replacing the application context
    // set in onCreate, so later isOnline and getResources calls use the activity. The bundle is
    // only stored for onItemClick.
    public void restoreHistory(Bundle savedInstanceState) {
        this.savedState = savedInstanceState;
        this.context = this;
        CurrencyDatabase dbh = CurrencyDatabase.getInstance(this);
        // A new list object each time, so the adapter sees new data only through replaceItems
        // below.
        this.historyList = dbh.getCalculationHistory();
        // Logs the loaded row count for debugging.
        Log.e("history_data", "" + this.historyList.size());
        // The reversal happens only once rateAdapter exists. onCreate creates it before any
        // listener or click can call here, so the stored list is reversed in those calls.
        if (this.rateAdapter != null) {
            Collections.reverse(this.historyList);
            this.rateAdapter.replaceItems(this.historyList);
        }
    }

    // Inserts one tbl_history_cal row from the current rateFrom, rateTo, fromCode and toCode, and
    // returns the row id from insert. Callers set both rate strings first, then call
    // restoreHistory so the list includes the new row.
    public long saveHistory(Context c) {
        ContentValues values = new ContentValues();
        values.put("rateFrom", this.rateFrom);
        values.put("rateTo", this.rateTo);
        values.put("flagFrom", this.fromCode);
        values.put("flagTo", this.toCode);
        // Keep the history bounded by dropping the oldest entry
        if (this.historyList.size() > 14) {
            CurrencyDatabase dbh = CurrencyDatabase.getInstance(this);
            // After restoreHistory's reversal, the last index is the first row
            // getCalculationHistory returned; its id identifies the database row to delete.
            dbh.deleteRate("tbl_history_cal", this.historyList.get(this.historyList.size() - 1).getId());
            // Removing it from the list as well keeps the size test correct if another save runs
            // before the next reload.
            this.historyList.remove(this.historyList.size() - 1);
        }
        long newRowId = CurrencyDatabase.getInstance(c).insert("tbl_history_cal", null, values);
        return newRowId;
    }

    // Same steps as saveHistory, including the trim above 14 entries. The to-spinner listener
    // calls this one and the from-spinner listener calls saveHistory, so a change to either must
    // be copied to the other.
    public long saveHistoryEntry(Context c) {
        ContentValues values = new ContentValues();
        values.put("rateFrom", this.rateFrom);
        values.put("rateTo", this.rateTo);
        values.put("flagFrom", this.fromCode);
        values.put("flagTo", this.toCode);
        if (this.historyList.size() > 14) {
            CurrencyDatabase dbh = CurrencyDatabase.getInstance(this);
            dbh.deleteRate("tbl_history_cal", this.historyList.get(this.historyList.size() - 1).getId());
            this.historyList.remove(this.historyList.size() - 1);
        }
        long newRowId = CurrencyDatabase.getInstance(c).insert("tbl_history_cal", null, values);
        return newRowId;
    }

    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isAdsAllowed(this)) {
                // The listener is an anonymous inner class, so it names the outer activity to
                // finish it, not the listener.
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        DVCAL_currency_Currency_Calculator.this.finish();
                    }
                }, "", AdManager.interstitialId);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // The debug toast with the exception message appears only when the Showtoast
            // preference holds "1".
            if (getSharedPreferences("Showtoast", MODE_PRIVATE).getString("", "").equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.PelroTra.DivisionCalculator.R.layout.dvcal_currency_activity_currency_calculator);
        // Status bar colouring needs API 21. The flag with only the top bit set,
        // Integer.MIN_VALUE, is WindowManager's FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
        // setStatusBarColor requires. The translucent flag is cleared so that colour is not
        // overlaid.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(com.PelroTra.DivisionCalculator.R.color.status_color));
        }
        // When AdHelper.isAdsAllowed returns false, a NoInternetDialog is shown and the block
        // below fills the ad containers through AdHelper instead.
        if (!AdHelper.isAdsAllowed(this)) {
            new NoInternetDialog(this).show();
        }
        try {
            if (AdHelper.isAdsAllowed(this)) {
                // A random banner slot is drawn. If its id is an empty string, slot 0 is used
                // instead. Every other argument always comes from slot 0 or the fallback fields,
                // so only the id varies between launches.
                int bannerIndex = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[bannerIndex].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerLayouts[0], AdManager.bannerFlags[0], AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackTag, AdManager.bannerSizes[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerGravities[0], AdManager.bannerMargins[0], AdManager.bannerPaddings[0], AdManager.refreshBannerIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container), AdManager.bannerIds[bannerIndex], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerLayouts[0], AdManager.bannerFlags[0], AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackTag, AdManager.bannerSizes[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerGravities[0], AdManager.bannerMargins[0], AdManager.bannerPaddings[0], AdManager.refreshBannerIds[0]);
                }
                // The native ad uses the same choice: a random nativeIds slot unless its id is
                // empty, then slot 0. It always goes into banner_container_nt with "2" as its
                // first argument.
                int nativeIndex = new Random().nextInt(AdManager.nativeIds.length);
                // Logs the drawn index against the refresh array length for debugging.
                Log.e("#admob_kll", nativeIndex + "=" + AdManager.refreshNativeIds.length);
                if (!AdManager.nativeIds[nativeIndex].isEmpty()) {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container_nt), AdManager.nativeIds[nativeIndex], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0], AdManager.nativeStyles[0], AdManager.nativeLayouts[0], AdManager.nativeFlags[0], AdManager.fallbackTag, AdManager.nativeSizes[0], AdManager.refreshNativeIds[0]);
                } else {
                    AdManager.getInstance(this).loadNativeBanner("2", (ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0], AdManager.nativeStyles[0], AdManager.nativeLayouts[0], AdManager.nativeFlags[0], AdManager.fallbackTag, AdManager.nativeSizes[0], AdManager.refreshNativeIds[0]);
                }
            } else {
                // With ads not allowed, AdHelper fills both containers itself.
                AdHelper.showBanner(this, (ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container));
                AdHelper.showNativeBanner(this, (ViewGroup) findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container_nt));
            }
        } catch (Exception e) {
            e.getMessage();
        }
        Toolbar toolbar = (Toolbar) findViewById(com.PelroTra.DivisionCalculator.R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would return null here. The
        // back arrow is shown and the title hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Pattern #0.## prints 1234.567 as 1234.57 and 0.5 as 0.5; a zero result still shows as 0.
        this.decimalFormat = new DecimalFormat("#0.##");
        this.fromTitle = (TextView) findViewById(com.PelroTra.DivisionCalculator.R.id.FromCurrTitle);
        this.toTitle = (TextView) findViewById(com.PelroTra.DivisionCalculator.R.id.ToCurrTitle);
        this.rvRates = (RecyclerView) findViewById(com.PelroTra.DivisionCalculator.R.id.rvRates);
        // The adapter starts with the empty historyList. Nothing is loaded here, so the list fills
        // only after the first restoreHistory call from a spinner listener.
        this.rateAdapter = new AltRatesAdapter(this.historyList, this, false);
        this.rvRates.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        try {
            this.rvRates.setAdapter(this.rateAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.rateList = (RelativeLayout) findViewById(com.PelroTra.DivisionCalculator.R.id.rate_list);
        LinearLayout history = (LinearLayout) findViewById(com.PelroTra.DivisionCalculator.R.id.history_layout);
        // Tapping the history row opens the full history screen.
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                Intent intent = new Intent(DVCAL_currency_Currency_Calculator.this, (Class<?>) DVCAL_currency_CalulatorHistory.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing history screen in the task forward
                // and clears what is above it, instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                DVCAL_currency_Currency_Calculator.this.startActivity(intent);
            }
        });
        // Network requests below run on the main thread
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Application context used by isOnline and drawable lookups until restoreHistory swaps in
        // the activity.
        this.context = getApplicationContext();
        this.resultView = (TextView) findViewById(com.PelroTra.DivisionCalculator.R.id.currency_result);
        this.inputAmount = (EditText) findViewById(com.PelroTra.DivisionCalculator.R.id.input_amount);
        // Runs after every edit, including the setText calls the spinner listeners make. Each such
        // rewrite therefore triggers one more request here.
        this.inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Only four exact strings are rejected: empty, "0", "." and "0.". Values such
                    // as "00" or "0.0" pass and are sent to the API.
                    String Amount = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString();
                    if (Amount.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Enter some Amount");
                    } else if (Amount.equals("0")) {
                        DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Enter some Amount");
                    } else if (Amount.equals(".")) {
                        DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Enter Amount after dot");
                    } else if (Amount.equals("0.")) {
                        DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Enter Amount after dot");
                    } else {
                        // Offline, a centred toast replaces the request and the result text stays
                        // as it was.
                        if (ConnectivityChecker.isOnline(DVCAL_currency_Currency_Calculator.this.context)) {
                            // Example: amount 12.5 from USD to EUR gives base +
                            // "/convert?&amount=12.5&from=USD&to=EUR". Unlike the spinner paths,
                            // commas are not turned into dots here, so "12,5" goes out as typed.
                            // An empty fromCurrency or toCurrency is sent as an empty parameter.
                            DVCAL_currency_Currency_Calculator.this.apiUrl = ExchangeApi.base(getApplicationContext()) + "/convert?&amount=" + Amount + "&from=" + DVCAL_currency_Currency_Calculator.this.fromCurrency + "&to=" + DVCAL_currency_Currency_Calculator.this.toCurrency;
                            // A malformed URL leaves url null. openConnection then throws
                            // NullPointerException, which the outer catch logs. The same happens
                            // when openConnection fails and conn stays null.
                            URL url = null;
                            try {
                                url = new URL(DVCAL_currency_Currency_Calculator.this.apiUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            HttpURLConnection conn = null;
                            try {
                                conn = (HttpURLConnection) url.openConnection();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                // connect failures are only logged. getContent below then tries
                                // the request again and throws, ending in the outer catch.
                                conn.connect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // getContent yields the response body stream. The parse needs a JSON
                            // object with a numeric result field, or getAsJsonObject or
                            // getAsDouble throws and the outer catch leaves the result text as it
                            // was.
                            JsonElement response = null;
                            try {
                                InputStreamReader streamReader = new InputStreamReader((InputStream) conn.getContent());
                                response = new JsonParser().parse(streamReader);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A fresh format with the same pattern, capped again at two decimals.
                            DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                            DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                            // String.valueOf followed by parseDouble gives back the same double.
                            // convertedAmount is shared with the spinner listeners, which reuse it
                            // for history.
                            DVCAL_currency_Currency_Calculator.this.convertedAmount = Double.parseDouble(String.valueOf(response.getAsJsonObject().get("result").getAsDouble()));
                            // Example: 9.876 with toSymbol € shows "9.88 €". This path saves no
                            // history row.
                            DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                        } else {
                            Toast toast = Toast.makeText(DVCAL_currency_Currency_Calculator.this.getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                            // Gravity 17 is Gravity.CENTER (16 for vertical centre plus 1 for
                            // horizontal centre), so the toast appears in the middle of the
                            // screen.
                            toast.setGravity(17, 0, 0);
                            toast.show();
                        }
                    }
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.fromText = (TextView) findViewById(com.PelroTra.DivisionCalculator.R.id.from_text);
        this.toText = (TextView) findViewById(com.PelroTra.DivisionCalculator.R.id.to_text);
        this.fromFlag = (CircleImageView) findViewById(com.PelroTra.DivisionCalculator.R.id.from_flag);
        this.toFlag = (CircleImageView) findViewById(com.PelroTra.DivisionCalculator.R.id.to_flag);
        this.fromSpinnerLayout = (LinearLayout) findViewById(com.PelroTra.DivisionCalculator.R.id.from_spinner_layout);
        this.toSpinnerLayout = (LinearLayout) findViewById(com.PelroTra.DivisionCalculator.R.id.to_spinner_layout);
        // The whole row is tappable and opens the from spinner's dropdown.
        this.fromSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DVCAL_currency_Currency_Calculator.this.fromSpinner.performClick();
            }
        });
        this.fromSpinner = (Spinner) findViewById(com.PelroTra.DivisionCalculator.R.id.from_spinner);
        // Tints the spinner's background drawable white; SRC_ATOP keeps its shape and replaces its
        // colour.
        this.fromSpinner.getBackground().setColorFilter(getResources().getColor(com.PelroTra.DivisionCalculator.R.color.white), PorterDuff.Mode.SRC_ATOP);
        try {
            // Resize the spinner's hidden dropdown popup through reflection
            Field popup = Spinner.class.getDeclaredField("mPopup");
            // mPopup is a private field of android.widget.Spinner. In dropdown mode it holds a
            // ListPopupWindow subclass; in dialog mode it holds another type, which gives the
            // ClassCastException caught below. A missing field or refused access also leaves the
            // default popup size.
            popup.setAccessible(true);
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(this.fromSpinner);
            // Height is 800 pixels, not dp. Width -1 is ListPopupWindow's MATCH_PARENT, so the
            // list spans the screen.
            popupWindow.setHeight(800);
            popupWindow.setWidth(-1);
        } catch (ClassCastException e) {
        } catch (IllegalAccessException e) {
        } catch (NoClassDefFoundError e) {
        } catch (NoSuchFieldException e) {
        }
        // Both spinners show ConnectivityChecker.currencies, and the listeners read that same list
        // by position, so the adapter must present items in list order.
        CurrencySpinnerAdapter spinnerAdapter = new CurrencySpinnerAdapter(this, this, com.PelroTra.DivisionCalculator.R.layout.dvcal_currency_spinner_item, ConnectivityChecker.currencies);
        this.fromSpinner.setAdapter(spinnerAdapter);
        // Starts the source side at index 150 of the list. The selection callback this causes
        // comes later, when ratesLoaded may still be false.
        this.fromSpinner.setSelection(150);
        this.fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    DVCAL_currency_Currency_Calculator.this.fromCurrency = ConnectivityChecker.currencies.get(position).getCode();
                    if (DVCAL_currency_Currency_Calculator.this.selectionSuppressed) {
                        DVCAL_currency_Currency_Calculator.this.selectionSuppressed = true;
                    } else if (DVCAL_currency_Currency_Calculator.ratesLoaded) {
                        // An empty amount only marks the field. The labels and flag keep the old
                        // currency even though fromCurrency has already changed.
                        if (DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().equals("")) {
                            DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Input Amount");
                        } else {
                            // Code, flag code and name all come from the same list item, so the
                            // list order must match the adapter's.
                            DVCAL_currency_Currency_Calculator.this.fromCurrency = ConnectivityChecker.currencies.get(position).getCode();
                            ConnectivityChecker.currencies.get(position).getName();
                            DVCAL_currency_Currency_Calculator.this.fromCode = ConnectivityChecker.currencies.get(position).getFlagCode();
                            DVCAL_currency_Currency_Calculator.this.fromText.setText(DVCAL_currency_Currency_Calculator.this.fromCode);
                            DVCAL_currency_Currency_Calculator.this.fromTitle.setText(ConnectivityChecker.currencies.get(position).getName());
                            // Every nested test checks the same condition. With both codes set,
                            // both symbols come from CurrencyCatalog.symbolOf; otherwise
                            // fromSymbol becomes the raw code.
                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                    // toSymbol is recomputed too, because the to side
                                                                    // may have been picked while fromCurrency was still
                                                                    // empty.
                                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.fromCurrency);
                                                                    DVCAL_currency_Currency_Calculator.this.toSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.toCurrency);
                                                                } else {
                                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                }
                                                            } else {
                                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                            }
                                                        } else {
                                                            DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                        }
                                                    } else {
                                                        DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                    }
                                                } else {
                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                }
                                            } else {
                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                            }
                                        } else {
                                            DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                        }
                                    } else {
                                        DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                    }
                                } else {
                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                }
                            } else {
                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                            }
                            // Stays null here; it is filled only by the second request further
                            // down.
                            JsonElement repeatResponse = null;
                            // Offline, a toast appears and the method returns before touching the
                            // flag, the result or history. ratesLoaded is already true on this
                            // path.
                            if (ConnectivityChecker.isOnline(DVCAL_currency_Currency_Calculator.this.context)) {
                                // Here commas become dots, so "12,5" is sent as 12.5. The same
                                // rewrite is applied to the field text below.
                                DVCAL_currency_Currency_Calculator.this.apiUrl = ExchangeApi.base(getApplicationContext()) + "/convert?amount=" + DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + "&from=" + DVCAL_currency_Currency_Calculator.this.fromCurrency + "&to=" + DVCAL_currency_Currency_Calculator.this.toCurrency;
                                URL url = null;
                                try {
                                    url = new URL(DVCAL_currency_Currency_Calculator.this.apiUrl);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                }
                                HttpURLConnection conn = null;
                                try {
                                    conn = (HttpURLConnection) url.openConnection();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    conn.connect();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                JsonElement response = null;
                                try {
                                    InputStreamReader streamReader = new InputStreamReader((InputStream) conn.getContent());
                                    response = new JsonParser().parse(streamReader);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only convertedAmount changes here; the text is written once the
                                // flag has been chosen below.
                                DVCAL_currency_Currency_Calculator.this.convertedAmount = Double.parseDouble(String.valueOf(response.getAsJsonObject().get("result").getAsDouble()));
                            } else {
                                Toast toast = Toast.makeText(DVCAL_currency_Currency_Calculator.this.getApplicationContext(), "No Internet", Toast.LENGTH_SHORT);
                                toast.setGravity(17, 0, 0);
                                toast.show();
                                return;
                            }
                            // A BIT flag code gets the bundled bitcoin image and an empty code the
                            // clf image. Any other code reaches the FlagLoader call further down
                            // in the else branch.
                            if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("BIT")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.currency_bitcoin));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.clf));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.eur));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xag));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xdr));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xof));
                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpd));
                            } else {
                                if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                    DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpf));
                                    DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                                    DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                                    DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                                    DVCAL_currency_Currency_Calculator.this.inputAmount.setText(DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", "."));
                                    DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                                    DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                                    DVCAL_currency_Currency_Calculator.this.saveHistory(DVCAL_currency_Currency_Calculator.this);
                                    DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                                    if (DVCAL_currency_Currency_Calculator.ratesLoaded) {
                                        if (DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().equals("")) {
                                            DVCAL_currency_Currency_Calculator.this.inputAmount.setError("Input Amount");
                                        } else {
                                            DVCAL_currency_Currency_Calculator.this.fromCurrency = ConnectivityChecker.currencies.get(position).getCode();
                                            ConnectivityChecker.currencies.get(position).getName();
                                            DVCAL_currency_Currency_Calculator.this.fromCode = ConnectivityChecker.currencies.get(position).getFlagCode();
                                            DVCAL_currency_Currency_Calculator.this.fromText.setText(DVCAL_currency_Currency_Calculator.this.fromCode);
                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.fromCurrency);
                                                                                    DVCAL_currency_Currency_Calculator.this.toSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.toCurrency);
                                                                                } else {
                                                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                                }
                                                                            } else {
                                                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                            }
                                                                        } else {
                                                                            DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                        }
                                                                    } else {
                                                                        DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                    }
                                                                } else {
                                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                                }
                                                            } else {
                                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                            }
                                                        } else {
                                                            DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                        }
                                                    } else {
                                                        DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                    }
                                                } else {
                                                    DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                                }
                                            } else {
                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = DVCAL_currency_Currency_Calculator.this.fromCurrency;
                                            }
                                            if (ConnectivityChecker.isOnline(DVCAL_currency_Currency_Calculator.this.context)) {
                                                DVCAL_currency_Currency_Calculator.this.apiUrl = ExchangeApi.base(getApplicationContext()) + "/convert?amount=" + DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + "&from=" + DVCAL_currency_Currency_Calculator.this.fromCurrency + "&to=" + DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                URL url = null;
                                                try {
                                                    url = new URL(DVCAL_currency_Currency_Calculator.this.apiUrl);
                                                } catch (MalformedURLException e) {
                                                    e.printStackTrace();
                                                }
                                                HttpURLConnection conn = null;
                                                try {
                                                    conn = (HttpURLConnection) url.openConnection();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    conn.connect();
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    InputStreamReader streamReader = new InputStreamReader((InputStream) conn.getContent());
                                                    repeatResponse = new JsonParser().parse(streamReader);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                                DVCAL_currency_Currency_Calculator.this.convertedAmount = Double.parseDouble(String.valueOf(repeatResponse.getAsJsonObject().get("result").getAsDouble()));
                                            } else {
                                                Toast toast = Toast.makeText(DVCAL_currency_Currency_Calculator.this.getApplicationContext(), "No Internet", Toast.LENGTH_SHORT);
                                                toast.setGravity(17, 0, 0);
                                                toast.show();
                                            }
                                            if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("BIT")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.currency_bitcoin));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.clf));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.eur));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xag));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xdr));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xof));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpd));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpf));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpt));
                                            } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.shp));
                                            } else {
                                                DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(FlagLoader.loadFlag(DVCAL_currency_Currency_Calculator.this.context, DVCAL_currency_Currency_Calculator.this.fromCode.substring(0, 2).toLowerCase()));
                                            }
                                            DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                                            DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                                            DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                                            DVCAL_currency_Currency_Calculator.this.inputAmount.setText(DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", "."));
                                            DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                                            DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                                            DVCAL_currency_Currency_Calculator.this.saveHistory(DVCAL_currency_Currency_Calculator.this);
                                            DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                                        }
                                        DVCAL_currency_Currency_Calculator.ratesLoaded = true;
                                    }
                                    return;
                                }
                                if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                    DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpt));
                                } else if (DVCAL_currency_Currency_Calculator.this.fromCode.equals("")) {
                                    DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.shp));
                                } else {
                                    // FlagLoader gets the first two letters of the flag code in
                                    // lower case; for example, a code starting "GB" asks for "gb".
                                    // A code shorter than two characters makes substring throw,
                                    // which the catch at the end handles.
                                    DVCAL_currency_Currency_Calculator.this.fromFlag.setImageDrawable(FlagLoader.loadFlag(DVCAL_currency_Currency_Calculator.this.context, DVCAL_currency_Currency_Calculator.this.fromCode.substring(0, 2).toLowerCase()));
                                }
                                // Rebuilt with the same pattern before the result is formatted.
                                DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                                DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                                DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                                // The comma-to-dot rewrite re-enters the amount watcher, which
                                // sends its own request with the rewritten text and sets the
                                // result again.
                                DVCAL_currency_Currency_Calculator.this.inputAmount.setText(DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", "."));
                                // Read after the rewrite. For example, amount "12,5" with symbol $
                                // gives rateFrom "12.5$".
                                DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                                DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                            }
                            // Both the BIT or empty-code path and the FlagLoader path reach these
                            // lines. After the FlagLoader path, the result and rate strings are
                            // written a second time with the same values before saving.
                            DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                            DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                            DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                            // Another setText, so the amount watcher fires once more with the same
                            // text.
                            DVCAL_currency_Currency_Calculator.this.inputAmount.setText(DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", "."));
                            DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                            DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                            // saveHistory trims and inserts. restoreHistory then reloads and
                            // reverses the list so rvRates shows the new row at the position
                            // matching the database order.
                            DVCAL_currency_Currency_Calculator.this.saveHistory(DVCAL_currency_Currency_Calculator.this);
                            DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DVCAL_currency_Currency_Calculator.ratesLoaded = true;
                }
                DVCAL_currency_Currency_Calculator.ratesLoaded = true;
            }
        });
        // toSpinner is assigned a few lines below. This listener reads it only when clicked, after
        // onCreate has finished.
        this.toSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DVCAL_currency_Currency_Calculator.this.toSpinner.performClick();
            }
        });
        this.toSpinner = (Spinner) findViewById(com.PelroTra.DivisionCalculator.R.id.to_spinner);
        this.toSpinner.getBackground().setColorFilter(getResources().getColor(com.PelroTra.DivisionCalculator.R.color.white), PorterDuff.Mode.SRC_ATOP);
        // Same reflective popup resize as the from spinner, but height only, so this popup keeps
        // its default width.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(this.toSpinner);
            popupWindow.setHeight(800);
        } catch (ClassCastException e) {
        } catch (IllegalAccessException e) {
        } catch (NoClassDefFoundError e) {
        } catch (NoSuchFieldException e) {
        }
        // A second adapter over the same currency list, so positions in both listeners index the
        // same items.
        CurrencySpinnerAdapter toAdapter = new CurrencySpinnerAdapter(this, this, com.PelroTra.DivisionCalculator.R.layout.dvcal_currency_spinner_item, ConnectivityChecker.currencies);
        this.toSpinner.setAdapter(toAdapter);
        // The target side starts at index 0 of ConnectivityChecker.currencies.
        this.toSpinner.setSelection(0);
        this.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Shared by the repeat block below; only that block assigns it.
                JsonElement repeatResponse = null;
                try {
                    if (DVCAL_currency_Currency_Calculator.this.converting) {
                        DVCAL_currency_Currency_Calculator.this.converting = true;
                    } else {
                        // No amount check on this path: an empty field is sent as "amount=", and
                        // the failed parse ends in the catch.
                        DVCAL_currency_Currency_Calculator.this.toCurrency = ConnectivityChecker.currencies.get(position).getCode();
                        ConnectivityChecker.currencies.get(position).getName();
                        DVCAL_currency_Currency_Calculator.this.toCode = ConnectivityChecker.currencies.get(position).getFlagCode();
                        DVCAL_currency_Currency_Calculator.this.toText.setText(DVCAL_currency_Currency_Calculator.this.toCode);
                        DVCAL_currency_Currency_Calculator.this.toTitle.setText(ConnectivityChecker.currencies.get(position).getName());
                        // Same repeated test as in the from listener. With both codes set, both
                        // symbols come from symbolOf; otherwise toSymbol is the raw code. During
                        // the initial callbacks fromCurrency may still be empty, which gives the
                        // raw-code case.
                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                                DVCAL_currency_Currency_Calculator.this.fromSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.fromCurrency);
                                                                DVCAL_currency_Currency_Calculator.this.toSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.toCurrency);
                                                            } else {
                                                                DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                            }
                                                        } else {
                                                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                        }
                                                    } else {
                                                        DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                    }
                                                } else {
                                                    DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                }
                                            } else {
                                                DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                            }
                                        } else {
                                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                        }
                                    } else {
                                        DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                    }
                                } else {
                                    DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                }
                            } else {
                                DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                            }
                        } else {
                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                        }
                        if (ConnectivityChecker.isOnline(DVCAL_currency_Currency_Calculator.this.context)) {
                            // Same URL shape as the amount watcher, but with commas turned into
                            // dots.
                            DVCAL_currency_Currency_Calculator.this.apiUrl = ExchangeApi.base(getApplicationContext()) + "/convert?&amount=" + DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + "&from=" + DVCAL_currency_Currency_Calculator.this.fromCurrency + "&to=" + DVCAL_currency_Currency_Calculator.this.toCurrency;
                            URL url = null;
                            try {
                                url = new URL(DVCAL_currency_Currency_Calculator.this.apiUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            HttpURLConnection conn = null;
                            try {
                                // As in the watcher, a null url or failed open makes the code
                                // below throw into the outer catch.
                                conn = (HttpURLConnection) url.openConnection();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                conn.connect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            JsonElement response = null;
                            try {
                                InputStreamReader streamReader = new InputStreamReader((InputStream) conn.getContent());
                                response = new JsonParser().parse(streamReader);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Rebuilt here, so the formatting below uses this instance.
                            DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                            DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                            // Parsed value of the result field; a missing field or non-object body
                            // throws into the catch.
                            DVCAL_currency_Currency_Calculator.this.convertedAmount = Double.parseDouble(String.valueOf(response.getAsJsonObject().get("result").getAsDouble()));
                        } else {
                            // Offline, the toast shows and the method returns. That skips the
                            // repeat block and leaves conversionDone unchanged, so the repeat
                            // still happens on a later online pick.
                            Toast toast = Toast.makeText(DVCAL_currency_Currency_Calculator.this.getApplicationContext(), "No Internet", Toast.LENGTH_SHORT);
                            toast.setGravity(17, 0, 0);
                            toast.show();
                            return;
                        }
                        // BIT gets the bitcoin image and an empty flag code the clf image; other
                        // codes take the else branch with FlagLoader.
                        if (DVCAL_currency_Currency_Calculator.this.toCode.equals("BIT")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.currency_bitcoin));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.clf));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.eur));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xag));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xdr));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xof));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpd));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpf));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpt));
                        } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.shp));
                            DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                            DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                            DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                            DVCAL_currency_Currency_Calculator.this.saveHistoryEntry(DVCAL_currency_Currency_Calculator.this);
                            DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                        } else {
                            // FlagLoader receives the first two letters of the flag code in lower
                            // case. The result and rate strings set here are set again just below
                            // with the same values.
                            DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(FlagLoader.loadFlag(DVCAL_currency_Currency_Calculator.this.context, DVCAL_currency_Currency_Calculator.this.toCode.substring(0, 2).toLowerCase()));
                            DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                            DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                            DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                        }
                        // Each selection that gets this far saves one history row here, then
                        // reloads the list.
                        DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                        DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                        DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                        // saveHistoryEntry applies the same trim above 14 entries before its
                        // insert.
                        DVCAL_currency_Currency_Calculator.this.saveHistoryEntry(DVCAL_currency_Currency_Calculator.this);
                        DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                    }
                } catch (Exception e) {
                    // A failure marks conversionDone true, so the repeat block below is skipped
                    // for this and every later selection.
                    e.printStackTrace();
                    DVCAL_currency_Currency_Calculator.conversionDone = true;
                    DVCAL_currency_Currency_Calculator.conversionDone = true;
                }
                // The first successful selection is converted once more
                if (!DVCAL_currency_Currency_Calculator.conversionDone) {
                    // This block sits outside the try above, so its exceptions are not handled by
                    // that catch.
                    DVCAL_currency_Currency_Calculator.this.toCurrency = ConnectivityChecker.currencies.get(position).getCode();
                    ConnectivityChecker.currencies.get(position).getName();
                    DVCAL_currency_Currency_Calculator.this.toCode = ConnectivityChecker.currencies.get(position).getFlagCode();
                    DVCAL_currency_Currency_Calculator.this.toText.setText(DVCAL_currency_Currency_Calculator.this.toCode);
                    // Symbols come from symbolOf only when neither code is BIT and both are
                    // non-empty. Otherwise toSymbol becomes the raw target code and fromSymbol
                    // keeps its last value.
                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("BIT") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("BIT")) {
                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                            if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                    if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                        if (!DVCAL_currency_Currency_Calculator.this.fromCurrency.equals("") && !DVCAL_currency_Currency_Calculator.this.toCurrency.equals("")) {
                                                            DVCAL_currency_Currency_Calculator.this.fromSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.fromCurrency);
                                                            DVCAL_currency_Currency_Calculator.this.toSymbol = CurrencyCatalog.symbolOf(DVCAL_currency_Currency_Calculator.this.toCurrency);
                                                        } else {
                                                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                        }
                                                    } else {
                                                        DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                    }
                                                } else {
                                                    DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                                }
                                            } else {
                                                DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                            }
                                        } else {
                                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                        }
                                    } else {
                                        DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                    }
                                } else {
                                    DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                                }
                            } else {
                                DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                            }
                        } else {
                            DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                        }
                    } else {
                        DVCAL_currency_Currency_Calculator.this.toSymbol = DVCAL_currency_Currency_Calculator.this.toCurrency;
                    }
                    // Offline, a toast is shown, but with no return here the flag, the result and
                    // another history row are still written from the previous convertedAmount.
                    if (ConnectivityChecker.isOnline(DVCAL_currency_Currency_Calculator.this.context)) {
                        // Same request as in the try block, sent again for the same amount and
                        // codes.
                        DVCAL_currency_Currency_Calculator.this.apiUrl = ExchangeApi.base(getApplicationContext()) + "/convert?&amount=" + DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + "&from=" + DVCAL_currency_Currency_Calculator.this.fromCurrency + "&to=" + DVCAL_currency_Currency_Calculator.this.toCurrency;
                        URL url = null;
                        try {
                            url = new URL(DVCAL_currency_Currency_Calculator.this.apiUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        HttpURLConnection conn = null;
                        try {
                            conn = (HttpURLConnection) url.openConnection();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            conn.connect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            InputStreamReader streamReader = new InputStreamReader((InputStream) conn.getContent());
                            repeatResponse = new JsonParser().parse(streamReader);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        DVCAL_currency_Currency_Calculator.this.decimalFormat = new DecimalFormat("#0.##");
                        DVCAL_currency_Currency_Calculator.this.decimalFormat.setMaximumFractionDigits(2);
                        // Parsed into convertedAmount, which the result text and rateTo below use.
                        DVCAL_currency_Currency_Calculator.this.convertedAmount = Double.parseDouble(String.valueOf(repeatResponse.getAsJsonObject().get("result").getAsDouble()));
                    } else {
                        Toast toast = Toast.makeText(DVCAL_currency_Currency_Calculator.this.getApplicationContext(), "No Internet", Toast.LENGTH_SHORT);
                        toast.setGravity(17, 0, 0);
                        toast.show();
                    }
                    // Same flag choice as above: BIT, then empty code, else FlagLoader with the
                    // first two letters of the flag code.
                    if (DVCAL_currency_Currency_Calculator.this.toCode.equals("BIT")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.currency_bitcoin));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.clf));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.eur));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xag));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xdr));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xof));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpd));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpf));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.xpt));
                    } else if (DVCAL_currency_Currency_Calculator.this.toCode.equals("")) {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(DVCAL_currency_Currency_Calculator.this.context.getResources().getDrawable(com.PelroTra.DivisionCalculator.R.drawable.shp));
                    } else {
                        DVCAL_currency_Currency_Calculator.this.toFlag.setImageDrawable(FlagLoader.loadFlag(DVCAL_currency_Currency_Calculator.this.context, DVCAL_currency_Currency_Calculator.this.toCode.substring(0, 2).toLowerCase()));
                    }
                    // Uses the decimalFormat left by the last rebuild. This is the second history
                    // row for the first selection.
                    DVCAL_currency_Currency_Calculator.this.resultView.setText(DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + " " + DVCAL_currency_Currency_Calculator.this.toSymbol);
                    DVCAL_currency_Currency_Calculator.this.rateFrom = DVCAL_currency_Currency_Calculator.this.inputAmount.getText().toString().replaceAll(",", ".") + DVCAL_currency_Currency_Calculator.this.fromSymbol;
                    DVCAL_currency_Currency_Calculator.this.rateTo = DVCAL_currency_Currency_Calculator.this.decimalFormat.format(DVCAL_currency_Currency_Calculator.this.convertedAmount) + DVCAL_currency_Currency_Calculator.this.toSymbol;
                    DVCAL_currency_Currency_Calculator.this.saveHistoryEntry(DVCAL_currency_Currency_Calculator.this);
                    DVCAL_currency_Currency_Calculator.this.restoreHistory(savedInstanceState);
                }
                // Reached after the repeat block finishes or is skipped, so from then on
                // selections run only the try block.
                DVCAL_currency_Currency_Calculator.conversionDone = true;
            }
        });
    }

    // Maps each currency to one locale that uses it, so symbolOf can ask for the symbol as that
    // locale writes it.
    static class CurrencyCatalog {
        /**
         * Keys are ordered and compared by currency code, so each code is one key. A later put for
         * the same currency replaces the locale, leaving the last matching locale from
         * getAvailableLocales.
         */
        public static SortedMap<Currency, Locale> currencies = new TreeMap<>(new Comparator<Currency>() {
            @Override
            public int compare(Currency a, Currency b) {
                return a.getCurrencyCode().compareTo(b.getCurrencyCode());
            }
        });

        static {
            // Filled once when the class is initialised, which happens on the first symbolOf call.
            for (Locale locale : Locale.getAvailableLocales()) {
                try {
                    Currency currency = Currency.getInstance(locale);
                    // A locale whose getInstance or insert throws, such as one without a country,
                    // is skipped by the empty catch.
                    currencies.put(currency, locale);
                } catch (Exception e) {
                }
            }
        }

        /**
         * Returns the symbol for an ISO code as written in its mapped locale. If getInstance
         * rejects the code, the catch returns the code itself. If no locale is mapped, getSymbol
         * gets a null locale, throws NullPointerException, and the catch also returns the code.
         * When the locale has no symbol for the currency, getSymbol returns the ISO code, such as
         * "USD".
         */
        public static String symbolOf(String currency) {
            try {
                Currency instance = Currency.getInstance(currency);
                Locale locale = currencies.get(instance);
                String symbol = instance.getSymbol(locale);
                return symbol.equals("") ? "" : symbol;
            } catch (Exception e) {
                return currency;
            }
        }
    }

    @Override
    protected void onPause() {
        try {
            this.handler.removeCallbacks(this.refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (AdHelper.isAdsAllowed(this)) {
                this.refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Refresh happens only while AdManager.adStatus equals "Awesome";
                        // otherwise the run just schedules the next check. Unlike onCreate, the
                        // random index picks the last argument from refreshBannerIds and
                        // refreshNativeIds, while the main ids stay at slot 0.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                            int bannerIndex = new Random().nextInt(AdManager.refreshBannerIds.length);
                            AdManager.getInstance(DVCAL_currency_Currency_Calculator.this).refreshBanner((ViewGroup) DVCAL_currency_Currency_Calculator.this.findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerKeys[0], AdManager.bannerTags[0], AdManager.bannerStyles[0], AdManager.bannerLayouts[0], AdManager.bannerFlags[0], AdManager.fallbackId, AdManager.fallbackKey, AdManager.fallbackTag, AdManager.bannerSizes[0], AdManager.bannerWidths[0], AdManager.bannerHeights[0], AdManager.bannerGravities[0], AdManager.bannerMargins[0], AdManager.bannerPaddings[0], AdManager.refreshBannerIds[bannerIndex]);
                            int nativeIndex = new Random().nextInt(AdManager.refreshNativeIds.length);
                            AdManager.getInstance(DVCAL_currency_Currency_Calculator.this).loadNativeBanner("2", (ViewGroup) DVCAL_currency_Currency_Calculator.this.findViewById(com.PelroTra.DivisionCalculator.R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeKeys[0], AdManager.fallbackId, AdManager.nativeTags[0], AdManager.nativeStyles[0], AdManager.nativeLayouts[0], AdManager.nativeFlags[0], AdManager.fallbackTag, AdManager.nativeSizes[0], AdManager.refreshNativeIds[nativeIndex]);
                        }
                        // Reposts itself on every run, so the loop fires every 15 seconds until
                        // onPause removes it.
                        DVCAL_currency_Currency_Calculator.this.handler.postDelayed(DVCAL_currency_Currency_Calculator.this.refreshRunnable, DVCAL_currency_Currency_Calculator.this.refreshDelay);
                    }
                };
                // The first refresh comes one delay after resuming; onCreate has already loaded
                // the initial ads.
                this.handler.postDelayed(this.refreshRunnable, this.refreshDelay);
            }
        } catch (Exception e) {
            // Failures while setting up the loop are ignored, and the screen resumes without
            // refreshes.
            e.getMessage();
        }
        super.onResume();
    }

    @Override
    public void onItemClick(int position, boolean isCompleted) {
        boolean isdelete = CurrencyDatabase.getInstance(this).deleteRate("tbl_history_cal", this.historyList.get(position).getId());
        if (isdelete) {
            // The stored bundle is passed back only to keep savedState as it was; the reload
            // replaces historyList and the adapter's items.
            restoreHistory(this.savedState);
            if (this.historyList.size() == 0) {
                this.rateList.setVisibility(View.GONE);
            } else {
                this.rateList.setVisibility(View.VISIBLE);
            }
        }
    }
}
