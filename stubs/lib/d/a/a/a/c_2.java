// Stand-in for the Play install referrer state listener: a(code) when setup finishes, b() on disconnect.
package d.a.a.a;

public interface c_2 {
    void a(int responseCode);

    void b();
}
