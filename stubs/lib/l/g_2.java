// Stand-in for Retrofit's CompletableFutureCallAdapterFactory under its shrunk name: ApiService returns
// only calls (d_2), never a CompletableFuture, so this factory adapts none of its methods.
package l;

import java.lang.reflect.Type;

public final class g_2 extends e_2.a_2 {
    public static final g_2 a = new g_2();

    @Override
    public e_2<?, ?> a(Type returnType, d0 retrofit) {
        return null;
    }
}
