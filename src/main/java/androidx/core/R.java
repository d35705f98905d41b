package androidx.core;

public final class R {
  private R() {}
  
  public static final class attr {
    public static final int alpha = 2130903079;
    
    public static final int font = 2130903162;
    
    public static final int fontProviderAuthority = 2130903164;
    
    public static final int fontProviderCerts = 2130903165;
    
    public static final int fontProviderFetchStrategy = 2130903166;
    
    public static final int fontProviderFetchTimeout = 2130903167;
    
    public static final int fontProviderPackage = 2130903168;
    
    public static final int fontProviderQuery = 2130903169;
    
    public static final int fontStyle = 2130903170;
    
    public static final int fontVariationSettings = 2130903171;
    
    public static final int fontWeight = 2130903172;
    
    public static final int ttcIndex = 2130903356;
    
    private attr() {}
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2131034178;
    
    public static final int notification_icon_bg_color = 2131034179;
    
    public static final int ripple_material_light = 2131034190;
    
    public static final int secondary_text_default_material_light = 2131034192;
    
    private color() {}
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131099723;
    
    public static final int compat_button_inset_vertical_material = 2131099724;
    
    public static final int compat_button_padding_horizontal_material = 2131099725;
    
    public static final int compat_button_padding_vertical_material = 2131099726;
    
    public static final int compat_control_corner_material = 2131099727;
    
    public static final int compat_notification_large_icon_max_height = 2131099728;
    
    public static final int compat_notification_large_icon_max_width = 2131099729;
    
    public static final int notification_action_icon_size = 2131099739;
    
    public static final int notification_action_text_size = 2131099740;
    
    public static final int notification_big_circle_margin = 2131099741;
    
    public static final int notification_content_margin_start = 2131099742;
    
    public static final int notification_large_icon_height = 2131099743;
    
    public static final int notification_large_icon_width = 2131099744;
    
    public static final int notification_main_column_padding_top = 2131099745;
    
    public static final int notification_media_narrow_margin = 2131099746;
    
    public static final int notification_right_icon_size = 2131099747;
    
    public static final int notification_right_side_padding_top = 2131099748;
    
    public static final int notification_small_icon_background_padding = 2131099749;
    
    public static final int notification_small_icon_size_as_large = 2131099750;
    
    public static final int notification_subtext_size = 2131099751;
    
    public static final int notification_top_pad = 2131099752;
    
    public static final int notification_top_pad_large_text = 2131099753;
    
    private dimen() {}
  }
  
  public static final class drawable {
    public static final int notification_action_background = 2131165284;
    
    public static final int notification_bg = 2131165285;
    
    public static final int notification_bg_low = 2131165286;
    
    public static final int notification_bg_low_normal = 2131165287;
    
    public static final int notification_bg_low_pressed = 2131165288;
    
    public static final int notification_bg_normal = 2131165289;
    
    public static final int notification_bg_normal_pressed = 2131165290;
    
    public static final int notification_icon_background = 2131165291;
    
    public static final int notification_template_icon_bg = 2131165292;
    
    public static final int notification_template_icon_low_bg = 2131165293;
    
    public static final int notification_tile_bg = 2131165294;
    
    public static final int notify_panel_notification_icon_bg = 2131165295;
    
    private drawable() {}
  }
  
  public static final class id {
    public static final int action_container = 2131296269;
    
    public static final int action_divider = 2131296271;
    
    public static final int action_image = 2131296272;
    
    public static final int action_text = 2131296278;
    
    public static final int actions = 2131296279;
    
    public static final int async = 2131296285;
    
    public static final int blocking = 2131296288;
    
    public static final int chronometer = 2131296312;
    
    public static final int forever = 2131296345;
    
    public static final int icon = 2131296413;
    
    public static final int icon_group = 2131296414;
    
    public static final int info = 2131296435;
    
    public static final int italic = 2131296437;
    
    public static final int line1 = 2131296439;
    
    public static final int line3 = 2131296440;
    
    public static final int normal = 2131296451;
    
    public static final int notification_background = 2131296452;
    
    public static final int notification_main_column = 2131296453;
    
    public static final int notification_main_column_container = 2131296454;
    
    public static final int right_icon = 2131296465;
    
    public static final int right_side = 2131296466;
    
    public static final int tag_transition_group = 2131296498;
    
    public static final int tag_unhandled_key_event_manager = 2131296499;
    
    public static final int tag_unhandled_key_listeners = 2131296500;
    
    public static final int text = 2131296501;
    
    public static final int text2 = 2131296502;
    
    public static final int time = 2131296556;
    
    public static final int title = 2131296557;
    
    private id() {}
  }
  
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131361796;
    
    private integer() {}
  }
  
  public static final class layout {
    public static final int notification_action = 2131427364;
    
    public static final int notification_action_tombstone = 2131427365;
    
    public static final int notification_template_custom_big = 2131427366;
    
    public static final int notification_template_icon_group = 2131427367;
    
    public static final int notification_template_part_chronometer = 2131427368;
    
    public static final int notification_template_part_time = 2131427369;
    
    private layout() {}
  }
  
  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131558442;
    
    private string() {}
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131624172;
    
    public static final int TextAppearance_Compat_Notification_Info = 2131624173;
    
    public static final int TextAppearance_Compat_Notification_Line2 = 2131624174;
    
    public static final int TextAppearance_Compat_Notification_Time = 2131624175;
    
    public static final int TextAppearance_Compat_Notification_Title = 2131624176;
    
    public static final int Widget_Compat_NotificationActionContainer = 2131624280;
    
    public static final int Widget_Compat_NotificationActionText = 2131624281;
    
    private style() {}
  }
  
  public static final class styleable {
    public static final int[] ColorStateListItem;
    
    public static final int ColorStateListItem_alpha = 2;
    
    public static final int ColorStateListItem_android_alpha = 1;
    
    public static final int ColorStateListItem_android_color = 0;
    
    public static final int[] FontFamily;
    
    public static final int[] FontFamilyFont;
    
    public static final int FontFamilyFont_android_font = 0;
    
    public static final int FontFamilyFont_android_fontStyle = 2;
    
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    
    public static final int FontFamilyFont_android_fontWeight = 1;
    
    public static final int FontFamilyFont_android_ttcIndex = 3;
    
    public static final int FontFamilyFont_font = 5;
    
    public static final int FontFamilyFont_fontStyle = 6;
    
    public static final int FontFamilyFont_fontVariationSettings = 7;
    
    public static final int FontFamilyFont_fontWeight = 8;
    
    public static final int FontFamilyFont_ttcIndex = 9;
    
    public static final int FontFamily_fontProviderAuthority = 0;
    
    public static final int FontFamily_fontProviderCerts = 1;
    
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    
    public static final int FontFamily_fontProviderPackage = 4;
    
    public static final int FontFamily_fontProviderQuery = 5;
    
    public static final int[] GradientColor;
    
    public static final int[] GradientColorItem;
    
    public static final int GradientColorItem_android_color = 0;
    
    public static final int GradientColorItem_android_offset = 1;
    
    public static final int GradientColor_android_centerColor = 7;
    
    public static final int GradientColor_android_centerX = 3;
    
    public static final int GradientColor_android_centerY = 4;
    
    public static final int GradientColor_android_endColor = 1;
    
    public static final int GradientColor_android_endX = 10;
    
    public static final int GradientColor_android_endY = 11;
    
    public static final int GradientColor_android_gradientRadius = 5;
    
    public static final int GradientColor_android_startColor = 0;
    
    public static final int GradientColor_android_startX = 8;
    
    public static final int GradientColor_android_startY = 9;
    
    public static final int GradientColor_android_tileMode = 6;
    
    public static final int GradientColor_android_type = 2;
    
    static {
      int[] attrs = new int[3];
      attrs[0] = 16843173;
      attrs[1] = 16843551;
      attrs[2] = 2130903079;
      ColorStateListItem = attrs;
      attrs = new int[6];
      attrs[0] = 2130903164;
      attrs[1] = 2130903165;
      attrs[2] = 2130903166;
      attrs[3] = 2130903167;
      attrs[4] = 2130903168;
      attrs[5] = 2130903169;
      FontFamily = attrs;
      attrs = new int[10];
      attrs[0] = 16844082;
      attrs[1] = 16844083;
      attrs[2] = 16844095;
      attrs[3] = 16844143;
      attrs[4] = 16844144;
      attrs[5] = 2130903162;
      attrs[6] = 2130903170;
      attrs[7] = 2130903171;
      attrs[8] = 2130903172;
      attrs[9] = 2130903356;
      FontFamilyFont = attrs;
      attrs = new int[12];
      attrs[0] = 16843165;
      attrs[1] = 16843166;
      attrs[2] = 16843169;
      attrs[3] = 16843170;
      attrs[4] = 16843171;
      attrs[5] = 16843172;
      attrs[6] = 16843265;
      attrs[7] = 16843275;
      attrs[8] = 16844048;
      attrs[9] = 16844049;
      attrs[10] = 16844050;
      attrs[11] = 16844051;
      GradientColor = attrs;
      attrs = new int[2];
      attrs[0] = 16843173;
      attrs[1] = 16844052;
      GradientColorItem = attrs;
    }
    
    private styleable() {}
  }
}
