/*
 * Callback shape with five arguments; the fifth argument must be Serializable.
 */
package functions;

import java.io.Serializable;

import kotlin.Function;

public interface Function5 extends Function {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Serializable serializable);
}
