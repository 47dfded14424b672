/*
 * Builds the second-password lock page by inflating its layout and scaling text from the screen
 * height, then wires the buttons according to GameManager.nextSlot. With -1 the current-lock row
 * is shown, the main button is relabelled and changes the lock, and the second button sends an
 * unlock request. With 0 the current-lock row and second button are hidden and the main button
 * gets a PinConfirmClickListener. The three lock inputs are package-visible so those listeners can
 * read them directly.
 */
package com.brilalia.facts.personalInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class PasswordLockFragment extends BaseFragment {

	private LinearLayout rootLayout;
	/**
	 * ChangeLockClickListener reads lockInput1 as the current lock, lockInput2 as the new lock and
	 * lockInput3 as its repeat; UnlockClickListener reads only lockInput1.
	 */
	EditText lockInput1, lockInput2, lockInput3;
	private float textSize;
	private Button lockButton, cancelLockButton;

	/**
	 * Static so listeners can raise a toast without holding the fragment; the toast goes to
	 * whichever activity GameManager reports as current.
	 */
	public static void showMessage(String message) {
		GameManager.getCurrentActivity().
				showToast(message);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		rootLayout = (LinearLayout) inflater.inflate(R.layout.frag_pi_2,
				container, false);
		
		// Text size is one twenty-second of the screen height, converted to sp; e.g. a
		// 1080-pixel-high screen gives about 49 px before conversion.
		textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.
				heightPixels / 22f);
		
		BaseGameActivity.setTextSizeByTag(rootLayout, "medium_size", textSize);
		
		for(View w : (ArrayList<View>) BaseGameActivity.findViewsByTag(rootLayout, "width90"))
		{
			BaseGameActivity.setViewWidthByHeight(w, 90);
		}
		
		for(View w : (ArrayList<View>) BaseGameActivity.findViewsByTag(rootLayout, "width150"))
		{
			BaseGameActivity.setViewWidthByHeight(w, 150);
		}
		
		BaseGameActivity.setViewSizeByHeight(rootLayout.findViewById(R.id.btndatkhoa), 100, 30);
		BaseGameActivity.setViewSizeByHeight(rootLayout.findViewById(R.id.btnhuykhoa), 100, 30);
		
		BaseGameActivity.setTextSizeRecursive(rootLayout, textSize);
		
		lockInput1 = (EditText) rootLayout.findViewById(R.id.edtp1);
		lockInput2 = (EditText) rootLayout.findViewById(R.id.edtp2);
		lockInput3 = (EditText) rootLayout.findViewById(R.id.edtp3);
		lockButton = (Button) rootLayout.findViewById(R.id.btndatkhoa);
		cancelLockButton = (Button) rootLayout.
				findViewById(R.id.btnhuykhoa);
		LinearLayout oldView = (LinearLayout) this.rootLayout.
				findViewById(R.id.p1);
		
		// A nextSlot other than -1 or 0 attaches no listener to either button and leaves the
		// current-lock row as the layout defines it.
		if (GameManager.nextSlot == -1) {
			oldView.setVisibility(View.VISIBLE);
			lockButton.setText("Đổi khóa");
			lockButton.setOnClickListener(
					new ChangeLockClickListener(this));
			cancelLockButton.setOnClickListener(
					new UnlockClickListener(this));
		} else if (GameManager.nextSlot == 0) {
			oldView.setVisibility(View.GONE);
			cancelLockButton.setVisibility(View.GONE);
			lockButton.setOnClickListener(
					new PinConfirmClickListener(this));
		}
		
		applyLaoFont(rootLayout);
		return rootLayout;
	}
	
}
