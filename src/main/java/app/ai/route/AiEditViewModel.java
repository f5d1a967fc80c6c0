/*
 * Holds the AI repository, a coroutine scope and a state holder for AI edit work. The scope is
 * built from a fresh job combined with ta.e_2.c, and the state starts at null.
 */
package app.ai.route;

import app.data.repo.AiApi;

import app.jobs.b2_2;
import app.jobs.p0_2;

import pa.s0_2;

public final class AiEditViewModel {
    public final AiApi aiRepository;
    public final ra.c_2 scope;
    public final s0_2 mutableState;
    public final s0_2 state;

    public AiEditViewModel(AiApi aiRepository) {
        ba.l_2.g(aiRepository, "aiRepository");
        this.aiRepository = aiRepository;
        b2_2 job = ma.h0_2.d();
        ta.f_2 dispatcher = p0_2.a;
        // The scope is created once per view model, so everything launched in it shares the single
        // job created just above.
        this.scope = ma.h0_2.c(j0.a_2.R(job, ta.e_2.c));
        this.mutableState = pa.h0_2.b(null);
        // state refers to the very same object as mutableState, so anything written through
        // mutableState is visible through getState.
        this.state = this.mutableState;
    }

    public final s0_2 getState() {
        return this.state;
    }
}
