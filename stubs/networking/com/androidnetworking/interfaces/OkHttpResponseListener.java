// Stand-in for the Fast Android Networking library (com.androidnetworking, not served here): the listener of a request.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import okhttp3.Response;

public interface OkHttpResponseListener {

    // The request failed: no answer, or an HTTP status of 400 or more
    void onError(ANError error);

    void onResponse(Response response);
}
