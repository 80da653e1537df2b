/*
 * Fills one bankbalance_holiday_item row per BankInfo, reusing the bank model's fields for holiday
 * data: getHoliday gives the name, getDay and getMonth the date, getWeekday the weekday and
 * getName the state. The rows have no click handling.
 */
package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.PelroTra.DivisionCalculator.R;

import java.util.ArrayList;

import model.BankInfo;

/**
 * Rows of a state's bank holidays: the holiday, its day and month, its weekday and the state.
 */
public class HolidayAdapter extends RecyclerView.Adapter<HolidayAdapter.ViewHolder> {

    /**
     * Held as passed in; the row count follows its size.
     */
    ArrayList<BankInfo> holidays;
    Activity activity;

    public HolidayAdapter(ArrayList<BankInfo> holidays, Activity activity) {
        this.holidays = holidays;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.bankbalance_holiday_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankInfo holiday = holidays.get(position);
        holder.name.setText(holiday.getHoliday());
        // Day and month are joined with one space after the month is trimmed, so a day of 15 and a
        // month of " August" show as "15 August".
        holder.date.setText(holiday.getDay() + " " + holiday.getMonth().trim());
        holder.weekday.setText(holiday.getWeekday());
        holder.state.setText(holiday.getName());
    }

    @Override
    public int getItemCount() {
        return holidays.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, date, weekday, state;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.holiday_name);
            date = itemView.findViewById(R.id.holiday_date);
            weekday = itemView.findViewById(R.id.holiday_weekday);
            state = itemView.findViewById(R.id.holiday_state);
        }
    }
}
