/*
 * Receives the news download for a NotificationFragment. On failure it shows a toast if the
 * fragment still has an activity. On success it parses a JSON array of objects with title, link
 * and time into the fragment's items array, reformats each time with the fragment's formats, and
 * then asks the fragment to show them.
 */
package com.welvovex.ui.dautruong;

import java.text.ParseException;
import java.util.Calendar;

import com.welvovex.ui.langquat.BaseGameActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class NewsResponseHandler extends com.net.http.client.ResponseCallback {
    private NotificationFragment fragment;

    NewsResponseHandler(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure() {
        // getActivity returns null once the fragment is detached, and then no toast is shown.
        BaseGameActivity activity = (BaseGameActivity) this.fragment.getActivity();
        if (activity != null) {
            activity.showToast("tải dữ liệu thất bại.");
        }
    }

    @Override
    public final void onSuccess(byte[] responseBytes) {
        // The bytes are decoded with the platform's default charset.
        String rawJsonString = new String(responseBytes);
        try {
            JSONArray array = new JSONArray(rawJsonString);
            // The items array is replaced by a new one sized to the response, so an empty array
            // leaves zero items.
            this.fragment.items = new NewsItem[array.length()];
            for (int i = 0; i < this.fragment.items.length; i++) {
                JSONObject object = array.getJSONObject(i);
                String title = object.getString("title");
                String uri = object.getString("link");
                Calendar dateTime = Calendar.getInstance();
                try {
                    dateTime.setTime(this.fragment.dateTimeFormat.parse(object.getString("time")));
                } catch (ParseException e) {
                    // keeps the current time when the date can't be parsed
                }
                // The time is parsed with dateTimeFormat and shown only as dateFormat text.
                String date = this.fragment.dateFormat.format(dateTime.getTime());
                this.fragment.items[i] = new NewsItem(this.fragment, title, uri, date);
            }
            NotificationFragment.showItems(this.fragment);
        } catch (JSONException e) {
            // A missing key or malformed JSON stops the loop and skips showItems, which can leave
            // trailing null entries in items.
            e.printStackTrace();
        }
    }
}
