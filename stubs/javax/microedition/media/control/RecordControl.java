/*
 * Stand-in for the JSR-135 (MMAPI) RecordControl that MicroEmulator 2.0.4 lacks (it has no
 * microphone or camera). Standard signatures, only the members the program calls (CaptureStarter,
 * RecordStopper, RecordStartThread, RecordStopThread). Implemented by the stand-in in StandInPlayer.
 */
package javax.microedition.media.control;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.media.MediaException;

public interface RecordControl extends javax.microedition.media.Control {
	void setRecordStream(OutputStream stream);

	int setRecordSizeLimit(int size) throws MediaException;

	void startRecord();

	void stopRecord();

	void commit() throws IOException;
}
