package org.drasalio.appcounterwidget.gui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.drasalio.appcounterwidget.R;

/**
 * Posts the low-memory and app-count warnings; each kind has its own id, so a new warning replaces
 * only the previous one of the same kind.
 */
public class NotificationManaging {
	
	// variables
	private Context ctx;
	private NotificationManager notificationManager;
	// constant variables
	private static final int notificationId_InternalMemoryLow = 1;
	private static final int notificationId_ExternalMemoryLow = 2;
	private static final int notificationId_ApplicationsInstalled = 3;
	
	/**
	 * NotificationManaging object constructor.
	 * @param pCtx Context
	 */
	public NotificationManaging(Context pCtx)
	{
		this.ctx = pCtx;
		this.notificationManager = (NotificationManager) this.ctx.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	
	private void sendNotification(int pIconId, String pTickerText, String pTitle, String pText, Intent pNotificationIntent, int pNotificationId) {
		long when = System.currentTimeMillis();
		Notification notification = new Notification(pIconId, pTickerText, when);

		// All three notify methods pass an equal MainActivity intent with request code 0, so they
		// get the same PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this.ctx, 0, pNotificationIntent, 0);

		notification.setLatestEventInfo(this.ctx, pTitle, pText, contentIntent);

		// Tapping the notification removes it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		
		try {
	         notification.defaults |= Notification.DEFAULT_SOUND;
	         notification.defaults |= Notification.DEFAULT_LIGHTS;

		} catch(Exception ex) {
			// Returning here does not skip the finally block, so the notification is still posted.
			return;
		}
		finally {
			// the notification is always (re)posted, replacing any previous one with the same id
			this.notificationManager.cancel(pNotificationId);
			this.notificationManager.notify(pNotificationId, notification);
		}
	}
	
	/**
	 * Method for send a notification when the applications installed are greater than maxApplicationsInstalled value.
	 */
	public void notifyApplicationsInstalledMax(int maxApplicationsInstalled) {
		// Tapping any warning opens MainActivity.
		Intent notificationIntent = new Intent(this.ctx, MainActivity.class);
		sendNotification(R.drawable.notify_warning,
				 ctx.getString(R.string.notification_appinstalled_tickertext),
				 ctx.getString(R.string.notification_appinstalled_title),
				 Integer.toString(maxApplicationsInstalled)+" "+ctx.getString(R.string.notification_appinstalled_text),
				 notificationIntent,
				 notificationId_ApplicationsInstalled);
	}
	
	/**
	 * Method for send a notification when the free internal space is less than minPercentageFreeToNotify value.
	 */
	public void notifyInternalMemoryLow(int minPercentageFreeToNotify) {
		Intent notificationIntent = new Intent(this.ctx, MainActivity.class);
		// The number is joined straight to the resource text with no space, unlike the app-count
		// message.
		sendNotification(R.drawable.notify_warning,
					 ctx.getString(R.string.notification_internal_tickertext),
					 ctx.getString(R.string.notification_internal_title),
					 Integer.toString(minPercentageFreeToNotify)+ctx.getString(R.string.notification_internal_text),
					 notificationIntent,
					 notificationId_InternalMemoryLow);
	}
	
	/**
	 * Method for send a notification when the free external space is less than minPercentageFreeToNotify value.
	 */
	public void notifyExternalMemoryLow(int minPercentageFreeToNotify) {
		Intent notificationIntent = new Intent(this.ctx, MainActivity.class);
		sendNotification(R.drawable.notify_warning,
				 ctx.getString(R.string.notification_external_tickertext),
				 ctx.getString(R.string.notification_external_title),
				 Integer.toString(minPercentageFreeToNotify)+ctx.getString(R.string.notification_external_text),
				 notificationIntent,
				 notificationId_ExternalMemoryLow);
	}
	
}
