/*
 * Shows a landing screen for the withdrawal plan calculator, with ads around its navigation.
 * onCreate fills the banner and native containers, using online ads picked at random from
 * AdManager's arrays or offline placeholders from AdHelper. When online it also preloads an
 * interstitial. The launch button and the back press both show that interstitial when online and
 * continue only from its close callback. onResume starts a refresh task on the shared handler that
 * reposts itself every refreshDelay milliseconds, and onPause removes it, so refreshing runs only
 * while the screen is in front.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_FinancialCalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_FinancialCalculator.DVCAL_financial_Calculations.DVCAL_financial_SWPActivity;
import com.PelroTra.DivisionCalculator.R;

import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_fi_withdrawalplan extends AppCompatActivity {
	/**
	 * Clickable view that opens DVCAL_financial_SWPActivity, bound in onCreate after the layout is
	 * set.
	 */
	ImageView withdrawalPlanButton;
	/**
	 * Created with no looper argument, so it posts to the looper of the thread that builds the
	 * activity, and the refresh task runs on that thread.
	 */
	Handler handler = new Handler();
	/**
	 * Holds the runnable from the most recent online onResume, so onPause can remove exactly what
	 * was posted; it stays null until then.
	 */
	Runnable refreshTask;
	/**
	 * Delay in milliseconds before the first refresh and between later refreshes: 15000 is 15
	 * seconds.
	 */
	int refreshDelay = 15000;

	@Override
	public void onBackPressed() {
		// The interstitial is shown only when online. Then the back press completes from the close
		// listener, so the screen closes only after the ad is dismissed. Offline it closes at once.
		try {
			if (AdHelper.isOnline(this)) {
				AdManager.getInstance(this).showInterstitial(
						this,
						findViewById(R.id.interstial_container),
            new AdManager.AdCloseListener() {
								@Override
								public void onAdClosed() {
									
									DVCAL_Content_fi_withdrawalplan.super.onBackPressed();
								}
							},
						"",
						AdManager.interstitialUnitId

				);
			}
			else {
				DVCAL_Content_fi_withdrawalplan.super.onBackPressed();
			}
		} catch (Exception e) {
			e.getMessage();
			// The catch path calls super.onBackPressed directly, so the screen still closes when
			// showing the ad throws.
			super.onBackPressed();
			// The exception text is toasted only when the "Showtoast" preferences hold "1" under
			// "id"; a missing key never matches.
			if (getSharedPreferences("Showtoast", Activity.MODE_PRIVATE).getString("id", "").equals("1")) {
				Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
			}  }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which look up the ad
		// containers in it.
		setContentView(R.layout.dvcal_activity_content_fi_withdrawalplan);
		// The dialog only informs the user; setup continues and reaches the offline branch below.
		if (!AdHelper.isOnline(this))
			new NoInternetDialog(this).show();
		try {
			if (AdHelper.isOnline(this)) {
				Random random = new Random();
				// Picks a random index in [0, bannerIds.length); with 3 ids it yields 0, 1 or 2.
				int ads = random.nextInt(AdManager.bannerIds.length);
				// An empty id at the chosen index falls back to bannerIds[0]; every other argument
				// comes from index 0 in both branches.
				if (AdManager.bannerIds[ads].isEmpty()) {
					AdManager.getInstance(this).showBanner(
							findViewById(R.id.banner_container),
							AdManager.bannerIds[0],
							AdManager.bannerNames[0],
							AdManager.bannerRefs[0],
							AdManager.bannerTags[0],
							AdManager.bannerCodes[0],
							AdManager.bannerExtras[0],
							AdManager.sharedConfigA,
							AdManager.sharedConfigB,
							AdManager.sharedConfigC,
							AdManager.bannerOptionsA[0],
							AdManager.bannerOptionsB[0],
							AdManager.bannerOptionsC[0],
							AdManager.bannerOptionsD[0],
							AdManager.bannerOptionsE[0],
							AdManager.bannerOptionsF[0],
							AdManager.bannerSlots[0]

					);
				}
				else {
					AdManager.getInstance(this).showBanner(
							findViewById(R.id.banner_container),
							AdManager.bannerIds[ads],
							AdManager.bannerNames[0],
							AdManager.bannerRefs[0],
							AdManager.bannerTags[0],
							AdManager.bannerCodes[0],
							AdManager.bannerExtras[0],
							AdManager.sharedConfigA,
							AdManager.sharedConfigB,
							AdManager.sharedConfigC,
							AdManager.bannerOptionsA[0],
							AdManager.bannerOptionsB[0],
							AdManager.bannerOptionsC[0],
							AdManager.bannerOptionsD[0],
							AdManager.bannerOptionsE[0],
							AdManager.bannerOptionsF[0],
							AdManager.bannerSlots[0]

					);
				}
				Random native_ads = new Random();
				// Native ads use the same selection: a random nativeIds index, replaced by 0 when
				// that entry is empty, and nativeFallbackIds[0] as the last argument in both
				// branches.
				int native_ads_id = native_ads.nextInt(AdManager.nativeIds.length);
				Log.e("#admob_kll", native_ads_id + "=" +
						AdManager.nativeFallbackIds.length);

				if (AdManager.nativeIds[ native_ads_id].isEmpty()) {
					AdManager.getInstance(this).showNativeBanner(
							"2",
							findViewById(R.id.banner_container_nt),
							AdManager.nativeIds[0],
							AdManager.nativeNames[0],
							AdManager.sharedConfigA,
							AdManager.nativeRefs[0],
							AdManager.nativeTags[0],
							AdManager.nativeCodes[0],
							AdManager.nativeExtras[0],
							AdManager.sharedConfigC,
							AdManager.nativeOptions[0],
							AdManager.nativeFallbackIds[0]
					);
				}
				else {
					AdManager.getInstance(this).showNativeBanner(
							"2",
							findViewById(R.id.banner_container_nt),
							AdManager.nativeIds[native_ads_id],
							AdManager.nativeNames[0],
							AdManager.sharedConfigA,
							AdManager.nativeRefs[0],
							AdManager.nativeTags[0],
							AdManager.nativeCodes[0],
							AdManager.nativeExtras[0],
							AdManager.sharedConfigC,
							AdManager.nativeOptions[0],
							AdManager.nativeFallbackIds[0]
					);
				}
				// Preloads the interstitial that the button and back press later show.
				AdManager.getInstance(this).loadInterstitial(this,findViewById(R.id.interstial_container),"");
			}
			else {
				// Offline placeholders go into the same two containers the online ads would use.
				AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
				AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
			}
		} catch (Exception e) {
			e.getMessage();
		}
		withdrawalPlanButton = findViewById(R.id.ln_withdrawalplan);
		//Click_Listeners
		withdrawalPlanButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Online, navigation waits for onAdClosed, so the calculator opens only after
					// the ad is dismissed; offline it opens at once.
					if (AdHelper.isOnline(DVCAL_Content_fi_withdrawalplan.this)) {
						AdManager.getInstance(DVCAL_Content_fi_withdrawalplan.this).showInterstitial(
								DVCAL_Content_fi_withdrawalplan.this,
								(ViewGroup) findViewById(R.id.interstial_container),
                new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent in = new Intent(DVCAL_Content_fi_withdrawalplan.this, DVCAL_financial_SWPActivity.class);
											startActivity(in);
										}
									},
								"",
								AdManager.interstitialUnitId

						);
					} else {
						Intent in = new Intent(DVCAL_Content_fi_withdrawalplan.this, DVCAL_financial_SWPActivity.class);
						startActivity(in);
					}
					} catch (Exception e) {
					e.getMessage();
					// Failures are swallowed; the toast follows the same "Showtoast" rule as the
					// back press.
					if (getSharedPreferences("Showtoast", Activity.MODE_PRIVATE).getString("id", "").equals("1")) {
						Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
					}  }
			}
		});
	}
	@Override
	protected void onPause() {
		try {
			// Removes the pending refresh so no ad is refreshed while the screen is paused.
			handler.removeCallbacks(refreshTask);
		}
		 catch (Exception e) {
		    e.printStackTrace();
		}
    super.onPause();
	}
	@Override
	protected void onResume() {
		try {
			// The loop starts only if the device is online at resume; offline, no task is posted.
			if (AdHelper.isOnline(this))
				handler.postDelayed((refreshTask = new Runnable() {
					@Override
					public void run() {
			// Refreshes only when AdManager.adStatus is non-null and equals "Awesome"; otherwise
			// this tick only reschedules.
			if (AdManager.adStatus!=null&&AdManager.adStatus.equals("Awesome")) {
				Random sslot = new Random();
				// Only the slot argument varies: with 4 slots the index is 0 to 3, while the id
				// and the other arguments stay at index 0.
				int ssroot = sslot.nextInt(AdManager.bannerSlots.length);
				AdManager.getInstance(DVCAL_Content_fi_withdrawalplan.this).refreshBanner(
						findViewById(R.id.banner_container),
						AdManager.bannerIds[0],
						AdManager.bannerNames[0],
						AdManager.bannerRefs[0],
						AdManager.bannerTags[0],
						AdManager.bannerCodes[0],
						AdManager.bannerExtras[0],
						AdManager.sharedConfigA,
						AdManager.sharedConfigB,
						AdManager.sharedConfigC,
						AdManager.bannerOptionsA[0],
						AdManager.bannerOptionsB[0],
						AdManager.bannerOptionsC[0],
						AdManager.bannerOptionsD[0],
						AdManager.bannerOptionsE[0],
						AdManager.bannerOptionsF[0],
						AdManager.bannerSlots[ssroot]

				);
				Random native_ads = new Random();
				// The native refresh varies only the fallback id, a random index into
				// nativeFallbackIds, and keeps nativeIds[0].
				int native_ads_id = native_ads.nextInt(AdManager.nativeFallbackIds.length);
				AdManager.getInstance(DVCAL_Content_fi_withdrawalplan.this).showNativeBanner(
						"2",
						findViewById(R.id.banner_container_nt),
						AdManager.nativeIds[0],
						AdManager.nativeNames[0],
						AdManager.sharedConfigA,
						AdManager.nativeRefs[0],
						AdManager.nativeTags[0],
						AdManager.nativeCodes[0],
						AdManager.nativeExtras[0],
						AdManager.sharedConfigC,
						AdManager.nativeOptions[0],
						AdManager.nativeFallbackIds[native_ads_id]
				);
			}
		// The task reposts itself, so it repeats every 15 seconds until onPause removes it, even
		// on ticks where the status check failed.
		handler.postDelayed(refreshTask, refreshDelay);
	}
}), refreshDelay);
		}
        catch (Exception e) { e.getMessage(); }
		super.onResume();
	}
}
