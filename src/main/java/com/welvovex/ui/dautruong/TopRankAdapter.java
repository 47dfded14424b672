/*
 * Fills a ranking list from five parallel lists indexed by row position: rank, avatar URL, name,
 * marks and gold. getView reuses rows through RankViewHolder and styles the first three positions
 * apart from the rest. It then starts an avatar load through the shared ImageLoader and finally
 * applies a per-server-type theme that overrides colours and visibilities set earlier. getCount
 * follows scores, so the other lists must be at least as long, except marks, which may be empty.
 */
package com.welvovex.ui.dautruong;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class TopRankAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Parallel lists, where entry i of each describes the player at row i: scores, marks and golds
	 * hold Integer values, avatarUrls holds String values and names holds CharSequence values, as
	 * getView casts them.
	 */
	private ArrayList scores = new ArrayList();
	private ArrayList avatarUrls = new ArrayList();
	private ArrayList names = new ArrayList();
	private ArrayList golds = new ArrayList();
	private ArrayList marks = new ArrayList();
	/**
	 * Holds the holder of the row bound most recently.
	 */
	RankViewHolder holder;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	/**
	 * The lists are stored as passed, not copied, so later changes by the caller show on the next
	 * getView; listFragment is not kept.
	 */
	public TopRankAdapter(TopListFragment listFragment,Context context, ArrayList scores2,ArrayList urls,ArrayList names2,ArrayList marks,ArrayList golds) {
			this.context = context;
			this.scores = scores2;
			
			this.avatarUrls = urls;
			this.names = names2;
			this.golds = golds;
			this.marks = marks;
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
			imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
			// displayImage in getView goes through this singleton, so it must be initialised here
			// before the first row binds.
			imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
		}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //inflate the row layout when no view is recycled
    	if (convertView == null) {
			convertView = inflater.inflate(R.layout.top_item_dautruong,
					null);
			
			// A new holder is made only for a freshly inflated row and stored as its tag; recycled
			// rows get theirs back from the tag, so the view lookups run once per row view.
			holder = new RankViewHolder(this);
			holder.rankTop = (TextView) convertView.findViewById(R.id.stt);
			holder.rankOther= (TextView) convertView.findViewById(R.id.stt2);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.avatar);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name);
			holder.trophy = (ImageView) convertView
					.findViewById(R.id.img_top);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.tt);
			holder.goldText = (TextView) convertView
					.findViewById(R.id.gold);
			holder.markText = (TextView) convertView
					.findViewById(R.id.mark);
			convertView.setTag(holder);
		} else
			holder = (RankViewHolder) convertView.getTag();  
        
        // Positions 0 to 2 show their rank in rankTop and hide rankOther; from position 3 on it is
        // the reverse, so a recycled row never shows both numbers.
        if(position<3){
        	 holder.rankOther.setVisibility(View.INVISIBLE);
        	holder.rankTop.setText(((Integer) scores.get(position)).toString());
            holder.rankTop.setTextColor(Color.parseColor("#ffee00"));
            
            holder.goldText.setTextColor(Color.parseColor("#ba202d"));
            holder.markText.setTextColor(Color.parseColor("#ba202d"));
            
            holder.rankTop.setVisibility(View.VISIBLE);
        }else{
        	holder.rankTop.setVisibility(View.INVISIBLE);
        	holder.rankOther.setVisibility( View.VISIBLE);
        	holder.rankOther.setText(((Integer) scores.get(position)).toString());
        	holder.rankOther.setTextColor(Color.parseColor("#241e21"));
        	
        	holder.goldText.setTextColor(Color.parseColor("#241e21"));
            holder.markText.setTextColor(Color.parseColor("#241e21"));
        }
        holder.rankTop.setTypeface(BaseGameActivity.typefaceFacebook);
        holder.rankOther.setTypeface(BaseGameActivity.typefaceFacebook);
        holder.nameText.setTypeface(BaseGameActivity.typefaceFacebook);
        holder.nameText.setText((CharSequence)names.get(position));
        // Sizes and margins are set on every bind, recycled or not, from BaseGameActivity's height
        // scaling.
        BaseGameActivity.setViewSizeByHeight(holder.rankTop, 30, 45);
        BaseGameActivity.setViewSizeByHeight(holder.rankOther, 30, 45);
        
        ((RelativeLayout.LayoutParams)holder.rankTop.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(20);
        ((RelativeLayout.LayoutParams)holder.rankOther.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(20);
        ((RelativeLayout.LayoutParams)holder.avatar .getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
        ((RelativeLayout.LayoutParams)holder.nameText.getLayoutParams()).leftMargin = BaseGameActivity.scaleHeight(10);
        
        ((RelativeLayout.LayoutParams)holder.goldText.getLayoutParams()).rightMargin = BaseGameActivity.scaleHeight(15);
        ((RelativeLayout.LayoutParams)holder.markText.getLayoutParams()).rightMargin = BaseGameActivity.scaleHeight(30);
        BaseGameActivity.setViewWidthScaled(holder.avatar,60);
        if(position<3){
        	holder.nameText.setTextColor(Color.parseColor("#ba202d"));
        }else{
        	holder.nameText.setTextColor(Color.parseColor("#241f1c"));
        }
        // The default avatar is set before the load starts, so a recycled row shows it rather than
        // its previous player's picture until the new bitmap arrives.
        if(LQ.serverType == GameType.dautruong)
        	holder.avatar.setImageResource(R.drawable.default_avatar_dautruong);
        else
        	holder.avatar.setImageResource(R.drawable.default_avatar);
		try
		{
			// Any exception from the load call, such as a URL entry that is not a String, is
			// printed, and the row keeps the default avatar.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String) avatarUrls.get(position), holder.avatar, new AvatarLoadListener2(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		convertView.findViewById(R.id.tt).getLayoutParams().height = BaseGameActivity.scaleHeight(50);
		// The text size is one twenty-second of the screen height in pixels, converted with
		// pxToSp, plus 2.5: on a 1080-pixel-tall screen it starts from 1080 / 22 ≈ 49.1 px.
		float textSize = BaseGameActivity.displayMetrics.heightPixels / 22.0f;
		textSize=BaseGameActivity.pxToSp(textSize);
		BaseGameActivity.setTextSizeAll(new View[] { holder.nameText,holder.rankOther,
				holder.rankTop, holder.goldText,holder.markText },textSize+2.5f);

		// An empty marks list hides the mark on every row; otherwise marks needs an entry at this
		// position, and only values above zero are shown.
		if (marks.isEmpty()) {
			holder.markText.setVisibility(View.INVISIBLE);

		} else if((Integer)marks.get(position)>0){
				holder.markText.setVisibility(View.VISIBLE);
				holder.markText.setText(marks.get(position) + "");
		} else {
			holder.markText.setVisibility(View.INVISIBLE);
		}
		// golds has no empty-list guard, so it needs an entry for every row; zero or negative gold
		// hides the field, and positive gold is formatted by MoneyFormat.
		if ((Integer)golds.get(position)>0) {
			holder.goldText.setVisibility(View.VISIBLE);
			holder.goldText.setText(MoneyFormat.format((Integer)golds.get(position)));
		} else {
			holder.goldText.setVisibility(View.INVISIBLE);
		}

		
		// The theme runs last, so its colours and visibilities replace those set above. For c3,
		// fun52, c3kh and c3lao, the top three get trophy images and rankTop is hidden; with
		// rankOther already hidden, they show no number, so row 1 shows only top2_3c. Later rows
		// hide the trophy and show rankOther, and every row in this branch gets a 40-wide avatar.
		if (LQ.serverType == GameType.c3||LQ.serverType == GameType.fun52||
				LQ.serverType == GameType.c3kh||LQ.serverType == GameType.c3lao) {
			holder.trophy.setVisibility(View.VISIBLE);
			if (position == 0) {

				holder.trophy.setImageResource(R.drawable.top1_3c);
				holder.nameText.setTextColor(Color.parseColor("#fff000"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else if (position == 1) {

				holder.trophy.setImageResource(R.drawable.top2_3c);
				holder.nameText.setTextColor(Color.parseColor("#fff000"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else if (position == 2) {

				holder.trophy.setImageResource(R.drawable.top3_3c);
				holder.nameText.setTextColor(Color.parseColor("#fff000"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else {

				holder.trophy.setVisibility(View.INVISIBLE);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				holder.goldText.setTextColor(Color.parseColor("#ffffff"));
				holder.markText.setTextColor(Color.parseColor("#ffffff"));
			}
			holder.rankOther.setTextColor(Color.parseColor("#ffffff"));
			holder.rankTop.setVisibility(View.INVISIBLE);
			BaseGameActivity.setViewWidthScaled(holder.avatar,40);
		} else if (LQ.serverType == GameType.c3gold) {
			holder.trophy.setVisibility(View.VISIBLE);
			if (position == 0) {

				holder.trophy.setImageResource(R.drawable.top1_3c);
				holder.nameText.setTextColor(Color.parseColor("#c7361c"));
				holder.goldText.setTextColor(Color.parseColor("#c7361c"));
				holder.markText.setTextColor(Color.parseColor("#c7361c"));
			} else if (position == 1) {

				holder.trophy.setImageResource(R.drawable.top2_3c);
				holder.nameText.setTextColor(Color.parseColor("#c7361c"));
				holder.goldText.setTextColor(Color.parseColor("#c7361c"));
				holder.markText.setTextColor(Color.parseColor("#c7361c"));
			} else if (position == 2) {

				holder.trophy.setImageResource(R.drawable.top3_3c);
				holder.nameText.setTextColor(Color.parseColor("#c7361c"));
				holder.goldText.setTextColor(Color.parseColor("#c7361c"));
				holder.markText.setTextColor(Color.parseColor("#c7361c"));
			} else {

				holder.trophy.setVisibility(View.INVISIBLE);
				holder.nameText.setTextColor(Color.parseColor("#260c01"));
				holder.goldText.setTextColor(Color.parseColor("#260c01"));
				holder.markText.setTextColor(Color.parseColor("#260c01"));
			}
			holder.rankOther.setTextColor(Color.parseColor("#260c01"));
			holder.rankTop.setVisibility(View.INVISIBLE);
			BaseGameActivity.setViewWidthScaled(holder.avatar,40);
		} else if (LQ.serverType == GameType.dautruong) {
			holder.trophy.setVisibility(View.VISIBLE);
			if (position == 0) {

				holder.trophy
						.setImageResource(R.drawable.xephang1_dautruong);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else if (position == 1) {

				holder.trophy
						.setImageResource(R.drawable.xephang2_dautruong);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else if (position == 2) {

				holder.trophy
						.setImageResource(R.drawable.xephang3_dautruong);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			} else {

				holder.trophy.setVisibility(View.INVISIBLE);
				holder.nameText.setTextColor(Color.parseColor("#ffffff"));
				holder.goldText.setTextColor(Color.parseColor("#fff000"));
				holder.markText.setTextColor(Color.parseColor("#fff000"));
			}
			holder.rankOther.setTextColor(Color.parseColor("#ffffff"));
			holder.rankTop.setVisibility(View.INVISIBLE);
			holder.container.setBackgroundResource(R.drawable.bg_item_list_dautruong);
			((RelativeLayout.LayoutParams)holder.container.getLayoutParams()).topMargin=BaseGameActivity.scaleHeight(10);
		}
		// For any other server type, the trophy stays as the layout or the recycled row had it,
		// and the top three keep their visible rankTop.
		return convertView;
    }

    @Override
    public int getCount() {
        // The row count comes from scores alone; getItem and getItemId below give no per-row data.
        return scores.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }
}
