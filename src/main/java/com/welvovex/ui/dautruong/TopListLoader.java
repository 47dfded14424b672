/*
 * Fetches a ranking as a JSON array for the fragment's queryKey on a background thread and appends
 * each qualifying row to the fragment's parallel lists. On the UI thread afterwards it builds a
 * TopRankAdapter from those lists if the fragment already has its list view. Errors are printed
 * and leave any rows already added in place.
 */
package com.welvovex.ui.dautruong;

import android.os.AsyncTask;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.xoso.JsonHttpHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TopListLoader extends AsyncTask {
    private TopListFragment fragment;

    public TopListLoader(TopListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs off the UI thread and adds to the fragment's lists directly.
     */
    private Void fetchResults() {
        try {

            // Any failure here or in the loop, such as a network or JSON error, ends in the catch
            // below.
            JSONArray responseArray = new JsonHttpHelper()
                    .fetchJsonArray(this.fragment.queryKey);
            for (int i = 0; i < responseArray.length(); i++) {
                JSONObject item = responseArray.getJSONObject(i);
                // Only rows with "A" above 0 are kept.
                if (item.getInt("A") > 0) {
                    this.fragment.names.add(item.getString("N"));

                    // With "V" the avatar number is V+2. Without it, the number is (A % 20) + 2:
                    // an A of 45 gives 5 + 2 = 7.
                    if (item.has("V"))
                        this.fragment.avatars.add(BaseGameActivity.getAvatarUrl(item.getInt("V") + 2));
                        else this.fragment.avatars.add(BaseGameActivity.getAvatarUrl((item.getInt("A")%20)+2));

                    // The displayed score is the same "A" value.
                    this.fragment.scores.add(Integer.valueOf(item.getInt("A")));
                    // "M" is optional; a row without it gets 0, which hides its mark, so extras
                    // keeps one entry per row.
                    if (item.has("M"))
                        this.fragment.extras.add(Integer.valueOf(item
                                .getInt("M")));
                    else
                        this.fragment.extras.add(Integer.valueOf(0));
                    // The rank is the row's position in the response plus one, so skipped rows
                    // leave gaps: if the first row has A = 0, the first shown rank is 2.
                    this.fragment.indexes.add(Integer.valueOf(i + 1));
                }
            }

            return null;
        } catch (Exception x) {
            x.printStackTrace();
        }
        return null;
    }

    /**
     * The arguments are ignored and the work happens in fetchResults.
     */
    protected final Object doInBackground(Object[] arrayOfObject1) {
        return fetchResults();
    }

    protected final void onPostExecute(Object x1) {
        Void x = (Void) x1;
        super.onPostExecute(x);
        // The adapter is set only when at least one row was added; before the fragment has its
        // view, onCreateView sets it.
        if (this.fragment.listView != null && this.fragment.indexes.size() != 0
                && this.fragment.avatars.size() != 0
                && this.fragment.names.size() != 0) {
            // The lists are passed in the same order TopListFragment uses for its own adapter.
            this.fragment.listView.setAdapter(new TopRankAdapter(
                    this.fragment, this.fragment.context,
                    this.fragment.indexes, this.fragment.avatars,
                    this.fragment.names, this.fragment.extras,
                    this.fragment.scores));
        }
    }
}
