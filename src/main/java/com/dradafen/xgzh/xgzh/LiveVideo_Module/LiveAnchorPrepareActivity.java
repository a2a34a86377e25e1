/*
 * Lets an anchor prepare a room before going live: it previews the camera through the shared
 * MLVBLiveRoom, offers beauty filters, picks, crops and uploads a cover image, prepares a share
 * popup, and finally asks the server to start the broadcast. Room details arrive as the parcelable
 * extra "liveContent" in liveInfo, which drives the title, the publish button, the layout and the
 * start request. After the room is edited elsewhere, a LiveRoomEvent triggers a refetch whose
 * answer replaces liveInfo and reapplies layout and button state. The cover flow runs chooseImage,
 * then onActivityResult, cropImage, onActivityResult again, the signature request and
 * onRequestSuccess, ending in coverObjectKey. A successful start opens LiveRoomActivity and closes
 * this screen.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.CreateLiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LrInfo_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRInfo_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.LRInfo_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.activity.LiveRoomActivity;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.LiveShortBean;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Release_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Start_Live_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.TCUtils;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.widget.TCHorizontalScrollView;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Release_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Start_Live_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Upload_CoverImg_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.liveRoom.MLVBLiveRoom;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.presenter.Start_Live_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.service.LiveShortUrlService;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PhotoUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.LogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ScreenUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.common.pop.SharePop;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.LiveRoomEvent;
import com.dradafen.xgzh.xgzh.oss.OssUpLoadUtil;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.oss.service.OssUpLoadSignService;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.TCConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAnchorPrepareActivity extends RootActivity implements View.OnClickListener,
		Upload_CoverImg_Contract.View, Release_Live_Contract.View,
		Start_Live_Contract.View, LRInfo_Contract.View {
	private final static String TAG = LiveAnchorPrepareActivity.class.getSimpleName();

	TextView publishButton;
	TextView titleEdit;
	private ImageView backButton;
	ImageView coverImage;
	TextView coverTipView;
	/**
	 * Object key of the cover uploaded here, set by the OSS upload, the cover-upload result or the
	 * release-live result. When non-empty it is sent as coverUrl instead of liveInfo's cover.
	 */
	String coverObjectKey;

	private ImageView shareIcon;  //分享图标
	/**
	 * Stays null until onShortUrlSuccess fills it, and the share tap only opens the popup once
	 * this is non-empty.
	 */
	private String shareUrl;  //分享url
	private Dialog picChooseDialog;
	private int screenWidth;
	private int screenHeight;
	private ImageView beautyIcon; //美颜图标
	private TCHorizontalScrollView filterScroll; //美颜组件
	private LinearLayout rootLayout; //xml文件界面的根容器,用于美颜界面的隐藏和显示
	private TextView publisherView; //直播人
	private TXCloudVideoView videoView;    // SDK 视频组件
	/**
	 * Read from the intent extra "direction", default false. Only when true does any layout
	 * adjustment run, and then liveInfo's screen direction "2" picks landscape while any other
	 * value picks portrait.
	 */
	private boolean landscape;//横屏
	private ImageView editIcon;//修改直播间图标

	private ArrayAdapter<Integer> filterAdapter; //美颜列表
	/**
	 * Position of the filter last tapped in the strip, sent to LiveRoomActivity as "mIndex". It
	 * starts at 0 and changes only on a tap, while the strip's initial highlight comes from the
	 * static TCConstants.selectedFilterIndex.
	 */
	private int filterIndex = 0;   // 当前选中美颜的id
	private boolean coverUploading = false;
	/**
	 * Starts as the result of checkPermissions in onCreate and becomes true in
	 * onRequestPermissionsResult once request code 2 comes back with no denial. chooseImage
	 * refuses to open camera or gallery while it is false.
	 */
	private boolean permissionGranted = false;
	/**
	 * Flipped on every camera-switch tap, starting at true, and handed to LiveRoomActivity as
	 * "switchCamera".
	 */
	private boolean switchCamera = true;

	private RadioGroup typeGroup; // 直播类型(赛事，拍卖)
	/**
	 * Type code "1", "2" or "3" taken from the radio group or from a release result. The start
	 * request built in onClick does not include it.
	 */
	private String liveType;

	private MLVBLiveRoom liveRoom;
	/**
	 * Signature data from the latest successful sign response, handed straight to OssUpLoadUtil.
	 */
	private OssUploadFileBean ossUploadFile;

	@NetService("LiveShortUrlService")
	LiveShortUrlService mLiveShortUrlService;
	@NetService
	OssUpLoadSignService mOssUpLoadSignService;

	private NetBinder netBinder;
	private SharePop sharePop;
	/**
	 * Room currently shown. Most methods dereference it without a null check, so the screen needs
	 * the "liveContent" extra, and onLrInfoResult replaces the whole object rather than patching
	 * it.
	 */
	private LV_Management_liveList_Result.PageBean.ContentBean liveInfo;

	/**
	 * Camera capture code. Together with REQUEST_PICK_PHOTO it is also the choice passed from the
	 * dialog to chooseImage and the type passed to cropImage. Permission requests use the separate
	 * literal 2.
	 */
	private static final int REQUEST_CAMERA = 100;
	private static final int REQUEST_PICK_PHOTO = 200;
	private static final int REQUEST_CROP = 10;
	/**
	 * File Uri made by createImageUri. After a camera capture, onActivityResult crops from this
	 * file. The gallery branch also reassigns it, but that crop works from the picked file's path
	 * instead.
	 */
	private Uri cameraUri;
	/**
	 * Destination file of the crop, read back when REQUEST_CROP returns OK.
	 */
	private Uri cropUri;
	/**
	 * Single-element list of the cropped file path, built in onActivityResult and read by
	 * onRequestSuccess once the upload signature arrives.
	 */
	private ArrayList<String> coverFilePaths;


	/**
	 * 封面选择对话框
	 */
	private void createCoverDialog() {
		// Bottom sheet with camera, gallery and cancel choices. It is built once in onCreate and
		// shown by the cover image click.
		picChooseDialog = new Dialog(this, R.style.floag_dialog);
		picChooseDialog.setContentView(R.layout.dialog_pic_choose);
		Display d = getWindowManager().getDefaultDisplay();
		Window dialogWindow = picChooseDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.BOTTOM);
		// Stretches the dialog to the default display's pixel width so the sheet spans the screen.
		lp.width = d.getWidth();
		picChooseDialog.getWindow().setAttributes(lp);
		TextView tvCamera = picChooseDialog.findViewById(R.id.chos_camera);
		TextView tvPicLib = picChooseDialog.findViewById(R.id.pic_lib);
		TextView tvCancel = picChooseDialog.findViewById(R.id.anchor_btn_cancel);
		tvCamera.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// chooseImage may only show a no-permission toast. The dialog is dismissed in
				// either case.
				chooseImage(REQUEST_CAMERA);
				picChooseDialog.dismiss();
			}
		});
		tvPicLib.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				chooseImage(REQUEST_PICK_PHOTO);
				picChooseDialog.dismiss();
			}
		});
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				picChooseDialog.dismiss();
			}
		});
	}

	/**
	 * 初始化直播间
	 */
	private void setupLiveRoom() {
		// The preview renders into videoView. Mirror and front-camera settings are changed later
		// by the landscape branch of onCreate and by adjustLayout.
		liveRoom.startLocalPreview(false, videoView);
		liveRoom.setBeautyStyle(1, 4, 4, 4);
		liveRoom.setEyeScaleLevel(0);
		liveRoom.setFaceSlimLevel(0);
	}

	//初始化分享组件
	private void initShare() {
		// The short URL reply is handled in onShortUrlSuccess, which dereferences sharePop. The
		// reply must therefore not be delivered before the next line assigns it.
		mLiveShortUrlService.generateLiveShortUrl(liveInfo.getId());
		sharePop = new SharePop(activity);
	}

	/**
	 * From API 23 up, gathers each of the three listed permissions not yet granted and requests
	 * them together under code 2, returning false. The grant arrives later in
	 * onRequestPermissionsResult. Below API 23, or when nothing is missing, it returns true at
	 * once.
	 */
	private boolean checkPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			List<String> permissions = new ArrayList<String>();
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
					!= PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.READ_PHONE_STATE);
			}
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
					!= PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.RECORD_AUDIO);
			}
			if (permissions.size() != 0) {
				ActivityCompat.requestPermissions(this,
						(String[]) permissions.toArray(new String[0]),
						2);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns true on API 21 or later.
	 */
	private boolean isLollipopOrLater() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return false;
		}
		return true;
	}

	/**
	 * Status "1" means the room can be started: the button is enabled and labelled, the edit
	 * icon's parent is shown and the publisher line is hidden. Any other status disables the
	 * button, uses liveInfo's compile status as its label and shows "直播人：" plus the anchor name.
	 */
	private void refreshTitleAndButton() {
		titleEdit.setText(liveInfo.getName());
		if ("1".equals(liveInfo.getStatus())) {
			publisherView.setVisibility(View.GONE);
			publishButton.setEnabled(true);
			((View) editIcon.getParent()).setVisibility(View.VISIBLE);
			publishButton.setTextColor(ContextCompat.getColor(this, R.color.white_FFFFFF));
			publishButton.setText("开始直播");
		} else {
			publishButton.setEnabled(false);
			((View) editIcon.getParent()).setVisibility(View.GONE);
			publishButton.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
			publishButton.setText(liveInfo.getCompileStatus());
			publisherView.setVisibility(View.VISIBLE);
			publisherView.setText("直播人：" + liveInfo.getAnchor());
		}
	}

	/**
	 * Runs only when the screen was opened with landscape true. Unlike the matching block in
	 * onCreate, its portrait branch also resizes the video and GL views to the measured screen and
	 * restores the mirrored front camera.
	 */
	private void adjustLayout() {
		LogUtils.log(landscape + "asd = " + liveInfo.getScreenDirection());
		if (landscape) {
			if ("2".equals(liveInfo.getScreenDirection())) {
				ScreenUtils.setLandscape(this);
				RelativeLayout.LayoutParams titleParams =
						(RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
				// Uses the width measured in onCreate as the vertical reference. For example, a
				// measured width of 1080 gives a title top margin of 270 and a button top margin
				// of 216.
				titleParams.topMargin = screenWidth / 4;
				titleParams.rightMargin = 30;
				titleParams.leftMargin = 30;
				titleEdit.setLayoutParams(titleParams);
				RelativeLayout.LayoutParams buttonParams =
						(RelativeLayout.LayoutParams) publishButton.getLayoutParams();
				buttonParams.topMargin = screenWidth / 5;
				buttonParams.rightMargin = 400;
				buttonParams.leftMargin = 400;
				publishButton.setLayoutParams(buttonParams);
				ViewGroup.LayoutParams params = videoView.getLayoutParams();
				// Swaps the dimensions measured in onCreate. A measurement of 1080 wide by 1920
				// high makes the video 1920 wide by 1080 high.
				params.height = screenWidth;
				params.width = screenHeight;
				videoView.setLayoutParams(params);
				FrameLayout.LayoutParams glParam = (FrameLayout.LayoutParams) videoView.getGLSurfaceView().getLayoutParams();
				glParam.height = screenWidth;
				glParam.width = screenHeight;
				videoView.getGLSurfaceView().setLayoutParams(glParam);
				// Landscape uses the rear camera without mirroring, while the portrait branch
				// below switches to a mirrored front camera.
				liveRoom.setMirror(false);
				liveRoom.setFrontCamera(false);
			} else {
				ScreenUtils.setPortrait(this);
				RelativeLayout.LayoutParams titleParams =
						(RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
				titleParams.topMargin = screenHeight / 4;
				titleParams.rightMargin = 30;
				titleParams.leftMargin = 30;
				titleEdit.setLayoutParams(titleParams);
				RelativeLayout.LayoutParams buttonParams =
						(RelativeLayout.LayoutParams) publishButton.getLayoutParams();
				buttonParams.rightMargin = 100;
				buttonParams.leftMargin = 100;
				publishButton.setLayoutParams(buttonParams);
				ViewGroup.LayoutParams params = videoView.getLayoutParams();
				params.height = screenHeight;
				params.width = screenWidth;
				videoView.setLayoutParams(params);
				FrameLayout.LayoutParams glParam = (FrameLayout.LayoutParams)
						videoView.getGLSurfaceView().getLayoutParams();
				glParam.height = screenHeight;
				glParam.width = screenWidth;
				videoView.getGLSurfaceView().setLayoutParams(glParam);
				liveRoom.setMirror(true);
				liveRoom.setFrontCamera(true);
			}
		}
	}

	/**
	 * Seventeen drawables in a fixed order. A tapped item's position is the index handed to
	 * TCUtils.getFilterBitmap and stored in TCConstants.selectedFilterIndex, so reordering this
	 * list changes which filter each index applies.
	 */
	private void initFilters() {
		List<Integer> dataSet = new ArrayList<Integer>();
		dataSet.add(R.drawable.video_icon_nothing);
		dataSet.add(R.drawable.video_icon_biaozhun);
		dataSet.add(R.drawable.video_icon_yinghong);
		dataSet.add(R.drawable.video_icon_yunshang);
		dataSet.add(R.drawable.video_icon_chunzhen);
		dataSet.add(R.drawable.video_icon_bailan);
		dataSet.add(R.drawable.video_icon_yuanqi);
		dataSet.add(R.drawable.video_icon_chaotuo);
		dataSet.add(R.drawable.video_icon_xiangfen);
		dataSet.add(R.drawable.video_icon_langman);
		dataSet.add(R.drawable.video_icon_qingxin);
		dataSet.add(R.drawable.video_icon_weimei);
		dataSet.add(R.drawable.video_icon_fennen);
		dataSet.add(R.drawable.video_icon_huaijiu);
		dataSet.add(R.drawable.video_icon_landiao);
		dataSet.add(R.drawable.video_icon_qingliang);
		dataSet.add(R.drawable.video_icon_rixi);
		// Resource id 0 is passed because getView inflates filter_layout itself and never uses the
		// adapter's default view.
		filterAdapter = new ArrayAdapter<Integer>(this, 0, dataSet) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(getContext()).inflate(R.layout.filter_layout, null);
				}
				ImageView view = convertView.findViewById(R.id.filter_image);
				// Binding position 0 makes its tint visible. updateFilterTint later sets every
				// item's tint from the selected index.
				if (position == 0) {
					ImageView tintView = convertView.findViewById(R.id.filter_image_tint);
					if (tintView != null) {
						tintView.setVisibility(View.VISIBLE);
					}
				}
				// The tag carries the adapter position so the shared click handler knows which
				// filter was tapped.
				view.setTag(position);
				view.setImageDrawable(getResources().getDrawable(getItem(position)));
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						filterIndex = (int) view.getTag();
						// The static copy outlives this activity, so the next initFilters restores
						// the same highlight.
						TCConstants.selectedFilterIndex = filterIndex;
						updateFilterTint(TCConstants.selectedFilterIndex);
						if (liveRoom != null) {
							liveRoom.setFilterImage(TCUtils.getFilterBitmap(getResources(), TCConstants.selectedFilterIndex));
						}
					}
				});
				return convertView;
			}
		};
		filterScroll.setAdapter(filterAdapter);
		// Restores only an index inside the list. With 17 entries, a stored -1 or 17 falls back to
		// clicking position 0, and the tint is then left as binding set it.
		if (TCConstants.selectedFilterIndex >= 0 && TCConstants.selectedFilterIndex < filterAdapter.getCount()) {
			filterScroll.setClicked(TCConstants.selectedFilterIndex);
			updateFilterTint(TCConstants.selectedFilterIndex);
		} else {
			filterScroll.setClicked(0);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored at every step, so the flow simply stops and no
		// cover changes.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_PICK_PHOTO:
					// Resolves the gallery Uri to a file path. When that fails the crop is skipped
					// silently.
					String filePath = TCUtils.getPath(this, data.getData());
					if (filePath == null) {
						return;
					} else {
						Log.d(TAG, "cropPhoto->path:" + filePath);
						// Wrapping the path as a file Uri lets cropImage build a FileProvider Uri
						// from it on API 24 and later.
						cropImage(Uri.fromFile(new File(filePath)), REQUEST_PICK_PHOTO);
					}
					break;
				case REQUEST_CAMERA:
					cropImage(cameraUri, REQUEST_CAMERA);
					break;
				case REQUEST_CROP:
					// Only the signature is requested here. The actual upload starts in
					// onRequestSuccess, using coverFilePaths.
					coverUploading = true;
					File imageFile = new File(cropUri.getPath());
					coverFilePaths = new ArrayList<>();
					coverFilePaths.add(imageFile.getPath());
					mOssUpLoadSignService.getUploadSign("LIVE_COVER");
					break;
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Closes the screen before the default back handling runs.
		finish();
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		// Any click that ButtonUtils.isFastClick(800) reports as too fast is dropped with a toast,
		// for every view routed through this handler.
		if (ButtonUtils.isFastClick(800)) {
			ToastUtils.showShort("请不要连续点击");
			return;
		}
		switch (view.getId()) {
			case R.id.live_anchor_prepare_back:
				finish();
				break;
			case R.id.live_anchor_prepare_beauty_iv:
				// Opens the filter strip and hides the other controls. Tapping videoView, set up
				// in onCreate, reverses this.
				filterScroll.setVisibility(View.VISIBLE);
				rootLayout.setVisibility(View.GONE);
				beautyIcon.setVisibility(View.GONE);
				publishButton.setVisibility(View.GONE);
				break;
			case R.id.live_anchor_prepare_btn_cover:
				picChooseDialog.show();
				break;
			case R.id.anchor_btn_publish:
				// Validates the on-screen title: a blank or whitespace-only title is rejected, and
				// the untrimmed text is limited to 20 characters, so "  abc  " passes with length
				// 7.
				if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入非空直播标题", Toast.LENGTH_SHORT).show();
					return;
				} else if (titleEdit.getText().toString().length() > 20) {
					Toast.makeText(getApplicationContext(), "直播标题过长 ,最大长度为20", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!TCUtils.isNetworkAvailable(this)) {
					Toast.makeText(getApplicationContext(), "当前网络环境不能发布直播", Toast.LENGTH_SHORT).show();
					return;
				}
				// A cover uploaded on this screen is used first; otherwise the cover check and the
				// request fields come from liveInfo, so they reflect the room as loaded or last
				// refreshed. The title is liveInfo's name, not the on-screen text.
				String coverUrl = TextUtils.isEmpty(coverObjectKey) ? liveInfo.getCoverOssUrl() : coverObjectKey;
				if (TextUtils.isEmpty(coverUrl)) {
					ToastUtils.showShort("请上传封面");
					return;
				}
				// LinkedHashMap keeps insertion order, so the keys are iterated in the order they
				// are put here.
				LinkedHashMap<String, String> params = new LinkedHashMap<>();
				//原有直播信息
				params.put("coverUrl", coverUrl);
				params.put("title", liveInfo.getName());
				// "type" and "creatorType" are always "1". The radio-selected liveType is not part
				// of this request.
				params.put("type", "1");
				params.put("id", liveInfo.getId());
				params.put("uid", SugarConst.getMemberId());
				params.put("creatorType", "1");
				params.put("shedId", liveInfo.getShedId());
				startLive(params);
				break;
			case R.id.live_anchor_prepare_edit_iv:
				Intent intent = new Intent(this, CreateLiveRoomActivity.class);
				// Passes the current room to the edit screen. When editing finishes, a
				// LiveRoomEvent brings this screen fresh data through onEditLiveRoomComplete.
				intent.putExtra("liveContent", liveInfo);
				startActivity(intent);
				break;
			case R.id.live_anchor_prepare_switch_camera:
				if (liveRoom != null) {
					liveRoom.switchCamera();
				}
				// The flag toggles even when liveRoom is null, so it tracks taps rather than a
				// confirmed camera state.
				if (switchCamera) {
					switchCamera = false;
				} else {
					switchCamera = true;
				}
				break;
			case R.id.live_anchor_prepare_share_iv:
				// Both the popup and the short URL from onShortUrlSuccess must exist. Until then,
				// the user is told to retry.
				if (sharePop != null && !TextUtils.isEmpty(shareUrl)) {
					sharePop.show();
				} else {
					ToastUtils.showShort("正在请求分享数据,请稍后重试");
				}
				break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters here: the binder is set before initShare calls the short-URL service,
		// liveInfo and titleEdit exist before refreshTitleAndButton, the screen is measured before
		// any layout change, and liveRoom is obtained before setupLiveRoom and the landscape block
		// use it.
		super.onCreate(savedInstanceState);
		netBinder = NetPresenter.bind(this);
		EventBus.getDefault().register(this);
		liveInfo = getIntent().getParcelableExtra("liveContent");
		landscape = getIntent().getBooleanExtra("direction", false);
		// 获取分辨率
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Shared room instance. onDestroy releases it through the static MLVBLiveRoom.destroy.
		liveRoom = MLVBLiveRoom.getInstance(this);
		backButton = findViewById(R.id.live_anchor_prepare_back);
		rootLayout = findViewById(R.id.live_anchor_prepare_root_lin);
		publishButton = findViewById(R.id.anchor_btn_publish);
		publisherView = findViewById(R.id.anchor_publisher);
		coverTipView = findViewById(R.id.live_fix_conver_tip_tv);
		coverImage = findViewById(R.id.live_anchor_prepare_btn_cover);
		videoView = findViewById(R.id.live_anchor_prepare_video_view);//视频渲染，（加载预览控件）
		//摄像头切换按钮
		ImageView cameraIcon = findViewById(R.id.live_anchor_prepare_switch_camera);
		//美颜图标
		beautyIcon = findViewById(R.id.live_anchor_prepare_beauty_iv);
		//美颜的图标列表
		filterScroll = findViewById(R.id.filterPicker);
		typeGroup = findViewById(R.id.live_anchor_type_rg); //类型
		editIcon = findViewById(R.id.live_anchor_prepare_edit_iv);
		editIcon.setOnClickListener(this);
		// Maps the three radio buttons to type codes "1" to "3". Any other checked id leaves
		// liveType unchanged.
		typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				switch (i) {
					case R.id.live_type_match:
						liveType = "1";
						break;
					case R.id.live_type_auction:
						liveType = "2";
						break;
					case R.id.live_type_other:
						liveType = "3";
						break;
				}
			}
		});
		cameraIcon.setOnClickListener(this);
		beautyIcon.setOnClickListener(this);

		//点击屏幕除滤镜以外的区域，美颜组件隐藏，预览控件回复原状
		videoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				rootLayout.setVisibility(View.VISIBLE);
				publishButton.setVisibility(View.VISIBLE);
				filterScroll.setVisibility(View.GONE);
				beautyIcon.setVisibility(View.VISIBLE);
			}
		});
		titleEdit = findViewById(R.id.live_anchor_prepare_tv_title);
		refreshTitleAndButton();
		coverImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		shareIcon = findViewById(R.id.live_anchor_prepare_share_iv);
		shareIcon.setOnClickListener(this);
		initShare();
		// When this is false, the system permission dialog is already pending and its answer
		// arrives in onRequestPermissionsResult.
		permissionGranted = checkPermissions();
		createCoverDialog();
		setupLiveRoom();
		initFilters();
		//调整界面适应屏幕
		if (landscape) {
			//如果横屏，修改图标位置
			if ("2".equals(liveInfo.getScreenDirection())) {
				ScreenUtils.setLandscape(this);
				RelativeLayout.LayoutParams titleParams =
						(RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
				titleParams.topMargin = screenWidth / 4;
				titleParams.rightMargin = 30;
				titleParams.leftMargin = 30;
				titleEdit.setLayoutParams(titleParams);
				RelativeLayout.LayoutParams buttonParams =
						(RelativeLayout.LayoutParams) publishButton.getLayoutParams();
				buttonParams.topMargin = screenWidth / 5;
				buttonParams.rightMargin = 400;
				buttonParams.leftMargin = 400;
				publishButton.setLayoutParams(buttonParams);
				ViewGroup.LayoutParams params = videoView.getLayoutParams();
				params.height = screenWidth;
				params.width = screenHeight;
				videoView.setLayoutParams(params);
				FrameLayout.LayoutParams glParam = (FrameLayout.LayoutParams) videoView.getGLSurfaceView().getLayoutParams();
				glParam.height = screenWidth;
				glParam.width = screenHeight;
				videoView.getGLSurfaceView().setLayoutParams(glParam);
				liveRoom.setMirror(false);
				liveRoom.setFrontCamera(false);
			} else {
				ScreenUtils.setPortrait(this);
				RelativeLayout.LayoutParams titleParams =
						(RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
				titleParams.topMargin = screenHeight / 4;
				titleParams.rightMargin = 30;
				titleParams.leftMargin = 30;
				titleEdit.setLayoutParams(titleParams);
				RelativeLayout.LayoutParams buttonParams =
						(RelativeLayout.LayoutParams) publishButton.getLayoutParams();
				buttonParams.rightMargin = 100;
				buttonParams.leftMargin = 100;
				publishButton.setLayoutParams(buttonParams);
			}
		}
	}

	@Override
	protected int getLayoutId() {
		// Layout resource for this screen, returned to RootActivity.
		return R.layout.activity_anchor_prepare;
	}

	@Override
	protected void onDestroy() {
		// Unregisters from EventBus, tears down the shared live room and releases the network
		// binder, in that order, after the base teardown.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (liveRoom != null) {
			MLVBLiveRoom.destroy();
		}
		NetPresenter.unBind(netBinder);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEditLiveRoomComplete(LiveRoomEvent event) {
		//重新获取直播数据
		new LRInfo_Presenter<>(this).getLrInfo(SugarConst.getToken(), liveInfo.getId());
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only code 2 is handled. A single denial returns early and leaves permissionGranted
		// unchanged, while an empty grantResults array skips the loop and sets it true.
		if (requestCode == 2) {
			for (int grantResult : grantResults) {
				if (grantResult != PackageManager.PERMISSION_GRANTED) {
					return;
				}
			}
			permissionGranted = true;
		}
	}

	/**
	 * Builds a file under external storage at /xgzh_management/live/coverImg/<type>/<millis>.jpg.
	 * For example, type "_crop" at 12345 ms gives .../coverImg/_crop/12345.jpg. Without write
	 * permission it requests it and returns null. Otherwise it creates the folder, deletes any
	 * same-named file and returns the Uri even if that step threw.
	 */
	private Uri createImageUri(String type) {
		String imageName = System.currentTimeMillis() + ".jpg";
		String filePath = Environment.getExternalStorageDirectory() + "/xgzh_management/live/coverImg/" + type + "/";
		File file = new File(filePath, imageName);

		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
			return null;
		}
		try {
			File cropFile = new File(filePath);
			if (!cropFile.exists()) {
				cropFile.mkdirs();
			}
			if (file.exists()) {
				file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "生成封面失败", Toast.LENGTH_SHORT).show();
		}
		return Uri.fromFile(file);
	}

	/**
	 * Assumes the scroll view's first child holds one child per adapter item in adapter order.
	 * Only the item at index shows its tint, so an index outside 0 to count-1 hides every tint.
	 */
	private void updateFilterTint(int index) {
		ViewGroup filterStripView = (ViewGroup) filterScroll.getChildAt(0);
		for (int i = 0; i < filterAdapter.getCount(); ++i) {
			ImageView tintView = filterStripView.getChildAt(i).findViewById(R.id.filter_image_tint);
			if (tintView != null) {
				if (i == index) {
					tintView.setVisibility(View.VISIBLE);
				} else {
					tintView.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	/**
	 * Sends the parameters as JSON with the session token. The answer comes back through
	 * onStartLiveResult.
	 */
	private void startLive(LinkedHashMap<String, String> params) {
		new Start_Live_Presenter<>(this).startLive(SugarConst.getToken(), toJson.mapToJson(params));
	}

	//选择封面图片
	private void chooseImage(int type) {
		// Both choices depend on storage, phone-state and audio permissions from checkPermissions,
		// so without them nothing is launched.
		if (!permissionGranted) {
			Toast.makeText(this, getString(R.string.tip_no_permission), Toast.LENGTH_SHORT).show();
			return;
		}
		switch (type) {
			case REQUEST_CAMERA:
				cameraUri = createImageUri("");
				// From API 24 the camera receives a content Uri from the app's FileProvider
				// authority. Earlier versions receive the raw file Uri.
				if (Build.VERSION.SDK_INT >= 24) {
					File imagePath = new File(cameraUri.getPath());
					Uri contentUri = FileProvider.getUriForFile(
							this,
							"com.dradafen.xgzh.xgzh.fileprovider",
							imagePath);
					PhotoUtils.takePicture(this, contentUri, REQUEST_CAMERA);
				} else {
					PhotoUtils.takePicture(this, cameraUri, REQUEST_CAMERA);
				}
				break;
			case REQUEST_PICK_PHOTO:
				// Creates the _select folder and stores a fresh Uri. The picked image itself
				// arrives through onActivityResult.
				cameraUri = createImageUri("_select");
				//调用相册
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, REQUEST_PICK_PHOTO);
			// The gallery case falls through into default, which only breaks.
			default:
				break;
		}
	}

	/**
	 * Launches the system crop action at a 500:500 aspect, 1:1, with a 300 by 300 output written
	 * to cropUri. From API 24 the source becomes a FileProvider Uri with read permission granted
	 * to the cropper. The crop returns as REQUEST_CROP whatever type was passed.
	 */
	public void cropImage(Uri uri, int type) {
		//裁剪后图片保存
		cropUri = createImageUri("_crop");
		//调用裁剪
		Intent intent = new Intent("com.android.camera.action.CROP");
		if (Build.VERSION.SDK_INT >= 24) {
			File imagePath = new File(uri.getPath());
			Uri contentUri = FileProvider.getUriForFile(
					this,
					"com.dradafen.xgzh.xgzh.fileprovider",
					imagePath);
			uri = contentUri;
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 500);
		intent.putExtra("aspectY", 500);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, REQUEST_CROP);
	}


	@NetCallBack(type = CallBackType.FAIL)
	public void onRequestFail(String service, String... result) {
		ToastUtils.showShort("上传失败,请重试");
	}

	@Override
	public void onUploadCoverResult(Upload_Cover_Result result) {

		// Only code "0" updates the screen. The work is posted to the UI thread, and after Glide
		// loads the image the publish button is enabled only if a drawable arrived and the title
		// is non-empty. Returning false lets Glide still set the image into coverImage.
		if ("0".equals(result.getCode())) {
			runOnUiThread((new Runnable() {
				@Override
				public void run() {
					coverObjectKey = result.getMap().getObjectKey();
					coverTipView.setVisibility(View.VISIBLE);
					Glide.with(LiveAnchorPrepareActivity.this)
							.load(result.getMap().getUrl())
							.listener(new RequestListener<Drawable>() {
								@Override
								public boolean onResourceReady(Drawable resource, Object model,
								                 Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
									if (resource != null && titleEdit.getText().toString().length() > 0) {
										publishButton.setEnabled(true);
									} else {
										publishButton.setEnabled(false);
									}
									return false;
								}

								@Override
								public boolean onLoadFailed(@Nullable GlideException e, Object model,
								                 Target<Drawable> target, boolean isFirstResource) {
									return false;
								}
							})
							.into(coverImage);
				}
			}));

		}
	}

	@Override
	public void onReleaseLiveResult(Release_Live_Result result) {
		// Fills cover, title and type from a successful release result. An empty cover URL hides
		// the cover tip, and a type outside "1" to "3" is stored but leaves the radio selection
		// unchanged.
		if ("0".equals(result.getCode())) {
			if (result.getLiveInfo() != null) {
				if (!TextUtils.isEmpty(result.getLiveInfo().getCoverUrl())) {
					Glide.with(this).load(result.getLiveInfo().getCoverUrl())
							.listener(new RequestListener<Drawable>() {
								@Override
								public boolean onResourceReady(Drawable resource, Object model,
								                 Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
									if (resource != null && titleEdit.getText().toString().length() > 0) {
										publishButton.setEnabled(true);
									} else {
										publishButton.setEnabled(false);
									}
									return false;
								}

								@Override
								public boolean onLoadFailed(@Nullable GlideException e, Object model,
								                 Target<Drawable> target, boolean isFirstResource) {
									return false;
								}
							})
							.into(coverImage);
					// Set right after the Glide request starts, so the key is available before the
					// image has loaded.
					coverObjectKey = result.getLiveInfo().getObjectKey();
					coverTipView.setVisibility(View.VISIBLE);
				} else {
					coverTipView.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(result.getLiveInfo().getTitle())) {
					titleEdit.setText(result.getLiveInfo().getTitle());
				}
				if (!TextUtils.isEmpty(result.getLiveInfo().getType())) {
					liveType = result.getLiveInfo().getType();
					if ("1".equals(liveType)) {
						typeGroup.check(R.id.live_type_match);
					} else if ("2".equals(liveType)) {
						typeGroup.check(R.id.live_type_auction);
					} else if ("3".equals(liveType)) {
						typeGroup.check(R.id.live_type_other);
					}
				}
			}
		}
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onStartLiveResult(Start_Live_Result result) {
		// On code "0", opens LiveRoomActivity with the server's push and display fields plus the
		// local title, filter index and camera flag. "screenDirection" is added only for direction
		// "2", and this screen then finishes. Any other code shows the server message.
		if ("0".equals(result.getCode())) {
			Intent intent = new Intent(LiveAnchorPrepareActivity.this, LiveRoomActivity.class);
			intent.putExtra("pushUrl", result.getMap().getPushUrl());
			intent.putExtra("liveId", result.getMap().getLiveId());
			intent.putExtra("shedName", result.getMap().getShedName());
			intent.putExtra("name", liveInfo.getName());
			intent.putExtra("shedLogo", result.getMap().getShedLogo());
			intent.putExtra("coverUrl", result.getMap().getCoverUrl());
			intent.putExtra("externalDisplay", result.getMap().getExternalDisplay());
			intent.putExtra("mIndex", filterIndex);
			intent.putExtra("switchCamera", switchCamera);
			if ("2".equals(liveInfo.getScreenDirection())) {
				intent.putExtra("screenDirection", true);
			}
			startActivity(intent);
			finish();
		} else {
			ToastUtils.showShort(result.getMsg());
		}
	}

	//获取直播最新消息
	@Override
	public void onLrInfoResult(LrInfo_Result result) {
		// Rebuilds liveInfo from scratch rather than updating it. Status is forced to "1" with a
		// fixed compile status, so refreshTitleAndButton then always enables publishing.
		// adjustLayout runs first with the new screen direction, and a null info body is ignored.
		if ("0".equals(result.getCode())) {
			if (result.getLRInfo() != null) {
				liveInfo = new LV_Management_liveList_Result.PageBean.ContentBean();
				liveInfo.setCoverOssUrl(result.getLRInfo().getCoverOssUrl());
				liveInfo.setName(result.getLRInfo().getName());
				liveInfo.setId(result.getLRInfo().getId());
				liveInfo.setAnchorId(result.getLRInfo().getAnchorId());
				// The shed id arrives in another type and is stored as its string form.
				liveInfo.setShedId(String.valueOf(result.getLRInfo().getShedId()));
				liveInfo.setAnchor(result.getLRInfo().getAnchor());
				liveInfo.setStatus("1");
				liveInfo.setCompileStatus("未开始");
				liveInfo.setAppointmentStartTime(result.getLRInfo().getAppointmentStartTime());
				liveInfo.setAppointmentEndTime(result.getLRInfo().getAppointmentEndTime());
				liveInfo.setFirstLevelType(result.getLRInfo().getFirstLevelType());
				liveInfo.setSecondLevelType(result.getLRInfo().getSecondLevelType());
				liveInfo.setCompileFirstLevelType(result.getLRInfo().getCompileFirstLevelType());
				liveInfo.setCompileSecondLevelType(result.getLRInfo().getCompileSecondLevelType());
				liveInfo.setCoverUrl(result.getLRInfo().getCoverUrl());
				liveInfo.setRelationId(result.getLRInfo().getRelationId());
				liveInfo.setRelationName(result.getLRInfo().getRelationName());
				liveInfo.setScreenDirection(result.getLRInfo().getScreenDirection());
				adjustLayout();
				refreshTitleAndButton();
			}
		} else {
			ToastUtils.showShort(result.getMsg());
		}
	}

	@NetCallBack(type = CallBackType.SUC)
	public void onRequestSuccess(String service, Object result) {
		// Casts the reply to BaseDataBean<OssUploadFileBean>, and an empty payload ends the flow
		// with no message. Otherwise the signature is stored and the file list prepared in
		// onActivityResult is uploaded.
		BaseDataBean<OssUploadFileBean> data = (BaseDataBean<OssUploadFileBean>) result;
		if (ObjectUtils.isEmpty(data.getData())) {
			return;
		}
		ossUploadFile = data.getData();
		new OssUpLoadUtil(ossUploadFile, coverFilePaths, new OssUpLoadUtil.ossUpLoadListener() {
			@Override
			public void onSuccess2(PutObjectRequest request, PutObjectResult result) {

			}

			@Override
			public void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
				// Upload callbacks may arrive off the main thread, so the toast is posted to the
				// UI thread.
				runOnUiThread(() -> {
					ToastUtils.showShort("上传失败,请重试");
				});
			}

			@Override
			public void onProgress2(PutObjectRequest request, long currentSize, long totalSize) {

			}

			@Override
			public void onUploadComplete(ArrayList<UploadBean> uploadList) {
				runOnUiThread(() -> {
					// Only the first uploaded file is read, matching the one-path list built for
					// the crop.
					coverObjectKey = uploadList.get(0).getObjectKey();
					coverTipView.setVisibility(View.VISIBLE);
					Glide.with(LiveAnchorPrepareActivity.this).load(uploadList.get(0).getUrl())
							.listener(new RequestListener<Drawable>() {
								@Override
								public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
									//已经上传图片,并且标题文本有值,那么可以发布直播
									if (resource != null && titleEdit.getText().toString().length() > 0) {
										publishButton.setEnabled(true);
									} else {
										publishButton.setEnabled(false);
									}
									return false;
								}

								@Override
								public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
									return false;
								}
							})
							.into(coverImage);
				});
			}
		});
	}

	@NetCallBack(type = CallBackType.SUC, value = "LiveShortUrlService")
	public void onShortUrlSuccess(String service, BaseDataBean<LiveShortBean> result) {
		// Assumes a non-null payload. The share text embeds the room name from liveInfo as it
		// stood when the reply arrived.
		shareUrl = result.getData().getUrl();
		sharePop.setCopyText(shareUrl);
		sharePop.setShareInfoWithImageRes(shareUrl, R.mipmap.share_tv, "云翼TV：正在直播【" + liveInfo.getName() + "】", "看直播、查数据、来云翼天地");
	}

	@NetCallBack(type = CallBackType.FAIL, value = "LiveShortUrlService")
	public void onShortUrlFail(String service, String... result) {
		// Shows the second string of the failure arguments, so fewer than two entries would throw
		// here.
		ToastUtils.showShort(result[1]);
	}

}
