/*
 * Hosts one chat channel: a message list, a compose field and a send button, all sized with
 * BaseGameActivity scaling helpers. onCreateView reads the channel type from the "type" argument
 * and calls setChatType. setChatType sets the channel label, has GameManager filter messages by
 * that type and binds a new ChatAdapter2 over GameManager.filteredMessages. ChatKeyListener,
 * SendClickListener and MessageClickListener read and change chatInput and chatType directly, and
 * MessageClickListener switches the room to private chat (type 4) through setChatType.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.GameManager;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

public final class ChatRoomFragment extends BaseFragment {

    private View rootView2;
    private ListView messageList;
    private RelativeLayout composePanel;
    private TextView chatTypeLabel;
    /**
     * Package-visible so the send and click listeners can read and rewrite its text.
     */
    EditText chatInput;
    private Button sendButton;
    int chatType;

    /**
     * Casts the host activity, so the fragment must be attached to a SpecialFragmentActivity; the
     * listeners use it for toasts and the input method service.
     */
    public final SpecialFragmentActivity getChatActivity() {
        return (SpecialFragmentActivity) getActivity();
    }

    /**
     * Needs onCreateView to have run first, because it writes to chatTypeLabel and messageList.
     * Any type other than 1, 2 or 4 keeps the previous label but still filters and rebinds.
     */
    public final void setChatType(final int type) {
        chatType = type;
        if (chatType == 1) {
            chatTypeLabel.setText("Thế giới");
        } else if (chatType == 2) {
            chatTypeLabel.setText("Game");
        } else if (chatType == 4) {
            chatTypeLabel.setText("Chat riêng");
        }
        GameManager.filterChatByType(chatType);
        List listMsg = GameManager.filteredMessages;
        // A new adapter is built on every call instead of updating the old one, so switching type
        // replaces the whole list binding.
        ChatAdapter2 adapter = new ChatAdapter2(this, getActivity(), listMsg);
        adapter.notifyDataSetChanged();
        messageList.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView2 = inflater.inflate(R.layout.f_chatroom, container, false);
        messageList = (ListView) rootView2.findViewById(R.id.list_chat);
        composePanel = (RelativeLayout) rootView2.findViewById(R.id.msgcomposepanel);
        chatTypeLabel = (TextView) rootView2.findViewById(R.id.tvchattype);
        chatInput = (EditText) rootView2.findViewById(R.id.edtChat);
        sendButton = (Button) rootView2.findViewById(R.id.btnSendChat);
        BaseGameActivity.setViewHeightByHeight(composePanel, 40);
        BaseGameActivity.setViewWidthScaled(sendButton, 80);
        BaseGameActivity.setViewWidthScaled(chatTypeLabel, 80);
        sendButton.setTextSize(BaseGameActivity.textScale + 3);
        sendButton.setTypeface(BaseGameActivity.typefaceAmbrosia);
        Bundle args = getArguments();
        // The fragment must be created with an arguments Bundle. A missing "type" key reads as 0,
        // which setChatType does not label.
        chatType = args.getInt("type");
        // Runs only after all views are found, because setChatType writes to the label and the
        // list.
        setChatType(chatType);
        sendButton.setOnClickListener(new SendClickListener(this));
        chatInput.setOnKeyListener(new ChatKeyListener(this));
        return rootView2;
    }

}
