// Stand-in for Kotlin's CollectionsKt under its shrunk name: mutableListOf(items).
package f.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class b_2 {
    @SafeVarargs
    public static <T> List<T> b(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
