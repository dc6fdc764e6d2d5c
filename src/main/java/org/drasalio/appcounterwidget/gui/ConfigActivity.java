package org.drasalio.appcounterwidget.gui;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import org.drasalio.appcounterwidget.R;

/**
 * Configuration screen shown when a widget is placed; it reports the widget id back to the host.
 */
public class ConfigActivity extends PreferenceActivity {

	// VARIABLES
	int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		// Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if they press the back button.
		setResult(RESULT_CANCELED);
		// load the preferences
		addPreferencesFromResource(R.xml.widget_configuration);
		
		// Find the widget id from the intent. 
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // With no extras, or no EXTRA_APPWIDGET_ID among them, the id stays
            // INVALID_APPWIDGET_ID.
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, 
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

		// Without a widget id (started from the menu) the screen stays open, its result left CANCELED.
		if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			return;
		}
		
		// Make sure we pass back the original appWidgetId
		Intent resultValue = new Intent();
		resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
		// The result becomes OK as soon as the screen is built, so leaving it afterwards confirms
		// the placement.
		setResult(RESULT_OK, resultValue);
	}
}
