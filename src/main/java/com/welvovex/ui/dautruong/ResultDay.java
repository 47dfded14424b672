/*
 * One day's group: the dd/MM/yyyy date key and the number strings whose time falls on that day.
 */
package com.welvovex.ui.dautruong;

import java.util.ArrayList;
import java.util.List;

final class ResultDay {
	String date;
	List values;
	public ResultDay(LotteryFragment fragment,String date) {
		this.date = date;
		values = new ArrayList();
	}
	
	
}
