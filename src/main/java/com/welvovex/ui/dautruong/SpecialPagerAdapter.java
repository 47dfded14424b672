/*
 * Serves the activity's prebuilt fragments to a ViewPager, one page per entry in
 * activity.fragments. Before returning each one, it attaches an argument Bundle chosen by the
 * activity's appCode and the page position. FragmentPagerAdapter calls getItem only when the
 * FragmentManager does not already hold the fragment for a position, so these arguments are set
 * when a page is created. The casts require the fragment at each listed position to be of the
 * named class. Positions not listed for an appCode are returned without arguments.
 */
package com.welvovex.ui.dautruong;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvovex.ui.threeC.ExchangeFragment;
import com.brilalia.facts.bank.ReceivedBillFragment;
import com.brilalia.facts.mail.MailListFragment;
import com.zenvevan.LQ;

public final class SpecialPagerAdapter extends FragmentPagerAdapter
{
    private SpecialFragmentActivity activity;

    public SpecialPagerAdapter(SpecialFragmentActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return this.activity.fragments.length;
    }

    @Override
    public final Fragment getItem(int position) {
        // appCode 22: page 1, a ReceivedBillFragment, gets mailType 10, and page 2, a
        // MailListFragment, gets mailType 11. Page 0 is left as it is.
        if (this.activity.appCode == 22)
        {
            if (position == 1)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("mailType", 10);
                ((ReceivedBillFragment) this.activity.fragments[position]).setArguments(bundle);
            } else if (position == 2)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("mailType", 11);
                ((MailListFragment) this.activity.fragments[position]).setArguments(bundle);
            }
        }
        // appCode 25: page 0, a FriendsFragment2, gets friends 100, and page 1, a FriendsFragment,
        // gets friends 101.
        if (this.activity.appCode == 25)
        {
            if (position == 0)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("friends", 100);
                ((FriendsFragment2) this.activity.fragments[position]).setArguments(bundle);
            } else if (position == 1)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("friends", 101);
                ((FriendsFragment) this.activity.fragments[position]).setArguments(bundle);
            }
        }
        // appCode 21: when tableList holds 10011 or 10012, every page gets the same mode regardless
        // of position; otherwise page 0 shows items and page 1 bills.
        if (this.activity.appCode == 21)
        {
            if (LQ.tableList.contains(10011))
            {
                Bundle bundle = new Bundle();
                // The mode value is read from the fragment's own modeItems or modeBills field,
                // then handed back to it as the type argument.
                bundle.putInt("type", ((ExchangeFragment) this.activity.fragments[position]).modeItems);
                ((ExchangeFragment) this.activity.fragments[position]).setArguments(bundle);
            } else if (LQ.tableList.contains(10012))
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", ((ExchangeFragment) this.activity.fragments[position]).modeBills);
                ((ExchangeFragment) this.activity.fragments[position]).setArguments(bundle);
            } else if (position == 0)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", ((ExchangeFragment) this.activity.fragments[position]).modeItems);
                ((ExchangeFragment) this.activity.fragments[position]).setArguments(bundle);
            } else if (position == 1)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", ((ExchangeFragment) this.activity.fragments[position]).modeBills);
                ((ExchangeFragment) this.activity.fragments[position]).setArguments(bundle);
            }
        }
        // appCode 24: pages 0 to 3 get types 2, 1, 4 and 0, and each call also copies that type
        // into pageCountHint and selectedIndexHint. The hints therefore hold the type of the page
        // created last: after page 0 and then page 1 are created, both hints are 1.
        if (this.activity.appCode == 24)
        {
            if (position == 0)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ((ChatRoomFragment) this.activity.fragments[position]).setArguments(bundle);
                this.activity.pageCountHint = 2;
                this.activity.selectedIndexHint = 2;
            } else if (position == 1)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ((ChatRoomFragment) this.activity.fragments[position]).setArguments(bundle);
                this.activity.pageCountHint = 1;
                this.activity.selectedIndexHint = 1;
            } else if (position == 2)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                ((ChatRoomFragment) this.activity.fragments[position]).setArguments(bundle);
                this.activity.pageCountHint = 4;
                this.activity.selectedIndexHint = 4;
            } else if (position == 3)
            {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                ((ChatRoomFragment) this.activity.fragments[position]).setArguments(bundle);
                this.activity.pageCountHint = 0;
                this.activity.selectedIndexHint = 0;
            }
        }
        // Returns the array entry itself, so the activity keeps a reference to every page it hands
        // out.
        return (this.activity.fragments[position]);
    }
}
