// Stand-in for the GreedyGame SDK's Kotlin helpers: lazy values and string templates.
package lib.support.common.helpers.functions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class Functions {

    public static <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static String wrapMessage(Object value) {
        return String.valueOf(value);
    }
}
