// Stand-in for kotlin.jvm.internal.Lambda under its shrunk name: the base of a compiled lambda, with its arity.
package f.r.b;

public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
