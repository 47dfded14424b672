/*
 * Runs on the UI thread after GameManager.addChatMessage stores a message. It refreshes whichever
 * chat screen is current, then handles the chat-head side. ChatRoom gets the HTML string, while
 * Lobby52Fun and ChatRomDT get the filtered list; in each case GameManager.filterChatByType first
 * rebuilds those shared statics for that screen's channel. Type-4 messages are also added to the
 * head-chat list and may start ChatHeadService or go to an open history screen. The sender's name
 * then joins GameManager.recentChats, which is saved to default shared preferences as a JSON array
 * under "history".
 */
package com.zenvevan;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.welvovex.headchat.ChatHeadService;
import com.welvovex.headchat.ExtraKeys;
import com.welvovex.headchat.ListHistoryChat;
import com.welvovex.headchat.ChatMessage;
import com.welvovex.ui.dautruong.ChatRomDT;
import com.welvovex.ui.fun52.Lobby52Fun;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.facts.chatroom.ChatRoom;

import java.util.List;

import org.json.JSONArray;

final class ChatMessageNotifier implements Runnable
{
   /**
    * The chat item whose type, sender, text and extra are read in run; the screen refresh itself
    * reads the shared lists instead.
    */
   private final ItemInfo message;
   ChatMessageNotifier(final ItemInfo message_)
   {
       this.message = message_;
   }
   public final void run()
   {
	   BaseGameActivity callingActivity = GameManager.getCurrentActivity();
	   if ( callingActivity instanceof ChatRoom) 
	   {
		   ChatRoom roomChat = (ChatRoom) callingActivity;
		   // Rebuilds GameManager.chatHtml for the room's channel, since ChatRoom takes the HTML
		   // string rather than the list.
		   GameManager.filterChatByType(roomChat.currentChannel);
		   roomChat.appendMessage(GameManager.chatHtml);
	   }
	   if(callingActivity instanceof Lobby52Fun){
		   Lobby52Fun fl = (Lobby52Fun) callingActivity;
		   GameManager.filterChatByType(fl.chatType);
		   fl.showChatMessages(GameManager.filteredMessages);
	   }
	   if(callingActivity instanceof ChatRomDT){
		   ChatRomDT fl = (ChatRomDT) callingActivity;
		   GameManager.filterChatByType(fl.chatType);
		   fl.showMessages(GameManager.filteredMessages);
	   }
	   //Xly khi co message ở chat head
	   if(this.message.type ==4){
		   ChatMessage lglc = new ChatMessage(true, this.message.detail, this.message.name,this.message.detailExtra);
		   // Every type-4 message is kept here, the user's own included, before any of the routing
		   // below.
		   GameManager.headChatMessages.add(lglc);
		   // An open conversation takes the message first; otherwise another player's message opens
		   // a chat head here, a system one in the last branch. A null sender name throws here.
		   if(!ListHistoryChat.isForeground&&!this.message.name.equalsIgnoreCase(GameManager.system_chat_name)&&!this.message.name.equalsIgnoreCase(GameManager.getInstance().alias)){
			   	Intent chatHeadService = new Intent(callingActivity,ChatHeadService.class);
				chatHeadService.putExtra(ExtraKeys.EXTRA_MSG,this.message.detail);
				chatHeadService.putExtra(ExtraKeys.EXTRA_NAME,this.message.name);
				chatHeadService.putExtra(ExtraKeys.EXTRA_URL,this.message.detailExtra);
				callingActivity.startService(chatHeadService);
				if((!GameManager.recentChats.contains(this.message.name))&&(!this.message.name.equals("Hệ thống"))){
						// Drops the oldest name once seven are held, so adding keeps the list at
						// seven: [a..g] plus h becomes [b..h].
						if(GameManager.recentChats.size()==7)
							GameManager.recentChats.remove(0);
						GameManager.recentChats.add(this.message.name);
						JSONArray listRecent = new JSONArray();
						for(String lgs: (List<String>) GameManager.recentChats)
							listRecent.put(lgs);
		            	// Saves the whole list, oldest first, as one JSON array string; commit()
		            	// writes synchronously on this UI thread.
		            	PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putString("history", listRecent.toString()).commit();	
				}
		   }else if(ListHistoryChat.isForeground){
		   		// A fresh ChatMessage goes to the open history screen, and no chat head service is
		   		// started.
		   		ListHistoryChat.instance.routeMessage(new ChatMessage(true, this.message.detail, this.message.name,this.message.detailExtra));
		   }else if(!this.message.name.equalsIgnoreCase(GameManager.getInstance().alias)){
				   Intent chatHeadService = new Intent(callingActivity,ChatHeadService.class);
			   		chatHeadService.putExtra(ExtraKeys.EXTRA_MSG,this.message.detail);
			   		chatHeadService.putExtra(ExtraKeys.EXTRA_NAME,this.message.name);
			   		chatHeadService.putExtra(ExtraKeys.EXTRA_URL,this.message.detailExtra);
			   		callingActivity.startService(chatHeadService);
			   		// Same recent-list update as the first branch, with the same seven-name limit
			   		// and preference key.
			   		if((!GameManager.recentChats.contains(this.message.name))&&(!this.message.name.equals("Hệ thống"))){
						if(GameManager.recentChats.size()==7)
							GameManager.recentChats.remove(0);
						GameManager.recentChats.add(this.message.name);
						JSONArray listRecent = new JSONArray();
						for(String lgs: (List<String>) GameManager.recentChats)
							listRecent.put(lgs);
			            PreferenceManager.getDefaultSharedPreferences(GameManager.getCurrentActivity()).edit().putString("history", listRecent.toString()).commit();	
			   		}
		   }
	   }
	   
   }

}
