/*
 * Shows a solar net-metering electricity bill worked out from values passed in the launching
 * Intent, with banner and native ads around it. onCreate applies the saved locale, loads the ads
 * and reads category, load, fuel rate, duty rate, purchase rate and import and export units. It
 * then picks a branch by category (NRGP or GLP), by whether import exceeds, equals or trails
 * export, and by billing duration, and fills each TextView with two-decimal amounts. The computed
 * amounts live in fields that start at zero, so any charge a branch does not set is shown as 0.00.
 * onResume starts a repeating ad refresh on the activity's Handler and onPause cancels it, while
 * onBackPressed may show an interstitial before finishing.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;
import ads.AdManager;
import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Random;

public class DVCAL_solarbil_View_NRGP_Bill extends DVCAL_BaseActivity {
	/**
	 * Label and value views, all looked up in onCreate after setContentView; they are null before
	 * that.
	 */
	TextView billMonthLabel, categoryView, loadView, edRateView, importUnitView, exportUnitView, importDiffView, exportDiffView, fixView, energyView, fuelView, edView, totalView, totalAmountView;
	private String category = "";
	private String edRate = "";
	private double load = 0;
	private double subtotal = 0;
	private double electricityDuty = 0;
	/**
	 * Price per net exported unit; multiplied by netUnits it gives refundAmount.
	 */
	private double purchaseRate = 0;
	private double fixedCharge = 0;
	private double exportUnits = 0;
	private double importUnits = 0;
	/**
	 * Fuel rate from the "fuel" extra; fuelCharge is netUnits times this divided by 100, so 100
	 * units at 2.5 give 2.50.
	 */
	private double fuelPercent = 0;
	private double energyCharge = 0;
	private double fuelCharge = 0;
	/**
	 * Gross total of fixed, energy, fuel and duty charges, shown in totalAmountView in every
	 * branch.
	 */
	private double totalBill = 0;
	/**
	 * Absolute difference between import and export units; stays 0 when the two are equal.
	 */
	private double netUnits = 0;
	private double refundAmount = 0;
	/**
	 * fixedCharge minus refundAmount, shown as the total only when export exceeds import; it is
	 * negative whenever the refund is larger than the fixed charge.
	 */
	double netAmount = 0;
	private double unitDifference = 0;
	TextView refundView;
	
	/**
	 * Built with the no-argument constructor, so it posts to the looper of the thread that created
	 * the activity, and refreshTask runs on that thread.
	 */
	Handler handler = new Handler ( );
	/**
	 * Replaced on each online onResume and removed in onPause, so the refresh loop runs only
	 * between those two calls.
	 */
	Runnable refreshTask;
	
	/**
	 * Delay in milliseconds between ad refreshes, that is 15 seconds.
	 */
	int refreshDelay = 15000;
	
	@Override
	public void onBackPressed() {
		// The inherited back handling runs first; the ad and finish calls below follow it.
		super.onBackPressed ( );
		try {
			// Online: show an interstitial in its container and finish once it is closed. Offline:
			// finish straight away.
			if (AdHelper.isOnline (this)) {
				AdManager.getInstance (this).showInterstitial (this,
						(ViewGroup) findViewById (R.id.interstial_container), new AdManager.AdCloseListener ( ) {
							@Override
							public void onAdClosed() {
								finish ( );
							}
						}, "", AdManager.interstitialConfig);
			} else {
				finish ( );
			}
		} catch (Exception e) {
			e.getMessage ( );
			// A failure is shown as a toast only when the "Showtoast" preference holds id "1";
			// otherwise it is dropped without notice.
			String sid = getSharedPreferences ("Showtoast", MODE_PRIVATE).getString ("id", "");
			if (sid.equals ("1")) {
				Toast.makeText (getApplicationContext ( ), "Click Catch=" + e.getMessage ( ), Toast.LENGTH_LONG).show ( );
			}
		}
	}
	
	/**
	 * Reads the "lang" key of the "Language" preferences, defaulting to "en", and applies it.
	 */
	private void loadSavedLanguage() {
		SharedPreferences prefs = getSharedPreferences ("Language", MODE_PRIVATE);
		String lang = prefs.getString ("lang", "en"); // Default English
		applyLocale (lang);
	}
	
	/**
	 * Sets the JVM default locale and updates the base context's resource configuration, so that
	 * later getString calls and layout inflation use that language.
	 */
	private void applyLocale(String lang) {
		Locale locale = new Locale (lang);
		Locale.setDefault (locale);
		
		Configuration config = new Configuration ( );
		config.locale = locale;
		
		getBaseContext ( ).getResources ( ).updateConfiguration (config, getResources ( ).getDisplayMetrics ( ));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// The locale is applied before setContentView so that the layout's strings resolve in the
		// saved language.
		loadSavedLanguage ( );
		setContentView (R.layout.dvcal_solarbil_activity_view__nrgp__bill);
		
		// Offline users get a dialog, but the screen still loads, with offline ad placeholders
		// filled further down.
		if (!AdHelper.isOnline (this)) {
			NoInternetDialog cdd = new NoInternetDialog (this);
			cdd.show ( );
		}
		try {
			if (AdHelper.isOnline (this)) {
				
				// A random banner id is picked, and an empty entry falls back to index 0, while
				// every other id array is read at index 0 only. An empty bannerIds array makes
				// nextInt throw; the catch below absorbs that and any other ad error, and the rest
				// of the ad setup is skipped.
				Random r = new Random ( );
				int randomValue = r.nextInt (AdManager.bannerIds.length);
				if (AdManager.bannerIds[randomValue].isEmpty ( )) {
					AdManager.getInstance (this).loadBanner ((ViewGroup) findViewById (R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerMediationIds[0], AdManager.bannerNetworkIds[0], AdManager.adProviderKey, AdManager.bannerProviderKey, AdManager.adProviderMode, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerCodeIds[0], AdManager.bannerSourceIds[0], AdManager.bannerRefreshIds[0]);
					
				} else {
					AdManager.getInstance (this).loadBanner ((ViewGroup) findViewById (R.id.banner_container), AdManager.bannerIds[randomValue], AdManager.bannerFallbackIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerMediationIds[0], AdManager.bannerNetworkIds[0], AdManager.adProviderKey, AdManager.bannerProviderKey, AdManager.adProviderMode, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerCodeIds[0], AdManager.bannerSourceIds[0], AdManager.bannerRefreshIds[0]);
				}
				// Native ads follow the same rule as the banner: take the random pick, or fall
				// back to index 0 if it is empty.
				int nativeNumber = new Random ( ).nextInt (AdManager.nativeIds.length);
				
				Log.e ("#admob_kll", nativeNumber + "=" + AdManager.nativeRefreshIds.length);
				if (AdManager.nativeIds[nativeNumber].isEmpty ( )) {
					AdManager.getInstance (this).loadNative ("2", (ViewGroup) findViewById (R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adProviderKey, AdManager.nativeSecondaryIds[0], AdManager.nativeTertiaryIds[0], AdManager.nativeMediationIds[0], AdManager.nativeNetworkIds[0], AdManager.adProviderMode, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
				} else {
					AdManager.getInstance (this).loadNative ("2", (ViewGroup) findViewById (R.id.banner_container_nt), AdManager.nativeIds[nativeNumber], AdManager.nativeFallbackIds[0], AdManager.adProviderKey, AdManager.nativeSecondaryIds[0], AdManager.nativeTertiaryIds[0], AdManager.nativeMediationIds[0], AdManager.nativeNetworkIds[0], AdManager.adProviderMode, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[0]);
				}
			}
			
			else {
				AdHelper.loadOfflineBanner (this, (ViewGroup) findViewById (R.id.banner_container));
				AdHelper.loadOfflineNative (this, (ViewGroup) findViewById (R.id.banner_container_nt));
			}
		} catch (Exception es) {
			es.getMessage ( );
		}
		
		//CATEGORY, LOAD, ELECTRICITY DUTY RATE, UNITS AND REFUND VIEWS
		categoryView = (TextView) findViewById (R.id.view_cat);
		loadView = (TextView) findViewById (R.id.view_load);
		edRateView = (TextView) findViewById (R.id.view_ed_rate);
		importUnitView = (TextView) findViewById (R.id.view_imp_unit);
		exportUnitView = (TextView) findViewById (R.id.view_exp_unit);
		importDiffView = (TextView) findViewById (R.id.view_imp_diff);
		exportDiffView = (TextView) findViewById (R.id.view_exp_diff);
		refundView = (TextView) findViewById (R.id.solar_refund);
		
		//BILL MONTH, FIXED CHARGE, ENERGY CHARGE, FUEL CHARGE, ELECTRICITY DUTY, TOTAL BILL
		TextView text_refund;
		billMonthLabel = (TextView) findViewById (R.id.view_bill_month);
		fixView = (TextView) findViewById (R.id.view_fix);
		energyView = (TextView) findViewById (R.id.view_energy);
		fuelView = (TextView) findViewById (R.id.view_fuel);
		edView = (TextView) findViewById (R.id.view_ed);
		totalView = (TextView) findViewById (R.id.view_total);
		totalAmountView = (TextView) findViewById (R.id.view_totalamt);
		
		//GET AND SET INTENT DATA
		getIntent ( ).getStringExtra ("comp");
		// Every extra below must be present. parseDouble throws on a missing or non-numeric value
		// and nothing here catches it, so the activity fails to start.
		category = getIntent ( ).getStringExtra ("cat");
		load = Double.parseDouble (getIntent ( ).getStringExtra ("load"));
		fuelPercent = Double.parseDouble (getIntent ( ).getStringExtra ("fuel"));
		edRate = getIntent ( ).getStringExtra ("ed_rate");
		purchaseRate = Double.parseDouble (getIntent ( ).getStringExtra ("pur"));
		importUnits = Double.parseDouble (getIntent ( ).getStringExtra ("imp_unit"));
		exportUnits = Double.parseDouble (getIntent ( ).getStringExtra ("exp_unit"));
		
		categoryView.setText (category);
		// Load is shown through Double.toString, for example "5.0" followed by the kW string,
		// unlike the two-decimal amounts.
		loadView.setText (String.valueOf (load).concat (" " + getString (R.string.view_kw)));
		// Unit counts are cast to long, which drops any fraction, so 123.9 shows as 123.
		importUnitView.setText (String.valueOf ((long) importUnits).concat (" " + getString (R.string.unit)));
		exportUnitView.setText (String.valueOf ((long) exportUnits).concat (" " + getString (R.string.unit)));
		edRateView.setText (edRate);
		
		text_refund = (TextView) findViewById (R.id.text_refund);
		// The purchase rate is formatted to two decimals for the refund label, so 2.25 gives
		// "@2.25" followed by the currency string.
		String purchase = new DecimalFormat ("0.00").format (purchaseRate);
		text_refund.setText (String.valueOf
				(getString (R.string.solar_refund) + " @" + purchase + getString (R.string.rs)));
		
		// For ordinary numbers exactly one of these three comparisons holds. The matching one
		// fills the import or export difference view and sets netUnits; for example, import 350
		// and export 250 give netUnits 100, shown on the import side.
		if (importUnits == exportUnits) {
			importDiffView.setText ("0");
			exportDiffView.setText ("0");
		}
		if (importUnits > exportUnits) {
			unitDifference = importUnits - exportUnits;
			netUnits = unitDifference;
			importDiffView.setText (new DecimalFormat ("0").format (unitDifference));
			exportDiffView.setText ("0");
		}
		if (importUnits < exportUnits) {
			unitDifference = exportUnits - importUnits;
			netUnits = unitDifference;
			importDiffView.setText ("0");
			exportDiffView.setText (new DecimalFormat ("0").format (unitDifference));
		}
		
		//BILL LOGIC
		if (category.equals ("NRGP") || category.equals ("NRGP - \u0a8f\u0aa8.\u0a86\u0ab0.\u0a9c\u0ac0.\u0aaa\u0ac0.")) {
			// Balanced units: only the fixed charge is billed. Energy, fuel and duty still hold 0,
			// so the total equals the fixed charge.
			if (importUnits == exportUnits) {
				if (getIntent ( ).getStringExtra ("dur").equals ("1")) {
					// Loads of 10 kW or less use the flat per-kW rate, so 4 kW gives 200, doubled
					// to 400. For a load between 10 and 10.001 both tiers run and the second
					// result stands.
					if (load < 10.001) {
						//BILL 2 MONTH
						fixedCharge = (load * 50.000) * 2;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 2 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = (500.000 + fixedCharge) * 2;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					billMonthLabel.setText (getString (R.string.msg_2month));
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (totalBill));
				} else {
					if (load < 10.001) {
						//BILL 1 MONTH
						fixedCharge = load * 50.000;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 1 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = 500.000 + fixedCharge;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					billMonthLabel.setText (getString (R.string.msg_1month));
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (totalBill));
				}
			}
			// Equivalent to importUnits > exportUnits: net imported units are billed for energy,
			// fuel and duty on top of the fixed charge.
			if (!(importUnits <= exportUnits)) {
				if (getIntent ( ).getStringExtra ("dur").equals ("1")) {
					if (load < 10.001) {
						//BILL 2 MONTH
						fixedCharge = (load * 50.000) * 2;
						// Up to 10 kW energy costs 4.35 per net unit; above 10 kW the rate is
						// 4.65.
						energyCharge = netUnits * 4.350;
						fuelCharge = netUnits * fuelPercent / 100;
						// Duty is a percentage of fixed plus energy plus fuel. Worked example: 5
						// kW over two months gives fixed 500; 100 net units give energy 435 and,
						// at fuel 2.5, fuel 2.5, for a subtotal of 937.5. At "10 %" the duty is
						// 93.75 and the total 1031.25.
						subtotal = fixedCharge + energyCharge + fuelCharge;
						if (netUnits == 0) {
							electricityDuty = 0.000;
						} else {
							// The duty rate is matched by exact text, including the space before
							// %. An unlisted string leaves electricityDuty at its earlier value, 0
							// on first use. Each match also rewrites the rate view with the same
							// text.
							if (edRate.equals ("25 %")) {
								electricityDuty = subtotal * 0.25;
								edRateView.setText ("25 %");
							}
							if (edRate.equals ("20 %")) {
								electricityDuty = subtotal * 0.2;
								edRateView.setText ("20 %");
							}
							if (edRate.equals ("15 %")) {
								electricityDuty = subtotal * 0.15;
								edRateView.setText ("15 %");
							}
							if (edRate.equals ("10 %")) {
								electricityDuty = subtotal * 0.1;
								edRateView.setText ("10 %");
							}
							if (edRate.equals ("7.5 %")) {
								electricityDuty = subtotal * 0.075;
								edRateView.setText ("7.5 %");
							}
							if (edRate.equals ("5 %")) {
								electricityDuty = subtotal * 0.05;
								edRateView.setText ("5 %");
							}
							if (edRate.equals ("0 %")) {
								electricityDuty = 0.0;
								edRateView.setText ("0 %");
							}
						}
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 2 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = (500.000 + fixedCharge) * 2;
						// Above 10 kW net units are charged at 4.65, so 100 units give 465.
						energyCharge = netUnits * 4.650;
						fuelCharge = netUnits * fuelPercent / 100;
						subtotal = fixedCharge + energyCharge + fuelCharge;
						if (netUnits == 0) {
							electricityDuty = 0.000;
						} else {
							if (edRate.equals ("25 %")) {
								electricityDuty = subtotal * 0.25;
								edRateView.setText ("25 %");
							}
							if (edRate.equals ("20 %")) {
								electricityDuty = subtotal * 0.2;
								edRateView.setText ("20 %");
							}
							if (edRate.equals ("15 %")) {
								electricityDuty = subtotal * 0.15;
								edRateView.setText ("15 %");
							}
							if (edRate.equals ("10 %")) {
								electricityDuty = subtotal * 0.1;
								edRateView.setText ("10 %");
							}
							if (edRate.equals ("7.5 %")) {
								electricityDuty = subtotal * 0.075;
								edRateView.setText ("7.5 %");
							}
							if (edRate.equals ("5 %")) {
								electricityDuty = subtotal * 0.05;
								edRateView.setText ("5 %");
							}
							if (edRate.equals ("0 %")) {
								electricityDuty = 0.000;
								edRateView.setText ("0 %");
							}
						}
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					//BILL 2 MONTH
					billMonthLabel.setText (getString (R.string.msg_2month));
					// Every amount is formatted with "0.00", so totals are shown rounded to two
					// decimals while the fields keep full precision.
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (totalBill));
				} else {
					// One-month net import uses the same rates without the doubling; for example
					// 12 kW gives fixed 670, and 100 net units add 465 for energy.
					if (load < 10.001) {
						//BILL 1 MONTH
						fixedCharge = load * 50.000;
						energyCharge = netUnits * 4.350;
						fuelCharge = netUnits * fuelPercent / 100;
						subtotal = fixedCharge + energyCharge + fuelCharge;
						if (netUnits == 0) {
							electricityDuty = 0.000;
						} else {
							if (edRate.equals ("25 %")) {
								electricityDuty = subtotal * 0.25;
								edRateView.setText ("25 %");
							}
							if (edRate.equals ("20 %")) {
								electricityDuty = subtotal * 0.2;
								edRateView.setText ("20 %");
							}
							if (edRate.equals ("15 %")) {
								electricityDuty = subtotal * 0.15;
								edRateView.setText ("15 %");
							}
							if (edRate.equals ("10 %")) {
								electricityDuty = subtotal * 0.1;
								edRateView.setText ("10 %");
							}
							if (edRate.equals ("7.5 %")) {
								electricityDuty = subtotal * 0.075;
								edRateView.setText ("7.5 %");
							}
							if (edRate.equals ("5 %")) {
								electricityDuty = subtotal * 0.05;
								edRateView.setText ("5 %");
							}
							if (edRate.equals ("0 %")) {
								electricityDuty = 0.000;
								edRateView.setText ("0 %");
							}
						}
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 1 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = 500.000 + fixedCharge;
						energyCharge = netUnits * 4.650;
						fuelCharge = netUnits * fuelPercent / 100;
						subtotal = fixedCharge + energyCharge + fuelCharge;
						if (netUnits == 0) {
							electricityDuty = 0.000;
						} else {
							if (edRate.equals ("25 %")) {
								electricityDuty = subtotal * 0.25;
								edRateView.setText ("25 %");
							}
							if (edRate.equals ("20 %")) {
								electricityDuty = subtotal * 0.2;
								edRateView.setText ("20 %");
							}
							if (edRate.equals ("15 %")) {
								electricityDuty = subtotal * 0.15;
								edRateView.setText ("15 %");
							}
							if (edRate.equals ("10 %")) {
								electricityDuty = subtotal * 0.1;
								edRateView.setText ("10 %");
							}
							if (edRate.equals ("7.5 %")) {
								electricityDuty = subtotal * 0.075;
								edRateView.setText ("7.5 %");
							}
							if (edRate.equals ("5 %")) {
								electricityDuty = subtotal * 0.05;
								edRateView.setText ("5 %");
							}
							if (edRate.equals ("0 %")) {
								electricityDuty = 0.000;
								edRateView.setText ("0 %");
							}
						}
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					//BILL 1 MONTH
					billMonthLabel.setText (getString (R.string.msg_1month));
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (totalBill));
				}
			}
			// Net export: a refund of netUnits × purchaseRate is taken off the fixed charge alone,
			// while energy, fuel and duty stay 0. For example, import 100 and export 300 at rate
			// 2.25 give a refund of 450; with a 5 kW two-month fixed charge of 500 the total shown
			// is 50.00.
			if (importUnits < exportUnits) {
				refundAmount = netUnits * purchaseRate;
				if (getIntent ( ).getStringExtra ("dur").equals ("1")) {
					if (load < 10.001) {
						//BILL 2 MONTH
						fixedCharge = (load * 50) * 2;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 2 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = (500.000 + fixedCharge) * 2;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					// totalAmountView keeps the gross total, which here is the fixed charge, while
					// totalView shows the amount left after the refund.
					netAmount = fixedCharge - refundAmount;
					refundView.setText (new DecimalFormat ("0.00").format (refundAmount));
					//BILL 2 MONTH
					billMonthLabel.setText (getString (R.string.msg_2month));
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (netAmount));
				} else {
					if (load < 10.001) {
						//BILL 1 MONTH
						fixedCharge = load * 50.000;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					if (load > 10) {
						//BILL 1 MONTH
						fixedCharge = (load - 10) * 85.000;
						fixedCharge = 500.000 + fixedCharge;
						totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					}
					// One-month version of the same net: 5 kW gives fixed 250, so a 450 refund
					// leaves −200.00 in totalView.
					netAmount = fixedCharge - refundAmount;
					refundView.setText (new DecimalFormat ("0.00").format (refundAmount));
					//BILL 1 MONTH
					billMonthLabel.setText (getString (R.string.msg_1month));
					fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
					energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
					fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
					edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
					totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
					totalView.setText (new DecimalFormat ("0.00").format (netAmount));
				}
			}
		}
		// GLP bills: a flat fixed charge of 140 when "dur" is exactly "2 Month Bill" and 70
		// otherwise. Load plays no part here, and the two-month test uses a different "dur" string
		// from the NRGP branch.
		if (category.equals ("GLP") || category.equals ("GLP - \u0a9f\u0acd\u0ab0\u0ab8\u0acd\u0a9f \u0ab2\u0abe\u0a88\u0a9f\u0ac0\u0a82\u0a97")) {
			// Balanced units: the total is only the flat 70 or 140.
			if (importUnits == exportUnits) {
				if (getIntent ( ).getStringExtra ("dur").equals ("2 Month Bill")) {
					fixedCharge = 140;
					totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					//BILL 2 MONTH
					billMonthLabel.setText (getString (R.string.msg_2month));
				} else {
					fixedCharge = 70;
					totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					//BILL 1 MONTH
					billMonthLabel.setText (getString (R.string.msg_1month));
				}
				fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
				energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
				fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
				edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
				totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
				totalView.setText (new DecimalFormat ("0.00").format (totalBill));
			}
			// Net import is billed at 3.90 per net unit. With the 70 one-month charge, 100 units
			// and fuel 2.5, the subtotal is 70 + 390 + 2.5 = 462.5, and "10 %" duty adds 46.25 for
			// a total of 508.75.
			if (importUnits > exportUnits) {
				if (getIntent ( ).getStringExtra ("dur").equals ("2 Month Bill")) {
					fixedCharge = 140;
					energyCharge = netUnits * 3.90;
					fuelCharge = netUnits * fuelPercent / 100;
					subtotal = fixedCharge + energyCharge + fuelCharge;
					if (netUnits == 0) {
						electricityDuty = 0.000;
					} else {
						// These rates are checked in ascending order, the reverse of the NRGP
						// blocks; because the strings are distinct, at most one matches and the
						// order does not change the result.
						if (edRate.equals ("0 %")) {
							electricityDuty = 0.000;
							edRateView.setText ("0 %");
						}
						if (edRate.equals ("5 %")) {
							electricityDuty = subtotal * 0.05;
							edRateView.setText ("5 %");
						}
						if (edRate.equals ("7.5 %")) {
							electricityDuty = subtotal * 0.075;
							edRateView.setText ("7.5 %");
						}
						if (edRate.equals ("10 %")) {
							electricityDuty = subtotal * 0.1;
							edRateView.setText ("10 %");
						}
						if (edRate.equals ("15 %")) {
							electricityDuty = subtotal * 0.15;
							edRateView.setText ("15 %");
						}
						if (edRate.equals ("20 %")) {
							electricityDuty = subtotal * 0.2;
							edRateView.setText ("20 %");
						}
						if (edRate.equals ("25 %")) {
							electricityDuty = subtotal * 0.25;
							edRateView.setText ("25 %");
						}
					}
					totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					//BILL 2 MONTH
					billMonthLabel.setText (getString (R.string.msg_2month));
				} else {
					fixedCharge = 70;
					energyCharge = netUnits * 3.90;
					fuelCharge = netUnits * fuelPercent / 100;
					subtotal = fixedCharge + energyCharge + fuelCharge;
					if (netUnits == 0) {
						electricityDuty = 0.000;
					} else {
						if (edRate.equals ("0 %")) {
							electricityDuty = 0.000;
							edRateView.setText ("0 %");
						}
						if (edRate.equals ("5 %")) {
							electricityDuty = subtotal * 0.05;
							edRateView.setText ("5 %");
						}
						if (edRate.equals ("7.5 %")) {
							electricityDuty = subtotal * 0.075;
							edRateView.setText ("7.5 %");
						}
						if (edRate.equals ("10 %")) {
							electricityDuty = subtotal * 0.1;
							edRateView.setText ("10 %");
						}
						if (edRate.equals ("15 %")) {
							electricityDuty = subtotal * 0.15;
							edRateView.setText ("15 %");
						}
						if (edRate.equals ("20 %")) {
							electricityDuty = subtotal * 0.2;
							edRateView.setText ("20 %");
						}
						if (edRate.equals ("25 %")) {
							electricityDuty = subtotal * 0.25;
							edRateView.setText ("25 %");
						}
					}
					totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
					//BILL 1 MONTH
					billMonthLabel.setText (getString (R.string.msg_1month));
				}
				fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
				energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
				fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
				edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
				totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
				totalView.setText (new DecimalFormat ("0.00").format (totalBill));
			}
			// Net export refund works as in NRGP: totalView shows 70 or 140 minus the refund, so
			// 140 − 200 × 2.25 = −310.00.
			if (importUnits < exportUnits) {
				refundAmount = netUnits * purchaseRate;
				if (getIntent ( ).getStringExtra ("dur").equals ("2 Month Bill")) {
					fixedCharge = 140;
					//BILL 2 MONTH
					billMonthLabel.setText (getString (R.string.msg_2month));
					
				} else {
					fixedCharge = 70;
					//BILL 1 MONTH
					billMonthLabel.setText (getString (R.string.msg_1month));
				}
				netAmount = fixedCharge - refundAmount;
				refundView.setText (new DecimalFormat ("0.00").format (refundAmount));
				// totalBill is the fixed charge alone here, because the other charges are still 0.
				totalBill = fixedCharge + energyCharge + fuelCharge + electricityDuty;
				fixView.setText (new DecimalFormat ("0.00").format (fixedCharge));
				energyView.setText (new DecimalFormat ("0.00").format (energyCharge));
				fuelView.setText (new DecimalFormat ("0.00").format (fuelCharge));
				edView.setText (new DecimalFormat ("0.00").format (electricityDuty));
				totalAmountView.setText (new DecimalFormat ("0.00").format (totalBill));
				totalView.setText (new DecimalFormat ("0.00").format (netAmount));
			}
		}
	}
	
	@Override
	protected void onPause() {
		// Stops the pending ad refresh so it does not run while the screen is hidden; any
		// exception from the removal is only printed.
		try {
			handler.removeCallbacks (refreshTask);
		} catch (Exception e) {
			e.printStackTrace ( );
		}
		super.onPause ( );
	}
	
	@Override
	protected void onResume() {
		try {
			// The loop is scheduled only when the device is online at resume. It then reschedules
			// itself every refreshDelay milliseconds until onPause removes it.
			if (AdHelper.isOnline (this)) {
				// Reloads the banner and native ads periodically while the screen is visible
				refreshTask = new Runnable ( ) {
					@Override
					public void run() {
						// Ads reload only while AdManager.adStatus equals "Awesome"; otherwise
						// this pass just reschedules.
						if (AdManager.adStatus != null) {
							if (AdManager.adStatus.equals ("Awesome")) {
								Random rand_banner = new Random ( );
								// The random index chooses only among the refresh ids; every other
								// ad id comes from index 0.
								int randomValue = rand_banner.nextInt (AdManager.bannerRefreshIds.length);
								AdManager.getInstance (DVCAL_solarbil_View_NRGP_Bill.this).reloadBanner ((ViewGroup) findViewById (R.id.banner_container), AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerSecondaryIds[0], AdManager.bannerTertiaryIds[0], AdManager.bannerMediationIds[0], AdManager.bannerNetworkIds[0], AdManager.adProviderKey, AdManager.bannerProviderKey, AdManager.adProviderMode, AdManager.bannerPlacementIds[0], AdManager.bannerSlotIds[0], AdManager.bannerZoneIds[0], AdManager.bannerTagIds[0], AdManager.bannerCodeIds[0], AdManager.bannerSourceIds[0], AdManager.bannerRefreshIds[randomValue]);
								int nativeNumber = new Random ( ).nextInt (AdManager.nativeRefreshIds.length);
								AdManager.getInstance (DVCAL_solarbil_View_NRGP_Bill.this).loadNative ("2", (ViewGroup) findViewById (R.id.banner_container_nt), AdManager.nativeIds[0], AdManager.nativeFallbackIds[0], AdManager.adProviderKey, AdManager.nativeSecondaryIds[0], AdManager.nativeTertiaryIds[0], AdManager.nativeMediationIds[0], AdManager.nativeNetworkIds[0], AdManager.adProviderMode, AdManager.nativePlacementIds[0], AdManager.nativeRefreshIds[nativeNumber]);
							}
						}
						// Rescheduling happens on every run whatever adStatus holds, so the loop
						// keeps going until it is removed.
						handler.postDelayed (refreshTask, refreshDelay);
					}
				};
				handler.postDelayed (refreshTask, refreshDelay);
			}
		} catch (Exception e) {
			e.getMessage ( );
		}
		super.onResume ( );
	}
}
