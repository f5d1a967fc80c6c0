/*
 * Coroutine body with five variants chosen by the variant field. Variant 0 streams this process's
 * logcat output into FileLog, and the others test the value held in L$0. create builds a fresh
 * instance of the same variant holding its argument in L$0, and invoke runs that instance's
 * invokeSuspend once. No branch returns COROUTINE_SUSPENDED, so each run completes in one pass.
 * Variants 1, 3 and 4 yield a Boolean, and variant 2 yields null or throws.
 */
package app.actions;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Instant;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.runtime.n1_2;

import pa.j0_2;

public final class LogcatCollector extends SuspendLambda implements Function2 {
    /**
     * Argument captured by create. Its type depends on variant: CoroutineScope, z8.d_2, v8.b_2,
     * n1_2 or j0_2.
     */
    public Object L$0;
    public final int variant;

    public LogcatCollector(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every branch builds an arity-2 instance. Any variant above 3 maps to 4, which
        // invokeSuspend handles in its default branch.
        switch (this.variant) {
            case 0:
                LogcatCollector logcatCollector = new LogcatCollector(2, continuation, 0);
                logcatCollector.L$0 = obj;
                return logcatCollector;
            case 1:
                LogcatCollector logcatCollector2 = new LogcatCollector(2, continuation, 1);
                logcatCollector2.L$0 = obj;
                return logcatCollector2;
            case 2:
                LogcatCollector logcatCollector3 = new LogcatCollector(2, continuation, 2);
                logcatCollector3.L$0 = obj;
                return logcatCollector3;
            case 3:
                LogcatCollector logcatCollector4 = new LogcatCollector(2, continuation, 3);
                logcatCollector4.L$0 = obj;
                return logcatCollector4;
            default:
                LogcatCollector logcatCollector5 = new LogcatCollector(2, continuation, 4);
                logcatCollector5.L$0 = obj;
                return logcatCollector5;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 always returns Unit and variant 2 always returns null. The others return
        // whatever invokeSuspend produced.
        switch (this.variant) {
            case 0:
                LogcatCollector logcatCollector = (LogcatCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                logcatCollector.invokeSuspend(unit);
                return unit;
            case 1:
                return ((LogcatCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((LogcatCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return null;
            case 3:
                return ((LogcatCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LogcatCollector) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z;
        switch (this.variant) {
            case 0: {
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                CoroutineScope scope = (CoroutineScope) this.L$0;
                // For pid 1234 the command becomes logcat -v threadtime --pid=1234, with stderr
                // merged into the same stream.
                final String string = String.valueOf(android.os.Process.myPid());
                // Copy this process's logcat into the file log while the scope is active,
                // skipping lines that carry the event tag prefix
                Object result;
                try {
                    Process process = new ProcessBuilder("logcat", "-v", "threadtime", "--pid=" + string)
                            .redirectErrorStream(true).start();
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream(), ja.a_2.a));
                    try {
                        // Scope activity is rechecked only between lines. Because readLine blocks,
                        // a cancelled scope is noticed only when the next line arrives or the
                        // stream ends.
                        while (ma.h0_2.r(scope)) {
                            String line = bufferedReader.readLine();
                            if (line == null) {
                                break;
                            }
                            if (!ja.o_2.f0(line, "FieldTest:", false)) {
                                FileLog.appendLine(line);
                            }
                        }
                    } catch (Throwable th) {
                        process.destroy();
                        u.c_2.h(bufferedReader, th);
                        throw th;
                    }
                    process.destroy();
                    bufferedReader.close();
                    result = unit;
                } catch (Throwable th) {
                    // A failure from starting the process or reading becomes the result of
                    // j0.e_2.t. When n9.n_2.a(result) returns a Throwable, its message is logged
                    // as a WARN line, and the body still returns Unit.
                    result = j0.e_2.t(th);
                }
                Throwable error = n9.n_2.a(result);
                if (error != null) {
                    Instant instantNow = java.time.Instant.now();
                    String message = error.getMessage();
                    FileLog.appendLine(instantNow + " [WARN] logcat stream stopped: " + message);
                }
                return unit;
            }
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                z8.d_2 value = (z8.d_2) this.L$0;
                // True only when the captured z8.d_2 is non-null.
                return value != null ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                // Returns null when the attribute lookup with n8.c_2.b yields null; any non-null
                // value ends in ClassCastException.
                if (((v8.b_2) this.L$0).c().d().getAttributes().d(n8.c_2.b) != null) {
                    throw new ClassCastException();
                }
                return null;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                n1_2 state = (n1_2) this.L$0;
                // True only for n1_2.ShutDown.
                if (state == n1_2.ShutDown) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                j0.e_2.I(obj);
                j0_2 command = (j0_2) this.L$0;
                // True for every command except j0_2.START.
                if (command != j0_2.START) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
