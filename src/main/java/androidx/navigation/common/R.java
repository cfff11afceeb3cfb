package androidx.navigation.common;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f080135;
        public static final int notification_bg = 0x7f080136;
        public static final int notification_bg_low = 0x7f080137;
        public static final int notification_bg_low_normal = 0x7f080138;
        public static final int notification_bg_low_pressed = 0x7f080139;
        public static final int notification_bg_normal = 0x7f08013a;
        public static final int notification_bg_normal_pressed = 0x7f08013b;
        public static final int notification_icon_background = 0x7f08013c;
        public static final int notification_template_icon_bg = 0x7f08013d;
        public static final int notification_template_icon_low_bg = 0x7f08013e;
        public static final int notification_tile_bg = 0x7f08013f;
        public static final int notify_panel_notification_icon_bg = 0x7f080140;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 0x7f0a0012;
        public static final int action_divider = 0x7f0a0014;
        public static final int action_image = 0x7f0a001a;
        public static final int action_text = 0x7f0a0024;
        public static final int actions = 0x7f0a0025;
        public static final int async = 0x7f0a0069;
        public static final int blocking = 0x7f0a0087;
        public static final int chronometer = 0x7f0a00f4;
        public static final int forever = 0x7f0a01ac;
        public static final int icon = 0x7f0a01f8;
        public static final int icon_group = 0x7f0a01f9;
        public static final int info = 0x7f0a0201;
        public static final int italic = 0x7f0a020b;
        public static final int line1 = 0x7f0a0228;
        public static final int line3 = 0x7f0a0229;
        public static final int normal = 0x7f0a0280;
        public static final int notification_background = 0x7f0a0288;
        public static final int notification_main_column = 0x7f0a0289;
        public static final int notification_main_column_container = 0x7f0a028a;
        public static final int right_icon = 0x7f0a0339;
        public static final int right_side = 0x7f0a033a;
        public static final int tag_transition_group = 0x7f0a0403;
        public static final int text = 0x7f0a0412;
        public static final int text2 = 0x7f0a0413;
        public static final int time = 0x7f0a041e;
        public static final int title = 0x7f0a0423;

        private id() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 0x7f1303d4;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 0x7f0d00ea;
        public static final int notification_action_tombstone = 0x7f0d00eb;
        public static final int notification_template_custom_big = 0x7f0d00f3;
        public static final int notification_template_icon_group = 0x7f0d00f4;
        public static final int notification_template_part_chronometer = 0x7f0d00f8;
        public static final int notification_template_part_time = 0x7f0d00f9;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b002d;

        private integer() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f0700ae;
        public static final int compat_button_inset_vertical_material = 0x7f0700af;
        public static final int compat_button_padding_horizontal_material = 0x7f0700b0;
        public static final int compat_button_padding_vertical_material = 0x7f0700b1;
        public static final int compat_control_corner_material = 0x7f0700b2;
        public static final int notification_action_icon_size = 0x7f070152;
        public static final int notification_action_text_size = 0x7f070153;
        public static final int notification_big_circle_margin = 0x7f070154;
        public static final int notification_content_margin_start = 0x7f070155;
        public static final int notification_large_icon_height = 0x7f070156;
        public static final int notification_large_icon_width = 0x7f070157;
        public static final int notification_main_column_padding_top = 0x7f070158;
        public static final int notification_media_narrow_margin = 0x7f070159;
        public static final int notification_right_icon_size = 0x7f07015a;
        public static final int notification_right_side_padding_top = 0x7f07015b;
        public static final int notification_small_icon_background_padding = 0x7f07015c;
        public static final int notification_small_icon_size_as_large = 0x7f07015d;
        public static final int notification_subtext_size = 0x7f07015e;
        public static final int notification_top_pad = 0x7f07015f;
        public static final int notification_top_pad_large_text = 0x7f070160;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 0x7f0600b7;
        public static final int notification_icon_bg_color = 0x7f0600b8;
        public static final int ripple_material_light = 0x7f0600cb;
        public static final int secondary_text_default_material_light = 0x7f0600cd;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;

        private bool() {
        }
    }

    public static final class attr {
        public static final int argType = 0x7f040033;
        public static final int clearTask = 0x7f04008c;
        public static final int destination = 0x7f0400df;
        public static final int enterAnim = 0x7f0400f6;
        public static final int exitAnim = 0x7f0400f9;
        public static final int font = 0x7f040115;
        public static final int fontProviderAuthority = 0x7f040117;
        public static final int fontProviderCerts = 0x7f040118;
        public static final int fontProviderFetchStrategy = 0x7f040119;
        public static final int fontProviderFetchTimeout = 0x7f04011a;
        public static final int fontProviderPackage = 0x7f04011b;
        public static final int fontProviderQuery = 0x7f04011c;
        public static final int fontStyle = 0x7f04011d;
        public static final int fontWeight = 0x7f04011f;
        public static final int launchDocument = 0x7f040168;
        public static final int launchSingleTop = 0x7f040169;
        public static final int nullable = 0x7f0401da;
        public static final int popEnterAnim = 0x7f0401ee;
        public static final int popExitAnim = 0x7f0401ef;
        public static final int popUpTo = 0x7f0401f0;
        public static final int popUpToInclusive = 0x7f0401f1;
        public static final int startDestination = 0x7f040234;
        public static final int uri = 0x7f04029e;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c};
        public static final int[] FontFamilyFont = {0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f040115, 0x7f04011d, 0x7f04011e, 0x7f04011f,
                0x7f04029d};

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] NavAction = {0x10100d0, 0x7f04008c, 0x7f0400df, 0x7f0400f6, 0x7f0400f9, 0x7f040168, 0x7f040169, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0,
                0x7f0401f1};

        public static final int NavAction_android_id = 0;

        public static final int NavAction_clearTask = 1;
        public static final int NavAction_destination = 2;
        public static final int NavAction_enterAnim = 3;
        public static final int NavAction_exitAnim = 4;
        public static final int NavAction_launchDocument = 5;
        public static final int NavAction_launchSingleTop = 6;
        public static final int NavAction_popEnterAnim = 7;
        public static final int NavAction_popExitAnim = 8;
        public static final int NavAction_popUpTo = 9;
        public static final int NavAction_popUpToInclusive = 10;
        public static final int[] NavArgument = {0x1010003, 0x10101ed, 0x7f040033, 0x7f0401da};
        public static final int NavArgument_android_defaultValue = 1;
        public static final int NavArgument_android_name = 0;

        public static final int NavArgument_argType = 2;
        public static final int NavArgument_nullable = 3;
        public static final int[] NavDeepLink = {0x10104ee, 0x7f04029e};
        public static final int NavDeepLink_android_autoVerify = 0;
        public static final int NavDeepLink_uri = 1;
        public static final int[] NavGraphNavigator = {0x7f040234};
        public static final int NavGraphNavigator_startDestination = 0;
        public static final int[] Navigator = {0x1010001, 0x10100d0};
        public static final int Navigator_android_id = 1;
        public static final int Navigator_android_label = 0;

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f140136;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f140137;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f140139;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f14013c;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f14013e;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f1401f3;
        public static final int Widget_Compat_NotificationActionText = 0x7f1401f4;

        private style() {
        }
    }

}
