// Stand-in for the Fast Android Networking library (com.androidnetworking, not served here): builds a form POST and sends it with OkHttp.
package com.androidnetworking;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AndroidNetworking {

    public static Builder post(String url) {
        return new Builder(url);
    }

    public static class Builder {

        private final Request.Builder request;
        private final FormBody.Builder form = new FormBody.Builder();
        private OkHttpClient client;
        private Executor executor;

        Builder(String url) {
            request = new Request.Builder().url(url);
        }

        // A form field of the body
        public Builder addBodyParameter(String name, String value) {
            form.add(name, value);
            return this;
        }

        // Each request runs on the executor it is given, so no queue orders them by priority
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder setTag(Object tag) {
            request.tag(tag);
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Call build() {
            // Needs setOkHttpClient and setExecutor first: a missing one throws
            // NullPointerException here, while the library falls back to its own client.
            return new Call(client.newCall(request.post(form.build()).build()), executor);
        }
    }

    public static class Call {

        private final okhttp3.Call call;
        private final Executor executor;

        Call(okhttp3.Call call, Executor executor) {
            this.call = call;
            this.executor = executor;
        }

        // Sends the request on the executor and hands the answer, or the failure, to the listener there
        public void getAsOkHttpResponse(OkHttpResponseListener listener) {
            executor.execute(() -> {
                try (Response response = call.execute()) {
                    if (response.code() >= 400) {
                        // The detail gets the status line here; the library gives a fixed detail
                        // and sets the error code and body instead.
                        listener.onError(error("HTTP " + response.code() + " " + response.message()));
                    } else {
                        listener.onResponse(response);
                    }
                } catch (IOException e) {
                    listener.onError(error(e.toString()));
                }
            });
        }

        private static ANError error(String message) {
            ANError error = new ANError();
            error.setErrorDetail(message);
            return error;
        }
    }
}
