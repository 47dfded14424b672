/*
 * A custom view that shows the last 32 even/odd results as a grid of 8 columns by 4 rows. To the
 * grid's left sit an even box over the top two rows and an odd box over the bottom two, each
 * labeled with its running count. The constructor lays out every rectangle once from screen
 * metrics. addResult pushes a result into a sliding window, updates the counts and invalidates.
 * onDraw then paints the boxes, one image per stored result in the matching cell, and the labels
 * through drawLabel, with colors and images chosen by LQ.serverType.
 */
package com.game.xocdia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.brilalia.game.roulette.StrokedRect;
import com.zenvevan.LQ;
import com.zenvevan.GameType;
import com.welvovex.ui.langquat.BaseGameActivity;

import danhbaitienlen.choibai3c.bigkool2015.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryResult extends View{

	
	/**
	 * Holds 32 StrokedRect cells whose index matches the history index, so result i is drawn in
	 * cell i.
	 */
	private ArrayList cellRects = new ArrayList();
	
	
	private Paint paint;
	
	/**
	 * Left edge of the grid and the right edge of the even and odd boxes.
	 */
	private int margin = BaseGameActivity.scaleHeight(43);
	
	private int cellSize = BaseGameActivity.scaleHeight(14);
	
	private StrokedRect evenBox = null;
	
	private StrokedRect oddBox = null;
	
	private StrokedRect specialBox = null;

	/**
	 * Booleans, oldest first, where true means even; addResult keeps at most 32 entries.
	 */
	private List history = new ArrayList();
	
	/**
	 * evenCount and oddCount always equal the number of true and false entries in history, so
	 * together they never exceed 32.
	 */
	private int evenCount=0;
	
	private int oddCount = 0;
	
	/**
	 * Counts every result ever added and is only compared with 32 to decide when the window is
	 * full.
	 */
	private int totalCount = 0;
	
	private BaseGameActivity activity;
	
	public HistoryResult(Context context,AttributeSet attrs) {
		super(context,attrs);
       // The view must be inflated inside a BaseGameActivity, otherwise this cast throws
       // ClassCastException.
       this.activity = (BaseGameActivity)context;
		
		initRects();
	}
	
	private void initRects() {
		
		paint = new Paint();	     
	    paint.setColor(0xcc8f6d4d);	     	   
	    paint.setStyle(Paint.Style.FILL);
	   
	    // Cells fill column by column: results 0 to 3 go down the first column, and result 4
	    // starts the second column at the top row.
	    for(int i=0;i<32;i++)
	    {
	    	int row = i / 4;        // index along the x axis (0-7)
	        int col = i % 4;        // index along the y axis (0-3)
	        // All y positions are measured from BaseGameActivity.displayMetrics.heightPixels, not
	        // from this view's own height, and the grid starts scaleHeight(59) above that value.
	        StrokedRect cellRect = new StrokedRect
	        (margin+row * cellSize, 
	        		BaseGameActivity.displayMetrics.heightPixels
	        		-BaseGameActivity.scaleHeight(59)+col * cellSize, 
	        		margin+(row + 1) * cellSize, 
	        		 BaseGameActivity.displayMetrics.heightPixels
		        		-BaseGameActivity.scaleHeight(59)+(col + 1) * cellSize);	        		 
	        
	        cellRects.add(cellRect);	        
	    }
	    
	    // The even box spans x from scaleHeight(3) to the grid's left edge and covers the first
	    // two rows' height; the odd box below covers rows 2 and 3.
	    evenBox = new StrokedRect(BaseGameActivity.scaleHeight(3), 
        		BaseGameActivity.displayMetrics.heightPixels-BaseGameActivity.scaleHeight(59), 
        		 BaseGameActivity.scaleHeight(43), 
        		 BaseGameActivity.displayMetrics.heightPixels-BaseGameActivity.scaleHeight(59)+cellSize*2);
	    
	    oddBox = new StrokedRect(BaseGameActivity.scaleHeight(3), 
        		 BaseGameActivity.displayMetrics.heightPixels
        		-BaseGameActivity.scaleHeight(59)+cellSize*2, 
        		 BaseGameActivity.scaleHeight(43), 
        		 BaseGameActivity.displayMetrics.heightPixels
	        		-BaseGameActivity.scaleHeight(59)+cellSize*4);
	    
	    // The special box outlines the two boxes and the full 8-column grid together, 4 cells
	    // tall.
	    specialBox = new StrokedRect(BaseGameActivity.scaleHeight(3), 
       		BaseGameActivity.displayMetrics.heightPixels-BaseGameActivity.scaleHeight(59), 
       		 BaseGameActivity.scaleHeight(43)+cellSize*8, 
       		 BaseGameActivity.displayMetrics.heightPixels-BaseGameActivity.scaleHeight(59)+cellSize*4);
	   
		}
	
	/**
	 * Draws text centered in bounds, clipped to the width that fits; text must not be empty
	 * because its first character is read.
	 */
	private void drawLabel(String text, Canvas canvas, 
			 RectF bounds,Boolean reverse,int color) {
		 
		 // The base text size is one twenty-second of the activity's screen height before the
		 // pxToSp conversion.
		 int viewH = activity.getScreenMetrics().heightPixels;
		 
		 DisplayMetrics displayMetrics = new DisplayMetrics();
		 activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics); 
		 	
		 
		
		 Paint labelPaint = new Paint();		 		 
		 // The base size comes from the screen height, and a fixed amount is added per density.
		 // Densities not listed use the base size with no bump.
		 float drawTextFont = BaseGameActivity.pxToSp(viewH/22.0f);		 
			 
			 switch (getResources().getDisplayMetrics().densityDpi) {
		        case DisplayMetrics.DENSITY_LOW:
		        	labelPaint.setTextSize(drawTextFont + 2f);
		            break;
		        case DisplayMetrics.DENSITY_MEDIUM:
		        	labelPaint.setTextSize(drawTextFont + 2f);
		            break;
		        case DisplayMetrics.DENSITY_HIGH:
		        	labelPaint.setTextSize(drawTextFont + 3f);
		            break;
		            case 320:
		        	labelPaint.setTextSize(drawTextFont + 12f);
		            break;
		            case 480:
		        	labelPaint.setTextSize(drawTextFont + 21f);
		            break;
		            case 640:
		        	labelPaint.setTextSize(drawTextFont + 32f);
		            break;
		        default:
		        	labelPaint.setTextSize(drawTextFont);
		            break;
		    }
			 
			 
			 	 labelPaint.setColor(color);
			     labelPaint.setTextAlign(Paint.Align.CENTER);
			     labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
			     
	      
	      // breakText counts characters from the start that fit within the bounds' width at this
	      // text size.
	      int numberOfChars =labelPaint.breakText(text, true, (int)bounds.width(), null);
	      //this how many chars can fit within the given bounds accounting for the text size requested
	      
	      //if not all chars fit, the drawn part is centered: half of the cut chars are skipped at the front
	      int charsToCutOff = (text.length() - numberOfChars)/2;
	      
		      if (reverse){
			    		canvas.save();
			            canvas.rotate(180, bounds.width(), bounds.height());
			            canvas.restore();
		      		}
	      

			
			// Counts start with a digit and are drawn scaleHeight(12) below the center, while
			// words go scaleHeight(3) above it, so a box's count sits under its label.
			if (Character.isDigit(text.charAt(0)))
				
			canvas.drawText(text, charsToCutOff, charsToCutOff + numberOfChars, (int)(bounds.centerX()), (int)(bounds.centerY())+BaseGameActivity.scaleHeight(12), labelPaint);
			
			else
			canvas.drawText(text, charsToCutOff, charsToCutOff + numberOfChars, (int)(bounds.centerX()), (int)(bounds.centerY())-BaseGameActivity.scaleHeight(3), labelPaint);
	      
	 }
	
	/**
	 * Appends one result, where true means even, and keeps only the newest 32.
	 */
	public void addResult(boolean result)
	{
		totalCount++;
		// On the 33rd call totalCount becomes 33, so the oldest entry is dropped and its count
		// lowered; history stays at 32 and the two counts still sum to 32.
		if(totalCount>32)
		{
			if((Boolean)history.get(0))//even
			{
				evenCount--;
			}
			else
			{
				oddCount--;
			}
			history.remove(0);
		}
		
		//add to history		
		history.add(result);
		//it's even
		if(result)
		{
			evenCount++;
		}
		else
		{
			oddCount++;
		}
		
		// Requests a redraw so onDraw shows the new cell image and counts.
		invalidate();
	}

	
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i=0;i<cellRects.size();i++)
        {
        	Paint paint = new Paint();	     
            paint.setColor(0xff8c473c);		     
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);
        	
            
            // Each cell is first filled with the translucent field paint and then outlined with
            // the stroke paint made just above.
            canvas.drawRect(((StrokedRect)cellRects.get(i)).bounds, this.paint);
            canvas.drawRect(((StrokedRect)cellRects.get(i)).bounds, paint);
         }
        
        //even box
        Paint paint = new Paint();
        paint.setColor(0xff6b0606);
        paint.setStyle(Paint.Style.FILL);
        
        Paint paint2 = new Paint();
        paint2.setColor(0xffa19e0e);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2);
        
        canvas.drawRect(evenBox.bounds, paint);
        canvas.drawRect(evenBox.bounds, paint2);
        
        //odd box
        paint = new Paint();
        paint.setColor(LQ.serverType != GameType.c3gold?(0xff9c9481):(0xff595353));
        paint.setStyle(Paint.Style.FILL);
        
        paint2 = new Paint();
        paint2.setColor(0xffa19e0e);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(2);
        
        canvas.drawRect(oddBox.bounds, paint);
        canvas.drawRect(oddBox.bounds, paint2);
       
        //special box
        paint = new Paint();
        paint.setColor(0xffa19e0e);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        
        canvas.drawRect(specialBox.bounds, paint);
        
        //cell
        if(!history.isEmpty())
        {
        	Bitmap bg;
            for(int i=0;i<history.size();i++)
            {
            	// A true entry gets the even image and a false entry the odd one; the dautruong
            	// server type replaces either choice with its own image.
            	if((Boolean)history.get(i))
                {
                	
                	bg = LQ.serverType != GameType.c3gold?(BitmapFactory.decodeResource(getResources(), R.drawable.chan_xocdia)):(BitmapFactory.decodeResource(getResources(), R.drawable.c3gold_chan_xocdia));
                	if(LQ.serverType==GameType.dautruong){
                		bg = (BitmapFactory.decodeResource(getResources(), R.drawable.chan_xocdia_dautruong));
                	}
                	
                }
                else
                {
                	
                	bg = LQ.serverType != GameType.c3gold?(BitmapFactory.decodeResource(getResources(), R.drawable.le_xocdia)):(BitmapFactory.decodeResource(getResources(), R.drawable.c3gold_le_xocdia));
                 	if(LQ.serverType==GameType.dautruong){
                 		bg = (BitmapFactory.decodeResource(getResources(), R.drawable.le_xocdia_dautruong));
                 	}
                }
                int width =  BaseGameActivity.scaleHeight(9);
            	int height=  BaseGameActivity.scaleHeight(9);
                // Each image is decoded and scaled to a square of scaleHeight(9) on every draw.
                bg=Bitmap.createScaledBitmap(bg,width,height ,true);
                
                // The cell's center uses integer cellSize/2; subtracting half the image size below
                // centers the image in the cell.
                float left = ((StrokedRect)cellRects.get(i)).bounds.left+cellSize/2 ;
                float top = ((StrokedRect)cellRects.get(i)).bounds.top + cellSize/2 ;
                
        		canvas.drawBitmap(bg,left - width/2,top- height/2, null);
               }
        }
        
        // Labels: each box gets its word and its count, drawn in colors that depend on whether the
        // server type is c3gold.
        if(LQ.serverType != GameType.c3gold){
        //even number
        drawLabel("Chẵn",canvas,evenBox.bounds,false,(-4608));
        
        //text total even
        drawLabel(evenCount+"",canvas,evenBox.bounds,false,(-4608));
        
        //odd number
        drawLabel("Lẻ",canvas,oddBox.bounds, false,(0xff4a0903));
        
        //text total odd
        drawLabel(oddCount+"",canvas,oddBox.bounds,false,(0xff4a0903));
        }
       //c3gold only
        else
        {
        	//odd number
            drawLabel("Lẻ",canvas,oddBox.bounds, false,(0xffFFFFFF));
            
            //text total odd
            drawLabel(oddCount+"",canvas,oddBox.bounds,false,(0xffFFFFFF));
            
            
            //even number 
            drawLabel("Chẵn",canvas,evenBox.bounds,false,(-0x50E7));
            
            //text total even
            drawLabel(evenCount+"",canvas,evenBox.bounds,false,(-0x50E7));
        }
        
        // When the server type is dautruong, all four labels are drawn once more on top of those
        // from the branch above, in these colors.
        if(LQ.serverType == GameType.dautruong){
        //even number
            drawLabel("Chẵn",canvas,evenBox.bounds,false,(-5407931));
            
            //text total even
            drawLabel(evenCount+"",canvas,evenBox.bounds,false,(-5407931));
            
            //odd number
            drawLabel("Lẻ",canvas,oddBox.bounds, false,(0xffFFFFFF));
            
            //text total odd
            drawLabel(oddCount+"",canvas,oddBox.bounds,false,(0xffFFFFFF));
            }

	}
	
}
