/*
 * Non-cancelable dialog that asks for the room password and shows itself from its constructor, so
 * creating it is enough. The password reaches GameManager.sendRoomPassword through the Enter key
 * or the send button, and the logout button calls the activity's logout. The soft keyboard is
 * requested at once and again on each focus change, and the field gets focus 300 ms after showing.
 */
package com.brilalia.game.roulette;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class PasswordDialog extends Dialog {
    GameRoulette roulette;

    public PasswordDialog(GameRoulette context, Context context2) {
        super(context2);
        this.roulette = context;
        View inflate = getLayoutInflater().inflate(R.layout.activity_input_password, null);
        // 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(inflate);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        EditText pwd = (EditText) inflate.findViewById(R.id.pwd);
        InputMethodManager imm = (InputMethodManager) roulette.getSystemService(roulette.INPUT_METHOD_SERVICE);
        imm.showSoftInput(pwd, 1);
        pwd.setOnKeyListener(new PasswordKeyListener(this));
        pwd.setOnFocusChangeListener(new PasswordFocusListener(this, pwd));
        pwd.setOnClickListener(new FocusOnClickListener(this));
        Button sendpwd = (Button) inflate.findViewById(R.id.sendpwd);
        sendpwd.setOnClickListener(new SendPasswordClickListener(this));
        Button logout = (Button) inflate.findViewById(R.id.logout);
        logout.setText("Thoát tài khoản");
        logout.setOnClickListener(new LogoutClickListener(this));
        // Back presses and outside touches cannot dismiss it; only its buttons act.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
        // Focus is requested 300 ms after show so the field is on screen first.
        pwd.postDelayed(new RequestFocusRunnable(this, pwd), 300);
    }
}
