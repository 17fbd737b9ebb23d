// Stand-in for kotlin.jvm.functions.Function0 under its shrunk name: a function with no parameters.
package f.r.a;

public interface a_2<R> {
    R a();
}
