/*
 * Holds the single int identifier for a notification overflow string.
 */
package app.resources;

public final class StringIds {
	public static final int status_bar_notification_info_overflow;

	static {
		status_bar_notification_info_overflow = 2131886992;
	}
}
