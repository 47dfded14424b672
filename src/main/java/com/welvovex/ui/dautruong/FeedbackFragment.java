/*
 * Builds the feedback form, a text field and a send button, sized through BaseGameActivity helpers
 * and given the Lao font. SendFeedbackClickListener receives this fragment for sending. The input
 * field is package-visible, so listeners in this package can reach it.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class FeedbackFragment extends BaseFragment {

    private LinearLayout rootLayout;
    EditText feedbackInput;
    private Button sendButton;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.f_gopy_dautruong, container, false);
        feedbackInput = (EditText) rootLayout.findViewById(R.id.edtText);
        sendButton = (Button) rootLayout.findViewById(R.id.send);
        // The text size is set across the whole layout before the field and button get their
        // scaled sizes.
        BaseGameActivity.setViewTextSize(rootLayout, BaseGameActivity.textScale);
        BaseGameActivity.setViewHeightByHeight(feedbackInput, 180);
        // The button gets a scaled width of 100 and height of 38.
        BaseGameActivity.setViewSizeByHeight(sendButton, 100, 38);
        sendButton.setOnClickListener(new SendFeedbackClickListener(this));
        applyLaoFont(rootLayout);
        return rootLayout;
    }
}
