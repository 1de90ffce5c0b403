/*
 * Wraps Volley so callers send GET, form POST or JSON POST requests with an optional bearer token
 * and get the answer text through one listener. Each request reads mListener only when its answer
 * arrives, so one instance with several requests in flight sends every answer to the listener set
 * at that moment.
 */
package ir.selnerex.customer.WebClient;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import ir.selnerex.customer.App.AppController;

/**
 * Sends requests through the app's Volley queue. Answers arrive later on the main thread, so a
 * listener set right after the call still gets them: 2xx goes to onSuccessDataReceived with the
 * body, any other status to onErrorDataReceived with the body, and no answer to
 * onErrorDataReceived with "Empty".
 */
public class WebClient {

    private OnDataReceivedListener mListener;

    /**
     * The requests go through the application's queue, whatever context is passed.
     */
    public WebClient(Context context) {
    }

    public void setDataReceivedListener(OnDataReceivedListener listener) {
        mListener = listener;
    }

    /**
     * No params and no JSON, so the request carries only the URL and the headers.
     */
    public void getData(String url, String token) {
        send(Request.Method.GET, url, token, null, null);
    }

    public void postData(String url, Map<String, String> params, String token) {
        send(Request.Method.POST, url, token, params, null);
    }

    public void postJson(String url, String token, JSONObject body) {
        send(Request.Method.POST, url, token, null, body);
    }

    private void send(int method, String url, final String token, final Map<String, String> params, final JSONObject json) {
        Request<String> request = new Request<String>(method, url, error -> deliverError(error)) {
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // The body is decoded as UTF-8 whatever charset the server declares.
                return Response.success(new String(response.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(String response) {
                if (mListener != null) mListener.onSuccessDataReceived(response);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // A null token sends no Authorization header; otherwise the header reads "Bearer "
                // followed by the token.
                if (token != null) headers.put("Authorization", "Bearer " + token);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                // Volley's default getBody form-encodes these params for postData; null params
                // give no body.
                return params;
            }

            @Override
            public String getBodyContentType() {
                // A JSON body switches the content type; otherwise Volley's form content type is
                // used.
                return json != null ? "application/json; charset=utf-8" : super.getBodyContentType();
            }

            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                return json != null ? json.toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
            }
        };
        // No cached answers and no silent second send of a POST.
        request.setShouldCache(false);
        // Waits 15000 ms for an answer and makes no retry, so a timeout reaches deliverError once,
        // with no network response.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void deliverError(VolleyError error) {
        if (mListener == null) return;
        // Timeouts and lost connections carry no response, so the listener gets the text "Empty";
        // an error status such as 400 passes its body on as UTF-8 text.
        if (error.networkResponse == null || error.networkResponse.data == null) {
            mListener.onErrorDataReceived("Empty");
        } else {
            mListener.onErrorDataReceived(new String(error.networkResponse.data, StandardCharsets.UTF_8));
        }
    }

    public interface OnDataReceivedListener {
        void onSuccessDataReceived(Object data);

        void onErrorDataReceived(Object data);
    }
}
