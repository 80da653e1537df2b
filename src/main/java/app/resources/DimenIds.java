/*
 * Lists int identifiers named for notification and compat button dimensions, as public static
 * final fields in one constant class.
 */
package app.resources;

/**
 * The class has only static fields; final stops subclassing, though the implicit public
 * constructor still allows instances.
 */
public final class DimenIds {
	public static final int compat_button_inset_horizontal_material = 2131165326;
	public static final int compat_button_inset_vertical_material = 2131165327;
	public static final int compat_button_padding_horizontal_material = 2131165328;
	public static final int compat_button_padding_vertical_material = 2131165329;
	public static final int compat_control_corner_material = 2131165330;
	/**
	 * Blank finals like this one get their value only in the static block below, which Java
	 * requires to assign each exactly once.
	 */
	public static final int compat_notification_large_icon_max_height;
	public static final int compat_notification_large_icon_max_width;
	public static final int notification_action_icon_size = 2131165917;
	public static final int notification_action_text_size = 2131165918;
	public static final int notification_big_circle_margin;
	public static final int notification_content_margin_start = 2131165920;
	public static final int notification_large_icon_height = 2131165921;
	public static final int notification_large_icon_width;
	public static final int notification_main_column_padding_top = 2131165923;
	public static final int notification_media_narrow_margin = 2131165924;
	public static final int notification_right_icon_size;
	public static final int notification_right_side_padding_top = 2131165926;
	public static final int notification_small_icon_background_padding;
	public static final int notification_small_icon_size_as_large;
	public static final int notification_subtext_size;
	public static final int notification_top_pad = 2131165930;
	public static final int notification_top_pad_large_text = 2131165931;

	static {
		// These eight are set when the class initializes, so readers load them at run time instead
		// of getting a copy fixed at compile time like the initialized fields above.
		compat_notification_large_icon_max_height = 2131165331;
		compat_notification_large_icon_max_width = 2131165332;
		notification_big_circle_margin = 2131165919;
		notification_large_icon_width = 2131165922;
		notification_right_icon_size = 2131165925;
		notification_small_icon_background_padding = 2131165927;
		notification_small_icon_size_as_large = 2131165928;
		notification_subtext_size = 2131165929;
	}
}
