package mivevan;

import javax.microedition.lcdui.Graphics;

public final class Sprite {
	// this class is a common interface to display and
	// manipulate a sprite 
	 // current frame no. of the sprite
	 private int frameIndex;
	 // total times advance() has been called - to calculate delay, etc
	 private int tick;
	 // X-coordinate of the sprite
	 float posX;
	 // Y-coordinate of the sprite
	 float posY;
	 // width of a frame
	 int frameWidth;
	 // height of a frame
	 int frameHeight;
	 float originX;
	 float originY;
	 float cellWidth;
	 float cellHeight;
	 float speedX;
	 float speedY;
	 // kind of the sprite - 1..4 row of the sheet, 5 plain image, 6 wide animation
	 int type;
	 int initialFrame=1;
	 GameCanvas canvas;
	 Assets resources;
	 double pi=3.142857;
	 // true while the one-shot animation is running
	 boolean oneShot;
	public Sprite(GameCanvas canvas) {
		// store the reference of the canvas object
        this.canvas = canvas;
		// keep a reference to the shared images
        this.resources = this.canvas.assets;
	}
	// instantiate the sprite
	public final void place(int type,int x,int y) {
		this.type = type;
		// Grid coordinates become pixel coordinates of the cell's top left corner. The sprite is
		// then centred in that cell.
		int cellX = x * resources.cellWidth;
				int cellY = y * resources.cellHeight;
				oneShot = false;
				tick=0;
		switch (this.type) {
		case 1:
		    case 2: 
		    case 3:
			case 4:
		if (resources.sheet != null) {
					// The sheet is a 4x4 grid of frames. The type picks the row, and frameIndex
					// picks the column.
					frameWidth = resources.sheet.getWidth() / 4;
					frameHeight = resources.sheet.getHeight() / 4;
				}
				posX = cellX + resources.cellWidth / 2 - frameWidth / 2;
				posY = cellY + resources.cellHeight / 2 - frameHeight / 2;
				
				// start at a random frame
				frameIndex = canvas.random.next(0, 3);
				break;

			case 6:
				if (resources.wideSheet != null) {
					// The wide sheet is a single row of 6 frames.
					frameWidth = resources.wideSheet.getWidth() / 6;
					frameHeight = resources.wideSheet.getHeight();
				}
				posX = cellX + resources.cellWidth / 2 - frameWidth / 2;
				posY = cellY + resources.cellHeight / 2 - frameHeight / 2;

				oneShot = true;
				frameIndex = 0;
				break;
		
		}	
		}
	// method to display the sprite
	public final void paint(Graphics g) {
		try {
			// draw the sprite on the screen with clipping
			// based on type of the sprite
			switch (type) {
					// Type 5 draws the whole plain image. place sets no position for this type, so
					// the previous posX and posY stay.
					case 5: {
						g.drawImage(resources.plainImage, (int) posX,
						(int) posY + resources.offsetY, 0);}
						break;
				case 1:
				case 2: 
				case 3: 
				case 4: { 
					canvas.drawFrame(g, resources.sheet, frameWidth, frameHeight,
									(int) posX, (int) posY + resources.offsetY, 
									frameIndex * frameWidth,	(type - 1) * frameHeight);
						} break;
				case 6: {
					canvas.drawFrame(g, resources.wideSheet, frameWidth, frameHeight,
						(int) posX, (int) posY + resources.offsetY, frameIndex * frameWidth,0);
							}
						break;
					
			}
			
			
		} catch (Exception e) {

		}
	}

	public final void advance() {
		tick++;
		switch (this.type) {
			case 1: case 2: case 3: case 4: {
				// The animation advances one frame every 3 ticks and loops through columns 0 to 3.
				if (tick % 3 == 0) {
					frameIndex++;
					if (frameIndex > 3) {
					frameIndex = 0;
					}
				}
				}
				break;

			case 6:
				// The one-shot animation plays 6 frames at one frame per 2 ticks. After the last
				// frame, oneShot is cleared and frameIndex is left at 6.
				if (tick % 2 == 0) {
				
					frameIndex++;
					if (frameIndex > 5) {
							oneShot = false;
						    return;
					}
				}
				break;
			
		}
	}
}
