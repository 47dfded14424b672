/*
 * Dialog listing players who can be invited. The constructor inflates invite_dialog, fills its
 * player list with an InviteListAdapter that holds a reference back to this dialog, and sets the
 * text tagged textsize_15 to a size taken from the screen. show() attaches that content, sizes the
 * window, and shows it only while the room activity is still open.
 */
package com.zenvevan;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONArray;

public final class InviteDialog extends Dialog
{
    private View contentView;
    private ChatBaseActivity room;

    public InviteDialog(ChatBaseActivity room, Context context, JSONArray players, int amount)
    {
        super(context);

        this.room = room;
        contentView = this.getLayoutInflater().inflate(R.layout.invite_dialog, null);

        InviteListAdapter listAdapter = new InviteListAdapter(room, context, players, amount, this);
        ListView playerList = (ListView) contentView.findViewById(R.id.listplayers);
        playerList.setAdapter(listAdapter);

        // (height + width) / 60 is integer division done before the float conversion; 1280 + 720
        // gives 33.
        float textSize = Float.valueOf((room.getScreenMetrics().heightPixels + room.getScreenMetrics().widthPixels) / 60);
        textSize = MoneyFormat.scaleTextSize(room, textSize);

        ChatBaseActivity.setTextSizeByTag((ViewGroup)contentView.findViewById(R.id.tt), "textsize_15", textSize);
    }

    @Override
    public final void show()
    {
        // The title feature has to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();

        // Both sides are taken from the screen height; with a height of 720, the window becomes
        // 900 × 504 pixels.
        int width = metrics.heightPixels;
        int height = metrics.heightPixels;

        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        
        params.width = (int) (1.25 * width);
        params.height = (int) (0.7f * height);
        getWindow().setAttributes(params);
        
        if (room != null && !room.isFinishing())
        	super.show();
    }
}
