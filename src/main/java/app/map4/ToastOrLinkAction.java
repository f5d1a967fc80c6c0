/*
 * Runs one of six fixed actions chosen by kind: 0 shows a short "Saved to My Places" toast, 1 to 4
 * each open a fixed web address through BearingMath.openUrl, and any other value opens a mail link
 * the same way.
 */
package app.map4;

import android.content.Context;
import android.widget.Toast;

import app.map3.BearingMath;

public final class ToastOrLinkAction implements aa.a_2 {
    public final int kind;
   public final Context context;

   public ToastOrLinkAction(Context c, int kind) {
      this.kind = kind;
      this.context = c;
   }

   @Override
   public Object invoke() {
       switch (kind) {
           case 0:
                Toast.makeText(context, "Saved to My Places", 0).show();
               break;
           case 1:
               BearingMath.openUrl(context, "https://site.example/data-deletion");
               break;
           case 2:
               BearingMath.openUrl(context, "https://android.site.example");
               break;
           case 3:
               BearingMath.openUrl(context, "https://site.example/privacy");
               break;
           case 4:
               BearingMath.openUrl(context, "https://site.example/terms");
               break;
            // Negative kinds and those above 4 all land here, so kind 7, for example, opens the
            // mail link.
            default:
               BearingMath.openUrl(context, "mailto:support@site.example");
               break;
       }
      return n9.a0_2.a;
   }
}
