/*
 * Five constants, HORIZON through NETWORK, also exposed as a Kotlin EnumEntries list.
 */
package app.forecast.viewmodel;

import kotlin.enums.EnumEntries;

public enum LoadErrorKind {
  HORIZON,
  DISABLED,
  RATE_LIMITED,
  SERVER,
  NETWORK;

  private static final EnumEntries entries = u2.l_2.h(values());
}
