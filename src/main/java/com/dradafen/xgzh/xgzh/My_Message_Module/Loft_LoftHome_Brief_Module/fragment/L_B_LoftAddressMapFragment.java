/*
 * Shows a shed's location on an AMap map and offers driving directions in the AMap or Baidu Maps
 * app through a bottom popup. onCreateView reads the lat, lon and shedName arguments once, places
 * a marker and wires the map's touch and click listeners. A valid map click lazily builds the
 * popup, and its three buttons route to onClick. openGaodeMap and openBaiduMap are called only
 * from onClick, which is registered only on that popup's buttons, so popupWindow exists by then.
 * setRecyclerView must be called before the map is touched, because the touch listener uses that
 * field.
 */
package com.dradafen.xgzh.xgzh.My_Message_Module.Loft_LoftHome_Brief_Module.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.dradafen.xgzh.xgzh.MyUtils.GaodeToBaidu;
import com.dradafen.xgzh.xgzh.MyUtils.PopupWindowSettings;
import com.dradafen.xgzh.xgzh.MyUtils.androidCodeUtils.ToastUtils;
import com.dradafen.xgzh.xgzh.R;

import java.io.File;

public class L_B_LoftAddressMapFragment extends Fragment implements View.OnClickListener {

    private MapView mapView;
    private View rootView, mView;
    private PopupWindow popupWindow;
    /**
     * These are strings from the fragment arguments; lat and lon are parsed with
     * Double.parseDouble wherever they are used, so a non-numeric value throws
     * NumberFormatException.
     */
    private String lat, lon, shedName;
    private RecyclerView recyclerView;

    /**
     * Builds a Baidu Maps driving-route intent from an intent URI, converting the stored
     * coordinates with GaodeToBaidu (lon is passed before lat to both converters). It starts the
     * intent only if the Baidu package's data directory exists, otherwise it toasts that the
     * client is not installed; in both cases the popup is closed.
     */
    private void openBaiduMap() {
        Intent intent = null;
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            try {
                intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + GaodeToBaidu.convertToBaiduLat(Double.parseDouble(lon), Double.parseDouble(lat)) + "," + GaodeToBaidu.convertToBaiduLng(Double.parseDouble(lon), Double.parseDouble(lat)) + "|name:" + shedName +      //终点
                        "&mode=driving&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            } catch (Exception e) {
                e.printStackTrace();
            }

            boolean baiduMap = isAppInstalled("com.baidu.BaiduMap");

            if (baiduMap) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                startActivity(intent); //启动调用
            } else {//未安装
                Toast.makeText(getActivity(), "没有安装百度地图客户端", Toast.LENGTH_SHORT).show();
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } else {
            ToastUtils.showShort("坐标不合法");
        }
    }

    /**
     * Opens a route plan in the AMap app. setPackage pins the intent to that app, so when it is
     * absent startActivity throws ActivityNotFoundException, which becomes an install prompt.
     * Example: lat "31.2" and lon "121.5" give dlat=31.2&dlon=121.5.
     */
    private void openGaodeMap() {
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            try {
                // The AMap URI receives lat and lon exactly as passed in, without conversion, and the
                // name URI-encoded.
                String url = String.format("amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=0", lat, lon, Uri.encode(shedName));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(url));
                intent.setPackage("com.autonavi.minimap");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.showShort("请安装高德地图");
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        } else {
            ToastUtils.showShort("坐标不合法");
        }
    }

    @Override
    public void onClick(View v) {
        // The two navigation choices close the popup themselves and cancel only closes it; any
        // other id is ignored.
        switch(v.getId()) {
        case R.id.auction_map_goGaoDe_tv:
            openGaodeMap();
            break;

        case R.id.auction_map_goBaiDu_tv:
            openBaiduMap();
            break;

        case R.id.auction_map_cancel_tv:
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            break;

        default:
            ;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Treats an app as installed when a directory named after its package exists under /data/data;
     * PackageManager is not queried.
     */
    private boolean isAppInstalled(String uri)

    {

        File ff = new File("/data/data/" + uri);

        return ff.exists();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // rootView is inflated once and kept across view recreations, so the map, marker and
        // listeners are set up only the first time.
        if(rootView == null) {
                        rootView = inflater.inflate(R.layout.fragment_l__b__loft_address_map, null);
            mapView = (MapView)rootView.findViewById(R.id.loft_brief_loft_address_map);
            mapView.onCreate(savedInstanceState);
            //加载坐标
            lat = getArguments().getString("lat");
            lon = getArguments().getString("lon");
            shedName = getArguments().getString("shedName");

            // Missing or empty coordinates skip the marker and both listeners, leaving a bare map
            // that never shows the popup.
            if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                // The marker and camera use lat and lon unconverted, the same values that are
                // handed to the AMap route.
                mapView.getMap().addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.pop_icon_location))));
                mapView.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
                mapView.getMap().getUiSettings().setLogoBottomMargin(-200);
                mapView.getMap().setOnMapTouchListener(new AMap.OnMapTouchListener() {
                    @Override
                    public void onTouch(MotionEvent motionEvent) {
                        // Stops the host list from taking over the gesture so the map can be
                        // panned inside it; recyclerView must already be set, or this throws.
                        recyclerView.requestDisallowInterceptTouchEvent(true);
                    }
                });
                mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // Coordinates that parse to 0 are rejected here, even though the earlier
                        // non-empty check let them place a marker.
                        if(0 != Double.parseDouble(lon) && 0 != Double.parseDouble(lat)) {
                            // The popup and its view are built on the first valid click and reused
                            // afterwards; a click while the popup is showing does nothing.
                            if(popupWindow == null) {
                                mView = mView;
                                mView = LayoutInflater.from(getActivity()).inflate(R.layout.auction_map_dialog, null);
                                mView.findViewById(R.id.auction_map_goGaoDe_tv).setOnClickListener(L_B_LoftAddressMapFragment.this);
                                mView.findViewById(R.id.auction_map_goBaiDu_tv).setOnClickListener(L_B_LoftAddressMapFragment.this);
                                mView.findViewById(R.id.auction_map_cancel_tv).setOnClickListener(L_B_LoftAddressMapFragment.this);
                                popupWindow = PopupWindowSettings.createFullWidthPopup(getActivity(), mView);
                            }

                            if(popupWindow.isShowing()) {
                                return;
                            }

                            PopupWindowSettings.showPopupWindow(getActivity(), mView, Gravity.BOTTOM, popupWindow);
                        } else {
                            ToastUtils.showShort("坐标不合法");
                        }

                    }
                });
            }
        } else {
            // The cached view may still be attached to the previous container; removing it first
            // lets it be returned and added again.
            ViewGroup parent = (ViewGroup)rootView.getParent();

            if(parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView needs each host lifecycle call forwarded, including saved state, to manage its
        // rendering and resources.
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

}
