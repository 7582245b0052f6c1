package functions;

import kotlin.jvm.functions.Function3;

/** A function of three arguments, e.g. a row binding's inflate(inflater, parent, attachToParent). */
public interface TriFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
