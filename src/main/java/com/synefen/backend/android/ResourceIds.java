/*
 * Fixed integer view IDs kept as literal constants in one final class. BaseGameActivity assigns
 * ad_view_id to the banner so layout rules can target it. Because the values are literals, they do
 * not follow any change to IDs generated elsewhere, and a new view that reuses one of these
 * numbers would collide with it.
 */
package com.synefen.backend.android;

public final class ResourceIds {

	/** ID of the ad view in the view hierarchy. */
	public static final int ad_view_id = 2131165184;
	public static final int adjust_height = 2131165185;
	public static final int adjust_width = 2131165186;
	public static final int auto = 2131165191;
	public static final int automatic = 2131165205;
	public static final int bottom = 2131165199;
	public static final int box_count = 2131165197;
	public static final int button = 2131165198;
	public static final int center = 2131165202;
	/**
	 * The com_facebook_ and messenger_send_button names follow the same pattern: each is just a
	 * constant with no lookup behind it.
	 */
	public static final int com_facebook_body_frame = 2131165213;
	public static final int com_facebook_button_xout = 2131165215;
	public static final int com_facebook_fragment_container = 2131165211;
	public static final int com_facebook_login_activity_progress_bar = 2131165212;
	public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131165217;
	public static final int com_facebook_tooltip_bubble_view_text_body = 2131165216;
	public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131165214;
	public static final int dark = 2131165192;
	public static final int display_always = 2131165206;
	public static final int icon_only = 2131165188;
	public static final int inline = 2131165200;
	public static final int large = 2131165208;
	public static final int left = 2131165203;
	public static final int light = 2131165193;
	public static final int messenger_send_button = 2131165218;
	public static final int never_display = 2131165207;
	public static final int none = 2131165187;
	public static final int normal = 2131165209;
	public static final int open_graph = 2131165194;
	public static final int page = 2131165195;
	public static final int right = 2131165204;
	public static final int small = 2131165210;
	public static final int standard = 2131165189;
	public static final int top = 2131165201;
	public static final int unknown = 2131165196;
	public static final int wide = 2131165190;
}
