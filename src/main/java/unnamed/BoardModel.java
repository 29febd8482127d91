package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Model of a pair game played inside a chat (Caro, ...): the cells, the selected
 * cell, whose turn it is and what the board view (ChessView) shows over it.
 * GomokuBoard is the Caro model; BoardCanvas/GridNavigator are the controllers.
 */
public abstract class BoardModel {

	/** cells[row][col][0]: 0 empty, 1 the opponent's stone, 2 the player's stone */
	public int[][][] cells;

	public int boardWidth;

	public int boardHeight;

	public int cellSize;

	public int cellHeight;

	public int stoneSize;

	public int firstColor;

	public int secondColor;

	public int selectColor = 0x00A000;

	/** the selected cell {row, col} */
	public int[] selection;

	/** the visible part of the board, in view coordinates (set by ChessView) */
	public Rect cursor;

	/** a suggested cell, or null */
	public int[] hint = null;

	public int hintColor = 0x0000FF;

	/** a move from one cell to another {row0, col0, row1, col1}, drawn for a while, or null */
	public int[] lastMove = null;

	public int lastMoveColor = 0xFF0000;

	/** the last cell the opponent took (blinks for a while), or null */
	public int[] lastPlacement = null;

	/** stones just taken off the board {colour, row, col, ...} (blink for a while), or null */
	private int[] captures = null;

	/** the last chat line of the opponent, shown over the board while showNotes */
	public ChatText notes = null;

	public boolean showNotes = false;

	public String quote = null;

	public boolean showQuote = false;

	public boolean hideQuote = true;

	public boolean showNickDialog = false;

	public boolean showStatusDialog = false;

	/** false once the game is over */
	public boolean gameActive = true;

	/** true while the player is to move */
	public boolean playerTurn = false;

	public boolean vsComputer = false;

	public boolean playerWon = false;

	public boolean computerWon = false;

	/** the opponent's id (moves are sent to it) */
	private String playerId;

	/** the game number of the game-move packet (1 pair game, 2 Caro, ...) */
	public int gameType;

	static {
		CalraRel.classLoaded("b");
	}

	public BoardModel(int width, int height) {
		boardWidth = width;
		boardHeight = height;
		initialize();
	}

	protected abstract void initialize();

	public abstract void reset();

	/** Centre of a cell in board pixels. */
	public abstract int[] cellCenter(int row, int col);

	/** Puts the player's stone on a cell; false when the move is not allowed. */
	public abstract boolean playMove(int[] player, int[] position);

	/** Puts the opponent's stone on a cell; false when the move is not allowed. */
	public abstract boolean placeComputerMove(int[] player, int[] position);

	protected abstract void paintBoard(Graphics g, int x, int y);

	/**
	 * The opponent's move from the game-move packet (code 109): from a cell to a
	 * cell, or (from == null) onto a cell.
	 */
	public void setRange(int[] from, int[] to) {
		if (to == null) {
			return;
		}
		if (from != null) {
			lastMove = new int[] { from[0], from[1], to[0], to[1] };
		}
		placeComputerMove(new int[] { 1 }, to);
	}

	/** Moves the visible part so that the selected cell is in its middle; dx, dy: board offset in the view. */
	public void center(int dx, int dy) {
		if (cursor == null || selection == null) {
			return;
		}
		int[] c = cellCenter(selection[0], selection[1]);
		int targetX = c[0] + dx - cursor.width / 2;
		int targetY = c[1] + dy - cursor.height / 2;
		cursor.x += (targetX - cursor.x) / 2;
		cursor.y += (targetY - cursor.y) / 2;
		if (Math.abs(targetX - cursor.x) < 2) {
			cursor.x = targetX;
		}
		if (Math.abs(targetY - cursor.y) < 2) {
			cursor.y = targetY;
		}
	}

	public boolean isActive() {
		return gameActive;
	}

	public boolean isPlayerTurn() {
		return playerTurn;
	}

	public void setPlayerTurn(boolean turn) {
		playerTurn = turn;
	}

	public String getPlayerId() {
		return playerId;
	}

	public void setPlayerId(String id) {
		playerId = id;
	}

	public int[] getCaptures() {
		return captures;
	}

	public void clearCaptures() {
		captures = null;
	}

	public int[] getHighlight() {
		return lastPlacement;
	}

	public void setHighlight(int[] cell) {
		lastPlacement = cell;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("b");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
