/*
 * Shows a landing screen for the simple GST calculator, with ads around its navigation. onCreate
 * fills the banner and native containers, using random online ads from AdManager's arrays or
 * AdHelper's offline placeholders. When online it also preloads an interstitial. The button opens
 * DVCAL_GST_SimpleCalcActivity, and back calls finish(); when online both happen only after the
 * interstitial closes. A self-reposting refresh task runs on the handler between onResume and
 * onPause.
 */
package com.PelroTra.DivisionCalculator.DVCAL_Contents.DVCAL_GSTCalculator;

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

import com.PelroTra.DivisionCalculator.DVCAL_GSTCalculator.DVCAL_GST_SimpleCalcActivity;
import com.PelroTra.DivisionCalculator.R;

import dialogs.NoInternetDialog;
import helpers.AdHelper;

import java.util.Random;

public class DVCAL_Content_gs_gst extends AppCompatActivity {
	/**
	 * Clickable view that opens DVCAL_GST_SimpleCalcActivity, bound in onCreate.
	 */
	ImageView gstButton;
	/**
	 * Created with no looper argument, so refresh callbacks run on the thread that builds the
	 * activity.
	 */
	Handler handler = new Handler();
	/**
	 * Holds the runnable from the latest online onResume, so onPause removes what was posted; it
	 * stays null before that.
	 */
	Runnable refreshTask;
	/**
	 * 15000 ms, that is 15 seconds, both before the first refresh and between later ones.
	 */
	int refreshDelay = 15000;

	@Override
	public void onBackPressed() {
		try {
			if (AdHelper.isOnline(this)) {
				AdManager.getInstance(this).showInterstitial(
						this,
						findViewById(R.id.interstial_container),
            new AdManager.AdCloseListener() {
								@Override
								public void onAdClosed() {
									
									// Back closes the screen with finish() from the close
									// callback, not through the superclass back handling.
									finish();
								}
							},
						"",
						AdManager.interstitialUnitId

				);
			}
			else {
				finish();
			}
		} catch (Exception e) {
			// Unlike the back press in the withdrawal plan screen, this catch does not close the
			// screen. A failure here leaves the user on the screen with at most a toast.
			e.getMessage();
			// The toast appears only when the "Showtoast" preferences store "1" under "id".
			if (getSharedPreferences("Showtoast", Activity.MODE_PRIVATE).getString("id", "").equals("1")) {
				Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
			}  }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the container lookups that follow.
		setContentView(R.layout.dvcal_activity_content_gs_gst);
		// The dialog only informs the user; execution continues into the offline branch.
		if (!AdHelper.isOnline(this))
			new NoInternetDialog(this).show();
		try {
			if (AdHelper.isOnline(this)) {
				Random random = new Random();
				// Random index in [0, bannerIds.length); for 2 ids it is 0 or 1.
				int ads = random.nextInt(AdManager.bannerIds.length);
				// An empty id at that index is replaced by bannerIds[0]; the other arguments use
				// index 0 in both branches.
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
				// Native selection mirrors the banner: a random nativeIds index, with 0 used when
				// that entry is empty, and nativeFallbackIds[0] in both branches.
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
				// Preloads the interstitial used by the button and by back.
				AdManager.getInstance(this).loadInterstitial(this,findViewById(R.id.interstial_container),"");
			}
			else {
				// Offline placeholders fill the same containers the online ads would.
				AdHelper.showOfflineBanner(this, findViewById(R.id.banner_container));
				AdHelper.showOfflineNative(this, findViewById(R.id.banner_container_nt));
			}
		} catch (Exception e) {
			e.getMessage();
		}
		gstButton = findViewById(R.id.lay_gsts);
		//Click_Listeners
		gstButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Online, the calculator starts from onAdClosed, after the ad is dismissed;
					// offline it starts immediately.
					if (AdHelper.isOnline(DVCAL_Content_gs_gst.this)) {
						AdManager.getInstance(DVCAL_Content_gs_gst.this).showInterstitial(
								DVCAL_Content_gs_gst.this,
								(ViewGroup) findViewById(R.id.interstial_container),
                new AdManager.AdCloseListener() {
										@Override
										public void onAdClosed() {
											Intent in = new Intent(DVCAL_Content_gs_gst.this, DVCAL_GST_SimpleCalcActivity.class);
											startActivity(in);
										}
									},
								"",
								AdManager.interstitialUnitId

						);
					} else {
						Intent in = new Intent(DVCAL_Content_gs_gst.this, DVCAL_GST_SimpleCalcActivity.class);
						startActivity(in);
					}
					} catch (Exception e) {
					e.getMessage();
					// Exceptions are swallowed; the text is toasted only under the "Showtoast"
					// rule.
					if (getSharedPreferences("Showtoast", Activity.MODE_PRIVATE).getString("id", "").equals("1")) {
						Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
					}  }
			}
		});
	}
	@Override
	protected void onPause() {
		try {
			// Stops the pending refresh while paused.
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
			// The loop is started only if the device is online when the screen resumes.
			if (AdHelper.isOnline(this))
				handler.postDelayed((refreshTask = new Runnable() {
					@Override
					public void run() {
			// A refresh happens only when adStatus equals "Awesome"; other ticks just reschedule.
			if (AdManager.adStatus!=null&&AdManager.adStatus.equals("Awesome")) {
				Random sslot = new Random();
				// Only the slot is random: with 3 slots the index is 0 to 2, and the other
				// arguments are fixed at index 0.
				int ssroot = sslot.nextInt(AdManager.bannerSlots.length);
				AdManager.getInstance(DVCAL_Content_gs_gst.this).refreshBanner(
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
				// Only the fallback id varies, a random index into nativeFallbackIds, while
				// nativeIds[0] stays fixed.
				int native_ads_id = native_ads.nextInt(AdManager.nativeFallbackIds.length);
				AdManager.getInstance(DVCAL_Content_gs_gst.this).showNativeBanner(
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
		// Reposting keeps the task repeating every 15 seconds until onPause removes it.
		handler.postDelayed(refreshTask, refreshDelay);
	}
}), refreshDelay);
		}
        catch (Exception e) { e.getMessage(); }
		super.onResume();
	}
}
