/*
 * Pager adapter that serves pages straight from the activity's fragments list. The count is the
 * list size and each position returns the fragment at that index, so page order follows list
 * order.
 */
package com.brilalia.facts.personalInfo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class PersonalInfoPagerAdapter extends FragmentPagerAdapter {

	private PersonalInfo personalInfo;
	
	public PersonalInfoPagerAdapter(PersonalInfo personalInfo,
			FragmentManager fragmentManager) {
		super(fragmentManager);
		this.personalInfo = personalInfo;
	}
	
	@Override
	public final int getCount() {
		return personalInfo.fragments.size();
	}

	@Override
	public final Fragment getItem(int position) {
		return (Fragment) personalInfo.fragments.get(position);
	}

}
