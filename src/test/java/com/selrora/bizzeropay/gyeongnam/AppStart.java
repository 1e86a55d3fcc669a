/*
 * main runs this class through JUnit and turns the result into the exit code. start is the only
 * test and calls the helpers in a fixed order: setUpProviders, then launch, then a looper loop
 * that compares describe dumps, then currentActivity and save. describe and save both read the
 * latest dialog from ShadowDialog. No fields are kept; all state lives in the Robolectric
 * environment the runner sets up.
 */
package com.selrora.bizzeropay.gyeongnam;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (not part of the test run; the README's "Start" runs it):
 * sets up the manifest's content providers and launches its launcher activity as Android would,
 * runs the main looper until the screen settles, prints the texts of the screen and of any dialog
 * on it, and saves the screen (with the dialog drawn over it) as target/start-screen.png. Run: mvn -q test-compile exec:java
 * -Dexec.classpathScope=test -Dexec.mainClass=com.selrora.bizzeropay.gyeongnam.AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

	/** Runs the start (the test below) under Robolectric's runner and ends with its result. */
	public static void main(String[] args) {
		// Turns off Robolectric's preinstrumented Android jars; it is set before JUnitCore starts
		// the runner.
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		// Runs the class through its RunWith runner, so the Robolectric environment, native
		// graphics mode and screen qualifiers apply just as in a test run.
		Result result = JUnitCore.runClasses(AppStart.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		// Exit code 0 on success and 1 on any failure, after every failure trace has been printed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		setUpProviders(context);
		// Resolves the manifest's launcher activity; if there were none, the null intent would
		// fail on the next line.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("launcher: " + launch.getComponent().getClassName());

		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// The launch intent is passed so that the activity receives the same intent the launcher
		// would give it.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();

		// run the main looper until the texts on screen stop changing
		String last = null;
		// At most 30 rounds of 500 ms, which is up to 15 seconds of looper time; the loop stops
		// early when a dump equals the one before, and last keeps the final dump either way.
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			String now = describe(controller.get());
			if (now.equals(last)) {
				break;
			}
			last = now;
		}

		// The launcher may have finished after starting another screen; the printed texts and the
		// image then come from that screen.
		Activity activity = currentActivity(controller.get());
		System.out.println("screen: " + activity.getClass().getName());
		System.out.println(last);
		// The latest dialog is passed whichever activity it belongs to; save draws it only if it
		// is still showing.
		save(activity, ShadowDialog.getLatestDialog());
	}

	/** As Android does before the first activity: creates the manifest's providers, highest initOrder first. */
	private static void setUpProviders(Context context) throws Exception {
		ProviderInfo[] providers = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
		// The comparator b minus a sorts in descending order: providers with initOrder 100 and 0
		// are created in that order.
		Arrays.sort(providers, (a, b) -> b.initOrder - a.initOrder);
		for (ProviderInfo info : providers) {
			@SuppressWarnings("unchecked")
			Class<? extends ContentProvider> provider = (Class<? extends ContentProvider>) Class.forName(info.name);
			// Passes the manifest's ProviderInfo so that the provider is created with its declared
			// entry.
			Robolectric.buildContentProvider(provider).create(info);
			System.out.println("provider: " + info.name);
		}
		// Reports whether a provider set up a FirebaseApp, printing the first app's name and
		// project id.
		List<FirebaseApp> apps = FirebaseApp.getApps(context);
		System.out.println(apps.isEmpty() ? "FirebaseApp: not set up"
				: "FirebaseApp: " + apps.get(0).getName() + " set up, project " + apps.get(0).getOptions().getProjectId());
	}

	/** The activity the launcher went on to, if it started one and finished. */
	private static Activity currentActivity(Activity first) throws Exception {
		// peekNextStartedActivity leaves the intent queued, so later reads still see it.
		Intent next = shadowOf(first).peekNextStartedActivity();
		// Only a finished launcher that started an explicit component is replaced; otherwise the
		// first activity is kept.
		if (first.isFinishing() && next != null && next.getComponent() != null) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			// Robolectric only records started activities, so the next one is built and set up
			// here from the recorded intent.
			return Robolectric.buildActivity(cls, next).setup().get();
		}
		return first;
	}

	private static String describe(Activity activity) {
		// Each text goes on its own indented line; the dialog section appears only while the
		// latest dialog is showing, so a dismissed dialog does not change the dump.
		StringBuilder out = new StringBuilder("texts:");
		for (String text : texts(activity.getWindow().getDecorView())) {
			out.append("\n  ").append(text);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			out.append("\ndialog:");
			for (String text : texts(dialog.getWindow().getDecorView())) {
				out.append("\n  ").append(text);
			}
		}
		return out.toString();
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible or gone view hides its whole subtree, so nothing below it is collected.
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		// Empty texts are skipped; TextView subclasses such as buttons are collected too.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Recurses depth-first in child index order, so a parent's text comes before its
				// children's texts.
				texts.addAll(texts(group.getChildAt(i)));
			}
		}
		return texts;
	}

	private static void save(Activity activity, Dialog dialog) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The image takes the decor view's laid-out size; with the mdpi qualifier one dp is one
		// pixel.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			// Covers the screen with translucent black (alpha 0x99) before drawing the dialog over
			// it.
			canvas.drawColor(0x99000000);
			canvas.save();
			// Centres the dialog window: for a 360-pixel-wide screen and a 300-pixel-wide dialog,
			// the horizontal offset is 30.
			canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
			window.draw(canvas);
			canvas.restore();
		}
		// The buildDir system property picks the folder, with target used when it is unset; mkdirs
		// creates the folder if needed.
		File file = new File(System.getProperty("buildDir", "target"), "start-screen.png");
		file.getParentFile().mkdirs();
		try (FileOutputStream png = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
		System.out.println("saved: " + file.getAbsolutePath());
	}
}
