// Stand-in for the app's networking library: the HTTP response handed to a listener.
package k;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class c0 {

    private final Response response;

    public c0(Response response) {
        this.response = response;
    }

    public Body d() {
        return new Body(response.body());
    }

    public static class Body {

        private final ResponseBody body;

        Body(ResponseBody body) {
            this.body = body;
        }

        public String t() throws IOException {
            return new String(body.bytes(), StandardCharsets.UTF_8);
        }
    }
}
