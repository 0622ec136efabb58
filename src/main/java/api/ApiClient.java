/*
 * Sends one HTTP request to ApiConfig.baseUrl followed by the endpoint and reports the result
 * through a ResponseListener on the calling thread. GmRequestTask calls it from an AsyncTask
 * worker thread. sendRequest opens the connection and writes the body when posting. A 2xx reply's
 * body, read by read, goes to onResponse; any other status or an I/O failure goes to onFailure.
 */
package api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request to ApiConfig.baseUrl + endpoint, on the caller's thread.
 */
public class ApiClient {

    public interface ResponseListener {
        void onResponse(int statusCode, String responseBody);

        void onFailure(int statusCode, String errorMessage);
    }

    /**
     * A status outside 200 to 299 goes to onFailure with the server's reason phrase. Any
     * IOException goes to onFailure with status 0; a malformed URL or a failed read of a 2xx body
     * counts as one.
     */
    public static void sendRequest(String body, String endpoint, boolean post, ResponseListener listener) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiConfig.baseUrl + endpoint).openConnection();
            if (post) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // getResponseCode sends the request and waits for the reply. For a GET nothing has
            // been written yet, so the connection is made here.
            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                listener.onResponse(status, read(connection.getInputStream()));
            } else {
                listener.onFailure(status, connection.getResponseMessage());
            }
            connection.disconnect();
        } catch (IOException e) {
            listener.onFailure(0, e.toString());
        }
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, closes it, and decodes the
     * bytes as UTF-8; an empty stream yields an empty string.
     */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
