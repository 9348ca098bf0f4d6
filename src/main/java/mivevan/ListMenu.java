package mivevan;

import javax.microedition.lcdui.Graphics;

// a class for displaying the list
public final class ListMenu {
	// stores the reference of the canvas object
	private GameCanvas canvas;

	// x-coordinate of horizontal Center of the list
	private int centerX;
	// y-coordinate of list item
	private int startY;
	// width and height of the item image
	private int imageWidth, imageHeight;
	// gap between two items
	private int itemSpacing;
	// index of the currently selected item
	private int selected;
	
	// index of the first visible item
	private int firstVisible;
	// index of the last visible item
	private int lastVisible;
	// number of items in the list that are defined to be visible
	// even if more items are specified
	private int visibleCount;
	// actual no. of items to draw
	private int itemCount;
	// iteration var, x and y coordinates of scroll bar
	private int drawIndex, scrollX, scrollY;
	// width and height of the scroll bar
	private int scrollWidth, scrollHeight;
	private int anchor;

	public ListMenu(GameCanvas canvas, int count) {
		// initialize
		this.canvas = canvas;
		itemCount = count;
		centerX = 240;
		startY = 10;
		itemSpacing = 45;
		scrollWidth=10;
		visibleCount=4;
		
		imageWidth = this.canvas.selectedBg.getWidth();
		imageHeight = this.canvas.selectedBg.getHeight();
		anchor = Graphics.TOP | Graphics.HCENTER;
		drawIndex = 0;
		// initially the first option is selected
		selected = 0;
		// if the actual options is less than the number of options
		// supposed to be visible at a time, then alter number of
		// visible options
		if (itemCount < visibleCount) {
			visibleCount = itemCount;
		}

		// The scroll bar x is screenWidth minus half of centerX, which is 120 pixels from the
		// right edge.
		scrollX = this.canvas.screenWidth-centerX/2;
		scrollY=startY;
		// The bar spans the visible rows and is cut to a multiple of itemCount. With 4 visible
		// rows, a 40 pixel image and 6 items, that is 175 cut to 174, or 29 pixels per item.
		scrollHeight = (visibleCount-1)*itemSpacing+imageHeight;
		scrollHeight=scrollHeight/itemCount*itemCount;
		// compute the first and last visible options
		updateWindow();
	
	}

	// set the first and last visible indexes depending upon the index
	// of the currently selected index
	private void updateWindow() {
		// The window always holds visibleCount items. It jumps to an end when the selection wraps,
		// and otherwise slides by one when the selection steps just outside it.
		if (visibleCount == itemCount || selected == 0) {
			firstVisible=0;
			lastVisible=visibleCount;
		}
		else if (selected == itemCount - 1) {
			firstVisible = itemCount - visibleCount;
			lastVisible = itemCount;
		} else if (selected == lastVisible) {
			lastVisible = selected + 1;
			firstVisible = lastVisible - visibleCount;
		} else if (selected == firstVisible - 1) {
			firstVisible = selected;
			lastVisible = firstVisible + visibleCount;
		} else if (lastVisible >= itemCount) {
			lastVisible = itemCount;
			firstVisible = lastVisible - visibleCount;
		}else
		lastVisible = firstVisible + visibleCount;
	}

	// method to paint the list
	public final void paint(Graphics g) {
		//  loop for all the visible options
		drawIndex=firstVisible;
		 // Only items from firstVisible up to lastVisible are drawn, with row offsets relative to
		 // firstVisible.
		 while(drawIndex<lastVisible) {
			// check if the option is selected one
			if (drawIndex == selected) {
				// check whether the select/fire was hit
				if(canvas.selectionActive){
				// option is enabled
				if(canvas.menuData.enabled){
				// draw the selected image
				g.drawImage(canvas.selectedBg,
							centerX, 
							startY+(drawIndex-firstVisible)*itemSpacing,
							anchor);
				// The same text is drawn four times at the same spot with style 5 on the selected
				// background.
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
			}else {
				// option is disabled
				// draw the standard background image
				g.drawImage(canvas.normalBg,
							centerX, 
							startY+(drawIndex-firstVisible)*itemSpacing, 
							anchor);
				// A selected item with menuData.enabled false gets the normal background and style
				// 3.
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
			}
				}else{
				// draw the selected image
				g.drawImage(canvas.selectedBg,
							centerX, 
							startY+(drawIndex-firstVisible)*itemSpacing, 
							anchor);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 5);
				}
				
				
			}else {
				// the option is not selected state
				// draw the background image
				g.drawImage(canvas.normalBg,
							centerX, 
							startY+(drawIndex-firstVisible)*itemSpacing, 
							anchor);
				// Unselected items get the normal background, with the text drawn four times in
				// style 3.
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
				FontUtil.drawText(g, 
					canvas.menuData.items[drawIndex], 
					centerX, 
					startY+(imageHeight-FontUtil.lineSize)/2+
					(drawIndex-firstVisible)*itemSpacing, 
					anchor, FontUtil.lineSize, 3);
			}	
		drawIndex++;					
		}
		 if (itemCount>visibleCount){
		 	g.setColor(0,0,0);
			g.fillRect(scrollX,scrollY,scrollWidth,scrollHeight);
			// paint the scroll bar thumb
			g.setColor(255, 255, 255);
			g.drawRect(scrollX,scrollY,scrollWidth,scrollHeight);
			// The thumb is one item step tall and moves with the selected index, not with the
			// window.
			g.fillRect(scrollX,scrollY+scrollHeight/itemCount*selected,scrollWidth,scrollHeight/itemCount);
		}
	}

	public final void handleKey(int keyCode) {
		switch (keyCode) {
		case -2 : {
			// get next valued index by adding 1
			// to the selected index or if the last option
			// is in the selected state, then the
			// first option becomes the selected state
			if (selected==itemCount-1){
					// Moving down from the last item wraps to the first item.
					selected=0;
				} else {
					selected++;}
				
				updateWindow();
		}
			break;
		case -1 :
		{
			
			if (selected==0){
					// Moving up from the first item wraps to the last item.
					selected=itemCount-1;
				} else {
					selected--;}
				updateWindow();

			return;	
			}

		}
	}

	// method for finding the option at a point
	public final int indexAt(int x, int y) {
		// find the option whose select/fire was hit
		if (!(x >= centerX - imageWidth / 2 && x <= centerX + imageWidth / 2
						&& y >= startY
						&& y <= startY + (lastVisible-firstVisible) * itemSpacing)) {
			// A point outside the visible column, or below the last visible row, gives -1.
			return -1;
		}
		// The result is a row relative to firstVisible. For example, with startY 10 and spacing
		// 45, y = 60 gives |10-9-60| / 45 = 1.
		int theDifference = Math.abs(startY - itemSpacing / 5 - y);
		// calculate the option at which the select/fire was hit
		return theDifference / itemSpacing;
	}

	public final int getSelected() {
		// return the index of the currently selected option
		return selected;
	}

	public final void setSelected(int value) {
		// select the option in the visible row supplied as
		// parameter (a row relative to firstVisible, as indexAt
		// returns) if the row is less than the number
		// of visible options in the list
		if (value < visibleCount) {
			selected = firstVisible + value;
		}
	}
}
