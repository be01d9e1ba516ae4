/*
 * Contract for handing back either a network response or an error message.
 */
package org.dalnovan.meditationmusic.network_req;

import org.json.JSONException;

public interface VolleyCallback {
    void onSuccess(Object response) throws JSONException;
    void onError(String error) throws Exception;
}
