/*
 * Handles taps on the three operator card buttons of CardChargeFragment, acting differently per
 * server type. langquat and fun52 open the input dialog for the tapped operator. dautruong records
 * the operator name and shows only the matching icon. c3, c3kh and c3gold record a short operator
 * code and swap the three button images, while c3lao sets UNI whatever was tapped. The chosen
 * value lands in cardDenomination, which TopUpSubmitListener checks and passes to submitCard.
 */
package com.brilalia.facts.topup;

import android.view.View;
import android.widget.ImageView;

import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

final class CardSelectListener implements View.OnClickListener {
    private CardChargeFragment fragment;

    CardSelectListener(CardChargeFragment cardFragment) {
        this.fragment = cardFragment;
    }

    @Override
    public final void onClick(View v) {
        // A tap on any view other than the three operator buttons changes nothing in these
        // branches.
        if (LQ.serverType == GameType.langquat || LQ.serverType == GameType.fun52) {
            if (v.getId() == R.id.btn_cardmobi) {
                this.fragment.showInputDialog("MOBIFONE");
            } else if (v.getId() == R.id.btn_cardviettel) {
                this.fragment.showInputDialog("VIETTEL");
            } else if (v.getId() == R.id.btn_cardvina) {
                this.fragment.showInputDialog("VINAPHONE");
            }
        } else if (LQ.serverType == GameType.dautruong) {
            if (v.getId() == R.id.btn_cardmobi) {
                this.fragment.cardDenomination = "MOBIFONE";
                // Icons 0, 1 and 2 pair with Mobifone, Viettel and Vinaphone; 0 is VISIBLE and 4
                // is INVISIBLE, so hidden icons keep their space.
                this.fragment.operatorIcons[0].setVisibility(0);
                this.fragment.operatorIcons[1].setVisibility(4);
                this.fragment.operatorIcons[2].setVisibility(4);
            } else if (v.getId() == R.id.btn_cardviettel) {
                this.fragment.cardDenomination = "VIETTEL";
                this.fragment.operatorIcons[1].setVisibility(0);
                this.fragment.operatorIcons[0].setVisibility(4);
                this.fragment.operatorIcons[2].setVisibility(4);
            } else if (v.getId() == R.id.btn_cardvina) {
                this.fragment.cardDenomination = "VINAPHONE";
                this.fragment.operatorIcons[2].setVisibility(0);
                this.fragment.operatorIcons[1].setVisibility(4);
                this.fragment.operatorIcons[0].setVisibility(4);
            }
        } else if (LQ.serverType == GameType.c3 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3gold) {
            if (v.getId() == R.id.btn_cardmobi) {
                // These servers store the short codes VMS, VTT or VNP, and the tapped button gets
                // its *1_3c image while the other two get *0_3c.
                this.fragment.cardDenomination = "VMS";
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.mobifone1_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.viettel0_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.vina0_3c);
            } else if (v.getId() == R.id.btn_cardviettel) {
                this.fragment.cardDenomination = "VTT";
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.mobifone0_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.viettel1_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.vina0_3c);
            } else if (v.getId() == R.id.btn_cardvina) {
                this.fragment.cardDenomination = "VNP";
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardmobi)).setImageResource(R.drawable.mobifone0_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardviettel)).setImageResource(R.drawable.viettel0_3c);
                ((ImageView) this.fragment.rootView.findViewById(R.id.btn_cardvina)).setImageResource(R.drawable.vina1_3c);
            }
        } else if (LQ.serverType == GameType.c3lao) {
            // c3lao stores UNI for any tapped view; server types not named here ignore the tap.
            this.fragment.cardDenomination = "UNI";
        }
    }
}
