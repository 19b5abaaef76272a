/*
 * A small functional predicate with combinators. The and and or methods short-circuit and test the
 * receiver first.
 */
package jp.melrovio.streaksplayer.util;

import java.util.Objects;

public interface STRPredicate<T> {
    boolean test(T t);

    /**
     * Returns null instead of a predicate when the target is null; otherwise it tests with
     * targetRef.equals.
     */
    static <T> STRPredicate<T> isEqual(Object targetRef) {
        if (null == targetRef)
            return null;

        return  (object) -> targetRef.equals(object);
    }

    default STRPredicate<T> and(STRPredicate<? super T> p1) {
        Objects.requireNonNull(p1);
        return (t) -> test(t) && p1.test(t);
    }

    default STRPredicate<T> negate() {
        return (t) -> !test(t);
    }

    default STRPredicate<T> or(STRPredicate<? super T> p1) {
        Objects.requireNonNull(p1);
        return (t) -> test(t) || p1.test(t);
    }
}
