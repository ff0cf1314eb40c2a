package com.tf.chat;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int catalyst_fade_in = 2130772005;
        public static final int catalyst_fade_out = 2130772006;
        public static final int catalyst_push_up_in = 2130772007;
        public static final int catalyst_push_up_out = 2130772008;
        public static final int catalyst_slide_down = 2130772009;
        public static final int catalyst_slide_up = 2130772010;

        private anim() {
        }
    }

    public static final class attr {
        public static final int actualImageResource = 2130903075;
        public static final int actualImageScaleType = 2130903076;
        public static final int actualImageUri = 2130903077;
        public static final int backgroundImage = 2130903100;
        public static final int fadeDuration = 2130903350;
        public static final int failureImage = 2130903351;
        public static final int failureImageScaleType = 2130903352;
        public static final int overlayImage = 2130903515;
        public static final int placeholderImage = 2130903531;
        public static final int placeholderImageScaleType = 2130903532;
        public static final int pressedStateOverlayImage = 2130903547;
        public static final int progressBarAutoRotateInterval = 2130903549;
        public static final int progressBarImage = 2130903550;
        public static final int progressBarImageScaleType = 2130903551;
        public static final int retryImage = 2130903570;
        public static final int retryImageScaleType = 2130903571;
        public static final int roundAsCircle = 2130903575;
        public static final int roundBottomEnd = 2130903576;
        public static final int roundBottomLeft = 2130903577;
        public static final int roundBottomRight = 2130903578;
        public static final int roundBottomStart = 2130903579;
        public static final int roundTopEnd = 2130903580;
        public static final int roundTopLeft = 2130903581;
        public static final int roundTopRight = 2130903582;
        public static final int roundTopStart = 2130903583;
        public static final int roundWithOverlayColor = 2130903584;
        public static final int roundedCornerRadius = 2130903585;
        public static final int roundingBorderColor = 2130903586;
        public static final int roundingBorderPadding = 2130903587;
        public static final int roundingBorderWidth = 2130903588;
        public static final int viewAspectRatio = 2130903775;

        private attr() {
        }
    }

    public static final class color {
        public static final int catalyst_redbox_background = 2131034173;

        private color() {
        }
    }

    public static final class drawable {
        public static final int alert_bg_img = 2131165347;
        public static final int chat_bg_01 = 2131165358;
        public static final int chat_bg_02 = 2131165359;
        public static final int list_cell_bg = 2131165443;
        public static final int redbox_top_border_background = 2131165473;
        public static final int src_assets_emoji_1f600 = 2131165474;
        public static final int src_assets_gif4_bubble1 = 2131165475;
        public static final int src_assets_gif4_bubble1_thumbnail = 2131165476;
        public static final int src_assets_gif4_bubble2 = 2131165477;
        public static final int src_assets_gif4_bubble2_thumbnail = 2131165478;
        public static final int src_assets_gif4_bubble3 = 2131165479;
        public static final int src_assets_gif4_bubble3_thumbnail = 2131165480;
        public static final int src_assets_gif4_bubble4 = 2131165481;
        public static final int src_assets_gif4_bubble4_thumbnail = 2131165482;
        public static final int src_assets_gif4_bubble5 = 2131165483;
        public static final int src_assets_gif4_bubble5_thumbnail = 2131165484;
        public static final int src_assets_gif4_bubble6 = 2131165485;
        public static final int src_assets_gif4_bubble6_thumbnail = 2131165486;
        public static final int src_assets_gif4_bubble7 = 2131165487;
        public static final int src_assets_gif4_bubble7_thumbnail = 2131165488;
        public static final int src_assets_gif4_bubble8 = 2131165489;
        public static final int src_assets_gif4_bubble8_thumbnail = 2131165490;
        public static final int src_assets_icon_alert_bg = 2131165491;
        public static final int src_assets_icon_alert_bg_img = 2131165492;
        public static final int src_assets_icon_btn_expression_new = 2131165493;
        public static final int src_assets_icon_btn_extension_new = 2131165494;
        public static final int src_assets_icon_btn_popup_close = 2131165495;
        public static final int src_assets_icon_btn_popup_comfirm = 2131165496;
        public static final int src_assets_icon_btn_send = 2131165497;
        public static final int src_assets_icon_btn_switch_point = 2131165498;
        public static final int src_assets_icon_btn_switch_point_new = 2131165499;
        public static final int src_assets_icon_btn_translation = 2131165500;
        public static final int src_assets_icon_chat_arrows = 2131165501;
        public static final int src_assets_icon_chat_close_btn = 2131165502;
        public static final int src_assets_icon_chat_label_icon01 = 2131165503;
        public static final int src_assets_icon_chat_label_icon02 = 2131165504;
        public static final int src_assets_icon_chat_label_icon03 = 2131165505;
        public static final int src_assets_icon_chat_label_icon04 = 2131165506;
        public static final int src_assets_icon_chat_label_icon05 = 2131165507;
        public static final int src_assets_icon_chat_pic_attack = 2131165508;
        public static final int src_assets_icon_chat_pic_coordinate = 2131165509;
        public static final int src_assets_icon_chat_pic_investigation = 2131165510;
        public static final int src_assets_icon_chat_room_bg = 2131165511;
        public static final int src_assets_icon_chat_translate_icon = 2131165512;
        public static final int src_assets_icon_chat_translate_icon2 = 2131165513;
        public static final int src_assets_icon_checkbox_disable = 2131165514;
        public static final int src_assets_icon_checkbox_select = 2131165515;
        public static final int src_assets_icon_icon_add_blue = 2131165516;
        public static final int src_assets_icon_icon_add_contact = 2131165517;
        public static final int src_assets_icon_icon_add_contact_blue = 2131165518;
        public static final int src_assets_icon_icon_agree = 2131165519;
        public static final int src_assets_icon_icon_back_white = 2131165520;
        public static final int src_assets_icon_icon_confirm_white = 2131165521;
        public static final int src_assets_icon_icon_edit = 2131165522;
        public static final int src_assets_icon_icon_edit_white = 2131165523;
        public static final int src_assets_icon_icon_group = 2131165524;
        public static final int src_assets_icon_icon_group_blue = 2131165525;
        public static final int src_assets_icon_icon_header_frame = 2131165526;
        public static final int src_assets_icon_icon_member_add = 2131165527;
        public static final int src_assets_icon_icon_member_del = 2131165528;
        public static final int src_assets_icon_icon_member_more = 2131165529;
        public static final int src_assets_icon_icon_more = 2131165530;
        public static final int src_assets_icon_icon_more_blue = 2131165531;
        public static final int src_assets_icon_icon_noti_disabled_new = 2131165532;
        public static final int src_assets_icon_icon_noti_normal_new = 2131165533;
        public static final int src_assets_icon_icon_plaint = 2131165534;
        public static final int src_assets_icon_icon_plaint_blue = 2131165535;
        public static final int src_assets_icon_icon_refuse = 2131165536;
        public static final int src_assets_icon_icon_remove_blue = 2131165537;
        public static final int src_assets_icon_icon_search = 2131165538;
        public static final int src_assets_icon_icon_search_blue = 2131165539;
        public static final int src_assets_icon_icon_text_msg_triangle = 2131165540;
        public static final int src_assets_icon_icon_two_people = 2131165541;
        public static final int src_assets_icon_image_placeholder = 2131165542;
        public static final int src_assets_icon_img_arrow_right = 2131165543;
        public static final int src_assets_icon_img_arrow_right2 = 2131165544;
        public static final int src_assets_icon_img_icon_album = 2131165545;
        public static final int src_assets_icon_img_icon_album_blue = 2131165546;
        public static final int src_assets_icon_img_icon_camera = 2131165547;
        public static final int src_assets_icon_img_icon_camera_blue = 2131165548;
        public static final int src_assets_icon_img_menu_add_friend = 2131165549;
        public static final int src_assets_icon_img_menu_copy = 2131165550;
        public static final int src_assets_icon_img_menu_friends_list = 2131165551;
        public static final int src_assets_icon_img_menu_new_chat = 2131165552;
        public static final int src_assets_icon_img_menu_report = 2131165553;
        public static final int src_assets_icon_img_menu_translate = 2131165554;
        public static final int src_assets_icon_img_picture_placeholder = 2131165555;
        public static final int src_assets_icon_img_send_failed = 2131165556;
        public static final int src_assets_icon_public_chatbg_blue = 2131165557;
        public static final int src_assets_images_coverimgs_chat_bg_01 = 2131165558;
        public static final int src_assets_images_coverimgs_chat_bg_02 = 2131165559;
        public static final int src_assets_images_playerheadicon_city_pic_icon_frame = 2131165560;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character0 = 2131165561;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character1 = 2131165562;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character10 = 2131165563;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character11 = 2131165564;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character12 = 2131165565;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character13 = 2131165566;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character14 = 2131165567;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character15 = 2131165568;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character16 = 2131165569;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character17 = 2131165570;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character18 = 2131165571;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character19 = 2131165572;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character2 = 2131165573;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character20 = 2131165574;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character21 = 2131165575;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character22 = 2131165576;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character23 = 2131165577;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character24 = 2131165578;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character3 = 2131165579;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character4 = 2131165580;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character5 = 2131165581;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character6 = 2131165582;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character7 = 2131165583;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character8 = 2131165584;
        public static final int src_assets_images_playerheadicon_playerhead_pic_character9 = 2131165585;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accessibility_actions = 2131230731;
        public static final int accessibility_hint = 2131230764;
        public static final int accessibility_label = 2131230765;
        public static final int accessibility_role = 2131230766;
        public static final int accessibility_state = 2131230767;
        public static final int accessibility_states = 2131230768;
        public static final int catalyst_redbox_title = 2131230907;
        public static final int center = 2131230908;
        public static final int centerCrop = 2131230909;
        public static final int centerInside = 2131230910;
        public static final int fitBottomStart = 2131230997;
        public static final int fitCenter = 2131230998;
        public static final int fitEnd = 2131230999;
        public static final int fitStart = 2131231000;
        public static final int fitXY = 2131231002;
        public static final int focusCrop = 2131231007;
        public static final int fps_text = 2131231009;
        public static final int none = 2131231074;
        public static final int react_test_id = 2131231096;
        public static final int rn_frame_file = 2131231100;
        public static final int rn_frame_method = 2131231101;
        public static final int rn_redbox_dismiss_button = 2131231102;
        public static final int rn_redbox_line_separator = 2131231103;
        public static final int rn_redbox_loading_indicator = 2131231104;
        public static final int rn_redbox_reload_button = 2131231105;
        public static final int rn_redbox_report_button = 2131231106;
        public static final int rn_redbox_report_label = 2131231107;
        public static final int rn_redbox_stack = 2131231108;
        public static final int view_tag_instance_handle = 2131231207;
        public static final int view_tag_native_id = 2131231208;

        private id() {
        }
    }

    public static final class integer {
        public static final int react_native_dev_server_port = 2131296276;
        public static final int react_native_inspector_proxy_port = 2131296277;

        private integer() {
        }
    }

    public static final class layout {
        public static final int dev_loading_view = 2131427422;
        public static final int fps_view = 2131427429;
        public static final int list_item = 2131427430;
        public static final int redbox_item_frame = 2131427474;
        public static final int redbox_item_title = 2131427475;
        public static final int redbox_view = 2131427476;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492866;
        public static final int ic_launcher_round = 2131492868;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int app = 2131623936;
        public static final int src_api_protochat = 2131623937;
        public static final int src_i18n_language = 2131623938;

        private raw() {
        }
    }

    public static final class string {
        public static final int alert_description = 2131689551;
        public static final int app_name = 2131689552;
        public static final int catalyst_change_bundle_location = 2131689555;
        public static final int catalyst_copy_button = 2131689556;
        public static final int catalyst_debug = 2131689557;
        public static final int catalyst_debug_chrome = 2131689558;
        public static final int catalyst_debug_chrome_stop = 2131689559;
        public static final int catalyst_debug_connecting = 2131689560;
        public static final int catalyst_debug_error = 2131689561;
        public static final int catalyst_debug_nuclide = 2131689562;
        public static final int catalyst_debug_nuclide_error = 2131689563;
        public static final int catalyst_debug_stop = 2131689564;
        public static final int catalyst_dismiss_button = 2131689565;
        public static final int catalyst_heap_capture = 2131689566;
        public static final int catalyst_hot_reloading = 2131689567;
        public static final int catalyst_hot_reloading_auto_disable = 2131689568;
        public static final int catalyst_hot_reloading_auto_enable = 2131689569;
        public static final int catalyst_hot_reloading_stop = 2131689570;
        public static final int catalyst_inspector = 2131689571;
        public static final int catalyst_loading_from_url = 2131689572;
        public static final int catalyst_perf_monitor = 2131689573;
        public static final int catalyst_perf_monitor_stop = 2131689574;
        public static final int catalyst_reload = 2131689575;
        public static final int catalyst_reload_button = 2131689576;
        public static final int catalyst_reload_error = 2131689577;
        public static final int catalyst_report_button = 2131689578;
        public static final int catalyst_sample_profiler_disable = 2131689579;
        public static final int catalyst_sample_profiler_enable = 2131689580;
        public static final int catalyst_settings = 2131689581;
        public static final int catalyst_settings_title = 2131689582;
        public static final int combobox_description = 2131689611;
        public static final int header_description = 2131689681;
        public static final int image_description = 2131689684;
        public static final int imagebutton_description = 2131689685;
        public static final int link_description = 2131689687;
        public static final int menu_description = 2131689690;
        public static final int menubar_description = 2131689691;
        public static final int menuitem_description = 2131689692;
        public static final int progressbar_description = 2131689733;
        public static final int radiogroup_description = 2131689735;
        public static final int rn_tab_description = 2131689736;
        public static final int scrollbar_description = 2131689737;
        public static final int search_description = 2131689738;
        public static final int spinbutton_description = 2131689740;
        public static final int state_busy_description = 2131689741;
        public static final int state_collapsed_description = 2131689742;
        public static final int state_expanded_description = 2131689743;
        public static final int state_mixed_description = 2131689744;
        public static final int state_off_description = 2131689745;
        public static final int state_on_description = 2131689746;
        public static final int summary_description = 2131689748;
        public static final int tablist_description = 2131689749;
        public static final int timer_description = 2131689750;
        public static final int toolbar_description = 2131689751;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation_Catalyst_RedBox = 2131755014;
        public static final int AppEditTextStyle = 2131755018;
        public static final int AppThemeSelector = 2131755020;
        public static final int AppThemeSelector_Translucent = 2131755021;
        public static final int CalendarDatePickerDialog = 2131755239;
        public static final int CalendarDatePickerStyle = 2131755240;
        public static final int ClockTimePickerDialog = 2131755244;
        public static final int ClockTimePickerStyle = 2131755245;
        public static final int DefaultExplainingPermissionsTheme = 2131755246;
        public static final int DialogAnimationFade = 2131755247;
        public static final int DialogAnimationSlide = 2131755248;
        public static final int RNBaseTheme = 2131755283;
        public static final int SpinnerDatePickerDialog = 2131755322;
        public static final int SpinnerDatePickerStyle = 2131755323;
        public static final int SpinnerTimePickerDialog = 2131755324;
        public static final int SpinnerTimePickerStyle = 2131755325;
        public static final int Theme = 2131755425;
        public static final int Theme_Catalyst = 2131755447;
        public static final int Theme_Catalyst_RedBox = 2131755448;
        public static final int Theme_FullScreenDialog = 2131755455;
        public static final int Theme_FullScreenDialogAnimatedFade = 2131755456;
        public static final int Theme_FullScreenDialogAnimatedSlide = 2131755457;
        public static final int Theme_ReactNative_AppCompat_Light = 2131755507;
        public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 2131755508;
        public static final int redboxButton = 2131755756;

        private style() {
        }
    }

    public static final class styleable {
        public static final int GenericDraweeHierarchy_actualImageScaleType = 0;
        public static final int GenericDraweeHierarchy_backgroundImage = 1;
        public static final int GenericDraweeHierarchy_fadeDuration = 2;
        public static final int GenericDraweeHierarchy_failureImage = 3;
        public static final int GenericDraweeHierarchy_failureImageScaleType = 4;
        public static final int GenericDraweeHierarchy_overlayImage = 5;
        public static final int GenericDraweeHierarchy_placeholderImage = 6;
        public static final int GenericDraweeHierarchy_placeholderImageScaleType = 7;
        public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 8;
        public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 9;
        public static final int GenericDraweeHierarchy_progressBarImage = 10;
        public static final int GenericDraweeHierarchy_progressBarImageScaleType = 11;
        public static final int GenericDraweeHierarchy_retryImage = 12;
        public static final int GenericDraweeHierarchy_retryImageScaleType = 13;
        public static final int GenericDraweeHierarchy_roundAsCircle = 14;
        public static final int GenericDraweeHierarchy_roundBottomEnd = 15;
        public static final int GenericDraweeHierarchy_roundBottomLeft = 16;
        public static final int GenericDraweeHierarchy_roundBottomRight = 17;
        public static final int GenericDraweeHierarchy_roundBottomStart = 18;
        public static final int GenericDraweeHierarchy_roundTopEnd = 19;
        public static final int GenericDraweeHierarchy_roundTopLeft = 20;
        public static final int GenericDraweeHierarchy_roundTopRight = 21;
        public static final int GenericDraweeHierarchy_roundTopStart = 22;
        public static final int GenericDraweeHierarchy_roundWithOverlayColor = 23;
        public static final int GenericDraweeHierarchy_roundedCornerRadius = 24;
        public static final int GenericDraweeHierarchy_roundingBorderColor = 25;
        public static final int GenericDraweeHierarchy_roundingBorderPadding = 26;
        public static final int GenericDraweeHierarchy_roundingBorderWidth = 27;
        public static final int GenericDraweeHierarchy_viewAspectRatio = 28;
        public static final int[] GenericDraweeHierarchy = {2130903076, 2130903100, 2130903350, 2130903351, 2130903352, 2130903515, 2130903531, 2130903532, 2130903547, 2130903549, 2130903550, 2130903551, 2130903570, 2130903571, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903775};
        public static final int SimpleDraweeView_actualImageResource = 0;
        public static final int SimpleDraweeView_actualImageScaleType = 1;
        public static final int SimpleDraweeView_actualImageUri = 2;
        public static final int SimpleDraweeView_backgroundImage = 3;
        public static final int SimpleDraweeView_fadeDuration = 4;
        public static final int SimpleDraweeView_failureImage = 5;
        public static final int SimpleDraweeView_failureImageScaleType = 6;
        public static final int SimpleDraweeView_overlayImage = 7;
        public static final int SimpleDraweeView_placeholderImage = 8;
        public static final int SimpleDraweeView_placeholderImageScaleType = 9;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 10;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 11;
        public static final int SimpleDraweeView_progressBarImage = 12;
        public static final int SimpleDraweeView_progressBarImageScaleType = 13;
        public static final int SimpleDraweeView_retryImage = 14;
        public static final int SimpleDraweeView_retryImageScaleType = 15;
        public static final int SimpleDraweeView_roundAsCircle = 16;
        public static final int SimpleDraweeView_roundBottomEnd = 17;
        public static final int SimpleDraweeView_roundBottomLeft = 18;
        public static final int SimpleDraweeView_roundBottomRight = 19;
        public static final int SimpleDraweeView_roundBottomStart = 20;
        public static final int SimpleDraweeView_roundTopEnd = 21;
        public static final int SimpleDraweeView_roundTopLeft = 22;
        public static final int SimpleDraweeView_roundTopRight = 23;
        public static final int SimpleDraweeView_roundTopStart = 24;
        public static final int SimpleDraweeView_roundWithOverlayColor = 25;
        public static final int SimpleDraweeView_roundedCornerRadius = 26;
        public static final int SimpleDraweeView_roundingBorderColor = 27;
        public static final int SimpleDraweeView_roundingBorderPadding = 28;
        public static final int SimpleDraweeView_roundingBorderWidth = 29;
        public static final int SimpleDraweeView_viewAspectRatio = 30;
        public static final int[] SimpleDraweeView = {2130903075, 2130903076, 2130903077, 2130903100, 2130903350, 2130903351, 2130903352, 2130903515, 2130903531, 2130903532, 2130903547, 2130903549, 2130903550, 2130903551, 2130903570, 2130903571, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903587, 2130903588, 2130903775};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int ip_provider_paths = 2131886081;
        public static final int rn_dev_preferences = 2131886083;

        private xml() {
        }
    }
}
