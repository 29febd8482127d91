package unnamed;

import calrarel.CalraRel;

class RecorderReleaseCallback implements Action {

	static {
		CalraRel.classLoaded("rn");
	}

	final RecordingContext context; 
	
	RecorderReleaseCallback(RecordingContext f) {
		context = f;
	}

	public void execute() {
		if (RecordingContext.getActiveItem(context) != null)
			FileManager.getInstance().sendActivation(
					RecordingContext.getActiveItem(context).getActivationData());
		AppUi.refreshScreen();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("rn");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
