/*
 * Forwards a bank chosen from the filtered search list to the watcher's openDetails, which shows
 * the ad and opens the details screen.
 */
package com.application.system.requirements.bank.ACT;

import model.BankInfo;

class SearchItemClickListener implements BankListAdapter.OnBankSelectedListener {

    final SearchTextWatcher watcher;

    SearchItemClickListener(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void onBankSelected(BankInfo item) {
        watcher.openDetails(item);
    }
    
}
