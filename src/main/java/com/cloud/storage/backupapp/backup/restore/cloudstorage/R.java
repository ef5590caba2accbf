package com.cloud.storage.backupapp.backup.restore.cloudstorage;

public final class R {

    public static final class anim {
        public static int side_slide = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034147;
        public static int deal = 2131034183;
        public static int dullbg = 2131034227;
        public static int grey = 2131034232;
        public static int main = 2131034675;
        public static int main2 = 2131034676;
        public static int maindull = 2131034678;
        public static int orange = 2131034901;
        public static int orangedull = 2131034902;
        public static int premium = 2131034903;
        public static int purple = 2131034912;
        public static int red = 2131034913;
        public static int stroke = 2131034921;
        public static int white = 2131034934;
        public static int yellow = 2131034935;

        private color() {
        }
    }

    public static final class drawable {
        public static int account_bg = 2131165331;
        public static int arbic = 2131165340;
        public static int back = 2131165343;
        public static int banner1 = 2131165344;
        public static int baseline_add_circle_24 = 2131165345;
        public static int bg_outline = 2131165346;
        public static int bg_popup = 2131165347;
        public static int bg_setting = 2131165348;
        public static int bg_splash = 2131165349;
        public static int bg_top_round = 2131165350;
        public static int blue_btn = 2131165353;
        public static int blue_rounded = 2131165354;
        public static int blue_top = 2131165355;
        public static int checked_selector = 2131165364;
        public static int chinese = 2131165365;
        public static int clarity_language_solid = 2131165366;
        public static int close = 2131165367;
        public static int cloud_audio = 2131165368;
        public static int cloud_btn = 2131165369;
        public static int cloud_docs = 2131165370;
        public static int cloud_home = 2131165371;
        public static int cloud_img = 2131165372;
        public static int cloud_video = 2131165373;
        public static int dashboard_img = 2131165393;
        public static int delete = 2131165394;
        public static int docs = 2131165400;
        public static int download = 2131165401;
        public static int dsboard_video = 2131165402;
        public static int dshboard_docs = 2131165403;
        public static int dshbord_audio = 2131165404;
        public static int dullbg = 2131165405;
        public static int edt_bg_white = 2131165406;
        public static int france = 2131165407;
        public static int german = 2131165408;
        public static int google = 2131165409;
        public static int greek = 2131165412;
        public static int green_tick = 2131165415;
        public static int greenbanner = 2131165416;
        public static int guest = 2131165419;
        public static int hindi = 2131165420;
        public static int home = 2131165421;
        public static int home_btn = 2131165422;
        public static int hot = 2131165423;
        public static int ic_crown = 2131165433;
        public static int ic_docs = 2131165434;
        public static int ic_human = 2131165435;
        public static int ic_launcher_background = 2131165437;
        public static int ic_launcher_foreground = 2131165438;
        public static int ic_music = 2131165446;
        public static int ic_video = 2131165451;
        public static int icon = 2131165452;
        public static int indicatorss = 2131165454;
        public static int indonesian = 2131165455;
        public static int italian = 2131165456;
        public static int jananese = 2131165457;
        public static int korean = 2131165458;
        public static int logout = 2131165459;
        public static int mydownloads = 2131165518;
        public static int newpremiumbg = 2131165520;
        public static int next = 2131165521;
        public static int no_data_found = 2131165522;
        public static int no_doc = 2131165523;
        public static int nopermission = 2131165524;
        public static int oneee = 2131165540;
        public static int orange_btn = 2131165541;
        public static int orangebanner = 2131165542;
        public static int outline_blackdull = 2131165543;
        public static int outline_purple = 2131165544;
        public static int pakistan = 2131165545;
        public static int plus = 2131165546;
        public static int portaguese = 2131165547;
        public static int premium = 2131165548;
        public static int preview = 2131165549;
        public static int privacyplicy = 2131165550;
        public static int purple = 2131165551;
        public static int rate_us = 2131165552;
        public static int red_btn = 2131165553;
        public static int rounded_bg = 2131165554;
        public static int rounded_blue = 2131165556;
        public static int rounded_card = 2131165557;
        public static int rounded_white = 2131165558;
        public static int russia = 2131165559;
        public static int search = 2131165560;
        public static int setting_btn = 2131165561;
        public static int settings_ic = 2131165562;
        public static int shape_rectangle_round = 2131165563;
        public static int share_ic = 2131165564;
        public static int simple = 2131165565;
        public static int splash_iccc = 2131165566;
        public static int ss = 2131165567;
        public static int tab_selected = 2131165568;
        public static int tab_selector = 2131165569;
        public static int tab_unselected = 2131165570;
        public static int thai = 2131165572;
        public static int threee = 2131165573;
        public static int transparent = 2131165577;
        public static int turkish = 2131165578;
        public static int twooo = 2131165579;
        public static int uk = 2131165580;
        public static int unchecked_selector2 = 2131165581;
        public static int unchecked_selector3 = 2131165582;
        public static int upload = 2131165583;
        public static int video_indicator = 2131165584;
        public static int vietnam = 2131165585;
        public static int walkthrough = 2131165586;
        public static int wk1 = 2131165587;
        public static int wk2 = 2131165588;
        public static int wk3 = 2131165589;

        private drawable() {
        }
    }

    public static final class id {
        public static int adContainer = 2131230793;
        public static int adContainers = 2131230802;
        public static int adContainersd = 2131230803;
        public static int ad_advertiser = 2131230804;
        public static int ad_app_icon = 2131230805;
        public static int ad_attribute = 2131230806;
        public static int ad_attribution = 2131230807;
        public static int ad_body = 2131230808;
        public static int ad_call_to_action = 2131230809;
        public static int ad_headline = 2131230813;
        public static int ad_media = 2131230815;
        public static int ad_roots = 2131230819;
        public static int ad_stars = 2131230820;
        public static int addTv = 2131230824;
        public static int adrelative = 2131230827;
        public static int back = 2131230849;
        public static int backbtn = 2131230850;
        public static int banner = 2131230851;
        public static int basic = 2131230857;
        public static int bottom_bar = 2131230865;
        public static int btnNext = 2131230876;
        public static int btn_audio = 2131230877;
        public static int btn_back = 2131230878;
        public static int btn_docs = 2131230879;
        public static int btn_images = 2131230880;
        public static int btn_no_p = 2131230881;
        public static int btn_requestPermission = 2131230882;
        public static int btn_videos = 2131230883;
        public static int btn_yes_p = 2131230884;
        public static int btndone = 2131230885;
        public static int cancelUploadBtn = 2131230889;
        public static int card = 2131230892;
        public static int cardView = 2131230893;
        public static int checkbox = 2131230903;
        public static int checked = 2131230904;
        public static int circularProgressBar = 2131230907;
        public static int close = 2131230912;
        public static int close_btn = 2131230913;
        public static int cloudFragment = 2131230915;
        public static int cloud_btn = 2131230916;
        public static int constraintLayout = 2131230921;
        public static int constraintLayout3 = 2131230923;
        public static int constraintLayout4 = 2131230924;
        public static int constraintLayout5 = 2131230925;
        public static int country_list_recyclerview = 2131230935;
        public static int data = 2131230942;
        public static int dele = 2131230950;
        public static int delete = 2131230951;
        public static int desc = 2131230954;
        public static int dfdf = 2131230966;
        public static int download = 2131230975;
        public static int downloads = 2131230976;
        public static int drawer_layout = 2131230985;
        public static int editText = 2131230992;
        public static int etName = 2131231007;
        public static int frameLayout = 2131231032;
        public static int getstarted = 2131231035;
        public static int getstartedGuest = 2131231036;
        public static int home_btn = 2131231056;
        public static int ibTv2 = 2131231060;
        public static int icon = 2131231061;
        public static int icon_cloud = 2131231062;
        public static int icon_mobile = 2131231064;
        public static int icon_settings = 2131231066;
        public static int imageView = 2131231071;
        public static int imageView11 = 2131231072;
        public static int imageView12 = 2131231073;
        public static int imageView13 = 2131231074;
        public static int imageView15 = 2131231075;
        public static int imageView15ss = 2131231076;
        public static int imageView1ss = 2131231077;
        public static int imageView2 = 2131231078;
        public static int imageView3 = 2131231079;
        public static int imageView4 = 2131231080;
        public static int imageView4s = 2131231081;
        public static int imageView5 = 2131231082;
        public static int imageView55 = 2131231083;
        public static int imageView56 = 2131231084;
        public static int imageView56ss = 2131231085;
        public static int imageView5pr = 2131231086;
        public static int imageView5prss = 2131231087;
        public static int imageView66 = 2131231088;
        public static int imageView66s = 2131231089;
        public static int imageView7 = 2131231090;
        public static int imageView8 = 2131231091;
        public static int imageView9 = 2131231092;
        public static int imageViews = 2131231093;
        public static int img = 2131231094;
        public static int imgdownloads = 2131231095;
        public static int language = 2131231110;
        public static int linearLayout = 2131231122;
        public static int linearLayout4 = 2131231123;
        public static int linearLayout5 = 2131231124;
        public static int linearLayout6 = 2131231125;
        public static int login_illus = 2131231130;
        public static int logout = 2131231131;
        public static int main = 2131231138;
        public static int main_graph = 2131231140;
        public static int materialCardView = 2131231145;
        public static int materialCardView2 = 2131231146;
        public static int materialRadioButton = 2131231147;
        public static int mydownloads = 2131231204;
        public static int mydownloadsss = 2131231205;
        public static int name = 2131231206;
        public static int nativeBanner = 2131231207;
        public static int nativeShimmerLayout = 2131231208;
        public static int nativeShimmerView = 2131231209;
        public static int native_ad_cv = 2131231210;
        public static int nav_host_fragment = 2131231212;
        public static int noLanguageTv = 2131231224;
        public static int noRecent = 2131231225;
        public static int no_Img = 2131231228;
        public static int no_img = 2131231229;
        public static int no_music = 2131231230;
        public static int no_video = 2131231231;
        public static int notxt = 2131231238;
        public static int onBoardingTabLayout = 2131231245;
        public static int onBoardingViewPager = 2131231246;
        public static int parent = 2131231268;
        public static int parentLayout = 2131231269;
        public static int percentage = 2131231278;
        public static int phoneFragment = 2131231279;
        public static int platinum = 2131231281;
        public static int premium = 2131231284;
        public static int preview = 2131231286;
        public static int privacy = 2131231287;
        public static int profile = 2131231288;
        public static int progress = 2131231289;
        public static int progressLinearDeterminate = 2131231290;
        public static int progress_bar = 2131231291;
        public static int rate = 2131231296;
        public static int recyclerView = 2131231299;
        public static int recyclerview = 2131231300;
        public static int save = 2131231314;
        public static int scrollView2 = 2131231324;
        public static int search = 2131231326;
        public static int search_edt = 2131231332;
        public static int selectall = 2131231340;
        public static int settingsFragment = 2131231343;
        public static int settings_btn = 2131231344;
        public static int share = 2131231345;
        public static int shimmerView = 2131231358;
        public static int shimmmmers = 2131231361;
        public static int size = 2131231371;
        public static int splashItem = 2131231387;
        public static int tabLayout = 2131231410;
        public static int textView = 2131231432;
        public static int textView00 = 2131231433;
        public static int textView10 = 2131231434;
        public static int textView11 = 2131231435;
        public static int textView12 = 2131231436;
        public static int textView13 = 2131231437;
        public static int textView14 = 2131231438;
        public static int textView15 = 2131231439;
        public static int textView16 = 2131231440;
        public static int textView16s = 2131231441;
        public static int textView1s6 = 2131231442;
        public static int textView2 = 2131231443;
        public static int textView3 = 2131231444;
        public static int textView4 = 2131231445;
        public static int textView6 = 2131231446;
        public static int textView7 = 2131231447;
        public static int textView7ss = 2131231448;
        public static int textView8 = 2131231449;
        public static int textView9 = 2131231450;
        public static int textView9aa = 2131231451;
        public static int title = 2131231463;
        public static int titleLogin = 2131231465;
        public static int tutImg = 2131231486;
        public static int tut_des = 2131231487;
        public static int tut_headerName = 2131231488;
        public static int tvSkip = 2131231489;
        public static int txt_six = 2131231490;
        public static int txtmonth = 2131231491;
        public static int txtprice = 2131231492;
        public static int upgrade = 2131231497;
        public static int upgradess = 2131231498;
        public static int upload = 2131231499;
        public static int usedspace = 2131231501;
        public static int user_img = 2131231502;
        public static int videoindicator = 2131231506;
        public static int viewPager = 2131231507;
        public static int view_pager = 2131231509;
        public static int view_permission = 2131231510;
        public static int walkth = 2131231518;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_docs_data = 2131427357;
        public static int activity_downloaded_data = 2131427358;
        public static int activity_free_trail = 2131427359;
        public static int activity_get_started = 2131427360;
        public static int activity_guest_profile = 2131427361;
        public static int activity_home = 2131427362;
        public static int activity_images = 2131427363;
        public static int activity_languages = 2131427364;
        public static int activity_login = 2131427365;
        public static int activity_main = 2131427366;
        public static int activity_music_data = 2131427367;
        public static int activity_on_boarding = 2131427368;
        public static int activity_premium = 2131427369;
        public static int activity_upload_progress = 2131427370;
        public static int activity_video_data = 2131427371;
        public static int ad_loader_dialog = 2131427372;
        public static int banner1 = 2131427374;
        public static int banner2 = 2131427375;
        public static int banner3 = 2131427376;
        public static int dialog_loading = 2131427403;
        public static int download_dialog = 2131427404;
        public static int fragment_audio = 2131427414;
        public static int fragment_cloud = 2131427415;
        public static int fragment_cloud_main = 2131427416;
        public static int fragment_docs = 2131427417;
        public static int fragment_downloaded_docs = 2131427418;
        public static int fragment_downloaded_images = 2131427419;
        public static int fragment_downloaded_music = 2131427420;
        public static int fragment_downloaded_videos = 2131427421;
        public static int fragment_exit_dialog = 2131427422;
        public static int fragment_first = 2131427423;
        public static int fragment_full_native_ad = 2131427424;
        public static int fragment_images = 2131427425;
        public static int fragment_phone = 2131427426;
        public static int fragment_second = 2131427427;
        public static int fragment_settings = 2131427428;
        public static int fragment_third = 2131427429;
        public static int fragment_videos = 2131427430;
        public static int image_item = 2131427434;
        public static int item_linear_cloud = 2131427439;
        public static int layout_country_item = 2131427440;
        public static int layout_native_ads = 2131427441;
        public static int layout_native_shimmer = 2131427442;
        public static int music_docs_item = 2131427496;
        public static int native_main = 2131427515;
        public static int permission_dialog = 2131427532;
        public static int premium_popup = 2131427533;
        public static int progress_dialog = 2131427534;
        public static int progress_item = 2131427535;
        public static int video_item = 2131427547;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int main_graph = 2131689473;

        private navigation() {
        }
    }

    public static final class raw {
        public static int ad_loading_animation = 2131820544;
        public static int amplifyconfiguration = 2131820545;
        public static int awsconfiguration = 2131820546;
        public static int load_splash = 2131820551;
        public static int loading = 2131820552;
        public static int prestart = 2131820553;
        public static int prrremium = 2131820554;

        private raw() {
        }
    }

    public static final class string {
        public static int Onboarding_full_native_id = 2131886080;
        public static int Onboarding_native_id = 2131886081;
        public static int _0_of_storage = 2131886082;
        public static int _10_99_usd = 2131886083;
        public static int _20_off = 2131886084;
        public static int _2_days = 2131886085;
        public static int _3_day_free_trail_then_subscrption_will_auto_renews_cancel_anytime_via_google_play = 2131886086;
        public static int _3_days = 2131886087;
        public static int _50gb_storage = 2131886088;
        public static int admob_banner = 2131886116;
        public static int admob_open_app = 2131886117;
        public static int admob_open_app_Resume = 2131886118;
        public static int ads_free = 2131886119;
        public static int all_files = 2131886120;
        public static int allow = 2131886122;
        public static int allow_permission = 2131886123;
        public static int app_id = 2131886130;
        public static int app_name = 2131886131;
        public static int audios = 2131886134;
        public static int audiosbtn_inter = 2131886135;
        public static int cancel = 2131886149;
        public static int cancel_desc = 2131886150;
        public static int cancel_upload = 2131886151;
        public static int cloud = 2131886156;
        public static int cloud_btn_inter = 2131886157;
        public static int cloud_storage = 2131886158;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886159;
        public static int continue_with_basic_plan = 2131886178;
        public static int continuess = 2131886179;
        public static int country_list = 2131886182;
        public static int default_web_client_id = 2131886184;
        public static int delete = 2131886185;
        public static int delete_account = 2131886186;
        public static int delete_desc = 2131886187;
        public static int docs = 2131886191;
        public static int docsbtn_inter = 2131886192;
        public static int documents = 2131886193;
        public static int done = 2131886194;
        public static int download = 2131886195;
        public static int downloads = 2131886196;
        public static int enter_name = 2131886197;
        public static int experience = 2131886204;
        public static int files = 2131886216;
        public static int gcm_defaultSenderId = 2131886217;
        public static int get_full_access_to_all_premium_features_from_today = 2131886218;
        public static int get_started = 2131886219;
        public static int google_api_key = 2131886220;
        public static int google_app_id = 2131886221;
        public static int google_crash_reporting_api_key = 2131886222;
        public static int google_storage_bucket = 2131886223;
        public static int hello_blank_fragment = 2131886224;
        public static int hot_deal = 2131886226;
        public static int how_your_free_3_day_trial_works = 2131886227;
        public static int images = 2131886229;
        public static int imagesbtn_inter = 2131886230;
        public static int inter_getStarted = 2131886233;
        public static int items = 2131886235;
        public static int language_native_id = 2131886236;
        public static int loading_ad = 2131886238;
        public static int loading_data_please_wait = 2131886239;
        public static int local = 2131886240;
        public static int login_as_guest = 2131886242;
        public static int login_with_google = 2131886243;
        public static int logout = 2131886244;
        public static int logout_desc = 2131886245;
        public static int monthly_unlimited = 2131886287;
        public static int more_storage = 2131886288;
        public static int most_popular = 2131886289;
        public static int myDownloadsbtn_inter = 2131886352;
        public static int my_files = 2131886353;
        public static int need_more_storage = 2131886359;
        public static int need_storage = 2131886360;
        public static int next = 2131886361;
        public static int no = 2131886362;
        public static int no_ads = 2131886363;
        public static int no_audio_found = 2131886364;
        public static int no_docs_found = 2131886365;
        public static int no_images_files_s_are_uploaded_yet = 2131886366;
        public static int no_images_found = 2131886367;
        public static int no_language_found = 2131886368;
        public static int no_video_found = 2131886369;
        public static int of_storage = 2131886373;
        public static int onBoarding_done = 2131886382;
        public static int permission_description = 2131886389;
        public static int permission_not_allowed = 2131886390;
        public static int phone_btn_inter = 2131886391;
        public static int phone_storage = 2131886392;
        public static int photos = 2131886393;
        public static int please_wait_an_ad_is_expected = 2131886397;
        public static int premim = 2131886398;
        public static int premium = 2131886399;
        public static int premium_plan = 2131886400;
        public static int premium_txt = 2131886401;
        public static int premiumplan = 2131886402;
        public static int pri = 2131886403;
        public static int privacy_policy = 2131886404;
        public static int priw = 2131886405;
        public static int priw2 = 2131886406;
        public static int profile = 2131886407;
        public static int project_id = 2131886408;
        public static int quick_backup = 2131886409;
        public static int rate_us = 2131886410;
        public static int recomended = 2131886411;
        public static int save = 2131886419;
        public static int search_language = 2131886420;
        public static int secure_your_data_with_us = 2131886426;
        public static int see_plans = 2131886427;
        public static int see_premium_plans = 2131886428;
        public static int select_all = 2131886429;
        public static int select_files = 2131886430;
        public static int select_language = 2131886431;
        public static int selected_items = 2131886432;
        public static int setting_native_id = 2131886433;
        public static int settings = 2131886434;
        public static int share = 2131886435;
        public static int skip = 2131886439;
        public static int subscribe = 2131886441;
        public static int the_trail_will_turn_into_a_paid_subscription_cancel_anytime_earlier = 2131886442;
        public static int this_action_may_contain_ad = 2131886443;
        public static int this_is_not_your = 2131886444;
        public static int today_full_access = 2131886445;
        public static int unlimited = 2131886446;
        public static int unlimited_storage = 2131886447;
        public static int unlimited_txt = 2131886448;
        public static int unlimitedplan = 2131886449;
        public static int upgrade = 2131886450;
        public static int upload = 2131886451;
        public static int uploading = 2131886452;
        public static int uploading_done_inter = 2131886453;
        public static int videos = 2131886455;
        public static int videosbtn_inter = 2131886456;
        public static int walkthrough = 2131886457;
        public static int what_we_offer = 2131886460;
        public static int with_special_perks_only_for_you = 2131886461;
        public static int wk1 = 2131886462;
        public static int wk12 = 2131886463;
        public static int wk3 = 2131886464;
        public static int wktxt1 = 2131886465;
        public static int wktxt2 = 2131886466;
        public static int wktxt3 = 2131886467;
        public static int yes = 2131886468;
        public static int you_have_used = 2131886469;
        public static int you_ll_get_a_reminder_that_trial_is_about_to_end = 2131886470;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_NewQuintCloudApp = 2131951737;
        public static int CornerSize50Percent = 2131951908;
        public static int Theme_NewQuintCloudApp = 2131952260;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;
        public static int file_paths = 2132082691;

        private xml() {
        }
    }

    private R() {
    }
}
