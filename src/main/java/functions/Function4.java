/*
 * Kotlin-compatible callback shape taking four Object arguments and returning an Object.
 */
package functions;

import kotlin.Function;

public interface Function4 extends Function {

    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
