/*
 * Flow that collects an upstream text flow and feeds each element through a TextDecodeStep built
 * from the collector, charset, parser and raw content. The variant selects decode step mode 0 or
 * 1; otherwise both branches are the same.
 */
package app.fetch;

import app.parse.Parser;

import io.ktor.utils.io.n_2;

import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelReader implements Flow {
    public final int variant;
    public final pa.h $textFlow;
    public final Charset $charset;
    public final Parser $decoder;
    public final n_2 $rawContent;

    public ChannelReader(pa.h textFlow, Charset charset0, Parser parser, n_2 rawContent, int v) {
        this.variant = v;
        this.$textFlow = textFlow;
        this.$charset = charset0;
        this.$decoder = parser;
        this.$rawContent = rawContent;
    }

    @Override
    public final Object collect(FlowCollector flowCollector0, Continuation continuation0) {
        switch(this.variant) {
            case 0: {
                // A new TextDecodeStep is created for each collect call, so separate collectors
                // never share decoding state.
                Object object0 = this.$textFlow.b(new TextDecodeStep(flowCollector0, this.$charset, this.$decoder, this.$rawContent, 0), continuation0);
                // The suspension marker is passed through so the caller suspends; any other result
                // counts as completion and becomes Unit.
                return object0 == CoroutineSingletons.COROUTINE_SUSPENDED ? object0 : Unit.INSTANCE;
            }
            default: {
                Object object1 = this.$textFlow.b(new TextDecodeStep(flowCollector0, this.$charset, this.$decoder, this.$rawContent, 1), continuation0);
                return object1 == CoroutineSingletons.COROUTINE_SUSPENDED ? object1 : Unit.INSTANCE;
            }
        }
    }
}
