/*
 * Shows a month-by-month schedule of transfer plan entries as a list of rows, or an empty-state
 * view when there are none. onCreateView reads the shared static list
 * DVCAL_sipcal_STPCalculator.stpEntries and hands it to the inner adapter, so that list must be
 * filled before the view is created. The adapter inflates one row per entry, stripes the
 * backgrounds and derives a year number from the position. onResume keeps the soft keyboard hidden
 * while the screen shows.
 */
package sip.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import model.SipEntry;

import com.PelroTra.DivisionCalculator.R;
import com.PelroTra.DivisionCalculator.DVCAL_SIPCalculator.DVCAL_sipcal_STP.DVCAL_sipcal_STPCalculator;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SipTransferorFragment extends Fragment {
	ListView listView;
	View rootView;

	/**
	 * Supplies one row per SipEntry; getCount and getItem read the given list directly, and item
	 * ids are just positions.
	 */
	public class SipScheduleAdapter extends BaseAdapter {
		Context context;
		ArrayList<SipEntry> entries;
		/**
		 * Base year added to each row's year offset, so numbering starts at year 1.
		 */
		int rowNumber = 1;

		public SipScheduleAdapter(Context context, ArrayList<SipEntry> entries) {
			this.context = context;
			this.entries = entries;
		}

		@Override
		public int getCount() {
			return this.entries.size();
		}

		@Override
		public Object getItem(int position) {
			return this.entries.get(position);
		}

		@Override
		public long getItemId(int position) {
			return (long) position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is never reused.
			View singleItem = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.dvcal_sipcal_single_sip, parent, false);
			TextView tx_yr = (TextView) singleItem.findViewById(R.id.tx_yr);
			TextView tx_month = (TextView) singleItem.findViewById(R.id.tx_month);
			TextView tx_investment = (TextView) singleItem.findViewById(R.id.tx_investment);
			TextView tx_interest = (TextView) singleItem.findViewById(R.id.tx_interest);
			TextView tx_balanceB = (TextView) singleItem.findViewById(R.id.tx_balanceB);
			TextView tx_balanceE = (TextView) singleItem.findViewById(R.id.tx_balanceE);
			// Even positions get one background color and odd positions another, across all six
			// cells, giving alternating stripes.
			if (position % 2 == 0) {
				tx_yr.setBackgroundColor(Color.parseColor("#FCF3CF"));
				tx_month.setBackgroundColor(Color.parseColor("#FCF3CF"));
				tx_investment.setBackgroundColor(Color.parseColor("#FCF3CF"));
				tx_interest.setBackgroundColor(Color.parseColor("#FCF3CF"));
				tx_balanceB.setBackgroundColor(Color.parseColor("#FCF3CF"));
				tx_balanceE.setBackgroundColor(Color.parseColor("#FCF3CF"));
			} else {
				tx_yr.setBackgroundColor(Color.parseColor("#FDEBD0"));
				tx_month.setBackgroundColor(Color.parseColor("#FDEBD0"));
				tx_investment.setBackgroundColor(Color.parseColor("#FDEBD0"));
				tx_interest.setBackgroundColor(Color.parseColor("#FDEBD0"));
				tx_balanceB.setBackgroundColor(Color.parseColor("#FDEBD0"));
				tx_balanceE.setBackgroundColor(Color.parseColor("#FDEBD0"));
			}
			new DecimalFormat("#");
			// Year is rowNumber plus whole years elapsed: positions 0 to 11 give 1, position 12
			// gives 2, position 25 gives 3.
			tx_yr.setText(Integer.toString(this.rowNumber + position / 12));
			// The remaining cells show each entry's values as its getters return them, with no
			// formatting applied here.
			tx_month.setText(this.entries.get(position).getMonth());
			tx_balanceB.setText(this.entries.get(position).getBalanceBegin());
			tx_balanceE.setText(this.entries.get(position).getBalanceEnd());
			tx_interest.setText(this.entries.get(position).getInterest());
			tx_investment.setText(this.entries.get(position).getInvestment());
			return singleItem;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the soft keyboard each time the fragment resumes, not only the first time.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@SuppressLint({"WrongConstant"})
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(R.layout.dvcal_sipcal_fragment_transferor_detail_fragment, container, false);
		this.listView = (ListView) this.rootView.findViewById(R.id.list);
		LinearLayout nodata = (LinearLayout) this.rootView.findViewById(R.id.no_data);
		// Show the list when there are entries, otherwise the empty-state view
		if (DVCAL_sipcal_STPCalculator.stpEntries.size() > 0) {
			// The adapter gets the static list itself, so rows reflect the entries as they stand
			// when the view is created.
			this.listView.setAdapter(new SipScheduleAdapter(getContext(), DVCAL_sipcal_STPCalculator.stpEntries));
			nodata.setVisibility(View.GONE);
			this.listView.setVisibility(View.VISIBLE);
		} else {
			nodata.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
		}
		return this.rootView;
	}
}
