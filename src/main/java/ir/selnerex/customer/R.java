package ir.selnerex.customer;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130771996;

    public static int fade_out = 2130771997;

    public static int popupwindows = 2130772018;
  }

  public static final class animator {
    private animator() {}

    public static int fade_in = 2130837507;

    public static int fade_out = 2130837508;
  }

  public static final class color {
    private color() {}

    public static int background_Image_tint = 2131099677;

    public static int background_green_image_tint = 2131099680;

    public static int black = 2131099683;

    public static int blacks = 2131099684;

    public static int blue = 2131099685;

    public static int colorAccent = 2131099700;

    public static int colorPrimary = 2131099701;

    public static int colorPrimaryDark = 2131099702;

    public static int color_gray_green = 2131099703;

    public static int color_transparent = 2131099704;

    public static int color_white = 2131099705;

    public static int desired_color = 2131099755;

    public static int fontColor = 2131099770;

    public static int fontColorLight = 2131099771;

    public static int fontColorLighter = 2131099772;

    public static int grayTextBackground = 2131099775;

    public static int green = 2131099776;

    public static int greenTextBackground = 2131099777;

    public static int ic_launcher_background = 2131099780;

    public static int lightGray = 2131099781;

    public static int purple_200 = 2131100447;

    public static int purple_500 = 2131100448;

    public static int purple_700 = 2131100449;

    public static int red = 2131100450;

    public static int tab_pressed_button = 2131100463;

    public static int tab_text_normal = 2131100464;

    public static int tab_text_pressed = 2131100465;

    public static int teal_200 = 2131100466;

    public static int teal_700 = 2131100467;

    public static int white = 2131100470;

    public static int white_transa = 2131100471;

    public static int whites = 2131100472;

    public static int whitet = 2131100473;
  }

  public static final class dimen {
    private dimen() {}

    public static int activity_horizontal_margin = 2131165265;

    public static int activity_margin = 2131165266;

    public static int activity_vertical_margin = 2131165267;

    public static int appbar_padding = 2131165268;

    public static int appbar_padding_top = 2131165269;

    public static int avatar_margin = 2131165271;

    public static int default_collapsed_image_size = 2131165284;

    public static int default_collapsed_padding = 2131165285;

    public static int default_collapsed_text_size = 2131165286;

    public static int default_expanded_image_size = 2131165287;

    public static int default_expanded_padding = 2131165288;

    public static int default_expanded_text_size = 2131165289;

    public static int fab_margin = 2131165375;

    public static int item_decoration = 2131165386;

    public static int list_item_spacing = 2131165390;

    public static int list_item_spacing_half = 2131165391;

    public static int main_screen_top_title_width = 2131165780;

    public static int stroke_width = 2131166039;

    public static int top_head_background_height = 2131166048;

    public static int top_head_height = 2131166049;
  }

  public static final class drawable {
    private drawable() {}

    public static int back = 2131230841;

    public static int baseline_person_24 = 2131230842;

    public static int blue_status_border = 2131230843;

    public static int border = 2131230844;

    public static int border_spinner = 2131230845;

    public static int button = 2131230854;

    public static int button_enable = 2131230855;

    public static int button_normal = 2131230856;

    public static int button_pressed = 2131230857;

    public static int clikable_background = 2131230858;

    public static int delivery = 2131230880;

    public static int done = 2131230886;

    public static int dotline = 2131230887;

    public static int drop_down = 2131230888;

    public static int edit_text_border = 2131230889;

    public static int edit_text_border_error = 2131230890;

    public static int error_image = 2131230891;

    public static int featured_seasonal_and_gifts_24px = 2131230971;

    public static int gray_non_radius_border = 2131230974;

    public static int gray_status_border = 2131230975;

    public static int gray_status_border_teen = 2131230976;

    public static int ic_about = 2131230977;

    public static int ic_action_app_registration = 2131230978;

    public static int ic_action_search = 2131230979;

    public static int ic_action_warning = 2131230980;

    public static int ic_back_24 = 2131230982;

    public static int ic_back_r = 2131230983;

    public static int ic_call = 2131230984;

    public static int ic_close = 2131230993;

    public static int ic_comment = 2131230994;

    public static int ic_decrease = 2131230995;

    public static int ic_delivery = 2131230996;

    public static int ic_down = 2131230997;

    public static int ic_drag_handle = 2131230998;

    public static int ic_error = 2131230999;

    public static int ic_exit = 2131231000;

    public static int ic_filter = 2131231001;

    public static int ic_go = 2131231002;

    public static int ic_help = 2131231003;

    public static int ic_home_black_24dp = 2131231004;

    public static int ic_increase = 2131231005;

    public static int ic_instagram = 2131231006;

    public static int ic_instagram24 = 2131231007;

    public static int ic_list = 2131231009;

    public static int ic_location = 2131231010;

    public static int ic_login = 2131231011;

    public static int ic_money = 2131231015;

    public static int ic_nosignal = 2131231020;

    public static int ic_notifications_black_24dp = 2131231021;

    public static int ic_register = 2131231022;

    public static int ic_shortcut_keyboard_arrow_down = 2131231024;

    public static int ic_shortcut_motorcycle = 2131231025;

    public static int ic_store = 2131231026;

    public static int image_border = 2131231028;

    public static int instagram = 2131231030;

    public static int line_bottom = 2131231031;

    public static int loader = 2131231032;

    public static int logo = 2131231033;

    public static int logofa = 2131231034;

    public static int nested_scrool_background = 2131231094;

    public static int noimage = 2131231095;

    public static int orange_status_border = 2131231109;

    public static int phone_enabled_24px = 2131231110;

    public static int rating_star_free = 2131231111;

    public static int rating_star_full = 2131231112;

    public static int red_star = 2131231113;

    public static int restaurant = 2131231114;

    public static int ripple_background = 2131231115;

    public static int rounded_background = 2131231116;

    public static int rounded_border = 2131231117;

    public static int rounded_button = 2131231118;

    public static int rounded_corner_background = 2131231119;

    public static int rounded_corner_blue = 2131231120;

    public static int rounded_corner_gray = 2131231121;

    public static int rounded_corner_green = 2131231122;

    public static int rounded_corner_light = 2131231123;

    public static int rounded_corner_red = 2131231124;

    public static int rounded_corner_white = 2131231125;

    public static int search_box_bg = 2131231126;

    public static int search_button_background = 2131231127;

    public static int splash = 2131231128;

    public static int splash_screen = 2131231129;

    public static int star_empty = 2131231130;

    public static int star_full = 2131231131;

    public static int tab_background = 2131231132;

    public static int tab_button_left_pressed = 2131231133;

    public static int tab_button_left_radius = 2131231134;

    public static int tab_button_normal = 2131231135;

    public static int tab_button_right_pressed = 2131231136;

    public static int tab_button_right_radius = 2131231137;

    public static int tab_button_selector_left = 2131231138;

    public static int tab_button_selector_right = 2131231139;

    public static int tab_button_text_selector = 2131231140;

    public static int tab_left_background = 2131231141;

    public static int tab_middle_background = 2131231142;

    public static int tab_right_background = 2131231143;

    public static int tab_selected_background = 2131231144;

    public static int tab_unselected_background = 2131231145;

    public static int text_background = 2131231147;

    public static int time_24 = 2131231148;

    public static int trophy_24px = 2131231151;

    public static int white_status_border = 2131231152;

    public static int white_status_bottom_border = 2131231153;
  }

  public static final class font {
    private font() {}

    public static int fonts = 2131296256;

    public static int sans = 2131296258;

    public static int sans_bold = 2131296259;

    public static int sans_light = 2131296260;

    public static int vazir = 2131296261;
  }

  public static final class id {
    private id() {}

    public static int accept_button = 2131361807;

    public static int address_linear = 2131361865;

    public static int address_name1 = 2131361866;

    public static int address_textview = 2131361867;

    public static int address_tv = 2131361868;

    public static int after_tv = 2131361871;

    public static int anim_toolbar = 2131361878;

    public static int animal_image = 2131361879;

    public static int animal_image1 = 2131361880;

    public static int animal_image2 = 2131361881;

    public static int animal_name = 2131361882;

    public static int animal_name0 = 2131361883;

    public static int animal_name1 = 2131361884;

    public static int animal_name2 = 2131361885;

    public static int animal_type = 2131361886;

    public static int animal_type0 = 2131361887;

    public static int animal_type02 = 2131361888;

    public static int animal_type1 = 2131361889;

    public static int animal_type2 = 2131361890;

    public static int app_bar = 2131361895;

    public static int app_bar_layout = 2131361896;

    public static int appbar = 2131361897;

    public static int arrive_button = 2131361899;

    public static int backButton = 2131361906;

    public static int big_image = 2131361912;

    public static int bodyEditText = 2131361914;

    public static int bottomAppBar = 2131361916;

    public static int bottom_sheet = 2131361917;

    public static int bottomline = 2131361919;

    public static int bottomline2 = 2131361920;

    public static int btn_submit = 2131361925;

    public static int button_back = 2131361927;

    public static int button_submit = 2131361928;

    public static int buttons_layout = 2131361929;

    public static int cancel_button = 2131361933;

    public static int cardView = 2131361934;

    public static int cardView_back = 2131361935;

    public static int card_slider = 2131361936;

    public static int clearIcon = 2131361950;

    public static int close_iv = 2131361955;

    public static int code_accept_button = 2131361957;

    public static int code_text = 2131361958;

    public static int comment_ed = 2131361960;

    public static int comment_status_text_view = 2131361961;

    public static int comment_textView = 2131361962;

    public static int confirm_comment_text_view = 2131361965;

    public static int confirm_provider_image_view = 2131361966;

    public static int container = 2131361968;

    public static int count_review_tv = 2131361975;

    public static int crd_view_image = 2131361978;

    public static int date_order_text = 2131361984;

    public static int decreaseFood = 2131361989;

    public static int decrease_button = 2131361990;

    public static int delegate_food_item = 2131361992;

    public static int delivery_progress_bar = 2131361993;

    public static int delivery_progress_text = 2131361994;

    public static int detail_order_recycler_view = 2131362002;

    public static int dragHandle = 2131362015;

    public static int edit_name_layout = 2131362026;

    public static int edit_text_comment = 2131362028;

    public static int email_login_form = 2131362031;

    public static int error_textView = 2131362038;

    public static int et_review = 2131362040;

    public static int et_search = 2131362041;

    public static int filter_iv = 2131362099;

    public static int fl_background = 2131362109;

    public static int foodCount = 2131362112;

    public static int foodId = 2131362113;

    public static int foodName = 2131362114;

    public static int food_id = 2131362115;

    public static int food_image_card = 2131362116;

    public static int food_info_linear = 2131362117;

    public static int food_order_count = 2131362118;

    public static int fragment_container = 2131362120;

    public static int fragment_container_group = 2131362121;

    public static int freeDeliveryText = 2131362123;

    public static int guideline = 2131362135;

    public static int header = 2131362136;

    public static int hesab_tv = 2131362138;

    public static int icon_iv = 2131362147;

    public static int image = 2131362152;

    public static int imageView_category = 2131362153;

    public static int image_view = 2131362154;

    public static int img_food_icon = 2131362155;

    public static int img_holder = 2131362156;

    public static int img_store_icon = 2131362157;

    public static int increaseFood = 2131362160;

    public static int increase_button = 2131362161;

    public static int instagram_iv = 2131362164;

    public static int item_count = 2131362169;

    public static int item_id = 2131362170;

    public static int item_name = 2131362171;

    public static int item_price = 2131362172;

    public static int iv_back = 2131362174;

    public static int lastName_text = 2131362178;

    public static int last_name_edit = 2131362179;

    public static int last_name_label = 2131362180;

    public static int last_name_layout = 2131362181;

    public static int layout_header = 2131362183;

    public static int lin_layout_address = 2131362189;

    public static int lin_layout_pay_method = 2131362190;

    public static int lin_layout_send_method = 2131362191;

    public static int lin_layout_time_send_method = 2131362192;

    public static int linear = 2131362195;

    public static int linear121 = 2131362196;

    public static int linear_comment = 2131362197;

    public static int linear_filter = 2131362198;

    public static int linear_provider_continu_buy = 2131362199;

    public static int linear_type_order = 2131362200;

    public static int list = 2131362201;

    public static int listView = 2131362203;

    public static int listView_areas = 2131362204;

    public static int list_view_area_cost = 2131362206;

    public static int list_view_area_name_tv = 2131362207;

    public static int lnrLytMeal = 2131362208;

    public static int loading = 2131362209;

    public static int login_btn = 2131362211;

    public static int login_button = 2131362212;

    public static int login_form = 2131362213;

    public static int logo_imageview = 2131362214;

    public static int menu_food_content_text = 2131362244;

    public static int menu_food_discount_text = 2131362245;

    public static int menu_food_fake_price_text = 2131362246;

    public static int menu_food_image = 2131362247;

    public static int menu_food_name_text = 2131362248;

    public static int menu_food_price_text = 2131362249;

    public static int menu_recyclerView = 2131362250;

    public static int min_cost_text = 2131362253;

    public static int mobile_navigation = 2131362255;

    public static int name_edit = 2131362287;

    public static int name_text = 2131362288;

    public static int nav_host_fragment_activity_main = 2131362290;

    public static int nav_item_about = 2131362292;

    public static int nav_item_call_us = 2131362293;

    public static int nav_item_change_info = 2131362294;

    public static int nav_item_exit = 2131362295;

    public static int nav_item_help = 2131362296;

    public static int nav_item_login = 2131362297;

    public static int nav_item_message_us = 2131362298;

    public static int nav_item_register = 2131362299;

    public static int nav_item_rewards = 2131362300;

    public static int nav_item_rewards2 = 2131362301;

    public static int nav_item_update = 2131362302;

    public static int nav_view = 2131362303;

    public static int navigation_dashboard = 2131362310;

    public static int navigation_group = 2131362311;

    public static int navigation_home = 2131362313;

    public static int navigation_orders = 2131362314;

    public static int need_login = 2131362315;

    public static int nestScrollView = 2131362316;

    public static int new_code_btn = 2131362320;

    public static int no_btn = 2131362323;

    public static int no_order = 2131362324;

    public static int no_support_cash = 2131362325;

    public static int not_now_btn = 2131362329;

    public static int number_order_textview = 2131362333;

    public static int order_button = 2131362352;

    public static int order_details_Innerlayout = 2131362353;

    public static int order_details_layout = 2131362354;

    public static int order_details_layout_place = 2131362355;

    public static int order_item = 2131362356;

    public static int order_number_text = 2131362357;

    public static int order_status_1_linear_layout = 2131362358;

    public static int order_status_2_linear_layout = 2131362359;

    public static int order_status_3_linear_layout = 2131362360;

    public static int order_status_4_linear_layout = 2131362361;

    public static int order_status_text_view = 2131362362;

    public static int order_time_text_view = 2131362363;

    public static int pay_button = 2131362376;

    public static int payk_delivery_type = 2131362377;

    public static int payk_price_text_view = 2131362378;

    public static int payment_comment_text_view = 2131362379;

    public static int payment_image_view = 2131362380;

    public static int percent_layout = 2131362383;

    public static int peygiri_button = 2131362384;

    public static int phoneNumber_text = 2131362385;

    public static int phone_number_tv = 2131362386;

    public static int preparing_comment_text_view = 2131362391;

    public static int preparing_provider_image_view = 2131362392;

    public static int privicy = 2131362394;

    public static int progress1 = 2131362395;

    public static int progressBar = 2131362396;

    public static int progress_bar = 2131362397;

    public static int progress_order_linear = 2131362400;

    public static int providerDiscountText = 2131362401;

    public static int providerImage = 2131362402;

    public static int providerNameText = 2131362403;

    public static int providerPreparationTime = 2131362404;

    public static int providerStatusText = 2131362405;

    public static int providerTypeText = 2131362406;

    public static int provider_button = 2131362407;

    public static int provider_count_rating = 2131362408;

    public static int provider_image = 2131362409;

    public static int provider_name = 2131362410;

    public static int provider_name11 = 2131362411;

    public static int provider_name_text = 2131362412;

    public static int provider_name_workaround = 2131362413;

    public static int radio_after = 2131362416;

    public static int radio_chash = 2131362417;

    public static int radio_fast = 2131362418;

    public static int radio_online = 2131362419;

    public static int radio_payk1 = 2131362420;

    public static int radio_payment = 2131362421;

    public static int radio_send_time = 2131362422;

    public static int rating_bar = 2131362423;

    public static int rating_bar_average = 2131362424;

    public static int recycleViewProvider = 2131362427;

    public static int recyclerSearchResults = 2131362428;

    public static int recyclerView = 2131362429;

    public static int recyclerViewBasket = 2131362430;

    public static int recyclerViewSuperMarkets = 2131362431;

    public static int recyclerView_categories = 2131362432;

    public static int recycler_view_reviews = 2131362433;

    public static int register_button = 2131362434;

    public static int retry_btn = 2131362437;

    public static int review_order_text = 2131362440;

    public static int rl_custom_layout = 2131362446;

    public static int save_button = 2131362450;

    public static int scroll = 2131362456;

    public static int search = 2131362461;

    public static int searchEditText = 2131362462;

    public static int searchView = 2131362463;

    public static int search_button = 2131362466;

    public static int search_recyclerView = 2131362472;

    public static int sendButton = 2131362478;

    public static int send_comment_text_view = 2131362479;

    public static int send_cost_text = 2131362480;

    public static int send_provider_image_view = 2131362481;

    public static int send_request_button = 2131362482;

    public static int shimmer_category_product = 2131362485;

    public static int shimmer_product = 2131362486;

    public static int shimmer_product_search = 2131362487;

    public static int shimmer_view_food = 2131362488;

    public static int shimmer_view_food_item = 2131362489;

    public static int shimmer_view_order_list = 2131362490;

    public static int shimmer_view_provider_list = 2131362491;

    public static int shimmer_view_supermarket_list = 2131362492;

    public static int show_basket_foods = 2131362497;

    public static int slagon_tv = 2131362501;

    public static int slider = 2131362503;

    public static int slider_layout = 2131362504;

    public static int slogan_text = 2131362507;

    public static int slogn_text = 2131362508;

    public static int sp_time = 2131362514;

    public static int status_layout = 2131362536;

    public static int status_linear = 2131362537;

    public static int status_order_text = 2131362538;

    public static int status_text = 2131362539;

    public static int store_name = 2131362541;

    public static int sum_cost_text = 2131362545;

    public static int sum_price_textView = 2131362546;

    public static int support = 2131362547;

    public static int swipeRefreshLayoutSuperMarkets = 2131362550;

    public static int swp_refresh_orders_list = 2131362551;

    public static int swp_refresh_provider_list = 2131362552;

    public static int tab_icon = 2131362554;

    public static int tab_layout = 2131362555;

    public static int tab_text = 2131362556;

    public static int tabs = 2131362557;

    public static int text = 2131362571;

    public static int textInputLayout = 2131362574;

    public static int textTitleSupermarkets = 2131362578;

    public static int textView = 2131362580;

    public static int textView2 = 2131362581;

    public static int textView3 = 2131362582;

    public static int textView_category_name = 2131362583;

    public static int text_dashboard = 2131362584;

    public static int text_phoneNumber = 2131362588;

    public static int text_view_average_rating = 2131362589;

    public static int text_view_comment = 2131362590;

    public static int text_view_order = 2131362591;

    public static int text_view_order_details = 2131362592;

    public static int text_view_ordered_foods = 2131362593;

    public static int text_view_rating = 2131362594;

    public static int text_view_review_date = 2131362595;

    public static int text_view_score = 2131362596;

    public static int text_view_user_name = 2131362597;

    public static int time_confirm_text_view = 2131362606;

    public static int time_payment_text_view = 2131362607;

    public static int time_preparing_text_view = 2131362608;

    public static int time_send_text_view = 2131362609;

    public static int time_text = 2131362610;

    public static int timer_text_view = 2131362611;

    public static int titleEditText = 2131362614;

    public static int title_supermarket = 2131362615;

    public static int toolbar = 2131362618;

    public static int toolbar_layout = 2131362619;

    public static int toolbar_title = 2131362620;

    public static int topMessage = 2131362622;

    public static int topline = 2131362625;

    public static int total_price_linear = 2131362626;

    public static int total_price_text = 2131362627;

    public static int total_price_textview = 2131362628;

    public static int tv_food_discount = 2131362641;

    public static int tv_food_name = 2131362642;

    public static int tv_food_price = 2131362643;

    public static int tv_food_provider = 2131362644;

    public static int tv_order_date = 2131362645;

    public static int tv_provider_name = 2131362646;

    public static int txt = 2131362647;

    public static int txt_area = 2131362648;

    public static int txt_input_title = 2131362649;

    public static int txt_reward_description = 2131362650;

    public static int txt_reward_description2 = 2131362651;

    public static int txt_reward_title = 2131362652;

    public static int txt_reward_title2 = 2131362653;

    public static int txt_update = 2131362654;

    public static int txt_version = 2131362655;

    public static int type_delivery_textView = 2131362656;

    public static int type_pay_textView = 2131362657;

    public static int type_time_textView = 2131362658;

    public static int videoView = 2131362665;

    public static int view_pager = 2131362668;

    public static int yes_btn = 2131362687;
  }

  public static final class layout {
    private layout() {}

    public static int activity_address = 2131558428;

    public static int activity_change_info_user = 2131558429;

    public static int activity_code = 2131558430;

    public static int activity_comment = 2131558431;

    public static int activity_current_order = 2131558432;

    public static int activity_group = 2131558433;

    public static int activity_login = 2131558434;

    public static int activity_main = 2131558435;

    public static int activity_menu = 2131558436;

    public static int activity_product = 2131558437;

    public static int activity_rating = 2131558438;

    public static int activity_register = 2131558439;

    public static int activity_retry = 2131558440;

    public static int activity_review = 2131558441;

    public static int activity_search = 2131558442;

    public static int activity_search_food = 2131558443;

    public static int big_picture = 2131558444;

    public static int bottom_sheet = 2131558445;

    public static int bottom_sheet_list_area = 2131558446;

    public static int categoris_item = 2131558447;

    public static int custom_spinner = 2131558449;

    public static int custom_tab_layout = 2131558450;

    public static int delegate_menu_item = 2131558451;

    public static int dialog_rating = 2131558467;

    public static int fragment_area = 2131558478;

    public static int fragment_basket_bottom_sheet = 2131558479;

    public static int fragment_dashboard = 2131558480;

    public static int fragment_group = 2131558481;

    public static int fragment_home = 2131558482;

    public static int fragment_item_list_dialog_list_dialog = 2131558483;

    public static int fragment_item_list_dialog_list_dialog2 = 2131558484;

    public static int fragment_item_list_dialog_list_dialog_item = 2131558485;

    public static int fragment_item_list_dialog_list_dialog_item2 = 2131558486;

    public static int fragment_menu = 2131558487;

    public static int fragment_order_detail = 2131558488;

    public static int fragment_orders = 2131558489;

    public static int fragment_product = 2131558490;

    public static int fragment_super_market = 2131558491;

    public static int has_arrived_dialog = 2131558492;

    public static int item_basket_food = 2131558496;

    public static int item_food = 2131558497;

    public static int item_footer = 2131558498;

    public static int item_product = 2131558499;

    public static int item_provider = 2131558500;

    public static int list_category_place_holder = 2131558501;

    public static int list_item_area = 2131558502;

    public static int list_item_provider = 2131558503;

    public static int list_item_slider = 2131558504;

    public static int list_place_holder = 2131558505;

    public static int list_provider_place_holder = 2131558506;

    public static int list_search_place_holder = 2131558507;

    public static int loading = 2131558508;

    public static int need_login = 2131558560;

    public static int no_order_yet = 2131558561;

    public static int notfication_access_dialog = 2131558562;

    public static int order_items = 2131558578;

    public static int receipt_item = 2131558579;

    public static int review_item = 2131558580;

    public static int send_request_dialog = 2131558584;

    public static int shimmer_place_holder_order_detail = 2131558585;

    public static int simple_drop_down = 2131558586;

    public static int slider_place_holder = 2131558587;

    public static int soon_supermarket = 2131558588;
  }

  public static final class menu {
    private menu() {}

    public static int bottom_nav_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_background = 2131755009;

    public static int ic_launcher_foreground = 2131755010;

    public static int ic_launcher_monochrome = 2131755011;

    public static int ic_launcher_round = 2131755012;
  }

  public static final class navigation {
    private navigation() {}

    public static int mobile_navigation = 2131820544;
  }

  public static final class raw {
    private raw() {}

    public static int one = 2131951617;

    public static int video = 2131951618;
  }

  public static final class string {
    private string() {}

    public static int action_register = 2132017179;

    public static int action_register_short = 2132017180;

    public static int address_hint = 2132017181;

    public static int app_name = 2132017183;

    public static int area_not_supported = 2132017185;

    public static int areas_send = 2132017186;

    public static int arrived = 2132017187;

    public static int back_button_desc_iv = 2132017188;

    public static int bag = 2132017189;

    public static int bank_notice = 2132017190;

    public static int basket_item = 2132017191;

    public static int beginned = 2132017192;

    public static int cafee = 2132017199;

    public static int call = 2132017200;

    public static int canceled = 2132017208;

    public static int cash_support_no_after = 2132017209;

    public static int chash_support_not_tv = 2132017213;

    public static int close = 2132017215;

    public static int comment_hint = 2132017216;

    public static int comment_order = 2132017217;

    public static int confirmed = 2132017236;

    public static int content_descrease = 2132017237;

    public static int content_increase = 2132017238;

    public static int continu_to_provider = 2132017239;

    public static int count_food = 2132017240;

    public static int decrease = 2132017241;

    public static int desc_line = 2132017242;

    public static int do_you_have_acc_text = 2132017244;

    public static int enter_address_tv = 2132017245;

    public static int error = 2132017246;

    public static int error_blocked = 2132017248;

    public static int error_field_required = 2132017249;

    public static int error_server = 2132017251;

    public static int fastfood = 2132017309;

    public static int firebase_database_url = 2132017311;

    public static int fullname = 2132017312;

    public static int gcm_defaultSenderId = 2132017313;

    public static int google_api_key = 2132017314;

    public static int google_app_id = 2132017315;

    public static int google_crash_reporting_api_key = 2132017316;

    public static int google_storage_bucket = 2132017317;

    public static int hello_blank_fragment = 2132017318;

    public static int hesab_tv = 2132017319;

    public static int holiday = 2132017321;

    public static int increase_iv = 2132017323;

    public static int instagram_id = 2132017324;

    public static int labaniat = 2132017326;

    public static int list_store = 2132017327;

    public static int login_again = 2132017328;

    public static int login_register = 2132017329;

    public static int min_cost = 2132017368;

    public static int need_login = 2132017433;

    public static int new_code = 2132017434;

    public static int no_order_yet = 2132017435;

    public static int not_arrive = 2132017436;

    public static int notfication_access = 2132017437;

    public static int null_time = 2132017438;

    public static int ok = 2132017439;

    public static int ok_menu = 2132017440;

    public static int online_pay = 2132017441;

    public static int open = 2132017442;

    public static int order_arrivied_warning_text = 2132017443;

    public static int order_number = 2132017444;

    public static int p2 = 2132017445;

    public static int p3 = 2132017446;

    public static int p4 = 2132017447;

    public static int p5 = 2132017448;

    public static int p6 = 2132017449;

    public static int p7 = 2132017450;

    public static int pay_in_place_comment = 2132017456;

    public static int pay_online = 2132017457;

    public static int paymented = 2132017458;

    public static int payyed = 2132017459;

    public static int price = 2132017460;

    public static int price_food = 2132017461;

    public static int privacy = 2132017462;

    public static int project_id = 2132017463;

    public static int prompt_lName = 2132017464;

    public static int prompt_pName = 2132017465;

    public static int prompt_phone = 2132017466;

    public static int provider_address = 2132017467;

    public static int provider_confirm = 2132017468;

    public static int provider_confirmed = 2132017469;

    public static int received = 2132017470;

    public static int register_first = 2132017471;

    public static int requested = 2132017472;

    public static int resturant = 2132017473;

    public static int search = 2132017474;

    public static int select_area_sp = 2132017479;

    public static int send_request_btn = 2132017480;

    public static int send_with_peyk = 2132017481;

    public static int sended = 2132017482;

    public static int service_name = 2132017483;

    public static int slider_image_content = 2132017486;

    public static int soon_supermarket = 2132017487;

    public static int tab_content_after_time = 2132017489;

    public static int tab_text_1 = 2132017490;

    public static int tab_text_2 = 2132017491;

    public static int time_send = 2132017492;

    public static int time_send_fast = 2132017493;

    public static int title_activity_product = 2132017494;

    public static int title_dashboard = 2132017495;

    public static int title_group = 2132017496;

    public static int title_home = 2132017497;

    public static int title_orders = 2132017498;

    public static int total_price = 2132017499;

    public static int type_pay = 2132017500;

    public static int type_send_tv = 2132017501;
  }

  public static final class style {
    private style() {}

    public static int AppBottomSheetDialogTheme = 2132082699;

    public static int ButtonLeftTab = 2132082983;

    public static int ButtonRightTab = 2132082984;

    public static int ButtonTheme = 2132082985;

    public static int CustomBottomNavigationTextAppearance = 2132082989;

    public static int CustomBottomNavigationView = 2132082990;

    public static int EditTextTheme = 2132082991;

    public static int SplashTheme = 2132083137;

    public static int Theme_Customer = 2132083285;

    public static int Theme_Customer_AppBarOverlay = 2132083286;

    public static int Theme_Customer_NoActionAndStatusBar = 2132083287;

    public static int Theme_Customer_NoActionBar = 2132083288;

    public static int Theme_Customer_PopupOverlay = 2132083289;

    public static int ToolBarTheme = 2132083490;

    public static int animation_window = 2132083875;

    public static int customfontstyle = 2132083876;

    public static int tab_text = 2132083877;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132213760;

    public static int data_extraction_rules = 2132213761;

    public static int searchable = 2132213762;
  }
}
