/*
 * Carries the suspended state of WeatherError.process, with fields for the values kept across
 * suspension. invokeSuspend stores the result in input, sets the sign bit of label and calls
 * owner.process again with four nulls and this object.
 */
package httpclient;

public final class ProcessContinuation extends t9.c_2 {
    public WeatherError outerRepository;
    public r9.i_2 reader;
    public u8.d_2 source;
    public g9.d_2 sink;
    public Object input;
    public int label;
    public final WeatherError owner;

    public ProcessContinuation(WeatherError weatherError, t9.c_2 continuation2) {
        super(continuation2);
        this.owner = weatherError;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, this);
    }
}
