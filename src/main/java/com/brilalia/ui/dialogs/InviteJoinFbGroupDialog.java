/*
 * Builds a Facebook fanpage and group invite dialog once in the constructor and shows it later
 * through showWithSize. The constructor inflates the layout, scales text, padding and view sizes
 * through BaseGameActivity helpers, and wires the fanpage, group and close buttons and a dismiss
 * listener to helper listener classes. showWithSize attaches the content, sets the window size and
 * then shows the dialog.
 */
package com.brilalia.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Dismissible;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * 
 * Dialog mời user tham gia nhóm trên Facebook.
 *
 */
public final class InviteJoinFbGroupDialog extends Dialog implements Dismissible {
	public static String showInviteKey = "SHOW_INVITE_JOIN_FB_GROUP";

	private BaseGameActivity host;
	private View contentView;
	private TextView messageView;
	CheckBox dontShowCheckBox;

	public InviteJoinFbGroupDialog(Activity context) {
		super(context);
		// host stays null for any other activity, and then showWithSize never shows the dialog.
		if (context instanceof BaseGameActivity) {
			this.host = (BaseGameActivity) context;
		}

		LayoutInflater inflater = this.getLayoutInflater();
		contentView = inflater.inflate(R.layout.invitejoinfbgroup, null);

		messageView = (TextView) contentView.findViewById(R.id.textmsg);

		BaseGameActivity.setViewHeightByHeight(messageView, 90);
		messageView.setPadding(BaseGameActivity.scaleHeight(10), BaseGameActivity.scaleHeight(20),
				BaseGameActivity.scaleHeight(10), BaseGameActivity.scaleHeight(10));
		messageView.setTextSize(BaseGameActivity.textScale);
		messageView.setText("Đừng quên like fanpage và tham gia vào nhóm những người chơi 3C trên Facebook.\n"
				+ " Nhiều phần quà thú vị đang chờ bạn :)");

		// A non-empty siteLabel replaces the built-in message text.
		if (LQ.siteLabel != null && !LQ.siteLabel.isEmpty()) {
			messageView.setText(LQ.siteLabel);
		}

		Button btnFanpage = (Button) contentView.findViewById(R.id.btnfanpage);
		Button btnGroup = (Button) contentView.findViewById(R.id.btngroup);
		Button btnClose = (Button) contentView.findViewById(R.id.close);

		dontShowCheckBox = (CheckBox) contentView.findViewById(R.id.checkbox);

		btnFanpage.setTextSize(BaseGameActivity.textScale);
		btnGroup.setTextSize(BaseGameActivity.textScale);
		btnClose.setTextSize(BaseGameActivity.textScale);

		dontShowCheckBox.setTextSize(BaseGameActivity.textScale);

		BaseGameActivity.setViewHeightByHeight(dontShowCheckBox, 32);

		// All three buttons get the same scaled 100 by 36 size.
		BaseGameActivity.setSizeAll(new View[] { btnFanpage, btnGroup, btnClose }, 100, 36);

		btnFanpage.setOnClickListener(new ConfirmClickListener(this, this));
		btnGroup.setOnClickListener(new SecondaryClickListener(this, this));
		btnClose.setOnClickListener(new CloseClickListener(this, this));

		setOnDismissListener(new RememberChoiceDismissListener(this));

	}

	public final void showWithSize(int width, int height) {
		try {
			// requestWindowFeature must run before setContentView, which is why the content is
			// attached here and not in the constructor.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(contentView);
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			// Copying the current attributes keeps the other window settings while only the width
			// and height change.
			lp.copyFrom(this.getWindow().getAttributes());
			lp.width = width;
			lp.height = height;
			this.getWindow().setAttributes(lp);

			// The dialog is not shown over a host that is absent or finishing.
			if (host != null && !host.isFinishing()) {
				super.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
