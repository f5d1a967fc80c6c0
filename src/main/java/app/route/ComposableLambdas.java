/*
 * Builds a fixed set of a_2 objects once, when the class initializes. Each one pairs an integer,
 * different for every field, with one label lambda from ActionButtonLambda or
 * RouteComposableLambdas and the value false. The class is abstract and holds only static fields,
 * so callers read these objects directly and never instantiate the class.
 */
package app.route;

import x0.a_2;

public abstract class ComposableLambdas {
	public static final a_2 dialogContent1 = new a_2(-1082208805, RouteComposableLambdas.navBackIconSecondary, false);
	public static final a_2 dialogContent2 = new a_2(-1344170917, RouteComposableLambdas.cancelButton, false);
	/**
	 * Reading ActionButtonLambda.signInAgainButton makes ActionButtonLambda finish its own static
	 * setup first. That setup depends on nothing here, so the instance passed in is already built.
	 */
	public static final a_2 dialogContent3 = new a_2(-1893026357, ActionButtonLambda.signInAgainButton, false);
	public static final a_2 dialogContent4 = new a_2(1970750242, ActionButtonLambda.retryButton, false);
	public static final a_2 dialogContent5 = new a_2(-1469489185, RouteComposableLambdas.saveImportedTrackIcon, false);
	public static final a_2 dialogContent6 = new a_2(-188904906, RouteComposableLambdas.deleteTrackIcon, false);
	public static final a_2 dialogContent7 = new a_2(180967514, RouteComposableLambdas.exportGpxIcon, false);
	/**
	 * dialogContent8, 10, 15, 23 and 29 each wrap a different ActionButtonLambda instance (kinds
	 * 16, 0, 4, 5 and 10), yet all five show action_cancel.
	 */
	public static final a_2 dialogContent8 = new a_2(-332543390, ActionButtonLambda.cancelQuaternary, false);
	public static final a_2 dialogContent9 = new a_2(-1693196185, ActionButtonLambda.offlineDownloadButton, false);
	public static final a_2 dialogContent10 = new a_2(2143196197, ActionButtonLambda.cancelDialogButton, false);
	public static final a_2 dialogContent11 = new a_2(-1513531136, RouteComposableLambdas.offlineCellularTitle, false);
	/**
	 * dialogContent12 and dialogContent14 wrap kinds 1 and 3, and both draw action_delete.
	 */
	public static final a_2 dialogContent12 = new a_2(1739897113, ActionButtonLambda.deleteButton, false);
	/**
	 * dialogContent13, 33, 36 and 38 wrap kinds 2, 12, 13 and 14, and all four draw action_ok.
	 */
	public static final a_2 dialogContent13 = new a_2(-1870386474, ActionButtonLambda.okButton, false);
	public static final a_2 dialogContent14 = new a_2(-41607584, ActionButtonLambda.deleteConfirmButton, false);
	public static final a_2 dialogContent15 = new a_2(734449762, ActionButtonLambda.cancelOption, false);
	public static final a_2 dialogContent16 = new a_2(-138741273, RouteComposableLambdas.deleteRouteTitle, false);
	public static final a_2 dialogContent17 = new a_2(-70132021, RouteComposableLambdas.buildReverseLabel, false);
	public static final a_2 dialogContent18 = new a_2(-863234802, RouteComposableLambdas.paddedIcon, false);
	public static final a_2 dialogContent19 = new a_2(619813570, RouteComposableLambdas.editRouteText, false);
	public static final a_2 dialogContent20 = new a_2(-1342747579, RouteComposableLambdas.paddedTrailingIcon, false);
	public static final a_2 dialogContent21 = new a_2(1321748163, RouteComposableLambdas.saveImportedTrackTitle, false);
	public static final a_2 dialogContent22 = new a_2(-640812986, RouteComposableLambdas.paddedShareIcon, false);
	public static final a_2 dialogContent23 = new a_2(-277618397, ActionButtonLambda.cancelSecondary, false);
	public static final a_2 dialogContent24 = new a_2(-1315962454, RouteComposableLambdas.shareRouteLink, false);
	/**
	 * dialogContent25 to 27 wrap kinds 6 to 8, the only ActionButtonLambda labels given as fixed
	 * text.
	 */
	public static final a_2 dialogContent25 = new a_2(-1237668487, ActionButtonLambda.shareLinkButton, false);
	public static final a_2 dialogContent26 = new a_2(-1635563269, ActionButtonLambda.copyButton, false);
	public static final a_2 dialogContent27 = new a_2(-1849457283, ActionButtonLambda.revokeLinkButton, false);
	public static final a_2 dialogContent28 = new a_2(-2021843087, ActionButtonLambda.saveButton, false);
	public static final a_2 dialogContent29 = new a_2(-92910861, ActionButtonLambda.cancelTertiary, false);
	public static final a_2 dialogContent30 = new a_2(955548728, RouteComposableLambdas.addPoiTitle, false);
	public static final a_2 dialogContent31 = new a_2(-1289044855, RouteComposableLambdas.poiNameLabel, false);
	public static final a_2 dialogContent32 = new a_2(767767488, RouteComposableLambdas.poiDescriptionLabel, false);
	public static final a_2 dialogContent33 = new a_2(139329052, ActionButtonLambda.okPrimary, false);
	public static final a_2 dialogContent34 = new a_2(1051856035, RouteComposableLambdas.offlineSuccessTitle, false);
	public static final a_2 dialogContent35 = new a_2(2000345764, RouteComposableLambdas.offlineSuccessBody, false);
	public static final a_2 dialogContent36 = new a_2(-1752727917, ActionButtonLambda.okSecondary, false);
	public static final a_2 dialogContent37 = new a_2(-987625638, RouteComposableLambdas.offlineErrorTitle, false);
	public static final a_2 dialogContent38 = new a_2(638779284, ActionButtonLambda.okTertiary, false);
	public static final a_2 dialogContent39 = new a_2(1403881563, RouteComposableLambdas.offlineBudgetTitle, false);
}
