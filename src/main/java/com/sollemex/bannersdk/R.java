package com.sollemex.bannersdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int blink = 2130771980;
        public static final int disappear = 2130771998;
        public static final int fade_in_from_top = 2130771999;
        public static final int fadein = 2130772000;
        public static final int fadeout = 2130772001;
        public static final int filp_in = 2130772002;
        public static final int filp_out = 2130772003;
        public static final int grow_from_bottom = 2130772005;
        public static final int grow_from_bottomleft_to_topright = 2130772006;
        public static final int grow_from_bottomright_to_topleft = 2130772007;
        public static final int grow_from_top = 2130772008;
        public static final int grow_from_topleft_to_bottomright = 2130772009;
        public static final int grow_from_topright_to_bottomleft = 2130772010;
        public static final int popup_hide_dialog = 2130772030;
        public static final int popup_show_dialog = 2130772031;
        public static final int pump_bottom = 2130772032;
        public static final int pump_top = 2130772033;
        public static final int rail = 2130772034;
        public static final int scale_down = 2130772037;
        public static final int scale_up = 2130772038;
        public static final int shrink_from_bottom = 2130772039;
        public static final int shrink_from_bottomleft_to_topright = 2130772040;
        public static final int shrink_from_bottomright_to_topleft = 2130772041;
        public static final int shrink_from_top = 2130772042;
        public static final int shrink_from_topleft_to_bottomright = 2130772043;
        public static final int shrink_from_topright_to_bottomleft = 2130772044;
        public static final int slide_left_from_right = 2130772048;
        public static final int slide_left_to_right = 2130772049;
        public static final int slide_right_from_left = 2130772053;
        public static final int slide_right_to_left = 2130772054;
        public static final int tab_l = 2130772056;
        public static final int tab_r = 2130772057;
        public static final int together = 2130772058;
        public static final int together2 = 2130772059;

        private anim() {}
    }

    public static final class attr {
        public static final int border_color = 2130903174;
        public static final int border_color_ = 2130903175;
        public static final int border_width = 2130903176;
        public static final int border_width_ = 2130903177;
        public static final int cb_color = 2130903233;
        public static final int cb_pressedRingWidth = 2130903234;
        public static final int corner_radius = 2130903408;
        public static final int dividerColor = 2130903451;
        public static final int dividerPadding_ = 2130903456;
        public static final int gif = 2130903617;
        public static final int gifMoviewViewStyle = 2130903618;
        public static final int hasStickyHeaders = 2130903626;
        public static final int indicatorColor = 2130903667;
        public static final int indicatorHeight = 2130903670;
        public static final int isDrawingListUnderStickyHeader = 2130903676;
        public static final int mutate_background = 2130903988;
        public static final int oval = 2130904010;
        public static final int paused = 2130904032;
        public static final int scrollOffset = 2130904097;
        public static final int shouldExpand = 2130904122;
        public static final int stickyListHeadersListViewStyle = 2130904185;
        public static final int tabBackground = 2130904208;
        public static final int tabPaddingLeftRight = 2130904227;
        public static final int textAllCaps_ = 2130904244;
        public static final int underlineColor = 2130904406;
        public static final int underlineHeight = 2130904407;

        private attr() {}
    }

    public static final class color {
        public static final int FreeItemBg = 2131034112;
        public static final int FreeItemClickBg = 2131034113;
        public static final int GuideBg = 2131034114;
        public static final int GuideClickBg = 2131034115;
        public static final int NewsBg = 2131034116;
        public static final int NewsClickBg = 2131034117;
        public static final int RatingBg = 2131034118;
        public static final int RatingClickBg = 2131034119;
        public static final int ad_native = 2131034147;
        public static final int ad_native_sub_text = 2131034148;
        public static final int ad_native_text = 2131034149;
        public static final int app_bg = 2131034152;
        public static final int background_tab_pressed = 2131034159;
        public static final int black = 2131034172;
        public static final int black_trin = 2131034174;
        public static final int black_trin_image = 2131034175;
        public static final int blue2 = 2131034177;
        public static final int blueSDK = 2131034178;
        public static final int blue_border_button = 2131034180;
        public static final int border_gray = 2131034186;
        public static final int coral = 2131034221;
        public static final int download_color = 2131034270;
        public static final int download_color_click = 2131034271;
        public static final int game_name = 2131034283;
        public static final int ghost_white = 2131034284;
        public static final int gold = 2131034285;
        public static final int gray = 2131034286;
        public static final int gray6 = 2131034287;
        public static final int gray_bg_box = 2131034290;
        public static final int gray_bg_box_select = 2131034291;
        public static final int gray_bg_listview = 2131034292;
        public static final int gray_light = 2131034294;
        public static final int gray_line = 2131034295;
        public static final int gray_line2 = 2131034296;
        public static final int gray_line3 = 2131034297;
        public static final int gray_text1 = 2131034299;
        public static final int gray_text2 = 2131034300;
        public static final int gray_text3 = 2131034301;
        public static final int green = 2131034304;
        public static final int green_dark = 2131034307;
        public static final int green_dark_indicator = 2131034308;
        public static final int green_header = 2131034309;
        public static final int green_lemon = 2131034310;
        public static final int green_light = 2131034311;
        public static final int native_bg = 2131034980;
        public static final int orange_text = 2131034992;
        public static final int orenge_dark_indicator = 2131034993;
        public static final int pink = 2131034995;
        public static final int red = 2131035006;
        public static final int red700 = 2131035007;
        public static final int red_tab = 2131035010;
        public static final int skip_color = 2131035020;
        public static final int skip_color_click = 2131035021;
        public static final int tab_dark = 2131035086;
        public static final int tab_gray = 2131035087;
        public static final int tab_gray9 = 2131035088;
        public static final int tab_gray_text = 2131035089;
        public static final int tab_medium = 2131035090;
        public static final int tab_transparent = 2131035091;
        public static final int text_blue = 2131035093;
        public static final int text_header = 2131035094;
        public static final int transparent = 2131035100;
        public static final int white = 2131035141;

        private color() {}
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;

        private dimen() {}
    }

    public static final class drawable {
        public static final int btn_skip = 2131165463;
        public static final int btn_text = 2131165475;
        public static final int ic_launcher = 2131165559;
        public static final int img_arrow_left = 2131165602;
        public static final int img_arrow_left_click = 2131165603;
        public static final int img_arrow_right = 2131165604;
        public static final int img_arrow_right_click = 2131165605;
        public static final int img_close_dialog = 2131165606;
        public static final int img_close_dialog_click = 2131165607;
        public static final int img_close_dialog_click_2 = 2131165608;
        public static final int img_download = 2131165609;
        public static final int img_home_icon = 2131165611;
        public static final int img_home_icon_click = 2131165612;
        public static final int img_open_web = 2131165613;
        public static final int img_play = 2131165614;
        public static final int img_sound_disable = 2131165617;
        public static final int img_sound_enable = 2131165618;
        public static final int img_star = 2131165619;
        public static final int img_winner_sdk_icon = 2131165631;
        public static final int selector_bt_arrow_left = 2131165739;
        public static final int selector_bt_arrow_right = 2131165740;
        public static final int selector_bt_close_dialog_banner_sdk = 2131165741;
        public static final int selector_bt_close_dialog_banner_sdk_white = 2131165742;
        public static final int selector_bt_home = 2131165743;
        public static final int selector_download_bg = 2131165744;
        public static final int selector_popup_bg = 2131165745;
        public static final int single_box_install_cornor_border = 2131165748;
        public static final int single_box_install_no_cornor_border = 2131165749;
        public static final int single_box_red_cornor_border = 2131165750;
        public static final int single_box_white_cornor_border = 2131165751;
        public static final int single_box_white_cornor_bottom = 2131165752;
        public static final int single_box_white_cornor_top = 2131165753;
        public static final int single_box_white_no_cornor_no_border = 2131165754;
        public static final int skip_red = 2131165755;
        public static final int skip_white = 2131165756;

        private drawable() {}
    }

    public static final class id {
        public static final int FrameLayout = 2131296266;
        public static final int FrameTextNoticeMessage = 2131296267;
        public static final int imgSub = 2131296756;
        public static final int layout_public = 2131296839;
        public static final int mBtCloseNoticeMessage = 2131296902;
        public static final int mBtClosePopUp = 2131296903;
        public static final int mBtGoBack = 2131296904;
        public static final int mBtGoForword = 2131296905;
        public static final int mBtGoHome = 2131296906;
        public static final int mBtInstall = 2131296907;
        public static final int mCardSkip = 2131296909;
        public static final int mFlBackground = 2131296914;
        public static final int mFlBanner = 2131296915;
        public static final int mFlDetail = 2131296916;
        public static final int mIvAppIcon = 2131296932;
        public static final int mIvBanner = 2131296933;
        public static final int mIvBannerPopup = 2131296934;
        public static final int mIvDownload = 2131296936;
        public static final int mIvPlay = 2131296939;
        public static final int mIvSound = 2131296941;
        public static final int mIvVdoPoster = 2131296942;
        public static final int mLnNameApp = 2131296962;
        public static final int mLnTotalText = 2131296963;
        public static final int mPbLoad = 2131296974;
        public static final int mTvAppDesc = 2131297000;
        public static final int mTvAppName = 2131297001;
        public static final int mTvDate = 2131297005;
        public static final int mTvNoticeMessage = 2131297018;
        public static final int mTvReadMore = 2131297040;
        public static final int mTvShowReadMore = 2131297044;
        public static final int mTvSkip = 2131297045;
        public static final int mTvText = 2131297047;
        public static final int mTvTextNoticeMessage = 2131297048;
        public static final int mTvTitle_setting = 2131297061;
        public static final int mVideoView = 2131297080;
        public static final int mViewBackground = 2131297081;
        public static final int mWebView = 2131297082;
        public static final int popup = 2131297224;
        public static final int relative = 2131297254;
        public static final int textLinear = 2131297402;
        public static final int view1 = 2131297578;
        public static final int webView1 = 2131297603;

        private id() {}
    }

    public static final class layout {
        public static final int listview_notice_message = 2131493004;
        public static final int native_banner_ads_middle = 2131493058;
        public static final int native_banner_ads_small = 2131493059;
        public static final int native_banner_ads_small_dialog = 2131493060;
        public static final int native_banner_ads_small_new = 2131493061;
        public static final int native_banner_ads_small_pic = 2131493062;
        public static final int notices_message_item = 2131493063;
        public static final int popup_banner_big_dialog = 2131493106;
        public static final int popup_banner_dialog = 2131493107;
        public static final int popup_short_link_dialog = 2131493114;
        public static final int popup_vdo_dialog = 2131493116;
        public static final int popup_web_dialog = 2131493117;
        public static final int popup_webview_dialog = 2131493118;
        public static final int setting_about = 2131493123;
        public static final int textview_notice_message = 2131493135;

        private layout() {}
    }

    public static final class string {
        public static final int action_settings = 2131951648;
        public static final int get_it = 2131951775;
        public static final int grant = 2131951789;
        public static final int grant_message = 2131951790;
        public static final int hello_world = 2131951793;
        public static final int no_grant = 2131952000;
        public static final int skip = 2131952093;
        public static final int skip_in = 2131952094;
        public static final int text_about_setting = 2131952137;
        public static final int text_ads = 2131952138;
        public static final int text_app_me = 2131952159;
        public static final int text_no_net = 2131952217;
        public static final int text_policy = 2131952225;
        public static final int text_public = 2131952228;
        public static final int text_public_none = 2131952229;
        public static final int text_rating = 2131952233;
        public static final int text_share = 2131952240;
        public static final int text_ver = 2131952260;
        public static final int url_policy = 2131952452;

        private string() {}
    }

    public static final class style {
        public static final int AppBaseTheme = 2132017163;
        public static final int AppTheme = 2132017164;
        public static final int PopupDialog = 2132017486;
        public static final int PopupWebDialogAnimation = 2132017487;
        public static final int WinnerSDKCustomThemeLoginDialog = 2132018304;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CircleButton = new int[]{R.attr.cb_color, R.attr.cb_pressedRingWidth};
        public static final int CircleButton_cb_color = 0;
        public static final int CircleButton_cb_pressedRingWidth = 1;
        public static final int[] CircleImageView = new int[]{R.attr.border_color_, R.attr.border_width_};
        public static final int CircleImageView_border_color_ = 0;
        public static final int CircleImageView_border_width_ = 1;
        public static final int[] CustomTheme = new int[]{R.attr.gifMoviewViewStyle};
        public static final int CustomTheme_gifMoviewViewStyle = 0;
        public static final int[] GifMoviewView = new int[]{R.attr.gif, R.attr.paused};
        public static final int GifMoviewView_gif = 0;
        public static final int GifMoviewView_paused = 1;
        public static final int[] PagerSlidingTabStrip = new int[]{R.attr.dividerColor, R.attr.dividerPadding_, R.attr.indicatorColor, R.attr.indicatorHeight, R.attr.scrollOffset, R.attr.shouldExpand, R.attr.tabBackground, R.attr.tabPaddingLeftRight, R.attr.textAllCaps_, R.attr.underlineColor, R.attr.underlineHeight};
        public static final int PagerSlidingTabStrip_dividerColor = 0;
        public static final int PagerSlidingTabStrip_dividerPadding_ = 1;
        public static final int PagerSlidingTabStrip_indicatorColor = 2;
        public static final int PagerSlidingTabStrip_indicatorHeight = 3;
        public static final int PagerSlidingTabStrip_scrollOffset = 4;
        public static final int PagerSlidingTabStrip_shouldExpand = 5;
        public static final int PagerSlidingTabStrip_tabBackground = 6;
        public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 7;
        public static final int PagerSlidingTabStrip_textAllCaps_ = 8;
        public static final int PagerSlidingTabStrip_underlineColor = 9;
        public static final int PagerSlidingTabStrip_underlineHeight = 10;
        public static final int[] RoundedImageView = new int[]{16843037, R.attr.border_color, R.attr.border_width, R.attr.corner_radius, R.attr.mutate_background, R.attr.oval};
        public static final int RoundedImageView_android_scaleType = 0;
        public static final int RoundedImageView_border_color = 1;
        public static final int RoundedImageView_border_width = 2;
        public static final int RoundedImageView_corner_radius = 3;
        public static final int RoundedImageView_mutate_background = 4;
        public static final int RoundedImageView_oval = 5;
        public static final int[] StickyListHeadersListView = new int[]{16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, R.attr.hasStickyHeaders, R.attr.isDrawingListUnderStickyHeader, R.attr.stickyListHeadersListViewStyle};
        public static final int StickyListHeadersListView_android_cacheColorHint = 14;
        public static final int StickyListHeadersListView_android_choiceMode = 17;
        public static final int StickyListHeadersListView_android_clipToPadding = 8;
        public static final int StickyListHeadersListView_android_divider = 15;
        public static final int StickyListHeadersListView_android_dividerHeight = 16;
        public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
        public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
        public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
        public static final int StickyListHeadersListView_android_fastScrollEnabled = 18;
        public static final int StickyListHeadersListView_android_listSelector = 9;
        public static final int StickyListHeadersListView_android_overScrollMode = 19;
        public static final int StickyListHeadersListView_android_padding = 1;
        public static final int StickyListHeadersListView_android_paddingBottom = 5;
        public static final int StickyListHeadersListView_android_paddingLeft = 2;
        public static final int StickyListHeadersListView_android_paddingRight = 4;
        public static final int StickyListHeadersListView_android_paddingTop = 3;
        public static final int StickyListHeadersListView_android_requiresFadingEdge = 21;
        public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
        public static final int StickyListHeadersListView_android_scrollbars = 6;
        public static final int StickyListHeadersListView_android_scrollingCache = 12;
        public static final int StickyListHeadersListView_android_stackFromBottom = 11;
        public static final int StickyListHeadersListView_android_transcriptMode = 13;
        public static final int StickyListHeadersListView_hasStickyHeaders = 22;
        public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 23;
        public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 24;

        private styleable() {}
    }
}
