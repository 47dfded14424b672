/*
 * Registration screen with account, password and confirmation rows, a submit button and a close
 * button. Text watchers copy each field into the package-visible account, password and
 * confirmPassword strings as the user types. RegisterSubmitClickListener reads those strings on
 * submit. onCreate binds views, attaches listeners, then sizes everything from screen metrics.
 * When LQ.serverType is fun52, it also swaps in that variant's background and button images.
 */
package com.welvovex.ui.fun52;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class RegisterActivity
extends BaseGameActivity {
    /**
     * Null until the account field is first edited; written by AccountTextWatcher.
     */
    String account;
    private RelativeLayout accountLayout;
    private TextView accountLabel;
    private EditText accountInput;
    private Handler handler;
    /**
     * Null until the password field is first edited; written by PasswordTextWatcher.
     */
    String password;
    private RelativeLayout passwordLayout;
    private TextView passwordLabel;
    private EditText passwordInput;
    /**
     * Null until the confirm field is first edited; written by ConfirmPasswordTextWatcher.
     */
    String confirmPassword;
    private RelativeLayout confirmLayout;
    private TextView confirmLabel;
    private EditText confirmInput;
    private Button submitButton;
    private ImageView closeButton;
    private ImageView logoImage;

    public RegisterActivity() {
        // Built in the constructor, before onCreate, and bound to the constructing thread's
        // looper, so getHandler works as soon as the activity exists.
        this.handler = new Handler(new RegisterHandler(this, this));
    }

    @Override
    public final Handler getHandler() {
        return this.handler;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.updateinfo);
        this.closeButton = (ImageView)findViewById(R.id.close);
        this.logoImage = (ImageView)findViewById(R.id.logoGame);
        this.accountLayout = (RelativeLayout)findViewById(R.id.re_taikhoan);
        this.accountLabel = (TextView)findViewById(R.id.txt_taikhoan);
        this.accountInput = (EditText)findViewById(R.id.et_taikhoan);
        this.passwordLayout = (RelativeLayout)findViewById(R.id.re_matkhau);
        this.passwordLabel = (TextView)findViewById(R.id.txt_matkhau);
        this.passwordInput = (EditText)findViewById(R.id.et_matkhau);
        this.submitButton = (Button)findViewById(R.id.bt_dki);
        this.confirmLayout = (RelativeLayout)findViewById(R.id.re_matkhau2);
        this.confirmLabel = (TextView)findViewById(R.id.txt_matkhau2);
        this.confirmInput = (EditText)findViewById(R.id.et_matkhau2);
        // Each watcher writes straight into this activity's string fields, which the submit
        // listener validates.
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.accountInput.addTextChangedListener(new AccountTextWatcher(this));
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
        this.confirmInput.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
        this.submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
        // Sizes here are design units scaled by screen height through the base-class helpers, for
        // example a 40 by 40 close button.
        this.setViewSizeByHeight((View)this.closeButton, 40, 40);
        this.setLeftMargin((View)this.closeButton, 10);
        this.logoImage.getLayoutParams().width = this.scaleHeight(190);
        this.logoImage.getLayoutParams().height = this.scaleHeight(88);
        // The division is integer and runs first: a width of 1080 gives 1080/100 = 10, times 55 =
        // 550 px, a little under a true 55 percent (594).
        this.accountLayout.getLayoutParams().width = this.getScreenMetrics().widthPixels / 100 * 55;
        this.accountLayout.getLayoutParams().height = this.scaleHeight(35);
        ((RelativeLayout.LayoutParams)this.accountLayout.getLayoutParams()).topMargin = this.scaleHeight(10);
        this.setViewWidthByHeight((View)this.accountLabel, 120);
        ((RelativeLayout.LayoutParams)this.accountInput.getLayoutParams()).leftMargin = this.scaleHeight(10);
        this.passwordLayout.getLayoutParams().width = this.getScreenMetrics().widthPixels / 100 * 55;
        this.passwordLayout.getLayoutParams().height = this.scaleHeight(35);
        ((RelativeLayout.LayoutParams)this.passwordLayout.getLayoutParams()).topMargin = this.scaleHeight(10);
        this.setViewWidthByHeight((View)this.passwordLabel, 120);
        ((RelativeLayout.LayoutParams)this.passwordInput.getLayoutParams()).leftMargin = this.scaleHeight(10);
        this.confirmLayout.getLayoutParams().width = this.getScreenMetrics().widthPixels / 100 * 55;
        this.confirmLayout.getLayoutParams().height = this.scaleHeight(35);
        ((RelativeLayout.LayoutParams)this.confirmLayout.getLayoutParams()).topMargin = this.scaleHeight(10);
        this.setViewWidthByHeight((View)this.confirmLabel, 120);
        ((RelativeLayout.LayoutParams)this.confirmInput.getLayoutParams()).leftMargin = this.scaleHeight(10);
        this.setViewWidthByHeight((View)this.submitButton, 110);
        // The base text size is one twenty-second of the screen height converted to sp. Views
        // tagged "size18" get base + 12, and views tagged "size16" get the base.
        float textSize = this.pxToSp(this.displayMetrics.heightPixels / 22.0f);
        this.setTextSizeByTag((ViewGroup)this.findViewById(R.id.root), "size18", 12.0f + textSize);
        this.setTextSizeByTag((ViewGroup)this.findViewById(R.id.root), "size16", textSize);
        this.accountInput.setInputType(80);
        this.accountInput.setImeOptions(301989893);
        // Only the fun52 server type restyles the screen. Labels turn white and bold, and the logo
        // is hidden with View.INVISIBLE, so its space is kept. Background and button images are
        // swapped, and the submit text is set 2 sp above the base.
        if (LQ.serverType == GameType.fun52) {
            this.findViewById(R.id.root).setBackgroundResource(R.drawable.bg_lobby_52fun);
            this.logoImage.setVisibility(4);
            this.submitButton.setBackgroundResource(R.drawable.bg_button_52fun);
            this.closeButton.setImageResource(R.drawable.btn_back_52fun);
            this.accountLabel.setTextColor(-1);
            this.passwordLabel.setTextColor(-1);
            this.confirmLabel.setTextColor(-1);
            this.accountLabel.setTypeface(null, 1);
            this.passwordLabel.setTypeface(null, 1);
            this.confirmLabel.setTypeface(null, 1);
            this.setViewTextSize((View)this.submitButton, textSize + 2.0f);
        }
    }
}
