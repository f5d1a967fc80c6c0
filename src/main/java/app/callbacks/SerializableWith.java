/*
 * Runtime-retained annotation naming a Codec class; it defaults to Codec itself.
 */
package app.callbacks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    Class with() default Codec.class;
}
