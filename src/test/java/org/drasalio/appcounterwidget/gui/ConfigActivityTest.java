/*
 * Checks ConfigActivity in its two roles. Started with a widget id it is the widget's
 * configuration screen: it answers RESULT_OK with that same id, and a threshold picked there must
 * drive the next widget update's notification. Started without an id, as the options menu does, it
 * stays open.
 */
package org.drasalio.appcounterwidget.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.ListView;

import org.drasalio.appcounterwidget.Device;
import org.drasalio.appcounterwidget.R;
import org.drasalio.appcounterwidget.widget.AppCounterWidgetProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {

	private Context context = RuntimeEnvironment.getApplication();

	@Test
	public void chosenThresholdIsUsedByTheNextWidgetUpdate() {
		Intent placing = new Intent(context, ConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
		ConfigActivity screen = Robolectric.buildActivity(ConfigActivity.class, placing).setup().get();
		// The result is already OK right after setup, before any choice is made.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertEquals(7, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
		ListView lists = screen.getListView();
		// Three threshold lists; position 1 is internal storage.
		assertEquals(3, lists.getAdapter().getCount());

		// the user taps the internal storage list and picks "10 %"
		shadowOf(lists).performItemClick(1);
		// Idling runs the click so the list's choice dialog is showing before an item is picked.
		shadowOf(Looper.getMainLooper()).idle();
		// Item 2 is the entry stored as "10".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10", ((ListPreference) lists.getAdapter().getItem(1)).getValue());

		// 1000 MB with 100 free is 10% free, exactly at the threshold, which counts as crossed.
		Device.storage(1000, 100);
		shadowOf(AppWidgetManager.getInstance(context)).createWidget(AppCounterWidgetProvider.class,
				R.layout.appcounterwidget);
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals("10% or less of internal storage is free",
				shadowOf(shadowOf(notifications).getNotification(1)).getContentText());
		// The memory card is also 10% free here, yet only the internal notification is posted,
		// since only the internal threshold was chosen.
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void startedFromTheMenuItStaysOpen() {
		ConfigActivity screen = Robolectric.buildActivity(ConfigActivity.class, new Intent(context, ConfigActivity.class))
				.setup().get();
		assertFalse(screen.isFinishing());
		assertEquals(3, screen.getListView().getAdapter().getCount());
	}
}
