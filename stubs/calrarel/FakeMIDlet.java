/*
 * Stand-in for the CalraRel runtime's MIDlet base: a plain MIDP MIDlet, so that
 * MicroEmulator can start the program's MIDlet directly.
 */
package calrarel;

import javax.microedition.midlet.MIDlet;

public abstract class FakeMIDlet extends MIDlet {
}
