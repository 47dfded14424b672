/*
 * Activity shown as a floating window where the player picks a new character name. onCreate wires
 * the name field's key listener and the confirm button. When the intent carries normalRename it
 * also wires a close button; otherwise the close button is hidden and back does nothing.
 * submitName checks the name with validateName and either shows the error in txtStatus or sends an
 * NRULQ request and keeps the name in selectedName. goToGame later applies selectedName as the
 * chat name when the reply code is 0 or 1.
 */
package com.brilalia.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.handler.GameClient;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import org.json.JSONException;
import org.json.JSONObject;

public class RenameDialog extends BaseGameActivity
{
	private Handler handler = new Handler(new RenameMessageHandler(this, this));
	private boolean normalRename = false;
	private Button btn;

	// Returns an empty string when the name is valid, otherwise the error message to show
	private static String validateName(String name)
	{
		String result = "";
		try	{
			char accepted[] =
				{ 'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', 'a', 's',
						'd', 'f', 'g', 'h', 'j', 'k', 'l', 'z', 'x', 'c', 'v',
						'b', 'n', 'm', '0', '1', '2', '3', '4', '5', '6', '7',
						'8', '9', '_', '.'
					};

			boolean temp = false;
			// The maximum length is checked on the raw string and the minimum on the trimmed one.
			// Surrounding spaces therefore pass these two checks and are rejected later as invalid
			// characters.
			if (name.length() > 25)
				return "Tên dài hơn 25 ký tự";
			if (name.trim().length() < 6)
				return "Tên ngắn hơn 6 ký tự";
			// Lower-casing lets upper-case ASCII letters match the accepted set. Any other letter,
			// accented ones included, is rejected.
			char[] _temp = name.toLowerCase().toCharArray();
			if (_temp[0] == '_' || _temp[0] == '.')
				return "Ký tự đầu tiên phải là chữ cái hoặc số";
			if (_temp[_temp.length - 1] == '_'
					|| _temp[_temp.length - 1] == '.')
				return "Ký tự cuối cùng phải là chữ cái hoặc số";

			// The loop stops before the last character so _temp[i + 1] stays in range. The last
			// character is checked for membership after the loop.
			for (int i = 0; i < _temp.length - 1; i++)
			{
				temp = false;
				for (int j = 0; j < accepted.length; j++)
				{
					if (accepted[j] == _temp[i])
					{
						temp = true;
						break;
					}
				}
				if (!temp)
					return "Tên chứa ký tự không hợp lệ";
				// For example, "ab_.cd" passes the earlier checks and fails here at index 2.
				if (_temp[i] == '_'
						&& (_temp[i + 1] == '_' || _temp[i + 1] == '.'))
					return "Tên chứa chuỗi \"__\" hoặc \"_.\"";
				if (_temp[i] == '.'
						&& (_temp[i + 1] == '_' || _temp[i + 1] == '.'))
					return "Tên chứa chuỗi \"._\" hoặc \"..\"";

			}
			temp = false;
			for (int i = 0; i < accepted.length; i++)
			{
				if (accepted[i] == _temp[_temp.length - 1])
				{
					temp = true;
					break;
				}
			}
			if (!temp)
				return "Tên chứa ký tự không hợp lệ";

		} catch (Exception ex)
		{
			// Any exception, such as from a null name, is reported as an invalid character.
			result = "Tên chứa ký tự không hợp lệ";
		}

		return result;
	}

	@Override
	public final Handler getHandler()
	{
		return handler;
	}

	public final void goToGame(int errorCode)
	{
		// Reply codes 1 and 0 both apply selectedName as the chat name and close the window. Any
		// other code leaves it open.
		if(errorCode == 1)
		{
			GameManager.getInstance().setChatName(selectedName);
			showToast("Đổi tên thành công");
			finish();
		}
		else if(errorCode == 0)
		{
			GameManager.getInstance().setChatName(selectedName);
			showToast("Đổi tên thành công");
			finish();
		}
	}
	
	TextView txtStatus;
	EditText txtName;
	String selectedName;
	
	final void submitName(String name)
	{
		String valid = validateName(name);
		
		// An empty result from validateName means the name passed every check.
		if(valid.length() == 0)
		{
			showWaitingDialog("Đang thực hiện...");
			JSONObject cm = new JSONObject();
			try {
				cm.put("evt", "NRULQ");
				cm.put("U", name);
				GameClient.getInstance().sendServiceRequest(cm.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// selectedName is what goToGame applies once the reply code arrives.
			selectedName = name;
			txtStatus.setText("Tên hợp lệ");
			txtStatus.setVisibility(View.VISIBLE);
		}
		else
		{
			txtStatus.setText(valid);
			txtStatus.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// Without the normalRename extra, the back key is ignored.
		if(normalRename) finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Feature 1 is FEATURE_NO_TITLE; it has to be requested before setContentView.
		requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rename_notice);
        // Colour 0 is fully transparent, so only the layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        
        if(getIntent().hasExtra("normalRename"))
        {
        	normalRename = true;
        	View img = findViewById(R.id.close);
        	img.setOnClickListener(new RenameCancelListener(this));
        	TextView message = (TextView) findViewById(R.id.message);
        	message.setText("Chọn một tên mới. Tên từ 6-25 ký tự, chỉ bao gồm chữ cái, số, gạch dưới và dấu chấm. Lưu ý bạn chỉ được đặt tên nhân vật một lần duy nhất.");
        }else
        {
        	findViewById(R.id.close).setVisibility(View.GONE);
        }
        // let touches outside the window pass through and be reported
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
				WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		
		txtName = (EditText) findViewById(R.id.name);
		txtName.setImeActionLabel(getString(R.string.dialog_ok),
				EditorInfo.IME_ACTION_GO);
		txtName.setOnKeyListener(new RenameEnterKeyListener(this));
		
		btn = (Button) findViewById(R.id.btnRename);
		btn.setOnClickListener(new RenameConfirmListener(this));
		
		txtStatus = (TextView) findViewById(R.id.txtStatus);
		txtStatus.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Outside touches, reported because of FLAG_WATCH_OUTSIDE_TOUCH, are consumed here instead
		// of going to the default handling.
		return (MotionEvent.ACTION_OUTSIDE == event.getAction()) ? true : super.onTouchEvent(event);
	}
}
