/*
 * Runtime annotation on types or fields naming an adapter class, plus a nullSafe flag that
 * defaults to true.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ClassAdapter {

    boolean nullSafe() default true;

    Class<?> value();

}
