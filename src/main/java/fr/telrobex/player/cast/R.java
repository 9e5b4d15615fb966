package fr.telrobex.player.cast;

public final class R {
  private R() {}

  public static final class array {
    public static final int ftv_player_cast_expanded_controller_buttons=2130903043;
    public static final int ftv_player_cast_mini_controller_buttons=2130903044;

    private array() {}
  }
  public static final class bool {
    public static final int ftv_player_cast_connect_enabled=2131034119;

    private bool() {}
  }
  public static final class color {
    public static final int ftv_player_cast_color_accent=2131099863;
    public static final int ftv_player_cast_color_primary=2131099864;
    public static final int ftv_player_cast_color_primary_dark=2131099865;
    public static final int ftv_player_cast_dialog_bg=2131099866;
    public static final int ftv_player_cast_dialog_button=2131099867;
    public static final int ftv_player_cast_expanded_color_accent=2131099868;
    public static final int ftv_player_cast_expanded_color_title_primary=2131099869;
    public static final int ftv_player_cast_expanded_color_title_secondary=2131099870;
    public static final int ftv_player_cast_expanded_controller_progress=2131099871;
    public static final int ftv_player_cast_mini_controller_background=2131099872;
    public static final int ftv_player_cast_mini_controller_button=2131099873;
    public static final int ftv_player_cast_mini_controller_button_color=2131099874;
    public static final int ftv_player_cast_mini_controller_progress=2131099875;
    public static final int ftv_player_cast_mini_controller_subtitle_color=2131099876;
    public static final int ftv_player_cast_mini_controller_text=2131099877;
    public static final int ftv_player_cast_mini_controller_title_color=2131099878;
    public static final int ftv_player_cast_navbar_button_disabled=2131099879;
    public static final int ftv_player_cast_navbar_button_enabled=2131099880;
    public static final int ftv_player_cast_progress_bar_color=2131099881;
    public static final int ftv_player_navbar_cast_button_tint_color_selector=2131099914;

    private color() {}
  }
  public static final class dimen {
    public static final int ftv_player_cast_overlay_text_size=2131165533;
    public static final int ftv_player_cast_overlay_to_cast_on_margin_top=2131165534;

    private dimen() {}
  }
  public static final class drawable {
    public static final int ftv_player_cast_ic_backward=2131231076;
    public static final int ftv_player_cast_ic_forward=2131231077;
    public static final int ftv_player_cast_ic_pause=2131231078;
    public static final int ftv_player_cast_ic_play=2131231079;
    public static final int ftv_player_ic_cast_button=2131231100;
    public static final int ftv_player_ic_cast_button_ripple=2131231101;
    public static final int ftv_player_ic_cast_connected=2131231102;
    public static final int ftv_player_ic_cast_connecting_1=2131231105;
    public static final int ftv_player_ic_cast_connecting_2=2131231106;
    public static final int ftv_player_ic_cast_connecting_3=2131231107;
    public static final int ftv_player_ic_cast_connecting_list=2131231108;
    public static final int ftv_player_ic_cast_disconnected=2131231109;

    private drawable() {}
  }
  public static final class id {
    public static final int ftv_player_cast_menu_item=2131362310;
    public static final int ftv_player_cast_mini_controller_fragment=2131362311;
    public static final int ftv_player_cast_overlay_back_arrow=2131362312;
    public static final int ftv_player_cast_overlay_background_alpha=2131362313;
    public static final int ftv_player_cast_overlay_background_image=2131362314;
    public static final int ftv_player_cast_overlay_currently_casting=2131362315;
    public static final int ftv_player_cast_overlay_play_button=2131362316;
    public static final int ftv_player_cast_overlay_to_cast_on=2131362317;

    private id() {}
  }
  public static final class layout {
    public static final int ftv_player_cast_include_mini_controller=2131558579;
    public static final int ftv_player_cast_overlay_layout=2131558580;

    private layout() {}
  }
  public static final class menu {
    public static final int ftv_player_menu_cast=2131689474;

    private menu() {}
  }
  public static final class string {
    public static final int ftv_cast_receiver_id=2132017666;
    public static final int ftv_player_cast_cancel=2132017675;
    public static final int ftv_player_cast_expanded_activity_name=2132017676;
    public static final int ftv_player_cast_incompatible=2132017677;
    public static final int ftv_player_cast_menu_item=2132017678;
    public static final int ftv_player_cast_no_route=2132017679;
    public static final int ftv_player_cast_overlay_cast_on=2132017680;
    public static final int ftv_player_cast_overlay_casting=2132017681;

    private string() {}
  }
  public static final class style {
    public static final int DialogColorlessTheme=2132082985;
    public static final int FtvPlayerCastControllerTheme=2132083078;
    public static final int FtvPlayerCastExpandedController=2132083079;
    public static final int FtvPlayerCastIntroOverlay=2132083080;
    public static final int FtvPlayerCastIntroOverlayButton=2132083081;
    public static final int FtvPlayerCastIntroOverlayTitle=2132083082;
    public static final int FtvPlayerCastMiniController=2132083083;
    public static final int FtvPlayerCastMiniControllerSubtitleStyle=2132083084;
    public static final int FtvPlayerCastMiniControllerSubtitleTextViewStyle=2132083085;
    public static final int FtvPlayerCastMiniControllerTitleStyle=2132083086;
    public static final int FtvPlayerCastMiniControllerTitleTextViewStyle=2132083087;

    private style() {}
  }
}
