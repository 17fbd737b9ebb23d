// Stand-in for Retrofit's Converter and Converter.Factory under their shrunk names.
package l;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public interface h_2<F, T> {
    T a(F value) throws IOException;

    abstract class a_2 {
        // A converter from a response body to type, or null when this factory does not handle type.
        public abstract h_2<ResponseBody, ?> a(Type type, d0 retrofit);
    }
}
