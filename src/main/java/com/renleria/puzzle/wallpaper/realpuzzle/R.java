package com.renleria.puzzle.wallpaper.realpuzzle;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099656;
        public static final int common_google_signin_btn_text_dark_default = 2131099648;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099649;
        public static final int common_google_signin_btn_text_dark_focused = 2131099650;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099651;
        public static final int common_google_signin_btn_text_light = 2131099657;
        public static final int common_google_signin_btn_text_light_default = 2131099652;
        public static final int common_google_signin_btn_text_light_disabled = 2131099653;
        public static final int common_google_signin_btn_text_light_focused = 2131099654;
        public static final int common_google_signin_btn_text_light_pressed = 2131099655;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837504;
        public static final int common_google_signin_btn_icon_dark = 2130837505;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837506;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837507;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837508;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837509;
        public static final int common_google_signin_btn_icon_light = 2130837510;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837511;
        public static final int common_google_signin_btn_icon_light_focused = 2130837512;
        public static final int common_google_signin_btn_icon_light_normal = 2130837513;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837514;
        public static final int common_google_signin_btn_text_dark = 2130837515;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837516;
        public static final int common_google_signin_btn_text_dark_focused = 2130837517;
        public static final int common_google_signin_btn_text_dark_normal = 2130837518;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837519;
        public static final int common_google_signin_btn_text_light = 2130837520;
        public static final int common_google_signin_btn_text_light_disabled = 2130837521;
        public static final int common_google_signin_btn_text_light_focused = 2130837522;
        public static final int common_google_signin_btn_text_light_normal = 2130837523;
        public static final int common_google_signin_btn_text_light_pressed = 2130837524;
        public static final int ic_launcher = 2130837525;
    }

    public static final class id {
        public static final int adjust_height = 2131165185;
        public static final int adjust_width = 2131165186;
        public static final int auto = 2131165191;
        public static final int crash_reporting_present = 2131165184;
        public static final int dark = 2131165192;
        public static final int icon_only = 2131165188;
        public static final int light = 2131165193;
        public static final int none = 2131165187;
        public static final int standard = 2131165189;
        public static final int wide = 2131165190;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class raw {
        public static final int gtm_analytics = 2130968576;
    }

    public static final class string {
        public static final int accept = 2131034112;
        public static final int achievement_1000x_of_size_16 = 2131034140;
        public static final int achievement_1000x_of_size_25 = 2131034141;
        public static final int achievement_1000x_of_size_441 = 2131034142;
        public static final int achievement_1000x_of_size_49 = 2131034143;
        public static final int achievement_100x_of_size_100 = 2131034144;
        public static final int achievement_100x_of_size_144 = 2131034145;
        public static final int achievement_100x_of_size_16 = 2131034146;
        public static final int achievement_100x_of_size_225 = 2131034147;
        public static final int achievement_100x_of_size_25 = 2131034148;
        public static final int achievement_100x_of_size_324 = 2131034149;
        public static final int achievement_100x_of_size_441 = 2131034150;
        public static final int achievement_100x_of_size_49 = 2131034151;
        public static final int achievement_100x_of_size_64 = 2131034152;
        public static final int achievement_10x_of_size_100 = 2131034153;
        public static final int achievement_10x_of_size_1024 = 2131034154;
        public static final int achievement_10x_of_size_144 = 2131034155;
        public static final int achievement_10x_of_size_16 = 2131034156;
        public static final int achievement_10x_of_size_225 = 2131034157;
        public static final int achievement_10x_of_size_25 = 2131034158;
        public static final int achievement_10x_of_size_324 = 2131034159;
        public static final int achievement_10x_of_size_441 = 2131034160;
        public static final int achievement_10x_of_size_49 = 2131034161;
        public static final int achievement_10x_of_size_625 = 2131034162;
        public static final int achievement_10x_of_size_64 = 2131034163;
        public static final int achievement_300x_of_size_100 = 2131034164;
        public static final int achievement_300x_of_size_441 = 2131034165;
        public static final int achievement_500x_of_size_64 = 2131034166;
        public static final int achievement_50x_of_size_1024 = 2131034167;
        public static final int achievement_50x_of_size_625 = 2131034168;
        public static final int achievement_600x_of_size_441 = 2131034169;
        public static final int app_name = 2131034139;
        public static final int common_google_play_services_enable_button = 2131034113;
        public static final int common_google_play_services_enable_text = 2131034114;
        public static final int common_google_play_services_enable_title = 2131034115;
        public static final int common_google_play_services_install_button = 2131034116;
        public static final int common_google_play_services_install_text = 2131034117;
        public static final int common_google_play_services_install_title = 2131034118;
        public static final int common_google_play_services_notification_ticker = 2131034119;
        public static final int common_google_play_services_unknown_issue = 2131034120;
        public static final int common_google_play_services_unsupported_text = 2131034121;
        public static final int common_google_play_services_update_button = 2131034122;
        public static final int common_google_play_services_update_text = 2131034123;
        public static final int common_google_play_services_update_title = 2131034124;
        public static final int common_google_play_services_updating_text = 2131034125;
        public static final int common_google_play_services_wear_update_text = 2131034126;
        public static final int common_open_on_phone = 2131034127;
        public static final int common_signin_button_text = 2131034128;
        public static final int common_signin_button_text_long = 2131034129;
        public static final int create_calendar_message = 2131034130;
        public static final int create_calendar_title = 2131034131;
        public static final int debug_menu_ad_information = 2131034132;
        public static final int debug_menu_creative_preview = 2131034133;
        public static final int debug_menu_title = 2131034134;
        public static final int debug_menu_troubleshooting = 2131034135;
        public static final int decline = 2131034136;
        public static final int default_web_client_id = 2131034170;
        public static final int event_added_custom_photo = 2131034171;
        public static final int event_android_bug_photo_too_small = 2131034172;
        public static final int event_download_photo_batch = 2131034173;
        public static final int event_match_finished = 2131034174;
        public static final int event_opened_achievements_panel = 2131034175;
        public static final int event_opened_leaderboard_panel = 2131034176;
        public static final int event_resumed_match = 2131034177;
        public static final int event_share_facebook = 2131034178;
        public static final int event_share_line = 2131034179;
        public static final int event_share_twitter = 2131034180;
        public static final int event_share_whatsapp = 2131034181;
        public static final int event_share_with_email = 2131034182;
        public static final int event_started_new_match = 2131034183;
        public static final int event_started_video_for_nobanner = 2131034184;
        public static final int firebase_database_url = 2131034185;
        public static final int gcm_defaultSenderId = 2131034186;
        public static final int google_api_key = 2131034187;
        public static final int google_app_id = 2131034188;
        public static final int google_crash_reporting_api_key = 2131034189;
        public static final int google_storage_bucket = 2131034190;
        public static final int gpg_app_id = 2131034191;
        public static final int leaderboard_441_challenge = 2131034192;
        public static final int package_name = 2131034193;
        public static final int store_picture_message = 2131034137;
        public static final int store_picture_title = 2131034138;
    }

    public static final class style {
        public static final int GdxTheme = 2131296256;
        public static final int Theme_IAPTheme = 2131296257;
    }

    public static final class xml {
        public static final int app_tracker = 2130903040;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
    }
}
