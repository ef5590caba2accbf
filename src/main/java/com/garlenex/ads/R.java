package com.garlenex.ads;

public final class R {
  private R() {}

  public static final class attr {
    public static int adsbuttonColor = 2130903087;

    private attr() {}
  }

  public static final class color {
    public static int Adscolor = 2131034112;

    public static int ads_bg = 2131034140;

    public static int black = 2131034147;

    public static int button_active = 2131034158;

    public static int card_color = 2131034163;

    public static int circle_selected = 2131034168;

    public static int circle_unselected = 2131034169;

    public static int clicknotActove = 2131034170;

    public static int dark_grey = 2131034182;

    public static int dialogtxt = 2131034222;

    public static int grey = 2131034232;

    public static int greybg = 2131034233;

    public static int light = 2131034236;

    public static int light_green = 2131034237;

    public static int light_green2 = 2131034238;

    public static int light_txt = 2131034239;

    public static int main_color = 2131034677;

    public static int red = 2131034913;

    public static int screen_bg = 2131034916;

    public static int sub_color = 2131034922;

    public static int text_color_green = 2131034929;

    public static int textcolor2 = 2131034930;

    public static int txt_color = 2131034933;

    public static int white = 2131034934;

    private color() {}
  }

  public static final class drawable {
    public static int ads_action_btn = 2131165335;

    public static int ads_action_btn2 = 2131165336;

    public static int ads_action_btn2_orange = 2131165337;

    public static int ads_action_light_green_btn = 2131165338;

    public static int black_outline = 2131165351;

    public static int black_outline_button = 2131165352;

    public static int green_outline_button = 2131165413;

    public static int green_outlinewe = 2131165414;

    public static int grey_outline = 2131165417;

    public static int group_1 = 2131165418;

    public static int ic_launcher_background = 2131165437;

    public static int ic_launcher_foreground = 2131165438;

    public static int rounded_bg = 2131165554;

    public static int rounded_bg2 = 2131165555;

    public static int top_rounded = 2131165576;

    public static int yellow_bg = 2131165590;

    private drawable() {}
  }

  public static final class id {
    public static int ad = 2131230792;

    public static int adContainer = 2131230793;

    public static int adContainer1 = 2131230794;

    public static int adContainer2 = 2131230795;

    public static int adContainer3 = 2131230796;

    public static int adContainer4 = 2131230797;

    public static int adContainer5 = 2131230798;

    public static int adContainer6 = 2131230799;

    public static int adContainere1 = 2131230800;

    public static int adContainere2 = 2131230801;

    public static int adContainers = 2131230802;

    public static int ad_advertiser = 2131230804;

    public static int ad_app_icon = 2131230805;

    public static int ad_body = 2131230808;

    public static int ad_call_to_action = 2131230809;

    public static int ad_call_to_actionn = 2131230810;

    public static int ad_call_to_actions = 2131230811;

    public static int ad_call_to_actiosn = 2131230812;

    public static int ad_headline = 2131230813;

    public static int ad_layout = 2131230814;

    public static int ad_media = 2131230815;

    public static int ad_media_bg = 2131230816;

    public static int ad_price = 2131230817;

    public static int ad_root = 2131230818;

    public static int ad_stars = 2131230820;

    public static int ad_store = 2131230821;

    public static int ad_view = 2131230822;

    public static int animV = 2131230835;

    public static int bannerAdLayout = 2131230852;

    public static int bannerAdLayoutinline = 2131230853;

    public static int banner_container = 2131230854;

    public static int bg_card = 2131230862;

    public static int cancel_button = 2131230891;

    public static int constraintLayout = 2131230921;

    public static int constraintLayout2 = 2131230922;

    public static int constraintLayout3 = 2131230923;

    public static int constraintLayout4 = 2131230924;

    public static int detail_layout = 2131230960;

    public static int exit_button = 2131231009;

    public static int layout = 2131231112;

    public static int linearL = 2131231121;

    public static int loadingTxt = 2131231128;

    public static int native_ad_cv = 2131231210;

    public static int s = 2131231313;

    public static int shimmer1 = 2131231348;

    public static int shimmer2 = 2131231349;

    public static int shimmer3 = 2131231350;

    public static int shimmer4 = 2131231351;

    public static int shimmer5 = 2131231352;

    public static int shimmer6 = 2131231353;

    public static int shimmerBanner = 2131231354;

    public static int shimmerExit1 = 2131231355;

    public static int shimmerExit2 = 2131231356;

    public static int shimmerInline = 2131231357;

    public static int shimmers = 2131231359;

    public static int shimmmmer = 2131231360;

    public static int small_banner_layout = 2131231378;

    public static int textView = 2131231432;

    public static int textView3 = 2131231444;

    private id() {}
  }

  public static final class layout {
    public static int banner_layout = 2131427377;

    public static int banner_main_layout = 2131427378;

    public static int content_medium_native_ad = 2131427381;

    public static int exit_native1_adcontent = 2131427406;

    public static int exit_native1_adcontent_layout = 2131427407;

    public static int exit_native1_adcontent_shimmer = 2131427408;

    public static int exit_native2_adcontent = 2131427409;

    public static int exit_native2_layout = 2131427410;

    public static int exit_native2_shimmer = 2131427411;

    public static int exit_native_1 = 2131427412;

    public static int exit_native_2 = 2131427413;

    public static int full_native = 2131427431;

    public static int full_native_shimmer = 2131427432;

    public static int full_screen_native_layout = 2131427433;

    public static int inline_banner = 2131427437;

    public static int inline_banner_shimmer = 2131427438;

    public static int load_ad_dialog = 2131427443;

    public static int medium_native_ad_shimmer = 2131427463;

    public static int native1 = 2131427497;

    public static int native1_layout = 2131427498;

    public static int native1_shimmer = 2131427499;

    public static int native2 = 2131427500;

    public static int native2_layout = 2131427501;

    public static int native2_shimmer = 2131427502;

    public static int native3 = 2131427503;

    public static int native3_layout = 2131427504;

    public static int native3_shimmer = 2131427505;

    public static int native4 = 2131427506;

    public static int native4_layout = 2131427507;

    public static int native4_shimmer = 2131427508;

    public static int native5 = 2131427509;

    public static int native5_layout = 2131427510;

    public static int native5_shimmer = 2131427511;

    public static int native6 = 2131427512;

    public static int native6_layout = 2131427513;

    public static int native6_shimmer = 2131427514;

    public static int shimmer_small_banner_ad = 2131427540;

    public static int small_native = 2131427541;

    public static int small_native_layout = 2131427542;

    public static int small_native_shimmer = 2131427543;

    private layout() {}
  }

  public static final class string {
    public static int app_name = 2131886131;

    public static int are_you_to_exit = 2131886133;

    public static int exit_app = 2131886203;

    public static int install = 2131886232;

    public static int loading = 2131886237;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_Ads = 2131951691;

    public static int MyRounded_MaterialComponents_Bottom = 2131951929;

    public static int MyRounded_MaterialComponents_MaterialAlertDialog = 2131951930;

    public static int ShapeAppearanceOverlay_App_CustomDialog_Bottom = 2131952006;

    public static int ShapeAppearanceOverlay_App_CustomDialog_Rounded = 2131952007;

    public static int Theme_Ads = 2131952152;

    public static int adsbuttonColor = 2131952759;

    private style() {}
  }
}
