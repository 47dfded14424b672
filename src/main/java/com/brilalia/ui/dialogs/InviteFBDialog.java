/*
 * Facebook friend-invite activity. onCreate initializes the Facebook SDK, picks and scales one of
 * two layouts by LQ.serverType, and registers FbShareCallback on a GameRequestDialog. Only if the
 * current token has the user_friends permission does it show a waiting dialog and fetch invitable
 * friends asynchronously through FriendsLoadCallback. The friends list of FriendItem objects backs
 * the selection logic in invalidateSelection. bindListeners reads the button and search fields, so
 * it works only after onCreate has assigned them.
 */
package com.brilalia.ui.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.share.widget.GameRequestDialog;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import danhbaitienlen.choibai3c.bigkool2015.R;

public class InviteFBDialog extends BaseGameActivity {

	@Override
	public final Handler getHandler() {
		return handler;
	}
	
	private Handler handler = new Handler();
	List friends = new ArrayList();
	ListView friendsList;
	FriendListAdapter friendsAdapter;

	GameRequestDialog gameRequestDialog;

	public static String removeDiacritics(String data) {
	    
		// NFD splits accented letters into a base letter plus combining marks, which the pattern
		// strips; Đ and đ have no decomposition, so they are mapped by hand. Example: "Việt Đức"
		// becomes "Viet Duc".
		String temp = Normalizer.normalize(data, Normalizer.Form.NFD);  
	    Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");  
	    String result = pattern.matcher(temp).replaceAll("");  
	    return result.replaceAll("Đ", "D").replaceAll("đ", "d");
	}
	
	final void loadImage(ImageView image, FriendItem friend) {
		// friend.extra is used as the image URI; the Universal Image Loader singleton loads it
		// into the view and reports to AvatarLoadListener.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(friend.extra, image, new AvatarLoadListener(this, image, friend));
	}
	
	boolean loadingFlag;
	
	/**
	 * Keeps the select-all state in step with the list: it is set only while every friend is
	 * selected, so the next select-all tap clears them all.
	 */
	final void invalidateSelection() {
		// Starts true only for a non-empty list, so an empty list always yields false; any
		// unselected friend then clears it, so three friends with one unselected give false.
		boolean all = !friends.isEmpty();
		Iterator iterator = friends.iterator();
		while (iterator.hasNext())
			if (!((FriendItem) iterator.next()).selected)
				all = false;
		loadingFlag = all;
	}
	
	final void bindListeners() {
		selectAllButton.setOnClickListener(new SelectAllClickListener(this));
		inviteButton.setOnClickListener(new SendInviteListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}
	
	private Button selectAllButton;
	private Button inviteButton;
	private EditText searchEdit;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The SDK is initialized before any Facebook object is built, including the callback
		// manager and GameRequestDialog below.
		FacebookSdk.sdkInitialize(getApplicationContext());
		if (LQ.serverType == GameType.dautruong)
		{
			setContentView(R.layout.fbinvitedialog_dautruong);
		}
		else
		{
			setContentView(R.layout.fbinvitedialog);
		}
		
		// Results of the request dialog reach FbShareCallback through this callback manager.
		facebookCallbackManager = CallbackManager.Factory.create();
		gameRequestDialog = new GameRequestDialog(this);
		

		gameRequestDialog.registerCallback(facebookCallbackManager, new FbShareCallback(this));
		
		((TextView)findViewById(R.id.selectAll)).setText(getString(R.string.fbinvite_selectAll));
		((EditText)findViewById(R.id.edtsearch)).setHint(getString(R.string.fbinvite_search));
		
		((TextView)findViewById(R.id.title)).setTextSize(this.textScale);
		setHeightById(R.id.title, 25);
		((TextView)findViewById(R.id.selectAll)).setTextSize(this.textScale - 2.0f);
		((EditText)findViewById(R.id.edtsearch)).setTextSize(this.textScale - 2.0f);
		((Button)findViewById(R.id.btnInvite)).setTextSize(this.textScale);
		
		// The dautruong layout gets its own offsets: the close button is pinned to the parent's
		// left edge and the image, panel and invite button are moved by margins. closeImage serves
		// as a scratch reference for each of these views in turn.
		if (LQ.serverType == GameType.dautruong)
		{
			setTopMargin(findViewById(R.id.background), 20);
			setHeightById(R.id.top, 45);
			
			View closeImage = findViewById(R.id.title);
			
			closeImage = findViewById(R.id.close);
			setSizeByHeightId(R.id.close, 30, 30);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)closeImage.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			closeImage.setLayoutParams(params);
			setLeftMargin(findViewById(R.id.close), 5);
			setTopMargin(findViewById(R.id.close), 2);
			
			closeImage = findViewById(R.id.img);
			setViewSizeByHeight(closeImage, 160, 160);
			setRightMargin(closeImage, 50);
			setTopMargin(closeImage, 100);
			
			closeImage = findViewById(R.id.panel);
			setViewWidthByHeight(closeImage, 260);
			setLeftMargin(closeImage, 30);
			setRightMargin(closeImage, 20);
			setTopMargin(closeImage, 60);
			
			setHeightById(R.id.center_top, 20);
			
			setWidthByHeightId(R.id.edtsearch, 80);
			
			setWidthByHeightId(R.id.selectAll, 80);
			
			closeImage = findViewById(R.id.btnInvite);
			setViewSizeByHeight(closeImage, 140, 34);
			setTopMargin(closeImage, 20);
		}
		else
		{
			// Every other server type shares this sizing; fun52 also swaps the close and banner
			// images and shrinks the close button to 32.
			setHeightById(R.id.top, 50);
			setSizeByHeightId(R.id.close, 40, 40);
			setHeightById(R.id.center_top, 20);
			setWidthByHeightId(R.id.edtsearch, 80);
			setWidthByHeightId(R.id.selectAll, 80);
			setSizeByHeightId(R.id.btnInvite, 140, 34);
			setWidthByHeightId(R.id.panel, 200);
			View panel = findViewById(R.id.panel);
			setRightMargin(panel, 20);
			panel.setPadding(0, scaleHeight(12), 0, 0);
			if (LQ.serverType == GameType.fun52)
			{
				((ImageButton)findViewById(R.id.close)).setImageResource(R.drawable.close_home);
				((ImageView)findViewById(R.id.view)).setImageResource(R.drawable.freegold_52fun);
				setSizeByHeightId(R.id.close, 32, 32);
			}
		}
		
		// Looked up again after the branches so that both layouts bind the same close listener.
		View closeImage = findViewById(R.id.close);
		closeImage.setOnClickListener(new InviteCloseListener(this));
		
		friendsList = (ListView)findViewById(R.id.list);
		friendsList.setPadding(scaleHeight(4), scaleHeight(4), scaleHeight(4), scaleHeight(10));
		setBottomMargin(friendsList, 40);
		setTopMargin(friendsList, 6);
		this.selectAllButton = (Button)findViewById(R.id.selectAll);
		this.inviteButton = (Button)findViewById(R.id.btnInvite);
		setBottomMargin(this.inviteButton, 20);
		this.searchEdit = (EditText)findViewById(R.id.edtsearch);
		
		// Reset before any friends load; invalidateSelection recomputes it from the list.
		loadingFlag = false;
		
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		Set<String> permissions = accessToken.getPermissions();

		String requestName = "invitable_friends";
		// The request is sent only when the current token carries user_friends; otherwise the list
		// stays empty and only an info line is logged.
		if (permissions.contains("user_friends")) {
			// the access token itself is kept out of the log
			com.crashlytics.android.Crashlytics.log(Log.DEBUG, requestName, "requesting friends");
			
			showWaitingDialog("loading...");
			// GETs the versioned me/invitable_friends edge with no parameters; the waiting dialog
			// shown just before covers the asynchronous call, whose result goes to
			// FriendsLoadCallback.
			GraphRequest friendsRequest = new GraphRequest(
			    AccessToken.getCurrentAccessToken(),
			    "v2.4/me/" + requestName, 
			    null,
			    HttpMethod.GET,
			    new FriendsLoadCallback(this)
			);
			friendsRequest.executeAsync();
		}
		else {
			com.crashlytics.android.Crashlytics.log(Log.INFO, "FB", "user_friends permission is not granted.");
		}
	}

}
