/*
 * Shows one bank's name, logo and three phone numbers, decoded from a JSON intent extra, and lets
 * the user dial or share each number. onCreate loads banner and native ads and preloads an
 * interstitial when online, then binds the views and fills them from the parsed BankInfo that
 * onClick later reads. onResume starts a handler task that reposts itself to reload both ads every
 * refreshDelay, and onPause cancels it. Leaving through back or the back icon shows the
 * interstitial first when online.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.google.gson.Gson;
import com.PelroTra.DivisionCalculator.R;

import java.util.Random;

import ads.AdManager;
import dialogs.NoInternetDialog;
import app.res.ViewIds;
import model.BankInfo;
import network.NetworkUtils;

@SuppressLint("WrongConstant")
public class CALCULATOR_BalanceDetailsActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton,shareButton,shareButton1,shareButton2;
    ImageView bankImage;
    TextView bankNameView,numberView1,numberView2,numberView3,toolbarText;

    LinearLayout collection1Layout,collection2Layout,collection3Layout;
    /**
     * Set in onCreate from the "myjson" extra and read by onClick; the listeners are attached in
     * onCreate, so clicks always find it assigned.
     */
    BankInfo details;

    /**
     * Created during activity construction on the main thread, so the posted refresh runs on the
     * UI thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds between ad reloads: 15000 ms is 15 seconds, used for the first post and for
     * every repost.
     */
    int refreshDelay = 15000;
    /**
     * Keeps the most recently posted refresh runnable so onPause can remove it from the handler.
     */
    Runnable refreshTask;

    /**
     * "NA" marks a missing number and produces a toast instead of an intent; otherwise the dialer
     * opens prefilled through a tel: URI, which does not place the call.
     */
    public void dialNumber(String phoneNo){
        if("NA".equals(phoneNo)){
            Toast.makeText(CALCULATOR_BalanceDetailsActivity.this, "Number Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        startActivity(intent);
    }

    /**
     * Same "NA" check as dialNumber; otherwise the number is sent as plain text through a chooser
     * titled with the number itself.
     */
    public void shareNumber(String phoneNo){
        if("NA".equals(phoneNo)){
            Toast.makeText(CALCULATOR_BalanceDetailsActivity.this, "Number Not Found!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, phoneNo);
        startActivity(Intent.createChooser(intent, phoneNo));
    }

    @Override
    public void onBackPressed() {
        // finish() follows when the interstitial closes, or runs at once when offline.
        try {
            if (NetworkUtils.isConnected(CALCULATOR_BalanceDetailsActivity.this)){
                AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this).showInterstitial(
                        CALCULATOR_BalanceDetailsActivity.this,
                        findViewById(ViewIds.interstial_container),
                        new AdManager.AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        },
                        "", AdManager.interstitialId);
            }else {
                finish();
            }
        }catch(Exception e){
            e.getMessage();
            // Any exception in the back flow is swallowed, and finish() is not reached here; the
            // message is toasted only when the "Showtoast" preferences hold id "1".
            SharedPreferences editor = getSharedPreferences("Showtoast", Activity.MODE_PRIVATE);
            String id = editor.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch="+ e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the action: the three row layouts dial and the three share
        // icons share the first, second or third number. The back icon routes through
        // onBackPressed so it gets the same ad-then-finish flow.
        if(v.getId()==ViewIds.coll1){
            dialNumber(details.getFirstNumber());
        }
        else if(v.getId()==ViewIds.coll2){
            dialNumber(details.getSecondNumber());
        }
        else if(v.getId()==ViewIds.coll3){
            dialNumber(details.getThirdNumber());
        }
        else if(v.getId()==ViewIds.iv_back){
            onBackPressed();
        }
        else if(v.getId()==ViewIds.share){
            shareNumber(details.getFirstNumber());
        }
        else if(v.getId()==ViewIds.share1){
            shareNumber(details.getSecondNumber());

        }
        else if(v.getId()==ViewIds.share2){
            shareNumber(details.getThirdNumber());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankbalance_activity_balance_ditails);
        // Offline only shows a dialog; onCreate still binds the views and data, and the block
        // below shows offline content instead of ads.
        if (!NetworkUtils.isConnected(this)){
            NoInternetDialog noInternetDialog = new NoInternetDialog(this);
            noInternetDialog.show();
        }
        // Any failure in ad setup is caught and dropped so the view binding after it still runs;
        // for example, Random.nextInt throws IllegalArgumentException when an id array is empty.
        try {
            if (NetworkUtils.isConnected(CALCULATOR_BalanceDetailsActivity.this)) {
                // A random banner id is drawn, and an empty entry falls back to index 0. Example:
                // with three ids and index 2 drawn, an empty bannerIds[2] loads bannerIds[0],
                // otherwise bannerIds[2] is used. Every other argument uses index 0.
                int Sizebann = new Random().nextInt(AdManager.bannerIds.length);
                if (AdManager.bannerIds[Sizebann].isEmpty()) {
                    AdManager adManager = AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this);
                    ViewGroup bannerContainer = findViewById(ViewIds.banner_container);
                    adManager.loadBanner(bannerContainer, AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerPlacementIds[0],
                            AdManager.bannerAppIds[0], AdManager.bannerUnitKeys[0], AdManager.bannerZoneIds[0], AdManager.commonAdConfig
                            , AdManager.bannerOptions, AdManager.commonAdOptions, AdManager.bannerNetworkIds[0], AdManager.bannerSlotIds[0],
                            AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0],
                            AdManager.bannerProviderIds[0], AdManager.bannerRefreshIds[0]);
                } else {
                    AdManager adManager = AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this);
                    ViewGroup bannerContainer = findViewById(ViewIds.banner_container);
                    adManager.loadBanner(bannerContainer, AdManager.bannerIds[Sizebann], AdManager.bannerFallbackIds[0], AdManager.bannerPlacementIds[0],
                            AdManager.bannerAppIds[0], AdManager.bannerUnitKeys[0], AdManager.bannerZoneIds[0], AdManager.commonAdConfig
                            , AdManager.bannerOptions, AdManager.commonAdOptions, AdManager.bannerNetworkIds[0], AdManager.bannerSlotIds[0],
                            AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0],
                            AdManager.bannerProviderIds[0], AdManager.bannerRefreshIds[0]);
                }
                // The native ad uses the same random pick and the same fallback to index 0 on an
                // empty entry; the log records the drawn index against the length of
                // nativeRefreshIds.
                int  Sizenative = new Random().nextInt(AdManager.nativeIds.length);
                Log.e("#admob_kll", Sizenative + "=" + AdManager.nativeRefreshIds.length);
                if (AdManager.nativeIds[Sizenative].isEmpty()) {
                    AdManager adManager = AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this);
                    ViewGroup nativeContainer = findViewById(ViewIds.banner_container_native);
                    adManager.loadNative("2", nativeContainer, AdManager.nativeIds[0],
                            AdManager.nativeFallbackIds[0], AdManager.commonAdConfig, AdManager.nativePlacementIds[0],
                            AdManager.nativeAppIds[0], AdManager.nativeUnitKeys[0], AdManager.nativeZoneIds[0],
                            AdManager.commonAdOptions, AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[0]);
                } else {
                    AdManager adManager = AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this);
                    ViewGroup nativeContainer = findViewById(ViewIds.banner_container_native);
                    adManager.loadNative("2", nativeContainer, AdManager.nativeIds[Sizenative],
                            AdManager.nativeFallbackIds[0], AdManager.commonAdConfig, AdManager.nativePlacementIds[0],
                            AdManager.nativeAppIds[0], AdManager.nativeUnitKeys[0], AdManager.nativeZoneIds[0],
                            AdManager.commonAdOptions, AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[0]);
                }
                // The interstitial is prepared with the same container that onBackPressed later
                // passes to showInterstitial.
                AdManager adManager = AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this);
                ViewGroup interstitialContainer = findViewById(ViewIds.interstial_container);
                adManager.preloadInterstitial(CALCULATOR_BalanceDetailsActivity.this, interstitialContainer, "");
            } else {
                // Offline, the native container gets offline content from NetworkUtils instead of
                // an ad.
                ViewGroup viewGroup = findViewById(ViewIds.banner_container_native);
                NetworkUtils.showOfflineContent(this, viewGroup);
            }
        } catch (Exception e) {
            e.getMessage();
        }

        // Lookups and listeners come after the ad block, which swallows its own failures, so they
        // run whether online or offline; all seven clickable views route to onClick.
        shareButton=findViewById(ViewIds.share);
        shareButton1=findViewById(ViewIds.share1);
        shareButton2=findViewById(ViewIds.share2);
        collection1Layout=findViewById(ViewIds.coll1);
        collection2Layout=findViewById(ViewIds.coll2);
        collection3Layout=findViewById(ViewIds.coll3);
        bankImage=findViewById(ViewIds.bank_img);
        bankNameView=findViewById(ViewIds.bank_name);
        numberView1=findViewById(ViewIds.n1);
        numberView2=findViewById(ViewIds.n2);
        numberView3=findViewById(ViewIds.n3);
        toolbarText=findViewById(ViewIds.toolbar_text);
        backButton=findViewById(ViewIds.iv_back);

        shareButton.setOnClickListener(this);
        shareButton1.setOnClickListener(this);
        shareButton2.setOnClickListener(this);
        collection1Layout.setOnClickListener(this);
        collection2Layout.setOnClickListener(this);
        collection3Layout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        toolbarText.setText("Bank Number Information");

        Gson gson = new Gson();
        // Precondition: the launching intent carries a "myjson" extra holding BankInfo JSON, since
        // the lines below dereference the result.
        details = gson.fromJson(getIntent().getStringExtra("myjson"), BankInfo.class);

        bankNameView.setText(details.getName());
        numberView1.setText(details.getFirstNumber());
        numberView2.setText(details.getSecondNumber());
        numberView3.setText(details.getThirdNumber());

        bankImage.setImageResource(details.getImageRes());

    }


    @Override
    protected void onResume() {
        try {
           // The task is posted only if the device is online at resume time; otherwise no refresh
           // runs until a later onResume finds a connection.
           if(NetworkUtils.isConnected(CALCULATOR_BalanceDetailsActivity.this)){
               // Reloads the banner and native ads periodically while ads are active.
               handler.postDelayed(refreshTask = new Runnable() {
                   public void run() {
                       // Ads reload only while AdManager.adStatus equals "Awesome"; otherwise the
                       // tick only reposts. The banner always uses bannerIds[0] with a randomly
                       // drawn refresh id, and the native ad uses nativeIds[0] with a randomly
                       // drawn refresh id.
                       if (AdManager.adStatus != null && AdManager.adStatus.equals("Awesome")) {
                           int  Sizenative =  new Random().nextInt(AdManager.bannerRefreshIds.length);
                           AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this).loadBanner(findViewById(ViewIds.banner_container),
                                   AdManager.bannerIds[0], AdManager.bannerFallbackIds[0], AdManager.bannerPlacementIds[0],
                                   AdManager.bannerAppIds[0], AdManager.bannerUnitKeys[0], AdManager.bannerZoneIds[0], AdManager.commonAdConfig
                                   , AdManager.bannerOptions, AdManager.commonAdOptions, AdManager.bannerNetworkIds[0], AdManager.bannerSlotIds[0],
                                   AdManager.bannerMediationIds[0], AdManager.bannerPartnerIds[0], AdManager.bannerVendorIds[0],
                                   AdManager.bannerProviderIds[0], AdManager.bannerRefreshIds[Sizenative]);
                           int Sizebannn= new Random().nextInt(AdManager.nativeIds.length);
                           AdManager.getInstance(CALCULATOR_BalanceDetailsActivity.this)
                                   .loadNative("2", (ViewGroup) findViewById(ViewIds.banner_container_native),
                                           AdManager.nativeIds[0], AdManager.nativeFallbackIds[0],
                                           AdManager.commonAdConfig, AdManager.nativePlacementIds[0], AdManager.nativeAppIds[0],
                                           AdManager.nativeUnitKeys[0], AdManager.nativeZoneIds[0], AdManager.commonAdOptions,
                                           AdManager.nativeNetworkIds[0], AdManager.nativeRefreshIds[Sizebannn]);
                       }
                       // The task reposts whether or not ads were reloaded, so it ticks every 15
                       // seconds until onPause removes it.
                       handler.postDelayed(refreshTask, refreshDelay);
                   }
               }, refreshDelay);
           }

        } catch (Exception e) {
            e.getMessage();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // Removing the latest refreshTask stops the chain so no reload runs while paused; each
            // onResume starts a fresh chain.
            handler.removeCallbacks(refreshTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
