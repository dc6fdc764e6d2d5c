/*
 * Tests AppCounterWidgetProvider through Robolectric's widget and notification shadows. place adds
 * one more widget on each call and runs the provider's update, which both fills the widget views
 * and posts notifications when thresholds are crossed. packageBroadcast delivers package events by
 * calling the manifest's matching receivers directly, and warnAt stores the three notification
 * thresholds the way the preference lists would. Notification ids are fixed: 1 internal storage, 2
 * memory card, 3 applications.
 */
package org.drasalio.appcounterwidget.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.drasalio.appcounterwidget.Device;
import org.drasalio.appcounterwidget.R;
import org.drasalio.appcounterwidget.gui.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AppCounterWidgetProviderTest {

	private Application context = RuntimeEnvironment.getApplication();
	/**
	 * Shadows are taken once per test instance; Robolectric gives every test a fresh application,
	 * so counts start at zero.
	 */
	private ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
	private ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

	private int place() {
		return widgets.createWidget(AppCounterWidgetProvider.class, R.layout.appcounterwidget);
	}

	private String text(int widget, int id) {
		return ((TextView) widgets.getViewFor(widget).findViewById(id)).getText().toString();
	}

	private int image(int widget, int id) {
		return shadowOf(((ImageView) widgets.getViewFor(widget).findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** Hands a package broadcast to the receivers that the manifest registers for it. */
	private void packageBroadcast(String action, String packageName) throws Exception {
		Intent intent = new Intent(action, Uri.parse("package:" + packageName));
		// The package manager answers from the manifest's receiver filters, so this fails if no
		// receiver is declared for the action.
		List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
		assertFalse(receivers.isEmpty());
		for (ResolveInfo receiver : receivers) {
			((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(context, intent);
		}
	}

	private void warnAt(String applications, String internal, String external) {
		// Thresholds are stored as strings, as the preference lists store them; commit writes them
		// synchronously before the next update reads them.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString(context.getString(R.string.preference_name_number_installed_applications_to_notify), applications)
				.putString(context.getString(R.string.preference_name_min_internal_percentage_free_to_notify), internal)
				.putString(context.getString(R.string.preference_name_min_external_percentage_free_to_notify), external)
				.commit();
	}

	@Test
	public void placedWidgetShowsFiguresAndOpensHomeScreen() {
		// Internal: 750 of 1000 MB used is 75%, which takes the lower image, 70. External: 2048 of
		// 4096 free is 50%, shown as 2.00 GB.
		Device.storage(1000, 250, 4096, 2048, Environment.MEDIA_MOUNTED);
		Device.launcherApp("com.example.one");
		int widget = place();

		// One added app plus this app's own launcher activity.
		assertEquals("2", text(widget, R.id.text_app_installed_number));
		assertEquals(R.drawable.a70_percentage, image(widget, R.id.image_internal_memory));
		assertEquals("250 MB", text(widget, R.id.text_internal_memory_percentage));
		// The widget splits the figure and the word "free" across two views.
		assertEquals("free", text(widget, R.id.text_internal_memory_free));
		assertEquals(R.drawable.b50_percentage, image(widget, R.id.image_external_memory));
		assertEquals("2.00 GB", text(widget, R.id.text_external_memory_percentage));
		assertEquals("free", text(widget, R.id.text_external_memory_free));

		widgets.getViewFor(widget).findViewById(R.id.mainLayout).performClick();
		// The click starts MainActivity through the application context.
		assertEquals(MainActivity.class.getName(),
				shadowOf(context).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void memoryCardNotWritableShowsNotAvailable() {
		// An unmounted card is locked even though its figures are registered.
		Device.storage(1000, 250, 1000, 250, Environment.MEDIA_UNMOUNTED);
		int widget = place();

		assertEquals(R.drawable.locked, image(widget, R.id.image_external_memory));
		assertEquals("not", text(widget, R.id.text_external_memory_percentage));
		assertEquals("available", text(widget, R.id.text_external_memory_free));
	}

	@Test
	public void otherPackageChangesRefreshWidgetButOwnDoNot() throws Exception {
		Device.storage(1000, 100);
		int widget = place();
		String[] actions = { Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_REPLACED };
		for (int i = 0; i < actions.length; i++) {
			// Free space changes before every broadcast, so a refreshed widget shows 200, 201 and
			// 202 MB in turn.
			Device.storage(1000, 200 + i);
			packageBroadcast(actions[i], "com.example.other");
			assertEquals(actions[i], (200 + i) + " MB", text(widget, R.id.text_internal_memory_percentage));
		}
		Device.storage(1000, 900);
		for (String action : actions) {
			packageBroadcast(action, context.getPackageName());
			// Broadcasts for this app's own package leave the last figure, 202, in place although
			// 900 MB is now free.
			assertEquals(action, "202 MB", text(widget, R.id.text_internal_memory_percentage));
		}
	}

	@Test
	public void crossedThresholdsPostTheirNotifications() {
		Device.storage(1000, 250);
		Device.launcherApp("com.example.one");
		// 250 of 1000 MB is exactly 25% free on both storages, and two apps meet the threshold of
		// 2, so all three notifications fire.
		warnAt("2", "25", "25");
		place();

		Notification applications = notifications.getNotification(3);
		assertEquals(R.drawable.notify_warning, applications.icon);
		assertEquals("Many applications installed", applications.tickerText);
		assertEquals("Applications installed", shadowOf(applications).getContentTitle());
		assertEquals("2 or more applications are installed", shadowOf(applications).getContentText());
		// The notification removes itself when tapped.
		assertTrue((applications.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(MainActivity.class.getName(),
				shadowOf(applications.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("25% or less of internal storage is free",
				shadowOf(notifications.getNotification(1)).getContentText());
		assertEquals("25% or less of the memory card is free",
				shadowOf(notifications.getNotification(2)).getContentText());
		assertEquals(3, notifications.size());
	}

	@Test
	public void noNotificationBelowThresholdOrWhenOff() {
		Device.storage(1000, 250);
		// 25% free is above a 24% threshold, and only this app's own launcher entry is installed,
		// below 2.
		warnAt("2", "24", "24");
		place();
		assertEquals(0, notifications.size());

		// Completely full storage with every threshold at "0" still posts nothing, so 0 means a
		// warning is off.
		Device.storage(1000, 0);
		warnAt("0", "0", "0");
		place();
		assertEquals(0, notifications.size());
	}
}
