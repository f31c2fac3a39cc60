/*
 * Builds and shows a dialog with a date picker above a 24-hour time picker, starting from a given
 * moment or from now, and on confirm writes the chosen minute into a TextView. The constructor
 * fixes the start moment, the toast used for refusals and whether past moments are refused, and
 * dateTimePicKDialog reads these each time it is called. When past moments are refused, confirming
 * an earlier minute shows a message through showToast and leaves the TextView unchanged.
 */
package zalnemex.net.kobelcouser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * A date and time picker that writes the picked moment into a TextView as "yyyy-MM-dd HH:mm".
 */
public class DateTimePickDialogUtil {

    /**
     * The same pattern parses the start moment and writes the result, so text this dialog wrote
     * can be passed back in as initDateTime.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private Activity activity;
    private String initDateTime;
    private Toast toast;
    private boolean noEarlierThanNow;

    /**
     * @param initDateTime     the moment to start on ("yyyy-MM-dd HH:mm"); empty starts on now
     * @param toast            shows the refusal of a moment before now
     * @param noEarlierThanNow true refuses a moment before now; false lets the past be picked
     */
    public DateTimePickDialogUtil(Activity activity, String initDateTime, Toast toast, boolean noEarlierThanNow) {
        this.activity = activity;
        this.initDateTime = initDateTime;
        this.toast = toast;
        this.noEarlierThanNow = noEarlierThanNow;
    }

    public AlertDialog dateTimePicKDialog(final TextView inputDate) {
        Calendar calendar = Calendar.getInstance();
        if (initDateTime != null && initDateTime.length() > 0) {
            try {
                // A string that doesn't match FORMAT is only logged, and the pickers then start on
                // the current moment.
                calendar.setTime(new SimpleDateFormat(FORMAT).parse(initDateTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        final DatePicker datePicker = new DatePicker(activity);
        // Calendar.MONTH is zero-based, as DatePicker expects, so no adjustment is needed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(activity);
        // The 24-hour view matches the HH in FORMAT.
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        layout.addView(datePicker);
        layout.addView(timePicker);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("选择时间")
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar picked = Calendar.getInstance();
                        // Seconds are set to zero so that the check against now works in whole
                        // minutes.
                        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        picked.set(Calendar.MILLISECOND, 0);
                        Calendar now = Calendar.getInstance();
                        // Now is cut to the minute as well, so the current minute is not counted
                        // as earlier: at 10:15:40, a pick of 10:15 compares 10:15:00 with 10:15:00
                        // and passes, while 10:14 is refused.
                        now.set(Calendar.SECOND, 0);
                        now.set(Calendar.MILLISECOND, 0);
                        if (noEarlierThanNow && picked.before(now)) {
                            showToast("选择时间不能小于当前时间");
                            // The positive button still dismisses the dialog after this return, so
                            // the user has to open it again to choose another moment.
                            return;
                        }
                        inputDate.setText(new SimpleDateFormat(FORMAT).format(picked.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // The dialog is already showing; it is returned so the caller can dismiss it.
        return dialog;
    }

    private void showToast(String msg) {
        // The callers pass a bare new Toast(context), which has no view to show text in yet.
        TextView textView;
        // A TextView made on an earlier refusal is reused, so repeated refusals update the same
        // toast view instead of building a new one.
        if (toast.getView() instanceof TextView) {
            textView = (TextView) toast.getView();
        } else {
            textView = new TextView(activity);
            textView.setBackgroundColor(0xCC333333);
            textView.setTextColor(0xFFFFFFFF);
            textView.setPadding(30, 20, 30, 20);
            toast.setView(textView);
        }
        textView.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
