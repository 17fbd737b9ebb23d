// Stand-in for kotlin.jvm.internal.Lambda under its shrunk name: the base of a compiled lambda.
package f.r.b;

public abstract class h_2 {

    public h_2(int arity) {
    }
}
