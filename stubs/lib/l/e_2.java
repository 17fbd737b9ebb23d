// Stand-in for Retrofit's CallAdapter and CallAdapter.Factory under their shrunk names.
package l;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public interface e_2<R, T> {
    // The body type the call is converted to.
    Type a();

    T b(d_2<R> call);

    abstract class a_2 {
        // An adapter for a service method's return type, or null when this factory does not handle it.
        public abstract e_2<?, ?> a(Type returnType, d0 retrofit);

        static Type b(Type type) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalArgumentException(type + " must name its body type, e.g. d_2<Foo>");
            }
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }

        static Class<?> c(Type type) {
            return TypeToken.get(type).getRawType();
        }
    }
}
