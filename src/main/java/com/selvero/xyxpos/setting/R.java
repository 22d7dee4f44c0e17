package com.selvero.xyxpos.setting;

public final class R {
  private R() {}

  public static final class attr {
    public static int bitmapError=2130968718;
    public static int bitmapNormal=2130968719;
    public static int bitmapSelect=2130968720;
    public static int lineColor=2130969324;
    public static int strokeWidth=2130969685;

    private attr() {}
  }

  public static final class color {
    public static int black=2131099694;
    public static int color_gary_eeeeee=2131099790;
    public static int color_white_ea=2131099797;
    public static int color_yellow_ff9700=2131099798;
    public static int dark_23242F=2131099811;
    public static int dark_282A38=2131099812;
    public static int dark_3E414C=2131099816;
    public static int purple_200=2131100356;
    public static int purple_500=2131100357;
    public static int purple_700=2131100358;
    public static int teal_200=2131100380;
    public static int teal_700=2131100381;
    public static int white=2131100392;

    private color() {}
  }

  public static final class drawable {
    public static int bg_config_enable=2131230824;
    public static int bg_config_unable=2131230825;
    public static int bg_connection=2131230826;
    public static int bg_connection_type=2131230827;
    public static int bg_printer_add=2131230911;
    public static int bg_printer_conf=2131230912;
    public static int bg_printer_label=2131230913;
    public static int bg_printer_receipt=2131230914;
    public static int bg_screen_lock_judge=2131230942;
    public static int bg_setting_dialog_content=2131230946;
    public static int bg_settings_item=2131230947;
    public static int ic_bar_round=2131231092;
    public static int ic_forget=2131231115;
    public static int ic_launcher_background=2131231124;
    public static int ic_launcher_foreground=2131231125;
    public static int ic_light_icon=2131231126;
    public static int ic_selected=2131231165;
    public static int ic_setting_battery=2131231167;
    public static int ic_setting_bth=2131231168;
    public static int ic_setting_cash_box=2131231169;
    public static int ic_setting_dom=2131231170;
    public static int ic_setting_flying=2131231171;
    public static int ic_setting_language=2131231172;
    public static int ic_setting_light=2131231173;
    public static int ic_setting_location=2131231174;
    public static int ic_setting_notice=2131231175;
    public static int ic_setting_pass_unsee=2131231176;
    public static int ic_setting_pos=2131231177;
    public static int ic_setting_printer=2131231178;
    public static int ic_setting_pwd=2131231179;
    public static int ic_setting_reboot=2131231180;
    public static int ic_setting_second_screen=2131231181;
    public static int ic_setting_sound=2131231183;
    public static int ic_setting_storage=2131231184;
    public static int ic_setting_time=2131231185;
    public static int ic_setting_version=2131231187;
    public static int ic_setting_wifi=2131231188;
    public static int ic_simon_ov_blue=2131231189;
    public static int ic_simon_ov_grey=2131231190;
    public static int ic_stall=2131231191;
    public static int ic_timeout=2131231196;
    public static int icon_ad_back=2131231213;
    public static int icon_add=2131231214;
    public static int icon_direcory=2131231226;
    public static int icon_fapiao=2131231227;
    public static int icon_image_file=2131231234;
    public static int icon_printer=2131231244;
    public static int icon_store_config=2131231251;
    public static int printer_bt=2131231315;
    public static int printer_eth=2131231316;
    public static int printer_serial=2131231317;
    public static int printer_usb=2131231318;
    public static int printer_wifi=2131231319;
    public static int rectangle_takephoto_top=2131231321;
    public static int seekbar_thumb=2131231324;
    public static int shape_btn_blue=2131231331;
    public static int shape_btn_gray=2131231332;
    public static int shape_cursor=2131231334;
    public static int shape_edit_text=2131231335;

    private drawable() {}
  }

  public static final class id {
    public static int blue_tooth_cons=2131296374;
    public static int bluetooth_name=2131296375;
    public static int bluetooth_status_name=2131296376;
    public static int btRecyclerView=2131296384;
    public static int bt_loading=2131296386;
    public static int bt_mac_Linear=2131296387;
    public static int bt_mac_title=2131296388;
    public static int btn_cancel=2131296389;
    public static int btn_reboot=2131296390;
    public static int btn_save=2131296391;
    public static int cb_document_check=2131296400;
    public static int cb_select_file=2131296401;
    public static int cb_setting=2131296402;
    public static int cb_stall_checked=2131296403;
    public static int center_view=2131296409;
    public static int chooseLayout=2131296422;
    public static int cl_file=2131296428;
    public static int connectLoading=2131296441;
    public static int connectStatus=2131296442;
    public static int connectWifiLayout=2131296443;
    public static int container=2131296444;
    public static int cv_document_count=2131296457;
    public static int cv_kds_count=2131296461;
    public static int cv_label_count=2131296462;
    public static int et_base_url=2131296517;
    public static int et_company_address=2131296520;
    public static int et_company_name=2131296521;
    public static int et_image_url=2131296526;
    public static int et_mqtt_password=2131296535;
    public static int et_mqtt_url=2131296536;
    public static int et_mqtt_username=2131296537;
    public static int et_tax_no=2131296545;
    public static int fl_setting=2131296606;
    public static int headImage=2131296630;
    public static int icon_wifi_lock=2131296640;
    public static int ipAddress=2131296652;
    public static int ipAddressTitle=2131296653;
    public static int ip_view=2131296658;
    public static int ipaddress_Linear=2131296659;
    public static int iv_cancel=2131296669;
    public static int iv_connect_type=2131296678;
    public static int iv_file_select=2131296686;
    public static int iv_label_next_level=2131296693;
    public static int iv_level=2131296694;
    public static int iv_next_document_level=2131296703;
    public static int iv_next_kitchen_document_level=2131296704;
    public static int iv_next_level=2131296705;
    public static int iv_next_policy_level=2131296706;
    public static int iv_printer_device_add=2131296717;
    public static int iv_printer_type=2131296718;
    public static int iv_setting_icon=2131296728;
    public static int iv_stall_level=2131296733;
    public static int iv_status=2131296734;
    public static int kds_each_combo=2131296744;
    public static int lb_save_header=2131296752;
    public static int linear=2131296764;
    public static int ll_action=2131296767;
    public static int ll_basic=2131296770;
    public static int ll_detail=2131296782;
    public static int ll_document=2131296787;
    public static int ll_front=2131296792;
    public static int ll_kds=2131296797;
    public static int ll_kitchen=2131296798;
    public static int ll_label=2131296799;
    public static int ll_pay_model=2131296826;
    public static int ll_printer_config_back=2131296833;
    public static int ll_status=2131296843;
    public static int main_wifi_setting_content=2131296872;
    public static int modelLinear=2131296904;
    public static int modelTitle=2131296905;
    public static int ms_printer_type=2131296914;
    public static int multi_actions=2131296938;
    public static int pop_layout=2131296989;
    public static int rb_each=2131297000;
    public static int rb_print_all=2131297003;
    public static int rb_print_selected=2131297004;
    public static int rb_usb_port=2131297008;
    public static int rg_58=2131297015;
    public static int rg_80=2131297016;
    public static int rg_label_step=2131297017;
    public static int rg_large=2131297018;
    public static int rg_middle=2131297019;
    public static int rg_paper_font=2131297020;
    public static int rg_paper_width=2131297021;
    public static int rg_policy=2131297022;
    public static int rg_small=2131297024;
    public static int rg_step_1=2131297025;
    public static int rg_step_2=2131297026;
    public static int rg_step_3=2131297027;
    public static int rg_sub_show=2131297028;
    public static int rl_=2131297036;
    public static int rl_all=2131297037;
    public static int rl_change_lock_password=2131297041;
    public static int rl_company_address=2131297043;
    public static int rl_company_name=2131297044;
    public static int rl_device_detail=2131297049;
    public static int rl_feature=2131297053;
    public static int rl_front_document=2131297054;
    public static int rl_kitchen_document=2131297058;
    public static int rl_kitchen_policy=2131297059;
    public static int rl_label_specification=2131297060;
    public static int rl_label_step=2131297061;
    public static int rl_out=2131297065;
    public static int rl_outer=2131297066;
    public static int rl_receipt_font=2131297069;
    public static int rl_receipt_paper_width=2131297070;
    public static int rl_sall_config_select_type=2131297073;
    public static int rl_select_type=2131297074;
    public static int rl_stall_policy=2131297075;
    public static int rootView=2131297083;
    public static int rv_additional_fee=2131297092;
    public static int rv_bt_list=2131297095;
    public static int rv_document=2131297103;
    public static int rv_label_spec=2131297109;
    public static int rv_pay_type=2131297123;
    public static int rv_printer=2131297128;
    public static int rv_printer_list=2131297129;
    public static int rv_select_type=2131297135;
    public static int rv_self_language=2131297136;
    public static int rv_setting=2131297137;
    public static int rv_stall_list=2131297138;
    public static int rv_tax_fee=2131297143;
    public static int rv_u_pan_file=2131297145;
    public static int rv_usb_list=2131297147;
    public static int sb_call_volume=2131297158;
    public static int sb_front=2131297159;
    public static int sb_kitchen=2131297160;
    public static int sb_lock_screen=2131297161;
    public static int sb_music_volume=2131297162;
    public static int sb_notice_volume=2131297163;
    public static int sb_open=2131297164;
    public static int sb_phone_data=2131297165;
    public static int sb_set_humen=2131297167;
    public static int scrollView=2131297176;
    public static int seekbar_about_timeout=2131297189;
    public static int seekbar_timeout=2131297190;
    public static int seekbar_timeout_mild=2131297191;
    public static int seekbar_timeout_moderate=2131297192;
    public static int seekbar_timeout_serious=2131297193;
    public static int snLinear=2131297213;
    public static int snTitle=2131297214;
    public static int software_version_title=2131297219;
    public static int sub_ad=2131297251;
    public static int sub_all=2131297252;
    public static int sub_only_dish=2131297253;
    public static int test_title=2131297289;
    public static int title=2131297313;
    public static int titleLinear=2131297316;
    public static int toForget=2131297321;
    public static int toForgetConnect=2131297322;
    public static int toForgetWifi=2131297323;
    public static int tv_about_timeout_time=2131297339;
    public static int tv_affirm_unbind=2131297347;
    public static int tv_base_url=2131297355;
    public static int tv_bt_mac=2131297358;
    public static int tv_bt_name=2131297359;
    public static int tv_company_address=2131297390;
    public static int tv_company_name=2131297391;
    public static int tv_connect_type=2131297393;
    public static int tv_device_feature=2131297413;
    public static int tv_device_model=2131297414;
    public static int tv_device_name=2131297415;
    public static int tv_device_sn=2131297416;
    public static int tv_document_name=2131297434;
    public static int tv_eat_pay=2131297438;
    public static int tv_file_name=2131297452;
    public static int tv_front=2131297457;
    public static int tv_front_desk_document_detail=2131297458;
    public static int tv_hint=2131297489;
    public static int tv_image_url=2131297491;
    public static int tv_introduce=2131297497;
    public static int tv_kitchen=2131297501;
    public static int tv_kitchen_document_detail=2131297502;
    public static int tv_kitchen_policy_detail=2131297503;
    public static int tv_label_specification=2131297504;
    public static int tv_last_path=2131297507;
    public static int tv_mqtt_password=2131297543;
    public static int tv_mqtt_url=2131297544;
    public static int tv_mqtt_username=2131297545;
    public static int tv_paper_width=2131297605;
    public static int tv_pay_eat=2131297613;
    public static int tv_phone=2131297637;
    public static int tv_printer_build=2131297654;
    public static int tv_printer_delete=2131297655;
    public static int tv_printer_name=2131297656;
    public static int tv_printer_next=2131297657;
    public static int tv_printer_test=2131297658;
    public static int tv_printer_title=2131297659;
    public static int tv_reboot=2131297665;
    public static int tv_refresh_config=2131297668;
    public static int tv_self_language_name=2131297700;
    public static int tv_setting_first_feature=2131297702;
    public static int tv_setting_module_title=2131297703;
    public static int tv_setting_name=2131297704;
    public static int tv_software_version=2131297710;
    public static int tv_spec_title=2131297713;
    public static int tv_stall_name=2131297717;
    public static int tv_stall_policy_detail=2131297718;
    public static int tv_status=2131297722;
    public static int tv_store_manager_title=2131297726;
    public static int tv_store_menu_config=2131297727;
    public static int tv_sub_status=2131297729;
    public static int tv_tax_no=2131297762;
    public static int tv_timeout_mild_time=2131297766;
    public static int tv_timeout_moderate_time=2131297767;
    public static int tv_timeout_serious_time=2131297768;
    public static int tv_timeout_time=2131297769;
    public static int tv_title=2131297771;
    public static int tv_title_detail=2131297772;
    public static int tv_unbind=2131297785;
    public static int tv_unbind_affirm=2131297786;
    public static int tv_unbind_cancel=2131297787;
    public static int tv_update=2131297788;
    public static int tv_version=2131297790;
    public static int version_Linear=2131297813;
    public static int view_add=2131297819;
    public static int view_judge=2131297827;
    public static int view_kitchen_center=2131297828;
    public static int view_kitchen_policy_center=2131297829;
    public static int wifi_conts=2131297866;
    public static int wifi_name=2131297868;
    public static int wlan_mac=2131297872;
    public static int wlan_mac_Linear=2131297873;
    public static int wlan_mac_title=2131297874;

    private id() {}
  }

  public static final class layout {
    public static int activity_printer=2131492921;
    public static int activity_printer_config=2131492922;
    public static int activity_setting=2131492924;
    public static int activity_store_manager=2131492926;
    public static int dialog_ad_back_file_select=2131492955;
    public static int dialog_document=2131492967;
    public static int dialog_http_env_config=2131492970;
    public static int dialog_judge_screen_lock=2131492975;
    public static int dialog_label_spec=2131492976;
    public static int dialog_policy=2131492987;
    public static int dialog_printer=2131492988;
    public static int dialog_printer_config=2131492989;
    public static int dialog_printer_select=2131492991;
    public static int dialog_select_bt_port=2131492996;
    public static int dialog_select_usb_port=2131492997;
    public static int dialog_self_print_header=2131492999;
    public static int dialog_setting=2131493000;
    public static int dialog_stall_config=2131493002;
    public static int dialog_status=2131493004;
    public static int dialog_store_config=2131493005;
    public static int dialog_sub_screen_config=2131493006;
    public static int dialog_time_out_setting=2131493011;
    public static int dialog_unbind=2131493013;
    public static int fragment_setting=2131493043;
    public static int item_ad_back=2131493048;
    public static int item_label_spec=2131493065;
    public static int item_language_title=2131493067;
    public static int item_printer_device=2131493095;
    public static int item_printer_document=2131493096;
    public static int item_printer_info=2131493097;
    public static int item_select_printer=2131493104;
    public static int item_self_config_language=2131493105;
    public static int item_setting=2131493106;
    public static int item_stall_config=2131493107;
    public static int item_store_config=2131493110;
    public static int item_usb_port=2131493125;
    public static int layout_test=2131493131;
    public static int pop_ignore=2131493195;
    public static int setting_item_bluetooth=2131493204;
    public static int setting_item_wifi=2131493205;
    public static int view_account=2131493232;
    public static int view_bluetooth=2131493234;
    public static int view_phone_data=2131493255;
    public static int view_reboot=2131493256;
    public static int view_self_humen=2131493259;
    public static int view_self_language=2131493260;
    public static int view_stall_config=2131493263;
    public static int view_sub_screen=2131493274;
    public static int view_traffit_config=2131493276;
    public static int view_version=2131493277;
    public static int view_voice=2131493278;

    private layout() {}
  }

  public static final class mipmap {
    public static int cha=2131558404;
    public static int ic_launcher=2131558420;
    public static int ic_launcher_round=2131558421;
    public static int icons_loading=2131558433;

    private mipmap() {}
  }

  public static final class string {
    public static int app_lock_default_password=2131755162;
    public static int app_lock_function=2131755163;
    public static int app_lock_password=2131755164;
    public static int app_name=2131755201;
    public static int app_self_lan_click_add_select=2131755368;
    public static int app_self_lan_click_remove_select=2131755369;
    public static int app_self_lan_selected=2131755370;
    public static int app_self_lan_unselected=2131755371;
    public static int app_stall_config=2131755385;
    public static int app_stall_detail=2131755386;
    public static int app_store_config=2131755387;
    public static int app_sub_screen_config=2131755390;
    public static int ignore_wifi=2131755621;
    public static int invalid_time_settings=2131755624;
    public static int setting_auto_sleep=2131756072;
    public static int setting_delete_printer=2131756074;
    public static int setting_http_env_config=2131756079;
    public static int setting_input_printer_name=2131756082;
    public static int setting_lastest_version=2131756084;
    public static int setting_next_step=2131756088;
    public static int setting_pay_model_eat=2131756090;
    public static int setting_pay_model_pay=2131756091;
    public static int setting_pay_model_title=2131756092;
    public static int setting_pre_step=2131756093;
    public static int setting_printer_bonded_frature=2131756094;
    public static int setting_printer_bonded_ip=2131756095;
    public static int setting_printer_bt_bonded_failed=2131756096;
    public static int setting_printer_complete_frature=2131756098;
    public static int setting_printer_complete_name=2131756099;
    public static int setting_printer_connect_feature=2131756100;
    public static int setting_printer_connect_type=2131756101;
    public static int setting_printer_document=2131756102;
    public static int setting_printer_invalid_ip=2131756106;
    public static int setting_printer_item_setting=2131756107;
    public static int setting_printer_kds_copy_count=2131756108;
    public static int setting_printer_label=2131756110;
    public static int setting_printer_management=2131756111;
    public static int setting_printer_name=2131756112;
    public static int setting_printer_package_items=2131756113;
    public static int setting_printer_paper_width=2131756115;
    public static int setting_printer_policy=2131756116;
    public static int setting_printer_policy_all=2131756117;
    public static int setting_printer_policy_both=2131756118;
    public static int setting_printer_policy_items=2131756119;
    public static int setting_printer_receipt=2131756120;
    public static int setting_printer_select_bt_device=2131756121;
    public static int setting_printer_select_con_method=2131756122;
    public static int setting_printer_select_document=2131756123;
    public static int setting_printer_select_feature=2131756124;
    public static int setting_printer_select_policy=2131756125;
    public static int setting_printer_select_usb_device=2131756126;
    public static int setting_printer_type=2131756127;
    public static int setting_refresh_failed=2131756131;
    public static int setting_refresh_success=2131756132;
    public static int setting_stall_list=2131756135;
    public static int setting_test_printer=2131756136;
    public static int setting_time_out_beyond=2131756138;
    public static int setting_time_out_mild_beyond=2131756139;
    public static int setting_time_out_min=2131756140;
    public static int setting_time_out_moderate_beyond=2131756141;
    public static int setting_time_out_serious_beyond=2131756142;
    public static int setting_time_out_set_notice=2131756143;
    public static int setting_time_out_setting=2131756144;
    public static int setting_time_out_will_beyond=2131756145;
    public static int setting_update_config=2131756148;
    public static int setting_upper_level=2131756149;
    public static int settings_reset=2131756150;
    public static int settings_saved=2131756151;

    private string() {}
  }

  public static final class style {
    public static int titlestyle=2131821597;
    public static int toolBar=2131821599;

    private style() {}
  }

  public static final class styleable {
    public static int GestureLockView_bitmapError=0;
    public static int GestureLockView_bitmapNormal=1;
    public static int GestureLockView_bitmapSelect=2;
    public static int GestureLockView_lineColor=3;
    public static int GestureLockView_strokeWidth=4;
    /**
     * Attributes that can be used with a GestureLockView, in the order of the
     * GestureLockView_* offsets above.
     */
    public static int[] GestureLockView={2130968718, 2130968719, 2130968720, 2130969324, 2130969685};

    private styleable() {}
  }
}
