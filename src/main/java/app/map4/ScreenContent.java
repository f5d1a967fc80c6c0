/*
 * Holds the inputs of MapScreens.MapInfoContent and draws it on invoke. Unlike the other wrappers
 * here, it keeps the constructor's trailing int and merges it into the flags.
 */
package app.map4;

import app.input.lambda.Modifier2;
import app.map3.MapScreens;
import search.DownloadItem;
import app.runtime.ComposeRuntime;

public final class ScreenContent implements aa.e_2 {
   public final String title;
   public final DownloadItem state;
   public final MapTabUiState config;
   public final aa.c_2 onPrimary;
   public final aa.c_2 onSecondary;
   public final aa.c_2 onTertiary;
   public final aa.a_2 onConfirm;
   public final aa.a_2 onCancel;
   public final Modifier2 modifier;
   public final int flags;

   /**
    * Arguments map by position onto title, state, config, onPrimary, onSecondary, onTertiary,
    * onConfirm, onCancel, modifier and flags.
    */
   public ScreenContent(String contentDescription, DownloadItem flagsRepository, MapTabUiState DiscoverUserCase, aa.c_2 Scheme, aa.c_2 containerColor, aa.c_2 contentColor, aa.a_2 Senzor, aa.a_2 JobsTabKt$JobsTabContent$1, Modifier2 modifier, int bezelEffect) {
      this.title = contentDescription;
      this.state = flagsRepository;
      this.config = DiscoverUserCase;
      this.onPrimary = Scheme;
      this.onSecondary = containerColor;
      this.onTertiary = contentColor;
      this.onConfirm = Senzor;
      this.onCancel = JobsTabKt$JobsTabContent$1;
      this.modifier = modifier;
      this.flags = bezelEffect;
   }

   public Object invoke(Object composer, Object flags) {
      // Bit 1 is ORed in before ComposeRuntime.changedFlags: a stored flags of 4 gives
      // changedFlags(5), and 1 stays changedFlags(1).
      int flagsChecker = ComposeRuntime.changedFlags(this.flags | 1);
      MapScreens.MapInfoContent(this.title, state, config, onPrimary, onSecondary, onTertiary, onConfirm, onCancel, modifier, (p0.p_2) composer, flagsChecker);
      return n9.a0_2.a;
   }
}
