/*
 * Takes the title and the page address from the launch extras and keeps them in fields. It then
 * sets the title text and loads the address into a WebView.
 */
package com.dalvodor.medical.doctor.ui.account;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import cn.betatown.mobile.beitonelibrary.base.BaseActivity;

import com.dalvodor.medical.doctor.R;

/** Shows a web page (the agreements) under a title; extras "title" and "path". */
public class BrowsePathActivity extends BaseActivity {

    private String title;
    private String path;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_browse_path;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are read with getString, so an extra that is absent, or stored under another
        // type, gives null. A null title makes setText show empty text.
        title = extras.getString("title");
        path = extras.getString("path");
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((WebView) findViewById(R.id.webView)).loadUrl(path);
    }
}
