/*
 * Supplies the label content for dialog and action buttons. Each of the eighteen shared instances
 * carries a fixed kind, and c switches on that kind to draw one label through x9_2.b. Kinds 6 to 8
 * pass fixed English text; the other kinds look up a string resource through
 * BuildProfileScreens.getStringRes with the current composer. Every case reads the same three
 * arguments (a q0_2 scope, a p_2 composer and a boxed integer of flags) and returns a0_2.a. The
 * instances are created once in static fields, and ComposableLambdas wraps them.
 */
package app.route;

import functions.f_2;
import app.build.screen.BuildProfileScreens;
import ba.l_2;
import com.cyvedex.app.R;
import l0.x9_2;
import n9.a0_2;
import app.runtime.p_2;
import w.q0_2;

/**
 * Implements f_2 through its three-argument method c. Its only state is kind, which never changes
 * after construction, so one instance can be shared by any number of callers.
 */
public final class ActionButtonLambda implements f_2 {
	/**
	 * Kind 0 draws action_cancel. It is declared above the constructor, but Java still runs it in
	 * textual order with the other static initializers when the class loads.
	 */
	public static final ActionButtonLambda cancelDialogButton = new ActionButtonLambda(0);

	/**
	 * Selects the branch of c. Values 0 to 16 have their own case, and every other value,
	 * including 17, falls to the default case.
	 */
	public final int kind;

	public ActionButtonLambda(int kind) {
		this.kind = kind;
	}

	// Each case draws the label of one button; the changed flags let the composer skip unchanged content
	@Override
	public final Object c(Object obj, Object obj2, Object obj3) {
		switch (this.kind) {
			case 0:
				q0_2 buttonScope = (q0_2) obj;
				p_2 composer = (p_2) obj2;
				l_2.g(buttonScope, "$this$TextButton");
				// Masking the flags with 17 keeps bits 0 and 4, and only a result of 16 passes. So
				// flags of 16 or 48 go on to composer.D(), while 0, 1 or 17 go straight to
				// drawing. When D() also returns true, R() is called and no label is drawn.
				if ((((Number) obj3).intValue() & 17) == 16 && composer.D()) {
					composer.R();
				} else {
					// The arguments after the label are identical in every case, except that kinds
					// 6 to 8 pass 6 instead of 0 as the int just after the composer.
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
				}
				return a0_2.a;
			// Kinds 1 and 3 both draw action_delete and differ only in being separate instances.
			case 1:
				q0_2 buttonScope2 = (q0_2) obj;
				p_2 composer2 = (p_2) obj2;
				l_2.g(buttonScope2, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer2.D()) {
					composer2.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_delete, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
				}
				return a0_2.a;
			// Kinds 2, 12, 13 and 14 all draw action_ok, so editing that resource changes all four
			// buttons.
			case 2:
				q0_2 buttonScope3 = (q0_2) obj;
				p_2 composer3 = (p_2) obj2;
				l_2.g(buttonScope3, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer3.D()) {
					composer3.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_ok, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
				}
				return a0_2.a;
			case 3:
				q0_2 buttonScope4 = (q0_2) obj;
				p_2 composer4 = (p_2) obj2;
				l_2.g(buttonScope4, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer4.D()) {
					composer4.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_delete, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
				}
				return a0_2.a;
			// Kinds 4, 5, 10 and 16 repeat kind 0's action_cancel label, so a change to that
			// resource reaches all five.
			case 4:
				q0_2 buttonScope5 = (q0_2) obj;
				p_2 composer5 = (p_2) obj2;
				l_2.g(buttonScope5, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer5.D()) {
					composer5.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
				}
				return a0_2.a;
			case 5:
				q0_2 buttonScope6 = (q0_2) obj;
				p_2 composer6 = (p_2) obj2;
				l_2.g(buttonScope6, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer6.D()) {
					composer6.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
				}
				return a0_2.a;
			// Kinds 6 to 8 draw literal strings rather than resources, so these labels stay the
			// same whatever the device language.
			case 6:
				q0_2 buttonScope7 = (q0_2) obj;
				p_2 composer7 = (p_2) obj2;
				// Only this case passes "$this$Button". Kinds 7, 11 and 15 pass
				// "$this$OutlinedButton", and all the others pass "$this$TextButton".
				l_2.g(buttonScope7, "$this$Button");
				if ((((Number) obj3).intValue() & 17) == 16 && composer7.D()) {
					composer7.R();
				} else {
					x9_2.b("Share link", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
				}
				return a0_2.a;
			case 7:
				q0_2 buttonScope8 = (q0_2) obj;
				p_2 composer8 = (p_2) obj2;
				l_2.g(buttonScope8, "$this$OutlinedButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer8.D()) {
					composer8.R();
				} else {
					x9_2.b("Copy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
				}
				return a0_2.a;
			case 8:
				q0_2 buttonScope9 = (q0_2) obj;
				p_2 composer9 = (p_2) obj2;
				l_2.g(buttonScope9, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer9.D()) {
					composer9.R();
				} else {
					x9_2.b("Revoke link", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
				}
				return a0_2.a;
			// Kind 9 is the only case that draws action_save.
			case 9:
				q0_2 buttonScope10 = (q0_2) obj;
				p_2 composer10 = (p_2) obj2;
				l_2.g(buttonScope10, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer10.D()) {
					composer10.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_save, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 131070);
				}
				return a0_2.a;
			case 10:
				q0_2 buttonScope11 = (q0_2) obj;
				p_2 composer11 = (p_2) obj2;
				l_2.g(buttonScope11, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer11.D()) {
					composer11.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 131070);
				}
				return a0_2.a;
			// Kind 11 draws signin_again and kind 15 draws action_retry; together with kind 7
			// these are the three cases tagged as outlined buttons.
			case 11:
				q0_2 buttonScope12 = (q0_2) obj;
				p_2 composer12 = (p_2) obj2;
				l_2.g(buttonScope12, "$this$OutlinedButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer12.D()) {
					composer12.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.signin_again, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131070);
				}
				return a0_2.a;
			case 12:
				q0_2 buttonScope13 = (q0_2) obj;
				p_2 composer13 = (p_2) obj2;
				l_2.g(buttonScope13, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer13.D()) {
					composer13.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_ok, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 131070);
				}
				return a0_2.a;
			case 13:
				q0_2 buttonScope14 = (q0_2) obj;
				p_2 composer14 = (p_2) obj2;
				l_2.g(buttonScope14, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer14.D()) {
					composer14.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_ok, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 131070);
				}
				return a0_2.a;
			case 14:
				q0_2 buttonScope15 = (q0_2) obj;
				p_2 composer15 = (p_2) obj2;
				l_2.g(buttonScope15, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer15.D()) {
					composer15.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_ok, composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 131070);
				}
				return a0_2.a;
			case 15:
				q0_2 buttonScope16 = (q0_2) obj;
				p_2 composer16 = (p_2) obj2;
				l_2.g(buttonScope16, "$this$OutlinedButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer16.D()) {
					composer16.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_retry, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
				}
				return a0_2.a;
			case 16:
				q0_2 buttonScope17 = (q0_2) obj;
				p_2 composer17 = (p_2) obj2;
				l_2.g(buttonScope17, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer17.D()) {
					composer17.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.action_cancel, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
				}
				return a0_2.a;
			// Reached by kind 17 (offlineDownloadButton) and by any value outside 0 to 16. An
			// unexpected kind therefore draws route_offline_download_anyway instead of failing.
			default:
				q0_2 buttonScope18 = (q0_2) obj;
				p_2 composer18 = (p_2) obj2;
				l_2.g(buttonScope18, "$this$TextButton");
				if ((((Number) obj3).intValue() & 17) == 16 && composer18.D()) {
					composer18.R();
				} else {
					x9_2.b(BuildProfileScreens.getStringRes(R.string.route_offline_download_anyway, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 131070);
				}
				return a0_2.a;
		}
	}

	/**
	 * These fields cover kinds 1 to 17, one field per kind. A new kind needs its own case placed
	 * before default; without one it would draw the offline-download label.
	 */
	public static final ActionButtonLambda deleteButton = new ActionButtonLambda(1);
	public static final ActionButtonLambda okButton = new ActionButtonLambda(2);
	public static final ActionButtonLambda deleteConfirmButton = new ActionButtonLambda(3);
	public static final ActionButtonLambda cancelOption = new ActionButtonLambda(4);
	public static final ActionButtonLambda cancelSecondary = new ActionButtonLambda(5);
	public static final ActionButtonLambda shareLinkButton = new ActionButtonLambda(6);
	public static final ActionButtonLambda copyButton = new ActionButtonLambda(7);
	public static final ActionButtonLambda revokeLinkButton = new ActionButtonLambda(8);
	public static final ActionButtonLambda saveButton = new ActionButtonLambda(9);
	public static final ActionButtonLambda cancelTertiary = new ActionButtonLambda(10);
	public static final ActionButtonLambda signInAgainButton = new ActionButtonLambda(11);
	public static final ActionButtonLambda okPrimary = new ActionButtonLambda(12);
	public static final ActionButtonLambda okSecondary = new ActionButtonLambda(13);
	public static final ActionButtonLambda okTertiary = new ActionButtonLambda(14);
	public static final ActionButtonLambda retryButton = new ActionButtonLambda(15);
	public static final ActionButtonLambda cancelQuaternary = new ActionButtonLambda(16);
	public static final ActionButtonLambda offlineDownloadButton = new ActionButtonLambda(17);
}
