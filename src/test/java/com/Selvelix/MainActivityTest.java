package com.Selvelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.Selvelix");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = launch();
		WebView webView = (WebView) shadowOf(activity).getContentView();
		ShadowWebView page = shadowOf(webView);
		assertEquals("file:///android_asset/selvelix.html", page.getLastLoadedUrl());
		assertNotNull(page.getWebViewClient());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertSame(activity, page.getJavascriptInterface("storage"));
		assertNotNull(activity.getAssets().open("selvelix.html"));
	}
}
