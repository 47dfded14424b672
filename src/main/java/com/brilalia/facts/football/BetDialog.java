/*
 * Builds the dialog in which a player enters a bet amount for one match outcome, picking and
 * styling one of two layouts according to LQ.serverType. The constructor inflates and sizes the
 * views, fills in the two team names and a title chosen by betType, and wires three listeners that
 * read its package-private fields back: DismissClickListener closes it, ConfirmBetClickListener
 * sends the bet, and BetKeyListener sends on Enter and keeps payoutText in step with amountInput
 * and rate. The layout only becomes the window content in showSized, so callers open the dialog
 * through that method rather than plain show.
 */
package com.brilalia.facts.football;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.LQ;
import com.zenvevan.GameType;

import danhbaitienlen.choibai3c.bigkool2015.R;

public final class BetDialog extends Dialog {
  /**
   * Only its teams string is read, to fill the two team labels and the title.
   */
  private MatchItem match;
  /**
   * Multiplier that BetKeyListener applies to the entered amount to work out the expected payout.
   */
  double rate;
  /**
   * Sent to the server as "Bet"; the values 1, 2 and 3 also choose the title wording, and any
   * other value leaves the title as the bare prefix.
   */
  int betType;
  int betId;
  /**
   * Supplies strings and is checked in showSized so the dialog is not shown over a finishing
   * activity.
   */
  Activity activity;

  /**
   * Inflated in the constructor but attached as content only in showSized.
   */
  private LinearLayout layout;

  /**
   * Read by both send paths and parsed as a whole number of gold.
   */
  EditText amountInput;
  TextView payoutText;

  public BetDialog(Activity activity, MatchItem match, double rate, int betType, int betId) {
    super(activity);
    this.activity = activity;
    LayoutInflater inflater = getLayoutInflater();
    // langquat and fun52 use R.layout.bddialog; dautruong and the c3 family use
    // R.layout.bddialog_dautruong with the same view ids, so the code after this can look them up
    // by id.
    if ((LQ.serverType == GameType.langquat) || (LQ.serverType == GameType.fun52)) {
      layout = (LinearLayout) inflater.inflate(R.layout.bddialog, null);
    }
    else if ((LQ.serverType == GameType.dautruong) || (LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh)
        || (LQ.serverType == GameType.c3lao) || (LQ.serverType == GameType.c3gold)) {
      layout = (LinearLayout) inflater.inflate(R.layout.bddialog_dautruong, null);
    }

    this.match = match;
    this.rate = rate;
    this.betType = betType;
    this.betId = betId;

    // Each size is passed as a number that BaseGameActivity scales from screen height, so the
    // dialog keeps its proportions across devices.
    if ((LQ.serverType == GameType.langquat) || (LQ.serverType == GameType.fun52)) {
      layout.setPadding(BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5));
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.rl1), 25);
      BaseGameActivity.setViewWidthByHeight(layout.findViewById(R.id.center), 50);
      BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.close), 20, 20);
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.tv1), 35);
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.rl2), 35);
      BaseGameActivity.setViewWidthByHeight(layout.findViewById(R.id.edt), 100);
      layout.findViewById(R.id.edt).setPadding(BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5));
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.tv2), 35);
      BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.positive_btn), 100, 30);
      layout.findViewById(R.id.positive_btn).setPadding(BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4), BaseGameActivity.scaleHeight(4));

      amountInput = (EditText) layout.findViewById(R.id.edt);
      payoutText = (TextView) layout.findViewById(R.id.tv2);
      ((TextView) layout.findViewById(R.id.txt1)).setText(activity.getString(R.string.sogolddat).replace("/Gold/", LQ.getBrandName()));
      // fun52 hides txt2 but keeps its space, because INVISIBLE still takes part in layout.
      if (LQ.serverType == GameType.fun52) {
        ((TextView) layout.findViewById(R.id.txt2)).setVisibility(View.INVISIBLE);
      }

      // The base size is one twenty-second of the screen height in pixels, e.g. 1080 / 22 ≈ 49.1
      // px, before pxToSp converts it.
      float smallTextSize = BaseGameActivity.pxToSp((float) (BaseGameActivity.displayMetrics.heightPixels) / 22);
      // Medium-tagged text gets one less than the base and large-tagged text one more.
      BaseGameActivity.setTextSizeByTag(layout, "medium", smallTextSize - 1);
      BaseGameActivity.setTextSizeByTag(layout, "large", smallTextSize + 1);
    }
    else if ((LQ.serverType == GameType.dautruong) || (LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh)
        || (LQ.serverType == GameType.c3lao) || (LQ.serverType == GameType.c3gold)) {
      // The dautruong and c3 group uses a square centre view, a slightly larger close button with
      // 3-unit margins, and a taller 100 by 40 confirm button.
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.rl1), 25);
      BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.center), 30, 30);
      BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.close), 23, 23);
      BaseGameActivity.setRightMargin(layout.findViewById(R.id.close), 3);
      BaseGameActivity.setTopMargin(layout.findViewById(R.id.close), 3);

      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.tv1), 35);
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.rl2), 35);
      BaseGameActivity.setViewWidthByHeight(layout.findViewById(R.id.edt), 100);
      layout.findViewById(R.id.edt)
          .setPadding(BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5), BaseGameActivity.scaleHeight(5));
      BaseGameActivity.setViewHeightByHeight(layout.findViewById(R.id.tv2), 35);
      BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.positive_btn), 100, 40);
      amountInput = (EditText) layout.findViewById(R.id.edt);
      payoutText = (TextView) layout.findViewById(R.id.tv2);
      float fontSize = BaseGameActivity.pxToSp((float) (BaseGameActivity.displayMetrics.heightPixels) / 22);

      BaseGameActivity.setTextSizeByTag(layout, "medium", fontSize - 1);
      // Unlike the first group, both tags get one less than the base here, so medium and large
      // text end up the same size.
      BaseGameActivity.setTextSizeByTag(layout, "large", fontSize - 1);

      ((LinearLayout.LayoutParams) layout.findViewById(R.id.tv1).getLayoutParams()).leftMargin = BaseGameActivity.scaleWidth(13);
      ((LinearLayout.LayoutParams) layout.findViewById(R.id.rl2).getLayoutParams()).leftMargin = BaseGameActivity.scaleWidth(13);
      ((LinearLayout.LayoutParams) layout.findViewById(R.id.tv2).getLayoutParams()).leftMargin = BaseGameActivity.scaleWidth(13);

      ((Button) layout.findViewById(R.id.positive_btn)).setTextColor(Color.parseColor("#ffffff"));
      ((Button) layout.findViewById(R.id.positive_btn)).setTextSize(BaseGameActivity.textScale + 2);
      ((TextView) layout.findViewById(R.id.tvt1)).setTextColor(Color.parseColor("#ffffff"));
      ((TextView) layout.findViewById(R.id.tvt2)).setTextColor(Color.parseColor("#ffffff"));
      ((TextView) layout.findViewById(R.id.tv1)).setTextColor(Color.parseColor("#ffffff"));
      ((TextView) layout.findViewById(R.id.tv3)).setTextColor(Color.parseColor("#ffffff"));
      ((TextView) layout.findViewById(R.id.tv3)).setText(activity.getString(R.string.sogolddat).replace("/Gold/", LQ.getBrandName()));
      ((TextView) layout.findViewById(R.id.txt_dvi)).setTextColor(Color.parseColor("#ffffff"));
      ((TextView) layout.findViewById(R.id.txt_dvi)).setText(" " + LQ.getBrandName());
      ((TextView) layout.findViewById(R.id.tv2)).setTextColor(Color.parseColor("#ffffff"));
      BaseGameActivity.setTopMargin(layout.findViewById(R.id.tvt1), 3);
      BaseGameActivity.setTopMargin(layout.findViewById(R.id.tvt2), 3);
      BaseGameActivity.setTopMargin(layout.findViewById(R.id.center), 3);

      // The c3 variants replace the background, close icon and button look set above; the sizes
      // and colours below override the earlier dautruong values.
      if ((LQ.serverType == GameType.c3) || (LQ.serverType == GameType.c3kh) || (LQ.serverType == GameType.c3lao)
          || (LQ.serverType == GameType.c3gold)) {
        layout.findViewById(R.id.root).setBackgroundResource(R.drawable.bg_invite_3c);
        ((ImageView) layout.findViewById(R.id.close)).setImageResource(R.drawable.close_popup_3c);
        ((Button) layout.findViewById(R.id.positive_btn)).setBackgroundResource(R.drawable.bg_nap_3c);
        ((Button) layout.findViewById(R.id.positive_btn)).setTextColor(Color.BLACK);
        ((Button) layout.findViewById(R.id.positive_btn)).setTypeface(null, Typeface.BOLD);

        // The close button shrinks from 23 to 15 and its margins grow from 3 to 4.
        BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.close), 15, 15);
        BaseGameActivity.setTopMargin(layout.findViewById(R.id.close), 4);
        BaseGameActivity.setRightMargin(layout.findViewById(R.id.close), 4);

        ((TextView) layout.findViewById(R.id.tvt1)).setTextColor(Color.parseColor("#ffffff"));
        ((TextView) layout.findViewById(R.id.tvt2)).setTextColor(Color.parseColor("#ffffff"));
        ((TextView) layout.findViewById(R.id.tv1)).setTextColor(Color.parseColor("#ffffff"));
        ((TextView) layout.findViewById(R.id.tv3)).setTextColor(Color.parseColor("#ffffff"));
        ((TextView) layout.findViewById(R.id.txt_dvi)).setTextColor(Color.parseColor("#ffffff"));
        ((TextView) layout.findViewById(R.id.tv2)).setTextColor(Color.parseColor("#ffffff"));

        // Replaces the 100 by 40 confirm button size set earlier in this branch.
        BaseGameActivity.setViewSizeByHeight(layout.findViewById(R.id.positive_btn), 80, 30);
        // c3gold overrides the c3 look once more, with its own background and button, and dark
        // text in place of white.
        if ((LQ.serverType == GameType.c3gold)) {
          layout.findViewById(R.id.root).setBackgroundResource(R.drawable.c3gold_bg_fragment_one);
          ((Button) layout.findViewById(R.id.positive_btn)).setBackgroundResource(R.drawable.c3gold_bg_button_ok);
          ((Button) layout.findViewById(R.id.positive_btn)).setTextColor(Color.WHITE);
          ((TextView) layout.findViewById(R.id.tvt1)).setTextColor(Color.parseColor("#260c01"));
          ((TextView) layout.findViewById(R.id.tvt2)).setTextColor(Color.parseColor("#260c01"));
          ((TextView) layout.findViewById(R.id.tv1)).setTextColor(Color.parseColor("#260c01"));
          ((TextView) layout.findViewById(R.id.tv3)).setTextColor(Color.parseColor("#260c01"));
          ((TextView) layout.findViewById(R.id.txt_dvi)).setTextColor(Color.parseColor("#260c01"));
          ((TextView) layout.findViewById(R.id.tv2)).setTextColor(Color.parseColor("#260c01"));
        }
      }

    }

    // Starts with a payout of zero; BetKeyListener rewrites this text after each key event that
    // leaves a parsable amount.
    payoutText.setText(activity.getString(R.string.dukiennhanduoc).replace("/GOLD/", "0 " + LQ.getBrandName()));

    layout.findViewById(R.id.close).setOnClickListener(new DismissClickListener(this));
    layout.findViewById(R.id.positive_btn).setOnClickListener(new ConfirmBetClickListener(this));

    // The teams string is expected as two names joined by " - "; the part before the separator
    // fills tvt1 and the part after fills tvt2.
    String tennha = match.teams.split(" - ")[0];
    String tenkhach = match.teams.split(" - ")[1];

    ((TextView) layout.findViewById(R.id.tvt1)).setText(tennha);
    ((TextView) layout.findViewById(R.id.tvt2)).setText(tenkhach);

    // The title is the bet prefix followed by the chosen outcome: type 1 adds the first team name,
    // type 3 the second, and type 2 adds no team name.
    String title = activity.getString(R.string.c3_roulette_txt_datcuoc) + ": ";

    if (betType == 1) {
      title = title + tennha + " " + activity.getString(R.string.c3_bongda_thang);
    }
    else if (betType == 2) {
      title = title + " " + activity.getString(R.string.c3_bongda_hoa);
    }
    else if (betType == 3) {
      title = title + tenkhach + " " + activity.getString(R.string.c3_bongda_thang);
    }

    ((TextView) layout.findViewById(R.id.tv1)).setText(title);

    // Attached last, after amountInput and payoutText are assigned, since the listener reads both.
    amountInput.setOnKeyListener(new BetKeyListener(this));

  }

  /**
   * Sets the content, makes the window background transparent and forces the window to w by h
   * pixels, then shows the dialog only while the owning activity is still alive; any exception
   * along the way is swallowed and the dialog is not shown.
   */
  public final void showSized(int w, int h) {
    try {
      // Must come before setContentView, because Android rejects feature requests once content has
      // been added.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      setContentView(layout);
      // The transparent drawable lets the layout's own background appear without the default
      // dialog frame.
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      // Copying the current attributes keeps every other window setting and changes only the width
      // and height.
      lp.copyFrom(getWindow().getAttributes());
      lp.width = w;
      lp.height = h;
      getWindow().setAttributes(lp);
      // Showing a dialog for a finishing activity fails on Android, so the dialog simply stays
      // hidden in that case.
      if (null != activity) {
        if (!activity.isFinishing()) {
          super.show();
        }
      }
    }
    catch (Exception e) {
    }
  }

}
