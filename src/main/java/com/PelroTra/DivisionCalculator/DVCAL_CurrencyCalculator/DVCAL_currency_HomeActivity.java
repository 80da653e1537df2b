/*
 * Runs the currency screen: two spinners pick a source and a target currency, the typed amount is
 * converted by a blocking HTTP call to the service at ExchangeApi.base, and results are shown with
 * symbols and flags and stored as rows of the tbl_history table in CurrencyDatabase. onCreate
 * loads ads and the toolbar, then must call loadHistory before setupViews, because loadHistory
 * sets the context field and refills the shared ConnectivityChecker.currencyList that the spinner
 * adapters and listeners index by position. setupViews binds the views, the navigation tiles, the
 * amount editor and both spinners, and fills a cross-rate table for up to five favorite currencies
 * through fetchRates. After a conversion the handlers set rateFromText and rateToText, call
 * insertHistory or insertHistoryLogged, then call loadHistory to refresh the list adapter;
 * onItemClick deletes a row and reloads the same way. onResume and onPause start and stop a
 * 15-second ad refresh loop on the shared Handler.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator.DVCAL_currency_New_Module.DVCAL_currency_Currency_Calculator;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import app.currency.ui.CurrencySpinnerAdapter;
import app.currency.ui.RatesAdapter;
import app.database.CurrencyDatabase;
import helpers.AdHelper;
import app.flags.FlagLoader;
import dialogs.NoInternetDialog;
import utils.ConnectivityChecker;
import app.currency.model.Currency2;
import app.currency.model.HistoryItem;
import app.currency.model.HistoryListener;
import util.StateAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.currency.ExchangeApi;

/**
 * Implements HistoryListener, so taps on history rows come back through onItemClick. Most state
 * lives in fields shared by the anonymous listeners that setupViews creates, so a handler can read
 * values another handler wrote, such as the currency codes, symbols and the last converted amount.
 */
@SuppressLint("WrongConstant")
public class DVCAL_currency_HomeActivity extends DVCAL_BaseActivity implements HistoryListener {

    /**
     * Static, so the value outlives this activity instance and is shared by every instance of it.
     * The to-spinner listener runs its second conversion block only while this is true, and the
     * only assignment in this class is inside that block.
     */
    public static boolean toInitialized;
    /**
     * Static like toInitialized. The from-spinner listener sets it to true at the end of every
     * callback, including the first, so from the second selection on each callback takes the full
     * conversion path.
     */
    public static boolean fromInitialized;
    /**
     * Bundle last passed to loadHistory, kept so onItemClick can call loadHistory again with the
     * same value.
     */
    Bundle savedState;
    /**
     * Tiles and panels found by id in setupViews; the four tiles open other screens, and
     * animLayout and fromAndToLayout are swapped by the two tab buttons.
     */
    LinearLayout historyLayout;
    LinearLayout animLayout, calLayout, statsLayout, favLayout, fromAndToLayout;
    /**
     * fromAmount is the editable amount and toAmount the converted result; both show digits
     * followed by a space and a currency symbol once a conversion has run.
     */
    TextView fromAmount, toAmount, fromTitle, fromCode, toTitle, toCode, animText;
    Spinner fromSpinner, toSpinner;
    /**
     * Flag code of the chosen source currency, taken from Currency2.getFlag; it picks the source
     * flag image and is saved as flagFrom in each history row.
     */
    String fromFlagCode = "";
    /**
     * Flag images beside the amounts; they are set only after a conversion, not when a spinner
     * first reports its selection.
     */
    CircleImageView fromFlag, toFlag;
    /**
     * True until the from-spinner's first onItemSelected, which Android fires once for the initial
     * selection; that first call records the code only and makes no request.
     */
    boolean firstSelection = true;
    /**
     * Code of the source currency, read from ConnectivityChecker.currencyList at the selected
     * position; it becomes the from= parameter of the convert URL and the key for the source
     * symbol.
     */
    String fromCurrency = "";
    String fromSymbol = "";
    /**
     * Wrappers around the spinners; a tap on them forwards to performClick so the whole area opens
     * the dropdown.
     */
    LinearLayout fromSpinnerLayout, toSpinnerLayout;
    /**
     * Display strings saved as rateFrom and rateTo in history rows: the amount digits followed
     * directly by the symbol, so amount 100 with symbol $ gives 100$. Both start as 1 until a
     * conversion sets them.
     */
    private String rateFromText = "1", rateToText = "1";
    private RecyclerView ratesRecycler;
    private RatesAdapter historyAdapter;
    /**
     * Rows read from tbl_history. loadHistory replaces this reference with the list the database
     * returns and, once the adapter exists, reverses it before handing it over, so positions
     * reported to onItemClick index this same list.
     */
    private List<HistoryItem> historyItems = new ArrayList<>();
    /**
     * Code of the target currency, set by the to-spinner; it becomes the to= parameter of the
     * convert URL and the key for the target symbol.
     */
    String toCurrency = "";
    String toSymbol = "";
    String toFlagCode = "";
    /**
     * Skips the to-spinner's first onItemSelected, the one Android fires for the initial
     * selection, so no request is made at startup; it is never set back to true.
     */
    boolean suppressFromSelect = true;
    /**
     * Created on the main thread, so it posts to the main looper; onResume posts the ad refresh
     * task here and onPause removes it.
     */
    Handler handler = new Handler();
    /**
     * Delay between ad refreshes in milliseconds: 15 * 1000 = 15000, i.e. 15 seconds.
     */
    int refreshDelay = 15 * 1000;
    /**
     * The refresh runnable currently posted; onResume assigns it inside the postDelayed call, and
     * both the runnable itself and onPause refer to it through this field.
     */
    Runnable refreshTask;
    /**
     * Tab buttons that switch between the history list and the favorites rate table; each click
     * also swaps the two icons.
     */
    ImageView rateButton, exchangeRateButton;
    /**
     * Set to this activity by loadHistory; setupViews and the listeners read it for network
     * checks, drawables and the database, so loadHistory must have run before setupViews.
     */
    Context context;
    /**
     * Result of the last spinner-driven conversion, read from the result field of the convert
     * response; it stays at its old value when a later request fails.
     */
    double convertedAmount;
    /**
     * Last convert URL built; each handler reassigns it before its request.
     */
    String conversionUrl;
    /**
     * Formatter with at most two fraction digits, created only in the to-spinner handler before it
     * formats convertedAmount.
     */
    DecimalFormat decimalFormat;
    /**
     * Grid of favorite cross rates; row 0 holds column headers and row c+1 holds the rates with
     * favorite c as base.
     */
    TableLayout rateTable;
    /**
     * Up to five favorite currencies in reversed database order, whose cross rates fill rateTable;
     * the exchange-rate button checks its size to decide what to show.
     */
    private List<Currency2> topRates;
    /**
     * One StateAdapter per base currency in topRates, each holding that base's rate strings
     * against every currency in topRates.
     */
    private List<StateAdapter> rateRows;
    RelativeLayout exchangeRateLayout, rateListLayout;

    /**
     * Builds the cross-rate matrix with one blocking GET per currency to /latest, using that
     * currency as base. For each base it reads the rates object and appends, in topRates order,
     * the JSON text of the rate of each listed code, so for three favorites each StateAdapter
     * holds three strings and rateRows.get(c).getRates().get(r) is the amount of currency r per
     * one unit of currency c. It runs on the calling thread, which is the main thread when
     * setupViews calls it.
     */
    private List<StateAdapter> fetchRates(List<Currency2> topRates) {
        List<StateAdapter> rateRows = new ArrayList<>();
        for (int row = 0; row < topRates.size(); row++) {
            StateAdapter rowItem = new StateAdapter();
            ArrayList<String> list = new ArrayList<>();
            // Example: a base code of EUR gives the service base followed by
            // /latest?base=EUR&places=4.
            String urlString = ExchangeApi.base(getApplicationContext()) + "/latest?base=" + topRates.get(row).getCode() + "&places=4";
            String sentCurrency = topRates.get(row).getCode();
            // The network check is repeated for every row; when offline, one toast is shown per
            // row and no row is added, so the returned list is empty.
            if (ConnectivityChecker.isNetworkAvailable(context)) {
                try {
                    URL url = new URL(urlString);
                    HttpURLConnection request = (HttpURLConnection) url.openConnection();
                    request.connect();
                    JsonParser jp = new JsonParser();
                    // getContent returns the response body as a stream here, which Gson parses
                    // into one JSON tree.
                    JsonElement root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                    JsonObject rootObj = root.getAsJsonObject();
                    // A response without a rates object makes this line throw a
                    // NullPointerException, which the IOException catch below does not handle, so
                    // it leaves this method.
                    JsonObject jsonObject = rootObj.get("rates").getAsJsonObject();
                    for (int rate = 0; rate < topRates.size(); rate++) {
                        // toString on a JsonElement yields its JSON text, so a number such as
                        // 1.0853 becomes the string 1.0853, and the table cells later show these
                        // strings as they are.
                        String stringJsonObject = jsonObject.get(topRates.get(rate).getCode()).toString();
                        list.add(stringJsonObject);
                    }
                    rowItem.setRates(list);
                    rateRows.add(rowItem);

                } catch (IOException ee) {
                    // Only I/O failures reach here; the row for this base is then not added, and
                    // the loop continues with the next base.
                    ee.printStackTrace();
                }
            } else {
                Toast toast6 = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                toast6.setGravity(Gravity.CENTER, 0, 0);
                toast6.show();
            }
        }
        return rateRows;
    }

    /**
     * Binds every view, installs all listeners of the screen, then fills the favorites table. It
     * reads context, historyItems and ConnectivityChecker.currencyList, so loadHistory must have
     * run first. The HTTP requests in this method and in its listeners run on the main thread,
     * which the StrictMode policy set at its start allows.
     */
    public void setupViews(Bundle savedInstanceState) {

        // permitAll turns off every StrictMode check for this thread, including the
        // network-on-main-thread check that would otherwise make Android throw
        // NetworkOnMainThreadException on the HTTP calls below.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);
        ratesRecycler = findViewById(R.id.rvRates);
        animLayout = (LinearLayout) findViewById(R.id.anim);
        fromTitle = (TextView) findViewById(R.id.FromCurrTitle);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // setSoftInputMode replaces the whole mode, so this second call overrides the first and
        // the window ends with adjust-pan.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        fromCode = (TextView) findViewById(R.id.FromCurrCode);
        toTitle = (TextView) findViewById(R.id.ToCurrTitle);
        toCode = (TextView) findViewById(R.id.ToCurrCode);
        historyLayout = (LinearLayout) findViewById(R.id.linHistory);
        calLayout = (LinearLayout) findViewById(R.id.linCal);
        statsLayout = (LinearLayout) findViewById(R.id.linStats);
        favLayout = (LinearLayout) findViewById(R.id.linFav);
        fromSpinnerLayout = (LinearLayout) findViewById(R.id.from_spinner_layout);
        toSpinnerLayout = (LinearLayout) findViewById(R.id.to_spinner_layout);
        fromFlag = (CircleImageView) findViewById(R.id.from_flag);
        toFlag = (CircleImageView) findViewById(R.id.to_flag);
        rateTable = findViewById(R.id.table);
        fromAmount = (TextView) findViewById(R.id.from_amount);
        toAmount = (TextView) findViewById(R.id.to_amount);
        animText = findViewById(R.id.anim_textview);
        fromAndToLayout = findViewById(R.id.from_and_to);
        fromAmount.setText(fromAmount.getText() + " " + fromSymbol);
        toAmount.setText(toAmount.getText() + " " + toSymbol);

        // Opens the history screen. When online, an interstitial is shown first and navigation
        // happens in onAdClosed; offline it navigates at once. FLAG_ACTIVITY_CLEAR_TOP brings an
        // existing instance of the target forward by finishing the activities above it.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_currency_HomeActivity.this)) {
                        AdManager.getInstance(DVCAL_currency_HomeActivity.this).showInterstitial(DVCAL_currency_HomeActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_HistoryActivity.class);
                                YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(YesIntent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_HistoryActivity.class);
                        YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(YesIntent);
                    }
                } catch (Exception e) {
                    // Any exception from showing the ad or starting the activity lands here; its
                    // message is toasted only when the value read from the Showtoast preferences
                    // equals 1, and is otherwise dropped.
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String value = sh.getString("", "");

                    if (value.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }

            }
        });

        // Same ad-then-navigate pattern as the history tile, opening the currency calculator
        // screen.
        calLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (AdHelper.isOnline(DVCAL_currency_HomeActivity.this)) {
                        AdManager.getInstance(DVCAL_currency_HomeActivity.this).showInterstitial(DVCAL_currency_HomeActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_Currency_Calculator.class);
                                YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(YesIntent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_Currency_Calculator.class);
                        YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(YesIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String value = sh.getString("", "");

                    if (value.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same ad-then-navigate pattern, opening the statistics screen.
        statsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_currency_HomeActivity.this)) {
                        AdManager.getInstance(DVCAL_currency_HomeActivity.this).showInterstitial(DVCAL_currency_HomeActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_Stats.class);
                                YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(YesIntent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_Stats.class);
                        YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(YesIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String value = sh.getString("", "");

                    if (value.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });

        // Same ad-then-navigate pattern, opening the favorites screen.
        favLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AdHelper.isOnline(DVCAL_currency_HomeActivity.this)) {
                        AdManager.getInstance(DVCAL_currency_HomeActivity.this).showInterstitial(DVCAL_currency_HomeActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_FavoritesActivity.class);
                                YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(YesIntent);
                            }
                        }, "", AdManager.interstitialMode);
                    } else {
                        Intent YesIntent = new Intent(getApplicationContext(), DVCAL_currency_FavoritesActivity.class);
                        YesIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(YesIntent);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
                    String value = sh.getString("", "");

                    if (value.equals("1")) {
                        Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            }
        });


        try {
            // The adapter first wraps historyItems as left by onCreate's call to loadHistory;
            // later loads hand it new lists through replaceItems. A failure here is logged and
            // leaves the recycler without an adapter.
            historyAdapter = new RatesAdapter(historyItems, this, false);
            ratesRecycler.setLayoutManager(new LinearLayoutManager(DVCAL_currency_HomeActivity.this.getApplicationContext()));
            ratesRecycler.setItemAnimator(new DefaultItemAnimator());
            ratesRecycler.setAdapter(historyAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final CircleImageView fromImage = (CircleImageView) findViewById(R.id.fromImage);
        final TextView fromTextview = (TextView) findViewById(R.id.fromTextview);
        final TextView toTextview = (TextView) findViewById(R.id.toTextview);
        final CircleImageView toImageView = (CircleImageView) findViewById(R.id.toImageView);
        rateButton = (ImageView) findViewById(R.id.rate);
        rateListLayout = findViewById(R.id.rate_list);
        exchangeRateLayout = findViewById(R.id.exchange_rate_layout);
        exchangeRateButton = (ImageView) findViewById(R.id.exchange_rate);
        // Initial tab state: the rate-list tab is active, so the exchange-rate panel is hidden and
        // both icons are set to match that tab.
        exchangeRateLayout.setVisibility(View.GONE);
        exchangeRateButton.setImageResource(R.drawable.currency_exchange_grey);
        rateButton.setImageResource(R.drawable.currency_rate_list);

        // The list frame is shown only when there is at least one history row.
        if (historyItems.size() > 0) {
            rateListLayout.setVisibility(View.VISIBLE);
        } else {
            rateListLayout.setVisibility(View.GONE);
        }
        // Switches to the rate-list tab: hides the rate table and the scrolling text, shows the
        // amount row and the recycler, and keeps the frame hidden while there is no history.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(historyItems.size()>0){
                    ratesRecycler.setVisibility(View.VISIBLE);
                    rateListLayout.setVisibility(View.VISIBLE);
                }else{
                    rateListLayout.setVisibility(View.GONE);
                }

                ratesRecycler.setVisibility(View.VISIBLE);
                exchangeRateLayout.setVisibility(View.GONE);
                exchangeRateButton.setImageResource(R.drawable.currency_exchange_grey);
                rateButton.setImageResource(R.drawable.currency_rate_list);
                animLayout.setVisibility(View.GONE);
                fromAndToLayout.setVisibility(View.VISIBLE);
            }
        });

        // Switches to the exchange-rate tab. With no favorites there is no table to show, so only
        // the scrolling text layout appears; otherwise the filled table is shown and the text is
        // hidden.
        exchangeRateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratesRecycler.setVisibility(View.GONE);
                rateListLayout.setVisibility(View.GONE);
                fromAndToLayout.setVisibility(View.GONE);
                // topRates is assigned later in this method but before any click can be delivered,
                // so it is non-null by the time this runs.
                if (topRates.size() == 0) {
                    rateListLayout.setVisibility(View.GONE);
                    exchangeRateLayout.setVisibility(View.GONE);
                    rateButton.setImageResource(R.drawable.currency_rate);
                    exchangeRateButton.setImageResource(R.drawable.currency_exchange_rate);
                    animLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(700, -700, 0, 0);
                    translateAnimation.setDuration(12000);
                    translateAnimation.setRepeatMode(TranslateAnimation.RESTART);
                    translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
                    // setSelected(true) is what lets a TextView with marquee ellipsizing scroll,
                    // if the layout gives it that setting.
                    animText.setSelected(true);
                } else {
                    exchangeRateLayout.setVisibility(View.VISIBLE);
                    rateButton.setImageResource(R.drawable.currency_rate);
                    exchangeRateButton.setImageResource(R.drawable.currency_exchange_rate);
                    animText.setVisibility(View.GONE);
                }
            }
        });


        // Converts when the keyboard's Done action fires. Any other action returns false so
        // default handling continues; Done returns true and is consumed even when the conversion
        // fails.
        fromAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    try {

                        // When either side is BIT, only fromSymbol changes and becomes the source
                        // code. Every test in the next chain compares a code with the same literal
                        // and also sets fromSymbol to the code; only the final else looks up real
                        // symbols for both sides.
                        if (fromCurrency.equals("BIT") || toCurrency.equals("BIT")) {
                            fromSymbol = fromCurrency;
                        } else if (fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("")
                                || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("")
                                || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("")
                                || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("") || fromCurrency.equals("") || toCurrency.equals("")) {
                            fromSymbol = fromCurrency;
                        } else {
                            // symbolFor returns the code itself when Java has no currency for it,
                            // so an unknown code still displays something.
                            fromSymbol = CurrencySymbols.symbolFor(fromCurrency);
                            toSymbol = CurrencySymbols.symbolFor(toCurrency);
                        }

                        ConnectivityManager cm =
                                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                        // A null active network means there is no connection. This branch shows a
                        // toast and does not return, so the request below still runs with
                        // conversionUrl as last set.
                        if (activeNetwork == null) {
                            Toast toast6 = Toast.makeText(getApplicationContext(), "No Internet Connection..", Toast.LENGTH_SHORT);
                            toast6.setGravity(Gravity.CENTER, 0, 0);
                            toast6.show();
                        } else {
                            // The amount is the field text cut at its first character that is
                            // neither a digit nor a dot, so 250.5 € becomes 250.5 and the symbol
                            // shown in the field never reaches the URL. Example:
                            // amount=250.5&from=USD&to=EUR after /convert?.
                            conversionUrl = ExchangeApi.base(getApplicationContext()) + "/convert?"
                                    + "amount=" + fromAmount.getText().toString().replaceAll("[^0-9.].*", "")
                                    + "&from="
                                    + fromCurrency + "&to="
                                    + toCurrency;
                        }
                        URL url = null;
                        // Each step below catches its own exception and continues with a null
                        // value; the next step then throws a NullPointerException, which the outer
                        // catch of this handler logs.
                        try {
                            url = new URL(conversionUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        HttpURLConnection request = null;
                        try {
                            request = (HttpURLConnection) url.openConnection();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            request.connect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        JsonParser jp = new JsonParser();
                        JsonElement root = null;
                        try {
                            root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The convert response must carry a numeric result field; getAsDouble
                        // reads it, and the round trip through String.valueOf and parseDouble
                        // yields the same double.
                        JsonObject rootobj = root.getAsJsonObject();
                        double convertedValue = Double.parseDouble(String.valueOf(rootobj.get("result").getAsDouble()));

                        // Picks the source flag: BIT uses the bundled bitcoin image; a code that
                        // passes none of the literal tests goes to FlagLoader as its first two
                        // characters in lower case, so ABC becomes ab.
                        if (fromFlagCode.equals("BIT")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                        } else {


                            // substring(0, 2) needs a flag code of at least two characters; a
                            // shorter one throws and ends in the catch of this handler with no
                            // text updated.
                            fromFlag.setImageDrawable(FlagLoader.loadFlag(context, fromFlagCode.substring(0, 2).toLowerCase()));

                        }
                        // At most two fraction digits, with the default locale's grouping and
                        // half-even rounding: 1234.5678 prints as 1,234.57 in an English locale.
                        DecimalFormat df = new DecimalFormat();
                        df.setMaximumFractionDigits(2);
                        toAmount.setText(df.format(convertedValue) + " " + toSymbol);
                        // The amount field is rewritten as digits, a space and the source symbol;
                        // the regex strips any earlier suffix first, so repeated conversions do
                        // not stack symbols.
                        fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                        // Unlike the field, the stored text has no space: 250.5 with symbol €
                        // gives 250.5€.
                        rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                        rateToText = df.format(convertedValue) + toSymbol;
                        // The row is written before loadHistory so the reload reads it back
                        // together with the older rows.
                        insertHistory(getApplicationContext());
                        // loadHistory also reruns SymbolLoaderTask, which clears and refills
                        // ConnectivityChecker.currencyList from the bundled asset.
                        loadHistory(savedInstanceState);
                    } catch (Exception e) {
                        // Network and parsing failures are only logged; fields keep whatever was
                        // set before the failure.
                        e.printStackTrace();
                    }


                    return true;

                }

                return false;
            }
        });
        // Favorites are reversed, then the first five are taken; each missing index throws
        // IndexOutOfBoundsException and is skipped, so with three favorites indices 3 and 4 fail
        // and topRates holds three entries.
        ArrayList<Currency2> favorites = CurrencyDatabase.getInstance(context).getFavorites();
        Collections.reverse(favorites);
        topRates = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            try {
                // Only the code and the flag of each favorite are copied into the new Currency2.
                topRates.add(new Currency2(favorites.get(i).getCode(), favorites.get(i).getFlag()));
            } catch (IndexOutOfBoundsException ee) {

            }
        }
        // The table is filled only when there is at least one favorite; fetchRates then makes one
        // blocking request per favorite during setup.
        if (topRates.size() > 0) {
            rateRows = fetchRates(topRates);
            // a row whose request failed is missing, so the table is filled only when every row came back
            if (rateRows.size() == topRates.size()) {
                // Row 0 is the header; its child c+1 is a column header with the image at child 0
                // and the code text at child 1. Row c+1 belongs to base c, with its image at child
                // 0 and rate cells at children 1 to n. With favorites A and B, row 1 reads 1.0 and
                // the B-per-A rate, row 2 reads the A-per-B rate and 1.0.
                for (int c = 0; c < topRates.size(); c++) {
                    TableRow rowHeaders = (TableRow) rateTable.getChildAt(c + 1);
                    TableRow tableRow = (TableRow) rateTable.getChildAt(0);
                    LinearLayout linearLayout = (LinearLayout) tableRow.getChildAt(c + 1);
                    TextView ratehead = (TextView) linearLayout.getChildAt(1);
                    CircleImageView imageView = (CircleImageView) linearLayout.getChildAt(0);

                    // Header flag: BIT uses the bitcoin image; otherwise FlagLoader gets the whole
                    // flag code in lower case, unlike the spinner handlers, which pass only its
                    // first two characters.
                    if (topRates.get(c).getFlag().equals("BIT")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                    } else if (topRates.get(c).getFlag().equals("")) {
                        imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                    } else {
                        imageView.setImageDrawable(FlagLoader.loadFlag(getApplicationContext(), topRates.get(c).getFlag().toLowerCase()));

                    }
                    // The column header text is the currency code of favorite c.
                    ratehead.setText(topRates.get(c).getCode());
                    // Each pass sets the row image from currency c again; only the rate cell
                    // changes with r.
                    for (int r = 0; r < topRates.size(); r++) {
                        CircleImageView imageView2 = (CircleImageView) rowHeaders.getChildAt(0);

                        if (topRates.get(c).getFlag().equals("BIT")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                        } else if (topRates.get(c).getFlag().equals("")) {
                            imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                        } else {
                            imageView2.setImageDrawable(FlagLoader.loadFlag(getApplicationContext(), topRates.get(c).getFlag().toLowerCase()));

                        }

                        TextView rate = (TextView) rowHeaders.getChildAt(r + 1);
                        // The cell shows the rate string exactly as the response's JSON text gave
                        // it, without formatting.
                        rate.setText(rateRows.get(c).getRates().get(r));
                        Log.e("roww", "rowItem: pos " + r);
                    }
                    // The diagonal cell, a currency against itself, is overwritten with 1.0 after
                    // the loop has filled it from the response.
                    TextView rate = (TextView) rowHeaders.getChildAt(c + 1);
                    rate.setText("1.0");

                }
            }
        }

        fromSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dropdown of fromSpinner; the field is assigned just after this
                // listener is installed, before any tap can arrive.
                fromSpinner.performClick();
            }
        });

        fromSpinner = (Spinner) findViewById(R.id.from_spinner);
        try {
            // Reflection on Spinner's private mPopup field; when the field is missing or of
            // another type, the catch leaves the popup at its default size.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

// Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(fromSpinner);

// Set popupWindow height to 800px
            popupWindow.setHeight(800);
            // The width fills the parent; the to-spinner below sets only the height.
            popupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
        } catch (ClassCastException | IllegalAccessException | NoClassDefFoundError | NoSuchFieldException ignored) {

        }
        // The adapter and the listener share ConnectivityChecker.currencyList, so a position from
        // the listener indexes the same entry the dropdown showed.
        fromSpinner.setAdapter(new CurrencySpinnerAdapter(getApplicationContext(),this,R.layout.dvcal_currency_fromspinner, ConnectivityChecker.currencyList));

        // The initial selection is index 150 of the list; it is the selection reported in the
        // first onItemSelected call.
        fromSpinner.setSelection(150);
        fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    // fromCurrency is set before the first-call check, so even the initial
                    // selection sets the code that the editor and the to-spinner use.
                    fromCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                    if (firstSelection) {
                        firstSelection = false;
                    } else if (fromInitialized) {
                        rateListLayout.setVisibility(View.VISIBLE);
                        fromCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                        ConnectivityChecker.currencyList.get(pos).getDescription();
                        fromFlagCode = ConnectivityChecker.currencyList.get(pos).getFlag();
                        fromTitle.setText(ConnectivityChecker.currencyList.get(pos).getDescription());
                        fromCode.setText(ConnectivityChecker.currencyList.get(pos).getCode());
                        Log.e("1111111111",ConnectivityChecker.currencyList.get(pos).getDescription()+"");
                        Log.e("1111111111",ConnectivityChecker.currencyList.get(pos).getCode()+"");

                        // Every test in this chain compares a code with the same literal; a
                        // matching branch sets fromSymbol to the code itself, and the final else
                        // looks up both symbols through CurrencySymbols.
                        if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            fromSymbol = fromCurrency;
                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||
                                toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||
                                toCurrency.equals("")||fromCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            fromSymbol = fromCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            fromSymbol = fromCurrency;
                        } else {
                            fromSymbol = CurrencySymbols.symbolFor(fromCurrency);
                            toSymbol = CurrencySymbols.symbolFor(toCurrency);
                        }

                        // Offline, the toast is shown and the return skips the rest of the
                        // handler, including the display update and the flag assignment at its
                        // end.
                        if (ConnectivityChecker.isNetworkAvailable(context)) {
                            // Same URL form as in the editor handler, built from the current
                            // amount field and both codes.
                            conversionUrl = ExchangeApi.base(getApplicationContext()) + "/convert?"
                                    + "amount=" + fromAmount.getText().toString().replaceAll("[^0-9.].*", "")
                                    + "&from="
                                    + fromCurrency + "&to="
                                    + toCurrency;
                            URL url = null;
                            try {
                                url = new URL(conversionUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            HttpURLConnection request = null;
                            try {
                                request = (HttpURLConnection) url.openConnection();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                request.connect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            JsonParser jp = new JsonParser();
                            JsonElement root = null;
                            try {
                                root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // If the request failed, root is null and this line throws, sending
                            // control to the catch at the end with no display change.
                            convertedAmount = Double.parseDouble(String.valueOf(root.getAsJsonObject().get("result").getAsDouble()));
                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        // Chooses the source flag image the same way as the editor handler, BIT
                        // first, then the literal tests, then FlagLoader.
                        if (fromFlagCode.equals("BIT")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                            DecimalFormat df = new DecimalFormat();
                            df.setMaximumFractionDigits(2);
                            toAmount.setText(df.format(convertedAmount) + " " + toSymbol);
                            fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                            rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                            rateToText = df.format(convertedAmount) + toSymbol;
                            insertHistory(getApplicationContext());
                            loadHistory(savedInstanceState);

                            // This inner block runs only while fromInitialized is false; it
                            // repeats the symbol lookup, the conversion and the display steps.
                            if (!fromInitialized) {
                                rateListLayout.setVisibility(View.VISIBLE);
                                fromCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                                ConnectivityChecker.currencyList.get(pos).getDescription();
                                fromFlagCode = ConnectivityChecker.currencyList.get(pos).getFlag();
                                if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                                    fromSymbol = fromCurrency;
                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||
                                        toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                                    fromSymbol = fromCurrency;

                                }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                        fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                                    fromSymbol = fromCurrency;
                                } else {
                                    fromSymbol = CurrencySymbols.symbolFor(fromCurrency);
                                    toSymbol = CurrencySymbols.symbolFor(toCurrency);
                                }

                                if (ConnectivityChecker.isNetworkAvailable(context)) {
                                    conversionUrl = ExchangeApi.base(getApplicationContext()) + "/convert?"
                                            + "amount=" + fromAmount.getText().toString().replaceAll("[^0-9.].*", "")
                                            + "&from="
                                            + fromCurrency + "&to="
                                            + toCurrency;
                                    URL url = null;
                                    try {
                                        url = new URL(conversionUrl);
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    HttpURLConnection request = null;
                                    try {
                                        request = (HttpURLConnection) url.openConnection();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        request.connect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    JsonParser jp = new JsonParser();
                                    JsonElement root = null;
                                    try {
                                        root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    convertedAmount = Double.parseDouble(String.valueOf(root.getAsJsonObject().get("result").getAsDouble()));
                                } else {
                                    Toast toast = Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                }

                                if (fromFlagCode.equals("BIT")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                                } else if (fromFlagCode.equals("")) {
                                    fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                                } else {


                                    fromFlag.setImageDrawable(FlagLoader.loadFlag(context, fromFlagCode.substring(0, 2).toLowerCase()));

                                }
                                DecimalFormat df1 = new DecimalFormat();
                                df1.setMaximumFractionDigits(2);
                                toAmount.setText(df1.format(convertedAmount) + " " + toSymbol);
                                fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                                rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                                rateToText = df1.format(convertedAmount) + toSymbol;
                                insertHistory(getApplicationContext());
                                loadHistory(savedInstanceState);
                            }
                            fromInitialized = true;
                        } else if (fromFlagCode.equals("")) {
                            fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                            DecimalFormat df = new DecimalFormat();
                            df.setMaximumFractionDigits(2);
                            toAmount.setText(df.format(convertedAmount) + " " + toSymbol);
                            fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                            rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                            rateToText = df.format(convertedAmount) + toSymbol;
                            insertHistory(getApplicationContext());
                            loadHistory(savedInstanceState);
                            fromInitialized = true;
                        } else {
                            // Codes that are neither BIT nor match the literal tests reach
                            // FlagLoader here, with the same two-character rule as above.
                            if (fromFlagCode.equals("")) {
                                fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                            } else if (fromFlagCode.equals("")) {
                                fromFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                            } else {


                                fromFlag.setImageDrawable(FlagLoader.loadFlag(context, fromFlagCode.substring(0, 2).toLowerCase()));

                            }
                            DecimalFormat df = new DecimalFormat();
                            df.setMaximumFractionDigits(2);
                            toAmount.setText(df.format(convertedAmount) + " " + toSymbol);
                            fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                            rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                            rateToText = df.format(convertedAmount) + toSymbol;
                            fromInitialized = true;
                        }
                        // Shared tail reached after every flag branch: it formats the result,
                        // rewrites both amount texts, stores a history row and reloads the list.
                        DecimalFormat df = new DecimalFormat();
                        df.setMaximumFractionDigits(2);
                        toAmount.setText(df.format(convertedAmount) + " " + toSymbol);
                        fromAmount.setText(fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + " " + fromSymbol);
                        rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                        rateToText = df.format(convertedAmount) + toSymbol;
                        // insertHistory runs before loadHistory so the new row is part of the
                        // reload.
                        insertHistory(getApplicationContext());
                        loadHistory(savedInstanceState);
                        fromInitialized = true;
                    }


                } catch (Exception e) {
                    // Failures are logged and the flag is still set, so later selections keep
                    // taking the conversion path.
                    e.printStackTrace();
                    fromInitialized = true;
                }
                // Set on every path that reaches the end of the method, including the first call;
                // it is what lets the next selection convert.
                fromInitialized = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        toSpinnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the target dropdown; toSpinner is assigned just after this listener is
                // installed.
                toSpinner.performClick();
            }
        });
        toSpinner = (Spinner) findViewById(R.id.to_spinner);
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(toSpinner);

            // Set popupWindow height to 800px
            popupWindow.setHeight(800);
        } catch (ClassCastException | IllegalAccessException | NoClassDefFoundError | NoSuchFieldException ignored) {

        }

        // Uses the target item layout over the same shared currency list. There is no setSelection
        // call, so the first entry is the initial selection.
        toSpinner.setAdapter(new CurrencySpinnerAdapter(getApplicationContext(), this, R.layout.dvcal_currency_spinner_item, ConnectivityChecker.currencyList));
        toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // The from= parameter text joined into the URL below; this handler's URL begins
                // /convert?&amount=, with an empty parameter before amount.
                String  fromCurrencyPar ="&from=";
                try {
                    toCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                    // Only the first call after setup is skipped; the flag is never set back.
                    if (suppressFromSelect) {
                        suppressFromSelect = false;
                    } else {
                        rateListLayout.setVisibility(View.VISIBLE);
                        toCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                        ConnectivityChecker.currencyList.get(pos).getDescription();
                        // toFlagCode is updated only on this path, so the flagTo column of a
                        // history row written elsewhere keeps the last target flag chosen here.
                        toFlagCode = ConnectivityChecker.currencyList.get(pos).getFlag();
                        toTitle.setText(ConnectivityChecker.currencyList.get(pos).getDescription());
                        toCode.setText(ConnectivityChecker.currencyList.get(pos).getCode());

                        // Same literal chain as in the source handler, but the fallback sets
                        // toSymbol to the target code; the final else looks up both symbols.
                        if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            toSymbol = toCurrency;
                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||
                                toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||
                                toCurrency.equals("")||fromCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            toSymbol = toCurrency;

                        }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                                fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                            toSymbol = toCurrency;
                        } else {
                            fromSymbol = CurrencySymbols.symbolFor(fromCurrency);
                            toSymbol = CurrencySymbols.symbolFor(toCurrency);
                        }
                        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        // Offline, an error toast is shown and the return leaves the whole
                        // handler, which also skips the toInitialized block after the try.
                        if (ConnectivityChecker.isNetworkAvailable(context)) {
                            conversionUrl = ExchangeApi.base(getApplicationContext()) + "/convert?&amount="
                                    + fromAmount.getText().toString().replaceAll("[^0-9.].*", "")+fromCurrencyPar
                                    + fromCurrency + "&to="
                                    + toCurrency;
                            URL url = null;
                            try {
                                url = new URL(conversionUrl);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            HttpURLConnection request = null;
                            try {
                                request = (HttpURLConnection) url.openConnection();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                request.connect();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            JsonParser jp = new JsonParser();
                            JsonElement root = null;
                            try {
                                root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // decimalFormat is created here, before the display lines below read
                            // it.
                            decimalFormat = new DecimalFormat();
                            decimalFormat.setMaximumFractionDigits(2);
                            // If the request failed, root is null and this throws into the catch
                            // of this handler, leaving the displays unchanged.
                            convertedAmount = Double.parseDouble(String.valueOf(root.getAsJsonObject().get("result").getAsDouble()));

                        } else {
                            Toast toast = Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            return;
                        }

                        // Chooses the target flag image like the source chains, with the same
                        // two-character FlagLoader rule for other codes.
                        if (toFlagCode.equals("BIT")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                        } else if (toFlagCode.equals("")) {
                            toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                        } else {


                            toFlag.setImageDrawable(FlagLoader.loadFlag(context, toFlagCode.substring(0, 2).toLowerCase()));

                            toAmount.setText(decimalFormat.format(convertedAmount) + " " + toSymbol);
                            rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                            rateToText = decimalFormat.format(convertedAmount) + toSymbol;
                        }

                        // Only the target amount text is rewritten; rateFromText is rebuilt from
                        // the source field so the stored row pairs the current source amount with
                        // the new result.
                        toAmount.setText(decimalFormat.format(convertedAmount) + " " + toSymbol);
                        rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                        rateToText = decimalFormat.format(convertedAmount) + toSymbol;
                        // Same insert as insertHistory, plus a log line of both flag codes.
                        insertHistoryLogged(getApplicationContext());
                        loadHistory(savedInstanceState);
                    }

                } catch (Exception e) {
                    // Failures are logged and control continues to the toInitialized check below.
                    e.printStackTrace();
                }
                // Reached after the try on every call except those that returned while offline,
                // including the skipped first call.
                if(toInitialized){
                    rateListLayout.setVisibility(View.VISIBLE);
                    toCurrency = ConnectivityChecker.currencyList.get(pos).getCode();
                    ConnectivityChecker.currencyList.get(pos).getDescription();
                    toFlagCode = ConnectivityChecker.currencyList.get(pos).getFlag();

                    // Unlike the other symbol chains, this one starts with a BIT test: either side
                    // being BIT sets toSymbol to the target code.
                    if(fromCurrency.equals("BIT")||toCurrency.equals("BIT")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||
                            toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||
                            toCurrency.equals("")||fromCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                        toSymbol = toCurrency;

                    }else if(fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("") ||
                            fromCurrency.equals("")||toCurrency.equals("")||fromCurrency.equals("")||toCurrency.equals("")) {
                        toSymbol = toCurrency;
                    } else {
                        fromSymbol = CurrencySymbols.symbolFor(fromCurrency);
                        toSymbol = CurrencySymbols.symbolFor(toCurrency);
                    }
                    // Offline, this toast does not return, so the lines below still run with the
                    // convertedAmount and decimalFormat left by an earlier conversion.
                    if (ConnectivityChecker.isNetworkAvailable(context)) {
                        conversionUrl = ExchangeApi.base(getApplicationContext()) + "/convert?&amount="
                                + fromAmount.getText().toString().replaceAll("[^0-9.].*", "")+fromCurrencyPar
                                + fromCurrency + "&to="
                                + toCurrency;
                        URL url = null;
                        try {
                            url = new URL(conversionUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        HttpURLConnection request = null;
                        try {
                            request = (HttpURLConnection) url.openConnection();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            request.connect();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        JsonParser jp = new JsonParser();
                        JsonElement root = null;
                        try {
                            root = jp.parse(new InputStreamReader((InputStream) request.getContent()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        decimalFormat = new DecimalFormat();
                        decimalFormat.setMaximumFractionDigits(2);
                        // The response must carry a numeric result field, as in the other
                        // conversion blocks.
                        convertedAmount = Double.parseDouble(String.valueOf(root.getAsJsonObject().get("result").getAsDouble()));

                    } else {
                        Toast toast = Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    if (toFlagCode.equals("BIT")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.currency_bitcoin));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.clf));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.eur));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xag));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xdr));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xof));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpd));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpf));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.xpt));
                    } else if (toFlagCode.equals("")) {
                        toFlag.setImageDrawable(context.getResources().getDrawable(R.drawable.shp));
                    } else {


                        // Codes that match no literal test go to FlagLoader as their first two
                        // characters in lower case.
                        toFlag.setImageDrawable(FlagLoader.loadFlag(context, toFlagCode.substring(0, 2).toLowerCase()));

                    }

                    toAmount.setText(decimalFormat.format(convertedAmount) + " " + toSymbol);
                    rateFromText = fromAmount.getText().toString().replaceAll("[^0-9.].*", "") + fromSymbol;
                    rateToText = decimalFormat.format(convertedAmount) + toSymbol;
                    insertHistoryLogged(getApplicationContext());
                    loadHistory(savedInstanceState);

                    // The only assignment of toInitialized in this class, made inside the block it
                    // guards.
                    toInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Writes one tbl_history row from rateFromText, rateToText and both flag codes, first trimming
     * the history so it stays bounded. When the in-memory list holds 15 or more rows, its last
     * element is deleted from the database and from the list before the insert, so at 15 rows the
     * table drops to 14 and returns to 15.
     */
    public long insertHistory(Context appContext) {
        ContentValues values = new ContentValues();
        values.put("rateFrom", rateFromText);
        values.put("rateTo", rateToText);
        values.put("flagFrom", fromFlagCode);
        values.put("flagTo", toFlagCode);
        // Greater than 14 means 15 or more; one row is removed per insert, so the count does not
        // grow past what it already is.
        if (historyItems.size() > 14) {
            // Which row is last depends on the order loadHistory left the list in: the database
            // order on the first load, reversed after the adapter exists.
            CurrencyDatabase.getInstance(getApplicationContext()).deleteRate("tbl_history", historyItems.get(historyItems.size() - 1).getId());
            historyItems.remove(historyItems.size() - 1);
        }
        return CurrencyDatabase.getInstance(appContext).insert("tbl_history", null, values);
    }

    /**
     * Same bounded insert as insertHistory, with a log line of both flag codes; the to-spinner
     * handler calls this one.
     */
    public long insertHistoryLogged(Context appContext) {
        ContentValues values = new ContentValues();
        values.put("rateFrom", rateFromText);
        values.put("rateTo", rateToText);
        values.put("flagFrom", fromFlagCode);
        values.put("flagTo", toFlagCode);
        Log.e("qqqqqqq", fromFlagCode + "---" + toFlagCode);
        if (historyItems.size() > 14) {
            CurrencyDatabase.getInstance(getApplicationContext()).deleteRate("tbl_history", historyItems.get(historyItems.size() - 1).getId());
            historyItems.remove(historyItems.size() - 1);
        }
        return CurrencyDatabase.getInstance(appContext).insert("tbl_history", null, values);
    }

    /**
     * Refreshes shared data: records the bundle and this activity as context, reloads the currency
     * list from the bundled asset, reads every history row and hands them to the adapter in
     * reversed order. On the first call, from onCreate, the adapter does not exist yet, so the
     * list stays in database order and setupViews wraps it as is.
     */
    public void loadHistory(Bundle savedInstanceState) {

       this.savedState=savedInstanceState;
        // Setting context here is what setupViews and the listeners depend on; it must happen
        // before setupViews runs.
        this.context = this;
        // The shared list is refilled on the UI thread, where the spinners' adapters read it.
        new SymbolLoaderTask().executeOnExecutor(Runnable::run);
        // The task above has already finished, because its executor runs the work inline on the
        // calling thread; historyItems now becomes the list the database returns.
        historyItems = CurrencyDatabase.getInstance(this).getHistory();
        Log.e("history_data", "" + historyItems.size());
        if (historyAdapter != null) {
            // The reversal is done in place on the list historyItems refers to, so onItemClick's
            // positions match the order the adapter shows.
            Collections.reverse(historyItems);
            historyAdapter.replaceItems(historyItems);
        }
    }

    /**
     * Maps each Java Currency to a locale that uses it, so symbolFor can ask for a symbol as that
     * locale writes it.
     */
    static class CurrencySymbols {

        /**
         * A comparator on the ISO code is needed because Currency does not implement Comparable
         * and a TreeMap must order its keys.
         */
        public static SortedMap<Currency, Locale> symbolLocales =
                new TreeMap<>(new Comparator<Currency>() {
                    @Override
                    public int compare(Currency c1, Currency c2) {
                        return c1.getCurrencyCode().compareTo(
                                c2.getCurrencyCode());
                    }
                });

        static {
            // When several locales use one currency, later locales in getAvailableLocales order
            // overwrite earlier ones, so the map keeps the last.
            for (Locale locale : Locale.getAvailableLocales()) {
                try {
                    symbolLocales.put(Currency.getInstance(locale), locale);
                } catch (Exception e) {
                    // locales without a currency are skipped
                }
            }
        }

        /**
         * Returns the symbol of an ISO 4217 code as written by a locale that uses it; any failure
         * returns the code itself, so BIT, which Currency.getInstance rejects with
         * IllegalArgumentException, comes back as BIT.
         */
        public static String symbolFor(String code) {
            try {
                Currency currency = Currency.getInstance(code);


                // If no locale was recorded for this currency, get returns null and getSymbol
                // throws a NullPointerException, which the catch turns into the code.
                String symbol = currency.getSymbol(symbolLocales.get(currency));
                return symbol.equals("")? "" : symbol;
            } catch (Exception e) {
                return code;
            }
        }
    }
    /**
     * Fills ConnectivityChecker.currencyList from the currency_data.json asset. loadHistory runs
     * it with an inline executor, so doInBackground runs on the calling thread and finishes before
     * executeOnExecutor returns.
     */
    public class SymbolLoaderTask extends AsyncTask<String, String, Boolean> {
        public SymbolLoaderTask() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Boolean doInBackground(String... params) {
            try {
                // Expects a top-level symbols array whose entries have code and description
                // strings and an optional ccode.
                JSONObject jsonObject = new JSONObject(readCurrencyAsset());
                JSONArray jsonArray = jsonObject.getJSONArray("symbols");
                // The list is cleared before the entries are parsed, so a JSONException partway
                // leaves only the entries read so far; the spinners index this same list.
                ConnectivityChecker.currencyList.clear();


                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    ConnectivityChecker.currencyList.add(new Currency2(jsonObject1.getString("code"), jsonObject1.getString("description"), jsonObject1.has("ccode") ?jsonObject1.getString("ccode") : ""));
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Always false, and onPostExecute ignores it.
            return Boolean.valueOf(false);
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
        }
    }
    /**
     * Reads the whole asset into a String by sizing one buffer with available() and filling it
     * with a single read, decoded as UTF-8; returns null when the asset cannot be opened or read.
     */
    public String readCurrencyAsset() {
        String json;
        try {
            InputStream r = getAssets().open("currency_data.json");
            int size = r.available();
            byte[] buffer = new byte[size];
            r.read(buffer);
            r.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Shows an interstitial before leaving when online and finishes in onAdClosed; offline it
     * finishes at once. On an exception the activity stays open and the message is toasted only
     * when the Showtoast preference value is 1.
     */
    @Override
    public void onBackPressed() {
        try {
            if (AdHelper.isOnline(this)) {
                AdManager.getInstance(this).showInterstitial(this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences sh = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String value = sh.getString("", "");

            if (value.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Sets the layout, shows the no-internet dialog when offline, loads ads, styles the status bar
     * and toolbar, then calls loadHistory before setupViews; that order matters because setupViews
     * reads the context and the currency list loadHistory prepares.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_currency_activity_home);

        // The dialog only informs; setup continues either way.
        if (!AdHelper.isOnline(this)) {
            new NoInternetDialog(this).show();
        }


        try {
            if (AdHelper.isOnline(this)) {

                Random rand1 = new Random();
                // A random banner id is chosen; an empty one falls back to index 0, and every
                // other banner argument always uses index 0. With three ids and n1 = 2 pointing at
                // an empty id, bannerIds[0] is used.
                int n1 = rand1.nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[n1].isEmpty()) {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0],
                            AdManager.adNetwork, AdManager.bannerNetwork, AdManager.adMode, AdManager.bannerMediationIds[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerKeywords[0], AdManager.bannerTypes[0], AdManager.bannerProviders[0], AdManager.bannerFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[n1], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0],
                            AdManager.adNetwork, AdManager.bannerNetwork, AdManager.adMode, AdManager.bannerMediationIds[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerKeywords[0], AdManager.bannerTypes[0], AdManager.bannerProviders[0], AdManager.bannerFallbackIds[0]);
                }

                Random rand2 = new Random();
                // Same random pick with fallback to index 0, for the native ad id.
                int n2 = rand2.nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", n2 + "=" + AdManager.nativeFallbackIds.length);
                if (AdManager.nativeIds[n2].isEmpty()) {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adNetwork, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.adMode, AdManager.nativeMediationIds[0], AdManager.nativeFallbackIds[0]);
                } else {
                    AdManager.getInstance(this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[n2], AdManager.nativeAppIds[0], AdManager.adNetwork, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.adMode, AdManager.nativeMediationIds[0], AdManager.nativeFallbackIds[0]);
                }
            } else {
                // Offline placeholders fill the same two containers the online ads would use.
                AdHelper.showOfflineBanner(this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Ad setup failures are swallowed so the rest of onCreate still runs.
            e.getMessage();

        }

        // Status bar colouring needs API 21 or later; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set and translucency cleared for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color2));
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar returns the toolbar only after setSupportActionBar above; the up
        // arrow is shown and the title hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        loadHistory(savedInstanceState);
        setupViews(savedInstanceState);

    }

    /**
     * Stops the ad refresh loop by removing the current refreshTask from the handler before the
     * activity pauses; onResume posts a new one.
     */
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshTask);

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    /**
     * Starts a self-reposting ad refresh when online: the runnable fires after refreshDelay (15000
     * ms), reloads banner and native ads only when AdManager.adStatus equals Awesome, and posts
     * itself again, so it repeats every 15 seconds until onPause removes it.
     */
    @Override
    protected void onResume() {
        try {
            if (AdHelper.isOnline(this)) {
                // refreshTask is assigned inside the postDelayed call, so the field already holds
                // this runnable when run reposts it and when onPause removes it.
                handler.postDelayed(refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // A null status skips the reload but still reposts, so the loop keeps
                        // running until the activity pauses.
                        if (AdManager.adStatus != null) {
                            if (AdManager.adStatus.equals("Awesome")) {
                                Random rand1 = new Random();
                                // Fallback ids are picked at random for both ad kinds, while the
                                // main ids stay at index 0.
                                int n1 = rand1.nextInt(AdManager.bannerFallbackIds.length);
                                AdManager.getInstance(DVCAL_currency_HomeActivity.this).reloadBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerAppIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0],
                                        AdManager.adNetwork, AdManager.bannerNetwork, AdManager.adMode, AdManager.bannerMediationIds[0], AdManager.bannerTags[0], AdManager.bannerSizes[0], AdManager.bannerKeywords[0], AdManager.bannerTypes[0], AdManager.bannerProviders[0], AdManager.bannerFallbackIds[n1]);

                                Random rand2 = new Random();
                                int n2 = rand2.nextInt(AdManager.nativeFallbackIds.length);
                                AdManager.getInstance(DVCAL_currency_HomeActivity.this).loadNative("2", (ViewGroup) findViewById(R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeAppIds[0], AdManager.adNetwork, AdManager.nativePlacementIds[0], AdManager.nativeUnitIds[0], AdManager.nativeSlotIds[0], AdManager.nativeZoneIds[0], AdManager.adMode, AdManager.nativeMediationIds[0], AdManager.nativeFallbackIds[n2]);
                            }
                        }

                        handler.postDelayed(refreshTask, refreshDelay);
                    }
                }, refreshDelay);

            }
        } catch (Exception e) {
            e.getMessage();

        }
        super.onResume();


    }

    /**
     * HistoryListener callback for a history row: position indexes historyItems, the list last
     * handed to the adapter. The row is deleted by id, and only when the database reports success
     * is the list reloaded and the frame hidden when no rows remain.
     */
    @Override
    public void onItemClick(int position, boolean failed) {
        CurrencyDatabase database = CurrencyDatabase.getInstance(getApplicationContext());
        // A position outside historyItems throws IndexOutOfBoundsException here, before any
        // database call.
        if (database.deleteRate("tbl_history", historyItems.get(position).getId())) {
            loadHistory(savedState);
            // historyItems was just replaced by loadHistory, so this size counts the rows left
            // after the delete.
            if (historyItems.size() == 0) {
                rateListLayout.setVisibility(View.GONE);
            } else {
                rateListLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
