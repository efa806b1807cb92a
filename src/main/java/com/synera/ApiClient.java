/*
 * Sends a JSON object as the body of a POST to one fixed endpoint using Volley, logging the reply
 * or the error without returning either to the caller. A single static request queue is built on
 * the first call and reused by all later calls.
 */
package com.synera;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class ApiClient {

    private static final String BASE_URL = "https://lawsite.example/";
    private static final String ENDPOINT = "wp-json/appsite/v1/update-app-log/";
    private static RequestQueue queue;

    public static void sendDataToServer(Context context, JSONObject data) {
        // The queue is created from the first caller's context, and later contexts are ignored.
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }

        // The target URL is the base joined with the endpoint path.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, BASE_URL + ENDPOINT, data,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("Volley", "Response: " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley", "Error: " + error.toString());
                    }
                });

        // Enqueuing returns at once, and the outcome arrives later on a listener.
        queue.add(request);
    }
}
