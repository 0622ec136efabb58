/*
 * Logs the result under the tag "gm" as the status code followed by the response body or the error
 * message.
 */
package data;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import api.ApiClient;

/**
 * Sends one request to the endpoint it is given, off the main thread.
 */
public class GmRequestTask extends AsyncTask<String, Void, Void> implements ApiClient.ResponseListener {
    public final Context context;

    public GmRequestTask(Context context) {
        this.context = context;
    }

    /**
     * Only the first argument is used, so execute needs at least one endpoint. The body is empty
     * because the request is a GET, and the listener methods below run on this worker thread.
     */
    @Override
    protected Void doInBackground(String... endpoints) {
        ApiClient.sendRequest("", endpoints[0], false, this);
        return null;
    }

    @Override
    public void onResponse(int statusCode, String responseBody) {
        Log.i("gm", statusCode + " " + responseBody);
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        // statusCode is 0 when the request failed with an I/O error and no status was received.
        Log.i("gm", statusCode + " " + errorMessage);
    }
}
