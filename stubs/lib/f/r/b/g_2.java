// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name: the null checks compiled Kotlin calls.
package f.r.b;

public final class g_2 {
    public static void f() {
        throw new NullPointerException();
    }

    public static void g(String paramName) {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }
}
