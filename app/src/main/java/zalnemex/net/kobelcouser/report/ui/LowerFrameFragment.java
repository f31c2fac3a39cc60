/*
 * Shows the lower-frame checklist for one report log and lets each row hold up to two photos. Rows
 * are loaded from the local xUtils database by log id and category; if none are found, default
 * rows are built from a string array. A row click stores the row position in index, reloads that
 * row's saved images into the two slot fields, and then either refreshes the list, starts a camera
 * capture, or opens a view/delete dialog. The camera result is saved as a ReportImage for the row
 * at index. In onPause the rows are written back unless the shared Constants.deleteFlag is set.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.ListViewUtil;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.ImageDialog;

public class LowerFrameFragment extends Fragment {
	@Bind(R.id.checkDetailList)
	ListView driverHouseListView;

	@Bind(R.id.bigCategory)
	TextView bigCategory;
	private DbManager db;
	private LayoutInflater inflater;
	View view;


	private DetailCheckAdapter driverHouseAdapter;
	private List<DetailCheck> checkDetailModelList;// 检查项list
	/**
	 * Position of the row clicked last; the dialog callbacks and onActivityResult use it to find
	 * the row, so it must be set before a capture or delete runs.
	 */
	private int index;

	private String[] driverHouseList;// 检查项
	private ImageDialog dialog;

	/**
	 * Holds at most the one path of the tapped slot's photo, cleared and refilled on each tap, and
	 * passed whole to the image viewer.
	 */
	ArrayList<String> picPathList=new ArrayList();

	ImageView imageOneView;
	ImageView imageTwoView;
	public static final int REQUEST_ONE_CODE_NAME = 1;
	public static final int REQUEST_TWO_CODE_NAME=2;


	/**
	 * Saved image for slot one (position 0) and slot two (position 1) of the clicked row; null
	 * means the slot is empty and a tap starts the camera.
	 */
	private ReportImage reportOneImage;
	private ReportImage reportTwoImage;

	private List<ReportImage> reportImages;
	/**
	 * Path of the photo for each slot, set by a tap or a camera result and used by the delete
	 * callback to find the file name.
	 */
	private  String namePicPath=null;
	private String namePicTwoPath=null;
	private String logId="";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// The inflated view is kept across view recreations, so the log id is read from the
		// arguments only on the first inflation.
		if(view==null){
			view = inflater.inflate(R.layout.fragment_check_detail, null);
			ButterKnife.bind(this, view);
			Bundle args=getArguments();
			if(args!=null){
				logId=args.getString("log_id");
			}
		}

		// Binding again is required because onDestroyView unbinds and sets the bound fields to
		// null, even though the cached view is reused.
		ButterKnife.bind(this, view);
		// Clears the shared flag each time the view is built, so onPause saves again unless other
		// code sets the flag in the meantime.
		Constants.deleteFlag=false;
		// initData runs on every view creation, so the rows and adapter are rebuilt from the
		// database each time.
		initData();
		initView();
		return view;


	}
	private void initView(){
		bigCategory.setText(getResources().getText(R.string.lower_frame));
	}
	private void initData() {
		db = x.getDb(BaseDao.getDaoConfig());
		driverHouseList = getActivity().getResources().getStringArray(
				R.array.lower_frame);
		checkDetailModelList = new ArrayList<DetailCheck>();
		try {
			// If the query throws, the empty list from the line above stays in place, and the rows
			// are then built from defaults below.
			checkDetailModelList = db
					.selector(DetailCheck.class)
					.where("LOG_ID", "=",logId)
					.and("BIG_CATEGORY_ID", "=", Constants.LOWER_FRAME)
					.findAll();
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Null or empty means nothing has been saved for this log yet. For the first array entry
		// (i = 0), the small category id is "1" and the detail id is logId, then LOWER_FRAME, then
		// "1", joined with no separator.
		if (checkDetailModelList==null||checkDetailModelList.size() == 0) {
			checkDetailModelList = new ArrayList<DetailCheck>();
			for (int i = 0; i < driverHouseList.length; i++) {
				DetailCheck detailCheckModel = new DetailCheck();
				detailCheckModel
						.setBigCategoryId(Constants.LOWER_FRAME);
				detailCheckModel.setDetailCheckId(logId + Constants.LOWER_FRAME + String.valueOf(i + 1));// 大类id+小类id确定id
				detailCheckModel.setSmallCategoryId(String.valueOf(i + 1));
				detailCheckModel.setDes("");
				detailCheckModel.setImageCount("0");
				detailCheckModel.setSmallCategoryName(driverHouseList[i]);
				checkDetailModelList.add(detailCheckModel);
			}
		}
		driverHouseAdapter = new DetailCheckAdapter(
				getActivity(),checkDetailModelList, KobelcoApp.spinnerModelList,
				new DetailCheckAdapter.OnClickListener() {
					@Override
					public void onClick(View v, int position) {
						// The saved image slots are reset before every lookup, so a slot found for
						// the previous row never carries over to this one.
						index = position;
						if (reportOneImage != null) {
							reportOneImage = null;
						}
						if (reportTwoImage != null) {
							reportTwoImage = null;
						}

						// 回显数据
						try {
							reportImages = db
									.selector(ReportImage.class)
									.where("LOG_ID", "=", logId)
									.and("BIG_CATEGORY_ID",
											"=",
											checkDetailModelList.get(index)
													.getBigCategoryId())
									.and("SMALL_CATEGORY_ID",
											"=",
											checkDetailModelList.get(index)
													.getSmallCategoryId())
									.findAll();
							// Both branches pick images by position: 0 goes to slot one and 1 to
							// slot two, and any other position is ignored. With several matches
							// for the same position, the last one wins.
							if (reportImages!=null&&reportImages.size() > 1) {
								for (ReportImage reportImage : reportImages
										) {
									if (reportImage.getImagePosition() == 0) {
										reportOneImage = reportImage;
									}
									else if (reportImage.getImagePosition() == 1) {
										reportTwoImage = reportImage;
									}
								}
							}else if(reportImages!=null&&reportImages.size()==1){
								if (reportImages.get(0).getImagePosition() == 0) {
									reportOneImage = reportImages.get(0);
								}
								else if (reportImages.get(0).getImagePosition() == 1) {
									reportTwoImage = reportImages.get(0);
								}
							}
						} catch (DbException e) {
							e.printStackTrace();
						}

						switch (v.getId()) {
						case R.id.quan:
						case R.id.gou:
						case R.id.cha:
							// A status button only changes the row data held by the adapter; the
							// list is re-set and the adapter re-attached so every row redraws, and
							// then the height adjustment from setup runs again.
							List<DetailCheck> checkLists = driverHouseAdapter.getList();
							driverHouseAdapter.setList(checkLists);
							driverHouseListView.setAdapter(driverHouseAdapter);
							ListViewUtil.setListViewHeightBasedOnChildren(
									driverHouseListView, driverHouseAdapter);
							break;
						case R.id.imageone://第一张图
							imageOneView=(ImageView)v;
							if(reportOneImage!=null){
								namePicPath=reportOneImage.getImageUrl();
								picPathList.clear();// 只显示该条目的这张图
								picPathList.add(namePicPath);
							}
							// An empty slot means a capture: camera and storage permission are
							// requested, and on approval the camera app is started with a fixed
							// output file.
							if(reportOneImage==null){
								ChuliPhoto.deletePhoto();
								PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
										new PermissionsTool.PerMissionCallBack() {
											@Override
											public void permissIsPass(String[] permissions, boolean isPass) {
												if(isPass){
													Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
													File imgFile =new File( Environment.getExternalStorageDirectory(),"warnimage.jpg");
													imgFile.getParentFile().mkdirs();
													intent.putExtra(MediaStore.EXTRA_OUTPUT,
													Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".Provider", imgFile)
													: Uri.fromFile(imgFile));
													startActivityForResult(intent, REQUEST_ONE_CODE_NAME);

												}else {
													// The toast appears only when the first entry of the
													// returned array is the camera permission.
													if(permissions[0].equals(Manifest.permission.CAMERA))
														ToastUtil.makeText("未授权相机的使用权限");
												}
											}
									}, ((BaseActivity) getActivity()));


							}else{
								dialog = new ImageDialog(getActivity(),
										new ImageDialog.OnCustomDialogListener() {

											@Override
											public void back(String str) {
												// "look" opens ShowImageActivity at index 0 of the
												// one-item path list. "delete" removes the database
												// row whose REPORT_IMAGE_ID equals the file name,
												// then empties the slot and shows the add icon
												// again.
												if (str != null && !str.equals("")) {
													if (str.equals("look")) {
														dialog.dismiss();
														Intent intent = new Intent(
																getActivity(),
																ShowImageActivity.class);
														Bundle bundle = new Bundle();
														bundle.putInt("position", 0);
														bundle.putStringArrayList("picPaths",picPathList);
														intent.putExtras(bundle);
														startActivity(intent);
													} else if (str.equals("delete")) {
														dialog.dismiss();
														File file=new File(namePicPath);
														deleteSaveImage(checkDetailModelList.get(index).getBigCategoryId(),
																checkDetailModelList.get(index).getSmallCategoryId(), file.getName());
														picPathList.remove(namePicPath);
														if(namePicPath!=null){
															namePicPath=null;
														}
														reportOneImage = null;
														imageOneView.setImageResource(R.drawable.icon_addpic_unfocused);
													}
												}
											}
										});
								dialog.show();
							}
							break;
						case R.id.imagetwo:
							imageTwoView=(ImageView)v;
							if(reportTwoImage==null){
								ChuliPhoto.deletePhoto();
								PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
										new PermissionsTool.PerMissionCallBack() {
											@Override
											public void permissIsPass(String[] permissions, boolean isPass) {
												if(isPass){
													Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
													File imgFile =new File( Environment.getExternalStorageDirectory(),"warnimage.jpg");
													imgFile.getParentFile().mkdirs();
													intent.putExtra(MediaStore.EXTRA_OUTPUT,
													Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".Provider", imgFile)
													: Uri.fromFile(imgFile));
													startActivityForResult(intent, REQUEST_TWO_CODE_NAME);

												}else {
													if(permissions[0].equals(Manifest.permission.CAMERA))
														ToastUtil.makeText("未授权相机的使用权限");
												}
											}
									}, ((BaseActivity) getActivity()));

							}else{
								// Slot two works like slot one, except that its viewer intent also
								// sends type "local".
								if(reportTwoImage!=null){
									namePicTwoPath=reportTwoImage.getImageUrl();
									picPathList.clear();
									picPathList.add(namePicTwoPath);
								}
								dialog = new ImageDialog(getActivity(),
										new ImageDialog.OnCustomDialogListener() {

											@Override
											public void back(String str) {
												if (str != null && !str.equals("")) {
													if (str.equals("look")) {
														dialog.dismiss();
														Intent intent = new Intent(
																getActivity(),
																ShowImageActivity.class);
														Bundle bundle = new Bundle();
														bundle.putInt("position", 0);
														bundle.putString("type", "local");
														bundle.putStringArrayList("picPaths",picPathList);
														intent.putExtras(bundle);
														startActivity(intent);
													} else if (str.equals("delete")) {
														dialog.dismiss();
														File file=new File(namePicTwoPath);
														deleteSaveImage(checkDetailModelList.get(index).getBigCategoryId(),
																checkDetailModelList.get(index).getSmallCategoryId(), file.getName());
														picPathList.remove(namePicTwoPath);
														if(namePicTwoPath!=null){
															namePicTwoPath=null;
														}

														reportTwoImage = null;
														imageTwoView.setImageResource(R.drawable.icon_addpic_unfocused);
													}
												}
											}
										});
								dialog.show();
							}


							break;
						}
					}
				});
		driverHouseListView.setAdapter(driverHouseAdapter);
		ListViewUtil.setListViewHeightBasedOnChildren(driverHouseListView,
				driverHouseAdapter);

	}


	/**
	 * Deletes the images that match the log, both category ids and the image id. Images are saved
	 * with their file name as image id, so passing the file name removes that one photo. A
	 * DbException is only printed.
	 */
	private void deleteSaveImage(String bigId, String smallId,String imageId) {
		try {
			db.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId)
					.and("BIG_CATEGORY_ID", "=", bigId)
					.and("SMALL_CATEGORY_ID", "=", smallId).and("REPORT_IMAGE_ID","=",imageId));
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Saves on every pause, including when the host tab switches away, unless the static flag
		// has been set since the view was created.
		if (!Constants.deleteFlag) {
			saveData(logId);
		}
	}

	/**
	 * Writes a new DetailCheck for each adapter row, taking its id, categories, name, state and
	 * description, with the given log id and an image count of "0". A row that fails to save is
	 * printed and the loop goes on to the next.
	 */
	public void saveData(String logId) {
		List<DetailCheck> checkLists = driverHouseAdapter.getList();
		for (int i = 0; i < checkLists.size(); i++) {
			DetailCheck vclCheckModel = new DetailCheck();
			vclCheckModel.setLogId(logId);
			vclCheckModel.setDes(checkLists.get(i).getDes());
			vclCheckModel.setDetailCheckId(checkLists.get(i).getDetailCheckId());
			vclCheckModel.setImageCount("0");
			vclCheckModel.setBigCategoryId(checkLists.get(i)
					.getBigCategoryId());
			vclCheckModel.setSmallCategoryId(checkLists.get(i)
					.getSmallCategoryId());
			vclCheckModel.setSmallCategoryName(checkLists.get(i)
					.getSmallCategoryName());
			vclCheckModel.setState(checkLists.get(i).getState());
			vclCheckModel.setDes(checkLists.get(i).getDes());
			try {
				db.saveOrUpdate(vclCheckModel);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs after the camera returns. The row is the one at index from the last click, so that
	 * click must still be current. A blank photo path stops processing without saving anything.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_ONE_CODE_NAME:
			if (resultCode == getActivity().RESULT_OK) {

				namePicPath=ChuliPhoto.getPhotopath();
				if(StringUtils.isBlank(namePicPath))
				{
					return;
				}
				Bitmap b=ChuliPhoto.getphoto(namePicPath);
				imageOneView.setImageBitmap(b);

				// The file name serves as both image name and image id, which is what
				// deleteSaveImage later matches on.
				File file=new File(namePicPath);
				reportOneImage = new ReportImage();
				reportOneImage.setBigCategoryId(Constants.LOWER_FRAME);
				reportOneImage.setLogId(logId);
				reportOneImage.setSmallCategoryId(checkDetailModelList.get(index)
						.getSmallCategoryId());
				reportOneImage.setImageName(file.getName());
				reportOneImage.setImageUrl(namePicPath);
				reportOneImage.setReportImageId(file.getName());
				try {
					db.saveOrUpdate(reportOneImage);
				} catch (DbException e) {
					e.printStackTrace();
				}
				// The slot field is cleared after saving; the next tap on this row reloads the
				// image from the database in the click handler.
				reportOneImage = null;
			}
			break;
			case REQUEST_TWO_CODE_NAME:
				if (resultCode == getActivity().RESULT_OK) {
					namePicTwoPath=ChuliPhoto.getPhotopath();
					if(StringUtils.isBlank(namePicTwoPath))
					{
						return;
					}
					Bitmap b=ChuliPhoto.getphoto(namePicTwoPath);
					imageTwoView.setImageBitmap(b);
					File file=new File(namePicTwoPath);
					reportTwoImage = new ReportImage();
					reportTwoImage.setBigCategoryId(Constants.LOWER_FRAME);
					reportTwoImage.setLogId(logId);
					reportTwoImage.setSmallCategoryId(checkDetailModelList.get(index)
							.getSmallCategoryId());
					reportTwoImage.setImageName(file.getName());
					reportTwoImage.setImageUrl(namePicTwoPath);
					reportTwoImage.setReportImageId(file.getName());
					// Position 1 is what lets the click handler put this image back into slot two.
					reportTwoImage.setImagePosition(1);
					try {
						db.saveOrUpdate(reportTwoImage);
					} catch (DbException e) {
						e.printStackTrace();
					}
					reportTwoImage = null;
				}
				break;

		}

	}

}
