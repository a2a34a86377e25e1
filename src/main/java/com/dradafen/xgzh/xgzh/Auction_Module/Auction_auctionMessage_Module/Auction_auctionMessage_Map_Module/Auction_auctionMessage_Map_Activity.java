/*
 * Shows a location on an AMap map view, using coordinates and an address passed in the launching
 * Intent, and marks it with a two-line text marker. A button opens a bottom popup offering
 * navigation in the AMap app or the Baidu Map app, or cancelling. onCreate reads the extras, sets
 * up the map and adds the marker. onViewClicked builds the popup on first use, and onClick handles
 * its three items. A coordinate equal to 0.0 counts as missing because getDoubleExtra returns that
 * default when an extra is absent, so every navigation path checks both values first.
 */
package com.dradafen.xgzh.xgzh.Auction_Module.Auction_auctionMessage_Module.Auction_auctionMessage_Map_Module;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dradafen.xgzh.xgzh.MyUtils.GaodeToBaidu;
import com.dradafen.xgzh.xgzh.MyUtils.PopupWindowSettings;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;

import java.io.File;

public class Auction_auctionMessage_Map_Activity
    extends AppCompatActivity implements View.OnClickListener {

  @BindView(R.id.Auction_auctionMessage_Map_MapView)
  MapView                         AuctionAuctionMessageMapMapView;
  @BindView(R.id.Auction_auctionMessage_Map_examine_tv)
  com.dradafen.xgzh.xgzh.common.custom.R_custom.RTextView AuctionAuctionMessageMapExamineTv;
  @BindView(R.id.Auction_auctionMessage_Map_Toolbar)
  Toolbar                         AuctionAuctionMessageMapToolbar;
  /**
   * Both come from the "Lon" and "Lat" extras and stay 0.0 when an extra is missing.
   */
  private double                         longitude, latitude;
  /**
   * Used as the marker label and as the destination name in the AMap route URI.
   */
  private String                         address;
  private AMap                           map;
  private UiSettings                     uiSettings;
  /**
   * Created at the first valid tap on the examine button. onClick is only attached to the popup's
   * own items, so popupWindow is already set whenever the dismiss calls below run.
   */
  private android.widget.PopupWindow     popupWindow;
  private View                           dialogView;

  /**
   * Checks whether the package's private data directory exists under /data/data.
   */
  private boolean isPackageInstalled(String packagename) {
    File file = new File("/data/data/" + packagename);
    return file.exists();
  }


  //打开百度地图
  private void openBaiduMap() {
    // Intent.getIntent parses an intent: URI string into an Intent with the bdapp scheme and the
    // Baidu Map package. The destination latitude and longitude come from GaodeToBaidu, and each
    // call is passed longitude before latitude.
    Intent intent = null;
    try {
      intent = Intent.getIntent("intent://map/direction?destination=latlng:" +
          GaodeToBaidu.convertToBaiduLat(longitude, latitude) + ","
          + GaodeToBaidu.convertToBaiduLng(longitude, latitude) +
          "|name:&origin=我的位置&mode=driving?" +
          "ion=我的位置&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Both branches dismiss the popup, so choosing Baidu always closes the sheet whether or not
    // the app opens.
    if (isPackageInstalled("com.baidu.BaiduMap")) {
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
      startActivity(intent);
    } else {
      Toast.makeText(this, "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
    }
  }

  //打开高德地图
  private void openGaodeMap() {
    try {
      // The destination takes latitude first, then longitude, each formatted by %s, with address
      // inserted URI-encoded.
      String uri = String.format(
          "amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=0",
          latitude, longitude, Uri.encode(address));

      // setPackage limits the view intent to the AMap app; if that app is absent, startActivity
      // throws ActivityNotFoundException, which the catch below turns into a toast.
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setData(Uri.parse(uri));
      intent.setPackage("com.autonavi.minimap");
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      }
      startActivity(intent);


    } catch (android.content.ActivityNotFoundException e) {
      //启动应用失败
      ToastUtils.show("请安装高德地图");
      if (popupWindow.isShowing()) {
        popupWindow.dismiss();
      }

    }
  }

  /**
   * Places one non-draggable, flat marker at latitude/longitude, using an inflated label view as
   * its image, and centres the camera on it.
   */
  private void addMarker() {
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(new LatLng(latitude, longitude));
    markerOptions.draggable(false);
    LayoutInflater layoutInflater = LayoutInflater.from(this);
    @SuppressLint("InflateParams") View view = layoutInflater.inflate(R.layout.marker_position_map, null);
    TextView textView = view.findViewById(R.id.marker_position_map_tv);
    // Addresses longer than 10 characters are split into two lines. For example, a 16-character
    // address shows its first 10 characters, a newline, then the remaining 6. Addresses of 10
    // characters or fewer stay on one line.
    if (address.length() > 10) {
      textView.setText(address.substring(0, 10));
      textView.append("\n" + address.substring(10, address.length()));
    } else {
      textView.setText(address);
    }

    // fromView turns the label view into the marker bitmap, so the text must be set before this
    // call.
    markerOptions.icon(BitmapDescriptorFactory.fromView(view));
    markerOptions.setFlat(true);
    map.addMarker(markerOptions);
    // changeLatLng moves the centre without changing the zoom level.
    map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));//位置改变

  }

  @Override
  public void onClick(View view) {

    // Each navigation choice re-checks the coordinates, so an app is never launched with the 0.0
    // defaults.
    switch (view.getId()) {
      case R.id.auction_auctionmessage_map_goGaoDe_tv:
        if (0.0 != longitude && 0.0 != latitude) {
          openGaodeMap();
        } else {
          ToastUtils.show("坐标错误");
        }
        break;

      case R.id.auction_auctionmessage_map_goBaiDu_tv:
        if (0.0 != longitude && 0.0 != latitude) {
          openBaiduMap();
        } else {
          ToastUtils.show("坐标错误");
        }
        break;

      case R.id.auction_auctionmessage_map_cancel_tv:
        if (popupWindow.isShowing()) {
          popupWindow.dismiss();
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_auction_auction_message__map);
    ButterKnife.bind(this);
    // The extra keys "Lon", "Lat" and "address" must match what the launching code puts in the
    // Intent.
    longitude = getIntent().getDoubleExtra("Lon", 0.0);
    latitude = getIntent().getDoubleExtra("Lat", 0.0);
    address = getIntent().getStringExtra("address");
    setSupportActionBar(AuctionAuctionMessageMapToolbar);
    AuctionAuctionMessageMapToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    // The MapView is given the saved state before getMap is used. The onPause, onResume,
    // onSaveInstanceState and onDestroy overrides below forward each lifecycle step to it in the
    // same way.
    AuctionAuctionMessageMapMapView.onCreate(savedInstanceState);
    if (map == null) {
      map = AuctionAuctionMessageMapMapView.getMap();
    }
    // Settings are applied before the marker is added, so the map is already configured when the
    // camera first moves.
    uiSettings = map.getUiSettings();//获取默认的配置
    uiSettings.setZoomControlsEnabled(false);//隐藏缩放组件
    uiSettings.setScaleControlsEnabled(true);//显示比例尺
    uiSettings.setLogoBottomMargin(-200);//隐藏logo
    uiSettings.setTiltGesturesEnabled(false);//隐藏倾斜功能
    uiSettings.setRotateGesturesEnabled(false);//隐藏旋转功能
    addMarker();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    AuctionAuctionMessageMapMapView.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    AuctionAuctionMessageMapMapView.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    AuctionAuctionMessageMapMapView.onResume();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    AuctionAuctionMessageMapMapView.onSaveInstanceState(outState);
  }

  @OnClick(R.id.Auction_auctionMessage_Map_examine_tv)
  public void onViewClicked() {
    if (0.0 != longitude && 0.0 != latitude) {
      //弹窗
      if (popupWindow == null) {
        dialogView = LayoutInflater.from(this).inflate(R.layout.auction_auctionmessage_map_dialog, null);
        dialogView.findViewById(R.id.auction_auctionmessage_map_goGaoDe_tv).setOnClickListener(this);
        dialogView.findViewById(R.id.auction_auctionmessage_map_goBaiDu_tv).setOnClickListener(this);
        dialogView.findViewById(R.id.auction_auctionmessage_map_cancel_tv).setOnClickListener(this);
        popupWindow = PopupWindowSettings.createFullWidthPopup(this, dialogView);
      }
      // Returning here stops a second tap from showing the popup again while it is already open.
      if (popupWindow.isShowing()) {
        return;
      }
      // The popup is shown anchored to the bottom of the screen.
      PopupWindowSettings.showPopupWindow(this, dialogView, Gravity.BOTTOM, popupWindow);
    } else {
      // With a missing coordinate no popup is built, so popupWindow can remain null.
      ToastUtils.show("坐标不合法");
    }
  }
}
