/*
 * Feeds a ranking list row by row from four parallel lists (rank numbers, avatar URLs, names and
 * scores), all read at the same position. getView reuses rows through a RankViewHolder kept as the
 * row's tag. It marks the top three rows with medal images and the highlight colour, formats the
 * score with MoneyFormat, and starts an avatar load through the shared Universal Image Loader
 * instance.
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

import com.welvovex.ui.langquat.BaseGameActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.brilalia.util.MoneyFormat;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class RankAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The four lists are replaced by the constructor's arguments. Each must hold at least as many
	 * entries as scores, since getCount uses that size and getView indexes all four.
	 */
	private ArrayList ranks = new ArrayList();
	private ArrayList avatarUrls = new ArrayList();
	private ArrayList names = new ArrayList();
	private ArrayList scores = new ArrayList();
	private LayoutInflater inflater;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	/**
	 * Elements are cast in getView: ranks and scores must hold Integer, names CharSequence and
	 * avatars String, or a ClassCastException is thrown.
	 */
	public RankAdapter(Context context, ArrayList ranks, ArrayList avatars, ArrayList names, ArrayList scores) {
		this.context = context;
		this.ranks = ranks;
		this.avatarUrls = avatars;
		this.names = names;
		this.scores = scores;
		inflater = (LayoutInflater) this.context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public final int getCount() {
		return scores.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns null for every position, so no row data is reachable through the adapter itself.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * Holder of the row bound most recently; it is overwritten on every getView call.
	 */
	private RankViewHolder holder;

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_toplangquat, null);
			holder = new RankViewHolder(this);
			holder.rankText = (TextView) convertView.findViewById(R.id.soThuTu);
			holder.avatar = (ImageView) convertView.findViewById(R.id.img_topLQ);
			holder.rankImage = (ImageView) convertView.findViewById(R.id.soThuTu_img);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_topLQ);
			holder.scoreText = (TextView) convertView.findViewById(R.id.soAG);
			convertView.setTag(holder);
		} else {
			holder = (RankViewHolder) convertView.getTag();
		}
		// Visibility is reset on each bind because a recycled row may still carry the state of a
		// top-three row or of a lower row.
		holder.rankText.setVisibility(View.GONE);
		holder.rankImage.setVisibility(View.VISIBLE);
		if (position == 0) {
			holder.rankImage.setImageResource(R.drawable.topvip1st);
		} else if (position == 1) {
			holder.rankImage.setImageResource(R.drawable.topvip2nd);
		} else if (position == 2) {
			holder.rankImage.setImageResource(R.drawable.topvip3rd);
		} else {
			holder.rankText.setVisibility(View.VISIBLE);
			holder.rankImage.setVisibility(View.GONE);
		}

		// The rank text is set even for the top three, where it stays hidden.
		holder.rankText.setText(((Integer) ranks.get(position)).toString());

		holder.nameText.setText((CharSequence) names.get(position));

		holder.scoreText.setText(MoneyFormat.format(((Integer) scores.get(position)).intValue()));

		// Positions 0 to 2 get colour 0xFFFCF000 and the rest opaque white. Both branches are
		// needed so a recycled row does not keep the wrong colour.
		if (position < 3) {
			holder.nameText.setTextColor(0xFFFCF000);
			holder.scoreText.setTextColor(0xFFFCF000);
		} else {
			holder.nameText.setTextColor(0xFFFFFFFF);
			holder.scoreText.setTextColor(0xFFFFFFFF);
		}

		// The default avatar shows while loading and on failure, and resetViewBeforeLoading clears
		// a recycled row's old picture first.
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar).resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).delayBeforeLoading(100).displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer()).build();
		imageLoader.displayImage((String) avatarUrls.get(position),
				holder.avatar, options);

		convertView.findViewById(R.id.tt).getLayoutParams().height = BaseGameActivity
				.scaleHeight(50);

		float textSize = BaseGameActivity.pxToSp(BaseGameActivity.displayMetrics.heightPixels / 22f);
		BaseGameActivity.setViewTextSize(holder.rankText, textSize + 2);
		BaseGameActivity.setTextSizeAll(new View[] { holder.nameText,
				holder.scoreText }, textSize);

		return convertView;
	}
}
