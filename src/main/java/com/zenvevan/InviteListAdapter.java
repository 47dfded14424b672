/*
 * Lists the players from a JSON array for the invite dialog, one row per entry, showing the name,
 * the formatted AG value, the V field and an invite button. A click goes through
 * InviteButtonListener, which sends the invite and bumps clickedCount, and then records the row in
 * invitedRows. The send task reads amount, and the listener dismisses dialog once clickedCount
 * reaches the row count.
 */
package com.zenvevan;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InviteListAdapter extends BaseAdapter {

    private JSONArray players;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Amount sent as AG with every invite from this list.
     */
    int amount;
    InviteDialog dialog;

	private float textSize = 0;
    /**
     * Invite clicks so far, compared by InviteButtonListener with getCount().
     */
    int clickedCount;
    /**
     * Positions whose invite was sent, checked by getView so the button stays disabled.
     */
    private final SparseBooleanArray invitedRows = new SparseBooleanArray();
	
    public InviteListAdapter(ChatBaseActivity room, Context context, JSONArray players, int amount, InviteDialog dialog)
    {
        this.players = players;
        this.amount = amount;
        this.dialog = dialog;
        this.context = context;
        this.inflater = room.getLayoutInflater();
        // Same size rule as the dialog: (height + width) / 60 in integer pixels, then scaled; 1280
        // × 720 gives a base of 33.
        textSize = (room.getScreenMetrics().heightPixels + room.getScreenMetrics().widthPixels) / 60;
        textSize = MoneyFormat.scaleTextSize(room, textSize);
        clickedCount = 0;
    }

    @Override
	public int getCount()
    {
        return players.length();
    }

    @Override
	public Object getItem(final int position)
    {
        // Stays null when the index has no value, because JSONArray.get throws JSONException in
        // that case.
        Object obj = null;
        try
        {
            obj = players.get(position);

        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return obj;
    }

    @Override
	public long getItemId(final int position)
    {
        return position;
    }

    @Override
	public View getView(final int position, View view, final ViewGroup parent)
    {
        // A fresh row is inflated for every call and the recycled view is ignored, so the invited
        // state of a row is restored from invitedRows. If JSON parsing fails, a partly filled row
        // is returned.
        LinearLayout playerItem = new LinearLayout(context);

        try
        {
            playerItem = (LinearLayout)inflater.inflate(R.layout.invite_item, null);

            // Each row fills the width and is 35 units tall after ChatBaseActivity.scaleHeight.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                            ChatBaseActivity.scaleHeight(35));
            playerItem.setLayoutParams(layoutParams);

            final JSONObject player = players.getJSONObject(position);

            TextView name = (TextView)playerItem.findViewById(R.id.player);
            name.setText(player.getString("N"));
            name.setTextSize(textSize);

            TextView ag = (TextView)playerItem.findViewById(R.id.agnguoichoi);
            String agTxt = MoneyFormat.formatMoney(player.getInt("AG"));
            ag.setText(agTxt);
            ag.setTextSize(textSize);

            TextView vip = (TextView)playerItem.findViewById(R.id.vip);
            vip.setText(player.getString("V"));
            vip.setTextSize(textSize);

            Button button = (Button)playerItem.findViewById(R.id.moi);
            button.setTextSize(textSize);
            final InviteButtonListener inviteListener = new InviteButtonListener(this, player);
            // The wrapper records the position after the listener runs, so a row rebuilt later
            // stays disabled.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteListener.onClick(v);
                    invitedRows.put(position, true);
                }
            });
            // Rows already invited are drawn greyed and disabled, matching what
            // InviteButtonListener did to the clicked button.
            if (invitedRows.get(position)) {
                button.setBackgroundResource(R.drawable.btn_bg_2);
                button.setEnabled(false);
            }
        }
        catch (JSONException exc)
        {
            exc.printStackTrace();
        }

        return playerItem;
    }
}
