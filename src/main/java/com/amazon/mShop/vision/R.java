package com.amazon.mShop.vision;

public final class R {
    private R() {} // prevent instantiation

    public static final class dimen {
        private dimen() {
        }

        public static final int vision_common_btn_flash_horizontal_padding = 2131165627;
        public static final int vision_common_btn_flash_vertical_padding = 2131165628;
        public static final int vision_common_notification_right_margin = 2131165629;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int checkmark = 2131230844;
        public static final int icn_flash_off = 2131231016;
        public static final int icn_flash_on = 2131231017;
        public static final int img_dot_tracking = 2131231018;
        public static final int selector_btn_flash = 2131231068;
        public static final int toast_low_light_bg = 2131231089;
    }

    public static final class id {
        private id() {
        }

        public static final int vision_common_btn_flash = 2131362916;
        public static final int vision_common_flash_with_notification_layout = 2131362917;
        public static final int vision_common_low_light_notification = 2131362918;
        public static final int camera_fragment_layout_id = 2131362012;
    }

    public static final class layout {
        private layout() {
        }

        public static final int vision_common_btn_flash = 2131558745;
        public static final int vision_common_flash_with_notification_layout = 2131558746;
    }

    public static final class string {
        private string() {
        }

        public static final int vision_common_allow_camera_access = 2131952734;
        public static final int vision_common_android_settings = 2131952735;
        public static final int vision_common_low_light_message = 2131952736;
        public static final int vision_common_permission_denied_not_now = 2131952737;

        public static final int config_a9_vs_account_application = 2131951872;
        public static final int config_a9_vs_account_secret = 2131951873;
        public static final int config_a9_vs_account_username = 2131951874;
        public static final int config_a9_vs_server_url = 2131951875;
    }
}
