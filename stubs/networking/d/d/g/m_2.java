// Stand-in for the app's networking library: the listener of a request.
package d.d.g;

import d.d.e.a;
import okhttp3.Response;

public interface m_2 {

    // The request failed: no answer, or an HTTP status of 400 or more
    void a(a error);

    void b(Response response);
}
