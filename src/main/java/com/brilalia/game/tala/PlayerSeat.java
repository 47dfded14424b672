/*
 * Holds the state and views of one seat: setupSeat binds it to a slot and its profile views, three
 * lists hold its card views, and cardHistory holds groups of played cards. The table drives it
 * through event methods. playCards marks this seat as the last discarder, pass and settleRound
 * read that marker, showResult floats rank and gold overlays, and resetRound clears everything for
 * the next round. The card lists stay null until the first resetRound. standUp hands leftover card
 * views to the table's tableList so that a later resetRound removes them from the root layout.
 * Subclasses supply advanceTurn and onTurnStart and may override the empty event hooks.
 */
package com.brilalia.game.tala;

import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.font.StarField;
import com.welvovex.game.CircleTimerView;
import com.welvovex.game.FloatingTextView;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.BaseGameConfig;
import com.zenvevan.Card;
import com.zenvevan.LQ;
import com.zenvevan.GameManager;
import com.zenvevan.GameType;
import com.brilalia.util.MoneyFormat;
import com.brilalia.util.SoundPlayer;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class PlayerSeat extends BaseGameConfig
{
    /**
     * These lists are null until the first resetRound, which is why resetRound and standUp check
     * them for null. resetRound removes their views from rootLayout and then assigns new lists.
     */
    public List<CardView> frontCards;
    public List<CardView> playedCards;
    public List<CardView> dealtCards;
    /**
     * Slot set by setupSeat. Values 0 to 3 choose a chat bubble and a card-position branch; other
     * values keep the default card position.
     */
    int seatIndex;
    public TextView goldView;
    final PlayingTableTala table;
    /**
     * One list per addCardHistory call. The constructor creates it once, and resetRound only
     * clears it and never replaces it.
     */
    public List<List<Card>> cardHistory;
    /**
     * Row counter for dealing: DealCardsTask passes it to computeCardPosition and then increments
     * it, and showResult sets it back to 0.
     */
    int dealIndex;
    
    private RelativeLayout avatarLayout;
    private RelativeLayout seatLayout;
    /**
     * Stays null for server types outside both branches of setupSeat, so every stop call on it is
     * guarded.
     */
    CircleTimerView avatarEffect;
    TextView nameView;
    ImageView readyIcon;
    Point seatPosition;
    FloatingTextView goldLabel;
    TextView chatView;
    private ImageView emoticonView;
    private StarField effectView;
    private FloatingTextView rankLabel;
    /**
     * Set from rkf in showResult and set to -1 by resetRound. A value of 0 marks a seat that a
     * rank 6 result relabels.
     */
    private int roundFlag;
    private RelativeLayout vipBar;
    
    /**
     * Horizontal step between cards, as a fraction of card width; used by computeCardPosition and
     * DealCardsTask.
     */
    float cardSpacing = 0.4f;
    /**
     * Vertical step between rows, as a fraction of card height.
     */
    private float overlapRatio = 0.5555556f;
    
    /**
     * Positive values get a plus sign and the gold-y style; zero or negative values get no prefix
     * and gold-w. The label sits 15 scaled units left of seatPosition and 20 above it.
     * RemoveGoldLabelTask reads goldLabel only when it runs after 4 seconds, so if a newer label
     * is stored in the field before then, that newer label is the one removed.
     */
    private final void showGoldChange(int gold) 
    {
        final String plus = gold > 0 ? "+" : "";
        final String clr = gold > 0 ? "gold-y" : "gold-w";
        
        goldLabel = new FloatingTextView(table, table.chatHelper, clr, plus + MoneyFormat.format(gold), 1);
        goldLabel.setScale(1.0f);
        table.chatLayer.addView(goldLabel, PlayingTableTala.scaleHeight(93), PlayingTableTala.scaleHeight(123));
        
        com.nineoldandroids.view.ViewHelper.setX(goldLabel, seatPosition.x + PlayingTableTala.scaleHeight(31) - PlayingTableTala.scaleHeight(46));
        com.nineoldandroids.view.ViewHelper.setY(goldLabel, seatPosition.y - PlayingTableTala.scaleHeight(20));
        
        table.getHandler().postDelayed(new RemoveGoldLabelTask(this), 4000);
    }
    
    /**
     * Adds amount to gameId, the value goldView shows. It writes the plain integer, not the
     * MoneyFormat text used elsewhere.
     */
    public void addGold(int amount)
    {
        gameId += amount;
        goldView.setText("" + gameId);
    }
    
    public void onBetChanged()
    {
        // enabled comes from BaseGameConfig, and no notice appears when it is false. The notice
        // goes through showChat, so it also lands in the shared chat history.
        if(enabled)
        {
            showChat("Bàn chơi đã thay đổi mức cược!");
        }
    }
    
    /**
     * Each call raises penaltyCount, so across calls the multiplier grows 1, 2, 3 until resetRound
     * zeroes it. The last discarder's name and balance are read from table.seatedPlayer.
     */
    public void settleRound(int card)
    {
        penaltyCount++;
        if(avatarEffect != null)
        {
            avatarEffect.stop();
        }
        // Sums played cards over every seat whose playedCards list is non-null.
        int eatenTotal = 0;
        for(final Iterator iterator = table.players.iterator(); iterator.hasNext();)
        {
            final PlayerSeat playerSeat = (PlayerSeat)iterator.next();
            if(playerSeat.playedCards != null)
            {
                eatenTotal = playerSeat.playedCards.size() + eatenTotal;
            }
        }
        // The multiplier is penaltyCount while the total is below three cards per player and, for
        // a viewing own player, also below three per player minus one; otherwise it is 4. Example:
        // with 4 players, stake 100 and a second call, 7 cards out give 2 × 100 = 200 and 12 cards
        // out give 400. A viewing own player switches to 4 at 9 cards.
        int penalty = (eatenTotal < table.players.size() * 3 && (!table.ownPlayer.viewing || eatenTotal < (table.players.size() - 1) * 3) ? penaltyCount : 4) * table.stake;
        // The last player to discard pays; this seat receives the amount scaled by getBetRatio.
        if(table.seatedPlayer != null)
        {
            if(table.seatedPlayer instanceof PlayerSeat2)
            {
                // Only a PlayerSeat2 payer also has its GameManager coin total debited.
                GameManager.getInstance().addCoins(-penalty);
            }
            table.seatedPlayer.gameId -= penalty;
            table.seatedPlayer.goldView.setText(MoneyFormat.format(table.seatedPlayer.gameId));
            table.seatedPlayer.showGoldChange(-penalty);
            // The receiver gets less than the payer loses. With minimum 10, a 400 penalty pays
            // (int)(400 × 0.98) = 392, and the cast truncates any fraction.
            gameId += (int)(penalty * getBetRatio(minimum));
            goldView.setText(MoneyFormat.format(gameId));
            showGoldChange((int)(penalty * getBetRatio(minimum)));
            SoundPlayer.play(table, 5);
        }
    }
    
    /**
     * Called when this seat becomes the table host (cctable). The host flag is enabled and the
     * ready flag is vip (both from BaseGameConfig).
     */
    public abstract void onTurnStart();
    
    /**
     * Fraction of a penalty paid out, chosen by minimum: 10 gives 0.98, 9 gives 0.97, 8 gives
     * 0.96, 7 gives 0.95, 5 or 6 gives 0.94, and every other value, below 5 or above 10, gives
     * 0.93.
     */
    private static final float getBetRatio(int t)
    {
        float ratio = 0.93f;
        if(t ==  10)
        {
            ratio = 0.98f;
        }
        else if(t ==  9)
        {
            ratio = 0.97f;
        }
        else if(t ==  8)
        {
            ratio = 0.96f;
        }
        else if(t ==  7)
        {
            ratio = 0.95f;
        }
        else if(t == 6 || t == 5)
        {
            ratio = 0.94f;
        }
        return ratio;
    }
    
    /**
     * Counts settleRound calls since the last resetRound. It is the multiplier settleRound uses
     * until enough cards are out to switch to 4.
     */
    private int penaltyCount;
    
    /**
     * Set while the get-ready countdown after a round runs for this seat; a bet change restarts it.
     */
    boolean waitingForTurn;
    
    /**
     * Last rank from showResult, 0 after resetRound. A rank 6 result reads it from every seat.
     */
    private int rank;
    
    /**
     * The base behaviour plays sound 6 and nothing else.
     */
    public void onDealt(JSONArray cards)
    {
        SoundPlayer.play(table, 6);
    }
    
    /**
     * Empty here, like onCardsUpdate, onPlayed and onStatus; a seat reacts to these events only
     * through a subclass override.
     */
    public void onCardsUpdateAt(JSONArray cards, int index)
    {
    	
    }
    
    public void onCardsUpdate(JSONArray cards)
    {
    	
    }
    
    /**
     * g replaces gameId outright, rk picks a rank label and sound, and a is floated as the signed
     * gold change. goldView is not refreshed here; resetRound later writes the new balance.
     * ClearSeatEffectsTask removes the overlays created here 7.2 seconds later.
     */
    public void showResult(int rk, int rkf, int g, int a, JSONArray cards)
    {
        if(avatarEffect != null)
        {
            avatarEffect.stop();
        }
        // The next deal starts again at row 0 of computeCardPosition.
        dealIndex = 0;
        
        gameId = g;
        for(final Iterator iterator = dealtCards.iterator(); iterator.hasNext(); ((CardView)iterator.next()).bringToFront()){}
        com.crashlytics.android.Crashlytics.log(4, "RANK", name + " rank " + rk);
        
        // Stored before the rank branches so that a rank 6 result, from this call or from a later
        // seat's call, can find the seats with rank 1 or roundFlag 0.
        rank = rk;
        roundFlag = rkf;
        
        // The defaults cover two cases: rk of 0 shows no rank label, and a rank above 9 shows an
        // empty label with effect 0.
        int effectType = 0;
        String ranksuffix = "";
        String label = "w";
        if(rk != 0)
        {
            // Rank 1 is the only case with effect 2 and the r style. In every branch, the sounds
            // play only for a PlayerSeat2 seat.
            if(rk == 1)
            {
                effectType = 2;
                ranksuffix = table.getString(R.string.c3_tienlen_txt_win);
                label = "r";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 2);
                }
                
                // If the table is already viewing or rkf is 0, the text becomes ù and sound 3
                // plays after sound 2.
                if(table.viewing || rkf == 0)
                {
                    ranksuffix = "ù";
                    if(this instanceof PlayerSeat2)
                    {
                        SoundPlayer.play(table, 3);
                    }
                }
            }
            else if(rk ==  2)
            {
                effectType = 3;
                ranksuffix = "nhì";
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 1);
                }
            }
            else if(rk ==  3)
            {
                effectType = 3;
                ranksuffix = "ba";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 1);
                }
            }
            else if(rk ==  4)
            {
                effectType = 3;
                ranksuffix = table.getString(R.string.c3_tienlen_txt_thua);
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 0);
                }
            }
            else if(rk ==  5)
            {
                effectType = 3;
                ranksuffix = "móm";
                
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 4);
                }
            }
            else if(rk ==  6)
            {
                effectType = 3;
                ranksuffix = table.getString(R.string.c3_tienlen_txt_thua);
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 0);
                }
                
                // Setting table.viewing makes rank 1 results shown after this one take the ù text.
                // The loop then relabels the first seat already holding rank 1 or roundFlag 0. The
                // scan includes this seat and stops at the first match even when that seat's label
                // is null and the catch absorbs the exception.
                table.viewing = true;
                
                for(final Iterator iterator = table.players.iterator(); iterator.hasNext();)
                {
                    final PlayerSeat playerSeat = (PlayerSeat)iterator.next();
                    if(playerSeat.rank == 1 || playerSeat.roundFlag == 0)
                    {
                    	try{
                        playerSeat.rankLabel.setText("ù");
                    	}catch(NullPointerException npe)
                    	{
                    		
                    	}
                        break;
                    }
                }
            }
            else if(rk ==  7)
            {
                effectType = 3;
                ranksuffix = "đền";
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 0);
                }
            }
            else if(rk ==  8)
            {
                effectType = 3;
                ranksuffix = table.getString(R.string.c3_tienlen_txt_win); 
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 2);
                }
            }
            else if(rk == 9)
            {
                effectType = 3;
                ranksuffix = "đền";
                label = "w";
                if(this instanceof PlayerSeat2)
                {
                    SoundPlayer.play(table, 0);
                }
            }
            
            // Sized 186 by 82 scaled units and placed 62 units left of the seat point.
            rankLabel = new FloatingTextView(table, table.chatHelper, label, ranksuffix, effectType);
            table.chatLayer.addView(rankLabel, PlayingTableTala.scaleHeight(186), PlayingTableTala.scaleHeight(82));
            
            com.nineoldandroids.view.ViewHelper.setX(rankLabel, seatPosition.x - PlayingTableTala.scaleHeight(62));
            com.nineoldandroids.view.ViewHelper.setY(rankLabel, seatPosition.y);
        }
        // An a of zero takes the same path as a negative value: no plus sign, the gold-w style, a
        // 400 ms delay and no star field.
        String plus = a > 0 ? "+" : "";
                
            if(a > 0)
            {
                goldLabel = new FloatingTextView(table, table.chatHelper ,  "gold-y", plus + MoneyFormat.format(a), 1);
                // A gain appears after 1500 ms, the same delay the star field below uses.
                goldLabel.setDelay(1500);
            }
            else
            {
                goldLabel = new FloatingTextView(table, table.chatHelper ,  "gold-w", plus + MoneyFormat.format(a), 1);
                goldLabel.setDelay(400);
            }
            goldLabel.setScale(1.0f);
            table.chatLayer.addView(goldLabel, PlayingTableTala.scaleHeight(93), PlayingTableTala.scaleHeight(123));
            com.nineoldandroids.view.ViewHelper.setX(goldLabel, seatPosition.x + PlayingTableTala.scaleHeight(31) - PlayingTableTala.scaleHeight(46));
            com.nineoldandroids.view.ViewHelper.setY(goldLabel, seatPosition.y - PlayingTableTala.scaleHeight(20));
            if(a > 0)
            {
                effectView = new StarField(table);
                effectView.setDelay(1500);
                table.chatLayer.addView(effectView, BaseGameActivity.scaleHeight(328), BaseGameActivity.scaleHeight(328));
                com.nineoldandroids.view.ViewHelper.setX(effectView, seatPosition.x - BaseGameActivity.scaleHeight(133));
                com.nineoldandroids.view.ViewHelper.setY(effectView, seatPosition.y - BaseGameActivity.scaleHeight(123));
            }
            // After 7200 ms, clearEffects removes whichever of goldLabel, rankLabel and effectView
            // are still set.
            table.getHandler().postDelayed(new ClearSeatEffectsTask(this), 7200);
    }
    
    /**
     * Resets rank to 0 and roundFlag to -1, takes this seat's card views and those of seats that
     * stood up out of rootLayout, empties the lists and history, and redraws the stored balance.
     */
    public void resetRound(JSONArray cards, boolean resetScore)
    {
        roundFlag = -1;
        rank = 0;
        // tableList holds the card views that standUp handed over.
        for(final Iterator iterator = table.tableList.iterator(); iterator.hasNext(); 
                table.rootLayout.removeView((CardView)iterator.next()))
        {
        }
        
        if(playedCards != null)
        {
            for(final Iterator iterator2 = playedCards.iterator(); iterator2.hasNext();table.rootLayout.removeView((CardView)iterator2.next()));
        }
        if(dealtCards != null)
        {
            for(final Iterator iterator3 = dealtCards.iterator(); iterator3.hasNext(); table.rootLayout.removeView((CardView)iterator3.next()));
        }
        if(frontCards != null)
        {
            for(final Iterator iterator4 = frontCards.iterator(); iterator4.hasNext(); table.rootLayout.removeView((CardView)iterator4.next()));
        }
        penaltyCount = 0;
        frontCards = new ArrayList();
        playedCards = new ArrayList();
        dealtCards = new ArrayList();
        cardHistory.clear();
        // Hides the ready icon but leaves the vip flag unchanged.
        readyIcon.setVisibility(View.INVISIBLE);
        // Shows the balance that showResult stored in gameId.
        goldView.setText(MoneyFormat.format(gameId));
        table.showDeckCard();
    }
    
    public void onPlayed(JSONArray cards) throws JSONException 
    {
        
    }
    
    /**
     * Records this seat as the last discarder, which settleRound charges and pass inspects.
     */
    public void playCards(int rank, String status, int nc)
    {
        com.crashlytics.android.Crashlytics.log(4, "ĐÁNH BÀI", name + " " + rank + " : " + Card.fromIndexAceHigh(rank));
        if(avatarEffect != null)
        {
            avatarEffect.stop();
        }
        // status is a player lookup key: the seat it names, which need not be this one, receives
        // onStatus(1).
        table.findPlayer(status).onStatus(1);
        table.seatedPlayer = this;
        SoundPlayer.play(table, 9);
    }
    
    public void setReady(boolean ready)
    {
        // The ready state is kept in vip from BaseGameConfig; setupSeat reads the same flag for
        // the icon's first visibility.
        vip = ready;
        int vs = vip ? View.VISIBLE : View.INVISIBLE;
        readyIcon.setVisibility(vs);
        // Runs after the flag and icon change, so the table sees the new value.
        table.updateReadyState();
    }
    
    // Computes the on-screen start position of a row of cards for this seat.
    final void computeCardPosition(int[] position, int row)
    {
        // Uses the same 1.375 height-to-width ratio as DealCardsTask, based on the deck card
        // width.
        int width = table.getDeckCardWidth();
        int height = (int)(1.375f * width);
        // Defaults from seatManager. A seatIndex outside 0 to 3 keeps them and gets only the row
        // offset.
        position[0] = table.seatManager.getCardWidth();
        position[1] = table.seatManager.getTopMargin();
        if(seatIndex == 0)
        {
            // Seat 0 starts 3 × cardSpacing × width left of the screen's horizontal midpoint; a
            // 1280-pixel screen and width 100 give 640 − 120 = 520.
            position[0] = (int)(table.getScreenMetrics().widthPixels / 2 - width * cardSpacing * 3.0f);
            // Measures up from the bottom by the first front card's height plus half of one card
            // height plus 3.2 row steps. With height 137 that half is (1.7778 × 137 + 137) / 2 ≈
            // 190. It reads frontCards.get(0), so that list must not be empty.
            position[1] = (int)(table.getScreenMetrics().heightPixels - (((CardView)frontCards.get(0)).getHeight() + (overlapRatio * 3.2f * height + height) / 2.0f));
        }
        else if(seatIndex == 1)
        {
            float left = position[0];
            // Seat 1 is right-aligned: the row span, three cardSpacing steps plus one card (2.2
            // widths at 0.4), is subtracted from the available width and shifted by the default
            // left value.
            position[0] = (int)(table.seatManager.getAvailableWidth() - (width * 3 * cardSpacing + width) + left);
            // Seats 1 and 3 sit 0.9 card heights above the top of a board centered on the deck's
            // y.
            position[1] = table.getDeckCenterY() - table.seatManager.getBoardHeight() / 2;
            position[1] = (int)(position[1] - height * 0.9f);
        }
        else if(seatIndex == 2)
        {
            // Seat 2 centers the same 2.2-width span in the available width and lifts it by 0.7
            // card widths.
            position[0] = (int)(position[0] + (table.seatManager.getAvailableWidth() / 2 - (width + width * 3 * cardSpacing) / 2.0f));
            position[1] = (int)(width * -0.7f + position[1]);
        }
        else if(seatIndex == 3)
        {
            position[1] = table.getDeckCenterY() - table.seatManager.getBoardHeight() / 2;
            position[1] = (int)(position[1] - height * 0.9f);
        }
        // Each row moves down by overlapRatio card heights; row 2 with height 137 adds (int)(137 ×
        // 1.1111) = 152.
        position[1] += (int)(height * (row * overlapRatio));
    }
    
    /**
     * pass calls this when the own player is not viewing, after the stake counter has been
     * lowered.
     */
    abstract void advanceTurn();
    
    private CountDownTimer chatTimer;
    
    /**
     * A viewing own player only reports status 2. Otherwise the last discarder's cards are tinted
     * with a MULTIPLY filter once they number four or more, extraStake drops by one and is shown
     * on the deck, and the turn advances. That path needs table.seatedPlayer to be set.
     */
    public void pass(int i) 
    {
        if(avatarEffect != null)
        {
            avatarEffect.stop();
        }
        if(table.ownPlayer.viewing)
        {
            onStatus(2);
        }
        else
        {
            if(table.seatedPlayer.playedCards.size() >= 4)
            {
                for(final Iterator iterator = table.seatedPlayer.playedCards.iterator(); iterator.hasNext(); ((CardView)iterator.next()).setColorFilter(-6705762, PorterDuff.Mode.MULTIPLY)){}
            }
            table.extraStake--;
            table.deckCardText.setText("" + table.extraStake);
            advanceTurn();
        }
    }
    
    public void onStatus(int status)
    {
        
    }

    
    /**
     * Shows text in this seat's bubble for 4 seconds and appends it to the shared history. Any
     * earlier HideViewTimer is cancelled first, so only the newest message's timer hides the
     * bubble.
     */
    public final void showChat(String text)
    {
        chatView.setText(text);
        chatView.setVisibility(View.VISIBLE);
        if(chatTimer != null)
        {
            chatTimer.cancel();
        }
        chatTimer = new HideViewTimer(this, 4000L, 4000L);
        chatTimer.start();
        // The scroll target is measured before the append: the amount by which existing lines
        // overrun the visible height, or 0 when there is no layout yet or the text fits. Example:
        // lines ending at 500 px in a 300 px view scroll to 200.
        int offset = 0;
        if(table.chatHistoryContent.getLayout() != null)
        {
            offset = table.chatHistoryContent.getLayout().getLineTop(table.chatHistoryContent.getLineCount()) - table.chatHistoryContent.getHeight();
        }
        table.chatHistoryContent.append("  ► [" + name + "]: " + text + "\n");
        if(offset > 0)
        {
            table.chatHistoryContent.scrollTo(0, offset);
        }
        else
        {
            table.chatHistoryContent.scrollTo(0, 0);
        }
    }
    
    /**
     * Converts each JSON id with Card.fromIndexAceHigh and stores them as one group. An entry that
     * fails to read is logged and skipped, so the group can be shorter than the array. Sound 7
     * plays on every call, even for an empty array.
     */
    public void addCardHistory(JSONArray cards) 
    {
        ArrayList list = new ArrayList();
        for(int i = 0; i < cards.length(); ++i)
        {
            try 
            {
                list.add(Card.fromIndexAceHigh(cards.getInt(i)));
            } 
            catch(JSONException e) 
            {
                e.printStackTrace();
            }
        }
        cardHistory.add(list);
        SoundPlayer.play(table, 7);
    }
    
    /**
     * Only cardHistory is created here. The card lists stay null until resetRound, and the view
     * fields stay unset until setupSeat runs.
     */
    public PlayerSeat(PlayingTableTala t, String vipDiamond, int x, int gold, int gold2, boolean e, int nick, String i, String j)
    {
        super(vipDiamond, x, gold, gold2, e, nick, i, j);
        cardHistory = new ArrayList();
        dealIndex = 0;
        table = t;
    }
    
    /**
     * Needs vipBar from setupSeat, which only its first server-type branch sets. Example: a seat
     * width of 200 gives padding 8 and a star width of 200 − 16 = 184.
     */
    public final void updateVipBar()
    {
        final int padding = (int)(0.04f * seatLayout.getLayoutParams().width);
        table.drawStarsBySize(minimum, vipBar, seatLayout.getLayoutParams().width - padding * 2);
    }
    
    /**
     * Each overlay is removed and its field nulled. A repeat call, for example a pending
     * ClearSeatEffectsTask after standUp, therefore changes nothing.
     */
    protected final void clearEffects()
    {
        if(goldLabel != null)
        {
            table.chatLayer.removeView(goldLabel);
            goldLabel = null;
        }
        if(rankLabel != null)
        {
            table.chatLayer.removeView(rankLabel);
            rankLabel = null;
        }
        if(effectView != null)
        {
            table.chatLayer.removeView(effectView);
            effectView = null;
        }
    }
    
    public TextView vipText;
    /**
     * Marks the slot taken, fetches the views from that slot's profile layout and styles them by
     * server type. It must run before any method that uses these view fields.
     */
    public final void setupSeat(int seatIndex)
    {
        this.seatIndex = seatIndex;
        seatPosition = table.seatPoints[seatIndex];
        table.seatTaken[seatIndex] = true;
        seatLayout = table.profileLayers[seatIndex];
        seatLayout.setVisibility(View.VISIBLE);
        nameView = (TextView)seatLayout.findViewById(R.id.tl_name);
        goldView = (TextView)seatLayout.findViewById(R.id.tl_ag);
        readyIcon = (ImageView)seatLayout.findViewById(R.id.tl_ready_state);
        avatarLayout = (RelativeLayout)seatLayout.findViewById(R.id.tl_ava);
        emoticonView = (ImageView)seatLayout.findViewById(R.id.emoticon);
        emoticonView.setVisibility(View.VISIBLE);
        nameView.setText(name);
        if(this instanceof PlayerSeat2)
        {
            // A PlayerSeat2 seat shows the GameManager alias instead of name.
            nameView.setText(GameManager.getInstance().getAlias());
        }
        nameView.setVisibility(View.VISIBLE);
        goldView.setText(MoneyFormat.format(gameId));
        goldView.setVisibility(View.VISIBLE);
        // 4 and 0 are View.INVISIBLE and View.VISIBLE: in state S1 the icon is always hidden, and
        // otherwise it follows vip.
        int rd = table.tableState == StepState.S1 ? 4 : (vip ? 0 : 4);
        readyIcon.setVisibility(rd);
        PlayingTableTala.setViewSizeByHeight(readyIcon, 16, 16);
        if(seatIndex == 0)
        {
            // Slots 0 to 3 each own a chat bubble, so seatIndex must be in that range before the
            // styling below uses chatView.
            chatView = (TextView)table.findViewById(R.id.chat1);
        }
        else if(seatIndex == 1)
        {
            chatView = (TextView)table.findViewById(R.id.chat2);
        }
        else if(seatIndex == 2)
        {
            chatView = (TextView)table.findViewById(R.id.chat3);
        }
        else if(seatIndex == 3)
        {
            chatView = (TextView)table.findViewById(R.id.chat4);
        }
        
        chatView.setTextSize(table.unitSize - 2.0f);
        chatView.setTextColor(-16766990);
        
        // The bubble width ranges from 1.2 to 2 times the scaled 62 unit, so 120 to 200 px when
        // that unit is 100. Gravity 17 is Gravity.CENTER, and the filter limits typed text to 32
        // characters.
        int maxW = (int)(PlayingTableTala.scaleHeight(62) * 1.2f);
        int minW = 2 * PlayingTableTala.scaleHeight(62);
        chatView.setMinWidth(maxW);
        chatView.setMaxWidth(minW);
        
        chatView.setGravity(17);
        
        chatView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(32)
        });
        chatView.setVisibility(View.INVISIBLE);
        avatarLayout.setVisibility(View.VISIBLE);
        
        RelativeLayout boundLayout = (RelativeLayout)seatLayout.findViewById(R.id.tl_bound);
        
        // These six server types get padded bounds, a 62 by 82 timer ring, tiered backgrounds and
        // a star bar. dautruong gets a square ring, circle backgrounds and a v-number label. Any
        // other type gets neither, which leaves avatarEffect null.
        if(LQ.serverType == GameType.langquat || LQ.serverType == GameType.c3 || LQ.serverType == GameType.fun52 || LQ.serverType == GameType.c3kh || LQ.serverType == GameType.c3lao || LQ.serverType == GameType.c3gold)
        {    
            int padding = (int)(0.04f * seatLayout.getLayoutParams().width);
            boundLayout.setPadding(padding, padding, padding, padding);
            avatarEffect = new CircleTimerView(table.getApplicationContext(), avatarLayout, PlayingTableTala.scaleHeight(62), PlayingTableTala.scaleHeight(82));
            
            // The _3 backgrounds go to minimum 7, or to a balance of at least 1,000,000 with
            // minimum 3 or more, 500,000 with minimum 4 or more, or 200,000 with minimum 5 or
            // more. Example: minimum 5 with 300,000 gets _3, while minimum 4 with 300,000 keeps
            // the plain pair.
            if(minimum != 7 && (minimum != 6 || gameId < 1000000 ) && (minimum < 5 || gameId < 200000 ) && (minimum < 4 || gameId < 500000) && (minimum < 3 || gameId < 1000000 ))
            {    
                nameView.setBackgroundResource(R.drawable.tala_profile_top_bg);
                goldView.setBackgroundResource(R.drawable.tala_profile_bottom_bg);
            }
            else
            {
                nameView.setBackgroundResource(R.drawable.tala_profile_top_bg_3);
                goldView.setBackgroundResource(R.drawable.tala_profile_bottom_bg_3);
            }
            vipBar = (RelativeLayout)seatLayout.findViewById(R.id.tl_vipbar);
            // The star width here is one scaled 62 unit minus the padding, not the seat-width
            // formula that updateVipBar uses.
            table.drawStarsBySize(minimum, vipBar, PlayingTableTala.scaleHeight(62)-padding);
            
        }
        else if(LQ.serverType == GameType.dautruong)
        {
            avatarEffect = new CircleTimerView(table.getApplicationContext(), avatarLayout, PlayingTableTala.scaleHeight(62), PlayingTableTala.scaleHeight(62));
            PlayingTableTala.setViewSizeByHeight(avatarLayout, 62,62);
            PlayingTableTala.setViewWidthByHeight(emoticonView, 62);
            nameView.setBackgroundResource(R.drawable.circle_profile_top_bg);
            goldView.setBackgroundResource(R.drawable.circle_profile_bottom_bg);
            PlayingTableTala.setTopMargin(nameView, 44);
            vipText = (TextView)seatLayout.findViewById(R.id.tl_viptext);
            vipText.setText("v"+minimum);
            PlayingTableTala.setViewTextSize(vipText, table.unitSize-5.0f);
        }

        table.loadAvatar(emoticonView, nameView, entryName);
        // A long press offers a kick and a tap offers a friend request. For slot 0 the second
        // setOnClickListener call replaces the friend listener with NoOpClickListener.
        seatLayout.setOnLongClickListener(new SeatLongClickListener(this));
        seatLayout.setOnClickListener(new SeatClickListener(this));
        if(seatIndex == 0)
        {
            seatLayout.setOnClickListener(new NoOpClickListener(this));
        }
        table.inviteIcons[seatIndex].setVisibility(View.INVISIBLE);
    }

    /**
     * Frees the slot and hides the layout. Only the touch listener is cleared; the click listeners
     * stay. The card views stay in rootLayout but move to table.tableList, from which the next
     * resetRound removes them, and overlays are cleared at once.
     */
    public final void standUp()
    {
        table.seatTaken[seatIndex] = false;
        com.crashlytics.android.Crashlytics.log(4, "PlayingTable Tala", name + " standup");
        seatLayout.setVisibility(View.INVISIBLE);
        seatLayout.setOnTouchListener(null);
        if(playedCards != null)
        {
            for(final Iterator iterator = playedCards.iterator(); iterator.hasNext();table.tableList.add((CardView)iterator.next()));
        }
        if(dealtCards != null)
        {
            for(final Iterator iterator2 = dealtCards.iterator(); iterator2.hasNext();table.tableList.add((CardView)iterator2.next()));
        }
        if(frontCards != null)
        {
            for(final Iterator iterator3 = frontCards.iterator(); iterator3.hasNext();table.tableList.add((CardView)iterator3.next()));
        }
        clearEffects();
    }
}
