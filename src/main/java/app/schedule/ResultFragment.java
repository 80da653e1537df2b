package app.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.PelroTra.DivisionCalculator.R;

/**
 * The result card a calculator shows over its dimmed screen: the amount put in, the interest, the
 * maturity value, the term and the first and last dates. "Schedule" opens the month-by-month
 * LoanScheduleFragment on top of it; "Close" removes the card and asks the host to clear the dim.
 */
public class ResultFragment extends Fragment {

    /** The host activity: it dims its screen while the card is shown and clears it here. */
    public interface BlurListener extends LoanScheduleFragment.CancelListener {
        void applyBlur();

        /** The schedule closes back to this card, which keeps the dim until it closes itself. */
        @Override
        default void onCancel() {
        }
    }

    private double emi, tenureMonths, monthlyRate, principal, maturityValue, totalInterest;
    private int day, month, year;
    private String title;
    private BlurListener blurListener;

    public ResultFragment(double emi, double tenureMonths, double monthlyRate, double principal, double maturityValue,
                          double totalInterest, int day, int month, int year, String title) {
        // The figures travel in the arguments alone; onCreate sets the fields from them, on a
        // new card and on one the framework recreates.
        Bundle args = new Bundle();
        args.putDoubleArray("figures", new double[]{emi, tenureMonths, monthlyRate, principal, maturityValue, totalInterest});
        args.putIntArray("date", new int[]{day, month, year});
        args.putString("title", title);
        setArguments(args);
    }

    /** The framework recreates the card through this constructor; onCreate reads the figures back. */
    public ResultFragment() {
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double[] figures = requireArguments().getDoubleArray("figures");
        int[] date = requireArguments().getIntArray("date");
        this.emi = figures[0];
        this.tenureMonths = figures[1];
        this.monthlyRate = figures[2];
        this.principal = figures[3];
        this.maturityValue = figures[4];
        this.totalInterest = figures[5];
        this.day = date[0];
        this.month = date[1];
        this.year = date[2];
        this.title = requireArguments().getString("title");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        blurListener = (BlurListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dvcal_financial_result, container, false);
        ((TextView) view.findViewById(R.id.result_title)).setText(getString(R.string.fin_result_title, title));
        ((TextView) view.findViewById(R.id.result_principal)).setText(String.valueOf(principal));
        ((TextView) view.findViewById(R.id.result_interest)).setText(String.valueOf(totalInterest));
        ((TextView) view.findViewById(R.id.result_maturity)).setText(String.valueOf(maturityValue));
        ((TextView) view.findViewById(R.id.result_tenure)).setText(String.valueOf((int) tenureMonths));
        // the term ends tenureMonths after the first month; months run 1..12
        int last = (int) (month + tenureMonths);
        ((TextView) view.findViewById(R.id.result_dates)).setText(getString(R.string.fin_result_dates,
                day + "/" + month + "/" + year, day + "/" + ((last - 1) % 12 + 1) + "/" + (year + (last - 1) / 12)));

        Button schedule = view.findViewById(R.id.result_schedule);
        schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoanScheduleFragment fragment = new LoanScheduleFragment(tenureMonths, monthlyRate, principal, emi,
                        totalInterest, day, month, year, Math.round(monthlyRate * 1200 * 100) / 100.0);
                getParentFragmentManager().beginTransaction().addToBackStack(null)
                        .add(getId(), fragment, "TAG_FRAGMENT").commit();
            }
        });
        view.findViewById(R.id.result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                blurListener.applyBlur();
                getParentFragmentManager().popBackStack();
            }
        });
        return view;
    }
}
