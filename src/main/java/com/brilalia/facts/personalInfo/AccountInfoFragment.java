/*
 * Builds the account screen, which either changes the password of an existing account or, for a
 * user whose name matches one of two generated forms, sets a username and password;
 * isStandardVersion picks the mode. onCreateView inflates the form, sizes and themes it per server
 * type, and attaches one watcher per field. Each watcher copies its text into userName,
 * newPassword, newPasswordRepeat or newPasswordConfirm, and these stay null until the field is
 * first edited. SubmitClickListener validates those strings and then either sends a password
 * change or calls requestRename. requestRename's background RenameTask reports back through
 * RenameResultUi or RenameErrorUi on the UI thread.
 */
package com.brilalia.facts.personalInfo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class AccountInfoFragment extends BaseFragment {
    private static final int MAX_USERNAME_LEN = 25;
    private static final int MIN_USERNAME_LEN = 6;

    /**
     * True unless the current username equals, ignoring case, either "lq." followed by LQ.deviceId
     * or LQ.sessionToken. In those two cases the form stays in rename mode with a username row
     * instead of the old/new password labels.
     */
    public static boolean isStandardVersion() {
        return !GameManager.getInstance().getUsername().equalsIgnoreCase(
            new StringBuilder("lq.").append(LQ.deviceId).toString())
            && !GameManager.getInstance().getUsername().equalsIgnoreCase(LQ.sessionToken);
    }
    private LinearLayout rootView;
    public EditText nameField;
    public EditText passField;
    public EditText repassField;
    public EditText repass2Field;
    private RelativeLayout usernameRow;
    private RelativeLayout repassRow;
    private TextView nameLabel;
    private TextView oldPasswordLabel;
    private TextView newPasswordLabel;
    private TextView repassLabel;
    private TextView usernameLabel;
    private TextView errorHintLabel;
    private TextView noteLabel;
    private Button submitButton;
    /**
     * Set from the android_id secure setting in onCreateView and appended to the rename URL, so
     * requestRename must not run before the view is created.
     */
    private String deviceId;
    private float textScale;
    /**
     * Written by the watchers on every change. In password-change mode newPassword holds the old
     * password, newPasswordRepeat the new one and newPasswordConfirm its repeat; in rename mode
     * newPassword and newPasswordRepeat are the password and its repeat.
     */
    public String userName;
    public String newPassword;
    public String newPasswordRepeat;
    String newPasswordConfirm;

    // Letters, digits, '_' and '.'; no separator at either end and no two separators in a row.
    static boolean isValidUsername(String username) {
        boolean match;
        // Any exception, such as the NullPointerException from a null username, falls into the
        // empty catch and the method returns false.
        try {
            // Only lowercase letters are listed because the input is lowercased before lookup, so
            // "AbC" is checked as "abc".
            char[] allowedChars = {
                'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p',
                'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l',
                'z', 'x', 'c', 'v', 'b', 'n', 'm',
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '_', '.'
            };
            // The raw length must be at most 25 and the trimmed length at least 6, so "abcde"
            // fails. An empty string also fails here, before the indexing below could throw.
            if (username.length() <= MAX_USERNAME_LEN && username.trim().length() >= MIN_USERNAME_LEN) {
                char[] uchars = username.toLowerCase().toCharArray();
                // Rejects a leading or trailing '_' or '.'; the array cannot be empty here because
                // the trimmed length is at least 6.
                if (uchars[0] != '_' && uchars[0] != '.' && uchars[uchars.length - 1] != '_'
                        && uchars[uchars.length - 1] != '.') {
                    // Stops one short of the end because each step also reads the following
                    // character. For example, "ab_c.def" passes since '_' and '.' are each
                    // followed by a letter, while "ab_.cdef" fails at the '_'.
                    for (int i = 0; i < uchars.length - 1; i++) {
                        match = false;
                        for (char c : allowedChars) {
                            if (c == uchars[i]) {
                                match = true;
                                break;
                            }
                        }
                        if (!match) {
                            return false;
                        } else if ((uchars[i] == '_' && (uchars[i + 1] == '_' || uchars[i + 1] == '.'))
                                || (uchars[i] == '.' && (uchars[i + 1] == '_' || uchars[i + 1] == '.'))) {
                            return false;
                        }
                    }
                    // The loop skipped the last character, so its membership is checked separately
                    // here; a trailing separator was already rejected above.
                    match = false;
                    for (char c : allowedChars) {
                        if (c == uchars[uchars.length - 1]) {
                            match = true;
                            break;
                        }
                    }
                    return match;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only the username and device id go into the query string. The password travels inside
     * RenameTask and reaches GameManager.sendRename only if the server's reply is positive. A new
     * thread is used because Android forbids network I/O on the main thread.
     */
    public final void requestRename(String user, String pass) {
        String url = new StringBuilder("http://services.gameserver.example/ServiceGame/RegisterCheckValid.aspx?u=")
                .append(user).append("&did=")
                .append(deviceId).toString();
        System.out.println(new StringBuilder("URL RENAME ==> ").append(url).toString());
        new Thread(new RenameTask(this, url, user, pass)).start();
    }

    /**
     * Writes newPasswordRepeat under the same "SP" key that saveAccountLocally uses; commit()
     * writes synchronously.
     */
    public final void saveCredentials() {
        PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity())
                .edit().putString("SP", newPasswordRepeat).commit();
    }

    /**
     * Makes userName the GameManager username and chat name, and sets GameManager.serverKey to
     * newPasswordRepeat. SubmitClickListener later compares the typed old password against
     * serverKey.
     */
    public final void saveAccountLocally() {
        GameManager.getInstance().setUsername(userName);
        GameManager.getInstance().setChatName(userName);
        GameManager.serverKey = newPasswordRepeat;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity());
        prefs.edit().putString("SU", userName).commit();
        prefs.edit().putString("SP", newPasswordRepeat).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (LinearLayout) inflater.inflate(R.layout.frag_pi_3, container, false);
        deviceId = Settings.Secure.getString(((BaseGameActivity) getActivity()).getContentResolver(), "android_id");
        nameLabel = (TextView) rootView.findViewById(R.id.text_1);
        oldPasswordLabel = (TextView) rootView.findViewById(R.id.text_2);
        newPasswordLabel = (TextView) rootView.findViewById(R.id.text_3);
        repassLabel = (TextView) rootView.findViewById(R.id.text_4);
        repassLabel.setText(new StringBuilder(
                String.valueOf(getString(R.string.c3_home_repass))).append(":").toString());
        usernameLabel = (TextView) rootView.findViewById(R.id.text_one);
        errorHintLabel = (TextView) rootView.findViewById(R.id.text_two);
        errorHintLabel.setText(new StringBuilder("(")
                .append(getString(R.string.c3_reg_error4))
                .append(")").toString());
        usernameRow = (RelativeLayout) rootView.findViewById(R.id.re_one);
        rootView.findViewById(R.id.re_two);
        rootView.findViewById(R.id.re_three);
        rootView.findViewById(R.id.re_four);
        repassRow = (RelativeLayout) rootView.findViewById(R.id.re_five);
        nameField = (EditText) rootView.findViewById(R.id.name);
        passField = (EditText) rootView.findViewById(R.id.pass);
        repassField = (EditText) rootView.findViewById(R.id.repass);
        repass2Field = (EditText) rootView.findViewById(R.id.repass2);
        submitButton = (Button) rootView.findViewById(R.id.bt_ok);
        noteLabel = (TextView) rootView.findViewById(R.id.tv_note3);
        // Text size follows screen height: a 1080-pixel-high screen gives 1080 / 22 ≈ 49.1 pixels,
        // which pxToSp converts before it is applied to the root. The title is set two units
        // larger.
        textScale = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22.0f);
        BaseGameActivity.setViewTextSize(rootView, textScale);
        BaseGameActivity.setViewTextSize(rootView.findViewById(R.id.text_changepass), textScale + 2.0f);
        View[] rows = new View[]{
                rootView.findViewById(R.id.re_one),
                rootView.findViewById(R.id.re_two),
                rootView.findViewById(R.id.re_three),
                rootView.findViewById(R.id.re_four),
                rootView.findViewById(R.id.re_five)
        };
        BaseGameActivity.setSizeAll(rows, 300, 31);
        View[] fields = new View[]{
                rootView.findViewById(R.id.name),
                rootView.findViewById(R.id.pass),
                rootView.findViewById(R.id.repass),
                rootView.findViewById(R.id.repass2)
        };
        BaseGameActivity.setSizeAll(fields, 135, 27);
        // langquat and any type not matched below keep the layout's own colors. dautruong makes
        // every label white with typefaceFacebook and resizes the OK button, fun52 only restyles
        // the button, and c3gold restyles the button and colors the labels #570100.
        if (LQ.serverType != GameType.langquat) {
            if (LQ.serverType == GameType.dautruong) {
                nameLabel.setTextColor(Color.parseColor("#ffffff"));
                nameLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                oldPasswordLabel.setTextColor(Color.parseColor("#ffffff"));
                oldPasswordLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                newPasswordLabel.setTextColor(Color.parseColor("#ffffff"));
                newPasswordLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                repassLabel.setTextColor(Color.parseColor("#ffffff"));
                repassLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                usernameLabel.setTextColor(Color.parseColor("#ffffff"));
                usernameLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                errorHintLabel.setTextColor(Color.parseColor("#ffffff"));
                errorHintLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                noteLabel.setTextColor(Color.parseColor("#ffffff"));
                noteLabel.setTypeface(BaseGameActivity.typefaceFacebook);
                // Uses BaseGameActivity.textScale, not this fragment's textScale field.
                submitButton.setTextSize(BaseGameActivity.textScale + 2.0f);
                BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.bt_ok), 100, 40);
                submitButton.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
            } else if (LQ.serverType == GameType.fun52) {
                submitButton.setBackgroundResource(R.drawable.bg_button_52fun);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
            } else if (LQ.serverType == GameType.c3gold) {
                submitButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
                nameLabel.setTextColor(Color.parseColor("#570100"));
                oldPasswordLabel.setTextColor(Color.parseColor("#570100"));
                newPasswordLabel.setTextColor(Color.parseColor("#570100"));
                repassLabel.setTextColor(Color.parseColor("#570100"));
                usernameLabel.setTextColor(Color.parseColor("#570100"));
                errorHintLabel.setTextColor(Color.parseColor("#570100"));
                noteLabel.setTextColor(Color.parseColor("#570100"));
            }
        }
        // In password-change mode the username row and label are hidden (8 is View.GONE), the
        // first two password labels become old and new password, and the repeat row is shown (0 is
        // View.VISIBLE).
        if (isStandardVersion()) {
            usernameRow.setVisibility(8);
            usernameLabel.setVisibility(8);
            oldPasswordLabel.setText(new StringBuilder(
                    String.valueOf(getString(R.string.c3_acc_passold))).append(":").toString());
            newPasswordLabel.setText(new StringBuilder(
                    String.valueOf(getString(R.string.c3_acc_passnew))).append(":").toString());
            repassRow.setVisibility(0);
            repassField.setImeOptions(268435461);
        }
        // The EnterKeyListener and SubmitClickListener read only the strings these watchers fill,
        // never the EditTexts themselves.
        nameField.addTextChangedListener(new UsernameWatcher(this));
        passField.addTextChangedListener(new PasswordWatcher(this));
        repassField.addTextChangedListener(new RepasswordWatcher(this));
        repass2Field.addTextChangedListener(new RepassConfirmWatcher(this));
        repassField.setOnKeyListener(new EnterKeyListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        applyLaoFont(rootView);
        return rootView;
    }
}
