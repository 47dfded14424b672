/*
 * Backs the invite dialog's list: each JSON object in items becomes a row showing that player's N,
 * formatted AG and V fields beside an invite button. Pressing a button hands the row's object to
 * an InviteClickListener2. That listener sends the invite off the main thread, counts the press in
 * clickedCount and dismisses the dialog once presses reach the row count. The adapter also records
 * the row in invitedRows so a redrawn row stays disabled. The constructor switches the app's
 * resource locale and the JVM default locale to LQ.languageCode before any row is built.
 */
package com.welvovex.game;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class InviteAdapter extends BaseAdapter
{
    /**
     * Row text size in sp, fixed once in the constructor from the screen height.
     */
    private float textSize;
	private JSONArray items;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Invite buttons pressed so far; InviteClickListener2 increments it and compares it with
	 * getCount to decide when to close the dialog.
	 */
	int clickedCount;
	/**
	 * Positions whose invite has been sent; getView reads it so those rows are redrawn with a
	 * disabled button.
	 */
	private final SparseBooleanArray invitedRows = new SparseBooleanArray();
	int stake;// bet amount sent with each invite
	/**
	 * Dialog that InviteClickListener2 dismisses once clickedCount reaches the row count.
	 */
	InviteDialog dialog;

	public InviteAdapter(InviteDialog main, Context context, JSONArray items, int bet, InviteDialog dialog)
	{
        textSize = 0.0F;
		
		this.items = items;
		this.stake = bet;
		this.dialog = dialog;
		this.context = context;
		// Rows are inflated with the inflater of main, not one obtained from context.
		this.inflater = main.getLayoutInflater();
		// One twenty-second of the screen height, converted to sp; for example, a 720 px tall
		// screen gives about 32.7 px before conversion.
		textSize = BaseGameActivity.pxToSp((float)BaseGameActivity.displayMetrics.heightPixels / 22F);
		clickedCount = 0;
		
		Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        android.content.res.Configuration conf = res.getConfiguration();
        // Both the resource configuration and Locale's default are set, and updateConfiguration
        // applies the change to this Resources object for later lookups.
        conf.locale = new Locale(LQ.languageCode.toLowerCase());
        Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
        res.updateConfiguration(conf, dm);
	}
	@Override
	public int getCount()
	{
		return items.length(); //returns total of items in the list
	}

	@Override
	public Object getItem(int position)
	{
		// Null is returned when items.get throws, for example for a position outside the array.
		Object lan = null;
		try {
			lan = items.get(position);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lan; //returns list item at the specified position
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout inviteItem = new LinearLayout(context);

        try
        {
            // A new row is inflated on every call and convertView is ignored, so rows are never
            // recycled; the invited state of a row is restored from invitedRows.
            inviteItem = (LinearLayout)inflater.inflate(R.layout.invite_item, null);
            // Full list width (-1 is MATCH_PARENT) and a row height of 35 scaled units.
            inviteItem.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, BaseGameActivity.scaleHeight(35)));
            JSONObject invite = items.getJSONObject(position);
    
            TextView player;
            TextView ag;
            TextView vip;
            Button btnMoi;
    
            player = (TextView) inviteItem.findViewById(R.id.player); 
            player.setText(invite.getString("N")); 
            player.setTextSize(textSize);
    
            ag = (TextView) inviteItem.findViewById(R.id.agnguoichoi);
            ag.setText(MoneyFormat.formatMoney(invite.getInt("AG")));
            ag.setTextSize(textSize);
    
            vip = (TextView) inviteItem.findViewById(R.id.vip); 
            vip.setText(invite.getString("V"));
            vip.setTextSize(textSize);
    
            btnMoi = (Button) inviteItem.findViewById(R.id.moi); 
            btnMoi.setTextSize(textSize);
    
            View view1 = inviteItem.findViewById(R.id.view1);
            View view2 = inviteItem.findViewById(R.id.view2);
            View view3 = inviteItem.findViewById(R.id.view3);
    
            // For these four server types the separator views and the VIP field are hidden, and
            // the name and money are drawn in white.
            if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao)
            {
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                player.setTextColor(0xffffffff); 
                ag.setTextColor(0xffffffff);
                vip.setVisibility(View.INVISIBLE);
            }
    
            final InviteClickListener2 inviteListener = new InviteClickListener2(this, invite);
            btnMoi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviteListener.onClick(v);
                    // Marked after the listener runs, so a later getView for this position draws
                    // the button disabled.
                    invitedRows.put(position, true);
                }
            });
            if (invitedRows.get(position)) {
                btnMoi.setBackgroundColor(R.drawable.btn_bg_2);
                btnMoi.setEnabled(false);
            }
            // Rows on the Lao server get the Lao font applied through setTypefaceRecursive.
            if(LQ.serverType == GameType.c3lao)
            	BaseGameActivity.setTypefaceRecursive(inviteItem, Typeface.createFromAsset(context.getAssets(), "fonts/NotoSansLao-Regular.ttf"), true);
        } catch (JSONException e)
        {
            // When a field is missing, the partly filled row is still returned.
            e.printStackTrace();
        }

		return inviteItem;
	}

}
