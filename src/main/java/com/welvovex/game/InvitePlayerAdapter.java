package com.welvovex.game;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * List adapter for the 3c invite dialog. Each row comes from one JSON player object, showing name
 * "N", money "AG", stars from "V" and an invite button. A button click is delegated to
 * InviteClickListener, which sends the invite on a background thread, disables the button, counts
 * the click in clickCount and dismisses the dialog once every row has been invited. The adapter
 * records each disabled row in invitedRows, so a row rebuilt by the ListView keeps its invited
 * look.
 */
final class InvitePlayerAdapter extends BaseAdapter {
    /**
     * Read by InviteClickListener to dismiss the dialog after the last invite.
     */
    InviteDialog dialog;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed through to InviteSendTask, which sends it as the "AG" field of each invite.
     */
    int index;
    private JSONArray players;
    private float textSize = 0.0F;
    /**
     * Incremented by InviteClickListener and compared against getCount().
     */
    int clickCount;
    /**
     * Keyed by list position; true means that row's invite has been sent.
     */
    private final SparseBooleanArray invitedRows = new SparseBooleanArray();

    /**
     * The first dialog argument only supplies the layout inflater; the parent argument is the one
     * kept for dismissing.
     */
    public InvitePlayerAdapter(InviteDialog dialog, Context context, JSONArray players, int index, InviteDialog parent) {
        this.players = players;
        this.index = index;
        this.dialog = parent;
        this.context = context;
        this.inflater = dialog.getLayoutInflater();
        this.textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);
        this.clickCount = 0;
    }

    @Override
    public final int getCount() {
        return players.length();
    }

    @Override
    public final Object getItem(int position) {
        Object player = null;
        try {
            // An out-of-range position throws JSONException here, so the method returns null
            // instead.
            player = players.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return player;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused and a fresh row is inflated each time, so the invited
        // state of an invite button is restored from invitedRows.
        RelativeLayout view = new RelativeLayout(context);
        // On a JSONException, such as a player missing "N", "AG" or "V", the partly filled row is
        // returned without a click handler.
        try {
            view = (RelativeLayout) inflater.inflate(R.layout.item_invite_3c, null);
            // Width -1 is MATCH_PARENT; the height scales a base of 40 through scaleHeight.
            view.setLayoutParams(new AbsListView.LayoutParams(-1, BaseGameActivity.scaleHeight(40)));
            JSONObject player = players.getJSONObject(position);
            TextView playerName = (TextView) view.findViewById(R.id.player);
            playerName.setText(player.getString("N"));
            playerName.setTextSize(textSize);
            BaseGameActivity.setTopMargin(playerName, 3);
            BaseGameActivity.setLeftMargin(playerName, 7);
            TextView amount = (TextView) view.findViewById(R.id.agnguoichoi);
            amount.setText(MoneyFormat.format(player.getInt("AG")));
            amount.setTextSize(textSize);
            RelativeLayout levelLayout = (RelativeLayout) view.findViewById(R.id.layout_vip);
            BaseGameActivity.showStars(context, player.getInt("V"), levelLayout, 100);
            BaseGameActivity.setTopMargin(levelLayout,5);
            BaseGameActivity.setLeftMargin(levelLayout,7);
            Button inviteButton = (Button) view.findViewById(R.id.moi);
            inviteButton.setTextSize(textSize);
            inviteButton.setText(R.string.c3_invite_game_invite);
            BaseGameActivity.setViewSizeByHeight(inviteButton, 40, 30);
            playerName.setTextColor(-1);
            amount.setTextColor(-1);
            // -16777216 is opaque black (0xFF000000) and -1 is white.
            inviteButton.setTextColor(-16777216);
            // A fresh listener is created per row build, each bound to that row's player object.
            final InviteClickListener inviteListener = new InviteClickListener(this, player);
            inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteListener.onClick(v);
                    // InviteClickListener disables the button synchronously, so a disabled button
                    // right after the call marks the invite as sent.
                    if (!v.isEnabled()) {
                        invitedRows.put(position, true);
                    }
                }
            });
            // This check runs after the normal styling so it overrides it, giving rebuilt rows the
            // same blue, disabled look as a just-clicked button.
            if (invitedRows.get(position)) {
                inviteButton.setBackgroundResource(R.drawable.bg_button_bluestyle);
                inviteButton.setTextColor(-1);
                inviteButton.setEnabled(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
