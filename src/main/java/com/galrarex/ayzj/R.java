package com.galrarex.ayzj;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int qile_loading=2130771968;
    }

    public static final class color {
        private color() {}

        public static final int colorAccent=2130837504;
        public static final int colorPrimary=2130837505;
        public static final int colorPrimaryDark=2130837506;
        public static final int qile_hintTextColor=2130837507;
        public static final int qile_inputTextColor=2130837508;
        public static final int qile_textColorBlack=2130837509;
        public static final int qile_textColorBlue=2130837510;
        public static final int qile_textColorGray=2130837511;
        public static final int qile_textColorWhite=2130837512;
        public static final int qile_textColorYellow=2130837513;
        public static final int qile_tipsTextColor=2130837514;
        public static final int qile_titleTextColor=2130837515;
        public static final int qile_transparentColor=2130837516;
        public static final int yd_gray=2130837517;
        public static final int yd_gray_light=2130837518;
        public static final int yd_sdk_bg_stroke=2130837519;
        public static final int yd_sdk_black=2130837520;
        public static final int yd_sdk_black_fz=2130837521;
        public static final int yd_sdk_blue=2130837522;
        public static final int yd_sdk_dark=2130837523;
        public static final int yd_sdk_gray=2130837524;
        public static final int yd_sdk_gray_voice=2130837525;
        public static final int yd_sdk_white=2130837526;
        public static final int yd_sdk_yellow=2130837527;
        public static final int yd_share_text=2130837528;
        public static final int yd_transparent=2130837529;
        public static final int yd_white=2130837530;
        public static final int yd_yellow_half_transparent=2130837531;
        public static final int ydpay_checkout_item_line=2130837532;
        public static final int ydpay_common_half_transparent=2130837533;
        public static final int ydpay_common_translucence_light=2130837534;
        public static final int ydpay_common_transparent=2130837535;
        public static final int ydpay_common_white=2130837536;
    }

    public static final class drawable {
        private drawable() {}

        public static final int game_back=2130903040;
        public static final int game_icon=2130903041;
        public static final int game_logo=2130903042;
        public static final int qile_dialog_bg1=2130903043;
        public static final int qile_dialog_bg2=2130903044;
        public static final int qile_dialog_bt1=2130903045;
        public static final int qile_loading=2130903046;
        public static final int yd_account=2130903047;
        public static final int yd_anouce_bg=2130903048;
        public static final int yd_back_gray=2130903049;
        public static final int yd_bt_in_bg_whi_hz=2130903050;
        public static final int yd_bt_in_edt_whi_hz=2130903051;
        public static final int yd_bt_in_gray_hz=2130903052;
        public static final int yd_btn_blue_bg=2130903053;
        public static final int yd_btn_gray_bg=2130903054;
        public static final int yd_checkbox_normal=2130903055;
        public static final int yd_checkbox_pressed=2130903056;
        public static final int yd_close_bg=2130903057;
        public static final int yd_close_btn=2130903058;
        public static final int yd_closeeye=2130903059;
        public static final int yd_copy=2130903060;
        public static final int yd_corner_white_bg=2130903061;
        public static final int yd_corner_yellow_bg=2130903062;
        public static final int yd_dialog_bg=2130903063;
        public static final int yd_dialog_bgblack=2130903064;
        public static final int yd_down_arrow=2130903065;
        public static final int yd_edit_background=2130903066;
        public static final int yd_float_view_ball=2130903067;
        public static final int yd_float_view_left=2130903068;
        public static final int yd_float_view_right=2130903069;
        public static final int yd_invite_bg=2130903070;
        public static final int yd_listview_item_select=2130903071;
        public static final int yd_moregame_btn=2130903072;
        public static final int yd_new_background=2130903073;
        public static final int yd_new_line=2130903074;
        public static final int yd_openeye=2130903075;
        public static final int yd_passwd_logo=2130903076;
        public static final int yd_payitem_checkbox=2130903077;
        public static final int yd_qr_code=2130903078;
        public static final int yd_share_bg=2130903079;
        public static final int yd_switch_account=2130903080;
        public static final int yd_tips_bg=2130903081;
        public static final int yd_user_pop_window=2130903082;
        public static final int yd_user_tip=2130903083;
        public static final int yd_win_title=2130903084;
        public static final int ydpay_alipay=2130903085;
        public static final int ydpay_app=2130903086;
        public static final int ydpay_bankpay=2130903087;
        public static final int ydpay_cftpay=2130903088;
        public static final int ydpay_checkout_item_selector=2130903089;
        public static final int ydpay_common_transparent_selector=2130903090;
        public static final int ydpay_czkpay=2130903091;
        public static final int ydpay_qqpay=2130903092;
        public static final int ydpay_wechatpay=2130903093;
    }

    public static final class id {
        private id() {}

        public static final int cancel=2130968576;
        public static final int cancle=2130968577;
        public static final int ewm_text=2130968578;
        public static final int loading_image=2130968579;
        public static final int money1=2130968580;
        public static final int money2=2130968581;
        public static final int money3=2130968582;
        public static final int pay=2130968583;
        public static final int rolename1=2130968584;
        public static final int rolename2=2130968585;
        public static final int server1=2130968586;
        public static final int server2=2130968587;
        public static final int splash=2130968588;
        public static final int sure=2130968589;
        public static final int tips=2130968590;
        public static final int yd_activity_login_content=2130968591;
        public static final int yd_agreement=2130968592;
        public static final int yd_announcement_close=2130968593;
        public static final int yd_announcement_page=2130968594;
        public static final int yd_bang_back=2130968595;
        public static final int yd_banner_close=2130968596;
        public static final int yd_bind_no=2130968597;
        public static final int yd_bind_yes=2130968598;
        public static final int yd_binding_layout=2130968599;
        public static final int yd_btn_binding=2130968600;
        public static final int yd_btn_unbinding=2130968601;
        public static final int yd_commonlogin_forget_password=2130968602;
        public static final int yd_commonlogin_password=2130968603;
        public static final int yd_commonlogin_recoreded_username=2130968604;
        public static final int yd_commonlogin_username=2130968605;
        public static final int yd_dialog_atitle=2130968606;
        public static final int yd_dialog_message=2130968607;
        public static final int yd_dialog_no=2130968608;
        public static final int yd_dialog_yes=2130968609;
        public static final int yd_download_dialog_atitle=2130968610;
        public static final int yd_download_dialog_close=2130968611;
        public static final int yd_download_dialog_message=2130968612;
        public static final int yd_download_dialog_ok=2130968613;
        public static final int yd_download_dialog_yes=2130968614;
        public static final int yd_downloading=2130968615;
        public static final int yd_float=2130968616;
        public static final int yd_float_iv=2130968617;
        public static final int yd_info_dialog_atitle=2130968618;
        public static final int yd_info_dialog_message=2130968619;
        public static final int yd_info_dialog_tips=2130968620;
        public static final int yd_info_dialog_yes=2130968621;
        public static final int yd_login_agreement_box=2130968622;
        public static final int yd_login_agreement_text=2130968623;
        public static final int yd_login_common_btn=2130968624;
        public static final int yd_login_common_line=2130968625;
        public static final int yd_login_common_text=2130968626;
        public static final int yd_login_common_tip=2130968627;
        public static final int yd_login_input=2130968628;
        public static final int yd_login_logo=2130968629;
        public static final int yd_login_more_game=2130968630;
        public static final int yd_login_no_tourist_btn=2130968631;
        public static final int yd_login_no_tourist_layout=2130968632;
        public static final int yd_login_phone_tip=2130968633;
        public static final int yd_login_qq_num=2130968634;
        public static final int yd_login_tel_line=2130968635;
        public static final int yd_login_tel_text=2130968636;
        public static final int yd_login_tip=2130968637;
        public static final int yd_login_tourist_btn=2130968638;
        public static final int yd_login_with_tourist_layout=2130968639;
        public static final int yd_more_title=2130968640;
        public static final int yd_pay_agreement_box=2130968641;
        public static final int yd_pay_agreement_info=2130968642;
        public static final int yd_pay_button=2130968643;
        public static final int yd_pay_channel_item_discount=2130968644;
        public static final int yd_pay_channel_item_icon=2130968645;
        public static final int yd_pay_channel_item_name=2130968646;
        public static final int yd_pay_line=2130968647;
        public static final int yd_pay_list=2130968648;
        public static final int yd_pay_order_name=2130968649;
        public static final int yd_pay_order_price=2130968650;
        public static final int yd_pay_right_checkbox=2130968651;
        public static final int yd_pay_title=2130968652;
        public static final int yd_pay_username=2130968653;
        public static final int yd_phonelogin_password=2130968654;
        public static final int yd_phonelogin_username=2130968655;
        public static final int yd_realname_account=2130968656;
        public static final int yd_realname_back=2130968657;
        public static final int yd_realname_binding=2130968658;
        public static final int yd_realname_binding2=2130968659;
        public static final int yd_realname_close=2130968660;
        public static final int yd_realname_edit=2130968661;
        public static final int yd_realname_number=2130968662;
        public static final int yd_realname_tips=2130968663;
        public static final int yd_reset_back=2130968664;
        public static final int yd_reset_btn_code=2130968665;
        public static final int yd_reset_confirm_btn=2130968666;
        public static final int yd_reset_inputtype=2130968667;
        public static final int yd_reset_password=2130968668;
        public static final int yd_reset_phone=2130968669;
        public static final int yd_reset_verifyCode=2130968670;
        public static final int yd_share_check_box=2130968671;
        public static final int yd_share_copy_btn=2130968672;
        public static final int yd_share_copy_text=2130968673;
        public static final int yd_share_float=2130968674;
        public static final int yd_share_float_manu=2130968675;
        public static final int yd_share_layout=2130968676;
        public static final int yd_tip_dialog_atitle=2130968677;
        public static final int yd_tip_dialog_close=2130968678;
        public static final int yd_tip_dialog_message=2130968679;
        public static final int yd_twobutton_layout=2130968680;
        public static final int yd_userinfo_item_delete_btn=2130968681;
        public static final int yd_userinfo_item_userid=2130968682;
        public static final int ydpay_activity_close_btn=2130968683;
        public static final int ydpay_activity_contenter=2130968684;
    }

    public static final class layout {
        private layout() {}

        public static final int qile_dialog_exit=2131034112;
        public static final int qile_loading=2131034113;
        public static final int qile_logo=2131034114;
        public static final int qile_pay_test=2131034115;
        public static final int qile_splash=2131034116;
        public static final int qile_start_activity=2131034117;
        public static final int yd_activity_login=2131034118;
        public static final int yd_announcement=2131034119;
        public static final int yd_authentication=2131034120;
        public static final int yd_bangding=2131034121;
        public static final int yd_banner=2131034122;
        public static final int yd_boxdialog=2131034123;
        public static final int yd_commonlogin_layout=2131034124;
        public static final int yd_download=2131034125;
        public static final int yd_floatball_menu_view=2131034126;
        public static final int yd_info_dialog=2131034127;
        public static final int yd_login=2131034128;
        public static final int yd_moregame=2131034129;
        public static final int yd_pay=2131034130;
        public static final int yd_phonelogin_layout=2131034131;
        public static final int yd_pop_view=2131034132;
        public static final int yd_realname=2131034133;
        public static final int yd_resetpassword=2131034134;
        public static final int yd_share=2131034135;
        public static final int yd_share_menu_view=2131034136;
        public static final int yd_tip_dialog=2131034137;
        public static final int yd_userinfo_item=2131034138;
        public static final int ydpay_activity_webpay=2131034139;
        public static final int ydpay_item_checkout_channel=2131034140;
    }

    public static final class string {
        private string() {}

        public static final int done=2131099648;
        public static final int fileProviderAuthorities=2131099649;
        public static final int game_language=2131099650;
        public static final int game_name=2131099651;
        public static final int go=2131099652;
        public static final int hours_ago=2131099653;
        public static final int just_now=2131099654;
        public static final int minutes_ago=2131099655;
        public static final int next=2131099656;
        public static final int qile_exit_game_cancel=2131099657;
        public static final int qile_exit_game_sure=2131099658;
        public static final int qile_exit_game_tip=2131099659;
        public static final int qile_exit_game_title=2131099660;
        public static final int qile_pay_check_error=2131099661;
        public static final int qile_pay_order_error=2131099662;
        public static final int qile_permissions_cancle=2131099663;
        public static final int qile_permissions_conten_allow_default=2131099664;
        public static final int qile_permissions_conten_allow_phone=2131099665;
        public static final int qile_permissions_conten_allow_storage=2131099666;
        public static final int qile_permissions_content=2131099667;
        public static final int qile_permissions_ensure=2131099668;
        public static final int qile_permissions_title=2131099669;
        public static final int search=2131099670;
        public static final int send=2131099671;
        public static final int yd_app_name=2131099672;
        public static final int yd_bind_account_more_secure=2131099673;
        public static final int yd_bind_be_prior_to_game=2131099674;
        public static final int yd_bind_bind_immediately=2131099675;
        public static final int yd_bind_privileges_of_activity=2131099676;
        public static final int yd_bind_quick_search_psw_to_ensure_secure=2131099677;
        public static final int yd_bind_specialized_customer=2131099678;
        public static final int yd_bind_talk_to_next_time=2131099679;
        public static final int yd_bind_to_connect_specialized_customer=2131099680;
        public static final int yd_dialog_binding_phone_title=2131099681;
        public static final int yd_dialog_login_code_hint=2131099682;
        public static final int yd_dialog_login_password_hint=2131099683;
        public static final int yd_dialog_login_password_temp_hint=2131099684;
        public static final int yd_dialog_login_phone_hint=2131099685;
        public static final int yd_dialog_modify_passwd_tip=2131099686;
        public static final int yd_dialog_phonelogin_title=2131099687;
        public static final int yd_dialog_realname=2131099688;
        public static final int yd_dialog_register=2131099689;
        public static final int yd_dialog_register_name_hint=2131099690;
        public static final int yd_dialog_register_title=2131099691;
        public static final int yd_dialog_retrieve_title=2131099692;
        public static final int yd_land_app_name=2131099693;
        public static final int yd_login_account_input_error_tip=2131099694;
        public static final int yd_login_please_input_account=2131099695;
        public static final int yd_login_please_input_psw=2131099696;
        public static final int yd_login_psw_input_error_tip=2131099697;
        public static final int yd_login_sdk_activity_comeback=2131099698;
        public static final int yd_login_sdk_activity_fail_to_login=2131099699;
        public static final int yd_login_sdk_activity_fail_to_quick_regist=2131099700;
        public static final int yd_login_sdk_activity_fail_to_regist=2131099701;
        public static final int yd_login_sdk_activity_fail_to_retrieve=2131099702;
        public static final int yd_login_sdk_activity_success_in_quick_registing=2131099703;
        public static final int yd_login_sdk_activity_success_in_registing=2131099704;
        public static final int yd_login_sdk_activity_success_in_retrieving=2131099705;
        public static final int yd_login_sdk_activity_welcome=2131099706;
        public static final int yd_password_type=2131099707;
        public static final int yd_port_app_name=2131099708;
        public static final int yd_realname_notice=2131099709;
        public static final int yd_regist_account_input_error_tip=2131099710;
        public static final int yd_regist_please_input_psw=2131099711;
        public static final int yd_regist_psw_input_again=2131099712;
        public static final int yd_regist_psw_input_different_from_pre=2131099713;
        public static final int yd_regist_psw_input_error_tip=2131099714;
        public static final int yd_regist_psw_input_error_tip2=2131099715;
        public static final int yd_retrieve_fail_to_get_business_code=2131099716;
        public static final int yd_retrieve_phone_format_is_illegal=2131099717;
        public static final int yd_retrieve_phone_num_can_not_be_null=2131099718;
        public static final int yd_retrieve_please_input_legal_phone_number=2131099719;
        public static final int yd_retrieve_please_input_psw=2131099720;
        public static final int yd_retrieve_please_input_verificationcode=2131099721;
        public static final int yd_retrieve_psw_input_again=2131099722;
        public static final int yd_retrieve_psw_input_different_from_pre=2131099723;
        public static final int yd_retrieve_psw_input_error_tip=2131099724;
        public static final int yd_retrieve_retrieve_code=2131099725;
        public static final int yd_retrieve_send_business_code=2131099726;
        public static final int yd_retrieve_str_second=2131099727;
        public static final int yd_verification_login=2131099728;
        public static final int yd_verification_send_business_verificationcode=2131099729;
        public static final int ydpay_action_cancel=2131099730;
        public static final int ydpay_action_pay_cancel=2131099731;
        public static final int ydpay_action_pay_succ=2131099732;
        public static final int ydpay_checkout_launching_notice=2131099733;
        public static final int ydpay_goto_pay_failure_notice=2131099734;
        public static final int ydpay_launch_checkout_failure_init_notice=2131099735;
        public static final int ydpay_launch_checkout_failure_notice=2131099736;
        public static final int ydpay_launch_checkout_failure_param_notice=2131099737;
        public static final int ydpay_launch_checkout_failure_pic=2131099738;
        public static final int ydpay_rmb_exception_notice=2131099739;
        public static final int ydpay_rmb_unit=2131099740;
        public static final int ydpay_sdk_checkout_activity_qqphone=2131099741;
        public static final int ydpay_sdk_checkout_activity_weixin=2131099742;
        public static final int ydpay_sdk_checkout_activity_yinlian=2131099743;
        public static final int ydpay_sdk_checkout_activity_zhifubao=2131099744;
        public static final int ydpay_text_checkout_order_notice_1=2131099745;
        public static final int ydpay_text_checkout_order_notice_2=2131099746;
    }

    public static final class style {
        private style() {}

        public static final int AppBaseTheme=2131165184;
        public static final int AppTheme=2131165185;
        public static final int qileBlackTheme=2131165186;
        public static final int qileDialog=2131165187;
        public static final int qileLightTheme=2131165188;
        public static final int qileTranslucentTheme=2131165189;
        public static final int yd_customDialog=2131165190;
        public static final int yd_loginDialogTheme=2131165191;
        public static final int yd_payCheckBoxTheme=2131165192;
        public static final int ydpay_NoActionBar=2131165193;
    }

    public static final class xml {
        private xml() {}

        public static final int qile_file_paths=2131230720;
        public static final int yd_provider_paths=2131230721;
    }
}
