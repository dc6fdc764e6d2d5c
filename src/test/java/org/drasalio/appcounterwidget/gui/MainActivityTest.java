/*
 * Drives MainActivity through Robolectric: device figures are set with Device first, because the
 * activity reads them when it starts, and each check then inspects views by id. The text helper
 * reads a TextView, and the image helper gives the resource id its drawable was created from, so
 * drawables compare as R.drawable values. The tests cover storage figures and their percentage
 * images, the panel's open and close cycle, the settings buttons, and the options menu with its
 * self-closing timer and dialogs.
 */
package org.drasalio.appcounterwidget.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.drasalio.appcounterwidget.Device;
import org.drasalio.appcounterwidget.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity start() {
		// setupActivity creates, starts and resumes the activity, so it reads storage when called.
		return Robolectric.setupActivity(MainActivity.class);
	}

	private static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int image(MainActivity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void panelShowsAppCountAndStorageFigures() {
		// Internal: 2000 MB with 1536 free is 23% used, the 20 image, and 1536 / 1024 shows as
		// 1.50 GB. External: 90% used, and 100 MB stays in MB.
		Device.storage(2000, 1536, 1000, 100, Environment.MEDIA_MOUNTED);
		Device.launcherApp("com.example.one");
		Device.launcherApp("com.example.two");
		MainActivity activity = start();

		// The two added apps plus this app's own launcher activity make 3.
		assertEquals("3", text(activity, R.id.text_app_installed_number));
		assertEquals(R.drawable.a20_percentage, image(activity, R.id.image_internal_memory));
		assertEquals("1.50 GB free in internal storage", text(activity, R.id.text_internal_memory_percentage));
		assertEquals(R.drawable.b90_percentage, image(activity, R.id.image_external_memory));
		assertEquals("100 MB free on the memory card", text(activity, R.id.text_external_memory_percentage));
	}

	@Test
	public void readOnlyMemoryCardIsShownLocked() {
		// A read-only card counts as unavailable even though its figures are registered.
		Device.storage(2000, 1000, 1000, 500, Environment.MEDIA_MOUNTED_READ_ONLY);
		MainActivity activity = start();

		assertEquals(R.drawable.locked, image(activity, R.id.image_external_memory));
		assertEquals("Memory card not available", text(activity, R.id.text_external_memory_percentage));
	}

	@Test
	public void usedPercentagePicksTheNearestTenImage() {
		// Each row is used percentage, internal image, external image. 5% still picks the 1 image
		// and 6% the 10 one; 95% stays on 90 and 96% moves to 99, so a value halfway between two
		// images takes the lower one.
		int[][] usedAndImages = { { 5, R.drawable.a1_percentage, R.drawable.b1_percentage },
				{ 6, R.drawable.a10_percentage, R.drawable.b10_percentage },
				{ 95, R.drawable.a90_percentage, R.drawable.b90_percentage },
				{ 96, R.drawable.a99_percentage, R.drawable.b99_percentage } };
		for (int[] usedAndImage : usedAndImages) {
			// Two-argument form, so both storages get the same used share.
			Device.storage(100, 100 - usedAndImage[0]);
			// A fresh activity for each row, since figures are read only at start.
			MainActivity activity = start();
			assertEquals("used " + usedAndImage[0], usedAndImage[1], image(activity, R.id.image_internal_memory));
			assertEquals("used " + usedAndImage[0], usedAndImage[2], image(activity, R.id.image_external_memory));
		}
	}

	@Test
	public void freeSpaceIsInGigabytesAbove1024Megabytes() {
		// Exactly 1024 MB still shows in MB; one more megabyte switches to GB.
		Device.storage(4000, 1024, 4000, 1025, Environment.MEDIA_MOUNTED);
		MainActivity activity = start();

		assertEquals("1024 MB free in internal storage", text(activity, R.id.text_internal_memory_percentage));
		assertEquals("1.01 GB free on the memory card", text(activity, R.id.text_external_memory_percentage));
	}

	@Test
	public void storageButtonAndHandleOpenAndClosePanel() {
		Device.storage(100, 50);
		MainActivity activity = start();
		Panel panel = (Panel) activity.findViewById(R.id.topPanel);
		View content = activity.findViewById(R.id.panelContent);
		final List<String> told = new ArrayList<String>();
		panel.setOnPanelListener(new Panel.OnPanelListener() {
			public void onPanelOpened(Panel p) {
				told.add("opened");
			}

			public void onPanelClosed(Panel p) {
				told.add("closed");
			}
		});
		assertFalse(panel.isOpen());

		activity.findViewById(R.id.home_btn_information_storage).performClick();
		// The flag is already true while the listener has not yet been called; it is told only
		// when the slide ends.
		assertTrue(panel.isOpen());
		assertTrue(told.isEmpty());
		// 600 ms of main-looper time lets the slide finish and run its end callback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(Arrays.asList("opened"), told);
		assertEquals(View.VISIBLE, content.getVisibility());

		activity.findViewById(R.id.panelHandle).performClick();
		assertFalse(panel.isOpen());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(Arrays.asList("opened", "closed"), told);
		// The content is GONE once closing ends, not just moved out of sight.
		assertEquals(View.GONE, content.getVisibility());
	}

	@Test
	public void buttonsStartSystemSettings() {
		Device.storage(100, 50);
		MainActivity activity = start();
		int[] buttons = { R.id.home_btn_uninstall_applications, R.id.home_btn_system_settings,
				R.id.home_btn_internal_settings, R.id.home_btn_external_settings,
				R.id.home_btn_development_settings };
		String[] actions = { Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, Settings.ACTION_SETTINGS,
				Settings.ACTION_INTERNAL_STORAGE_SETTINGS, Settings.ACTION_MEMORY_CARD_SETTINGS,
				Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes intents off a queue, so each round sees only its own
			// button's intent.
			assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void menuClosesItselfOpensConfigAndShowsHelpAndAbout() throws Exception {
		Device.storage(100, 50);
		MainActivity activity = start();
		// Threads that exist before the menu opens, so that only the timer threads started
		// afterwards are checked.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		activity.openOptionsMenu();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, shadowOf(activity).getOptionsMenu().size());
		// Two window roots: the activity and the open menu.
		assertEquals(2, WindowManagerGlobal.getInstance().getViewRootNames().length);
		// Real sleep, because the timer runs on its own thread in wall-clock time, which looper
		// idling does not advance; the idle after it runs the close that the timer posted.
		Thread.sleep(6000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, WindowManagerGlobal.getInstance().getViewRootNames().length);
		// the menu's timer thread ends once it has closed the menu
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Timer-")) {
				// Up to a second for the thread to exit before its liveness is checked.
				thread.join(1000);
				assertFalse(thread.getName(), thread.isAlive());
			}
		}

		shadowOf(activity).clickMenuItem(R.id.menu_config);
		assertEquals(ConfigActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Expected title and message prefix per dialog, matched by index to items.
		String[][] dialogs = { { "Help", "Storage info opens" }, { "About", "App Counter shows" } };
		int[] items = { R.id.menu_help, R.id.menu_about };
		for (int i = 0; i < items.length; i++) {
			shadowOf(activity).clickMenuItem(items[i]);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(dialogs[i][0], shadowOf(dialog).getTitle());
			assertTrue(shadowOf(dialog).getMessage().toString().startsWith(dialogs[i][1]));
			assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
			// The neutral OK button alone must dismiss the dialog.
			dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
	}
}
