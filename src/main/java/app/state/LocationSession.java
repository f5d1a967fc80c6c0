/*
 * Keeps at most one TaskHolder for back handling and rebuilds it from the inherited callbacks. d
 * cancels the previous holder and, when the inherited flag a is set, starts a new holder marked
 * pending. c forwards each back event to the current holder's owner. b keeps a pending holder or
 * replaces a stale one, then calls k(null) on its owner and clears pending. a cancels the holder
 * and clears pending.
 */
package app.state;

import app.callbacks2.t_2;

public final class LocationSession extends t_2 {
    public ra.c_2 scope;
    public aa.e_2 action;
    public TaskHolder task;

    @Override
    public final void a() {
        TaskHolder taskHolder = this.task;
        if (taskHolder != null) {
            taskHolder.cancelBack();
        }
        TaskHolder taskHolder2 = this.task;
        if (taskHolder2 == null) {
            return;
        }
        // The cancelled holder stays in task with pending cleared, so the next b call cancels it
        // again and builds a replacement.
        taskHolder2.pending = false;
    }

    @Override
    public final void b() {
        TaskHolder taskHolder = this.task;
        if (taskHolder != null && !taskHolder.pending) {
            taskHolder.cancelBack();
            this.task = null;
        }
        if (this.task == null) {
            this.task = new TaskHolder(this.scope, false, this.action, this);
        }
        TaskHolder taskHolder2 = this.task;
        if (taskHolder2 != null) {
            ((oa.h) taskHolder2.owner).k(null);
        }
        TaskHolder taskHolder3 = this.task;
        if (taskHolder3 == null) {
            return;
        }
        taskHolder3.pending = false;
    }

    @Override
    public final void c(b.b_2 backEvent) {
        super.c(backEvent);
        TaskHolder taskHolder = this.task;
        if (taskHolder != null) {
            ((oa.h) taskHolder.owner).g(backEvent);
        }
    }

    @Override
    public final void d(b.b_2 backEvent) {
        super.d(backEvent);
        TaskHolder taskHolder = this.task;
        if (taskHolder != null) {
            taskHolder.cancelBack();
        }
        if (this.a) {
            this.task = new TaskHolder(this.scope, true, this.action, this);
        }
    }

    public LocationSession(boolean z) {
        super(z);
    }
}
