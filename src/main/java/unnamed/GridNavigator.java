/*
 * Moves a selection cursor over a two-dimensional board with the keypad. Keys 2, 4, 6 and 8 step
 * up, left, right and down, and the corner keys 1, 3, 7 and 9 combine two steps into a diagonal.
 * Every step wraps around at the edge. selection[0] is the row index into board.cells, and
 * selection[1] is the column index, bounded by the length of the first row. The # key and activate
 * both hide the board through the current chat.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import calrarel.CalraRel;

public class GridNavigator extends GridBase {

	static {
		CalraRel.classLoaded("f");
	}

	public void handleKey(int keyCode) {
		// Without a board no key has any effect, not even #.
		if(board == null) {
			return;
		}
	    switch(keyCode){
	    	case Canvas.KEY_POUND:
	    		MainCanvas.currentChat.hideBoard();
	    		break;
	    	case Canvas.KEY_NUM1:
	    		moveUp();
	    		moveLeft();
	    		break;
	    	case Canvas.KEY_NUM2:
	    		moveUp();
	    		break;
	    	case Canvas.KEY_NUM3:
	    		moveUp();
	    		moveRight();
	    		break;
	    	case Canvas.KEY_NUM4:
	    		moveLeft();
	    		break;
	    	case Canvas.KEY_NUM6:
	    		moveRight();
	    		break;
	    	case Canvas.KEY_NUM7:
	    		moveDown();
	    		moveLeft();
	    		break;
	    	case Canvas.KEY_NUM8:
	    		moveDown();
	    		break;
	    	case Canvas.KEY_NUM9:
	    		moveDown();
	    		moveRight();
	    		break;
	    	default:
	    		break;
	    }
	}
	
	/**
	 * Pointer presses and releases are ignored.
	 */
	public void onPointerPressed(int x, int y) {}
	
	public void onPointerReleased(int x, int y) {}

    protected void moveLeft() {
    	if(board.selection[1] == 0) {
    		// Example: on rows of 5 cells, stepping left from column 0 wraps to column 4.
    		board.selection[1] = board.cells[0].length - 1;
    	}
    	else {
    		board.selection[1]--;
    	}
    }
    
   protected void moveRight() {
    	if(board.selection[1] == board.cells[0].length - 1) {
    		board.selection[1] = 0;
    	}
    	else {
    		board.selection[1]++;
    	}
    }
    
    protected void moveUp() {
    	if(board.selection[0] == 0) {
    		board.selection[0] = board.cells.length - 1;
    	}
    	else {
    		board.selection[0]--;
    	}
    }
    
    protected void moveDown() {
    	if(board.selection[0] == board.cells.length - 1) {
    		board.selection[0] = 0;
    	}
    	else {
    		board.selection[0]++;
    	}
    }
    
	public void activate() {
		MainCanvas.currentChat.hideBoard();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("f");
	}

	public static void staticSuperCleaningRoutine() {
	}	
}
