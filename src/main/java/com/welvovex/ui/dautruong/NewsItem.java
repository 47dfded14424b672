/*
 * Holds one notification: NewsAdapter shows the title and time, and ItemClickListener opens the
 * url.
 */
package com.welvovex.ui.dautruong;

final class NewsItem {
	String title;
	String url;
	String time;
	
	public NewsItem(NotificationFragment notificationFragment, String title, String url,
			String time) {
		this.title = title;
		this.url = url;
		this.time = time;
	}
}
