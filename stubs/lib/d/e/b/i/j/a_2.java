// Stand-in for GreedyGame's ad error: carries its message.
package d.e.b.i.j;

public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
