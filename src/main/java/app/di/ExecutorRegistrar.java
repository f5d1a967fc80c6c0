/*
 * Four shared factories, each of which resolves the Executor bound under one qualifier class in
 * the container and wraps it in a b1_2. kind chooses the qualifier: 0 uses a_2, 1 uses c_2, 2 uses
 * b_2, and any other value uses e6.d_2.
 */
package app.di;

import e6.a_2;
import e6.b_2;
import e6.c_2;

import app.data.repo.n_2;

import i6.d_2;
import i6.p_2;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.jobs.b1_2;

/**
 * Component factory that creates a dispatcher over the Executor registered
 * under one of four qualifiers.
 */
public final class ExecutorRegistrar implements d_2 {

    public static final ExecutorRegistrar ioFactory = new ExecutorRegistrar(0);
    public static final ExecutorRegistrar computeFactory = new ExecutorRegistrar(1);
    public static final ExecutorRegistrar blockingFactory = new ExecutorRegistrar(2);
    public static final ExecutorRegistrar uiFactory = new ExecutorRegistrar(3);

    /**
     * Fixed at construction; every value other than 0, 1 or 2 lands in the default branch.
     */
    public final int kind;

    public ExecutorRegistrar(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch asks container.e for the p_2 key (qualifier, Executor.class) and fails through
     * the Kotlin null check if the result is null. It then casts to Executor, so an object of
     * another type bound there throws ClassCastException.
     */
    @Override
    public final Object o(n_2 container) {
        switch (kind) {
            case 0:
                {
                    Object resolved = container.e(new p_2(a_2.class, Executor.class));
                    Intrinsics.checkNotNullExpressionValue(resolved, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    Executor executor = (Executor) resolved;
                    return new b1_2(executor);
                }
            case 1:
                {
                    Object resolved = container.e(new p_2(c_2.class, Executor.class));
                    Intrinsics.checkNotNullExpressionValue(resolved, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    Executor executor = (Executor) resolved;
                    return new b1_2(executor);
                }
            case 2:
                {
                    Object resolved = container.e(new p_2(b_2.class, Executor.class));
                    Intrinsics.checkNotNullExpressionValue(resolved, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    Executor executor = (Executor) resolved;
                    return new b1_2(executor);
                }
            // e6.d_2 is written in full because the plain name d_2 in this file is the imported
            // i6.d_2 that the class implements.
            default:
                {
                    Object resolved = container.e(new p_2(e6.d_2.class, Executor.class));
                    Intrinsics.checkNotNullExpressionValue(resolved, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                    Executor executor = (Executor) resolved;
                    return new b1_2(executor);
                }
        }
    }
}
