/*
 * Runnable that sends the exit_10 request, with ApiConfig.urlSuffix appended, through ApiClient.
 * It passes an ExitResponseHandler that links back to this task, so the handler can reach the
 * activity.
 */
package app.splash.handlers;

import api.ApiClient;
import api.ApiConfig;

import com.syterel.spintoearn.Splash.BackActivity;

public class ExitRequestTask implements Runnable {
    public final BackActivity activity;

    public ExitRequestTask(BackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String apiEndpoint = "exit_10/" + ApiConfig.urlSuffix;
        ApiClient.sendRequest("", apiEndpoint, false, new ExitResponseHandler(this));
    }
}
