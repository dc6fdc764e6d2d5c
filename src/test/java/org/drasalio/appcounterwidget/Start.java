/*
 * Prints instead of asserting: it feeds the host disk's real size into the storage shadows, starts
 * whatever activity the manifest marks as launcher, opens its panel and then places one widget.
 * The print helper walks each view tree depth first and writes out texts and drawable resource
 * names, so the console shows the figures both screens would display.
 */
package org.drasalio.appcounterwidget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.drasalio.appcounterwidget.widget.AppCounterWidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric as the device, with this machine's disk as its internal and external
 * storage. Launches the launcher activity, places one widget, and prints what both show.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		File disk = new File("/");
		// >> 20 turns bytes into whole MB and drops the remainder; a 512 GiB disk gives 524288.
		Device.storage((int) (disk.getTotalSpace() >> 20), (int) (disk.getUsableSpace() >> 20));

		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the manifest's launch intent instead of being named, and asSubclass
		// fails at once if it is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
		home.findViewById(R.id.home_btn_information_storage).performClick();
		System.out.println("Home screen, its panel opened:");
		// Printed right after the click, which is possible because the panel makes its content
		// visible as the slide starts.
		print(home.findViewById(R.id.panelContent));

		// createWidget runs the provider's update and returns the new widget's id.
		int widget = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppCounterWidgetProvider.class,
				R.layout.appcounterwidget);
		System.out.println("Widget:");
		print(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(widget));
	}

	/**
	 * Views that are neither groups, texts nor images print nothing.
	 */
	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ImageView) {
			int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			System.out.println("  [" + view.getResources().getResourceEntryName(image) + "]");
		}
	}
}
