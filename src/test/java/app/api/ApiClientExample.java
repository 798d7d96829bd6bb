/*
 * Sends one object POST and one array POST with the same JSON argument through ApiClient's shared
 * instance and prints whatever each callback receives. Both answers arrive on other threads, so a
 * latch holds the test method until both have counted down or 30 seconds pass.
 */
package app.api;

import com.androidnetworking.error.ANError;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The example: plays the caller's part against a running stand-in server (system property api.url)
@RunWith(RobolectricTestRunner.class)
public class ApiClientExample {

    @Test
    public void run() throws Exception {
        String url = System.getProperty("api.url", "http://127.0.0.1:8080");
        JSONObject arg = new JSONObject().put("user", "ana").put("page", 1).put("lang", "es");
        // Set to two, one per request; the list methods pass on to the array and error methods, so
        // every path counts down exactly once.
        CountDownLatch done = new CountDownLatch(2);
        ApiClient.JsonCallback print = new ApiClient.JsonCallback() {
            public void onRequestError(ANError error) { System.out.println("error: " + error.getErrorDetail()); done.countDown(); }
            public void onListError(ANError error) { onRequestError(error); }
            public void onListLoaded(JSONArray array) { onArrayLoaded(array); }
            public void onArrayLoaded(JSONArray array) { System.out.println("array: " + array); done.countDown(); }
            public void onObjectLoaded(JSONObject object) { System.out.println("object: " + object); done.countDown(); }
        };
        ApiClient.getInstance().postJsonObject(url + "/object", arg, print);
        ApiClient.getInstance().postJsonArray(url + "/array", arg, print);
        done.await(30, TimeUnit.SECONDS);
    }
}
