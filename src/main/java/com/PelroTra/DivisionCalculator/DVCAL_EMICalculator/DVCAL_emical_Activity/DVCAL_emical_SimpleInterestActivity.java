/*
 * Computes simple interest on a loan from three typed values and a year/month toggle, and
 * surrounds the form with ads loaded through AdManager. onCreate binds the views and loads a
 * banner and a native banner at once and a native template 4000 ms later, each time drawing a
 * random ad id and falling back to index 0 when that id is empty. When offline, AdHelper
 * placeholders are shown instead. onResume schedules a refresh on the shared handler that reposts
 * itself; onPause removes it and onDestroy clears everything the handler still holds. onClick
 * validates the fields and calls calculateInterest, which reads the tenureType set by the toggle
 * buttons and writes its figures into three result fields.
 */
package com.PelroTra.DivisionCalculator.DVCAL_EMICalculator.DVCAL_emical_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.math.BigDecimal;
import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;
import helpers.AdHelper;
import util.StateAdapter;

/**
 * Registers itself as the click listener for every clickable view in setListeners, so onClick
 * dispatches on the view id.
 */
@SuppressLint("WrongConstant")
public class DVCAL_emical_SimpleInterestActivity extends DVCAL_BaseActivity implements View.OnClickListener {

    /**
     * Holds this activity and is used as the Context for toasts; it is set in onCreate before any
     * listener can fire.
     */
    private DVCAL_emical_SimpleInterestActivity context;
    /**
     * interestInput (R.id.interest) holds the rate that calculateInterest parses, while
     * annualRateInput is one of the fields it writes a result into; yearsInput holds years or
     * months depending on tenureType.
     */
    private EditText principalInput, annualRateInput, yearsInput;
    /**
     * Tenure toggles; the selected one is drawn in colorPrimary and the other in app_text_color.
     */
    private TextView yearsButton, monthsButton;
    private EditText totalInterestInput, totalPaymentInput, interestInput;
    private LinearLayout calculateButton;
    private ImageView backpress;
    /**
     * Defaults to "Year"; only "Month" (ignoring case) makes calculateInterest treat the tenure as
     * months, and any other value counts as years.
     */
    private String tenureType = "Year";

    /**
     * Built during construction on the main thread, so its callbacks run on the UI thread; the
     * refresh task and the delayed template load share it, which lets onDestroy drop both with one
     * call.
     */
    Handler handler = new Handler();
    /**
     * Replaced with a new instance on each online onResume, so onPause can only remove the
     * instance stored last.
     */
    Runnable refreshTask;
    /**
     * 15 * 1000 ms, so the refresh runs every 15 seconds.
     */
    int refreshInterval = 15 * 1000;

    @Override
    protected void onPause() {
        try {
            // Stops the repeating refresh while the screen is not in front; it is scheduled again
            // on the next onResume.
            handler.removeCallbacks( refreshTask );
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so neither the refresh nor the
        // one-time template load runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        try {
            // The network is checked once per resume; if it is offline then, no refresh is
            // scheduled until the next onResume.
            if (AdHelper.isNetworkAvailable( this )) {
                // Periodically reloads the ads while the screen is visible
                refreshTask = new Runnable() {
                    @Override
                    public void run() {
                        // Ads reload only when adStatus equals a fixed value; the null test comes
                        // first so equals is never called on null.
                        if (AdManager.adStatus != null && AdManager.adStatus.equals( "Awesome" )) {
                            // nextInt(n) yields 0 to n-1, so with three extras the index is 0, 1
                            // or 2; only the extras argument varies between refreshes, and every
                            // other argument uses index 0.
                            int imsisd2 = new Random().nextInt( AdManager.bannerExtras.length );
                            AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadBanner(
                                    findViewById( R.id.banner_container_ban1 ),
                                    AdManager.bannerIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerRefs[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.adTag,
                                    AdManager.adLabel,
                                    AdManager.adSource,
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerDescriptions[0],
                                    AdManager.bannerIconUrls[0],
                                    AdManager.bannerCtaTexts[0],
                                    AdManager.bannerColors[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.bannerExtras[imsisd2] );
                            int imsisd = new Random().nextInt( AdManager.nativeExtras.length );

                            // Reloads the native banner into banner_container, passing the index
                            // drawn just above for the extras.
                            AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeBanner( "2",
                                    findViewById( R.id.banner_container ),
                                    AdManager.nativeIds[0],
                                    AdManager.nativeTitles[0],
                                    AdManager.adTag,
                                    AdManager.nativeDescriptions[0],
                                    AdManager.nativeIconUrls[0],
                                    AdManager.nativeCtaTexts[0],
                                    AdManager.nativeColors[0],
                                    AdManager.adSource,
                                    AdManager.nativeStyles[0],
                                    AdManager.nativeExtras[imsisd] );


                            // Also reloads the large template, which onCreate first loads only
                            // after its 4000 ms delay.
                            AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeTemplate(
                                    findViewById( R.id.large_container ),
                                    findViewById( R.id.my_template ),
                                    AdManager.nativeIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerRefs[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.adTag,
                                    AdManager.adLabel,
                                    AdManager.adSource,
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerDescriptions[0],
                                    AdManager.bannerIconUrls[0],
                                    AdManager.bannerCtaTexts[0],
                                    AdManager.bannerColors[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.bannerExtras[imsisd] );

                        }
                        // Posting again at the end of run makes the task repeat every
                        // refreshInterval, whether or not the status matched, until onPause or
                        // onDestroy removes it.
                        handler.postDelayed( refreshTask, refreshInterval );
                    }
                };
                // The first run comes one interval after resume rather than at once, because
                // onCreate has already loaded the initial ads.
                handler.postDelayed( refreshTask, refreshInterval );
            }
        } catch (Exception err) {
            // Any failure while scheduling is dropped, and super.onResume below still runs.
            err.getMessage();
        }

        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dvcal_emical_activity_simple_interest );
        this.context = this;
        // Offline, the dialog is shown but onCreate goes on, and the ad block below takes its
        // offline branch.
        if (!AdHelper.isNetworkAvailable( DVCAL_emical_SimpleInterestActivity.this )) {
            NoInternetDialog noInternetDialog = new NoInternetDialog( DVCAL_emical_SimpleInterestActivity.this );
            noInternetDialog.show();
        }

        try {
            if (AdHelper.isNetworkAvailable( this )) {
                // A random slot is chosen; if bannerIds at that slot is empty, bannerIds[0] is
                // used instead, so index 2 with an empty entry falls back to slot 0.
                int imsisd2 = new Random().nextInt( AdManager.bannerIds.length );
                if (AdManager.bannerIds[imsisd2].isEmpty()) {
                    AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadBanner(
                            findViewById( R.id.banner_container_ban1 ),
                            AdManager.bannerIds[0],
                            AdManager.bannerKeys[0],
                            AdManager.bannerPlacements[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerRefs[0],
                            AdManager.bannerFlags[0],
                            AdManager.adTag,
                            AdManager.adLabel,
                            AdManager.adSource,
                            AdManager.bannerTitles[0],
                            AdManager.bannerDescriptions[0],
                            AdManager.bannerIconUrls[0],
                            AdManager.bannerCtaTexts[0],
                            AdManager.bannerColors[0],
                            AdManager.bannerStyles[0],
                            AdManager.bannerExtras[0] );
                } else {
                    AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadBanner(
                            findViewById( R.id.banner_container_ban1 ),
                            AdManager.bannerIds[imsisd2],
                            AdManager.bannerKeys[0],
                            AdManager.bannerPlacements[0],
                            AdManager.bannerSizes[0],
                            AdManager.bannerRefs[0],
                            AdManager.bannerFlags[0],
                            AdManager.adTag,
                            AdManager.adLabel,
                            AdManager.adSource,
                            AdManager.bannerTitles[0],
                            AdManager.bannerDescriptions[0],
                            AdManager.bannerIconUrls[0],
                            AdManager.bannerCtaTexts[0],
                            AdManager.bannerColors[0],
                            AdManager.bannerStyles[0],
                            AdManager.bannerExtras[0] );
                }
                // A separate draw, over nativeIds, chooses the native banner id with the same
                // empty-id fallback.
                int imsisd = new Random().nextInt( AdManager.nativeIds.length );
                Log.e( "#admob_kll", imsisd + "=" + AdManager.nativeExtras.length );

                if (AdManager.nativeIds[imsisd].isEmpty()) {
                    AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeBanner( "2",
                            findViewById( R.id.banner_container ),
                            AdManager.nativeIds[0],
                            AdManager.nativeTitles[0],
                            AdManager.adTag,
                            AdManager.nativeDescriptions[0],
                            AdManager.nativeIconUrls[0],
                            AdManager.nativeCtaTexts[0],
                            AdManager.nativeColors[0],
                            AdManager.adSource,
                            AdManager.nativeStyles[0],
                            AdManager.nativeExtras[0] );

                } else {
                    AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeBanner( "2",
                            findViewById( R.id.banner_container ),
                            AdManager.nativeIds[imsisd],
                            AdManager.nativeTitles[0],
                            AdManager.adTag,
                            AdManager.nativeDescriptions[0],
                            AdManager.nativeIconUrls[0],
                            AdManager.nativeCtaTexts[0],
                            AdManager.nativeColors[0],
                            AdManager.adSource,
                            AdManager.nativeStyles[0],
                            AdManager.nativeExtras[0] );

                }

            } else {

                // Offline placeholders fill both banner containers so the layout is not left
                // blank.
                AdHelper.showOfflineBanner( this, findViewById( R.id.banner_container_ban1 ) );
                AdHelper.showOfflineBannerAlt( this, findViewById( R.id.banner_container ) );
            }
        } catch (Exception err) {
            // Failures are swallowed here, for instance IllegalArgumentException from nextInt on
            // an empty array, so the views below still get bound.
            err.getMessage();
        }

        // onPause removes only the refresh task, so it does not cancel this; onDestroy does. After
        // 4000 ms it checks the network again and may run once the screen is already hidden.
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                try {
                    if (AdHelper.isNetworkAvailable( DVCAL_emical_SimpleInterestActivity.this )) {
                        int imsisd = new Random().nextInt( AdManager.nativeIds.length );
                        // The template view is shown only when the network is up; the offline
                        // branch hides it and draws the offline template into large_container.
                        findViewById( R.id.my_template ).setVisibility( View.VISIBLE );
                        if (AdManager.nativeIds[imsisd].isEmpty()) {
                            AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeTemplate(
                                    findViewById( R.id.large_container ),
                                    findViewById( R.id.my_template ),
                                    AdManager.nativeIds[0],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerRefs[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.adTag,
                                    AdManager.adLabel,
                                    AdManager.adSource,
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerDescriptions[0],
                                    AdManager.bannerIconUrls[0],
                                    AdManager.bannerCtaTexts[0],
                                    AdManager.bannerColors[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.bannerExtras[0] );
                        } else {
                            AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).loadNativeTemplate(
                                    findViewById( R.id.large_container ),
                                    findViewById( R.id.my_template ),
                                    AdManager.nativeIds[imsisd],
                                    AdManager.bannerKeys[0],
                                    AdManager.bannerPlacements[0],
                                    AdManager.bannerSizes[0],
                                    AdManager.bannerRefs[0],
                                    AdManager.bannerFlags[0],
                                    AdManager.adTag,
                                    AdManager.adLabel,
                                    AdManager.adSource,
                                    AdManager.bannerTitles[0],
                                    AdManager.bannerDescriptions[0],
                                    AdManager.bannerIconUrls[0],
                                    AdManager.bannerCtaTexts[0],
                                    AdManager.bannerColors[0],
                                    AdManager.bannerStyles[0],
                                    AdManager.bannerExtras[0] );

                        }
                    } else {
                        findViewById( R.id.my_template ).setVisibility( View.GONE );
                        AdHelper.showOfflineTemplate( DVCAL_emical_SimpleInterestActivity.this, findViewById( R.id.large_container ) );
                    }
                } catch (Exception err) {
                    err.getMessage();
                }
            }
        }, 4000 );


        // Binding must come first, because setListeners calls methods on the fields bindViews
        // fills; in the other order they would be null and throw NullPointerException.
        bindViews();
        initLayout();
        setListeners();
    }

    private void initLayout() {

    }

    private void bindViews() {
        principalInput = findViewById( R.id.principal );
        interestInput = findViewById( R.id.interest );
        yearsInput = findViewById( R.id.years );
        annualRateInput = findViewById( R.id.annual_rate );
        totalInterestInput = findViewById( R.id.txt_total_interest );
        totalPaymentInput = findViewById( R.id.txt_total_payment );
        calculateButton = findViewById( R.id.btn_calculate2 );
        LinearLayout groupButton = findViewById( R.id.input_layout_tenure );
        yearsButton = findViewById( R.id.txt_years );
        monthsButton = findViewById( R.id.txt_months );
        backpress = findViewById( R.id.backpress_home );
    }

    private void setListeners() {
        // All four views send their clicks to this activity's onClick.
        calculateButton.setOnClickListener( this );
        yearsButton.setOnClickListener( this );
        monthsButton.setOnClickListener( this );
        backpress.setOnClickListener( this );
        // Amount input setup is applied to the principal and rate fields only, not to the tenure
        // field.
        StateAdapter.setupAmountInput( principalInput );
        StateAdapter.setupAmountInput( interestInput );
    }


    /**
     * Returns true only when the text has at least one character; the three tests all come down to
     * that, so a field holding only spaces counts as filled. It is static and reads no activity
     * state.
     */
    public static boolean isFieldFilled(EditText editText) {
        if (!TextUtils.isEmpty( editText.getText().toString() ) && !editText.getText().toString().equalsIgnoreCase( "" )
        ) {
            return editText.getText().toString().length() != 0 ? true : false;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {

        try {
            // Online, the interstitial is shown and the activity finishes only when its close
            // callback fires; offline, it finishes at once.
            if (AdHelper.isNetworkAvailable( this )) {
                AdManager.getInstance( DVCAL_emical_SimpleInterestActivity.this ).showInterstitial( this, findViewById( R.id.interstial_container ), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialId );
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            // On failure the activity stays open; a toast with the message appears only when the
            // "Showtoast" preferences hold "1" under "id".
            SharedPreferences preferences = getSharedPreferences( "Showtoast", Context.MODE_PRIVATE );
            if (preferences.getString( "id", "" ).equals( "1" )) {
                Toast.makeText( getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG ).show();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_calculate2:
                // Calculates only when StateAdapter accepts all three fields; otherwise the first
                // field with no text gets its message, checked in the order principal, rate,
                // tenure. If every field has text but one is rejected, no branch matches and no
                // toast appears.
                if (StateAdapter.hasValidValue( principalInput ) && StateAdapter.hasValidValue( interestInput ) && StateAdapter.hasValidValue( yearsInput )) {
                    calculateInterest();
                } else if (!isFieldFilled( principalInput )) {
                    Toast.makeText( context, context.getString( R.string.Enter_Principal_Emty ), Toast.LENGTH_SHORT ).show();
                } else if (!isFieldFilled( interestInput )) {
                    Toast.makeText( context, context.getString( R.string.Enter_Interest_Emty ), Toast.LENGTH_SHORT ).show();
                } else if (!isFieldFilled( yearsInput )) {
                    Toast.makeText( context, context.getString( R.string.Enter_Year_Emty ), Toast.LENGTH_SHORT ).show();
                }
                break;
            case R.id.txt_years:
                // Switching tenure changes only the unit and the colours; results already shown
                // stay until the next calculation.
                tenureType = "Year";
                monthsButton.setTextColor( getResources().getColor( R.color.app_text_color ) );
                yearsButton.setTextColor( getResources().getColor( R.color.colorPrimary ) );
                break;
            case R.id.txt_months:
                tenureType = "Month";
                yearsButton.setTextColor( getResources().getColor( R.color.app_text_color ) );
                monthsButton.setTextColor( getResources().getColor( R.color.colorPrimary ) );
                break;
            case R.id.backpress_home:
                // The back arrow finishes directly, so it does not go through the interstitial
                // that onBackPressed shows.
                finish();
                break;
        }
    }

    /**
     * Parses the inputs, converts the tenure into a count of monthly repayments, checks zero
     * values and the upper bounds, then adds up the monthly interest and writes the figures. It
     * returns early with a toast on any failed check.
     */
    private void calculateInterest() {
        BigDecimal principal, result, annualRate;
        int years;
        int repayments = 0;
        // uictrl counts '.' characters in the principal text only; the rate is parsed by
        // BigDecimal and the tenure by parseInt without this count.
        int uictrl = 0;
        // Count decimal points in the principal amount
        char chars_N2[] = principalInput.getText().toString().toCharArray();
        for (char c : chars_N2) {
            if (c == '.') {
                uictrl++;
            }
        }

        // "1.5" gives a count of 1 and passes; "1.2.3" gives 2 and falls through to the toast at
        // the end.
        if (uictrl <= 1) {
            principal = new BigDecimal( principalInput.getText().toString() );
            annualRate = new BigDecimal( interestInput.getText().toString() );
            // parseInt accepts only whole numbers, so text such as "1.5" throws
            // NumberFormatException, which this method does not catch.
            years = Integer.parseInt( yearsInput.getText().toString() );

            // In month mode the entered number already counts repayments; in year mode it is
            // multiplied, so 2 years becomes 24.
            if (tenureType.equalsIgnoreCase( "Month" )) {
                repayments = years;
                Log.e( "calculation: ", "if = " + repayments );
            } else {
                repayments = years * 12;
                Log.e( "calculation: ", "else = " + repayments );
            }

            // The outer and inner tests use compareTo, which ignores scale. Messages are checked
            // in the order loan amount, rate, term.
            if (principal.compareTo( BigDecimal.ZERO ) == 0 || annualRate.compareTo( BigDecimal.ZERO ) == 0 || years == 0) {
                if (principal.compareTo( BigDecimal.ZERO ) == 0) {
                    Toast.makeText( context, "Loan Amount shouldn't be 0 !", Toast.LENGTH_SHORT ).show();
                } else if (annualRate.compareTo( BigDecimal.ZERO ) == 0) {
                    Toast.makeText( context, "Interest Rate shouldn't be 0 it must be greater than 0 !", Toast.LENGTH_SHORT ).show();
                } else {
                    Toast.makeText( context, "Term shouldn't be 0 !", Toast.LENGTH_SHORT ).show();
                }
            } else {
                // compareTo > 0 rejects only rates above StateAdapter.maxInterestRate; a rate
                // equal to it passes.
                if (annualRate.compareTo( StateAdapter.maxInterestRate ) > 0) {
                    Toast.makeText( context, "Annual Intrest  Rate should not exceed 100% !", Toast.LENGTH_SHORT ).show();
                } else {
                    // The bound is compared with the month count, so a year entry is checked after
                    // its conversion, as in 2 years checked as 24.
                    if (repayments > StateAdapter.maxTermMonths) {
                        Toast.makeText( context, "Loan Term should not exceed 50 Years!", Toast.LENGTH_SHORT ).show();
                    } else {
                        result = new BigDecimal( 0 );
                        BigDecimal totalIntrest = new BigDecimal( 0 );

                        // Monthly interest is principal * annual rate / 1200
                        BigDecimal k2 = new BigDecimal( 1200 );
                        // Adds the same monthly amount repayments times, rounding to two places at
                        // each step. For principal 10000, rate 12 and 2 years: 10000 * 12 / 1200 =
                        // 100.00, and 24 additions give 2400.00.
                        for (int b = 0; b < repayments; b++) {
                            totalIntrest = totalIntrest.add( principal.multiply( annualRate ).divide( k2, 2, StateAdapter.divideRounding ) ).setScale( 2, StateAdapter.scaleRounding );
                        }
                        principal.add( principal.multiply( annualRate ).divide( BigDecimal.valueOf( years ), 2, StateAdapter.divideRounding ) ).setScale( 3, StateAdapter.scaleRounding );
                        // Hides the keyboard; getCurrentFocus returns null when no view has focus,
                        // and the exception that follows is swallowed so the results are still
                        // written.
                        try {
                            ((InputMethodManager) getSystemService( Activity.INPUT_METHOD_SERVICE )).hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), 0 );
                        } catch (Exception err) {
                        }
                        // annualRateInput gets the total interest and totalInterestInput gets
                        // principal plus interest, as in ₹ 2400.00 and ₹ 12400.00 for the example
                        // above.
                        annualRateInput.setText( "\u20B9 " + totalIntrest );
                        totalInterestInput.setText( "\u20B9 " + principal.add( totalIntrest ) );
                        // totalPaymentInput shows the tenure with its unit; the year branch parses
                        // the field again instead of using repayments, so it shows 2 Years, not
                        // 24.
                        if (tenureType.equalsIgnoreCase( "Month" )) {
                            totalPaymentInput.setText( "\u20B9 " + String.valueOf( repayments ) + " Months" );
                        } else {
                            totalPaymentInput.setText( "\u20B9 " + String.valueOf( Integer.parseInt( yearsInput.getText().toString() ) ) + " Years" );
                        }
                    }
                }
            }
        } else {
            // Shown only when the principal has more than one decimal point; nothing is parsed or
            // written in that case.
            Toast.makeText( context, "Amount Contain Only Single '.' !", Toast.LENGTH_SHORT ).show();
        }
    }
}
