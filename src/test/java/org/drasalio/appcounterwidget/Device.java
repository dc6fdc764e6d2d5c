/*
 * Sets the Robolectric shadow state that app code reads: StatFs figures for internal and external
 * storage, the external storage state, and extra launcher entries in the package manager. Tests
 * call these before the activity or widget under test reads the device, since those read the
 * figures when they start or update.
 */
package org.drasalio.appcounterwidget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;

import org.drasalio.appcounterwidget.datastorage.StorageManaging;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** The host's part that tests set: storage figures (in MB) and other launcher apps. */
public class Device {

	/**
	 * Integer division, so megabyte sizes convert exactly only when BLOCK_SIZE divides 1 MB.
	 */
	static final int BLOCKS_IN_MB = 1024 * 1024 / ShadowStatFs.BLOCK_SIZE;

	public static void storage(int totalMb, int freeMb, int externalTotalMb, int externalFreeMb, String externalState) {
		// Free and available counts are registered equal, so the app sees the same figure
		// whichever one it reads.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), totalMb * BLOCKS_IN_MB, freeMb * BLOCKS_IN_MB,
				freeMb * BLOCKS_IN_MB);
		// External figures go on the path the app itself reports, so its own StatFs lookups on
		// that path find them.
		ShadowStatFs.registerStats(StorageManaging.getExternalDirectoryPath(), externalTotalMb * BLOCKS_IN_MB,
				externalFreeMb * BLOCKS_IN_MB, externalFreeMb * BLOCKS_IN_MB);
		ShadowEnvironment.setExternalStorageState(externalState);
	}

	public static void storage(int totalMb, int freeMb) {
		// Mirrors internal storage onto a mounted memory card.
		storage(totalMb, freeMb, totalMb, freeMb, Environment.MEDIA_MOUNTED);
	}

	/** Installs another app with a launcher activity. */
	public static void launcherApp(String packageName) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = packageName;
		// Any name works; tests only count these entries.
		app.activityInfo.name = packageName + ".Main";
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(main, app);
	}
}
