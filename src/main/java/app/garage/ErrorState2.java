/*
 * Holds one TextSizeHolder error as a GarageUiState value. Two instances are equal when ba.l_2.b
 * accepts their error fields, and the hash is the error's own hashCode.
 */
package app.garage;

import app.ui.text.TextSizeHolder;

public final class ErrorState2 implements GarageUiState {
  public final TextSizeHolder error;

  public ErrorState2(TextSizeHolder error) {
    this.error = error;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ErrorState2)) return false;
    ErrorState2 error2 = (ErrorState2)o;
    if (!ba.l_2.b(error, error2.error)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return error.hashCode();
  }

  @Override
  public final String toString() {
    return "Error(error=" + error + ')';
  }
}
