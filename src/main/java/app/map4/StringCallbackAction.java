/*
 * Calls action with the stored argument when invoked and returns n9.a0_2.a; each case, including
 * the default, makes that same call, so variant does not change the outcome.
 */
package app.map4;

public final class StringCallbackAction implements aa.a_2 {
   public final int variant;
   public final aa.c_2 action;
   public final String argument;

   public StringCallbackAction(int variant, String argument, aa.c_2 action) {
      this.variant = variant;
      this.action = action;
      this.argument = argument;
   }

   @Override
   public Object invoke() {
       switch (variant) {
           case 1:
               action.invoke(argument);
               break;
           case 2:
               action.invoke(argument);
               break;
           default: action.invoke(argument);
       }
      return n9.a0_2.a;
   }
}
