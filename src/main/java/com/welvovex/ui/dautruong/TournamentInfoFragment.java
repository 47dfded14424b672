/*
 * Shows a player-info form with name, phone and date fields and a submit button. onCreateView
 * inflates the form. When GameManager.sessionToken is non-empty, it locks the fields, hides the
 * submit button and shows a masked copy of the token in the phone field. Watchers copy the trimmed
 * name and phone into nameValue and phoneValue, which SubmitClickListener reads on tap; the date
 * field opens a DatePickerFragment. applyGameTheme then sizes the views and sets colours,
 * backgrounds and the note text for the current server type.
 */
package com.welvovex.ui.dautruong;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

// Referenced classes of package com.welvovex.ui.dautruong:
//            NoOpHandlerCallback, NameWatcher, PhoneWatcher, DateClickListener, 
//            SubmitClickListener

public final class TournamentInfoFragment extends BaseFragment
{
	/**
	 * These fields are package-visible so that the watcher and listener classes can read and write
	 * them directly.
	 */
	EditText nameInput;
    TextView dateView;
    String nameValue;
    String phoneValue;
    EditText phoneInput;
    private LinearLayout rootLayout;
    private Button submitButton;
    private TextView noteView;
    private TextView noteDetailView;
    private TextView nameView;
    private TextView phoneView;

    public TournamentInfoFragment()
    {
        // Both values start as empty strings so that the submit listener's length checks work
        // before anything is typed.
        nameValue = "";
        phoneValue = "";
        new Handler(new NoOpHandlerCallback(this));
    }

    private void applyGameTheme()
    {
        BaseGameActivity.pxToSp((float)BaseGameActivity.displayMetrics.heightPixels / 22F);

        // Views tagged "width110" and "width180" get widths scaled from the screen height; both
        // tags then get text size textScale + 2.
        for(View view : (ArrayList<View>)BaseGameActivity.findViewsByTag(rootLayout, "width110")){
        	BaseGameActivity.setViewWidthByHeight(view, 110);
        }
        
        for(View view : (ArrayList<View>)BaseGameActivity.findViewsByTag(rootLayout, "width180")){
        	BaseGameActivity.setViewWidthByHeight(view, 180);
        }
        
        BaseGameActivity.setTextSizeByTag(rootLayout, "width110", BaseGameActivity.textScale + 2);
        BaseGameActivity.setTextSizeByTag(rootLayout, "width180", BaseGameActivity.textScale + 2);       

        BaseGameActivity.setViewTextSize(noteView, BaseGameActivity.textScale + 2);
        BaseGameActivity.setViewTextSize(noteDetailView, BaseGameActivity.textScale + 2);
                
        // Each branch below replaces any "(GAME)" in the note text with a display name, e.g. "3C"
        // for c3, c3kh and c3lao.
        String s = getString(R.string.c3_canhan_txt_note2);
        BaseGameActivity.setViewSizeScaled(submitButton, 110, 40);
        // c3, c3kh and c3lao share white labels and a black bold button label; c3gold uses brown
        // labels; fun52 and all other types use white labels with their own button backgrounds.
        if(LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao)
        {
            noteView.setTextColor(Color.parseColor("#ffffff"));
            noteDetailView.setTextColor(Color.parseColor("#ffffff"));
            nameView.setTextColor(Color.parseColor("#ffffff"));
            phoneView.setTextColor(Color.parseColor("#ffffff"));
            submitButton.setBackgroundResource(R.drawable.bg_bt_taoban_3c);
            submitButton.setTextSize(BaseGameActivity.textScale + 4);
            submitButton.setTextColor(Color.parseColor("#000000"));
            submitButton.setTypeface(null, Typeface.BOLD);
            s = s.replace("(GAME)", "3C");
            noteDetailView.setText(s);
            
        } else
        {
            if(LQ.serverType == GameType.fun52)
            {
                noteView.setTextColor(Color.parseColor("#ffffff"));
                noteDetailView.setTextColor(Color.parseColor("#ffffff"));
                nameView.setTextColor(Color.parseColor("#ffffff"));
                phoneView.setTextColor(Color.parseColor("#ffffff"));
                submitButton.setBackgroundResource(R.drawable.bg_button_52fun);
                submitButton.setTextSize(BaseGameActivity.textScale + 2);
                submitButton.setTextColor(Color.parseColor("#ffffff"));
                // For fun52 the button is sized a second time here, after the earlier
                // setViewSizeScaled call.
                BaseGameActivity.setViewSizeByHeight(submitButton, 100, 30);
                submitButton.setTypeface(null, Typeface.BOLD);
                s = s.replace("(GAME)", "52Fun");
                noteDetailView.setText(s.replace("(GAME)", "52Fun"));
            } else
            {
                if(LQ.serverType == GameType.c3gold)
                {
                    noteView.setTextColor(Color.parseColor("#734905"));
                    noteDetailView.setTextColor(Color.parseColor("#734905"));
                    nameView.setTextColor(Color.parseColor("#734905"));
                    phoneView.setTextColor(Color.parseColor("#734905"));
                    submitButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
                    submitButton.setTextSize(BaseGameActivity.textScale + 4);
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setTypeface(null, Typeface.BOLD);
                    noteDetailView.setText(s.replace("(GAME)", "3C"));
                } else
                {
                    // Any type not matched above falls through to this branch, which uses "Đấu
                    // Trường" as the game name.
                    s = s.replace("(GAME)", "Đấu Trường");
                    noteDetailView.setText(s.replace("(GAME)", "Đấu Trường"));
                    submitButton.setTextSize(BaseGameActivity.textScale + 2);
                    noteView.setTextColor(Color.parseColor("#ffffff"));
                    noteDetailView.setTextColor(Color.parseColor("#ffffff"));
                    nameView.setTextColor(Color.parseColor("#ffffff"));
                    phoneView.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setTextColor(Color.parseColor("#ffffff"));
                    submitButton.setBackgroundResource(R.drawable.bg_button_popup_dautruong);
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        super.onCreateView(layoutinflater, viewgroup, bundle);
        // Every view lookup below needs this inflated layout, so inflation must come first.
        rootLayout = (LinearLayout) layoutinflater.inflate(R.layout.f_info, viewgroup, false);
        
        noteView = (TextView)rootLayout.findViewById(R.id.tv_note);
        noteDetailView = (TextView)rootLayout.findViewById(R.id.tv_note1);
        nameView = (TextView)rootLayout.findViewById(R.id.tv_name);
        phoneView = (TextView)rootLayout.findViewById(R.id.tv_phone);
        submitButton = (Button)rootLayout.findViewById(R.id.bt_ok);
        nameInput = (EditText)rootLayout.findViewById(R.id.et_name);
        dateView = (TextView)rootLayout.findViewById(R.id.edtDate);
        phoneInput = (EditText)rootLayout.findViewById(R.id.et_phone);
        rootLayout.findViewById(R.id.rbnam);
        rootLayout.findViewById(R.id.rbnu);
        // An empty token leaves the form editable with the submit button visible; any other value
        // locks name and phone and hides submit, so the form becomes read-only. sessionToken must
        // be non-null here, since equals is called on it.
        if(GameManager.sessionToken.equals(""))
        {
            phoneInput.setEnabled(true);
        } else
        {
            submitButton.setVisibility(View.INVISIBLE);
            phoneInput.setEnabled(false);
            nameInput.setEnabled(false);
            // Show only the leading digits of the stored number
            String s = "";
            // Only lengths 11 and 10 are masked: the first six or five characters are kept and
            // five asterisks are appended, e.g. "01234567890" shows as "012345*****"; any other
            // length leaves the field empty.
            if(GameManager.sessionToken.length() == 11)
                s = (new StringBuilder(String.valueOf(GameManager.sessionToken.subSequence(0, 6)))).append("*****").toString();
            if(GameManager.sessionToken.length() == 10)
                s = (new StringBuilder(String.valueOf(GameManager.sessionToken.subSequence(0, 5)))).append("*****").toString();
            phoneInput.setText(s);
        }
        // The watchers are added after the masked text is set, so that text never reaches
        // phoneValue; with a stored token phoneValue stays empty and the submit listener sends the
        // token instead.
        nameInput.addTextChangedListener(new NameWatcher(this));
        phoneInput.addTextChangedListener(new PhoneWatcher(this));
        // The picker opened here writes its result into dateView.
        dateView.setOnClickListener(new DateClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // The theme is applied after all views are found, since it styles them; the Lao font step
        // then runs over the whole tree.
        applyGameTheme();
        applyLaoFont(rootLayout);
        return rootLayout;
    }
}
