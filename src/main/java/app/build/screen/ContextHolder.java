/*
 * Process-wide holder that creates one o2.a_2 store the first time it is asked for. getStore locks
 * on INSTANCE, so concurrent first calls build only one store. It passes the application context
 * when there is one and falls back to the caller's context.
 */
package app.build.screen;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder INSTANCE;
    public o2.a_2 store;

    static {
        ContextHolder holder = new ContextHolder();
        holder.store = null;
        INSTANCE = holder;
    }

    public static o2.a_2 getStore(Context context) {
        ContextHolder holder = INSTANCE;
        synchronized (holder) {
            if (holder.store == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                holder.store = new o2.a_2(appContext, false);
            }
            return holder.store;
        }
    }
}
