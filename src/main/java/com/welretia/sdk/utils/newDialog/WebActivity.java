/*
 * Shows a web page in a full activity with a title bar and back button, taking the title and
 * address from the WEB_TITLE and WEB_URL intent extras. onCreate binds views looked up by resource
 * name, then initWebView configures the WebView and loads the address.
 */
package com.welretia.sdk.utils.newDialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class WebActivity extends Activity {


    private ImageView mBackIv;
    private TextView mTitleTv;
    private WebView mWebView;

    private String mTitle;
    private String mUrl;


    public static final String WEB_TITLE = "WEB_TITLE";
    public static final String WEB_URL = "WEB_URL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are found by name at runtime through getIdentifier, so a renamed resource yields
        // id 0 rather than a build error.
        setContentView(getResources("layout","activity_web"));
        mBackIv = findViewById(getResources("id","back_iv"));
        mTitleTv = findViewById(getResources("id","title_tv"));
        mWebView = findViewById(getResources("id","web_view"));

        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mUrl = getIntent().getStringExtra(WEB_URL);

        mTitleTv.setText(mTitle == null ? "" : mTitle);

        //back
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initWebView();
    }

    private void initWebView() {
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);// 支持js
        setting.setSupportZoom(true);// 设置支持缩放
        setting.setBuiltInZoomControls(true);// 设置内置缩放控件
        setting.setDomStorageEnabled(true); // 开启 DOM storage API 功能

        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        setting.setUseWideViewPort(true);//页面适应屏幕宽度
        setting.setLoadWithOverviewMode(true);//同上

        // Pinch zoom stays on through the built-in controls while their on-screen buttons are
        // hidden.
        setting.setDisplayZoomControls(false);//去掉缩放控件

        // 网页链接
        mWebView.loadUrl(mUrl);
        // 处理网页的JS对话框、标题等
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * @param type 资源类型
     * @param name 资源名称
     */

    private int getResources(String type, String name) {
        // Two-argument overload beside Activity.getResources(); its arguments are type then name,
        // the reverse of getIdentifier's order.
        return getResources().getIdentifier(name, type, getPackageName());
    }

}
