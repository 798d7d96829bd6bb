// Stand-in for the app's networking library: builds a form POST and sends it with OkHttp.
package d.d;

import d.d.c.e_2;
import d.d.g.m_2;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class a {

    public static Builder b(String url) {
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
        public Builder s(String name, String value) {
            form.add(name, value);
            return this;
        }

        // Each request runs on the executor it is given, so no queue orders them by priority
        public Builder w(e_2 priority) {
            return this;
        }

        public Builder x(Object tag) {
            request.tag(tag);
            return this;
        }

        public Builder v(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder u(Executor executor) {
            this.executor = executor;
            return this;
        }

        public Call t() {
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
        public void p(m_2 listener) {
            executor.execute(() -> {
                try (Response response = call.execute()) {
                    if (response.code() >= 400) {
                        listener.a(error("HTTP " + response.code() + " " + response.message()));
                    } else {
                        listener.b(response);
                    }
                } catch (IOException e) {
                    listener.a(error(e.toString()));
                }
            });
        }

        private static d.d.e.a error(String message) {
            d.d.e.a error = new d.d.e.a();
            error.e(message);
            return error;
        }
    }
}
