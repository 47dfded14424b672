/*
 * Feeds the invite dialog's friend list from a private copy of dialog.friends, which FriendFilter
 * may replace with matches. getView recycles rows through a ViewHolder and sizes the avatar,
 * checkbox and name, with a name width that depends on server type. It shows the cached avatar or
 * asks the dialog to load one, and binds a fresh checkbox listener to the row's current item.
 */
package com.brilalia.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvovex.ui.langquat.BaseGameActivity;
import com.zenvevan.GameType;
import com.zenvevan.LQ;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

final class FriendListAdapter extends BaseAdapter implements Filterable {
	private LayoutInflater inflater;
	private Context context;
	InviteFBDialog dialog;
	List items;

	public FriendListAdapter(InviteFBDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = new ArrayList<FriendItem>();
		// Copying keeps dialog.friends as the unfiltered source, because filtering reassigns items
		// rather than changing the dialog's list.
		items.addAll(dialog.friends);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Filter getFilter() {
		return new FriendFilter(this);
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position serves as the id, so ids shift whenever the filter changes the list.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		FriendItem item = (FriendItem) items.get(position);
		ViewHolder holder;

		// Sizes and text scale are applied only when a row is first inflated; recycled views keep
		// them and only rebind data below.
		if (view == null) {
			view = inflater.inflate(R.layout.fbinvitedialog_item, parent, false);
			holder = new ViewHolder(this);
			holder.avatar = (ImageView) view.findViewById(R.id.avatar);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.checkbox = (CheckBox) view.findViewById(R.id.checkbox);

			InviteFBDialog.setViewSizeByHeight(holder.avatar, 36, 36);

			InviteFBDialog.setViewSizeByHeight(holder.checkbox, 30, 30);

			holder.name.setTextSize(BaseGameActivity.textScale - 2);
			if (LQ.serverType == GameType.dautruong) {
				InviteFBDialog.setViewSizeByHeight(holder.name, 180, 36);
			} else {
				InviteFBDialog.setViewSizeByHeight(holder.name, 120, 36);
			}
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.name.setText(item.name);
		holder.checkbox.setChecked(item.selected);
		// A cached avatar skips the loader; otherwise AvatarLoadListener fills item.avatar once
		// loading succeeds.
		if (item.avatar != null) {
			holder.avatar.setImageBitmap(item.avatar);
		} else {
			dialog.loadImage(holder.avatar, item);
		}
		holder.checkbox.setBackgroundResource(item.selected ? R.drawable.fb_checkbox_selected
				: R.drawable.fb_checkbox);

		// A new listener is bound on each call because a recycled row may now show a different
		// FriendItem.
		holder.checkbox.setOnClickListener(new CheckBoxClickListener(this, item));
		dialog.invalidateSelection();
		return view;
	}

}
