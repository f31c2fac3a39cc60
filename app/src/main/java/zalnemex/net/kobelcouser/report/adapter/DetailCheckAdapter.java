/*
 * Binds a list of DetailCheck records to the rows of an inspection checklist and writes each user
 * edit straight back into those same records. getView first resets a recycled row to defaults and
 * shows the icon cycle for the record's state. It then applies category-specific widgets (radio
 * groups, spinners, numeric fields, image slots) chosen by the big and small category ids. Images
 * come from ReportImage rows queried through the xUtils DbManager. Text watchers are attached
 * last, and the final block reads the static ReportDetailCheckFragment.isDisable flag. The
 * record's state string holds the choice: "" unset, "1" to "3" from the icon cycle, "4" to "6"
 * from radio buttons, or a spinner id.
 */
package zalnemex.net.kobelcouser.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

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
import zalnemex.net.kobelcouser.report.ui.ReportDetailCheckFragment;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;

public class DetailCheckAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * The caller's list itself, not a copy: setState and setDes calls in listeners and watchers
	 * change the caller's records in place.
	 */
	private List<DetailCheck> list = new ArrayList<DetailCheck>();
	/**
	 * One option list shared by every spinner row; a spinner row's selection index is mapped back
	 * to a state through getSpinnerId of the item at that index.
	 */
	private List<DetailCheckSpinnerModel> spinnerlist = new ArrayList<DetailCheckSpinnerModel>();
	private LayoutInflater mInflater;
	/**
	 * Caller callback; receives the tapped view and the row position from image taps and from the
	 * tick and cross icon taps.
	 */
	private OnClickListener mOnClickListener;
	/**
	 * One database handle per adapter, reused by every image query in getView and in the image
	 * click handlers.
	 */
	private DbManager db;
	/**
	 * Keeps references to both lists rather than copying them, so edits made through the rows are
	 * visible to whoever owns listItems.
	 */
	public DetailCheckAdapter(Context context,List<DetailCheck> listItems,List<DetailCheckSpinnerModel> spinners,OnClickListener onclickListener) {
		super();
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		list = listItems;
		mOnClickListener = onclickListener;
		db = x.getDb(BaseDao.getDaoConfig());
		// The clear runs on the field's own initial empty list before the field is reassigned, so
		// the caller's spinner list is not emptied by it.
		spinnerlist.clear();
		spinnerlist = spinners;
	}
	
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions; nothing in this adapter gives records a stable id.
		return position;
	}

	/**
	 * Builds one row in a fixed order: look up or create holder, detach old watchers, reset
	 * defaults, apply the state icons, apply the category blocks, attach new watchers, then apply
	 * the isDisable block. Later steps overwrite visibility set by earlier ones, so moving a block
	 * changes what the user sees; for example the category blocks hide the icons the state step
	 * just showed.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		final ViewHolder holder;
		 // Views are recycled, so one holder and its widgets are reused for different positions;
		 // everything set for one record must be reset or overwritten for the next.
		 if (convertView == null) {
			 view = mInflater.inflate(R.layout.item_driver_house_list, null);
			 holder = new ViewHolder();
			 holder.titleView = (TextView) view.findViewById(R.id.title);
			 holder.imageView = (TextView) view.findViewById(R.id.wu);//无
			 holder.gouView = (ImageView) view.findViewById(R.id.gou);
			 holder.chaView = (ImageView) view.findViewById(R.id.cha);
			 holder.quanView = (ImageView) view.findViewById(R.id.quan);
			 holder.remarkView = (EditText) view.findViewById(R.id.remark);
			 holder.remarkView.setVisibility(View.VISIBLE);
			 holder.imagesLinear = (LinearLayout)view.findViewById(R.id.images);
			 holder.imagesLinear.setVisibility(View.GONE);
			 holder.oneImage = (ImageView) view.findViewById(R.id.imageone);
			 holder.twoImage = (ImageView) view.findViewById(R.id.imagetwo);
			 holder.imageOneView = (RelativeLayout) view.findViewById(R.id.imageOneView);
			 holder.imageOneView.setVisibility(View.GONE);
			 holder.imageTwoView = (RelativeLayout) view.findViewById(R.id.imageTwoView);
			 holder.imageTwoView.setVisibility(View.GONE);
			 holder.radioLayout = (RadioGroup) view.findViewById(R.id.radioLayout);//radio选项组，最多3个选项
			 // The group's tag carries the row position for MyOnCheckedChangeListener; it is set
			 // again on every bind below because a recycled group moves between positions.
			 holder.radioLayout.setTag(R.string.radio_select_tag, position);
			 holder.radioOne = (RadioButton) view.findViewById(R.id.one);
			 holder.radioTwo = (RadioButton) view.findViewById(R.id.two);
			 holder.radioThree = (RadioButton) view.findViewById(R.id.three);
			 
			 holder.spinner = (Spinner) view.findViewById(R.id.detail_spinner);//通用下拉列表
			 holder.spinner.setTag(R.string.radio_select_tag, position);
			 holder.oneText = (TextView) view.findViewById(R.id.oneText);
			 holder.editOne = (EditText) view.findViewById(R.id.oneEdit);
			 holder.twoText = (TextView) view.findViewById(R.id.twoText);
			 holder.editTwo = (EditText) view.findViewById(R.id.twoEdit);
			 holder.oneLinear = (LinearLayout)view.findViewById(R.id.oneLinear);
			 holder.twoLinear = (LinearLayout) view.findViewById(R.id.twoLinear);
			 holder.baifenLinear = (LinearLayout) view.findViewById(R.id.baifenLinear);
			 holder.baifenEdit = (EditText) view.findViewById(R.id.baifenEdit);
			 holder.baifenDanweiTxt = (TextView) view.findViewById(R.id.baifenDanwei_txt);
			 holder.view = (View) view.findViewById(R.id.view);
			 holder.oneImgTitleTxt = (TextView) view.findViewById(R.id.one_img_title_txt);
			 holder.twoImgTitleTxt = (TextView) view.findViewById(R.id.two_img_title_txt);
			 view.setTag(holder);
		 }else {
			view = convertView;
			holder= (ViewHolder) view.getTag();
		}
		 // Refreshing the tag before clearCheck and setChecked matters: any checked-change
		 // callback fired during binding then writes to the current row, not to the row this view
		 // showed before.
		 holder.radioLayout.setTag(R.string.radio_select_tag, position);
		 // Watchers captured the previous position; removing them before the setText("") resets
		 // below keeps those resets from writing empty strings into the previous row's des.
		 holder.remarkView.removeTextChangedListener(holder.remarkWatcher);
		 holder.editOne.removeTextChangedListener(holder.editOneWatcher);
		 holder.editTwo.removeTextChangedListener(holder.editTwoWatcher);
		 holder.baifenEdit.removeTextChangedListener(holder.baifenWatcher);
		 // On every bind, both image taps forward to the caller's
		 // listener with the row position. The isDisable block at the end can replace them.
		 holder.oneImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOnClickListener.onClick(v, position);
			}
		});
		 holder.twoImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mOnClickListener.onClick(v, position);
			}
		});
		 //默认值初始化
		 holder.oneImgTitleTxt.setVisibility(View.GONE);
		 // Needed because rows with big category "3" and small category "13" hide the whole view;
		 // without this a recycled hidden view would stay hidden for any later row.
		 view.setVisibility(View.VISIBLE);
		 // Clearing reaches the old checked-change listener with no matching id, which leaves the
		 // state alone, so clearing does not erase the current record's saved choice.
		 holder.radioLayout.clearCheck();
		 holder.radioLayout.setVisibility(View.GONE);
		 holder.radioThree.setVisibility(View.GONE);
		 holder.spinner.setVisibility(View.GONE);
		 holder.oneLinear.setVisibility(View.GONE);
		 holder.twoLinear.setVisibility(View.GONE);
		 holder.baifenLinear.setVisibility(View.GONE);
		 holder.imagesLinear.setVisibility(View.GONE);
		 holder.imageOneView.setVisibility(View.GONE);
		 holder.imageTwoView.setVisibility(View.GONE);
		 // Runs with all four watchers detached, so emptying the fields changes no record; saved
		 // values are written back into the fields by the category blocks.
		 holder.remarkView.setText("");
		 holder.editOne.setText("");
		 holder.editTwo.setText("");
		 holder.baifenEdit.setText("");
		 holder.twoImgTitleTxt.setVisibility(View.GONE);
		 // Restores the default unit because small category "21" under big category "6" switches
		 // this label to "Kpa".
		 holder.baifenDanweiTxt.setText("%");
		 holder.view.setVisibility(View.GONE);
		 // First tap on the unset marker moves the record to state "1" and shows the tick icon;
		 // the state is written immediately, with no save step.
		 holder.imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					holder.imageView.setVisibility(View.GONE);
					holder.gouView.setVisibility(View.VISIBLE);
					holder.remarkView.setVisibility(View.GONE);
					list.get(position).setState("1");
				}
			});
		 // Tick to cross: state "1" becomes "2", the remark field appears for a note, and the
		 // caller is notified with this row's position.
		 holder.gouView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					holder.gouView.setVisibility(View.GONE);
					holder.chaView.setVisibility(View.VISIBLE);
					list.get(position).setState("2");
					holder.remarkView.setVisibility(View.VISIBLE);
					mOnClickListener.onClick(v, position);
				}
			});
		// Cross to circle: state "2" becomes "3", the remark stays visible, and the caller is
		// notified again.
		holder.chaView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				holder.chaView.setVisibility(View.GONE);
				holder.quanView.setVisibility(View.VISIBLE);
				list.get(position).setState("3");
				holder.remarkView.setVisibility(View.VISIBLE);
				mOnClickListener.onClick(v, position);
			}
		});
		 // Circle back to tick closes the cycle at state "1". Because the remark watcher is
		 // attached by then, setText("") also sets this record's des to "", dropping any note
		 // typed in states "2" or "3".
		 holder.quanView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					holder.quanView.setVisibility(View.GONE);
					holder.gouView.setVisibility(View.VISIBLE);
					list.get(position).setState("1");
					holder.remarkView.setText("");
					holder.remarkView.setVisibility(View.GONE);
				}
			});
		 
		 // Maps the stored state to exactly one visible icon: "" shows the unset marker, "1" tick,
		 // "2" cross, "3" circle, and the remark starts hidden in each case.
		 if(list.get(position).getState().equals("")){
			 holder.imageView.setVisibility(View.VISIBLE);
			 holder.remarkView.setVisibility(View.GONE);
			 holder.gouView.setVisibility(View.GONE);
			 holder.chaView.setVisibility(View.GONE);
			 holder.quanView.setVisibility(View.GONE);
		 }
		 if(list.get(position).getState().equals("1")){
			 holder.imageView.setVisibility(View.GONE);
			 holder.remarkView.setVisibility(View.GONE);
			 holder.gouView.setVisibility(View.VISIBLE);
			 holder.chaView.setVisibility(View.GONE);
			 holder.quanView.setVisibility(View.GONE);
		 }
		 if(list.get(position).getState().equals("2")){
			 holder.imageView.setVisibility(View.GONE);
			 holder.remarkView.setVisibility(View.GONE);
			 holder.gouView.setVisibility(View.GONE);
			 holder.chaView.setVisibility(View.VISIBLE);
			 holder.quanView.setVisibility(View.GONE);
			
		 }
		 if(list.get(position).getState().equals("3")){
			 holder.imageView.setVisibility(View.GONE);
			 holder.remarkView.setVisibility(View.GONE);
			 holder.gouView.setVisibility(View.GONE);
			 holder.chaView.setVisibility(View.GONE);
			 holder.quanView.setVisibility(View.VISIBLE);
		 }
		 holder.titleView.setText(list.get(position).getSmallCategoryName());
		 // The remark is shown with the saved des only for states "2" and "3"; for example state
		 // "2" with des "leak" shows "leak", while state "1" with the same des hides it.
		 if(list.get(position).getDes() != null){
			 if (list.get(position).getState().equals("2") || list.get(position).getState().equals("3")) {
				 holder.remarkView.setVisibility(View.VISIBLE);
				 holder.remarkView.setText(list.get(position).getDes());
			 }else{
				 holder.remarkView.setVisibility(View.GONE); 
			 }
			
		 }else {
			holder.remarkView.setVisibility(View.GONE);
		}
		// When isDisable is false both image slots start from the default picture; a category
		// block below may then replace it with a stored image or the add-picture icon.
		if(!ReportDetailCheckFragment.isDisable)
		 {
			holder.oneImage.setImageResource(R.mipmap.default_img);
			holder.twoImage.setImageResource(R.mipmap.default_img);
		}
		 // Big category "1": small categories "4", "10" and "11" replace the icon cycle with a
		 // radio group, two options for "4" and three for the others.
		 if(list.get(position).getBigCategoryId().equals("1")){
			 if(list.get(position).getSmallCategoryId().equals("4")){
				 holder.radioLayout.setVisibility(View.VISIBLE);
				 holder.radioOne.setVisibility(View.VISIBLE);
				 holder.radioTwo.setVisibility(View.VISIBLE);
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 holder.radioOne.setText("良好");
				 holder.radioTwo.setText("加注");
				 
				 // An unset state leaves the group as cleared earlier; otherwise "4", "5" and "6"
				 // check the first, second and third button.
				 if(list.get(position).getState() == null || list.get(position).getState().equals("")){
				 }else {
					if(list.get(position).getState().equals("4")){
						holder.radioOne.setChecked(true);
					}
					if(list.get(position).getState().equals("5")){
						holder.radioTwo.setChecked(true);
					}
				}
				 // Listener goes on after restoring the check; since it reads the position from
				 // the group tag, a callback from the restore would only write back the same
				 // state.
				 holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			 }
			 
			 if(list.get(position).getSmallCategoryId().equals("10")){
				 holder.radioLayout.setVisibility(View.VISIBLE);
				 holder.radioOne.setVisibility(View.VISIBLE);
				 holder.radioTwo.setVisibility(View.VISIBLE);
				 holder.radioThree.setVisibility(View.VISIBLE);
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 holder.radioOne.setText("良好");
				 holder.radioTwo.setText("不足");
				 holder.radioThree.setText("过量");
				 
				 if(list.get(position).getState() == null || list.get(position).getState().equals("")){
				 }else {
					if(list.get(position).getState().equals("4")){
						holder.radioOne.setChecked(true);
					}
					if(list.get(position).getState().equals("5")){
						holder.radioTwo.setChecked(true);
					}
					if(list.get(position).getState().equals("6")){
						holder.radioThree.setChecked(true);
					}
				}
				 holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			 }
			 if(list.get(position).getSmallCategoryId().equals("11")){
				 holder.radioLayout.setVisibility(View.VISIBLE);
				 holder.radioOne.setVisibility(View.VISIBLE);
				 holder.radioTwo.setVisibility(View.VISIBLE);
				 holder.radioThree.setVisibility(View.VISIBLE);
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 holder.radioOne.setText("清扫");
				 holder.radioTwo.setText("更换");
				 holder.radioThree.setText("无需处理");
				 
				 if(list.get(position).getState() == null || list.get(position).getState().equals("")){
				 }else {
					if(list.get(position).getState().equals("4")){
						holder.radioOne.setChecked(true);
					}
					if(list.get(position).getState().equals("5")){
						holder.radioTwo.setChecked(true);
					}
					if(list.get(position).getState().equals("6")){
						holder.radioThree.setChecked(true);
					}
				}
				 holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			 }
		 }
		 
		 // Big category "3": small "9" is a free-text remark, "10" a spinner with left and right
		 // images, "2" a single image, "11" and "12" radio groups, and "13" is hidden.
		 if(list.get(position).getBigCategoryId().equals("3")){
			 if(list.get(position).getSmallCategoryId().equals("9")){
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 holder.remarkView.setVisibility(View.VISIBLE);
				 // With no saved des, the remark text (emptied during the reset) is copied in, so
				 // a null des becomes ""; a saved des is written into the field instead.
				 if(list.get(position).getDes() == null || list.get(position).getDes().equals("")){
					 if (holder.remarkView.getText() != null) {
						 list.get(position).setDes(holder.remarkView.getText().toString());
					}
				 }else {
					holder.remarkView.setText(list.get(position).getDes()); 
				}
			 }
			 if(list.get(position).getSmallCategoryId().equals("10")){
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 holder.spinner.setVisibility(View.VISIBLE);
				 holder.remarkView.setVisibility(View.GONE);
				 //适配器
					SpinnerAdapter adapter = new SpinnerAdapter(mContext, spinnerlist);
					holder.spinner.setAdapter(adapter);
					
					//绑定监听器  
					holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){  
						@Override  
					    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						// The chosen index picks the option, and its spinner id becomes the
						// record's state.
						list.get(position).setState(spinnerlist.get(arg2).getSpinnerId());
					   }  
					          
					    @Override  
					    public void onNothingSelected(AdapterView<?> arg0) {  

					    } 
					});
					
					//选中一个初始值  
					if(list.get(position).getState() == null || list.get(position).getState().equals("")){
					}else {
						// State "99" selects index 0; any other state is parsed as a number and
						// shifted by one, so state "2" selects index 3.
						if(list.get(position).getState().equals("99")){
							holder.spinner.setSelection(0);
						}else {
							holder.spinner.setSelection(Integer.parseInt(list.get(position).getState())+1);
						}
						
					}
				// This row shows two image slots with captions, one on each side.
				holder.imagesLinear.setVisibility(View.VISIBLE);
				holder.imageTwoView.setVisibility(View.VISIBLE);
				holder.imageOneView.setVisibility(View.VISIBLE);
				holder.oneImgTitleTxt.setVisibility(View.VISIBLE);
				holder.twoImgTitleTxt.setVisibility(View.VISIBLE);
				holder.oneImgTitleTxt.setText("左侧");
				holder.twoImgTitleTxt.setText("右侧");
				//图片显示
				try {
					// The left image is the first ReportImage for this log and big category with
					// small category "10".
					ReportImage reportImage = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
							.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
							.and("SMALL_CATEGORY_ID", "=","10").findFirst();
					if (reportImage != null) {
						if (reportImage.getImageUrl().contains("http")) {
							String imageUrl = reportImage.getImageUrl();
							ImageLoader.getInstance().displayImage(reportImage.getImageUrl(),holder.oneImage);
						} else {
							ImageLoader.getInstance().displayImage("file://"+ reportImage.getImageUrl(),holder.oneImage);
						}
					}else {
						holder.oneImage.setImageResource(R.drawable.icon_addpic_unfocused);
					}
					// The right image is stored under small category "13", which is why the "13"
					// row itself is hidden further down; with no record the add-picture icon is
					// shown.
					ReportImage reportImage2 = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
							.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
							.and("SMALL_CATEGORY_ID", "=","13").findFirst();
					if (reportImage2 != null) {
						if (reportImage2.getImageUrl().contains("http")) {
							String imageUrl = reportImage2.getImageUrl();
							ImageLoader.getInstance().displayImage(reportImage2.getImageUrl(),holder.twoImage);
						} else {
							ImageLoader.getInstance().displayImage("file://"+ reportImage2.getImageUrl(),holder.twoImage);
						}
					}else {
						holder.twoImage.setImageResource(R.drawable.icon_addpic_unfocused);
					}
				} catch (DbException e) {
						e.printStackTrace();
					}
					
			 }
			 
			 // An image is shown only when exactly one matching record exists; zero or two or more
			 // records show the add-picture icon.
			 if(list.get(position).getSmallCategoryId().equals("2")){
				 
				 holder.imagesLinear.setVisibility(View.VISIBLE);
				 holder.imageOneView.setVisibility(View.VISIBLE);
					try {
						List<ReportImage> reportImages = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
								.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
								.and("SMALL_CATEGORY_ID", "=",list.get(position).getSmallCategoryId()).findAll();
						if(reportImages != null && reportImages.size() == 1){
							if (reportImages.get(0).getImageUrl().contains("http")) {
								String imageUrl = reportImages.get(0).getImageUrl();
								ImageLoader.getInstance().displayImage(reportImages.get(0).getImageUrl(),holder.oneImage);
							} else {
								ImageLoader.getInstance().displayImage("file://"+ reportImages.get(0).getImageUrl(),holder.oneImage);
							}
						}else {
							holder.oneImage.setImageResource(R.drawable.icon_addpic_unfocused);
						}
					} catch (DbException e) {
						e.printStackTrace();
					}
			 }
			 
			 // Small "11" shows two options and "12" shows three; both restore the saved choice
			 // with the same "4"/"5"/"6" mapping.
			 if(list.get(position).getSmallCategoryId().equals("11") || list.get(position).getSmallCategoryId().equals("12"))
			 {
				 
				 holder.radioLayout.setVisibility(View.VISIBLE);
				 holder.radioOne.setVisibility(View.VISIBLE);
				 holder.radioTwo.setVisibility(View.VISIBLE);
				 holder.radioThree.setVisibility(View.VISIBLE);
				 holder.imageView.setVisibility(View.GONE);
				 holder.gouView.setVisibility(View.GONE);
				 holder.chaView.setVisibility(View.GONE);
				 holder.quanView.setVisibility(View.GONE);
				 if(list.get(position).getSmallCategoryId().equals("11")){
					 holder.radioThree.setVisibility(View.GONE);
					 holder.radioOne.setText("添加");
					 holder.radioTwo.setText("未处理");
				 }else if(list.get(position).getSmallCategoryId().equals("12")){
					 holder.radioOne.setText("添加");
					 holder.radioTwo.setText("更换");
					 holder.radioThree.setText("未处置");
				 }
				 
				 if(list.get(position).getState() == null || list.get(position).getState().equals("")){
				 }else {
					if(list.get(position).getState().equals("4")){
						holder.radioOne.setChecked(true);
					}
					if(list.get(position).getState().equals("5")){
						holder.radioTwo.setChecked(true);
					}
					if(list.get(position).getState().equals("6")){
						holder.radioThree.setChecked(true);
					}
				}
				 holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
			 }

			 // Hides this row; its picture appears as the right-hand image of the small "10" row
			 // in the same big category.
			 if(list.get(position).getSmallCategoryId().equals("13")){
				 view.setVisibility(View.GONE);
			 }
		 }
		 
					 // Big category "4": small "3" and "5" get a single image slot, using the same
					 // exactly-one rule; every other row here has the image area hidden.
					 if(list.get(position).getBigCategoryId().equals("4")){
						 if (list.get(position).getSmallCategoryId().equals("3")
								|| list.get(position).getSmallCategoryId().equals("5")) {
								holder.imagesLinear.setVisibility(View.VISIBLE);
								holder.imageOneView.setVisibility(View.VISIBLE);

								try {
									List<ReportImage> reportImages = db
											.selector(ReportImage.class)
											.where("LOG_ID",
													"=",
													list.get(position)
															.getLogId())
											.and("BIG_CATEGORY_ID",
													"=",
													list.get(position)
															.getBigCategoryId())
											.and("SMALL_CATEGORY_ID",
													"=",
													list.get(position)
															.getSmallCategoryId())
											.findAll();
									if (reportImages != null
											&& reportImages.size() == 1) {
										if (reportImages.get(0).getImageUrl()
												.contains("http")) {
											String imageUrl = reportImages
													.get(0).getImageUrl();
											ImageLoader.getInstance()
													.displayImage(reportImages.get(0).getImageUrl(), holder.oneImage);
										} else {
											ImageLoader.getInstance()
													.displayImage("file://"+ reportImages.get(0).getImageUrl(), holder.oneImage);
										}
									} else {
										holder.oneImage.setImageResource(R.drawable.icon_addpic_unfocused);
									}
								} catch (DbException e) {
									e.printStackTrace();
								}
							} else {
								// Explicitly hides the image area so a recycled view that showed
								// images for another row does not keep them.
								holder.imagesLinear.setVisibility(View.GONE);
								holder.imageOneView.setVisibility(View.GONE);
							}
						 // Small "4" shows two decimal-number fields. Their values share one des
						 // string, joined with "@".
						 if(list.get(position).getSmallCategoryId().equals("4")){
							 
							 holder.imageView.setVisibility(View.GONE);
							 holder.gouView.setVisibility(View.GONE);
							 holder.chaView.setVisibility(View.GONE);
							 holder.quanView.setVisibility(View.GONE);
							 holder.oneLinear.setVisibility(View.VISIBLE);
							 holder.twoLinear.setVisibility(View.VISIBLE);
							 holder.oneText.setVisibility(View.VISIBLE);
							 holder.oneText.setText("静默电压：");
							 holder.editOne.setHint("V");
							 holder.editOne.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
							 holder.editOne.setVisibility(View.VISIBLE);
							 holder.twoText.setVisibility(View.VISIBLE);
							 holder.twoText.setText("充电电压：");
							 holder.editTwo.setHint("V");
							 holder.editTwo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
							 holder.editTwo.setVisibility(View.VISIBLE);
							 
							 //两个数值以@拼接，空值以⑩占位
							 if(list.get(position).getDes() == null || list.get(position).getDes().equals("") || list.get(position).getDes().length() == 1){
								
							}else {
								// The saved des is split on "@", and the placeholder character
								// marks an empty slot; for example "12.5@⑩" fills the first field
								// with 12.5 and leaves the second empty.
								String[] desStrings = list.get(position).getDes().split("@");
								if (!desStrings[0].equals("⑩")) {
									holder.editOne.setText(desStrings[0]);
								}
								if (!desStrings[1].equals("⑩")) {
									holder.editTwo.setText(desStrings[1]);
								}
							}
						 }
						 
						 // Small "5" uses one plain text field that holds des as is. The editOne
						 // watcher saves this single-field form only at list position 4.
						 if(list.get(position).getSmallCategoryId().equals("5")){
							 
							 holder.imageView.setVisibility(View.GONE);
							 holder.gouView.setVisibility(View.GONE);
							 holder.chaView.setVisibility(View.GONE);
							 holder.quanView.setVisibility(View.GONE);
							 holder.oneLinear.setVisibility(View.VISIBLE);
							 holder.oneLinear.setFocusable(true);
							 holder.oneLinear.setFocusableInTouchMode(true);
							 holder.oneText.setVisibility(View.VISIBLE);
							 holder.oneText.setText("观察孔颜色：");
							 holder.editOne.setVisibility(View.VISIBLE);
								
							 
							 if(list.get(position).getDes() == null || list.get(position).getDes().equals("")){
							}else {
								holder.editOne.setText(list.get(position).getDes()); 
							}
							 
						 }
					 }
		 
			// Big category "5": only small "7" shows the radio group, with its third button
			// hidden.
			if(list.get(position).getBigCategoryId().equals("5")){
				if(list.get(position).getSmallCategoryId().equals("7")){
					holder.radioLayout.setVisibility(View.VISIBLE);
					holder.radioOne.setVisibility(View.VISIBLE);
					holder.radioTwo.setVisibility(View.VISIBLE);
					holder.radioThree.setVisibility(View.VISIBLE);
					holder.imageView.setVisibility(View.GONE);
					holder.gouView.setVisibility(View.GONE);
					holder.chaView.setVisibility(View.GONE);
					holder.quanView.setVisibility(View.GONE);
				}
				if(list.get(position).getSmallCategoryId().equals("7")){
					holder.radioThree.setVisibility(View.GONE);
					holder.radioOne.setText("加注");
					holder.radioTwo.setText("未处理");
				}
				// Restoring the check and attaching the listener run for every big-5 row, though
				// the group stays hidden on rows other than small "7".
				if(list.get(position).getState() == null || list.get(position).getState().equals("")){
				}else {
				   if(list.get(position).getState().equals("4")){
						holder.radioOne.setChecked(true);
					}
					if(list.get(position).getState().equals("5")){
						holder.radioTwo.setChecked(true);
					}
					if(list.get(position).getState().equals("6")){
						holder.radioThree.setChecked(true);
					}
				}
				holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
				 // Small "6" shows the shared spinner, with the same state-to-index mapping as the
				 // big-3 spinner row.
				 if(list.get(position).getSmallCategoryId().equals("6")){
					 holder.imageView.setVisibility(View.GONE);
					 holder.gouView.setVisibility(View.GONE);
					 holder.chaView.setVisibility(View.GONE);
					 holder.quanView.setVisibility(View.GONE);
					 holder.spinner.setVisibility(View.VISIBLE);
					 holder.remarkView.setVisibility(View.GONE);
					 //适配器
						SpinnerAdapter adapter = new SpinnerAdapter(mContext, spinnerlist);
						holder.spinner.setAdapter(adapter);
						
						//绑定监听器  
						holder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){  
							@Override  
						    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							list.get(position).setState(spinnerlist.get(arg2).getSpinnerId());
						   }  
						          
						    @Override  
						    public void onNothingSelected(AdapterView<?> arg0) {  

						    } 
						});
						
						//选中一个初始值  
						if(list.get(position).getState() == null || list.get(position).getState().equals("")){
						}else {
							if(list.get(position).getState().equals("99")){
								holder.spinner.setSelection(0);
							}else {
								holder.spinner.setSelection(Integer.parseInt(list.get(position).getState())+1);
							}
						}
				}
			}
				// Big category "6": small "5" has two text fields joined into des, several small
				// ids use radio groups, "18" and "21" use a unit field, "2", "9" and "10" use an
				// image slot.
				if(list.get(position).getBigCategoryId().equals("6")){
					if(list.get(position).getSmallCategoryId().equals("5")){
						 holder.imageView.setVisibility(View.GONE);
						 holder.gouView.setVisibility(View.GONE);
						 holder.chaView.setVisibility(View.GONE);
						 holder.quanView.setVisibility(View.GONE);
						 holder.oneLinear.setVisibility(View.VISIBLE);
						 holder.oneLinear.setFocusable(true);
						 holder.oneLinear.setFocusableInTouchMode(true);
						 
						 holder.twoLinear.setVisibility(View.VISIBLE);
						 holder.twoLinear.setFocusable(true);
						 holder.twoLinear.setFocusableInTouchMode(true);
						 
						 holder.oneText.setVisibility(View.VISIBLE);
						 holder.oneText.setText("空调皮带张紧度：");
						 holder.editOne.setVisibility(View.VISIBLE);
						 holder.twoText.setVisibility(View.VISIBLE);
						 holder.twoText.setText("风扇皮带张紧度：");
						 holder.editTwo.setVisibility(View.VISIBLE);
						 // The same "@"-joined format is used here; des values that are null,
						 // empty or one character long leave both fields empty.
						 if(list.get(position).getDes() == null || list.get(position).getDes().equals("") || list.get(position).getDes().length() == 1){
								
						}else {
							String[] desStrings = list.get(position).getDes().split("@");
							if (!desStrings[0].equals("⑩")) {
								holder.editOne.setText(desStrings[0]);
							}
							if (!desStrings[1].equals("⑩")) {
								holder.editTwo.setText(desStrings[1]);
							}
						}
					 }
					// Small ids "10", "13", "15", "17" and "22" use the radio group; "22" hides
					// its third button and keeps the remark hidden.
					if(list.get(position).getSmallCategoryId().equals("10") || list.get(position).getSmallCategoryId().equals("13")  || list.get(position).getSmallCategoryId().equals("15") || list.get(position).getSmallCategoryId().equals("17") || list.get(position).getSmallCategoryId().equals("22")){
						 holder.imageView.setVisibility(View.GONE);
						 holder.gouView.setVisibility(View.GONE);
						 holder.chaView.setVisibility(View.GONE);
						 holder.quanView.setVisibility(View.GONE);
						 holder.radioLayout.setVisibility(View.VISIBLE);
						 holder.radioOne.setVisibility(View.VISIBLE);
						 holder.radioTwo.setVisibility(View.VISIBLE);
						 holder.radioThree.setVisibility(View.VISIBLE);
					if(list.get(position).getSmallCategoryId().equals("10")){
						 holder.radioOne.setText("清扫");
						 holder.radioTwo.setText("清换");
						 holder.radioThree.setText("无需处理");
					}
					if(list.get(position).getSmallCategoryId().equals("13")){
						 holder.radioOne.setText("无");
						 holder.radioTwo.setText("有");
						 holder.radioThree.setText("清理、清洗");
					}
					if(list.get(position).getSmallCategoryId().equals("15")){
						 holder.radioOne.setText("正常");
						 holder.radioTwo.setText("偏低");
						 holder.radioThree.setText("充溢");
						 // For small "15" the second and third options reveal the remark field for
						 // a note and the first hides it again.
						 holder.radioTwo.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									holder.remarkView.setVisibility(View.VISIBLE);
								}
							});
						 holder.radioThree.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									holder.remarkView.setVisibility(View.VISIBLE);
								}
							});
						 holder.radioOne.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									holder.remarkView.setVisibility(View.GONE);
								}
							});
						 // A saved note is shown unless the state is "4", the first option.
						 if(list.get(position).getDes() == null || list.get(position).getDes().equals("") || list.get(position).getState().equals("4")){
							}else {
								holder.remarkView.setVisibility(View.VISIBLE);
								holder.remarkView.setText(list.get(position).getDes());
							}
					 }
					if(list.get(position).getSmallCategoryId().equals("17")){
						 holder.radioOne.setText("清洁");
						 holder.radioTwo.setText("更换");
						 holder.radioThree.setText("未处置");
					 }
					if(list.get(position).getSmallCategoryId().equals("22")){
						holder.radioThree.setVisibility(View.GONE);
						holder.radioOne.setText("更换");
						holder.radioTwo.setText("未更换");
						holder.remarkView.setVisibility(View.GONE);
					 }
					
					// Restores the checked button; for small "15" the remark visibility follows
					// the choice, hidden for "4" and shown for "5" and "6".
					if(list.get(position).getState() == null || list.get(position).getState().equals("")){
					}else {
					   if(list.get(position).getState().equals("4")){
							holder.radioOne.setChecked(true);
							if(list.get(position).getSmallCategoryId().equals("15")){
								 holder.remarkView.setVisibility(View.GONE);
							 }
						}
						if(list.get(position).getState().equals("5")){
							holder.radioTwo.setChecked(true);
							if(list.get(position).getSmallCategoryId().equals("15")){
								 holder.remarkView.setVisibility(View.VISIBLE);
							 }
						}
						if(list.get(position).getState().equals("6")){
							holder.radioThree.setChecked(true);
							if(list.get(position).getSmallCategoryId().equals("15")){
								 holder.remarkView.setVisibility(View.VISIBLE);
							 }
						}
					}
					holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
					}
					// Small "18" and "21" show a single numeric field whose text is stored
					// directly in des; "21" switches the unit label from "%" to "Kpa".
					if(list.get(position).getSmallCategoryId().equals("18") || list.get(position).getSmallCategoryId().equals("21")){
						if(list.get(position).getSmallCategoryId().equals("21")){
							 holder.baifenDanweiTxt.setText("Kpa");
						}
						 holder.imageView.setVisibility(View.GONE);
						 holder.gouView.setVisibility(View.GONE);
						 holder.chaView.setVisibility(View.GONE);
						 holder.quanView.setVisibility(View.GONE);
						 holder.baifenLinear.setVisibility(View.VISIBLE);
						 holder.baifenLinear.setFocusable(true);
						 holder.baifenLinear.setFocusableInTouchMode(true);
						 holder.baifenEdit.setVisibility(View.VISIBLE);
							
						 if(list.get(position).getDes() == null || list.get(position).getDes().equals("")){
						}else {
							holder.baifenEdit.setText(list.get(position).getDes()); 
						}
					}
					
					// Image slot for small "2", "9" and "10", using the exactly-one-record rule
					// before showing a stored image.
					if(list.get(position).getSmallCategoryId().equals("2") || list.get(position).getSmallCategoryId().equals("9") || list.get(position).getSmallCategoryId().equals("10") ){
						

						 holder.imagesLinear.setVisibility(View.VISIBLE);
						 holder.imageOneView.setVisibility(View.VISIBLE);
							try {
								List<ReportImage> reportImages = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
										.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
										.and("SMALL_CATEGORY_ID", "=",list.get(position).getSmallCategoryId()).findAll();
								if(reportImages != null && reportImages.size() == 1){
									if (reportImages.get(0).getImageUrl().contains("http")) {
										String imageUrl = reportImages.get(0).getImageUrl();
										ImageLoader.getInstance().displayImage(reportImages.get(0).getImageUrl(),holder.oneImage);
									} else {
										ImageLoader.getInstance().displayImage("file://"+ reportImages.get(0).getImageUrl(),holder.oneImage);
									}
								}else {
									holder.oneImage.setImageResource(R.drawable.icon_addpic_unfocused);
								}
							} catch (DbException e) {
								e.printStackTrace();
							}
					}else {
						// Every other big-6 row hides the image area, so recycled image panes do
						// not leak between rows.
						holder.imagesLinear.setVisibility(View.GONE);
						 holder.imageOneView.setVisibility(View.GONE);
					}
					// The extra view is shown only for the row at list position 21, so it depends
					// on the list order, not on the record.
					if(position == 21){
						holder.view.setVisibility(View.VISIBLE);
					}
				}
					// Big category "7": every row shows the radio group in place of the icon
					// cycle; small "1" uses three options with a remark, and "2", "3" and "4" use
					// two options.
					if(list.get(position).getBigCategoryId().equals("7")){
						 holder.imageView.setVisibility(View.GONE);
						 holder.gouView.setVisibility(View.GONE);
						 holder.chaView.setVisibility(View.GONE);
						 holder.quanView.setVisibility(View.GONE);
						 holder.radioLayout.setVisibility(View.VISIBLE);
						 holder.radioOne.setVisibility(View.VISIBLE);
						 holder.radioTwo.setVisibility(View.VISIBLE);
						 holder.radioThree.setVisibility(View.VISIBLE);
						 if(list.get(position).getSmallCategoryId().equals("1")){
							 holder.radioOne.setText("正常");
							 holder.radioTwo.setText("偏低");
							 holder.radioThree.setText("偏高");
							 // For small "1" each option tap also empties the remark field; the
							 // remark watcher is attached by then, so the tap sets des to "" as
							 // well.
							 holder.radioTwo.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										holder.remarkView.setVisibility(View.VISIBLE);
										holder.remarkView.setText("");
									}
								});
							 holder.radioThree.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										holder.remarkView.setVisibility(View.VISIBLE);
										holder.remarkView.setText("");
									}
								});
							 holder.radioOne.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										holder.remarkView.setVisibility(View.GONE);
										holder.remarkView.setText("");
									}
								});
							 // A saved note is shown unless the state is "4".
							 if(list.get(position).getDes() == null || list.get(position).getDes().equals("") || list.get(position).getState().equals("4")){
							}else {
								holder.remarkView.setVisibility(View.VISIBLE);
								holder.remarkView.setText(list.get(position).getDes());
							}
							
						 }
						 // These small ids hide the third button and the remark field.
						 if(list.get(position).getSmallCategoryId().equals("2") || list.get(position).getSmallCategoryId().equals("3") || list.get(position).getSmallCategoryId().equals("4")){
							 holder.radioThree.setVisibility(View.GONE);
							 holder.radioOne.setText("更换");
							 holder.radioTwo.setText("未更换");
							 holder.remarkView.setVisibility(View.GONE);
						 }
					
						if(list.get(position).getState() == null || list.get(position).getState().equals("")){
						}else {
						   if(list.get(position).getState().equals("4")){
								holder.radioOne.setChecked(true);
								if(list.get(position).getSmallCategoryId().equals("1")){
									 holder.remarkView.setVisibility(View.GONE);
								 }
							}
							if(list.get(position).getState().equals("5")){
								holder.radioTwo.setChecked(true);
								if(list.get(position).getSmallCategoryId().equals("1")){
									 holder.remarkView.setVisibility(View.VISIBLE);
								 }
							}
							if(list.get(position).getState().equals("6")){
								holder.radioThree.setChecked(true);
								if(list.get(position).getSmallCategoryId().equals("1")){
									 holder.remarkView.setVisibility(View.VISIBLE);
								 }
							}
						}
					holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
						// The extra view appears only at list position 3.
						if(position == 3){
							holder.view.setVisibility(View.VISIBLE);
						}
					}
					// Big category "8": small "3", "5", "6" and "7" show two options; small "3"
					// has its own labels and the rest share one pair.
					if(list.get(position).getBigCategoryId().equals("8")){
						if(list.get(position).getSmallCategoryId().equals("3") || list.get(position).getSmallCategoryId().equals("5") ||  list.get(position).getSmallCategoryId().equals("6") ||  list.get(position).getSmallCategoryId().equals("7")){
							 holder.imageView.setVisibility(View.GONE);
							 holder.gouView.setVisibility(View.GONE);
							 holder.chaView.setVisibility(View.GONE);
							 holder.quanView.setVisibility(View.GONE);
							 holder.radioLayout.setVisibility(View.VISIBLE);
							 holder.radioOne.setVisibility(View.VISIBLE);
							 holder.radioTwo.setVisibility(View.VISIBLE);
							 if(list.get(position).getSmallCategoryId().equals("3")){
								 holder.radioOne.setText("处理");
								 holder.radioTwo.setText("未处理");
							 }else{
								 holder.radioOne.setText("更换");
								 holder.radioTwo.setText("未处理");
							 }
							
							 if(list.get(position).getState() == null || list.get(position).getState().equals("")){
							}else {
							   if(list.get(position).getState().equals("4")){
									holder.radioOne.setChecked(true);
								}
								if(list.get(position).getState().equals("5")){
									holder.radioTwo.setChecked(true);
								}
							    
							}
							holder.radioLayout.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
						}
					}
					// Attached only after every setText in this bind, so restoring saved values
					// does not trigger it; each text change copies the whole remark into des. It
					// is stored in the holder so the next bind can detach it.
					holder.remarkView.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
						
						@Override
						public void onTextChanged(CharSequence arg0, int start, int arg2, int arg3) {
							list.get(position).setDes(holder.remarkView.getText().toString());
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							
						}
						
						@Override
						public void afterTextChanged(Editable s) {
							
						}
					});
					
					// For big category "4" at list position 3, and for big category "6" at list
					// position 4, the two fields are joined into des; for big category "4" at
					// position 4, the single field is saved as is.
					holder.editOne.addTextChangedListener(holder.editOneWatcher = new TextWatcher() {
						
						@Override
						public void onTextChanged(CharSequence arg0, int start, int arg2, int arg3) {
							if(list.get(position).getBigCategoryId().equals("4")){
								if (position == 3) {
									// Join rules: both filled gives "12@13"; first blank gives
									// "⑩@13"; second blank gives "12@⑩"; both blank gives "",
									// blankness judged by StringUtil.isBlank.
									if (holder.editOne.getText() != null && !holder.editOne.getText().toString().equals("") && holder.editTwo.getText() != null && !holder.editTwo.getText().toString().equals("") ) {
										list.get(position).setDes(holder.editOne.getText().toString()+"@"+holder.editTwo.getText().toString());
									}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && !StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes("⑩@"+holder.editTwo.getText().toString());
									}else if (!StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes(holder.editOne.getText().toString()+"@⑩");
									}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes("");
									}
								}else if (position == 4) {
									// At position 4 the whole text of the single field goes into
									// des with no join.
									if (holder.editOne.getText()!= null) {
										list.get(position).setDes(holder.editOne.getText().toString());
									}
								}
							}else if(list.get(position).getBigCategoryId().equals("6")){
								// For big category "6" the join happens only at position 4, where
								// the two belt-tension fields sit.
								if (position == 4) {
									if (holder.editOne.getText() != null && !holder.editOne.getText().toString().equals("") && holder.editTwo.getText() != null && !holder.editTwo.getText().toString().equals("") ) {
										list.get(position).setDes(holder.editOne.getText().toString()+"@"+holder.editTwo.getText().toString());
									}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && !StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes("⑩@"+holder.editTwo.getText().toString());
									}else if (!StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes(holder.editOne.getText().toString()+"@⑩");
									}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
										list.get(position).setDes("");
									}
								}
							}
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							
						}
						
						@Override
						public void afterTextChanged(Editable s) {
							
						}
					});
					
					// Applies the same join rules as the first field's watcher for big categories
					// "4" and "6", here without checking the list position, so a change in either
					// field rebuilds the joined des.
					holder.editTwo.addTextChangedListener(holder.editTwoWatcher = new TextWatcher() {
						
						@Override
						public void onTextChanged(CharSequence arg0, int start, int arg2, int arg3) {
							if(list.get(position).getBigCategoryId().equals("4")){
								if (holder.editOne.getText() != null && !holder.editOne.getText().toString().equals("") && holder.editTwo.getText() != null && !holder.editTwo.getText().toString().equals("") ) {
									list.get(position).setDes(holder.editOne.getText().toString()+"@"+holder.editTwo.getText().toString());
								}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && !StringUtil.isBlank(holder.editTwo.getText().toString())) {
									list.get(position).setDes("⑩@"+holder.editTwo.getText().toString());
								}else if (!StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
									list.get(position).setDes(holder.editOne.getText().toString()+"@⑩");
								}else if (StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
									list.get(position).setDes("");
								}
							}else if(list.get(position).getBigCategoryId().equals("6")){
							  if (holder.editOne.getText() != null && !holder.editOne.getText().toString().equals("") && holder.editTwo.getText() != null && !holder.editTwo.getText().toString().equals("") ) {
								list.get(position).setDes(holder.editOne.getText().toString()+"@"+holder.editTwo.getText().toString());
							    }else if (StringUtil.isBlank(holder.editOne.getText().toString()) && !StringUtil.isBlank(holder.editTwo.getText().toString())) {
								list.get(position).setDes("⑩@"+holder.editTwo.getText().toString());
							    }else if (!StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
								list.get(position).setDes(holder.editOne.getText().toString()+"@⑩");
							    }else if (StringUtil.isBlank(holder.editOne.getText().toString()) && StringUtil.isBlank(holder.editTwo.getText().toString())) {
								 list.get(position).setDes("");
							     }
							}
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							
						}
						
						@Override
						public void afterTextChanged(Editable s) {
							
						}
					});
					
					
					// Every change to the unit field copies the full text into des; the unit label
					// itself is not stored.
					holder.baifenEdit.addTextChangedListener(holder.baifenWatcher = new TextWatcher() {
						
						@Override
						public void onTextChanged(CharSequence arg0, int start, int arg2, int arg3) {
							list.get(position).setDes(holder.baifenEdit.getText().toString());
						}
						
						@Override
						public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							
						}
						
						@Override
						public void afterTextChanged(Editable s) {
							
						}
					});
					 
					// This block runs when isDisable is false and makes the row read-only. It
					// replaces the image taps set at the start of the bind, so taps open the
					// viewer instead of reaching the caller.
					if(!ReportDetailCheckFragment.isDisable)
					 {
						 // The unset marker stops reacting, so an unset record cannot start the
						 // icon cycle.
						 holder.imageView.setOnClickListener(null);
						 // Opens the first image stored for this row's own small category; with no
						 // stored image, an empty path list is passed.
						 holder.oneImage.setOnClickListener(new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									try {
										List<ReportImage> reportImages = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
												.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
												.and("SMALL_CATEGORY_ID", "=",list.get(position).getSmallCategoryId()).findAll();
										Intent intent = new Intent(mContext, ShowImageActivity.class);
										Bundle bundle = new Bundle();
										// The viewer is opened at index 0, and the path list holds
										// at most one entry.
										bundle.putInt("position",0);
										ArrayList<String> picPaths = new ArrayList<>();
										if(reportImages != null && reportImages.size()>0){
											picPaths.add(reportImages.get(0).getImageUrl());
										}
										bundle.putStringArrayList("picPaths",picPaths);
										intent.putExtras(bundle);
										mContext.startActivity(intent);
										
									} catch (DbException e) {
										e.printStackTrace();
									}
								}
							});
							 // Opens the first image stored under small category "13", the
							 // right-hand picture. With no stored image, an empty path list is passed.
							 holder.twoImage.setOnClickListener(new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										try {
											List<ReportImage> reportImages = db.selector(ReportImage.class).where("LOG_ID", "=",list.get(position).getLogId())
													.and("BIG_CATEGORY_ID", "=",list.get(position).getBigCategoryId())
													.and("SMALL_CATEGORY_ID", "=","13").findAll();
											Intent intent = new Intent(mContext, ShowImageActivity.class);
											Bundle bundle = new Bundle();
											bundle.putInt("position",0);
											ArrayList<String> picPaths = new ArrayList<>();
											if(reportImages != null && reportImages.size()>0){
												picPaths.add(reportImages.get(0).getImageUrl());
											}
											bundle.putStringArrayList("picPaths",picPaths);
											intent.putExtras(bundle);
											mContext.startActivity(intent);
										} catch (DbException e) {
											e.printStackTrace();
										}
									}
								});
					
					//状况点击事件
					holder.gouView.setOnClickListener(null);
					// The state icons stop reacting along with the tick, so the cycle cannot
					// advance.
					holder.chaView.setOnClickListener(null);
					holder.quanView.setOnClickListener(null);
					
					//图片
					holder.imageOneView.setOnClickListener(null);
					holder.imageTwoView.setOnClickListener(null);
					//editext
					holder.editOne.setEnabled(false);
					// Disabling the fields blocks typing, so the watchers attached above receive
					// no user changes.
					holder.editTwo.setEnabled(false);
					
					//radio
					holder.radioOne.setEnabled(false);
					// Disabled radio buttons cannot be tapped, so the checked-change listener
					// receives no user changes.
					holder.radioTwo.setEnabled(false);
					holder.radioThree.setEnabled(false);
					
					//百分比
					holder.baifenEdit.setEnabled(false);
					
					//spinner
					holder.spinner.setEnabled(false);
					
					//备注
					holder.remarkView.setEnabled(false);
				 }
					 
		// The returned row may be hidden, as with big category "3" and small category "13".
		return view;
	}
	 //监听器
	   class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{

		/**
		 * A new instance is created on every bind, but it holds no position of its own; reading
		 * the group tag means a listener left on a recycled group writes to the row now shown.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The position comes from the tag set each time the row is bound. Checked ids R.id.one, two
		// and three map to states "4", "5" and "6". Anything else, such as a cleared group, leaves
		// the state unchanged.
		int position2 = (Integer) group.getTag(R.string.radio_select_tag);
		   switch (checkedId) {
		case R.id.one:
			list.get(position2).setState("4");
			break;
		case R.id.two:
			list.get(position2).setState("5");
			break;
		case R.id.three:
			list.get(position2).setState("6");
			break;
		default:
			break;
		   }
		}
		   
	   }

	
	/**
	 * Called with the tapped view and its row position.
	 */
	public static interface OnClickListener{
		public void onClick(View v, int position);
	}
	
	 /**
	  * Holds every widget of a row so getView can skip findViewById on recycled views. It also
	  * keeps the four current watchers so the next bind can detach them.
	  */
	 static class ViewHolder {
		 public TextView titleView;
		 public TextView imageView;
		 public ImageView gouView;
		 public ImageView chaView;
		 public ImageView quanView;
		 public EditText remarkView;
		 private LinearLayout imagesLinear;
		 private ImageView oneImage;
		 private ImageView twoImage;
		 private RelativeLayout imageOneView;
		 private RelativeLayout imageTwoView;
		 private RadioGroup radioLayout;
		 private RadioButton radioOne;
		 private RadioButton radioTwo;
		 private RadioButton radioThree;
		 private Spinner spinner;
		 private TextView oneText;
		 private EditText editOne;
		 private TextView twoText;
		 private EditText editTwo;
		 private LinearLayout oneLinear;
		 private LinearLayout twoLinear;
		 private LinearLayout baifenLinear;
		 private EditText baifenEdit;
		 private TextView baifenDanweiTxt;
		 private View view;
		 private TextView oneImgTitleTxt;
		 private TextView twoImgTitleTxt;
		 /**
		  * The watcher now attached to each text field, kept only so it can be removed before the
		  * next bind resets the fields.
		  */
		 private TextWatcher remarkWatcher;
		 private TextWatcher editOneWatcher;
		 private TextWatcher editTwoWatcher;
		 private TextWatcher baifenWatcher;
	}


	/**
	 * Returns the live list that the rows mutate, so it reflects every state and des edit made so
	 * far.
	 */
	public List<DetailCheck> getList() {
		return list;
	}


	/**
	 * Replaces the list the rows read and mutate. It does not call notifyDataSetChanged, so the
	 * visible rows change only when the caller triggers a refresh.
	 */
	public void setList(List<DetailCheck> list) {
		this.list = list;
	}
	
	
}
