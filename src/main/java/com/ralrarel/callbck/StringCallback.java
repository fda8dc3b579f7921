/*
 * Passes the raw response body to onSuccess unchanged; the start, finish and error hooks do
 * nothing.
 */
package com.ralrarel.callbck;

public abstract class StringCallback implements Callback<String> {
    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public String convertResponse(String json) throws Throwable {
        return json;
    }

    @Override
    public void onError(String error) {

    }
}
