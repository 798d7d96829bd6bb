/*
 * Tests ApiClient end to end against an in-process ApiServer: the cipher in both directions, the
 * object, array and list calls, and the error paths for a missing route, a wrong answer shape and
 * a refused connection. The server starts once before all tests and stops after them. Each test
 * waits on an Answer, which turns the callback it gets into one string, so a single comparison
 * checks both which method ran and what it was given.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;

import com.androidnetworking.error.ANError;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static HttpServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address to build the base URL.
        server = ApiServer.start(0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    // Records which method of the callback was called, and with what
    static class Answer implements ApiClient.JsonCallback {
        /**
         * Only the first completion counts, so a later second callback would not change the string
         * the test sees.
         */
        final CompletableFuture<String> done = new CompletableFuture<>();

        public void onRequestError(ANError error) { done.complete("requestError: " + error.getErrorDetail()); }
        public void onListError(ANError error) { done.complete("listError: " + error.getErrorDetail()); }
        public void onListLoaded(JSONArray array) { done.complete("list: " + array); }
        public void onArrayLoaded(JSONArray array) { done.complete("array: " + array); }
        public void onObjectLoaded(JSONObject object) { done.complete("object: " + object); }

        String get() throws Exception {
            // Waits at most ten seconds and then throws, so a callback that never comes fails the
            // test instead of hanging it.
            return done.get(10, TimeUnit.SECONDS);
        }
    }

    private static JSONObject request() throws Exception {
        // Non-ASCII text and a 100-character value exercise multibyte characters and long input
        // through encryption, form encoding and Base64.
        return new JSONObject().put("user", "Zoë ✓ 漢字").put("page", 2).put("long", "x".repeat(100));
    }

    @Test
    public void encryptDecodesAtTheServerAndDecryptUndoesTheServersXor() throws Exception {
        ApiClient client = ApiClient.getInstance();
        String text = request().toString();
        // Each direction is checked against the server's own code: decode must restore what
        // encrypt makes, and decrypt must restore what xor makes.
        assertEquals(text, ApiServer.decode(client.encrypt(text)));
        assertEquals(text, client.decrypt(ApiServer.xor(text)));
    }

    @Test
    public void objectCallGetsThePostedObjectBack() throws Exception {
        Answer answer = new Answer();
        ApiClient.getInstance().postJsonObject(url + "/object", request(), answer);
        assertEquals("object: " + request(), answer.get());
    }

    @Test
    public void arrayCallsGetTheArray() throws Exception {
        Answer array = new Answer();
        ApiClient.getInstance().postJsonArray(url + "/array", request(), array);
        // The /array route wraps the sent object in brackets, so the expected text is the request
        // inside a one-element array.
        assertEquals("array: [" + request() + "]", array.get());

        Answer list = new Answer();
        ApiClient.getInstance().postJsonArrayList(url + "/array", request(), list);
        assertEquals("list: [" + request() + "]", list.get());
    }

    @Test
    public void failuresReachTheErrorMethodWithAMessage() throws Exception {
        Answer missing = new Answer();
        ApiClient.getInstance().postJsonObject(url + "/missing", request(), missing);
        // The detail is the status line the networking layer builds; the list call reports the
        // same failure through onListError instead of onRequestError.
        assertEquals("requestError: HTTP 404 Not Found", missing.get());

        Answer missingList = new Answer();
        ApiClient.getInstance().postJsonArrayList(url + "/missing", request(), missingList);
        assertEquals("listError: HTTP 404 Not Found", missingList.get());

        Answer notAnArray = new Answer();
        ApiClient.getInstance().postJsonArray(url + "/object", request(), notAnArray);
        // /object answers a JSON object, so asking for an array must fail with a message naming
        // both types; the regex fixes only that much of the wording.
        assertTrue(notAnArray.get(), notAnArray.get().matches("requestError: .*JSONObject.*JSONArray.*"));

        int port;
        // Opening and at once closing a socket on port 0 yields a port with nothing listening, so
        // the request that follows is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Answer refused = new Answer();
        ApiClient.getInstance().postJsonObject("http://127.0.0.1:" + port + "/object", request(), refused);
        assertTrue(refused.get(), refused.get().matches("requestError: .*ConnectException.*"));
    }
}
