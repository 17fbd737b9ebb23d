// Stand-in for Retrofit's BuiltInConverters under its shrunk name: answers only for a raw ResponseBody, buffered.
package l;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public final class c_2 extends h_2.a_2 {
    @Override
    public h_2<ResponseBody, ?> a(Type type, d0 retrofit) {
        return type != ResponseBody.class ? null : body -> ResponseBody.create(body.contentType(), body.bytes());
    }
}
