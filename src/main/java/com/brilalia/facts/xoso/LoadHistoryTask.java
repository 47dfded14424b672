/*
 * Downloads the current user's bet history as a JSON array and splits it into the fragment's type
 * 35 and type 75 lists. Fetching and parsing run in doInBackground off the UI thread, and
 * onPostExecute then runs on the UI thread to attach adapters to list35 and list75. The task only
 * appends, so a reload needs the lists cleared first, as ResultMessageHandler does.
 */
package com.brilalia.facts.xoso;

import android.os.AsyncTask;

import com.zenvevan.GameManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadHistoryTask
        extends AsyncTask
{
    private XosoBetFragment fragment;

    public LoadHistoryTask(XosoBetFragment f)
    {
        this.fragment = f;
    }

    private Void loadHistory(String[] params)
    {
        try
        {
            new JsonHttpHelper();

            // The user id is appended directly to the URL given as the first parameter.
            JSONArray jsonArray = JsonHttpHelper.fetchJsonArray(params[0] + GameManager.getInstance().getUserId());

            System.out.println("UserID ===> " + GameManager.getInstance().getUserId());

            // Any exception, such as a failed fetch or a missing key, ends the loop with no
            // message; rows added before it stay in the lists.
            for (int i = 0; i < jsonArray.length(); ++i)
            {
                System.out.println("===> " + i);
                JSONObject json = jsonArray.getJSONObject(i);
                double t = json.getDouble("T");
                String numbers = json.getString("N");
                // Single-digit numbers are zero-padded, so "7" is shown as "07".
                if (numbers.length() == 1) {
                    numbers = "0" + numbers;
                }

                int amount = json.getInt("AG");

                if (t == 75.0D) {
                    this.fragment.numbers75.add(numbers);
                    this.fragment.amounts75.add(Integer.valueOf(amount));
                }

                // Entries whose T is 3.5 go to the 35 lists; T values other than 75 and 3.5 are
                // skipped.
                if (t == 3.5D) {
                    this.fragment.numbers35.add(numbers);
                    this.fragment.amounts35.add(Integer.valueOf(amount));
                }

            }

        }
        catch (Exception e)
        {

        }

        return null;
    }

    protected final Object doInBackground(Object[] params)
    {
        return loadHistory((String[])(String[])params);
    }

    protected final void onPostExecute(Object s)
    {
        super.onPostExecute((Void)s);

        // An adapter is only created for a non-empty list, so an empty result leaves that ListView
        // as it was.
        if (this.fragment.amounts35.size() > 0) {
            this.fragment.adapter35 = new Bet35Adapter(this.fragment, this.fragment.context, this.fragment.numbers35, this.fragment.amounts35);
            this.fragment.list35.setAdapter(this.fragment.adapter35);
        }

        if (this.fragment.amounts75.size() > 0) {
            this.fragment.adapter75 = new Bet75Adapter(this.fragment, this.fragment.context, this.fragment.numbers75, this.fragment.amounts75);
            this.fragment.list75.setAdapter(this.fragment.adapter75);
        }
    }
}
