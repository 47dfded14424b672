/*
 * An ImageView for one card that shows the card face, or the back image when the card is null. It
 * handles tap-to-select and drag-to-reorder through its own touch listener, which is installed
 * only by enableTouch. During a drag it reports horizontal offsets to GameActivity.trySwapCard,
 * and on release it asks the activity to animate the card back into the hand.
 */
package com.welvovex.game;

import android.content.Context;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.zenvevan.Card;
import com.zenvevan.LQ;

public final class CardView extends ImageView implements View.OnClickListener, View.OnTouchListener
{
	Card card;
	boolean touchEnabled;
	/**
	 * When set before the view is attached, the card fades in over 400 ms and keeps its final
	 * opacity.
	 */
	boolean animateOnAttach = false;

	private int touchDownY;
	private int touchDownX;
	private int deltaY;
	private int deltaX;

	private boolean dragStarted;
	private boolean dragged;

	public CardView(final Context context, final Card card)
	{
		super(context);

		// The back image is set first and is replaced by the face only when a card is given.
		// Building the view also clears the card's selected flag.
		setImageResource(LQ.getCardDrawableId());

		if (card != null)
		{
			setImageResource(card.getDrawableId());
			this.card = card;
			this.card.setSelected(false);
		}
	}

	public final void enableTouch()
	{
		this.touchEnabled = true;
		this.setOnTouchListener(this);
	}

	public final GameActivity getGameActivity()
	{
		return (GameActivity)getContext();
	}

	@Override
	protected final void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		if (this.animateOnAttach)
		{
			final AlphaAnimation anim = new AlphaAnimation(0, 1);
			anim.setDuration(400);
			anim.setFillAfter(true);
			startAnimation(anim);
		}
	}

	@Override
	public final boolean performClick()
	{
		// Without enableTouch a click neither toggles selection nor reaches any OnClickListener,
		// and the method returns false.
		if (this.touchEnabled)
		{
			card.toggleSelected();
			((GameActivity)getContext()).moveCardToBottom(this);
			return super.performClick();
		}

		return false;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent ev)
	{
		switch (ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// Each gesture starts by raising the card above its siblings and clearing both
				// drag flags.
				bringToFront();
				((View)v.getParent()).invalidate();
				this.dragStarted = false;
				this.dragged = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// The first MOVE only records the touch-down point. Translation starts from the
				// second MOVE, using the raw position minus that point.
				if (!this.dragStarted)
				{
					this.touchDownX = (int)ev.getX();
					this.touchDownY = (int)ev.getY();
					this.dragStarted = true;
				}
				else
				{
					this.deltaX = (int)ev.getRawX() - this.touchDownX;
					this.deltaY = (int)ev.getRawY() - this.touchDownY;

					ViewHelper.setTranslationX(this, this.deltaX);
					ViewHelper.setTranslationY(this, this.deltaY);

					// The OR keeps dragged true once any move in this gesture has produced a swap.
					this.dragged = this.dragged | ((GameActivity)getContext()).trySwapCard(
						this,
						this.deltaX);
				}
				break;

			case MotionEvent.ACTION_UP:
				// A touch with no MOVE in between counts as a tap and goes through performClick.
				if (!this.dragStarted)
				{
					performClick();
				}
				else
				{
					// A drag that swapped nothing still toggles selection and then snaps back with
					// 30. A drag that swapped cards snaps back with 100.
					if (!this.dragged)
					{
						card.toggleSelected();
						((GameActivity)getContext()).animateCardToDeck(this, 30);
					}
					else
					{
						((GameActivity)getContext()).animateCardToDeck(this, 100);

						// Below API 11 the hand is also rearranged 120 ms later through
						// RefreshTableRunnable.
						if (Build.VERSION.SDK_INT < 11)
						{
							((GameActivity)getContext()).getUiHandler().postDelayed(new RefreshTableRunnable(this),	120);
						}

					}
				}

				((GameActivity)getContext()).bringCardsFront();
				break;
		}
		// Every event is consumed, so the view receives the full DOWN/MOVE/UP sequence.
		return true;
	}

	@Override
	public final void onClick(final View v)
	{
	}
}
