/*
 * Shows a web page in PopActivity under a title bar. newInstance sets the bar and title statics
 * that PopActivity reads and stores title and url as arguments. onCreate reads them back, and
 * onCreateView loads the url into a WebView with JavaScript on.
 */
package com.hq.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hq.app.R;
import com.hq.app.activity.PopActivity;

/**
 * Shows the page at url in a WebView, with title in PopActivity's bar. Links open inside the
 * WebView. An empty url leaves the page empty.
 */
public class WebViewFragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mTitle;
    private String mUrl;

    WebView mWebView;

    /**
     * @param title 头标题
     * @param url   网页地址
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String title, String url) {
        // Static state for the next PopActivity: bar shown, titleResId 0 so the title string is
        // used, and empty top-right text so that button is hidden.
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        WebViewFragment.title = title;
        topRightText = "";
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, url);
        fragment.setArguments(args);
        return fragment;
    }

    public WebViewFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are kept across recreation, so the url comes back after the activity is
        // rebuilt.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM1);
            mUrl = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_webview, container, false);
        mWebView = (WebView) v.findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        //链接在本页面内打开
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true stops the system from handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }
        });
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
        return v;
    }

    @Override
    public boolean onBackPressed() {
        // false makes back close the screen rather than step back through the page history.
        return false;
    }
}
