/*
 * Builds a change-password form from a shared layout. It hides the rows and notes the form does
 * not use, relabels two texts, and scales text and control sizes from the screen height. It then
 * restyles the OK button and labels for the dautruong and c3gold server types. Tapping OK hands
 * this fragment to a RufSender listener.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class ChangePasswordFragment extends BaseFragment {
	LinearLayout rootLayout;
	/**
	 * Stays 0 until onCreateView computes it from the screen height.
	 */
	private float unitSize = 0.0f;

	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		this.rootLayout = (LinearLayout) layoutInflater.inflate(R.layout.frag_pi_3, viewGroup, false);
		// INVISIBLE keeps the hidden views' space, so the form keeps its spacing. Only re_one is
		// GONE and takes no space.
		this.rootLayout.findViewById(R.id.re_two).setVisibility(View.INVISIBLE);
		this.rootLayout.findViewById(R.id.text_one).setVisibility(View.INVISIBLE);
		this.rootLayout.findViewById(R.id.re_one).setVisibility(View.GONE);
		this.rootLayout.findViewById(R.id.tv_note3).setVisibility(View.INVISIBLE);
		((TextView) this.rootLayout.findViewById(R.id.text_3)).setText((CharSequence) this.getActivity().getString(R.string.rename_tab_name_new));
		((TextView) this.rootLayout.findViewById(R.id.text_two)).setText((CharSequence) ("(" + this.getActivity().getString(R.string.rename_error1) + ")"));
		((TextView) this.rootLayout.findViewById(R.id.text_two)).setVisibility(View.INVISIBLE);
		// Base text size comes from the screen height divided by 22; for example a 1080-pixel
		// height gives about 49 before pxToSp converts it.
		this.unitSize = BaseGameActivity.pxToSp((float) BaseGameActivity.displayMetrics.heightPixels / 22.0f);
		BaseGameActivity.setViewTextSize((View) this.rootLayout, this.unitSize);
		// This call comes after the root-wide call, so the title text ends at unitSize plus 2.
		BaseGameActivity.setViewTextSize((View) this.rootLayout.findViewById(R.id.text_changepass), 2.0f + this.unitSize);
		// The five rows share one size and the four input fields share another, both set through
		// setSizeAll.
		View[] arrview = new View[]{this.rootLayout.findViewById(R.id.re_one), this.rootLayout.findViewById(R.id.re_two), this.rootLayout.findViewById(R.id.re_three), this.rootLayout.findViewById(R.id.re_four), this.rootLayout.findViewById(R.id.re_five)};
		BaseGameActivity.setSizeAll(arrview, 300, 31);
		View[] arrview2 = new View[]{this.rootLayout.findViewById(R.id.name), this.rootLayout.findViewById(R.id.pass), this.rootLayout.findViewById(R.id.repass), this.rootLayout.findViewById(R.id.repass2)};
		BaseGameActivity.setSizeAll(arrview2, 155, 27);
		// This OK-button size holds for every server type except dautruong, which resizes the
		// button below.
		BaseGameActivity.setViewSizeByHeight(this.rootLayout.findViewById(R.id.bt_ok), 100, 40);
		((EditText) this.rootLayout.findViewById(R.id.repass)).setInputType(1);
		// Skin-specific styling
		if (LQ.serverType == GameType.dautruong) {
			((Button) this.rootLayout.findViewById(R.id.bt_ok)).setTextSize(BaseGameActivity.textScale + 2.0f);
			((Button) this.rootLayout.findViewById(R.id.bt_ok)).setBackgroundResource(R.drawable.bg_button_popup_dautruong);
			((TextView) this.rootLayout.findViewById(R.id.text_3)).setTypeface(BaseGameActivity.typefaceFacebook);
			// Replaces the earlier 100 by 40 sizing with 100 by 45. The -1 passed to setTextColor
			// on the following lines is opaque white.
			BaseGameActivity.setViewSizeByHeight(this.rootLayout.findViewById(R.id.bt_ok), 100, 45);
			((Button) this.rootLayout.findViewById(R.id.bt_ok)).setTextColor(-1);
			((TextView) this.rootLayout.findViewById(R.id.text_3)).setTextColor(-1);
			((TextView) this.rootLayout.findViewById(R.id.text_1)).setTextColor(-1);
		}
		// A separate check: c3gold swaps in its own OK background and turns the button and the
		// new-name label white, keeping the default sizes.
		if (LQ.serverType == GameType.c3gold) {
			((Button) this.rootLayout.findViewById(R.id.bt_ok)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
			((Button) this.rootLayout.findViewById(R.id.bt_ok)).setTextColor(-1);
			((TextView) this.rootLayout.findViewById(R.id.text_3)).setTextColor(-1);
		}
		((Button) this.rootLayout.findViewById(R.id.bt_ok)).setOnClickListener(new RufSender(this));
		return this.rootLayout;
	}
}
