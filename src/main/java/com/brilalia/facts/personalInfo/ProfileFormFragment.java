/*
 * Builds the profile page: a form for full name, ID, phone, address, email, gender and birth date,
 * plus a rename box. Listener classes in the package read the package-visible inputs and date
 * fields directly; the date picker fills day, month and year, and SubmitProfileListener sends
 * them. A rename goes through submitName, which validates locally, sends the request and remembers
 * the name. showRenameResult applies that remembered name when the activity forwards the server's
 * reply.
 */
package com.brilalia.facts.personalInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileFormFragment extends BaseFragment {

	EditText fullNameInput, idInput, phoneInput, addressInput, emailInput,
	nameInput;
	RadioButton maleRadio, femaleRadio;
	TextView dateView;
	/**
	 * Filled only by the birth date picker, with a one-based month; all three stay 0 until a date
	 * is picked.
	 */
	int day, month, year;
	
	private TextView statusText;
	private LinearLayout rootLayout;
	private float textSize;
	/**
	 * The name most recently sent for renaming, which showRenameResult applies; it stays null if
	 * no valid name has been submitted.
	 */
	private String newName;
	private Button renameButton;
	
	// Returns an error message, or an empty string when the name is valid.
	private static String validateName(String em)
	{
		// This default invalid-character message is returned when a character falls outside the
		// allowed set, or when an exception is caught, e.g. for a null name.
		String mess = "Tên chứa ký tự không hợp lệ";
		try
		{
			// The allowed characters, compared after lower-casing, are the letters a to z, the
			// digits, underscore and dot.
			char[] mucjmupchus = new char[]{'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', 'a',
					's', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'z', 'x', 'c', 'v', 'b', 'n', 'm', '0', '1', '2',
					'3', '4', '5', '6', '7', '8', '9', '_', '.'};

			// The maximum is checked on the untrimmed name but the minimum on the trimmed one. For
			// example, "  abcdef" passes the minimum check, then fails the character loop on its
			// leading space.
			if(em.length() > 25) 
			{
				mess = "Tên dài hơn 25 ký tự";
			}
			else if(em.trim().length() < 6) 
			{
				mess = "Tên ngắn hơn 6 ký tự";
			}
			else
			{
				
				char[] kytus = em.toLowerCase().toCharArray();
				if(kytus[0] == '_' || kytus[0] == '.')
				{
					mess = "Ký tự đầu tiên phải là chữ cái hoặc số";
				}
				else
				{
					if(kytus[kytus.length-1] == '_' || kytus[kytus.length-1] == '.')
					{
						mess = "Ký tự cuối cùng phải là chữ cái hoặc số";
					}
					else
					{
						// The loop stops one short of the end so kytus[i+1] stays in range; the
						// last character is checked separately below.
						for(int i = 0; i < kytus.length-1; i++)
						{
							boolean tk = false;
							for(int j = 0; j < mucjmupchus.length; j++)
							{
								if(mucjmupchus[j] == kytus[i])
								{
									tk = true;
									break;
								}
							}
							
							if(tk == false)
							{
								return mess;
							}
							else
							{
								// An underscore or dot followed by another underscore or dot is
								// rejected; e.g. "ab_.cd12" fails at index 2.
								if(kytus[i] == '_')
								{
									if(kytus[i+1] == '_' || kytus[i+1] == '.') return "Tên chứa chuỗi \"__\" hoặc \"_.\"";
								}
									
								if(kytus[i] == '.')
								{
									if(kytus[i+1] == '_' || kytus[i+1] == '.') return "Tên chứa chuỗi \"._\" hoặc \"..\"";
								}
							}
						}
						
						// The first and last character rules above already exclude _ and . here,
						// so this check only catches other characters outside the set.
						boolean tk = false;
						for(int j = 0; j < mucjmupchus.length; j++)
						{
							if(mucjmupchus[j] == kytus[kytus.length-1])
							{
								tk = true;
								break;
							}
						}
						
						if(tk == false)
						{
							return mess;
						}
						
						// The empty string marks a valid name; submitName tests for it by its
						// length.
						return "";
					}
				}
			}
		}
		catch(Exception e){}
		
		return mess;
	}
		
	/**
	 * Reply codes 1 and 0 both set newName as the chat name and show the same success toast; any
	 * other code changes nothing.
	 */
	public final void showRenameResult(int result) {
		if (result == 1) {
			GameManager.getInstance().setChatName(newName);
			GameManager.getCurrentActivity().showToast("Đổi tên thành công");
		} else if (result == 0) {
			GameManager.getInstance().setChatName(newName);
			GameManager.getCurrentActivity().showToast("Đổi tên thành công");
		}
	}
	
	final void submitName(String newName) {
        String startsWith = validateName(newName);
        // Only a valid name is sent and stored in newName; an invalid one just has its message
        // shown in statusText.
        if(startsWith.length() == 0) {
        	JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("evt", "NRULQ");
                jsonObject.put("U", newName);
                GameClient.getInstance().sendServiceRequest(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.newName = newName;
            statusText.setText("Tên hợp lệ");
        	statusText.setVisibility(View.VISIBLE);
        } else {
        	statusText.setText(startsWith);
        	statusText.setVisibility(View.VISIBLE);
        }
    }
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootLayout = (LinearLayout) inflater.inflate(R.layout.frag_pi_1,
				container, false);
		// Same rule as the lock page: one twenty-second of the screen height, in sp.
		textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		
		BaseGameActivity.setTextSizeByTag(rootLayout, "medium_size", textSize);
		
		for(View w : (ArrayList<View>) BaseGameActivity.findViewsByTag(rootLayout, "width110"))
		{
			BaseGameActivity.setViewWidthByHeight(w, 110);
		}
		
		for(View w : (ArrayList<View>) BaseGameActivity.findViewsByTag(rootLayout, "width180"))
		{
			BaseGameActivity.setViewWidthByHeight(w, 180);
		}
		
		BaseGameActivity.setViewSizeByHeight(rootLayout.findViewById(R.id.btnRename), 100, 30);
		BaseGameActivity.setViewSizeByHeight(rootLayout.findViewById(R.id.btnxacnhan), 100, 30);
		
		BaseGameActivity.setViewWidthByHeight(rootLayout.findViewById(R.id.tvguide), 290);
		
		BaseGameActivity.setTextSizeByTag(rootLayout, "width110", textSize);
		BaseGameActivity.setTextSizeByTag(rootLayout, "width180", textSize);
		
		((TextView)rootLayout.findViewById(R.id.btnRename)).setTextSize(textSize);
		((TextView)rootLayout.findViewById(R.id.btnxacnhan)).setTextSize(textSize);
		((TextView)rootLayout.findViewById(R.id.tvguide)).setTextSize(textSize - 3f);
		
		dateView = (TextView) rootLayout.findViewById(R.id.edtDate);
        dateView.setOnClickListener(new OpenDatePickerListener(this));
        
        fullNameInput =(EditText) rootLayout.findViewById(R.id.edtp1);
        idInput =(EditText) rootLayout.findViewById(R.id.edtp2);
        phoneInput =(EditText) rootLayout.findViewById(R.id.edtp3);
        addressInput =(EditText) rootLayout.findViewById(R.id.edtp5);
        emailInput =(EditText) rootLayout.findViewById(R.id.edtp6);
        maleRadio = (RadioButton) rootLayout.findViewById(R.id.rbnam);
        femaleRadio = (RadioButton) rootLayout.findViewById(R.id.rbnu);
        
        ((Button) rootLayout.findViewById(R.id.btnxacnhan)).setOnClickListener(new SubmitProfileListener(this));
		
        nameInput = (EditText)rootLayout.findViewById(R.id.name);		
		// The IME action button shows the dialog_ok string; the Enter key itself is handled by
		// EnterKeyNameListener.
		nameInput.setImeActionLabel(getString(R.string.dialog_ok),
				EditorInfo.IME_ACTION_GO);	
		
		nameInput.setOnKeyListener(new EnterKeyNameListener(this));
		
		renameButton = (Button)rootLayout.findViewById(R.id.btnRename);
		renameButton.setOnClickListener(new RenameClickListener(this));
		
		statusText = (TextView) rootLayout.findViewById(R.id.txtStatus);
		// Hidden until submitName writes a result; INVISIBLE still keeps the view's space in the
		// layout.
		statusText.setVisibility(View.INVISIBLE);
		// The rename row is shown only while the chat name equals the username, ignoring case.
		// Once a different chat name is set, the row is hidden the next time this view is created.
		if (GameManager.getInstance().getUsername().
    			equalsIgnoreCase(GameManager.getInstance().getChatName())) {
        	rootLayout.findViewById(R.id.rename_div).setVisibility(View.VISIBLE);
        } else {
        	rootLayout.findViewById(R.id.rename_div).setVisibility(View.GONE);
        }
		
		applyLaoFont(rootLayout);
		return rootLayout;		
	}

}
