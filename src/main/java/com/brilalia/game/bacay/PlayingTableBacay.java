/*
 * Runs the on-screen table for a three-card game: server events come in through handleTableEvent,
 * which changes the shared BacayTableManager singleton and then redraws nine player slots, their
 * card views, bubbles and buttons. Most events end with refreshPlayers. It first hides everything,
 * then maps each player from the manager's list onto a screen slot and shows what the current
 * TableState allows. Seat mapping rotates server indices by GameManager.gameStateG unless the user
 * is waiting to join, and every handler that touches a seat applies the same rotation. Timed work
 * (countdown, deal animations, result display, bubble hiding) is posted on uiHandler, so
 * resetTable, a kick and onDestroy cancel the pending runnables they hold.
 */
package com.brilalia.game.bacay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.logging.Logger;
import com.welvovex.game.CreateTableDialog;
import com.welvovex.ui.langquat.YanivPreferencesScreen;
import com.zenvevan.Card2;
import com.zenvevan.ChatBaseActivity;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.zenvevan.InviteDialog;
import com.zenvevan.LQ;
import com.brilalia.ui.dialogs.CircleProgressView;
import com.brilalia.ui.dialogs.MessageDialog;
import com.brilalia.util.CardDealer;
import com.brilalia.util.Message2;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields below hold view references indexed by screen slot 0..8, not by server seat, so any server
 * index must be rotated through the same formula before it is used as an array index here.
 */
public class PlayingTableBacay extends ChatBaseActivity {

  /** The UI Handler thread to deal with ui-task. */
  Handler uiHandler = new Handler(new TableMessageHandler(this, this));

  /** Card views of every seat, three cards each. */
  ImageView[][] cardViews = new ImageView[9][3];

  /** Card back views of the other players. */
  ImageView[] cardBackViews = new ImageView[9];

  /**
   * Container view per screen slot; it holds the avatar, name, coin text, stake text, emoticon and
   * ready icon that the handlers look up with findViewById on demand.
   */
  RelativeLayout[] playerSlots = new RelativeLayout[9];

  /**
   * Ready badge per slot, looked up inside each playerSlots entry in onCreate, so it is only valid
   * after playerSlots is filled.
   */
  ImageView[] readyIcons = new ImageView[9];

  /**
   * Per-slot flag set when that slot's cards have been turned face up; refreshPlayers reads it in
   * State3 to choose between face cards and the card back, and slot 0's flag gates the take and
   * flip buttons.
   */
  boolean[] revealed = new boolean[9];

  /**
   * Action buttons whose enabled state and background are always set together through
   * setButtonActive.
   */
  Button takeButton, flipButton;
  private Button betButton;
  Button readyButton, startButton;

  ImageButton leaveButton;
  private ImageButton settingButton;

  /**
   * Deck image used as the start point of the deal animations; its on-screen location is read just
   * before each deal.
   */
  ImageView deckView;

  TextView[] resultMarkViews = new TextView[9];

  /**
   * Static, so the count is shared by every instance of this activity; the cb and lc events set it
   * back to 0, and refreshPlayers enables the take button only while it is below 3.
   */
  static int revealCount = 0;
  /**
   * Speech bubble per slot, used for chat text and bet notices; each is hidden again by a
   * LabelHider posted after a few seconds.
   */
  TextView[] chatBubbles = new TextView[9];

  /**
   * Re-looked-up by id each time it is used, so it is safe to read only after showProgress or the
   * finish event has assigned it.
   */
  RelativeLayout progressRegion = null;

  /**
   * Created once on the first showProgress call and then reused; its size comes from the progress
   * region height at that first call.
   */
  private CircleProgressView countdownView;

  TextView countdownText;
  TextView gameStateView;
  private TextView tableInfoView;
  private TextView statusMessageView;

  Typeface boldFont;
  Typeface brushFont;

  /** Countdown task to start a new game. */
  CountdownTimer countdownTask;

  /**
   * The one message dialog shown at a time (kick notice or border bet offer); dismissAlert and
   * onPause close it if it is showing.
   */
  MessageDialog alertDialog = null;

  /**
   * Variables for Game funtionalities.
   */
  public int stake;
  /**
   * Room number shown in the table info text; setupTable sets it and updateSettings reuses it.
   */
  public int roomNumber;
  /**
   * One of BacayTableManager.MODE_FIRST, MODE_SECOND, or any other value, which the label code
   * treats as the third mode.
   */
  int gameMode;
  /**
   * Display name of the player named in the last cn event; refreshPlayers paints that player
   * yellow in State2 and keeps the bet button off for the local user while it is this name.
   */
  String currentSpeaker = "";
  /**
   * Used only in the settings-change log line.
   */
  private String tableName;
  /**
   * Lower bound passed to CreateTableDialog; set by setupTable and updateSettings.
   */
  private int minBet;
  /**
   * Upper bound passed to CreateTableDialog; setupTable derives it as stake times the pot
   * multiplier.
   */
  private int maxPot;

  /**
   * Dismissed in onPause if showing; nothing in this class assigns it.
   */
  Dialog pauseDialog;

  /** After finish task, wait for user to start a new game. */
  Runnable afterFinishRunnable;

  /**
   * Make a seeker to set waiting when starting new game. wait until the time is
   * end or reset to reset a new run time.
   */
  private void goToGame(int time) {
    // Apply time.
    countdownText.setText(String.valueOf(time));
    // The text shows the whole-second start value; CountdownTimer gets only the absolute end time
    // and handles the ticking.
    countdownText.setVisibility(View.VISIBLE);

    // End time in epoch milliseconds, e.g. time 20 adds 20000 ms to now; time * 1000 is int math,
    // which holds for any countdown shorter than about 24 days.
    long afterTs = System.currentTimeMillis() + (time * 1000);
    Logger.log(3, "COUNTDOWN", "CALLED");
    // A fresh task is made on each call, so countdownTask only refers to the latest one;
    // resetTable and refreshPlayers cancel through this field.
    countdownTask = new CountdownTimer(this, afterTs, uiHandler);
    uiHandler.post(countdownTask);
  }

  /** Set progress bar showing the start counter */
  private void showProgress(long durationMs) {
    // Integer division drops the remainder, so 20000 ms gives 20 seconds and 1500 ms gives 1.
    long durationSecond = durationMs / 1000;

    progressRegion =
        (RelativeLayout) this.findViewById(R.id.progressBarRegion);
    // Clearing the region detaches the reused countdownView from its last parent; Android throws
    // if addView is given a view that still has a parent.
    progressRegion.removeAllViews();

    // Reuse the progress view

    if (countdownView == null) {
      // Built only on the first call, with the region height at that moment as its size.
      countdownView =
          new CircleProgressView(this, durationSecond,
              progressRegion.getHeight());
    }

    progressRegion.addView(countdownView);

    // The new duration is applied before stop and start, so the restarted circle counts the
    // current duration, not the one it was built with.
    countdownView.setDurationSeconds(durationSecond);
    countdownView.stop();
    countdownView.start();

    return;
  }

  /**
   * Pairs the blue background with an enabled button and the plain background with a disabled one,
   * so look and clickability always match.
   */
  private static void setButtonActive(Button btn, boolean active) {
    if (active) {
      btn.setBackgroundResource(R.drawable.bg_button_bluestyle);
    } else {
      btn.setBackgroundResource(R.drawable.btn_bg_2);
    }
    btn.setEnabled(active);
  }

  // The countdown always starts from 15 seconds here.
  static void startCountdown(PlayingTableBacay table, int seconds) {
    // The seconds argument is not read.
    table.goToGame(15);
  }

  static void startProgress(PlayingTableBacay table, long durationMs) {
    // Static bridge so helper classes holding a table reference can start the progress circle.
    table.showProgress(durationMs);
  }

  // Always deactivates the button.
  static void disableButton(PlayingTableBacay table, Button btn, boolean active) {
    // Static bridge used by helper classes; the active argument is not read.
    setButtonActive(btn, false);
  }

  /** Dispatch a table event received from the server. */
  static void handleTableEvent(PlayingTableBacay table, Message2 event)
      throws JSONException {
    // Commands are compared case-insensitively in a fixed chain; the first match wins and unknown
    // commands fall through with no effect.
    String command = event.getCommand();
    // An empty command is treated as a plain request to redraw the players.
    if (command.equalsIgnoreCase("")) {
      table.refreshPlayers();
    } else if (command.equalsIgnoreCase("showmsg")) {
      // The data object is cast to CharSequence, so a showmsg payload must be text.
      Toast.makeText(table, (CharSequence) event.getData(), Toast.LENGTH_SHORT).show();
    } else if (command.equalsIgnoreCase("jtable")) {
      // The knock sound plays only when the player count is exactly 2 after the join, e.g. when a
      // second player sits at an empty table.
      if (BacayTableManager.getInstance().players.size() == 2) {
        SoundPlayer.play(table, R.raw.knock);
      }
      // A join is drawn at once only while the table is in State0; during play the new player
      // appears at the next refresh.
      if (BacayTableManager.getInstance().isState(TableState.State0)) {
        table.refreshPlayers();
      }
    } else if (command.equalsIgnoreCase("stable")) {
      // A stable event clears pending timers and dialogs, then restarts a 20-second countdown
      // before redrawing.
      table.resetTable();
      table.goToGame(20);
      table.refreshPlayers();
    } else if (command.equalsIgnoreCase("rtable")) {
      // Outside State0 only the user's own ready event has a visible effect: the ready button is
      // hidden.
      if (BacayTableManager.getInstance().isState(TableState.State0)) {
        table.refreshPlayers();
      } else if (event.getSender().equalsIgnoreCase(
          GameManager.getInstance().getDisplayName())) {
        table.readyButton.setVisibility(View.INVISIBLE);
      }
    } else if (command.equalsIgnoreCase("schat")) {
      // The data is cast to String, so an schat payload must be text.
      table.appendChatMessage("  ► " + event.getSender() + ": "
          + (String) event.getData() + "\n");
    } else if (command.equalsIgnoreCase("chattable")) {
      // Bubble plus log line; see showChatMessage.
      table.showChatMessage(event.getSender(), event.getData().toString());
    } else if (command.equalsIgnoreCase("chattable-emo")) {
      // Payload keys: T is the emoticon code, Name is who sent it and NName is whose slot shows
      // it.
      JSONObject emo = (JSONObject) event.getData();
      String emoCode = emo.getString("T");
      String senderName = emo.getString("Name");
      String targetName = emo.getString("NName");
      // Everything from index 2 of the code is parsed as the index; a code shorter than 2
      // characters or with non-digits after that point throws a runtime exception out of this
      // method.
      int emoIndex = Integer.valueOf(emoCode.substring(2, emoCode.length()));
      int seat = BacayTableManager.getInstance().indexOfPlayer(targetName);
      int size = BacayTableManager.getInstance().players.size();
      // Same rotation as everywhere else, e.g. seat 1 with 4 players and gameStateG 2 gives (1 + 4
      // - 2) % 4 = 3.
      int slot =
          table.needsSeatOffset() ? (seat + size - GameManager.gameStateG) % size
              : seat;
      ImageView emoView =
          (ImageView) table.playerSlots[slot].findViewById(R.id.emoticon);
      // Both the default and the index-7 case set the same drawable.
      emoView.setBackgroundResource(R.drawable.emo_laugh);
      if (emoIndex == 7) {
        emoView.setBackgroundResource(R.drawable.emo_laugh);
      }
      // The view is made visible before the animation starts so the first frame is drawn.
      emoView.setVisibility(View.VISIBLE);
      // The cast needs emo_laugh to be an animation-list drawable. The AnimationStopper posted below
      // hides it after 4 seconds.
      AnimationDrawable animation = (AnimationDrawable) emoView.getBackground();
      animation.start();
      // The stopper gets both the drawable and the view so it can stop the frames and hide the
      // emoticon together.
      table.uiHandler.postDelayed(new AnimationStopper(table, animation, emoView),
          4000L);
      // Sending an emoticon to oneself shows the animation but adds no chat line.
      if (!senderName.equalsIgnoreCase(targetName)) {
        table.appendChatMessage("  ► " + senderName + " gửi " + targetName + "\n");
      }
    } else if (command.equalsIgnoreCase("am")) {
      // Only the user who received the gift gets the chat line; the coin update below runs for any
      // seated receiver.
      if (GameManager.getInstance().getDisplayName()
          .equalsIgnoreCase(event.getSender())) {
        table.appendChatMessage("  ► " + event.getSender()
            + " được Server gửi tặng "
            + MoneyFormat.format(((Integer) event.getData()).intValue())
            + LQ.getBrandName() + " \n");
      }
      // indexOfPlayer returns a negative value for a name not at the table, and the early return
      // keeps it from indexing the arrays.
      int seat = BacayTableManager.getInstance().indexOfPlayer(event.getSender());
      if (seat < 0) {
        return;
      }
      int size = BacayTableManager.getInstance().players.size();
      int slot =
          table.needsSeatOffset() ? (seat + size - GameManager.gameStateG) % size
              : seat;
      TextView coinsView =
          (TextView) table.playerSlots[slot].findViewById(R.id.txtproInformation);
      // New balance is the stored coins plus the gift, e.g. 1000 + 500 = 1500; the model is
      // updated first and then the slot's coin text.
      int coins =
          BacayTableManager.getInstance().players.get(seat).getCoins()
              + ((Integer) event.getData()).intValue();
      BacayTableManager.getInstance().players.get(seat).setCoins(coins);
      coinsView.setText(MoneyFormat.format(coins));
    } else if (command.equalsIgnoreCase("finish")) {
      // Finish ends the round: sound, close any dialog, clear round data, then show every hand in
      // cardSets face up with its score.
      SoundPlayer.play(table, R.raw.finished);
      table.dismissAlert();
      // Round data is cleared before the result list is read. The TableEventHandler entries in cardSets
      // are still shown below.
      BacayTableManager.getInstance().resetRound();
      // Starts at 1 because slot 0 has no card-back view; cardBackViews[0] is never assigned in
      // onCreate.
      for (int i = 1; i < 9; i++) {
        table.cardBackViews[i].setVisibility(View.INVISIBLE);
      }
      // Take and flip are switched off so no reveal can be sent after the round ended.
      setButtonActive(table.takeButton, false);
      setButtonActive(table.flipButton, false);
      // The progress circle is removed by clearing its region; the view itself is kept for reuse.
      table.progressRegion =
          (RelativeLayout) table.findViewById(R.id.progressBarRegion);
      table.progressRegion.removeAllViews();
      table.gameStateView.setText("Kết thúc ván");
      table.gameStateView.setVisibility(View.VISIBLE);
      // Each entry carries a seat id and three card indices decoded with Card2.fromIndexNineDeck.
      for (TableEventHandler result : (ArrayList<TableEventHandler>) BacayTableManager
          .getInstance().cardSets) {
        for (int i = 0; i < 3; i++) {
          Card2 card = Card2.fromIndexNineDeck(result.cards[i]);
          // result.seatId is used directly as a screen slot, with no offset applied.
          table.cardViews[result.seatId][i].setImageResource(card.getImageId());
        }
        // Card2.handPoints turns the three indices into the shown score; the result text is the
        // number followed by a points word.
        int score = Card2.handPoints(result.cards);
        table.resultMarkViews[result.seatId].setText(String.valueOf(score) + " điểm");
        // Marking the slot revealed lets a later refreshPlayers in State3 keep these cards face
        // up.
        table.revealed[result.seatId] = true;
        for (ImageView cardView : table.cardViews[result.seatId]) {
          cardView.setVisibility(View.VISIBLE);
        }
        table.resultMarkViews[result.seatId].setVisibility(View.VISIBLE);
      }
      // Results stay on screen for 4 seconds. After 9 seconds TableResetter runs, unless
      // resetTable or a kick cancels it first.
      table.uiHandler.postDelayed(new ResultUpdater(table), 4000L);
      table.afterFinishRunnable = new TableResetter(table);
      table.uiHandler.postDelayed(table.afterFinishRunnable, 9000L);
      // The VIP prompt is skipped while the user only waits to join.
      if (!GameManager.waitingForWakeup) {
        GameManager.checkVipPrompt();
      }
      return;
    } else if (command.equalsIgnoreCase("cctable")) {
      // No action for this event.
    } else if (command.equalsIgnoreCase("ltable")) {
      // The data is unboxed, so a missing value throws NullPointerException; reason 1 leaves the
      // table, reason 2 is a kick for lack of coins and any other reason is someone else leaving.
      int reason = (Integer) event.getData();
      // Clearing the current table name before finish keeps the manager from still pointing at
      // this table once the activity is gone.
      if (reason == 1) {
        GameManager.getInstance().setCurrentTable("");
        table.finish();
      } else if (reason == 2) {
        // The pending reset is cancelled first so it cannot redraw the table under the kick
        // dialog.
        if (table.afterFinishRunnable != null) {
          table.uiHandler.removeCallbacks(table.afterFinishRunnable);
        }
        // The dialog has only a positive button and cannot be cancelled, so the user must press
        // it, which runs ExitClickListener.
        table.alertDialog = new MessageDialog(table);
        table.alertDialog.setMessage("Bạn bị đẩy ra khỏi phòng không còn đủ "
            + LQ.getBrandName() + " chơi tiếp");
        table.alertDialog.hideNegativeButton();
        table.alertDialog.setPositiveText("Đồng ý");
        table.alertDialog.setPositiveListener(new ExitClickListener(table,
            table.alertDialog));
        table.alertDialog.setCancelable(false);
        table.alertDialog.setCanceledOnTouchOutside(false);
        table.alertDialog.showWithRatio(0.95F, 0.3F);
      } else if (BacayTableManager.getInstance().getState() == TableState.State0) {
        table.refreshPlayers();
      }
    } else if (command.equalsIgnoreCase("cc")) {
      // cc deals one card per listed player, shown in the middle card view of that player's slot.
      Logger.log(3, "Ba cay", "BAT DAU CHOI CHUONG");
      // Reset first so a pending finish reset or countdown cannot fire during the deal.
      table.resetTable();
      JSONArray dealt = (JSONArray) event.getData();
      // One animation target per entry in the server list, in list order.
      ImageView[] targets = new ImageView[dealt.length()];
      for (int i = 0; i < dealt.length(); i++) {
        try {
          JSONObject entry = (JSONObject) dealt.get(i);
          // Each entry is an object with c, the card index, and N, the player name.
          int cardId = entry.getInt("c");
          String name = entry.getString("N");
          int seat = BacayTableManager.getInstance().indexOfPlayer(name);
          int size = BacayTableManager.getInstance().players.size();
          if (table.needsSeatOffset()) {
            seat = (seat + size - GameManager.gameStateG) % size;
          }
          // The face image is set before the animation, so the card shows its value as soon as it
          // lands.
          table.cardViews[seat][1].setImageResource(Card2.fromIndexNineDeck(cardId)
              .getImageId());
          targets[i] = table.cardViews[seat][1];
        } catch (JSONException e) {
          // A bad entry is logged and skipped, which leaves its place in targets null.
          e.printStackTrace();
        }
      }
      // The deck's screen position is the animation start point, read now because layout may have
      // moved it.
      int[] deckLocation = new int[2];
      table.deckView.getLocationOnScreen(deckLocation);
      // Cards fly one after another with a 150 ms step.
      CardDealer.getInstance().animateViews(table.deckView, targets, table, 0,
          deckLocation, 150);
      // Timeout10sTask runs 2 seconds later, after the deal has had time to finish.
      table.uiHandler.postDelayed(new Timeout10sTask(table), 2000L);
      table.refreshPlayers();
      return;
    } else if (command.equalsIgnoreCase("cn")) {
      // cn starts a new round: everything is cleared, every revealed flag goes false, and three
      // cards are dealt to each seated player.
      table.resetTable();
      for (int i = 0; i < table.revealed.length; i++) {
        table.revealed[i] = false;
      }
      // The toast appears only when the named player differs from the last one, so a repeat does
      // not show it again.
      if (!table.currentSpeaker.equalsIgnoreCase(event.getSender())) {
        table.currentSpeaker = event.getSender();
        Toast.makeText(table, table.currentSpeaker + " cầm chương",
            Toast.LENGTH_SHORT).show();
      }
      table.refreshPlayers();
      int size = BacayTableManager.getInstance().players.size();
      // Targets are ordered card by card: index j * size + i is card j of slot i, so with 3
      // players indices 0..2 are everyone's first card and 3..5 the second.
      ImageView[] targets = new ImageView[size * 3];
      int[] images = new int[size * 3];
      for (int i = 0; i < size; i++) {
        for (int j = 0; j < 3; j++) {
          // Slot 0 receives its own three card views with -1 instead of a drawable id; other slots
          // share one back view that goes through b1card, b2card and b3card as their cards arrive.
          if (i == 0) {
            targets[j * size + i] = table.cardViews[i][j];
            images[j * size + i] = -1;
          } else {
            targets[j * size + i] = table.cardBackViews[i];
            if (j == 0) {
              images[j * size + i] = R.drawable.b1card;
            } else if (j == 1) {
              images[j * size + i] = R.drawable.b2card;
            } else if (j == 2) {
              images[j * size + i] = R.drawable.b3card;
            }
          }
        }
      }
      // The deck is made visible at its current position so the animation has a visible source.
      int[] deckLocation = new int[2];
      table.deckView.getLocationOnScreen(deckLocation);
      table.deckView.setVisibility(View.VISIBLE);
      CardDealer.getInstance().animateImages(table.deckView, targets, table, 0,
          deckLocation, 150, images);
      // Timeout20sTask is posted 2.5 seconds after the deal starts.
      table.uiHandler.postDelayed(new Timeout20sTask(table), 2500L);
      return;
    } else if (command.equalsIgnoreCase("dc")) {
      // No action for this event.
    } else if (command.equalsIgnoreCase("pm")) {
      // pm is another player's bet: the amount goes into the slot's stake text and a bubble that
      // LabelHider hides after 3 seconds.
      int size = BacayTableManager.getInstance().players.size();
      int seat = BacayTableManager.getInstance().indexOfPlayer(event.getSender());
      // The rotated seat is used for both the stake view and the bubble, so both show on the same
      // slot.
      if (table.needsSeatOffset()) {
        seat = (seat + size - GameManager.gameStateG) % size;
      }
      ((TextView) table.playerSlots[seat].findViewById(R.id.tienCuoc))
          .setText(String.valueOf((Integer) event.getData()));
      table.chatBubbles[seat].setText("Cược "
          + MoneyFormat.format(((Integer) event.getData()).intValue())
          + LQ.getBrandName());
      table.chatBubbles[seat].setVisibility(View.VISIBLE);
      table.uiHandler.postDelayed(new LabelHider(table, table.chatBubbles[seat]),
          3000L);
    } else if (command.equalsIgnoreCase("pb")) {
      // pb is a border bet offer from another player; the dialog lets the user accept or decline
      // it.
      String sender = event.getSender();
      JSONObject data = (JSONObject) event.getData();
      try {
        int amount = data.getInt("M");
        // Replaces any earlier alertDialog reference, so dismissAlert only reaches the newest
        // dialog.
        table.alertDialog = new MessageDialog(table);
        table.alertDialog.setMessage(sender + " đề nghị cược biên giới "
            + MoneyFormat.format(amount) + LQ.getBrandName());
        table.alertDialog.setPositiveText("ĐỒNG Ý");
        // The sender and amount go into the accept listener so it can answer the right player with
        // the offered sum.
        table.alertDialog.setPositiveListener(new BorderDialogListener(table,
            table.alertDialog, sender, amount));
        table.alertDialog.setNegativeText("KHÔNG");
        table.alertDialog.setNegativeListener(new CancelClickListener(table,
            table.alertDialog));
        // A touch outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        table.alertDialog.setCanceledOnTouchOutside(false);
        table.alertDialog.showWithRatio(0.95F, 0.3F);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (command.equalsIgnoreCase("fb")) {
      String sender = event.getSender();
      JSONObject data = (JSONObject) event.getData();
      try {
        // The accept flag is read under the key given by the R.string.dialog_ok text, so that key
        // has to match the server's field name.
        boolean accepted = data.getBoolean(table.getString(R.string.dialog_ok));
        int amount = data.getInt("M");
        if (accepted) {
          String note = "Đánh biên giới với " + sender + " "
              + MoneyFormat.format(amount) + " AG\n";
          table.appendChatMessage("  ► " + note);
          table.showChatMessage(GameManager.getInstance().getDisplayName(),
              "Đánh biên giới với " + sender + " "
                  + MoneyFormat.format(amount) + LQ.getBrandName());
          // An accepted border bet adds the sender to pendingPlayers; a rejected one only shows a
          // toast.
          BacayTableManager.getInstance().pendingPlayers.add(sender);
        } else {
          Toast.makeText(table,
              "bạn hoặc " + sender + " không đủ " + LQ.getBrandName()
                  + " để đánh biên giới", Toast.LENGTH_SHORT).show();
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (command.equalsIgnoreCase("pk")) {
      // pk: N backs NN's hand with amount M; the chat line and bubble show for every player.
      JSONObject data = (JSONObject) event.getData();
      try {
        String targetName = data.getString("NN");
        String senderName = data.getString("N");
        int amount = data.getInt("M");
        String note = senderName + " Ké cửa " + targetName + " " + amount + " AG\n";
        // Only when the user is the one backing is the target added to readyPlayers.
        if (senderName.equalsIgnoreCase(GameManager.getInstance().getDisplayName())) {
          BacayTableManager.getInstance().readyPlayers.add(targetName);
        }
        table.appendChatMessage("  ► " + note);
        table.showChatMessage(senderName, "Ké cửa " + targetName + " "
            + MoneyFormat.format(amount) + LQ.getBrandName());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (command.equalsIgnoreCase("cb")) {
      // cb opens a 20-second phase: close any dialog, reset the shared reveal counter, run the
      // progress circle, redraw.
      table.dismissAlert();
      revealCount = 0;
      table.showProgress(20000L);
      table.refreshPlayers();
    } else if (command.equalsIgnoreCase("lc")) {
      // lc deals a fresh hand: the table is reset, leave and start are hidden, and every slot's
      // cards, badges and scores are cleared before the animation.
      table.resetTable();
      table.leaveButton.setVisibility(View.INVISIBLE);
      table.startButton.setVisibility(View.INVISIBLE);
      revealCount = 0;
      // revealed.length is 9, so all slots are cleared, including ones with no player.
      for (int i = 0; i < table.revealed.length; i++) {
        table.revealed[i] = false;
        table.readyIcons[i].setVisibility(View.INVISIBLE);
        if (i != 0) {
          table.cardBackViews[i].setVisibility(View.INVISIBLE);
        }
        for (ImageView cardView : table.cardViews[i]) {
          cardView.setVisibility(View.INVISIBLE);
        }
        table.resultMarkViews[i].setVisibility(View.INVISIBLE);
      }
      // Slot 0's card views are reset to the card back image so the face images of the last hand
      // do not show while dealing.
      for (ImageView cardView : table.cardViews[0]) {
        cardView.setImageResource(LQ.getCardDrawableId());
        cardView.setVisibility(View.INVISIBLE);
      }
      int size = BacayTableManager.getInstance().players.size();
      // Same card-by-card target order and image rule as the cn deal, with a 100 ms step here
      // instead of 150.
      ImageView[] targets = new ImageView[size * 3];
      int[] images = new int[size * 3];
      for (int i = 0; i < size; i++) {
        for (int j = 0; j < 3; j++) {
          if (i == 0) {
            targets[j * size + i] = table.cardViews[i][j];
            images[j * size + i] = -1;
          } else {
            targets[j * size + i] = table.cardBackViews[i];
            if (j == 0) {
              images[j * size + i] = R.drawable.b1card;
            } else if (j == 1) {
              images[j * size + i] = R.drawable.b2card;
            } else if (j == 2) {
              images[j * size + i] = R.drawable.b3card;
            }
          }
        }
      }
      int[] deckLocation = new int[2];
      table.deckView.getLocationOnScreen(deckLocation);
      table.deckView.setVisibility(View.VISIBLE);
      CardDealer.getInstance().animateImages(table.deckView, targets, table, 0,
          deckLocation, 100, images);
      // Timeout30sTask runs 2.5 seconds after dealing starts.
      table.uiHandler.postDelayed(new Timeout30sTask(table), 2500L);
      // The refresh waits for the whole animation: with 4 players there are 12 targets, so 12 *
      // 100 = 1200 ms, matching the 100 ms step.
      table.uiHandler.postDelayed(new RefreshTask(table),
          targets.length * 100);
      return;
    } else if (command.equalsIgnoreCase("lb")) {
      // lb reveals one player's three cards, given as an int array of nine-deck indices.
      String sender = event.getSender();
      int[] cards = (int[]) event.getData();
      int size = BacayTableManager.getInstance().players.size();
      int seat = BacayTableManager.getInstance().indexOfPlayer(sender);
      if (table.needsSeatOffset()) {
        seat = (seat + size - GameManager.gameStateG) % size;
      }
      // The model hand is updated along with the views so later code reads the revealed cards.
      BacayTable player = BacayTableManager.getInstance().findPlayer(sender);
      for (int cardIndex = 0; cardIndex < 3; cardIndex++) {
        try {
          // Each card is handled in its own try block, so one failing card does not stop the other
          // two.
          player.cards[cardIndex] = Card2.fromIndexNineDeck(cards[cardIndex]);
          table.cardViews[seat][cardIndex].setImageResource(player.cards[cardIndex]
              .getImageId());
        } catch (Exception e) {
          // Report the failure to the support account.
          String report = "user: " + GameManager.getInstance().getUsername() + "\n";
          // The report lists the username and both array lengths to show which side was short.
          report = report + "BA CÂY Lỗi \"lb\" NullPointer\n";
          report = report + "pl.baitrentay.size = " + player.cards.length + "\n";
          report = report + "arrcards.size = " + cards.length + "\n";
          GameManager.getInstance();
          GameManager.sendMail("support_inbox01", report);
        }
      }
      // The score comes from the raw indices, so it is shown even if the card views failed.
      int score = Card2.handPoints(cards);
      table.resultMarkViews[seat].setText(String.valueOf(score) + " điểm");
      // Marking the slot revealed before refreshPlayers is what makes State3 show its face cards
      // and score.
      table.revealed[seat] = true;
      table.refreshPlayers();
      return;
    } else if (command.equalsIgnoreCase("setting")) {
      // setting clears every ready flag, since changed rules need players to confirm again.
      int size = BacayTableManager.getInstance().players.size();
      for (int i = 0; i < BacayTableManager.getInstance().players.size(); i++) {
        // Each player's model flag and ready badge are cleared together, with the badge index
        // rotated like every other slot lookup.
        BacayTableManager.instance.players.get(i).setReady(false);
        int slot =
            table.needsSeatOffset() ? (i + size - GameManager.gameStateG) % size
                : i;
        table.readyIcons[slot].setVisibility(View.INVISIBLE);
      }
      // When the manager is not loaded the user has to press ready again, with a 20-second
      // countdown as the limit.
      if (!BacayTableManager.getInstance().loaded) {
        table.readyButton.setVisibility(View.VISIBLE);
        table.goToGame(20);
      }
      table.startButton.setVisibility(View.INVISIBLE);
      return;
    }
  }

  /**
   * Static bridge so helper classes can show a chat message.
   */
  static void showChat(PlayingTableBacay table, String sender, String message) {
    table.showChatMessage(sender, message);
  }

  /** Show chat message as thought bubble above player's view. */
  private void showChatMessage(String sender, String message) {
    // A sender not at the table gets no bubble, but the message still goes to the chat log.
    int playerPos = BacayTableManager.getInstance().indexOfPlayer(sender);

    if (playerPos >= 0) {
      int numTable = BacayTableManager.getInstance().players.size();

      if (needsSeatOffset()) {
        playerPos =
            (playerPos + numTable - GameManager.gameStateG) % numTable;
      }

      // The bubble keeps the last message only; the 32-character length filter set in onCreate
      // also cuts longer text shown here.
      chatBubbles[playerPos].setText(message);
      chatBubbles[playerPos].setVisibility(View.VISIBLE);

      // Set time out to unset
      uiHandler.postDelayed(new LabelHider(this, chatBubbles[playerPos]),
          5000L);
    }

    // Then  show chat message.
    appendChatMessage("  ► [" + sender + "]: " + message + "\n");
  }

  /** Open the settings screen. */
  static void openSettings(PlayingTableBacay table) {
    // The settings screen gets two flags: whether logout is offered and whether table settings are
    // shown.
    Intent intent = new Intent(table, YanivPreferencesScreen.class);
    boolean canLogout;
    // Logout is allowed in State0, State4, State5 and StateUnknown, and always while the user only
    // waits to join.
    switch (BacayTableManager.getInstance().getState()) {
      case State0:
      case State4:
      case State5:
      case StateUnknown:
        canLogout = true;
        break;
      default:
        canLogout = false;
        break;
    }
    intent.putExtra("canLogout", GameManager.waitingForWakeup ? true : canLogout);
    TableState state = BacayTableManager.getInstance().getState();
    // Table settings are offered only when the manager is loaded and the table is in one of those
    // same four states.
    if (BacayTableManager.getInstance().loaded
        && (state == TableState.State0 || state == TableState.State4
            || state == TableState.State5 || state == TableState.StateUnknown)) {
      intent.putExtra("setting_visible", true);
    }
    table.startActivity(intent);
  }

  /**
   * Seat indices are rotated by GameManager.gameStateG only while the player is not waiting to
   * join. While waiting, server order is shown unchanged.
   */
  final boolean needsSeatOffset() {
    // Returns true whenever waitingForWakeup is false.
    return !(GameManager.waitingForWakeup);
  }

  /**
   * All nine slots get a click listener, including empty ones, because slots are shown and hidden
   * instead of added and removed.
   */
  private void setPlayerClickListeners() {
    for (int i = 0; i < 9; i++) {
      playerSlots[i].setOnClickListener(new PlayerClickListener(this));
    }
  }

  /**
   * Called before each new phase so timers from the last phase cannot fire into it: the finish
   * reset, the start countdown and any open dialog are all stopped here.
   */
  final void resetTable() {
    if (afterFinishRunnable != null) {
      Logger.log(4, "PLAYING TABLE", "CANCEL AFTERFINISH");
      uiHandler.removeCallbacks(afterFinishRunnable);
    }

    // setTextAppearance can reset the typeface from the style, so the brush font is applied after
    // it each time.
    for (TextView notice : resultMarkViews) {
      notice.setTextAppearance(getApplicationContext(),
          R.style.ResultMarkText);
      notice.setTypeface(brushFont);
    }

    if (countdownTask != null) {
      countdownTask.cancel();
    }

    dismissAlert();
  }

  /**
   * Checks isShowing so a closed dialog is not dismissed again.
   */
  final void dismissAlert() {
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
  }

  @Override
  public final Handler getHandler() {
    // Base-class code gets the same handler that table events and timers use.
    return uiHandler;
  }

  /** Use when settings of table is changed by player */
	public final void updateSettings(int stake, int minCoin, int maxCoin, int type) {
		// changeMsg is filled only when the stake changed; that decides whether the mode label
		// below starts with an " & " joiner.
		String changeMsg = "";
		if (this.stake != stake) {
			changeMsg = "Mức cược mới: " + stake;
		}
		// All four values are stored before the labels are built, so the info text and quick chat
		// button see the new stake.
		this.stake = stake;
		this.minBet = minCoin;
		this.maxPot = maxCoin;
		this.gameMode = type;
		Logger.log(3, "CHANGE TABLE PROPS", tableName + " " + stake + " " + roomNumber + " ");

		String modeString = "";

		// Example: stake 1000 changed to 2000 with MODE_FIRST gives a mode label starting with " &
		// "; with the stake unchanged the label has no joiner.
		if (type == BacayTableManager.MODE_FIRST) {
			if (changeMsg == "")
				modeString = "Nhất ăn tất";
			else
				modeString = " & Nhất ăn tất";
		} else if (type == BacayTableManager.MODE_SECOND) {
			if (changeMsg == "")
				modeString = "Chơi chương";
			else
				modeString = " & Chơi chương";
		} else {
			if (changeMsg == "")
				modeString = "Chơi chương đánh nước ";
			else
				modeString = " & Chơi chương đánh nước";
		}

		// Info text: room number and mode label on the first line, stake with the brand unit on
		// the second.
		tableInfoView.setText("Bàn " + roomNumber + modeString + " \n" + "cược "
				+ MoneyFormat.format(stake) + LQ.getBrandName());

		String caption = "Thay đổi thiết lập bàn chơi, luật chơi: " + modeString + ", mức cược: "
				+ MoneyFormat.format(stake);
		// The change is also written to the chat log so every player sees the new rules.
		appendChatMessage("  ► " + caption);

		// The quick chat button is rebound with the new stake.
		bindQuickChatButton(this.stake);
	}



	/**
	 * Sets the table values when the table opens; unlike updateSettings it writes nothing to the
	 * chat log.
	 */
	public final void setupTable(String name, int stake, int roomNumber, int settings, int potMulti,
			int minChips) {
		this.tableName = name;
		this.stake = stake;
		this.roomNumber = roomNumber;
		this.gameMode = settings;
		// The pot limit is derived, e.g. stake 1000 with multiplier 10 gives maxPot 10000.
		this.maxPot = stake * potMulti;
		this.minBet = minChips;

		String modeString;

		// Same three mode labels as updateSettings, here always with a leading " - ".
		if (settings == BacayTableManager.MODE_FIRST) {
			modeString = " - Nhất ăn tất";
		} else if (settings == BacayTableManager.MODE_SECOND) {
			modeString = " - Chơi chương";
		} else {
			modeString = " - Chơi chương đánh nước";
		}

		tableInfoView.setText("Bàn " + roomNumber + modeString + " \n" + "cược "
				+ MoneyFormat.format(stake) + LQ.getBrandName());
	}

	public final void showStakeDialog() {
		// Pop up the stake dialog.
		final Dialog sendGiftDialog = new Dialog(this);

		LayoutInflater inflater = getLayoutInflater();
		View frame = inflater.inflate(R.layout.bacay_biengioi_send_dialog, null);

		// Four quick-bet buttons from the dialog layout, in order quick1 to quick4.
		Button quickGiftButton[] = { (Button) frame.findViewById(R.id.quick1), (Button) frame.findViewById(R.id.quick2),
				(Button) frame.findViewById(R.id.quick3), (Button) frame.findViewById(R.id.quick4) };

		for (int i = 0; i < 4; i++) {
			// Values are 1 to 4 times the stake, e.g. stake 500 gives 500, 1000, 1500 and 2000.
			final int quickGiftValue = (i + 1) * stake;
			quickGiftButton[i]
					.setText(MoneyFormat.format((i + 1) * stake) + LQ.getBrandName());
			quickGiftButton[i].setOnClickListener(new BetClickListener2(this, this, sendGiftDialog, quickGiftValue));
		}

		final EditText amountEditText = (EditText) frame.findViewById(R.id.ag);
		amountEditText.setHint("Tiền cược");
		// The keyboard's action key is Send, and extract mode is off so the dialog stays visible
		// in landscape.
		amountEditText.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

		final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Numbers only, so BetInputListener receives digits from the keyboard.
		amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		amountEditText.setImeActionLabel(getString(R.string.dialog_ok), EditorInfo.IME_ACTION_SEND);
		// Typed amounts are handled by BetInputListener, which also gets the stake and the dialog.
		amountEditText.setOnKeyListener(new BetInputListener(this, this, sendGiftDialog, stake));

		// Attempt to turn off the title.
		sendGiftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature above must run before setContentView, or Android throws.
		sendGiftDialog.setContentView(frame);

		// A transparent window background lets the layout's own shape show.
		sendGiftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// Disable default attribute
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// Starts from the dialog's current window attributes so only width and height change.
		lp.copyFrom(sendGiftDialog.getWindow().getAttributes());
		// Apply the new width and height.

		DisplayMetrics display = getScreenMetrics();
		// A quarter of the screen width, with height 1.4 times that, e.g. a 1280-pixel-wide screen
		// gives 320 by 448.
		lp.width = display.widthPixels / 4;
		lp.height = (int) (1.4F * lp.width);

		sendGiftDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Map into this dialog.
		sendGiftDialog.show();
		// The size is applied after show, once the window exists.
		sendGiftDialog.getWindow().setAttributes(lp);
		amountEditText.requestFocus();

		// SHOW_FORCED opens the keyboard right away for the focused amount field.
		imm.toggleSoftInputFromWindow(amountEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
	}

  /** Refresh the playerBar layout status */
  final void refreshPlayers() {
    // Redraw always starts from a blank table and then shows only what the current state and
    // player list call for.
    Logger.log(3, "Ba cay", "UPDATE PLAYER'S STATUS");

    // Clear all data.
    for (int i = 0; i < 9; i++) {
      // Every one of the nine slots is hidden first, so slots with no player stay hidden.
      playerSlots[i].setVisibility(View.INVISIBLE);

      // Slot 0 is skipped because it has no card-back view.
      if (i != 0) {
        cardBackViews[i].setVisibility(View.INVISIBLE);
      }

      for (ImageView cardView : cardViews[i]) {
        cardView.setVisibility(View.INVISIBLE);
      }

      readyIcons[i].setVisibility(View.INVISIBLE);
      resultMarkViews[i].setVisibility(View.INVISIBLE);
    }

    // All three action buttons are turned off here and switched on again below only when the state
    // allows it.
    setButtonActive(betButton, false);
    setButtonActive(takeButton, false);
    setButtonActive(flipButton, false);

    startButton.setVisibility(View.INVISIBLE);
    readyButton.setVisibility(View.INVISIBLE);
    leaveButton.setVisibility(View.INVISIBLE);
    gameStateView.setVisibility(View.INVISIBLE);

    // Assume ready first
    boolean groupReady = true;

    // Loop index i is the server order in the manager's list; seatIndex is where that player is
    // drawn.
    for (int i = 0; i < BacayTableManager.getInstance().players.size(); i++) {

      try {
        BacayTable player = BacayTableManager.getInstance().players.get(i);

        int tableSize = BacayTableManager.getInstance().players.size();
        // With the offset, the player at index gameStateG lands in slot 0, the slot onLayoutReady
        // fills with the current user's coins; e.g. 5 players and gameStateG 3 put index 3 at slot
        // 0 and index 4 at slot 1.
        int seatIndex =
            (needsSeatOffset()) ? ((i + tableSize - GameManager.gameStateG) % tableSize)
                : i;

        // Show player as present.
        playerSlots[seatIndex].setVisibility(View.VISIBLE);

        TextView stakeView =
            (TextView) playerSlots[seatIndex].findViewById(R.id.tienCuoc);
        TextView userName =
            (TextView) playerSlots[seatIndex].findViewById(R.id.txtproUserName);

        TextView userScore =
            (TextView) playerSlots[seatIndex]
                .findViewById(R.id.txtproInformation);

        // Profile background by VIP level and coins
        int pviplevel = player.getVipLevel();
        int pcoins = player.getCoins();
        // Top background tier: VIP 10, or VIP 9 with at least 10,000,000 coins, VIP 7+ with
        // 30,000,000, or VIP 5+ with 50,000,000; e.g. VIP 9 with 15,000,000 coins is top tier.
        if (pviplevel == 10
            || (pviplevel == 9 && pcoins >= 10000000)
            || (pviplevel >= 7 && pcoins >= 30000000)
            || (pviplevel >= 5 && pcoins >= 50000000)) {
          userName.setBackgroundResource(R.drawable.tala_profile_top_bg_3);
          userScore
              .setBackgroundResource(R.drawable.tala_profile_bottom_bg_3);
        } else if (pviplevel >= 7 || (pviplevel >= 5 && pcoins >= 2000000)
            || (pviplevel == 4 && pcoins >= 5000000)) {
          userName.setBackgroundResource(R.drawable.tala_profile_top_bg_2);
          userScore
              .setBackgroundResource(R.drawable.tala_profile_bottom_bg_2);
        } else {
          userName.setBackgroundResource(R.drawable.tala_profile_top_bg);
          userScore
              .setBackgroundResource(R.drawable.tala_profile_bottom_bg);
        }

        // Show rating bar
        RelativeLayout ratingBar =
            (RelativeLayout) playerSlots[seatIndex]
                .findViewById(R.id.ratingVipBar);

        // Star bar width is 0.198 of the screen height, e.g. 720 pixels gives 142 after
        // truncation.
        int ratingWidth = (int) (0.198f * getScreenMetrics().heightPixels);
        drawStarsBySize(player.getVipLevel(), ratingBar, ratingWidth);

        // Begin showing player.
        ImageView avatar =
            (ImageView) playerSlots[seatIndex].findViewById(R.id.avatar);

        userName.setText(player.getDisplayName());
        userScore.setText(MoneyFormat.format(player.getCoins()));

        Logger.log(6, "AVA",
            String.valueOf(player.getUserId()) + player.statusText);

        loadAvatar(avatar, userName, player.statusText);

        // In State0 only the ready badge is shown; the stake text is hidden.
        if (BacayTableManager.getInstance().isState(TableState.State0)) {
          // Status of others players
          if (player.isReady()) {
            readyIcons[seatIndex].setVisibility(View.VISIBLE);
          }

          stakeView.setVisibility(View.INVISIBLE);
        } else if (BacayTableManager.getInstance().isState(TableState.State1)) { // Dealing
        } else if (BacayTableManager.getInstance().isState(TableState.State2)) {
          // In State2 every slot shows the table stake, except the current speaker, which is
          // painted yellow and shows no stake.
          stakeView.setText(String.valueOf(stake));

          if (player.getDisplayName().equals(currentSpeaker)) {
            userName.setTextColor(Color.YELLOW);
            userScore.setTextColor(Color.YELLOW);
            stakeView.setVisibility(View.INVISIBLE);

          } else {
            userName.setTextColor(Color.WHITE);
            userScore.setTextColor(Color.WHITE);
            stakeView.setVisibility(View.VISIBLE);

          }

          // Slot 0's cards are set to the card back and kept hidden while bets are placed.
          if (seatIndex == 0) {
            for (ImageView cardView : cardViews[seatIndex]) {
              cardView.setVisibility(View.INVISIBLE);

              cardView
                  .setImageResource(LQ
                      .getCardDrawableId());
            }
          }
        } else if (BacayTableManager.getInstance().isState(TableState.State3)) {

          // In State3 a revealed slot shows its score; other slots show face cards only once
          // revealed, or else their card back.
          if (revealed[seatIndex]) {
            resultMarkViews[seatIndex].setVisibility(View.VISIBLE);
          }

          if (seatIndex > 0) {
            if (revealed[seatIndex]) {
              for (ImageView cardView : cardViews[seatIndex])
                cardView.setVisibility(View.VISIBLE);
            } else {
              cardBackViews[seatIndex].setVisibility(View.VISIBLE);
            }
          } else {
            // Slot 0 always shows its own three card views in State3.
            for (ImageView cardView : cardViews[seatIndex]) {
              cardView.setVisibility(View.VISIBLE);
            }
          }
        } else if (BacayTableManager.getInstance().isState(TableState.State4)) {
          // Nothing to show
        } else if (BacayTableManager.getInstance().isState(
            TableState.StateUnknown)) {
          // Unknown state
          if (seatIndex == 0) {
            // In StateUnknown slot 0 shows card backs and other slots show their back view, so a
            // rejoining user sees a round in progress.
            for (ImageView cardView : cardViews[seatIndex]) {
              cardView.setVisibility(View.VISIBLE);
              cardView.setImageResource(LQ
                  .getCardDrawableId());
            }
          } else {
            cardBackViews[seatIndex].setVisibility(View.VISIBLE);
          }

          userName.setText(player.getDisplayName());
          userScore.setText(MoneyFormat.format(player.getCoins()));

          stakeView.setVisibility(View.INVISIBLE);
        }

        // Read inside the loop, so players that throw below are left out of groupReady.
        boolean porReady = player.isReady();
        groupReady &= porReady;

      } catch (ArrayIndexOutOfBoundsException e) {
        // An out-of-range slot index shows a reconnect toast and skips that player, and the loop
        // goes on with the next one.
        showToast("Dường như đã có lỗi xảy ra, bạn nên chọn KẾT NỐI LẠI");
      }

    }

    // A user waiting to join sees only the status text and the leave button; all game buttons stay
    // off.
    if (GameManager.waitingForWakeup) {
      statusMessageView.setVisibility(View.VISIBLE);
      leaveButton.setVisibility(View.VISIBLE);
    } else {
      statusMessageView.setVisibility(View.INVISIBLE);

      // Start appears only with at least two players, a loaded manager and every player ready.
      if (BacayTableManager.getInstance().isState(TableState.State0)) {
        // Start is possible when all players are ready
        startButton
            .setVisibility(BacayTableManager.getInstance().players.size() > 1
                && BacayTableManager.getInstance().loaded && groupReady ? View.VISIBLE
                : View.INVISIBLE);
        leaveButton.setVisibility(View.VISIBLE);

        // A loaded manager makes the user ready automatically: the countdown is stopped and a
        // ready message is sent.
        if (BacayTableManager.getInstance().loaded
            && !BacayTableManager.getInstance().getCurrentPlayer().isReady()) {

          if (countdownTask != null) {
            countdownTask.cancel();
          }
          BacayTable.sendReady();
        } else if (!BacayTableManager.getInstance().loaded
            && !BacayTableManager.getInstance().getCurrentPlayer().isReady()) {
          readyButton.setVisibility(View.VISIBLE);

        } else if (!BacayTableManager.getInstance().loaded
            && BacayTableManager.getInstance().getCurrentPlayer().isReady()) {

          // Not loaded but already ready: the countdown is stopped and the ready button is hidden.
          if (countdownTask != null) {
            countdownTask.cancel();
          }
          readyButton.setVisibility(View.INVISIBLE);
        }

      } else if (BacayTableManager.getInstance().isState(TableState.State1)) {
        // Nothing to do while dealing
      }
			else if (BacayTableManager.getInstance().isState(TableState.State2)) {
				// Betting is open to everyone except the current speaker.
				if (!currentSpeaker.equals(GameManager.getInstance().getDisplayName()))
					setButtonActive(betButton, true);
			} else if (BacayTableManager.getInstance().isState(TableState.State3)) {

				// Once the user's own slot is revealed, neither take nor flip is turned on again.
				if (!revealed[0]) {
					// Take is offered only while fewer than 3 reveals have been counted in this
					// round.
					if (revealCount < 3) {
						setButtonActive(takeButton, true);
					}

					setButtonActive(flipButton, true);
				}
			} else if (BacayTableManager.getInstance().isState(TableState.State4)) {
				// Waiting for other player.

			} else if (BacayTableManager.getInstance().isState(TableState.StateUnknown)) {
				// Unknown state

			}
		}
	}

  /** Show dialog for betting value. */
  public final void showBetDialog() {
    // Stores the dialog in gameController, passing stake, minBet and maxPot, then sets the current
    // game mode.
    gameController = new CreateTableDialog(this, stake, minBet, maxPot);
    gameController.setupGameType(gameMode);
    gameController.show();
  }

  @Override
  public final void onJsonArray(JSONArray usersArray) {
    // Pop up Invite dialog.
    InviteDialog inviteDialog =
        new InviteDialog(this, this, usersArray, stake);
    inviteDialog.show();
  }

  @Override
  public final void onLayoutReady() {
    try {
      // Copies the user's coins from GameManager into the manager's current player and slot 0
      // text, unformatted; any exception here is swallowed.
      int coins = GameManager.getInstance().getCoins();
      BacayTableManager.getInstance().getCurrentPlayer().setCoins(coins);

      TextView guestCoins =
          (TextView) playerSlots[0].findViewById(R.id.txtproInformation);
      guestCoins.setText(coins + "");
    } catch (Exception e) {

    }
  }

  /**
   * The back key is consumed without calling super, so it never finishes this activity.
   */
  @Override
  public void onBackPressed() {
    // Do nothing.
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    // Only logs the new configuration; no layout is rebuilt.
    super.onConfigurationChanged(newConfig);

    Logger.log(2, "Bacay PlayingTable",
        "new config, orientation: " + newConfig.orientation);

    switch (newConfig.keyboardHidden) {
      case Configuration.KEYBOARDHIDDEN_YES:
        Logger.log(2, "Bacay PlayingTable", "Keyboard open");

    }

    switch (newConfig.orientation) {
      case Configuration.ORIENTATION_LANDSCAPE:
        Logger.log(2, "Bacay PlayingTable", "Orientation Landscape");

        break;

      default:
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate and before any findViewById below.
    setContentView(R.layout.bacay_tablebacay);
    Logger.log(2, "Bacay PlayingTable", "Playing Table Bacay onCreate()");
    super.onCreate(savedInstanceState);
    // The manager gets this activity's handler so events and timers land on the same queue.
    BacayTableManager.getInstance().setHandler(uiHandler);

    countdownText = (TextView) findViewById(R.id.timeCountDown);
    countdownText.setVisibility(View.INVISIBLE);

    gameStateView = (TextView) this.findViewById(R.id.gameState);
    tableInfoView = (TextView) this.findViewById(R.id.txtTableInfo);

    statusMessageView = (TextView) this.findViewById(R.id.txtViewStatusMsg);

    // initViews runs before the scaling below.
    initViews();

    ImageView l = (ImageView) this.findViewById(R.id.table);

    // The table image is sized from a height value of 200.
    setViewHeightByHeight(l, 200);

    int[] buttons = {
        R.id.btnLeaveTable, R.id.btnSetting,
        R.id.btnShowMsg, R.id.invitePlayer
    };

    // Top-bar icon buttons are square at 38 units.
    int mSize = 38;
    setSizeIds(buttons, mSize, mSize);

    setSizeByHeightId(R.id.btnLeaveTable, mSize, mSize);

    setSizeByHeightId(R.id.deckCard, 35, 50);

    setSizeByHeightId(R.id.progressBarRegion, 42, 42);
    RelativeLayout.LayoutParams progressLayout =
        (RelativeLayout.LayoutParams) findViewById(R.id.progressBarRegion)
            .getLayoutParams();
    // The progress circle sits 82 height units below the top.
    progressLayout.topMargin = scaleHeight(82);

    // Scale every text view in RelativeLayout

    int[] texts = {
        R.id.gameState, R.id.txtViewStatusMsg
    };

    this.setTextSizeIds(texts, this.unitSize);

    // Scale TextView immediately
    this.setTextSizeById(R.id.txtTableInfo, unitSize + 2);

    int[] sizes = {
        R.id.btnStartGame, R.id.btnReadyGame
    };
    // Start and ready are square at 60 units; the three action buttons below are 80 by 28.
    this.setSizeIds(sizes, 60, 60);

    sizes = new int[] {
        R.id.btnNanBai, R.id.btnLatBai,
        R.id.btnDatCuoc
    };

    this.setSizeIds(sizes, 80, 28);
    this.setTextSizeIds(sizes, unitSize + 2);

    sizes = new int[] {
        R.id.btnNanBai, R.id.btnLatBai,
        R.id.btnDatCuoc, R.id.txtTableInfo
    };
    this.setTextSizeIds(sizes, unitSize + 2);

    int[] rids =
        {
            R.id.playerUser1, R.id.playerUser2,
            R.id.playerUser3, R.id.playerUser4, R.id.playerUser5,
            R.id.playerUser6, R.id.playerUser7, R.id.playerUser8, R.id.playerUser9
        };

    // Slot texts use unitSize minus 3.
    float lcp = unitSize;
    for (int rid : rids) {

      RelativeLayout relts = (RelativeLayout) findViewById(rid);

      // Scale to original size
      setViewSizeByHeight(relts, 62, 82);
      setViewTextSize((View) relts.findViewById(R.id.txtproUserName), lcp - 3);
      setViewTextSize((View) relts.findViewById(R.id.tienCuoc), lcp - 3);
      setViewTextSize((View) relts.findViewById(R.id.txtproInformation), lcp - 3);

    }

    // Margin
    ((RelativeLayout.LayoutParams) findViewById(R.id.playerUser1)
        .getLayoutParams()).bottomMargin = scaleHeight(28);
    ((RelativeLayout.LayoutParams) findViewById(R.id.playerUser1)
        .getLayoutParams()).leftMargin = scaleWidth(210);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof2_back)
        .getLayoutParams()).leftMargin = scaleWidth(322);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof9_back)
        .getLayoutParams()).rightMargin = scaleWidth(322);
    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof3_back)
        .getLayoutParams()).bottomMargin = scaleHeight(126);
    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof3_back)
        .getLayoutParams()).leftMargin = scaleWidth(396);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof8_back)
        .getLayoutParams()).rightMargin = scaleWidth(396);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof4_back)
        .getLayoutParams()).topMargin = scaleHeight(60);
    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof4_back)
        .getLayoutParams()).leftMargin = scaleWidth(380);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof7_back)
        .getLayoutParams()).rightMargin = scaleWidth(380);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof5_back)
        .getLayoutParams()).topMargin = scaleHeight(26);
    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof5_back)
        .getLayoutParams()).leftMargin = scaleWidth(268);

    ((RelativeLayout.LayoutParams) findViewById(R.id.cardsof6_back)
        .getLayoutParams()).rightMargin = scaleWidth(268);

    // Chat poisition
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat11)
        .getLayoutParams()).bottomMargin = scaleHeight(50);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat22)
        .getLayoutParams()).bottomMargin = scaleHeight(50);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat22)
        .getLayoutParams()).rightMargin = scaleWidth(50);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat99)
        .getLayoutParams()).bottomMargin = scaleHeight(50);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat99)
        .getLayoutParams()).leftMargin = scaleWidth(70);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat33)
        .getLayoutParams()).bottomMargin = scaleHeight(120);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat33)
        .getLayoutParams()).rightMargin = scaleWidth(0);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat88)
        .getLayoutParams()).bottomMargin = scaleHeight(120);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat88)
        .getLayoutParams()).leftMargin = scaleWidth(0);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat44)
        .getLayoutParams()).topMargin = scaleHeight(50);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat44)
        .getLayoutParams()).rightMargin = scaleWidth(6);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat77)
        .getLayoutParams()).topMargin = scaleHeight(50);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat77)
        .getLayoutParams()).leftMargin = scaleWidth(6);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat55)
        .getLayoutParams()).topMargin = scaleHeight(20);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat55)
        .getLayoutParams()).rightMargin = scaleWidth(120);

    ((RelativeLayout.LayoutParams) findViewById(R.id.chat66)
        .getLayoutParams()).topMargin = scaleHeight(20);
    ((RelativeLayout.LayoutParams) findViewById(R.id.chat66)
        .getLayoutParams()).leftMargin = scaleWidth(120);

    // Card-back views of slots 2 to 9 are sized to 30 by 50; slot 1 has none.
    setSizeIds(new int[] {
        R.id.cardsof2_back,
        R.id.cardsof3_back, R.id.cardsof4_back, R.id.cardsof5_back,
        R.id.cardsof6_back,
        R.id.cardsof7_back, R.id.cardsof8_back, R.id.cardsof9_back }, 30,
        50);

    setTextSizeIds(new int[] {
        R.id.chat11, R.id.chat22,
        R.id.chat33, R.id.chat44, R.id.chat55 , R.id.chat66, R.id.chat77, R.id.chat88, R.id.chat99 }, unitSize - 2);

    setTextSizeById(R.id.timeCountDown, unitSize + 34);

    int[] cards = {
        R.id.playersCards1, R.id.playersCards2,
        R.id.playersCards3,
        R.id.playersCards4, R.id.playersCards5, R.id.playersCards6,
        R.id.playersCards7,
        R.id.playersCards8, R.id.playersCards9
    };

    for (int cardId : cards) {
      RelativeLayout cardsLayout = (RelativeLayout) this.findViewById(cardId);

      ImageView[] c =
          {
              (ImageView) cardsLayout.findViewById(R.id.card1),
              (ImageView) cardsLayout.findViewById(R.id.card2),
              (ImageView) cardsLayout.findViewById(R.id.card3)
          };

      // Each hand's three cards are 40 by 53, with cards 2 and 3 moved right by 15 and 30 so they
      // overlap in a fan.
      setSizeAll(c, 40, 53);

      ((RelativeLayout.LayoutParams) c[1].getLayoutParams()).leftMargin =
          scaleHeight(15);
      ((RelativeLayout.LayoutParams) c[2].getLayoutParams()).leftMargin =
          scaleHeight(30);
    }

    int[] gvCards = {
        R.id.gv2, R.id.gv3, R.id.gv4, R.id.gv5,
        R.id.gv6, R.id.gv7, R.id.gv8, R.id.gv9
    };

    for (int gvId : gvCards) {
      RelativeLayout localPlayer =
          (RelativeLayout) this.findViewById(gvId);

      setViewWidthByHeight(localPlayer, 120);
    }

    // Handler results
    int[] results = new int[] {
        R.id.playerResultMark1,
        R.id.playerResultMark2, R.id.playerResultMark3, R.id.playerResultMark4,
        R.id.playerResultMark5, R.id.playerResultMark6, R.id.playerResultMark7,
        R.id.playerResultMark8, R.id.playerResultMark9
    };

    // Result marks use unitSize plus 16, the largest text on the table.
    this.setTextSizeIds(results, unitSize + 8 * 2);

    ((RelativeLayout.LayoutParams) findViewById(R.id.playersCards1)
        .getLayoutParams()).leftMargin = scaleWidth(236);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv2).getLayoutParams()).rightMargin =
        scaleWidth(38);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv9).getLayoutParams()).leftMargin =
        scaleWidth(38);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv3).getLayoutParams()).rightMargin =
        scaleWidth(0);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv8).getLayoutParams()).leftMargin =
        scaleWidth(0);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv4).getLayoutParams()).rightMargin =
        scaleWidth(10);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv7).getLayoutParams()).leftMargin =
        scaleWidth(10);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv5).getLayoutParams()).rightMargin =
        scaleWidth(130);

    ((RelativeLayout.LayoutParams) findViewById(R.id.gv6).getLayoutParams()).leftMargin =
        scaleWidth(130);

    // The fun52 server type gets its own background, and the default table image is hidden.
    if (LQ.serverType == GameType.fun52) {
      ((ImageView) findViewById(R.id.bg_table))
          .setImageResource(R.drawable.bg_table_52fun);

      findViewById(R.id.table).setVisibility(View.INVISIBLE);
    }

    leaveButton = (ImageButton) findViewById(R.id.btnLeaveTable);
    settingButton = (ImageButton) findViewById(R.id.btnSetting);

    deckView = (ImageView) findViewById(R.id.deckCard);
    deckView.setVisibility(View.INVISIBLE);

    // Slot i of each array below is filled from the layout ids numbered i+1, e.g. slot 0 uses
    // playerUser1 and chat11.
    playerSlots[0] = (RelativeLayout) findViewById(R.id.playerUser1);
    playerSlots[1] = (RelativeLayout) findViewById(R.id.playerUser2);
    playerSlots[2] = (RelativeLayout) findViewById(R.id.playerUser3);
    playerSlots[3] = (RelativeLayout) findViewById(R.id.playerUser4);
    playerSlots[4] = (RelativeLayout) findViewById(R.id.playerUser5);
    playerSlots[5] = (RelativeLayout) findViewById(R.id.playerUser6);
    playerSlots[6] = (RelativeLayout) findViewById(R.id.playerUser7);
    playerSlots[7] = (RelativeLayout) findViewById(R.id.playerUser8);
    playerSlots[8] = (RelativeLayout) findViewById(R.id.playerUser9);

    // Only slots 1 to 8 get a card-back view, which is why every loop over backs skips slot 0.
    cardBackViews[1] = (ImageView) findViewById(R.id.cardsof2_back);
    cardBackViews[2] = (ImageView) findViewById(R.id.cardsof3_back);
    cardBackViews[3] = (ImageView) findViewById(R.id.cardsof4_back);
    cardBackViews[4] = (ImageView) findViewById(R.id.cardsof5_back);
    cardBackViews[5] = (ImageView) findViewById(R.id.cardsof6_back);
    cardBackViews[6] = (ImageView) findViewById(R.id.cardsof7_back);
    cardBackViews[7] = (ImageView) findViewById(R.id.cardsof8_back);
    cardBackViews[8] = (ImageView) findViewById(R.id.cardsof9_back);

    resultMarkViews[0] = (TextView) findViewById(R.id.playerResultMark1);
    resultMarkViews[1] = (TextView) findViewById(R.id.playerResultMark2);
    resultMarkViews[2] = (TextView) findViewById(R.id.playerResultMark3);
    resultMarkViews[3] = (TextView) findViewById(R.id.playerResultMark4);
    resultMarkViews[4] = (TextView) findViewById(R.id.playerResultMark5);
    resultMarkViews[5] = (TextView) findViewById(R.id.playerResultMark6);
    resultMarkViews[6] = (TextView) findViewById(R.id.playerResultMark7);
    resultMarkViews[7] = (TextView) findViewById(R.id.playerResultMark8);
    resultMarkViews[8] = (TextView) findViewById(R.id.playerResultMark9);

    // Chat bubble mapping
    chatBubbles[0] = (TextView) findViewById(R.id.chat11);
    chatBubbles[1] = (TextView) findViewById(R.id.chat22);
    chatBubbles[2] = (TextView) findViewById(R.id.chat33);
    chatBubbles[3] = (TextView) findViewById(R.id.chat44);
    chatBubbles[4] = (TextView) findViewById(R.id.chat55);
    chatBubbles[5] = (TextView) findViewById(R.id.chat66);
    chatBubbles[6] = (TextView) findViewById(R.id.chat77);
    chatBubbles[7] = (TextView) findViewById(R.id.chat88);
    chatBubbles[8] = (TextView) findViewById(R.id.chat99);

    for (int i = 0; i < 9; i++) {
      // Ready icons come from inside the slot containers, so the playerSlots array must be filled
      // first.
      readyIcons[i] =
          (ImageView) playerSlots[i].findViewById(R.id.playerReadyState);

      chatBubbles[i].setVisibility(View.INVISIBLE);
      chatBubbles[i].setTextSize(unitSize -2);
      chatBubbles[i].setTextColor(0xff0027f2);
      // Bubble width is kept between 1.2 and 2 times the scaled slot height of 62.
      int protectedWidth = (int) (scaleHeight(62) * 1.2F);
      int maxWidth = (int) (scaleHeight(62) * 2f);
      chatBubbles[i].setMinWidth(protectedWidth);
      chatBubbles[i].setMaxWidth(maxWidth);
      chatBubbles[i].setGravity(Gravity.CENTER);
      // LengthFilter applies to setText as well, so chat and bet text in bubbles is cut at 32
      // characters.
      chatBubbles[i].setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
    }

    // Brush font is loaded from assets once and reused by resetTable.
    boldFont = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD);
    brushFont =
        Typeface.createFromAsset(getAssets(), "fonts/brushsbi.ttf");

    // Same style-then-font order as resetTable, so the font set here is not reset by the style.
    for (TextView notice : resultMarkViews) {
      notice.setTextAppearance(getApplicationContext(),
          R.style.ResultMarkText);
      notice.setTypeface(brushFont);

    }

    // Assign cards.
    cardViews[0][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards1))
            .findViewById(R.id.card1);
    cardViews[0][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards1))
            .findViewById(R.id.card2);
    cardViews[0][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards1))
            .findViewById(R.id.card3);

    cardViews[1][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards2))
            .findViewById(R.id.card1);
    cardViews[1][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards2))
            .findViewById(R.id.card2);
    cardViews[1][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards2))
            .findViewById(R.id.card3);

    cardViews[2][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards3))
            .findViewById(R.id.card1);
    cardViews[2][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards3))
            .findViewById(R.id.card2);
    cardViews[2][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards3))
            .findViewById(R.id.card3);

    cardViews[3][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards4))
            .findViewById(R.id.card1);
    cardViews[3][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards4))
            .findViewById(R.id.card2);
    cardViews[3][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards4))
            .findViewById(R.id.card3);

    cardViews[4][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards5))
            .findViewById(R.id.card1);
    cardViews[4][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards5))
            .findViewById(R.id.card2);
    cardViews[4][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards5))
            .findViewById(R.id.card3);

    cardViews[5][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards6))
            .findViewById(R.id.card1);
    cardViews[5][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards6))
            .findViewById(R.id.card2);
    cardViews[5][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards6))
            .findViewById(R.id.card3);

    cardViews[6][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards7))
            .findViewById(R.id.card1);
    cardViews[6][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards7))
            .findViewById(R.id.card2);
    cardViews[6][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards7))
            .findViewById(R.id.card3);

    cardViews[7][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards8))
            .findViewById(R.id.card1);
    cardViews[7][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards8))
            .findViewById(R.id.card2);
    cardViews[7][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards8))
            .findViewById(R.id.card3);

    cardViews[8][0] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards9))
            .findViewById(R.id.card1);
    cardViews[8][1] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards9))
            .findViewById(R.id.card2);
    cardViews[8][2] =
        (ImageView) ((RelativeLayout) findViewById(R.id.playersCards9))
            .findViewById(R.id.card3);

    // Mapping buttons.
    flipButton = (Button) findViewById(R.id.btnLatBai);
    takeButton = (Button) findViewById(R.id.btnNanBai);
    betButton = (Button) findViewById(R.id.btnDatCuoc);

    // All three action buttons start off until refreshPlayers turns them on.
    setButtonActive(takeButton, false);
    setButtonActive(flipButton, false);
    setButtonActive(betButton, false);

    // Use this if ready.
    readyButton = (Button) findViewById(R.id.btnReadyGame);
    // Use this to start on master player
    startButton = (Button) findViewById(R.id.btnStartGame);

    // set onclick listener for buttons
    leaveButton.setOnClickListener(new ReadyClickListener(this));
    settingButton.setOnClickListener(new TableSettingsClick(this));
    takeButton.setOnClickListener(new TableRematchClick(this));
    betButton.setOnClickListener(new TableLeaveClick(this));

    flipButton.setOnClickListener(new TableDealClick(this));

    readyButton.setOnClickListener(new TableActionClick(this));
    startButton.setOnClickListener(new TableHelpClick(this));

    // Set Click listener to show avatar dialogs.
    setPlayerClickListeners();

    backButton = (ImageButton) findViewById(R.id.invitePlayer);
    // The invite button is optional in the layout, so the listener is set only when it exists.
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new InviteClick(this));
    }

    // A user who is playing (not waiting), not loaded and not ready starts with a 20-second
    // countdown.
    if (needsSeatOffset() && !BacayTableManager.getInstance().loaded
        && !BacayTableManager.getInstance().getCurrentPlayer().isReady()) {
      goToGame(20);
    }

    // First full draw of the table from the manager's current data.
    refreshPlayers();

    if (GameManager.waitingForWakeup) {
      Toast.makeText(this,
          "Ván chơi đang diễn ra. Bạn sẽ tham gia khi ván chơi kết thúc.",
          Toast.LENGTH_LONG).show();
    }

    // Wakes any thread waiting on resumeLock, now that views and handler are ready to take events.
    synchronized (this.resumeLock) {
      this.resumeLock.notifyAll();
      Logger.log(4, "BACAY", "PLAYINGTABLE wake the worker thread up");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pending reset and countdown callbacks are removed so they do not run against a destroyed
    // activity.
    if (afterFinishRunnable != null) {
      uiHandler.removeCallbacks(afterFinishRunnable);
    }

    if (countdownTask != null) {
      uiHandler.removeCallbacks(countdownTask);
    }

    alertDialog = null;
  }

  @Override
  protected void onPause() {
    // Dialogs are closed before super.onPause so none stays attached to a window that is going
    // away.
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }

    if (pauseDialog != null && pauseDialog.isShowing()) {
      pauseDialog.dismiss();
    }

    super.onPause();
  }

  @Override
  public void onResume() {
    // Redraws only names, coins, stars and avatars; the round state is left for refreshPlayers.
    super.onResume();
    Logger.log(2, "Bacay PlayingTable", "OnResume");

    // Restore name, coins, rating and avatar of each player
    int numTable = BacayTableManager.getInstance().players.size();
    int playerPos;
    for (int i = 0; i < numTable; i++) {

      try {
        BacayTable player = BacayTableManager.getInstance().players.get(i);

        // Same rotation as refreshPlayers, so the data lands on the slots that call already set
        // up.
        if (needsSeatOffset()) {
          playerPos = (i + numTable - GameManager.gameStateG) % numTable;
        } else {
          playerPos = i;
        }

        playerSlots[playerPos].setVisibility(View.VISIBLE);

        TextView userName =
            (TextView) playerSlots[playerPos]
                .findViewById(R.id.txtproUserName);
        userName.setText(player.getDisplayName());

        TextView userScore =
            (TextView) playerSlots[playerPos]
                .findViewById(R.id.txtproInformation);
        userScore.setText(MoneyFormat.format(player.getCoins()));

        // Show rating bar
        RelativeLayout ratingBar =
            (RelativeLayout) playerSlots[playerPos]
                .findViewById(R.id.ratingVipBar);

        int ratingWidth = (int) (0.198f * getScreenMetrics().heightPixels);
        drawStarsBySize(player.getVipLevel(), ratingBar, ratingWidth);

        ImageView avatar =
            (ImageView) playerSlots[playerPos]
                .findViewById(R.id.avatar);

        loadAvatar(avatar, userName, player.statusText);

      } catch (ArrayIndexOutOfBoundsException e) {
        // Any failure stops the loop, leaving later slots as they were.
        break;
      } catch (Exception e) {
        break;
      }

    }

  }

}
