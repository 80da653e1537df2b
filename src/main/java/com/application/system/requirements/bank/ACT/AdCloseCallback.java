/*
 * Starts the stored intent from the search watcher's activity once the interstitial ad is closed,
 * so the navigation waits for the ad.
 */
package com.application.system.requirements.bank.ACT;

import android.content.Intent;

import ads.AdManager;

class AdCloseCallback implements AdManager.AdCloseListener {

    final SearchTextWatcher watcher;
    final Intent intent;

    AdCloseCallback(SearchTextWatcher watcher, Intent intent) {
        this.watcher = watcher;
        this.intent = intent;
    }
    
    @Override
    public void onAdClosed() {
        watcher.activity.startActivity(intent);
    }
    
}
