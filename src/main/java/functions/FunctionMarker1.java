/*
 * Second Kotlin Function marker interface that declares no methods of its own.
 */
package functions;

import kotlin.Function;

public interface FunctionMarker1 extends Function {
}
