/*
 * Holds one table's id, name and player and table counts. The name is stored encoded.
 */
package com.zenvevan;

import android.util.Log;

import com.brilalia.util.MoneyFormat;
import com.common.logging.Logger;

public final class TableInfo {
	private int id;
	private String name;
	private int maxTable;
	private int curPlay;
	private int maxPlay;
	private int curTable;

	public TableInfo(int id, String name, int maxTable, int curPlay,
			int maxPlay, int curTable) {
		this.id = id;
		this.name = name;
		this.maxTable = maxTable;
		this.curPlay = curPlay;
		this.maxPlay = maxPlay;
		this.curTable = curTable;
	}

	public final int getId() {
		return this.id;
	}

	/**
	 * Decodes the stored name on every call and logs both the raw and the decoded form at debug
	 * level.
	 */
	public final String getName() {
		Logger.log(Log.DEBUG, "table name", name);

		Logger.log(Log.DEBUG, "table name decoded",
				MoneyFormat.decode(this.name));

		return MoneyFormat.decode(this.name);
	}

	public final int getCurPlay() {
		return this.curPlay;
	}

	/**
	 * Shows the name in its raw encoded form, not through getName.
	 */
	@Override
	public final String toString() {
		return "Table:id=" + this.id + ",name=" + this.name + ",MaxTable="
				+ this.maxTable + ",CurPlay=" + this.curPlay + ",_MaxPlay="
				+ this.maxPlay + ",_CurTable=" + this.curTable;
	}
}
