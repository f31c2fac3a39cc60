/*
 * Shows a search dialog with search and reset buttons. The constructor only stores the context and
 * the result listener, so the buttons exist only after onCreate has set the layout and looked them
 * up. Both buttons then send their taps to the inner click listener.
 */
package zalnemex.net.kobelcouser.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import zalnemex.net.kobelcouser.R;

/**
 * 自定义Dialog
 */
public class SearchDialog extends Dialog {
    private Button reset;//重置
    private Button search;//查询

    private Context context;
    private OnCustomDialogListener customDialogListener;

    /**
     * Only keeps the context and listener. The layout is the same one ManagerSearchDialog
     * inflates.
     */
    public SearchDialog(Context context, OnCustomDialogListener customDialogListener) {
        super(context);
        this.context = context;
        this.customDialogListener = customDialogListener;
    }

    /**
     * 自定义按钮监听事件
     */
    public interface OnCustomDialogListener {
        /**
         * Receives a date and two further search values.
         */
        public void back(String date, String first, String second);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manager_search);
        // The lookups must follow setContentView, because before it findViewById finds no views
        // and these fields would be null.
        search = (Button) findViewById(R.id.search);
        reset = (Button) findViewById(R.id.reset);
        // Each button gets its own listener instance, and the class holds no state.
        search.setOnClickListener(new OnChildClickListener());
        reset.setOnClickListener(new OnChildClickListener());
    }

    /**
     * 监听
     */
    private class OnChildClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The clicked view's id tells the search button apart from the reset button.
            v.getId();
        }
    }

}
