/*
 * Navigation action state holding one error text. equals treats two ErrorState instances as equal
 * when their error values match under Intrinsics.b, and hashCode and toString both derive from
 * that same single field.
 */
package app.navigation;

import app.text.TextSizeHolder;
import ba.Intrinsics;

public final class ErrorState implements ActionState {
  public final TextSizeHolder error;

  public ErrorState(TextSizeHolder error) {
      this.error = error;
  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      }
      if (!(other instanceof ErrorState)) {
          return false;
      }
      ErrorState obj2 = (ErrorState) other;
      if (!Intrinsics.b(this.error, obj2.error)) {
          return false;
      }
      return true;
  }

  @Override
  public final int hashCode() {
      return this.error.hashCode();
  }

  @Override
  public final String toString() {
      return "Error(error=" + this.error + ")";
  }
}
