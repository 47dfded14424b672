/*
 * Builds the invite dialog: a list of players the user can invite to the current table. The
 * constructor first switches the app's locale to LQ.languageCode, then picks a layout and adapter
 * by LQ.serverType. The four 3c-style types (c3, fun52, c3kh, c3lao) get invite_dialog_3c with a
 * sized close button and InvitePlayerAdapter; every other type gets invite_dialog with
 * InviteAdapter. show() sets the window size from the screen height and displays the dialog only
 * while the activity is alive.
 */
package com.welvovex.game;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

import org.json.JSONArray;

public final class InviteDialog extends Dialog {
    private BaseGameActivity activity;
    private View contentView;

    public InviteDialog(BaseGameActivity activity, JSONArray data, int count) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = getLayoutInflater();
        Resources res = activity.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        Configuration config = res.getConfiguration();
        // The locale is set on the resources configuration and as the JVM default before any
        // layout is inflated, so the strings below resolve in that language. Locale.setDefault
        // changes formatting for the whole process.
        config.locale = new Locale(LQ.languageCode.toLowerCase());
        Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
        res.updateConfiguration(config, metrics);

        if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
            contentView = inflater.inflate(R.layout.invite_dialog_3c, null);
            BaseGameActivity.setViewSizeByHeight(contentView.findViewById(R.id.close), 20, 20);
            BaseGameActivity.setTopMargin(contentView.findViewById(R.id.close), 5);
            BaseGameActivity.setRightMargin(contentView.findViewById(R.id.close), 5);
            BaseGameActivity.setViewTextSize(contentView.findViewById(R.id.close), BaseGameActivity.textScale + 1.0F);
            // Only this branch wires a close handler; the layout from the other branch gets no
            // listener here.
            contentView.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));

            // fun52 additionally swaps the close icon and the root background.
            if (LQ.serverType == GameType.fun52) {
                ((ImageView) contentView.findViewById(R.id.close)).setImageResource(R.drawable.close_home);
                contentView.findViewById(R.id.root).setBackgroundResource(R.drawable.bg_readingmail_52fun);
            }
        } else {
            contentView = inflater.inflate(R.layout.invite_dialog, null);
            ((TextView) contentView.findViewById(R.id.agnguoichoi)).setText(LQ.getBrandName());
        }

        ListView listView = (ListView) contentView.findViewById(R.id.listplayers);
        if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
            // The dialog is passed twice. The adapter takes its inflater from the first argument
            // and keeps the second for dismissing.
            listView.setAdapter(new InvitePlayerAdapter(this, activity, data, count, this));
        } else {
            listView.setAdapter(new InviteAdapter(this, activity, data, count, this));
        }

        if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao) {
            listView.setPadding(BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5));
        }

        // Text size is one twenty-second of the screen height. For example, 720 px high gives
        // about 32.7 px, converted to sp.
        float fontSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0F);
        BaseGameActivity.setTextSizeByTag((ViewGroup) contentView.findViewById(R.id.tt), "textsize_15", fontSize);
        if (LQ.serverType == GameType.c3lao) {
            // Typeface.createFromAsset throws if the asset is absent, which would fail the whole
            // constructor.
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansLao-Regular.ttf");
            BaseGameActivity.setTypefaceRecursive((ViewGroup) contentView, font, true);
        }
    }

    @Override
    public final void show() {
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or
        // Android throws.
        requestWindowFeature(1);
        setContentView(contentView);
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Color 0 is fully transparent, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        // Both dimensions derive from the screen height. For example, a 720 px tall screen gives a
        // 900 by 504 px window.
        params.width = (int) (metrics.heightPixels * 1.25D);
        params.height = (int) (metrics.heightPixels * 0.7F);
        getWindow().setAttributes(params);
        // Showing a dialog on a finishing activity raises a window token error, so the dialog is
        // skipped in that case. The window attributes above are still applied.
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
