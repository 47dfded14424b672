/*
 * Builds the bet form, with a radio group choosing type 35 or 75, amount and number fields and a
 * bet button, plus list35 and list75 showing past bets. onCreate starts LoadHistoryTask, which
 * appends to numbers35/amounts35 and numbers75/amounts75 and later sets adapters on the lists.
 * onCreateView inflates the layout, caps the amount length, wires BetClickListener and applies
 * styling per LQ.serverType. The public fields are shared state: BetClickListener writes betType,
 * betAmount and betNumber, and ResultMessageHandler reads them, then clears the lists and inputs
 * and reloads history after a successful bet.
 */
package com.brilalia.facts.xoso;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseFragment;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public class XosoBetFragment extends BaseFragment {
    /**
     * Given adapters by LoadHistoryTask.onPostExecute, which needs onCreateView to have assigned
     * them first.
     */
    ListView list35, list75;
    private RadioGroup radioGroup = null;
    private View rootView;
    public EditText amountInput, numberInput;
    private Button betButton;
    /**
     * Written by BetClickListener on each bet click and read by ResultMessageHandler for the
     * confirmation text; betType holds 35, 75 or 0.
     */
    public int betType, betAmount;
    public String betNumber;
    public Bet35Adapter adapter35;
    public Bet75Adapter adapter75;

    /**
     * Parallel history lists: index i of a numbers list is a String and index i of the matching
     * amounts list is its Integer; the adapters keep these same list objects.
     */
    public ArrayList numbers35 = new ArrayList(), amounts35 = new ArrayList();
    public ArrayList numbers75 = new ArrayList(), amounts75 = new ArrayList();
    /**
     * Set in onAttach and passed by LoadHistoryTask to the adapters it creates.
     */
    Context context;

    /**
     * Maps the checked radio button to a type code: checkbox1 gives 35, checkbox2 gives 75, and no
     * selection, which RadioGroup reports as -1, gives 0. radioGroup must already be set by
     * onCreateView.
     */
    public final int getBetType() {
        int selectedId = radioGroup.getCheckedRadioButtonId();

        if (selectedId == R.id.checkbox1) {
            return 35;
        } else if (selectedId == R.id.checkbox2) {
            return 75;
        }

        return 0;
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //  For history of xoso bet
        LoadHistoryTask task = new LoadHistoryTask(this);
        // Started in onCreate, so the request is already under way before onCreateView builds the
        // views.
        task.execute(new String[]{LQ.getXosoHistoryUrl()});
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView = inflater.inflate(R.layout.xoso_datcuoc, container, false);

        radioGroup = rootView.findViewById(R.id.radioGroup1);
        rootView.findViewById(R.id.checkbox1);
        rootView.findViewById(R.id.checkbox2);

        amountInput = rootView.findViewById(R.id.xoso_cuoc);
        numberInput = rootView.findViewById(R.id.xoso_soluachon);

        betButton = rootView.findViewById(R.id.xoso_datcuoc);

        list35 = rootView.findViewById(R.id.list35);
        list75 = rootView.findViewById(R.id.list75);

        TextView soTienCuoc = rootView.findViewById(R.id.text1);

        // Replaces the word "Gold" in the amount label with the brand name from LQ.getBrandName().
        soTienCuoc.setText(getString(R.string.c3_xoso_cuoc).replace("Gold", LQ.getBrandName()));
        betButton.setText(getString(R.string.c3_roulette_txt_datcuoc).toUpperCase());

        // Limits the amount field by character count. langquat gets 4, and since BetClickListener
        // multiplies by 1000, at most 9999 is typed and 9,999,000 sent. Other types get 8, so up
        // to 99,999,999, which still fits an int for parseInt.
        int maxBetAmount = (LQ.serverType == GameType.langquat)? 4 : 8;
        amountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxBetAmount)});

        // Each click on the bet button runs BetClickListener's checks and, when they pass, its
        // send.
        betButton.setOnClickListener(new BetClickListener(this));

        // Styling runs after every view lookup above, since applyThemeStyles reads rootView and
        // both input fields.
        applyThemeStyles();
        applyLaoFont(rootView);

        return rootView;
    }

    /**
     * Sizes text from screen height and then restyles the form for the current LQ.serverType;
     * later calls on the same view override earlier ones, so the order of steps decides the final
     * look.
     */
    private void applyThemeStyles() {

        // Base text size is one twenty-second of the screen height converted to sp: a 1080 px tall
        // screen gives about 49.1 px before pxToSp. normalsize views then get 2 less and smallsize
        // views 3 less.
        float height = BaseGameActivity.displayMetrics.heightPixels / 22.0F;
        float textSize = BaseGameActivity.pxToSp(height);

        BaseGameActivity.setTextSizeByTag((ViewGroup) rootView, "normalsize", textSize - 2);
        BaseGameActivity.setTextSizeByTag((ViewGroup) rootView, "smallsize", textSize - 3);

        BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.xoso_soluachon), 40, 25);
        BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.xoso_datcuoc), 80, 30);

        // dautruong, c3, c3kh and c3lao share this branch. The button text size of textScale + 2
        // stays only for dautruong, since the inner branch resets it to textScale + 1 for c3, c3kh
        // and c3lao.
        if (LQ.serverType == GameType.dautruong
                || LQ.serverType == GameType.c3
                || LQ.serverType == GameType.c3kh
                || LQ.serverType == GameType.c3lao) {

            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.xoso_cuoc), 100, 25);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextSize(BaseGameActivity.textScale + 2);
            // This second setViewSizeByHeight on the bet button replaces the (80, 30) sizing
            // applied above.
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.xoso_datcuoc), 110, 35);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextColor(Color.parseColor("#f2c763"));
            ((TextView) rootView.findViewById(R.id.txt_dv)).setVisibility(View.GONE);

            // Of the values that reach here, c3, c3kh and c3lao take this branch and dautruong
            // takes the else.
            if(LQ.serverType == GameType.c3
                    || LQ.serverType == GameType.fun52
                    || LQ.serverType == GameType.c3kh
                    || LQ.serverType == GameType.c3lao) {

                ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextSize(BaseGameActivity.textScale + 1);
                ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setBackgroundResource(R.drawable.dki_3c);
                ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextColor(Color.parseColor("#ffffff"));

                // Each view tagged normalsize is turned white: a TextView through its text colour,
                // any other view through its background.
                ArrayList<View> views = BaseGameActivity.findViewsByTag((ViewGroup) rootView, "normalsize");

                for(int i = 0; i < views.size(); i++) {
                    View view = views.get(i);
                    if(view instanceof TextView) {
                        ((TextView)view).setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        view.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                // Set after the loop so both input fields end up with black text even if they
                // carry the normalsize tag.
                amountInput.setTextColor(Color.parseColor("#000000"));
                numberInput.setTextColor(Color.parseColor("#000000"));

            } else {
                ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setBackgroundResource(R.drawable.bg_button_popup_dautruong);
                ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextColor(Color.parseColor("#ffffff"));
            }
        } else if(LQ.serverType == GameType.fun52) {
            ((TextView) rootView.findViewById(R.id.txt_dv)).setVisibility(View.GONE);

            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextSize(BaseGameActivity.textScale - 1);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setBackgroundResource(R.drawable.dki_3c);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextColor(Color.parseColor("#ffffff"));

            // fun52 gets the same white restyling and dki_3c button as the c3 group, but keeps the
            // (80, 30) button sizing and the default amount-field size.
            ArrayList<View> views = BaseGameActivity.findViewsByTag((ViewGroup) rootView, "normalsize");

            for(int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if(view instanceof TextView) {
                    ((TextView)view).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

            amountInput.setTextColor(Color.parseColor("#000000"));
            numberInput.setTextColor(Color.parseColor("#000000"));

        } else if(LQ.serverType == GameType.c3gold) {
            // c3gold uses dark brown #260c01 for tagged views, the same colour Bet35Adapter and
            // Bet75Adapter give row text under c3gold.
            ArrayList<View> views = BaseGameActivity.findViewsByTag((ViewGroup) rootView, "normalsize");

            for(int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if(view instanceof TextView) {
                    ((TextView)view).setTextColor(Color.parseColor("#260c01"));
                } else {
                    view.setBackgroundColor(Color.parseColor("#260c01"));
                }
            }

            ((TextView) rootView.findViewById(R.id.txt_dv)).setVisibility(View.GONE);

            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextSize(BaseGameActivity.textScale - 1);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
            ((Button) rootView.findViewById(R.id.xoso_datcuoc)).setTextColor(Color.parseColor("#ffffff"));

            amountInput.setTextColor(Color.parseColor("#000000"));
            numberInput.setTextColor(Color.parseColor("#000000"));

        } else {

            // Any other LQ.serverType keeps the default colours and only resizes the amount field.
            BaseGameActivity.setViewSizeByHeight(rootView.findViewById(R.id.xoso_cuoc), 60, 25);

        }
    }
}
