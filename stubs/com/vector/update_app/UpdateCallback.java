// Plain stand-in for the UpdateAppManager library's UpdateCallback (not served here): the app turns
// the server's reply into an UpdateAppBean and shows its own dialog when there is a new version.
package com.vector.update_app;

public abstract class UpdateCallback {
    protected abstract UpdateAppBean parseJson(String json);

    public abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /**
     * Before the request is sent.
     */
    public void onBefore() {
    }

    /**
     * When the reply or the error has come, before hasNewApp/noNewApp.
     */
    public void onAfter() {
    }

    public void noNewApp(String error) {
    }
}
