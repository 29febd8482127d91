/*
 * Lays out one row of smileys from the shared SmileyIcons tables and draws them, highlighting the
 * icon whose index equals the owner's selectedIndex.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

class SmileyRow {
	public int firstIndex;
	public int lastIndex;
	public int x, y, height;
	public int gap; // space between smileys
	public int cellWidth; // width of one of the 4 cells of the row
	final SmileyPanel owner;

	static {
		CalraRel.classLoaded("ct");
	}

	public SmileyRow(SmileyPanel o, int first, int last, int posX, int posY, int width, int h) {
		owner = o;
		firstIndex = first;
		lastIndex = last;
		x = posX;
		y = posY;
		height = h;
		int totalWidth = 0;
		for(int i = first; i <= last; i++) {
			totalWidth += SmileyIcons.smileyWidths[i%4];
		}
		// The free width is split into one more gap than there are icons: width 156 with four
		// 20-wide icons gives 76/5 = 15.
		gap = (width - totalWidth)/(last - first + 2);
		cellWidth = (width)/4;
	}
	public void paint(Graphics g) {
		int l = gap;
		for (int i = firstIndex; i <= lastIndex; i++) {
			// Each icon is centered in cell i%4 and nudged by its baseline entry minus 2: x 50,
			// cellWidth 39 and i%4 of 1 give 50+39+19 = 108 before the nudge.
			int xCenter = x + cellWidth * (i % 4) + cellWidth/2 + (SmileyIcons.smileyBaselines[i] - 2);
			if(i == owner.selectedIndex) {
				// The white fill and three frames are drawn before drawSmiley, so the icon sits on
				// top of its highlight.
				g.setColor(0xffffff);
				g.fillRect(xCenter - SmileyIcons.smileyWidths[i]/2, y + SmileyIcons.smileyYOffsets[i], SmileyIcons.smileyWidths[i], SmileyIcons.smileyHeights[i]);
				MainCanvas.drawFrame(g, 0xffffff, xCenter - SmileyIcons.smileyWidths[i]/2 - 1, y - 1 + SmileyIcons.smileyYOffsets[i], SmileyIcons.smileyWidths[i]+2, SmileyIcons.smileyHeights[i]+2, 1);
				MainCanvas.drawFrame(g, MainCanvas.colors[62], xCenter - SmileyIcons.smileyWidths[i]/2 - 2, y - 1 + SmileyIcons.smileyYOffsets[i]-1, SmileyIcons.smileyWidths[i]+4, SmileyIcons.smileyHeights[i]+4, 2);
				MainCanvas.drawFrame(g, MainCanvas.colors[52], xCenter - SmileyIcons.smileyWidths[i]/2 - 3, y - 1 + SmileyIcons.smileyYOffsets[i]-2, SmileyIcons.smileyWidths[i]+6, SmileyIcons.smileyHeights[i]+6, 3);
			}
			SmileyIcons.drawSmiley(g, i,
					xCenter,
					y, Graphics.HCENTER | Graphics.TOP);
			l += cellWidth/4 + gap;
		}
		
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("ct");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
