/*
 * Keeps one process-wide dispatcher, built from the application context by getInstance under a
 * static lock. dispatchIntent reads the intent's action, resolved type, data, scheme and
 * categories. It then looks up the receiver list stored for that action, all while holding the
 * broadcastReceivers monitor.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;

import app.context.ContextProvider;

import java.util.ArrayList;
import java.util.HashMap;

import org.maplibre.android.location.f0_2;

/*
 * 'Intent' handling.
 */
public final class BroadcastDispatcher {
  public static final Object lock = new Object();

  /**
   * Assigned at most once, inside synchronized (lock); later calls get this same object whatever
   * provider they pass.
   */
  public static BroadcastDispatcher instance;

  public final Context context;
  public final HashMap broadcastReceivers = new HashMap<>();
  /**
   * Keyed by action string, with an ArrayList of receivers as each value; dispatchIntent reads it
   * with intent.getAction().
   */
  public final HashMap actionReceivers = new HashMap<>();
  public final ArrayList pendingIntents = new ArrayList<>();

  public static BroadcastDispatcher getInstance(ContextProvider contextProvider) {
    synchronized (lock) {
      if (instance == null)
        instance = new BroadcastDispatcher(contextProvider.getApplicationContext());
      return instance;
    }
  }

  public BroadcastDispatcher(Context context) {
    this.context = context;
    // The f0_2 object gets this dispatcher and the main looper; no reference to it is kept here.
    new f0_2(this, context.getMainLooper());
  }

  public final void dispatchIntent(Intent intent) {
    synchronized (broadcastReceivers) {
      intent.getAction();
      intent.resolveTypeIfNeeded(context.getContentResolver());
      intent.getData();
      intent.getScheme();
      intent.getCategories();
      // Bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; only when it is set are the intent and the
      // matched list turned into strings.
      boolean isDebug = (intent.getFlags() & 8) != 0;
      if (isDebug) {
        intent.toString();
      }
      ArrayList list = (ArrayList) actionReceivers.get(intent.getAction());
      // An action with no list, or with an empty one, ends the call with nothing else done.
      if (list != null) {
        if (isDebug) {
          list.toString();
        }
        if (list.size() > 0) {
          if (list.get(0) != null) {
            throw new ClassCastException();
          }
          if (isDebug) {
            throw null;
          }
          throw null;
        }
      }
    }
  }
}
