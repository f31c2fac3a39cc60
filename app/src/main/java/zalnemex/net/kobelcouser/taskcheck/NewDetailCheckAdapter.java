/*
 * Binds a list of inspection items to rows of a ListView and writes each user edit straight back
 * into the matching DetailCheck object. The first five positions show a free-text value box. Every
 * later position shows a state icon that cycles on each tap, plus a remark box for the "2" and "3"
 * states. Text watchers are re-attached on every bind and stored in view tags, so `detachWatcher`
 * can remove the previous row's watcher before new text is set. When the static
 * `NewReportOtherFragment.isAble` flag is false, the rows become read-only and the two image slots
 * open stored photos from the local database instead.
 */
package zalnemex.net.kobelcouser.taskcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.model.DetailCheckSpinnerModel;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.taskcheck.fragment.NewReportOtherFragment;

/**
 * Holds no copy of the data: row state lives in the DetailCheck items themselves, and every
 * listener reads and writes them by position.
 */
public class NewDetailCheckAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * The caller's own list, not a copy, so state and description edits made here are visible to
	 * whoever built the adapter; `getList` returns the same object.
	 */
	private List<DetailCheck> list = new ArrayList<>();
	private List<DetailCheckSpinnerModel> spinnerlist=new ArrayList<>();
	/**
	 * Callback to the host, fired on image taps and on each state change in the tap cycle, so the
	 * host can react to or persist the change.
	 */
	private OnClickListener mOnClickListener;
	/**
	 * Opens the xUtils database once with the app's shared DAO config; only the read-only image
	 * handlers in `getView` query it.
	 */
	public NewDetailCheckAdapter(Context mContext, List<DetailCheck> list,List<DetailCheckSpinnerModel> spinnerlist, OnClickListener onClickListener) {
		this.mContext = mContext;
		this.mInflater = LayoutInflater.from(mContext);
		this.list = list;
		this.mOnClickListener = onClickListener;
		db= x.getDb(BaseDao.getDaoConfig());
		this.spinnerlist.clear();
		this.spinnerlist=spinnerlist;
	}

	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    /**
     * Database handle used by the read-only image viewers to look up ReportImage rows for an item.
     */
    private  DbManager db;
    /**
     * Caches one row's child views and is stored as the row view's tag, so recycled rows skip the
     * `findViewById` lookups.
     */
    static class ViewHolder {
		private LinearLayout itemView;
		private LinearLayout oneLinear;
		private LinearLayout twoLinear;
		private LinearLayout imagesLinear;
		private LinearLayout baifenLinear;
		private RelativeLayout imageOneView;
		private RelativeLayout imageTwoView;
		public TextView titleView;// 巡检项
		public TextView imageView;// 未检
		public ImageView gouView;// 表示完好
		public ImageView chaView;// 表示叉
		public ImageView quanView;// 表示异常
		public EditText remarkView;// 备注
		private RadioGroup radioLayout;// 新增单选框
		private RadioButton radioOne; // 更新检查单选-1
		private RadioButton radioTwo;// 更新检查单选-2
		private RadioButton radioThree;// 更新检查单选-3
		private RadioGroup isInstall;//是否有安装项
		private RadioButton rbInstall;//有
		private RadioButton rbUninstall;//无
		private Spinner spinner;
		private TextView oneText;
		private EditText editOne;
		private TextView twoText;
		private EditText editTwo;
		private ImageView  oneImage;
		private ImageView  twoImage;
		private EditText et_value;//新增放油泄压  放气泄压输入框
		private EditText baifenEdit;
		private TextView baifenDanweiTxt;
		private View view;
		private TextView oneImgTitleTxt;
		private TextView twoImgTitleTxt;
	}

	// 点击事件监听
	public interface OnClickListener {
		/**
		 * The int is normally the row position, but `MyOnCheckedChangeListener` passes the fixed
		 * values 1 or 2 instead.
		 */
		public void onClick(View v, int i);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		final ViewHolder viewHolder;
		// New row: look up every child view once; the position tags set here reflect the position
		// at inflation time only.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			view = mInflater.inflate(R.layout.item_driver_house_list_new, null);
			viewHolder.itemView = (LinearLayout) view
					.findViewById(R.id.item_view);
			viewHolder.titleView = (TextView) view.findViewById(R.id.title);
			viewHolder.imageView = (TextView) view.findViewById(R.id.wu);
			viewHolder.gouView = (ImageView) view.findViewById(R.id.gou);
			viewHolder.chaView = (ImageView) view.findViewById(R.id.cha);
			viewHolder.quanView = (ImageView) view.findViewById(R.id.quan);
			viewHolder.remarkView = (EditText) view.findViewById(R.id.remark);
			viewHolder.remarkView.setVisibility(View.VISIBLE);
			viewHolder.imagesLinear = (LinearLayout) view.findViewById(R.id.images);
			viewHolder.oneImage  = (ImageView) view.findViewById(R.id.imageone);
			viewHolder.twoImage  = (ImageView) view.findViewById(R.id.imagetwo);
			viewHolder.imageOneView = (RelativeLayout) view.findViewById(R.id.imageOneView);
			viewHolder.imageOneView.setVisibility(View.GONE);
			viewHolder.imageTwoView = (RelativeLayout) view.findViewById(R.id.imageTwoView);
			viewHolder.imageTwoView.setVisibility(View.GONE);
			viewHolder.radioLayout = (RadioGroup) view.findViewById(R.id.radioLayout);
			viewHolder.radioLayout.setTag(R.string.radio_select_tag, position);
			viewHolder.radioOne = (RadioButton) view.findViewById(R.id.one);
			viewHolder.radioTwo = (RadioButton) view.findViewById(R.id.two);
			viewHolder.radioThree = (RadioButton) view.findViewById(R.id.three);
			viewHolder.spinner= (Spinner) view.findViewById(R.id.detail_spinner);
			viewHolder.spinner.setTag(R.string.radio_select_tag, position);
			viewHolder.oneText= (TextView) view.findViewById(R.id.oneText);
			viewHolder.editOne= (EditText) view.findViewById(R.id.oneEdit);
			viewHolder.twoText= (TextView) view.findViewById(R.id.twoText);
			viewHolder.editTwo = (EditText) view.findViewById(R.id.twoEdit);
			viewHolder.oneLinear= (LinearLayout) view.findViewById(R.id.oneLinear);
			viewHolder.twoLinear= (LinearLayout) view.findViewById(R.id.twoLinear);
			viewHolder.baifenLinear = (LinearLayout) view.findViewById(R.id.baifenLinear);
			viewHolder.baifenEdit = (EditText) view.findViewById(R.id.baifenEdit);
			viewHolder.baifenDanweiTxt = (TextView) view.findViewById(R.id.baifenDanwei_txt);
			viewHolder.view = (View) view.findViewById(R.id.view);
			viewHolder.oneImgTitleTxt = (TextView) view.findViewById(R.id.one_img_title_txt);
			viewHolder.twoImgTitleTxt = (TextView) view.findViewById(R.id.two_img_title_txt);
			viewHolder.et_value=(EditText)view.findViewById(R.id.et_value);
			viewHolder.isInstall=(RadioGroup) view.findViewById(R.id.rg_isInstall);
			viewHolder.rbInstall=(RadioButton)view.findViewById(R.id.rb_install);
			viewHolder.rbUninstall=(RadioButton)view.findViewById(R.id.rb_uninstall);
				// These taps forward the position captured when this row view was created; in
				// read-only mode they are replaced further down.
				viewHolder.oneImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnClickListener.onClick(v, position);
					}
				});

				viewHolder.twoImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mOnClickListener.onClick(v, position);
					}
				});

			view.setTag(viewHolder);

		} else {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		}
		// A recycled view keeps whatever its last item set, so labels, divider and title colour
		// are reset before this item is applied.
		viewHolder.oneImgTitleTxt.setVisibility(View.GONE);
		viewHolder.twoImgTitleTxt.setVisibility(View.GONE);
		viewHolder.baifenDanweiTxt.setText("%");
		viewHolder.view.setVisibility(View.GONE);
		clearTitleViewBackground(viewHolder);
		// The old watchers still point at the previous position, so they must come off before
		// `setText` below; otherwise this item's text would be copied into the earlier item's
		// description.
		detachWatcher(viewHolder.remarkView);
		detachWatcher(viewHolder.et_value);
		// Positions 0 to 4 are value-entry rows: only the `et_value` box is shown and no state
		// icon, so no tap cycle is installed for them.
		if (position < 5) {
			viewHolder.imageView.setVisibility(View.GONE);
			viewHolder.et_value.setVisibility(View.VISIBLE);
			viewHolder.isInstall.setVisibility(View.GONE);
			viewHolder.remarkView.setVisibility(View.GONE);
			viewHolder.gouView.setVisibility(View.GONE);
			viewHolder.chaView.setVisibility(View.GONE);
			viewHolder.quanView.setVisibility(View.GONE);
		}else{
			// `getState()` must be non-null here. Each recognised value shows exactly one
			// indicator: "" the unchecked label, "1" the tick, "2" the cross, "3" the circle. Any
			// other value leaves the visibilities from the recycled view.
			if (list.get(position).getState().equals("")) {
				viewHolder.imageView.setVisibility(View.VISIBLE);
				viewHolder.et_value.setVisibility(View.GONE);
				viewHolder.remarkView.setVisibility(View.GONE);
				viewHolder.gouView.setVisibility(View.GONE);
				viewHolder.isInstall.setVisibility(View.GONE);
				viewHolder.chaView.setVisibility(View.GONE);
				viewHolder.quanView.setVisibility(View.GONE);
			}
			if (list.get(position).getState().equals("1")) {
				viewHolder.imageView.setVisibility(View.GONE);
				viewHolder.et_value.setVisibility(View.GONE);
				viewHolder.remarkView.setVisibility(View.GONE);
				viewHolder.gouView.setVisibility(View.VISIBLE);
				viewHolder.isInstall.setVisibility(View.GONE);
				viewHolder.chaView.setVisibility(View.GONE);
				viewHolder.quanView.setVisibility(View.GONE);
				setTitleViewBackground(viewHolder);
			}
			if (list.get(position).getState().equals("2")) {
				viewHolder.imageView.setVisibility(View.GONE);
				viewHolder.remarkView.setVisibility(View.GONE);
				viewHolder.et_value.setVisibility(View.GONE);
				viewHolder.gouView.setVisibility(View.GONE);
				viewHolder.chaView.setVisibility(View.VISIBLE);
				viewHolder.isInstall.setVisibility(View.GONE);
				viewHolder.quanView.setVisibility(View.GONE);
				setTitleViewBackground(viewHolder);
			}
			if (list.get(position).getState().equals("3")) {
				viewHolder.imageView.setVisibility(View.GONE);
				viewHolder.remarkView.setVisibility(View.GONE);
				viewHolder.et_value.setVisibility(View.GONE);
				viewHolder.gouView.setVisibility(View.GONE);
				viewHolder.isInstall.setVisibility(View.GONE);
				viewHolder.chaView.setVisibility(View.GONE);
				viewHolder.quanView.setVisibility(View.VISIBLE);
				setTitleViewBackground(viewHolder);
			}
		}

        // When the title contains "*", a red span covers only the first character, wherever the
        // asterisk sits. For example, "*Oil level" renders the leading "*" in red.
        String tilteTxt = list.get(position).getSmallCategoryName();
        if (!StringUtil.isBlank(tilteTxt)){
			SpannableStringBuilder builder = new SpannableStringBuilder(tilteTxt);
			if (tilteTxt.contains("*")){
				ForegroundColorSpan rslColorSpan = new ForegroundColorSpan(Color.RED);
				builder.setSpan(rslColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			viewHolder.titleView.setText(builder);
		}else{
			viewHolder.titleView.setText(tilteTxt);
		}
		// The remark box appears only when the item has a description and its state is "2" or "3";
		// for every other state it is hidden even if text exists.
		if (list.get(position).getDes() == null
				|| (!list.get(position).getState().equals("2") && !list.get(
						position).getState().equals("3")))
			viewHolder.remarkView.setVisibility(View.GONE);
		else {
			viewHolder.remarkView.setVisibility(View.VISIBLE);
			viewHolder.remarkView.setText(list.get(position).getDes());
		}

		// Any non-empty description also fills the value box and highlights the title. For
		// positions from 5 upward the box stays hidden, but the highlight still marks the item as
		// filled.
		if (!TextUtils.isEmpty(list.get(position).getDes())){
			viewHolder.et_value.setText(list.get(position).getDes());
			setTitleViewBackground(viewHolder);
		}

		// Read-only mode shows the placeholder image in both slots.
		if (!NewReportOtherFragment.isAble) {
			viewHolder.oneImage.setImageResource(R.mipmap.default_img);
			viewHolder.twoImage.setImageResource(R.mipmap.default_img);
			viewHolder.oneImage.setClickable(false);
			viewHolder.twoImage.setClickable(false);
		}
		// Cleared first so a recycled row never keeps the previous item's tap cycle.
		viewHolder.itemView.setOnClickListener(null);
		// Installed only when one state indicator is visible, which means a position of 5 or more
		// with a state of "", "1", "2" or "3".
		if (viewHolder.imageView.getVisibility()==View.VISIBLE||viewHolder.gouView.getVisibility()==View.VISIBLE||viewHolder.chaView.getVisibility()==View.VISIBLE
				||viewHolder.quanView.getVisibility()==View.VISIBLE){
			// 点击条目依次切换状态：未检 -> 完好 -> 叉 -> 异常 -> 完好
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Example: a state of "1" becomes "2", the cross replaces the tick, and the
					// remark box opens. The host is told after every step.
					if (list.get(position).getState().equals("")) {
						viewHolder.imageView.setVisibility(View.GONE);
						viewHolder.gouView.setVisibility(View.VISIBLE);
						viewHolder.remarkView.setVisibility(View.GONE);

						list.get(position).setState("1");
						mOnClickListener.onClick(v, position);

					}

					else if (list.get(position).getState().equals("1")) {
						viewHolder.gouView.setVisibility(View.GONE);
						viewHolder.chaView.setVisibility(View.VISIBLE);
						list.get(position).setState("2");
						viewHolder.remarkView.setVisibility(View.VISIBLE);
						mOnClickListener.onClick(v, position);
					} else if (list.get(position).getState().equals("2")) {
						viewHolder.chaView.setVisibility(View.GONE);
						viewHolder.quanView.setVisibility(View.VISIBLE);
						list.get(position).setState("3");
						viewHolder.remarkView.setVisibility(View.VISIBLE);
						mOnClickListener.onClick(v, position);
					} else if (list.get(position).getState().equals("3")) {
						viewHolder.quanView.setVisibility(View.GONE);
						viewHolder.gouView.setVisibility(View.VISIBLE);
						list.get(position).setState("1");
						// The remark watcher is already attached at click time, so clearing the
						// text here also empties the item's description.
						viewHolder.remarkView.setText("");
						viewHolder.remarkView.setVisibility(View.GONE);
						mOnClickListener.onClick(v, position);
					}

					// Any tap marks the title as touched, even when it returns to "1".
					setTitleViewBackground(viewHolder);
				}

			});
		}

		// Copies the remark text into the item's description on every change. It is tagged on the
		// view so the next bind can find and remove exactly this watcher.
		TextWatcher remarkWatcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {
						list.get(position).setDes(
								viewHolder.remarkView.getText().toString());
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				};
		viewHolder.remarkView.setTag(R.string.radio_select_tag, remarkWatcher);
		viewHolder.remarkView.addTextChangedListener(remarkWatcher);
		// Writes after the edit completes and highlights the title. It shares the description
		// field with the remark box, so whichever box changed last wins.
		TextWatcher valueWatcher = new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
											  int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
												  int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {
						list.get(position).setDes(
								viewHolder.et_value.getText().toString());
						setTitleViewBackground(viewHolder);
					}
				};
		viewHolder.et_value.setTag(R.string.radio_select_tag, valueWatcher);
		viewHolder.et_value.addTextChangedListener(valueWatcher);
		// Stores the text only while the box is non-empty, so clearing it leaves the last
		// non-empty value in the description.
		viewHolder.editOne.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				if (viewHolder.editOne.getText()!=null&&!viewHolder.editOne.getText().toString().equals("")){
					list.get(position).setDes(viewHolder.editOne.getText().toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// 两个输入框的值以"@"拼接，空的一侧以"⑩"占位
		viewHolder.editTwo.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				// Applies only to big category "4", or to category "6" at position 5; for any
				// other item this box does not touch the description. Example: "3" and an empty
				// second box give "3@⑩", and two blank boxes give "".
				if (list.get(position).getBigCategoryId().equals("4")){
					if (viewHolder.editOne.getText()!=null&&!viewHolder.editOne.getText().toString().equals("")&&viewHolder.editTwo.getText()!=null&&!viewHolder.editTwo.getText().toString().equals("")){
						list.get(position).setDes(viewHolder.editOne.getText().toString()+"@"+viewHolder.editTwo.getText().toString());
					}else if (StringUtil.isBlank(viewHolder.editOne.getText().toString())&&!StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes("⑩"+"@"+viewHolder.editTwo.getText().toString());
					}else if (!StringUtil.isBlank(viewHolder.editOne.getText().toString())&&StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes(viewHolder.editOne.getText().toString()+"@"+"⑩");
					}else if (StringUtil.isBlank(viewHolder.editOne.getText().toString())&&StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes("");
					}
				}else if (list.get(position).getBigCategoryId().equals("6")&&position==5){
					if (viewHolder.editOne.getText()!=null&&!viewHolder.editOne.getText().toString().equals("")&&viewHolder.editTwo.getText()!=null&&!viewHolder.editTwo.getText().toString().equals("")){
						list.get(position).setDes(viewHolder.editOne.getText().toString()+"@"+viewHolder.editTwo.getText().toString());
					}else if (StringUtil.isBlank(viewHolder.editOne.getText().toString())&&!StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes("⑩"+"@"+viewHolder.editTwo.getText().toString());
					}else if (!StringUtil.isBlank(viewHolder.editOne.getText().toString())&&StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes(viewHolder.editOne.getText().toString()+"@"+"⑩");
					}else if (StringUtil.isBlank(viewHolder.editOne.getText().toString())&&StringUtil.isBlank(viewHolder.editTwo.getText().toString())){
						list.get(position).setDes("");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Stores the raw text on every change, including an empty string when the box is cleared.
		viewHolder.baifenEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				list.get(position).setDes(viewHolder.baifenEdit.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Read-only branch: image taps now show stored photos, and every editing control is
		// disabled.
		if (!NewReportOtherFragment.isAble){
			viewHolder.imageView.setOnClickListener(null);
			viewHolder.oneImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
					// Finds this item's images by log, big-category and small-category ids; the
					// first image slot shows the first row of the result.
					List<ReportImage> img = db.selector(ReportImage.class)
							.where("LOG_ID", "=", list.get(position).getLogId())
							.and("BIG_CATEGORY_ID", "=", list.get(position).getBigCategoryId())
							.and("SMALL_CATEGORY_ID", "=", list.get(position).getSmallCategoryId())
							.findAll();
					Intent intent = new Intent(mContext, ShowImageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("position",0);
					ArrayList<String> arrayList=new ArrayList<>();
					if (img != null && img.size() > 0) {
						arrayList.add(img.get(0).getImageUrl());
					}
					bundle.putStringArrayList("picPaths", arrayList);
					intent.putExtras(bundle);
					// The viewer opens only when an image path was found; otherwise the tap does
					// nothing.
					if (arrayList.size() > 0)
						mContext.startActivity(intent);
					} catch (DbException e) {
						// A database error is only logged, and no activity is started.
						e.printStackTrace();
					}
				}
			});

			viewHolder.twoImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						List<ReportImage> img = db.selector(ReportImage.class)
								.where("LOG_ID", "=", list.get(position).getLogId())
								.and("BIG_CATEGORY_ID", "=", list.get(position).getBigCategoryId())
								.and("SMALL_CATEGORY_ID", "=", list.get(position).getSmallCategoryId())
								.findAll();
						Intent intent = new Intent(mContext, ShowImageActivity.class);
						Bundle bundle = new Bundle();
						bundle.putInt("position",0);
						ArrayList<String> arrayList=new ArrayList<>();
						// The second slot needs at least two stored images and shows the second
						// one.
						if (img != null&&img.size()>1)
							arrayList.add(img.get(1).getImageUrl());
						bundle.putStringArrayList("picPaths", arrayList);
						intent.putExtras(bundle);
						if (arrayList.size() > 0)
							mContext.startActivity(intent);
					} catch (DbException e) {
						e.printStackTrace();
					}
				}
			});
			// Also clears the item tap listener set above, so read-only rows cannot change state.
			viewHolder.gouView.setOnClickListener(null);
			viewHolder.chaView.setOnClickListener(null);
			viewHolder.quanView.setOnClickListener(null);
			viewHolder.imageOneView.setOnClickListener(null);
			viewHolder.imageTwoView.setOnClickListener(null);
			viewHolder.itemView.setOnClickListener(null);
			viewHolder.editOne.setEnabled(false);
			viewHolder.editTwo.setEnabled(false);
			viewHolder.radioOne.setEnabled(false);
			viewHolder.radioTwo.setEnabled(false);
			viewHolder.radioThree.setEnabled(false);
			viewHolder.baifenEdit.setEnabled(false);
			viewHolder.spinner.setEnabled(false);
			viewHolder.remarkView.setEnabled(false);
			viewHolder.et_value.setEnabled(false);
		}

		return view;
	}

	/**
	 * 清除标题背景色
	 * @param viewHolder
	 */
	private void clearTitleViewBackground(ViewHolder viewHolder){
		// Called at the start of every bind, so a title is coloured only by this item's own state.
		viewHolder.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
	}

	/**
	 * Removes the watcher stored under the `radio_select_tag` key by the previous bind. The
	 * `instanceof` check skips views with no stored watcher, such as a freshly inflated row.
	 */
	private void detachWatcher(EditText editText){
		Object old = editText.getTag(R.string.radio_select_tag);
		if (old instanceof TextWatcher) {
			editText.removeTextChangedListener((TextWatcher) old);
		}
	}

	/**
	 * 设置标题背景色
	 * @param viewHolder
	 */
	private void setTitleViewBackground(ViewHolder viewHolder){
		// Highlighting happens only in editable mode, so read-only rows keep the white background
		// set by `clearTitleViewBackground`.
		if (NewReportOtherFragment.isAble) {
			viewHolder.titleView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_selected));
		}
	}

	public List<DetailCheck> getList() {
		return list;
	}

	/**
	 * Only swaps the reference; nothing here redraws the rows.
	 */
	public void setList(List<DetailCheck> list) {
		this.list = list;
	}

    /**
     * Maps the two install radio buttons to a title highlight and a host callback. It passes 1 for
     * installed and 2 for not installed in place of a row position.
     */
    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

		ViewHolder holder;

		public MyOnCheckedChangeListener(ViewHolder holder){
			this.holder = holder;
		}

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
				case R.id.rb_install://有安装项
					setTitleViewBackground(holder);
					mOnClickListener.onClick(holder.rbInstall, 1);
					break;
				case R.id.rb_uninstall://无安装项
					setTitleViewBackground(holder);
					mOnClickListener.onClick(holder.rbUninstall, 2);
					break;
			}
        }
    }
}
