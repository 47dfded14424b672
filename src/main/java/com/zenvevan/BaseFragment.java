/*
 * Applies one typeface to a fragment's view tree, with the Lao font used only when the server type
 * is c3lao. applyLaoFont is the entry point that subclasses call with their root view. It loads
 * the font from the app assets and passes it to applyTypeface, which walks the child views
 * recursively.
 */
package com.zenvevan;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Method;

public abstract class BaseFragment extends Fragment {
	/**
	 * Walks only the direct children of vg, and goes deeper only when processAllChild is true. A
	 * null group or typeface does nothing.
	 */
	private void applyTypeface(ViewGroup vg, Typeface tf, boolean processAllChild) {
		if (vg == null || tf == null)
			return;
		for (int i=0, size = vg.getChildCount(); i<size ; i ++) {
			View v = vg.getChildAt(i);
			// Any TextView subclass (Button, EditText and others) is handled here, before the
			// ViewGroup test.
			if (v instanceof TextView) {
				((TextView)v).setTypeface(tf);
			} else if (processAllChild) {
				if (v instanceof ViewGroup) {
					applyTypeface((ViewGroup)v, tf, true);
				} else {
					try {
						// Views that are neither TextView nor ViewGroup are tried through a public
						// setTypeface(Typeface) method. Views that lack one throw, and the
						// exception is swallowed so the walk continues.
						Method method = v.getClass().getMethod("setTypeface", new Class[]{Typeface.class});
						method.invoke(v, tf);
					} catch (Exception e) {
						
					}
				}
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Delegates to Fragment, whose default returns no view.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 
	 * @param view
	 *            - The parent view.
	 */
	protected final void applyLaoFont(View view) {
		// Non-group views and every server type other than c3lao are left unchanged.
		if (view instanceof ViewGroup
				&& LQ.serverType == GameType.c3lao) {

			ViewGroup viewGroup = (ViewGroup) view;
			String gameFontFile = "fonts/NotoSansLao-Regular.ttf";
			// The font is loaded again on every call. getActivity() must be non-null, so the
			// fragment has to be attached.
			Typeface typeFace = Typeface.createFromAsset(this.getActivity()
					.getAssets(), gameFontFile);
			this.applyTypeface(viewGroup, typeFace, true);
		}
	}
}
