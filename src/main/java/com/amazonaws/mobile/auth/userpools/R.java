package com.amazonaws.mobile.auth.userpools;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int button_style = 2130968691;
        public static final int forgotPasswordViewBackgroundColor = 2130968964;
        public static final int mfaViewBackgroundColor = 2130969166;
        public static final int signUpConfirmViewBackgroundColor = 2130969281;
        public static final int signUpViewBackgroundColor = 2130969282;
        public static final int text = 2130969350;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int sign_in_button_height = 2131165666;
        public static final int user_pools_button_height = 2131165727;
        public static final int user_pools_button_text_size = 2131165728;
        public static final int user_pools_form_margin = 2131165729;
        public static final int user_pools_intra_group_separation = 2131165730;
        public static final int user_pools_sign_in_button_margin_top_bottom = 2131165731;
    }

    public static final class id {
        private id() {
        }

        public static final int confirm_account_button = 2131427682;
        public static final int confirm_account_message1 = 2131427683;
        public static final int confirm_account_message2 = 2131427684;
        public static final int confirm_account_title = 2131427685;
        public static final int force_change_password_button = 2131427890;
        public static final int force_change_password_form = 2131427891;
        public static final int force_change_password_message = 2131427892;
        public static final int force_change_password_title = 2131427893;
        public static final int force_change_password_view = 2131427894;
        public static final int forgot_password_button = 2131427896;
        public static final int forgot_password_form = 2131427897;
        public static final int forgot_password_message = 2131427899;
        public static final int forgot_password_title = 2131427900;
        public static final int forgot_password_view = 2131427901;
        public static final int large = 2131428021;
        public static final int mfa_button = 2131428097;
        public static final int mfa_form = 2131428098;
        public static final int mfa_message = 2131428099;
        public static final int mfa_title = 2131428100;
        public static final int mfa_view = 2131428101;
        public static final int signup_button = 2131428488;
        public static final int signup_confirm_form = 2131428489;
        public static final int signup_confirm_view = 2131428490;
        public static final int signup_form = 2131428491;
        public static final int signup_layout = 2131428492;
        public static final int signup_message = 2131428493;
        public static final int signup_view = 2131428494;
        public static final int small = 2131428499;
        public static final int user_pool_sign_in_view_id = 2131428700;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_force_change_password = 2131623964;
        public static final int activity_forgot_password = 2131623965;
        public static final int activity_mfa = 2131623968;
        public static final int activity_sign_up = 2131623969;
        public static final int activity_sign_up_confirm = 2131623970;
    }

    public static final class string {
        private string() {
        }

        public static final int email_address_text = 2132017660;
        public static final int force_change_password_body = 2132017754;
        public static final int force_change_password_button_hint = 2132017755;
        public static final int force_change_password_header = 2132017756;
        public static final int forgot_password_body = 2132017759;
        public static final int forgot_password_button_hint = 2132017760;
        public static final int forgot_password_header = 2132017761;
        public static final int forgot_password_input_code_hint = 2132017762;
        public static final int given_name_text = 2132017829;
        public static final int incorrect_username_or_password = 2132017866;
        public static final int login_failed = 2132017910;
        public static final int mfa_code_empty = 2132017932;
        public static final int mfa_code_sent_message = 2132017933;
        public static final int mfa_failed = 2132017934;
        public static final int mfa_header = 2132017935;
        public static final int password_change_failed = 2132018041;
        public static final int password_change_no_verification_failed = 2132018042;
        public static final int password_change_success = 2132018043;
        public static final int password_length_validation_failed = 2132018044;
        public static final int phone_number_text = 2132018070;
        public static final int please_wait = 2132018071;
        public static final int sign_in_button_text = 2132018430;
        public static final int sign_in_failure_message_format = 2132018431;
        public static final int sign_in_forgot_password = 2132018432;
        public static final int sign_in_hide_password = 2132018433;
        public static final int sign_in_new_account = 2132018434;
        public static final int sign_in_password = 2132018435;
        public static final int sign_in_show_password = 2132018436;
        public static final int sign_in_username = 2132018437;
        public static final int sign_up_confirm_code = 2132018439;
        public static final int sign_up_confirm_code_missing = 2132018440;
        public static final int sign_up_confirm_code_sent = 2132018441;
        public static final int sign_up_confirm_enter_code = 2132018442;
        public static final int sign_up_confirm_failed = 2132018443;
        public static final int sign_up_confirm_success = 2132018444;
        public static final int sign_up_confirm_text = 2132018445;
        public static final int sign_up_confirm_title = 2132018446;
        public static final int sign_up_failed = 2132018447;
        public static final int sign_up_header = 2132018448;
        public static final int sign_up_in_progress = 2132018449;
        public static final int sign_up_success = 2132018450;
        public static final int sign_up_username_missing = 2132018451;
        public static final int title_activity_force_change_password = 2132018513;
        public static final int title_activity_forgot_password = 2132018514;
        public static final int title_activity_mfa = 2132018515;
        public static final int title_activity_sign_in = 2132018516;
        public static final int title_activity_sign_up = 2132018517;
        public static final int title_activity_sign_up_confirm = 2132018518;
        public static final int title_dialog_sign_up_failed = 2132018520;
        public static final int user_does_not_exist = 2132018619;
        public static final int username_text = 2132018622;
        public static final int verify_button_text = 2132018623;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ForgotPasswordView = {2130968964};
        public static final int ForgotPasswordView_forgotPasswordViewBackgroundColor = 0;
        public static final int[] MFAView = {2130969166};
        public static final int MFAView_mfaViewBackgroundColor = 0;
        public static final int[] SignInButton = {2130968686, 2130968691, 2130968769, 2130969255, 2130969350};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_button_style = 1;
        public static final int SignInButton_colorScheme = 2;
        public static final int SignInButton_scopeUris = 3;
        public static final int SignInButton_text = 4;
        public static final int[] SignUpConfirmView = {2130969281};
        public static final int SignUpConfirmView_signUpConfirmViewBackgroundColor = 0;
        public static final int[] SignUpView = {2130969282};
        public static final int SignUpView_signUpViewBackgroundColor = 0;
    }
}
