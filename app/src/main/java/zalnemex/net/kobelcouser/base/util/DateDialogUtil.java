package zalnemex.net.kobelcouser.base.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;

/**
 * A date picker that answers the picked day as "yyyy-MM-dd".
 */
public class DateDialogUtil {

    private Activity activity;
    private int year;
    private int month;
    private int day;

    /**
     * @param initDate the day to start on, written as year年month月day日 with the month counted
     *                 from 0 as Calendar.MONTH gives it (12月2日 is written 11月2日); a text
     *                 without three numbers starts on today
     */
    public DateDialogUtil(Activity activity, String initDate) {
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        if (initDate != null) {
            Matcher matcher = Pattern.compile("(\\d+)\\D+(\\d+)\\D+(\\d+)").matcher(initDate);
            if (matcher.find()) {
                year = Integer.parseInt(matcher.group(1));
                month = Integer.parseInt(matcher.group(2));
                day = Integer.parseInt(matcher.group(3));
            }
        }
    }

    public DatePickerDialog datePicKDialog(final DateBackObjectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int pickedMonth, int pickedDay) {
                listener.onServiceBackObject(String.format("%d-%02d-%02d", pickedYear, pickedMonth + 1, pickedDay));
            }
        }, year, month, day);
        dialog.show();
        return dialog;
    }
}
