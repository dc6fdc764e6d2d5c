/*
 * Counts launcher-visible activities through the package manager and formats free internal or
 * external storage. Storage is read from StorageManaging in megabytes and shown as whole megabytes
 * or as gigabytes rounded up to two decimals. Only the count needs a Context; the storage
 * formatters work on an instance built without one.
 */
package org.drasalio.appcounterwidget.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.math.BigDecimal;
import java.util.List;

import org.drasalio.appcounterwidget.datastorage.StorageManaging;

public class Utils {

	private final String mbSuffix = " MB";
	private final String gbSuffix = " GB";
	
	private Context ctx;
	
	/**
	 * Leaves ctx null, so getNumberApplicationsInstalled returns 0 on such an instance.
	 */
	public Utils()
	{
		
	}
	
	public Utils(Context ctx)
	{
		this.ctx = ctx;
	}

	/**
	 * Counts resolved activities for MAIN with the LAUNCHER category, so a package with two
	 * launcher entries counts twice.
	 */
	public int getNumberApplicationsInstalled() {
		int app_installed = 0;

		if (ctx != null) {
			final PackageManager pm = ctx.getPackageManager();
			Intent main = new Intent(Intent.ACTION_MAIN, null);
			main.addCategory(Intent.CATEGORY_LAUNCHER);
			List<ResolveInfo> packages = pm.queryIntentActivities(main, 0);

			app_installed = packages.size();
		}
		return app_installed;
	}

	public String getInternalStorageFreeSpace() {
		long internalMemoryMB = StorageManaging.getInternalStorageFreeSpaceInMB();
				

		String internalMemoryFreeSpace = null;

		// A value equal to mbInGb stays in megabytes; only strictly larger values switch to
		// gigabytes.
		if (internalMemoryMB > StorageManaging.mbInGb) {
			double memoryGB = internalMemoryMB / (double) StorageManaging.mbInGb;

			// arrotondo a 2 decimali
			BigDecimal bd = new BigDecimal(memoryGB);
			// ROUND_UP rounds away from zero whenever any digit is dropped, so a quotient of
			// 1.2301 shows as 1.24 GB rather than 1.23.
			bd = bd.setScale(2, BigDecimal.ROUND_UP);

			internalMemoryFreeSpace = bd.toString() + gbSuffix;
		} else {
			internalMemoryFreeSpace = Long.toString(internalMemoryMB) + mbSuffix;
		}

		return internalMemoryFreeSpace;
	}

	public String getExternalStorageFreeSpace() {
		long externalMemoryMB = StorageManaging.getExternalStorageFreeSpaceInMB();

		String externalMemoryFreeSpace = null;

		if (externalMemoryMB > StorageManaging.mbInGb) {
			double memoryGB = externalMemoryMB / (double) StorageManaging.mbInGb;
			// arrotondo a 2 decimali
			BigDecimal bd = new BigDecimal(memoryGB);
			bd = bd.setScale(2, BigDecimal.ROUND_UP);

			externalMemoryFreeSpace = bd.toString() + gbSuffix;
		} else {
			externalMemoryFreeSpace = Long.toString(externalMemoryMB) + mbSuffix;
		}

		return externalMemoryFreeSpace;
	}

}
