/*
 * Manages favorite currencies: a list of saved favorites priced against a base currency chosen
 * from a spinner, plus an add button that opens a currency picker. loadFavorites is the single
 * refresh path. It builds a new FavoriteRatesAdapter for the current baseCurrency, attaches it,
 * then reloads the favorites table. It runs on creation, on each user spinner change, and after
 * every insert attempt or successful delete. onItemClick serves two kinds of click: long clicks
 * come from the picker and carry a position in ConnectivityChecker.currencies, while other clicks
 * carry a position in the favorites list and delete that entry. The add button caps the list at 15
 * entries.
 */
package com.PelroTra.DivisionCalculator.DVCAL_CurrencyCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.ui.CurrencySpinnerAdapter;
import app.currency.ui.FavoriteRatesAdapter;
import app.database.CurrencyDatabase;

import ads.AdManager;

import com.PelroTra.DivisionCalculator.DVCAL_BaseActivity;
import com.PelroTra.DivisionCalculator.R;

import utils.ConnectivityChecker;
import currency.CurrencyPickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.AdHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.currency.model.Currency2;
import app.currency.model.HistoryListener;

@SuppressLint("WrongConstant")
public class DVCAL_currency_FavoritesActivity extends DVCAL_BaseActivity implements HistoryListener {

    RecyclerView favoritesView;
    Spinner currencySpinner;
    /**
     * Swallows the first onItemSelected call, which reports the preset selection rather than a
     * user choice, so opening the screen does not rebuild the list a second time.
     */
    boolean ignoreFirstSelection = true;
    private RecyclerView favoritesList;
    /**
     * Base currency code handed to each new FavoriteRatesAdapter; only the spinner changes it.
     */
    String baseCurrency = "USD";
    /**
     * Replaced, not updated in place, by every loadFavorites; the duplicate check and deletes read
     * whichever list the latest load produced.
     */
    public List<Currency2> favorites = new ArrayList<>();
    private FavoriteRatesAdapter favoritesAdapter;
    /**
     * Code of the currency most recently long-clicked in the picker.
     */
    String pickedCurrency = "AED";
    /**
     * Created by the add button; the long-click branch of onItemClick dismisses it, so that branch
     * expects the picker to have been opened first.
     */
    CurrencyPickerDialog pickerDialog;
    /**
     * Kept so later loadFavorites calls from click callbacks receive the same bundle onCreate
     * passed in.
     */
    Bundle savedState;
    /**
     * Static, so shared by every instance; set to true at the end of each onItemClick and never
     * reset in this class.
     */
    public static boolean callbackHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dvcal_currency_activity_favorites);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_color));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // loadFavorites must run before initViews, which reads favorites.size() to decide whether
        // to show the list.
        loadFavorites(savedInstanceState);
        initViews(savedInstanceState);
    }


    public void loadFavorites(Bundle savedInstance) {
        favoritesList = findViewById(R.id.rv_favorites);
        // Each call makes a new adapter carrying the current baseCurrency; it first receives the
        // list from the previous load and gets the fresh rows through replaceItems below.
        favoritesAdapter = new FavoriteRatesAdapter(favorites, this, false,baseCurrency);
        favoritesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        favoritesList.setItemAnimator(new DefaultItemAnimator());

        try {
            favoritesList.setAdapter(favoritesAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.savedState = savedInstance;

        favorites = CurrencyDatabase.getInstance(this).getFavorites();
        Log.e("history_data", favorites.size() + "");
        if (favoritesAdapter != null) {
            favoritesAdapter.replaceItems(favorites);
        }
    }


    public void initViews(final Bundle savedInstanceState) {
        final CircleImageView cimageFrom = findViewById(R.id.fromImage);
        TextView txtFromView = findViewById(R.id.fromTextview);
        TextView txtToView = findViewById(R.id.toTextview);
        CircleImageView cimageTo = findViewById(R.id.toImageView);
        LinearLayout llItemView = findViewById(R.id.ll_item_view);
        favoritesView = findViewById(R.id.rv_favorites);
        // favoritesView is the same rv_favorites view as favoritesList; it is made visible only
        // when at least one favorite was loaded, otherwise its visibility stays as the layout set
        // it.
        if (favorites.size() != 0) {
            favoritesView.setVisibility(View.VISIBLE);
        }
        currencySpinner = findViewById(R.id.spinner);

        // Uses reflection on Spinner's private mPopup to cap the dropdown at 800 px. The adapter is
        // set after the try, so a caught failure only leaves the dropdown's height alone.
        try {
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(currencySpinner);

            // Set popupWindow height to 800px
            popupWindow.setHeight(800);
        } catch (
                ClassCastException | IllegalAccessException |
                        NoClassDefFoundError | NoSuchFieldException e) {
            // silently fail...
        }
        // The spinner shows ConnectivityChecker.currencies, the same list onItemSelected indexes,
        // so a selected position maps straight to a currency code.
        CurrencySpinnerAdapter adapter = new CurrencySpinnerAdapter(
                getApplicationContext(), this, R.layout.dvcal_currency_spinner_item, ConnectivityChecker.currencies);

        currencySpinner.setAdapter(adapter);

        // Preselects position 150 before the listener is attached; the callback this produces is
        // the one ignoreFirstSelection skips.
        currencySpinner.setSelection(150);
        currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View v, int position, long id) {
                if (ignoreFirstSelection) {
                    ignoreFirstSelection = false;
                } else {
                    // E.g. choosing position 3 sets baseCurrency to the code of the fourth
                    // currency, and loadFavorites then rebuilds the adapter with that base.
                    baseCurrency = ConnectivityChecker.currencies.get(position).getCode();
                    loadFavorites(savedInstanceState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        LinearLayout appScreenButton = findViewById(R.id.btnAdd);
        appScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At 15 or more favorites the user only gets an alert, and no picker opens.
                if (favorites.size() >= 15) {
                    AlertDialog alertDialog = new AlertDialog.Builder(DVCAL_currency_FavoritesActivity.this).create();
                    alertDialog.setTitle("Alert");
                    alertDialog.setMessage("Delete any Item to Add New");
                    alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    // The picker reports clicks through this listener, which forwards them
                    // unchanged to the activity's own onItemClick.
                    pickerDialog = new CurrencyPickerDialog(DVCAL_currency_FavoritesActivity.this, ConnectivityChecker.currencies, new HistoryListener() {
                        @Override
                        public void onItemClick(int id, boolean isLongClick) {
                            DVCAL_currency_FavoritesActivity.this.onItemClick(id, isLongClick);
                        }
                    });
                    // Makes the dialog window's background transparent so only its layout is
                    // drawn.
                    pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    pickerDialog.show();
                }


            }
        });
    }

    /**
     * Writes one row to tbl_favt with code, title and flag, returning whatever
     * CurrencyDatabase.insert returns; duplicates and the 15-item cap are handled by its callers,
     * not here.
     */
    public long insertFavorite(Context context, String currencyCode, String currencyTitle, String currencyFlag) {
        long result;
        ContentValues values = new ContentValues();
        values.put("currencyCode", currencyCode);
        values.put("currencyTitle", currencyTitle);
        values.put("currencyFlag", currencyFlag);
        result = CurrencyDatabase.getInstance(context).insert("tbl_favt", null, values);
        return result;
    }

    /**
     * Online, finish waits for the interstitial to close; offline it finishes at once. A thrown
     * exception's message is toasted only when the Showtoast preferences hold id "1".
     */
    @Override
    public void onBackPressed() {

        try {
            boolean connected = AdHelper.isConnected(this);
            if (connected) {
                AdManager.getInstance(DVCAL_currency_FavoritesActivity.this).showInterstitial(DVCAL_currency_FavoritesActivity.this, (ViewGroup) findViewById(R.id.interstial_container), new AdManager.AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                }, "", AdManager.interstitialMode);
            } else {
                finish();
            }
        } catch (Exception e) {
            e.getMessage();
            SharedPreferences prefs = getSharedPreferences("Showtoast", MODE_PRIVATE);
            String id = prefs.getString("id", "");
            if (id.equals("1")) {
                Toast.makeText(getApplicationContext(), "Click Catch=" + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows on return to the screen; the adapter exists because onCreate
        // has already run loadFavorites.
        favoritesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int id, boolean isLongClick) {

        // Long clicks add a favorite, and id indexes ConnectivityChecker.currencies.
        if (isLongClick) {

            pickedCurrency = ConnectivityChecker.currencies.get(id).getCode();
            String favgcurrency_title = ConnectivityChecker.currencies.get(id).getTitle();
            String favgflag = ConnectivityChecker.currencies.get(id).getFlag();
            int exists = 0;
            // Linear scan by code to reject duplicates: with favorites USD and EUR, picking EUR
            // sets exists to 1 and only the toast appears.
            for (int i = 0; i < favorites.size(); i++) {
                if (favorites.get(i).getCode().equals(pickedCurrency)) {
                    exists = 1;
                    break;
                }
            }
            if (exists == 0) {
                insertFavorite(getApplicationContext(), pickedCurrency, favgcurrency_title, favgflag);
                favoritesView.setVisibility(View.VISIBLE);
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), "Already Exist", Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
            }

            // The list is reloaded and the picker dismissed whether or not a row was inserted.
            loadFavorites(savedState);
            pickerDialog.dismiss();
        } else {
            // Short clicks delete: id is a position in favorites, turned into that favorite's
            // database id, and the list is reloaded only when deleteCurrency reports success.
            if (CurrencyDatabase.getInstance(getApplicationContext()).deleteCurrency("tbl_favt", favorites.get(id).getId())) {

                loadFavorites(savedState);
                if (favorites.size() == 0) {

                }
            }
        }
        callbackHandled = true;
    }
}
