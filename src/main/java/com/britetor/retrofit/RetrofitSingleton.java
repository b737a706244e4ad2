/*
 * Holds one process-wide Retrofit client and the LearnflixEndpoints proxy created from it. The
 * private constructor sets up an OkHttp client with timeouts and two interceptors, a Gson
 * converter and the base URL, then builds the proxy. getInstance creates that object lazily on its
 * first call and returns the same object afterwards.
 */
package com.britetor.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitSingleton {

    private static RetrofitSingleton instance = null;
    private Retrofit retrofit;

    private LearnflixEndpoints learnflixEndpoints;

    private RetrofitSingleton() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The read timeout is 120 s and the connect timeout is 3000 ms, which is 3 seconds.
        // ConnectivityInterceptor runs first on every call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .addInterceptor(new ConnectivityInterceptor())
                .addInterceptor(new ServerSettingInterceptor())
                .build();
        Gson gson = new GsonBuilder().create();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.edu-portal.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        learnflixEndpoints = retrofit.create(LearnflixEndpoints.class);
    }

    private <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    /**
     * Synchronized so that two threads racing on first use cannot each construct a client. Every
     * later call returns the stored instance.
     */
    public static synchronized RetrofitSingleton getInstance() {
        if (instance == null)
            instance = new RetrofitSingleton();

        return instance;
    }

    /**
     * Returns the proxy built in the constructor, or a fresh one from the same Retrofit object if
     * that field is null.
     */
    public LearnflixEndpoints getLearnflixEndPoints() {
        if(learnflixEndpoints == null){
            return createService(LearnflixEndpoints.class);
        }
        return learnflixEndpoints;
    }

}
