/*
 * Stand-in for the CalraRel runtime's key interface: the canvas's own key handlers,
 * to which CalraRel.globalKey* hand the keys on.
 */
package calrarel.misc;

public interface PublicKeys {
	void __keyPressed(int keyCode);

	void __keyRepeated(int keyCode);

	void __keyReleased(int keyCode);
}
