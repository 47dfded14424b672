/*
 * Feeds a ListView from five parallel lists, drawing one row per entry with a rank, avatar, name,
 * formatted amount and mark. getView inflates a row once and keeps its views in a RankViewHolder2
 * tag. On every call it resets visibility, text color and avatar, because recycled rows still
 * carry the previous entry's state. Row text sizes follow the screen height through
 * BaseGameActivity helpers.
 */
package com.brilalia.facts.topLQ;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welvovex.ui.langquat.BaseGameActivity;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class RankAdapter2 extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private ArrayList ranks = new ArrayList();
	private ArrayList imageUrls = new ArrayList();
	private ArrayList names = new ArrayList();
	private ArrayList amounts = new ArrayList();
	private ArrayList marks = new ArrayList();

	/**
	 * Holds only the holder of the row bound most recently; each getView call replaces it.
	 */
	private RankViewHolder2 holder;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	public RankAdapter2 (Context context,final ArrayList ranks, 
			final ArrayList imageUrls, final ArrayList names, final ArrayList amounts,final ArrayList marks) {
		super();
		this.context = context;
		// The lists are stored by reference, so entries appended elsewhere later change what the
		// adapter reads.
		this.ranks = ranks;
		this.imageUrls = imageUrls;
		this.names = names;
		this.amounts = amounts;
		this.marks = marks;
		
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Initialize the shared image loader with the default configuration
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public int getCount() {
		// The row count comes from amounts alone; the other four lists must be at least as long
		// for every position to bind.
		return (int) ((amounts.size()));
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.top_giaithuonglq, null);
			holder = new RankViewHolder2(this);
			holder.rankText = (TextView) convertView.findViewById(R.id.soThuTu);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.img_topLQ);
			holder.rankImage = (ImageView) convertView.findViewById(R.id.soThuTu_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_topLQ);
			holder.markText = (TextView) convertView.findViewById(R.id.mark);
			holder.amountText = (TextView) convertView.findViewById(R.id.soAG);
			
			
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder2) convertView.getTag();
		}
		// The first three places get a medal image instead of a number
		holder.rankText.setVisibility(View.GONE);
		// Visibility is set on every call because a recycled row may come from a position past the
		// top three.
		holder.rankImage.setVisibility(View.VISIBLE);
		if(position==0)
			holder.rankImage.setImageResource(R.drawable.topvip1st);
		else if(position==1)
			holder.rankImage.setImageResource(R.drawable.topvip2nd);
		else if(position==2)
			holder.rankImage.setImageResource(R.drawable.topvip3rd);
		else{
			// These rows show ranks.get(position), which LoadPrizeTask fills as position plus one,
			// so position 3 shows 4.
			holder.rankText.setVisibility(View.VISIBLE);
			holder.rankImage.setVisibility(View.GONE);
		}
		
		// The rank text is filled even for the top three, where it stays hidden.
		holder.rankText.setText(((Integer) ranks.get(position)).toString());
		holder.nameText.setText((CharSequence)names.get(position));
		holder.amountText.setText(MoneyFormat.format((Integer)amounts.get(position)));
		holder.markText.setText(((Integer)marks.get(position)).toString());
		// Both branches set all three colors, so a recycled row never keeps a top-three color.
		if(position<3){
			holder.nameText.setTextColor(0xFFFCF000);
			holder.amountText.setTextColor(0xFFFCF000);
			holder.markText.setTextColor(0xFFFCF000);
		}
		else{
			holder.nameText.setTextColor(0xFFFFFFFF);
			holder.amountText.setTextColor(0xFFFFFFFF);
			holder.markText.setTextColor(0xFFFFFFFF);
		}

		// Options that define how the avatar image is displayed
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).delayBeforeLoading(1000).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
				.build();

		// The loading and failure placeholders, together with resetViewBeforeLoading, stop a
		// recycled row from showing the previous entry's avatar; loading waits 1000 ms.
		imageLoader.displayImage((String)imageUrls.get(position), holder.avatarImage,
				options);

		// Scale the row height and text sizes to the screen height
		float scale1 = BaseGameActivity.displayMetrics.heightPixels / 22.0F;
		// On a screen 1920 pixels high, the base size is 1920 / 22 ≈ 87.3 px, converted to sp; the
		// rank text gets 2 more.
		float textSize1 = BaseGameActivity.pxToSp(scale1);
		convertView.findViewById(R.id.tt).getLayoutParams().height = BaseGameActivity.scaleHeight(50);

		BaseGameActivity.setViewTextSize(holder.rankText, textSize1+2);			

		BaseGameActivity.setTextSizeAll(new View[]{holder.nameText, holder.amountText, holder.markText}, textSize1);			

		return convertView;
	}

}
