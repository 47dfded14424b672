/*
 * Each start command copies the sender, text and avatar extras into fields and shows or refreshes
 * one overlay bubble; later commands reuse the same view and only change its two labels. The view
 * is added to the WindowManager once and removed in onDestroy. openConversation triggers that
 * removal through stopSelf, after launching ListHistoryChat with the sender's name.
 */
package com.welvovex.headchat;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

/**
 * Private-message bubble: shows the sender and text of the last private message over other
 * screens; a tap opens the conversation with that sender.
 */
public class ChatHeadService extends Service {
	String senderName;
	String lastMessage;
	String avatarUrl;
	View chatHead;
	private WindowManager windowManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With no intent there is nothing to show, so the fields and any bubble are left as they
		// were.
		if (intent != null) {
			senderName = intent.getStringExtra(ExtraKeys.EXTRA_NAME);
			lastMessage = intent.getStringExtra(ExtraKeys.EXTRA_MSG);
			avatarUrl = intent.getStringExtra(ExtraKeys.EXTRA_URL);
			showChatHead();
		}
		return START_NOT_STICKY;
	}

	private void showChatHead() {
		if (chatHead == null) {
			chatHead = LayoutInflater.from(this).inflate(R.layout.chathead, null);
			chatHead.setOnClickListener(new ChatHeadClickListener(this));
			// Without overlay permission on API 23 and later, the inflated view is dropped. The
			// next start command then inflates again, and onDestroy finds nothing to remove.
			if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
				chatHead = null;
				return;
			}
			windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			// The overlay uses TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE before that;
			// FLAG_NOT_FOCUSABLE leaves key input with whatever app is underneath.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
					Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
							: WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			windowManager.addView(chatHead, params);
		}
		((TextView) chatHead.findViewById(R.id.chathead_name)).setText(senderName);
		((TextView) chatHead.findViewById(R.id.chathead_msg)).setText(lastMessage);
	}

	/**
	 * Opens the conversation with the last sender and takes the bubble away.
	 */
	final void openConversation() {
		Intent intent = new Intent(this, ListHistoryChat.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("username", senderName);
		startActivity(intent);
		stopSelf();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (windowManager != null && chatHead != null) {
			windowManager.removeView(chatHead);
		}
		chatHead = null;
	}
}
