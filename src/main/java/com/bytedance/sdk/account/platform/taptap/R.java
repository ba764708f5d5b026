package com.bytedance.sdk.account.platform.taptap;

public final class R {

    public static final class color {
        public static final int tap_sdk_common_gray_01 = 2131100171;
        public static final int tap_sdk_common_gray_02 = 2131100172;
        public static final int tap_sdk_common_gray_03 = 2131100173;
        public static final int tap_sdk_common_gray_04 = 2131100174;
        public static final int tap_sdk_common_gray_05 = 2131100175;
        public static final int tap_sdk_common_gray_06 = 2131100176;
        public static final int tap_sdk_common_gray_07 = 2131100177;
        public static final int tap_sdk_common_gray_08 = 2131100178;
        public static final int tap_sdk_common_landscape_friends_background = 2131100179;
        public static final int tap_sdk_common_notification_background_color = 2131100180;
        public static final int tap_sdk_common_primary_black = 2131100181;
        public static final int tap_sdk_common_primary_blue_gardient_strong = 2131100182;
        public static final int tap_sdk_common_primary_blue_gardient_weak = 2131100183;
        public static final int tap_sdk_common_primary_deepblue = 2131100184;
        public static final int tap_sdk_common_primary_orange = 2131100185;
        public static final int tap_sdk_common_primary_orange_gardient_strong = 2131100186;
        public static final int tap_sdk_common_primary_orange_gardient_weak = 2131100187;
        public static final int tap_sdk_common_primary_orange_light = 2131100188;
        public static final int tap_sdk_common_primary_purple = 2131100189;
        public static final int tap_sdk_common_primary_purple_light = 2131100190;
        public static final int tap_sdk_common_primary_red = 2131100191;
        public static final int tap_sdk_common_primary_red_light = 2131100192;
        public static final int tap_sdk_common_primary_tap_blue = 2131100193;
        public static final int tap_sdk_common_primary_tap_blue_a50 = 2131100194;
        public static final int tap_sdk_common_primary_tap_blue_light = 2131100195;
        public static final int tap_sdk_common_primary_tap_blue_text = 2131100196;
        public static final int tap_sdk_common_primary_white = 2131100197;
        public static final int tap_sdk_common_primary_white_gardient_strong = 2131100198;
        public static final int tap_sdk_common_primary_white_gardient_weak = 2131100199;
        public static final int tap_sdk_common_tab_count_selected_color = 2131100200;
        public static final int tap_sdk_common_tab_count_unselected_color = 2131100201;
        public static final int tap_sdk_common_tab_title_selected_color = 2131100202;
        public static final int tap_sdk_common_tab_title_unselected_color = 2131100203;
        public static final int tap_sdk_extension_background_gray = 2131100204;
        public static final int tap_sdk_extension_background_keep_black = 2131100205;
        public static final int tap_sdk_extension_background_keep_white = 2131100206;
        public static final int tap_sdk_extension_background_white = 2131100207;
        public static final int tap_sdk_extension_background_white_new = 2131100208;
        public static final int tap_sdk_extension_blue = 2131100209;
        public static final int tap_sdk_extension_blue_light = 2131100210;
        public static final int tap_sdk_extension_buttonlabel_white = 2131100211;
        public static final int tap_sdk_extension_card_shadow_color = 2131100212;
        public static final int tap_sdk_extension_components_black = 2131100213;
        public static final int tap_sdk_extension_components_gray = 2131100214;
        public static final int tap_sdk_extension_coral = 2131100215;
        public static final int tap_sdk_extension_coral_light = 2131100216;
        public static final int tap_sdk_extension_cover_a60 = 2131100217;
        public static final int tap_sdk_extension_darker_gray = 2131100218;
        public static final int tap_sdk_extension_dialog_white = 2131100219;
        public static final int tap_sdk_extension_divider_gray = 2131100220;
        public static final int tap_sdk_extension_green = 2131100221;
        public static final int tap_sdk_extension_green_light = 2131100222;
        public static final int tap_sdk_extension_lime = 2131100223;
        public static final int tap_sdk_extension_lime_light = 2131100224;
        public static final int tap_sdk_extension_link = 2131100225;
        public static final int tap_sdk_extension_loading_gradient_gray = 2131100226;
        public static final int tap_sdk_extension_magenta = 2131100227;
        public static final int tap_sdk_extension_magenta_light = 2131100228;
        public static final int tap_sdk_extension_mazarine = 2131100229;
        public static final int tap_sdk_extension_mazarine_light = 2131100230;
        public static final int tap_sdk_extension_orange = 2131100231;
        public static final int tap_sdk_extension_orange_light = 2131100232;
        public static final int tap_sdk_extension_overlay_black = 2131100233;
        public static final int tap_sdk_extension_pink = 2131100234;
        public static final int tap_sdk_extension_pink_light = 2131100235;
        public static final int tap_sdk_extension_purple = 2131100236;
        public static final int tap_sdk_extension_purple_light = 2131100237;
        public static final int tap_sdk_extension_shadow_bg_white = 2131100238;
        public static final int tap_sdk_extension_shadow_bg_white_02 = 2131100239;
        public static final int tap_sdk_extension_surface_white = 2131100241;
        public static final int tap_sdk_extension_toast_black = 2131100242;
        public static final int tap_sdk_extension_yellow = 2131100243;
        public static final int tap_sdk_extension_yellow_light = 2131100244;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_loading = 2131230843;
        public static final int bg_tap_toast = 2131230845;
        public static final int cancel = 2131230872;
        public static final int cancel_pressed = 2131230873;
        public static final int ic_webview_close = 2131231168;
        public static final int tap_toast_avatar = 2131231357;
        public static final int toast_bg = 2131231360;
        public static final int web_container_background = 2131231365;

        private drawable() {
        }
    }

    public static final class id {
        public static final int close = 2131362237;
        public static final int container = 2131362257;
        public static final int progress = 2131362757;
        public static final int tap_toast_text = 2131362888;
        public static final int tv_tap_toast = 2131363036;
        public static final int web_container = 2131363094;
        public static final int webview = 2131363100;

        private id() {
        }
    }

    public static final class layout {
        public static final int activty_tap_login = 2131558435;
        public static final int fragment_webview_login = 2131558619;
        public static final int layout_tap_toast = 2131558653;
        public static final int toast_layout = 2131558741;

        private layout() {
        }
    }

    public static final class string {
        public static final int login_account_logged_tip = 2131887078;

        private string() {
        }
    }

    public static final class style {
        public static final int TapFullScreenTheme = 2131951962;
        public static final int tap_china_caption_10_b = 2131952431;
        public static final int tap_china_caption_10_r = 2131952432;
        public static final int tap_china_caption_11_B = 2131952433;
        public static final int tap_china_caption_11_r = 2131952434;
        public static final int tap_china_caption_12_b = 2131952435;
        public static final int tap_china_caption_12_r = 2131952436;
        public static final int tap_china_caption_8_r = 2131952437;
        public static final int tap_china_heading_14_b = 2131952438;
        public static final int tap_china_heading_14_r = 2131952439;
        public static final int tap_china_heading_16_b = 2131952440;
        public static final int tap_china_heading_16_r = 2131952441;
        public static final int tap_china_heading_18_b = 2131952442;
        public static final int tap_china_heading_18_r = 2131952443;
        public static final int tap_china_heading_20_b = 2131952444;
        public static final int tap_china_heading_20_r = 2131952445;
        public static final int tap_china_heading_22_B = 2131952446;
        public static final int tap_china_heading_24_B = 2131952447;
        public static final int tap_china_heading_28_B = 2131952448;
        public static final int tap_china_paragraph_14_r = 2131952449;
        public static final int tap_china_paragraph_15_b = 2131952450;
        public static final int tap_china_paragraph_16_r = 2131952451;
        public static final int tap_china_space_paragraph_14_r = 2131952452;
        public static final int tap_china_space_paragraph_15_r = 2131952453;
        public static final int tap_china_space_paragraph_16_r = 2131952454;

        private style() {
        }
    }

    private R() {
    }
}
