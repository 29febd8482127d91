/*
 * Shows a pop-up grid of 28 smileys in seven rows of four, centred above the bottom bar. Keys or
 * taps change selectedIndex and then run okAction or cancelAction. Each SmileyRow keeps its own
 * index range and y position. When the selection moves to a row that is off screen, posY shifts
 * and every row's y is recomputed from it, so the two must change together.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class SmileyPanel extends Item2 {
	private SmileyRow rows[];
	/**
	 * Adds a quarter of any width beyond 128; a 240-pixel screen gives 128+28=156.
	 */
	private int panelWidth = 128 + (MainCanvas.screenWidth - 128)/4;
	private int rowHeight = 20 + MainCanvas.screenHeight/50;
	public Task okAction = null;
	public Task cancelAction = null;
	public int selectedIndex = 0;

	static {
		CalraRel.classLoaded("cs");
	}

	public SmileyPanel() {
		width = panelWidth;
		// Seven rows plus an 8-pixel margin.
		height = rowHeight*7+8;
		posX = ((MainCanvas.screenWidth - width)/2);
		posY = ((MainCanvas.screenHeight - Screen2.barHeight - height)/2);
		// Only the top is clamped; a bottom that runs past the screen is reached later by
		// ensureVisible scrolling.
		if(posY < 0) posY = 0;
		rows = new SmileyRow[7];
		rows[0] = new SmileyRow(this, 0, 3, posX, posY, panelWidth, rowHeight);
		rows[1] = new SmileyRow(this, 4, 7, posX, posY+rowHeight, panelWidth, rowHeight);
		rows[2] = new SmileyRow(this, 8, 11, posX, posY+rowHeight*2, panelWidth, rowHeight);
		rows[3] = new SmileyRow(this, 12, 15, posX, posY+rowHeight*3, panelWidth, rowHeight);
		rows[4] = new SmileyRow(this, 16, 19, posX, posY+rowHeight*4, panelWidth, rowHeight);
		rows[5] = new SmileyRow(this, 20, 23, posX, posY+rowHeight*5, panelWidth, rowHeight);
		rows[6] = new SmileyRow(this, 24, 27, posX, posY+rowHeight*6, panelWidth, rowHeight);
	}
	
	public void paint(Graphics g) {
		g.setColor(MainCanvas.colors[40]);
		g.fillRect(posX,posY-3,width,height);
		MainCanvas.drawFrame(g, MainCanvas.colors[40], posX-1,posY-5,width+3,height+4,1);
		MainCanvas.drawFrame(g, MainCanvas.colors[30], posX-2,posY-5,width+3,height+4,1);
		MainCanvas.drawShadowFrame(g, 40, posX-2,posY-5,width+4,height+4,1);
		for(int i = 0; i < rows.length; i++) {
			rows[i].paint(g);
		}
	}
	
	public String getTypeName() {
		return "smileyPanel";
	}

	/* The panel is on screen only while it is enabled (it takes the keys then). */
	public void setEnabled(boolean value) {
		super.setEnabled(value);
		visible = value;
	}

	public void handleKey(int key) {
        // -1..-4 are the direction keys, -5 and -6 confirm, anything else cancels
        if(key == -4) {
        	selectedIndex = (selectedIndex + 1) % 28;
        } else if(key == -3) {
        	// Adding 28 before subtracting keeps the operand non-negative, so left from 0 wraps to
        	// 27.
        	selectedIndex = (selectedIndex + 28 - 1) % 28;
        } else if(key == -1) {
        	// Up wraps to the same column of the last row: from index 1 this gives (1+24)%28=25.
        	selectedIndex = (selectedIndex + 28 - 4) % 28;
        } else if(key == -2) {
        	selectedIndex = (selectedIndex + 4) % 28;
        } else if(key == -5 || key == -6) {
        	if(okAction != null) {
        		okAction.run();
        	}
        } else {
        	if(cancelAction == null) {
        		// Closing the dialog is the default cancel.
        		MainCanvas.closeDialog();
        	}
        	else {
        		cancelAction.run();
        	}
        }
        // find row to be visible and scroll if needed
        for(int i = 0; i < rows.length; i++) {
        	if((rows[i].firstIndex <= selectedIndex) && (rows[i].lastIndex >= selectedIndex)) {
        		ensureVisible(i);
        		break;
        	}
        }
        parent.markDirty();
	}

	public void pointerPressed(int x, int y) {
		// A tap anywhere outside the panel cancels.
		if(!((x>= posX) && (x<= posX+width) && (y>=posY) && (y<=posY+height))) {
            if(cancelAction == null) {
                    MainCanvas.closeDialog();
            }
            else {
                    cancelAction.run();
            }
            parent.markDirty();
            return;
		}
		
		for(int i = 0; i < rows.length; i++) {
			if((y>= rows[i].y) && (y<= rows[i].y+rows[i].height)) {
				int l = 0;
				// Cell widths accumulate until they pass the tap offset: with cellWidth 39 and
				// offset 50, l reaches 78 at the second cell. Taps past the last cell select
				// nothing.
				for(int j = rows[i].firstIndex; j <= rows[i].lastIndex; j++) {
					l += rows[i].cellWidth;
					if(l > x-posX) {
						selectedIndex = j;
						parent.markDirty();
						if(okAction != null) okAction.run();
						return;
					}
				}
				break;
			}
		}
	}

	public void pointerReleased(int x, int y) {
	}

	/**
	 * Shifts posY by exactly the overflow, so the row lands flush with the top edge or with the
	 * top of the bottom bar.
	 */
	private void ensureVisible(int rowIndex) {
		if(rows[rowIndex].y < 0) {
			posY -= rows[rowIndex].y;
			updateRowPositions();
			parent.markDirty();
			return;
		}
		if( rows[rowIndex].y + rows[rowIndex].height > MainCanvas.screenHeight-Screen2.barHeight) {
			posY -= (rows[rowIndex].y + rows[rowIndex].height - MainCanvas.screenHeight+Screen2.barHeight);
			updateRowPositions();
			parent.markDirty();
			return;
		}
		
	}
	
	/**
	 * Must follow every posY change, or hit tests and painting use stale rows.
	 */
	private void updateRowPositions() {
		rows[0].y = posY;
		rows[1].y = posY+rowHeight;
		rows[2].y = posY+rowHeight*2;
		rows[3].y = posY+rowHeight*3;
		rows[4].y = posY+rowHeight*4;
		rows[5].y = posY+rowHeight*5;
		rows[6].y = posY+rowHeight*6;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cs");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
