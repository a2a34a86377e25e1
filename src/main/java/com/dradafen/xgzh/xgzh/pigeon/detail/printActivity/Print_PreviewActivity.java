/*
 * Shows one pigeon collection registration sheet, fetched from the server by the record id passed
 * in the intent, and lets the user share it as a WeChat web link or as a screenshot image, or save
 * the screenshot to the gallery. onCreate binds the views, then loadIntentData asks
 * CollectionOfPigeonsPresenter for the record. The presenter answers through showPigeonDetail,
 * which on success stores the record, sets detailLoaded and fills the views in bindDetailViews.
 * The share button works only after that: the first press captures the scroll content into bitmaps
 * and opens the link popup, whose image option opens the photo popup. When opened from a QR scan,
 * the share controls are hidden and the popups are never built.
 */
package com.dradafen.xgzh.xgzh.pigeon.detail.printActivity;

import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.GsonUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.dradafen.xgzh.xgzh.MyUtils.ActivityStorage;
import com.dradafen.xgzh.xgzh.MyUtils.BitmapUtils;
import com.dradafen.xgzh.xgzh.MyUtils.ButtonUtils;
import com.dradafen.xgzh.xgzh.MyUtils.GlideUtils;
import com.dradafen.xgzh.xgzh.MyUtils.PopupWindowSettings;
import com.dradafen.xgzh.xgzh.MyUtils.ShareUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ScreenUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.TimeUtils;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.MyUtils.toJson;
import com.dradafen.xgzh.xgzh.R;
import com.dradafen.xgzh.xgzh.SugarConst;
import com.dradafen.xgzh.xgzh.SugarVariable;
import com.dradafen.xgzh.xgzh.common.custom.Mylistview;
import com.dradafen.xgzh.xgzh.pigeon.common.adapter.printDetailsAdapter;
import com.dradafen.xgzh.xgzh.pigeon.common.bean.pigeon.Letter_Pigeon_Detail;
import com.dradafen.xgzh.xgzh.pigeon.common.contract.CollectionOfPigeonsContract;
import com.dradafen.xgzh.xgzh.pigeon.common.presenter.CollectionOfPigeonsPresenter;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.LinkedHashMap;

//打印预览
public class Print_PreviewActivity extends AppCompatActivity implements View.OnClickListener, UMShareListener, CollectionOfPigeonsContract.View {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.print_preview_return)        //  返回键
            ImageView printPreviewReturn;
    @BindView(R.id.print_Preview_ScrollView)          //  滚动布局
            ScrollView printPreviewScrollView;
    @BindView(R.id.print_Preview_shelfName_tv)        //  栋舍名称
            TextView printPreviewShelfNameTv;
    @BindView(R.id.print_Preview_pigeonName_tv)        //  鸽主姓名
            TextView printPreviewPigeonNameTv;
    @BindView(R.id.print_Preview_pigeonPhone_tv)        //  鸽主电话
            TextView printPreviewPigeonPhoneTv;
    @BindView(R.id.print_Preview_place_tv)          //  所属地区
            TextView printPreviewPlaceTv;
    @BindView(R.id.print_Preview_pigeonCall_tv)        //收鸽电话
            TextView printPreviewPigeonCallTv;
    @BindView(R.id.print_Preview_pigeonTime_tv)        //收鸽时间
            TextView printPreviewPigeonTimeTv;
    @BindView(R.id.print_Preview_print_listview)        // 列表
            Mylistview printPreviewPrintListview;

    @BindView(R.id.print_Preview_agentName_tv)  //代理姓名
            TextView printPreviewAgentNameTv;
    @BindView(R.id.print_Preview_agentPhone_tv) //代理电话
            TextView printPreviewAgentPhoneTv;
    @BindView(R.id.print_Preview_qrCode_LL)     //二维码外包括
            LinearLayout printPreviewQrCodeLL;

    @BindView(R.id.print_Preview_wechatGroup_LL)    //微信群二维码外包括
            RelativeLayout printPreviewWechatGroupLL;

    @BindView(R.id.print_Preview_wechatGroup_IV)    //微信群二维码
            ImageView printPreviewWechatGroupIV;

    @BindView(R.id.print_Preview_thePublic_LL)      //微信公众号二维码外包括
            RelativeLayout printPreviewThePublicLL;
    @BindView(R.id.print_Preview_thePublic_IV)      //微信公众号二维码
            ImageView printPreviewThePublicIV;

    @BindView(R.id.print_Preview_shedAddress_tv)      //公棚地址
            TextView printPreviewShedAddressTv;

    @BindView(R.id.print_Preview_cellPhone_tv)      //公棚电话
            TextView printPreviewCellPhoneTv;

    @BindView(R.id.print_Preview_remarks_tv)      //备注
            TextView printPreviewRemarksTv;

    @BindView(R.id.print_Preview_share_tv)      //分享
            SuperTextView printPreviewShareTv;

    @BindView(R.id.print_Preview_shareQrCode_temp_LL)      //分享的二维码
            RelativeLayout printPreviewShareQrCodeTempLL;

    @BindView(R.id.print_Preview_shareQrCode_IV)      //分享的二维码
            ImageView printPreviewShareQrCodeIV;

    //=========================================================================
    // URL
    private View shareUrlView;
    /**
     * Built only in initShareDialogs, which runs only when the screen was not opened from a QR
     * scan.
     */
    private PopupWindow shareUrlPopup;

    // 保存到相册
    private View sharePhotoView;
    private PopupWindow sharePhotoPopup;
    private ImageView sharePhotoIV;
    //=========================================================================
    private Bitmap contentBitmap; // 对滚动布局的全部内容截屏
    private Bitmap screenBitmap; // 按屏幕高度截屏

    private UMImage shareImage; // 分享时要用到的图片

    /**
     * Becomes true only when the server returns code "0"; the share button re-requests the record
     * instead of sharing while it is false.
     */
    private boolean detailLoaded = false;

    /**
     * The first element of the response's details list, filled in bindDetailViews.
     */
    private Letter_Pigeon_Detail.DetailsBean detail; // 详情对象

    /**
     * Starts as the "PigeonRecordId" extra and is replaced by the id from the loaded record, which
     * the share link and QR code then use.
     */
    private String recordId;//记录ID
    private boolean qrCodeScanning;//由二维码扫描跳到此界面

    /**
     * 对滚动布局整个截屏，包括未显示区域，也就是listView的内容
     */
    private Bitmap captureContent(ScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();

        // Adds up the children's heights to get the full scrollable content height, not just the
        // visible part. For example, a 2400 px tall child on a 1920 px screen gives a bitmap 2400
        // px high.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }

        // RGB_565 has no alpha channel and uses 2 bytes per pixel, so 1080 by 2400 takes about 5.2
        // MB. The white fill makes transparent areas come out white.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * 对整个屏幕进行截屏
     */
    private Bitmap captureScreen(ScrollView scrollView) {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();

        // The height is the screen height, not the content height. Shorter content leaves white
        // below it, and longer content is cut off at the screen height.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 加载intent数据
     */
    private void loadIntentData() {
        // recordId may be null when the extra is missing. In that case no request is sent, and the
        // share button does nothing because both of its branches need a loaded detail or a record
        // id.
        recordId = getIntent().getStringExtra("PigeonRecordId");
        qrCodeScanning = getIntent().getBooleanExtra("IsQrCodeScanning", false);
        // The result arrives later through showPigeonDetail; the presenter receives this activity
        // as its view.
        if (recordId != null) new CollectionOfPigeonsPresenter<>(this).loadListDetails(SugarConst.getToken(), recordId);

        // A QR-scan entry hides the share button and the share QR section and skips building the
        // popups, so the popup fields stay null for that entry.
        if (qrCodeScanning) {  //由二维码扫描跳到此界面
            printPreviewShareTv.setVisibility(View.GONE);
            printPreviewShareQrCodeTempLL.setVisibility(View.GONE);
        } else {
            printPreviewShareTv.setVisibility(View.VISIBLE);
            printPreviewShareQrCodeTempLL.setVisibility(View.VISIBLE);
            initShareDialogs();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print__preview);

        // Must run before loadIntentData, which changes the visibility of bound views.
        ButterKnife.bind(this);

        loadIntentData();
    }

    //  返回时要关闭当前页面
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    // 初始化分享选择
    private void initShareDialogs() {
        // URL
        shareUrlView = LayoutInflater.from(this).inflate(R.layout.pigeons_inventory_share_url_dialog, null);
        // 默认的View内的点击事件
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_WeChatfriend_tv).setOnClickListener(this);
        // Every option in both popups sends its clicks to onClick in this activity, which switches
        // on the view id.
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_WeChatcircleOfFriends_tv).setOnClickListener(this);
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_QQfriend_tv).setOnClickListener(this);
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_QQspace_tv).setOnClickListener(this);
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_shareIMV).setOnClickListener(this);
        shareUrlView.findViewById(R.id.pigeons_inventory_share_url_cancel_tv).setOnClickListener(this);

        // PHOTO
        sharePhotoView = LayoutInflater.from(this).inflate(R.layout.pigeons_inventory_share_photo_dialog, null);
        // 默认的View内的点击事件
        sharePhotoIV = (ImageView) sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_showIV);
        sharePhotoIV.setOnClickListener(this);
        sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_clearIV).setOnClickListener(this);
        sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_WeChatfriend_tv).setOnClickListener(this);
        sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_WeChatcircleOfFriends_tv).setOnClickListener(this);
        sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_QQfriend_tv).setOnClickListener(this);
        sharePhotoView.findViewById(R.id.pigeons_inventory_share_photo_savePhotoAlbum_tv).setOnClickListener(this);

        // 创建popup
        shareUrlPopup = PopupWindowSettings.createFullWidthPopup(this, shareUrlView);
        // The popups are built once here and later shown at the bottom through
        // PopupWindowSettings.showPopupWindow.
        sharePhotoPopup = PopupWindowSettings.createFullWidthPopup(this, sharePhotoView);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onClick(View v) {
        // A single click dispatcher for both share popups. The QQ options have empty cases, so
        // tapping them does nothing and leaves the popup open.
        switch (v.getId()) {
            //======================================================================
            // URL
            case R.id.pigeons_inventory_share_url_WeChatfriend_tv: // 微信好友
                // UMShareAPI checks whether WeChat is installed. If it isn't, a toast appears and
                // the popup stays open.
                if (UMShareAPI.get(Print_PreviewActivity.this).isInstall(Print_PreviewActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareImage = new UMImage(this, R.drawable.wechat_share_logo);
                    // Shares a web link built as WEBAPP_URL + "#/share?id=" + recordId, so record
                    // "123" gives ...#/share?id=123, with the shed name as title and the owner
                    // name as description. detail is set here because this popup opens only after
                    // detailLoaded is true.
                    ShareUtils.shareWebToWeixin(Print_PreviewActivity.this, this,
                            SugarVariable.WEBAPP_URL + "#/share?id=" + recordId,
                            shareImage, detail.getShedName() + "收鸽登记表", "鸽主姓名：" + detail.getName());
                    shareUrlPopup.dismiss();
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.pigeons_inventory_share_url_WeChatcircleOfFriends_tv: // 微信朋友圈
                if (UMShareAPI.get(Print_PreviewActivity.this).isInstall(Print_PreviewActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareImage = new UMImage(this, R.drawable.wechat_share_logo);
                    // Same link as the friend share, but this variant gets only a title and no
                    // description.
                    ShareUtils.shareWebToWeixinCircleTitle(Print_PreviewActivity.this, this,
                            SugarVariable.WEBAPP_URL + "#/share?id=" + recordId,
                            shareImage, detail.getShedName() + "收鸽登记表");
                    shareUrlPopup.dismiss();
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.pigeons_inventory_share_url_QQfriend_tv: // QQ好友
                break;
            case R.id.pigeons_inventory_share_url_QQspace_tv: // QQ空间
                break;
            case R.id.pigeons_inventory_share_url_shareIMV: // 分享图片
                // The preview shows screenBitmap, which is cut to screen height, while the WeChat
                // and save options below use the full contentBitmap. Checking contentBitmap is
                // enough because both bitmaps are set together.
                PopupWindowSettings.showPopupWindow(this, sharePhotoView, Gravity.BOTTOM, sharePhotoPopup);

                if (contentBitmap != null) sharePhotoIV.setImageBitmap(screenBitmap);

                shareUrlPopup.dismiss();
                break;
            case R.id.pigeons_inventory_share_url_cancel_tv: // 取消
                shareUrlPopup.dismiss();
                break;
            //=======================================================================
            // PHOTO
            case R.id.pigeons_inventory_share_photo_clearIV: // 取消
                sharePhotoPopup.dismiss();
                break;
            case R.id.pigeons_inventory_share_photo_WeChatfriend_tv: // 微信好友
                if (UMShareAPI.get(Print_PreviewActivity.this).isInstall(Print_PreviewActivity.this, SHARE_MEDIA.WEIXIN)) {
                    // The full-content bitmap is both the shared image and its thumbnail.
                    shareImage = new UMImage(Print_PreviewActivity.this, contentBitmap);
                    shareImage.setThumb(new UMImage(Print_PreviewActivity.this, contentBitmap));
                    ShareUtils.shareImageToWeixin(Print_PreviewActivity.this, this, shareImage);
                    sharePhotoPopup.dismiss();
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.pigeons_inventory_share_photo_WeChatcircleOfFriends_tv: // 微信朋友圈
                if (UMShareAPI.get(Print_PreviewActivity.this).isInstall(Print_PreviewActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareImage = new UMImage(Print_PreviewActivity.this, contentBitmap);
                    shareImage.setThumb(new UMImage(Print_PreviewActivity.this, contentBitmap));
                    ShareUtils.shareImageToWeixinCircle(Print_PreviewActivity.this, this, shareImage);
                    sharePhotoPopup.dismiss();
                } else {
                    ToastUtils.showShort("请先安装微信");
                }
                break;
            case R.id.pigeons_inventory_share_photo_QQfriend_tv: // QQ好友
                break;
            case R.id.pigeons_inventory_share_photo_savePhotoAlbum_tv: // 保存到相册
                // The file name adds the current time in milliseconds, so each save gets a new
                // name. The popup closes whether the save succeeds or fails.
                if (BitmapUtils.saveImageToGallery(this, contentBitmap, "detailsOfPigeonCollection" + TimeUtils.getNowMills())) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("保存失败");
                }
                sharePhotoPopup.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * ButterKnife click handler for the bound back and share views, separate from the popup
     * dispatcher above.
     */
    @OnClick({R.id.print_preview_return, R.id.print_Preview_share_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.print_preview_return:
                finish();
                break;

            case R.id.print_Preview_share_tv:
                // When ButtonUtils.isFastClick(1000) reports a repeated press, the click only
                // shows a toast.
                if(ButtonUtils.isFastClick(1000)){
                    ToastUtils.showShort("请不要连续点击");
                    return;
                }

                // Until the record has loaded, a press only asks for it again. The user has to
                // press again after showPigeonDetail succeeds.
                if (!detailLoaded) {
                    if (recordId != null) new CollectionOfPigeonsPresenter<>(this).loadListDetails(SugarConst.getToken(), recordId);
                    return;
                }
                // The capture happens once, so the bitmaps show the layout as it was at the first
                // share press after loading.
                if (contentBitmap == null) {
                    contentBitmap = captureContent(printPreviewScrollView);
                    screenBitmap = captureScreen(printPreviewScrollView);
                }
                PopupWindowSettings.showPopupWindow(this, shareUrlView, Gravity.BOTTOM, shareUrlPopup);

                break;
        }
    }

    //=======================================================================================
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    //=======================================================================================

    @Override
    public void showPigeonDetail(Letter_Pigeon_Detail letter_pigeon_detail) {
        // Code "0" means success, and only the first entry of the details list is shown.
        if ("0".equals(letter_pigeon_detail.getCode())) {
            detail = letter_pigeon_detail.getDetails().get(0);
            detailLoaded = true;
            bindDetailViews();
        } else if ("401".equals(letter_pigeon_detail.getCode())) {
            ToastUtils.showShort("当前登录状态已失效，请重新登录");  //401
            ActivityStorage.getInstance().logout((Context) this);
        } else {
            // Any other code shows the server's message, and detailLoaded stays false.
            ToastUtils.showShort(letter_pigeon_detail.getMsg());
        }
    }

    //========================================================================================

    private void bindDetailViews() {
        printPreviewShelfNameTv.setText(detail.getShedName() + "收鸽登记表");
        // Empty or null owner name and phone are shown as "无".
        printPreviewPigeonNameTv.setText("鸽主姓名: " + (TextUtils.isEmpty(detail.getName()) ? "无" : detail.getName()));
        printPreviewPigeonPhoneTv.setText("鸽主电话: " + (TextUtils.isEmpty(detail.getMobile()) ? "无" : detail.getMobile()));

        if (detail.getArea() != null && !detail.getArea().isEmpty()) printPreviewPlaceTv.setText("所属地区: " + detail.getArea());
        else printPreviewPlaceTv.setText("所属地区: 无");

        // The agent phone is shown only when an agent name exists. Without a name, both lines read
        // "无".
        if (!TextUtils.isEmpty(detail.getAgencyName())) {
            printPreviewAgentNameTv.setText("代理姓名: " + detail.getAgencyName());
            printPreviewAgentPhoneTv.setText("代理电话: " + detail.getAgencyMobile());
        } else {
            printPreviewAgentNameTv.setText("代理姓名: 无");
            printPreviewAgentPhoneTv.setText("代理电话: 无");
        }

        printPreviewPigeonCallTv.setText("收鸽电话: " + detail.getSysUserMobile());
        printPreviewPigeonTimeTv.setText("收鸽时间: " + detail.getRegisterDate());

        if (detail.getRemark() != null && !detail.getRemark().isEmpty()) printPreviewRemarksTv.setText("备注：" + detail.getRemark());
        else printPreviewRemarksTv.setText("备注：无");

        // Puts a header row ("足环号", "羽色") at index 0 of the record's pigeon list, so the adapter
        // draws it as the first list row above the real pigeons.
        detail.getPigeons().add(0, new Letter_Pigeon_Detail.DetailsBean.PigeonsBean("足环号", "羽色"));
        printPreviewPrintListview.setAdapter(new printDetailsAdapter(this, detail.getPigeons()));

        // With neither QR URL, the whole QR section is hidden. Otherwise each empty one hides only
        // its own box, and each non-empty one is loaded through Glide.
        if (TextUtils.isEmpty(detail.getWeixin()) && TextUtils.isEmpty(detail.getTencent())) {  //没有一个二维码
            printPreviewQrCodeLL.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(detail.getWeixin())) {
                printPreviewWechatGroupLL.setVisibility(View.GONE);
            } else {
                GlideUtils.loadRoundedCornerImageWithDefault(detail.getWeixin(), 1, this, printPreviewWechatGroupIV);
            }

            if (TextUtils.isEmpty(detail.getTencent())) {
                printPreviewThePublicLL.setVisibility(View.GONE);
            } else {
                GlideUtils.loadRoundedCornerImageWithDefault(detail.getTencent(), 1, this, printPreviewThePublicIV);
            }
        }

        //公棚地址处理
        if (TextUtils.isEmpty(detail.getAddress())) {
            // The address is shown without a label, while the shed phone below gets the "公棚电话："
            // prefix; both show "无" when empty.
            printPreviewShedAddressTv.setText("无");
        } else {
            printPreviewShedAddressTv.setText(detail.getAddress());
        }

        //公棚联系电话
        if (TextUtils.isEmpty(detail.getTell())) {
            printPreviewCellPhoneTv.setText("无");
        } else {
            printPreviewCellPhoneTv.setText("公棚电话：" + detail.getTell());
        }

        //为分享界面二维码生成

        recordId = detail.getId();
        // recordId has just been replaced with the server's id, so the QR code below and any later
        // share link use that id.
        if (!qrCodeScanning) {

            // LinkedHashMap keeps insertion order, so the JSON is always
            // {"type":"2","PigeonsInventoryId":"<id>"} with type first.
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("type", "2");           //点击打开的类型
            map.put("PigeonsInventoryId", recordId);           //收鸽记录ID

            String paramsJson = GsonUtils.toJson(map);
            // Base64.DEFAULT wraps lines and adds a trailing newline, and that text, not the raw
            // JSON, is what the QR code encodes.
            paramsJson = Base64.encodeToString(paramsJson.getBytes(), Base64.DEFAULT);
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.login_logo);
            // Makes a 400 by 400 px QR bitmap of the encoded text, with the login logo in the
            // middle.
            Bitmap bitmap = CodeUtils.createImage(paramsJson, 400, 400, logo);
            printPreviewShareQrCodeIV.setImageBitmap(bitmap);
        }
    }
}
