/*
 * Collects a pigeon owner's phone, name, region, detailed address and planned shed-entry date,
 * plus a list of pigeons, checks them on the server, and hands the accepted data back to the
 * caller as a result intent. onCreate binds the network layer, then initView2 wires the pigeon
 * adapter, fills the form from any passed-in PigeonReceiptPigeonInfoVO, starts a background load
 * of the bundled region data and queries the feather list. An 11-digit phone number triggers an
 * owner lookup whose reply reaches fillOwnerInfo through onNetSuccess. Saving runs
 * submitRegistration and its reply lands in showCheckResult. Photos pass from the camera through
 * onActivityResult, compression and upload to onUploadSuccess, all addressed by
 * currentPigeonIndex.
 */
package com.dradafen.xgzh.xgzh.pigeon.collect;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.dradafen.xgzh.xgzh.MyUtils.BitmapUtils;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.EditTextUtil;
import com.dradafen.xgzh.xgzh.MyUtils.GetJsonDataUtil;
import com.dradafen.xgzh.xgzh.MyUtils.PhotoUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.KeyboardUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.NetworkUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ObjectUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.SPStaticUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.dialogUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.My_Message_Module.bean.UploadBean;
import com.dradafen.xgzh.xgzh.My_Message_Module.contract.PersonInfoContract;
import com.dradafen.xgzh.xgzh.My_Message_Module.presenter.PersonInfoPresenter;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.agent.activity.AgentListActivity;
import com.dradafen.xgzh.xgzh.base.activity.BaseNetActivity;
import com.dradafen.xgzh.xgzh.base.bean.BaseDataBean;
import com.dradafen.xgzh.xgzh.base.utils.CollectionUtil;
import com.dradafen.xgzh.xgzh.common.custom.LastInputEditText;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;
import com.dradafen.xgzh.xgzh.common.custom.ScrollChangeScrollView;
import com.dradafen.xgzh.xgzh.common.util.DateUtils;
import com.dradafen.xgzh.xgzh.pigeon.collect.adapter.PigeonCollectionAdapter;
import com.dradafen.xgzh.xgzh.pigeon.collect.adapter.PigeonRegisterCheckAdapter;
import com.dradafen.xgzh.xgzh.pigeon.collect.adapter.PigeonownerNameSelectAdapter;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeoCheckBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonAttributesBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonNameInformationResult;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonReceiptPigeonInfoVO;
import com.dradafen.xgzh.xgzh.pigeon.collect.bean.PigeonownerNameSelectBean;
import com.dradafen.xgzh.xgzh.pigeon.collect.contract.PigeonCollectionCheckContract;
import com.dradafen.xgzh.xgzh.pigeon.collect.presenter.PigeonCollectionCheckPresenter;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.ProvinceBean;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.number.PigeonFeatherResult;
import com.dradafen.xgzh.xgzh.pigeon.common.service.PigeonCommonService;
import com.dradafen.xgzh.xgzh.video.shortVideos.utils.DownloadUtil;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import netpresenter.NetBinder;
import netpresenter.NetPresenter;
import netpresenter.annotations.CallBackType;
import netpresenter.annotations.NetCallBack;
import netpresenter.annotations.NetService;

import org.json.JSONArray;

//鸽主新增信鸽
public class PigeonRegistrationActivity extends BaseNetActivity implements View.OnClickListener, PigeonCollectionCheckContract.View, PersonInfoContract.View {

    /**
     * Message code that mHandler turns into the single background thread that parses the region
     * JSON.
     */
    private static final int MSG_LOAD_CITY = 0x0001;
    /**
     * Request code for the camera intent; onActivityResult treats a RESULT_OK with this code as a
     * new pigeon photo.
     */
    private static final int REQUEST_CODE_PHOTO = 100;

    @BindView(R.id.C_G_PigeonRegistration_ScrollView)
    ScrollChangeScrollView CGPigeonRegistrationScrollView;
    @BindView(R.id.C_G_PigeonRegistration_lordPhoneNumber_EditText)
    EditText CGPigeonRegistrationLordPhoneNumberEditText;
    @BindView(R.id.C_G_PigeonRegistration_lordName_EditText)
    EditText CGPigeonRegistrationLordNameEditText;
    @BindView(R.id.C_G_PigeonRegistration_selectRegion_TextView)
    TextView CGPigeonRegistrationSelectRegionTextView;
    @BindView(R.id.C_G_PigeonRegistration_detailedArea_EditText)
    LastInputEditText CGPigeonRegistrationDetailedAreaTextView;
    @BindView(R.id.C_G_PigeonRegistration_pigeonShow_listview)
    Mylistview CGPigeonRegistrationPigeonShowListview;
    @BindView(R.id.C_G_PigeonRegistration_floatingActionButton)
    TextView CGPigeonRegistrationFloatingActionButton;
    @BindView(R.id.pigeonInformation_selectProxy_RL)
    RelativeLayout pigeonInformationSelectProxyRL;
    @BindView(R.id.pigeonInformation_proxyName_tv)
    TextView pigeonInformationProxyNameTv;
    @BindView(R.id.pigeonInformation_addPigeon_STV)
    SuperTextView pigeonInformationAddPigeonSTV;
    @BindView(R.id.pigeonInformation_save_Toolbar)
    Toolbar pigeonInformationSaveToolbar;
    @BindView(R.id.pigeonInformation_save_STV)
    SuperTextView pigeonInformationSaveSTV;
    @BindView(R.id.pigeonInformation_SwitchButton)
    SwitchButton pigeonInformationSwitchButton;
    @BindView(R.id.pigeonInformation_agentLoginInformation_tv)
    TextView pigeonInformationAgentLoginInformationTv;
    @BindView(R.id.pigeonInformation_SwitchButton_RL)
    RelativeLayout pigeonInformationSwitchButtonRL;
    @BindView(R.id.pigeonRegistration_date)
    TextView pigeonRegistrationDate;

    /**
     * Renders pigeonList row by row and reports row edits back through the listener set in
     * initView2, which writes them into the same list.
     */
    private PigeonCollectionAdapter pigeonAdapter;
    @NetService
    PigeonCommonService mPigeonCommonService;
    private PigeonCollectionCheckPresenter checkPresenter;
    /**
     * Dialog listing illegal foot-ring numbers; kept so showCheckResult can skip opening a second
     * one while this one is still showing.
     */
    private BaseCircleDialog checkDialog;
    private PersonInfoPresenter personInfoPresenter;
    /**
     * Source of truth for the pigeons being registered, shared by the adapter, the photo flow and
     * submitRegistration; it is wholly replaced when the intent carries earlier data.
     */
    private List<PigeonAttributesBean> pigeonList = new ArrayList<>();
    //拍照的信鸽位置
    private int currentPigeonIndex;
    /**
     * Target URI of the current camera capture, set in onAddPhoto together with currentPigeonIndex
     * and read back in onActivityResult to load the taken picture; a second capture overwrites
     * both.
     */
    private Uri photoUri;
    //上传的信鸽信息
    private PigeonReceiptPigeonInfoVO receiptInfo;
    /**
     * Built lazily on first use in showTimePicker and reused afterwards.
     */
    private TimePickerView timePicker;

    /*--------------地址三级联动部分----------------------*/
    private String selectedProvinceName, selectedCityName, selectedAreaName;
    /**
     * Last chosen picker positions, so that showCityPicker reopens on the same province and city.
     */
    private int provinceIndex, cityIndex;
    /**
     * Stays null until the first MSG_LOAD_CITY message; once set it stops any later message from
     * starting another parse.
     */
    private Thread loadCityThread;
    //解析出三个集合
    private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
    /**
     * Parallel to provinceList: entry i holds the city names of province i, so the picker's second
     * column lines up with its first.
     */
    private ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    /**
     * Entry [i][j] holds the area names of city j in province i; every city has at least one entry
     * (possibly "") so a third-column index always exists.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNameList = new ArrayList<>();
    //省市区的id
    private String provinceCode = "", cityCode = "", areaCode = "";
    /*--------------地址三级联动部分----------------------*/

    /*------------姓名选择弹出框--------------*/
    private AlertDialog nameSelectDialog;
    /**
     * Views and data of the owner-choice dialog, created anew by fillOwnerInfo each time a lookup
     * returns more than one owner.
     */
    private ListView nameSelectListView;
    private View nameSelectView;
    private PigeonownerNameSelectAdapter nameSelectAdapter;
    private ArrayList<PigeonownerNameSelectBean> nameSelectList;
    private NetBinder netBinder;
    /**
     * Foot-ring field last edited, remembered so onViewClicked can clear its focus before running
     * a toolbar or form action.
     */
    private EditText currentFootRingInput;

    /**
     * Runs on the main thread; for MSG_LOAD_CITY it starts loadCityData on a worker thread once
     * only, guarded by the null check on loadCityThread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_CITY:
                    // A repeated message finds the thread already set and does nothing, so the
                    // region lists are never filled twice.
                    if (loadCityThread == null) {
                        loadCityThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadCityThread.start();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pigeon_registration;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes first because mPigeonCommonService is never assigned here and initView2
        // already calls it to fetch the feather list.
        netBinder = NetPresenter.bind(this);
        initView2();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate so network callbacks stop reaching this activity
        // after it is gone.
        NetPresenter.unBind(netBinder);
    }

    @Override
    protected void initView() {
        // Both presenters are registered with the base class; checkPresenter answers in
        // showCheckResult and personInfoPresenter in onUploadSuccess and onUploadComplete.
        checkPresenter = new PigeonCollectionCheckPresenter();
        personInfoPresenter = new PersonInfoPresenter();
        setPresenters(checkPresenter, personInfoPresenter);
    }

    private void initView2() {
        // Resets the shared eye-option list to exactly three entries each time the screen opens,
        // so entries are not added again on a second visit.
        SugarConst.stringList = new ArrayList<>();
        SugarConst.stringList.add("黄眼");
        SugarConst.stringList.add("砂眼");
        SugarConst.stringList.add("牛眼");
        /*---------城市选择-----------*/
        mHandler.sendEmptyMessage(MSG_LOAD_CITY);
        //鸽主姓名输入框限制25位
        EditTextUtil.limitInput(this, CGPigeonRegistrationLordNameEditText, 25);

        //获取羽毛列表
        mPigeonCommonService.queryFeatherList(SugarConst.getToken());

        // The adapter shares pigeonList itself, so every callback below edits the list in place
        // and then asks the adapter to redraw.
        pigeonAdapter = new PigeonCollectionAdapter(activity, R.layout.pigeoncollection_item, pigeonList);
        CGPigeonRegistrationPigeonShowListview.setAdapter(pigeonAdapter);
        pigeonAdapter.setOperationListener(new PigeonCollectionAdapter.pigeonInformationOperationLisenter() {
            @Override
            public void onFootRingChanged(int position, String value, EditText footRingInput) {
                // Keeps the field reference for onViewClicked; the value is stored only for
                // indexes inside the list, and any position at or beyond its size is ignored.
                currentFootRingInput = footRingInput;
                if (position < pigeonList.size()) {
                    pigeonList.get(position).setFootRing(value);
                }
            }

            @Override
            public void onDelete(int position) {
                // Removes the row at the reported index; later rows shift down by one, so their
                // positions change after the redraw.
                pigeonList.remove(position);
                pigeonAdapter.notifyDataSetChanged();
            }

            //点击照片区域
            @Override
            public void onPhotoClick(int position) {
                // Opens the preview with request code 5; if the user removes the photo there,
                // onActivityResult receives the same position back and clears that pigeon's image.
                Intent intent = new Intent(activity, PicturePreviewActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("url", pigeonList.get(position).getPigeonImageUrl());
                startActivityForResult(intent, 5);
            }

            //选择羽毛回调
            @Override
            public void onFeatherChanged(int position, PigeonAttributesBean item) {
                pigeonList.get(position).setFeatherColor(item.getFeatherColor());
                // Stores the picked item's code plus one, e.g. a picked code of 0 is saved as 1;
                // onEyeChanged applies the same shift to the eye code.
                pigeonList.get(position).setFeatherColorCode(item.getFeatherColorCode() + 1);
            }

            //点击性别
            @Override
            public void onGenderClick(int position, String gender) {
                // Toggles between "1" and "2"; any other value, including null, is left as it is,
                // though the list is still redrawn.
                if ("1".equals(gender)) {
                    pigeonList.get(position).setGender("2");
                } else if ("2".equals(gender)) {
                    pigeonList.get(position).setGender("1");
                }
                pigeonAdapter.notifyDataSetChanged();
            }

            //点击瞳孔
            @Override
            public void onEyeChanged(int position, PigeonAttributesBean item) {
                pigeonList.get(position).setEye(item.getEye());
                pigeonList.get(position).setEyeCode(item.getEyeCode() + 1);
                pigeonAdapter.notifyDataSetChanged();
            }

            //点击添加照片
            @Override
            public void onAddPhoto(int position) {
                currentPigeonIndex = position;
                // Builds a timestamp-named file in the public DCIM/Camera folder; below API 24 the
                // plain file URI is used directly.
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + TimeUtils.getNowString() + ".png");
                photoUri = Uri.fromFile(file);
                // From API 24 the same file is exposed through the app's FileProvider authority
                // instead of a file URI.
                if (Build.VERSION.SDK_INT >= 24) {
                    photoUri = FileProvider.getUriForFile(PigeonRegistrationActivity.this, "com.dradafen.xgzh.xgzh.fileprovider", file);
                }
                // From API 29 the file URI is dropped entirely and the URI from
                // PhotoUtils.createImageUri is used; the later checks take precedence over the
                // earlier ones.
                if (Build.VERSION.SDK_INT >= 29) {
                    photoUri = PhotoUtils.createImageUri(activity);
                }
                PhotoUtils.takePicture(PigeonRegistrationActivity.this, photoUri, REQUEST_CODE_PHOTO);
            }
        });

        // A non-null extra means the form was filled before, so its values are restored; otherwise
        // an empty VO is created to collect agent choices.
        receiptInfo = getIntent().getParcelableExtra("PigeonReceiptPigeonInfoVO");
        if (ObjectUtils.isNotNull(receiptInfo)) {
            // The area code starts from SugarConst.cachedShedId and is replaced only when the
            // passed VO has its own non-empty country code.
            areaCode = SugarConst.cachedShedId;
            if (!TextUtils.isEmpty(receiptInfo.getProvinceCode())) {
                provinceCode = receiptInfo.getProvinceCode();
            }
            if (!TextUtils.isEmpty(receiptInfo.getCityCode())) {
                cityCode = receiptInfo.getCityCode();
            }
            if (!TextUtils.isEmpty(receiptInfo.getCountryCode())) {
                areaCode = receiptInfo.getCountryCode();
            }

            if (ObjectUtils.isNotEmpty(receiptInfo.getDetailedArea())) {
                CGPigeonRegistrationDetailedAreaTextView.setText(receiptInfo.getDetailedArea());
            }
            if (ObjectUtils.isNotEmpty(receiptInfo.getMobile())) {
                CGPigeonRegistrationLordPhoneNumberEditText.setText(receiptInfo.getMobile());
            }
            if (ObjectUtils.isNotEmpty(receiptInfo.getName())) {
                CGPigeonRegistrationLordNameEditText.setText(receiptInfo.getName());
            }
            if (ObjectUtils.isNotEmpty(receiptInfo.getArea())) {
                CGPigeonRegistrationSelectRegionTextView.setText(receiptInfo.getArea());
            }
            // A missing planned date falls back to today, so the date field is never left empty
            // when earlier data is restored.
            if (ObjectUtils.isNotEmpty(receiptInfo.getPlanIntoShedTime())) {
                pigeonRegistrationDate.setText(receiptInfo.getPlanIntoShedTime());
            } else {
                setPlanDate(new Date());
            }
            // Replaces rather than appends, so the list shows exactly the pigeons passed in.
            if (ObjectUtils.isNotEmpty(receiptInfo.getMPigeonAttributesBean())) {
                List<PigeonAttributesBean> mPigeonAttributesBean = receiptInfo.getMPigeonAttributesBean();
                pigeonList.clear();
                pigeonList.addAll(mPigeonAttributesBean);
                pigeonAdapter.notifyDataSetChanged();
            }
            // Restores the agent switch and shown agent name; when not an agent the proxy row is
            // hidden.
            if (receiptInfo.isIsAgent()) {
                pigeonInformationProxyNameTv.setText(receiptInfo.getAgencyName());
                pigeonInformationSwitchButton.setChecked(true);
                pigeonInformationSelectProxyRL.setVisibility(View.VISIBLE);
            } else {
                pigeonInformationSelectProxyRL.setVisibility(View.GONE);
            }
        } else {
            receiptInfo = new PigeonReceiptPigeonInfoVO();
            // For a new form the proxy row is hidden for roles other than "1"; the role "1" branch
            // below hides it for that role too.
            if (!"1".equals(SugarConst.getWhatRole())) {
                pigeonInformationSelectProxyRL.setVisibility(View.GONE);
            }
        }
        // For role "1" the agent is always the current member: the switch is forced on and
        // disabled, the agency id set to the member id, the name label shown and both switch and
        // proxy rows hidden.
        if ("1".equals(SugarConst.getWhatRole())) {
            pigeonInformationSwitchButton.setChecked(true);
            pigeonInformationSwitchButton.setEnabled(false);
            receiptInfo.setIsAgent(true);
            receiptInfo.setAgencyId(SugarConst.getMemberId());
            pigeonInformationProxyNameTv.setText(SugarConst.getUserName());
            pigeonInformationAgentLoginInformationTv.setText("代理姓名：" + SugarConst.getUserName());
            pigeonInformationAgentLoginInformationTv.setVisibility(View.VISIBLE);
            pigeonInformationSwitchButtonRL.setVisibility(View.GONE);
            pigeonInformationSelectProxyRL.setVisibility(View.GONE);
        } else {
            pigeonInformationSwitchButtonRL.setVisibility(View.VISIBLE);
        }
        CGPigeonRegistrationLordPhoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Looks up the owner only for a full 11-character number starting with '1', e.g.
                // "13800000000" queries while "1380000" or "23800000000" does not.
                if (editable.length() != 11 || editable.charAt(0) != '1') {
                    return;
                }
                if (NetworkUtils.isConnected(PigeonRegistrationActivity.this)) {
                    // The reply comes back through onNetSuccess as
                    // "getPigeonNameInformationResult" and is passed to fillOwnerInfo.
                    mPigeonCommonService.queryOwnerInfo(SugarConst.getToken(), editable.toString());
                } else {
                    ToastUtils.showShort("网络异常");
                }
            }
        });
        CGPigeonRegistrationScrollView.setOnScrollChanged(new ScrollChangeScrollView.OnScrollChanged() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                // The back-to-top button stays hidden until the scroll offset reaches 500 pixels,
                // e.g. hidden at 499 and shown at 500.
                if (y < 500) {
                    CGPigeonRegistrationFloatingActionButton.setVisibility(View.GONE);
                } else {
                    CGPigeonRegistrationFloatingActionButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // Turning the switch off hides the proxy row and clears the shown name; turning it on only
        // shows the row, and an agent must still be chosen for submitRegistration to pass.
        pigeonInformationSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pigeonInformationSelectProxyRL.setVisibility(View.VISIBLE);
                receiptInfo.setIsAgent(true);
            } else {
                pigeonInformationSelectProxyRL.setVisibility(View.GONE);
                receiptInfo.setIsAgent(false);
                pigeonInformationProxyNameTv.setText("");
            }
        });
        // Back navigation closes the screen without setting a result, so nothing entered is handed
        // back.
        pigeonInformationSaveToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*---------地址省市区选择部分--------------*/

    private void loadCityData() {
        //获取assets目录下的json文件数据
        String cityJson = new GetJsonDataUtil().readAssetAsString(PigeonRegistrationActivity.this, "city/city.json");
        //用Gson 转成实体
        ArrayList<ProvinceBean> login = parseProvinceJson(cityJson);
        //添加到全局的集合
        provinceList = login;

        //循环添加集合
        for (int i = 0; i < login.size(); i++) {
            //该省的城市列表（第二极）
            ArrayList<String> CityList = new ArrayList<>();
            //该省的所有地区列表（第三极）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            // Builds the city names of province i and, in step, one area list per city, so that
            // cityNameList and areaNameList share provinceList's indexes.
            for (int j = 0; j < login.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String cityName = login.get(i).getCityList().get(j).getName();
                CityList.add(cityName);//添加城市
                //该城市的所有地区列表
                ArrayList<String> City_AreaList = new ArrayList<>();
                //添加该城市所有地区数据
                if (login.get(i).getCityList().get(j).getName() == null || login.get(i).getCityList().get(j).getAreaList().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < login.get(i).getCityList().get(j).getAreaList().size(); d++) {//该城市对应地区所有数据
                        City_AreaList.add(login.get(i).getCityList().get(j).getAreaList().get(d).getName());
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /*添加城市数据*/
            cityNameList.add(CityList);
            /*添加地区数据*/
            areaNameList.add(Province_AreaList);
        }
    }

    /**
     * 弹出城市选择器
     */
    private void showCityPicker() {
        // The listener reads names and codes from provinceList itself rather than from the string
        // lists, and fills as many region levels as have non-empty names.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                selectedCityName = "";
                // City and area values are reset before reading, so picking a province with no
                // cities leaves no stale city or area code behind.
                cityCode = "";
                selectedAreaName = "";
                areaCode = "";

                //省份
                selectedProvinceName = provinceList.get(options1).getPickerViewText();
                // Region text grows one level at a time, e.g. province "A", city "B", area "C"
                // gives "A-B-C"; a city with no areas stops at "A-B".
                if (!TextUtils.isEmpty(selectedProvinceName)) {
                    CGPigeonRegistrationSelectRegionTextView.setText(selectedProvinceName);
                    provinceCode = provinceList.get(options1).getCode();

                    if (ObjectUtils.isNotEmpty(provinceList.get(options1).getCityList())) {
                        selectedCityName = provinceList.get(options1).getCityList().get(options2).getName();
                    }
                    if (!TextUtils.isEmpty(selectedCityName)) {
                        CGPigeonRegistrationSelectRegionTextView.setText(selectedProvinceName + "-" + selectedCityName);
                        cityCode = provinceList.get(options1).getCityList().get(options2).getCode();

                        if (ObjectUtils.isNotEmpty(provinceList.get(options1).getCityList().get(options2).getAreaList())) {
                            selectedAreaName = provinceList.get(options1).getCityList().get(options2).getAreaList().get(options3).getName();
                        }
                        if (!TextUtils.isEmpty(selectedAreaName)) {
                            CGPigeonRegistrationSelectRegionTextView.setText(selectedProvinceName + "-" + selectedCityName + "-" + selectedAreaName);
                            areaCode = provinceList.get(options1).getCityList().get(options2).getAreaList().get(options3).getCode();
                        }
                    }
                }

                // Saved so the next showCityPicker call starts on this province and city; the area
                // position is not kept.
                provinceIndex = options1;
                cityIndex = options2;
            }
        }).setDividerColor(0XFF000000).setTextColorCenter(0XFF000000).setContentTextSize(17).setTitleText("")
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).build();
        // The picker receives whatever loadCityData has put into the lists by this time; the
        // indexes must match those lists.
        pvOptions.setSelectOptions(provinceIndex, cityIndex);
        pvOptions.setPicker(provinceList, cityNameList, areaNameList);
        pvOptions.show();
    }

    /*----------提交鸽主登记信息-------------*/

    private void submitRegistration() {
        // Checks run in order and stop at the first failure with a toast; the phone must be 11
        // characters after trimming and must start with '1'.
        if ("".equals(CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim())
                || CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim().length() != 11) {
            ToastUtils.showShort("请输入正确的鸽主手机号");
            return;
        }

        if ('1' != CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim().charAt(0)) {
            ToastUtils.showShort("请输入正确的鸽主手机号");
            return;
        }

        if ("".equals(CGPigeonRegistrationLordNameEditText.getText().toString().trim())) {
            ToastUtils.showShort("鸽主姓名不能为空");
            return;
        }
        // Role "1" always registers under its own member id; other roles need an agency id only
        // when the agent switch is on.
        if ("1".equals(SugarConst.getWhatRole())) {
            receiptInfo.setAgencyId(SugarConst.getMemberId());
        } else if (receiptInfo.isIsAgent()) {
            if (ObjectUtils.isEmpty(receiptInfo.getAgencyId())) {
                ToastUtils.showShort("代理开启,请选择代理");
                return;
            }
        }

        if (TextUtils.isEmpty(pigeonRegistrationDate.getText().toString())) {
            ToastUtils.showShort("请选择预计入棚日期");
            return;
        }

        if (pigeonList.size() < 1) {
            ToastUtils.showShort("至少要添加一只信鸽");
            return;
        }

        // Every pigeon needs a foot ring of at least six characters; the toast counts from one,
        // e.g. a missing ring on the third pigeon reports "第3条".
        for (int i = 0; i < pigeonList.size(); i++) {
            if (ObjectUtils.isEmpty(pigeonList.get(i).getFootRing())) {
                ToastUtils.showShort("第" + (i + 1) + "条足环号没有填写!");
                return;
            }
            if (pigeonList.get(i).getFootRing().length() < 6) {
                ToastUtils.showShort("足环号至少6位");
                return;
            }
        }

        // A LinkedHashMap keeps keys in the order they are put, so the JSON fields follow this
        // order; agencyId is present only for agent registrations.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("mobile", CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim());
        map.put("name", CGPigeonRegistrationLordNameEditText.getText().toString().trim());
        map.put("area", CGPigeonRegistrationSelectRegionTextView.getText().toString().trim());
        map.put("detailedArea", CGPigeonRegistrationDetailedAreaTextView.getText().toString().trim());
        map.put("provinceCode", provinceCode);
        map.put("cityCode", cityCode);
        map.put("countryCode", areaCode);
        map.put("shedId", SugarConst.getShedId());
        map.put("planIntoShedTime", pigeonRegistrationDate.getText().toString());
        if (receiptInfo.isIsAgent()) {
            map.put("agencyId", receiptInfo.getAgencyId());
        }
        // The pigeon list goes in as the string from List.toString, which joins each element's own
        // toString inside square brackets.
        map.put("pigeonList", pigeonList.toString());
        // The server's verdict arrives in showCheckResult, which decides whether the form is
        // returned.
        checkPresenter.checkPigeonCollection(SugarConst.getToken(), toJson.mapToJson(map));
    }

    //姓名选择弹出框
    private void clearNameSelection() {
        // Unmarks every owner so that the item click can then mark exactly one.
        for (int i = 0; i < nameSelectList.size(); i++) {
            nameSelectList.get(i).setSelect(false);
        }
    }

    private void showTimePicker() {
        // Created once and reused; each confirmed choice writes the date through setPlanDate.
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    setPlanDate(date);
                }
            }).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).isCyclic(false)
                    .setLineSpacingMultiplier(3.0f)
                    .setItemVisibleCount(5)
                    .setBgColor(getResources().getColor(R.color.white_ffffff)).setDividerColor(getResources().getColor(R.color.gray_ACB4C2))
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
        }
        timePicker.show();
    }

    /**
     * 隐藏键盘
     *
     * @param ev 事件触发
     * @return 事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down the focused view is checked, and the keyboard is hidden when
        // KeyboardUtils.shouldHideKeyboard says so.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), activity);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4 is the agent list opened from the proxy row; result 1004 carries the agent's
        // display name and id, both kept in receiptInfo.
        if (requestCode == 4 && resultCode == 1004) {
            pigeonInformationProxyNameTv.setText(data.getStringExtra("proxyName"));
            receiptInfo.setAgencyName(data.getStringExtra("proxyName"));
            receiptInfo.setAgencyId(data.getStringExtra("proxyId"));
        }
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            // Loads the captured image from photoUri, compresses it, saves it under a new
            // timestamp name, points the pigeon at the saved file and uploads it.
            Glide.with(this).asBitmap()
                    .load(photoUri)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
                            // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so a
                            // 1000×1000 image drops from about 4 MB to about 2 MB in memory.
                            options.config = Bitmap.Config.RGB_565;
                            Tiny.getInstance().source(resource).asBitmap().withOptions(options).compress(new BitmapCallback() {
                                @Override
                                public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                                    //照片名
                                    String fileName = TimeUtils.getNowString();
                                    //压缩后的图片文件
                                    BitmapUtils.saveBitmap(activity, bitmap, fileName);

                                    //这个路径是本地的
                                    String locationPath = Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + fileName + ".png";
                                    // The saved file's path must match where
                                    // BitmapUtils.saveBitmap writes; from API 29 it sits under
                                    // DownloadUtil.getStoragePath instead of public DCIM.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        locationPath = DownloadUtil.getStoragePath(activity) + "/Camera/" + fileName + ".png";
                                    }
                                    //将本地路径配置进list 刷新页面
                                    pigeonList.get(currentPigeonIndex).setPigeonImageUrl(locationPath);
                                    pigeonAdapter.notifyDataSetChanged();

                                    //上传图片
                                    File file = new File(locationPath);
                                    // The upload result reaches onUploadSuccess, which writes the
                                    // object key to the pigeon at currentPigeonIndex as it stands
                                    // then; starting another capture first would move that index.
                                    personInfoPresenter.uploadFile(file, "PIGEON_IMG");
                                }
                            });
                        }
                    });
        }
        // 对照片进行移除
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // A missing position extra gives -1, which leaves the list unchanged; a valid one
            // clears both the local path and the uploaded key of that pigeon.
            final int position = data.getIntExtra("position", -1);
            // 确定点击的照片位置
            if (-1 != position) {
                pigeonList.get(position).setPigeonImageUrl("");
                pigeonList.get(position).setKeyPigeonImageUrlList("");
                pigeonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm button only closes the dialog, since each item click has already copied that
        // owner into the form.
        switch (v.getId()) {
            case R.id.pigeonowner_name_select_determine:
                //确定并关闭弹出框
                nameSelectDialog.dismiss();
                break;
        }
    }

    @OnClick({R.id.pigeonRegistration_date, R.id.pigeonInformation_addPigeon_STV, R.id.pigeonInformation_save_STV, R.id.C_G_PigeonRegistration_selectRegion_TextView, R.id.C_G_PigeonRegistration_floatingActionButton, R.id.pigeonInformation_selectProxy_RL})
    public void onViewClicked(View view) {
        // Taking focus off the last foot-ring field before any of these actions ends its editing
        // first, so the action sees the form in its final state.
        if (ObjectUtils.isNotNull(currentFootRingInput)) {
            currentFootRingInput.clearFocus();
        }
        switch (view.getId()) {
            case R.id.pigeonRegistration_date:
                showTimePicker();
                break;
            case R.id.pigeonInformation_addPigeon_STV:
                // A blank pigeon is appended; the scroll is posted so it runs after the list has
                // taken the new row, reaching the real bottom.
                pigeonList.add(new PigeonAttributesBean());
                pigeonAdapter.notifyDataSetChanged();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //滚动到底部
                        CGPigeonRegistrationScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
                break;
            case R.id.pigeonInformation_save_STV:
                // Taps within 1000 ms of the last one are refused, so one save cannot send two
                // checks.
                if (ButtonUtils.isFastClick(1000)) {
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }
                submitRegistration();
                break;
            case R.id.pigeonInformation_selectProxy_RL:
                // For role "1" the agent is fixed to the member, so the agent list is not opened.
                if ("1".equals(SugarConst.getWhatRole())) {
                    return;
                }
                Intent intent = new Intent(PigeonRegistrationActivity.this, AgentListActivity.class);
                // The chosen agent returns with request code 4 and result 1004, handled in
                // onActivityResult.
                startActivityForResult(intent, 4);
                break;
            case R.id.C_G_PigeonRegistration_selectRegion_TextView:
                //选择地区
                //隐藏键盘
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }
                showCityPicker();
                break;
            case R.id.C_G_PigeonRegistration_floatingActionButton:
                //滚动到初始位置
                CGPigeonRegistrationScrollView.scrollTo(0, 0);
                break;
        }
    }

    //解析省市区json数据到bean
    public ArrayList<ProvinceBean> parseProvinceJson(String json) {
        // Each array element goes through Gson separately; any failure stops the loop and returns
        // the provinces parsed so far, or an empty list for bad JSON.
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                ProvinceBean bean = gson.fromJson(array.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void setPlanDate(Date date) {
        // Writes the date as four-digit year, month and day joined by hyphens, the same text later
        // sent as planIntoShedTime.
        pigeonRegistrationDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
    }

    @Override
    public void showCheckResult(BaseDataBean<PigeoCheckBean> bean) {
        // Code "0" means the check passed: the form is copied into receiptInfo and returned with
        // result 1003 and the enterThePigeonInformation flag, then the screen closes.
        if ("0".equals(bean.getCode())) {
            //检查通过
            receiptInfo.setMobile(CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim());
            receiptInfo.setName(CGPigeonRegistrationLordNameEditText.getText().toString().trim());
            receiptInfo.setArea(CGPigeonRegistrationSelectRegionTextView.getText().toString().trim());
            receiptInfo.setDetailedArea(CGPigeonRegistrationDetailedAreaTextView.getText().toString().trim());
            receiptInfo.setProvinceCode(provinceCode);
            receiptInfo.setCityCode(cityCode);
            receiptInfo.setCountryCode(areaCode);
            receiptInfo.setPlanIntoShedTime(pigeonRegistrationDate.getText().toString());
            if (receiptInfo.isIsAgent()) {
                receiptInfo.setAgencyId(receiptInfo.getAgencyId());
            }
            receiptInfo.setMPigeonAttributesBean(pigeonList);
            Intent intent = new Intent(this, CollectPigeonTableActivity.class);
            intent.putExtra("PigeonReceiptPigeonInfoVO", receiptInfo);
            intent.putExtra("enterThePigeonInformation", true);
            setResult(1003, intent);
            finish();
        } else if ("103".equals(bean.getCode())) {
            //存在不合规足环号，弹框确认
            if (bean.getData() == null || CollectionUtil.isEmpty(bean.getData().getIllegalFootNos())) {
                return;
            }
            try {
                // If the previous dialog is still showing, no second one is stacked; the try
                // guards the checks on the dialog's state.
                if (checkDialog != null && checkDialog.getDialog() != null && checkDialog.getDialog().isShowing()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            checkDialog = new CircleDialog.Builder()
                    .setBodyView(R.layout.dialog_pigeon_register_check, holder -> {
                        TextView cancelTv = holder.findViewById(R.id.dialog_pigeon_register_check_cancel_tv);
                        TextView saveTv = holder.findViewById(R.id.dialog_pigeon_register_check_save_tv);
                        RecyclerView recyclerView = holder.findViewById(R.id.dialog_pigeon_register_check_rv);
                        PigeonRegisterCheckAdapter adapter = new PigeonRegisterCheckAdapter(activity, R.layout.item_pigeon_register_check, bean.getData().getIllegalFootNos());
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerView.setAdapter(adapter);

                        // Cancel only closes the dialog so the user can fix the rings; save
                        // returns the same result as code "0", keeping the rings as they are.
                        cancelTv.setOnClickListener(view -> checkDialog.dismiss());
                        saveTv.setOnClickListener(view -> {
                            receiptInfo.setMobile(CGPigeonRegistrationLordPhoneNumberEditText.getText().toString().trim());
                            receiptInfo.setName(CGPigeonRegistrationLordNameEditText.getText().toString().trim());
                            receiptInfo.setArea(CGPigeonRegistrationSelectRegionTextView.getText().toString().trim());
                            receiptInfo.setDetailedArea(CGPigeonRegistrationDetailedAreaTextView.getText().toString().trim());
                            receiptInfo.setProvinceCode(provinceCode);
                            receiptInfo.setCityCode(cityCode);
                            receiptInfo.setCountryCode(areaCode);
                            receiptInfo.setPlanIntoShedTime(pigeonRegistrationDate.getText().toString());
                            if (receiptInfo.isIsAgent()) {
                                receiptInfo.setAgencyId(receiptInfo.getAgencyId());
                            }
                            receiptInfo.setMPigeonAttributesBean(pigeonList);
                            Intent intent = new Intent(activity, CollectPigeonTableActivity.class);
                            intent.putExtra("PigeonReceiptPigeonInfoVO", receiptInfo);
                            intent.putExtra("enterThePigeonInformation", true);
                            setResult(1003, intent);
                            checkDialog.dismiss();
                            finish();
                        });
                    }).show(getSupportFragmentManager());
        } else {
            // Any other code shows the server message and leaves the form open.
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void onUploadSuccess(UploadBean bean) {
        // An empty object key is ignored, so the pigeon keeps its earlier key, if any.
        if (!TextUtils.isEmpty(bean.getObjectKey())) {
            pigeonList.get(currentPigeonIndex).setKeyPigeonImageUrlList(bean.getObjectKey());
        }
    }

    @Override
    public void onUploadComplete() {

    }

    /**
     * Fills the form from owner records found for the typed phone: one record is copied in
     * directly, several are offered in a dialog with the first pre-filled.
     */
    public void fillOwnerInfo(PigeonNameInformationResult pigeonNameInformationResult) {
        if (pigeonNameInformationResult.getData() == null) {
            return;
        }
        if (pigeonNameInformationResult.getData() == null) {
            return;
        }
        if (pigeonNameInformationResult.getData().size() > 0) {
            if (pigeonNameInformationResult.getData().size() == 1) {
                CGPigeonRegistrationLordNameEditText.setText(pigeonNameInformationResult.getData().get(0).getName());
                CGPigeonRegistrationDetailedAreaTextView.setText(pigeonNameInformationResult.getData().get(0).getArea());
                // Region text starts with the province and gains "-city" and "-area" only when
                // each code is present, e.g. province "A" and city "B" without area give "A-B".
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getProvinceCode())) {
                    provinceCode = pigeonNameInformationResult.getData().get(0).getProvinceCode();
                    CGPigeonRegistrationSelectRegionTextView.setText(pigeonNameInformationResult.getData().get(0).getProvinceValue());
                }
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getCityCode())) {
                    cityCode = pigeonNameInformationResult.getData().get(0).getCityCode();
                    CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(0).getCityValue());
                }
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getCountryCode())) {
                    areaCode = pigeonNameInformationResult.getData().get(0).getCountryCode();
                    CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(0).getCountryValue());
                }
            } else {
                // Several owners: the first is marked selected in the list to match the form,
                // which is filled from record 0 below.
                nameSelectList = new ArrayList<>();
                for (int i = 0; i < pigeonNameInformationResult.getData().size(); i++) {
                    if (i == 0) {
                        nameSelectList.add
                                (new PigeonownerNameSelectBean(pigeonNameInformationResult.getData().get(i).getName()
                                        , pigeonNameInformationResult.getData().get(i).getArea(), true));
                    } else {
                        nameSelectList.add
                                (new PigeonownerNameSelectBean(pigeonNameInformationResult.getData().get(i).getName()
                                        , pigeonNameInformationResult.getData().get(i).getArea(), false));
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                nameSelectView = LayoutInflater.from(this).inflate(R.layout.pigeonowner_name_select_dialog,
                        null);
                TextView textView = nameSelectView.findViewById(R.id.pigeonowner_name_select_determine);
                textView.setOnClickListener(this);
                // The dialog is shown first and its list adapter set at the end; the confirm
                // button routes to this activity's onClick.
                nameSelectDialog = dialogUtils.showCenteredDialog(builder, nameSelectView,
                        this, 10, 9);
                nameSelectListView = (ListView) nameSelectView.findViewById(R.id.pigeonowner_name_select_list);
                nameSelectAdapter = new PigeonownerNameSelectAdapter(PigeonRegistrationActivity.this, nameSelectList);
                nameSelectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Picking an owner moves the mark to that row and refills name, address
                        // and region codes from the record at the same index.
                        clearNameSelection();
                        nameSelectList.get(position).setSelect(true);
                        nameSelectAdapter.notifyDataSetChanged();
                        CGPigeonRegistrationLordNameEditText.setText(nameSelectList.get(position).getName());
                        CGPigeonRegistrationDetailedAreaTextView.setText(nameSelectList.get(position).getArea());
                        if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(position).getProvinceCode())) {
                            provinceCode = pigeonNameInformationResult.getData().get(position).getProvinceCode();
                            CGPigeonRegistrationSelectRegionTextView.setText(pigeonNameInformationResult.getData().get(position).getProvinceValue());
                        }
                        if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(position).getCityCode())) {
                            cityCode = pigeonNameInformationResult.getData().get(position).getCityCode();
                            CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(position).getCityValue());
                        }
                        if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(position).getCountryCode())) {
                            areaCode = pigeonNameInformationResult.getData().get(position).getCountryCode();
                            CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(position).getCountryValue());
                        }
                    }
                });
                CGPigeonRegistrationLordNameEditText.setText(pigeonNameInformationResult.getData().get(0).getName());
                CGPigeonRegistrationDetailedAreaTextView.setText(pigeonNameInformationResult.getData().get(0).getArea());
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getProvinceCode())) {
                    provinceCode = pigeonNameInformationResult.getData().get(0).getProvinceCode();
                    CGPigeonRegistrationSelectRegionTextView.setText(pigeonNameInformationResult.getData().get(0).getProvinceValue());
                }
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getCityCode())) {
                    cityCode = pigeonNameInformationResult.getData().get(0).getCityCode();
                    CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(0).getCityValue());
                }
                if (!TextUtils.isEmpty(pigeonNameInformationResult.getData().get(0).getCountryCode())) {
                    areaCode = pigeonNameInformationResult.getData().get(0).getCountryCode();
                    CGPigeonRegistrationSelectRegionTextView.append("-" + pigeonNameInformationResult.getData().get(0).getCountryValue());
                }

                nameSelectListView.setAdapter(nameSelectAdapter);
            }

        }
    }

    @NetCallBack(type = CallBackType.SUC)
    public void onNetSuccess(String cmd, Object obj) {
        // A null payload is ignored for every command.
        if (obj == null) {
            return;
        }
        switch (cmd) {
            case "getFeatherColorInformation":
                PigeonFeatherResult result = (PigeonFeatherResult) obj;
                String strRemark = "";
                // Replaces the shared feather list and also stores the values as one comma-joined
                // string under "remark", e.g. values "A", "B", "C" give "A,B,C" with no trailing
                // comma.
                SugarConst.list.clear();
                for (int i = 0; i < result.getList().size(); i++) {
                    SugarConst.list.add(result.getList().get(i).getValue());
                    if (i == result.getList().size() - 1) {
                        strRemark += result.getList().get(i).getValue();
                    } else {
                        strRemark = strRemark + result.getList().get(i).getValue() + ",";
                    }
                }
                SPStaticUtils.put("remark", strRemark);
                break;
            case "getPigeonNameInformationResult":
                // Owner lookups started by the phone watcher end here and fill the form.
                fillOwnerInfo((PigeonNameInformationResult) obj);
                break;
        }
    }

    @NetCallBack(type = CallBackType.FAIL)
    public void onNetFail(String cmd, String... msg) {
        switch (cmd) {
            case "getFeatherColorInformation":
                // Both failures show the second message string, so the callback must supply at
                // least two.
                ToastUtils.showShort(msg[1]);
                break;
            case "getPigeonNameInformationResult":
                ToastUtils.showShort(msg[1]);
                break;
        }
    }
}
