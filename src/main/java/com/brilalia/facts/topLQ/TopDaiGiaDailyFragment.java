/*
 * Holds four parallel lists that LoadDaiGiaTask fills and then shows through a RankAdapter on this
 * fragment's ListView. onAttach stores the context the task gives to the adapter, onCreate starts
 * the download, and onCreateView inflates the layout and finds the list view.
 */
package com.brilalia.facts.topLQ;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenvevan.BaseFragment;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;

public final class TopDaiGiaDailyFragment extends BaseFragment{


	
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}
	Context context;
	
	ArrayList ranks = new ArrayList();
	ArrayList imageUrls = new ArrayList();
	ArrayList names = new ArrayList();
	ArrayList amounts = new ArrayList();
	
	RankAdapter adapter;
	 
	ListView listView;
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task starts before onCreateView has set listView; its result step later reads
        // listView from this fragment.
        new LoadDaiGiaTask(this).execute(); 
        System.out.println("top dai gia"); 
    }
	
	private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.top_list_langquat, container, false);        
        
        listView=(ListView) rootView.findViewById(R.id.list_lq);
        
        return rootView;
    }
	
	 
}
