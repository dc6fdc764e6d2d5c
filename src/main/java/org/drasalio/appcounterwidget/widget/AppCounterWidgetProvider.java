/*
 * Home-screen widget provider that redraws every instance with the launcher app count and gauges
 * for internal and external storage, and posts notifications when user-set thresholds are crossed.
 * onReceive turns package changes of other apps, and widget-update requests, into calls to
 * onUpdate. onUpdate first reloads the thresholds from shared preferences, then for each widget id
 * fills one shared RemoteViews through the three Update methods and pushes it. The views and
 * thresholds are instance state, so the preferences must be loaded before the Update calls run.
 */
package org.drasalio.appcounterwidget.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import org.drasalio.appcounterwidget.R;
import org.drasalio.appcounterwidget.datastorage.StorageManaging;
import org.drasalio.appcounterwidget.gui.MainActivity;
import org.drasalio.appcounterwidget.gui.NotificationManaging;
import org.drasalio.appcounterwidget.utils.Utils;

public class AppCounterWidgetProvider extends AppWidgetProvider {

	final static String PACKAGE_NAME = "org.drasalio.appcounterwidget";
	final static String WIDGET_ENABLED = "android.appwidget.action.APPWIDGET_ENABLED";
	final static String WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
	final static String PACKAGE_REPLACED = "android.intent.action.PACKAGE_REPLACED";
	final static String PACKAGE_ADDED = "android.intent.action.PACKAGE_ADDED";
	final static String PACKAGE_REMOVED = "android.intent.action.PACKAGE_REMOVED";
	/**
	 * Matches the data string of package broadcasts about this app itself, which take the form
	 * "package:" plus the package name.
	 */
	final static String PACKAGE = "package:" + PACKAGE_NAME;
	final static String PACKAGE_NAME_PREFERENCE = PACKAGE_NAME
			+ "_preferences";

	final int bytesInMb = 1024 * 1024;
	final int mbInGb = 1024;

	NotificationManaging notificationManager;

	/**
	 * A threshold of 0 turns the matching notification off; checkWidgetConfigurationPreferences
	 * sets all three values.
	 */
	private int maxApplicationInstalledToNotify = 0;
	private int minPercentageFreeToNotify_InternalMemory = 0;
	private int minPercentageFreeToNotify_ExternalMemory = 0;

	/**
	 * Built once in the constructor and overwritten field by field on each update, so every widget
	 * id in one onUpdate receives the same content.
	 */
	RemoteViews views;
	ComponentName componentName;
	Utils utils;

	/**
	 * Replaces the base class dispatch, so any action other than the four tested here, such as
	 * WIDGET_ENABLED, is not acted on.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(PACKAGE_ADDED)
				|| intent.getAction().equals(PACKAGE_REMOVED)) {
			// I need to wait for the notification of another application, and
			// not my
			if (!PACKAGE.equals(intent.getDataString())) {
				// Looks up every placed instance of this provider, so a change to any other
				// package refreshes all of them.
				componentName = new ComponentName(context,
						AppCounterWidgetProvider.class);
				onUpdate(
						context,
						AppWidgetManager.getInstance(context),
						AppWidgetManager.getInstance(context).getAppWidgetIds(
								componentName));
			}
		} else if (intent.getAction().equals(PACKAGE_REPLACED)) {
			// another application was replaced: refresh all widgets
			if (!PACKAGE.equals(intent.getDataString())) {
				componentName = new ComponentName(context,
						AppCounterWidgetProvider.class);
				onUpdate(
						context,
						AppWidgetManager.getInstance(context),
						AppWidgetManager.getInstance(context).getAppWidgetIds(
								componentName));
			}
		} else if (intent.getAction().equals(WIDGET_UPDATE)) {
			// For update broadcasts, the ids to refresh come from EXTRA_APPWIDGET_IDS in the
			// extras rather than from a lookup.
			Bundle extras = intent.getExtras();
			onUpdate(context, AppWidgetManager.getInstance(context),
					extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS));
		}
	}

	public AppCounterWidgetProvider() {
		// This Utils has no Context, which is enough for the storage text but not for the app
		// count; UpdateApplicationsInstalled builds its own instance with a Context.
		utils = new Utils();
		views = new RemoteViews(PACKAGE_NAME, R.layout.appcounterwidget);
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;

		// Must run before the loop because the three Update calls read the thresholds it sets.
		this.checkWidgetConfigurationPreferences(context);
		// Perform this loop procedure for each App Widget that belongs to this
		// provider
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];

			Intent manageApp = new Intent(context, MainActivity.class);
			// A tap anywhere on the main layout opens MainActivity; request code 0 and flags 0 are
			// the same for every widget.
			PendingIntent pendingIntentManageApp = PendingIntent.getActivity(
					context, 0, manageApp, 0);
			views.setOnClickPendingIntent(R.id.mainLayout,
					pendingIntentManageApp);

			// These run once per widget id, so a crossed threshold calls its notification method
			// once for each placed widget.
			UpdateApplicationsInstalled(context);
			UpdateInternalStorageSpace(context);
			UpdateExternalStorageSpace(context);

			// Tell the AppWidgetManager to perform an update on the current app
			// widget
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}

	private void UpdateApplicationsInstalled(Context ctx) {
		int applicationsInstalled = new Utils(ctx)
				.getNumberApplicationsInstalled();

		this.views.setTextViewText(R.id.text_app_installed_number,
				Integer.toString(applicationsInstalled));

		// Notifies once the count reaches the limit: with a limit of 100, an app count of 100 or
		// more triggers it and 99 does not.
		if (this.maxApplicationInstalledToNotify != 0
				&& applicationsInstalled >= this.maxApplicationInstalledToNotify) {
			new NotificationManaging(ctx)
					.notifyApplicationsInstalledMax(this.maxApplicationInstalledToNotify);
		}
	}

	private void UpdateInternalStorageSpace(Context ctx) {
		// mi faccio dare la percentuale memoria interna utilizzata
		int percentageMemory = StorageManaging
				.getPercentageInternalStorageUsedSpace();

		int percentageResource;

		// The used percentage picks a gauge image at roughly the nearest ten. 0 to 5 shows the 1
		// image, 47 falls in 46 to 55 and shows the 50 image, 86 to 95 shows 90, and 96 or above,
		// or a negative value, shows the 99 image.
		if (percentageMemory >= 0 && percentageMemory < 6) {
			percentageResource = R.drawable.a1_percentage;
		} else if (percentageMemory >= 6 && percentageMemory < 16) {
			percentageResource = R.drawable.a10_percentage;
		} else if (percentageMemory >= 16 && percentageMemory < 26) {
			percentageResource = R.drawable.a20_percentage;
		} else if (percentageMemory >= 26 && percentageMemory < 36) {
			percentageResource = R.drawable.a30_percentage;
		} else if (percentageMemory >= 36 && percentageMemory < 46) {
			percentageResource = R.drawable.a40_percentage;
		} else if (percentageMemory >= 46 && percentageMemory < 56) {
			percentageResource = R.drawable.a50_percentage;
		} else if (percentageMemory >= 56 && percentageMemory < 66) {
			percentageResource = R.drawable.a60_percentage;
		} else if (percentageMemory >= 66 && percentageMemory < 76) {
			percentageResource = R.drawable.a70_percentage;
		} else if (percentageMemory >= 76 && percentageMemory < 86) {
			percentageResource = R.drawable.a80_percentage;
		} else if (percentageMemory >= 86 && percentageMemory < 96) {
			percentageResource = R.drawable.a90_percentage;
		} else {
			percentageResource = R.drawable.a99_percentage;
		}

		views.setImageViewResource(R.id.image_internal_memory,
				percentageResource);
		views.setTextViewText(R.id.text_internal_memory_percentage,
				this.utils.getInternalStorageFreeSpace());
		views.setTextViewText(R.id.text_internal_memory_free,
				ctx.getString(R.string.text_content_free));

		// The free percentage is 100 minus the used percentage. With 92 percent used, 8 percent is
		// free, so a threshold of 10 notifies and a threshold of 5 does not.
		if (this.minPercentageFreeToNotify_InternalMemory != 0
				&& this.minPercentageFreeToNotify_InternalMemory >= (100 - percentageMemory)) {
			new NotificationManaging(ctx)
					.notifyInternalMemoryLow(this.minPercentageFreeToNotify_InternalMemory);
		}

	}

	private void UpdateExternalStorageSpace(Context ctx) {
		// Storage that is not writable gets a locked image and not-available text instead of a
		// gauge, and no notification check.
		if (StorageManaging.IsExternalStorageAvailableWrite()) {
			// mi faccio dare la percentuale memoria esterna utilizzata
			int percentageMemory = StorageManaging
					.getPercentageExternalStorageUsedSpace();

			int percentageResource;

			// Same bucket boundaries as the internal gauge, using the external image set.
			if (percentageMemory >= 0 && percentageMemory < 6) {
				percentageResource = R.drawable.b1_percentage;
			} else if (percentageMemory >= 6 && percentageMemory < 16) {
				percentageResource = R.drawable.b10_percentage;
			} else if (percentageMemory >= 16 && percentageMemory < 26) {
				percentageResource = R.drawable.b20_percentage;
			} else if (percentageMemory >= 26 && percentageMemory < 36) {
				percentageResource = R.drawable.b30_percentage;
			} else if (percentageMemory >= 36 && percentageMemory < 46) {
				percentageResource = R.drawable.b40_percentage;
			} else if (percentageMemory >= 46 && percentageMemory < 56) {
				percentageResource = R.drawable.b50_percentage;
			} else if (percentageMemory >= 56 && percentageMemory < 66) {
				percentageResource = R.drawable.b60_percentage;
			} else if (percentageMemory >= 66 && percentageMemory < 76) {
				percentageResource = R.drawable.b70_percentage;
			} else if (percentageMemory >= 76 && percentageMemory < 86) {
				percentageResource = R.drawable.b80_percentage;
			} else if (percentageMemory >= 86 && percentageMemory < 96) {
				percentageResource = R.drawable.b90_percentage;
			} else {
				percentageResource = R.drawable.b99_percentage;
			}

			views.setImageViewResource(R.id.image_external_memory,
					percentageResource);
			views.setTextViewText(R.id.text_external_memory_percentage,
					this.utils.getExternalStorageFreeSpace());
			views.setTextViewText(R.id.text_external_memory_free,
					ctx.getString(R.string.text_content_free));

			if (this.minPercentageFreeToNotify_ExternalMemory != 0
					&& this.minPercentageFreeToNotify_ExternalMemory >= (100 - percentageMemory)) {
				new NotificationManaging(ctx)
						.notifyExternalMemoryLow(this.minPercentageFreeToNotify_ExternalMemory);
			}
		} else {
			views.setImageViewResource(R.id.image_external_memory,
					R.drawable.locked);
			views.setTextViewText(R.id.text_external_memory_percentage,
					ctx.getString(R.string.text_content_notavailable_not));
			views.setTextViewText(R.id.text_external_memory_free,
					ctx.getString(R.string.text_content_notavailable_available));
		}
	}

	/**
	 * Each threshold is stored as a string and parsed as an integer, with a default from string
	 * resources when the key is unset. A stored or default value that is not a decimal integer
	 * makes Integer.parseInt throw NumberFormatException, and the update stops.
	 */
	private void checkWidgetConfigurationPreferences(Context ctx) {
		// Reads the preferences file named after the package plus "_preferences", in private mode.
		SharedPreferences widgetPreferences = ctx.getSharedPreferences(
				PACKAGE_NAME_PREFERENCE, Context.MODE_PRIVATE);

		this.maxApplicationInstalledToNotify = Integer
				.parseInt(widgetPreferences
						.getString(
								ctx.getResources()
										.getString(
												R.string.preference_name_number_installed_applications_to_notify),
								ctx.getResources()
										.getString(
												R.string.preference_application_installed_default_value)));

		this.minPercentageFreeToNotify_InternalMemory = Integer
				.parseInt(widgetPreferences
						.getString(
								ctx.getResources()
										.getString(
												R.string.preference_name_min_internal_percentage_free_to_notify),
								ctx.getResources()
										.getString(
												R.string.preference_internal_memory_default_value)));

		this.minPercentageFreeToNotify_ExternalMemory = Integer
				.parseInt(widgetPreferences
						.getString(
								ctx.getResources()
										.getString(
												R.string.preference_name_min_external_percentage_free_to_notify),
								ctx.getResources()
										.getString(
												R.string.preference_external_memory_default_value)));

	}

}
