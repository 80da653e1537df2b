/*
 * Shows one level of a bank, state, district and branch picker read from text assets under
 * IFSC_Code, and returns the tapped entry to the caller. onCreate reads TYPE and the names chosen
 * at earlier levels from the launching Intent, sets the toolbar title, fills items through
 * loadItems, then wraps a BankListAdapter over items in an ad-inserting adapter. The items list is
 * shared by loading, the adapter and onItemClick, so a clicked position indexes it directly. A tap
 * on a non-empty entry sets result code 100 with SELECTED_ITEM and closes the screen.
 */
package com.application.system.requirements.bank.ACT;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.system.requirements.bank.NetworkConn.BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import adapter.RecyclerItemClickListener;
import ads.AdManager;
import nativeads.AdapterBuilder;
import app.res.ViewIds;

@SuppressLint("WrongConstant")
public class CALCULATOR_IFSCActivity2 extends BaseActivity implements RecyclerItemClickListener {
    private RecyclerView recyclerView;
    /**
     * Backing list for the adapter and for onItemClick; only loadItems clears and refills it, and
     * that happens before the adapter is built.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * listType picks the level (BANK, STATE, DISTRICT or BRANCH, matched ignoring case); the three
     * names come from the Intent and select the asset file and the entry inside it.
     */
    private String listType,  bankName,  stateName,  districtName;

    ImageView backButton;
    TextView toolbarTitle, emptyView;

    private void loadItems() {
        items.clear();
        try {
            if (listType.equalsIgnoreCase("BANK")) {
                AssetManager assetManager = getAssets();
                // Each asset under IFSC_Code is one bank, and its name loses the .txt part; for
                // example, a file X.txt is listed as X.
                String[] list = assetManager.list("IFSC_Code");
                if (list != null) {
                    if (list.length > 0) {
                        for (String s : list) {
                            if (s.contains(".txt")) {
                                s = s.replace(".txt", "");
                            }
                            items.add(s);
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } else if (listType.equalsIgnoreCase("STATE")) {
                AssetManager assetManager = getAssets();
                try (InputStreamReader bReader = new InputStreamReader(assetManager.open("IFSC_Code/" + bankName + ".txt"), "UTF-8");
                     BufferedReader reader = new BufferedReader(bReader)) {
                    String line1 = reader.readLine();
                    // Only the first line is read, so 'A*B*C' gives three states. An empty line
                    // yields one empty entry, and onItemClick ignores taps on it.
                    String[] items1 = line1.split("\\*");
                    items.addAll(Arrays.asList(items1));
                    Log.d("tytyt", items.size() + "");
                }
            } else if (listType.equalsIgnoreCase("DISTRICT")) {
                AssetManager assetManager = getAssets();
                try (InputStreamReader bReader = new InputStreamReader(assetManager.open("IFSC_Code/" + bankName + ".txt"), "UTF-8");
                     BufferedReader reader = new BufferedReader(bReader)) {
                    String line1 = reader.readLine();
                    // The second read skips the state line, so line1 then holds the district line.
                    line1 = reader.readLine();
                    String[] items1 = line1.split("\\*\\*");
                    if (items1.length > 0) {
                        for (String s : items1) {
                            // The loop stops at the first hit. An entry is taken only if its key is
                            // stateName.
                            if (s.startsWith(stateName + "->")) {
                                // For 'S->D1*D2', the text after '->' is 'D1*D2', which gives D1
                                // and D2. Because the prefix test includes '->', state S does not
                                // match an entry for S2.
                                String[] subItems = s.split("->")[1].split("\\*");
                                items.addAll(Arrays.asList(subItems));
                                break;
                            }
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            } else if (listType.equalsIgnoreCase("BRANCH")) {
                AssetManager assetManager = getAssets();
                try (InputStreamReader bReader = new InputStreamReader(assetManager.open("IFSC_Code/" + bankName + ".txt"), "UTF-8");
                     BufferedReader reader = new BufferedReader(bReader)) {
                    String line1 = reader.readLine();
                    line1 = reader.readLine();
                    line1 = reader.readLine();
                    String[] items1 = line1.split("\\*\\*");
                    if (items1.length > 0) {
                        for (String s : items1) {
                            // The key needs both names. With state S and district D, 'S->D->B1*B2'
                            // splits on '->' into [S, D, B1*B2], and index 2 then splits into B1
                            // and B2.
                            if (s.startsWith(stateName + "->" + districtName + "->")) {
                                String[] subItems = s.split("->")[2].split("\\*");
                                items.addAll(Arrays.asList(subItems));
                                break;
                            }
                        }
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // missing or malformed asset: the list stays as loaded so far
        }
    }

    /**
     * Returns true for null or a zero-length string; text made only of spaces counts as non-empty.
     */
    public static boolean isNullOrEmpty(String value) {
        if(value != null && !value.isEmpty())
            return false;
        return true;
    }

    private void updateListVisibility() {
        if(items != null && !items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Empty entries, such as the one a blank asset line produces, are not returned, so such a
        // tap does nothing.
        String item_name = items.get(position);
        if (!isNullOrEmpty(item_name)) {
            Intent intent = new Intent();
            intent.putExtra("SELECTED_ITEM", item_name);
            // Result code 100 carries the chosen text under the SELECTED_ITEM extra.
            setResult(100, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bankbalance_activity_i_f_s_c2);
        emptyView = findViewById(ViewIds.gone);
        // An extra that is missing from the Intent reads as null. A null TYPE still titles the
        // screen as a bank list, but loadItems then loads nothing.
        listType = getIntent().getStringExtra("TYPE");
        bankName = getIntent().getStringExtra("BANK_NAME");
        stateName = getIntent().getStringExtra("STATE_NAME");
        districtName = getIntent().getStringExtra("DISTRICT_NAME");

        toolbarTitle = findViewById(ViewIds.toolbar_text);
        backButton = findViewById(ViewIds.iv_back);

        if (isNullOrEmpty(listType)) {
            toolbarTitle.setText("Bank List");
        } else if (listType.equalsIgnoreCase("BANK")) {
            toolbarTitle.setText("Bank List");
        } else if (listType.equalsIgnoreCase("STATE")) {
            toolbarTitle.setText("State List");
        } else if (listType.equalsIgnoreCase("DISTRICT")) {
            toolbarTitle.setText("District List");
        } else if (listType.equalsIgnoreCase("BRANCH")) {
            toolbarTitle.setText("Branch List");
        }

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // Runs before the adapter is created, so the adapter starts with the filled list.
        loadItems();

        recyclerView = findViewById(ViewIds.recyclerViewList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The index is drawn over the banner-id array's length. If that banner slot is empty,
        // native id 0 is used; otherwise the native id at the same index is used.
        int randomKey = new Random().nextInt(AdManager.admobBannerIds.length);
        String bannerAdmobId = AdManager.admobBannerIds[randomKey].isEmpty() ? AdManager.admobNativeIds[0] : AdManager.admobNativeIds[randomKey];
        // Ads go in every 3 rows in the "small" style. The items field itself is passed, so the
        // adapter shows the list loaded above.
        AdapterBuilder adapter = AdapterBuilder.AdBuilder
                .create(bannerAdmobId, new BankListAdapter(this, items, "", this), "small")
                .setAdInterval(3)
                .build();
        recyclerView.setAdapter(adapter);
        // The list is shown or hidden here; an empty list also shows emptyView.
        updateListVisibility();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item goes back. Every selection returns true, whether this method
        // handles it or passes it to super.
        if (id == android.R.id.home) {
            onBackPressed();
            finish();
            return true;
        }
        super.onOptionsItemSelected(item);
        return true;
    }
}
