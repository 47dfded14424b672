/*
 * Runs the local player's seat for several card games and for a betting screen with five chip
 * choices, building on Seat. attach finds the control buttons, chip images, bet labels and bet
 * areas in the activity's layers, and most other methods need it to have run first. Server data
 * enters through startNewRound, onCardsDealt, onRoundOver and the hand loaders, which rebuild
 * handCards and animate the seat. startTimer then works out candidate combos into history,
 * autoPlay uses them to complete a partial selection, and showRaise moves played cards from the
 * hand onto the table. Bets go out through static helpers that build small JSON messages for
 * GameClient, while setBettingMode and setDoubleMode swap button text, visibility and listeners.
 */
package com.welvovex.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalia.handler.GameClient;
import com.zenvevan.Card;
import com.zenvevan.Card2;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.welvovex.game.poker.PlayState;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps its views in fields filled by attach and its cards in the inherited handCards list. Before
 * attach runs, the button and chip image fields are still null.
 */
public final class XocDiaTable extends Seat {
   /**
    * The ctrl_btns row gets confirm, menu and submit listeners in attach. startTimer shows the
    * first and third buttons, onAction and showRaise hide them, and updateSecondButton alone
    * decides whether the second one shows.
    */
   BlinkingButton thirdButton;
   BlinkingButton firstButton;
   BlinkingButton secondButton;
   /**
    * The betting row: setBettingMode sets the first and second buttons' text and listeners, and
    * setDoubleMode and attach set the third's.
    */
   BlinkingButton firstXocDiaButton;
   BlinkingButton secondXocDiaButton;
   BlinkingButton thirdXocDiaButton;
   public Button lamCaiButton;
   /**
    * The five chip pictures, index 0 to 4; selectCoin marks exactly one of them.
    */
   private ImageView coinImage1;
   private ImageView coinImage2;
   private ImageView coinImage3;
   private ImageView coinImage4;
   private ImageView coinImage5;
   /**
    * Holds candidate combos (lists of cards) computed in startTimer; autoPlay and the single-match
    * auto-select both read it, and onAction, autoPlay and an empty table clear it.
    */
   List history = new ArrayList();
   /**
    * Five chip slots, index-matched with betLabels and coinResources; slot 4 is labelled "Tất tay"
    * instead of a value.
    */
   private RelativeLayout[] betLayouts = new RelativeLayout[5];
   TextView[] betLabels = new TextView[5];
   /**
    * Drawables per chip index, chosen in attach from LQ.serverType.
    */
   int[] coinResources = new int[5];
   /**
    * Holds the chip value taken from activity.chipValues, not the chip's index.
    */
   int selectedCoin = 0;
   /**
    * The amount arrangeChips hands to activity.placeChip.
    */
   int currentBet = 0;
   /**
    * attach reads these flags to set the starting betting and double-bet modes.
    */
   boolean lamCaiActive = false;
   boolean muaCuaActive = false;
   boolean betConfirmed = false;
   /** Xì tố: the dealt cards before the player shows one. */
   List previewCards = new ArrayList();
   HashMap<String, String> placedBets = new HashMap<String, String>();
   /** The previous round's bets, door to amount: "Đặt lại" places them again. */
   HashMap<String, String> lastBets = new HashMap<String, String>();

   public XocDiaTable(String name, int id, int money, int level, boolean isOwner, int avatar, String displayName, String avatarUrl, int seatIndex) {
      super(name, id, money, level, isOwner, avatar, displayName, avatarUrl, seatIndex);
   }

   /**
    * Sends one bet as {"evt":"bet","M":amount,"N":slot}, both kept as the strings given. Any
    * failure is printed and not thrown, so callers cannot tell whether the message went out.
    */
   public static void sendBet(String slot, String amount) {
      try {
         JSONObject message = new JSONObject();
         message.put("evt", "bet");
         message.put("M", amount);
         message.put("N", slot);
         GameClient.getInstance().sendGameData(message);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Animates played cards into one row near the screen centre over 300 ms, shrinking each from
    * full card size to deal size. spacing is the step between cards as a fraction of dealWidth,
    * and small screens overlap them twice as much.
    */
   private void spreadCards(List<Card> cards) {
      int count = cards.size();
      float spacing;
      if(com.welvovex.ui.langquat.BaseGameActivity.isSmallScreen) {
         spacing = 0.33333334F;
      } else {
         spacing = 0.6666667F;
      }

      int dealWidth = this.activity.dealCardWidth;
      int dealHeight = this.activity.dealCardHeight;
      int spreadHeight = dealHeight * 2 / 3;
      // The row's total width is (spacing × count − spacing + 1) deal widths, centred, then moved
      // left by half a deal height. Example: 3 cards, spacing 0.6666667, dealWidth 60, dealHeight
      // 90, screenWidth 800 give a width factor of 2.3333, so left = 400 − 70 − 45 = 285, with
      // cards 40 px apart.
      int left = (int)((float)(this.activity.screenWidth / 2) - (spacing * (float)count - spacing + 1.0F) * (float)dealWidth / 2.0F - (float)(dealHeight / 2));
      int top = (int)(0.5F * this.activity.screenHeight) - dealHeight / 2 - spreadHeight / 2;
      Random random = new Random();
      // One random offset is drawn per call and shared by all cards, so the whole row moves as a
      // block rather than each card scattering.
      int offsetX = random.nextInt(dealHeight);
      int offsetY = random.nextInt(spreadHeight);
      // Four animators per card (x, y, scaleX, scaleY), so slots i*4 to i*4+3 belong to card i.
      ObjectAnimator[] animators = new ObjectAnimator[count << 2];

      // Each view is brought to the front in list order, so later cards draw over earlier ones.
      for(int i = 0; i < count; ++i) {
         Card card = (Card)cards.get(i);
         CardView cardView = card.game;
         cardView.bringToFront();
         cardView.invalidate();
         this.activity.cardsLayer.requestLayout();
         Point point = new Point(left + offsetX, top + offsetY);
         animators[i * 4] = ObjectAnimator.ofFloat(cardView, "x", new float[]{(float)point.x + (float)i * (float)dealWidth * spacing});
         animators[i * 4 + 1] = ObjectAnimator.ofFloat(cardView, "y", new float[]{(float)point.y});
         // The scale turns full card size into deal size; for example, dealWidth 60 over cardWidth
         // 120 gives 0.5.
         animators[i * 4 + 2] = ObjectAnimator.ofFloat(cardView, "scaleX", new float[]{(float)dealWidth / this.activity.cardWidth});
         animators[i * 4 + 3] = ObjectAnimator.ofFloat(cardView, "scaleY", new float[]{(float)dealHeight / this.activity.cardHeight});
      }

      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(animators);
      animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
      animatorSet.start();
   }

   /**
    * Tests by rank only, ignoring suit, whether every rank in subset appears among cards.
    * Multiplicity is not counted, because containsAll checks membership only: subset ranks [5, 5]
    * match card ranks [5, 9]. autoPlay uses it to find which candidate combos hold the selected
    * cards.
    */
   private static boolean containsAllCards(List<Card> cards, List<Card> subset) {
      ArrayList ranks = new ArrayList();
      Iterator iterator = cards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         ranks.add(Integer.valueOf(card.rank));
      }

      ArrayList subsetRanks = new ArrayList();
      Iterator subsetIterator = subset.iterator();

      while(subsetIterator.hasNext()) {
         Card card = (Card)subsetIterator.next();
         subsetRanks.add(Integer.valueOf(card.rank));
      }

      return ranks.containsAll(subsetRanks);
   }

   /**
    * Returns the hand's own Card whose toIndexOffsetTwo code equals the target's, so callers act
    * on the object that owns the on-screen view. When nothing matches, the checked Exception
    * leaves through sneakyThrow without a throws clause. By then showRaise has already taken any
    * earlier matches out of the hand.
    */
   private Card findInHand(Card target) {
      try {
         Iterator iterator = this.handCards.iterator();

         Card card;
         do {
            if(!iterator.hasNext()) {
               throw new Exception("không tìm thấy cây bài trên tay");
            }

            card = (Card)iterator.next();
         } while(card.toIndexOffsetTwo() != target.toIndexOffsetTwo());

         return card;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Sends a bare {"evt":"bd"} message. A failure in put is only printed, and the message is sent
    * anyway.
    */
   public static void sendBdEvent() {
      JSONObject message = new JSONObject();

      try {
         message.put("evt", "bd");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      GameClient.getInstance().sendGameData(message);
   }

   /**
    * Same pattern as sendBdEvent, with "ba" as the event.
    */
   public static void sendBaEvent() {
      JSONObject message = new JSONObject();

      try {
         message.put("evt", "ba");
      } catch (JSONException e) {
         e.printStackTrace();
      }

      GameClient.getInstance().sendGameData(message);
   }

   /**
    * Moves each remaining hand card to the x that cardOffset gives for its current index and the
    * current hand size, so it must run after played cards are removed. API 11 and up animate the x
    * property. Older devices instead get a new left margin and a layout request, with no
    * animation.
    */
   private void repositionCards() {
      Iterator iterator = this.handCards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         if(Build.VERSION.SDK_INT >= 11) {
            ObjectAnimator.ofFloat(card.game, "x", new float[]{(float)this.cardOffset(card)}).start();
         } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)card.game.getLayoutParams();
            params.leftMargin = this.cardOffset(card);
            card.game.bringToFront();
            card.game.invalidate();
            card.game.getParent().requestLayout();
         }
      }

   }

   /**
    * Picks where dealt cards start beside this seat. They start to the left, 1.05 deal widths
    * before the seat's x, when the seat is in the right third under gameId 8012, or in the right
    * fifth for any game. Otherwise they start past the scaled slot width plus a 0.05 deal-width
    * gap. Example: with screenWidth 800, an x of 600 passes 533 but not 640, so it goes left only
    * under gameId 8012. y centres a deal card in the scaled slot height.
    */
   private int[] computeStartPosition() {
      int[] start = new int[2];
      if(this.position.x >= this.activity.screenWidth * 2 / 3 && GameManager.gameId == 8012) {
         start[0] = (int)((float)this.position.x - (float)this.activity.dealCardWidth * 1.05F);
      } else if(this.position.x >= this.activity.screenWidth * 4 / 5) {
         start[0] = (int)((float)this.position.x - (float)this.activity.dealCardWidth * 1.05F);
      } else {
         start[0] = (int)((float)this.position.x + com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotWidth) + (float)this.activity.dealCardWidth * 0.05F);
      }

      start[1] = this.position.y + (com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotHeight) - this.activity.dealCardHeight) / 2;
      return start;
   }

   /**
    * indexOf relies on Card equality; a card not in the hand gives index −1, which is one step
    * left of the first slot.
    */
   final int cardOffset(Card card) {
      return this.chipOffsetX(this.handCards.indexOf(card), this.handCards.size());
   }

   /**
    * Slides the seat layout to 20% of the scaled slot width over 500 ms. updatePositions runs at
    * once with the new x, not after the animation ends.
    */
   public final void moveIn() {
      System.out.println("rjtable co vao day k");
      this.position.x = (int)(0.2F * com.welvovex.ui.langquat.BaseGameActivity.scaleWidth(this.activity.slotWidth));
      ObjectAnimator.ofFloat(this.seatLayout, "x", new float[]{(float)this.position.x}).setDuration(500L).start();
      this.updatePositions();
   }

   /**
    * Stores the chip value for index and marks that chip. Standard server types swap images: the
    * chosen chip gets its plain drawable and the rest their _s variants. c3gold and dautruong keep
    * their images and put a background behind the chosen chip instead, clearing the others with
    * resource 0. chipValues must have an entry at index, and indexes above 4 change no picture.
    */
   public final void selectCoin(int index) {
      this.selectedCoin = this.activity.chipValues[index];
      if(LQ.serverType != GameType.c3gold && LQ.serverType != GameType.dautruong) {
         if(index == 0) {
            this.coinImage1.setImageResource(R.drawable.xu1_xocdia);
            this.coinImage2.setImageResource(R.drawable.xu2_s_xocdia);
            this.coinImage3.setImageResource(R.drawable.xu3_s_xocdia);
            this.coinImage4.setImageResource(R.drawable.xu4_s_xocdia);
            this.coinImage5.setImageResource(R.drawable.xu5_s_xocdia);
         } else if(index == 1) {
            this.coinImage2.setImageResource(R.drawable.xu2_xocdia);
            this.coinImage1.setImageResource(R.drawable.xu1_s_xocdia);
            this.coinImage3.setImageResource(R.drawable.xu3_s_xocdia);
            this.coinImage4.setImageResource(R.drawable.xu4_s_xocdia);
            this.coinImage5.setImageResource(R.drawable.xu5_s_xocdia);
         } else if(index == 2) {
            this.coinImage3.setImageResource(R.drawable.xu3_xocdia);
            this.coinImage2.setImageResource(R.drawable.xu2_s_xocdia);
            this.coinImage1.setImageResource(R.drawable.xu1_s_xocdia);
            this.coinImage4.setImageResource(R.drawable.xu4_s_xocdia);
            this.coinImage5.setImageResource(R.drawable.xu5_s_xocdia);
         } else if(index == 3) {
            this.coinImage4.setImageResource(R.drawable.xu4_xocdia);
            this.coinImage2.setImageResource(R.drawable.xu2_s_xocdia);
            this.coinImage3.setImageResource(R.drawable.xu3_s_xocdia);
            this.coinImage1.setImageResource(R.drawable.xu1_s_xocdia);
            this.coinImage5.setImageResource(R.drawable.xu5_s_xocdia);
         } else if(index == 4) {
            this.coinImage5.setImageResource(R.drawable.xu5_xocdia);
            this.coinImage2.setImageResource(R.drawable.xu2_s_xocdia);
            this.coinImage3.setImageResource(R.drawable.xu3_s_xocdia);
            this.coinImage4.setImageResource(R.drawable.xu4_s_xocdia);
            this.coinImage1.setImageResource(R.drawable.xu1_s_xocdia);
         }
      } else if(index == 0) {
         this.coinImage1.setBackgroundResource(R.drawable.c3gold_bg_xu_xocdia);
         this.coinImage2.setBackgroundResource(0);
         this.coinImage3.setBackgroundResource(0);
         this.coinImage4.setBackgroundResource(0);
         this.coinImage5.setBackgroundResource(0);
      } else if(index == 1) {
         this.coinImage2.setBackgroundResource(R.drawable.c3gold_bg_xu_xocdia);
         this.coinImage1.setBackgroundResource(0);
         this.coinImage3.setBackgroundResource(0);
         this.coinImage4.setBackgroundResource(0);
         this.coinImage5.setBackgroundResource(0);
      } else if(index == 2) {
         this.coinImage3.setBackgroundResource(R.drawable.c3gold_bg_xu_xocdia);
         this.coinImage2.setBackgroundResource(0);
         this.coinImage1.setBackgroundResource(0);
         this.coinImage4.setBackgroundResource(0);
         this.coinImage5.setBackgroundResource(0);
      } else if(index == 3) {
         this.coinImage4.setBackgroundResource(R.drawable.c3gold_bg_xu_xocdia);
         this.coinImage2.setBackgroundResource(0);
         this.coinImage3.setBackgroundResource(0);
         this.coinImage1.setBackgroundResource(0);
         this.coinImage5.setBackgroundResource(0);
      } else if(index == 4) {
         this.coinImage5.setBackgroundResource(R.drawable.c3gold_bg_xu_xocdia);
         this.coinImage2.setBackgroundResource(0);
         this.coinImage3.setBackgroundResource(0);
         this.coinImage4.setBackgroundResource(0);
         this.coinImage1.setBackgroundResource(0);
      }

   }

   @Override
   public final void showResult(int first, int second, int third, int fourth, JSONArray data) throws JSONException {
      super.showResult(first, second, third, fourth, data);
   }

   @Override
   public final void showResultDetail(int first, int second, JSONArray data, int third, JSONArray details) throws JSONException {
      super.showResultDetail(first, second, data, third, details);
   }

   @Override
   public final void attach(GameActivity gameActivity) {
      super.attach(gameActivity);
      LinearLayout controls = (LinearLayout)gameActivity.controllersLayer.findViewById(R.id.ctrl_btns);
      this.firstButton = (BlinkingButton)controls.findViewById(R.id.ctrl_1);
      this.secondButton = (BlinkingButton)controls.findViewById(R.id.ctrl_2);
      this.thirdButton = (BlinkingButton)controls.findViewById(R.id.ctrl_3);
      this.firstButton.stopBlink();
      this.secondButton.stopBlink();
      this.thirdButton.stopBlink();
      // dautruong uses slightly larger control buttons, 85×27 against 80×25.
      if(LQ.serverType == GameType.dautruong) {
         com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.firstButton, this.secondButton, this.thirdButton}, 85, 27);
      } else {
         com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.firstButton, this.secondButton, this.thirdButton}, 80, 25);
      }

      // Visibility 4 is View.INVISIBLE, so hidden buttons still keep their space in the row.
      this.firstButton.setVisibility(4);
      this.firstButton.stopBlink();
      this.secondButton.setVisibility(4);
      this.thirdButton.setVisibility(4);
      this.firstButton.setOnClickListener(new ConfirmClickListener(this));
      this.secondButton.setOnClickListener(new MenuClickListener(this));
      this.thirdButton.setOnClickListener(new SubmitCardsClickListener(this));
      LinearLayout xocDiaControls = (LinearLayout)gameActivity.betLayer.findViewById(R.id.ctrl_btns_xocdia);
      this.firstXocDiaButton = (BlinkingButton)xocDiaControls.findViewById(R.id.ctrl_1_xocdia);
      this.secondXocDiaButton = (BlinkingButton)xocDiaControls.findViewById(R.id.ctrl_2_xocdia);
      this.thirdXocDiaButton = (BlinkingButton)xocDiaControls.findViewById(R.id.ctrl_3_xocdia);
      this.firstXocDiaButton.stopBlink();
      this.secondXocDiaButton.stopBlink();
      this.thirdXocDiaButton.stopBlink();
      com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.firstXocDiaButton, this.secondXocDiaButton, this.thirdXocDiaButton}, 70, 30);
      this.firstXocDiaButton.setVisibility(0);
      this.secondXocDiaButton.setVisibility(0);
      this.thirdXocDiaButton.setVisibility(0);
      this.coinImage1 = (ImageView)gameActivity.betLayer.findViewById(R.id.img1);
      this.coinImage2 = (ImageView)gameActivity.betLayer.findViewById(R.id.img2);
      this.coinImage3 = (ImageView)gameActivity.betLayer.findViewById(R.id.img3);
      this.coinImage4 = (ImageView)gameActivity.betLayer.findViewById(R.id.img4);
      this.coinImage5 = (ImageView)gameActivity.betLayer.findViewById(R.id.img5);
      // For dautruong this replaces the 70×30 size set just above with 75×30, lowers the text size
      // and loads the c3gold chip images.
      if(LQ.serverType == GameType.dautruong) {
         com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.firstXocDiaButton, this.secondXocDiaButton, this.thirdXocDiaButton}, 75, 30);
         this.firstXocDiaButton.setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 1.0F);
         this.secondXocDiaButton.setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 1.0F);
         this.thirdXocDiaButton.setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 1.0F);
         this.coinImage1.setImageResource(R.drawable.c3gold_xu1);
         this.coinImage2.setImageResource(R.drawable.c3gold_xu2);
         this.coinImage3.setImageResource(R.drawable.c3gold_xu3);
         this.coinImage4.setImageResource(R.drawable.c3gold_xu4);
         this.coinImage5.setImageResource(R.drawable.c3gold_xu5);
      }

      this.lamCaiButton = (Button)gameActivity.betLayer.findViewById(R.id.bt_lamcai);
      if(LQ.serverType == GameType.c3gold) {
         this.lamCaiButton.setBackgroundResource(R.drawable.c3gold_bg_bt_lamcai);
         this.lamCaiButton.setText("LÀM CÁI");
         this.lamCaiButton.setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 2.0F);
         this.firstXocDiaButton.setBackgroundResource(R.drawable.c3gold_bg_bt_xocdia);
         this.secondXocDiaButton.setBackgroundResource(R.drawable.c3gold_bg_bt_xocdia);
         this.thirdXocDiaButton.setBackgroundResource(R.drawable.c3gold_bg_bt_xocdia);
         this.firstXocDiaButton.setTextColor(-1657015);
         this.secondXocDiaButton.setTextColor(-1657015);
         this.thirdXocDiaButton.setTextColor(-1657015);
         ((LinearLayout.LayoutParams)this.secondXocDiaButton.getLayoutParams()).leftMargin = com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(2);
         ((LinearLayout.LayoutParams)this.thirdXocDiaButton.getLayoutParams()).leftMargin = com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(2);
      }

      com.welvovex.ui.langquat.BaseGameActivity.setViewSizeByHeight(this.lamCaiButton, 55, 25);
      com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.lamCaiButton, 3);
      this.betLayouts[0] = (RelativeLayout)gameActivity.betLayer.findViewById(R.id.layout1);
      this.betLayouts[1] = (RelativeLayout)gameActivity.betLayer.findViewById(R.id.layout2);
      this.betLayouts[2] = (RelativeLayout)gameActivity.betLayer.findViewById(R.id.layout3);
      this.betLayouts[3] = (RelativeLayout)gameActivity.betLayer.findViewById(R.id.layout4);
      this.betLayouts[4] = (RelativeLayout)gameActivity.betLayer.findViewById(R.id.layout5);
      this.betLabels[0] = (TextView)gameActivity.betLayer.findViewById(R.id.txt_bet1);
      this.betLabels[1] = (TextView)gameActivity.betLayer.findViewById(R.id.txt_bet2);
      this.betLabels[2] = (TextView)gameActivity.betLayer.findViewById(R.id.txt_bet3);
      this.betLabels[3] = (TextView)gameActivity.betLayer.findViewById(R.id.txt_bet4);
      this.betLabels[4] = (TextView)gameActivity.betLayer.findViewById(R.id.txt_bet5);
      gameActivity.computeChipValues();
      // The "bay" drawables are chosen for both c3gold and dautruong; the other server types reuse
      // the plain chip images.
      if(LQ.serverType == GameType.c3gold || LQ.serverType == GameType.dautruong) {
         this.coinResources[0] = R.drawable.c3gold_xu1_bay_xocdia;
         this.coinResources[1] = R.drawable.c3gold_xu2_bay_xocdia;
         this.coinResources[2] = R.drawable.c3gold_xu3_bay_xocdia;
         this.coinResources[3] = R.drawable.c3gold_xu4_bay_xocdia;
         this.coinResources[4] = R.drawable.c3gold_xu5_bay_xocdia;
      } else {
         this.coinResources[0] = R.drawable.xu1_xocdia;
         this.coinResources[1] = R.drawable.xu2_xocdia;
         this.coinResources[2] = R.drawable.xu3_xocdia;
         this.coinResources[3] = R.drawable.xu4_xocdia;
         this.coinResources[4] = R.drawable.xu5_xocdia;
      }

      // Slots step 30 scaled units apart on standard servers and 45 on c3gold and dautruong,
      // matching the chip image widths set beside them.
      if(LQ.serverType != GameType.c3gold && LQ.serverType != GameType.dautruong) {
         com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.coinImage1, this.coinImage2, this.coinImage3, this.coinImage4, this.coinImage5}, 30, 30);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[0], 295);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[0], 245);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[1], 325);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[1], 245);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[2], 355);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[2], 245);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[3], 385);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[3], 245);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[4], 415);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[4], 245);
      } else {
         com.welvovex.ui.langquat.BaseGameActivity.setSizeAll(new View[]{this.coinImage1, this.coinImage2, this.coinImage3, this.coinImage4, this.coinImage5}, 45, 50);
         com.welvovex.ui.langquat.BaseGameActivity.setHeightAll(this.betLayouts, 50);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[0], 280);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[0], 225);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[1], 325);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[1], 225);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[2], 370);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[2], 225);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[3], 415);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[3], 225);
         com.welvovex.ui.langquat.BaseGameActivity.setLeftMargin(this.betLayouts[4], 460);
         com.welvovex.ui.langquat.BaseGameActivity.setTopMargin(this.betLayouts[4], 225);
         TextView[] labels = this.betLabels;
         int labelCount = labels.length;

         for(int i = 0; i < labelCount; ++i) {
            TextView label = labels[i];
            // Only dautruong pins each label to the bottom of its slot; both server types then get
            // a 4-unit bottom margin and text 1.5 below textScale.
            if(LQ.serverType == GameType.dautruong) {
               RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)label.getLayoutParams();
               params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
               label.setLayoutParams(params);
            }

            com.welvovex.ui.langquat.BaseGameActivity.setBottomMargin(label, 4);
            label.setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 1.5F);
         }
      }

      // Marks chip 0 so that selectedCoin holds a value and one chip shows as chosen before any
      // click.
      this.selectCoin(0);

      // Walks chipValues but writes into five-slot arrays, so chipValues may hold at most five
      // entries. Each slot's listener receives its own index.
      for(int i = 0; i < gameActivity.chipValues.length; ++i) {
         if(i < 4) {
            this.betLabels[i].setText(GameActivity.formatNumber(gameActivity.chipValues[i]));
         } else {
            this.betLabels[i].setText("Tất tay");
         }

         this.betLabels[i].setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 4.0F);
         this.betLabels[i].setTextColor(-1);
         this.betLayouts[i].setOnClickListener(new SelectOptionClickListener(this, i));
      }

      // The listeners built by these calls capture the flags' current values; they change only
      // when the methods are called again.
      this.setBettingMode(this.lamCaiActive);
      this.setDoubleMode(this.muaCuaActive);
      this.lamCaiButton.setOnClickListener(new DealerClickListener(this));
      // This replaces the PlaceBetClickListener that setDoubleMode just put on the same button.
      this.thirdXocDiaButton.setOnClickListener(new SendBetClickListener(this));
   }

   @Override
   public final void onAction(String message) {
      super.onAction(message);
      this.firstButton.setVisibility(4);
      this.firstButton.stopBlink();
      this.thirdButton.setVisibility(4);
      this.history.clear();
   }

   @Override
   public final void showRaise(List cards, int value, String message) {
      ArrayList played = new ArrayList();

      for(int i = 0; i < cards.size(); ++i) {
         Card card = this.findInHand((Card)cards.get(i));
         card.game.setOnTouchListener(null);
         card.game.setOnClickListener(null);
         card.game.touchEnabled = false;
         card.game.invalidate();
         card.game.getParent().requestLayout();
         played.add(card);
         this.handCards.remove(card);
      }

      this.spreadCards(played);
      this.repositionCards();
      this.firstButton.setVisibility(4);
      this.firstButton.stopBlink();
      this.thirdButton.setVisibility(4);
      // With the played cards gone, the second button shows only if a card still in hand is
      // selected.
      this.updateSecondButton();
      super.showRaise(played, value, message);
   }

   /**
    * Replaces the hand with cards decoded by Card.fromIndexThreeBased, in array order; the old
    * cards' views are not touched here.
    */
   public final void loadHand(JSONArray codes) throws JSONException {
      this.handCards.clear();

      for(int i = 0; i < codes.length(); ++i) {
         Card card = Card.fromIndexThreeBased(codes.getInt(i));
         this.handCards.add(card);
      }

   }

   /**
    * Grows a partial selection into a full combo. The selected cards are matched by rank against
    * each combo in history. Only when exactly one combo holds them all is the selection cleared,
    * and that combo's cards are then selected and passed to moveCardToBottom. No selection, no
    * match or several matches change nothing.
    */
   public final void autoPlay() {
      ArrayList selected = new ArrayList();
      Iterator iterator = this.handCards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         if(card.isSelected()) {
            selected.add(card);
         }
      }

      if(selected.size() > 0) {
         ArrayList matches = new ArrayList();
         Iterator comboIterator = this.history.iterator();

         while(comboIterator.hasNext()) {
            List combo = (List)comboIterator.next();
            if(containsAllCards(combo, selected)) {
               matches.add(combo);
            }
         }

         // Example: history holds a pair of 7s and a pair of 9s; selecting one 9 matches only the
         // second, so both 9s end up selected.
         if(matches.size() != 1) {
            return;
         }

         Iterator selectedIterator = selected.iterator();

         while(selectedIterator.hasNext()) {
            Card card = (Card)selectedIterator.next();
            card.setSelected(false);
            this.activity.moveCardToBottom(card.game);
         }

         Iterator matchIterator = ((List)matches.get(0)).iterator();

         while(matchIterator.hasNext()) {
            Card card = (Card)matchIterator.next();
            if(!card.isSelected()) {
               card.setSelected(true);
               this.activity.moveCardToBottom(card.game);
            }
         }

         // history is emptied on success, so a second call does nothing until startTimer refills
         // it.
         this.history.clear();
      }

   }

   @Override
   public final void onSam(int value) {
      super.onSam(value);
      this.activity.extendLayer.removeAllViews();
   }

   /**
    * Switches the betting row between dealer mode and player mode. As dealer, the five chip slots
    * and all three betting buttons turn invisible and only lamCaiButton shows, labelled "HỦY CÁI".
    * As player they all show, and lamCaiButton shows only when the table has more than one seat.
    * Listeners are rebuilt with the flag each call, so they see a new mode only after another
    * call.
    */
   public final void setBettingMode(boolean dealer) {
      RelativeLayout[] layouts;
      int count;
      int i;
      RelativeLayout layout;
      if(dealer) {
         layouts = this.betLayouts;
         count = layouts.length;

         for(i = 0; i < count; ++i) {
            layout = layouts[i];
            layout.setVisibility(4);
         }

         this.secondXocDiaButton.setText(this.activity.getString(R.string.c3_xocdia_bancua));
         this.firstXocDiaButton.setVisibility(4);
         this.lamCaiButton.setVisibility(0);
         this.thirdXocDiaButton.setVisibility(4);
         this.secondXocDiaButton.setVisibility(4);
         this.lamCaiButton.setText("HỦY CÁI");
         this.firstXocDiaButton.setText("Hủy bán");
      } else {
         layouts = this.betLayouts;
         count = layouts.length;

         for(i = 0; i < count; ++i) {
            layout = layouts[i];
            layout.setVisibility(0);
         }

         this.secondXocDiaButton.setText(this.activity.getString(R.string.c3_roulette_txt_datlai));
         this.firstXocDiaButton.setVisibility(0);
         this.thirdXocDiaButton.setVisibility(0);
         this.secondXocDiaButton.setVisibility(0);
         this.lamCaiButton.setText("LÀM CÁI");
         this.firstXocDiaButton.setText("Hủy cược");
         if(this.table.seats.size() > 1) {
            this.lamCaiButton.setVisibility(0);
         } else {
            this.lamCaiButton.setVisibility(4);
         }
      }

      this.secondXocDiaButton.setOnClickListener(new BetClickListener(this, dealer));
      this.firstXocDiaButton.setOnClickListener(new CancelBetClickListener(this, dealer));
      // activity.betAreas must hold at least six views, since index 5 is read here.
      this.activity.betAreas[0].setOnClickListener(new Bet1ClickListener(this, dealer));
      this.activity.betAreas[1].setOnClickListener(new Bet2ClickListener(this, dealer));
      this.activity.betAreas[2].setOnClickListener(new Bet3ClickListener(this, dealer));
      this.activity.betAreas[3].setOnClickListener(new Bet4ClickListener(this, dealer));
      this.activity.betAreas[4].setOnClickListener(new Bet5ClickListener(this, dealer));
      this.activity.betAreas[5].setOnClickListener(new Bet6ClickListener(this, dealer));
   }

   /**
    * Gives the x of card index in a row of count cards, centred in the right-hand band of width
    * wideMargin; the step spreads the row across the band but never exceeds cardOverlap. Example:
    * wideMargin 600, cardWidth 100, count 6, cardOverlap 60, screenWidth 800: step 100 is capped
    * to 60, the row is 400 wide, the base is 100 + 200 = 300, so index 0 sits at 300 and index 5
    * at 600. A single card gets step 0 and sits at 450.
    */
   final int chipOffsetX(int index, int count) {
      int step;
      if(count > 1) {
         step = (this.activity.wideMargin - this.activity.cardWidth) / (count - 1);
         if(step > this.activity.cardOverlap) {
            step = this.activity.cardOverlap;
         }
      } else {
         step = 0;
      }

      int totalWidth = (count - 1) * step + this.activity.cardWidth;
      return step * index + (this.activity.wideMargin - totalWidth) / 2 + (this.activity.screenWidth - this.activity.wideMargin);
   }

   /**
    * Deselects every hand card and passes each view to moveCardToBottom. autoPlay then finds
    * nothing selected and returns, and updateSecondButton hides the second button.
    */
   public final void clearSelection() {
      try {
         Iterator iterator = this.handCards.iterator();

         while(iterator.hasNext()) {
            Card card = (Card)iterator.next();
            card.setSelected(false);
            this.activity.moveCardToBottom(card.game);
         }

         this.autoPlay();
         this.updateSecondButton();
      } catch (NullPointerException e) {
         // Views may not be bound yet; nothing to clear then.
      }

   }

   /**
    * Loads the hand, slides the seat in, and resets every seat: acted becomes false, playState
    * becomes STATE_NONE, and a timer starts with 20.
    */
   public final void startNewRound(JSONArray codes) throws JSONException {
      this.loadHand(codes);
      this.moveIn();
      Iterator iterator = this.table.seats.iterator();

      while(iterator.hasNext()) {
         Seat player = (Seat)iterator.next();
         player.acted = false;
         player.playState = PlayState.STATE_NONE;
         player.timer.start(20);
      }

      this.activity.hideLeaveButton();
      this.activity.dealCards();
      // ShowSamTask is posted on the activity's handler to run 1000 ms after dealCards has been
      // called.
      this.activity.getHandler().postDelayed(new ShowSamTask(this), 1000L);
   }

   /**
    * Sets the third betting button's text from resources and makes it blink only in buying mode;
    * the new PlaceBetClickListener carries the flag.
    */
   public final void setDoubleMode(boolean buying) {
      if(buying) {
         this.thirdXocDiaButton.setText(this.activity.getString(R.string.c3_xocdia_muacua));
         this.thirdXocDiaButton.startBlink();
      } else {
         this.thirdXocDiaButton.stopBlink();
         this.thirdXocDiaButton.setText(this.activity.getString(R.string.c3_xocdia_datx2));
      }

      this.thirdXocDiaButton.setOnClickListener(new PlaceBetClickListener(this, buying));
   }

   /**
    * Gives a position along screenWidth for card index in a row stepped by 30% of cardWidth,
    * centring three quarters of the row's full width. Example: cardWidth 100, count 3, screenWidth
    * 800: step 30, row 160, three quarters of that 120, start (800 − 120) / 2 = 340, so index 2
    * gives 400. One card gets step 0.
    */
   final int chipOffsetY(int index, int count) {
      int step;
      if(count > 1) {
         step = this.activity.cardWidth * 3 / 10;
      } else {
         step = 0;
      }

      int gaps = count - 1;
      int width = this.activity.cardWidth;
      int start = (this.activity.screenWidth - (width + gaps * step) * 3 / 4) / 2;
      return index * step + start;
   }

   @Override
   public final void startTimer(int value) {
      this.firstButton.setVisibility(0);
      this.thirdButton.setVisibility(0);

      try {
         if(this.table.chatList != null && this.table.chatList.size() > 0) {
            if(GameManager.gameId == 8012) {
               List tableCards = this.table.chatList;
               List hand = this.handCards;
               List combos = new ArrayList();
               HandKind kind = CardCombos.classifyBasicType(tableCards);
               // A single on the table: every higher-ranked hand card becomes its own one-card
               // combo. Against rank 15, only HandKind.tuquy combos from rank 0 up are offered.
               if(HandKind.le == kind) {
                  int rank = ((Card)tableCards.get(0)).rank;
                  if(rank != 15) {
                     Iterator iterator = hand.iterator();

                     while(iterator.hasNext()) {
                        // A fresh list per card, kept only when non-empty, gives one entry per
                        // higher card. For example, table rank 9 and hand ranks 5, 10, 12 give
                        // [[10], [12]].
                        ArrayList single = new ArrayList();
                        Card card = (Card)iterator.next();
                        if(card.rank > rank) {
                           single.add(card);
                        }

                        if(single.size() > 0) {
                           combos.add(single);
                        }
                     }
                  } else {
                     combos = CardCombos.findBasicCombos(HandKind.tuquy, hand, 0);
                  }
               } else if(HandKind.doi == kind) {
                  int rank = ((Card)tableCards.get(0)).rank;
                  if(rank != 15) {
                     combos = CardCombos.findBasicCombos(HandKind.doi, hand, rank);
                  } else {
                     combos = CardCombos.findBasicCombos(HandKind.tuquy, hand, 0);
                     if(combos.size() != 2) {
                        combos = new ArrayList();
                     }
                  }
               } else if(HandKind.xam == kind) {
                  int rank = ((Card)tableCards.get(0)).rank;
                  combos = CardCombos.findBasicCombos(HandKind.xam, hand, rank);
               } else if(HandKind.tuquy == kind) {
                  int rank = ((Card)tableCards.get(0)).rank;
                  combos = CardCombos.findBasicCombos(HandKind.tuquy, hand, rank);
               } else if(HandKind.sanh == kind) {
                  // The straight search gets the table's top rank and its card count as the length
                  // to match.
                  int topRank = CardCombos.topRank(tableCards);
                  int length = tableCards.size();
                  combos = CardCombos.findBasicCombosLimited(HandKind.sanh, hand, topRank, length);
               }

               // combos starts empty, so a kind that matches none of these branches leaves history
               // empty.
               this.history = combos;
            } else if(GameManager.gameId == 8005) {
               this.history = CardCombos.findBeatingCombos(this.table.chatList, this.handCards);
            }
         } else {
            this.history.clear();
            this.firstButton.setVisibility(4);
            this.firstButton.stopBlink();
         }

         // A single candidate is selected for the player automatically. An empty list with cards
         // on the table makes the confirm button blink, except under gameId 8015.
         if(this.history.size() == 1) {
            Iterator iterator = ((List)this.history.get(0)).iterator();

            while(iterator.hasNext()) {
               Card card = (Card)iterator.next();
               card.setSelected(true);
               this.activity.moveCardToBottom(card.game);
            }

            this.updateSecondButton();
         } else if(this.history.size() == 0 && this.table.chatList != null && this.table.chatList.size() > 0 && GameManager.gameId != 8015) {
            this.firstButton.startBlink();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      super.startTimer(value);
   }

   /**
    * Same setup as startNewRound, but without resetting playState, starting timers or posting
    * ShowSamTask.
    */
   public final void onRoundOver(JSONArray codes) throws JSONException {
      this.loadHand(codes);
      this.moveIn();
      Iterator iterator = this.table.seats.iterator();

      while(iterator.hasNext()) {
         Seat player = (Seat)iterator.next();
         player.acted = false;
      }

      this.activity.hideLeaveButton();
      this.activity.dealCards();
   }

   /**
    * Decodes the dealt codes by game. gameId 8003 fills previewCards through Card2.fromIndexEight
    * and leaves handCards as they were. 8014 uses Card.fromIndexPlain, and every other game uses
    * loadHandFromCodes. The seat then moves, every seat's acted flag is reset, and cards are
    * dealt.
    */
   public final void onCardsDealt(JSONArray codes) throws JSONException {
      if(GameManager.gameId == 8003) {
         this.previewCards.clear();

         for(int i = 0; i < codes.length(); ++i) {
            int code = codes.getInt(i);
            Card card = new Card(Card2.fromIndexEight(code));
            this.previewCards.add(card);
         }
      } else if(GameManager.gameId == 8014) {
         this.handCards.clear();

         for(int i = 0; i < codes.length(); ++i) {
            int code = codes.getInt(i);
            Card card = Card.fromIndexPlain(code);
            this.handCards.add(card);
         }
      } else {
         this.loadHandFromCodes(codes);
      }

      // A set offset overrides both coordinates and y is animated; x is animated in every case, to
      // the unchanged x when offset is null.
      if(this.offset != null) {
         this.position.x = this.offset.x;
         this.position.y = this.offset.y;
         ObjectAnimator.ofFloat(this.seatLayout, "y", new float[]{(float)this.position.y}).setDuration(500L).start();
      }

      ObjectAnimator.ofFloat(this.seatLayout, "x", new float[]{(float)this.position.x}).setDuration(500L).start();
      this.updatePositions();
      Iterator iterator = this.table.seats.iterator();

      while(iterator.hasNext()) {
         Seat player = (Seat)iterator.next();
         player.acted = false;
      }

      if(GameManager.gameId == 8003) {
         this.activity.dealSeatCards();
         // Only the first two codes go to DelayedDealTask, posted 800 ms after the seats are
         // dealt. codes must hold at least two entries, or getInt throws JSONException.
         int[] firstCodes = new int[]{codes.getInt(0), codes.getInt(1)};
         this.activity.getHandler().postDelayed(new DelayedDealTask(this, firstCodes), 800L);
      } else {
         this.activity.dealCardsToPlayers();
      }
   }

   @Override
   public final void startCountdown(int value) {
      super.startCountdown(value);
      this.firstButton.stopBlink();
      // Set after super.startCountdown so the callback installed there is replaced by
      // ResetCardImagesTask.
      this.timer.finishCallback = new ResetCardImagesTask(this);
   }

   /**
    * Like loadHand, but decodes each code with Card.fromIndexTwoHigh.
    */
   public final void loadHandFromCodes(JSONArray codes) throws JSONException {
      this.handCards.clear();

      for(int i = 0; i < codes.length(); ++i) {
         int code = codes.getInt(i);
         Card card = Card.fromIndexTwoHigh(code);
         this.handCards.add(card);
      }

   }

   /**
    * Hides the second control button, then shows it at the first selected card found; an empty
    * hand leaves it hidden.
    */
   public final void updateSecondButton() {
      this.secondButton.setVisibility(4);
      Iterator iterator = this.handCards.iterator();

      while(iterator.hasNext()) {
         Card card = (Card)iterator.next();
         if(card.isSelected()) {
            this.secondButton.setVisibility(0);
            break;
         }
      }

   }

   /**
    * Places currentBet as chips at 96% of the scaled slot width: a scaled width of 100 gives inset
    * 4 and position 96.
    */
   public final void arrangeChips() {
      int inset = (int)(0.04F * com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotWidth));
      this.activity.placeChip(this, this.currentBet, com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotWidth) - inset);
   }

   /**
    * Restarts the timer of table.mySeat with 20, whichever seat this object is.
    */
   public final void resetTimer() {
      this.table.mySeat.timer.start(20);
   }

   /**
    * Lays this seat's hand out as an overlapping row beside the seat, each card 0.375 deal widths
    * after the one before, over 300 ms. Because start.x + delta.x equals targetX, the end
    * positions depend only on targetX, targetY and shift, not on computeStartPosition. An empty
    * hand does nothing.
    */
   public final void collectCards() {
      Point start = new Point(this.computeStartPosition()[0], this.computeStartPosition()[1]);
      int count = this.handCards.size();
      if(count > 0) {
         int dealWidth = this.activity.dealCardWidth;
         int dealHeight = this.activity.dealCardHeight;
         float spreadWidth = (float)dealWidth * (0.375F * (float)count - 0.375F + 1.0F);
         int targetX = this.position.x + com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotWidth) * 2 / 3;
         // Seats whose centre lies right of the screen's middle are pulled left so the row ends at
         // the screen edge; the rest are only kept from going below 0. Example: 3 cards at
         // dealWidth 60 give spreadWidth 105; with screenWidth 800, x 650 and scaled slot 90,
         // targetX 710 would end at 815, so it becomes 695.
         if(this.position.x + com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotWidth) / 2 > this.activity.screenWidth / 2) {
            if((float)targetX + spreadWidth > (float)this.activity.screenWidth) {
               targetX = (int)((float)this.activity.screenWidth - spreadWidth);
            }
         } else if(targetX < 0) {
            targetX = 0;
         }

         int targetY = this.position.y + (com.welvovex.ui.langquat.BaseGameActivity.scaleHeight(this.activity.slotHeight) - this.activity.dealCardHeight) / 2;
         Point delta = new Point(targetX - start.x, targetY - start.y);
         ObjectAnimator[] animators = new ObjectAnimator[count << 1];
         int shift;
         // In the right quarter, every card moves a further two unscaled slot widths left, applied
         // after the clamp above.
         if(this.position.x >= this.activity.screenWidth * 3 / 4) {
            shift = this.activity.slotWidth << 1;
         } else {
            shift = 0;
         }

         for(int i = 0; i < count; ++i) {
            Card card = (Card)this.handCards.get(i);
            animators[i * 2] = ObjectAnimator.ofFloat(card.game, "x", new float[]{(float)start.x + (float)delta.x + (float)(i * dealWidth) * 0.375F - (float)shift});
            animators[i * 2 + 1] = ObjectAnimator.ofFloat(card.game, "y", new float[]{(float)start.y + (float)delta.y});
         }

         AnimatorSet animatorSet = new AnimatorSet();
         animatorSet.playTogether(animators);
         animatorSet.setDuration(300L).setInterpolator(new DecelerateInterpolator());
         animatorSet.start();
         this.updatePositions();
      }

   }

   /**
    * Rewrites the chip labels from the current chipValues with the same text rules as attach, and
    * gives each slot a SelectClickListener with its index. chipValues again may hold at most five
    * entries.
    */
   public final void refreshBetLabels() {
      for(int i = 0; i < this.activity.chipValues.length; ++i) {
         if(i < 4) {
            TextView label = this.betLabels[i];
            String text = GameActivity.formatNumber(this.activity.chipValues[i]);
            label.setText(text);
         } else {
            this.betLabels[i].setText("Tất tay");
         }

         this.betLabels[i].setTextSize(com.welvovex.ui.langquat.BaseGameActivity.textScale - 4.0F);
         this.betLabels[i].setTextColor(-1);
         this.betLayouts[i].setOnClickListener(new SelectClickListener(this, i));
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable leaves unchanged. The
      // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy flow
      // checks.
      throw (T)thrown;
   }
}
