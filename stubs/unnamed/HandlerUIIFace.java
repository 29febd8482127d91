/*
 * Stand-in for the Browser program's missing HandlerUIIFace (its engine and UI are not in the
 * tree): what the Handler UI calls back on the MIDlet.
 */
package unnamed;

public interface HandlerUIIFace {
	void startPoint();
}
