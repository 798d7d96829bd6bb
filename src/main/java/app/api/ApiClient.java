/*
 * Sends JSON requests to a server and hands the parsed replies to caller-supplied callbacks,
 * hiding both directions behind a repeating-key XOR. Every post method follows one path. The
 * JSONObject argument is turned to text and passed through encrypt (XOR, then Base64). It is sent
 * as the form field json through AndroidNetworking, using the client from HttpClientProvider and
 * the shared executor. The raw reply is XORed back by decrypt, trimmed and parsed into a JSONArray
 * or JSONObject. Network failures and decoding or parsing failures both reach the matching error
 * callback as an ANError, and callers normally share one client obtained through getInstance.
 */
package app.api;

import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import app.network.http.HttpClientProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the XOR key and the thread pool. Because one instance is kept in the static field, every
 * caller of getInstance shares the same key and the same executor.
 */
public class ApiClient {

    /**
     * Filled in by getInstance on first use. It is public, so outside code can replace it; setting
     * it to null makes the next getInstance build a fresh client and run the constructor's
     * StrictMode change again.
     */
    public static ApiClient instance;
    /**
     * Repeating key read by both encrypt and decrypt at the moment they run. Changing it while a
     * request is in flight means the reply is decoded with a different key than the request was
     * encoded with.
     */
    public String key;
    // One pool for every request: idle threads are reused, and end after a minute unused
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Sets the key and changes the thread policy of whichever thread runs this constructor, which
     * is the thread that first calls getInstance.
     */
    public ApiClient(){
        key = "XOR_KEY_PLACEHOLDER";
        // Lift all StrictMode thread restrictions
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // permitAll turns off every StrictMode thread check, so network and disk work on this
            // thread is no longer flagged. setThreadPolicy affects only the calling thread, not
            // the executor's threads.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Lazily creates the shared client. The first call builds it and stores it in instance, and
     * later calls return that same object as long as the field is not cleared.
     */
    public static ApiClient getInstance(){
        if(instance != null){
            return instance;
        }else{
            instance = new ApiClient();
            return instance;
        }
    }



    // XOR the text with the repeating key
    public final String decrypt(String s) {
        // Applies only the XOR step, with no Base64 decoding, so the reply body must be the XORed
        // characters themselves. XOR is its own inverse, so XORing twice with the same key returns
        // the input.
        try {
            String enkey = String.valueOf(key);
            // A null input skips the work and falls through to return null. The post methods then
            // call trim on that null, which lands in their error path.
            if (s != null) {
                char[] keyChars = enkey.toCharArray();
                char[] chars = s.toCharArray();

                for (int i = 0; i < chars.length; i++) {
                    // Character i is paired with key character i mod key length. With a
                    // 3-character key, positions 0, 1, 2, 3, 4 use key positions 0, 1, 2, 0, 1.
                    // XOR of two 16-bit chars stays within char range, so the cast loses nothing.
                    chars[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
                }

                // Builds a new String from the changed array, so the caller's input string is left
                // as it was.
                return new String(chars);
            }
        } catch (Exception e) {

        }
        // Reached for null input, or when any step inside the try throws, since the empty catch
        // swallows every exception and turns it into null.
        return null;
    }

    // XOR the text with the repeating key, then Base64 the UTF-8 bytes
    public final String encrypt(String s) {

        // Same silent error handling as decrypt: any exception in this block yields null instead
        // of reaching the caller.
        try {
            String enkey = String.valueOf(key);
            if (s != null) {
                char[] keyChars = enkey.toCharArray();
                // toCharArray gives a fresh array, so the XOR below changes a copy and not the
                // caller's string.
                char[] chars = s.toCharArray();

                for (int i = 0; i < chars.length; i++) {
                    // Identical pairing of text and key positions to the loop in decrypt. Keep the
                    // two in step, because the server must undo exactly this pairing.
                    chars[i] = (char) (chars[i] ^ keyChars[i % keyChars.length]);
                }

                String xored = new String(chars);
                // The XORed characters are encoded as UTF-8, so each character of value 0x80 or
                // more becomes two or three bytes before Base64 is applied.
                byte[] data = xored.getBytes("UTF-8");
                // Base64.DEFAULT wraps long output onto several lines and ends with a newline, so
                // the json field value contains newline characters.
                return Base64.encodeToString(data, Base64.DEFAULT);
            }
        } catch (Exception e) {

        }
        // Null input or any thrown exception ends here, and the post methods pass this null
        // straight to addBodyParameter as the json value.
        return null;
    }

    /**
     * Sends arg and expects a JSON array back. Exactly one of the two callbacks runs for a
     * request, except that an exception thrown inside onArrayOneLoaded is caught below and then
     * also reported through onArrayOneError.
     */
    public void postJsonArrayOne(String url, JSONObject arg, final JsonArrayCallbackOne callback){
        // arg must not be null: arg.toString() would throw here, before any request is built, and
        // that exception reaches the caller directly rather than the callback.
        String payload = encrypt(arg.toString());
        // The body is form-encoded with the single field json. Priority HIGH and tag Android are
        // the same for every method in this class, so cancelling by that tag in AndroidNetworking
        // stops all of them together.
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                // Logs only the error detail text. The ANError itself, with whatever the library
                // filled in, is forwarded unchanged.
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayOneError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // string() reads the whole body into memory and closes it, so the body can be
                    // read only once.
                    String encrypted = response.body().string();
                    // If decrypt returns null, trim throws a NullPointerException that the catch
                    // turns into an error callback. trim also strips whitespace around the decoded
                    // text before parsing.
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    // A reply that is valid JSON but an object rather than an array throws
                    // JSONException here and goes to the error path.
                    JSONArray array = new JSONArray(json);
                    callback.onArrayOneLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    // A new ANError is built for decoding and parsing failures, carrying the
                    // exception message as both detail and body. That message may be null, for
                    // example for the NullPointerException from trim.
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayOneError(error);
                }
            }
        });
    }

    /**
     * Same request and decoding path as postJsonArrayOne, with results going to a
     * JsonArrayCallbackTwo.
     */
    public void postJsonArrayTwo(String url, JSONObject arg, final JsonArrayCallbackTwo callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayTwoError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    // Logged after decoding, so the full plaintext reply appears in the device
                    // log.
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayTwoLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayTwoError(error);
                }
            }
        });
    }

    /**
     * Takes the general JsonCallback but calls only onArrayLoaded and onRequestError. Unlike most
     * methods here, it does not log the decoded reply.
     */
    public void postJsonArray(String url, JSONObject arg, final JsonCallback callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onRequestError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    // Parsed straight from the trimmed text. Anything other than a JSON array ends
                    // in onRequestError.
                    JSONArray array = new JSONArray(json);
                    callback.onArrayLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    // onRequestError receives both the library's errors and these locally built
                    // ones, so an implementation cannot tell them apart by method.
                    callback.onRequestError(error);
                }
            }
        });
    }

    /**
     * Shares JsonCallback with postJsonArray and postJsonArrayList. It parses a JSON object,
     * reports success to onObjectLoaded, and sends failures to onRequestError, the same error
     * method postJsonArray uses.
     */
    public void postJsonObject(String url, JSONObject arg, final JsonCallback callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onRequestError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    // A reply that is an array rather than an object fails here and is reported
                    // through onRequestError.
                    JSONObject object = new JSONObject(json);
                    callback.onObjectLoaded(object);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onRequestError(error);
                }
            }
        });
    }

    /**
     * Also takes a JsonCallback but uses the list pair. onListLoaded gets the array, and
     * onListError gets network and parse failures alike; onRequestError is never called from here.
     */
    public void postJsonArrayList(String url, JSONObject arg, final JsonCallback callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onListError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    // If onListLoaded throws, the same request is reported again through
                    // onListError, so a callback can see both.
                    callback.onListLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onListError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackThree. The request encoding and reply decoding
     * match postJsonArrayOne.
     */
    public void postJsonArrayThree(String url, JSONObject arg, final JsonArrayCallbackThree callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayThreeError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    // Parsing fails here if the server used a different key, because the wrongly
                    // decoded text is not valid JSON.
                    JSONArray array = new JSONArray(json);
                    callback.onArrayThreeLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayThreeError(error);
                }
            }
        });
    }

    /**
     * Object counterpart of postJsonArrayOne. It parses the reply with JSONObject and reports to
     * JsonObjectCallbackOne.
     */
    public void postJsonObjectOne(String url, JSONObject arg, final JsonObjectCallbackOne callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onObjectOneError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    // Leading whitespace has already been trimmed, so the parser starts at the
                    // first non-blank character. Anything other than an opening brace there raises
                    // JSONException.
                    JSONObject object = new JSONObject(json);
                    callback.onObjectOneLoaded(object);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onObjectOneError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackFour, with the same flow as the other array
     * methods.
     */
    public void postJsonArrayFour(String url, JSONObject arg, final JsonArrayCallbackFour callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayFourError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayFourLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    // Passes a locally built ANError, so code handling onArrayFourError should not
                    // rely on HTTP details being present.
                    callback.onArrayFourError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackFive. The encoded payload uses the current key
     * at call time.
     */
    public void postJsonArrayFive(String url, JSONObject arg, final JsonArrayCallbackFive callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayFiveError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    // Decoding uses the key as it is when the reply arrives, not when the request
                    // was sent.
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayFiveLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayFiveError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackSix.
     */
    public void postJsonArraySix(String url, JSONObject arg, final JsonArrayCallbackSix callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArraySixError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    // An empty reply gives an empty string after trim, which JSONArray rejects, so
                    // the request ends in onArraySixError rather than with an empty array.
                    JSONArray array = new JSONArray(json);
                    callback.onArraySixLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArraySixError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackSeven.
     */
    public void postJsonArraySeven(String url, JSONObject arg, final JsonArrayCallbackSeven callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArraySevenError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is consumed here, so nothing else can read this Response
                    // afterwards.
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArraySevenLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArraySevenError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackEight.
     */
    public void postJsonArrayEight(String url, JSONObject arg, final JsonArrayCallbackEight callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayEightError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    // Runs inside the try, so an exception from onArrayEightLoaded is reported
                    // again through onArrayEightError.
                    callback.onArrayEightLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayEightError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackNine.
     */
    public void postJsonArrayNine(String url, JSONObject arg, final JsonArrayCallbackNine callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayNineError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    // Logged before parsing, so even replies that then fail to parse appear in the
                    // log.
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayNineLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayNineError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackTen.
     */
    public void postJsonArrayTen(String url, JSONObject arg, final JsonArrayCallbackTen callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayTenError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayTenLoaded(array);
                }catch (Exception e){
                    // The stack trace goes to standard error before the callback is told.
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayTenError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackEleven.
     */
    public void postJsonArrayEleven(String url, JSONObject arg, final JsonArrayCallbackEleven callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayElevenError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayElevenLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayElevenError(error);
                }
            }
        });
    }


    /**
     * Array request reporting to JsonArrayCallbackTwelve.
     */
    public void postJsonArrayTwelve(String url, JSONObject arg, final JsonArrayCallbackTwelve callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayTwelveError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayTwelveLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayTwelveError(error);
                }
            }
        });
    }

    /**
     * Array request reporting to JsonArrayCallbackThirteen.
     */
    public void postJsonArrayThirteen(String url, JSONObject arg, final JsonArrayCallbackThirteen callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onArrayThirteenError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONArray array = new JSONArray(json);
                    callback.onArrayThirteenLoaded(array);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onArrayThirteenError(error);
                }
            }
        });
    }



    /**
     * Object request reporting to JsonObjectCallbackTwo. It is parsed with JSONObject like
     * postJsonObjectOne.
     */
    public void postJsonObjectTwo(String url, JSONObject arg, final JsonObjectCallbackTwo callback){
        String payload = encrypt(arg.toString());
        AndroidNetworking.post(url).addBodyParameter("json", payload)
                .setPriority(Priority.HIGH)
                .setTag("Android").setOkHttpClient(HttpClientProvider.getClient())
                .setExecutor(executor)
                .build().getAsOkHttpResponse(new OkHttpResponseListener() {
            @Override
            public void onError(ANError e) {
                Log.e("ERROR: ", e.getErrorDetail());
                callback.onObjectTwoError(e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String encrypted = response.body().string();
                    String json = decrypt(encrypted).trim();
                    Log.i("RESPONSE: ", json);
                    JSONObject object = new JSONObject(json);
                    // An exception from onObjectTwoLoaded leads to a second call, to
                    // onObjectTwoError, for the same request.
                    callback.onObjectTwoLoaded(object);
                }catch (Exception e){
                    e.printStackTrace();
                    ANError error = new ANError();
                    error.setErrorDetail(e.getMessage());
                    error.setErrorBody(e.getMessage());
                    callback.onObjectTwoError(error);
                }
            }
        });
    }

    /**
     * Used only by postJsonArrayEight. The Error method receives either the library's ANError or
     * one built from a decoding or parsing exception.
     */
    public interface JsonArrayCallbackEight {
        void onArrayEightLoaded(JSONArray array);

        void onArrayEightError(ANError error);
    }

    /**
     * Used only by postJsonObjectOne. The Loaded method gets the reply parsed as a JSON object.
     */
    public interface JsonObjectCallbackOne {
        void onObjectOneLoaded(JSONObject object);

        void onObjectOneError(ANError error);
    }

    /**
     * Used only by postJsonArrayNine. The Error method can follow the Loaded method if the Loaded
     * method throws.
     */
    public interface JsonArrayCallbackNine {
        void onArrayNineError(ANError error);

        void onArrayNineLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayFour, for replies parsed as arrays.
     */
    public interface JsonArrayCallbackFour {
        void onArrayFourLoaded(JSONArray array);

        void onArrayFourError(ANError error);
    }

    /**
     * Used only by postJsonArraySeven.
     */
    public interface JsonArrayCallbackSeven {
        void onArraySevenError(ANError error);

        void onArraySevenLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayEleven.
     */
    public interface JsonArrayCallbackEleven {
        void onArrayElevenError(ANError error);

        void onArrayElevenLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayTen.
     */
    public interface JsonArrayCallbackTen {
        void onArrayTenError(ANError error);

        void onArrayTenLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayThirteen.
     */
    public interface JsonArrayCallbackThirteen {
        void onArrayThirteenLoaded(JSONArray array);

        void onArrayThirteenError(ANError error);
    }

    /**
     * Used only by postJsonArraySix. An empty reply is reported through its Error method.
     */
    public interface JsonArrayCallbackSix {
        void onArraySixError(ANError error);

        void onArraySixLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayTwo.
     */
    public interface JsonArrayCallbackTwo {
        void onArrayTwoLoaded(JSONArray array);

        void onArrayTwoError(ANError error);
    }

    /**
     * Used only by postJsonArrayTwelve.
     */
    public interface JsonArrayCallbackTwelve {
        void onArrayTwelveError(ANError error);

        void onArrayTwelveLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayFive.
     */
    public interface JsonArrayCallbackFive {
        void onArrayFiveLoaded(JSONArray array);

        void onArrayFiveError(ANError error);
    }

    /**
     * Used only by postJsonArrayOne.
     */
    public interface JsonArrayCallbackOne {
        void onArrayOneError(ANError error);

        void onArrayOneLoaded(JSONArray array);
    }

    /**
     * Used only by postJsonArrayThree.
     */
    public interface JsonArrayCallbackThree {
        void onArrayThreeLoaded(JSONArray array);

        void onArrayThreeError(ANError error);
    }

    /**
     * Shared by postJsonArray, postJsonObject and postJsonArrayList, each calling only its own
     * pair of methods. An implementation must supply all five even if it is passed to just one of
     * them.
     */
    public interface JsonCallback {
        /**
         * Called by postJsonArray and postJsonObject for both network and parse failures.
         */
        void onRequestError(ANError error);

        /**
         * Called only by postJsonArrayList.
         */
        void onListError(ANError error);

        void onListLoaded(JSONArray array);

        void onArrayLoaded(JSONArray array);

        void onObjectLoaded(JSONObject object);
    }

    /**
     * Used only by postJsonObjectTwo, for replies parsed as JSON objects.
     */
    public interface JsonObjectCallbackTwo {
        void onObjectTwoLoaded(JSONObject object);

        void onObjectTwoError(ANError error);
    }

}
