package org.drasalio.appcounterwidget;

public final class R {

	public static final class anim {
		public static final int alpha_translate = 2130968576;
		public static final int main_animation_controller = 2130968577;
		public static final int splash_animation_controller = 2130968578;
	}

	public static final class array {
		public static final int number_applications_to_notify = 2131099648;
		public static final int number_applications_to_notify_values = 2131099649;
		public static final int percentage_external_storage_free_to_notify = 2131099652;
		public static final int percentage_external_storage_free_to_notify_values = 2131099653;
		public static final int percentage_internal_storage_free_to_notify = 2131099650;
		public static final int percentage_internal_storage_free_to_notify_values = 2131099651;
	}

	public static final class attr {
		public static final int animationDuration = 2130771968;
		public static final int backgroundColor = 2130771973;
		public static final int closedHandle = 2130771972;
		public static final int keywords = 2130771976;
		public static final int linearFlying = 2130771970;
		public static final int openedHandle = 2130771971;
		public static final int position = 2130771969;
		public static final int primaryTextColor = 2130771974;
		public static final int refreshInterval = 2130771977;
		public static final int secondaryTextColor = 2130771975;
	}

	public static final class color {
		public static final int background1 = 2131230726;
		public static final int background2 = 2131230727;
		public static final int background3 = 2131230728;
		public static final int blackalpha = 2131230729;
		public static final int blacklight = 2131230730;
		public static final int foreground1 = 2131230723;
		public static final int foreground2 = 2131230724;
		public static final int foreground_white = 2131230725;
		public static final int gradient_grey_back_from = 2131230732;
		public static final int gradient_grey_back_to = 2131230733;
		public static final int title_background = 2131230720;
		public static final int title_text = 2131230721;
		public static final int title_text_alt = 2131230722;
		public static final int transparent = 2131230731;
	}

	public static final class dimen {
		public static final int text_size_large = 2131296259;
		public static final int text_size_medium = 2131296258;
		public static final int text_size_small = 2131296256;
		public static final int text_size_small_medium = 2131296257;
	}

	public static final class drawable {
		public static final int a10_percentage = 2130837504;
		public static final int a1_percentage = 2130837505;
		public static final int a20_percentage = 2130837506;
		public static final int a30_percentage = 2130837507;
		public static final int a40_percentage = 2130837508;
		public static final int a50_percentage = 2130837509;
		public static final int a60_percentage = 2130837510;
		public static final int a70_percentage = 2130837511;
		public static final int a80_percentage = 2130837512;
		public static final int a90_percentage = 2130837513;
		public static final int a99_percentage = 2130837514;
		public static final int b10_percentage = 2130837515;
		public static final int b1_percentage = 2130837516;
		public static final int b20_percentage = 2130837517;
		public static final int b30_percentage = 2130837518;
		public static final int b40_percentage = 2130837519;
		public static final int b50_percentage = 2130837520;
		public static final int b60_percentage = 2130837521;
		public static final int b70_percentage = 2130837522;
		public static final int b80_percentage = 2130837523;
		public static final int b90_percentage = 2130837524;
		public static final int b99_percentage = 2130837525;
		public static final int box1 = 2130837526;
		public static final int box2 = 2130837527;
		public static final int box3 = 2130837528;
		public static final int gradient_back_01 = 2130837529;
		public static final int graph = 2130837530;
		public static final int home_btn_development_default = 2130837531;
		public static final int home_btn_development_selected = 2130837532;
		public static final int home_btn_development_settings = 2130837533;
		public static final int home_btn_external_default = 2130837534;
		public static final int home_btn_external_selected = 2130837535;
		public static final int home_btn_external_settings = 2130837536;
		public static final int home_btn_information_default = 2130837537;
		public static final int home_btn_information_selected = 2130837538;
		public static final int home_btn_information_storage = 2130837539;
		public static final int home_btn_internal_default = 2130837540;
		public static final int home_btn_internal_selected = 2130837541;
		public static final int home_btn_internal_settings = 2130837542;
		public static final int home_btn_system_default = 2130837543;
		public static final int home_btn_system_selected = 2130837544;
		public static final int home_btn_system_settings = 2130837545;
		public static final int home_btn_uninstall_applications = 2130837546;
		public static final int home_btn_uninstall_default = 2130837547;
		public static final int home_btn_uninstall_selected = 2130837548;
		public static final int icon = 2130837549;
		public static final int locked = 2130837550;
		public static final int menu_about = 2130837551;
		public static final int menu_config = 2130837552;
		public static final int menu_help = 2130837553;
		public static final int notify_warning = 2130837554;
		public static final int splash_logo = 2130837555;
		public static final int top_switcher_collapsed = 2130837556;
		public static final int top_switcher_collapsed_background = 2130837557;
		public static final int top_switcher_collapsed_focused = 2130837558;
		public static final int top_switcher_collapsed_selected = 2130837559;
		public static final int top_switcher_expanded = 2130837560;
		public static final int top_switcher_expanded_background = 2130837561;
		public static final int top_switcher_expanded_focused = 2130837562;
		public static final int top_switcher_expanded_selected = 2130837563;
		public static final int transparent_back = 2130837564;
	}

	public static final class id {
		public static final int ad = 2131165212;
		public static final int appExternalMemoryLayout = 2131165199;
		public static final int appInstalledLayout = 2131165191;
		public static final int appInternalMemoryLayout = 2131165194;
		public static final int bottom = 2131165185;
		public static final int home_btn_development_settings = 2131165211;
		public static final int home_btn_external_settings = 2131165209;
		public static final int home_btn_information_storage = 2131165206;
		public static final int home_btn_internal_settings = 2131165208;
		public static final int home_btn_system_settings = 2131165210;
		public static final int home_btn_uninstall_applications = 2131165207;
		public static final int home_root = 2131165204;
		public static final int image_external_memory = 2131165201;
		public static final int image_internal_memory = 2131165196;
		public static final int left = 2131165186;
		public static final int mainLayout = 2131165190;
		public static final int main_layout_menu = 2131165205;
		public static final int menu_about = 2131165219;
		public static final int menu_config = 2131165217;
		public static final int menu_help = 2131165218;
		public static final int panelContent = 2131165189;
		public static final int panelHandle = 2131165188;
		public static final int right = 2131165187;
		public static final int text_app_installed = 2131165192;
		public static final int text_app_installed_main_layout = 2131165214;
		public static final int text_app_installed_number = 2131165193;
		public static final int text_external_memory = 2131165200;
		public static final int text_external_memory_free = 2131165203;
		public static final int text_external_memory_main_layout = 2131165216;
		public static final int text_external_memory_percentage = 2131165202;
		public static final int text_internal_memory = 2131165195;
		public static final int text_internal_memory_free = 2131165198;
		public static final int text_internal_memory_main_layout = 2131165215;
		public static final int text_internal_memory_percentage = 2131165197;
		public static final int top = 2131165184;
		public static final int topPanel = 2131165213;
	}

	public static final class layout {
		public static final int appcounterwidget = 2130903040;
		public static final int main = 2130903041;
		public static final int splash = 2130903042;
	}

	public static final class menu {
		public static final int menu = 2131492864;
	}

	public static final class string {
		public static final int app_menu_about = 2131361824;
		public static final int app_menu_config = 2131361822;
		public static final int app_menu_help = 2131361823;
		public static final int app_name = 2131361792;
		public static final int app_name_widget = 2131361793;
		public static final int btn_development_settings = 2131361821;
		public static final int btn_external_settings = 2131361820;
		public static final int btn_information_storage = 2131361816;
		public static final int btn_internal_settings = 2131361819;
		public static final int btn_system_settings = 2131361818;
		public static final int btn_uninstall_applications = 2131361817;
		public static final int dialog_about_message = 2131361826;
		public static final int dialog_about_title = 2131361825;
		public static final int dialog_button_neutral = 2131361829;
		public static final int dialog_help_message = 2131361828;
		public static final int dialog_help_title = 2131361827;
		public static final int notification_appinstalled_text = 2131361809;
		public static final int notification_appinstalled_tickertext = 2131361807;
		public static final int notification_appinstalled_title = 2131361808;
		public static final int notification_external_text = 2131361815;
		public static final int notification_external_tickertext = 2131361813;
		public static final int notification_external_title = 2131361814;
		public static final int notification_internal_text = 2131361812;
		public static final int notification_internal_tickertext = 2131361810;
		public static final int notification_internal_title = 2131361811;
		public static final int preference_activity_summary = 2131361831;
		public static final int preference_activity_title = 2131361830;
		public static final int preference_application_installed_default_value = 2131361845;
		public static final int preference_application_setting_dialogtitle = 2131361834;
		public static final int preference_application_setting_summary = 2131361833;
		public static final int preference_application_setting_title = 2131361832;
		public static final int preference_external_memory_default_value = 2131361847;
		public static final int preference_external_setting_dialogtitle = 2131361840;
		public static final int preference_external_setting_summary = 2131361839;
		public static final int preference_external_setting_title = 2131361838;
		public static final int preference_internal_memory_default_value = 2131361846;
		public static final int preference_internal_setting_dialogtitle = 2131361837;
		public static final int preference_internal_setting_summary = 2131361836;
		public static final int preference_internal_setting_title = 2131361835;
		public static final int preference_name_min_external_percentage_free_to_notify = 2131361844;
		public static final int preference_name_min_internal_percentage_free_to_notify = 2131361843;
		public static final int preference_name_number_installed_applications_to_notify = 2131361842;
		public static final int preference_name_widget_configuration = 2131361841;
		public static final int text_content_free = 2131361801;
		public static final int text_content_notavailable_available = 2131361803;
		public static final int text_content_notavailable_not = 2131361802;
		public static final int text_content_storage = 2131361800;
		public static final int text_storage_mb_external_main_activity = 2131361805;
		public static final int text_storage_mb_internal_main_activity = 2131361804;
		public static final int text_storage_not_available_main_activity = 2131361806;
		public static final int text_title_app_installed = 2131361794;
		public static final int text_title_app_installed_main_layout = 2131361797;
		public static final int text_title_external_memory = 2131361796;
		public static final int text_title_external_memory_main_layout = 2131361799;
		public static final int text_title_internal_memory = 2131361795;
		public static final int text_title_internal_memory_main_layout = 2131361798;
	}

	public static final class style {
		public static final int ContentTextView1 = 2131427335;
		public static final int ContentTextView2 = 2131427336;
		public static final int HomeButton = 2131427331;
		public static final int Theme = 2131427328;
		public static final int Theme_IOSched = 2131427329;
		public static final int TitleTextView = 2131427332;
		public static final int TitleTextViewWidget = 2131427333;
		public static final int TitleTextViewWidgetLandscape = 2131427334;
		public static final int WidgetTranslucentTheme = 2131427330;
	}

	public static final class styleable {
		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 4;
		public static final int Panel_linearFlying = 2;
		public static final int Panel_openedHandle = 3;
		public static final int Panel_position = 1;
		public static final int com_admob_android_ads_AdView_backgroundColor = 0;
		public static final int com_admob_android_ads_AdView_keywords = 3;
		public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
		public static final int com_admob_android_ads_AdView_refreshInterval = 4;
		public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
		public static final int[] Panel = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
		public static final int[] com_admob_android_ads_AdView = { 2130771973, 2130771974, 2130771975, 2130771976,
				2130771977 };
	}

	public static final class xml {
		public static final int appcounterwidget_provider = 2131034112;
		public static final int widget_configuration = 2131034113;
	}
}
