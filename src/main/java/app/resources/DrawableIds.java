/*
 * Maps drawable names for notification backgrounds and icons to int identifiers through public
 * static final fields.
 */
package app.resources;

public final class DrawableIds {
	public static final int notification_action_background = 2131231921;
	public static final int notification_bg;
	public static final int notification_bg_low;
	public static final int notification_bg_low_normal = 2131231924;
	public static final int notification_bg_low_pressed = 2131231925;
	public static final int notification_bg_normal = 2131231926;
	public static final int notification_bg_normal_pressed = 2131231927;
	public static final int notification_icon_background;
	public static final int notification_template_icon_bg;
	public static final int notification_template_icon_low_bg;
	public static final int notification_tile_bg = 2131231931;
	public static final int notify_panel_notification_icon_bg = 2131231932;

	static {
		// The five blank finals declared above are set here, once, at class initialization; they
		// are not compile-time constants, so readers load them at run time.
		notification_bg = 2131231922;
		notification_bg_low = 2131231923;
		notification_icon_background = 2131231928;
		notification_template_icon_bg = 2131231929;
		notification_template_icon_low_bg = 2131231930;
	}
}
