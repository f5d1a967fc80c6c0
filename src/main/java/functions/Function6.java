/*
 * Callback shape with six arguments; the sixth argument must be a Number.
 */
package functions;

import kotlin.Function;

public interface Function6 extends Function {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Number number);
}
