/*
 * Transparent password activity with three input fields whose mode depends on the static
 * GameManager.nextSlot, read once in onCreate. Each mode binds different listener classes to the
 * set and cancel buttons, and other values bind none.
 */
package com.brilalia.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class DialogAdvancePassword extends BaseGameActivity{

	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	private Handler handler = new Handler(new NoopHandler(this, this));
	
	EditText passwordEdit1;
	EditText passwordEdit2;
	EditText passwordEdit3;
	private Button setPasswordButton;
	private Button cancelPasswordButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_advancepassword);
		ImageView closeImage = (ImageView)findViewById(R.id.close);
		closeImage.setOnClickListener(new CloseClickListener2(this));
		
		passwordEdit1 = (EditText)findViewById(R.id.edtp1);
		passwordEdit2 = (EditText)findViewById(R.id.edtp2);
		passwordEdit3 = (EditText)findViewById(R.id.edtp3);
		
		setPasswordButton = (Button)findViewById(R.id.btndatkhoa);
		cancelPasswordButton = (Button)findViewById(R.id.btnhuykhoa);
		LinearLayout p1layout = (LinearLayout)findViewById(R.id.p1);
		// When nextSlot is -1, the p1 group is shown, the set button is relabelled and bound to
		// ChangePasswordClickListener, and the cancel button gets PasswordSubmitListener.
		if (GameManager.nextSlot == -1)
		{
			p1layout.setVisibility(View.VISIBLE);
			setPasswordButton.setText("Đổi khóa");
			setPasswordButton.setOnClickListener(new ChangePasswordClickListener(this));
			cancelPasswordButton.setOnClickListener(new PasswordSubmitListener(this));
		}
		else if (GameManager.nextSlot == 0)
		{
			// When nextSlot is 0, the p1 group and the cancel button are hidden and only the set
			// button gets a listener, PasswordConfirmListener.
			p1layout.setVisibility(View.GONE);
			cancelPasswordButton.setVisibility(View.GONE);
			setPasswordButton.setOnClickListener(new PasswordConfirmListener(this));
		}
	}

}
