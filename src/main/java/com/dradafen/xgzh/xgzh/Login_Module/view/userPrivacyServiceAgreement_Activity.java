/*
 * Shows one of two bundled HTML documents in a WebView under a toolbar whose back arrow closes the
 * screen. The caller picks the document with the string extra "flag": "1" loads the user agreement
 * and "2" the privacy policy, each with a matching heading. Views are injected by ButterKnife, so
 * bind must come after setContentView.
 */
package com.dradafen.xgzh.xgzh.Login_Module.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradafen.xgzh.xgzh.R;

public class userPrivacyServiceAgreement_Activity extends AppCompatActivity {


    @BindView(R.id.userPrivacyServiceAgreement_Toolbar)
    Toolbar userPrivacyServiceAgreementToolbar;
    @BindView(R.id.userPrivacyServiceAgreement_WebView)
    WebView userPrivacyServiceAgreementWebView;
    @BindView(R.id.userPrivacyServiceAgreement_tv)
    TextView userPrivacyServiceAgreementTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_privacy_service_agreement);
        ButterKnife.bind(this);
        // May be null; the equals calls below are made on the literals, so a missing or unknown
        // value just leaves the page blank and the heading unchanged.
        String flag = getIntent().getStringExtra("flag");
        setSupportActionBar(userPrivacyServiceAgreementToolbar);
        userPrivacyServiceAgreementToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = userPrivacyServiceAgreementWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 设置JavaScript可以打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode below scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Built-in zoom is switched on further down, so pinch zoom works while the on-screen zoom
        // buttons stay hidden.
        webSettings.setDisplayZoomControls(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置内置的缩放控件.若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        // Having any WebViewClient makes link taps load inside this WebView rather than being
        // handed to another app; the override keeps the default choice.
        userPrivacyServiceAgreementWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        if("1".equals(flag)){
            userPrivacyServiceAgreementTv.setText("信鸽纵横管理端 用户协议");
            userPrivacyServiceAgreementWebView.loadUrl("file:///android_asset/userPrivacyServiceAgreement/userAgreement.html");
        }else if("2".equals(flag)){
            userPrivacyServiceAgreementTv.setText("信鸽纵横管理端 法律声明及隐私政策");
            userPrivacyServiceAgreementWebView.loadUrl("file:///android_asset/userPrivacyServiceAgreement/privacyAgreement.html");
        }
    }
}
