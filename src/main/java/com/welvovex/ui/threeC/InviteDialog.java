/*
 * Builds a dialog with a title, scrollable HTML content and three buttons from dialog_invite_3c.
 * The constructor forces the locale from LQ.languageCode, then inflates and sizes the views. It
 * also applies an asset font to every text view by recursion and restyles the dialog for
 * GameType.c3gold. Callers set texts and DialogClickListeners through the setters, then call
 * showWithSize, which attaches the view, sizes the window and shows it only while the owning
 * BaseGameActivity is not finishing.
 */
package com.welvovex.ui.threeC;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.listener.Dismissible;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.ui.dialogs.DialogClickListener;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.Locale;

public final class InviteDialog extends Dialog
  implements Dismissible
{
  /**
   * Stays null when the dialog is built from an Activity that is not a BaseGameActivity;
   * showWithSize then never shows the dialog.
   */
  private BaseGameActivity activity;
  private Button negativeButton;
  private Button neutralButton;
  private Button positiveButton;
  private LinearLayout root;
  private TextView contentText;
  private View contentView;
  private TextView titleText;

  public InviteDialog(Activity activity)
  {
    super(activity);
    // 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set in showWithSize.
    requestWindowFeature(1);
    if ((activity instanceof BaseGameActivity)) {
      this.activity = ((BaseGameActivity)activity);
    }
    LayoutInflater inflater = getLayoutInflater();

    Resources resources = activity.getResources();
    DisplayMetrics metrics = resources.getDisplayMetrics();
    Configuration configuration = resources.getConfiguration();
    // Both the activity's Resources configuration and the JVM default locale switch to the
    // lower-cased LQ.languageCode before inflation, so the layout's strings resolve in that
    // language.
    configuration.locale = new Locale(LQ.languageCode.toLowerCase());
    Locale.setDefault(new Locale(LQ.languageCode.toLowerCase()));
    resources.updateConfiguration(configuration, metrics);

    this.contentView = inflater.inflate(R.layout.dialog_invite_3c, null);
    this.root = ((LinearLayout)this.contentView.findViewById(R.id.root));

    this.positiveButton = ((Button)this.contentView.findViewById(R.id.positive_btn));
    this.negativeButton = ((Button)this.contentView.findViewById(R.id.negative_btn));
    this.neutralButton = ((Button)this.contentView.findViewById(R.id.neutral_btn));
    this.contentText = ((TextView)this.contentView.findViewById(R.id.content));
    this.contentText.setMovementMethod(new ScrollingMovementMethod());

    this.titleText = ((TextView)this.contentView.findViewById(R.id.title));

    // A twentieth of the screen height is divided as integers before boxing, so 1050 px gives 52,
    // not 52.5; MoneyFormat.scaleTextSize converts it, and the buttons use 1.5 less.
    int result = (int)MoneyFormat.scaleTextSize(GameManager.getCurrentActivity(), Float.valueOf(BaseGameActivity.displayMetrics.heightPixels / 20));

    this.contentText.setTextSize(result);
    this.negativeButton.setTextSize(result - 1.5F);
    this.positiveButton.setTextSize(result - 1.5F);
    this.neutralButton.setTextSize(result - 1.5F);
    BaseGameActivity.setViewHeightByHeight(this.contentView.findViewById(R.id.btngroup), 34);
    BaseGameActivity.setViewWidthByHeight(this.negativeButton, 100);
    BaseGameActivity.setViewWidthByHeight(this.positiveButton, 100);
    BaseGameActivity.setViewWidthByHeight(this.neutralButton, 100);

    // createFromAsset throws if the font asset is missing, which makes the constructor fail.
    Typeface fontType = Typeface.createFromAsset(activity.getAssets(), "fonts/NotoSansLao-Regular.ttf");
    // This runs before setContentView, so it walks contentView, which setContentView later
    // puts in the window.
    applyTypeface((ViewGroup) this.contentView, fontType, true);

    this.titleText.setVisibility(View.VISIBLE);
    this.titleText.setTextSize(BaseGameActivity.textScale + 1.0F);
    ((LinearLayout.LayoutParams)this.titleText.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(4);
    // c3gold swaps in its own backgrounds, white text and a larger title margin, overriding the
    // values set just above.
    if (LQ.serverType == GameType.c3gold) {
      this.root.setBackgroundResource(R.drawable.c3gold_bg_dialog);
      this.negativeButton.setBackgroundResource(R.drawable.c3gold_bg_button_ok);
      this.positiveButton.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
      this.neutralButton.setBackgroundResource(R.drawable.c3gold_bg_button_huy);
      this.titleText.setTextColor(Color.parseColor("#ffffff"));
      this.contentText.setTextColor(Color.parseColor("#ffffff"));
      ((LinearLayout.LayoutParams)this.titleText.getLayoutParams()).topMargin = BaseGameActivity.scaleHeight(8);
    }
  }
  
  /**
   * Walks the view tree depth-first. TextViews, Buttons included since they extend TextView, get
   * the typeface directly, and nested groups recurse. Any other view gets it through a public
   * setTypeface(Typeface) found by reflection, with exceptions swallowed. A null group or typeface
   * ends the walk.
   */
  private void applyTypeface(ViewGroup _containerView, Typeface _typeface,boolean _skipErrors) // recursive, so all children get the typeface too
  {
    if(_containerView==null || _typeface == null) return; //Nothing to do

    final int sz = _containerView.getChildCount();
    for (int i = 0; i<sz; ++i)
    {
        View v = _containerView.getChildAt(i);

        if (v instanceof TextView) ((TextView)v).setTypeface(_typeface);
        else if(v instanceof ViewGroup) applyTypeface((ViewGroup)v, _typeface, true);  // recursive call
        else  // other views: try a setTypeface method by reflection
        {
            try {
                v.getClass().getMethod("setTypeface", Typeface.class).invoke(v, _typeface);
            } catch (Exception e) {
            }
        }
    }
}

  public final void showWithSize(int width, int height)
  {
    try {
      // The view is attached here rather than in the constructor; the setters work either way
      // because they edit the same view objects.
      setContentView(this.contentView);
      getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Copying the current attributes keeps the window's other settings and overrides only the
      // width and height, in pixels.
      WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
      lp.copyFrom(getWindow().getAttributes());
      lp.width = width;
      lp.height = height;
      getWindow().setAttributes(lp);
      // Showing on a finishing activity fails with a window token error, so the dialog is skipped
      // in that case and when activity is null; any exception is printed, not thrown.
      if ((this.activity != null) && (!this.activity.isFinishing()))
        super.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void setPositiveClickListener(DialogClickListener listener) {
    this.positiveButton.setOnClickListener(listener);
  }

  public final void setContentText(String text) {
    // The text is parsed as HTML, so tags such as <b> render and a literal < must be escaped.
    this.contentText.setText(Html.fromHtml(text));
  }

  public final void setNegativeClickListener(DialogClickListener listener) {
    this.negativeButton.setOnClickListener(listener);
  }

  public final void setNeutralText(String text) {
    this.neutralButton.setText(text);
  }

  public final void setNeutralClickListener(DialogClickListener listener) {
    this.neutralButton.setOnClickListener(listener);
  }

  public final void setPositiveText(String text) {
    this.positiveButton.setText(text);
  }

  public final void setNegativeText(String text) {
    this.negativeButton.setText(text);
  }
}
