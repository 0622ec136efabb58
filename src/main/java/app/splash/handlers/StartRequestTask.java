/*
 * Runnable that sends the main_10 request, with ApiConfig.urlSuffix appended, through ApiClient.
 * It passes a StartResponseHandler that links back to this task, so the handler can reach
 * StartActivity.
 */
package app.splash.handlers;

import com.syterel.spintoearn.Splash.StartActivity;

import api.ApiClient;
import api.ApiConfig;

public class StartRequestTask implements Runnable {
    public final StartActivity activity;

    public StartRequestTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String apiEndpoint = "main_10/" + ApiConfig.urlSuffix;
        ApiClient.sendRequest("", apiEndpoint, false, new StartResponseHandler(this));
    }
}
