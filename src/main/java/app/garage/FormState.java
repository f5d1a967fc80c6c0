/*
 * A GarageUiState value holding a BikeDto, a submitting flag and an optional inline error,
 * compared field by field.
 */
package app.garage;

import app.dto.BikeDto;
import app.ui.text.TextSizeHolder;

public final class FormState implements GarageUiState {
  public final BikeDto bike;

  public final boolean submitting;

  public final TextSizeHolder inlineError;

  public FormState(BikeDto bike, boolean submitting, TextSizeHolder inlineError) {
    this.bike = bike;
    this.submitting = submitting;
    this.inlineError = inlineError;
  }

  /**
   * Keeps the bike of the given state and replaces only submitting and inlineError, so the bike
   * cannot change through copy.
   */
  public static FormState copy(FormState state, boolean submitting, TextSizeHolder inlineError) {
    BikeDto bike = state.bike;
    return new FormState(bike, submitting, inlineError);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FormState)) return false;
    FormState formState = (FormState)o;
    if (!bike.equals(formState.bike)) return false;
    if (submitting != formState.submitting) return false;
    if (!ba.l_2.b(inlineError, formState.inlineError)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = p.z0_2.b(bike.hashCode() * 31, 31, submitting);
    // inlineError may be null; it then adds 0 to the hash, while bike and submitting still
    // contribute through the earlier term.
    return result + (inlineError == null ? 0 : inlineError.hashCode());
  }

  @Override
  public final String toString() {
    return "Form(bike=" + bike + ", submitting=" + submitting + ", inlineError=" + inlineError + ')';
  }
}
