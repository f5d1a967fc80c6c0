/*
 * Carries the suspended state of WeatherError.fetch. On resumption, invokeSuspend stores the
 * incoming result in input, sets the sign bit of label and calls owner.fetch again with a null
 * argument and this object.
 */
package httpclient;

public final class FetchContinuation extends t9.c_2 {
    public WeatherError outerRepository;
    public u8.d_2 source;
    public Object input;
    public int label;
    public final WeatherError owner;

    public FetchContinuation(WeatherError weatherError, t9.c_2 continuation2) {
        super(continuation2);
        this.owner = weatherError;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
