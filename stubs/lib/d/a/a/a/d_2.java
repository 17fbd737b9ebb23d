// Stand-in for the Play install referrer details (never produced: no store answers on this host).
package d.a.a.a;

public final class d_2 {
    private d_2() {
    }
}
