// Stand-in for the Fast Android Networking library (com.androidnetworking, not served here): the error of a request.
package com.androidnetworking.error;

public class ANError {

    private String errorDetail;
    /**
     * No getter here, unlike the library's getErrorBody.
     */
    private String errorBody;

    public String getErrorDetail() {
        return errorDetail;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }
}
