package su.elreza.reactnative.native9patch;

import android.annotation.SuppressLint;

public final class R {

  public static final class xml {

    @SuppressLint("ResourceType")
    public static final int rn_dev_preferences = com.tf.chat.R.xml.rn_dev_preferences;
  }

  public static final class styleable {

    @SuppressLint("ResourceType")
    public static final int[] GenericDraweeHierarchy = com.tf.chat.R.styleable.GenericDraweeHierarchy;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_actualImageScaleType = com.tf.chat.R.styleable.GenericDraweeHierarchy_actualImageScaleType;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_backgroundImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_backgroundImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_fadeDuration = com.tf.chat.R.styleable.GenericDraweeHierarchy_fadeDuration;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_failureImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_failureImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_failureImageScaleType = com.tf.chat.R.styleable.GenericDraweeHierarchy_failureImageScaleType;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_overlayImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_overlayImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_placeholderImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_placeholderImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = com.tf.chat.R.styleable.GenericDraweeHierarchy_placeholderImageScaleType;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = com.tf.chat.R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_progressBarImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_progressBarImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = com.tf.chat.R.styleable.GenericDraweeHierarchy_progressBarImageScaleType;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_retryImage = com.tf.chat.R.styleable.GenericDraweeHierarchy_retryImage;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_retryImageScaleType = com.tf.chat.R.styleable.GenericDraweeHierarchy_retryImageScaleType;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundAsCircle = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundAsCircle;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundBottomEnd = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundBottomEnd;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundBottomLeft = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundBottomLeft;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundBottomRight = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundBottomRight;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundBottomStart = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundBottomStart;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundTopEnd = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundTopEnd;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundTopLeft = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundTopLeft;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundTopRight = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundTopRight;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundTopStart = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundTopStart;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundWithOverlayColor;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundedCornerRadius = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundedCornerRadius;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundingBorderColor = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundingBorderColor;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundingBorderPadding = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundingBorderPadding;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_roundingBorderWidth = com.tf.chat.R.styleable.GenericDraweeHierarchy_roundingBorderWidth;

    @SuppressLint("ResourceType")
    public static final int GenericDraweeHierarchy_viewAspectRatio = com.tf.chat.R.styleable.GenericDraweeHierarchy_viewAspectRatio;

    @SuppressLint("ResourceType")
    public static final int[] SimpleDraweeView = com.tf.chat.R.styleable.SimpleDraweeView;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_actualImageResource = com.tf.chat.R.styleable.SimpleDraweeView_actualImageResource;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_actualImageScaleType = com.tf.chat.R.styleable.SimpleDraweeView_actualImageScaleType;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_actualImageUri = com.tf.chat.R.styleable.SimpleDraweeView_actualImageUri;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_backgroundImage = com.tf.chat.R.styleable.SimpleDraweeView_backgroundImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_fadeDuration = com.tf.chat.R.styleable.SimpleDraweeView_fadeDuration;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_failureImage = com.tf.chat.R.styleable.SimpleDraweeView_failureImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_failureImageScaleType = com.tf.chat.R.styleable.SimpleDraweeView_failureImageScaleType;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_overlayImage = com.tf.chat.R.styleable.SimpleDraweeView_overlayImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_placeholderImage = com.tf.chat.R.styleable.SimpleDraweeView_placeholderImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_placeholderImageScaleType = com.tf.chat.R.styleable.SimpleDraweeView_placeholderImageScaleType;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_pressedStateOverlayImage = com.tf.chat.R.styleable.SimpleDraweeView_pressedStateOverlayImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = com.tf.chat.R.styleable.SimpleDraweeView_progressBarAutoRotateInterval;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_progressBarImage = com.tf.chat.R.styleable.SimpleDraweeView_progressBarImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_progressBarImageScaleType = com.tf.chat.R.styleable.SimpleDraweeView_progressBarImageScaleType;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_retryImage = com.tf.chat.R.styleable.SimpleDraweeView_retryImage;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_retryImageScaleType = com.tf.chat.R.styleable.SimpleDraweeView_retryImageScaleType;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundAsCircle = com.tf.chat.R.styleable.SimpleDraweeView_roundAsCircle;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundBottomEnd = com.tf.chat.R.styleable.SimpleDraweeView_roundBottomEnd;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundBottomLeft = com.tf.chat.R.styleable.SimpleDraweeView_roundBottomLeft;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundBottomRight = com.tf.chat.R.styleable.SimpleDraweeView_roundBottomRight;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundBottomStart = com.tf.chat.R.styleable.SimpleDraweeView_roundBottomStart;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundTopEnd = com.tf.chat.R.styleable.SimpleDraweeView_roundTopEnd;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundTopLeft = com.tf.chat.R.styleable.SimpleDraweeView_roundTopLeft;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundTopRight = com.tf.chat.R.styleable.SimpleDraweeView_roundTopRight;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundTopStart = com.tf.chat.R.styleable.SimpleDraweeView_roundTopStart;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundWithOverlayColor = com.tf.chat.R.styleable.SimpleDraweeView_roundWithOverlayColor;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundedCornerRadius = com.tf.chat.R.styleable.SimpleDraweeView_roundedCornerRadius;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundingBorderColor = com.tf.chat.R.styleable.SimpleDraweeView_roundingBorderColor;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundingBorderPadding = com.tf.chat.R.styleable.SimpleDraweeView_roundingBorderPadding;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_roundingBorderWidth = com.tf.chat.R.styleable.SimpleDraweeView_roundingBorderWidth;

    @SuppressLint("ResourceType")
    public static final int SimpleDraweeView_viewAspectRatio = com.tf.chat.R.styleable.SimpleDraweeView_viewAspectRatio;
  }

  public static final class style {

    @SuppressLint("ResourceType")
    public static final int Animation_Catalyst_RedBox = com.tf.chat.R.style.Animation_Catalyst_RedBox;

    @SuppressLint("ResourceType")
    public static final int CalendarDatePickerDialog = com.tf.chat.R.style.CalendarDatePickerDialog;

    @SuppressLint("ResourceType")
    public static final int CalendarDatePickerStyle = com.tf.chat.R.style.CalendarDatePickerStyle;

    @SuppressLint("ResourceType")
    public static final int ClockTimePickerDialog = com.tf.chat.R.style.ClockTimePickerDialog;

    @SuppressLint("ResourceType")
    public static final int ClockTimePickerStyle = com.tf.chat.R.style.ClockTimePickerStyle;

    @SuppressLint("ResourceType")
    public static final int DialogAnimationFade = com.tf.chat.R.style.DialogAnimationFade;

    @SuppressLint("ResourceType")
    public static final int DialogAnimationSlide = com.tf.chat.R.style.DialogAnimationSlide;

    @SuppressLint("ResourceType")
    public static final int SpinnerDatePickerDialog = com.tf.chat.R.style.SpinnerDatePickerDialog;

    @SuppressLint("ResourceType")
    public static final int SpinnerDatePickerStyle = com.tf.chat.R.style.SpinnerDatePickerStyle;

    @SuppressLint("ResourceType")
    public static final int SpinnerTimePickerDialog = com.tf.chat.R.style.SpinnerTimePickerDialog;

    @SuppressLint("ResourceType")
    public static final int SpinnerTimePickerStyle = com.tf.chat.R.style.SpinnerTimePickerStyle;

    @SuppressLint("ResourceType")
    public static final int Theme = com.tf.chat.R.style.Theme;

    @SuppressLint("ResourceType")
    public static final int Theme_Catalyst = com.tf.chat.R.style.Theme_Catalyst;

    @SuppressLint("ResourceType")
    public static final int Theme_Catalyst_RedBox = com.tf.chat.R.style.Theme_Catalyst_RedBox;

    @SuppressLint("ResourceType")
    public static final int Theme_FullScreenDialog = com.tf.chat.R.style.Theme_FullScreenDialog;

    @SuppressLint("ResourceType")
    public static final int Theme_FullScreenDialogAnimatedFade = com.tf.chat.R.style.Theme_FullScreenDialogAnimatedFade;

    @SuppressLint("ResourceType")
    public static final int Theme_FullScreenDialogAnimatedSlide = com.tf.chat.R.style.Theme_FullScreenDialogAnimatedSlide;

    @SuppressLint("ResourceType")
    public static final int Theme_ReactNative_AppCompat_Light = com.tf.chat.R.style.Theme_ReactNative_AppCompat_Light;

    @SuppressLint("ResourceType")
    public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = com.tf.chat.R.style.Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen;

    @SuppressLint("ResourceType")
    public static final int redboxButton = com.tf.chat.R.style.redboxButton;
  }

  public static final class string {

    @SuppressLint("ResourceType")
    public static final int alert_description = com.tf.chat.R.string.alert_description;

    @SuppressLint("ResourceType")
    public static final int catalyst_change_bundle_location = com.tf.chat.R.string.catalyst_change_bundle_location;

    @SuppressLint("ResourceType")
    public static final int catalyst_copy_button = com.tf.chat.R.string.catalyst_copy_button;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug = com.tf.chat.R.string.catalyst_debug;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_chrome = com.tf.chat.R.string.catalyst_debug_chrome;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_chrome_stop = com.tf.chat.R.string.catalyst_debug_chrome_stop;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_connecting = com.tf.chat.R.string.catalyst_debug_connecting;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_error = com.tf.chat.R.string.catalyst_debug_error;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_nuclide = com.tf.chat.R.string.catalyst_debug_nuclide;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_nuclide_error = com.tf.chat.R.string.catalyst_debug_nuclide_error;

    @SuppressLint("ResourceType")
    public static final int catalyst_debug_stop = com.tf.chat.R.string.catalyst_debug_stop;

    @SuppressLint("ResourceType")
    public static final int catalyst_dismiss_button = com.tf.chat.R.string.catalyst_dismiss_button;

    @SuppressLint("ResourceType")
    public static final int catalyst_heap_capture = com.tf.chat.R.string.catalyst_heap_capture;

    @SuppressLint("ResourceType")
    public static final int catalyst_hot_reloading = com.tf.chat.R.string.catalyst_hot_reloading;

    @SuppressLint("ResourceType")
    public static final int catalyst_hot_reloading_auto_disable = com.tf.chat.R.string.catalyst_hot_reloading_auto_disable;

    @SuppressLint("ResourceType")
    public static final int catalyst_hot_reloading_auto_enable = com.tf.chat.R.string.catalyst_hot_reloading_auto_enable;

    @SuppressLint("ResourceType")
    public static final int catalyst_hot_reloading_stop = com.tf.chat.R.string.catalyst_hot_reloading_stop;

    @SuppressLint("ResourceType")
    public static final int catalyst_inspector = com.tf.chat.R.string.catalyst_inspector;

    @SuppressLint("ResourceType")
    public static final int catalyst_loading_from_url = com.tf.chat.R.string.catalyst_loading_from_url;

    @SuppressLint("ResourceType")
    public static final int catalyst_perf_monitor = com.tf.chat.R.string.catalyst_perf_monitor;

    @SuppressLint("ResourceType")
    public static final int catalyst_perf_monitor_stop = com.tf.chat.R.string.catalyst_perf_monitor_stop;

    @SuppressLint("ResourceType")
    public static final int catalyst_reload = com.tf.chat.R.string.catalyst_reload;

    @SuppressLint("ResourceType")
    public static final int catalyst_reload_button = com.tf.chat.R.string.catalyst_reload_button;

    @SuppressLint("ResourceType")
    public static final int catalyst_reload_error = com.tf.chat.R.string.catalyst_reload_error;

    @SuppressLint("ResourceType")
    public static final int catalyst_report_button = com.tf.chat.R.string.catalyst_report_button;

    @SuppressLint("ResourceType")
    public static final int catalyst_sample_profiler_disable = com.tf.chat.R.string.catalyst_sample_profiler_disable;

    @SuppressLint("ResourceType")
    public static final int catalyst_sample_profiler_enable = com.tf.chat.R.string.catalyst_sample_profiler_enable;

    @SuppressLint("ResourceType")
    public static final int catalyst_settings = com.tf.chat.R.string.catalyst_settings;

    @SuppressLint("ResourceType")
    public static final int catalyst_settings_title = com.tf.chat.R.string.catalyst_settings_title;

    @SuppressLint("ResourceType")
    public static final int combobox_description = com.tf.chat.R.string.combobox_description;

    @SuppressLint("ResourceType")
    public static final int header_description = com.tf.chat.R.string.header_description;

    @SuppressLint("ResourceType")
    public static final int image_description = com.tf.chat.R.string.image_description;

    @SuppressLint("ResourceType")
    public static final int imagebutton_description = com.tf.chat.R.string.imagebutton_description;

    @SuppressLint("ResourceType")
    public static final int link_description = com.tf.chat.R.string.link_description;

    @SuppressLint("ResourceType")
    public static final int menu_description = com.tf.chat.R.string.menu_description;

    @SuppressLint("ResourceType")
    public static final int menubar_description = com.tf.chat.R.string.menubar_description;

    @SuppressLint("ResourceType")
    public static final int menuitem_description = com.tf.chat.R.string.menuitem_description;

    @SuppressLint("ResourceType")
    public static final int progressbar_description = com.tf.chat.R.string.progressbar_description;

    @SuppressLint("ResourceType")
    public static final int radiogroup_description = com.tf.chat.R.string.radiogroup_description;

    @SuppressLint("ResourceType")
    public static final int rn_tab_description = com.tf.chat.R.string.rn_tab_description;

    @SuppressLint("ResourceType")
    public static final int scrollbar_description = com.tf.chat.R.string.scrollbar_description;

    @SuppressLint("ResourceType")
    public static final int search_description = com.tf.chat.R.string.search_description;

    @SuppressLint("ResourceType")
    public static final int spinbutton_description = com.tf.chat.R.string.spinbutton_description;

    @SuppressLint("ResourceType")
    public static final int state_busy_description = com.tf.chat.R.string.state_busy_description;

    @SuppressLint("ResourceType")
    public static final int state_collapsed_description = com.tf.chat.R.string.state_collapsed_description;

    @SuppressLint("ResourceType")
    public static final int state_expanded_description = com.tf.chat.R.string.state_expanded_description;

    @SuppressLint("ResourceType")
    public static final int state_mixed_description = com.tf.chat.R.string.state_mixed_description;

    @SuppressLint("ResourceType")
    public static final int state_off_description = com.tf.chat.R.string.state_off_description;

    @SuppressLint("ResourceType")
    public static final int state_on_description = com.tf.chat.R.string.state_on_description;

    @SuppressLint("ResourceType")
    public static final int summary_description = com.tf.chat.R.string.summary_description;

    @SuppressLint("ResourceType")
    public static final int tablist_description = com.tf.chat.R.string.tablist_description;

    @SuppressLint("ResourceType")
    public static final int timer_description = com.tf.chat.R.string.timer_description;

    @SuppressLint("ResourceType")
    public static final int toolbar_description = com.tf.chat.R.string.toolbar_description;
  }

  public static final class layout {

    @SuppressLint("ResourceType")
    public static final int dev_loading_view = com.tf.chat.R.layout.dev_loading_view;

    @SuppressLint("ResourceType")
    public static final int fps_view = com.tf.chat.R.layout.fps_view;

    @SuppressLint("ResourceType")
    public static final int redbox_item_frame = com.tf.chat.R.layout.redbox_item_frame;

    @SuppressLint("ResourceType")
    public static final int redbox_item_title = com.tf.chat.R.layout.redbox_item_title;

    @SuppressLint("ResourceType")
    public static final int redbox_view = com.tf.chat.R.layout.redbox_view;
  }

  public static final class integer {

    @SuppressLint("ResourceType")
    public static final int react_native_dev_server_port = com.tf.chat.R.integer.react_native_dev_server_port;

    @SuppressLint("ResourceType")
    public static final int react_native_inspector_proxy_port = com.tf.chat.R.integer.react_native_inspector_proxy_port;
  }

  public static final class id {

    @SuppressLint("ResourceType")
    public static final int accessibility_actions = com.tf.chat.R.id.accessibility_actions;

    @SuppressLint("ResourceType")
    public static final int accessibility_hint = com.tf.chat.R.id.accessibility_hint;

    @SuppressLint("ResourceType")
    public static final int accessibility_label = com.tf.chat.R.id.accessibility_label;

    @SuppressLint("ResourceType")
    public static final int accessibility_role = com.tf.chat.R.id.accessibility_role;

    @SuppressLint("ResourceType")
    public static final int accessibility_state = com.tf.chat.R.id.accessibility_state;

    @SuppressLint("ResourceType")
    public static final int accessibility_states = com.tf.chat.R.id.accessibility_states;

    @SuppressLint("ResourceType")
    public static final int catalyst_redbox_title = com.tf.chat.R.id.catalyst_redbox_title;

    @SuppressLint("ResourceType")
    public static final int center = com.tf.chat.R.id.center;

    @SuppressLint("ResourceType")
    public static final int centerCrop = com.tf.chat.R.id.centerCrop;

    @SuppressLint("ResourceType")
    public static final int centerInside = com.tf.chat.R.id.centerInside;

    @SuppressLint("ResourceType")
    public static final int fitBottomStart = com.tf.chat.R.id.fitBottomStart;

    @SuppressLint("ResourceType")
    public static final int fitCenter = com.tf.chat.R.id.fitCenter;

    @SuppressLint("ResourceType")
    public static final int fitEnd = com.tf.chat.R.id.fitEnd;

    @SuppressLint("ResourceType")
    public static final int fitStart = com.tf.chat.R.id.fitStart;

    @SuppressLint("ResourceType")
    public static final int fitXY = com.tf.chat.R.id.fitXY;

    @SuppressLint("ResourceType")
    public static final int focusCrop = com.tf.chat.R.id.focusCrop;

    @SuppressLint("ResourceType")
    public static final int fps_text = com.tf.chat.R.id.fps_text;

    @SuppressLint("ResourceType")
    public static final int none = com.tf.chat.R.id.none;

    @SuppressLint("ResourceType")
    public static final int react_test_id = com.tf.chat.R.id.react_test_id;

    @SuppressLint("ResourceType")
    public static final int rn_frame_file = com.tf.chat.R.id.rn_frame_file;

    @SuppressLint("ResourceType")
    public static final int rn_frame_method = com.tf.chat.R.id.rn_frame_method;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_dismiss_button = com.tf.chat.R.id.rn_redbox_dismiss_button;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_line_separator = com.tf.chat.R.id.rn_redbox_line_separator;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_loading_indicator = com.tf.chat.R.id.rn_redbox_loading_indicator;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_reload_button = com.tf.chat.R.id.rn_redbox_reload_button;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_report_button = com.tf.chat.R.id.rn_redbox_report_button;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_report_label = com.tf.chat.R.id.rn_redbox_report_label;

    @SuppressLint("ResourceType")
    public static final int rn_redbox_stack = com.tf.chat.R.id.rn_redbox_stack;

    @SuppressLint("ResourceType")
    public static final int view_tag_instance_handle = com.tf.chat.R.id.view_tag_instance_handle;

    @SuppressLint("ResourceType")
    public static final int view_tag_native_id = com.tf.chat.R.id.view_tag_native_id;
  }

  public static final class drawable {

    @SuppressLint("ResourceType")
    public static final int redbox_top_border_background = com.tf.chat.R.drawable.redbox_top_border_background;
  }

  public static final class color {

    @SuppressLint("ResourceType")
    public static final int catalyst_redbox_background = com.tf.chat.R.color.catalyst_redbox_background;
  }

  public static final class attr {

    @SuppressLint("ResourceType")
    public static final int actualImageResource = com.tf.chat.R.attr.actualImageResource;

    @SuppressLint("ResourceType")
    public static final int actualImageScaleType = com.tf.chat.R.attr.actualImageScaleType;

    @SuppressLint("ResourceType")
    public static final int actualImageUri = com.tf.chat.R.attr.actualImageUri;

    @SuppressLint("ResourceType")
    public static final int backgroundImage = com.tf.chat.R.attr.backgroundImage;

    @SuppressLint("ResourceType")
    public static final int fadeDuration = com.tf.chat.R.attr.fadeDuration;

    @SuppressLint("ResourceType")
    public static final int failureImage = com.tf.chat.R.attr.failureImage;

    @SuppressLint("ResourceType")
    public static final int failureImageScaleType = com.tf.chat.R.attr.failureImageScaleType;

    @SuppressLint("ResourceType")
    public static final int overlayImage = com.tf.chat.R.attr.overlayImage;

    @SuppressLint("ResourceType")
    public static final int placeholderImage = com.tf.chat.R.attr.placeholderImage;

    @SuppressLint("ResourceType")
    public static final int placeholderImageScaleType = com.tf.chat.R.attr.placeholderImageScaleType;

    @SuppressLint("ResourceType")
    public static final int pressedStateOverlayImage = com.tf.chat.R.attr.pressedStateOverlayImage;

    @SuppressLint("ResourceType")
    public static final int progressBarAutoRotateInterval = com.tf.chat.R.attr.progressBarAutoRotateInterval;

    @SuppressLint("ResourceType")
    public static final int progressBarImage = com.tf.chat.R.attr.progressBarImage;

    @SuppressLint("ResourceType")
    public static final int progressBarImageScaleType = com.tf.chat.R.attr.progressBarImageScaleType;

    @SuppressLint("ResourceType")
    public static final int retryImage = com.tf.chat.R.attr.retryImage;

    @SuppressLint("ResourceType")
    public static final int retryImageScaleType = com.tf.chat.R.attr.retryImageScaleType;

    @SuppressLint("ResourceType")
    public static final int roundAsCircle = com.tf.chat.R.attr.roundAsCircle;

    @SuppressLint("ResourceType")
    public static final int roundBottomEnd = com.tf.chat.R.attr.roundBottomEnd;

    @SuppressLint("ResourceType")
    public static final int roundBottomLeft = com.tf.chat.R.attr.roundBottomLeft;

    @SuppressLint("ResourceType")
    public static final int roundBottomRight = com.tf.chat.R.attr.roundBottomRight;

    @SuppressLint("ResourceType")
    public static final int roundBottomStart = com.tf.chat.R.attr.roundBottomStart;

    @SuppressLint("ResourceType")
    public static final int roundTopEnd = com.tf.chat.R.attr.roundTopEnd;

    @SuppressLint("ResourceType")
    public static final int roundTopLeft = com.tf.chat.R.attr.roundTopLeft;

    @SuppressLint("ResourceType")
    public static final int roundTopRight = com.tf.chat.R.attr.roundTopRight;

    @SuppressLint("ResourceType")
    public static final int roundTopStart = com.tf.chat.R.attr.roundTopStart;

    @SuppressLint("ResourceType")
    public static final int roundWithOverlayColor = com.tf.chat.R.attr.roundWithOverlayColor;

    @SuppressLint("ResourceType")
    public static final int roundedCornerRadius = com.tf.chat.R.attr.roundedCornerRadius;

    @SuppressLint("ResourceType")
    public static final int roundingBorderColor = com.tf.chat.R.attr.roundingBorderColor;

    @SuppressLint("ResourceType")
    public static final int roundingBorderPadding = com.tf.chat.R.attr.roundingBorderPadding;

    @SuppressLint("ResourceType")
    public static final int roundingBorderWidth = com.tf.chat.R.attr.roundingBorderWidth;

    @SuppressLint("ResourceType")
    public static final int viewAspectRatio = com.tf.chat.R.attr.viewAspectRatio;
  }

  public static final class anim {

    @SuppressLint("ResourceType")
    public static final int catalyst_fade_in = com.tf.chat.R.anim.catalyst_fade_in;

    @SuppressLint("ResourceType")
    public static final int catalyst_fade_out = com.tf.chat.R.anim.catalyst_fade_out;

    @SuppressLint("ResourceType")
    public static final int catalyst_push_up_in = com.tf.chat.R.anim.catalyst_push_up_in;

    @SuppressLint("ResourceType")
    public static final int catalyst_push_up_out = com.tf.chat.R.anim.catalyst_push_up_out;

    @SuppressLint("ResourceType")
    public static final int catalyst_slide_down = com.tf.chat.R.anim.catalyst_slide_down;

    @SuppressLint("ResourceType")
    public static final int catalyst_slide_up = com.tf.chat.R.anim.catalyst_slide_up;
  }
}
