/*
 * Task that sends the current CaptureScreen file name to the server with sendDialAgain; it does
 * nothing when no file name is set.
 */
package unnamed;

import calrarel.CalraRel;

class ReportBadMediaAction implements Task {
	public void run(){
		if(CaptureScreen.fileName != null){
			ServerSession.getInstance().sendDialAgain(CaptureScreen.fileName);
		}
	}

	static
	{
		CalraRel.classLoaded("tj");
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tj");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
