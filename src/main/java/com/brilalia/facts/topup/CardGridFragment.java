/*
 * Builds a tappable grid of card top-up packages, taken from GameManager.recentItemsX, each time
 * its view is created. onCreateView works out a text size and a shared card size from the screen
 * metrics and stores them in fields, and only then calls populateGrid, which reads both.
 * populateGrid lays the packages out in horizontal rows, and the column count, item layout,
 * background and text sizes all depend on LQ.serverType. Each card shows the package value with
 * the currency code and the balance with the brand name, and a tap hands the package to
 * PurchaseLinkClickListener.
 */
package com.brilalia.facts.topup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.CardPackage;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.List;

public final class CardGridFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootLayout = (RelativeLayout)inflater.inflate(R.layout.frag_napb_sms_2, container, false);
        // The text size starts as one twenty-second of the screen height in pixels, e.g. 720 / 22
        // ≈ 32.7 px. It is then converted to sp and raised by 1 or 2, because TextView.setTextSize
        // takes sp.
        this.textSize = BaseGameActivity.displayMetrics.heightPixels / 22.0f;
        if (BaseGameActivity.isSmallScreen) {
            this.textSize = BaseGameActivity.pxToSp(this.textSize) + 1;
        } else {
            this.textSize = BaseGameActivity.pxToSp(this.textSize) + 2;
        }

        BaseGameActivity.setViewHeightByHeight(this.rootLayout.findViewById(R.id.layout_2), 35);
        BaseGameActivity.setWidthAll(new View[] {
                        this.rootLayout.findViewById(R.id.logo0),
                        this.rootLayout.findViewById(R.id.logo1),
                        this.rootLayout.findViewById(R.id.logo2),
                        this.rootLayout.findViewById(R.id.logo3),
                        this.rootLayout.findViewById(R.id.logo4)}, 80
        );

        BaseGameActivity.setViewTextSize(this.rootLayout.findViewById(R.id.label), -1 + this.textSize);

        // Every card shares one size: 30% of the screen width, with the height at a 13:8 ratio.
        // For a 1280 px wide screen that is 384 px wide and 384 * 8 / 13 = 236 px high after
        // integer division.
        int width = (int)(BaseGameActivity.displayMetrics.widthPixels * 0.3f);
        int height = width * 8 / 13;
        itemLayoutParams = new LinearLayout.LayoutParams(width, height);

        // The label is sized above but hidden here, so it takes no space in the layout.
        TextView label = (TextView)this.rootLayout.findViewById(R.id.label);
        label.setVisibility(View.GONE);

        // This must run after textSize and itemLayoutParams are set, because populateGrid reads
        // both fields.
        populateGrid((LinearLayout) rootLayout.findViewById(R.id.list), GameManager.recentItemsX);
        applyLaoFont(this.rootLayout);
        return rootLayout;
    }

    private void populateGrid(LinearLayout layout, List<CardPackage> items) {
        LayoutInflater mInflater = this.getActivity().getLayoutInflater();
        layout.removeAllViews();
        // fun52 gets three cards per row, and every other server type gets four.
        int columnCount = LQ.serverType == GameType.fun52 ? 3 : 4;
        // The row count is a ceiling division: 10 packages over 4 columns gives (9 / 4) + 1 = 3
        // rows. With no packages, -1 / 4 truncates to 0 in Java, so one empty row is still added.
        for (int rowIndex = 0; rowIndex < ((items.size() - 1) / columnCount) + 1; rowIndex++) {

            LinearLayout rowLayout = new LinearLayout(this.getActivity());
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(rowLayoutParams);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            for (int i = 0; i < columnCount; i++) {
                // z is the package index for this cell, and the last row stops once z runs past
                // the list: 10 packages in 4 columns fill only indexes 8 and 9 there.
                int z = rowIndex * columnCount + i;
                if (z >= items.size())
                    break;

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);

                ViewGroup thumbnailCard = null;

                // Zero heights with weights leave each child's height to its weight share in the
                // parent. In the branches that use them, iconParams (weight 1) goes to the two
                // texts and textParams (0.7) goes to the view2 block.
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0);
                iconParams.weight = 1;
                textParams.weight = 0.7f;
                if (LQ.serverType == GameType.langquat) {
                    // The card is inflated with no parent, so its size comes from the shared
                    // itemLayoutParams set next and is then adjusted by setViewSizeByHeight.
                    thumbnailCard = (LinearLayout)mInflater.inflate(R.layout.sms_item_2, null);
                    thumbnailCard.setLayoutParams(this.itemLayoutParams);
                    BaseGameActivity.setViewSizeByHeight(thumbnailCard, 130, 80);
                    View view = thumbnailCard.findViewById(R.id.view);

                    View textLayout = thumbnailCard.findViewById(R.id.view2);
                    textLayout.setLayoutParams(textParams);

                    thumbnailCard.setBackgroundResource(R.drawable.bg_sms);
                    lp.weight = 0.2F;
                    view.setLayoutParams(lp);
                } else if (LQ.serverType== GameType.dautruong) {
                    thumbnailCard = (LinearLayout)mInflater.inflate(R.layout.sms_item_2, null);
                    thumbnailCard.setLayoutParams(this.itemLayoutParams);
                    BaseGameActivity.setViewSizeByHeight(thumbnailCard, 130, 80);
                    View view = thumbnailCard.findViewById(R.id.view);
                    View textLayout = thumbnailCard.findViewById(R.id.view2);
                    textLayout.setLayoutParams(textParams);

                    thumbnailCard.setBackgroundResource(R.drawable.thenapbg_dautruong);
                    // dautruong gives the top view a much larger weight than langquat, 0.85
                    // against 0.2, so that view takes a bigger share of the card height.
                    lp.weight = 0.85F;
                    view.setLayoutParams(lp);
                } else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh||  LQ.serverType == GameType.c3lao|| LQ.serverType == GameType.c3gold) {
                    // The c3 family uses a different item layout with a RelativeLayout root and
                    // adds margins scaled from the screen height instead of weighted children.
                    thumbnailCard = (RelativeLayout)mInflater.inflate(R.layout.sms_item_3c, null);
                    thumbnailCard.setLayoutParams(this.itemLayoutParams);
                    BaseGameActivity.setViewSizeByHeight(thumbnailCard, 90, 110);
                    ((LinearLayout.LayoutParams)thumbnailCard.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
                    ((LinearLayout.LayoutParams)thumbnailCard.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(10);
                } else {
                    thumbnailCard = (LinearLayout)mInflater.inflate(R.layout.sms_item_2, null);
                    thumbnailCard.setLayoutParams(this.itemLayoutParams);
                    BaseGameActivity.setViewSizeByHeight(thumbnailCard, 130, 80);
                    View view = thumbnailCard.findViewById(R.id.view);
                    View textLayout = thumbnailCard.findViewById(R.id.view2);
                    textLayout.setLayoutParams(textParams);
                    thumbnailCard.setBackgroundResource(R.drawable.bg_sms);
                    lp.weight = 0.2F;
                    view.setLayoutParams(lp);
                }
                TextView vnd_Text = (TextView)thumbnailCard.findViewById(R.id.tv_vnd);
                TextView cash_text = (TextView)thumbnailCard.findViewById(R.id.tv_b);
                CardPackage cardItem = (CardPackage)items.get(z);
                vnd_Text.setText(MoneyFormat.format(cardItem.value) + " " + LQ.getCurrencyCode());
                cash_text.setText(MoneyFormat.format(cardItem.balance) + " " + LQ.getBrandName());

                // Text sizes here are sp offsets from textSize. The final fallback type matches no
                // branch, so its texts keep the sizes from the layout.
                if (LQ.serverType == GameType.langquat) {
                    thumbnailCard.setBackgroundResource(R.drawable.bg_sms);
                    lp.weight = 0.2F;
                    vnd_Text.setTextSize(this.textSize - 1.5f);
                    cash_text.setTextSize(this.textSize);
                    vnd_Text.setLayoutParams(iconParams);
                    cash_text.setLayoutParams(iconParams);
                } else if (LQ.serverType == GameType.dautruong) {
                    thumbnailCard.setBackgroundResource(R.drawable.thenapbg_dautruong);
                    lp.weight = 0.85F;
                    vnd_Text.setTextSize(this.textSize - 5F);
                    vnd_Text.setPadding(BaseGameActivity.scaleHeight(4), 0, 0, BaseGameActivity.scaleHeight(4));
                    cash_text.setTextSize(this.textSize - 2F);
                    vnd_Text.setLayoutParams(iconParams);
                    cash_text.setLayoutParams(iconParams);
                } else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh ||  LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold) {

                    vnd_Text.setTextSize(this.textSize - 4.5F);
                    cash_text.setTextSize(this.textSize - 3.5F);
                    vnd_Text.setPadding(BaseGameActivity.scaleHeight(4), 0, 0, BaseGameActivity.scaleHeight(4));
                    cash_text.setPadding(BaseGameActivity.scaleHeight(4), 0, 0, BaseGameActivity.scaleHeight(4));
                    BaseGameActivity.setViewSizeByHeight(thumbnailCard.findViewById(R.id.img), 19, 19);
                }

                // The listener keeps this fragment so it can start the payment page activity from
                // it.
                thumbnailCard.setOnClickListener(new PurchaseLinkClickListener(this, cardItem));
                rowLayout.addView(thumbnailCard);
            }
            layout.addView(rowLayout);
        }
    }

    private RelativeLayout rootLayout;
    /**
     * This is built once in onCreateView and set on every card, so all cards share the same params
     * object.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Base text size in sp, computed in onCreateView before populateGrid reads it.
     */
    private float textSize;
}
