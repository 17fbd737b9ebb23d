// Stand-in for Retrofit under its shrunk name: a proxy whose methods POST form fields through OkHttp.
package l;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Executor;

import l.j0.b_2;
import l.j0.l_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class d0 {
    final OkHttpClient client;
    final HttpUrl baseUrl;
    final List<h_2.a_2> converters;
    final List<e_2.a_2> adapters;

    // The callback executor already sits in the adapter factories; methods are read on each call.
    public d0(OkHttpClient client, HttpUrl baseUrl, List<h_2.a_2> converters, List<e_2.a_2> adapters,
              Executor callbackExecutor, boolean validateEagerly) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converters = converters;
        this.adapters = adapters;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args));
    }

    public h_2<ResponseBody, ?> c(Type type) {
        for (h_2.a_2 factory : converters) {
            h_2<ResponseBody, ?> converter = factory.a(type, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("No converter for " + type);
    }

    @SuppressWarnings("unchecked")
    private Object call(Method method, Object[] args) {
        l_2 post = method.getAnnotation(l_2.class);
        if (post == null || !method.isAnnotationPresent(l.j0.d_2.class)) {
            throw new IllegalArgumentException(method + " needs @l_2 (POST) and @d_2 (form-encoded)");
        }
        FormBody.Builder form = new FormBody.Builder();
        Annotation[][] params = method.getParameterAnnotations();
        for (int i = 0; i < params.length; i++) {
            for (Annotation a : params[i]) {
                if (a instanceof b_2 && args[i] != null) {
                    form.add(((b_2) a).value(), args[i].toString());
                }
            }
        }
        Request request = new Request.Builder().url(baseUrl.resolve(post.value())).post(form.build()).build();
        for (e_2.a_2 factory : adapters) {
            e_2<Object, ?> adapter = (e_2<Object, ?>) factory.a(method.getGenericReturnType(), this);
            if (adapter != null) {
                return adapter.b(new a_2<>(client.newCall(request), (h_2<ResponseBody, Object>) c(adapter.a())));
            }
        }
        throw new IllegalArgumentException("No call adapter for " + method.getGenericReturnType());
    }

    // The OkHttp call behind a d_2: non-2xx answers and unreadable bodies are failures.
    static final class a_2<T> implements d_2<T> {
        final Call call;
        final h_2<ResponseBody, T> converter;

        a_2(Call call, h_2<ResponseBody, T> converter) {
            this.call = call;
            this.converter = converter;
        }

        @Override
        public void M(f_2<T> callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    callback.b(a_2.this, e);
                }

                @Override
                public void onResponse(Call c, Response response) {
                    T body;
                    try (ResponseBody raw = response.body()) {
                        // Unlike Retrofit, which hands a non-2xx answer to onResponse with an
                        // error body, this sends it to the failure callback b, so a response
                        // passed to a always carries a converted body.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " " + response.message());
                        }
                        body = converter.a(raw);
                    } catch (IOException | RuntimeException e) {
                        callback.b(a_2.this, e);
                        return;
                    }
                    callback.a(a_2.this, new c0<>(body));
                }
            });
        }
    }
}
