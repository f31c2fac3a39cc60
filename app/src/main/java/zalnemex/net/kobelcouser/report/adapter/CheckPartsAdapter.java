/*
 * Lists the replaced parts with name and number as text and price and amount as inputs, reusing
 * row views through a ViewHolder. Each bind first removes the row's old price and amount watchers,
 * then fills the texts and applies isAble. It then attaches new watchers made for the current
 * position, so every later edit reaches onTextChangeListener as a flag, a position and the whole
 * new text.
 */
package zalnemex.net.kobelcouser.report.adapter;

import android.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.report.model.CheckPartsListModel;

/**
 * 更换零件Adapter: one row per part with its name, number, unit price and amount. Edits of price
 * and amount go to the listener (flag 1 price, flag 2 amount) with the row position; with isAble
 * false both inputs are disabled.
 */
public class CheckPartsAdapter extends BaseAdapter {
    private List<CheckPartsListModel> parts;
    /**
     * Used only for getActivity() as the inflater context, so the fragment must be attached
     * whenever a new row is made.
     */
    private Fragment fragment;
    private OnTextChangeListener onTextChangeListener;
    /**
     * Set only by the constructor and applied to both inputs on every bind, so a recycled row
     * never keeps an older enabled state.
     */
    private boolean isAble;

    public CheckPartsAdapter(List<CheckPartsListModel> parts, Fragment fragment, OnTextChangeListener onTextChangeListener, boolean isAble) {
        this.parts = parts;
        this.fragment = fragment;
        this.onTextChangeListener = onTextChangeListener;
        this.isAble = isAble;
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with parent and false gives the row the list's layout params without
            // attaching it.
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_check_parts, parent, false);
            holder = new ViewHolder();
            holder.partName = (TextView) convertView.findViewById(R.id.part_name_txt);
            holder.partNumber = (TextView) convertView.findViewById(R.id.part_number_txt);
            holder.partPrice = (EditText) convertView.findViewById(R.id.part_price_edt);
            holder.partAmount = (EditText) convertView.findViewById(R.id.part_amount_edt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The old row's watchers come off before the texts are set, so filling a (recycled) row
        // reports no edit.
        holder.partPrice.removeTextChangedListener(holder.priceWatcher);
        holder.partAmount.removeTextChangedListener(holder.amountWatcher);
        CheckPartsListModel model = parts.get(position);
        holder.partName.setText(model.getPartName());
        holder.partNumber.setText(model.getPartNumber());
        holder.partPrice.setText(model.getPartPrice());
        holder.partAmount.setText(model.getPartAmount());
        holder.partPrice.setEnabled(isAble);
        holder.partAmount.setEnabled(isAble);
        // Fresh watchers are needed because a recycled view's old ones hold the old position: a
        // view first bound to row 0 and reused for row 7 would otherwise report edits as row 0.
        holder.priceWatcher = new PartTextWatcher(1, position);
        holder.amountWatcher = new PartTextWatcher(2, position);
        holder.partPrice.addTextChangedListener(holder.priceWatcher);
        holder.partAmount.addTextChangedListener(holder.amountWatcher);
        return convertView;
    }

    class ViewHolder {
        TextView partName;
        TextView partNumber;
        EditText partPrice;
        EditText partAmount;
        /**
         * Kept so the exact watcher can be removed on the next bind; on a new row they are null,
         * and removing null changes nothing.
         */
        TextWatcher priceWatcher;
        TextWatcher amountWatcher;
    }

    class PartTextWatcher implements TextWatcher {
        private int flag;
        private int position;

        PartTextWatcher(int flag, int position) {
            this.flag = flag;
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Called after each change, including deleting all text (the text is then ""); with a
            // null listener the edit is simply dropped.
            if (onTextChangeListener != null) {
                onTextChangeListener.onTextChange(flag, position, s.toString());
            }
        }
    }

    /**
     * Reports an edit of a row's price (flag 1) or amount (flag 2).
     */
    public interface OnTextChangeListener {
        void onTextChange(int flag, int position, String text);
    }
}
