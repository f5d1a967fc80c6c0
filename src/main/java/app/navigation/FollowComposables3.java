/*
 * Builds four composable slots at class load, each wrapping one shared lambda from
 * FollowComposables or FollowButtons under a fixed integer key.
 */
package app.navigation;

public abstract class FollowComposables3 {
	public static final x0.a_2 iconSlot;
	public static final x0.a_2 routeCardSlot;
	public static final x0.a_2 stateSlot;
	public static final x0.a_2 voiceSlot;

	static {
		FollowComposables instance = FollowComposables.navBackRow;
		routeCardSlot = new x0.a_2(311524166, instance, false);
		voiceSlot = new x0.a_2(-1066820576, FollowComposables.navBackRowDefault, false);
		stateSlot = new x0.a_2(-1662180131, FollowButtons.stopFollowButton, false);
		iconSlot = new x0.a_2(-1089719414, FollowButtons.recenterButton, false);
	}
}
