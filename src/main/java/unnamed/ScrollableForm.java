/*
 * Base for forms whose items scroll vertically. scrollTarget is where a key, focus change or drag
 * wants the view, scrollPos eases toward it on each update, and subclasses re-place their items
 * from scrollPos in layoutFields. Targets stay between the static minScroll and 0, and a small
 * square on the right edge shows the position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class ScrollableForm extends Screen2 {
	protected int displayHeight;
	protected int scrollPos = 0;
	protected int margin;
	protected int scrollOffset;
	protected int scrollTarget;
	protected static int minScroll;
	protected int spacing;
	/**
	 * Set true by a move to the previous item and false by handleKey, which tells scrollToFocus
	 * which edge to check.
	 */
	protected boolean scrolling;
	
	public ScrollableForm() {
		margin = TextLayout.cacheSmall.getHeight();
		scrollOffset = 0;
		scrollTarget = 0;
		spacing = 10;
		scrolling = false;
	}
	
	public void onResize(int i, int j) {
		layoutFields();
	}
	
	protected void layoutFields() {
	}
	
	public void updateScrollOffset() {
		if(minScroll == 0) {
			scrollOffset = 0;
		} else {
			// Maps the scroll position onto the indicator: with scrollPos -110, minScroll -220 and
			// height 320 the offset is 156. The zero test avoids dividing by zero.
			scrollOffset = scrollPos * (height - 8) / minScroll;
		}
	}
	
	protected void computeScrollRange() {
		if(sprites == null || sprites.length == 0) {
			minScroll = 0;
		} else {
			// The result is negative when the span from the first to the last item, plus two line
			// heights and the bar, is taller than the screen.
			minScroll = height - (sprites[sprites.length - 1].posY + sprites[sprites.length - 1].height - sprites[0].posY + 2 * TextLayout.cacheSmall.getHeight() + barHeight);
		}
	}
	
	protected void paintContent(Graphics graphics) {
		graphics.setColor(0xffffff);
		graphics.fillRect(0,0,width,height);
		graphics.setColor(MainCanvas.colors[accentColorIndex]);
		graphics.fillRect(width - 4,scrollOffset + 2,6,6);
	}
	
	protected void onUpdate() {
		super.onUpdate();
		if(scrollPos != scrollTarget) {
			if(MainCanvas.graphicEffect) {
				// A gap of one would halve to zero and never close, so it snaps instead; for
				// example 0 toward -40 steps through -20, -30, -35, -37, -38, -39 and -40.
				if(scrollTarget - scrollPos == -1 || scrollTarget - scrollPos == 1) {
					scrollPos = scrollTarget;
				} else {
					scrollPos += (scrollTarget - scrollPos) / 2;
				}
			} else {
				scrollPos = scrollTarget;
			}
			layoutFields();
			markDirty();
		}
	}
	
	protected void scrollToFocus() {
		for(int i = 0; i < getSprites().length; i++) {
			if(!sprites[i].isFocused()) {
				continue;
			}
			// Moving down, an item whose bottom comes within two lines of the screen bottom is
			// lifted until its bottom sits two lines above the edge. An item too tall to fit has
			// its top aligned instead.
			if(!scrolling) {
				if(sprites[i].getPosY() + sprites[i].getHeight() >= height - TextLayout.cacheSmall.getHeight() * 2) {
					if(sprites[i].getHeight() < height - margin - Screen2.barHeight - TextLayout.cacheSmall.getHeight()) {
						scrollTarget -= sprites[i].getPosY() + sprites[i].getHeight() - height;
						scrollTarget -= TextLayout.cacheSmall.getHeight() * 2;
					} else {
						scrollTarget -= sprites[i].getPosY() - (offsetY + margin);
					}
					clampScroll();
					layoutFields();
				}
				continue;
			}
			// Moving up, only an item whose top lies within two lines of the margin makes the view
			// scroll down.
			if(sprites[i].getPosY() - margin >= TextLayout.cacheSmall.getHeight() * 2) {
				continue;
			}
			if(sprites[i].getHeight() < height - margin - Screen2.barHeight - TextLayout.cacheSmall.getHeight()) {
				scrollTarget += margin - sprites[i].getPosY();
				scrollTarget += TextLayout.cacheSmall.getHeight() * 2;
			} else {
				scrollTarget += height - 2 * TextLayout.cacheSmall.getHeight() - (sprites[i].getPosY() + sprites[i].getHeight());
			}
			clampScroll();
			layoutFields();
		}
	}
	
	public void handleKeyAction(int i) {
		super.handleKeyAction(i);
		handleKey(i);
	}
	
	protected void forwardKey(int i) {
		super.handleKeyAction(i);
	}
	
	protected void dispatchKey(int i) {
		super.dispatchKey(i);
		scrollToFocus();
	}
	
	public void handleKey(int i) {
		scrolling = false;
		super.handleKey(i);
	}
	
	public void focusPrevious() {
		scrolling = true;
		super.focusPrevious();
	}
	
	protected void dragVertical(int i) {
		super.dragVertical(i);
		scrollTarget += i;
		clampScroll();
		layoutFields();
	}
	
	protected void clampScroll() {
		if(scrollTarget > 0) {
			scrollTarget = 0;
		} else if(scrollTarget < minScroll) {
			scrollTarget = minScroll;
		}
	}
	
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("si");
		// Restores the initializer's default of -220, while staticSuperCleaningRoutine sets it to
		// zero.
		minScroll = -220;
	}
	
	public static void staticSuperCleaningRoutine() {
		minScroll = 0;
	}
	
	static {
		CalraRel.classLoaded("si");
		minScroll = -220;
	}
}
