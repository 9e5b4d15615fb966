package fr.telrobex.player;

public final class R {
  private R() {}

  public static final class attr {
    public static final int autoStart=2130968680;
    public static final int defaultRatio=2130969039;
    public static final int useTextureView=2130970064;

    private attr() {}
  }
  public static final class bool {
    public static final int is_tablet=2131034121;

    private bool() {}
  }
  public static final class color {
    public static final int ftv_player_custom_tabs_toolbar=2131099882;
    public static final int ftv_player_subtitles_default_background=2131099929;
    public static final int player_background_color=2131100607;
    public static final int player_video_background_color=2131100608;

    private color() {}
  }
  public static final class drawable {
    public static final int ftv_player_ic_cast_connected=2131231102;
    public static final int ftv_player_ic_cast_disconnected=2131231109;
    public static final int ftv_player_image_fallback=2131231166;

    private drawable() {}
  }
  public static final class id {
    public static final int ftv_ads_widgets_frame_layout=2131362300;
    public static final int ftv_player_aspect_ratio_frame_layout=2131362302;
    public static final int ftv_player_background_image_view=2131362305;
    public static final int ftv_player_component=2131362319;
    public static final int ftv_player_console_frame_layout=2131362320;
    public static final int ftv_player_coordinator_layout=2131362322;
    public static final int ftv_player_pause_roll=2131362380;
    public static final int ftv_player_subtitle_layout=2131362392;
    public static final int ftv_player_surface=2131362393;
    public static final int ftv_player_video_frame_layout=2131362400;
    public static final int ftv_player_widgets_frame_layout=2131362401;
    public static final int ratio_16_9=2131362818;
    public static final int ratio_4_3=2131362819;
    public static final int ratio_none=2131362820;
    public static final int tag_view_id=2131363036;

    private id() {}
  }
  public static final class layout {
    public static final int layout_ftv_player=2131558632;

    private layout() {}
  }
  public static final class string {
    public static final int ftv_player_desc_background_image=2132017692;
    public static final int ftv_player_desc_pip_backward=2132017709;
    public static final int ftv_player_desc_pip_forward=2132017710;
    public static final int ftv_player_desc_pip_mute=2132017711;
    public static final int ftv_player_desc_pip_play=2132017712;
    public static final int ftv_player_settings_qualite_video_automatique=2132017755;
    public static final int ftv_player_settings_qualite_video_automatique_info=2132017756;
    public static final int ftv_player_settings_qualite_video_compacte=2132017757;
    public static final int ftv_player_settings_qualite_video_compacte_info=2132017758;
    public static final int ftv_player_settings_qualite_video_eco=2132017759;
    public static final int ftv_player_settings_qualite_video_eco_info=2132017760;
    public static final int ftv_player_settings_qualite_video_mini=2132017761;
    public static final int ftv_player_settings_qualite_video_mini_info=2132017762;
    public static final int ftv_player_settings_qualite_video_standard=2132017763;
    public static final int ftv_player_settings_qualite_video_standard_info=2132017764;
    public static final int ftv_player_settings_qualite_video_superieur=2132017765;
    public static final int ftv_player_settings_qualite_video_superieur_info=2132017766;
    public static final int ftv_player_version=2132017778;

    private string() {}
  }
  public static final class styleable {
    public static final int FtvPlayerFrameLayout_autoStart=0;
    public static final int FtvPlayerFrameLayout_defaultRatio=1;
    public static final int FtvPlayerFrameLayout_useTextureView=2;
    public static final int[] FtvPlayerFrameLayout={
            2130968680, 2130969039, 2130970064
    };

    private styleable() {}
  }
}
