/*
 * Builds the SMS top-up screen from three lists of SMS packages, GameManager.recentItemsU, V and
 * W, each laid out two per row in its own container. onCreateView first derives a text size from
 * the screen height and stores it, then fills the three lists, sizes the logos and sets the hint
 * label. Each filled slot shows the price and the gold amount with the brand name. A tap opens the
 * SMS composer through SmsComposeClickListener for the left slot or SmsComposeAltClickListener for
 * the right one.
 */
package com.brilalia.facts.topup;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SmsPackage;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

public final class SmsPackageFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (LinearLayout)inflater.inflate(R.layout.frag_napb_sms, container, false);
        // This starts like the card grid, at one twenty-second of the screen height, but after
        // conversion to sp it is reduced by 4 or 2.5, so these texts come out smaller.
        textSize =  BaseGameActivity.displayMetrics.heightPixels / 22.0f;

        if (BaseGameActivity.isSmallScreen) {
            textSize = BaseGameActivity.pxToSp(this.textSize) - 4;
        } else {
            textSize = BaseGameActivity.pxToSp(this.textSize) - 2.5f;
        }
        // dautruong gets a taller content area, 250 rather than 220 as passed to
        // setViewHeightByHeight.
        if(LQ.serverType.equals(GameType.dautruong)) {
            BaseGameActivity.setViewHeightByHeight(this.rootLayout.findViewById(R.id.content), 250);
        }else {
            BaseGameActivity.setViewHeightByHeight(this.rootLayout.findViewById(R.id.content), 220);
        }

        BaseGameActivity.setViewTextSize(this.rootLayout.findViewById(R.id.label), this.textSize);
        // These calls must come after textSize is set, because populateColumns reads it.
        populateColumns((LinearLayout)this.rootLayout.findViewById(R.id.list1), GameManager.recentItemsU);
        populateColumns((LinearLayout)this.rootLayout.findViewById(R.id.list2), GameManager.recentItemsV);
        populateColumns((LinearLayout)this.rootLayout.findViewById(R.id.list3), GameManager.recentItemsW);
        BaseGameActivity.setViewWidthScaled(this.rootLayout.findViewById(R.id.slogo1), 100);
        BaseGameActivity.setViewWidthScaled(this.rootLayout.findViewById(R.id.lgviettel), 100);
        BaseGameActivity.setViewWidthScaled(this.rootLayout.findViewById(R.id.lgmobi), 120);
        BaseGameActivity.setViewWidthScaled(this.rootLayout.findViewById(R.id.lgvina), 120);

        // String.replace changes every exact, case-sensitive "Gold" in the hint to the brand name.
        String hint = this.getString(R.string.c3_napthe_txt_hint);
        ((TextView)this.rootLayout.findViewById(R.id.label)).setText(hint.replace("Gold", LQ.getBrandName()));
        // Only dautruong forces the label visible here, and other types keep the visibility set in
        // the layout.
        if ( LQ.serverType == GameType.dautruong) {
            ((TextView)this.rootLayout.findViewById(R.id.label)).setVisibility(View.VISIBLE);
        }

        if (LQ.serverType == GameType.c3gold) {
            ((TextView)this.rootLayout.findViewById(R.id.label)).setTextColor(Color.parseColor("#290e00"));
        }


        applyLaoFont(this.rootLayout);
        return this.rootLayout;
    }

    // Each inflated row holds two packages side by side.
    private void populateColumns(LinearLayout columns, List<SmsPackage> items) {

        LayoutInflater mInflater = this.getActivity().getLayoutInflater();
        // This returns without change when the container already has at least twice as many
        // children as there are packages. With an empty list the test is 0 >= 0, so any existing
        // rows stay. A full build adds (n + 1) / 2 rows, e.g. 3 rows for 5 packages, which is
        // under the 10 needed to skip.
        if (columns.getChildCount() >= items.size() * 2)
            return;
        columns.removeAllViews();

        // The division rounds up so an odd count still gets a row: 5 packages give (5 + 1) / 2 = 3
        // rows, and the last row holds one package.
        for (int j = 0; j < (items.size() + 1) / 2; j++) {
            LinearLayout item = (LinearLayout)mInflater.inflate(R.layout.sms_item, null);
            LinearLayout.LayoutParams lp = null;
            int oneWidth = 0;

            LinearLayout item0 = (LinearLayout)item.findViewById(R.id.btn1);
            {

                lp = (LinearLayout.LayoutParams)item0.getLayoutParams();
                oneWidth = BaseGameActivity.displayMetrics.widthPixels;
                // Multiplying the int by a float and assigning it back truncates. On a 1280 px
                // screen this gives 806, so each slot is 806 / 4 = 201 px wide and 201 * 0.75 =
                // 150 px high.
                oneWidth *= 0.63f; // 63% of the screen width
                lp.width = (int)((float)(oneWidth) / 4.0f);
                lp.height = (int)((float)(lp.width) * 0.75f);
                System.out.println("ITEM WIDTH: " + lp.width);

                if (BaseGameActivity.isSmallScreen) {
                    item0.setPadding(BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4));

                }
                item0.setLayoutParams(lp);
                TextView vnd_Text = (TextView)item0.findViewById(R.id.tv_vnd);
                TextView cash_text = (TextView)item0.findViewById(R.id.tv_b);
                vnd_Text.setTextSize(this.textSize);
                cash_text.setTextSize(this.textSize);
            }

            LinearLayout item1 = (LinearLayout)item.findViewById(R.id.btn2);
            {
                lp = (LinearLayout.LayoutParams)item1.getLayoutParams();
                if (BaseGameActivity.isSmallScreen) {
                    item1.setPadding(BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4),
                            BaseGameActivity.scaleHeight(4));

                }

                // The second slot repeats the same size calculation, so both halves of a row are
                // equal.
                oneWidth = BaseGameActivity.displayMetrics.widthPixels;
                oneWidth *= 0.63f; // 63% of the screen width
                lp.width = (int)((float)(oneWidth) / 4.0f);
                lp.height = (int)((float)(lp.width) * 0.75f);
                item1.setLayoutParams(lp);

                TextView vnd_Text = (TextView)item1.findViewById(R.id.tv_vnd_2);
                TextView cash_text = (TextView)item1.findViewById(R.id.tv_b_2);
                vnd_Text.setTextSize(this.textSize);
                cash_text.setTextSize(this.textSize);
            }
            // Row j uses slot indexes 2j and 2j + 1. A slot past the end of the list is made
            // INVISIBLE rather than GONE, so it still takes its space and the left slot keeps its
            // place.
            final int itemIndex = j * 2;
            if (itemIndex < items.size()) {
                SmsPackage smsItem = items.get(itemIndex);
                TextView vnd_Text = (TextView)item0.findViewById(R.id.tv_vnd);
                TextView cash_text = (TextView)item0.findViewById(R.id.tv_b);
                // Unlike the card grid, the price uses a fixed currency suffix instead of
                // LQ.getCurrencyCode(), and no space is put before the brand name.
                vnd_Text.setText(MoneyFormat.format(smsItem.price) + " VN\u0110");
                cash_text.setText(MoneyFormat.format(smsItem.goldAmount) + LQ.getBrandName());
                item0.setOnClickListener(new SmsComposeClickListener(this, smsItem));
            } else {
                item0.setVisibility(View.INVISIBLE);
            }

            int itemIndex2 = 1 + j * 2;
            if (itemIndex2 < items.size()) {
                SmsPackage smsItem = items.get(itemIndex2);

                TextView vnd_Text = (TextView)item1.findViewById(R.id.tv_vnd_2);
                TextView cash_text = (TextView)item1.findViewById(R.id.tv_b_2);

                vnd_Text.setText(MoneyFormat.format(smsItem.price) + " VN\u0110");
                cash_text.setText(MoneyFormat.format(smsItem.goldAmount) + LQ.getBrandName());
                item1.setOnClickListener(new SmsComposeAltClickListener(this, smsItem));
            } else {
                item1.setVisibility(View.INVISIBLE);
            }
            columns.addView(item);
        }
    }

    private LinearLayout rootLayout;

    /**
     * Base text size in sp, set in onCreateView before the lists are built.
     */
    private float textSize;
}
