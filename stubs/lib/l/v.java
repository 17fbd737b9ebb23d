// Stand-in for Retrofit's OptionalConverterFactory under its shrunk name: Optional<T> from the converter for T.
package l;

import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;

public final class v extends h_2.a_2 {
    public static final v a = new v();

    @Override
    public h_2<ResponseBody, ?> a(Type type, d0 retrofit) {
        if (e_2.a_2.c(type) != Optional.class) {
            return null;
        }
        h_2<ResponseBody, ?> inner = retrofit.c(e_2.a_2.b(type));
        return body -> Optional.ofNullable(inner.a(body));
    }
}
