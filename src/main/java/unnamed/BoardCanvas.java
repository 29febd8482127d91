/*
 * Turns key presses and taps on a game board into moves. Each path checks that the selected cell
 * is empty (its first value is neither 1 nor 2) and that it is the player's turn. It then plays
 * value 2 at the selection, ends the turn and sends the move through the server session. Both
 * handlers return at once while no board is set.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import calrarel.CalraRel;

public class BoardCanvas extends GridNavigator
{
	static
	{
		CalraRel.classLoaded("h");
	}

	public void handleKey(int key)
	{
		if (board == null) return;
		
		int[][][] cells = board.cells;
		
		// Delegated before the turn check, so whatever the parent does with the key also happens
		// when it is not the player's turn.
		super.handleKey(key);
		
		if (!board.isPlayerTurn()) return;
		
		switch (key)
		{
			// Both -5 and the 5 key try to place a piece at the current selection.
			case -5:
			case Canvas.KEY_NUM5:
			{
				if (cells[board.selection[0]][board.selection[1]][0] == 2 
					|| cells[board.selection[0]][board.selection[1]][0] == 1)
				{
					// slot already taken
				}
				else
				{
					if (board.isPlayerTurn())
					{
						// The move is sent only when playMove accepts it; on rejection the turn is
						// kept and nothing is sent.
						if (board.playMove(new int[] {2}, board.selection) == false)
						{
							// invalid move
						}
						else
						{
							// Clearing the turn first makes any further press fail the
							// isPlayerTurn check until the turn is set again.
							board.setPlayerTurn(false);
							ServerSession.getInstance().sendRange(board.getPlayerId(), (short) 2, null, board.selection);
						}
					}
				}
				
				break;
			}
		}
	}

	public void onPointerPressed(int cursorX, int cursorY)
	{
		if (board == null) return;
		
		int[][][] cells = board.cells;
		
		int[] slotXY = null;
		
		// Hit-tests a square of side cellSize around each cell centre; e.g. with cellSize 20 and a
		// centre at x=50, taps from x=40 to x=60 match.
		for (int i = 0; i < cells.length; i++)
		{
			for (int j = 0; j < cells[i].length; j++)
			{
				slotXY = board.cellCenter(i, j);
				
				if (cursorX >= slotXY[0] - board.cellSize / 2 && cursorX <= slotXY[0] + board.cellSize / 2)
				{
					if (cursorY >= slotXY[1] - board.cellSize / 2 && cursorY <= slotXY[1] + board.cellSize / 2)
					{
						// A tap on the already selected cell plays it; a tap on any other cell
						// only moves the selection there.
						if (i == board.selection[0] && j == board.selection[1])
						{
							if (cells[board.selection[0]][board.selection[1]][0] == 2 
								|| cells[board.selection[0]][board.selection[1]][0] == 1)
							{
								// slot already taken
							}
							else
							{
								if (board.isPlayerTurn())
								{
									if (board.playMove(new int[] {2}, board.selection) == false)
									{
										// invalid move
									}
									else
									{
										board.setPlayerTurn(false);
										ServerSession.getInstance().sendRange(board.getPlayerId(), (short) 2, null, board.selection);
									}
								}
							}
						}
						else
						{
							board.selection[0] = i;
							board.selection[1] = j;
						}
						
						// Returns at the first matching cell, so where squares overlap the lowest
						// i and then the lowest j wins.
						return;
					}
					else continue;
				}
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("h");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
