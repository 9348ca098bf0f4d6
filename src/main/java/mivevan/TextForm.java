package mivevan;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// TextForm: class for displaying a text data
public final class TextForm {
	private Image boardImage;
	// x-coordinate of top left corner of the form
	private int leftX;
	// y-coordinate of left top corner of the form
	int topY;
	private int titleY;
	// x-coordinate of the left border of the scroll bar
	private int scrollBarX;
	// width of the scroll bar
	private int scrollBarWidth;
	// height of the scroll bar
	private int scrollBarHeight;
	// the width of the form
	private int width;
	// the height of the form
	private int height;
	// the margin between two successive lines
	private int lineHeight;
	
	// number of lines of the string
	private int lineCount;
	// index of the first visible line
	private int firstVisible;
	// index of the last visible line
	private int lastVisible;
	// the total number of the lines of the string
	private int totalLines;

	// the array for the string
	private String[] lines = new String[] {null,null,null,null,null};
	// the text shown while no text has been set
	private String title = "Welcome";
	int padding;
	int margin;
	// the heading drawn above the text
	String heading=" ";
	// a reference to the actual canvas object
	GameCanvas canvas;

	// TextForm constructor
	public TextForm(GameCanvas canvas) {
		// initialize various coordinates, width and height of the form
		// the reference of canvas is stored for further use.
		this.canvas = canvas;
		this.width = 250;
		// 180 on a 320 pixel high screen, and as much more on a taller one.
		this.height = canvas.screenHeight * 9 / 16;
		this.leftX =20;
		this.topY = 40;
		// The heading sits two font lines above the text area.
		this.titleY=topY-2*FontUtil.lineSize;
		this.lineHeight =18;
		this.scrollBarWidth=6;
		// The scroll bar is inset two bar widths from the right edge; with a 240 pixel screen it
		// starts at x = 228.
		this.scrollBarX=canvas.screenWidth-(scrollBarWidth<<1);
	}

	/**
	 * The image is loaded at most once and is kept until handleKey clears it on leaving the form.
	 */
	public final void loadImage() {
		try {// load the image if not loaded already
			if (boardImage == null) {
				// A load failure is swallowed and boardImage stays null, so the next call tries
				// again.
				boardImage = Image.createImage("/board.png");
			}
		} catch (Exception e) {
		}
	}

	// method to paint the form
	public final void paint(Graphics g) {
		// Any exception while painting is swallowed, so a failing frame just stops drawing part
		// way.
		try {
			// draws the heading
			switch (canvas.state) {
			// In states 1 and 4 the heading is centred at a quarter of the screen height plus one
			// line, not at titleY.
			case 1:
			case 4:
				FontUtil.drawText(g, heading,
				canvas.screenWidth / 2, canvas.screenHeight / 4+FontUtil.lineSize,
				Graphics.TOP | Graphics.HCENTER , 
				FontUtil.lineSize, 3);
				break;
			default:
				FontUtil.drawText(g, heading, canvas.screenWidth / 2,
				titleY, Graphics.TOP | Graphics.HCENTER, 
				FontUtil.lineSize, 3);
			}
			// draws the multiline text data
			int x = leftX, y = topY, anchor = Graphics.TOP | Graphics.LEFT;
			// The text origin depends on the state: leftX and topY by default, centred in state 6,
			// and centred and lower in states 1 and 4.
			switch (canvas.state) {
			 default:
			 break;
			case 6:
				x = canvas.screenWidth / 2;
				anchor = Graphics.TOP | Graphics.HCENTER;
				break;
			case 4:
			case 1:
				x = canvas.screenWidth / 2;
				y = canvas.screenHeight / 3+3*FontUtil.lineSize;
				anchor = Graphics.TOP | Graphics.HCENTER;
				break;
			}
			// if no text has been set display the
			// title text and return
			if (lineCount == 0) {
				// The title always starts at leftX, even in the states that centre the text, but
				// it uses the state's y.
				FontUtil.drawText(g, title, leftX, y,
								Graphics.TOP | Graphics.LEFT, 
								FontUtil.lineSize, 5);
				return;
			}
			// Lines stop being drawn while their top is less than one lineHeight above the form
			// bottom. From y = 40 with a height of 180 and a lineHeight of 18, that fits 9 lines.
			int i = firstVisible;
			// display all the lines from the 'firstVisible'
			// line onwards until the last line or till bottom margin
			// of the form is hit
			while (i < lineCount && y + lineHeight < topY + height) {
				FontUtil.drawText(g,lines[i],x,y,anchor,
								FontUtil.lineSize, 3);
				// increment y-coord of first char of next line =
				// y-coord of 1st char of last line + margin
				y += lineHeight;
				i++;
			}
			// store the index after the last drawn line
			lastVisible = i;
			// if the number of total lines is more than as fits the
			// form font size, display scroll bar
			if (totalLines > (lastVisible - firstVisible)) {
				// paint the scroll bar in black
				// height of the scroll bar is proportional to the
				// number of lines to be scrolled -1
				scrollBarHeight=lineHeight*(lastVisible-firstVisible-1)+FontUtil.lineSize;
				// ensure that the scroll bar height is multiple of total lines for scrolling
				scrollBarHeight=scrollBarHeight/(totalLines-(lastVisible-firstVisible)+1)*(totalLines-(lastVisible-firstVisible)+1);
				// The bar has one step per scroll position. With 12 lines, 9 visible and a
				// lineSize of 16, the bar is 18*8+16 = 160 pixels in 4 steps, and the thumb is 40
				// pixels tall at topY + 40*firstVisible.
				g.setColor(2, 2, 2);
				g.fillRect(scrollBarX,topY,scrollBarWidth,scrollBarHeight);
				// paint the scroll bar thumb
				g.setColor(255, 255, 255);
				g.fillRect(scrollBarX, topY+scrollBarHeight/(totalLines-(lastVisible-firstVisible)+1)*firstVisible,
						scrollBarWidth,scrollBarHeight/(totalLines-(lastVisible-firstVisible)+1));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The text is word wrapped into lines by measured pixel width. This resets scrolling to the
	 * top.
	 */
	public final void setText(String text) {
		int startIndex= 0, currentLength = 0, wordLength =0;
		// set the index of first line currently being displayed
		firstVisible = 0;
		// set number of lines to 0
		lineCount = 0;
		// first line is initially empty
		lines[lineCount] = "";
		// append a space to the text string. This is used to handle per
		// paragraph data
		text += " ";
		// The added trailing space makes the space branch flush the last word into the line.
		char[] buffer = text.toCharArray();
		// flag denoting previous character was space or not
		boolean space = false;
		for (int index =0; index < buffer.length; index++) {
			// Increment the total width of the current line
			currentLength += (FontUtil.charWidth(buffer[index], FontUtil.lineSize));
			// If carriage return or new line characters encountered
			if (buffer[index] == '\r' || buffer[index] == '\n') {
				// append the actual line without the cr/lf characters
				lines[lineCount] += new String(buffer, startIndex, index
						- startIndex);
				// add a new string to the array for line in the next line
				lineCount++;
				// increase array if size exceeded
				growLines(lineCount);
				// Each of \r and \n ends a line, so a "\r\n" pair gives an extra empty line.
				lines[lineCount] = "";
				// the width of the current string
				wordLength =0;
				currentLength = 0;
				// start of the new string
				startIndex = index + 1;
			} else
					// if a space character encountered
			if (buffer[index] == ' ') {
				// append the word to the line of text
				lines[lineCount] += new String(buffer, startIndex, index
						- startIndex)+" ";
				// reset the length of the current word to zero
				currentLength = 0;
				// wordLength now holds the width of the whole line so far, including the trailing
				// space.
				wordLength =FontUtil.stringWidth(lines[lineCount],
				FontUtil.lineSize);
				// start of next word
				startIndex = index+1;
				// set the flag showing previous character was space
				space = true;
			} else {
				// Check whether a word is overflowing
				// Wrapping is done at the form's width, so lines drawn from leftX end at its
				// right edge.
				if ((wordLength + currentLength) > width) {
					// Overflow is there
					// If prev character is a space
					if (space) {
						// Increment the number of lines
						lineCount++;
						// increase the array if its size is exceeded
						growLines(lineCount);
						// copy the string to the array
						lines[lineCount] = new String(buffer, startIndex, index
								- startIndex);
						// clear the space flag
						space = false;
					} else {
						// PArticular word of the line is too long
						// The word is forcefully broken
						lines[lineCount] += new String(buffer, startIndex, index
								- startIndex);
						// Create new line
						lineCount++;
						// increase the array size if necessary
						growLines(lineCount);
						// copy empty string in the new line
						lines[lineCount] = "";
					}
					// current length is the width of the particular character
					// On previous lines
					currentLength = FontUtil.charWidth(buffer[index],
					FontUtil.lineSize);
					wordLength =FontUtil.stringWidth(lines[lineCount],
					FontUtil.lineSize);
					// The character that overflowed begins the next chunk, so it is not lost.
					startIndex = index;
				} 
			}
		}// for loop ends here
		// This counts the last, unterminated line. totalLines is then the number of filled
		// entries.
		lineCount++;
		growLines(lineCount);
		// update the number of total lines in the form
		totalLines = lineCount;
	}

	/**
	 * The array grows by 5 slots when lineCount reaches its length. Calling this after every
	 * increment keeps lines[lineCount] writable.
	 */
	private void growLines(int lineCount) {
		if (lineCount == lines.length) {
			String[] temp=new String[lines.length+5];
			System.arraycopy(lines, 0, temp, 0, lines.length);
			lines=null;
			lines=temp;
			System.gc();
		}

	}

	// on pressing the particular keys, the display
	// in the form may change
	public final void handleKey(int keyCode) {
		// Key codes used here: -7 right soft key, -6 left soft key, -5 fire, -2 down and -1 up.
		System.out.println("Dataform keyPressed  "+keyCode);
		switch (keyCode) {
			case -7 :{
				// right soft key
				switch (canvas.state) {
				case 1:
						// In state 1 the right soft key clears soundWanted before going to state 2, and
						// the left soft key sets it.
						canvas.midlet.soundWanted = false;
						canvas.state = 2;
						return;
				default:
						// Every other state goes to state 3 and drops the board image, which
						// loadImage will load again.
						canvas.state = 3;
						// free the image to save memory
						boardImage = null;
						// clear the memory
						System.gc();
						return;
				}
			}
			case -6 :
			case -5 :{
				// left soft key or fire
				switch (canvas.state) {
				case 1:
						canvas.midlet.soundWanted = true;
						canvas.state = 2;
						break;
				case 4:
						// In state 4 the left soft key or fire ends the MIDlet.
						canvas.midlet.destroyApp(true);
						return;
				default:
						break;
				}
				return;
			}
			case -2 :
			// scroll down the form
				if (totalLines > lastVisible) {
				// lastVisible is only updated in paint, so scrolling down depends on the previous
				// frame's layout.
				firstVisible++;
				}
				break;
			case -1 :
			// scroll up the form
				if (firstVisible > 0) {
				firstVisible--;
				}
				break;
		}
	}

}
