/*
 * Named int constants, one per animation name, so other code can refer to each identifier by name
 * instead of by its raw number.
 */
package com.jalvefen.smartbip.android;

public final class AnimationIds {

	public static final int balloon_animation = 2130968576;

	public static final int fade_in = 2130968577;

	public static final int fade_out = 2130968578;

	public static final int rotate = 2130968579;

	public static final int rotate_button_footer_hide = 2130968580;

	public static final int rotate_button_footer_show = 2130968581;
}
