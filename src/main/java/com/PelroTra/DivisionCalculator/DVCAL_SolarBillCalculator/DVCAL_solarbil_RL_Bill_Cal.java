/*
 * Collects the inputs for a solar net-metering bill: connected load, import units, export units,
 * purchase amount, an optional fuel charge, duration, an ED option and a BPL choice. It then hands
 * them as string extras to DVCAL_solarbil_View_RL_Bill, along with the "cat" and "comp" extras
 * this screen was started with. While the user types, two text watchers share the impUnits,
 * expUnits and difference fields to show the net import or export gap live. Each info icon opens
 * DVCAL_solarbil_Demo_Bill with an "img" key naming its field, after an interstitial when the
 * network is up. Banner and native ads are loaded once in onCreate. onResume then starts a 15
 * second reload loop on a Handler, and onPause cancels it.
 */
package com.PelroTra.DivisionCalculator.DVCAL_SolarBillCalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import helpers.AdHelper;

import dialogs.NoInternetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdManager;
import config.ConfigHelper;

/**
 * Every spinner's option list is filled in the same order as its adapter, so
 * getSelectedItemPosition() indexes straight into the matching list to get the text that is sent
 * on.
 */
public class DVCAL_solarbil_RL_Bill_Cal extends DVCAL_BaseActivity {
	/**
	 * Two entries, from R.string.bpl_no at index 0 and R.string.bpl_yes at index 1; the selected
	 * text, not its index, goes out as "bpl1".
	 */
	private ArrayList<String> bplOptions = new ArrayList<String>(); 
	/**
	 * Written only inside the calculate click, just before the intent extras are built.
	 */
	private String selectedBpl = "";
	EditText purchaseEdit;
	ImageView exportUnitImage;
	ImageView loadImage;
	ImageView importUnitImage;
	ImageView fuelImage;
	ImageView edImage;
	ImageView purImage;
	EditText expUnitEdit;
	EditText fuelEdit;
	TextView impDiffText;
	Button calculateButton;
	EditText loadEdit;
	EditText impUnitEdit;
	/**
	 * Read from the "cat" extra in onCreate to preset the ED spinner, and read again on every
	 * calculate click before being forwarded.
	 */
	private String category = "";
	private String company = "";
	TextView expDiffText;
	TextView fuelLabel;
	TextView fuelHintText;
	/**
	 * Two entries, from R.string.dur_2month at index 0 and R.string.dur_month at index 1; the
	 * selected text goes out as "dur".
	 */
	private ArrayList<String> durationOptions = new ArrayList<String>(); 
	/**
	 * Six entries at positions 0 to 5, filled in onCreate; a matching category preselects position
	 * 2 or 4.
	 */
	private ArrayList<String> edOptions = new ArrayList<String>(); 
	/**
	 * Parsed value of the export field, set by both watchers; an empty field counts as 0.0.
	 */
	double expUnits = 0.0;
	/**
	 * The four text snapshots below are taken from their edits at the start of each calculate
	 * click and forwarded unparsed.
	 */
	private String expUnitText = "";
	/**
	 * Holds either the typed fuel value or, when the fuel input is hidden, the text of
	 * R.string.fuel.
	 */
	private String fuelText = "";
	/**
	 * Parsed value of the import field, set by both watchers; an empty field counts as 0.0.
	 */
	double impUnits = 0.0;
	private String impUnitText = "";
	private String loadText = "";
	private String purText = "";
	/**
	 * Absolute gap between import and export; only the unequal branches update it, so when both
	 * values are equal it keeps its last value while both labels show "0".
	 */
	double difference = 0.0;
	
	Spinner bplSpinner;
	Spinner durationSpinner;
	Spinner edSpinner;

	/**
	 * Runs before setContentView so that the layout and the getString calls resolve in the saved
	 * language; "en" is used when the "Language" preferences hold no "lang" entry.
	 */
	private void loadSavedLanguage() {
		setLocale(getSharedPreferences("Language", MODE_PRIVATE).getString("lang", "en"));
	}

	/**
	 * Sets the JVM default locale and pushes a Configuration carrying only this locale into the
	 * base context's resources, keeping the current display metrics.
	 */
	private void setLocale(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		getBaseContext().getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
	}

	/**
	 * When the network is available, finish() is deferred to the interstitial's close callback, so
	 * the screen stays until the ad is dismissed; without network it finishes at once.
	 */
	@Override
	public void onBackPressed() {
		try {
			if (AdHelper.isNetworkAvailable(this)) {
				AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
                        (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        }, "", AdManager.interstitialOption);
			}else {
				finish();
			}
		} catch (Exception e) {
			e.getMessage();
			// If showing the ad throws, the activity is not finished; the error text is toasted
			// only when the "Showtoast" preferences hold "id" equal to "1".
			SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
			String itemSelected = sp.getString("id", "");
			if (itemSelected.equals("1")) {
				Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
		}
	/**
	 * Ad setup runs before view wiring, and its failures are caught, so the field and listener
	 * setup below always runs after setContentView.
	 */
	@Override
	@SuppressLint("ResourceType")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The language must be applied before the layout is inflated for the inflated strings to
		// use it.
		loadSavedLanguage();
		setContentView(R.layout.dvcal_solarbil_activity_rl__bill__cal);
		// The no-internet dialog is only shown; setup continues behind it, and the ad block below
		// takes its offline branch.
		if (!AdHelper.isNetworkAvailable(this)) {
			NoInternetDialog noInternetDialog;
			noInternetDialog = new NoInternetDialog(this);
			noInternetDialog.show();
		}
		try {


			// Picks a random index into bannerIds. If that entry is empty, it falls back to index
			// 0, and every other id array always uses index 0. For example, with three banner ids
			// and nextInt returning 2, an empty bannerIds[2] means bannerIds[0] is passed instead.
			if (AdHelper.isNetworkAvailable(this)) {
				int randomNumber = new Random().nextInt(AdManager.bannerIds.length);
				if (AdManager.bannerIds[randomNumber].isEmpty()) {
					AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).loadBanner(findViewById(R.id.banner_container),
							AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0], AdManager.bannerReserveIds[0],
							AdManager.bannerSpareIds[0], AdManager.adsConfig, AdManager.bannerConfig, AdManager.adsOption, AdManager.bannerPartnerIds[0],
							AdManager.bannerMediationIds[0], AdManager.bannerHouseIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0],
							AdManager.bannerRefreshIds[0]);
				} else {
					AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).loadBanner(findViewById(R.id.banner_container),
							AdManager.bannerIds[randomNumber], AdManager.bannerBackupIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0],
							AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.adsConfig, AdManager.bannerConfig, AdManager.adsOption, AdManager.bannerPartnerIds[0],
							AdManager.bannerMediationIds[0], AdManager.bannerHouseIds[0], AdManager.bannerNetworkIds[0], AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0],
							AdManager.bannerRefreshIds[0]);
				}
				// Native ads use the same random-index rule over nativeIds; the log line prints
				// the chosen index next to the length of nativeRefreshIds.
				int randomNumber1 = new Random().nextInt(AdManager.nativeIds.length);
				Log.e("#admob_kll", randomNumber1+"="+AdManager.nativeRefreshIds.length);

				if (AdManager.nativeIds[randomNumber1].isEmpty()) {
					AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt),
							AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adsConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0],
							AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.adsOption, AdManager.nativePartnerIds[0], AdManager.nativeRefreshIds[0]);
				} else {
					AdManager.getInstance(this).loadNative("2", findViewById(R.id.banner_container_nt),
							AdManager.nativeIds[randomNumber1], AdManager.nativeBackupIds[0], AdManager.adsConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0],
							AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.adsOption, AdManager.nativePartnerIds[0], AdManager.nativeRefreshIds[0]);
				}
			} else {
				// Offline, both ad containers get the helper's fallback content instead of network
				// ads.
				AdHelper.showBannerFallback(this, findViewById(R.id.banner_container));
				AdHelper.showNativeFallback(this, findViewById(R.id.banner_container_nt));

			}
		} catch (Exception e) {
			e.getMessage();
		}
		// Views are looked up once here; every listener below reads these fields instead of
		// searching again.
		this.bplSpinner = (Spinner) findViewById(R.id.spin_bpl);
		this.durationSpinner = (Spinner) findViewById(R.id.spin_duration);
		this.edSpinner = (Spinner) findViewById(R.id.spin_ed);
		this.calculateButton = (Button) findViewById(R.id.btn_calculate);
		this.loadImage = (ImageView) findViewById(R.id.img_load);
		this.importUnitImage = (ImageView) findViewById(R.id.img_import_unit);
		this.exportUnitImage = (ImageView) findViewById(R.id.img_export_unit);
		this.fuelImage = (ImageView) findViewById(R.id.img_fuel);
		this.edImage = (ImageView) findViewById(R.id.img_ed);
		this.purImage = (ImageView) findViewById(R.id.img_pur);
		this.impDiffText = (TextView) findViewById(R.id.imp_diff);
		this.expDiffText = (TextView) findViewById(R.id.exp_diff);
		this.fuelLabel = (TextView) findViewById(R.id.text_fuel);
		this.fuelHintText = (TextView) findViewById(R.id.text_fuel1);
		// Starts the label with the R.string.enter_manualy suffix, the same text the toggle writes
		// when it hides the fuel inputs.
		fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel)+"\n"+getString(R.string.enter_manualy));
		this.loadEdit = (EditText) findViewById(R.id.edit_load);
		this.impUnitEdit = (EditText) findViewById(R.id.edit_imp_unit);
		this.expUnitEdit = (EditText) findViewById(R.id.edit_exp_unit);
		this.fuelEdit = (EditText) findViewById(R.id.edit_fuel);
		this.purchaseEdit = (EditText) findViewById(R.id.edit_pur);
		// 17367049 is android.R.layout.simple_spinner_dropdown_item
		this.bplOptions.add(getString(R.string.bpl_no));
		 this.bplOptions.add(getString(R.string.bpl_yes));
		 this.bplSpinner.setAdapter(new ArrayAdapter(getBaseContext(), 17367049, this.bplOptions));
		 this.durationOptions.add(getString(R.string.dur_2month));
		 this.durationOptions.add(getString(R.string.dur_month));
		 this.durationSpinner.setAdapter(new ArrayAdapter(getBaseContext(), 17367049, this.durationOptions));

		 // The positions matter: index 2 (R.string.ed7) and index 4 (R.string.ed15) are the
		 // category presets set just below.
		 edOptions.add(getString(R.string.ed0));
		 edOptions.add(getString(R.string.ed5));
		 edOptions.add(getString(R.string.ed7));
		 edOptions.add(getString(R.string.ed10));
		 edOptions.add(getString(R.string.ed15));
		 edOptions.add(getString(R.string.ed20));
		 edSpinner.setAdapter(new ArrayAdapter(getBaseContext(), 17367049, this.edOptions));
		 
		 // Only the two listed forms of "RGPR" and "RGPU" change the ED selection; any other
		 // category leaves the spinner at position 0.
		 category = getIntent().getStringExtra("cat");
		 if(category.equals("RGPR")||category.equals("RGPR - રહેણાંક ગ્રામ્ય વિસ્તાર")) {
			 edSpinner.setSelection(2);
		 }
		if (category.equals("RGPU")||category.equals("RGPU - રહેણાંક શહેરી વિસ્તાર")) {
			edSpinner.setSelection(4);
		}
		// The hint text's visibility serves as the toggle state. The hint, fuel icon and fuel edit
		// are shown or hidden together, and only the label suffix changes between "enter manually"
		// and "click to hide". Whether fuelEdit is visible later decides if fuel is validated and
		// sent.
		fuelLabel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (fuelHintText.getVisibility() == View.VISIBLE) {
					fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel)+"\n"+getString(R.string.enter_manualy));
					fuelHintText.setVisibility(View.GONE);
					fuelImage.setVisibility(View.GONE);
					fuelEdit.setVisibility(View.GONE);
				} else {
					fuelLabel.setText(getString(R.string.current_fuel) + getString(R.string.fuel)+"\n"+getString(R.string.click_to_hide));
					fuelHintText.setVisibility(View.VISIBLE);
					fuelImage.setVisibility(View.VISIBLE);
					fuelEdit.setVisibility(View.VISIBLE);
				}
			}
		});
		// Recomputes the net gap whenever the import field changes, re-reading the export field so
		// the result matches both current inputs.
		impUnitEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				try {
					// An empty field is treated as zero, so clearing import with export at 120
					// shows exp_diff "120".
					if (s.length() == 0) {
						DVCAL_solarbil_RL_Bill_Cal.this.impUnits = 0.0d;
					} else {
						DVCAL_solarbil_RL_Bill_Cal.this.impUnits = Double.parseDouble(s.toString());
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.expUnitEdit.length() == 0) {
						DVCAL_solarbil_RL_Bill_Cal.this.expUnits = 0.0d;
					} else {
						DVCAL_solarbil_RL_Bill_Cal.this.expUnits = Double
								.parseDouble(expUnitEdit.getText().toString());
					}
					// The three comparisons are exclusive, so exactly one labelling applies: the
					// larger side shows the gap and the other shows "0".
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits == DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText.setText("0");
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText.setText("0");
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits > DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						// Worked example: import 350 and export 120 give a difference of 230,
						// shown as "230" on imp_diff, with exp_diff at "0".
						DVCAL_solarbil_RL_Bill_Cal.this.difference = DVCAL_solarbil_RL_Bill_Cal.this.impUnits
								- DVCAL_solarbil_RL_Bill_Cal.this.expUnits;
						// DecimalFormat("0") shows a whole number using its default half-even
						// rounding, so a gap of 2.5 shows "2" and 3.5 shows "4".
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText
								.setText(new DecimalFormat("0").format(DVCAL_solarbil_RL_Bill_Cal.this.difference));
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText.setText("0");
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits < DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						// Export above import reverses the labels: import 100 and export 160 give
						// "0" and "60".
						DVCAL_solarbil_RL_Bill_Cal.this.difference = DVCAL_solarbil_RL_Bill_Cal.this.expUnits
								- DVCAL_solarbil_RL_Bill_Cal.this.impUnits;
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText.setText("0");
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText
								.setText(new DecimalFormat("0").format(DVCAL_solarbil_RL_Bill_Cal.this.difference));
						return;
					}
					return;
				} catch (Exception e) {
					// Text that Double.parseDouble rejects, such as a lone ".", lands here and
					// leaves both labels unchanged. If only the export field fails to parse,
					// impUnits is already updated but nothing is redrawn.
					return;
				}
				}
			});
		// Mirror of the import watcher for the export field; it re-reads import from its edit so
		// the same gap logic runs whichever field changed.
		expUnitEdit.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				try {
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit.length() == 0) {
						DVCAL_solarbil_RL_Bill_Cal.this.impUnits = 0.0d;
					} else {
						DVCAL_solarbil_RL_Bill_Cal.this.impUnits = Double
								.parseDouble(DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit.getText().toString());
					}
					if (s.length() == 0) {
						DVCAL_solarbil_RL_Bill_Cal.this.expUnits = 0.0d;
					} else {
						DVCAL_solarbil_RL_Bill_Cal.this.expUnits = Double.parseDouble(s.toString());
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits == DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText.setText("0");
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText.setText("0");
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits > DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						DVCAL_solarbil_RL_Bill_Cal.this.difference = DVCAL_solarbil_RL_Bill_Cal.this.impUnits
								- DVCAL_solarbil_RL_Bill_Cal.this.expUnits;
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText
								.setText(new DecimalFormat("0").format(DVCAL_solarbil_RL_Bill_Cal.this.difference));
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText.setText("0");
					}
					if (DVCAL_solarbil_RL_Bill_Cal.this.impUnits < DVCAL_solarbil_RL_Bill_Cal.this.expUnits) {
						DVCAL_solarbil_RL_Bill_Cal.this.difference = DVCAL_solarbil_RL_Bill_Cal.this.expUnits
								- DVCAL_solarbil_RL_Bill_Cal.this.impUnits;
						DVCAL_solarbil_RL_Bill_Cal.this.impDiffText.setText("0");
						DVCAL_solarbil_RL_Bill_Cal.this.expDiffText
								.setText(new DecimalFormat("0").format(DVCAL_solarbil_RL_Bill_Cal.this.difference));
						return;
					}
					return;
				} catch (Exception e) {
					return;
					}
				}
			});
		// Validation stops at the first failure and puts an error on that field, in this order:
		// load, import, export, purchase, then fuel only when its input is visible. All extras are
		// sent as strings, and the view screen starts only if every check passes.
		calculateButton
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent();
						DVCAL_solarbil_RL_Bill_Cal.this.loadText = DVCAL_solarbil_RL_Bill_Cal.this.loadEdit.getText()
								.toString();
						DVCAL_solarbil_RL_Bill_Cal.this.impUnitText = DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit
								.getText().toString();
						DVCAL_solarbil_RL_Bill_Cal.this.expUnitText = DVCAL_solarbil_RL_Bill_Cal.this.expUnitEdit
								.getText().toString();
						DVCAL_solarbil_RL_Bill_Cal.this.purText  = DVCAL_solarbil_RL_Bill_Cal.this.purchaseEdit
								.getText().toString();

						// Category and company are re-read from the launching intent on each
						// click, so they always match that intent's "cat" and "comp" extras.
						category = getIntent().getStringExtra("cat");
						company = getIntent().getStringExtra("comp");
						// The selected BPL position indexes bplOptions, so the forwarded value is
						// the displayed text.
						DVCAL_solarbil_RL_Bill_Cal.this.selectedBpl = DVCAL_solarbil_RL_Bill_Cal.this.bplOptions
								.get(DVCAL_solarbil_RL_Bill_Cal.this.bplSpinner.getSelectedItemPosition());
						// Only emptiness is checked for load, import, export and purchase; any
						// non-empty text is forwarded unparsed.
						if (DVCAL_solarbil_RL_Bill_Cal.this.loadEdit.getText().toString().equals("")) {
							DVCAL_solarbil_RL_Bill_Cal.this.loadEdit
									.setError(DVCAL_solarbil_RL_Bill_Cal.this.getString(R.string.toast_load));
							DVCAL_solarbil_RL_Bill_Cal.this.loadEdit.requestFocus();
							return;
						} else if (DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit.getText().toString().equals("")) {
							DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit
									.setError(DVCAL_solarbil_RL_Bill_Cal.this.getString(R.string.toast_unit));
							DVCAL_solarbil_RL_Bill_Cal.this.impUnitEdit.requestFocus();
							return;
						} else if (DVCAL_solarbil_RL_Bill_Cal.this.expUnitEdit.getText().toString().equals("")) {
							DVCAL_solarbil_RL_Bill_Cal.this.expUnitEdit
									.setError(DVCAL_solarbil_RL_Bill_Cal.this.getString(R.string.toast_unit));
							DVCAL_solarbil_RL_Bill_Cal.this.expUnitEdit.requestFocus();
							return;
						} else if (DVCAL_solarbil_RL_Bill_Cal.this.purchaseEdit.getText().toString().equals("")) {
							DVCAL_solarbil_RL_Bill_Cal.this.purchaseEdit
									.setError(DVCAL_solarbil_RL_Bill_Cal.this.getString(R.string.toast_pur));
							DVCAL_solarbil_RL_Bill_Cal.this.purchaseEdit.requestFocus();
							return;
						} else if (fuelEdit.getVisibility() == View.VISIBLE) {
							if (DVCAL_solarbil_RL_Bill_Cal.this.fuelEdit.getText().toString().equals("")
									|| !ConfigHelper.isFuelInRange(DVCAL_solarbil_RL_Bill_Cal.this.fuelEdit.getText().toString())) {
								DVCAL_solarbil_RL_Bill_Cal.this.fuelEdit
										.setError(DVCAL_solarbil_RL_Bill_Cal.this.getString(R.string.toast_fuel));
								DVCAL_solarbil_RL_Bill_Cal.this.fuelEdit.requestFocus();
								return;
							}
							// Past validation, the typed fuel text is forwarded and the remaining
							// extras match the hidden-fuel branch below.
							fuelText = fuelEdit.getText().toString();
							i.putExtra("dur",DVCAL_solarbil_RL_Bill_Cal.this.durationOptions
									.get(DVCAL_solarbil_RL_Bill_Cal.this.durationSpinner.getSelectedItemPosition()));
							i.putExtra("ed", DVCAL_solarbil_RL_Bill_Cal.this.edOptions.get(DVCAL_solarbil_RL_Bill_Cal.this.edSpinner.getSelectedItemPosition()));
							i.putExtra("bpl1", selectedBpl);
							i.putExtra("load", loadText);
							i.putExtra("imp_unit", impUnitText);
							i.putExtra("exp_unit", expUnitText);
							i.putExtra("cat", category);
							i.putExtra("fuel", fuelText);
							i.putExtra("pur", purText);
							i.putExtra("comp", company);
							i.setClass(DVCAL_solarbil_RL_Bill_Cal.this.getApplicationContext(),
									DVCAL_solarbil_View_RL_Bill.class);
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(i);
							return;
						} else {
							// With the fuel input hidden, the "fuel" extra carries the
							// R.string.fuel text instead of a typed number.
							fuelText = getString(R.string.fuel);
							i.putExtra("dur",DVCAL_solarbil_RL_Bill_Cal.this.durationOptions.get(DVCAL_solarbil_RL_Bill_Cal.this.durationSpinner.getSelectedItemPosition()));
							i.putExtra("ed",DVCAL_solarbil_RL_Bill_Cal.this.edOptions.get(DVCAL_solarbil_RL_Bill_Cal.this.edSpinner.getSelectedItemPosition()));
							i.putExtra("bpl1",DVCAL_solarbil_RL_Bill_Cal.this.selectedBpl);
							i.putExtra("load",DVCAL_solarbil_RL_Bill_Cal.this.loadText);
							i.putExtra("imp_unit",DVCAL_solarbil_RL_Bill_Cal.this.impUnitText);
							i.putExtra("exp_unit",DVCAL_solarbil_RL_Bill_Cal.this.expUnitText);
							i.putExtra("cat", category);
							i.putExtra("fuel",DVCAL_solarbil_RL_Bill_Cal.this.fuelText);
							i.putExtra("pur", purText);
							i.putExtra("comp", company);
							i.setClass(DVCAL_solarbil_RL_Bill_Cal.this.getApplicationContext(),
									DVCAL_solarbil_View_RL_Bill.class);
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(i);
						}
					}
				});
		// Info icons share one pattern. With network, the demo screen starts only in the
		// interstitial's close callback; offline, it starts directly. The "img" extra names the
		// field whose sample is shown.
		loadImage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
						  AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
                                (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                                    @Override
                                    public void onAdClosed() {
                                        Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this,DVCAL_solarbil_Demo_Bill.class);
                                        intent.putExtra("img","load");
                                        startActivity(intent);
                                    }
                                }, "",AdManager.interstitialOption);
					}else {
						Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
						intent.putExtra("img", "load");
						startActivity(intent);
					}

				} catch (Exception e) {
					e.getMessage();
					SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
					String itemSelected = sp.getString("id", "");
					if (itemSelected.equals("1")) {
						Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
								.show();
					}
				}
				}
			});
		// Same ad-then-open pattern as the load icon, passing "imp_unit" as the image key.
		importUnitImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
									(ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
											intent.putExtra("img", "imp_unit");
											startActivity(intent);
										}
									}, "", AdManager.interstitialOption);
						} else {
							Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
							intent.putExtra("img", "imp_unit");
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(intent);
						}
					} catch (Exception e) {
						e.getMessage();
						SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
						String itemSelected = sp.getString("id", "");
						if (itemSelected.equals("1")) {
							Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			});		
		// Same pattern, passing "exp_unit" as the image key.
		exportUnitImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
									(ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
											intent.putExtra("img", "exp_unit");
											startActivity(intent);
										}
									}, "", AdManager.interstitialOption);
						} else {
							Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
							intent.putExtra("img", "exp_unit");
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(intent);
						}
					} catch (Exception e) {
						e.getMessage();
						SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
						String itemSelected = sp.getString("id", "");
						if (itemSelected.equals("1")) {
							Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
									.show();
						}
					}

				}
			});
		// Same pattern, passing "fuel"; this icon is hidden and shown together with the fuel input
		// by the label toggle.
		fuelImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
									(ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
											intent.putExtra("img", "fuel");
											startActivity(intent);
										}
									}, "", AdManager.interstitialOption);
						} else {
							Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
							intent.putExtra("img", "fuel");
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(intent);
						}

					} catch (Exception e) {
						e.getMessage();
						SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
						String itemSelected = sp.getString("id", "");
						if (itemSelected.equals("1")) {
							Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
									.show();
						}
					}

				}
			});
		// Same pattern, passing "ed" as the image key.
		edImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
									(ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
											intent.putExtra("img", "ed");
											startActivity(intent);
										}
									}, "", AdManager.interstitialOption);
						} else {
							Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
							intent.putExtra("img", "ed");
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(intent);
						}
					} catch (Exception e) {
						e.getMessage();
						SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
						String itemSelected = sp.getString("id", "");
						if (itemSelected.equals("1")) {
							Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
									.show();
						}
					}
				}
			});
		// Same pattern, passing "pur" as the image key.
		purImage.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						if (AdHelper.isNetworkAvailable(DVCAL_solarbil_RL_Bill_Cal.this)) {
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).showInterstitial(DVCAL_solarbil_RL_Bill_Cal.this,
									(ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
											intent.putExtra("img", "pur");
											startActivity(intent);
										}
									}, "", AdManager.interstitialOption);
						} else {
							Intent intent = new Intent(DVCAL_solarbil_RL_Bill_Cal.this, DVCAL_solarbil_Demo_Bill.class);
							intent.putExtra("img", "pur");
							DVCAL_solarbil_RL_Bill_Cal.this.startActivity(intent);
						}
					} catch (Exception e) {
						e.getMessage();
						SharedPreferences sp = getSharedPreferences("Showtoast", MODE_PRIVATE);
						String itemSelected = sp.getString("id", "");
						if (itemSelected.equals("1")) {
							Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG)
									.show();
						}
					}
					}
			});
	}

	/**
	 * Created anew in each onResume when the network is available; onPause removes whichever
	 * instance is pending.
	 */
	Runnable refreshRunnable;
	/**
	 * The no-argument constructor binds to the looper of the thread that builds the activity, so
	 * the reload runnable runs on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * The delay in milliseconds between ad reloads: 15000 ms, or 15 seconds.
	 */
	int refreshDelay = 15000;

	/**
	 * Removing the pending runnable stops the self-reposting reload loop, so no reloads run while
	 * the screen is paused.
	 */
	@Override
	protected void onPause() {
		try {
			handler.removeCallbacks(refreshRunnable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	/**
	 * The loop starts only if the network is available at resume time, and the first reload comes
	 * one full delay later, not immediately.
	 */
	@Override
	protected void onResume() {
		try {
			if (AdHelper.isNetworkAvailable(this)) {
				// Reloads the banner and native ads every refreshDelay ms while the screen is shown
				refreshRunnable = new Runnable() {
					@Override
					public void run() {
						// Reloads happen only when adStatus equals "Awesome"; otherwise this tick
						// does nothing but reschedule.
						if(AdManager.adStatus != null && AdManager.adStatus.equals("Awesome") ) {
							// The refresh banner uses index 0 of every id array except
							// bannerRefreshIds, where a random entry is chosen on each tick.
							int randomNumber = new Random().nextInt(AdManager.bannerRefreshIds.length);
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).reloadBanner(findViewById(R.id.banner_container),
									AdManager.bannerIds[0], AdManager.bannerBackupIds[0], AdManager.bannerAltIds[0], AdManager.bannerExtraIds[0],
									AdManager.bannerReserveIds[0], AdManager.bannerSpareIds[0], AdManager.adsConfig, AdManager.bannerConfig, AdManager.adsOption,
									AdManager.bannerPartnerIds[0], AdManager.bannerMediationIds[0], AdManager.bannerHouseIds[0], AdManager.bannerNetworkIds[0],
									AdManager.bannerPlacementIds[0], AdManager.bannerUnitIds[0], AdManager.bannerRefreshIds[randomNumber]);

							// The native reload follows the same rule, with a random
							// nativeRefreshIds entry and index 0 for the rest.
							int randomNumber1 = new Random().nextInt(AdManager.nativeRefreshIds.length);
							AdManager.getInstance(DVCAL_solarbil_RL_Bill_Cal.this).loadNative("2", findViewById(R.id.banner_container_nt),
									AdManager.nativeIds[0], AdManager.nativeBackupIds[0], AdManager.adsConfig, AdManager.nativeAltIds[0], AdManager.nativeExtraIds[0],
									AdManager.nativeReserveIds[0], AdManager.nativeSpareIds[0], AdManager.adsOption, AdManager.nativePartnerIds[0], AdManager.nativeRefreshIds[randomNumber1]);

						}
						// Reposting itself here keeps the loop running every refreshDelay ms until
						// onPause removes it, whether or not ads were reloaded.
						handler.postDelayed(refreshRunnable, refreshDelay);
					}
				};
				handler.postDelayed(refreshRunnable, refreshDelay);
			}
		} catch (Exception e) {
			e.getMessage();
		}
		super.onResume();
	}
}
