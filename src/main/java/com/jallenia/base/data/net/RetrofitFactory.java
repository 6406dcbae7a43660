package com.jallenia.base.data.net;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.LoginState;

/**
 * Builds the server interfaces. The system property "app.server.url", when set, replaces the base
 * URL given in the code (it points the app at a local server); every call carries the stored
 * login's user id and token as headers.
 */
public final class RetrofitFactory {
    public static final String URL_PROPERTY = "app.server.url";
    public static final RetrofitFactory instance = new RetrofitFactory();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request request = chain.request().newBuilder()
                        .header("userId", LoginState.INSTANCE.getUserId())
                        .header("token", LoginState.INSTANCE.getToken())
                        .build();
                return chain.proceed(request);
            })
            .build();

    private RetrofitFactory() {
    }

    /** The base URL a fixed server URL of the code is sent to: the setting's, else its own. */
    public static String baseUrl(String codeUrl) {
        return System.getProperty(URL_PROPERTY, codeUrl);
    }

    public <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
