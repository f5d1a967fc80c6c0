/*
 * Holds one public, mutable field named block and inherits everything else from ResultUtils.
 */
package httpclient;

import app.map3.ResultUtils;

public final class BlockHolder extends ResultUtils {
    public aa.c_2 block;
}
