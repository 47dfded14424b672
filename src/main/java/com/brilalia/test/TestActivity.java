/*
 * Debug screen that walks card indices through the Card conversions and prints each result to
 * standard output.
 */
package com.brilalia.test;

import android.app.Activity;
import android.os.Bundle;

import com.zenvevan.Card;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		
		// Indices run 1 through 52 inclusive, and each one prints two lines.
		for (int i = 1; i <= 52; ++i)
		{
			Card c = Card.fromIndexThreeBased(i);
			System.out.println(c.toIndexOffsetTwo());
			System.out.println(c.getImageName());
		}
	}
}
