package unnamed;

import calrarel.CalraRel;

/* The VIP SMS went out (VipSmsAction): "Sent SMS to register VIP Ok ...". One of the hub's tasks (au..bv). */
class VipSmsSentAction implements Task {
	static {
		CalraRel.classLoaded("bt");
	}

	public void run() {
		MainCanvas.closeDialog();
		MainCanvas.showMessage(Strings.getInstance().vipSmsSentText);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bt");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
