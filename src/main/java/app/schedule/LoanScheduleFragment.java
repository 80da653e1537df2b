/*
 * Builds a month-by-month loan repayment schedule from figures passed in at construction, shows it
 * as four columns of text views, and can export it to a spreadsheet and hand that file to a send
 * chooser. The constructor packs the figures into the arguments bundle and onCreate reads them
 * back, so a recreated fragment starts from the same inputs. onCreateView walks the months,
 * updating the shared balance field and appending one StateAdapter per month to rows. The export
 * later reads only that list and the summary fields. Sharing runs the export in a background task,
 * then builds the email intent on the main thread.
 */
package app.schedule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import com.PelroTra.DivisionCalculator.R;

import jxl.Workbook;
import jxl.WorkbookSettings;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableHyperlink;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import util.StateAdapter;

public class LoanScheduleFragment extends Fragment {

    /**
     * Interest and principal of the month most recently computed in onCreateView, rounded to one
     * decimal when not whole; they only carry values between steps of that loop.
     */
    double interestPart;
    double principalPart;
    Button cancelButton;
    ImageView shareView;
    CancelListener cancelListener;
    /**
     * One entry per schedule month, in order. onCreateView fills it and exportSpreadsheet reads
     * it, so spreadsheet month i comes from entry i-1.
     */
    ArrayList<StateAdapter> rows = new ArrayList<StateAdapter>();
    /**
     * balance starts equal to principal and is reduced month by month in onCreateView, while
     * principal keeps the original amount for the spreadsheet summary.
     */
    double principal, tenureMonths, emi, totalInterest, monthlyRate, balance;
    private double interestRate;
    private File excelFile, outputDir;

    public LoanScheduleFragment(double tenureMonths, double monthlyRate, double balance, double emi,
                            double totalInterest, int day, int month, int year, double rate) {
        super();
        this.tenureMonths = tenureMonths;
        this.interestRate = rate;   // ставка для вывода в таблицу
        this.monthlyRate = monthlyRate;
        this.balance = balance;
        this.principal = balance;
        this.emi = emi;
        this.totalInterest = totalInterest;
        int numYearsAtStart = ((int) (month + tenureMonths) - 1) / 12;
        Bundle args = new Bundle();
        // Order matters: onCreate reads index 0 as tenure, 1 as monthly rate, 2 as balance, 3 as
        // EMI, 4 as total interest and 5 as annual rate, so both places must change together.
        args.putDoubleArray("schedule", new double[]{tenureMonths, monthlyRate, balance, emi, totalInterest, rate});
        setArguments(args);
    }

    /** The framework recreates the fragment through this constructor; onCreate reads the figures back. */
    public LoanScheduleFragment() {
        // All-zero figures give a tenure of 0, so onCreateView's loop adds no months unless the
        // arguments carry other values.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double[] figures = requireArguments().getDoubleArray("schedule");
        tenureMonths = figures[0];
        monthlyRate = figures[1];
        // Both fields start from the same amount; only balance is then reduced by the schedule
        // loop.
        balance = principal = figures[2];
        emi = figures[3];
        totalInterest = figures[4];
        interestRate = figures[5];
    }

    // Экспорт расчитанной графикной выплат в файл EXCEL
    private void exportSpreadsheet() {
        // Имя файла
        String fileName = "EmiSheet" + System.currentTimeMillis() + ".xls";
        // Путь к файлу - папка кэша на внешнем хранилище
        String outFilePath = requireContext().getExternalCacheDir().getAbsolutePath();

        // The millisecond timestamp in the name makes each export a new file in the app's external
        // cache folder, which sendEmail later attaches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Если текущая версия Android 11 (И выше) то
            if (!directoryExists(outFilePath)) {
                // Если дирректории не существует, создать её
                outputDir = new File(outFilePath);
                // On Android 11 and above the folder is created only when missing. mkdirs builds
                // any missing parents, and the following mkdir returns false once the folder
                // exists, so after a successful first call the second log reads "not created 2".
                if (outputDir.mkdirs()) {
                    Log.v("dir", "is created 1");
                } else {
                    Log.v("dir", "not created 1");
                }
                boolean mkdir = outputDir.mkdir();
                if (mkdir) {
                    Log.v("dir", "is created 2");
                } else {
                    Log.v("dir", "not created 2");
                }
            }
            // Файл с расширением - .xls

            excelFile = new File(outFilePath, fileName);
        } else {

            File outName = new File(outFilePath);
            // Below Android 11, mkdirs runs every time; it simply returns false when the folder
            // already exists.
            outName.mkdirs(); //Create parent Folder
            excelFile = new File(outName, fileName);
        }

        WorkbookSettings ws = new WorkbookSettings();
        // Fixes the locale for the jxl writer independently of the device locale.
        ws.setLocale(new Locale("en", "EN"));
        try {
            WritableWorkbook workbook = Workbook.createWorkbook(excelFile, ws);
            WritableSheet sheet = workbook.createSheet("Emi Sheet", 0);

// Заголовок
            // Шрифт размером 16
            WritableFont.FontName appColor = WritableFont.ARIAL;
            WritableFont headerFont = new WritableFont(appColor, 16);
            headerFont.setBoldStyle(WritableFont.BOLD);
            headerFont.setColour(Colour.DARK_BLUE);
            // Применить стиль шрифта для заголовка
            WritableCellFormat satTitle = new WritableCellFormat(headerFont);
            // jxl's mergeCells takes the column and row of the top-left cell, then the column and
            // row of the bottom-right cell, so the title occupies columns 1 to 5 of rows 0 to 1.
            sheet.mergeCells(1, 0, 5, 1);  // заголовок
            sheet.addCell(new Label(1, 0, "Loan Amortization Chart ", satTitle));
            sheet.addCell(new Label(6, 0, " ", satTitle));
            sheet.mergeCells(1, 2, 8, 1);
            sheet.addCell(new Label(2, 2, "This statistics is calculated by an android app My Financial Calculator"));

            // The link points to the app's store page, built from the package name at run time;
            // the constructor takes first column, first row, last column, last row.
            WritableHyperlink ssi = new WritableHyperlink(1, 4, 12, 1, new URL("https://play.google.com/store/apps/details?id=" + requireContext().getApplicationContext().getPackageName()));
            sheet.addHyperlink(ssi); // add the link to the sheet

            // Summary block: labels sit in columns 1 and 4 and values in columns 2 and 5, on rows
            // 6 to 8. Numbers are written as text rounded to whole units with %.0f, so 1234.5
            // shows as 1235.
            sheet.setColumnView(1, 20);
            sheet.addCell(new Label(1, 6, "Principle Amount"));
            sheet.setColumnView(2, 20);
            sheet.addCell(new Label(2, 6, String.format("%.0f", principal)));
            sheet.setColumnView(1, 20);
            sheet.addCell(new Label(1, 7, "Interest rate"));
            sheet.setColumnView(2, 20);
            sheet.addCell(new Label(2, 7, String.valueOf(interestRate)));
            sheet.setColumnView(1, 20);
            sheet.addCell(new Label(1, 8, "Loan Tenure(month)"));
            sheet.setColumnView(2, 20);
            sheet.addCell(new Label(2, 8, String.format("%.0f", tenureMonths)));
            sheet.setColumnView(4, 26);
            sheet.addCell(new Label(4, 6, "EMI(Monthly payment)"));
            sheet.setColumnView(5, 26);
            sheet.addCell(new Label(5, 6, String.format("%.0f", emi)));
            sheet.setColumnView(4, 26);
            sheet.addCell(new Label(4, 7, "Total Interest Payable"));
            sheet.setColumnView(5, 26);
            sheet.addCell(new Label(5, 7, String.format("%.0f", totalInterest)));
            sheet.setColumnView(4, 18);
            sheet.addCell(new Label(4, 8, "Total Amount"));
            sheet.setColumnView(5, 28);
            // Total amount is derived rather than stored: principal 100000 plus totalInterest
            // 20000 writes 120000.
            sheet.addCell(new Label(5, 8, String.format("%.0f", principal + totalInterest)));

            // Стиль таблицы Месяц..., ЕМИ...
            // Шрифт размером 16
            headerFont = new WritableFont(appColor, 16);
            headerFont.setBoldStyle(WritableFont.NO_BOLD);
            headerFont.setColour(Colour.WHITE);
            // Формат ячеек заголовков таблицы
            WritableCellFormat cf = new WritableCellFormat(headerFont);
            // Header cells of the schedule table share one format: white 16-point text on blue,
            // centred, with a thin border all round.
            cf.setBackground(Colour.BLUE);
            cf.setAlignment(Alignment.CENTRE);
            cf.setVerticalAlignment(VerticalAlignment.CENTRE);
            cf.setBorder(Border.ALL, BorderLineStyle.THIN);

            //Заголовки колонок
            sheet.addCell(new Label(1, 10, "Month", cf));
            sheet.addCell(new Label(2, 10, "EMI", cf));
            sheet.setColumnView(3, 26); // расширить колонку
            sheet.addCell(new Label(3, 10, "Principal", cf));
            sheet.addCell(new Label(4, 10, "Interest", cf));
            sheet.addCell(new Label(5, 10, "Ending Balance", cf));
            // Формат ячеек с данными
            WritableCellFormat cf2 = new WritableCellFormat();
            cf2.setAlignment(Alignment.CENTRE);
            cf2.setVerticalAlignment(VerticalAlignment.CENTRE);

            // Вывод данных в ячейки
            for (int i = 0; i < rows.size(); i++) {
                sheet.addCell(new Label(1, i + 11, String.valueOf(i + 1), cf2));
                // Each row repeats the fixed EMI field. Principal, interest and balance come from
                // the values stored per month, already rounded there to one decimal and rounded
                // here again to whole numbers.
                sheet.addCell(new Label(2, i + 11, String.format("%.0f", emi), cf2));
                sheet.addCell(new Label(3, i + 11, String.format("%.0f", rows.get(i).getPrincipal()), cf2));
                sheet.addCell(new Label(4, i + 11, String.format("%.0f", rows.get(i).getInterest()), cf2));
                sheet.addCell(new Label(5, i + 11, String.format("%.0f", rows.get(i).getBalance()), cf2));
            }


// all done
            workbook.write();
            workbook.close();
        } catch (IOException e) {
        } catch (WriteException e) {
            e.printStackTrace();
        } catch (NullPointerException ignored) {
        }
        Log.d("FILE", "" + excelFile.getAbsolutePath());

    }

    // Заготовка почты для отправки файла ЕКСЕЛЬ=Excel
    @SuppressLint("WrongConstant")
    private void sendEmail() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("application/excel");
        emailIntent.putExtra(
                android.content.Intent.EXTRA_EMAIL,
                new String[]{""});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Loan Repayment Schedule");
        // The body carries the same store link as the spreadsheet hyperlink, built from the
        // package name.
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "This statistics is calculated by an android app \"My Financial Calculator\"\nhttps://play.google.com/store/apps/details?id=" + requireContext().getApplicationContext().getPackageName());
        // Only logs whether the export produced a file; the intent is built either way.
        if (excelFile.exists()) {
            Log.v("Farmgraze", "Email file_exists!");
        } else {
            Log.v("Farmgraze", "Email file does not exist!");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // Android 6.0 и выше: файл через FileProvider
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app. excelFile must lie under a path that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            Uri photoUri = FileProvider.getUriForFile(requireContext(),
                    requireContext().getPackageName() + ".provider", excelFile);
            emailIntent.putExtra("android.intent.extra.STREAM", photoUri);

        }else{
            emailIntent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + excelFile));

        }
        // Гранд устанавливает разрешения для всех приложений, чтобы открыть
        // файл.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // The chooser lists apps that accept ACTION_SEND, and the read-grant flag lets the
            // chosen app open the content URI. Any exception from starting it is only printed, and
            // the share is dropped.
            startActivityForResult(Intent.createChooser(emailIntent, "Send mail..."), 99);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Проверить существует ли директория по адресу
    public boolean directoryExists(String baseDir) {
        // Returns true only when the path exists and is a directory; a regular file at that path
        // yields false.
        File path = new File(baseDir);
        // check for existing or not
        return (path.exists() && path.isDirectory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CancelListener; any other context makes this cast throw
        // ClassCastException when the fragment attaches.
        cancelListener = (CancelListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dvcal_financial_statistics, container, false);
        cancelButton = view.findViewById(R.id.cancel_action);
        shareView = view.findViewById(R.id.Share);
        // The four LinearLayouts are parallel columns. Each month adds exactly one 80-pixel-high
        // view to every column, so their rows line up by index.
        LinearLayout monthList = view.findViewById(R.id.months);
        LinearLayout interestList = view.findViewById(R.id.Interest);
        LinearLayout ballanceList = view.findViewById(R.id.Balance);
        LinearLayout principalList = view.findViewById(R.id.principal);

        // tenureMonths is a double, so 12 gives months 1 to 12, and a fractional tenure such as
        // 12.5 also stops at 12.
        for (int i = 1; i <= tenureMonths; i++) {

            TextView months = new TextView(getContext());
            months.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, 80));
            months.setText(String.valueOf(i));
            months.setGravity(Gravity.CENTER);
            monthList.addView(months);

            // Reducing-balance step: with balance 100000, monthlyRate 0.01 and emi 2000, interest
            // is 1000 and principal 1000, and the balance falls to 99000 for the next month.
            interestPart = monthlyRate * balance;

            TextView interest = new TextView(getContext());
            interest.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, 80));
            interest.setGravity(Gravity.CENTER);
            interestList.addView(interest);

            principalPart = emi - interestPart;

            // This local TextView named principal hides the principal field inside the loop; the
            // field itself is not changed here.
            TextView principal = new TextView(getContext());
            principal.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, 80));
            principal.setGravity(Gravity.CENTER);
            principalList.addView(principal);

            // balance is the shared field, so each month starts from the previous month's ending
            // balance, after the one-decimal rounding below.
            balance = balance - principalPart;

            TextView finalBalance = new TextView(getContext());
            finalBalance.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, 80));
            finalBalance.setGravity(Gravity.CENTER);
            ballanceList.addView(finalBalance);

            // Even months get the darker shade and odd months the lighter one, across all four
            // columns, striping the table.
            if (i % 2 == 0) {
                months.setBackgroundColor(Color.parseColor("#7A86D8"));
                finalBalance.setBackgroundColor(Color.parseColor("#7A86D8"));
                principal.setBackgroundColor(Color.parseColor("#7A86D8"));
                interest.setBackgroundColor(Color.parseColor("#7A86D8"));
            } else {
                months.setBackgroundColor(Color.parseColor("#B3B8C8"));
                finalBalance.setBackgroundColor(Color.parseColor("#B3B8C8"));
                principal.setBackgroundColor(Color.parseColor("#B3B8C8"));
                interest.setBackgroundColor(Color.parseColor("#B3B8C8"));
            }
            // Whole values show without a decimal point, so 1000.0 shows as 1000. Others are
            // rounded half-up to one decimal, so 823.456 becomes 823.5. That rounded value is what
            // gets stored and, for balance, carried into the next month.
            if (interestPart == (int) interestPart)
                interest.setText(String.valueOf(Integer.valueOf((int) interestPart)));
            else {
                interestPart = new BigDecimal(interestPart).setScale(1, RoundingMode.HALF_UP).doubleValue();
                interest.setText(String.valueOf(interestPart));
            }
            if (principalPart == (int) principalPart)
                principal.setText(String.valueOf(Integer.valueOf((int) principalPart)));
            else {
                principalPart = new BigDecimal(principalPart).setScale(1, RoundingMode.HALF_UP).doubleValue();
                principal.setText(String.valueOf(principalPart));
            }
            if (balance == (int) balance)
                finalBalance.setText(String.valueOf(Integer.valueOf((int) balance)));
            else {
                balance = new BigDecimal(balance).setScale(1, RoundingMode.HALF_UP).doubleValue();
                finalBalance.setText(String.valueOf(balance));
            }
            //Данные
            StateAdapter stateAdapter = new StateAdapter();
            stateAdapter.setPrincipal((float) principalPart);
            stateAdapter.setInterest((float) interestPart);
            stateAdapter.setBalance((float) balance);

            // добавление в лист
            rows.add(stateAdapter);
        }

        // Notifies the host first, then pops the back stack to remove this screen.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelListener.onCancel();
                getParentFragmentManager().popBackStack();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new task, which writes a fresh timestamped file.
                new SpreadsheetTask().execute();
            }
        });
        return view;
    }

    /**
     * Implemented by the hosting context; called when the user taps cancel, before this fragment
     * is popped.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Writes the spreadsheet off the main thread in doInBackground, then builds the email intent
     * in onPostExecute on the main thread. The send step therefore always follows a finished
     * export attempt.
     */
    private class SpreadsheetTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            //экспорт расчитанного графика в файл
            exportSpreadsheet();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            sendEmail();
        }
    }
}
