/*
 * Shows a bundled HTML page in a full-screen WebView and hands this activity to its JavaScript as
 * a "storage" object, whose add, get, del and clear calls read and write strings in the private
 * "WebView" preferences file.
 */
package com.Selvelix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MainActivity extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 WebView webview = new WebView(this);
		 setContentView(webview);
		 
		 webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Once a navigation targets a URL outside the bundled assets, the bridge is
				// detached, and returning false still lets the WebView load that URL.
				if (!url.startsWith("file:///android_asset/"))
					view.removeJavascriptInterface("storage");
				return false;
			}
		 });
		 webview.getSettings().setJavaScriptEnabled(true);
		 // The page uses this activity as its key-value store via the "storage" object
		 webview.addJavascriptInterface(this, "storage");
		 webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		 webview.loadUrl("file:///android_asset/selvelix.html");
	}
	
	@JavascriptInterface
	public void add(String key, String value) {
		SharedPreferences pref = getSharedPreferences("WebView", MODE_PRIVATE);
		// commit writes synchronously and its boolean result is ignored.
		pref.edit().putString(key, value).commit();
	}

	@JavascriptInterface
	public String get(String key) {
		SharedPreferences pref = getSharedPreferences("WebView", MODE_PRIVATE);
		// A missing key yields an empty string rather than null, so the page cannot tell it from a
		// stored empty value.
		return pref.getString(key, "");
	}

	@JavascriptInterface
	public void del(String key) {	
		SharedPreferences pref = getSharedPreferences("WebView", MODE_PRIVATE);
		pref.edit().remove(key).commit();
	}

	@JavascriptInterface
	public void clear() {
		SharedPreferences pref = getSharedPreferences("WebView", MODE_PRIVATE);
		// Removes every key in this preferences file.
		pref.edit().clear().commit();
	}
	
	
	
}
