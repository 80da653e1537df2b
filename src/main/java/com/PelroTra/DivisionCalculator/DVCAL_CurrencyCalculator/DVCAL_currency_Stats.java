/*
 * Shows the history of one exchange rate as a line chart. Each control writes one of the shared
 * fields startDate, endDate, baseCurrency or targetCurrency and then calls loadRates, which
 * fetches a time series from the ExchangeApi base URL and rebuilds the chart. The controls are six
 * preset range buttons, a start and an end date picker, and two currency pickers; the currency
 * pickers also run a single /convert request to update the rate text. onCreate must create
 * entries, labels and chart before the first loadRates call, so it wires all views first and loads
 * the one-week default near its end. Network requests run synchronously on whichever thread calls
 * them. A Timer re-fetches into response at a stored interval, and a Handler loop refreshes ad
 * views every 15 seconds between onResume and onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import de.hdodenhof.circleimageview.CircleImageView;

import com.github.mikephil.charting.data.LineData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import utils.ConnectivityChecker;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ads.AdManager;
import helpers.AdHelper;
import dialogs.NoInternetDialog;
import picker.CurrencyPickerDialog;
import picker.CurrencyPickListener;
import com.github.mikephil.charting.highlight.Highlight;

import app.currency.ExchangeApi;

/**
 * The lint suppressions apply to the whole activity class below, including every anonymous
 * listener declared inside onCreate.
 */
@SuppressLint({"WrongConstant", "ResourceType"})

public class DVCAL_currency_Stats extends DVCAL_BaseActivity implements

        OnChartValueSelectedListener {

    // Assigned in onCreate; loadRates clears it and gives it new LineData on every call, so it has
    // to be set before the first loadRates call.
    private LineChart chart;

    // X-axis labels, one date key string for each point added by loadRates; they are passed
    // together with the dataset into LineData.
    ArrayList<String> labels;

    // Keeps the date last chosen in the start picker, so the next start dialog opens on that day
    // instead of today; it begins at the moment the activity is created.
    Calendar startCalendar = Calendar.getInstance();
    // ISO code that rates are quoted from; together with targetCurrency the default pair is USD to
    // EUR, the same pair as the initial conversion in onCreate. Only the base currency picker
    // changes it.
    String baseCurrency = "USD";

    // Runs the refreshRate task scheduled at the end of onCreate on the Timer's own background
    // thread; onDestroy cancels it.
    Timer timer = new Timer();

    TextView monthView, weekView, yearView, sixMonthView, toCodeView, threeMonthView;

    LinearLayout fromLayout, toLayout;

    TextView fromCodeView, oneDayView;

    // Sent as start_date in yyyy-MM-dd form; the preset range buttons, the start picker and the
    // one-week default in onCreate write it.
    String startDate;

    // Plays the same role for the end picker as startCalendar does for the start picker.
    Calendar endCalendar =Calendar.getInstance();

    // Sent as end_date; the range buttons and the onCreate default set it to today, and the end
    // picker sets it to the chosen day.
    String endDate;

    // Last parsed time-series reply; loadRates writes it on the UI thread and refreshRate writes
    // it from the Timer thread, each replacing the whole reference.
    JsonObject response;

    TextView fromDateView,toDateView;

    // Chart points for the current range, at most one per date key; loadRates clears and refills
    // it.
    ArrayList<Entry> entries;

    // ISO code the rates are quoted in; both target picker branches replace it before converting
    // and reloading.
    String targetCurrency = "EUR";

    // Last /convert URL built by onCreate or a currency picker; refreshRate and loadRates declare
    // locals of the same name, which hide this field inside those methods.
    String convertUrl;

    // Base currency flag; tapping it opens the base picker, which also swaps in the picked flag.
    CircleImageView fromImage;

    // Target currency flag; tapping it opens one of the two target picker branches.
    CircleImageView toImage;

    // Shows the amount side of the pair as "1" followed by the picked base symbol.
    TextView fromText;



    // totext view
    TextView toText;

    // Static, so it keeps its value across instances of this activity in the same process; it
    // stays false until the target flag is first tapped, and it selects which target picker branch
    // runs.
    public static boolean currencyPicked = false;

    // Created while the activity is constructed on the main thread, so it binds to the main looper
    // and posted runnables may touch views.
    Handler handler = new Handler();

    // The self-rescheduling ad refresh task; it is kept in a field so onPause can remove the exact
    // instance that onResume posted.
    Runnable refreshRunnable;

    // Used both as the first delay and as the repeat delay of refreshRunnable.
    int refreshInterval = 15 * 1000; // the interval for refreshing the ads in ms

    // Called only from the Timer thread. It fetches a time series for the current base and target
    // but with the fixed dates written in the query, not startDate and endDate. It stores the
    // parsed object in response and does not redraw the chart.
    public void refreshRate(){

        if(ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

            try {

                // The query takes base and symbols from the shared fields at call time, so a
                // picker change is used on the next tick.
                String convertUrl = ExchangeApi.base(getApplicationContext()) + "/timeseries?" +

                        "start_date=2015-01-01&end_date=2016-01-04&base="+baseCurrency+"&symbols="+targetCurrency;

                URL url = new URL(convertUrl);

                HttpURLConnection request = (HttpURLConnection) url.openConnection();

                request.connect();

                // getContent returns the reply body stream; a reply that is not a JSON object
                // throws IllegalStateException, which reaches the RuntimeException handler in the
                // Timer task.
                response = new JsonParser().parse( new InputStreamReader((InputStream)request.getContent())).getAsJsonObject();

            } catch (MalformedURLException e) {

                // A malformed URL or a network failure is only printed, and response keeps its
                // earlier value.
                e.printStackTrace();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        else {

            // When offline, no request is made; only a short toast appears, centred by the gravity
            // set below.
            Toast toast = Toast.makeText(getApplicationContext(),

                    "No Internet Connection..", Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0,0);

            toast.show();

        }

    }


    // Rebuilds the chart for startDate, endDate, baseCurrency and targetCurrency. It clears the
    // old series, shows a progress dialog, fetches /timeseries, and returns early with an alert if
    // the reply flags an error. Otherwise it builds one point per date that has the target rate
    // and hands the dataset to the chart. It needs entries, labels and chart to be non-null, which
    // onCreate ensures before its first call.
    public void loadRates(){

        // Clearing comes before the fetch, so a failed, offline or error reply leaves an empty
        // chart rather than the previous pair's series.
        entries.clear();
        labels.clear();
        chart.invalidate();
        chart.clear();
        // The dialog cannot be cancelled; the success path, both catch blocks and the offline
        // branch each dismiss it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please Wait...");
        pd.setCancelable(false);
        pd.show();

        if(ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

            try {

                String convertUrl = ExchangeApi.base(getApplicationContext()) + "/timeseries?" +

                        "start_date=" + startDate + "&end_date=" + endDate + "&base="+baseCurrency+"&symbols="+targetCurrency;

                URL url = new URL(convertUrl);

                HttpURLConnection request = (HttpURLConnection) url.openConnection();

                request.connect();

                response = new JsonParser().parse(new InputStreamReader((InputStream) request.getContent())).getAsJsonObject();
                // The dialog is dismissed before the reply is checked, so the error alert below
                // does not sit under it.
                pd.dismiss();
                // The reply marks an error with start_date equal to "0" and carries the message
                // text in end_date.
                if (response.get("start_date").getAsString().equals("0")) {
                    String err_msg = response.get("end_date").getAsString();
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(DVCAL_currency_Stats.this,
                            R.style.CurrencyMessageDialog));

                    builder.setTitle("Message");
                    builder.setMessage(err_msg);
                    builder.setCancelable(false);
                    // The OK handler is empty; pressing the button only closes the dialog.
                    builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // Returning here leaves entries, labels and the chart empty after the earlier
                    // clear.
                    return;
                }

                // rates maps each date key to an object that maps currency codes to rates.
                JsonObject rates_obj = response.getAsJsonObject("rates");

                // Running x-index for the chart entries, counted across every date key in the
                // reply.
                int valcount = 0;

                // Gson's JsonObject keeps keys in the order they were parsed, so points follow the
                // reply's date order.
                for (Map.Entry<String, JsonElement> entry : rates_obj.entrySet()) {

                    Log.e("rates keys", entry.getKey());


                    String keyvalue = entry.getKey();

                    // The cast assumes each date's value is a JSON object; any other element type
                    // throws ClassCastException, which the catch blocks below do not handle.
                    JsonObject currencyobj = (JsonObject) rates_obj.get(entry.getKey());

                    // Dates that lack the target code add no point or label, but valcount still
                    // advances for them at the end of the loop.
                    if (currencyobj.has(targetCurrency)) {

                        // In this chart API an Entry takes the value first and the x-index second;
                        // with three dates that all hold the target rate, the points land at x 0,
                        // 1 and 2 and labels holds the three date keys.
                        entries.add(new Entry(currencyobj.get(targetCurrency).getAsFloat(), valcount));
                        labels.add(String.valueOf(keyvalue));
                    }
                    valcount++;
                }
                // Legend text is the two codes joined by "to" with no spaces, for example USDtoEUR
                // for the default pair.
                String label = baseCurrency+"to"+targetCurrency;
                Log.e("zzzzzzzz",""+label);
                LineDataSet dataset = new LineDataSet(entries, "" + label);
                // A one-element colour list gives the whole line a single colour.
                dataset.setColors(Collections.singletonList(getResources()
                        .getColor(R.color.green)));
                dataset.setLineWidth(2.5f);
                dataset.setCircleSize(2.0f);
                dataset.setDrawFilled(true);

                // JELLY_BEAN_MR2 is API 18; from there a drawable fills the area under the line,
                // and older devices get a solid black fill instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    dataset.setFillDrawable(ContextCompat.getDrawable(DVCAL_currency_Stats.this, R
                            .drawable.currency_border_bg_white));
                } else {
                    dataset.setFillColor(Color.BLACK);
                }

                // LineData pairs the label list with the single dataset, and invalidate forces a
                // redraw with the new data.
                chart.setData(new LineData(labels, dataset));
                chart.invalidate();

            } catch (MalformedURLException e) {

                // On a bad URL the progress dialog is released so the screen is usable again; the
                // chart stays cleared.
                pd.dismiss();

                e.printStackTrace();

            } catch (IOException e) {

                // A network or read failure is handled the same way: the dialog is dismissed and
                // the trace is printed.
                pd.dismiss();

                e.printStackTrace();

            }

        }

        else {

            // Offline: the dialog is closed at once and no request is made, so the chart remains
            // empty.
            pd.dismiss();

            Toast toast = Toast.makeText(getApplicationContext(),

                    "No Internet Connection..", Toast.LENGTH_SHORT);

            toast.setGravity(Gravity.CENTER, 0,0);

            toast.show();

        }

    }

    @Override

    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override

    public void onNothingSelected() {

    }

    // Back press shows an interstitial when online and finishes the activity only once it closes;
    // when offline it finishes straight away.
    @Override

    public void onBackPressed() {




            try {

                if (AdHelper.isOnline(DVCAL_currency_Stats.this)) {
                    // finish sits inside onAdClosed, so the activity stays open until the ad is
                    // closed.
                    AdManager.getInstance(DVCAL_currency_Stats.this).showInterstitial(DVCAL_currency_Stats.this,
                            (ViewGroup) findViewById(R.id.interstial_container),
                            new AdManager.AdCloseListener() {
                                @Override
                                public void onAdClosed() {
                                    finish();
                                }
                            }, "", AdManager.interstitialKey);


                } else {
                    finish();
                }
            } catch (Exception e) {
                // If anything in the ad path throws, the activity is not finished. The message is
                // shown as a long toast only when the Showtoast preference stores "1" under id.
                e.getMessage();

                if(getSharedPreferences("Showtoast", MODE_PRIVATE).getString("id", "").equals("1")){
                    Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();}
            }


        }

    // Cancelling the Timer stops further refreshRate runs after the activity is gone; a cancelled
    // Timer cannot take new tasks.
    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    // Removes the pending ad loop; onResume posts a new runnable each time, so without this
    // removal the loops would stack up after every resume.
    @Override
    protected void onPause() {
        try {
            handler.removeCallbacks(refreshRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            // The ad loop starts only if the device is online at resume time; going online later
            // does not start it until the next resume.
            if (AdHelper.isOnline(DVCAL_currency_Stats.this)) {
                /*Normal Ad Refresh*/
                handler.postDelayed(refreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The banner and native views are refreshed only when refreshMode is
                        // "Awesome"; in any other mode each tick just reschedules.
                        if (AdManager.refreshMode != null) {
                            if (AdManager.refreshMode.equals("Awesome")) {
                                // Picks a random refresh id from bannerRefreshIds; every other id
                                // is taken from index 0. For example, with four refresh ids and
                                // nextInt returning 3, bannerRefreshIds[3] is used.
                                int ad_n = new Random().nextInt(AdManager.bannerRefreshIds.length);
                                AdManager.getInstance(DVCAL_currency_Stats.this).refreshBanner((ViewGroup) findViewById(R.id.banner_container),
                                        AdManager.bannerUnitIds[0],AdManager.bannerBackupIds[0],AdManager.bannerMediationIds[0],AdManager.bannerPartnerIds[0],AdManager.bannerNetworkIds[0],
                                        AdManager.bannerPlacementIds[0],AdManager.adAppKey,AdManager.bannerAppKey,
                                        AdManager.adAccountKey,AdManager.bannerZoneIds[0],AdManager.bannerSlotIds[0],
                                        AdManager.bannerSourceIds[0],AdManager.bannerProviderIds[0],AdManager.bannerVendorIds[0],
                                        AdManager.bannerSecondaryIds[0],AdManager.bannerRefreshIds[ad_n]);
                                // A separate random index chooses the native refresh id in the
                                // same way.
                                int paid_ad_b=new Random().nextInt(AdManager.nativeRefreshIds.length);

                                AdManager.getInstance(DVCAL_currency_Stats.this).showNative("2",((ViewGroup) findViewById(R.id.banner_container_nt)),
                                        AdManager.nativeUnitIds[0],AdManager.nativeBackupIds[0],AdManager.adAppKey,
                                        AdManager.nativeMediationIds[0],AdManager.nativePartnerIds[0],AdManager.nativeNetworkIds[0],
                                        AdManager.nativePlacementIds[0],AdManager.adAccountKey,AdManager.nativeZoneIds[0],AdManager.nativeRefreshIds[paid_ad_b]);
                            }
                        }
                        // Posts the next tick 15000 ms later whatever the mode, so the loop keeps
                        // running until onPause removes it.
                        handler.postDelayed(refreshRunnable,refreshInterval);
                    }
                }, refreshInterval);
            }
        } catch (Exception e) {
            // Failures while posting are ignored so that super.onResume still runs.
            e.getMessage();
        }
        super.onResume();
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {

        // Sets up the window, ads, toolbar and thread policy, binds views and listeners, fetches
        // the default USD to EUR conversion, configures the chart and loads the one-week series.
        // It then starts the periodic Timer.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dvcal_currency_activity_stats);

        // On API 21 and later, the draw-system-bar-backgrounds flag must be set and the
        // translucent flag cleared before setStatusBarColor has any effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(this.getResources()

                    .getColor(R.color.status_color));

        }
        // Offline only adds a notice dialog; the rest of setup still runs and later falls back to
        // the offline ad views.
        if (!AdHelper.isOnline(DVCAL_currency_Stats.this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        try {
            if (AdHelper.isOnline(DVCAL_currency_Stats.this)) {
                /*Banner Ad Start*/
                int adCount = new Random().nextInt(AdManager.bannerUnitIds.length);
                // A random banner unit index is drawn; if that entry is an empty string, index 0
                // is used instead. For example, with three ids and a draw of 2, bannerUnitIds[2]
                // is used unless it is empty.
                if (AdManager.bannerUnitIds[adCount].isEmpty()) {
                    AdManager.getInstance(DVCAL_currency_Stats.this).showBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[0], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerNetworkIds[0],
                            AdManager.bannerPlacementIds[0], AdManager.adAppKey, AdManager.bannerAppKey,
                            AdManager.adAccountKey, AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0],
                            AdManager.bannerSourceIds[0], AdManager.bannerProviderIds[0], AdManager.bannerVendorIds[0],
                            AdManager.bannerSecondaryIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_currency_Stats.this).showBanner((ViewGroup) findViewById(R.id.banner_container),
                            AdManager.bannerUnitIds[adCount], AdManager.bannerBackupIds[0], AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerNetworkIds[0],
                            AdManager.bannerPlacementIds[0], AdManager.adAppKey, AdManager.bannerAppKey,
                            AdManager.adAccountKey, AdManager.bannerZoneIds[0], AdManager.bannerSlotIds[0],
                            AdManager.bannerSourceIds[0], AdManager.bannerProviderIds[0], AdManager.bannerVendorIds[0],
                            AdManager.bannerSecondaryIds[0], AdManager.bannerRefreshIds[0]);
                }
                /*End*/
                /*Native normal Ad Start*/
                int nt_adCount = new Random().nextInt(AdManager.nativeUnitIds.length);
                Log.e("#admob_kll", nt_adCount + "=" + AdManager.nativeRefreshIds.length);
                // The native ad repeats the same pick: a random unit id, with index 0 used when
                // the picked entry is empty.
                if (AdManager.nativeUnitIds[nt_adCount].isEmpty()) {
                    AdManager.getInstance(DVCAL_currency_Stats.this)
                            .showNative("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeUnitIds[0], AdManager.nativeBackupIds[0], AdManager.adAppKey,
                                    AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeNetworkIds[0],
                                    AdManager.nativePlacementIds[0], AdManager.adAccountKey, AdManager.nativeZoneIds[0],
                                    AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager.getInstance(DVCAL_currency_Stats.this)
                            .showNative("2",
                                    ((ViewGroup) findViewById(R.id.banner_container_nt)),
                                    AdManager.nativeUnitIds[nt_adCount], AdManager.nativeBackupIds[0], AdManager.adAppKey,
                                    AdManager.nativeMediationIds[0], AdManager.nativePartnerIds[0], AdManager.nativeNetworkIds[0],
                                    AdManager.nativePlacementIds[0], AdManager.adAccountKey, AdManager.nativeZoneIds[0],
                                    AdManager.nativeRefreshIds[0]);
                }
            } else {
                // Offline placeholders fill the same two containers the online ads would use.
                AdHelper.showOfflineBanner(DVCAL_currency_Stats.this, (ViewGroup) findViewById(R.id.banner_container));
                AdHelper.showOfflineNative(DVCAL_currency_Stats.this, (ViewGroup) findViewById(R.id.banner_container_nt));
            }
        } catch (Exception e) {
            // Any ad setup failure is ignored so the toolbar, chart and listeners below are still
            // set up.
            e.getMessage();
        }

        Toolbar actionToolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(actionToolbar);

        // getSupportActionBar returns the toolbar just installed, which enables the up arrow and
        // logo and hides the title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayUseLogoEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The permit-all thread policy lets the synchronous HttpURLConnection calls in this class
        // run on the main thread without StrictMode's checks stopping them. It is set before the
        // first such call further down in onCreate.
        if (Build.VERSION.SDK_INT > 9) {

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            StrictMode.setThreadPolicy(policy);

        }

        // The marker view is attached to the chart further down with setMarkerView.
        DVCAL_currency_CustomMarkerView mv = new DVCAL_currency_CustomMarkerView(getApplicationContext(), R.layout.dvcal_currency_tv_marker_view);

        // Views must be bound before the listeners below use them; the listeners reach them
        // through these fields.
        fromImage = (CircleImageView) findViewById(R.id.fromImage);
        fromText = (TextView) findViewById(R.id.fromTextview);
        toText = (TextView) findViewById(R.id.toTextview);
        fromCodeView = (TextView) findViewById(R.id.fromCode);
        toCodeView = (TextView) findViewById(R.id.toCode);

        toImage = (CircleImageView) findViewById(R.id.toImageView);

        fromLayout = (LinearLayout) findViewById(R.id.from_layout_second);
        toLayout = (LinearLayout)findViewById(R.id.to_layout_sec);

        fromDateView = (TextView)findViewById(R.id.from_date);
        toDateView = (TextView) findViewById(R.id.to_date);

        oneDayView = (TextView) findViewById(R.id.oneDay);
        weekView = (TextView)findViewById(R.id.weak);
        monthView = (TextView)findViewById(R.id.month);
        threeMonthView = (TextView) findViewById(R.id.three_month);
        sixMonthView = (TextView) findViewById(R.id.sixMonth);
        yearView = (TextView)findViewById(R.id.oneYear);

        // Each of the six range buttons follows the same pattern: yellow text and a rounded
        // background for itself, default colour and flat background for the other five. It then
        // sets startDate to now minus its span and endDate to today, and reloads.
        oneDayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                oneDayView.setTextColor(getResources().getColor(R.color.yellow));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));

                Calendar cal = Calendar.getInstance();
                // Calendar.add treats DAY_OF_WEEK as a count of days, so the start becomes
                // yesterday.
                cal.add(Calendar.DAY_OF_WEEK, -1);
                // These formatters use the device's default locale, unlike the picker formatters,
                // which fix Locale.US.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        weekView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.yellow));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));

                Calendar cal = Calendar.getInstance();
                // Adding -1 to WEEK_OF_MONTH moves back seven days.
                cal.add(Calendar.WEEK_OF_MONTH, -1);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        monthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.yellow));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));

                Calendar cal = Calendar.getInstance();
                // Month arithmetic clamps the day: going back one month from day 31 into a 30-day
                // month lands on day 30.
                cal.add(Calendar.MONTH, -1);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        threeMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.yellow));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));

                Calendar cal = Calendar.getInstance();
                // Three months back, with the same day clamping as the one-month case.
                cal.add(Calendar.MONTH, -3);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        sixMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.yellow));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));

                Calendar cal = Calendar.getInstance();
                // Six months back, with the same day clamping as the one-month case.
                cal.add(Calendar.MONTH, -6);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        yearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.yellow));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackground(getResources().getDrawable(R.drawable.currency_round_bg7));

                Calendar cal = Calendar.getInstance();
                // One year back; endDate is again set to today.
                cal.add(Calendar.YEAR, -1);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                startDate = df.format(cal.getTime());
                Date date = new Date();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
                endDate = df1.format(date);

                loadRates();
            }
        });

        // initial USD to EUR conversion

        try {

            // The first conversion uses fixed USD and EUR, which match the default fields, and
            // writes the raw result with no currency symbol.
            if(ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

                convertUrl = ExchangeApi.base(getApplicationContext()) + "/convert?from=USD&to=EUR";

                URL url = new URL(convertUrl);

                HttpURLConnection request = (HttpURLConnection) url.openConnection();

                request.connect();

                // This local response hides the field, so the time-series reply stored in the
                // field is not touched here.
                JsonObject response = new JsonParser().parse( new InputStreamReader((InputStream)request.getContent())).getAsJsonObject();

                String result = response.get("result").getAsString();

                toText.setText(result);

            }

            else {

                Toast toast = Toast.makeText(getApplicationContext(),

                        "No Internet Connection..", Toast.LENGTH_SHORT);

                toast.setGravity(Gravity.CENTER, 0,0);

                toast.show();

            }

        } catch (MalformedURLException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        }

        // start date selection

        final DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based like Calendar.MONTH, so the value is stored
                // unchanged.
                startCalendar.set(Calendar.YEAR, year);
                startCalendar.set(Calendar.MONTH, monthOfYear);
                startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                startDate = simpleDateFormat.format(startCalendar.getTime());
                // A custom start date matches none of the presets, so the preset buttons are all
                // reset to their unselected look.
                fromDateView.setVisibility(View.VISIBLE);
                fromDateView.setText(startDate);
                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                // Reloads with the new start date and the current endDate.
                loadRates();
            }
        };
        fromLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the date held in startCalendar and uses the DialogTheme style.
                new DatePickerDialog(DVCAL_currency_Stats.this, R.style.DialogTheme, startdate, startCalendar
                        .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                        startCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // end date selection

        final DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                endDate = simpleDateFormat.format(endCalendar.getTime());
                toDateView.setVisibility(View.VISIBLE);
                toDateView.setText(endDate);
                oneDayView.setTextColor(getResources().getColor(R.color.colorPrimary));
                weekView.setTextColor(getResources().getColor(R.color.colorPrimary));
                monthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                threeMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                sixMonthView.setTextColor(getResources().getColor(R.color.colorPrimary));
                yearView.setTextColor(getResources().getColor(R.color.colorPrimary));

                oneDayView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                weekView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                monthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                threeMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                sixMonthView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                yearView.setBackgroundColor(Color.parseColor("#f2f2f2"));
                // Reloads with the current startDate and the new end date.
                loadRates();
            }
        };
        toLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end dialog is built without a theme argument, so it uses the activity's
                // default dialog style.
                new DatePickerDialog(DVCAL_currency_Stats.this, endDateListener, endCalendar
                        .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                        endCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The default range is one week back to today, set just before the first loadRates call
        // below.
        Calendar from_cal = Calendar.getInstance();
        from_cal.add(Calendar.WEEK_OF_MONTH, -1);
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(from_cal.getTime());
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        // The lists are created here; loadRates clears them first, so they must exist before any
        // reload.
        entries = new ArrayList<Entry>();
        labels = new ArrayList<String>();

        chart = (LineChart) findViewById(R.id.line);
        chart.setDrawBorders(true);
        chart.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // An empty description string hides the chart's description text.
        chart.setDescription("");
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(true);
        chart.setAddStatesFromChildren(true);
        chart.getDrawableState();
        chart.getXAxis().setTextSize(10f);
        chart.getAxisLeft().setTextSize(10f);

        // The marker view appears when a value is highlighted on the chart.
        chart.setMarkerView(mv);

        XAxis xAxis = chart.getXAxis();
        // Stops the first and last x labels from being cut off at the chart edges;
        // setSpaceBetweenLabels sets the gap used between date labels.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setSpaceBetweenLabels(8);
        chart.getAxisLeft().setDrawGridLines(true);
        // Only the left axis is drawn, with grid lines, and the legend shows a line sample.
        chart.getAxisRight().setEnabled(false);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);

         chart.getAxisRight().setAxisMaxValue(260);

        // First load for the default one-week USD to EUR range; it runs synchronously before the
        // currency pickers are wired.
        loadRates();

        // base currency selection

        fromImage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // Base currency picker: it updates the amount text, flag, code and baseCurrency,
                // then converts the new base against the current target.
                final CurrencyPickerDialog picker = CurrencyPickerDialog.newInstance("Select Currency");

                picker.setListener(new CurrencyPickListener() {

                    @Override

                    public void onCurrencyPicked(String name, String code, String symbol, int flagDrawableResID) {

                        fromText.setText("1"+symbol);

                        fromImage.setImageResource(flagDrawableResID);

                        // baseCurrency changes before the URL is built, so the conversion uses the
                        // new code.
                        baseCurrency = code;

                        // The picker closes before the network call, which runs on the UI thread.
                        picker.dismiss();



                        Log.e("ssssssss",""+baseCurrency);

                        fromCodeView.setText(baseCurrency);

                            if (ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

                                // The query starts with "&" right after "?", giving for example
                                // /convert?&from=GBP&to=EUR.
                                convertUrl = ExchangeApi.base(getApplicationContext()) + "/convert?" +

                                        "&from=" + baseCurrency + "&to=" + targetCurrency;

                                URL url = null;

                                // URL creation, opening, connecting and reading each have their
                                // own try block; only a read failure returns early.
                                try {

                                    url = new URL(convertUrl);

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

                                JsonElement root = null;

                                try {

                                    root = new JsonParser().parse(new InputStreamReader((InputStream) request.getContent()));

                                } catch (IOException e) {

                                    e.printStackTrace();

                                    // a failed request leaves the rate shown as it was
                                    return;

                                }

                                // The converted amount is read from the reply's result field as a
                                // string.
                                String result = root.getAsJsonObject().get("result").getAsString();

                                toText.setText(result+"\u20ac");


                            } else {

                                Toast toast = Toast.makeText(getApplicationContext(),

                                        "No Internet Connection..", Toast.LENGTH_SHORT);

                                toast.setGravity(Gravity.CENTER, 0, 0);

                                toast.show();

                            }


                    }

                });

                picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");

            }

        });

        // target currency selection

        toImage.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                // First tap: the flag is false, this block is skipped and the second block runs
                // and sets the flag. Every later tap runs this block, and the second block is
                // skipped.
                if(currencyPicked){

                    final CurrencyPickerDialog picker = CurrencyPickerDialog.newInstance("Select Currency");

                    picker.setListener(new CurrencyPickListener() {

                        @Override

                        public void onCurrencyPicked(String name, String code, String symbol, int flagDrawableResID) {

                            // The picked flag and code are stored before the conversion request is
                            // built.
                            toImage.setImageResource(flagDrawableResID);

                            targetCurrency = code;

                            picker.dismiss();

                            // Only this branch updates the target code label.
                            toCodeView.setText(targetCurrency);

                            if(ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

                                convertUrl = ExchangeApi.base(getApplicationContext()) + "/convert?" +

                                        "&from="+baseCurrency+"&to=" + targetCurrency;

                                URL url = null;

                                try {

                                    url = new URL(convertUrl);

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

                                JsonElement root = null;

                                try {

                                    root = new JsonParser().parse( new InputStreamReader((InputStream)request.getContent()));

                                } catch (IOException e) {

                                    e.printStackTrace();

                                    // a failed request leaves the rate shown as it was
                                    return;

                                }

                                String result = root.getAsJsonObject().get("result").getAsString();

                                // Shows the result followed by the picked target's symbol, then
                                // reloads the chart for the new pair.
                                toText.setText(result+symbol);

                                loadRates();

                            }

                            else {

                                Toast toast = Toast.makeText(getApplicationContext(),

                                        "No Internet Connection..", Toast.LENGTH_SHORT);

                                toast.setGravity(Gravity.CENTER, 0, 0);

                                toast.show();

                            }

                        }

                    });

                    picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");

                }

                // First-time branch: the same flow, except that it does not update toCodeView.
                if(!currencyPicked){

                    final CurrencyPickerDialog picker = CurrencyPickerDialog.newInstance("Select Currency");

                    picker.setListener(new CurrencyPickListener() {

                        @Override

                        public void onCurrencyPicked(String name, String code, String symbol, int flagDrawableResID) {

                            toImage.setImageResource(flagDrawableResID);

                            targetCurrency = code;

                            picker.dismiss();

                            if(ConnectivityChecker.isConnected(DVCAL_currency_Stats.this)) {

                                convertUrl = ExchangeApi.base(getApplicationContext()) + "/convert?" +

                                        "&from="+baseCurrency+"&to=" + targetCurrency;

                                URL url = null;

                                try {

                                    url = new URL(convertUrl);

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

                                JsonElement root = null;

                                try {

                                    root = new JsonParser().parse( new InputStreamReader((InputStream)request.getContent()));

                                } catch (IOException e) {

                                    e.printStackTrace();

                                    // a failed request leaves the rate shown as it was
                                    return;

                                }

                                String result = root.getAsJsonObject().get("result").getAsString();

                                toText.setText(result+symbol);

                                // Reloads the chart so it shows the newly picked target.
                                loadRates();

                            }

                            else {

                                Toast toast = Toast.makeText(getApplicationContext(),

                                        "No Internet Connection..", Toast.LENGTH_SHORT);

                                toast.setGravity(Gravity.CENTER, 0, 0);

                                toast.show();

                            }

                        }

                    });

                    picker.show(getSupportFragmentManager(), "CURRENCY_PICKER");

                    // The flag is set once this branch has shown the picker, even if the user
                    // dismisses it without picking.
                    currencyPicked = true;

                }

            }

        });

        // periodically re-fetch the rates in the background
        String TimeValue = getSharedPreferences("TIME_FILE_NAME", MODE_PRIVATE).getString("Time", "120000");
        // The interval comes from the Time preference, in milliseconds, with a default of "120000"
        // (2 minutes). The first run comes one interval after onCreate, then runs repeat at a
        // fixed rate. A stored value that is not a whole number makes Long.parseLong throw in
        // onCreate.
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override

            public void run() {

                try {

                    // Exceptions are caught inside run because an uncaught exception in a
                    // TimerTask ends the Timer's thread and stops all later runs.
                    refreshRate();

                } catch (RuntimeException e) {

                    e.printStackTrace();

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

        }, Long.parseLong(TimeValue), Long.parseLong(TimeValue));

    }

}
