// Stand-in for Retrofit's ExecutorCallAdapterFactory under its shrunk name: d_2<T> calls whose callbacks run on the executor.
package l;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class i_2 extends e_2.a_2 {
    final Executor a;

    public i_2(Executor callbackExecutor) {
        a = callbackExecutor;
    }

    @Override
    public e_2<?, ?> a(Type returnType, d0 retrofit) {
        if (c(returnType) != d_2.class) {
            return null;
        }
        Type body = b(returnType);
        return new e_2<Object, d_2<Object>>() {
            @Override
            public Type a() {
                return body;
            }

            @Override
            public d_2<Object> b(d_2<Object> call) {
                return new b_2<>(call);
            }
        };
    }

    final class b_2<T> implements d_2<T> {
        final d_2<T> call;

        b_2(d_2<T> call) {
            this.call = call;
        }

        @Override
        public void M(f_2<T> callback) {
            call.M(new f_2<T>() {
                @Override
                public void a(d_2<T> c, c0<T> response) {
                    i_2.this.a.execute(() -> callback.a(b_2.this, response));
                }

                @Override
                public void b(d_2<T> c, Throwable t) {
                    i_2.this.a.execute(() -> callback.b(b_2.this, t));
                }
            });
        }
    }
}
