/*
 * Runs the app's home screen: a sliding top panel shows the number of installed applications and
 * how full internal and external storage are, and a grid of buttons opens system settings screens.
 * onCreate sets the layout, builds the Utils helper, fills the panel through prepareTopPanel and
 * loadPanelData, and only then wires the buttons, one of which toggles that panel. The options
 * menu starts ConfigActivity or shows the help and about dialogs through showDialog and
 * onCreateDialog. Each time the menu is prepared, a one-shot timer closes it again after five
 * seconds.
 */
package org.drasalio.appcounterwidget.gui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.drasalio.appcounterwidget.R;
import org.drasalio.appcounterwidget.datastorage.StorageManaging;
import org.drasalio.appcounterwidget.utils.Utils;
import org.drasalio.interpolator.EasingType;
import org.drasalio.interpolator.ExpoInterpolator;

/**
 * Registers itself as the panel's listener in prepareTopPanel, so it must provide both panel
 * callbacks even though they do nothing.
 */
public class MainActivity extends Activity implements Panel.OnPanelListener {

	// GLOBAL VARIABLES
	Utils utils;
	/**
	 * Set in prepareTopPanel before any button listener exists; the information storage button
	 * reads it on every click.
	 */
	Panel topPanel;
	// STATIC VARIABLES
	static final int CONFIG_DIALOG = 1;
	/**
	 * These ids are passed to showDialog and matched in onCreateDialog, so each dialog needs a
	 * distinct value.
	 */
	static final int HELP_DIALOG = 2;
	static final int ABOUT_DIALOG = 3;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);

		// Must be created before prepareTopPanel, because loadPanelData reads the application
		// count and the free space from it.
		utils = new Utils(this);

		// first load top panel
		prepareTopPanel();
		// ok, now we can prepare click events for buttons in grid view
		prepareButtonClicks();
	}

	/**
	 * Looks up the six grid buttons by id and gives each a click listener; five start a system
	 * settings screen by its Settings action, and the first toggles the top panel instead.
	 */
	private void prepareButtonClicks() {
		// get buttons objects
		Button btnInformationStorage = (Button) findViewById(R.id.home_btn_information_storage);
		Button btnUninstallApplications = (Button) findViewById(R.id.home_btn_uninstall_applications);
		Button btnSystemSettings = (Button) findViewById(R.id.home_btn_system_settings);
		Button btnInternalSettings = (Button) findViewById(R.id.home_btn_internal_settings);
		Button btnExternalSettings = (Button) findViewById(R.id.home_btn_external_settings);
		Button btnDevelopmentSettings = (Button) findViewById(R.id.home_btn_development_settings);

		// add listeners
		
		// Information Storage
		btnInformationStorage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Flips the panel to the opposite of its current state, so repeated clicks
				// alternate between open and closed.
				topPanel.setOpen(!topPanel.isOpen(), true);
			}
		});
		
		// Uninstall Applications
		btnUninstallApplications.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the system list of installed applications, from which the user can
				// uninstall them.
				Intent intentManageApplications = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
				startActivity(intentManageApplications);
			}
		});
		
		// System Settings
		btnSystemSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentManageSettings = new Intent(android.provider.Settings.ACTION_SETTINGS);
				startActivity(intentManageSettings);
			}
		});
		
		// Internal Settings
		btnInternalSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentManageIntStorage = new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
				startActivity(intentManageIntStorage);
			}
		});
		
		// External Settings
		btnExternalSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentManageExtStorage = new Intent(android.provider.Settings.ACTION_MEMORY_CARD_SETTINGS);
				startActivity(intentManageExtStorage);
			}
		});
		
		// Development Settings
		btnDevelopmentSettings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentDevelopmentSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
				startActivity(intentDevelopmentSettings);
			}
		});
		
		
	}
	
	/**
	 * The listener and interpolator are set before loadPanelData fills the panel's views, so the
	 * panel is fully set up before it can first be opened.
	 */
	private void prepareTopPanel() {
		topPanel = (Panel) findViewById(R.id.topPanel);
		topPanel.setOnPanelListener(this);
		topPanel.setInterpolator(new ExpoInterpolator(EasingType.Type.OUT));

		loadPanelData();
	}

	/**
	 * Fills the panel once, when the activity is created; nothing shown here calls it again, so
	 * the numbers stay as they were at onCreate.
	 */
	private void loadPanelData() {
		// load applications installed
		int applicationsInstalled = utils.getNumberApplicationsInstalled();
		TextView textViewApp = (TextView) findViewById(R.id.text_app_installed_number);
		textViewApp.setText(Integer.toString(applicationsInstalled));
		
		// for internal storage used
		int imagePercentageIdInternal;
		int percentageUsedInternal = StorageManaging.getPercentageInternalStorageUsedSpace();
		// Each band is ten points wide and centred on the drawable's number: for example 37 falls
		// in 36 to 45 and picks a40_percentage, while 0 to 5 picks a1_percentage.
		if(percentageUsedInternal >= 0 && percentageUsedInternal < 6) {
			imagePercentageIdInternal = R.drawable.a1_percentage;
		} else if(percentageUsedInternal >= 6 && percentageUsedInternal < 16) {
			imagePercentageIdInternal = R.drawable.a10_percentage;
		} else if(percentageUsedInternal >= 16 && percentageUsedInternal < 26) {
			imagePercentageIdInternal = R.drawable.a20_percentage;
		} else if(percentageUsedInternal >= 26 && percentageUsedInternal < 36) {
			imagePercentageIdInternal = R.drawable.a30_percentage;
		} else if(percentageUsedInternal >= 36 && percentageUsedInternal < 46) {
			imagePercentageIdInternal = R.drawable.a40_percentage;
		} else if(percentageUsedInternal >= 46 && percentageUsedInternal < 56) {
			imagePercentageIdInternal = R.drawable.a50_percentage;
		} else if(percentageUsedInternal >= 56 && percentageUsedInternal < 66) {
			imagePercentageIdInternal = R.drawable.a60_percentage;
		} else if(percentageUsedInternal >= 66 && percentageUsedInternal < 76) {
			imagePercentageIdInternal = R.drawable.a70_percentage;
		} else if(percentageUsedInternal >= 76 && percentageUsedInternal < 86) {
			imagePercentageIdInternal = R.drawable.a80_percentage;
		} else if(percentageUsedInternal >= 86 && percentageUsedInternal < 96) {
			imagePercentageIdInternal = R.drawable.a90_percentage;
		} else {
			// Reached for 96 and above, and also for any negative value, since every earlier band
			// requires at least 0.
			imagePercentageIdInternal = R.drawable.a99_percentage;
		}
		ImageView imageViewInternal = (ImageView) findViewById(R.id.image_internal_memory);
		imageViewInternal.setImageResource(imagePercentageIdInternal);
		TextView textViewInternalPercentage = (TextView) findViewById(R.id.text_internal_memory_percentage);
		// The image comes from the used percentage in StorageManaging, but this text comes from
		// the free amount in Utils, with a unit label appended after a space.
		textViewInternalPercentage.setText(utils.getInternalStorageFreeSpace()+" "+getString(R.string.text_storage_mb_internal_main_activity));
		
		// for external storage used
		ImageView imageViewExternal = (ImageView) findViewById(R.id.image_external_memory);
		TextView textViewExternalPercentage = (TextView) findViewById(R.id.text_external_memory_percentage);
		// Only when external storage can be written are its usage image and free space read;
		// otherwise both views show the unavailable state.
		if(StorageManaging.IsExternalStorageAvailableWrite()) {
			int imagePercentageIdExternal;
			int percentageUsedExternal = StorageManaging.getPercentageExternalStorageUsedSpace();
			// Same ten-point banding as for internal storage, using the b drawables; for example
			// 91 picks b90_percentage and 100 picks b99_percentage.
			if(percentageUsedExternal >= 0 && percentageUsedExternal < 6) {
				imagePercentageIdExternal = R.drawable.b1_percentage;
			} else if(percentageUsedExternal >= 6 && percentageUsedExternal < 16) {
				imagePercentageIdExternal = R.drawable.b10_percentage;
			} else if(percentageUsedExternal >= 16 && percentageUsedExternal < 26) {
				imagePercentageIdExternal = R.drawable.b20_percentage;
			} else if(percentageUsedExternal >= 26 && percentageUsedExternal < 36) {
				imagePercentageIdExternal = R.drawable.b30_percentage;
			} else if(percentageUsedExternal >= 36 && percentageUsedExternal < 46) {
				imagePercentageIdExternal = R.drawable.b40_percentage;
			} else if(percentageUsedExternal >= 46 && percentageUsedExternal < 56) {
				imagePercentageIdExternal = R.drawable.b50_percentage;
			} else if(percentageUsedExternal >= 56 && percentageUsedExternal < 66) {
				imagePercentageIdExternal = R.drawable.b60_percentage;
			} else if(percentageUsedExternal >= 66 && percentageUsedExternal < 76) {
				imagePercentageIdExternal = R.drawable.b70_percentage;
			} else if(percentageUsedExternal >= 76 && percentageUsedExternal < 86) {
				imagePercentageIdExternal = R.drawable.b80_percentage;
			} else if(percentageUsedExternal >= 86 && percentageUsedExternal < 96) {
				imagePercentageIdExternal = R.drawable.b90_percentage;
			} else {
				imagePercentageIdExternal = R.drawable.b99_percentage;
			}
			imageViewExternal.setImageResource(imagePercentageIdExternal);
			textViewExternalPercentage.setText(utils.getExternalStorageFreeSpace()+" "+getString(R.string.text_storage_mb_external_main_activity));
		} else { // card not available
			// The locked image and the not-available text replace the percentage image and the
			// free space text whenever the check above fails.
			imageViewExternal.setImageResource(R.drawable.locked);
			textViewExternalPercentage.setText(getString(R.string.text_storage_not_available_main_activity));
		}
	}

	/**
	 * Listeners for Panel
	 */
	public void onPanelClosed(Panel panel) {
	}
	
	/**
	 * Empty callbacks; opening or closing the panel changes nothing else on this screen.
	 */
	public void onPanelOpened(Panel panel) {
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
			case HELP_DIALOG:
				dialog = createHelpDialog();
				break;
			case ABOUT_DIALOG:
				dialog = createAboutDialog();
				break;
			default:
				break;
		}
		
		return dialog;
	}
	
	/**
	 * The neutral button has a null listener, so pressing it only dismisses the dialog.
	 */
	private AlertDialog createHelpDialog() {
		AlertDialog.Builder builder = null;
		AlertDialog           alert;
		builder = new AlertDialog.Builder(this)
								.setTitle(getString(R.string.dialog_help_title))
								.setMessage(getString(R.string.dialog_help_message))
								.setIcon(R.drawable.menu_help)
								.setNeutralButton(getString(R.string.dialog_button_neutral),
										null);
		alert = builder.create();
		return alert;
	}
	
	/**
	 * Built the same way as the help dialog, with only the title, message and icon differing.
	 */
	private AlertDialog createAboutDialog() {
		AlertDialog.Builder builder = null;
		AlertDialog           alert;
		
		builder = new AlertDialog.Builder(this)
								.setTitle(getString(R.string.dialog_about_title))
								.setMessage(getString(R.string.dialog_about_message))
								.setIcon(R.drawable.menu_about)
								.setNeutralButton(getString(R.string.dialog_button_neutral),
										null);
		alert = builder.create();
		return alert;
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Returning true lets the menu inflated from R.menu.menu be shown.
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
    
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// A new Timer, with its own background thread, is created every time the menu is prepared;
		// 5000 ms later it closes the menu on the UI thread and ends its own thread.
		final Timer timing = new Timer();
		timing.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling inside the task stops the timer after its single run.
				timing.cancel();
				// auto-close options menu
				runOnUiThread(new Runnable() {
					public void run() {
						// Closing the menu touches the view hierarchy, which is why it is posted
						// to the UI thread rather than run on the timer thread.
						closeOptionsMenu();
					}
				});
			}
		}, 5000);
		return super.onPrepareOptionsMenu(menu);
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
    	// Returns true for every item, including unknown ids, so no selection is passed on to the
    	// superclass.
    	switch (item.getItemId()) {
			case R.id.menu_config:
				// No widget id extra is added here, so ConfigActivity only shows the settings.
				startActivity(new Intent(this, ConfigActivity.class));
				break;
			case R.id.menu_help:
				showDialog(HELP_DIALOG);
				break;
			case R.id.menu_about:
				showDialog(ABOUT_DIALOG);
				break;
			default:
				break;
		}
 	  	return true;
    }

}
