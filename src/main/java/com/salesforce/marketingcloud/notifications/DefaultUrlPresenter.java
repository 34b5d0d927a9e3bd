package com.salesforce.marketingcloud.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Activity to display a URL included in a {@link UrlMessage} object in a {@link WebView}.
 *
 */
public final class DefaultUrlPresenter extends Activity {

    /**
     * Holds the WebView. It stays null when the intent yields no message or no URL.
     */
    WebView a;//定义WebView对象为全局变量,使想要的方法可以调用到这个webview

    @Override public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置当前Activity标题栏的标题内容
        setTitle("Loading...");

        // This is the simple case where we will just display the URL contained in the intent payload in a view.
        //创建一个全局的线性布局(垂直分布)
        final LinearLayout layout = new LinearLayout(this);
        //设置它的方向...VERTICAL 表示垂直分布
        layout.setOrientation(LinearLayout.VERTICAL);
        //设置布局参数,填充整个屏幕
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //设置布局内部控件居中
        layout.setGravity(Gravity.CENTER);


        //从intent中获取消息内容
        UrlMessage message = UrlPresenterIntents.readMessage(getIntent());

        // Without a message or URL, the activity shows an empty layout still titled "Loading...".
        if (message != null) {
            final String url = message.getUrl();//获取到内部的url
            if (url != null) {//判断url是否为空
                a = new WebView(this);//创建webView对象
                LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置webView占满全屏
                webViewParams.weight = 0.9f;//权重为0.9
                a.setLayoutParams(webViewParams);//为webView设置布局参数
                a.loadUrl(url);//加载url
                a.getSettings().setJavaScriptEnabled(true);//启用javascript
                layout.addView(a);//将webView添加给全局layout

                a.setWebViewClient(new WebViewClient() {//设置WebViewClient
                    // Replaces the "Loading..." title each time a page finishes loading.
                    @Override public void onPageFinished( WebView view, String url) {
                        String title = view.getTitle();
                        // Falls back to the intent extra keyed by message.getTitleKey(). Missing extras or a
                        // missing value give an empty title, so setTitle never receives null.
                        if (TextUtils.isEmpty(title)) {
                            title = "";
                            //如果webview没有标题,则尝试使用intent的额外数据
                            Intent i = getIntent();
                            if (i != null) {
                                Bundle extras = i.getExtras();
                                if (extras != null) {
                                    title = extras.getString(message.getTitleKey());
                                    if (title == null) {
                                        title = "";
                                    }
                                }
                            }
                        }
                        //设置当前Activity的标题
                        setTitle(title);
                    }
                });
            }
        }
        //设置当前Activity的显示视图
        setContentView(layout);
    }
}
