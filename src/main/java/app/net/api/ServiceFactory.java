package app.net.api;

import java.io.IOException;

import app.api.net.ApiConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services of the backend at "https://" + ApiConfig's baseUrl. Responses come
 * as plain strings on OkHttp's threads. When the system property app.api.server is set (for
 * example http://127.0.0.1:8080), every request goes to that server instead, keeping its path and
 * query; X-Original-Host then carries the host it was meant for.
 */
public final class ServiceFactory {
    public static final String SERVER_PROPERTY = "app.api.server";

    private static Retrofit retrofit;

    /**
     * The client and Retrofit are built on the first call and reused after that, so baseUrl is
     * read only once.
     */
    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServiceFactory::redirect).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://" + ((ApiConfig) ApiConfig.lazyInstance.getValue()).baseUrl + "/")
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }
        // Each call returns a new service proxy, but all of them share the one client.
        return retrofit.create(service);
    }

    // Read on every request, so a test may point it at a server started later.
    static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty(SERVER_PROPERTY);
        // An unset, empty or unparsable property leaves the request untouched.
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        // Only the scheme, host and port change; the path, query, method and body stay as they
        // were.
        HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        // header() replaces any X-Original-Host the request already carried.
        return chain.proceed(request.newBuilder().url(url).header("X-Original-Host", request.url().host()).build());
    }
}
