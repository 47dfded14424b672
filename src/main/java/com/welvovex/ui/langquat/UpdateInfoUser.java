/*
 * Activity that shows a profile form as a borderless floating window, wiring a close icon, a date
 * field that opens a picker, text and gender inputs, and a confirm button. The fields are
 * package-visible so the listeners can read the form directly from this activity; month, year and
 * day are read at submit but not assigned in this class.
 */
package com.welvovex.ui.langquat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class UpdateInfoUser extends BaseGameActivity
{
    EditText nameInput;
    EditText idInput;
    EditText phoneInput;
    EditText emailInput;
    EditText  addressInput;
    RadioButton maleButton;
    RadioButton femaleButton;
    TextView dateView;
    /**
     * Formatted into the submitted date; each stays 0 if never assigned.
     */
    int month,year,day;
    /**
     * Created along with the activity, so it is bound to the main thread's looper; returned by
     * getHandler.
     */
    private android.os.Handler handler = new android.os.Handler();

	@Override
	public final Handler getHandler() {
		return handler;
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// requestWindowFeature must run before content is set, or Android throws.
    	this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateuserinfo);
		// Transparent background plus NOT_TOUCH_MODAL lets touches outside the window reach what
		// lies behind it, while WATCH_OUTSIDE_TOUCH still reports them as ACTION_OUTSIDE.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
		((ImageView) findViewById(R.id.close)).setOnClickListener(new CloseUserInfoListener(this));
		
	    dateView = (TextView) findViewById(R.id.edtDate);
	    dateView.setOnClickListener(new DatePickerOpenListener(this));
	  
        nameInput = (EditText) findViewById(R.id.edtp1);
        idInput = (EditText) findViewById(R.id.edtp2);
        phoneInput = (EditText) findViewById(R.id.edtp3);
        addressInput = (EditText) findViewById(R.id.edtp5);
        emailInput = (EditText) findViewById(R.id.edtp6);
        maleButton = (RadioButton) findViewById(R.id.rbnam);
        femaleButton = (RadioButton) findViewById(R.id.rbnu);
        

        Button confirmBtn = (Button) findViewById(R.id.btnxacnhan);
        confirmBtn.setOnClickListener(new UserInfoSubmitListener(this));
 
    }
 
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	    // Outside touches are consumed without closing the activity.
    	    if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
    	        return true;
    	    }
    	    
    	    // Any other touch on the window first hides the soft keyboard from the focused view.
    	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	    if (getCurrentFocus() != null) {
    	        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    	    }
    	    
    	    return super.onTouchEvent(event);
    	}
}
