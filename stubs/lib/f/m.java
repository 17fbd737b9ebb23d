// Stand-in for kotlin.Unit under its shrunk name: the one value a Kotlin function with no result returns.
package f;

public final class m {
    public static final m a = new m();

    private m() {
    }
}
