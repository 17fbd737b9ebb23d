// Stand-in for Retrofit's CompletableFutureCallAdapterFactory under its shrunk name: CompletableFuture<T> return types.
package l;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

public final class g_2 extends e_2.a_2 {
    public static final g_2 a = new g_2();

    @Override
    public e_2<?, ?> a(Type returnType, d0 retrofit) {
        if (c(returnType) != CompletableFuture.class) {
            return null;
        }
        Type body = b(returnType);
        return new e_2<Object, CompletableFuture<Object>>() {
            @Override
            public Type a() {
                return body;
            }

            @Override
            public CompletableFuture<Object> b(d_2<Object> call) {
                CompletableFuture<Object> future = new CompletableFuture<>();
                call.M(new f_2<Object>() {
                    @Override
                    public void a(d_2<Object> c, c0<Object> response) {
                        future.complete(response.b);
                    }

                    @Override
                    public void b(d_2<Object> c, Throwable t) {
                        future.completeExceptionally(t);
                    }
                });
                return future;
            }
        };
    }
}
