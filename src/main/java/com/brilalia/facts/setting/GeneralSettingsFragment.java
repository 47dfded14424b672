/*
 * Builds the first settings page and keeps its check boxes in step with static flags on
 * BaseGameActivity. onCreateView inflates and sizes the layout, wires three action buttons, looks
 * up eight boxes, shows one extra section only for one source type, then syncs the boxes before
 * attaching their listeners. Each listener writes its flag and calls syncCheckBoxes back, so the
 * boxes are always drawn from the static flags.
 */
package com.brilalia.facts.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class GeneralSettingsFragment extends BaseFragment {
	
	/**
	 * Sound, invite and increase/decrease are each shown as a pair of boxes that syncCheckBoxes
	 * keeps mutually exclusive; day mode and compound mode are single boxes.
	 */
	private CheckBox soundOnBox;
	private CheckBox soundOffBox;
	private CheckBox inviteOnBox;
	private CheckBox inviteOffBox;
	private CheckBox dayModeBox;
	private CheckBox compoundModeBox;
	private CheckBox increaseBox;
	private CheckBox decreaseBox;
	private LinearLayout rootView;
	
	/**
	 * Redraws every box from the flags. setChecked fires a listener only when the state changes,
	 * so a sync can cascade once: unchecking sound-on sets soundOn false, this method checks
	 * sound-off, that listener stores false again, and the next sync finds nothing left to change.
	 */
	final void syncCheckBoxes() {
        boolean boo;
        boo = BaseGameActivity.soundOn;
        if (boo) {
        	this.soundOnBox.setChecked(true);
        	this.soundOffBox.setChecked(false);
        }
        else {
        	this.soundOnBox.setChecked(false);
        	this.soundOffBox.setChecked(true);
        }
        
        boo = BaseGameActivity.acceptInvites;
        if (boo) {
        	this.inviteOnBox.setChecked(true);
        	this.inviteOffBox.setChecked(false);
        }
        else {
        	this.inviteOnBox.setChecked(false);
        	this.inviteOffBox.setChecked(true);
        }
        
        boo = BaseGameActivity.dayMode;
        this.dayModeBox.setChecked(boo);
        
        boo = BaseGameActivity.compoundMode;
        this.compoundModeBox.setChecked(boo);
        
        // A true decreaseMode checks decrease and clears increase, and false does the reverse, so
        // exactly one box of the pair ends up checked.
        boo = BaseGameActivity.decreaseMode;
        if (boo) {
        	this.decreaseBox.setChecked(true);
        	this.increaseBox.setChecked(false);
        }
        else {
        	this.decreaseBox.setChecked(false);
        	this.increaseBox.setChecked(true);
        }
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {		
		
		super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		this.rootView = (LinearLayout) paramLayoutInflater.inflate(R.layout.frag_setting_1, paramViewGroup, false);
		
		// Text size is a fraction of screen height. A 1080-pixel-high display gives 1080 / 22 ≈
		// 49.1 px, which pxToSp converts before it is applied to the views tagged medium_size.
		float mediumtextsize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setTextSizeByTag(this.rootView, "medium_size", mediumtextsize);
		BaseGameActivity.setWidthAll(new View[] {
				this.rootView.findViewById(R.id.text1),
				this.rootView.findViewById(R.id.text2)
		}, 100);
		BaseGameActivity.setSizeAll(new View[] {
				this.rootView.findViewById(R.id.btn1),
				this.rootView.findViewById(R.id.btn2),
				this.rootView.findViewById(R.id.btn3)
		}, 110, 34);
		BaseGameActivity.setSizeAll(new View[] {
				this.rootView.findViewById(R.id.view1),
				this.rootView.findViewById(R.id.view2)
		}, 30, 1);
		
		// btn1 restarts to login, btn2 clears the login and logs out, and btn3 logs out through
		// logoutAndShutdown.
		this.rootView.findViewById(R.id.btn1).setOnClickListener(new ThirdButtonClickListener(this));
		this.rootView.findViewById(R.id.btn2).setOnClickListener(new FirstButtonClickListener(this));
		this.rootView.findViewById(R.id.btn3).setOnClickListener(new SecondButtonClickListener(this));
		
		this.soundOnBox = (CheckBox) this.rootView.findViewById(R.id.at_c1);
		this.soundOffBox = (CheckBox) this.rootView.findViewById(R.id.at_c2);
		this.inviteOnBox = (CheckBox) this.rootView.findViewById(R.id.iv_c1);
		this.inviteOffBox = (CheckBox) this.rootView.findViewById(R.id.iv_c2);
		this.dayModeBox = (CheckBox) this.rootView.findViewById(R.id.chk_anbanday);
		this.compoundModeBox = (CheckBox) this.rootView.findViewById(R.id.chk_agphuhop);
		this.increaseBox = (CheckBox) this.rootView.findViewById(R.id.chk_agtang);
		this.decreaseBox = (CheckBox) this.rootView.findViewById(R.id.chk_aggiam);
		
		// The cast requires the host to be Setting. Only sourceType 3 shows the tv_wr and ll_wr
		// section.
		int sourceType = ((Setting) GeneralSettingsFragment.super.getActivity()).sourceType;
		if (sourceType == 3) {
			this.rootView.findViewById(R.id.tv_wr).setVisibility(View.VISIBLE);
			this.rootView.findViewById(R.id.ll_wr).setVisibility(View.VISIBLE);
		}
		else {
			this.rootView.findViewById(R.id.tv_wr).setVisibility(View.GONE);
			this.rootView.findViewById(R.id.ll_wr).setVisibility(View.GONE);
		}
		
        // The boxes are synced before their listeners are attached, so this first sync sets only
        // the initial states and triggers no flag or preference writes.
        this.syncCheckBoxes();
        
        this.soundOnBox.setOnCheckedChangeListener(new SoundOnCheckedListener(this));
        this.soundOffBox.setOnCheckedChangeListener(new SoundOffCheckedListener(this));
        this.inviteOnBox.setOnCheckedChangeListener(new InviteOnCheckedListener(this));
        this.inviteOffBox.setOnCheckedChangeListener(new InviteOffCheckedListener(this));
        this.dayModeBox.setOnCheckedChangeListener(new DayModeCheckedListener(this));
        this.compoundModeBox.setOnCheckedChangeListener(new CompoundModeCheckedListener(this));
        this.increaseBox.setOnCheckedChangeListener(new IncreaseCheckedListener(this));
        this.decreaseBox.setOnCheckedChangeListener(new DecreaseCheckedListener(this));
        
        super.applyLaoFont(this.rootView);
		
		return this.rootView;
	}
}
