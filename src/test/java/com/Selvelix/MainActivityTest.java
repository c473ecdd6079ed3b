/*
 * Robolectric tests that launch the app's entry activity, check how it sets up its WebView page
 * and script bridge, and exercise the key-value store it exposes to the page as "storage". launch
 * starts the activity from the package's launch intent; storage launches one and takes the bridge
 * object from its WebView.
 */
package com.Selvelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Checks that the launch intent resolves to MainActivity before building it; setup runs the
	 * activity through create, start and resume.
	 */
	private MainActivity launch() {
		var launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.Selvelix");
		assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
	}

	@Test
	public void start() throws Exception {
		MainActivity activity = launch();
		WebView webView = (WebView) shadowOf(activity).getContentView();
		var page = shadowOf(webView);
		assertEquals("file:///android_asset/selvelix.html", page.getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertSame(activity, page.getJavascriptInterface("storage"));
		assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
		assertNull(page.getJavascriptInterface("storage"));
		// Every declared method except onCreate must carry JavascriptInterface, so any new
		// non-bridge method fails this check.
		for (var method : MainActivity.class.getDeclaredMethods())
			assertEquals(!method.getName().equals("onCreate"), method.isAnnotationPresent(JavascriptInterface.class));
		assertNotNull(activity.getAssets().open("selvelix.html"));
	}

	private MainActivity storage() {
		return (MainActivity) shadowOf((WebView) shadowOf(launch()).getContentView()).getJavascriptInterface("storage");
	}

	@Test
	public void saveAndGet() {
		// Writes through one launched activity and reads through a second, so the value must
		// outlive the instance that stored it.
		storage().add("a", "1");
		MainActivity storage = storage();
		assertEquals("1", storage.get("a"));
		// A missing key reads back as an empty string, not null.
		assertEquals("", storage.get("b"));
	}

	@Test
	public void delete() {
		MainActivity storage = storage();
		storage.add("a", "1");
		storage.add("b", "2");
		storage.del("a");
		assertEquals("", storage.get("a"));
		assertEquals("2", storage.get("b"));
	}

	@Test
	public void clear() {
		MainActivity storage = storage();
		storage.add("a", "1");
		storage.clear();
		assertEquals("", storage.get("a"));
	}
}
