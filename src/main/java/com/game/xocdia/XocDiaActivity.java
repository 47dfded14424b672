/*
 * An activity for a xoc dia table screen. onCreate inflates the layout, finds its views, sizes and
 * places them through the BaseGameActivity scaling helpers, and makes a click on layerCuaChan
 * start XocDiaStartClickListener. addCoin drops one coin image at a random spot over layerCuaChan.
 * goToGame splits a bet into coin images and animates them from a fixed start point to random
 * spots over layerCuaLe, then notifies XocDiaCallback. The screen's messages go to a Handler
 * backed by XocDiaMessageHandler, which is returned by getHandler.
 */
package com.game.xocdia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class XocDiaActivity extends BaseGameActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The content view must be set before the findViewById calls below, or they find nothing.
		setContentView(R.layout.table_xocdia);
		
		//init view
		layerDianoc = (RelativeLayout) findViewById(R.id.layer_dianoc);
		layerCuaChan = (RelativeLayout) findViewById(R.id.layer_cuachan);
		layerCuaLe  = (RelativeLayout) findViewById(R.id.layer_cuale);
		layerCua1 = (RelativeLayout) findViewById(R.id.layer_cua1);
		layerCua2 = (RelativeLayout) findViewById(R.id.layer_cua2);
		layerCua3 = (RelativeLayout) findViewById(R.id.layer_cua3);
		layerCua4 = (RelativeLayout) findViewById(R.id.layer_cua4);
		
		layerImg = (RelativeLayout) findViewById(R.id.layer_img);
		
		imgBat = (ImageView) findViewById(R.id.img_bat);
		imgDia = (ImageView) findViewById(R.id.img_dia);
		imgDemGio = (ImageView) findViewById(R.id.img_demgio);
		
		findViewById(R.id.layer_history);
		layouts[0] = (RelativeLayout) findViewById(R.id.layout1);
		layouts[1] = (RelativeLayout) findViewById(R.id.layout2);
		layouts[2] = (RelativeLayout) findViewById(R.id.layout3);
		layouts[3] = (RelativeLayout) findViewById(R.id.layout4);
		layouts[4] = (RelativeLayout) findViewById(R.id.layout5);
		
		images[0] = (ImageView) findViewById(R.id.img1);
		images[1] = (ImageView) findViewById(R.id.img2);
		images[2] = (ImageView) findViewById(R.id.img3);
		images[3] = (ImageView) findViewById(R.id.img4);
		images[4] = (ImageView) findViewById(R.id.img5);
		
		ctrl1 = (Button) findViewById(R.id.ctrl_1);
		ctrl2 = (Button) findViewById(R.id.ctrl_2);
		ctrl3 = (Button) findViewById(R.id.ctrl_3);
		
		
		// The five images are made 40 by 40 in scaled units, and the five layouts are placed 40
		// apart at the same top, so they sit side by side in a row.
		setSizeAll(images, 40, 40);
		
		setLeftMargin(layouts[0], 280);
		setTopMargin(layouts[0], 235);
		
		setLeftMargin(layouts[1], 320);
		setTopMargin(layouts[1], 235);
		
		setLeftMargin(layouts[2], 360);
		setTopMargin(layouts[2], 235);
		
		setLeftMargin(layouts[3], 400);
		setTopMargin(layouts[3], 235);
		
		setLeftMargin(layouts[4], 440);
		setTopMargin(layouts[4], 235);
		
		setTopMargin(layerDianoc, 75);
		setViewSizeByHeight(imgBat, 90, 90);
		setViewSizeByHeight(imgDia, 90, 90);
		setViewSizeByHeight(imgDemGio, 30, 30);
		
		//cua chán
		setTopMargin(layerCuaChan, 85);
		setLeftMargin(layerCuaChan, 100);
		setViewSizeByHeight(layerCuaChan, 95, 70);
		
		System.out.println("left 111 ==> " + scaleHeight(100));
		System.out.println("top 111 ==> " + scaleHeight(85));
		System.out.println("width 111 ==> " + scaleHeight(95));
		//cua Lẻ
		setTopMargin(layerCuaLe, 85);
		setRightMargin(layerCuaLe, 100);
		setViewSizeByHeight(layerCuaLe, 95, 70);
		//cua 1, 2, 3, 4
		int totalWidth = displayMetrics.widthPixels - scaleHeight(100)*2;
		// Each layer gets 8/35 of that width and each of the three gaps gets 1/35, since 4*8+3 =
		// 35; for example, a width of 700 gives layers of 160 and gaps of 20.
		int betweenChild = totalWidth/35;
		//cua1
		setTopMargin(layerCua1, 5);
		setLeftMargin(layerCua1, 100);
		setViewHeightByHeight(layerCua1, 60);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)layerCua1.getLayoutParams();
		layoutParams.width = (8*totalWidth)/35;
		layerCua1.setLayoutParams(layoutParams);
		//cua2
		setTopMargin(layerCua2, 5);
		((RelativeLayout.LayoutParams)layerCua2.getLayoutParams()).leftMargin = betweenChild;
		setViewHeightByHeight(layerCua2, 60);
		((RelativeLayout.LayoutParams)layerCua2.getLayoutParams()).width = (8*totalWidth)/35;
		//cua3
		setTopMargin(layerCua3, 5);
		((RelativeLayout.LayoutParams)layerCua3.getLayoutParams()).leftMargin = betweenChild;
		setViewHeightByHeight(layerCua3, 60);
		((RelativeLayout.LayoutParams)layerCua3.getLayoutParams()).width = (8*totalWidth)/35;
		//cua4
		setTopMargin(layerCua4, 5);
		setRightMargin(layerCua4, 100);
		setViewHeightByHeight(layerCua4, 60);
		((RelativeLayout.LayoutParams)layerCua4.getLayoutParams()).width = (8*totalWidth)/35;
		//Controller
		setViewSizeByHeight(ctrl1, 80, 35);
		setViewSizeByHeight(ctrl2, 80, 35);
		setViewSizeByHeight(ctrl3, 80, 35);
		
		// Clicking layerCuaChan hands control to XocDiaStartClickListener, which holds this
		// activity.
		layerCuaChan.setOnClickListener(new XocDiaStartClickListener(this));
	}
	
	public void addCoin(){
		
		System.out.println("click");
		// The position is taken from layerCuaChan's location on screen, so the layer must already
		// be laid out; its width must exceed scaleHeight(10) or Random.nextInt throws.
		int[] location = new int[2];
		layerCuaChan.getLocationOnScreen(location);
		int height = layerCuaChan.getHeight();
		
		int left = location[0] + new Random().nextInt(layerCuaChan.getWidth()- scaleHeight(10));
		// The vertical offset is random within the middle two thirds of the layer; for example, a
		// height of 70 with scaleHeight(10) = 10 gives nextInt(46-20) plus 11 plus 10, an offset
		// of 21 to 46.
		int top =  location[1] + new Random().nextInt(2*height/3- scaleHeight(10)*2) + (int)(height/6) + scaleHeight(10);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.leftMargin = left;
		params.topMargin = top;
		ImageView coin_img = new ImageView(this);
		coin_img.setImageResource(R.drawable.xu1_xocdia);
		
		layerImg.addView(coin_img, params);
		
		setViewSizeByHeight(coin_img, 10, 10);
		
	}
	
	/**
	 * Draws the bet as coin images that fly onto layerCuaLe. The amount is always betMoney, 1400.
	 */
	public void goToGame(int money){
		
		int betMoney = 1400;
		
		int[] coin = {100,200,300,500,1000};
		int[] coinImg = {R.drawable.xu1_xocdia,R.drawable.xu2_xocdia,R.drawable.xu3_xocdia,R.drawable.xu4_xocdia,R.drawable.xu5_xocdia};
		
		// The value 10 marks that no single coin equals the bet, because coin has only five
		// entries.
		int pos = 10;
		for(int i = 0; i < coin.length; i++) {
			if(coin[i] == betMoney) {
				pos = i;
			}
		}
		List<ImageView> coin_images = new ArrayList<ImageView>();
		// Greedy split from the largest coin down: 1400 gives one 1000, zero 500, one 300, zero
		// 200 and one 100, so three images in that order.
		if(pos == 10) {
			int total = betMoney;
			int coin_5 = 0;
			int coin_4 = 0;
			int coin_3 = 0;
			int coin_2 = 0;
			int coin_1 = 0;
			
			coin_5 = total/coin[4];
			
			coin_4 = (total - coin[4]*coin_5)/coin[3];
			
			coin_3 = (total - coin[4]*coin_5 - coin[3]*coin_4)/coin[2];
			
			coin_2 = (total - coin[4]*coin_5 - coin[3]*coin_4 - coin[2]*coin_3)/coin[1];
			
			coin_1 = (total - coin[4]*coin_5 - coin[3]*coin_4 - coin[2]*coin_3 - coin[1]*coin_2)/coin[0];
			
			if(coin_5 > 0){
				for(int i = 0; i < coin_5; i++) {
					ImageView coin_img = new ImageView(this);
					coin_img.setImageResource(coinImg[4]);
					
					coin_images.add(coin_img);
				}
			}
			
			if(coin_4 > 0)
			{
				for(int i = 0; i < coin_4; i++) {
					ImageView coin_img = new ImageView(this);
					coin_img.setImageResource(coinImg[3]);
					
					coin_images.add(coin_img);
				}
			}
			
			if(coin_3 > 0)
			{
				for(int i = 0; i < coin_3; i++) {
					ImageView coin_img = new ImageView(this);
					coin_img.setImageResource(coinImg[2]);
					
					coin_images.add(coin_img);
				}
			}
			
			if(coin_2 > 0)
			{
				for(int i = 0; i < coin_2; i++) {
					ImageView coin_img = new ImageView(this);
					coin_img.setImageResource(coinImg[1]);
					
					coin_images.add(coin_img);
					
				}
			}
			
			if(coin_1 > 0)
			{
				for(int i = 0; i < coin_1; i++) {
					ImageView coin_img = new ImageView(this);
					coin_img.setImageResource(coinImg[0]);
					
					coin_images.add(coin_img);
				}
			}
		}
		else {
			ImageView coin_img = new ImageView(this);
			coin_img.setImageResource(coinImg[pos]);
			
			coin_images.add(coin_img);
		}
		
		int[] location = new int[2];
		layerCuaLe.getLocationOnScreen(location);
		
		int height = layerCuaLe.getHeight();
		
		// Each coin needs two animators, one for x and one for y, stored at indexes 2i and 2i+1.
		ObjectAnimator[] animators = new ObjectAnimator[(coin_images.size() << 1)];
		
		for(int i = 0; i < coin_images.size(); i++)
		{
			// The target x is random across layerCuaLe's width less one coin size, and the target
			// y is random within its middle two thirds, plus one coin size.
			int left = location[0] + new Random().nextInt(layerCuaLe.getWidth()- scaleHeight(9));
			int top =  location[1] + new Random().nextInt(2*height/3- scaleHeight(9)*2) + (int)(height/6);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(scaleHeight(9), scaleHeight(9));
			
			
			// Every coin starts at the same fixed margins in layerImg before animating to its
			// target.
			params.leftMargin = scaleHeight(31) + 0 - scaleHeight(4);
			params.topMargin = scaleHeight(41) + 10 - scaleHeight(4);
			
			layerImg.addView(coin_images.get(i), params);
			

			animators[i*2] = ObjectAnimator.ofFloat(coin_images.get(i), "x", new float[]{left}).setDuration(200L);
			
			
			animators[i*2+1] = ObjectAnimator.ofFloat(coin_images.get(i), "y", new float[]{top+scaleHeight(9)}).setDuration(200L);
			animators[i*2].setStartDelay(30L);
			animators[i*2+1].setStartDelay(30L);
			
		}

		AnimatorSet animatorSet = new AnimatorSet();
		// Setting the duration on the set applies 200 ms to every child animator, and playTogether
		// runs all x and y moves at once.
		animatorSet.setDuration(200L);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		
		animatorSet.playTogether(animators);
		animatorSet.setStartDelay(100L);
		// XocDiaCallback, which holds this activity, receives the set's animation events.
		animatorSet.addListener(new XocDiaCallback(this));
		animatorSet.start();
		
	}
	
	private ImageView imgDia;
	private ImageView imgBat;
	private RelativeLayout layerDianoc;
	private RelativeLayout layerCua4;
	private RelativeLayout layerCua3;
	private RelativeLayout layerCua2;
	private RelativeLayout layerCua1;
	private RelativeLayout layerCuaLe;
	private RelativeLayout layerCuaChan;
	
	private RelativeLayout layerImg;
	private ImageView imgDemGio;
	
	

	private Button ctrl1;
	private Button ctrl2;
	private Button ctrl3;
	
	/**
	 * The handler is built with this activity passed twice to XocDiaMessageHandler and is shared
	 * with callers through getHandler.
	 */
	private Handler handler = new Handler(new XocDiaMessageHandler(this, this));

	@Override
	public Handler getHandler() {
		return handler;
	}
	
	/**
	 * Fixed at five entries; onCreate fills each slot from layout1 to layout5 and img1 to img5.
	 */
	private RelativeLayout[] layouts = new RelativeLayout[5];
	private ImageView[] images = new ImageView[5];
}
