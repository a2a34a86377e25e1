/*
 * Collects the settings of a live room and sends them to the server, either creating a new room or
 * editing an existing one. onCreate loads the two-level live type list, builds the cover chooser
 * dialog and, when the intent carries "liveContent", fetches that room's info and fills the form.
 * Pickers, date/time dialogs and a relation chooser screen write into shared fields such as
 * firstLevelType, relationId, startTime and coverUrl. The cover goes camera or gallery, then crop,
 * then an OSS upload signature, then OssUpLoadUtil, which stores the object key in coverUrl.
 * submitLiveRoom checks those fields in order and calls the create or edit presenter, whose result
 * callback shows a toast and finishes the screen.
 */
package com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LRType_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.bean.LrInfo_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.CreateLR_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.EditLR_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRInfo_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.contract.LRType_Contract;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.CreateLR_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.EditLR_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.LRInfo_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.Create_LiveRoom_Module.presenter.LRType_Presenter;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.LiveVideo_Management_Module.bean.LV_Management_liveList_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.bean.Upload_Cover_Result;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.common.TCUtils;
import com.dradafen.xgzh.xgzh.LiveVideo_Module.contract.Upload_CoverImg_Contract;
import com.dradafen.xgzh.xgzh.MyUtils.DateUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PermissionsUtil;
import com.dradafen.xgzh.xgzh.MyUtils.PhotoUtils;
import com.dradafen.xgzh.xgzh.MyUtils.StyleUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.filter.EmojiFilter;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.base.activity.RootActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.common.baseBean.RequestReturnResult;
import com.dradafen.xgzh.xgzh.common.custom.R_custom.RImageView;
import com.dradafen.xgzh.xgzh.customer.eventbus.busEvent.LiveRoomEvent;
import com.dradafen.xgzh.xgzh.oss.OssUpLoadUtil;
import com.dradafen.xgzh.xgzh.oss.bean.OssUploadFileBean;
import com.dradafen.xgzh.xgzh.oss.service.OssUpLoadSignService;
import com.dradafen.xgzh.xgzh.video.shortVideos.push.activity.ShortVideoRelenvanceActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建直播间
 */
public class CreateLiveRoomActivity extends RootActivity implements Upload_CoverImg_Contract.View, LRType_Contract.View, CreateLR_Contract.View, EditLR_Contract.View, LRInfo_Contract.View {

    @BindView(R.id.live_anchor_create_title)
    TextView liveAnchorCreateTitle;
    @BindView(R.id.live_anchor_create_room_name)
    EditText liveAnchorCreateRoomName;
    @BindView(R.id.live_anchor_create_live_type)
    TextView liveAnchorCreateLiveType;
    @BindView(R.id.live_anchor_create_live_show)
    TextView liveAnchorCreateLiveShow;
    @BindView(R.id.live_anchor_create_live_direction)
    TextView liveAnchorCreateLiveDirection;
    /**
     * Shows the chosen relation's name, and its click opens ShortVideoRelenvanceActivity to pick
     * one; cleared whenever the live type changes.
     */
    @BindView(R.id.live_anchor_create_match_name)
    TextView livAnchorCreateMatchName;
    @BindView(R.id.live_anchor_create_start_time)
    TextView liveAnchorCreateStartTime;
    @BindView(R.id.live_anchor_create_end_time)
    TextView liveAnchorCreateEndTime;
    @BindView(R.id.live_anchor_create_conver)
    RImageView liveAnchorCreateConver;
    @BindView(R.id.live_anchor_create_toolbar)
    Toolbar liveAnchorCreateToolbar;
    /**
     * Row shown only when the first-level type code is "1" or "2"; its label text set with it also
     * decides which relation kind onClickView asks for.
     */
    @BindView(R.id.live_anchor_relate_activity_rl)
    RelativeLayout liveAnchorRelateActivityRl;
    @BindView(R.id.live_anchor_relate_activity_tv)
    TextView liveAnchorRelateActivityTv;

    /**
     * Request codes that onActivityResult dispatches on; REQUEST_CAMERA is also handed to
     * PhotoUtils.takePicture so the camera result comes back under the same code.
     */
    private static final int REQUEST_CAMERA = 100;//打开相机
    private static final int REQUEST_CROP = 10;//裁剪
    private static final int REQUEST_PICK_PHOTO = 200;//相册选择照片
    private static final int REQUEST_RELATE = 201;//资源关联

    /**
     * Injected by NetPresenter.bind in onCreate; getUploadSign replies arrive at onOssSignSuccess
     * or onOssSignFailure.
     */
    @NetService
    OssUpLoadSignService mOssUpLoadSignService;
    /**
     * Replaced with a one-entry list after every crop and read by OssUpLoadUtil once the upload
     * signature arrives.
     */
    private ArrayList<String> coverFilePaths;//封面路径
    private Dialog picChooseDialog;//封面上传方式
    private Uri cameraUri;   //照相获取图片的uri
    /**
     * Output target handed to the crop activity; read back when REQUEST_CROP returns.
     */
    private Uri cropUri;    // 裁剪图片时的uri
    private boolean coverUploading; // 封面上传中
    /**
     * Handle returned by NetPresenter.bind and released with NetPresenter.unBind in onDestroy.
     */
    private NetBinder netBinder;
    /**
     * Sent as appointmentStartTime / appointmentEndTime; set either by pickDateTime or from the
     * server in fillLiveInfo.
     */
    private String startTime;
    private String endTime;
    /**
     * Used only to keep start before end across separate picks; null until a time is picked or
     * parsed from existing info.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    private OssUploadFileBean ossUploadFile;
    /**
     * Holds the OSS object key rather than the display URL; submitLiveRoom refuses to send while
     * it is empty.
     */
    private String coverUrl;
    /**
     * Read from the "liveContent" parcelable extra; its id is what the edit request and the info
     * request send.
     */
    private LV_Management_liveList_Result.PageBean.ContentBean liveContent; // 不为null时为编辑模式
    //直播类型一级id
    private String firstLevelType;
    //直播类型二级id
    private String secondLevelType;
    //关联赛事或者拍卖id
    private String relationId;
    /**
     * Relation name sent with relationId; both are set by the relation chooser or by fillLiveInfo.
     */
    private String relationName;

    /**
     * Server type tree; its indexes line up with liveTypeNames and subTypeNames because all three
     * are filled in the same loop.
     */
    private List<LRType_Result.ListBean> liveTypeList;

    private List<String> liveTypeNames = new ArrayList<>();
    /**
     * Both indexes are stored on selection so the next opening of the type picker starts on the
     * last choice.
     */
    private int selectedTypeIndex; // 直播类型选择器的一级选项
    private int selectedSubTypeIndex; // 直播类型选择器的二级选项

    /**
     * Index 0 is the public option and index 1 the non-public one; submitLiveRoom maps them to 1
     * and -1.
     */
    private List<String> liveShowOptions = new ArrayList<>();
    private int externalDisplayIndex;

    /**
     * Index 0 is portrait and index 1 landscape; the request sends index + 1.
     */
    private List<String> directionOptions = new ArrayList<>();
    private int screenDirectionIndex;

    /**
     * One inner list of second-level names per first-level type, in the same order as
     * liveTypeNames.
     */
    private List<List<String>> subTypeNames = new ArrayList<>();

    /**
     * 直播类型选择器
     */
    private void showTypePicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // option1 and option2 index liveTypeNames/subTypeNames and liveTypeList alike, so
                // the shown text and the stored codes always come from the same row.
                selectedTypeIndex = option1;
                selectedSubTypeIndex = option2;
                liveAnchorCreateLiveType.setText(subTypeNames.get(option1).get(option2));
                // The codes, not the display names, drive the rest: a first-level code of "1"
                // shows the row labelled 关联赛事, "2" shows 关联拍卖, and any other code hides it.
                firstLevelType = liveTypeList.get(option1).getCode();
                secondLevelType = liveTypeList.get(option1).getSecondTypeList().get(option2).getCode();

                //若所选类型为绑定赛事匹配则显示选择赛事项，其他类型隐藏
                if ("1".equals(firstLevelType)) {
                    liveAnchorRelateActivityRl.setVisibility(View.VISIBLE);
                    liveAnchorRelateActivityTv.setText("关联赛事");
                } else if ("2".equals(firstLevelType)) {
                    liveAnchorRelateActivityTv.setText("关联拍卖");
                    liveAnchorRelateActivityRl.setVisibility(View.VISIBLE);
                } else {
                    liveAnchorRelateActivityRl.setVisibility(View.GONE);
                }

                //更换类型后清空关联id与name，防止提交含无效数据
                relationId = "";
                relationName = "";
                livAnchorCreateMatchName.setText("");

            }
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.gray_C1C1C1))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray_A1A1A1))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.gray_404040))
                .setContentTextSize(17)
                .setBgColor(ContextCompat.getColor(this, R.color.gray_F9F9F9))
                .build();

        // The preselection is applied before the empty check, so when types have not loaded or
        // failed to load the picker is built but never shown and the tap does nothing.
        pvOptions.setSelectOptions(selectedTypeIndex, selectedSubTypeIndex);
        if (liveTypeNames.size() == 0 && subTypeNames.size() == 0) {
            return;
        }
        pvOptions.setPicker(liveTypeNames, subTypeNames);
        pvOptions.show();
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // peekDecorView returns null if the window's decor has not been created yet, which is why
        // the hide is guarded.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 开始时间，结束时间
     * String startTime = DateFormat.format("yyy-MM-dd HH:mm:ss", calendar).toString()
     *
     * @param timeType
     */
    private void pickDateTime(final String timeType) {
        // Only seeds the dialogs with the current date and time; the chosen value lives in a
        // separate Calendar per pick.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // A new Calendar is made per pick. Only the date fields are set here; hour and
                // minute are set when the time dialog returns, and the pick is kept only if accepted.
                final Calendar picked = Calendar.getInstance();
                // month is 0-based as DatePicker gives it, which matches Calendar, so no
                // adjustment is needed here.
                picked.set(year, month, dayOfMonth);

                // The 24-hour time dialog opens only after a date is chosen, so cancelling either
                // dialog leaves the earlier start or end untouched.
                TimePickerDialog timePickerDialog = new TimePickerDialog(CreateLiveRoomActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Any timeType other than "start" is handled as the end time.
                        if (timeType.equals("start")) {
                            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            picked.set(Calendar.MINUTE, minute);

                            // The new start is rejected when an end exists and
                            // DateUtils.isDateTimeAfter reports the start after it; e.g. with end
                            // at 10:00, a start of 11:00 the same day shows the toast and nothing
                            // is stored.
                            if (endCalendar != null) {
                                if (DateUtils.isDateTimeAfter(DateFormat.format("yyy-MM-dd HH:mm:ss", picked).toString(), DateFormat.format("yyy-MM-dd HH:mm:ss", endCalendar).toString())) {
                                    ToastUtils.show("开始时间不能大于结束时间");
                                    return;
                                }
                            }

                            // Seconds are not reset, so they keep the value the Calendar had when
                            // the date was picked; a pick of 09:05 made at 37 seconds past the
                            // minute stores ...09:05:37.
                            startCalendar = picked;
                            startTime = DateFormat.format("yyy-MM-dd HH:mm:ss", startCalendar).toString();

                            // MONTH is 0-based, so 1 is added; month index 2, day 5, 9:05 is shown
                            // as 03月05日 09:05.
                            liveAnchorCreateStartTime.setText(String.format("%02d", startCalendar.get(Calendar.MONTH) + 1) + "月"
                                    + String.format("%02d", startCalendar.get(Calendar.DAY_OF_MONTH)) + "日 "
                                    + String.format("%02d", hourOfDay) + ":"
                                    + String.format("%02d", minute));

                        } else {
                            // picked was created in onDateSet just before this dialog opened,
                            // so it is not null here.
                            picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            picked.set(Calendar.MINUTE, minute);
                            // Mirror of the start check: the end is rejected when an existing
                            // start is reported after it, and the same toast text is used.
                            if (startCalendar != null) {

                                if (DateUtils.isDateTimeAfter(DateFormat.format("yyy-MM-dd HH:mm:ss", startCalendar).toString(), DateFormat.format("yyy-MM-dd HH:mm:ss", picked).toString())) {
                                    ToastUtils.show("开始时间不能大于结束时间");
                                    return;
                                }
                            }

                            endCalendar = picked;
                            endTime = DateFormat.format("yyy-MM-dd HH:mm:ss", endCalendar).toString();

                            liveAnchorCreateEndTime.setText(
                                    String.format("%02d", endCalendar.get(Calendar.MONTH) + 1) + "月"
                                            + String.format("%02d", endCalendar.get(Calendar.DAY_OF_MONTH)) + "日 "
                                            + String.format("%02d", hourOfDay) + ":"
                                            + String.format("%02d", minute));

                        }

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);

                // Shown from inside the date callback, which is what chains the two dialogs.
                timePickerDialog.show();
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }

    /**
     * 提交直播间信息
     */
    private void submitLiveRoom() {
        // Checks run in a fixed order and the first failure toasts and returns, so the user sees
        // one missing field at a time.
        String name = liveAnchorCreateRoomName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(firstLevelType) || TextUtils.isEmpty(secondLevelType)) {
            ToastUtils.show("直播类型不能为空");
            return;
        }
        // A relation is required only for first-level types "1" and "2", the ones that show the
        // relation row.
        if (("1".equals(firstLevelType) || "2".equals(firstLevelType)) && TextUtils.isEmpty(relationId)) {
            ToastUtils.show("关联内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show("开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show("结束时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            ToastUtils.show("封面不能为空");
            return;
        }
        // LinkedHashMap keeps insertion order, so the JSON built by toJson.mapToJson lists the
        // keys in the order put here.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("name", name);
        params.put("firstLevelType", firstLevelType);
        params.put("secondLevelType", secondLevelType);
        params.put("relationId", relationId);
        params.put("relationName", relationName);
        params.put("appointmentStartTime", startTime);
        params.put("appointmentEndTime", endTime);
        params.put("coverUrl", coverUrl);

        // Index 0 becomes 1 and index 1 becomes -1; no other index can be chosen because
        // liveShowOptions has two entries.
        if (externalDisplayIndex == 0) {
            //对外直播
            params.put("externalDisplay", 1);
        } else if (1 == externalDisplayIndex) {
            //不对外直播
            params.put("externalDisplay", -1);
        }

        // 接口的屏幕方向从1开始
        params.put("screenDirection", screenDirectionIndex + 1);

        // A null liveContent means create; otherwise the same params plus the room id go to the
        // edit endpoint.
        if (liveContent == null) {
            CreateLR_Presenter<CreateLR_Contract.View> createLR_presenter = new CreateLR_Presenter<>(this);
            // Each submit builds a new presenter; the reply arrives at onCreateLRResult or
            // onEditLRResult.
            createLR_presenter.createLR(SugarConst.getToken(), toJson.mapToJson(params));
        } else {
            params.put("id", liveContent.getId());
            EditLR_Presenter<EditLR_Contract.View> editLR_presenter = new EditLR_Presenter<>(this);
            editLR_presenter.editLR(SugarConst.getToken(), toJson.mapToJson(params));
        }
    }

    /**
     * 是否对外直播选择器
     */
    private void showLiveShowPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The stored index is what submitLiveRoom maps to the externalDisplay value.
                externalDisplayIndex = option1;
                liveAnchorCreateLiveShow.setText(liveShowOptions.get(option1));
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.black_3F3F3F))
                .setSubmitColor(ContextCompat.getColor(this, R.color.red_FF0B09))
                .setDividerColor(ContextCompat.getColor(this, R.color.gray_C1C1C1))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray_A1A1A1))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.gray_404040))
                .setContentTextSize(17)
                .setBgColor(ContextCompat.getColor(this, R.color.gray_F9F9F9))
                .build();
        // Reopening the picker starts on the current choice, including one set by fillLiveInfo.
        pvOptions.setSelectOptions(externalDisplayIndex);
        pvOptions.setPicker(liveShowOptions);
        pvOptions.show();
    }

    /**
     * 屏幕方向选择器
     */
    private void showDirectionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The stored index is sent as screenDirection after adding 1.
                screenDirectionIndex = option1;
                liveAnchorCreateLiveDirection.setText(directionOptions.get(option1));
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.black_3F3F3F))
                .setSubmitColor(ContextCompat.getColor(this, R.color.red_FF0B09))
                .setDividerColor(ContextCompat.getColor(this, R.color.gray_C1C1C1))
                .setTextColorOut(ContextCompat.getColor(this, R.color.gray_A1A1A1))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.gray_404040))
                .setContentTextSize(17)
                .setBgColor(ContextCompat.getColor(this, R.color.gray_F9F9F9))
                .build();
        pvOptions.setSelectOptions(screenDirectionIndex);
        pvOptions.setPicker(directionOptions);
        pvOptions.show();
    }

    /**
     * 加载直播类型
     */
    private void loadLiveTypes() {
        // The reply arrives at onLiveTypesLoaded, which fills the lists the type picker needs.
        LRType_Presenter<LRType_Contract.View> LRType_presenter = new LRType_Presenter<>(this);
        LRType_presenter.getLRType();
    }

    /**
     * 创建图片选择对话框
     */
    private void showPicChooseDialog() {
        // Built once from onCreate and only shown when the cover row is clicked; each button
        // dismisses it itself.
        picChooseDialog = new Dialog(this, R.style.floag_dialog);
        picChooseDialog.setContentView(R.layout.dialog_pic_choose);

        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = picChooseDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Pinned to the bottom and stretched to the screen width so it sits as a bottom sheet.
        dialogWindow.setGravity(Gravity.BOTTOM);
        p.width = display.getWidth();
        picChooseDialog.getWindow().setAttributes(p);

        TextView textView1 = (TextView) picChooseDialog.findViewById(R.id.chos_camera);
        TextView textView2 = (TextView) picChooseDialog.findViewById(R.id.pic_lib);
        TextView textView3 = (TextView) picChooseDialog.findViewById(R.id.anchor_btn_cancel);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera needs CAMERA permission; the launch and the dismissal both happen
                // inside onGranted.
                PermissionsUtil.requestPermissions(CreateLiveRoomActivity.this, new PermissionsUtil.PermissionListener() {
                    @Override
                    public void onGranted() {
                        startPhotoChooser(REQUEST_CAMERA);  //跳转摄相头
                        picChooseDialog.dismiss();
                    }
                }, Manifest.permission.CAMERA);
            }
        });

        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery is opened without a permission request here; createImageUri still
                // checks storage permission for the later crop.
                startPhotoChooser(REQUEST_PICK_PHOTO); //跳转到系统相册
                picChooseDialog.dismiss();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picChooseDialog.dismiss();
            }
        });
    }

    /**
     * 跳转到摄像头或系统相册
     *
     * @param mode
     */
    private void startPhotoChooser(int mode) {
        switch (mode) {
            case REQUEST_CAMERA: {
                // 跳转到摄像头
                cameraUri = createImageUri("");
                if (cameraUri == null) {
                    break;
                }
                if (Build.VERSION.SDK_INT >= 24) {
                    Uri uri = FileProvider.getUriForFile(this, "com.dradafen.xgzh.xgzh.fileprovider", new File(cameraUri.getPath()));
                    PhotoUtils.takePicture(this, uri, REQUEST_CAMERA);
                } else {
                    PhotoUtils.takePicture(this, cameraUri, REQUEST_CAMERA);
                }
                break;
            }
            case REQUEST_PICK_PHOTO: {
                // The picked image itself comes back through the Intent data in onActivityResult.
                cameraUri = createImageUri("_select");
                //  打开相册
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_PHOTO);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled or failed result, camera, gallery, crop or relation, is dropped here with
        // no message.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //拍照上传
            case REQUEST_CAMERA:
                cropImage(cameraUri, REQUEST_CAMERA);
                break;
            // 选择照片后返回
            case REQUEST_PICK_PHOTO:
                // TCUtils.getPath turns the returned content Uri into a file path; when it gives
                // null the crop is skipped and the cover is unchanged.
                String filePath = TCUtils.getPath(this, data.getData());
                if (filePath != null) {
                    cropImage(Uri.fromFile(new File(filePath)), REQUEST_PICK_PHOTO);
                }
                break;
            // 封面裁剪完成
            case REQUEST_CROP:
                coverUploading = true;
                // cropUri is null when createImageUri found no storage permission while preparing
                // the crop.
                if (cropUri == null) {
                    break;
                }
                File f = new File(cropUri.getPath());
                coverFilePaths = new ArrayList<>();
                coverFilePaths.add(f.getPath());
                // Only asks for an upload signature for the "LIVE_COVER" kind; the actual upload
                // of coverFilePaths happens in onOssSignSuccess.
                mOssUpLoadSignService.getUploadSign("LIVE_COVER");
                break;
            case REQUEST_RELATE:
                // The relation chooser returns its choice in the "name" and "id" extras.
                if (data != null) {
                    relationName = data.getStringExtra("name");
                    relationId = data.getStringExtra("id");
                    livAnchorCreateMatchName.setText(relationName);
                }
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     * @param mode 相册/相机
     */
    public void cropImage(Uri uri, int mode) {
        // Each crop writes to a new timestamped file under the "_crop" folder.
        cropUri = createImageUri("_crop");
        Intent intent = new Intent("com.android.camera.action.CROP");

        if (Build.VERSION.SDK_INT >= 24) {
            // Same FileProvider conversion as for the camera, plus a read grant so the crop app
            // can open the source image.
            uri = FileProvider.getUriForFile(this, "com.dradafen.xgzh.xgzh.fileprovider", new File(uri.getPath()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 500);
            intent.putExtra("aspectY", 500);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the crop app writes the JPEG to cropUri instead of returning a
        // bitmap, which is why REQUEST_CROP reads the file at cropUri.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 根据时间戳创建文件名
     *
     * @param subDir 子文件名 _select 选择的原始图 _crop 裁剪图
     * @return 没有存储权限时返回null
     */
    private Uri createImageUri(String subDir) {
        // Files are named by the current time in milliseconds, e.g. <millis>.jpg, inside
        // coverImg/<subDir>/ under external storage; with "" as subDir the path ends in
        // coverImg//.
        String uriFileName = System.currentTimeMillis() + ".jpg";
        String uriFilePath = Environment.getExternalStorageDirectory() + "/xgzh_management/live/coverImg/" + subDir + "/";
        File uriFile = new File(uriFilePath, uriFileName);
        // The permission check comes before any file work; on denial it asks with request code 2
        // and returns null so the caller can stop.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            return null;
        }
        try {
            // The folder is created if absent and any file with the same name is removed, so the
            // camera or crop app writes to a fresh path.
            File baseFile = new File(uriFilePath);
            if (!baseFile.exists()) {
                baseFile.mkdirs();
            }
            if (uriFile.exists()) {
                uriFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "生成封面失败", Toast.LENGTH_SHORT).show();
        }

        return Uri.fromFile(uriFile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before anything can call mOssUpLoadSignService, since the binding injects that
        // field.
        netBinder = NetPresenter.bind(this);
        ButterKnife.bind(this);
        setSupportActionBar(liveAnchorCreateToolbar);
        StyleUtils.setStatusBarDarkMode(this, true);

        // 如果是编辑信息，直接把信息赋值显示
        liveContent = getIntent().getParcelableExtra("liveContent");
        // The order of these entries sets the index mappings used by submitLiveRoom and
        // fillLiveInfo.
        liveShowOptions.add("对外直播");
        liveShowOptions.add("不对外直播");

        directionOptions.add("竖屏 (建议司放)");
        directionOptions.add("横屏");

        // 设置不能输入表情，长度限制为20个字符
        liveAnchorCreateRoomName.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(20)});

        liveAnchorCreateToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // showPicChooseDialog only builds the dialog here; the cover row click shows it.
        loadLiveTypes();
        showPicChooseDialog();
        // In edit mode the full room info is fetched by id and onLrInfoResult fills the form.
        if (liveContent != null) {
            LRInfo_Presenter<LRInfo_Contract.View> LRInfo_presenter = new LRInfo_Presenter<>(this);
            LRInfo_presenter.getLrInfo(SugarConst.getToken(), liveContent.getId());
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the NetPresenter binding made in onCreate.
        NetPresenter.unBind(netBinder);
    }

    /**
     * 填充已有的直播间信息
     *
     * @param info
     */
    private void fillLiveInfo(final LrInfo_Result.LRInfoBean info) {
        // Sets both the form views and the fields submitLiveRoom reads; the type picker indexes
        // are not set, so that picker still opens on its first row.
        liveAnchorCreateTitle.setText("编辑直播间");
        liveAnchorCreateRoomName.setText(info.getName());
        // Shows the type name sent by the server while firstLevelType and secondLevelType keep the
        // codes.
        liveAnchorCreateLiveType.setText(info.getCompileSecondLevelType());
        firstLevelType = info.getFirstLevelType();
        relationId = info.getRelationId();
        relationName = info.getRelationName();
        startTime = info.getAppointmentStartTime();
        endTime = info.getAppointmentEndTime();
        coverUrl = info.getCoverUrl();
        secondLevelType = info.getSecondLevelType();
        if ("1".equals(firstLevelType)) {
            liveAnchorRelateActivityRl.setVisibility(View.VISIBLE);
            liveAnchorRelateActivityTv.setText("关联赛事");
        } else if ("2".equals(firstLevelType)) {
            liveAnchorRelateActivityTv.setText("关联拍卖");
            liveAnchorRelateActivityRl.setVisibility(View.VISIBLE);
        } else {
            liveAnchorRelateActivityRl.setVisibility(View.GONE);
        }

        // "1" selects the public option; any other value, including null, selects the non-public
        // one.
        if ("1".equals(info.getExternalDisplay())) {
            //对外直播
            externalDisplayIndex = 0;
        } else {
            //不对外直播
            externalDisplayIndex = 1;
        }
        liveAnchorCreateLiveShow.setText(liveShowOptions.get(externalDisplayIndex));

        // "2" means landscape; every other value falls back to portrait, the reverse of the +1
        // sent on submit.
        if ("2".equals(info.getScreenDirection())) {
            screenDirectionIndex = 1;
        } else {
            screenDirectionIndex = 0;
        }
        liveAnchorCreateLiveDirection.setText(directionOptions.get(screenDirectionIndex));
        livAnchorCreateMatchName.setText(info.getRelationName());

        // parseCalendar gives null for a malformed string, and the start/end order check in
        // pickDateTime then skips that side.
        if (!TextUtils.isEmpty(info.getAppointmentStartTime())) {
            startCalendar = parseCalendar(info.getAppointmentStartTime());
            // Converts yyyy-MM-dd HH:mm:ss to the same MM月dd日 HH:mm label pickDateTime produces.
            liveAnchorCreateStartTime.setText(TimeUtils.convertFormat(info.getAppointmentStartTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
        }
        if (!TextUtils.isEmpty(info.getAppointmentEndTime())) {
            endCalendar = parseCalendar(info.getAppointmentEndTime());
            liveAnchorCreateEndTime.setText(
                    TimeUtils.convertFormat(info.getAppointmentEndTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
        }
        // The image is loaded from the display URL, while coverUrl keeps the object key that is
        // sent back on submit.
        Glide.with(this).load(info.getCoverOssUrl()).into(liveAnchorCreateConver);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default locale and returns null instead of throwing on a
     * ParseException.
     */
    private Calendar parseCalendar(String time) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void onEditLRResult(RequestReturnResult result) {
        // Code "0" means success: a LiveRoomEvent goes out on the default EventBus for subscribers
        // and the screen closes; any other code shows the server message.
        if ("0".equals(result.getCode())) {
            ToastUtils.show("编辑成功");
            EventBus.getDefault().post(new LiveRoomEvent());
            finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void onUploadCoverResult(final Upload_Cover_Result result) {
        // Stores the object key and shows the image on the UI thread; a non-zero code is ignored
        // without a message.
        if ("0".equals(result.getCode())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    coverUrl = result.getMap().getObjectKey();
                    Glide.with(CreateLiveRoomActivity.this).load(result.getMap().getUrl()).into(liveAnchorCreateConver);
                }
            });
        }
    }


    @Override
    public void onLiveTypesLoaded(LRType_Result result) {
        // Builds the name lists in the same loop as liveTypeList so the indexes match; a non-zero
        // code leaves them empty and the type picker will not open.
        if ("0".equals(result.getCode())) {
            liveTypeList = result.getList();
            for (LRType_Result.ListBean typeList : result.getList()) {
                liveTypeNames.add(typeList.getValue());
                List<String> subTypes = new ArrayList<>();
                for (LRType_Result.ListBean.SecondTypeListBean secondType : typeList.getSecondTypeList()) {
                    subTypes.add(secondType.getValue());
                }
                subTypeNames.add(subTypes);
            }
        }
    }

    @Override
    public void onCreateLRResult(RequestReturnResult result) {
        // RESULT_OK tells the calling screen a room was created before this one closes.
        if ("0".equals(result.getCode())) {
            ToastUtils.show("创建成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void onLrInfoResult(LrInfo_Result result) {
        // Passes the info straight to fillLiveInfo without checking the result code.
        fillLiveInfo(result.getLRInfo());
    }

    @OnClick({R.id.live_anchor_create_upload_conver_rl, R.id.live_anchor_create_live_type
            , R.id.live_anchor_create_start_time_rl, R.id.live_anchor_create_end_time_tl
            , R.id.live_anchor_create_live_show, R.id.live_anchor_create_live_direction, R.id.live_anchor_create_submit, R.id.live_anchor_create_match_name})
    public void onClickView(View view) {
        // Runs for every handled click so the keyboard from the room name field does not cover the
        // pickers or dialogs.
        hideKeyboard();
        Intent intent;
        switch (view.getId()) {
            case R.id.live_anchor_create_upload_conver_rl:
                picChooseDialog.show();
                break;
            case R.id.live_anchor_create_live_show:
                // The option pickers, the type picker and submit are gated on a network
                // connection; the others open without it.
                if (NetworkUtils.isConnected(CreateLiveRoomActivity.this)){
                    showLiveShowPicker();
                }else {
                    ToastUtils.showRes(R.string.networkAnomaly);
                }
                break;
            case R.id.live_anchor_create_live_direction:
                if (NetworkUtils.isConnected(CreateLiveRoomActivity.this)){
                    showDirectionPicker();
                }else {
                    ToastUtils.showRes(R.string.networkAnomaly);
                }
                break;
            case R.id.live_anchor_create_match_name:
                intent=new Intent(this, ShortVideoRelenvanceActivity.class);
                // The relation kind is taken from the row label set with the type: "match" for
                // 关联赛事, "aunction" otherwise.
                if ("关联赛事".equals(liveAnchorRelateActivityTv.getText().toString())){
                    intent.putExtra("related","match");
                }else {
                    intent.putExtra("related","aunction");
                }
                intent.putExtra("option","1");
                // The choice returns through onActivityResult under REQUEST_RELATE.
                startActivityForResult(intent,REQUEST_RELATE);
                break;
            case R.id.live_anchor_create_live_type:
                if (NetworkUtils.isConnected(CreateLiveRoomActivity.this)){
                    showTypePicker();
                }else {
                    ToastUtils.showRes(R.string.networkAnomaly);
                }
                break;
            case R.id.live_anchor_create_start_time_rl:
                // The same dialog chain serves both fields; the string picks which field and which
                // order check apply.
                pickDateTime("start");
                break;
            case R.id.live_anchor_create_end_time_tl:
                pickDateTime("end");
                break;
            case R.id.live_anchor_create_submit:
                if (NetworkUtils.isConnected(CreateLiveRoomActivity.this)){
                    submitLiveRoom();
                }else {
                    ToastUtils.showRes(R.string.networkAnomaly);
                }
                break;
        }
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onOssSignSuccess(String tag, Object o) {
        // The payload is cast to BaseDataBean and its data to OssUploadFileBean; empty data stops
        // the flow with no message.
        BaseDataBean baseDataBean = (BaseDataBean) o;
        if (ObjectUtils.isEmpty(baseDataBean.getData())) {
            return;
        }
        ossUploadFile = (OssUploadFileBean) baseDataBean.getData();

        // Uploads coverFilePaths with the signature just received; coverFilePaths holds one path,
        // so only the first upload bean is read.
        new OssUpLoadUtil(ossUploadFile, coverFilePaths, new OssUpLoadUtil.ossUpLoadListener() {
            @Override
            public void onUploadComplete(ArrayList<UploadBean> uploadBeans) {
                // Field and view updates are wrapped in runOnUiThread so they run on the UI thread
                // whatever thread the listener is called on.
                runOnUiThread(() -> {
                    coverUrl = uploadBeans.get(0).getObjectKey();
                    Glide.with(CreateLiveRoomActivity.this).load(uploadBeans.get(0).getUrl()).into(liveAnchorCreateConver);
                });
            }

            @Override
            public void onFailure2(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // An upload failure only shows a toast; coverUrl keeps its previous value.
                runOnUiThread(() -> ToastUtils.show("上传失败,请重试"));
            }

            @Override
            public void onProgress2(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess2(PutObjectRequest request, PutObjectResult result) {

            }
        });
    }
    @NetCallBack(type = CallBackType.FAIL)
    public void onOssSignFailure(String tag,  String... data){
        // A failed signature request shows the same toast as a failed upload, and no upload is
        // attempted.
        ToastUtils.show("上传失败,请重试");
    }
}
