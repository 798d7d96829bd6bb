/*
 * Hands out one OkHttpClient, made lazily and shared by all callers; synchronization keeps two
 * threads from each making one.
 */
package app.network.http;

import okhttp3.OkHttpClient;

public class HttpClientProvider {

    private static OkHttpClient client;

    // The one client that every request of ApiClient is sent with, made on first use
    public static synchronized OkHttpClient getClient(){
        if(client == null){
            client = new OkHttpClient();
        }
        return client;
    }
}
