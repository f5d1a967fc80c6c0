/*
 * An exception whose message is either given directly or built by a3.a_2.l from a field index.
 */
package app.callbacks;

public class UnknownFieldException extends h {
    public UnknownFieldException(int index) {
        super(a3.a_2.l(index, "An unknown field for index "));
    }
    public UnknownFieldException(String s) {
        super(s);
    }
}
