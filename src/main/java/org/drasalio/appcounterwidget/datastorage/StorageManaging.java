package org.drasalio.appcounterwidget.datastorage;

import android.os.Environment;
import android.os.StatFs;

public class StorageManaging {

	static final int bytesInMb = 1024 * 1024;
	public static final int mbInGb = 1024;	

	/**
	 * Returns the external directory path
	 */
	public static String getExternalDirectoryPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";		
	}	
	
	/**
	 * Checks if the external memory is available for writing
	 * @return true: if sdcard available
	 */
	public static boolean IsExternalStorageAvailableWrite() {
		String state = Environment.getExternalStorageState();

		// Only a read-write mount counts. A read-only card returns false here.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Checks if the external memory is only available for reading
	 * @return true: if sdcard readable
	 */
	public static boolean IsExternalStorageAvailableRead() {
		String state = Environment.getExternalStorageState();

		if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		} else {
			return false;
		}
	}		

	/**
	 * Retrieves the total space of the internal memory
	 */
	public static long getInternalStorageTotalSpaceInMB() {
		StatFs stat = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());
		// The cast to long must happen before multiplying, or the int product overflows. For
		// example, 4096-byte blocks × 1,000,000 blocks = 4,096,000,000 bytes, which is past the
		// int maximum; as a long, dividing by 1,048,576 gives 3906 MB.
		long totalSpace = (long) stat.getBlockSize() * stat.getBlockCount()
				/ bytesInMb;
		return totalSpace;
	}

	/**
	 * Retrieves the free space of the internal memory
	 */
	public static long getInternalStorageFreeSpaceInMB() {
		StatFs stat = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());

		// Available blocks exclude blocks reserved for root, so this can be less than the raw free
		// space.
		long availableSpace = (long) stat.getBlockSize()
				* stat.getAvailableBlocks() / bytesInMb;
		return availableSpace;
	}

	/**
	 * Retrieves the percentage of free space of the internal memory
	 */
	public static int getPercentageInternalStorageFreeSpace() {
		long freeSpace = getInternalStorageFreeSpaceInMB();
		long totalSpace = getInternalStorageTotalSpaceInMB();
		// Integer division truncates, so 259 MB free of 1000 MB gives 25. A total under 1 MB
		// rounds to 0 and throws ArithmeticException.
		long result = (freeSpace * 100) / totalSpace;
		return (int)result;
	}

	/**
	 * Retrieves the percentage of used space of the internal memory
	 */
	public static int getPercentageInternalStorageUsedSpace() {
		// Free space is already truncated, so used space rounds up. A free share of 25.9% becomes
		// 25, which reports 75 used.
		int result = 100 - getPercentageInternalStorageFreeSpace();
		
		return result;
	}	

	/**
	 * Retrieves the total space of the external memory
	 */	
	public static long getExternalStorageTotalSpaceInMB() {
		StatFs stat = new StatFs(getExternalDirectoryPath());
		long totalSpace = (long) stat.getBlockSize() * stat.getBlockCount()
				/ bytesInMb;
		return totalSpace;
	}

	/**
	 * Retrieves the free space of the external memory
	 */
	public static long getExternalStorageFreeSpaceInMB() {
		StatFs stat = new StatFs(getExternalDirectoryPath());

		long availableSpace = (long) stat.getBlockSize()
				* stat.getAvailableBlocks() / bytesInMb;
		return availableSpace;
	}

	/**
	 * Retrieves the percentage of free space of the external memory
	 */	
	public static int getPercentageExternalStorageFreeSpace() {
		long freeSpace = getExternalStorageFreeSpaceInMB();
		long totalSpace = getExternalStorageTotalSpaceInMB();
		long result = (freeSpace * 100) / totalSpace;
		return (int)result;
	}

	/**
	 * Retrieves the percentage of used space of the external memory
	 */
	public static int getPercentageExternalStorageUsedSpace() {
		int result = 100 - getPercentageExternalStorageFreeSpace();
		
		return result;
	}	

}
